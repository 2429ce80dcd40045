/*
 * Delivers a member details result to the subscriber's activity and does nothing once that
 * activity is destroyed. A "200" response expands the app bar, is stored in newMemberRespons and
 * is passed to setMemberBasicData. It then decides whether the brochure row is shown and gives
 * that row its click listener. Other statuses toast the message and finish the activity.
 */
package com.velvotro.memberProfile;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.NewMemberResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/* Applies a member details response to NewMemberDetailsActivity unless it is destroyed. */
public final class NewMemberDetailsResponseRunnable implements Runnable {
    public final MemberProfileSubscriber subscriber;
    public final NewMemberResponse response;

    public NewMemberDetailsResponseRunnable(MemberProfileSubscriber subscriber, NewMemberResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    public final void run() {
        // When the activity is already destroyed, the response is dropped and no view is touched.
        if (!subscriber.newMemberDetailsActivity.isDestroyed()) {
            Gson gson = new Gson();
            String json = gson.toJson(response);
            if (response.getStatus().equalsIgnoreCase("200")) {
                subscriber.newMemberDetailsActivity.app_bar.setExpanded(true);

                subscriber.newMemberDetailsActivity.newMemberRespons = response;
                subscriber.newMemberDetailsActivity.setMemberBasicData(response);

                // Null or the empty string hides the brochure row; any other value, even
                // whitespace, shows it.
                if (subscriber.newMemberDetailsActivity.newMemberRespons.getCompanyBrochure() == null || subscriber.newMemberDetailsActivity.newMemberRespons.getCompanyBrochure().equals("")) {
                    subscriber.newMemberDetailsActivity.lyt_download_broucher.setVisibility(View.GONE);
                } else {
                    subscriber.newMemberDetailsActivity.lyt_download_broucher.setVisibility(View.VISIBLE);
                }

                // The listener is attached in both cases and gets the subscriber and this
                // response.
                subscriber.newMemberDetailsActivity.lyt_download_broucher.setOnClickListener(new MemberBrochureClickListener(subscriber, response));
            } else {

                Tools.toast(subscriber.newMemberDetailsActivity, response.getMessage(), VariableBag.ERROR);
                subscriber.newMemberDetailsActivity.finish();
            }
        }
    }
}
