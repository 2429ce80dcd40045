/*
 * Handles the reply to a feed update request made from SavedFeedActivity. Both a reply and an
 * error stop the loading indicator. The saved feed is reloaded through initCode only when the
 * status matches the success code. The news feed fragment registered in Delegate, if there is one,
 * is reloaded from offset 0 on every reply, whatever its status.
 */
package com.velvotro.timeline;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

class FeedUpdateSubscriber extends Subscriber {

    private final SavedFeedActivity activity;
    private final int pos;

    public FeedUpdateSubscriber(final SavedFeedActivity activity, final int pos) {
        this.activity = activity;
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
    public void onNext(Object commonResponce) {
        CommonResponse response = (CommonResponse) commonResponce;
        activity.tools.stopLoading();
        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            activity.initCode(pos, false);
        }
        NewsFeedFragment newsFeedFragment;
        if (Delegate.newsFeedFragment != null) {
            newsFeedFragment = Delegate.newsFeedFragment;
            newsFeedFragment.initCode(0,false,false);
        }
    }
}
