package com.velvotro.classified.activity;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final /* synthetic */ class _$$Lambda$AddMyClassifiedActivity$6$BRro_BmUmWOaVEcjkZm08mPHfp8 implements Runnable {
    public final /* synthetic */ AddMyClassifiedActivity.UpdateClassifiedSubscriber f$0;

    public /* synthetic */ _$$Lambda$AddMyClassifiedActivity$6$BRro_BmUmWOaVEcjkZm08mPHfp8(AddMyClassifiedActivity.UpdateClassifiedSubscriber subscriber) {
        this.f$0 = subscriber;
    }

    @Override
    public final void run() {
        AddMyClassifiedActivity.UpdateClassifiedSubscriber subscriber = this.f$0;
        subscriber.activity.tools.stopLoading();
        // Shows the text stored under the no_internet_connection key once loading stops. The "" +
        // prefix turns a null value into the literal text "null".
        Tools.toast(subscriber.activity, "" + subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }
}
