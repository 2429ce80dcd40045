/*
 * Shows each visit card from a CardResponse as an image in a RecyclerView list inside
 * ChooseCardFragment. The item count and every bound row read the same getVisitCard() list, so
 * that list must stay unchanged while the adapter is in use. Tapping a card hands it to
 * BusinessCardHelper, along with its 1-based index and logo flag, to build the card layout, and
 * then closes the owning sheet.
 */
package com.velvotro.NewProfile.businessCard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.NewProfile.businessCard.util.BusinessCardHelper;
import com.velvotro.R;
import com.velvotro.networkResponce.CardResponse;
import com.velvotro.utils.Tools;

public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.ImageViewHolder> {
    public Context context;
    public ChooseCardFragment chooseCardFragment;
    /**
     * Source of every row; set once in the constructor.
     */
    private final CardResponse cardResponseNew;

    public CardsAdapter(Context context, ChooseCardFragment chooseCardFragment, CardResponse cardResponseNew) {
        this.context = context;
        this.chooseCardFragment = chooseCardFragment;
        this.cardResponseNew = cardResponseNew;

    }

    @Override
    public int getItemCount() {
        return cardResponseNew.getVisitCard().size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, final int position) {
        // Loads the card's background image into the row's image view.
        Tools.displayImage(context, holder.ivCard, cardResponseNew.getVisitCard().get(position).getCardBg());
        // The listener is replaced on every bind, so a recycled row always acts on the card it is
        // currently showing.
        holder.ivCard.setOnClickListener(view -> {
            // The index passed is 1-based: the first row, at position 0, is sent as card 1.
            BusinessCardHelper.initializeCardLayout(context, position + 1, cardResponseNew.getVisitCard().get(position).isLogo(), cardResponseNew.getVisitCard().get(position));
            // Dismissed after the layout call, so choosing a card closes the picker.
            chooseCardFragment.dismiss();
        });
    }

    @NonNull
    @Override
    public CardsAdapter.ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cards, viewGroup, false);
        return new ImageViewHolder(v);
    }


    /**
     * Binds ivCard through ButterKnife as soon as the row view is created.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCard)
        public ImageView ivCard;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
