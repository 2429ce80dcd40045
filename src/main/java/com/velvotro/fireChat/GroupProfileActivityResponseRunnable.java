/*
 * Runs on the result of a group icon upload. A status of "200" pushes the group name and the
 * returned message to Firebase, and any other status shows the message as a toast.
 */
package com.velvotro.fireChat;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final class GroupProfileActivityResponseRunnable implements Runnable {
    public final GroupProfileIconUploadSubscriber subscriber;
    public final CommonResponse response;

    @Override
    public final void run() {
        CommonResponse commonResponse = this.response;
        String jsonResponse = new Gson().toJson(commonResponse);
        // The status must not be null and is matched with case ignored, so "200" is the only value
        // that succeeds.
        if (commonResponse.getStatus().equalsIgnoreCase("200")) {
            GroupProfileActivity groupProfileActivity = subscriber.outer;
            // On success the server's message is used as the group's profile value, paired with
            // the name already held by the activity.
            groupProfileActivity.updateGroupToFirebase(groupProfileActivity.strGrouName, commonResponse.getMessage());
            return;
        }
        // The server message is shown in a toast on the outer activity and nothing is updated.
        Tools.toast(subscriber.outer, commonResponse.getMessage(), 1);
    }

    public GroupProfileActivityResponseRunnable(GroupProfileIconUploadSubscriber subscriber, CommonResponse commonResponse) {
        this.subscriber = subscriber;
        this.response = commonResponse;
    }
}
