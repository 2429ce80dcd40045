/*
 * Handles the result of the cancel-attendance request that MyBookedEventFragment starts from its
 * confirm dialog. It hides the fragment's loading indicator and toasts the server message. On a
 * success status it reloads the booking list through the fragment's initCode.
 */
package com.velvotro.events;

import android.util.Log;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

public class CancelPassesSubscriber extends Subscriber {
    private final MyBookedEventFragment fragment;

    public CancelPassesSubscriber(MyBookedEventFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The loading indicator is stopped on error whether or not the fragment is visible, so the
        // spinner shown when the request started does not stay up. The error is only logged, not
        // shown.
        fragment.tools.stopLoading();
        Log.e("retrofitCall", "onError: " + e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        CommonResponse commonResponce = (CommonResponse) o;
        // All UI work is skipped when the fragment is off screen; in that case the loading
        // indicator is left as it was.
        if (fragment.isVisible()){
            fragment.tools.stopLoading();
            if (commonResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                Tools.toast(fragment.getActivity(), commonResponce.getMessage(), VariableBag.SUCCESS);
                fragment.initCode();
            } else {
                Tools.toast(fragment.getActivity(), commonResponce.getMessage(), VariableBag.ERROR);
            }
        }
    }
}
