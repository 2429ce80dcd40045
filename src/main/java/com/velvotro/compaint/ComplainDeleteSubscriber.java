/*
 * Handles the answer to a complaint delete request for ComplainFragment, reached through the
 * listener's subscriber field. A response shows a success or error toast chosen by its status,
 * then requests the list again through initCode. Any error shows the no-connection text instead.
 */
package com.velvotro.compaint;

import com.velvotro.networkResponce.ComplainResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import android.app.Activity;

import rx.Subscriber;

/**
 * Deleting a complaint: the answer is told and the list read again.
 */
public final class ComplainDeleteSubscriber extends Subscriber<ComplainResponse> {
    public final ComplainRowClickListener listener;

    public ComplainDeleteSubscriber(ComplainRowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The fragment is looked up when the answer arrives, not stored in this subscriber.
        ComplainFragment fragment = listener.subscriber.fragment;
        whileAdded(fragment, () -> {
            fragment.tools.stopLoading();
            Tools.toast(fragment.getActivity(), fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        });
    }

    @Override
    public void onNext(ComplainResponse response) {
        ComplainFragment fragment = listener.subscriber.fragment;
        whileAdded(fragment, () -> {
            fragment.tools.stopLoading();
            Tools.toast(fragment.getActivity(), response.getMessage(),
                    response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) ? VariableBag.SUCCESS : VariableBag.ERROR);
            fragment.initCode();
        });
    }

    /** Runs work on the UI thread, unless the fragment has left its activity by then. */
    private static void whileAdded(ComplainFragment fragment, Runnable work) {
        Activity activity = fragment.getActivity();
        // No activity means the fragment is detached. The result is then dropped, and the loading
        // indicator is not stopped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Checked again on the UI thread, since the fragment can leave between posting and
            // running.
            if (fragment.isAdded()) {
                work.run();
            }
        });
    }
}
