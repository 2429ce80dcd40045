package com.velvotro.serviceProvider;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.velvotro.R;

/**
 * The rate button: a dialog with stars, the rating's word and a review, sent with its submit button.
 */
public final class ServiceProviderMoreDetailActivity$1 implements View.OnClickListener {
    public final ServiceProviderMoreDetailActivity this$0;

    public ServiceProviderMoreDetailActivity$1(ServiceProviderMoreDetailActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        View view = this$0.getLayoutInflater().inflate(R.layout.dialog_service_provider_rating, null);
        RatingBar ratingBar = view.findViewById(R.id.spRatingDialogRatingBar);
        EditText etReview = view.findViewById(R.id.spRatingDialogEtReview);
        this$0.mRatingScale = view.findViewById(R.id.spRatingDialogTvScale);
        etReview.setHint(this$0.preferenceManager.getJSONKeyStringObject("write_review"));
        etReview.setText(this$0.localServiceProvider.getUserPreviousComment());
        ratingBar.setRating(this$0.rtAddRatingBar.getRating());
        this$0.dialogBuilder = new AlertDialog.Builder(this$0).setView(view).create();
        new ServiceProviderMoreDetailActivity$1$1(this).bind(ratingBar, etReview, view.findViewById(R.id.spRatingDialogBtnSubmit));
        this$0.dialogBuilder.show();
    }
}
