/*
 * Receives the result of deleting a single notification and posts it to the UI thread, handing the
 * response and row position to DeleteResultAction or the error to DeleteErrorAction.
 */
package com.velvotro.activity;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

public class DeleteResponseSubscriber extends Subscriber<CommonResponse> {
    public final NotificationItemListener itemListener;
    /**
     * Adapter position of the affected row, fixed at construction and passed on unchanged.
     */
    public final int position;

    public DeleteResponseSubscriber(NotificationItemListener itemListener, int pos) {
        this.itemListener = itemListener;
        this.position = pos;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The activity is reached through the item listener's list subscriber.
        itemListener.responseSubscriber.activity.runOnUiThread(new DeleteErrorAction(this, e));
    }

    @Override
    public void onNext(CommonResponse commonResponce) {
        itemListener.responseSubscriber.activity.runOnUiThread(new DeleteResultAction(this, commonResponce, position));
    }
}
