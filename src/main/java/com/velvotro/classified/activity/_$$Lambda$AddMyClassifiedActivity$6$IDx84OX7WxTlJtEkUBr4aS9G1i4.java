package com.velvotro.classified.activity;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final /* synthetic */ class _$$Lambda$AddMyClassifiedActivity$6$IDx84OX7WxTlJtEkUBr4aS9G1i4 implements Runnable {
    public final /* synthetic */ AddMyClassifiedActivity.UpdateClassifiedSubscriber f$0;
    public final /* synthetic */ CommonResponse f$1;

    public /* synthetic */ _$$Lambda$AddMyClassifiedActivity$6$IDx84OX7WxTlJtEkUBr4aS9G1i4(AddMyClassifiedActivity.UpdateClassifiedSubscriber subscriber, CommonResponse commonResponse) {
        this.f$0 = subscriber;
        this.f$1 = commonResponse;
    }

    @Override
    public final void run() {
        AddMyClassifiedActivity.UpdateClassifiedSubscriber subscriber = this.f$0;
        CommonResponse response = this.f$1;
        // The serialized result is not used.
        new Gson().toJson(response);
        subscriber.activity.tools.stopLoading();
        // Success here is the literal "200", compared ignoring case, not VariableBag.SUCCESS_CODE.
        // getStatus() must not return null here.
        if (response.getStatus().equalsIgnoreCase("200")) {
            Tools.toast(subscriber.activity, response.getMessage(), 2);
            // The activity closes only after a successful update. Any other status leaves it open
            // and shows the message as type 1.
            subscriber.activity.finish();
            return;
        }
        Tools.toast(subscriber.activity, response.getMessage(), 1);
    }
}
