package com.velvotro.classified.activity;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final /* synthetic */ class _$$Lambda$AddMyClassifiedActivity$13$NsrpGLmibj8gyHXLcI2GZruFeEQ implements Runnable {
    public final /* synthetic */ AddMyClassifiedActivity.RemoveImageSubscriber f$0;
    public final /* synthetic */ CommonResponse f$1;
    public final /* synthetic */ String f$2;

    public /* synthetic */ _$$Lambda$AddMyClassifiedActivity$13$NsrpGLmibj8gyHXLcI2GZruFeEQ(AddMyClassifiedActivity.RemoveImageSubscriber subscriber, CommonResponse commonResponse, String str) {
        this.f$0 = subscriber;
        this.f$1 = commonResponse;
        this.f$2 = str;
    }

    @Override
    public final void run() {
        AddMyClassifiedActivity.RemoveImageSubscriber subscriber = this.f$0;
        CommonResponse response = this.f$1;
        String image = this.f$2;
        // Loading is stopped before the status check, so the indicator clears whether the removal
        // succeeded or failed.
        subscriber.activity.tools.stopLoading();
        if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            // Only a success status drops the image from imagesOLD. On failure the list keeps it,
            // and the message shows with type 1.
            subscriber.activity.imagesOLD.remove(image);
            Tools.toast(subscriber.activity, response.getMessage(), 2);
            return;
        }
        Tools.toast(subscriber.activity, response.getMessage(), 1);
    }
}
