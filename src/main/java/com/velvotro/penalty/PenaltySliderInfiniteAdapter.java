/*
 * Supplies a penalty's PenaltyImg items to a LoopingPagerAdapter, which gets the isInfinite flag
 * in its constructor. Each page inflates item_penalty_slider and loads its photo URL through
 * Tools.displayImage. A tap passes the URL to the SliderClick registered with setUpInterface;
 * until one is set, taps do nothing.
 */
package com.velvotro.penalty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvotro.R;
import com.velvotro.loopingviewpager.LoopingPagerAdapter;
import com.velvotro.networkResponce.PenaltyResponse;
import com.velvotro.utils.Tools;

import java.util.List;

/**
 * A penalty's photos in the looping slider; a tap hands the photo's URL on.
 */
public class PenaltySliderInfiniteAdapter extends LoopingPagerAdapter<PenaltyResponse.PenaltyImg> {
    private SliderClick sliderClick;

    public interface SliderClick {
        void onClick(String imgUrl);
    }

    public PenaltySliderInfiniteAdapter(Context context, List<PenaltyResponse.PenaltyImg> itemList, boolean isInfinite) {
        super(context, itemList, isInfinite);
    }

    public void setUpInterface(SliderClick sliderClick) {
        this.sliderClick = sliderClick;
    }

    @Override
    protected View inflateView(int viewType, ViewGroup container, int listPosition) {
        return LayoutInflater.from(container.getContext()).inflate(R.layout.item_penalty_slider, container, false);
    }

    @Override
    protected void bindView(View convertView, int listPosition, int viewType) {
        // The URL is read once and used both for loading the image and for the click, so the two
        // always refer to the same photo.
        String url = itemList.get(listPosition).getPenaltyImg();
        ImageView image = convertView.findViewById(R.id.iv_penalty_slider);
        Tools.displayImage(convertView.getContext(), image, url);
        // A new listener is set on each bind, capturing this page's URL, so a reused view reports
        // the photo it currently shows.
        convertView.setOnClickListener(v -> {
            if (sliderClick != null) {
                sliderClick.onClick(url);
            }
        });
    }
}
