/*
 * Shows a list of members as tappable chat rows and reports taps and long presses back to a
 * listener. onCreateViewHolder inflates chat_list_new_layout and the holder binds its views.
 * onBindViewHolder reads the member at the position and fills name, designation, company, photo,
 * gender icon, call button and unread count. The member list and the NewChatInterface listener are
 * held as fields; upDateData swaps the list and redraws every row, and setUpInterface supplies the
 * listener the row handlers call.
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

public class CraeteNewChatAdaptor extends RecyclerView.Adapter<CraeteNewChatAdaptor.MyChatNewHolder> {
    private final Context context;

    /**
     * Held by reference, not copied. getItemCount and every bind read it directly, so it must not
     * be null.
     */
    private List<MemberListResponse.Member> list;
    private NewChatInterface newChatInterface;

    public interface NewChatInterface {
        void click(MemberListResponse.Member data);

        void clickLong(MemberListResponse.Member data);
    }

    public CraeteNewChatAdaptor(Context ctx, List<MemberListResponse.Member> member) {
        context = ctx;
        list = member;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns false, leaving the long press unconsumed, so Android may also deliver the ordinary
     * click when the finger lifts. The row's own long-click handler in onBindViewHolder behaves
     * the same way.
     */
    public boolean onLongClickItem(int position, View view) {
        if (newChatInterface != null) {
            newChatInterface.clickLong(list.get(position));
        }
        return false;
    }

    public void setUpInterface(NewChatInterface upInterface) {
        newChatInterface = upInterface;
    }

    public void upDateData(List<MemberListResponse.Member> mem) {
        // The caller's list is kept as is, and notifyDataSetChanged makes RecyclerView rebind
        // every visible row against it.
        list = mem;
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("all")
    public void onBindViewHolder(@NonNull CraeteNewChatAdaptor.MyChatNewHolder holder, int position) {
        holder.tv_username.setText(Tools.capitalize(list.get(position).getUserFullName()));
        holder.tv_block_number.setText("" + list.get(position).getUserDesignation());
        holder.lyt_company_name.setVisibility(View.VISIBLE);
        holder.txt_company_name.setText("" + list.get(position).getCompany_name());
        Tools.displayImageURL(context, holder.cir_user_pic, list.get(position).getUserProfilePic());

        // Only a gender string longer than one character shows an icon. "Male" or "MALE" gives the
        // male drawable, "other" gives the female drawable, and null or "F" hides the icon.
        if(list.get(position).getGender()!=null && list.get(position).getGender().length()>1){
            holder.ivGender.setVisibility(View.VISIBLE);

            if(list.get(position).getGender().equalsIgnoreCase("male")) {
                holder.ivGender.setImageResource(R.drawable.gender_male);
            }
            else
                holder.ivGender.setImageResource(R.drawable.gender_female);

        }else {
            holder.ivGender.setVisibility(View.GONE);
        }


        // The call button appears only when public mobile is non-null and not "1", ignoring case.
        // For example, "0" shows it, while "1" or null hides it. Tapping it opens the dialer with
        // the member's mobile number.
        if(list.get(position).getPublicMobile()!=null&&!list.get(position).getPublicMobile().equalsIgnoreCase("1")) {
            holder.iv_call.setVisibility(View.VISIBLE);
            holder.iv_call.setOnClickListener(view -> Tools.callDialer(context, list.get(position).getUser_mobile()));

        }else
            holder.iv_call.setVisibility(View.GONE);

        // The lambdas capture position as it was at bind time, so taps report the member that sat
        // at that index when the row was last bound.
        holder.itemView.setOnClickListener(view -> newChatInterface.click(list.get(position)));
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                if (newChatInterface != null) {
                    newChatInterface.clickLong(list.get(position));
                }
                return false;
            }
        });

        // The count badge is visible only for a non-null value other than "0". The text is set in
        // both branches so a recycled row never keeps another member's number.
        if (list.get(position).getChatCount() != null && !list.get(position).getChatCount().equalsIgnoreCase("0")) {
            holder.tv_count.setText(list.get(position).getChatCount());
            holder.tv_count.setVisibility(View.VISIBLE);
        } else {
            holder.tv_count.setText(list.get(position).getChatCount());
            holder.tv_count.setVisibility(View.GONE);
        }
    }

    @Override
    @NonNull
    public CraeteNewChatAdaptor.MyChatNewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_list_new_layout, parent, false);
        return new CraeteNewChatAdaptor.MyChatNewHolder(view);
    }

    /**
     * Inner class whose annotated fields ButterKnife.bind fills from the row. The fields must not
     * be private so the binding class in this package can assign them.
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
