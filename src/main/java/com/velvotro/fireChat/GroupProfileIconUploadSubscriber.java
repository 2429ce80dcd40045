/*
 * Receives the upload result for a new group icon. On error it stops the loader, shows a toast and
 * prints the stack trace. On a result it clears flgPic. When the status equals SUCCESS_CODE, it
 * stores the returned URL in fileStr and passes it with the group name to updateGroupToFirebase.
 */
package com.velvotro.fireChat;

import android.util.Log;
import android.widget.Toast;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

/**
 * The group icon upload's subscriber, moved out of GroupProfileActivity
 * (GroupProfileActivityResponseRunnable names it); its own code runs: the icon's address is read from
 * url and the group is updated in Firebase.
 */
public class GroupProfileIconUploadSubscriber extends Subscriber<Object> {
    public final GroupProfileActivity outer;

    public GroupProfileIconUploadSubscriber(GroupProfileActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        outer.runOnUiThread(() -> {
            outer.tools.stopLoading();
            Toast.makeText(outer, "Failed to upload image", Toast.LENGTH_SHORT).show();

            try {
                Tools.log("@@", e.getLocalizedMessage());
                throw e;
            } catch (Throwable ex) {
                ex.printStackTrace();
            }


        });

    }

    @Override
    public void onNext(Object modal) {
        // The stream must emit a CommonResponse; any other type throws ClassCastException here.
        CommonResponse commonResponce = (CommonResponse) modal;

        outer.tools.stopLoading();
        outer.runOnUiThread(() -> {
            // Cleared before the status check, so it also resets on failure statuses.
            outer.flgPic=false;
            try {

                if (VariableBag.SUCCESS_CODE.equals(commonResponce.getStatus())) {
                    if (commonResponce != null) {
                        outer.fileStr = commonResponce.getUrl();
                        Log.e("@@", "onError: resStr " + outer.fileStr);
                        outer.updateGroupToFirebase(outer.strGrouName, outer.fileStr);
                    }
                }
            } catch (Exception e) {
                // Any exception during the update only stops the loader; no message is shown.
                outer.tools.stopLoading();
            }


        });

    }
}
