/*
 * Handles the reply to a feed request made from the timeline screen. Any reply or error stops the
 * loading indicator, and a success status reloads the feed through initCode.
 */
package com.velvotro.timeline;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

public class ResponseRefreshSubscriber extends Subscriber<Object> {
    private final TimelineActivity activity;
    private final int pos;

    public ResponseRefreshSubscriber(final TimelineActivity context, final int pos) {
        this.activity = context;
        this.pos = pos;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.tools.stopLoading();
    }

    @Override
    public void onNext(Object o) {
        CommonResponse commonResponce = (CommonResponse) o;
        activity.tools.stopLoading();
        // A non-success status leaves the list unchanged. Because both flags passed to initCode
        // are false, the list scrolls back to the top rather than to pos.
        if (commonResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            activity.initCode(pos, false,false);
        }
    }
}
