/*
 * Slider-tap callback that opens an AdvertismentDialogFragment for the tapped slide. The fragment
 * is kept in the dashboard's advertismentDialogFragment field, so a new one opens only when none
 * exists or the last one is no longer visible. A tap while one is visible only logs a message. A
 * null slide is ignored, and the position argument is unused.
 */
package com.velvotro.activity;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.velvotro.adapter.ImageSliderInfiniteAdapter;
import com.velvotro.fragment.AdvertismentDialogFragment;
import com.velvotro.networkResponce.SliderResponse;

public final class SliderClickListener implements ImageSliderInfiniteAdapter.PagerClickInterface {
    public final DashBoardActivity activity;

    public SliderClickListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void click(int i2, SliderResponse.Slider slider) {
        DashBoardActivity dashboardActivity = this.activity;
        if (slider != null) {
            Fragment fragment = dashboardActivity.advertismentDialogFragment;
            if (fragment == null || !fragment.isVisible()) {
                AdvertismentDialogFragment advertismentDialogFragment = new AdvertismentDialogFragment(slider);
                dashboardActivity.advertismentDialogFragment = advertismentDialogFragment;
                // The fragment is shown with an empty tag, so the activity field, not a tag
                // lookup, is what tracks it.
                advertismentDialogFragment.show(dashboardActivity.getSupportFragmentManager(), "");
                return;
            }
            Log.e("$$$$", "getSliderData: all ready view");
        }
    }
}
