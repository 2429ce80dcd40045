/*
 * Attaches the rating dialog's listeners, with each one reaching the activity through this binder
 * and its RateClickListener.
 */
package com.velvotro.serviceProvider;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

/**
 * The rating dialog's stars (their word) and submit button.
 */
public final class RatingDialogBinder {
    public final RateClickListener listener;

    public RatingDialogBinder(RateClickListener listener) {
        this.listener = listener;
    }

    /**
     * The same RatingBar goes to both listeners, so the submit handler reads the rating that the
     * scale listener may have clamped.
     */
    void bind(RatingBar ratingBar, EditText etReview, View btnSubmit) {
        ratingBar.setOnRatingBarChangeListener(new RatingScaleChangeListener(this, ratingBar));
        btnSubmit.setOnClickListener(new SubmitReviewClickListener(this, ratingBar, etReview));
    }
}
