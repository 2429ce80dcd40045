/*
 * Toggles one gallery section open or closed on click. The photo list and the v1 view are shown or
 * hidden together, and the arrow icon points up when the section is open and down when it is
 * collapsed.
 */
package com.velvotro.gallery;

import android.view.View;

import com.velvotro.R;

public final class SectionCollapseClickListener implements View.OnClickListener {
    public final NewGalleryAdapter.SectionViewHolder holder;

    public SectionCollapseClickListener(NewGalleryAdapter.SectionViewHolder sectionViewHolder) {
        this.holder = sectionViewHolder;
    }

    @Override
    public final void onClick(View view) {
        NewGalleryAdapter.SectionViewHolder sectionViewHolder = this.holder;
        // The photo list's visibility is the only state kept. Only VISIBLE counts as open, so a
        // list that is INVISIBLE or GONE gets expanded, and the early return stops the collapse
        // from running into the expand steps.
        if (sectionViewHolder.rvPhotos.getVisibility() == View.VISIBLE) {
            sectionViewHolder.rvPhotos.setVisibility(View.GONE);
            sectionViewHolder.v1.setVisibility(View.GONE);
            sectionViewHolder.iv_collapse_img.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
            return;
        }
        sectionViewHolder.rvPhotos.setVisibility(View.VISIBLE);
        sectionViewHolder.v1.setVisibility(View.VISIBLE);
        sectionViewHolder.iv_collapse_img.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
    }
}
