package com.velvotro.serviceProvider;

import android.app.Dialog;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

/**
 * success step: shows the server message with toast type 2 and closes the dialog that was passed
 * along with the request
 */
public final class _$$Lambda$ServiceProviderMoreDetailActivity$6$1$wX4d_Ki5saHn5vzv3AiaW2dDnik implements Runnable {
    public final ServiceProviderMoreDetailActivity$6$1 f$0;
    public final CommonResponse f$1;
    public final Dialog f$2;

    public _$$Lambda$ServiceProviderMoreDetailActivity$6$1$wX4d_Ki5saHn5vzv3AiaW2dDnik(ServiceProviderMoreDetailActivity$6$1 subscriber, CommonResponse commonResponse, Dialog dialog) {
        this.f$0 = subscriber;
        this.f$1 = commonResponse;
        this.f$2 = dialog;
    }

    @Override
    public final void run() {
        ServiceProviderMoreDetailActivity$6$1 subscriber = this.f$0;
        CommonResponse commonResponse = this.f$1;
        Dialog dialog = this.f$2;
        Tools.toast(subscriber.this$1.this$0, commonResponse.getMessage(), 2);
        dialog.dismiss();
    }
}
