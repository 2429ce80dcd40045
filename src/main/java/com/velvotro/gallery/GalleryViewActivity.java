/*
 * onCreate fills urls from the intent extras, wires the back button, the tap listener and the page
 * counter, then starts the storage check at once. loadGalleryImage is public and hands urls to the
 * gallery view, so it must run after onCreate has filled them. urls is the one shared list that
 * both the counter and the gallery view read.
 */
package com.velvotro.gallery;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.velvotro.R;
import com.velvotro.networkResponce.EventDetailsDataResponse;
import com.velvotro.networkResponce.GalleryResponse;
import com.velvotro.networkResponce.NewsFeedResponse;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows photos full screen, one per page, starting at extra "position": an event's gallery (extra "isGallery" true,
 * list "galleries") or any pictures (list "images" of FeedImg). The photos load once storage may be used.
 */
public class GalleryViewActivity extends AppCompatActivity {
    public ScrollGalleryView scroll_gallery_view;
    public TextView tv_count;
    /**
     * Filled once in onCreate; its size is the total shown in the counter.
     */
    private final List<String> urls = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_view);
        scroll_gallery_view = findViewById(R.id.scroll_gallery_view);
        tv_count = findViewById(R.id.tv_count);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        Bundle extras = getIntent().getExtras();
        // The event-gallery list is used only when isGallery is true and galleries is present;
        // otherwise images is used, and with neither, urls stays empty.
        if (extras != null && extras.getBoolean("isGallery") && extras.getSerializable("galleries") != null) {
            // the gallery screen sends GalleryResponse's photos, an event's details EventDetailsDataResponse's
            for (Object gallery : (List<Object>) extras.getSerializable("galleries")) {
                // Any element that is not a GalleryResponse.Gallery is cast to
                // EventDetailsDataResponse.Gallery, so the list must hold only these two types.
                urls.add(gallery instanceof GalleryResponse.Gallery ? ((GalleryResponse.Gallery) gallery).getGalleryPhoto() : ((EventDetailsDataResponse.Gallery) gallery).getGalleryPhoto());
            }
        } else if (extras != null && extras.getSerializable("images") != null) {
            for (NewsFeedResponse.FeedImg img : (List<NewsFeedResponse.FeedImg>) extras.getSerializable("images")) {
                urls.add(img.getFeedImg());
            }
        }
        scroll_gallery_view.setOnImageClickListener(GalleryImageClickListener.INSTANCE);
        scroll_gallery_view.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages count from 0 but show from 1: page 0 of 5 reads "1 / 5".
                tv_count.setText((position + 1) + " / " + urls.size());
            }
        });
        // The listener's onClick is called directly with the gallery view, so the storage check
        // runs at start without a tap.
        new GalleryStoragePermissionListener(this).onClick(scroll_gallery_view);
    }

    public void loadGalleryImage() {
        scroll_gallery_view.addMedia(urls);
        // The requested page is clamped to the list: position 7 with 3 urls gives min(7, 2) = 2,
        // the last page; with no urls, max(-1, 0) keeps it at 0.
        int position = Math.min(getIntent().getIntExtra("position", 0), Math.max(urls.size() - 1, 0));
        scroll_gallery_view.setCurrentItem(position, false);
        // With no photos the counter is blank instead of reading "1 / 0".
        tv_count.setText(urls.isEmpty() ? "" : (position + 1) + " / " + urls.size());
    }
}
