package com.velvotro.activity;

import com.google.gson.Gson;
import com.velvotro.adapter.HomeMenuAdapter;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.fragment.PopUpFragment;
import com.velvotro.networkResponce.HomeMenuResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

/**
 * Applies a home menu response: it stores settings, shows a popup if needed, builds the menu grid
 * and caches the result.
 */
public final class DashBoardHomeMenuRunnable implements Runnable {
    private final DashBoardActivity$23 host;
    private final HomeMenuResponse response;

    public DashBoardHomeMenuRunnable(DashBoardActivity$23 host, HomeMenuResponse homeMenuResponse) {
        this.host = host;
        this.response = homeMenuResponse;
    }

    @Override
    public final void run() {
        new Gson().toJson(this.response);
        // Nothing below runs, and nothing is cached, unless the status matches SUCCESS_CODE.
        if (this.response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            ((BaseActivityClass) host.this$0).preferenceManager.setBgSplashUrl(this.response.getSp_bg_url());
            ((BaseActivityClass) host.this$0).preferenceManager.setBgSplashColorCode(this.response.getSp_bg_colour_code());
            host.this$0.menuList = this.response;
            // 8 is View.GONE and 0 is View.VISIBLE. The progress bar is hidden and the list is
            // shown.
            host.this$0.ps_bar.setVisibility(8);
            host.this$0.recyclerView.setVisibility(0);
            VariableBag.chatVideo = this.response.getChatVideo();
            VariableBag.timeVideo = this.response.getTimelineVideo();
            VariableBag.settingVideo = this.response.getSettingVideo();
            VariableBag.homePageVideo = this.response.getHomepageVideo();
            host.this$0.setHomePageVideo();
            // A new festival date clears isFirst, so the popup below can show again for that
            // festival.
            if (!((BaseActivityClass) host.this$0).preferenceManager.getKeyValueString(VariableBag.FESTIVAL_DATE).equalsIgnoreCase(this.response.getFestivalDate())) {
                ((BaseActivityClass) host.this$0).preferenceManager.setKeyValueString(VariableBag.FESTIVAL_DATE, this.response.getFestivalDate());
                ((BaseActivityClass) host.this$0).preferenceManager.setKeyValueBoolean("isFirst", false);
            }
            ((BaseActivityClass) host.this$0).preferenceManager.setKeyValueString("ViewStatus", this.response.getViewStatus());
            ((BaseActivityClass) host.this$0).preferenceManager.setKeyValueString("ActiveStatus", this.response.getActiveStatus());
            ((BaseActivityClass) host.this$0).preferenceManager.setKeyValueString("AdvertisementUrl", this.response.getAdvertisementUrl());
            // The popup needs an active status of "1". A view status of "0" shows it every time.
            // Any other value shows it only while isFirst is false.
            if (!(this.response.getActiveStatus() == null || !this.response.getActiveStatus().equals("1"))) {
                if (this.response.getViewStatus().equals("0")) {
                    ((BaseActivityClass) host.this$0).preferenceManager.setKeyValueBoolean("isFirst", false);
                    new PopUpFragment(this.response.getAdvertisementUrl(), this.response.getFestivalNumber(), this.response.getFestivalUrl(), this.response.getFestivalVideo()).show(host.this$0.getSupportFragmentManager(), "");
                } else if (!((BaseActivityClass) host.this$0).preferenceManager.getKeyValueBoolean("isFirst")) {
                    new PopUpFragment(this.response.getAdvertisementUrl(), this.response.getFestivalNumber(), this.response.getFestivalUrl(), this.response.getFestivalVideo()).show(host.this$0.getSupportFragmentManager(), "");
                }
            }
            if (host.this$0.val) {
                // A count divisible by 3 keeps the default spans. For example, 6 items keep them,
                // 8 items use $23$1 and 7 items use $23$2.
                if (this.response.getAppmenu().size() % 3 != 0) {
                    if (this.response.getAppmenu().size() % 2 == 0) {
                        host.this$0.layoutManager.setSpanSizeLookup(new DashBoardActivity$23$1(host, this.response));
                    } else {
                        Tools.log("@@", "initCodeMenu: 2");
                        host.this$0.layoutManager.setSpanSizeLookup(new DashBoardActivity$23$2(host, this.response));
                    }
                }
                // An existing adapter is refilled. Otherwise one is created and attached to the
                // list.
                if (host.this$0.homeMenuAdapter != null) {
                    Tools.log("data", "json: " + this.response.getAppmenu().size());
                    host.this$0.homeMenuAdapter.upDate(this.response.getAppmenu());
                } else {
                    DashBoardActivity dashBoardActivity = host.this$0;
                    dashBoardActivity.homeMenuAdapter = new HomeMenuAdapter(dashBoardActivity, this.response.getAppmenu());
                    DashBoardActivity activity = host.this$0;
                    activity.recyclerView.setAdapter(activity.homeMenuAdapter);
                }
                // The click listener is set again on every response, including when the adapter is
                // reused.
                host.this$0.homeMenuAdapter.setUpListner(new DashBoardMenuClickListener(host));
                if (!((BaseActivityClass) host.this$0).preferenceManager.getFirstTime()) {
                    host.this$0.setShowCase();
                }
            }
            // Both cache entries are written only on success, so a failed response leaves the
            // earlier cache in place.
            Paper.book().write("menuHome", this.response);
            Paper.book().write("upiList", this.response.getUpiList());
        }
    }
}
