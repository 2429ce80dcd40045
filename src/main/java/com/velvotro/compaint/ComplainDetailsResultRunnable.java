package com.velvotro.compaint;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.ComplainResponse;

import java.util.List;

/**
 * On a "200" status it shows the complaint's track list. Otherwise it only hides the middle line
 * and leaves the list and scroll view as they were.
 */
public final class ComplainDetailsResultRunnable implements Runnable {
    public final ComplainDetailsActivity$2 owner;
    public final ComplainResponse response;

    @Override // java.lang.Runnable
    public final void run() {
        ComplainDetailsActivity$2 parent = this.owner;
        ComplainResponse res = this.response;
        // Hidden for both outcomes.
        parent.this$0.complainDetailsActivityPbar.setVisibility(8);
        new Gson().toJson(res);
        if (res.getStatus().equalsIgnoreCase("200")) {
            parent.this$0.complainDetailsActivityFabEdit.show();
            parent.this$0.categoryId = res.getComplainsCategory();
            parent.this$0.complainDetailsActivityRvComplainDetails.setVisibility(View.VISIBLE);
            parent.this$0.complainDetailsActivityNest.setVisibility(View.VISIBLE);
            parent.this$0.complainDetailsActivityMiddleLine.setVisibility(View.VISIBLE);
            parent.this$0.audioDuration = res.getAudioDuration();

            List<ComplainResponse.Track> trackList = res.getTrack();
            parent.this$0.complaintHelpers = res.getComplainStatusArray();
            parent.this$0.complainDetailsAdapter = new ComplainDetailsAdapter(parent.this$0, trackList);
            parent.this$0.complainDetailsActivityRvComplainDetails.setAdapter(parent.this$0.complainDetailsAdapter);
            parent.this$0.complainDetailsAdapter.setOnClickListener(new ComplainDetailsActivity$2$1(parent));
            // Scrolls to the last entry; for example, 5 tracks scroll to position 4.
            parent.this$0.complainDetailsActivityRvComplainDetails.scrollToPosition(trackList.size() - 1);
            // Posted so the scroll runs after layout, when getBottom reflects the filled content.
            parent.this$0.complainDetailsActivityNest.post(() -> {
                parent.this$0.complainDetailsActivityNest.scrollTo(0, parent.this$0.complainDetailsActivityNest.getBottom());
            });
        } else {
            parent.this$0.complainDetailsActivityMiddleLine.setVisibility(8);
        }
    }

    public ComplainDetailsResultRunnable(ComplainDetailsActivity$2 parent, ComplainResponse res) {
        this.owner = parent;
        this.response = res;
    }
}
