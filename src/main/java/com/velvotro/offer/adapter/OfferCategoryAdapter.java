/*
 * Shows offer categories in a RecyclerView, one row per entry with the category's name as text and
 * its image loaded through Tools.displayImage. The adapter keeps the caller's list by reference
 * and reads it on each bind and count, so a caller that changes that list must notify the adapter
 * itself. A tap reaches the caller only after setOnClickListener has been called; before that,
 * taps do nothing.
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
import com.velvotro.offer.responses.CategoryListResponse;
import com.velvotro.utils.Tools;

import java.util.List;

/**
 * The offer categories, each with its picture; a tap hands the category to the listener.
 */
public class OfferCategoryAdapter extends RecyclerView.Adapter<OfferCategoryAdapter.ViewHolder> {
    private final Context context;
    /**
     * The caller's own list, not a copy, so getItemCount and every bind see it as it stands at
     * that moment.
     */
    private final List<CategoryListResponse.CategoryList> list;
    private OnClickListener onClickListener;

    public OfferCategoryAdapter(Context context, List<CategoryListResponse.CategoryList> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnClickListener {
        void onClick(int position, CategoryListResponse.CategoryList item);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, but the parent is
        // still passed so the row's layout params are built for it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_offer_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getCategoryName());
        Tools.displayImage(context, holder.ivImage, list.get(position).getCategoryImage());
        // The position is read again when the tap happens instead of reusing the bound position,
        // so a row that has moved since binding still reports the item it now shows.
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
