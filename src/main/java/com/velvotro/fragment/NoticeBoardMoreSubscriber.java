/*
 * Receives the answer for a further notice page and, only while its fragment is visible, hands it
 * to NoticeBoardMoreResponseHandler on the UI thread, or shows the loading-error message when the
 * request fails; onCompleted does nothing.
 */
package com.velvotro.fragment;

import com.velvotro.networkResponce.NoticeBoardResponse;
import com.velvotro.utils.Tools;

import rx.Subscriber;

/**
 * A further notice page's answer, handed to the UI thread while the fragment shows.
 */
public final class NoticeBoardMoreSubscriber extends Subscriber<NoticeBoardResponse> {
    public final NoticeBoardFragment fragment;

    public NoticeBoardMoreSubscriber(NoticeBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A fragment that is hidden or not attached drops the result, so requireActivity is only
        // reached while the fragment is shown.
        if (fragment.isVisible()) {
            fragment.requireActivity().runOnUiThread(() -> Tools.showErrorLoadingMessage(fragment.getActivity()));
        }
    }

    @Override
    public void onNext(NoticeBoardResponse response) {
        if (fragment.isVisible()) {
            fragment.requireActivity().runOnUiThread(new NoticeBoardMoreResponseHandler(this, response));
        }
    }
}
