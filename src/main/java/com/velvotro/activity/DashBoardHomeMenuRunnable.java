/*
 * Applies a home menu response to the dashboard when run. Only a success status has any effect:
 * splash settings, popup flags and video links are stored, the list replaces the progress bar, a
 * popup may be shown, and, when the activity's val flag is set, grid spans and the menu adapter
 * are set up. The response is then cached with Paper under menuHome and upiList.
 */
package com.velvotro.activity;

import android.view.View;
import com.google.gson.Gson;
import com.velvotro.adapter.HomeMenuAdapter;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.fragment.PopUpFragment;
import com.velvotro.networkResponce.HomeMenuResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

public final class DashBoardHomeMenuRunnable implements Runnable {
    /**
     * Gives access to the dashboard activity whose views, adapter and preferences this runnable
     * updates.
     */
    private final HomeMenuSubscriber host;
    private final HomeMenuResponse response;

    public DashBoardHomeMenuRunnable(HomeMenuSubscriber host, HomeMenuResponse homeMenuResponse) {
        this.host = host;
        this.response = homeMenuResponse;
    }

    @Override
    public final void run() {
        new Gson().toJson(this.response);
        // A status other than the success code skips everything below, including the Paper cache
        // writes.
        if (this.response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            ((BaseActivityClass) host.activity).preferenceManager.setBgSplashUrl(this.response.getSp_bg_url());
            ((BaseActivityClass) host.activity).preferenceManager.setBgSplashColorCode(this.response.getSp_bg_colour_code());
            host.activity.menuList = this.response;
            // The progress bar is hidden and the list is shown.
            host.activity.ps_bar.setVisibility(View.GONE);
            host.activity.recyclerView.setVisibility(View.VISIBLE);
            // Video links go into static VariableBag fields before setHomePageVideo is called.
            VariableBag.chatVideo = this.response.getChatVideo();
            VariableBag.timeVideo = this.response.getTimelineVideo();
            VariableBag.settingVideo = this.response.getSettingVideo();
            VariableBag.homePageVideo = this.response.getHomepageVideo();
            host.activity.setHomePageVideo();
            // A festival date different from the stored one is saved and clears isFirst, so the
            // popup below can show again for the new date.
            if (!((BaseActivityClass) host.activity).preferenceManager.getKeyValueString(VariableBag.FESTIVAL_DATE).equalsIgnoreCase(this.response.getFestivalDate())) {
                ((BaseActivityClass) host.activity).preferenceManager.setKeyValueString(VariableBag.FESTIVAL_DATE, this.response.getFestivalDate());
                ((BaseActivityClass) host.activity).preferenceManager.setKeyValueBoolean("isFirst", false);
            }
            ((BaseActivityClass) host.activity).preferenceManager.setKeyValueString("ViewStatus", this.response.getViewStatus());
            ((BaseActivityClass) host.activity).preferenceManager.setKeyValueString("ActiveStatus", this.response.getActiveStatus());
            ((BaseActivityClass) host.activity).preferenceManager.setKeyValueString("AdvertisementUrl", this.response.getAdvertisementUrl());
            // Popups are considered only when ActiveStatus is exactly "1"; null or any other value
            // skips them.
            if (!(this.response.getActiveStatus() == null || !this.response.getActiveStatus().equals("1"))) {
                // ViewStatus "0" shows the popup on every success response; any other value shows
                // it only while isFirst is false.
                if (this.response.getViewStatus().equals("0")) {
                    ((BaseActivityClass) host.activity).preferenceManager.setKeyValueBoolean("isFirst", false);
                    new PopUpFragment(this.response.getAdvertisementUrl(), this.response.getFestivalNumber(), this.response.getFestivalUrl(), this.response.getFestivalVideo()).show(host.activity.getSupportFragmentManager(), "");
                } else if (!((BaseActivityClass) host.activity).preferenceManager.getKeyValueBoolean("isFirst")) {
                    new PopUpFragment(this.response.getAdvertisementUrl(), this.response.getFestivalNumber(), this.response.getFestivalUrl(), this.response.getFestivalVideo()).show(host.activity.getSupportFragmentManager(), "");
                }
            }
            // When val is false the span lookup, adapter and showcase steps are skipped, but the
            // cache writes below still run.
            if (host.activity.val) {
                // A count divisible by 3 keeps the default spans. For example, 6 items keep them,
                // 8 items use HomeMenuEvenSpanLookup and 7 items use HomeMenuOddSpanLookup.
                if (this.response.getAppmenu().size() % 3 != 0) {
                    if (this.response.getAppmenu().size() % 2 == 0) {
                        host.activity.layoutManager.setSpanSizeLookup(new HomeMenuEvenSpanLookup(host, this.response));
                    } else {
                        Tools.log("@@", "initCodeMenu: 2");
                        host.activity.layoutManager.setSpanSizeLookup(new HomeMenuOddSpanLookup(host, this.response));
                    }
                }
                // An existing adapter gets the new menu list; otherwise one is created and
                // attached to the recycler view.
                if (host.activity.homeMenuAdapter != null) {
                    Tools.log("data", "json: " + this.response.getAppmenu().size());
                    host.activity.homeMenuAdapter.upDate(this.response.getAppmenu());
                } else {
                    DashBoardActivity dashBoardActivity = host.activity;
                    dashBoardActivity.homeMenuAdapter = new HomeMenuAdapter(dashBoardActivity, this.response.getAppmenu());
                    DashBoardActivity activity = host.activity;
                    activity.recyclerView.setAdapter(activity.homeMenuAdapter);
                }
                // The click listener is set after either branch, so it applies to a new or a
                // reused adapter.
                host.activity.homeMenuAdapter.setUpListner(new DashBoardMenuClickListener(host));
                // The showcase is shown only while getFirstTime returns false.
                if (!((BaseActivityClass) host.activity).preferenceManager.getFirstTime()) {
                    host.activity.setShowCase();
                }
            }
            // The whole response and its UPI list are stored under separate Paper keys.
            Paper.book().write("menuHome", this.response);
            Paper.book().write("upiList", this.response.getUpiList());
        }
    }
}
