/*
 * Lists stores in a RecyclerView, showing each store's name and logo in a row, and reports a tap
 * through OnClickListener once one has been set. The list passed to the constructor is stored as
 * is, so adding to or removing from it later changes what the adapter shows after the caller
 * notifies it. Rows reuse the item_offer_category layout and its view ids, so a change to that
 * layout affects this list and the category list alike.
 */
package com.velvotro.offer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.offer.responses.StoreListResponse;
import com.velvotro.utils.Tools;

import java.util.List;

/**
 * The stores, each with its logo; a tap hands the store to the listener.
 */
public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {
    private final Context context;
    /**
     * Shared with the caller rather than copied; getItemCount returns its current size on every
     * call.
     */
    private final List<StoreListResponse.StoreList> list;
    private OnClickListener onClickListener;

    public StoreAdapter(Context context, List<StoreListResponse.StoreList> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnClickListener {
        void onClick(int position, StoreListResponse.StoreList item);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same row layout as the category list; the parent only supplies layout params, because
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_offer_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getStoreName());
        Tools.displayImage(context, holder.ivImage, list.get(position).getStoreLogo());
        // At tap time the holder's current adapter position is used, not the position from this
        // bind, so rows shifted by later inserts or removals still report the right store.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(holder.getAdapterPosition(), list.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivOfferItemImage);
            tvName = itemView.findViewById(R.id.tvOfferItemName);
        }
    }
}
