package com.velvotro.survey;

import android.view.View;

import com.velvotro.networkResponce.SurveyListResponse;
import com.velvotro.utils.Tools;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;

import rx.Subscriber;

/**
 * The survey list's subscriber, under the name its split-out handlers (_$$Lambda$SurveyFragment$3$*) use. Results
 * are delivered on a new background thread, so every view change is posted to the UI thread.
 */
public class SurveyFragment$3 extends Subscriber<SurveyListResponse> {
    public final SurveyFragment this$0;

    public SurveyFragment$3(SurveyFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Results that arrive while the fragment is not visible are dropped. The
        // loading state set in onResume shows again when it returns.
        if (this$0.isVisible()) {
            Objects.requireNonNull(this$0.getActivity()).runOnUiThread(() -> {
                this$0.lin_ps_load.setVisibility(View.GONE);
                this$0.swipeRefreshLayout.setRefreshing(false);
                // SocketTimeoutException is a subclass of IOException, so it must
                // be tested first to get the slow-connection message.
                if (e instanceof SocketTimeoutException)
                    Tools.showToast(this$0.getActivity(),
                            this$0.preferenceManager.getJSONKeyStringObject("check_internet_connection_slow"));
                else if (e instanceof IOException)
                    Tools.showToast(this$0.getActivity(),
                            this$0.preferenceManager.getJSONKeyStringObject("check_internet_connection"));
                else
                    Tools.showToast(this$0.getActivity(),
                            this$0.preferenceManager.getJSONKeyStringObject("exception"));
            });
        }
    }

    @Override
    public void onNext(final SurveyListResponse movieResponse) {
        if (this$0.isVisible()) {
            Objects.requireNonNull(this$0.getActivity()).runOnUiThread(() -> {
                this$0.lin_ps_load.setVisibility(View.GONE);
                this$0.swipeRefreshLayout.setRefreshing(false);
                // When the list is empty, the search bar is hidden and
                // votingAdapter keeps whatever it held before.
                if (movieResponse.getResponse().size() > 0) {
                    this$0.ReVoting.setVisibility(View.VISIBLE);
                    this$0.relativeSearchCart.setVisibility(View.VISIBLE);
                    this$0.linLayNoData.setVisibility(View.GONE);
                    // Each successful load replaces the adapter, so search always
                    // filters the latest list.
                    this$0.votingAdapter = new SurveyAdapterList(this$0.getActivity(), movieResponse.getResponse());
                    this$0.ReVoting.setAdapter(this$0.votingAdapter);
                } else {
                    this$0.ReVoting.setVisibility(View.GONE);
                    this$0.relativeSearchCart.setVisibility(View.GONE);
                    this$0.linLayNoData.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
