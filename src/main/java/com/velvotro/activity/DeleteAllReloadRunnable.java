/*
 * Runnable posted by DeleteAllSubscriber.onNext that hides the activity's loader and then calls
 * initCode to load the notification list again.
 */
package com.velvotro.activity;

public final class DeleteAllReloadRunnable implements Runnable {
    public final DeleteAllSubscriber observer;

    public DeleteAllReloadRunnable(DeleteAllSubscriber observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        observer.activity.tools.stopLoading();
        observer.activity.initCode();
    }
}
