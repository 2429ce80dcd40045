/*
 * Receives the survey list for SurveyFragment and updates the fragment's views. Both callbacks do
 * nothing while the fragment isn't visible; otherwise they first stop the two loading indicators.
 * onError picks a localized toast by exception type. onNext shows the list with a new adapter, or
 * the no-data panel when the list is empty.
 */
package com.velvotro.survey;

import android.view.View;

import com.velvotro.networkResponce.SurveyListResponse;
import com.velvotro.utils.Tools;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;

import rx.Subscriber;

/**
 * The survey list's subscriber, under the name its split-out handlers (SurveyListErrorRunnable,
 * SurveyListResponseRunnable) use. Results are delivered on a new background thread, so every view change is posted to
 * the UI thread.
 */
public class SurveyListSubscriber extends Subscriber<SurveyListResponse> {
    public final SurveyFragment fragment;

    public SurveyListSubscriber(SurveyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // requireNonNull turns a null activity into an immediate NullPointerException on the
        // calling thread, before any runnable is posted.
        if (fragment.isVisible()) {
            Objects.requireNonNull(fragment.getActivity()).runOnUiThread(() -> {
                fragment.lin_ps_load.setVisibility(View.GONE);
                fragment.swipeRefreshLayout.setRefreshing(false);
                // SocketTimeoutException is a subclass of IOException, so it must be tested first
                // to get the slow-connection text; any other IOException gets
                // check_internet_connection, and everything else gets exception.
                if (e instanceof SocketTimeoutException)
                    Tools.showToast(fragment.getActivity(),
                            fragment.preferenceManager.getJSONKeyStringObject("check_internet_connection_slow"));
                else if (e instanceof IOException)
                    Tools.showToast(fragment.getActivity(),
                            fragment.preferenceManager.getJSONKeyStringObject("check_internet_connection"));
                else
                    Tools.showToast(fragment.getActivity(),
                            fragment.preferenceManager.getJSONKeyStringObject("exception"));
            });
        }
    }

    @Override
    public void onNext(final SurveyListResponse movieResponse) {
        if (fragment.isVisible()) {
            Objects.requireNonNull(fragment.getActivity()).runOnUiThread(() -> {
                fragment.lin_ps_load.setVisibility(View.GONE);
                fragment.swipeRefreshLayout.setRefreshing(false);
                // No status is checked here; emptiness alone decides, and each non-empty result
                // replaces the previous adapter with a new one.
                if (movieResponse.getResponse().size() > 0) {
                    fragment.ReVoting.setVisibility(View.VISIBLE);
                    fragment.relativeSearchCart.setVisibility(View.VISIBLE);
                    fragment.linLayNoData.setVisibility(View.GONE);
                    fragment.votingAdapter = new SurveyAdapterList(fragment.getActivity(), movieResponse.getResponse());
                    fragment.ReVoting.setAdapter(fragment.votingAdapter);
                } else {
                    fragment.ReVoting.setVisibility(View.GONE);
                    fragment.relativeSearchCart.setVisibility(View.GONE);
                    fragment.linLayNoData.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
