package com.velvotro.activity;

import com.velvotro.networkResponce.CommonResponse;

/**
 * DeleteUserNotificationAll's answer (the delete-all subscriber, which
 * DeleteAll{Reload,Error}Runnable take): the list is loaded again.
 */
public final class DeleteAllSubscriber extends CommentSubscriber {
    public DeleteAllSubscriber(NotificationActivity activity) {
        super(activity);
    }

    @Override
    public void onError(Throwable throwable) {
        activity.runOnUiThread(new DeleteAllErrorRunnable(this, throwable));
    }

    @Override
    public void onNext(CommonResponse commentResponce) {
        activity.runOnUiThread(new DeleteAllReloadRunnable(this));
    }
}
