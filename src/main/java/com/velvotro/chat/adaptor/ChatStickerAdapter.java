/*
 * Shows emoji stickers in a RecyclerView, one image per entry of the emoji list given to the
 * constructor. Each row loads its emoji file with Glide. When a row is tapped, it reports the row
 * position and the emoji file value to the registered OnClickListener.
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

import com.bumptech.glide.Glide;
import com.velvotro.R;
import com.velvotro.chat.StickerModel;
import com.velvotro.networkResponce.EmojiResponse;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NonConstantResourceId", "CheckResult"})
public class ChatStickerAdapter extends RecyclerView.Adapter<ChatStickerAdapter.ViewHolder> {

    private final Context context;
    public ArrayList<StickerModel> stickerModels;
    // Kept by reference, and getItemCount reads its size each time.
    private final List<EmojiResponse.EmojiCategory.Emoji> emojiList;
    private OnClickListener onClickListener;

    public ChatStickerAdapter(Context context, List<EmojiResponse.EmojiCategory.Emoji> stickerModels) {
        this.context = context;
        this.emojiList = stickerModels;
    }

    @Override
    public int getItemCount() {
        return emojiList.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @SuppressLint({"NotifyDataSetChanged", "CheckResult"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide loads the value of getEmojiFile into the image, replacing any earlier load on this
        // recycled view.
        Glide.with(context).load(emojiList.get(position).getEmojiFile()).into(holder.ivSticker);
        holder.itemView.setOnClickListener(view -> {
            // The third argument is always true here, and nothing happens on tap until
            // setOnClickListener has been called.
            if (onClickListener != null)
                onClickListener.ClickImage(position, emojiList.get(position).getEmojiFile(), true);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sticker, parent, false);
        return new ViewHolder(v);
    }

    // Static, since it uses no adapter field. ButterKnife.bind sets ivSticker in the constructor.
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivSticker)
        public ImageView ivSticker;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void ClickImage(int position, String emoji, Boolean val);
    }
}
