/*
 * Handles a single post's callbacks for SingleFeedActivity. Save, delete and like pass the feed id
 * and position to the activity's methods. Comments and like lists open sheets on the activity's
 * support fragment manager. Profile taps open another member's details. The video and paging
 * callbacks have empty bodies.
 */
package com.velvotro.timeline;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.Toast;

import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.scalablevideoview.ScalableVideoView;
import com.velvotro.timeline.adapter.NewsFeedAdaptorNew;

import java.util.List;

/**
 * The post's actions (the screen's anonymous FeedInterface, moved out; its split-out comment sheet listener
 * takes it): edit, save, comment, delete, like, likes, profile.
 */
public class SingleFeedActionListener implements NewsFeedAdaptorNew.FeedInterface {
    /**
     * The listener keeps no state of its own; all of it is in this activity.
     */
    public final SingleFeedActivity owner;

    public SingleFeedActionListener(SingleFeedActivity owner) {
        this.owner = owner;
    }

    @Override
    public void clickEdit(NewsFeedResponse.Newsfeed newsfeed, int pos) {
        // the dialog fills this list; an earlier edit's photos are not handed to this one
        owner.filePath.clear();
        owner.showCustomDialog(false, newsfeed);
    }

    @Override
    public void clickSave(NewsFeedResponse.Newsfeed newsfeed, int pos) {
        owner.callSave(newsfeed.getFeedId(), pos, newsfeed.getFeedSave(), newsfeed);

    }

    @Override
    public void comment(NewsFeedResponse.Newsfeed newsfeed, int pos) {
        // show only commits a transaction, so the dismiss listener set two lines below is in place
        // before the sheet appears.
        FeedCommentSheetFragment commentSheetFragment = new FeedCommentSheetFragment(newsfeed);
        commentSheetFragment.show(owner.getSupportFragmentManager(), commentSheetFragment.getTag());
        commentSheetFragment.setUp(new SingleFeedActivityCommentSheetDismissListener(this, newsfeed, pos));
    }

    @Override
    public void delete(NewsFeedResponse.Newsfeed newsfeed, int pos) {
        owner.callDelete(newsfeed.getFeedId(), pos);
    }

    @Override
    public void fullVideoView(ScalableVideoView videoPlayer, String feedId) {

    }

    @Override
    public void playVid(ScalableVideoView videoPlayer, ImageView btnVideo) {
    }

    @Override
    public void like(NewsFeedResponse.Newsfeed newsfeed, int pos, String checked) {
        owner.callLike(newsfeed.getFeedId(), checked, pos, newsfeed);
    }

    @Override
    public void likeList(List<NewsFeedResponse.Like> newslike, int pos) {
        LikeListFragment likeListFragment = new LikeListFragment(newslike);
        likeListFragment.show(owner.getSupportFragmentManager(), likeListFragment.getTag());
    }

    @Override
    public void atLast(boolean isLastAdded, int position, String totalNews, int limit, int totalItemCount, int loadTime) {
    }

    @Override
    public void profile(String userId, String userName) {
        // A user id of "0" is refused with the localized access_denied message.
        if (userId.equalsIgnoreCase("0")) {
            Toast.makeText(owner, owner.preferenceManager.getJSONKeyStringObject("access_denied"), Toast.LENGTH_SHORT).show();
        } else if (!userId.equalsIgnoreCase(owner.preferenceManager.getRegisteredUserId())) {
            Intent i = new Intent(owner, NewMemberDetailsActivity.class);
            i.putExtra("recidentId", userId);
            i.putExtra("recidentName", userName);
            owner.startActivity(i);
        }
    }
}
