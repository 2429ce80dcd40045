/*
 * Renders a feed post's comments, each as a row with its replies inflated beneath it in a nested
 * layout. One bind helper fills both kinds of row and decides whether the delete icon shows: only
 * when the signed-in member, read from PreferenceManager at construction, wrote the entry or owns
 * the post. Taps on reply, delete and a writer's name go to the optional CommentClickInterFace.
 * The caller answers a delete by calling deleteComment with the positions it was given, which
 * removes the entry and redraws the whole list.
 */
package com.velvotro.adapter;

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
import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

import java.util.List;

/**
 * The comments of a feed post with their replies. Each comment can be replied to; a comment or reply can be deleted by
 * its writer or by the post's owner; a name opens the writer's profile.
 */
public class FeedCommentAdapter extends RecyclerView.Adapter<FeedCommentAdapter.CommentHolder> {
    /**
     * Replaced wholesale by updateData and edited in place by deleteComment.
     */
    private List<NewsFeedResponse.Comment> comments;
    private final String feedUserId;
    private final Context context;
    private final String userId;
    private CommentClickInterFace clickInterFace;

    public FeedCommentAdapter(List<NewsFeedResponse.Comment> comments, String feedUserId, Context context) {
        this.comments = comments;
        this.feedUserId = feedUserId;
        this.context = context;
        // Read once, so the delete rule uses the member signed in when the adapter was made.
        this.userId = new PreferenceManager(context).getRegisteredUserId();
    }

    public void setOnClickListener(CommentClickInterFace clickInterFace) {
        this.clickInterFace = clickInterFace;
    }

    public void updateData(List<NewsFeedResponse.Comment> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    /**
     * Removes a comment, or one reply of it, from the list shown.
     */
    public void deleteComment(int pos, int subCommentPos, boolean isSubComment) {
        // For a reply, pos picks the parent comment and subCommentPos the reply in its list, e.g.
        // (2, 0, true) drops the first reply of the third comment; both indexes must be in range
        // or remove throws.
        if (isSubComment) {
            comments.get(pos).getSubComment().remove(subCommentPos);
        } else {
            comments.remove(pos);
        }
        // A full refresh, because removing a reply changes a row's height and removing a comment
        // shifts every later row.
        notifyDataSetChanged();
    }

    /**
     * E.g. with userId "9": a comment written by "9" is deletable, and one written by "4" only if
     * "9" owns the post.
     */
    private boolean canDelete(String writerId) {
        return userId.equals(writerId) || userId.equals(feedUserId);
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(context).inflate(R.layout.item_discussion_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        NewsFeedResponse.Comment comment = comments.get(position);
        bind(holder.itemView, comment.getUser_name(), comment.getUser_profile_pic(), comment.getMsg(), comment.getModify_date(), comment.getUser_id());
        holder.tv_reply.setVisibility(View.VISIBLE);
        holder.tv_reply.setOnClickListener(v -> {
            if (clickInterFace != null) {
                clickInterFace.onReplyComment(comment.getCommentId(), comment.getUser_id(), holder.getAdapterPosition());
            }
        });
        holder.iv_delete.setOnClickListener(v -> {
            if (clickInterFace != null) {
                // For a top-level comment its own id fills both id arguments, and subCommentPos -1
                // with false marks that no reply is meant.
                clickInterFace.deleteComment(comment.getCommentId(), comment.getCommentId(), holder.getAdapterPosition(), -1, false);
            }
        });
        // Rows are recycled, so replies from the comment this holder showed before are cleared
        // before the new ones are added.
        holder.lin_sub.removeAllViews();
        List<NewsFeedResponse.SubComment> subComments = comment.getSubComment();
        // A null reply list adds nothing.
        for (int i = 0; subComments != null && i < subComments.size(); i++) {
            NewsFeedResponse.SubComment sub = subComments.get(i);
            View row = LayoutInflater.from(context).inflate(R.layout.item_discussion_comment, holder.lin_sub, false);
            bind(row, sub.getUser_name(), sub.getUser_profile_pic(), sub.getMsg(), sub.getModify_date(), sub.getUser_id());
            // Replies cannot themselves be replied to, so the reply link is hidden on nested rows.
            row.findViewById(R.id.tv_reply).setVisibility(View.GONE);
            // Copied into an effectively final local for the lambda; the reply's index is fixed at
            // bind time while the parent's position is read at tap time.
            int subPos = i;
            row.findViewById(R.id.iv_delete).setOnClickListener(v -> {
                if (clickInterFace != null) {
                    // Passes the reply's id and its parent's id, so the caller can delete on the
                    // server and then call deleteComment with the same two positions.
                    clickInterFace.deleteComment(sub.getCommentId(), comment.getCommentId(), holder.getAdapterPosition(), subPos, true);
                }
            });
            holder.lin_sub.addView(row);
        }
    }

    private void bind(View row, String name, String picture, String msg, String date, String writerId) {
        ((TextView) row.findViewById(R.id.tv_name)).setText(name);
        ((TextView) row.findViewById(R.id.tv_msg)).setText(msg);
        ((TextView) row.findViewById(R.id.tv_date)).setText(date);
        Tools.displayImageProfile(context, row.findViewById(R.id.iv_profile), picture);
        // Set on every bind, since a recycled row may carry the previous entry's visibility.
        row.findViewById(R.id.iv_delete).setVisibility(canDelete(writerId) ? View.VISIBLE : View.GONE);
        row.findViewById(R.id.tv_name).setOnClickListener(v -> {
            if (clickInterFace != null) {
                clickInterFace.viewProfile(writerId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public interface CommentClickInterFace {
        void onReplyComment(String commentId, String userId, int pos);

        void viewProfile(String id);

        void messageStatus(String status);

        void deleteComment(String auto_id, String commentData_ID, int pos, int subCommentPos, boolean hasSub);
    }

    static class CommentHolder extends RecyclerView.ViewHolder {
        final TextView tv_reply;
        final ImageView iv_delete;
        final LinearLayout lin_sub;

        CommentHolder(View itemView) {
            super(itemView);
            tv_reply = itemView.findViewById(R.id.tv_reply);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            lin_sub = itemView.findViewById(R.id.lin_sub);
        }
    }
}
