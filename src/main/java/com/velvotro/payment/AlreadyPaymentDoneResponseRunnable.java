/*
 * Applies a proof-upload server response to the activity held by the subscriber. A response that
 * the shared helper accepts as status "200" clears the pending file, toasts the server message and
 * finishes the activity. Any other response shows a dialog that cannot be cancelled, with the
 * server message, whose confirm and cancel buttons only dismiss it. That leaves the activity and
 * its chosen file in place.
 */
package com.velvotro.payment;

import androidx.appcompat.app.AppCompatDialog;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.Tools;

public final class AlreadyPaymentDoneResponseRunnable implements Runnable {

    private final ProofUploadSubscriber subscriber;

    private final CommonResponse commonResponse;

    AlreadyPaymentDoneResponseRunnable(final ProofUploadSubscriber subscriber, final CommonResponse commonResponse) {

        this.subscriber = subscriber;
        this.commonResponse = commonResponse;
    }

    public final void run() {

        com.google.gson.Gson gson = new com.google.gson.Gson();
        String jsonObject = gson.toJson(commonResponse);

        if (GeneratedOutlineSupport.stopLoadingAndStatusIs(subscriber.activity.tools, commonResponse, "200")) {
            // Clearing fileStr before finishing drops the activity's reference to the file that
            // was just uploaded.
            subscriber.activity.fileStr = null;
            Tools.toast(subscriber.activity, commonResponse.getMessage(), 2);
            subscriber.activity.finish();
        } else {
            FincasysDialog fincasysDialog = new FincasysDialog(subscriber.activity, FincasysDialog.PROGRESS_TYPE);
            fincasysDialog.setTitleText(commonResponse.getMessage());
            fincasysDialog.setConfirmText(subscriber.activity.preferenceManager.getJSONKeyStringObject("ok"));
            fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);

            fincasysDialog.setCancelable(false);
            fincasysDialog.setConfirmClickListener(AppCompatDialog::dismiss);
            fincasysDialog.show();
        }
    }

}
