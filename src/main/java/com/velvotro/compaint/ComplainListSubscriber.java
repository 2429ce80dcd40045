/*
 * Receives the complaint list answer for ComplainFragment and does nothing unless the fragment is
 * still visible. On error it hides the loader and the list, shows the no-data view and toasts a
 * connection message. On success it runs ComplainFragmentLoadResultRunnable with the response and
 * the RestCall.
 */
package com.velvotro.compaint;

import android.view.View;

import com.velvotro.network.RestCall;
import com.velvotro.networkResponce.ComplainResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

/**
 * The complaint list request of ComplainFragment.
 */
public final class ComplainListSubscriber extends Subscriber<ComplainResponse> {
    public final ComplainFragment fragment;
    private final RestCall call;

    public ComplainListSubscriber(ComplainFragment fragment, RestCall call) {
        this.fragment = fragment;
        this.call = call;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Skips all view work once the fragment is hidden or gone.
        if (fragment.isVisible()) {
            fragment.complainFragLin_ps_load.setVisibility(View.GONE);
            fragment.complainFragRe_Complains.setVisibility(View.GONE);
            fragment.complainFragLinLayNoData.setVisibility(View.VISIBLE);
            Tools.toast(fragment.getActivity(), fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        }
    }

    @Override
    public void onNext(ComplainResponse complainResponse) {
        if (fragment.isVisible()) {
            // The runnable is run inline on whichever thread delivers onNext, not posted.
            new ComplainFragmentLoadResultRunnable(this, complainResponse, call).run();
        }
    }
}
