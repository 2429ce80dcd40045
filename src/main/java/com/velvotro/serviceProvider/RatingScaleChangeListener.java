/*
 * Keeps the dialog's rating at one star or more and shows a localized word for each whole-star
 * value.
 */
package com.velvotro.serviceProvider;

import android.widget.RatingBar;

public final class RatingScaleChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingDialogBinder binder;
    public final RatingBar dialogRatingBar;

    public RatingScaleChangeListener(RatingDialogBinder binder, RatingBar ratingBar) {
        this.binder = binder;
        this.dialogRatingBar = ratingBar;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        // A rating below one is raised to one, so getRating below reads at least 1; for example,
        // 0.5 becomes 1 and the text shows "very_bad".
        if (f < 1.0f) {
            dialogRatingBar.setRating(1.0f);
        }
        // The cast truncates, so 3.5 stars becomes 3 and maps to "good".
        int rating = (int) ratingBar.getRating();
        if (rating == 1) {
            binder.listener.activity.mRatingScale.setText(binder.listener.activity.preferenceManager.getJSONKeyStringObject("very_bad"));
        } else if (rating == 2) {
            binder.listener.activity.mRatingScale.setText(binder.listener.activity.preferenceManager.getJSONKeyStringObject("need_some_improvement"));
        } else if (rating == 3) {
            binder.listener.activity.mRatingScale.setText(binder.listener.activity.preferenceManager.getJSONKeyStringObject("good"));
        } else if (rating == 4) {
            binder.listener.activity.mRatingScale.setText(binder.listener.activity.preferenceManager.getJSONKeyStringObject("great"));
        } else if (rating != 5) {
            binder.listener.activity.mRatingScale.setText("");
        } else {
            binder.listener.activity.mRatingScale.setText(binder.listener.activity.preferenceManager.getJSONKeyStringObject("awesome"));
        }
    }
}
