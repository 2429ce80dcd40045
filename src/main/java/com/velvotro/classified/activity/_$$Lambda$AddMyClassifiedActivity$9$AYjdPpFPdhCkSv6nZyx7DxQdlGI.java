package com.velvotro.classified.activity;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final /* synthetic */ class _$$Lambda$AddMyClassifiedActivity$9$AYjdPpFPdhCkSv6nZyx7DxQdlGI implements Runnable {
    public final /* synthetic */ AddMyClassifiedActivity.SubcategorySubscriber f$0;

    public /* synthetic */ _$$Lambda$AddMyClassifiedActivity$9$AYjdPpFPdhCkSv6nZyx7DxQdlGI(AddMyClassifiedActivity.SubcategorySubscriber subscriber) {
        this.f$0 = subscriber;
    }

    @Override
    public final void run() {
        AddMyClassifiedActivity.SubcategorySubscriber subscriber = this.f$0;
        subscriber.activity.tools.stopLoading();
        // Shows the text stored under the no_internet_connection key after loading stops. The "" +
        // prefix turns a null value into the text "null".
        Tools.toast(subscriber.activity, "" + subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }
}
