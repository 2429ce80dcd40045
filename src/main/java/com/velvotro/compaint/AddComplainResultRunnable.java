/*
 * Handles the add-complaint server reply. It always marks isApiCall true and stops the loader. On
 * status "200" it clears fileStr, turns the screen's notification builder into a finished notice,
 * shows the message and closes the screen. Any other status only shows the message and keeps the
 * form open.
 */
package com.velvotro.compaint;

import android.graphics.Color;

import androidx.core.app.NotificationCompat;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.networkResponce.ComplainResponse;
import com.velvotro.utils.Tools;

public final class AddComplainResultRunnable implements Runnable {
    @Override
    public final void run() {
        owner.complain.isApiCall = true;
        new Gson().toJson(complainResponse);
        owner.complain.tools.stopLoading();
        if (complainResponse.getStatus().equalsIgnoreCase("200")) {
            AddComplain addComplain = owner.complain;
            addComplain.fileStr = null;

            // Reuses the screen's builder and its id, so notify replaces the notification already
            // posted under that id instead of adding one. mBuilder and mNotifyManager must be set
            // here, because neither is null-checked on this path.
            NotificationCompat.Builder builder = addComplain.mBuilder;
            builder.setContentTitle(owner.complain.preferenceManager.getJSONKeyStringObject("completed"));
            builder.setContentText(complainResponse.getMessage());
            builder.setAutoCancel(true);
            // A max of 0 with indeterminate false removes the progress bar.
            builder.setProgress(0, 0, false);
            // Red light, on for 1000 ms and off for 300 ms.
            builder.setLights(Color.RED, 1000, 300);
            GeneratedOutlineSupport.setDefaultsAndSound(builder, 2, 2);
            builder.setSmallIcon(R.drawable.logo);

            owner.complain.mNotifyManager.notify(owner.complain.id, owner.complain.mBuilder.build());

            Tools.toast(owner.complain, complainResponse.getMessage(), 2);
            owner.complain.finish();
        } else {
            Tools.toast(owner.complain, complainResponse.getMessage(), 1);
        }
    }

    public final ComplainResponse complainResponse;

    public AddComplainResultRunnable(AddComplainSubscriber add, ComplainResponse response) {
        this.owner = add;
        this.complainResponse = response;
    }

    public final AddComplainSubscriber owner;
}
