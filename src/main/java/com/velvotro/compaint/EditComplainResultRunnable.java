/*
 * Applies the edit-complaint server reply, setting isApiCall true for every outcome. On success it
 * clears fileStr and shows the message. Only when a photo was part of the edit does it also
 * finalise the upload notification before returning.
 */
package com.velvotro.compaint;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.networkResponce.ComplainResponse;
import com.velvotro.utils.Tools;

/**
 * Edit result. On "200" it finishes with Activity.RESULT_OK so the caller sees a success.
 * Otherwise it shows the form again and the error.
 */
public final class EditComplainResultRunnable implements Runnable {
    public final EditComplainSubscriber owner;
    public final ComplainResponse response;

    @Override
    public final void run() {
        owner.activity.isApiCall = true;
        new Gson().toJson(response);

        if (response.getStatus().equalsIgnoreCase("200")) {
            Tools.toast(owner.activity, response.getMessage(), 2);
            owner.activity.fileStr = null;

            // Runs only when fileToUpload is set or flgPic is true, so an edit without a photo
            // changes no notification. The title here is the literal "Completed", not a localized
            // string.
            if (owner.activity.fileToUpload != null || owner.activity.flgPic) {
                owner.activity.mBuilder.setContentTitle("Completed");
                owner.activity.mBuilder.setContentText(response.getMessage());
                owner.activity.mBuilder.setAutoCancel(true);
                // A max of 0 with indeterminate false removes the progress bar. notify then reuses
                // the screen's id, replacing the notification already posted.
                owner.activity.mBuilder.setProgress(0, 0, false);
                owner.activity.mBuilder.setLights(Color.RED, 1000, 300);
                GeneratedOutlineSupport.setDefaultsAndSound(owner.activity.mBuilder, 2, 2);
                owner.activity.mBuilder.setSmallIcon(R.drawable.logo);
                owner.activity.mNotifyManager.notify(owner.activity.id, owner.activity.mBuilder.build());
            }

            // setResult must come before finish for the caller to receive RESULT_OK.
            owner.activity.setResult(Activity.RESULT_OK);
            owner.activity.finish();
        } else {
            owner.activity.scroll.setVisibility(View.VISIBLE);
            owner.activity.main_ps.setVisibility(View.GONE);
            Tools.toast(owner.activity, response.getMessage(), 1);
        }
    }

    public EditComplainResultRunnable(EditComplainSubscriber parent, ComplainResponse res) {
        this.owner = parent;
        this.response = res;
    }
}
