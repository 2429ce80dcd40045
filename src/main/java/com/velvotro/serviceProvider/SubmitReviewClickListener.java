/*
 * Submits the rating dialog. It copies the chosen stars onto the screen's own bar, then sends the
 * stars and the review text for the screen's provider, reaching the screen's client, preferences
 * and id through binder.listener.activity. AddReviewSubscriber gets the reply together with the
 * binder and the text box.
 */
package com.velvotro.serviceProvider;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.velvotro.utils.VariableBag;

import rx.schedulers.Schedulers;

public final class SubmitReviewClickListener implements View.OnClickListener {
    public final RatingDialogBinder binder;
    public final RatingBar ratingBar;
    public final EditText editText;

    public SubmitReviewClickListener(RatingDialogBinder binder, RatingBar ratingBar, EditText editText) {
        this.binder = binder;
        this.ratingBar = ratingBar;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        float rating = ratingBar.getRating();
        binder.listener.activity.rtAddRatingBar.setRating(rating);
        binder.listener.activity.tools.showLoading();
        // The rating is sent as text, so four stars go as "4.0"; the reply is observed on a new
        // background thread, not the main thread.
        binder.listener.activity.call.addRatingServiceProvider("addReview", binder.listener.activity.preferenceManager.getSocietyId(), binder.listener.activity.localServiceProviderID, binder.listener.activity.preferenceManager.getRegisteredUserId(), binder.listener.activity.preferenceManager.getUserName(), binder.listener.activity.preferenceManager.getKeyValueString(VariableBag.Country_Code), binder.listener.activity.preferenceManager.getKeyValueString("mobile"), "" + rating, editText.getText().toString(), binder.listener.activity.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new AddReviewSubscriber(binder, editText));
    }
}
