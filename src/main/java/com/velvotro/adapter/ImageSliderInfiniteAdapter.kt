/*
 * Binds slider banners into a looping pager: inflateView builds each page from custom_layout, and
 * bindView fills it with the item's image and, when set, a marquee date label. Taps go through a
 * single-click listener to whichever PagerClickInterface was registered last. The SliderCallback
 * overload wraps a position-only callback in that interface, so both setters share one field.
 */
package com.velvotro.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.velvotro.R
import com.velvotro.loopingviewpager.LoopingPagerAdapter
import com.velvotro.networkResponce.SliderResponse
import com.velvotro.utils.FincasysTextView
import com.velvotro.utils.OnSingleClickListener
import com.velvotro.utils.Tools
import javax.inject.Inject

class ImageSliderInfiniteAdapter @Inject constructor(
    context: Context, itemList: List<SliderResponse.Slider>, isInfinite: Boolean
) : LoopingPagerAdapter<SliderResponse.Slider>(context, itemList, isInfinite) {
    /**
     * Null until setUpInterface is called; taps before then do nothing.
     */
    private var pagerClickInterface: PagerClickInterface? = null

    companion object {
        private const val VIEW_TYPE_NORMAL = 100
        private const val VIEW_TYPE_SPECIAL = 101
    }

    interface PagerClickInterface {
        fun click(pos: Int, sliderData: SliderResponse.Slider?)
    }

    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
        val imageView = convertView.findViewById<View>(R.id.imageView) as ImageView
        val dateView = convertView.findViewById<View>(R.id.tv_dateView) as FincasysTextView
        // listPosition is used directly as the index into itemList for both the image and the
        // date.
        Tools.displayImageBanner(context, imageView, itemList!![listPosition]!!.sliderImageName)
        if (itemList!![listPosition]!!.dateView != null) {
            dateView.visibility = View.VISIBLE;
            // Two leading spaces pad the date before it scrolls.
            dateView.setTextWithMarquee("  " + itemList!![listPosition]!!.dateView)
        } else {
            // GONE takes no layout space, so a banner without a date leaves no empty label area.
            dateView.visibility = View.GONE;
        }

        imageView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The listener is read at tap time, not bind time, so one set after pages are
                // bound still gets taps.
                if (pagerClickInterface != null) {
                    pagerClickInterface!!.click(listPosition, itemList!![listPosition])
                }
            }

        })
    }

    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.custom_layout, container, false);
    }

    fun setUpInterface(upInterface: PagerClickInterface?) {
        this.pagerClickInterface = upInterface
    }

    /** What the dashboard's slider does on a tap: gets the tapped page's position. */
    interface SliderCallback {
        fun onSliderClick(pos: Int)
    }

    /**
     * Overwrites any earlier PagerClickInterface; the slider data is dropped and only the position
     * is forwarded.
     */
    fun setUpInterface(sliderCallback: SliderCallback) {
        setUpInterface(object : PagerClickInterface {
            override fun click(pos: Int, sliderData: SliderResponse.Slider?) = sliderCallback.onSliderClick(pos)
        })
    }

    /**
     * Maps 0 to 4 onto framework holo colours and any other number, negatives included, to black;
     * the result is a colour resource id, not a colour value.
     */
    private fun getBackgroundColor(number: Int): Int {
        return when (number) {
            0 -> {
                android.R.color.holo_red_light
            }

            1 -> {
                android.R.color.holo_orange_light
            }

            2 -> {
                android.R.color.holo_green_light
            }

            3 -> {
                android.R.color.holo_blue_light
            }

            4 -> {
                android.R.color.holo_purple
            }

            else -> android.R.color.black
        }
    }
}
