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
 * The post's actions (javac's name for the screen's anonymous FeedInterface, which its split-out comment sheet listener
 * takes): edit, save, comment, delete, like, likes, profile.
 */
public class SingleFeedActivity$3 implements NewsFeedAdaptorNew.FeedInterface {
    public final SingleFeedActivity this$0;

    public SingleFeedActivity$3(SingleFeedActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void clickEdit(NewsFeedResponse.Newsfeed newsfeed, int pos) {
        this$0.showCustomDialog(false, newsfeed);
    }

    @Override
    public void clickSave(NewsFeedResponse.Newsfeed newsfeed, int pos) {
        // The current save flag is sent to the server, and callSave then flips it locally.
        this$0.callSave(newsfeed.getFeedId(), pos, newsfeed.getFeedSave(), newsfeed);

    }

    @Override
    public void comment(NewsFeedResponse.Newsfeed newsfeed, int pos) {
        FeedCommentSheetFragment commentSheetFragment = new FeedCommentSheetFragment(newsfeed);
        commentSheetFragment.show(this$0.getSupportFragmentManager(), commentSheetFragment.getTag());
        commentSheetFragment.setUp(new SingleFeedActivity3CommentSheetDismissListener(this, newsfeed, pos));
    }

    @Override
    public void delete(NewsFeedResponse.Newsfeed newsfeed, int pos) {
        this$0.callDelete(newsfeed.getFeedId(), pos);
    }

    @Override
    public void fullVideoView(ScalableVideoView videoPlayer, String feedId) {

    }

    @Override
    public void playVid(ScalableVideoView videoPlayer, ImageView btnVideo) {
    }

    @Override
    public void like(NewsFeedResponse.Newsfeed newsfeed, int pos, String checked) {
        this$0.callLike(newsfeed.getFeedId(), checked, pos, newsfeed);
    }

    @Override
    public void likeList(List<NewsFeedResponse.Like> newslike, int pos) {
        LikeListFragment likeListFragment = new LikeListFragment(newslike);
        likeListFragment.show(this$0.getSupportFragmentManager(), likeListFragment.getTag());
    }

    @Override
    public void atLast(boolean isLastAdded, int position, String totalNews, int limit, int totalItemCount, int loadTime) {
    }

    @Override
    public void profile(String userId, String userName) {
        // A user id of "0" means no access. Tapping your own profile does nothing.
        if (userId.equalsIgnoreCase("0")) {
            Toast.makeText(this$0, this$0.preferenceManager.getJSONKeyStringObject("access_denied"), Toast.LENGTH_SHORT).show();
        } else if (!userId.equalsIgnoreCase(this$0.preferenceManager.getRegisteredUserId())) {
            Intent i = new Intent(this$0, NewMemberDetailsActivity.class);
            i.putExtra("recidentId", userId);
            i.putExtra("recidentName", userName);
            this$0.startActivity(i);
        }
    }
}
