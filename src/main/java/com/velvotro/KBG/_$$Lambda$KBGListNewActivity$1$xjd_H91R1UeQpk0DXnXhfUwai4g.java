package com.velvotro.KBG;

import com.google.gson.Gson;
import com.velvotro.networkResponce.KBGGameListResponse;
import com.velvotro.utils.VariableBag;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

/**
 * Applies a game list response on the UI. Progress is hidden either way. Any status other than
 * SUCCESS_CODE, compared ignoring case, shows the no-data layout instead of the picker.
 */
public final class _$$Lambda$KBGListNewActivity$1$xjd_H91R1UeQpk0DXnXhfUwai4g implements Runnable {
    public final KBGListNewActivity$1 f$0;
    public final KBGGameListResponse f$1;

    public _$$Lambda$KBGListNewActivity$1$xjd_H91R1UeQpk0DXnXhfUwai4g(KBGListNewActivity$1 subscriber, KBGGameListResponse response) {
        this.f$0 = subscriber;
        this.f$1 = response;
    }

    @Override
    public final void run() {
        KBGListNewActivity$1 subscriber = this.f$0;
        KBGGameListResponse response = this.f$1;
        new Gson().toJson(response);
        subscriber.this$0.progressGameList.setVisibility(8);
        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            subscriber.this$0.wingPicker.setVisibility(0);
            subscriber.this$0.linLayNoData.setVisibility(8);
            KBGListNewActivity activity = subscriber.this$0;
            // A new adapter is built for every response, and the picker is pointed at it before
            // its click hook is set.
            activity.gameListAdpter = new GameListAdpter(activity, response.getGame());
            subscriber.this$0.wingPicker.setSlideOnFling(true);
            KBGListNewActivity pickerActivity = subscriber.this$0;
            pickerActivity.wingPicker.setAdapter(pickerActivity.gameListAdpter);
            subscriber.this$0.gameListAdpter.setUpInterface(new _$$Lambda$KBGListNewActivity$1$ypRDCMiEbRQHKlt9Qy3V9K_bb74(subscriber));
            subscriber.this$0.wingPicker.setItemTransitionTimeMillis(100);
            subscriber.this$0.wingPicker.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.7f).build());
            // Every time a list loads, the picker starts on the first game.
            subscriber.this$0.wingPicker.scrollToPosition(0);
            subscriber.this$0.gameListAdpter.notifyDataSetChanged();
            return;
        }
        subscriber.this$0.wingPicker.setVisibility(8);
        subscriber.this$0.linLayNoData.setVisibility(0);
    }
}
