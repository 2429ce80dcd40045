/*
 * Answers NewsFeedAdaptorNew's row callbacks for one NewsFeedFragment. Like, save and delete pass
 * the row's feed id and position straight to the fragment's methods. Full-screen video, comments
 * and like lists open dialogs on the fragment's child fragment manager. Paging grows the
 * fragment's shared loadMoreSize by ten before asking it to load more. The profile callback
 * chooses between the user's own profile in the dashboard and another member's details screen.
 */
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
 * The feed's row actions (the fragment's anonymous FeedInterface, moved out; its split-out comment sheet
 * listener takes it): paging, like, comment, save, edit, delete, likes, profile.
 */
public class NewsFeedActionListener implements NewsFeedAdaptorNew.FeedInterface {
    /**
     * The listener keeps no state of its own; it reads and changes this fragment's fields
     * directly.
     */
    public final NewsFeedFragment owner;

    public NewsFeedActionListener(NewsFeedFragment owner) {
        this.owner = owner;
    }

    @Override
    public void playVid(ScalableVideoView videoPlayer, ImageView imView) {
    }

    @Override
    public void fullVideoView(ScalableVideoView videoPlayer, String urlPath) {
        // Pausing the row's player first stops it from playing behind the full-screen dialog,
        // which plays the same URL in its own player.
        videoPlayer.pause();
        new FullScreenVideoViewFeedFragment(urlPath).show(owner.getChildFragmentManager(), "fullVideo");
    }

    @Override
    public void atLast(boolean val, int pos, String feedCount, int total, int serverPos, int limit) {
        // Load the next page while more feeds remain on the server
        if (limit < total) {
            // For example, with limit 10 and total 25 the check passes, and loadMoreSize goes from
            // 10 to 20 before LoadMore(20, pos, serverPos) is called. With limit equal to or above
            // total, nothing happens.
            owner.loadMoreSize = owner.loadMoreSize + 10;
            owner.LoadMore(owner.loadMoreSize, pos, serverPos);
        }
    }

    @Override
    public void like(NewsFeedResponse.Newsfeed newsfeed, int pos, String like) {
        owner.callLike(newsfeed.getFeedId(), like, pos, newsfeed);
    }

    @Override
    public void comment(NewsFeedResponse.Newsfeed newsfeed, int index) {
        // show only commits a fragment transaction, so setting the listener right after it still
        // happens before the sheet is displayed.
        FeedCommentSheetFragment fragment = new FeedCommentSheetFragment(newsfeed);
        fragment.show(owner.getChildFragmentManager(), fragment.getTag());
        // The row that opened the sheet is redrawn with the comment status the sheet reports.
        fragment.setUp(new NewsFeedFragmentCommentSheetDismissListener(this, newsfeed, index));
    }


    @Override
    public void clickSave(NewsFeedResponse.Newsfeed newsfeed, int pos) {
        owner.callSave(newsfeed.getFeedId(), pos, newsfeed.getFeedSave(), newsfeed);
    }

    @Override
    public void clickEdit(NewsFeedResponse.Newsfeed newsfeed, int pos) {
        // clearData runs before showCustomDialog, so whatever it resets is reset before the dialog
        // is built for this post.
        owner.clearData();
        owner.showCustomDialog(false, newsfeed);
    }

    @Override
    public void delete(NewsFeedResponse.Newsfeed newsfeed, int pos) {
        owner.callDelete(newsfeed.getFeedId(), pos);
    }

    @Override
    public void likeList(List<NewsFeedResponse.Like> list, int pos) {
        LikeListFragment fragment = new LikeListFragment(list);
        fragment.show(owner.getChildFragmentManager(), fragment.getTag());
    }

    @Override
    public void profile(String userId, String name) {
        try {
            // A user id of "0" is refused with a fixed English toast; any other id opens a
            // profile.
            if (userId.equalsIgnoreCase("0")) {
                Toast.makeText(owner.getActivity(), "" + "Access Denied",
                        Toast.LENGTH_SHORT).show();
            } else {
                // The comparison with the registered user's id ignores case. A match hides the
                // dashboard's timeline notification view and opens the user's own profile inside
                // it. This requires the host to be a DashBoardActivity; otherwise the cast throws
                // and is caught below.
                if (userId.equalsIgnoreCase(owner.preferenceManager.getRegisteredUserId())) {
                    ((DashBoardActivity) owner.requireActivity()).rel_timline_noti.setVisibility(View.GONE);
                    ((DashBoardActivity) owner.requireActivity()).addFrag(new NewProfileFragment(), owner.preferenceManager.getJSONKeyStringObject("my_profile"), 0);
                } else {
                    // Other members open in NewMemberDetailsActivity, with the id and name passed
                    // under the recidentId and recidentName extras.
                    Intent intent = new Intent(owner.getActivity(), NewMemberDetailsActivity.class);
                    intent.putExtra("recidentId", userId);
                    intent.putExtra("recidentName", name);
                    owner.startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Any failure, including a null userId or a host that is not a dashboard, is only
            // logged, so the tap then does nothing visible.
            e.printStackTrace();
        }
    }
}
