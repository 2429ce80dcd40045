package com.velvotro.classified.activity;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final /* synthetic */ class _$$Lambda$AddMyClassifiedActivity$5$vwb9s5pk3_GslnPhkt1nhNneyEo implements Runnable {
    public final /* synthetic */ AddMyClassifiedActivity.AddClassifiedSubscriber f$0;

    public /* synthetic */ _$$Lambda$AddMyClassifiedActivity$5$vwb9s5pk3_GslnPhkt1nhNneyEo(AddMyClassifiedActivity.AddClassifiedSubscriber subscriber) {
        this.f$0 = subscriber;
    }

    @Override
    public final void run() {
        AddMyClassifiedActivity.AddClassifiedSubscriber subscriber = this.f$0;
        subscriber.activity.tools.stopLoading();
        // Shows the text stored under the no_internet_connection key after loading stops. The "" +
        // prefix turns a null value into the text "null".
        Tools.toast(subscriber.activity, "" + subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }
}
