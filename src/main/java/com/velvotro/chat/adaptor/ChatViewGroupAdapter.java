/*
 * Backs a group chat's RecyclerView with the message list held inside a ChatResponse, choosing one
 * of two row layouts for each message. getItemViewType and onCreateViewHolder split the rows into
 * videos sent by others and everything else; the second kind is filled by
 * ChatViewAdapter.bindMessage and held in its ChatHolder. Every tap, long press, name tap and
 * quote tap goes to the ChatDelete callback without a null check, so a callback must be set before
 * rows can be touched. The selection list comes from outside through setSelectedIds, and the
 * adapter only reads it.
 */
package com.velvotro.chat.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.ChatResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The messages of a group chat with each sender's name. A tap opens what the message holds
 * (photo, file, place, contact, the quoted message, the sender), or toggles it while selecting; a
 * long press starts selecting. Videos from others have their own row.
 */
public class ChatViewGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for every row that ChatViewAdapter.bindMessage fills, including the user's own
     * videos.
     */
    private static final int TYPE_MESSAGE = 0;
    /**
     * View type for a video whose myMsg is not "1"; these rows use the list_chat_video layout.
     */
    private static final int TYPE_OTHER_VIDEO = 1;
    private final Context context;
    /**
     * Source of every row. UpdateData replaces it and chatDelet shrinks it in place, so an adapter
     * position indexes straight into getChat().
     */
    private ChatResponse chatResponse;
    private ChatDelete chatDelete;
    /**
     * Messages currently picked. While this list is not empty, a row tap only reports onClick.
     * setSelectedIds assigns the caller's list object here, so later changes the caller makes to
     * that list are what gets read.
     */
    private List<ChatResponse.Chat> selectedIds = new ArrayList<>();

    /**
     * Callbacks the host screen implements. Each position passed comes from getAdapterPosition at
     * the moment of the event, which is -1 if the row is being removed.
     */
    public interface ChatDelete {
        void loadmore(int page, int count);

        void ContactAdd(String contact);

        void locationDiration(String latLong, String address);

        void onImageClick(String url);

        void onDocClick(String url);

        void onReplyMessageClick(int position, ChatResponse.Chat chat);

        void playingView(int position);

        void chatDel(int position, String chatId);

        void chatClick(ChatResponse.Chat chat, int position, String userId);

        void playVideo(int position, String path, ChatResponse.Chat chat);

        void onLongClick(int position);

        void onClick(int position);
    }

    public ChatViewGroupAdapter(Context context, ChatResponse chatResponse, ChatDelete chatDelete) {
        this.context = context;
        this.chatResponse = chatResponse;
        this.chatDelete = chatDelete;
    }

    /**
     * Keeps the same message list but leaves the callback null, so setUpInterface must run before
     * any bound row is tapped.
     */
    public ChatViewGroupAdapter(Context context, ChatResponse chatResponse, TextView tvBlockDate) {
        this(context, chatResponse, (ChatDelete) null);
    }

    public void setUpInterface(ChatDelete chatDelete) {
        this.chatDelete = chatDelete;
    }

    /**
     * Swaps in a new response and redraws every row; the selection list is left unchanged.
     */
    public void UpdateData(ChatResponse chatResponse) {
        this.chatResponse = chatResponse;
        notifyDataSetChanged();
    }

    /**
     * Returns null for an out-of-range position instead of throwing. For example, position 5 in a
     * list of 5 messages gives null.
     */
    public ChatResponse.Chat getItem(int position) {
        List<ChatResponse.Chat> list = chatResponse.getChat();
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    /**
     * Redraws every row, because any of them may have gained or lost its highlight.
     */
    public void setSelectedIds(List<ChatResponse.Chat> selectedIds) {
        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }

    /**
     * Takes out the row of a message the server has deleted.
     */
    public void chatDelet(int position) {
        // An out-of-range position is ignored. notifyItemRemoved, rather than a full refresh,
        // animates the removal and shifts the later rows up by one.
        if (position >= 0 && position < chatResponse.getChat().size()) {
            chatResponse.getChat().remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        // Treats a missing response or a missing list as empty, so the adapter can exist before
        // any data arrives.
        return chatResponse == null || chatResponse.getChat() == null ? 0 : chatResponse.getChat().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a video with myMsg "1" is the user's own and gets TYPE_MESSAGE, while the same
        // video with myMsg "0" or null gets TYPE_OTHER_VIDEO. Calling equals on the constant or
        // literal keeps a null field from throwing.
        ChatResponse.Chat chat = chatResponse.getChat().get(position);
        return VariableBag.MSG_TYPE_VIDEO.equals(chat.getMsgType()) && !"1".equals(chat.getMyMsg()) ? TYPE_OTHER_VIDEO : TYPE_MESSAGE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatResponse.Chat chat = chatResponse.getChat().get(position);
        // The holder class matches what onCreateViewHolder built for this row's view type.
        if (holder instanceof ViewHolderOtherVideoChat) {
            ViewHolderOtherVideoChat video = (ViewHolderOtherVideoChat) holder;
            video.tvUserName.setText(chat.getMsgFor());
            // Uses the display date and falls back to the raw date only when the display date is
            // null.
            video.tvTime.setText(chat.getMsgDateView() != null ? chat.getMsgDateView() : chat.getMsgDate());
            Tools.displayImage(context, video.ivVideoThumb, chat.getMsgImg());
            // The thumbnail address msgImg is also what is passed on as the video path.
            video.iv_play.setOnClickListener(view -> chatDelete.playVideo(holder.getAdapterPosition(), chat.getMsgImg(), chat));
        } else {
            // The row is highlighted when the selection list contains this message. The name and
            // quote taps are attached after bindMessage so that they report to this adapter's
            // callback.
            ChatViewAdapter.bindMessage(context, (ChatViewAdapter.ChatHolder) holder, chat, selectedIds.contains(chat), true);
            ((ChatViewAdapter.ChatHolder) holder).tvUserName.setOnClickListener(view ->
                    chatDelete.chatClick(chat, holder.getAdapterPosition(), chat.getMsgBy()));
            ((ChatViewAdapter.ChatHolder) holder).llReply.setOnClickListener(view ->
                    chatDelete.onReplyMessageClick(holder.getAdapterPosition(), chat));
        }
        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time, not captured at bind time, because rows above this
            // one may have been removed since binding.
            int pos = holder.getAdapterPosition();
            // In selection mode every tap only toggles the row through onClick, whatever the
            // message type.
            if (!selectedIds.isEmpty()) {
                chatDelete.onClick(pos);
                return;
            }
            // A null type becomes empty text, which matches no constant and falls through to
            // onClick.
            String type = chat.getMsgType() == null ? "" : chat.getMsgType();
            if (type.equals(VariableBag.MSG_TYPE_IMAGE)) {
                chatDelete.onImageClick(chat.getMsgImg());
            } else if (type.equals(VariableBag.MSG_TYPE_FILE)) {
                chatDelete.onDocClick(chat.getMsgImg());
            } else if (type.equals(VariableBag.MSG_TYPE_AUDIO)) {
                // Audio reports only the row position, not a file address.
                chatDelete.playingView(pos);
            } else if (type.equals(VariableBag.MSG_TYPE_LOCATION)) {
                // Location rows pass the stored coordinates, with msgData as the address text.
                chatDelete.locationDiration(chat.getLocation_lat_long(), chat.getMsgData());
            } else if (type.equals(VariableBag.MSG_TYPE_CONTACT)) {
                chatDelete.ContactAdd(chat.getMsgData());
            } else {
                chatDelete.onClick(pos);
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            chatDelete.onLongClick(holder.getAdapterPosition());
            // Returning true consumes the long press, so the tap listener does not also fire for
            // the same touch.
            return true;
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating from the parent's context keeps the parent's theme.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_OTHER_VIDEO) {
            // attachToRoot is false because RecyclerView adds the row itself.
            return new ViewHolderOtherVideoChat(inflater.inflate(R.layout.list_chat_video, parent, false));
        }
        return new ChatViewAdapter.ChatHolder(inflater.inflate(R.layout.list_chat_message, parent, false));
    }

    /**
     * Holds the views of a video row from another member. onBindViewHolder reads the name, the
     * time, the thumbnail and the play button.
     */
    public static class ViewHolderOtherVideoChat extends RecyclerView.ViewHolder {
        LinearLayout llMsgTime;
        TextView tvTime;
        TextView tvUserName;
        ImageView iv_play;
        LinearLayout rootView;
        ImageView ivVideoThumb;
        ImageView iv_download;
        ProgressBar progressDownloadVideo;
        TextView tvDuration;
        TextView tvReplyMessage;
        CardView cardReplyView;
        ImageView ivReplyImage;
        RelativeLayout rlIvReplyMsg;

        public ViewHolderOtherVideoChat(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
