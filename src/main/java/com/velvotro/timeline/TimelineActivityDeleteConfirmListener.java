/*
 * On confirm, shows loading and sends deleteFeed for feedId on an IO thread, using the society,
 * user, unit, name, block-unit and language values from preferences. A ResponseRefreshSubscriber
 * gets the reply on the main thread with the post's position.
 */
package com.velvotro.timeline;

import com.velvotro.utils.FincasysDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class TimelineActivityDeleteConfirmListener implements FincasysDialog.FincasysDialogListener {
    public final TimelineActivity activity;
    public final String feedId;
    public final int position;

    public TimelineActivityDeleteConfirmListener(TimelineActivity activity, String feedId, int position) {
        this.activity = activity;
        this.feedId = feedId;
        this.position = position;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        TimelineActivity timelineActivity = this.activity;
        timelineActivity.tools.showLoading();
        timelineActivity.getCallSociety().deleteFeed("deleteFeed", this.feedId, timelineActivity.preferenceManager.getSocietyId(), timelineActivity.preferenceManager.getRegisteredUserId(), timelineActivity.preferenceManager.getUnitId(), timelineActivity.preferenceManager.getUserName(), timelineActivity.preferenceManager.getBlockUnitName(), timelineActivity.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseRefreshSubscriber(timelineActivity, this.position));
        // The confirmation dialog closes right after subscribing, while the request is still
        // running.
        fincasysDialog.dismiss();
    }
}
