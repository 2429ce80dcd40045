/*
 * Runs on the UI thread after the game list request fails. It logs the error's message, toasts the
 * localised no_internet_connection text, and swaps the progress bar and picker for the no-data
 * layout.
 */
package com.velvotro.KBG;

import android.util.Log;
import android.view.View;

import com.velvotro.utils.Tools;

public final class GameListErrorRunnable implements Runnable {
    public final GameListSubscriber subscriber;
    public final Throwable throwable;

    public GameListErrorRunnable(GameListSubscriber subscriber, Throwable throwable) {
        this.subscriber = subscriber;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        Log.e("retrofitCall", "onError: " + throwable.getMessage());
        // The empty-string prefix turns a null lookup into the text null rather than passing null
        // on.
        Tools.toast(subscriber.activity, "" + subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        subscriber.activity.progressGameList.setVisibility(View.GONE);
        subscriber.activity.wingPicker.setVisibility(View.GONE);
        subscriber.activity.linLayNoData.setVisibility(View.VISIBLE);
    }
}
