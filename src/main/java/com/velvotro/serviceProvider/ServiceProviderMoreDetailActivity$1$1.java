package com.velvotro.serviceProvider;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

/**
 * The rating dialog's stars (their word) and submit button.
 */
public final class ServiceProviderMoreDetailActivity$1$1 {
    public final ServiceProviderMoreDetailActivity$1 this$1;

    public ServiceProviderMoreDetailActivity$1$1(ServiceProviderMoreDetailActivity$1 listener) {
        this$1 = listener;
    }

    void bind(RatingBar ratingBar, EditText etReview, View btnSubmit) {
        ratingBar.setOnRatingBarChangeListener(new _$$Lambda$ServiceProviderMoreDetailActivity$1$1$k8CnmVHRw4i5RpeAHVEbVMzbYKI(this, ratingBar));
        btnSubmit.setOnClickListener(new _$$Lambda$ServiceProviderMoreDetailActivity$1$1$VNlhjOfg2nDhXu27_ORkJBxaZyo(this, ratingBar, etReview));
    }
}
