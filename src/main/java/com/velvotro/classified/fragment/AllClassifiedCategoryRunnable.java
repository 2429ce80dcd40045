/*
 * Stores a classified category response on the subscriber's fragment as classifiedCategory, but
 * only when its status matches SUCCESS_CODE ignoring case. Any other response, including null,
 * leaves the fragment's earlier value unchanged. The subscriber and response are captured at
 * construction and read once when run is called.
 */
package com.velvotro.classified.fragment;

import com.google.gson.Gson;
import com.velvotro.networkResponce.ClassiFiedResponse;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

public final class AllClassifiedCategoryRunnable implements Runnable {
    public final ClassifiedCategorySubscriber subscriber;
    public final ClassiFiedResponse response;

    public AllClassifiedCategoryRunnable(ClassifiedCategorySubscriber subscriber, ClassiFiedResponse classiFiedResponse) {
        this.subscriber = subscriber;
        this.response = classiFiedResponse;
    }

    public final void run() {
        ClassifiedCategorySubscriber subscriber = this.subscriber;
        ClassiFiedResponse classiFiedResponse = this.response;
        // A null subscriber throws NullPointerException here, before the status is checked.
        Objects.requireNonNull(subscriber);
        new Gson().toJson(classiFiedResponse);
        if (classiFiedResponse != null && classiFiedResponse.getStatus() != null && classiFiedResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            subscriber.fragment.classifiedCategory = classiFiedResponse;
        }
    }
}
