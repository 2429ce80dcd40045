/*
 * Handles a failed call-back request for the selected providers: it ends both loading indicators
 * and toasts the exception's message.
 */
package com.velvotro.serviceProvider;

import android.view.View;
import android.widget.Toast;

public final class SelectedCallBackErrorRunnable implements Runnable {
    public final SelectedCallBackSubscriber subscriber;
    public final Throwable throwable;

    public SelectedCallBackErrorRunnable(SelectedCallBackSubscriber subscriber, Throwable throwable) {
        this.subscriber = subscriber;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        subscriber.activity.tools.stopLoading();
        subscriber.activity.psBar.setVisibility(View.GONE);
        // A null message shows as "null" because of the string concatenation.
        Toast.makeText(subscriber.activity, "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
