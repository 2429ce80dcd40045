/*
 * Turns a list of FacilityFullDetailsResponse.FacilityPhoto into ViewPager pages. instantiateItem
 * creates each page as a center-cropped ImageView, adds it to the pager and returns it as the
 * page's key object. destroyItem removes it again, and a tap reports the page's position and photo
 * to the PagerClickInterface passed in.
 */
package com.velvotro.facility;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.velvotro.networkResponce.FacilityFullDetailsResponse;
import com.velvotro.utils.Tools;

import java.util.List;

/**
 * The facility's photos as pages; a tap on a page goes to the click interface.
 */
public class FacilitySliderInfiniteAdapter extends PagerAdapter {
    private final Context context;
    private final List<FacilityFullDetailsResponse.FacilityPhoto> photos;
    private final PagerClickInterface pagerClickInterface;

    public FacilitySliderInfiniteAdapter(Context context, List<FacilityFullDetailsResponse.FacilityPhoto> photos, PagerClickInterface pagerClickInterface) {
        this.context = context;
        this.photos = photos;
        this.pagerClickInterface = pagerClickInterface;
    }

    @Override
    public int getCount() {
        // A null photo list gives zero pages, so instantiateItem never indexes it.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its own view, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Tools.displayImage(context, imageView, photos.get(position).getPhoto());
        // position is captured for each page, so a tap reports that page's own index and photo.
        imageView.setOnClickListener(v -> pagerClickInterface.click(position, photos.get(position)));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface PagerClickInterface {
        void click(int position, FacilityFullDetailsResponse.FacilityPhoto model);
    }
}
