/*
 * Shows group chat members in a RecyclerView, one row per member with name, designation, company
 * line, photo and an optional gender icon. onCreateViewHolder inflates a row and its holder binds
 * the views, and onBindViewHolder fills them from the current list and wires taps. Taps on the
 * photo, name or company line go to the registered NewChatInterface's click. The extra icon exists
 * only when val is true, and its taps go to clickLong. upDateData swaps the whole list and redraws
 * every row.
 */
package com.velvotro.chat.adaptor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

import java.util.List;

@SuppressLint({"NonConstantResourceId", "CheckResult"})

public class ChatGroupDetailsAdapter extends RecyclerView.Adapter<ChatGroupDetailsAdapter.MyChatNewHolder> {

    private List<MemberListResponse.Member> list;
    private final Context context;
    // Fixed per adapter: true shows and wires the iv_count icon on every row, false hides it on
    // every row.
    private final boolean val;
    private NewChatInterface newChatInterface;
    private final String userID;
    private PreferenceManager preferenceManager;

    @SuppressLint({"CheckResult", "NewApi"})
    public ChatGroupDetailsAdapter(Context context, List<MemberListResponse.Member> list, boolean val, String userID) {
        this.context = context;
        this.list = list;
        this.val = val;
        this.userID = userID;
        preferenceManager = new PreferenceManager(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    // Until this is called taps do nothing, because every listener checks for a null interface.
    public void setUpInterface(NewChatInterface upInterface) {
        newChatInterface = upInterface;
    }

    // The new list replaces the old reference and all rows are rebound, so getItemCount and any
    // later click read from newList.
    public void upDateData(List<MemberListResponse.Member> newList) {
        list = newList;
        notifyDataSetChanged();
    }

    @SuppressLint({"NonConstantResourceId", "CheckResult"})
    @Override
    public void onBindViewHolder(@NonNull MyChatNewHolder holder, final int position) {
        // The icon shows only for a gender longer than one character. "male" in any case gives the
        // male drawable, and any other such value, for example "female", gives the female one.
        // Null or a single letter such as "M" hides the icon.
        if (null != list.get(position).getGender() && list.get(position).getGender().length() > 1) {
            holder.ivGender.setVisibility(View.VISIBLE);
            if (list.get(position).getGender().equalsIgnoreCase("male")) {
                holder.ivGender.setImageResource(R.drawable.gender_male);
            } else {
                holder.ivGender.setImageResource(R.drawable.gender_female);
            }
        } else {
            holder.ivGender.setVisibility(View.GONE);
        }

        holder.tv_username.setText(Tools.capitalize(list.get(position).getUserFullName()));
        holder.tv_userDesig.setTextWithMarquee(Tools.capitalize(list.get(position).getUserDesignation()));
        // For the member whose id matches userID, ignoring case, the line reads the company name
        // with the stored group_admin text in brackets. Every other member gets company and unit
        // joined by a hyphen, for example "<company>-<unit>".
        if (userID.equalsIgnoreCase(list.get(position).getUserId()))
            holder.tv_block_number.setTextWithMarquee(list.get(position).getCompany_name() + " (" + preferenceManager.getJSONKeyStringObject("group_admin") + ")");
        else
            holder.tv_block_number.setTextWithMarquee(list.get(position).getCompany_name() + "-" + list.get(position).getUnitName());
        Tools.displayImageURL(context, holder.cir_user_pic, list.get(position).getUserProfilePic());
        if (val) {
            holder.iv_count.setVisibility(View.VISIBLE);
            // The position is fixed when the row is bound, and the member is looked up from the
            // list only at tap time.
            holder.iv_count.setOnClickListener(view -> {
                if (null != newChatInterface)
                    newChatInterface.clickLong(list.get(position));
            });
        } else {
            holder.iv_count.setVisibility(View.GONE);
        }

        holder.cir_user_pic.setOnClickListener(view -> {
            if (null != newChatInterface)
                newChatInterface.click(list.get(position));
        });
        holder.tv_username.setOnClickListener(view -> {
            if (null != newChatInterface)
                newChatInterface.click(list.get(position));
        });
        holder.tv_block_number.setOnClickListener(view -> {
            if (null != newChatInterface)
                newChatInterface.click(list.get(position));
        });
    }

    @NonNull
    @Override
    public MyChatNewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_detail_list_new_layout, parent, false);
        return new MyChatNewHolder(v);
    }


    @SuppressLint({"NonConstantResourceId", "CheckResult"})
    public class MyChatNewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_block_number)
        public FincasysTextView tv_block_number;
        @BindView(R.id.tv_username)
        public FincasysTextView tv_username;
        @BindView(R.id.tv_userDesig)
        public FincasysTextView tv_userDesig;
        @BindView(R.id.cir_user_pic)
        public CircularImageView cir_user_pic;
        @BindView(R.id.iv_count)
        public ImageView iv_count;
        @BindView(R.id.ivGender)
        public ImageView ivGender;

        // ButterKnife.bind fills the @BindView fields, so all six are set once this constructor
        // returns.
        public MyChatNewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface NewChatInterface {
        void click(MemberListResponse.Member model);

        void clickLong(MemberListResponse.Member model);
    }
}
