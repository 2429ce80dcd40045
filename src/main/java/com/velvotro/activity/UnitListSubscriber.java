package com.velvotro.activity;

import com.velvotro.networkResponce.MyUnitResponse;

import rx.Subscriber;

/**
 * getMyUnits' network answer (the dashboard's unit-list subscriber, which UnitListRunnable and
 * LogoutClickListener take), applied on the UI thread.
 */
public final class UnitListSubscriber extends Subscriber<MyUnitResponse> {
    public final DashBoardActivity activity;

    public UnitListSubscriber(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(MyUnitResponse body) {
        activity.runOnUiThread(new UnitListRunnable(this, body));
    }
}
