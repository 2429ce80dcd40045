/*
 * Lists members for adding to a group and records which ones the user picks. Each row shows a
 * gender icon, designation and company, then takes one of three forms. Blocked members and members
 * already in the group are greyed, get a suffix on the name and ignore taps. Any other member
 * toggles its own selected flag on each tap and reports it through NewChatInterface. The selection
 * lives in the Member objects of the list passed in, so the caller sees it through its own list;
 * upDateData swaps the list and redraws all rows.
 */
package com.velvotro.chat.adaptor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.Tools;

import java.util.List;

public class GroupNewChatAdaptor extends RecyclerView.Adapter<GroupNewChatAdaptor.MyChatNewHolder> {
    private final Context context;

    private List<MemberListResponse.Member> list;
    private NewChatInterface newChatInterface;

    /**
     * click receives the member after its selected flag has been flipped, together with the row
     * position.
     */
    public interface NewChatInterface {
        void click(MemberListResponse.Member data, int position);

        void isBlock(MemberListResponse.Member data, int position);


    }

    public GroupNewChatAdaptor(Context ctx, List<MemberListResponse.Member> member) {
        context = ctx;
        list = member;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setUpInterface(NewChatInterface upInterface) {
        newChatInterface = upInterface;
    }

    public void upDateData(List<MemberListResponse.Member> mem) {
        list = mem;
        notifyDataSetChanged();
    }

    @SuppressLint("all")
    @Override
    public void onBindViewHolder(@NonNull GroupNewChatAdaptor.MyChatNewHolder holder, int position) {

        // Same gender rule as the contact list: null or a single character hides the icon, "male"
        // in any case picks the male drawable, and any longer value picks the female one.
        if (list.get(position).getGender() != null && list.get(position).getGender().length() > 1) {
            holder.ivGender.setVisibility(View.VISIBLE);

            if (list.get(position).getGender().equalsIgnoreCase("male")) {
                holder.ivGender.setImageResource(R.drawable.gender_male);
            } else
                holder.ivGender.setImageResource(R.drawable.gender_female);

        } else {
            holder.ivGender.setVisibility(View.GONE);
        }

        holder.tv_block_number.setText("" + list.get(position).getUserDesignation());
        holder.lyt_company_name.setVisibility(View.VISIBLE);
        holder.txt_company_name.setTextWithMarquee(list.get(position).getCompany_name());

        // The blocked check comes first, so a member who is both blocked and already joined is
        // shown as blocked. Clearing the click listener also removes any listener a holder kept
        // from an earlier bind.
        if (list.get(position).isBlockStatus()) {
            holder.iv_call.setVisibility(View.GONE);
            holder.tv_count.setVisibility(View.GONE);
            holder.tv_username.setText(Tools.capitalize(list.get(position).getUserFullName())+" - Blocked");
            Tools.displayImageURL(context, holder.cir_user_pic, list.get(position).getUserProfilePic());
            holder.tv_username.setTextColor(ContextCompat.getColor(context, R.color.grey_20));
            holder.tv_block_number.setTextColor(ContextCompat.getColor(context, R.color.grey_20));
            holder.itemView.setOnClickListener(null);
        } else {

            // Already-joined members get grey text and hidden call and count views. Taps are
            // cleared in this branch.
            if (list.get(position).isJoinStatus()) {
                holder.iv_call.setVisibility(View.GONE);
                holder.tv_count.setVisibility(View.GONE);
                holder.tv_username.setText(Tools.capitalize(list.get(position).getUserFullName()) + " - All ready added in group");
                Tools.displayImageURL(context, holder.cir_user_pic, list.get(position).getUserProfilePic());
                holder.tv_username.setTextColor(ContextCompat.getColor(context, R.color.grey_20));
                holder.tv_block_number.setTextColor(ContextCompat.getColor(context, R.color.grey_20));
                holder.itemView.setOnClickListener(null);
            } else {
                holder.tv_username.setText(Tools.capitalize(list.get(position).getUserFullName()));
                Tools.displayImageURL(context, holder.cir_user_pic, list.get(position).getUserProfilePic());
                // In every branch of this adapter the call icon and the count badge stay hidden.
                holder.iv_call.setVisibility(View.GONE);

                // Without a listener a tap does nothing, not even toggling. With one, a tap flips
                // isSelected (false to true on the first tap, back to false on the second) and
                // then calls click with the updated member.
                holder.itemView.setOnClickListener(view -> {
                    if (newChatInterface != null) {
                        if (list.get(position).isSelected()) {
                            holder.tv_username.setTextColor(ContextCompat.getColor(context, R.color.grey_90));
                            holder.tv_block_number.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                            list.get(position).setSelected(false);
                            newChatInterface.click(list.get(position), position);
                        } else {
                            holder.tv_username.setTextColor(ContextCompat.getColor(context, R.color.grey_90));
                            holder.tv_block_number.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                            list.get(position).setSelected(true);
                            newChatInterface.click(list.get(position), position);
                        }
                    }
                });

                holder.tv_count.setVisibility(View.GONE);
                // Resets the normal colours, replacing the grey left over if this holder was last
                // bound to a blocked or joined member. The same pair is used whether or not the
                // member is selected.
                if (list.get(position).isSelected()) {
                    holder.tv_username.setTextColor(ContextCompat.getColor(context, R.color.grey_90));
                    holder.tv_block_number.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                } else {
                    holder.tv_username.setTextColor(ContextCompat.getColor(context, R.color.grey_90));
                    holder.tv_block_number.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                }
            }
        }


    }

    @Override
    @NonNull
    public GroupNewChatAdaptor.MyChatNewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_list_new_layout, parent, false);
        return new GroupNewChatAdaptor.MyChatNewHolder(view);
    }


    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only for the same position and creates a fresh one for every other position.
     * onCreateViewHolder ignores the value.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Fields must not be private so the binding class in this package can set them during
     * ButterKnife.bind.
     */
    public class MyChatNewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_call)
        public ImageView iv_call;

        @BindView(R.id.ivGender)
        public ImageView ivGender;

        @BindView(R.id.tv_block_number)
        public EmojiTextView tv_block_number;

        @BindView(R.id.tv_username)
        public TextView tv_username;

        @BindView(R.id.cir_user_pic)
        public CircularImageView cir_user_pic;


        @BindView(R.id.tv_count)
        public TextView tv_count;

        @BindView(R.id.lyt_company_name)
        public LinearLayout lyt_company_name;

        @BindView(R.id.txt_company_name)
        public FincasysTextView txt_company_name;


        public MyChatNewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }
}
