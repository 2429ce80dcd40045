package com.velvotro.activity;

import com.velvotro.networkResponce.MyUnitResponse;

import rx.Subscriber;

/**
 * getMyUnits' network answer (javac's name for the dashboard's unit-list subscriber, which UnitListRunnable and
 * LogoutClickListener take), applied on the UI thread.
 */
public final class DashBoardActivity$26 extends Subscriber<MyUnitResponse> {
    public final DashBoardActivity this$0;

    public DashBoardActivity$26(DashBoardActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(MyUnitResponse body) {
        this$0.runOnUiThread(new UnitListRunnable(this, body));
    }
}
