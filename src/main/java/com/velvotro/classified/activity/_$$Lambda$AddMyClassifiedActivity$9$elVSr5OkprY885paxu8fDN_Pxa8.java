package com.velvotro.classified.activity;

import com.velvotro.networkResponce.ClassiFiedSubcategoryResponse;
import com.velvotro.utils.VariableBag;

public final /* synthetic */ class _$$Lambda$AddMyClassifiedActivity$9$elVSr5OkprY885paxu8fDN_Pxa8 implements Runnable {
    public final /* synthetic */ AddMyClassifiedActivity.SubcategorySubscriber f$0;
    public final /* synthetic */ ClassiFiedSubcategoryResponse f$1;

    public /* synthetic */ _$$Lambda$AddMyClassifiedActivity$9$elVSr5OkprY885paxu8fDN_Pxa8(AddMyClassifiedActivity.SubcategorySubscriber subscriber, ClassiFiedSubcategoryResponse classiFiedSubcategoryResponse) {
        this.f$0 = subscriber;
        this.f$1 = classiFiedSubcategoryResponse;
    }

    @Override
    public final void run() {
        AddMyClassifiedActivity.SubcategorySubscriber subscriber = this.f$0;
        ClassiFiedSubcategoryResponse response = this.f$1;
        subscriber.activity.tools.stopLoading();
        // subCategoryData is replaced only for a success status with a non-null, non-empty list.
        // The checks short-circuit, so size() never runs on null. Otherwise the old data stays and
        // no message is shown.
        if (response.getStatus().equals(VariableBag.SUCCESS_CODE) && response.getClassifiedSubCategory() != null && response.getClassifiedSubCategory().size() > 0) {
            subscriber.activity.subCategoryData = response.getClassifiedSubCategory();
            subscriber.activity.setSubcategoryData();
        }
    }
}
