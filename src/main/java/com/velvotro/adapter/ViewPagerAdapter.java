/*
 * Supplies ViewPager pages for a slider. Each page is a single centre-cropped ImageView built in
 * code and loaded through Tools.displayImageBanner. Pages are added to the container in
 * instantiateItem and removed in destroyItem. The returned key is the view itself, so
 * isViewFromObject compares by identity. Taps report the page position and its Slider to an
 * optional PagerClickInterface.
 */
package com.velvotro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.velvotro.networkResponce.SliderResponse;
import com.velvotro.utils.Tools;

import java.util.List;

/**
 * The slider's pages: one picture each; a tap hands the page to the click interface.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<SliderResponse.Slider> sliderList;
    private PagerClickInterface pagerClickInterface;

    public ViewPagerAdapter(Context context, List<SliderResponse.Slider> sliderList) {
        this.context = context;
        this.sliderList = sliderList;
    }

    public interface PagerClickInterface {
        void click(int position, SliderResponse.Slider slider);
    }

    public void setUpInterface(PagerClickInterface pagerClickInterface) {
        this.pagerClickInterface = pagerClickInterface;
    }

    @Override
    public int getCount() {
        return sliderList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView as the page key, so a view belongs to a key only
        // when they are the same object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Tools.displayImageBanner(context, imageView, sliderList.get(position).getSliderImageName());
        imageView.setOnClickListener(v -> {
            if (pagerClickInterface != null) {
                // Looks the slider up again at tap time, using the position captured when the page
                // was created.
                pagerClickInterface.click(position, sliderList.get(position));
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the ImageView that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
