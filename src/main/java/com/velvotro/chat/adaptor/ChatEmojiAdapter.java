/*
 * Shows one emoji per row in a RecyclerView, taking the text from each EmojiCategory's character.
 * Row taps go to the OnClickListener set through setOnClickListener, with the row's position, its
 * entry and Boolean.TRUE; without a listener a tap does nothing. The list given to the constructor
 * is stored by reference, so its size is the row count.
 */
package com.velvotro.chat.adaptor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.R;
import com.velvotro.chat.StickerModel;
import com.velvotro.networkResponce.EmojiResponse;

import java.util.ArrayList;
import java.util.List;

public class ChatEmojiAdapter extends RecyclerView.Adapter<ChatEmojiAdapter.ViewHolder> {
    private final Context context;
    private final List<EmojiResponse.EmojiCategory> emojiList;
    public ArrayList<StickerModel> stickerModels;
    private OnClickListener onClickListener;

    public interface OnClickListener {
        /**
         * The Boolean argument is always TRUE in this adapter.
         */
        void ClickImage(int position, EmojiResponse.EmojiCategory emojiCategory, Boolean bool);
    }

    public int getItemCount() {
        return this.emojiList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivSticker)
        public EmojiTextView ivSticker;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public ChatEmojiAdapter(Context context, List<EmojiResponse.EmojiCategory> list) {
        this.context = context;
        this.emojiList = list;
    }

    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(GeneratedOutlineSupport.inflateFromParent(viewGroup, R.layout.list_emoji, viewGroup, false));
    }

    /**
     * The character is set as the row's text so the EmojiTextView renders it. The click listener
     * keeps the bind-time position i and reads emojiList at tap time.
     */
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        viewHolder.ivSticker.setText(this.emojiList.get(i).getCharacter());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The listener is optional and is checked on each tap, so it may be set after rows
                // are bound.
                if (ChatEmojiAdapter.this.onClickListener != null) {
                    ChatEmojiAdapter.this.onClickListener.ClickImage(i, ChatEmojiAdapter.this.emojiList.get(i), Boolean.TRUE);
                }
            }
        });
    }
}
