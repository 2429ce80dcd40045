/*
 * Shows discussion comments in a RecyclerView with one item_discussion_comment row per comment.
 * Inside that row's lin_sub container it adds one more row of the same layout per reply. The
 * delete icon shows only when an item's user id equals the registered user id read once at
 * construction. Taps go to the DiscussionCommentInterface given through setupInterface, and until
 * one is set they do nothing. Reply rows hide their reply link and report their comment position
 * and reply index when deleted.
 */
package com.velvotro.discussion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.DiscussionResponse;
import com.velvotro.utils.PreferenceManager;

import java.util.List;

/**
 * The comments of a discussion, each with its replies under it. Every comment can be replied to; the member's own
 * comments and replies show a delete button.
 */
public class DiscussionCommentAdapter extends RecyclerView.Adapter<DiscussionCommentAdapter.CommentHolder> {
    private final Context context;
    /**
     * The caller's list, read on every bind and count; changing it needs a RecyclerView notify
     * call before the change shows.
     */
    public List<DiscussionResponse.Comment> comment;
    private final String userId;
    private DiscussionCommentInterface commentInterface;

    public DiscussionCommentAdapter(Context context, List<DiscussionResponse.Comment> comment) {
        this.context = context;
        this.comment = comment;
        // Read once here and compared with each comment's and reply's user id on bind.
        this.userId = new PreferenceManager(context).getRegisteredUserId();
    }

    public void setupInterface(DiscussionCommentInterface commentInterface) {
        this.commentInterface = commentInterface;
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(context).inflate(R.layout.item_discussion_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        DiscussionResponse.Comment item = comment.get(position);
        holder.tv_name.setText(item.getUserName());
        holder.tv_msg.setText(item.getCommentMessage());
        holder.tv_date.setText(item.getCreatedDate());
        // Plain string equality: a comment user id "12" against a registered id "12" shows the
        // icon; a null comment user id gives false and hides it.
        holder.iv_delete.setVisibility(userId.equals(item.getUserId()) ? View.VISIBLE : View.GONE);
        // Listeners are set again on every bind, so a recycled holder acts on the comment it now
        // shows, not the one it showed before.
        holder.iv_delete.setOnClickListener(v -> {
            if (commentInterface != null) {
                commentInterface.clickDelete(item);
            }
        });
        holder.tv_reply.setOnClickListener(v -> {
            if (commentInterface != null) {
                commentInterface.clickReply(item);
            }
        });
        // Clears reply rows left from the holder's previous comment before this comment's replies
        // are added.
        holder.lin_sub.removeAllViews();
        // A comment with a null reply list stops here, after the clear, leaving lin_sub empty.
        if (item.getSubComments() == null) {
            return;
        }
        for (int i = 0; i < item.getSubComments().size(); i++) {
            DiscussionResponse.SubComment sub = item.getSubComments().get(i);
            // Reply rows reuse the comment layout. lin_sub is passed for layout params with
            // attachToRoot false, and the row is added explicitly below.
            View row = LayoutInflater.from(context).inflate(R.layout.item_discussion_comment, holder.lin_sub, false);
            ((TextView) row.findViewById(R.id.tv_name)).setText(sub.getUserName());
            ((TextView) row.findViewById(R.id.tv_msg)).setText(sub.getCommentMessage());
            ((TextView) row.findViewById(R.id.tv_date)).setText(sub.getCreatedDate());
            // Replies cannot be replied to, so their reply link is hidden.
            row.findViewById(R.id.tv_reply).setVisibility(View.GONE);
            View delete = row.findViewById(R.id.iv_delete);
            delete.setVisibility(userId.equals(sub.getUserId()) ? View.VISIBLE : View.GONE);
            // Copies the loop index into an effectively final local so the lambda can capture it.
            int subPosition = i;
            delete.setOnClickListener(v -> {
                if (commentInterface != null) {
                    // The comment position is read at click time because the holder may have moved
                    // since binding; it can be NO_POSITION (-1) while adapter changes are pending.
                    commentInterface.clickDeleteSub(holder.getAdapterPosition(), subPosition, sub);
                }
            });
            holder.lin_sub.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return comment.size();
    }

    /**
     * clickDeleteSub gets the comment's adapter position, the reply's index within
     * getSubComments() and the reply itself.
     */
    public interface DiscussionCommentInterface {
        void clickDelete(DiscussionResponse.Comment comment);

        void clickDeleteSub(int commentPos, int subComPost, DiscussionResponse.SubComment subComment);

        void clickReply(DiscussionResponse.Comment comment);
    }

    /**
     * Holds the six child views of one comment row; reply rows look up the same ids on their own
     * inflated view.
     */
    static class CommentHolder extends RecyclerView.ViewHolder {
        final TextView tv_name;
        final TextView tv_msg;
        final TextView tv_date;
        final TextView tv_reply;
        final ImageView iv_delete;
        final LinearLayout lin_sub;

        CommentHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_msg = itemView.findViewById(R.id.tv_msg);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_reply = itemView.findViewById(R.id.tv_reply);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            lin_sub = itemView.findViewById(R.id.lin_sub);
        }
    }
}
