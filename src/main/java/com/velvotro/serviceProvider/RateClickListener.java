/*
 * Opens the rating dialog prefilled with the user's earlier review and current stars, then wires
 * the dialog's controls through RatingDialogBinder.
 */
package com.velvotro.serviceProvider;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.velvotro.R;

/**
 * The rate button: a dialog with stars, the rating's word and a review, sent with its submit button.
 */
public final class RateClickListener implements View.OnClickListener {
    public final ServiceProviderMoreDetailActivity activity;

    public RateClickListener(ServiceProviderMoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Inflated with no parent, so the dialog view gets its layout params from the AlertDialog.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_service_provider_rating, null);
        RatingBar ratingBar = view.findViewById(R.id.spRatingDialogRatingBar);
        EditText etReview = view.findViewById(R.id.spRatingDialogEtReview);
        // Kept on the activity so RatingScaleChangeListener can write the rating's word into it.
        activity.mRatingScale = view.findViewById(R.id.spRatingDialogTvScale);
        etReview.setHint(activity.preferenceManager.getJSONKeyStringObject("write_review"));
        etReview.setText(activity.localServiceProvider.getUserPreviousComment());
        // The stars are set before bind attaches the change listener, so the scale text stays
        // empty until the user changes the rating.
        ratingBar.setRating(activity.rtAddRatingBar.getRating());
        // The dialog is stored on the activity before binding, so code reached from the dialog's
        // listeners can refer to it.
        activity.dialogBuilder = new AlertDialog.Builder(activity).setView(view).create();
        new RatingDialogBinder(this).bind(ratingBar, etReview, view.findViewById(R.id.spRatingDialogBtnSubmit));
        activity.dialogBuilder.show();
    }
}
