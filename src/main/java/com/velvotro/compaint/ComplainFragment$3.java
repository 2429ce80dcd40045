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
public final class ComplainFragment$3 extends Subscriber<ComplainResponse> {
    public final ComplainFragment this$0;
    private final RestCall call;

    public ComplainFragment$3(ComplainFragment fragment, RestCall call) {
        this$0 = fragment;
        this.call = call;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (this$0.isVisible()) {
            this$0.complainFragLin_ps_load.setVisibility(View.GONE);
            this$0.complainFragRe_Complains.setVisibility(View.GONE);
            this$0.complainFragLinLayNoData.setVisibility(View.VISIBLE);
            Tools.toast(this$0.getActivity(), this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        }
    }

    @Override
    public void onNext(ComplainResponse complainResponse) {
        if (this$0.isVisible()) {
            new ComplainFragmentLoadResultRunnable(this, complainResponse, call).run();
        }
    }
}
