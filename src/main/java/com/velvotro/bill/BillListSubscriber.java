package com.velvotro.bill;

import com.velvotro.networkResponce.BillResponse;

import rx.Subscriber;

/**
 * The bill list's subscriber, under the name its split-out handlers use: BillDetailFragmentLoadSuccess fills the
 * list, BillDetailFragmentLoadError shows the no-data panel. Both arrive on the main thread.
 */
public class BillListSubscriber extends Subscriber<BillResponse> {
    public final BillDetailFragment fragment;

    public BillListSubscriber(BillDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        new BillDetailFragmentLoadError(this, e).run();
    }

    @Override
    public void onNext(BillResponse response) {
        new BillDetailFragmentLoadSuccess(this, response).run();
    }
}
