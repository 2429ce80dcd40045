package com.velvotro.serviceProvider;

import com.velvotro.networkResponce.CommonResponse;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

/**
 * The call-back request (requestCall), under the name its split-out handlers use.
 */
public final class ServiceProviderDetailActivity$9 extends Subscriber<Object> {
    public final ServiceProviderDetailActivity this$0;

    public ServiceProviderDetailActivity$9(ServiceProviderDetailActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onCompleted() {
        this$0.tools.stopLoading();
    }

    @Override
    public void onError(final Throwable e) {
        this$0.runOnUiThread(new _$$Lambda$ServiceProviderDetailActivity$9$oassTt1_zz1GC8l2thbZjt5ixPA(this, e));
    }

    @Override
    public void onNext(final Object commonResponce) {
        CommonResponse response = (CommonResponse) commonResponce;
        this$0.runOnUiThread(() -> {
            if (response.getStatus().equalsIgnoreCase("200")) {
                // After a successful request, the selection is reset everywhere.
                // The id map, the search text, the position list and the adapter's
                // selection state are cleared, and the list is redrawn.
                this$0.selectedIds = new HashMap<>();
                if (!this$0.etSearch.getText().toString().isEmpty()) {
                    this$0.etSearch.setText("");
                }
                this$0.selectedPosition = new ArrayList<>();
                this$0.serviceProviderDetailAdapter.clearSelections();
                this$0.serviceProviderDetailAdapter.notifyDataSetChanged();
            }
        });
        this$0.runOnUiThread(new _$$Lambda$ServiceProviderDetailActivity$9$kBqKIIvGfROsGcOMES2wuquXZmI(this, response));
    }
}
