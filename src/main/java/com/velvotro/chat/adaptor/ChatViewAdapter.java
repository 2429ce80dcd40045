/*
 * Binds the chat message list to RecyclerView rows. UpdateData swaps in a new list and
 * setSelectedIds a new selection, and each call rebinds every row. Row filling lives in the static
 * bindMessage so the group list can use it with the sender name shown. Clicks report the row's
 * current adapter position, not the one it had when bound.
 */
package com.velvotro.chat.adaptor;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.ChatResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a one-to-one chat: the member's own on the right, the other side's on the left.
 * Text shows as text, photos as a picture, other types by their name; a tap hands the row to the
 * click listener, a long press to the long-click listener. Selected rows are highlighted.
 */
public class ChatViewAdapter extends RecyclerView.Adapter<ChatViewAdapter.ChatHolder> {
    private final Context context;
    /**
     * Replaced as a whole by UpdateData; it may be null, which counts as no rows.
     */
    private List<ChatResponse.Chat> list;
    private final OnChatClick onChatClick;
    private final OnChatLongClick onChatLongClick;
    /**
     * Compared with contains, so selection depends on Chat.equals for the objects the caller
     * passes in.
     */
    private List<ChatResponse.Chat> selectedIds = new ArrayList<>();

    public interface OnChatClick {
        void onClick(int position, View view, ChatResponse.Chat data);
    }

    public interface OnChatLongClick {
        void onLongClick(int position, View view);
    }

    public ChatViewAdapter(Context context, List<ChatResponse.Chat> list, OnChatClick onChatClick, OnChatLongClick onChatLongClick) {
        this.context = context;
        this.list = list;
        this.onChatClick = onChatClick;
        this.onChatLongClick = onChatLongClick;
    }

    /**
     * notifyDataSetChanged rebinds every row, because the list is replaced rather than changed in
     * place.
     */
    public void UpdateData(ChatResponse chatResponse) {
        this.list = chatResponse.getChat();
        notifyDataSetChanged();
    }

    public ChatResponse.Chat getItem(int position) {
        // Returns null for any index outside the list, including -1 from a row that is no longer
        // attached.
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    public void setSelectedIds(List<ChatResponse.Chat> selectedIds) {
        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChatHolder holder, int position) {
        ChatResponse.Chat chat = list.get(position);
        bindMessage(context, holder, chat, selectedIds.contains(chat), false);
        // The position is read at click time, because rows shift when older pages are put in
        // front; a captured position would point at the wrong row.
        holder.itemView.setOnClickListener(view -> onChatClick.onClick(holder.getAdapterPosition(), holder.itemView, chat));
        holder.itemView.setOnLongClickListener(view -> {
            onChatLongClick.onLongClick(holder.getAdapterPosition(), holder.itemView);
            // Returning true consumes the long press, so the row's click listener does not also
            // fire.
            return true;
        });
    }

    /**
     * Fills a message row; shared by the one-to-one and the group chat lists.
     */
    static void bindMessage(Context context, ChatHolder holder, ChatResponse.Chat chat, boolean selected, boolean showSender) {
        // A message counts as the member's own only when getMyMsg is exactly "1"; any other value,
        // or null, puts it on the left.
        boolean mine = "1".equals(chat.getMyMsg());
        holder.rootView.setGravity(mine ? Gravity.END : Gravity.START);
        // 0 is a transparent color, which clears the highlight a recycled row may still carry from
        // an earlier selection.
        holder.itemView.setBackgroundColor(selected ? ContextCompat.getColor(context, R.color.grey_20) : 0);
        // The sender name shows only when the caller asks for it and the message is from someone
        // else.
        holder.tvUserName.setVisibility(showSender && !mine ? View.VISIBLE : View.GONE);
        holder.tvUserName.setText(chat.getMsgFor());
        // A null type is treated as text.
        String type = chat.getMsgType() == null ? VariableBag.MSG_TYPE_TEXT : chat.getMsgType();
        if (type.equals(VariableBag.MSG_TYPE_IMAGE)) {
            holder.iv_msg_img.setVisibility(View.VISIBLE);
            Tools.displayImage(context, holder.iv_msg_img, chat.getMsgImg());
            // The caption under a photo is hidden when its text is null or empty.
            holder.tv_msg.setVisibility(chat.getMsgData() == null || chat.getMsgData().isEmpty() ? View.GONE : View.VISIBLE);
            holder.tv_msg.setText(chat.getMsgData());
        } else {
            holder.iv_msg_img.setVisibility(View.GONE);
            holder.tv_msg.setVisibility(View.VISIBLE);
            // File, audio and video rows show the original file name, falling back to the message
            // text when no name is set.
            if (type.equals(VariableBag.MSG_TYPE_FILE) || type.equals(VariableBag.MSG_TYPE_AUDIO) || type.equals(VariableBag.MSG_TYPE_VIDEO)) {
                holder.tv_msg.setText(chat.getFile_original_name() != null ? chat.getFile_original_name() : chat.getMsgData());
            } else {
                holder.tv_msg.setText(chat.getMsgData());
            }
        }
        // The quoted reply block shows only when there is reply text.
        holder.llReply.setVisibility(chat.getReplyMsg() == null || chat.getReplyMsg().isEmpty() ? View.GONE : View.VISIBLE);
        holder.tvReplyMsg.setText(chat.getReplyMsg());
        // Shows the display date when there is one, otherwise the raw message date.
        holder.tvTime.setText(chat.getMsgDateView() != null ? chat.getMsgDateView() : chat.getMsgDate());
    }

    @NonNull
    @Override
    public ChatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ChatHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_chat_message, parent, false));
    }

    /**
     * Holds the row's views, looked up once when it is created, so rebinding a recycled row needs
     * no further lookups.
     */
    public static class ChatHolder extends RecyclerView.ViewHolder {
        LinearLayout rootView;
        LinearLayout llReply;
        TextView tvReplyMsg;
        TextView tvUserName;
        TextView tv_msg;
        ImageView iv_msg_img;
        TextView tvTime;

        public ChatHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rootView);
            llReply = itemView.findViewById(R.id.llReply);
            tvReplyMsg = itemView.findViewById(R.id.tvReplyMsg);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tv_msg = itemView.findViewById(R.id.tv_msg);
            iv_msg_img = itemView.findViewById(R.id.iv_msg_img);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}
