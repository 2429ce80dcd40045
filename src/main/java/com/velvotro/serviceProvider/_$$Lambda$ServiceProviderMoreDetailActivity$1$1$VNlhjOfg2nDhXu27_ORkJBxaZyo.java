package com.velvotro.serviceProvider;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.velvotro.utils.VariableBag;

import rx.schedulers.Schedulers;

/**
 * submit button of the rating dialog: copies the chosen rating onto the screen's rating bar and
 * sends the review
 */
public final class _$$Lambda$ServiceProviderMoreDetailActivity$1$1$VNlhjOfg2nDhXu27_ORkJBxaZyo implements View.OnClickListener {
    public final ServiceProviderMoreDetailActivity$1$1 f$0;
    public final RatingBar f$1;
    public final EditText f$2;

    public _$$Lambda$ServiceProviderMoreDetailActivity$1$1$VNlhjOfg2nDhXu27_ORkJBxaZyo(ServiceProviderMoreDetailActivity$1$1 listener, RatingBar ratingBar, EditText editText) {
        this.f$0 = listener;
        this.f$1 = ratingBar;
        this.f$2 = editText;
    }

    @Override
    public final void onClick(View view) {
        ServiceProviderMoreDetailActivity$1$1 listener = this.f$0;
        RatingBar ratingBar = this.f$1;
        EditText editText = this.f$2;
        // the rating goes to the server as text built from a float, so 4 is sent as "4.0" and 4.5
        // as "4.5"
        float rating = ratingBar.getRating();
        listener.this$1.this$0.rtAddRatingBar.setRating(rating);
        listener.this$1.this$0.tools.showLoading();
        // the request runs on Schedulers.io() and its result arrives on a new thread, so any view
        // change in the subscriber has to be posted to the UI thread
        listener.this$1.this$0.call.addRatingServiceProvider("addReview", listener.this$1.this$0.preferenceManager.getSocietyId(), listener.this$1.this$0.localServiceProviderID, listener.this$1.this$0.preferenceManager.getRegisteredUserId(), listener.this$1.this$0.preferenceManager.getUserName(), listener.this$1.this$0.preferenceManager.getKeyValueString(VariableBag.Country_Code), listener.this$1.this$0.preferenceManager.getKeyValueString("mobile"), "" + rating, editText.getText().toString(), listener.this$1.this$0.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ServiceProviderMoreDetailActivity$1$1$1(listener, editText));
    }
}
