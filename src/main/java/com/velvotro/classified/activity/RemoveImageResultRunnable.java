/*
 * Handles the reply to an image-removal request: it carries the response and the image string
 * whose removal was requested, stops loading, and reports the server message.
 */
package com.velvotro.classified.activity;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class RemoveImageResultRunnable implements Runnable {
    public final AddMyClassifiedActivity.RemoveImageSubscriber subscriber;
    public final CommonResponse response;
    public final String image;

    public RemoveImageResultRunnable(AddMyClassifiedActivity.RemoveImageSubscriber subscriber, CommonResponse commonResponse, String image) {
        this.subscriber = subscriber;
        this.response = commonResponse;
        this.image = image;
    }

    @Override
    public final void run() {
        subscriber.activity.tools.stopLoading();
        // The image is dropped from the activity's imagesOLD only when the status equals
        // VariableBag.SUCCESS_CODE. A failed reply leaves imagesOLD unchanged and toasts the
        // message with type 1 instead of 2.
        if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            subscriber.activity.imagesOLD.remove(image);
            Tools.toast(subscriber.activity, response.getMessage(), 2);
            return;
        }
        Tools.toast(subscriber.activity, response.getMessage(), 1);
    }
}
