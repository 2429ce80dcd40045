/*
 * Applies a loaded news feed response to TimelineActivity. It records the video length limit and
 * caches the response in Paper under "newsFeedResponse". It then either builds a new
 * NewsFeedAdaptorNew and shows the list, or shows the no-data view. The refresh, position and
 * first-load flags go unchanged to setAdaptorInterface. Nothing happens once the activity is
 * finishing.
 */
package com.velvotro.timeline;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.timeline.adapter.NewsFeedAdaptorNew;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

public final class TimelineActivityFeedResponseRunnable implements Runnable {
    public final TimelineFeedSubscriber callback;
    public final NewsFeedResponse response;
    public final boolean refresh;
    public final int position;
    public final boolean isFirstLoad;

    public TimelineActivityFeedResponseRunnable(TimelineFeedSubscriber callback, NewsFeedResponse response, boolean refresh, int position, boolean isFirstLoad) {
        this.callback = callback;
        this.response = response;
        this.refresh = refresh;
        this.position = position;
        this.isFirstLoad = isFirstLoad;
    }

    @Override
    public final void run() {
        TimelineActivity activity = this.callback.activity;
        // A late response is skipped while the activity is finishing, so it never touches the
        // views of a closing screen.
        if (!activity.isFinishing()) {
            new Gson().toJson(this.response);
            // The static limit is updated for every response, whether successful or not.
            TimelineActivity.MAX_VIDEO_DURATION = this.response.getVideoDuration();
            if (this.response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                activity.fab_add.show();
                if (this.response.getUnreadNotification() > 0) {
                    activity.rel_timline_noti.setVisibility(View.VISIBLE);
                    activity.tv_noti_count_timeline.setVisibility(View.VISIBLE);
                    // The count is joined to an empty string so that setText gets text rather than
                    // an int, which it would read as a string resource id. For example, 5 unread
                    // shows "5".
                    activity.tv_noti_count_timeline.setText("" + this.response.getUnreadNotification());
                } else {
                    // With no unread items, the notification area stays visible but the count
                    // badge is hidden.
                    activity.rel_timline_noti.setVisibility(View.VISIBLE);
                    activity.tv_noti_count_timeline.setVisibility(View.GONE);
                }
                Paper.book().write("newsFeedResponse", this.response);
                activity.recy_feed.setVisibility(View.VISIBLE);
                activity.linLayNoData.setVisibility(View.GONE);
                activity.ps_bar.setVisibility(View.GONE);
                // Each successful response builds a new adaptor instead of updating the old one.
                activity.newsFeedAdaptor = new NewsFeedAdaptorNew(this.response, activity, false);
                // Stable ids are set before the adaptor is attached, because setHasStableIds
                // throws once the adaptor has observers.
                activity.newsFeedAdaptor.setHasStableIds(true);
                activity.recy_feed.setAdapter(activity.newsFeedAdaptor);
                activity.setAdaptorInterface(this.refresh, this.position, this.isFirstLoad);
                activity.isLiked = true;
                try {
                    // The first feed's id is stored as the last timeline id. An empty list makes
                    // get(0) throw, and the catch only prints the trace.
                    if (this.response.getNewsfeeds() != null) {
                        activity.preferenceManager.setLastTimeLineId(this.response.getNewsfeeds().get(0).getFeedId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Status "202" hides the add button, and any other non-success status shows it.
                // The response is cached in both cases.
                if (this.response.getStatus().equalsIgnoreCase("202")) {
                    activity.fab_add.hide();
                } else {
                    activity.fab_add.show();
                }
                Paper.book().write("newsFeedResponse", this.response);
                activity.recy_feed.setVisibility(View.GONE);
                activity.linLayNoData.setVisibility(View.VISIBLE);
                activity.tv_no_data.setText(activity.preferenceManager.getJSONKeyStringObject("no_data"));
                activity.ps_bar.setVisibility(View.GONE);
            }
        }
    }
}
