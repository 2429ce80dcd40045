package com.velvotro.compaint;

import android.graphics.Color;
import android.view.View;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.networkResponce.ComplainResponse;
import com.velvotro.utils.Tools;

/**
 * Edit result. On "200" it finishes with -1 (Activity.RESULT_OK) so the caller sees a success.
 * Otherwise it shows the form again and the error.
 */
public final class EditComplainResultRunnable implements Runnable {
    public final EditComplainActivity$2 owner;
    public final ComplainResponse response;

    @Override // java.lang.Runnable
    public final void run() {
        EditComplainActivity$2 parent = this.owner;
        ComplainResponse res = this.response;

        parent.this$0.isApiCall = true;
        new Gson().toJson(res);

        if (res.getStatus().equalsIgnoreCase("200")) {
            Tools.toast(parent.this$0, res.getMessage(), 2);
            // Cleared before the check below; fileToUpload is left as it is.
            parent.this$0.fileStr = null;

            // The notification is updated only when fileToUpload is set or flgPic is true.
            if (parent.this$0.fileToUpload != null || parent.this$0.flgPic) {
                parent.this$0.mBuilder.setContentTitle("Completed");
                parent.this$0.mBuilder.setContentText(res.getMessage());
                parent.this$0.mBuilder.setAutoCancel(true);
                parent.this$0.mBuilder.setProgress(0, 0, false);
                parent.this$0.mBuilder.setLights(Color.RED, 1000, 300);
                GeneratedOutlineSupport.outline93(parent.this$0.mBuilder, 2, 2);
                parent.this$0.mBuilder.setSmallIcon(R.drawable.logo);
                parent.this$0.mNotifyManager.notify(parent.this$0.id, parent.this$0.mBuilder.build());
            }

            parent.this$0.setResult(-1);
            parent.this$0.finish();
        } else {
            // Shows the form again and hides the progress view so the edit can be resubmitted.
            parent.this$0.scroll.setVisibility(View.VISIBLE);
            parent.this$0.main_ps.setVisibility(8);
            Tools.toast(parent.this$0, res.getMessage(), 1);
        }
    }

    public EditComplainResultRunnable(EditComplainActivity$2 parent, ComplainResponse res) {
        this.owner = parent;
        this.response = res;
    }
}
