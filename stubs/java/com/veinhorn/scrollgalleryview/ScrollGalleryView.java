/*
 * A ViewPager whose adapter builds one ImageView for each stored address, loads the picture
 * through Glide, and passes a tapped picture's position to the listener; unlike the library's
 * view, it shows no strip of thumbnails.
 */
package com.veinhorn.scrollgalleryview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the ScrollGalleryView library (not served by Maven Central): a swipeable pager of pictures loaded
 * from their addresses; a tap on a picture reports its position.
 */
public class ScrollGalleryView extends ViewPager {
    private final List<String> urls = new ArrayList<>();
    private OnImageClickListener onImageClickListener;

    public interface OnImageClickListener {
        void onClick(int position);
    }

    public ScrollGalleryView(Context context) {
        this(context, null);
    }

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(container.getContext()).load(urls.get(position)).into(imageView);
                imageView.setOnClickListener(v -> {
                    if (onImageClickListener != null) {
                        onImageClickListener.onClick(position);
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public ScrollGalleryView addMedia(List<String> mediaUrls) {
        urls.addAll(mediaUrls);
        getAdapter().notifyDataSetChanged();
        return this;
    }

    public List<String> getMedia() {
        return urls;
    }

    public ScrollGalleryView setOnImageClickListener(OnImageClickListener listener) {
        this.onImageClickListener = listener;
        return this;
    }
}
