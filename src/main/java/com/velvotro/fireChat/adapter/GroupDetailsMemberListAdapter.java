/*
 * Shows group members as rows in a RecyclerView: onCreateViewHolder inflates
 * chat_detail_list_new_layout, and ButterKnife fills the holder's views. onBindViewHolder then
 * fills the gender icon, name, block label and picture from the list entry at that position. Taps
 * are passed to the NewChatInterface set through setUpInterface, and the list can be swapped with
 * upDateData. The userID passed to the constructor marks one member: that row gets a "(Group
 * Admin)" suffix and never shows the count icon.
 */
package com.velvotro.fireChat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.fireChat.model.MembersData;
import com.velvotro.utils.Tools;

import java.util.List;

public class GroupDetailsMemberListAdapter
    extends RecyclerView.Adapter<GroupDetailsMemberListAdapter.MyChatNewHolder> {

    private final Context context;
    private List<MembersData> list;
    /**
     * Optional; while it is null, every click listener set in onBindViewHolder does nothing.
     */
    private NewChatInterface newChatInterface;
    /**
     * Compared without case against each member's chat id; a null value would throw when the first
     * row binds.
     */
    private final String userID;
    /**
     * When false, the count icon is hidden on every row.
     */
    private final boolean showCount;
    public GroupDetailsMemberListAdapter(Context context, List<MembersData> member,
                                         boolean showCount,String userID) {
        this.context = context;
        list = member;
        this.showCount=showCount;
        this.userID=userID;
    }

    public void setUpInterface(GroupDetailsMemberListAdapter.NewChatInterface newChatInterface) {
        this.newChatInterface = newChatInterface;
    }
    /**
     * Replaces the list reference and redraws all rows; the list is not copied, so later changes
     * to mem appear after the next redraw.
     */
    public void upDateData(List<MembersData> mem) {
        list = mem;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public GroupDetailsMemberListAdapter.MyChatNewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_detail_list_new_layout, parent, false);
        return new MyChatNewHolder(view);
    }

    @SuppressLint({"CheckResult"})
    @Override
    public void onBindViewHolder(@NonNull MyChatNewHolder holder, int position) {

        // Only a gender string longer than one character shows an icon. A value of "MALE" in any
        // case gives the male icon, and any other value, such as "Female" or "other", gives the
        // female icon. A null value or a single letter such as "M" hides the icon.
        if(list.get(position).getGender()!=null && list.get(position).getGender().length()>1)
        {
            holder.ivGender.setVisibility(View.VISIBLE);

            if (list.get(position).getGender().equalsIgnoreCase("male"))
            {
                holder.ivGender.setImageResource(R.drawable.gender_male);
            }else
            {
                holder.ivGender.setImageResource(R.drawable.gender_female);
            }
        }else
        {
            holder.ivGender.setVisibility(View.GONE);
        }

        // The name passes through Tools.capitalize before display.
        holder.tv_username.setText(Tools.capitalize(list.get(position).getUserName()));

        // A case-insensitive match with userID appends "- (Group Admin)", for example "A-101"
        // becomes "A-101- (Group Admin)".
        if(userID.equalsIgnoreCase(list.get(position).getUserChatId())) {
            holder.tv_block_number.setText(list.get(position).getUserBlockName() + "- (Group Admin)");
        }else
        {
            holder.tv_block_number.setText(list.get(position).getUserBlockName());
        }

        Tools.displayImageURL(context, holder.cir_user_pic, list.get(position).getUserProfile());
        // The count icon is visible only when showCount is on and the row is not the userID
        // member; only then does it get a listener that reports clickLong.
        if(showCount) {
            if(userID.equalsIgnoreCase(list.get(position).getUserChatId())) {
                holder.iv_count.setVisibility(View.GONE);
            }else
            {
                holder.iv_count.setVisibility(View.VISIBLE);

                // The lambda captures the bind-time position and reads the entry from the current
                // list when tapped.
                holder.iv_count.setOnClickListener(view -> {
                    if (newChatInterface != null) {
                        newChatInterface.clickLong(list.get(position), position);
                    }
                });
            }
        }else
        {
            holder.iv_count.setVisibility(View.GONE);
        }
        // The picture, the name and the block label all report the same click callback.
        holder.cir_user_pic.setOnClickListener(view -> {
            if (newChatInterface != null) {
                newChatInterface.click(list.get(position),position);
            }
        });

        holder.tv_username.setOnClickListener(view -> {
            if (newChatInterface != null) {
                newChatInterface.click(list.get(position),position);
            }
        });

        holder.tv_block_number.setOnClickListener(view -> {
            if (newChatInterface != null) {
                newChatInterface.click(list.get(position),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Rows match the list size; an empty list shows no rows.
        return list.size();
    }

    /**
     * Callback for taps: click comes from the picture, name or block label, and clickLong from the
     * count icon.
     */
    public interface NewChatInterface{
        void click(MembersData data,int position);
        void clickLong(MembersData data,int position);
    }

    public class MyChatNewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.cir_user_pic)
        public CircularImageView cir_user_pic;

        @BindView(R.id.tv_username)
        public TextView tv_username;

        @BindView(R.id.iv_count)
        public ImageView iv_count;

        @BindView(R.id.tv_block_number)
        public TextView tv_block_number;

        @BindView(R.id.ivGender)
        public ImageView ivGender;


        public MyChatNewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
