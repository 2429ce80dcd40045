/*
 * Handles the answer to a group creation call. onNext casts the raw item to CommonResponse and
 * posts SelectMemberFinishResponseRunnable to the UI thread. onError stops the activity's loading
 * indicator and shows a toast there. SelectMemberAddMemberSubscriber reuses this error handling
 * and only swaps the runnable.
 */
package com.velvotro.chat.groupSelector;

import com.velvotro.networkResponce.CommonResponse;

import android.widget.Toast;

import rx.Subscriber;

/**
 * The group creation call's subscriber: the answer is handled on the UI thread by
 * SelectMemberFinishResponseRunnable.
 */
public class SelectMemberCreateGroupSubscriber extends Subscriber {
    public final SelectMemberActivity activity;

    public SelectMemberCreateGroupSubscriber(SelectMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The toast and the loading view must be touched on the UI thread, so the error handling
        // is posted there as well.
        activity.runOnUiThread(() -> {
            activity.tools.stopLoading();
            e.printStackTrace();
            Toast.makeText(activity, "Request failed, please try again", Toast.LENGTH_SHORT).show();
        });

    }

    @Override
    public void onNext(Object commonResponce) {
        // The subscriber is raw, so any item that is not a CommonResponse throws
        // ClassCastException here.
        activity.runOnUiThread(new SelectMemberFinishResponseRunnable(this, (CommonResponse) commonResponce));
    }
}
