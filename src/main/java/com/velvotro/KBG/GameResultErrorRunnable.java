/*
 * Runs on the UI thread after the results request fails. It logs the error's message, toasts the
 * localised no_internet_connection text, and swaps the progress bar and winners list for the
 * no-data layout.
 */
package com.velvotro.KBG;

import android.util.Log;
import android.view.View;

import com.velvotro.utils.Tools;

public final class GameResultErrorRunnable implements Runnable {
    public final GameResultSubscriber callback;
    public final Throwable throwable;

    public GameResultErrorRunnable(GameResultSubscriber callback, Throwable throwable) {
        this.callback = callback;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        Log.e("retrofitCall", "onError: " + throwable.getMessage());
        // The empty-string prefix makes a null lookup show as the text null.
        Tools.toast(callback.activity, "" + callback.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        callback.activity.progressResultList.setVisibility(View.GONE);
        callback.activity.rvGameResultList.setVisibility(View.GONE);
        callback.activity.linLayNoData.setVisibility(View.VISIBLE);
    }
}
