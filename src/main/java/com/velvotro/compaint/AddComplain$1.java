package com.velvotro.compaint;

import com.velvotro.networkResponce.ComplainResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

/**
 * The add-complaint request's subscriber, under the name its split-out handlers (AddComplainNoInternetRunnable,
 * AddComplainResultRunnable) use.
 */
public class AddComplain$1 extends Subscriber {
    public final AddComplain this$0;

    public AddComplain$1(AddComplain this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        this$0.runOnUiThread(() -> {
            this$0.tools.hideLoading();
            Tools.toast(this$0, e.getMessage() != null ? e.getMessage() : "Complaint not submitted", VariableBag.ERROR);
        });
    }

    @Override
    public void onNext(final Object o) {
        final ComplainResponse complainResponse = (ComplainResponse) o;
        this$0.runOnUiThread(() -> {
            this$0.tools.hideLoading();
            // Status is compared with "True", ignoring case. The screen closes on success
            // and on failure alike.
            if (complainResponse.getStatus().equalsIgnoreCase("True")) {
                Tools.toast(this$0, complainResponse.getMsg(), VariableBag.SUCCESS);
                this$0.finish();
            } else {
                Tools.toast(this$0, complainResponse.getMsg(), VariableBag.ERROR);
                this$0.finish();
            }
            // cancelAll also removes any other notification this app has posted.
            this$0.mNotifyManager.cancelAll();
        });
    }
}
