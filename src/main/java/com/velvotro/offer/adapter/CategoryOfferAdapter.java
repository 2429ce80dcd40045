/*
 * RecyclerView adapter for offer rows. It inflates item_offer for each row and binds title, store
 * name, end date and image from the list at that position. Taps are reported through the optional
 * OnClickListener. The list is held by reference and is replaced in UpdateCategoryOffer, which
 * redraws everything with notifyDataSetChanged.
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
import com.velvotro.offer.responses.CategoryOfferListResponse;
import com.velvotro.utils.Tools;

import java.util.List;

/**
 * A category's offers (a store's too); a tap hands the offer to the listener.
 */
public class CategoryOfferAdapter extends RecyclerView.Adapter<CategoryOfferAdapter.ViewHolder> {
    private final Context context;
    /**
     * The list is held as given, not copied. When the caller adds items to it, UpdateCategoryOffer
     * or another notify call is needed for the rows to show them.
     */
    private List<CategoryOfferListResponse.OffersList> offersLists;
    private OnClickListener onClickListener;

    public CategoryOfferAdapter(Context context, List<CategoryOfferListResponse.OffersList> offersLists) {
        this.context = context;
        this.offersLists = offersLists;
    }

    public interface OnClickListener {
        void onClick(int position, CategoryOfferListResponse.OffersList offersList);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Shows the list again after a further page was added to it.
     */
    public void UpdateCategoryOffer(List<CategoryOfferListResponse.OffersList> offersLists) {
        this.offersLists = offersLists;
        // Rebinds every row rather than only the new ones, so the whole list is redrawn after each
        // page.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryOfferListResponse.OffersList offer = offersLists.get(position);
        holder.tvTitle.setText(offer.getOfferTitle());
        holder.tvStore.setText(offer.getStoreName());
        holder.tvEndDate.setText(offer.getEndDate());
        Tools.displayImage(context, holder.ivImage, offer.getOfferImage());
        // A listener is set on each bind, because rows are recycled and a view may later show
        // another offer.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                // The position is read at tap time, not at bind time, so a row moved by a later
                // update still reports its current item.
                onClickListener.onClick(holder.getAdapterPosition(), offersLists.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return offersLists.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvTitle;
        final TextView tvStore;
        final TextView tvEndDate;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivOfferImage);
            tvTitle = itemView.findViewById(R.id.tvOfferTitle);
            tvStore = itemView.findViewById(R.id.tvOfferStore);
            tvEndDate = itemView.findViewById(R.id.tvOfferEndDate);
        }
    }
}
