/*
 * On confirm, shows the activity's loading indicator and sends deleteFeed for feedId on an IO
 * thread. The request carries the society, user, unit, user name, block-unit and language values
 * from preferences. A FeedUpdateSubscriber gets the reply on the main thread, together with the
 * post's position.
 */
package com.velvotro.timeline;

import com.velvotro.utils.FincasysDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class SavedFeedActivityDeleteConfirmListener implements FincasysDialog.FincasysDialogListener {
    public final SavedFeedActivity activity;
    public final String feedId;
    public final int position;

    public SavedFeedActivityDeleteConfirmListener(SavedFeedActivity activity, String feedId, int position) {
        this.activity = activity;
        this.feedId = feedId;
        this.position = position;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        SavedFeedActivity savedFeedActivity = this.activity;
        savedFeedActivity.tools.showLoading();
        savedFeedActivity.getCallSociety().deleteFeed("deleteFeed", this.feedId, savedFeedActivity.preferenceManager.getSocietyId(), savedFeedActivity.preferenceManager.getRegisteredUserId(), savedFeedActivity.preferenceManager.getUnitId(), savedFeedActivity.preferenceManager.getUserName(), savedFeedActivity.preferenceManager.getBlockUnitName(), savedFeedActivity.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeedUpdateSubscriber(savedFeedActivity, this.position));
        // The dialog closes right after the request is subscribed and does not wait for the reply.
        fincasysDialog.dismiss();
    }
}
