/*
 * A single shared image-click callback for the scroll gallery; its handler ignores the clicked
 * index.
 */
package com.velvotro.gallery;

import com.veinhorn.scrollgalleryview.ScrollGalleryView;

public final class GalleryImageClickListener implements ScrollGalleryView.OnImageClickListener {
    public static final GalleryImageClickListener INSTANCE = new GalleryImageClickListener();

    @Override
    public final void onClick(int i) {
    }
}
