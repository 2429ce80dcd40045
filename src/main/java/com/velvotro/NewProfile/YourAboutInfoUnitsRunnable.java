package com.velvotro.NewProfile;

import android.os.Build;

import com.velvotro.utils.VariableBag;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reloads the user's units, reading credentials from preferences when run rather than when built.
 */
public final class YourAboutInfoUnitsRunnable implements Runnable {
    public final YourAboutInfoActivity activity;
    public final boolean refresh;

    @Override
    public final void run() {
        activity.tools.showLoading();
        // The request runs on the io scheduler and the result arrives on the main thread, so
        // MyUnitSubscriber can touch views. refresh is passed to it unchanged.
        activity.call.getMyUnits("getMultiUnitsNew", activity.preferenceManager.getKeyValueString("mobile"),
                activity.preferenceManager.getKeyValueString(VariableBag.Country_Code),
                activity.preferenceManager.getRegisteredUserId(), activity.preferenceManager.getKeyValueString("token"),
                activity.preferenceManager.getSocietyId(), "1.0.17", "1.0.17", Build.MODEL, Build.MANUFACTURER,
                activity.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyUnitSubscriber(activity, this.refresh));
    }

    public YourAboutInfoUnitsRunnable(YourAboutInfoActivity owner, boolean refresh) {
        super();
        this.activity = owner;
        this.refresh = refresh;
    }
}
