package com.velvotro.serviceProvider;

import android.widget.RatingBar;

/**
 * keeps the dialog rating at 1 or more and shows a label for the current star count
 */
public final class _$$Lambda$ServiceProviderMoreDetailActivity$1$1$k8CnmVHRw4i5RpeAHVEbVMzbYKI implements RatingBar.OnRatingBarChangeListener {
    public final ServiceProviderMoreDetailActivity$1$1 f$0;
    public final RatingBar f$1;

    public _$$Lambda$ServiceProviderMoreDetailActivity$1$1$k8CnmVHRw4i5RpeAHVEbVMzbYKI(ServiceProviderMoreDetailActivity$1$1 listener, RatingBar ratingBar) {
        this.f$0 = listener;
        this.f$1 = ratingBar;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        ServiceProviderMoreDetailActivity$1$1 listener = this.f$0;
        RatingBar ratingBar2 = this.f$1;
        // a value below 1 is raised to 1 on the bar captured at creation
        if (f < 1.0f) {
            ratingBar2.setRating(1.0f);
        }
        // the label uses the rating truncated to an int, so 3.5 shows the label for 3; any value
        // outside 1 to 5 clears it
        int rating = (int) ratingBar.getRating();
        if (rating == 1) {
            listener.this$1.this$0.mRatingScale.setText(listener.this$1.this$0.preferenceManager.getJSONKeyStringObject("very_bad"));
        } else if (rating == 2) {
            listener.this$1.this$0.mRatingScale.setText(listener.this$1.this$0.preferenceManager.getJSONKeyStringObject("need_some_improvement"));
        } else if (rating == 3) {
            listener.this$1.this$0.mRatingScale.setText(listener.this$1.this$0.preferenceManager.getJSONKeyStringObject("good"));
        } else if (rating == 4) {
            listener.this$1.this$0.mRatingScale.setText(listener.this$1.this$0.preferenceManager.getJSONKeyStringObject("great"));
        } else if (rating != 5) {
            listener.this$1.this$0.mRatingScale.setText("");
        } else {
            listener.this$1.this$0.mRatingScale.setText(listener.this$1.this$0.preferenceManager.getJSONKeyStringObject("awesome"));
        }
    }
}
