package com.velvotro.classified.activity;

import com.velvotro.networkResponce.ClassiFiedResponse;
import com.velvotro.utils.VariableBag;

public final /* synthetic */ class _$$Lambda$AddMyClassifiedActivity$7$4zvRhE57MnQTb6KWXCUZFbu1n7Q implements Runnable {
    public final /* synthetic */ AddMyClassifiedActivity.CategorySubscriber f$0;
    public final /* synthetic */ ClassiFiedResponse f$1;

    public /* synthetic */ _$$Lambda$AddMyClassifiedActivity$7$4zvRhE57MnQTb6KWXCUZFbu1n7Q(AddMyClassifiedActivity.CategorySubscriber subscriber, ClassiFiedResponse classiFiedResponse) {
        this.f$0 = subscriber;
        this.f$1 = classiFiedResponse;
    }

    @Override
    public final void run() {
        AddMyClassifiedActivity.CategorySubscriber subscriber = this.f$0;
        ClassiFiedResponse response = this.f$1;
        subscriber.activity.tools.stopLoading();
        // categoryData is replaced and the spinner rebuilt only for a success status with a
        // non-null, non-empty list. Otherwise both stay as they were and no message is shown.
        if (response.getStatus().equals(VariableBag.SUCCESS_CODE) && response.getClassifiedCategory() != null && response.getClassifiedCategory().size() > 0) {
            subscriber.activity.categoryData = response.getClassifiedCategory();
            subscriber.activity.initcategoryspinnerData();
        }
    }
}
