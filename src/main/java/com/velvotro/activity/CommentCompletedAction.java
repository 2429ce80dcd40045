/*
 * Runnable that hides the loader on the subscriber's activity and then calls that activity's
 * initCode, so the list is rebuilt from the server.
 */
package com.velvotro.activity;

/**
 * Delete-all done: the list is loaded again.
 */
public final class CommentCompletedAction implements Runnable {
    public final CommentSubscriber subscriber;

    public CommentCompletedAction(CommentSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        subscriber.activity.tools.stopLoading();
        subscriber.activity.initCode();
    }
}
