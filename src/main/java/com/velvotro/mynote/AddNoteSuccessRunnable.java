/*
 * Applies the server's reply to a note save made through AddNoteSaveSubscriber. The reply's status
 * decides whether the add-note activity closes, and the server message is shown either way.
 */
package com.velvotro.mynote;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final class AddNoteSuccessRunnable implements Runnable {
    public final AddNoteSaveSubscriber owner;
    public final CommonResponse response;

    @Override
    public final void run() {
        AddNoteSaveSubscriber addNoteSaveSubscriber = this.owner;
        CommonResponse commonResponse = this.response;
        String status = commonResponse.getStatus();
        // Only "200", in any letter case, counts as success and finishes the activity before the
        // toast with 2. Every other status leaves it open and toasts with 1.
        if (status.equalsIgnoreCase("200")) {
            addNoteSaveSubscriber.activity.finish();
            Tools.toast(addNoteSaveSubscriber.activity, commonResponse.getMessage(), 2);
            return;
        }
        Tools.toast(addNoteSaveSubscriber.activity, commonResponse.getMessage(), 1);
    }

    public AddNoteSuccessRunnable(AddNoteSaveSubscriber addNoteSaveSubscriber, CommonResponse commonResponse) {
        this.owner = addNoteSaveSubscriber;
        this.response = commonResponse;
    }
}
