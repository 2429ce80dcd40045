package com.velvotro.compaint;

import android.content.Intent;
import android.view.View;

import com.velvotro.R;
import com.velvotro.networkResponce.ComplainResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

/**
 * The edit request's subscriber, under the name its split-out handlers (EditComplain*Runnable) use. Results arrive
 * on a new thread, so each callback posts its UI work to the main thread.
 */
public class EditComplainActivity$2 extends Subscriber<ComplainResponse> {
    public final EditComplainActivity this$0;

    public EditComplainActivity$2(EditComplainActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                this$0.ps_bar.setVisibility(View.GONE);
                this$0.relativelayourBtn.setVisibility(View.VISIBLE);
                this$0.linaddComplain.setVisibility(View.VISIBLE);
                this$0.scroll.setVisibility(View.VISIBLE);
                this$0.main_ps.setVisibility(View.GONE);
                Tools.CSToast(this$0, this$0.getString(R.string.error_was_occurred_please_try_again), VariableBag.ERROR);
                this$0.runOnUiThread(() -> {
                    this$0.mBuilder.setAutoCancel(true);
                    this$0.mNotifyManager.cancel(this$0.id);
                });

            }
        });

    }

    @Override
    public void onNext(final ComplainResponse serviceRateResponses) {
        this$0.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On success the notification is cancelled and the activity
                // finishes. A result with the first returned complaint under
                // "data" is set only when the response lists one.
                if (serviceRateResponses.getSuccess() == 1) {
                    this$0.runOnUiThread(() -> {
                        this$0.mBuilder.setAutoCancel(true);
                        this$0.mNotifyManager.cancel(this$0.id);
                    });
                    Tools.CSToast(this$0, this$0.preferenceManager.getJSONKeyStringObject("complaint_send_successfully"), VariableBag.SUCCESS);
                    this$0.et_reply_msg.setText("");

                    if (serviceRateResponses.getComplainList() != null && serviceRateResponses.getComplainList().size() > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("data", serviceRateResponses.getComplainList().get(0));
                        this$0.setResult(1, intent);
                    }
                    this$0.finish();
                } else {
                    this$0.ps_bar.setVisibility(View.GONE);
                    this$0.relativelayourBtn.setVisibility(View.VISIBLE);
                    this$0.linaddComplain.setVisibility(View.VISIBLE);
                    this$0.scroll.setVisibility(View.VISIBLE);
                    this$0.main_ps.setVisibility(View.GONE);
                    Tools.CSToast(this$0, serviceRateResponses.getMessage(), VariableBag.WARNING);
                }
            }

        });
    }
}
