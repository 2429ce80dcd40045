/*
 * Shows a fixed list of post likes in a RecyclerView, one row per Like. A tap on a row is passed
 * to an optional likeClickInterface as the liker's user id. The list is the caller's own, held by
 * reference and never changed here, so a caller that edits it must notify the adapter itself.
 */
package com.velvotro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.utils.Tools;

import java.util.List;

/**
 * The members who liked a post: picture, name and unit; a tap opens the member's profile.
 */
public class LikeListAdapter extends RecyclerView.Adapter<LikeListAdapter.LikeHolder> {
    private final Context context;
    private final List<NewsFeedResponse.Like> likes;
    /**
     * Null until setUpInterface is called. The row lambda reads this field at tap time, not at
     * bind time, so taps before then are ignored and a later setUpInterface also reaches rows
     * already bound.
     */
    private likeClickInterface clickInterface;

    public LikeListAdapter(Context context, List<NewsFeedResponse.Like> likes) {
        this.context = context;
        this.likes = likes;
    }

    public void setUpInterface(likeClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    @NonNull
    @Override
    public LikeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LikeHolder(LayoutInflater.from(context).inflate(R.layout.item_like, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LikeHolder holder, int position) {
        NewsFeedResponse.Like like = likes.get(position);
        holder.tv_name.setText(like.getUser_name());
        holder.tv_block.setText(like.getBlock_name());
        Tools.displayImageProfile(context, holder.iv_profile, like.getUserProfilePic());
        // The lambda captures this row's Like, so a recycled holder gets a fresh listener on every
        // bind and never reports the user of its previous row.
        holder.itemView.setOnClickListener(v -> {
            if (clickInterface != null) {
                clickInterface.profile(like.getUser_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return likes.size();
    }

    /**
     * Receives the tapped liker's id exactly as getUser_id returns it.
     */
    public interface likeClickInterface {
        void profile(String residentId);
    }

    static class LikeHolder extends RecyclerView.ViewHolder {
        final ImageView iv_profile;
        final TextView tv_name;
        final TextView tv_block;

        LikeHolder(View itemView) {
            super(itemView);
            iv_profile = itemView.findViewById(R.id.iv_profile);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_block = itemView.findViewById(R.id.tv_block);
        }
    }
}
