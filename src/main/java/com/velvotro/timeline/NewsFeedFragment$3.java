package com.velvotro.timeline;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.velvotro.NewProfile.NewProfileFragment;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.scalablevideoview.ScalableVideoView;
import com.velvotro.timeline.adapter.NewsFeedAdaptorNew;

import java.util.List;

/**
 * The feed's row actions (javac's name for the fragment's anonymous FeedInterface, which its split-out comment sheet
 * listener takes): paging, like, comment, save, edit, delete, likes, profile.
 */
public class NewsFeedFragment$3 implements NewsFeedAdaptorNew.FeedInterface {
    public final NewsFeedFragment this$0;

    public NewsFeedFragment$3(NewsFeedFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void playVid(ScalableVideoView videoPlayer, ImageView imView) {
    }

    @Override
    public void fullVideoView(ScalableVideoView videoPlayer, String urlPath) {
        videoPlayer.pause();
        new FullScreenVideoViewFeedFragment(urlPath).show(this$0.getChildFragmentManager(), "fullVideo");
    }

    // The next page is requested only while the loaded limit is below the server total.
    @Override
    public void atLast(boolean val, int pos, String feedCount, int total, int serverPos, int limit) {
        // Load the next page while more feeds remain on the server
        if (limit < total) {
            // For example, after a fresh load the first bottom reach asks for offset 10
            // and the next one for 20.
            this$0.loadMoreSize = this$0.loadMoreSize + 10;
            this$0.LoadMore(this$0.loadMoreSize, pos, serverPos);
        }
    }

    @Override
    public void like(NewsFeedResponse.Newsfeed newsfeed, int pos, String like) {
        this$0.callLike(newsfeed.getFeedId(), like, pos, newsfeed);
    }

    @Override
    public void comment(NewsFeedResponse.Newsfeed newsfeed, int index) {
        FeedCommentSheetFragment fragment = new FeedCommentSheetFragment(newsfeed);
        fragment.show(this$0.getChildFragmentManager(), fragment.getTag());
        // The row that opened the sheet is redrawn with the comment status the sheet reports.
        fragment.setUp(new NewsFeedFragment3CommentSheetDismissListener(this, newsfeed, index));
    }


    @Override
    public void clickSave(NewsFeedResponse.Newsfeed newsfeed, int pos) {
        this$0.callSave(newsfeed.getFeedId(), pos, newsfeed.getFeedSave(), newsfeed);
    }

    @Override
    public void clickEdit(NewsFeedResponse.Newsfeed newsfeed, int pos) {
        // This clears the previous text and paths so they are not handed to the edit
        // dialog.
        this$0.clearData();
        this$0.showCustomDialog(false, newsfeed);
    }

    @Override
    public void delete(NewsFeedResponse.Newsfeed newsfeed, int pos) {
        this$0.callDelete(newsfeed.getFeedId(), pos);
    }

    @Override
    public void likeList(List<NewsFeedResponse.Like> list, int pos) {
        LikeListFragment fragment = new LikeListFragment(list);
        fragment.show(this$0.getChildFragmentManager(), fragment.getTag());
    }

    @Override
    public void profile(String userId, String name) {
        // requireActivity throws when the fragment is detached, and the cast fails if the
        // host is not a DashBoardActivity. Both are caught here.
        try {
            // userId "0" is always refused. The current user opens their own profile
            // inside the dashboard, and anyone else opens the member details screen.
            if (userId.equalsIgnoreCase("0")) {
                Toast.makeText(this$0.getActivity(), "" + "Access Denied",
                        Toast.LENGTH_SHORT).show();
            } else {
                if (userId.equalsIgnoreCase(this$0.preferenceManager.getRegisteredUserId())) {
                    ((DashBoardActivity) this$0.requireActivity()).rel_timline_noti.setVisibility(View.GONE);
                    ((DashBoardActivity) this$0.requireActivity()).addFrag(new NewProfileFragment(), this$0.preferenceManager.getJSONKeyStringObject("my_profile"), 0);
                } else {
                    Intent intent = new Intent(this$0.getActivity(), NewMemberDetailsActivity.class);
                    intent.putExtra("recidentId", userId);
                    intent.putExtra("recidentName", name);
                    this$0.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
