/*
 * Shows a list of discussions in a RecyclerView, filters it by title through search, and fills
 * each row with text, a comment count and an icon chosen from the attached file name. Taps on a
 * row, on its comment area and on its hide area are passed to a DiscussionInterFace set with
 * setUInterface. The adapter keeps the full list and the list currently shown. Row count and
 * binding read only the shown list, and search decides which list it is. What the hide area does
 * depends on whether the current user created the discussion and, if not, whether the discussion
 * is muted.
 */
package com.velvotro.discussion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.networkResponce.DiscussionResponse;
import com.velvotro.networkResponce.DiscussionResponse.Discussion;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class DiscussionAdapter extends RecyclerView.Adapter<DiscussionAdapter.MyHolder> {

    private final Context context;
    /**
     * discussion is the full list and searchDiscussion is the subset on screen. The constructor
     * makes both refer to the same list object, so until a non-empty search succeeds, changes to
     * one are seen through the other.
     */
    public List<Discussion> discussion;
    public List<Discussion> searchDiscussion;
    private final PreferenceManager preferenceManager;
    /**
     * Stays null until setUInterface is called. Every click handler checks for null, so taps
     * before then do nothing.
     */
    private DiscussionAdapter.DiscussionInterFace discussionInterFace;


    public DiscussionAdapter(Context context, List<Discussion> discussion) {
        this.context = context;
        this.discussion = discussion;
        searchDiscussion = discussion;
        preferenceManager = new PreferenceManager(context);
    }


    @Override
    public int getItemCount() {
        // Counts the filtered list, so the positions passed to onBindViewHolder are indexes into
        // searchDiscussion.
        return searchDiscussion.size();
    }



    /**
     * An empty or whitespace-only query restores the full list. Otherwise the query is trimmed and
     * matched case-insensitively as a substring of each title, for example " Gym " matches "Weekly
     * gym timings". relativeLayout is shown in place of recyclerView when nothing matches. Any
     * exception is printed and the method returns.
     */
    public void search(CharSequence query, RelativeLayout relativeLayout, RecyclerView recyclerView) {
        try {
            String str = query.toString().trim();
            if (str.isEmpty()) {
                this.searchDiscussion = this.discussion;
                recyclerView.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.GONE);
                notifyDataSetChanged();
            } else {
                ArrayList<Discussion> arrayList = new ArrayList<>();
                // Set once at least one title matches. It is equivalent to arrayList being
                // non-empty.
                boolean isData = false;
                for (Discussion discussion : this.discussion) {
                    if (discussion.getDiscussionForumTitle().toLowerCase().contains(str.toLowerCase())) {
                        arrayList.add(discussion);
                        isData = true;
                    }
                }
                if (isData) {
                    this.searchDiscussion = arrayList;
                    recyclerView.setVisibility(View.VISIBLE);
                    relativeLayout.setVisibility(View.GONE);
                } else {
                    // When there is no match, searchDiscussion keeps its previous contents. The
                    // list is hidden so those rows are not visible, and the next non-empty match
                    // or empty query replaces them.
                    recyclerView.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.VISIBLE);
                }
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.tv_dis_title.setText("" + searchDiscussion.get(position).getDiscussionForumTitle());
        holder.tv_desc.setText(searchDiscussion.get(position).getDiscussionForumDescription());
        // Line under the title: the creator's name and unit, joined by one space.
        holder.tv_dis_resi_name.setText(searchDiscussion.get(position).getCreatedBy() + " " + searchDiscussion.get(position).getCreatedUnit());
        holder.tv_date.setText(searchDiscussion.get(position).getCreatedDate());
        // Shows the number of comments, taken from the size of the comment list.
        holder.tv_comment.setText("" + searchDiscussion.get(position).getComment().size());

        // The icon is shown only when the trimmed file name has more than one character, so an
        // empty name hides it.
        if (searchDiscussion.get(position).getDiscussion_file().trim().length() > 1) {
            holder.imgType.setVisibility(View.VISIBLE);
        } else {
            holder.imgType.setVisibility(View.GONE);
        }
        // The checks run in order and the first substring found anywhere in the name wins. For
        // example, "notes.pdf.zip" gets the PDF icon, and ".docx" is already caught by ".doc". A
        // name that matches none of them gets the generic document icon.
        if (searchDiscussion.get(position).getDiscussion_file().contains(".pdf")) {
            holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pdf));
        } else if (searchDiscussion.get(position).getDiscussion_file().contains(".doc") || searchDiscussion.get(position).getDiscussion_file().contains(".docx")) {
            holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.doc));
        } else if (searchDiscussion.get(position).getDiscussion_file().contains(".ppt") || searchDiscussion.get(position).getDiscussion_file().contains(".pptx")) {
            holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ppt));
        } else if (searchDiscussion.get(position).getDiscussion_file().contains(".xlsx") || searchDiscussion.get(position).getDiscussion_file().contains(".xls")) {
            holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xls));
        } else if (searchDiscussion.get(position).getDiscussion_file().contains(".jpg") || searchDiscussion.get(position).getDiscussion_file().contains(".jpeg")) {
            holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.jpg));
        } else if (searchDiscussion.get(position).getDiscussion_file().contains(".png")) {
            holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.png));
        } else if (searchDiscussion.get(position).getDiscussion_file().contains(".zip")) {
            holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zip));
        } else {
            holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.document_new));
        }

        // The handler keeps the position from bind time and reads the item from searchDiscussion
        // only when tapped, so it uses whatever list is current then.
        holder.lin_comment.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (discussionInterFace != null) {
                    discussionInterFace.clickComment(searchDiscussion.get(position));
                }
            }
        });

        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (discussionInterFace != null) {
                    discussionInterFace.clickView(searchDiscussion.get(position));
                }
            }
        });

        // The current user's stored id is compared case-insensitively with the creator's id. A
        // creator sees a delete icon, and a tap reports isHide false with status "0".
        if (preferenceManager.getRegisteredUserId().equalsIgnoreCase(searchDiscussion.get(position).getUserId())) {
            holder.iv_hide.setImageResource(R.drawable.ic_delete_black_24dp);

            holder.lin_hide.setOnClickListener(view -> {
                if (discussionInterFace != null) {
                    discussionInterFace.clickHide(position, searchDiscussion.get(position), false, "0");
                }
            });
        } else {

            // For other users the icon and the reported status follow the mute flag: a muted
            // discussion reports true with "1", an unmuted one true with "0". Each branch sets its
            // own listener, so a recycled row never keeps the previous item's handler.
            if (searchDiscussion.get(position).isMute()) {
                holder.iv_hide.setImageResource(R.drawable.ic_mute);
                holder.lin_hide.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if (discussionInterFace != null) {
                            discussionInterFace.clickHide(position, searchDiscussion.get(position), true, "1");
                        }
                    }
                });
            } else {
                holder.iv_hide.setImageResource(R.drawable.ic_unmute);
                holder.lin_hide.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if (discussionInterFace != null) {
                            discussionInterFace.clickHide(position, searchDiscussion.get(position), true, "0");
                        }
                    }
                });
            }
        }

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated without attaching it to the parent because RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discussion, parent, false);
        return new MyHolder(view);
    }

    /**
     * The fields are filled in the constructor by ButterKnife.bind, so they are ready before any
     * onBindViewHolder call.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_comment)
        public TextView tv_comment;

        @BindView(R.id.tv_desc)
        public TextView tv_desc;


        @BindView(R.id.tv_date)
        public TextView tv_date;


        @BindView(R.id.tv_dis_resi_name)
        public TextView tv_dis_resi_name;

        @BindView(R.id.tv_dis_title)
        public TextView tv_dis_title;

        @BindView(R.id.lin_comment)
        public LinearLayout lin_comment;

        @BindView(R.id.lin_hide)
        public LinearLayout lin_hide;

        @BindView(R.id.iv_hide)
        public ImageView iv_hide;

        @BindView(R.id.imgType)
        public ImageView imgType;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Replaces any earlier listener. Click handlers read this field when tapped, so rows bound
     * before this call still use the new listener.
     */
    public void setUInterface(DiscussionAdapter.DiscussionInterFace discussionInterFace) {
        this.discussionInterFace = discussionInterFace;

    }

    public interface DiscussionInterFace {
        void clickComment(DiscussionResponse.Discussion discussion);

        void clickView(DiscussionResponse.Discussion discussion);

        /**
         * isHide is false for the creator's delete action and true for mute toggling. status
         * carries "1" or "0" as chosen in onBindViewHolder.
         */
        void clickHide(int position, DiscussionResponse.Discussion discussion, boolean isHide, String status);
    }
}
