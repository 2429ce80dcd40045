/*
 * Reacts to taps on notification rows from NotificationAdapter. Tapping a row opens
 * SingleFeedActivity for that feed through the activity's result launcher, so a RESULT_OK from it
 * can be passed on. The delete action asks for confirmation first, and only the confirm button
 * sends the request, whose reply goes to NotificationDeleteSubscriber together with the row
 * position.
 */
package com.velvotro.timeline;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.velvotro.adapter.NotificationAdapter;
import com.velvotro.networkResponce.NotificationResponse;
import com.velvotro.utils.FincasysDialog;

import rx.schedulers.Schedulers;

public class NotificationClickListener implements NotificationAdapter.RecyclerOnclickInterFace {
    public final TimelineNotificationActivity owner;

    public NotificationClickListener(final TimelineNotificationActivity owner) {
        this.owner = owner;
    }
    @Override
    public void ClickAction(int position, String clickAction, String feedId, NotificationResponse.Notification notification) {
        Intent in = new Intent(owner, SingleFeedActivity.class);
        in.putExtra("feedId", feedId);
        in.putExtra("isFromFCM", false);
        // Uses the launcher registered in the activity's onCreate, so taps must not arrive before
        // onCreate has finished; null means no launch options.
        owner.waitResultForEditTimeLine.launch(in, null);
    }

    @Override
    public void ClickNext(final int position, String notificationId) {

        // Stored on the activity, replacing any earlier dialog reference; it is not cancelable, so
        // only its two buttons close it.
        owner.fincasysDialog  = new FincasysDialog(owner, FincasysDialog.CUSTOM_IMAGE_TYPE);
        owner.fincasysDialog.setTitleText(owner.preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
        owner.fincasysDialog.setCancelText(owner.preferenceManager.getJSONKeyStringObject("cancel"));
        owner.fincasysDialog.setConfirmText(owner.preferenceManager.getJSONKeyStringObject("delete"));
        owner.fincasysDialog.setCancelable(false);
        owner.fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);
        owner.fincasysDialog.setConfirmClickListener(fcd -> {
            fcd.dismiss();
            owner.lin_ps_load.setVisibility(View.VISIBLE);
            owner.call.getRequestToDeleteNotificationTimeline("requestToDeleteNotificationTimeline", owner.preferenceManager.getRegisteredUserId(),
                    owner.preferenceManager.getSocietyId(), owner.preferenceManager.getUnitId(), owner.preferenceManager.getLanguageId(),
                    notificationId).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                    .subscribe(new NotificationDeleteSubscriber(NotificationClickListener.this, position));
        });
        owner.fincasysDialog.show();
    }
}
