/*
 * Applies the complaint details reply to ComplainDetailsActivity, hiding the progress bar first in
 * every case. On status "200" it shows the edit button, list, scroll area and middle line, and
 * stores the category id, audio duration and status array on the activity. It then binds a new
 * ComplainDetailsAdapter over the track list, with ComplainTrackPhotoClickListener for clicks.
 * Finally both the list and the outer scroll view move to the newest entry.
 */
package com.velvotro.compaint;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.ComplainResponse;

import java.util.List;

public final class ComplainDetailsResultRunnable implements Runnable {
    public final ComplainDetailsSubscriber owner;
    public final ComplainResponse response;

    @Override
    public final void run() {
        owner.activity.complainDetailsActivityPbar.setVisibility(View.GONE);
        new Gson().toJson(response);
        if (response.getStatus().equalsIgnoreCase("200")) {
            owner.activity.complainDetailsActivityFabEdit.show();
            owner.activity.categoryId = response.getComplainsCategory();
            owner.activity.complainDetailsActivityRvComplainDetails.setVisibility(View.VISIBLE);
            owner.activity.complainDetailsActivityNest.setVisibility(View.VISIBLE);
            owner.activity.complainDetailsActivityMiddleLine.setVisibility(View.VISIBLE);
            owner.activity.audioDuration = response.getAudioDuration();

            List<ComplainResponse.Track> trackList = response.getTrack();
            owner.activity.complaintHelpers = response.getComplainStatusArray();
            // Each success builds a new adapter that replaces the earlier one, so the click
            // listener must be attached again right after.
            owner.activity.complainDetailsAdapter = new ComplainDetailsAdapter(owner.activity, trackList);
            owner.activity.complainDetailsActivityRvComplainDetails.setAdapter(owner.activity.complainDetailsAdapter);
            owner.activity.complainDetailsAdapter.setOnClickListener(new ComplainTrackPhotoClickListener(owner));
            // Scrolls to the last index of the track list, for example position 3 for four tracks.
            owner.activity.complainDetailsActivityRvComplainDetails.scrollToPosition(trackList.size() - 1);
            // Queued with post instead of run at once, so the scroll happens later on the view's
            // thread, after the updates above.
            owner.activity.complainDetailsActivityNest.post(() -> {
                owner.activity.complainDetailsActivityNest.scrollTo(0, owner.activity.complainDetailsActivityNest.getBottom());
            });
        } else {
            // A failure hides only the middle line. The list and edit button keep whatever state
            // they already had.
            owner.activity.complainDetailsActivityMiddleLine.setVisibility(View.GONE);
        }
    }

    public ComplainDetailsResultRunnable(ComplainDetailsSubscriber parent, ComplainResponse res) {
        this.owner = parent;
        this.response = res;
    }
}
