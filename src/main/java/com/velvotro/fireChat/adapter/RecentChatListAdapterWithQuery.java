/*
 * Fills each row of a recent chat list from a RecentChat entry and the current user's chat id read
 * from preferences. onBindViewHolder picks the first member who is not this user, takes name and
 * picture from that member or from the group, shows a typing note in place of the last message
 * when another member types, and works out the unread badge. Rows in the list passed to
 * setSelectedIds are tinted, and taps and long presses go to the listener from setUpInterface,
 * which may be left unset.
 */
package com.velvotro.fireChat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.AppLevel;
import com.velvotro.R;
import com.velvotro.fireChat.model.MembersData;
import com.velvotro.fireChat.model.RecentChat;
import com.velvotro.fireChat.model.TypeData;
import com.velvotro.fireChat.model.UnReadData;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent chats of ChatRecentMainActivity: a one-to-one chat shows the other member, a group its name and
 * picture; each row shows the last message (or who is typing), its date and this user's unread count.
 */
public class RecentChatListAdapterWithQuery extends RecyclerView.Adapter<RecentChatListAdapterWithQuery.RecentHolder> {
    private final List<RecentChat> list;
    /**
     * Created from the application instance rather than a view's context, so the adapter needs no
     * context to read the user's chat id.
     */
    private final PreferenceManager preferenceManager = new PreferenceManager(AppLevel.getInstance());
    /**
     * Checked with contains on each bind, so RecentChat's equality decides which rows show as
     * selected; setting it redraws every row.
     */
    private List<RecentChat> selectedIds = new ArrayList<>();
    private RecentChatInterFace recentChatInterFace;

    public RecentChatListAdapterWithQuery(List<RecentChat> list) {
        this.list = list;
    }

    public void setUpInterface(RecentChatInterFace recentChatInterFace) {
        this.recentChatInterFace = recentChatInterFace;
    }

    public void setSelectedIds(List<RecentChat> selectedIds) {
        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecentHolder holder, int position) {
        RecentChat recentChat = list.get(position);
        String myChatId = preferenceManager.getChatUserId();
        MembersData other = null;
        if (recentChat.getUserDataList() != null) {
            for (MembersData member : recentChat.getUserDataList()) {
                // The first member whose id differs from this user's, ignoring case, is taken; if
                // none is found other stays null and a one-to-one row shows an empty name and
                // picture address.
                if (!myChatId.equalsIgnoreCase(member.getUserChatId())) {
                    other = member;
                    break;
                }
            }
        }
        if (recentChat.isSingle()) {
            holder.tv_name.setText(other == null ? "" : Tools.capitalize(other.getUserName()));
            Tools.displayImageURL(holder.itemView.getContext(), holder.iv_profile, other == null ? "" : other.getUserProfile());
        } else {
            holder.tv_name.setText(recentChat.getRecentGroupName());
            Tools.displayImageURL(holder.itemView.getContext(), holder.iv_profile, recentChat.getRecentGroupProfile());
        }

        String typing = null;
        if (recentChat.getTypeData() != null) {
            for (TypeData typeData : recentChat.getTypeData()) {
                // Any other member typing is enough; the loop keeps going but only ever sets the
                // same text, and this user's own typing flag is ignored.
                if (typeData.isTyping() && !myChatId.equalsIgnoreCase(typeData.getUserChatId())) {
                    typing = "typing...";
                }
            }
        }
        holder.tv_msg.setText(typing != null ? typing : recentChat.getRecentMsg());
        holder.tv_date.setText(recentChat.getRecentMsgDate());

        String unread = "0";
        if (recentChat.getUnReadData() != null) {
            for (UnReadData unReadData : recentChat.getUnReadData()) {
                // For a one-to-one chat the last entry for this user with a non-null count wins;
                // with no such entry the badge stays 0.
                if (myChatId.equalsIgnoreCase(unReadData.getUserChatId()) && unReadData.getCountUnread() != null) {
                    unread = unReadData.getCountUnread();
                }
            }
        }
        // Example: group count 12 and this user's count 9 give 3; with no entry for this user 12
        // is shown; a member count above the group's is clamped to 0. Both values must parse as
        // decimal integers or parseInt throws.
        if (!recentChat.isSingle()) {
            // a group's unReadCount is its messages, a member's own count the messages that member has seen
            unread = recentChat.getUnReadCount() == null ? "0"
                    : String.valueOf(Math.max(0, Integer.parseInt(recentChat.getUnReadCount()) - Integer.parseInt(unread)));
        }
        holder.tv_count.setText(unread);
        // The badge hides only for the exact string 0; a count such as 00 would still show.
        holder.tv_count.setVisibility(unread.equals("0") ? View.GONE : View.VISIBLE);

        holder.itemView.setBackgroundColor(selectedIds.contains(recentChat) ? 0x331E3A8A : 0);

        // other is reassigned above, so the lambdas need this effectively final copy; it is null
        // when no other member was found.
        final MembersData member = other;
        holder.itemView.setOnClickListener(v -> {
            if (recentChatInterFace != null) {
                recentChatInterFace.click(recentChat, member, recentChat.isSingle());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (recentChatInterFace != null) {
                recentChatInterFace.longClick(recentChat);
            }
            // Returning true consumes the long press, so the click listener does not also fire for
            // it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface RecentChatInterFace {
        void deleteChat(RecentChat recentChat);

        void click(RecentChat recentChat, MembersData memberData, boolean toUser);

        void longClick(RecentChat recentChat);

        void dataChanged();

        void error();
    }

    static class RecentHolder extends RecyclerView.ViewHolder {
        final ImageView iv_profile;
        final TextView tv_name;
        final TextView tv_msg;
        final TextView tv_date;
        final TextView tv_count;

        RecentHolder(@NonNull View itemView) {
            super(itemView);
            iv_profile = itemView.findViewById(R.id.iv_profile);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_msg = itemView.findViewById(R.id.tv_msg);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_count = itemView.findViewById(R.id.tv_count);
        }
    }
}
