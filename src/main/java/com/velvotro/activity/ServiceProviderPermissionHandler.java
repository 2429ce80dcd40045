/*
 * Continues a vendor notification tap once location permission is granted, opening
 * ServiceProviderMoreDetailActivity for the notification's feed id. Only onGranted is overridden,
 * so a denial keeps PermissionHandler's default handling.
 */
package com.velvotro.activity;

import android.content.Intent;

import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.networkResponce.NotificationResponse;
import com.velvotro.serviceProvider.ServiceProviderMoreDetailActivity;

public class ServiceProviderPermissionHandler extends PermissionHandler {

    public final NotificationItemListener itemListener;
    public final NotificationResponse.Notification notification;


    public ServiceProviderPermissionHandler(NotificationItemListener notificationItemListener, NotificationResponse.Notification notification) {
        this.itemListener = notificationItemListener;
        this.notification = notification;
    }

    @Override
    public void onGranted() {
        Intent intent = new Intent(itemListener.responseSubscriber.activity, ServiceProviderMoreDetailActivity.class);
        // The feed id was non-empty when NotificationItemListener created this handler, because it
        // checks that first.
        intent.putExtra("sp_id", notification.getFeedId());
        itemListener.responseSubscriber.activity.startActivity(intent);
    }
}
