/*
 * Handles taps on notification rows for NotificationAdapter, reaching the activity through the
 * stored NotificationResponseSubscriber. ClickAction routes on the row's click-action id: custom
 * notifications open a detail screen, and vendor notifications with a feed id continue in
 * ServiceProviderPermissionHandler after a location permission check. Every other case saves the
 * logo, returns RESULT_OK with the id to the caller and closes the list. ClickNext opens a delete
 * confirmation that passes the feed id and position on to DeleteNotificationConfirmListener.
 */
package com.velvotro.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDialog;

import com.velvotro.R;
import com.velvotro.adapter.NotificationAdapter;
import com.velvotro.askPermission.Permissions;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.networkResponce.NotificationResponse;
import com.velvotro.utils.FincasysDialog;

public class NotificationItemListener implements NotificationAdapter.RecyclerOnclickInterFace {
    public final NotificationResponseSubscriber responseSubscriber;

    public NotificationItemListener(NotificationResponseSubscriber responseSubscriber) {
        this.responseSubscriber = responseSubscriber;
    }

    @Override
    public void ClickAction(int pos, String id, String feedId, NotificationResponse.Notification notification) {
        if (id == null || id.isEmpty())
            return;

        // Ids are compared ignoring case, so "Vendor" and "VENDOR" both take the vendor branch.
        if (id.equalsIgnoreCase("custom_notification")) {
            Intent intent = new Intent(responseSubscriber.activity, CustomNotificationActivity.class);
            intent.putExtra("img", notification.getNotificationLogo());
            intent.putExtra("title", notification.getNotificationTitle());
            intent.putExtra("desc", notification.getNotificationDesc());
            intent.putExtra("time", notification.getNotificationDate());
            responseSubscriber.activity.startActivity(intent);
        } else if (id.equalsIgnoreCase("vendor")) {

            // The check reads the notification's own feed id, not the feedId argument. An empty
            // one falls back to returning the id: for example, id "VENDOR" with feed id ""
            // finishes with clickAction "VENDOR".
            if (notification.getFeedId() != null &&
                    notification.getFeedId().length() > 0) {
                // Opening the service provider details needs location access
                Permissions.check(responseSubscriber.activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, responseSubscriber.activity.getString(R.string.location_per), null, new ServiceProviderPermissionHandler(this, notification));
            } else {
                // Hand the click action back to the calling screen
                Intent intent = new Intent();
                ((BaseActivityClass) responseSubscriber.activity).preferenceManager.setNoDataIcon(notification.getNotificationLogo());
                // The logo is both saved as the no-data icon and sent as the img extra, and
                // clickAction keeps the id in the case it was received.
                intent.putExtra("img", notification.getNotificationLogo());
                intent.putExtra("checkNoti", "1");
                intent.putExtra("clickAction", id);
                // The result is set before finish so the calling screen receives it with this
                // intent.
                responseSubscriber.activity.setResult(Activity.RESULT_OK, intent);
                responseSubscriber.activity.finish();
            }

        } else {
            // Hand the click action back to the calling screen
            Intent intent = new Intent();
            ((BaseActivityClass) responseSubscriber.activity).preferenceManager.setNoDataIcon(notification.getNotificationLogo());
            intent.putExtra("img", notification.getNotificationLogo());
            intent.putExtra("checkNoti", "1");
            intent.putExtra("clickAction", id);
            responseSubscriber.activity.setResult(Activity.RESULT_OK, intent);
            responseSubscriber.activity.finish();
        }
    }

    @Override
    public void ClickNext(int pos, String feedId) {
        // Overwrites the same fincasysDialog field that the delete-all dialog uses, so the
        // activity only references the latest dialog.
        responseSubscriber.activity.fincasysDialog = new FincasysDialog(responseSubscriber.activity, FincasysDialog.CUSTOM_IMAGE_TYPE);
        responseSubscriber.activity.fincasysDialog.setTitleText(responseSubscriber.activity.preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
        responseSubscriber.activity.fincasysDialog.setCancelText(responseSubscriber.activity.preferenceManager.getJSONKeyStringObject("cancel"));
        responseSubscriber.activity.fincasysDialog.setConfirmText(responseSubscriber.activity.preferenceManager.getJSONKeyStringObject("delete"));
        responseSubscriber.activity.fincasysDialog.setCancelable(false);
        responseSubscriber.activity.fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);
        // The feed id and row position are captured so the confirmed delete targets this row.
        responseSubscriber.activity.fincasysDialog.setConfirmClickListener(new DeleteNotificationConfirmListener(this, feedId, pos));
        responseSubscriber.activity.fincasysDialog.show();

    }
}
