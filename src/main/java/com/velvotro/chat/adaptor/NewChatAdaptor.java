/*
 * Drives the recent-chat list from a member list that search can narrow. list holds the full data
 * and listSearch holds the rows on screen. Both start as the same object, search rebuilds
 * listSearch from list, and binding, counting and toggleSelection all index listSearch. Selection
 * is kept as a set of chat ids, so a highlight stays with its chat when search changes which rows
 * are shown. Group rows, marked by flag "2", show a member count where one-to-one rows show the
 * block and unit.
 */
package com.velvotro.chat.adaptor;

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
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.Tools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the recent chats, one-to-one and group rows alike. Taps and long presses go to the
 * NewChatInterface; rows picked while selecting are highlighted until clearSelections.
 */
public class NewChatAdaptor extends RecyclerView.Adapter<NewChatAdaptor.MyChatNewHolder> {
    private final Context context;
    /**
     * The full list from the constructor or the last upDateData call. search always filters from
     * this list, never from its own previous result.
     */
    private List<MemberListResponse.Member> list;
    /**
     * The rows currently shown. This is the same object as list until search replaces it with a
     * new filtered list.
     */
    private List<MemberListResponse.Member> listSearch;
    private NewChatInterface newChatInterface;
    /**
     * Chat ids of the picked rows. Being a set, it holds each id at most once, and toggling moves
     * an id in or out.
     */
    private final Set<String> selectedIds = new HashSet<>();

    public interface NewChatInterface {
        void clear();

        void click(MemberListResponse.Member bean, int pos);

        void onItemLongClick(MemberListResponse.Member bean, int pos);
    }

    public NewChatAdaptor(Context ctx, List<MemberListResponse.Member> member) {
        context = ctx;
        list = member;
        listSearch = member;
    }

    public void setUpInterface(NewChatInterface upInterface) {
        newChatInterface = upInterface;
    }

    /**
     * Resets both lists to the new data, which also drops any search filter; the selection set is
     * kept.
     */
    public void upDateData(List<MemberListResponse.Member> mem) {
        list = mem;
        listSearch = mem;
        notifyDataSetChanged();
    }

    /**
     * Keeps the rows whose name or block contains the text (ignoring case); an empty result shows
     * the no-data view in place of the list.
     */
    public void search(CharSequence text, RelativeLayout rlNoData, RecyclerView recyclerView) {
        // The query is lower-cased and trimmed once; for example, "  Tower " becomes "tower".
        String query = text.toString().toLowerCase().trim();
        List<MemberListResponse.Member> found = new ArrayList<>();
        for (MemberListResponse.Member member : list) {
            // An empty query keeps every row. String.valueOf turns a null name or block into the
            // text "null" instead of throwing.
            if (query.isEmpty() || String.valueOf(member.getUserFullName()).toLowerCase().contains(query)
                    || String.valueOf(member.getBlockName()).toLowerCase().contains(query)) {
                found.add(member);
            }
        }
        listSearch = found;
        // Setting both views at once leaves exactly one of the no-data view and the list visible.
        rlNoData.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
        notifyDataSetChanged();
    }

    public void toggleSelection(int pos) {
        // pos indexes the filtered rows, so it must be a position in the list as shown.
        String id = listSearch.get(pos).getChatId();
        // Set.remove returns false when the id was absent, so one call both removes a picked id
        // and tells when it must be added instead.
        if (!selectedIds.remove(id)) {
            selectedIds.add(id);
        }
        // Only this row is redrawn to update its highlight.
        notifyItemChanged(pos);
    }

    public void clearSelections() {
        selectedIds.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listSearch.size();
    }

    @Override
    @SuppressLint("all")
    public void onBindViewHolder(@NonNull MyChatNewHolder holder, int position) {
        MemberListResponse.Member member = listSearch.get(position);
        // A null flag counts as a one-to-one chat, and the comparison ignores case.
        boolean isGroup = member.getFlag() != null && member.getFlag().equalsIgnoreCase("2");
        holder.tv_username.setText(Tools.capitalize(member.getUserFullName()));
        // Example: a group with member_size 5 shows "5 members", while a person in block A, unit
        // 101 shows "A-101".
        holder.tv_block_number.setText(isGroup ? member.getMember_size() + " members" : member.getBlockName() + "-" + member.getUnitName());
        holder.lyt_company_name.setVisibility(View.GONE);
        holder.ivGender.setVisibility(View.GONE);
        holder.iv_call.setVisibility(View.GONE);
        Tools.displayImageURL(context, holder.cir_user_pic, member.getUserProfilePic());
        // The unread badge is hidden for a null count or "0"; any other value shows the count
        // text.
        if (member.getChatCount() != null && !member.getChatCount().equalsIgnoreCase("0")) {
            holder.tv_count.setText(member.getChatCount());
            holder.tv_count.setVisibility(View.VISIBLE);
        } else {
            holder.tv_count.setVisibility(View.GONE);
        }
        // Picked rows get the grey_20 colour. 0 is fully transparent, which clears a highlight
        // left on a recycled row.
        holder.itemView.setBackgroundColor(selectedIds.contains(member.getChatId())
                ? ContextCompat.getColor(context, R.color.grey_20) : 0);
        holder.itemView.setOnClickListener(view -> {
            if (newChatInterface != null) {
                // The position is read at tap time and indexes listSearch, not the full list.
                newChatInterface.click(member, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            if (newChatInterface != null) {
                newChatInterface.onItemLongClick(member, holder.getAdapterPosition());
            }
            // Returning true keeps the long press from also being delivered as a tap.
            return true;
        });
    }

    @Override
    @NonNull
    public MyChatNewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_list_new_layout, parent, false);
        return new MyChatNewHolder(view);
    }

    /**
     * Looks up every row view once per inflated row, so binding does not search the layout again.
     */
    public class MyChatNewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_call;
        public ImageView ivGender;
        public EmojiTextView tv_block_number;
        public TextView tv_username;
        public CircularImageView cir_user_pic;
        public TextView tv_count;
        public LinearLayout lyt_company_name;
        public FincasysTextView txt_company_name;

        public MyChatNewHolder(@NonNull View itemView) {
            super(itemView);
            iv_call = itemView.findViewById(R.id.iv_call);
            ivGender = itemView.findViewById(R.id.ivGender);
            tv_block_number = itemView.findViewById(R.id.tv_block_number);
            tv_username = itemView.findViewById(R.id.tv_username);
            cir_user_pic = itemView.findViewById(R.id.cir_user_pic);
            tv_count = itemView.findViewById(R.id.tv_count);
            lyt_company_name = itemView.findViewById(R.id.lyt_company_name);
            txt_company_name = itemView.findViewById(R.id.txt_company_name);
        }
    }
}
