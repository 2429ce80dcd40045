/*
 * Applies a game list response on the UI thread. The progress bar is hidden either way. A status
 * equal to SUCCESS_CODE, ignoring case, shows the picker with a new adapter over the response's
 * games; any other status shows the no-data layout instead.
 */
package com.velvotro.KBG;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.KBGGameListResponse;
import com.velvotro.utils.VariableBag;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

public final class GameListResponseRunnable implements Runnable {
    public final GameListSubscriber subscriber;
    public final KBGGameListResponse response;

    public GameListResponseRunnable(GameListSubscriber subscriber, KBGGameListResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    @Override
    public final void run() {
        new Gson().toJson(response);
        subscriber.activity.progressGameList.setVisibility(View.GONE);
        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            subscriber.activity.wingPicker.setVisibility(View.VISIBLE);
            subscriber.activity.linLayNoData.setVisibility(View.GONE);
            KBGListNewActivity activity = subscriber.activity;
            // Each response, one per resume of KBGListNewActivity, replaces the adapter, so the
            // picker shows the latest list.
            activity.gameListAdpter = new GameListAdpter(activity, response.getGame());
            subscriber.activity.wingPicker.setSlideOnFling(true);
            KBGListNewActivity pickerActivity = subscriber.activity;
            pickerActivity.wingPicker.setAdapter(pickerActivity.gameListAdpter);
            // Taps on a card go to ScrollToTappedGameListener, which gets the subscriber and
            // through it the activity.
            subscriber.activity.gameListAdpter.setUpInterface(new ScrollToTappedGameListener(subscriber));
            subscriber.activity.wingPicker.setItemTransitionTimeMillis(100);
            // Cards away from the centre scale down to 70 percent of their size.
            subscriber.activity.wingPicker.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.7f).build());
            // The picker starts on the first game, and the play and result buttons act on
            // whichever game is centred.
            subscriber.activity.wingPicker.scrollToPosition(0);
            subscriber.activity.gameListAdpter.notifyDataSetChanged();
            return;
        }
        subscriber.activity.wingPicker.setVisibility(View.GONE);
        subscriber.activity.linLayNoData.setVisibility(View.VISIBLE);
    }
}
