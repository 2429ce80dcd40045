package com.velvotro.fragment;

import android.view.View;

import com.velvotro.networkResponce.EmergencyResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

/**
 * The emergency list's subscriber, under the name its split-out handlers use. Results arrive on a new background
 * thread, so every view change is posted through runOnUiThread; the answer goes to EmergencyNumberResponseHandler,
 * which caches it for the next opening and shows it.
 */
public class EmergencyNumberSubscriber extends Subscriber {
    public final EmergencyNumberFragment fragment;

    public EmergencyNumberSubscriber(EmergencyNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The visibility check runs on the background thread before posting. The
        // fragment can still detach before the posted block runs.
        if (fragment.isVisible()) {

            fragment.requireActivity().runOnUiThread(() -> {
                Tools.toast(fragment.getContext(), "" + e.getMessage(), VariableBag.ERROR);
                fragment.progressBar.setVisibility(View.GONE);
                fragment.linLayNoData.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.relativeSearchCart.setVisibility(View.GONE);
            });
        }
    }

    @Override
    public void onNext(Object result) {
        EmergencyResponse emergencyResponse = (EmergencyResponse) result;
        if (fragment.isVisible()) {

            fragment.requireActivity().runOnUiThread(new EmergencyNumberResponseHandler(this, emergencyResponse));
        }
    }
}
