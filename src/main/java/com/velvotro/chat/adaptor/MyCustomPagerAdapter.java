/*
 * Feeds a ViewPager one zoomable image page per entry in a ChatImageHelper list. instantiateItem
 * inflates fragment_image_view, hides its back button, loads the entry's image path into the
 * TouchImageView and adds the page to the container. It returns the page view itself as the key
 * object, and destroyItem removes that view again.
 */
package com.velvotro.chat.adaptor;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.velvotro.R;
import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.TouchImageView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyCustomPagerAdapter extends PagerAdapter {
    private final Context context;
    private final LayoutInflater layoutInflater;
    private final List<ChatImageHelper> images;

    public MyCustomPagerAdapter(Context context, List<ChatImageHelper> images) {
        this.context = context;
        // The list is kept by reference, and getData returns that same list, so the pages reflect
        // whatever the caller puts in it.
        this.images = images;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The photos of a feed post, shown the same way (feed marks the feed's own pager).
     */
    public MyCustomPagerAdapter(Context context, List<NewsFeedResponse.FeedImg> feedImgs, boolean feed) {
        // Starts from an empty mutable list and appends one helper per feed image, passing an
        // empty string as the second argument.
        this(context, new ArrayList<>());
        for (NewsFeedResponse.FeedImg feedImg : feedImgs) {
            images.add(new ChatImageHelper(feedImg.getFeedImg(), ""));
        }
    }

    @Override
    public int getCount() {
        return images.size();
    }

    public List<ChatImageHelper> getData() {
        return images;
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        // Because instantiateItem returns the page view as its key, an identity comparison is
        // enough to match a view to its page.
        return view == object;
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, final int position) {
        View itemView = layoutInflater.inflate(R.layout.fragment_image_view, container, false);

        TouchImageView imageView = itemView.findViewById(R.id.iv_post_img);
        ImageView ivBack = itemView.findViewById(R.id.ivBack);
        ivBack.setVisibility(View.GONE);

        Tools.log("####", "instantiateItem: " + images.get(position));
        // The path is parsed as a Uri and turned back into a string before loading.
        String uri = Uri.parse(images.get(position).getImgPath()).toString();
        Tools.displayImage(context, imageView, uri);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
        // The cast requires the root of fragment_image_view to be a RelativeLayout; any other root
        // type throws ClassCastException here.
        container.removeView((RelativeLayout) object);
    }
}
