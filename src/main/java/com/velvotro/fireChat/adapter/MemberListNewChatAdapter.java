package com.velvotro.fireChat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;

import java.util.List;

/**
 * Lists members for starting a new chat. Each row shows name, block and unit, gender, an optional
 * call button and an unread count.
 */
public class MemberListNewChatAdapter
    extends RecyclerView.Adapter<MemberListNewChatAdapter.MyChatNewHolder> {

    private final Context context;
    private List<MemberListResponse.Member> list;
    private NewChatInterface newChatInterface;

    /**
     * member must not be null, because getItemCount reads its size.
     */
    public MemberListNewChatAdapter(Context context, List<MemberListResponse.Member> member) {
        this.context = context;
        list = member;
    }

    public void setUpInterface(MemberListNewChatAdapter.NewChatInterface newChatInterface) {
        this.newChatInterface = newChatInterface;
    }
    /**
     * Replaces the list reference without copying it, then rebinds all rows.
     */
    public void upDateData(List<MemberListResponse.Member> mem) {
        list = mem;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public MyChatNewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_list_new_layout, parent, false);
        return new MyChatNewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyChatNewHolder holder, int position) {
        holder.tv_username.setText(Tools.capitalize(list.get(position).getUserFullName()));
        // A null or empty unit shows the block name alone. Otherwise block and unit are joined, so
        // "B" and "102" give "B-102".
        if(list.get(position).getUnitName()!=null && list.get(position).getUnitName().length()>0)
        {
            holder.tv_block_number.setText(list.get(position).getBlockName()+"-"+list.get(position).getUnitName());

        }else
        {
            holder.tv_block_number.setText(list.get(position).getBlockName());

        }
        Tools.displayImageURL(context, holder.cir_user_pic, list.get(position).getUserProfilePic());

        // A gender of length one or less hides the icon. Every value other than "male", in any
        // case, shows the female icon.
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

        // The call button appears only when the public mobile value is present and is not "1". A
        // null value hides it.
        if(list.get(position).getPublicMobile()!=null && !list.get(position).getPublicMobile().equalsIgnoreCase("1")) {
            holder.iv_call.setVisibility(View.VISIBLE);
            holder.iv_call.setOnClickListener(view -> {
                Tools.callDialer(context, list.get(position).getUser_mobile());
            });
        } else
        {
            holder.iv_call.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Unlike the long-press handler, this call does not check newChatInterface for
                // null, so setUpInterface must run before rows can be tapped.
                newChatInterface.click(list.get(position));
            }
        });

        // Returning false leaves the long press unconsumed, so Android may also deliver the tap to
        // the click listener above.
        holder.itemView.setOnLongClickListener(view -> {
            if (newChatInterface != null) {
                newChatInterface.clickLong(list.get(position));
            }
            return false;

        });

        // A null or "0" count hides the badge. The text is still set in both branches, so a
        // recycled row never keeps an old count.
        if(list.get(position).getChatCount()!=null  && !list.get(position).getChatCount().equalsIgnoreCase("0")) {
            holder.tv_count.setText(list.get(position).getChatCount());
            holder.tv_count.setVisibility(View.VISIBLE);
        }else
        {
            holder.tv_count.setText(list.get(position).getChatCount());
            holder.tv_count.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    void onLongClickItem(int position, View view) {
        if (newChatInterface != null) {
            newChatInterface.clickLong(list.get(position));
        }
    }

    /**
     * Callbacks receive only the member, not its position.
     */
    public interface NewChatInterface{
        void click(MemberListResponse.Member member);
        void clickLong(MemberListResponse.Member member);
    }

    /**
     * The holder is static, so it keeps no reference to the adapter.
     */
    public static class MyChatNewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.cir_user_pic)
        public CircularImageView cir_user_pic;

        @BindView(R.id.tv_username)
        public TextView tv_username;

        @BindView(R.id.tv_block_number)
        public EmojiTextView tv_block_number;

        @BindView(R.id.iv_call)
        public ImageView iv_call;

        @BindView(R.id.tv_count)
        public TextView tv_count;

        @BindView(R.id.ivGender)
        public ImageView ivGender;


        public MyChatNewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }


}
