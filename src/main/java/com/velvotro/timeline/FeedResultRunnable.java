/*
 * Applies the outcome of a feed upload or edit to SingleFeedActivity. The activity, a success flag
 * and a message are captured when the object is built and used only when run is called.
 */
package com.velvotro.timeline;

import android.app.Activity;
import android.content.Intent;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.io.File;

class FeedResultRunnable implements Runnable {
    private final SingleFeedActivity activity;
    private final String message;
    private final boolean success;

    FeedResultRunnable(SingleFeedActivity singleFeedActivity, boolean success, String message) {
        this.activity = singleFeedActivity;
        this.success = success;
        this.message = message;
    }

    /**
     * The activity result is set to RESULT_OK before the flag is checked, so the caller gets OK
     * even when the operation failed.
     */
    public void run() {
        Intent i = new Intent();
        this.activity.setResult(Activity.RESULT_OK, i);

        // On success, the local images directory is removed with everything in it. The feed is
        // then fetched again so the changed post shows, and the server's message is toasted.
        if (this.success) {
            File f = new File("/storage/emulated/0/ExampleApp/.Images/");
            activity.deleteRecursive(f);
            activity.getFeed();
            Tools.toast(this.activity, this.message, VariableBag.SUCCESS);
            return;
        }
        // Every failure shows the localized no-internet text whatever the real cause; the message
        // given to the constructor is ignored here.
        Tools.toast(this.activity, "" + this.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }
}
