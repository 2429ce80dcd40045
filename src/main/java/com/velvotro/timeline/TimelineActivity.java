/*
 * Shows a scrolling news feed for the signed-in member and lets them post, edit, delete, like,
 * save and comment on entries. initCode fetches the first page and creates or refills the adapter.
 * The adapter's atLast callback drives LoadMore, which appends later pages using the loadMoreSize
 * offset that initCode resets. Like and save send their request in the background and update the
 * item locally at once, without waiting for the reply. Posting goes through
 * UploadFeedDialogFragment: its callback builds multipart form bodies and starts UploadFeed, whose
 * completion lands in onUploadFinished and reloads the feed. Requests read the member's identity
 * fields from preferenceManager.
 */
package com.velvotro.timeline;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.feedvideoplayer.JCVideoPlayer;
import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.scalablevideoview.ScalableVideoView;
import com.velvotro.timeline.adapter.NewsFeedAdaptorNew;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;
import com.velvotro.utils.UploadFeed;
import com.velvotro.utils.VariableBag;
import com.velvotro.utils.snappysmoothscroller.SnapType;
import com.velvotro.utils.snappysmoothscroller.SnappyLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TimelineActivity extends BaseActivityClass {

    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.recy_feed)
    public RecyclerView recy_feed;
    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;
    @BindView(R.id.uploading)
    public ProgressBar uploading;
    @BindView(R.id.fab_add)
    public FloatingActionButton fab_add;
    @BindView(R.id.toolbar_top)
    public Toolbar toolbar_top;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.player)
    public ImageView player;
    @BindView(R.id.iv_save_post)
    public ImageView iv_save_post;
    @BindView(R.id.iv_not_timeline)
    public ImageView iv_not_timeline;
    @BindView(R.id.tv_noti_count_timeline)
    public TextView tv_noti_count_timeline;
    @BindView(R.id.rel_timline_noti)
    public RelativeLayout rel_timline_noti;
    /**
     * Created on the first initCode reply and reused after that. It is null until then, which
     * LoadMore checks before appending a page.
     */
    public NewsFeedAdaptorNew newsFeedAdaptor;
    public SnappyLinearLayoutManager snappyLinearLayoutManager;
    public boolean check;
    /**
     * Limit handed to UploadFeedDialogFragment each time the post dialog opens.
     */
    static int MAX_VIDEO_DURATION = 30;
    /**
     * Post text handed to the upload dialog. It is null until clearData first runs, and clearData
     * is the only place in this class that assigns it.
     */
    private String textPOST;
    /**
     * valInt comes from the launching intent's extras and is passed on to the dialog. loadMoreSize
     * is the offset of the next page: each atLast request adds 10, and initCode with isScroll
     * false sets it back to 0.
     */
    private int valInt, loadMoreSize = 0;
    private final int id=1;
    /**
     * Channel id given to the notification builder. onViewReady registers a channel under the same
     * id on API 26 and above.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "10001";
    /**
     * Passed to the upload dialog each time it opens. clearData empties it before the add button
     * or an edit opens the dialog.
     */
    public List<String> filePath = new ArrayList<>();
    /**
     * Rebuilt on each submit. parts holds the photo files, or the video cover images, and
     * partsVideo holds the video files; partsVideo is reassigned only when the dialog returns
     * values.
     */
    public List<MultipartBody.Part> parts = null, partsVideo=null;
    /**
     * Form bodies for the current submit. feedId and oldPic are reset to null before each submit
     * and set again only when editing.
     */
    public RequestBody encodedImage = null, oldPic = null, feedId = null;
    /**
     * The builder is reused for every upload, so settings applied for one upload stay on it for
     * the next.
     */
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Registered in onViewReady and unregistered in onDestroy.
     */
    private NotificationReceiver nReceiver;
    /**
     * The current upload task, replaced on each submit. setUploadInterface dereferences it, so it
     * must be assigned first.
     */
    public UploadFeed uploadFeed;
    /**
     * callLike does nothing while this is false. A successful initCode or LoadMore sets it, so
     * likes are ignored only until the first page has loaded.
     */
    boolean isLiked = false;

    @Override
    public int getContentView() {
        return R.layout.activity_timeline;
    }

    /**
     * Fetches the page at offset next and appends it to the adapter through upEnddData at pos,
     * with servertPos forwarded as the second paging value. A non-success status, or a null
     * adapter, leaves the list as it is. Errors only show the exception message in a toast.
     */
    private void LoadMore(int next, int pos, int servertPos) {
        getCallSociety().getNewsFeed(
                "getFeed",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(),
                preferenceManager.getUserName(),
                preferenceManager.getBlockUnitName(),
                next, servertPos,
                preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(TimelineActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object response) {
                        NewsFeedResponse newsFeedResponse = (NewsFeedResponse) response;
                        Gson gson = new Gson();
                        String json = gson.toJson(newsFeedResponse);
                        if (newsFeedResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            recy_feed.setVisibility(View.VISIBLE);
                            linLayNoData.setVisibility(View.GONE);
                            ps_bar.setVisibility(View.GONE);
                            if (newsFeedAdaptor!=null) {
                                newsFeedAdaptor.upEnddData(newsFeedResponse, pos);
                                Tools.log("@@", "onNext: " + pos);
                            }
                            isLiked = true;
                        }
                    }
                });
    }

    /**
     * Asks for confirmation first; only Confirm sends deleteFeed, and Cancel just closes the
     * dialog. The reply goes to ResponseRefreshSubscriber, which stops the loader and reloads the
     * feed on success.
     */
    private void callDelete(String feedId, int pos) {
        FincasysDialog dialog = new FincasysDialog(this, FincasysDialog.CUSTOM_IMAGE_TYPE);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("do_you_want_to_delete_this_post"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelClickListener(AppCompatDialog::dismiss);
        dialog.setConfirmClickListener(sDialog -> {
            // The dialog is closed before the request starts, so the reply is handled with no
            // dialog on screen.
            sDialog.dismiss();
            getCallSociety().deleteFeed(
                    "deleteFeed",
                    feedId,
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    preferenceManager.getUserName(),
                    preferenceManager.getBlockUnitName(),
                    preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ResponseRefreshSubscriber(this, pos));


        });
        dialog.show();
    }

    /**
     * Sends the like or unlike in the background, then flips the item locally and redraws row pos
     * without waiting for or checking the reply. likeStatus is the state before the tap. "0"
     * becomes "1" and adds this member to the item's like list; any other value becomes "0" and
     * removes the member's entries.
     */
    private void callLike(String feedId, String likeStatus, int pos, NewsFeedResponse.Newsfeed newsfeeds) {
        if (isLiked) {
            isLiked = true;
            getCallSociety().addFeedLike(
                    "likeFeed",
                    feedId,
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    preferenceManager.getUserName(),
                    preferenceManager.getBlockUnitName(),
                    likeStatus,
                    preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.getMessage();
                }

                @Override
                public void onNext(Object o) {
                    CommonResponse commonResponce = (CommonResponse) o;
                }
            });
            // An existing list is changed in place, and a new list is made only when the item had
            // none. setNewslike then stores whichever list was used.
            List<NewsFeedResponse.Like> like = newsfeeds.getNewslike();
            if (likeStatus.equalsIgnoreCase("0")) {
                newsfeeds.setLikeStatus("1");
                // Example: an item with no like list and status "0" ends with status "1" and a
                // one-entry list built from this member's id, name, block and profile picture.
                if (like != null) {
                    NewsFeedResponse.Like like1 = new NewsFeedResponse.Like();
                    like1.setFeedId(newsfeeds.getFeedId());
                    like1.setUser_id(preferenceManager.getRegisteredUserId());
                    like1.setBlock_name(preferenceManager.getBlockUnitName());
                    like1.setUser_name(preferenceManager.getUserName());
                    like1.setUserProfilePic(preferenceManager.getKeyValueString("userProfile"));
                    like.add(like1);
                } else {
                    like = new ArrayList<>();
                    NewsFeedResponse.Like like1 = new NewsFeedResponse.Like();
                    like1.setFeedId(newsfeeds.getFeedId());
                    like1.setUser_id(preferenceManager.getRegisteredUserId());
                    like1.setBlock_name(preferenceManager.getBlockUnitName());
                    like1.setUser_name(preferenceManager.getUserName());
                    like1.setUserProfilePic(preferenceManager.getKeyValueString("userProfile"));
                    like.add(like1);
                }
            } else {
                newsfeeds.setLikeStatus("0");
                if (like != null) {
                    for (int i = 0; i < like.size(); i++) {
                        // Entries are matched on user id, with case ignored.
                        if (like.get(i).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                            like.remove(i);
                        }
                    }
                }
            }
            newsfeeds.setNewslike(like);
            // Redraws only the changed row, not the whole list.
            newsFeedAdaptor.notifyData(pos);
        }
    }

    /**
     * Uses the same optimistic pattern as callLike. The save request is sent, and feedSave is
     * flipped locally right away, "1" to "0" and anything else to "1", whatever the server
     * answers.
     */
    private void callSave(String feedId, int pos, String feedSave, NewsFeedResponse.Newsfeed newsfeeds) {
        getCallSociety().saveFeed(
                "saveFeed",
                feedId,
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(),
                preferenceManager.getUserName(),
                preferenceManager.getBlockUnitName(),
                feedSave,
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        CommonResponse commonResponce = (CommonResponse) o;
                    }
                });
        // Example: an unsaved item with feedSave "0" becomes "1" before the server has replied.
        if (feedSave.equalsIgnoreCase("1")) {
            newsfeeds.setFeedSave("0");
        } else {
            newsfeeds.setFeedSave("1");
        }
        newsFeedAdaptor.notifyData(pos);
    }

    @Override
    public void onPause() {
        // Stops all feed videos before the screen is hidden; onStop repeats the same call.
        JCVideoPlayer.releaseAllVideos();
        super.onPause();
    }

    @Override
    public void onStop() {
        JCVideoPlayer.releaseAllVideos();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onViewReady.
        unregisterReceiver(nReceiver);
        super.onDestroy();
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // Sets up the toolbar, optional screenshot blocking, the feed list, the notification
        // channel, the broadcast receiver and the button listeners, then starts the first feed
        // load.
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolbar_top);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        if (preferenceManager.getKeyValueBoolean(VariableBag.SCREEN_SORT_TIMELINE)) {
            // FLAG_SECURE blocks screenshots and screen recording of this window while the stored
            // preference is on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing extra reads as false or 0. When check is true, the add-post dialog opens
            // immediately and check is then cleared.
            check = bundle.getBoolean("check");
            valInt = bundle.getInt("valInt");
            if (check) {
                showCustomDialog(true, null);
                check = false;
            }
        }
        // Until the first reply arrives, only the progress bar shows. initCode's callbacks then
        // swap in either the list or the no-data view.
        recy_feed.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        ps_bar.setVisibility(View.VISIBLE);

        snappyLinearLayoutManager = new SnappyLinearLayoutManager(this);
        snappyLinearLayoutManager.setSnapType(SnapType.CENTER);
        snappyLinearLayoutManager.setSnapInterpolator(new DecelerateInterpolator());
        recy_feed.setLayoutManager(snappyLinearLayoutManager);
        // Pull-to-refresh reloads from offset 0 and replaces the list. The indicator is cleared at
        // once, not when the reply arrives.
        swipe.setOnRefreshListener(() -> {
            initCode(0, false, false);
            swipe.setRefreshing(false);
        });
        // First load: the offset starts at 0 and the list ends at the top.
        initCode(0, false, false);

        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder is tied to the same channel id that is created below for API 26 and above.
        mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            String NOTIFICATION_CHANNEL_ID = "10001";
            // High importance, with lights and a vibration pattern. Creating a channel whose id
            // already exists does not add a second one.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        nReceiver = new NotificationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Listens for this one custom action only.
        intentFilter.addAction("com.exampleassociate.utils");
        registerReceiver(nReceiver, intentFilter);

        fab_add.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Empties the text and file list so the new post starts blank.
                clearData();
                showCustomDialog(true, null);
            }
        });

        player.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
            }
        });

        iv_save_post.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

            }
        });

        // The title is looked up by key through preferenceManager, like the other on-screen
        // strings here.
        toolbar_title.setText(preferenceManager.getJSONKeyStringObject("timeline"));
    }

    /**
     * Logs the not_key extra of each matching broadcast. requireNonNull throws if a broadcast
     * carries no extras.
     */
    public class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String data = Objects.requireNonNull(bundle).getString("not_key");
            Log.i("NotificationReceiver", "NotificationReceiver onReceive : " + data);
        }
    }

    /**
     * Scrolls the list, then attaches every adapter callback. The target is pos when isScroll or
     * setScrollPos is true, and the top otherwise: (false, 5, false) goes to 0, while (false, 5,
     * true) or (true, 5, false) goes to 5. initCode calls this after creating or refilling the
     * adapter.
     */
    final void setAdaptorInterface(boolean isScroll, int pos, boolean setScrollPos) {
        if (isScroll) {
            recy_feed.scrollToPosition(pos);
            Tools.log("@@", "onNext: " + pos);
        } else {
            if (setScrollPos) {
                recy_feed.scrollToPosition(pos);
            } else {
                recy_feed.scrollToPosition(0);
            }
        }
        newsFeedAdaptor.setUpInterface(new NewsFeedAdaptorNew.FeedInterface() {
            @Override
            public void clickEdit(NewsFeedResponse.Newsfeed item, int pos) {
                // Edit opens the same dialog in edit mode with the item, after clearing the shared
                // fields.
                clearData();
                showCustomDialog(false, item);
            }

            @Override
            public void clickSave(NewsFeedResponse.Newsfeed item, int pos) {
                callSave(item.getFeedId(), pos, item.getFeedSave(), item);
            }

            @Override
            public void like(NewsFeedResponse.Newsfeed item, int pos, String toLike) {
                callLike(item.getFeedId(), toLike, pos, item);
            }

            @Override
            public void likeList(List<NewsFeedResponse.Like> item, int pos) {
                // Opens the sheet listing the row's likes.
                LikeListFragment upDetailsFragment = new LikeListFragment(item);
                upDetailsFragment.show(getSupportFragmentManager(), upDetailsFragment.getTag());
            }

            @Override
            public void comment(NewsFeedResponse.Newsfeed item, int pos) {
                // Opens the comment sheet for this item; the callback below is attached after
                // show.
                FeedCommentSheetFragment addCommentsBottomSheetFragment = new FeedCommentSheetFragment(item);
                addCommentsBottomSheetFragment.show(getSupportFragmentManager(), addCommentsBottomSheetFragment.getTag());

                addCommentsBottomSheetFragment.setUp((count, keyBoradOpen) -> {
                    // The sheet reports a count and whether the keyboard is open, and the row
                    // updates only when the count is non-negative and the keyboard is closed.
                    // comment_count is stored as a zero or non-zero marker, not the real number: a
                    // count of 7 stores "1", and 0 stores "0".
                    if (count >= 0 && !keyBoradOpen) {
                        if (count == 0) {
                            item.setComment_count("0");

                        } else {
                            item.setComment_count("1");

                        }
                        newsFeedAdaptor.notifyData(pos);

                    }
                });
            }

            @Override
            public void atLast(boolean isScroll, int pos, String lastId, int totalSIze, int serverPosition, int recordPassed) {
                if (recordPassed < totalSIze) {
                    loadMoreSize = loadMoreSize + 10;
                    LoadMore(loadMoreSize, pos, serverPosition);
                }
            }

            @Override
            public void delete(NewsFeedResponse.Newsfeed item, int pos) {
                callDelete(item.getFeedId(), pos);
            }

            @Override
            public void playVid(ScalableVideoView videoPlayer, ImageView play) {

            }

            @Override
            public void fullVideoView(ScalableVideoView position, String link) {
                // Pauses the given player.
                position.pause();
            }

            @Override
            public void profile(String userId, String name) {
                // A user id of "0" gets an Access Denied toast, and the member's own id does
                // nothing. Any other id opens NewMemberDetailsActivity with that id and name.
                // Exceptions such as a null userId are caught and printed.
                try {
                    if (userId.equalsIgnoreCase("0")) {
                        Toast.makeText(TimelineActivity.this, "Access Denied", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!userId.equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                            Intent intent = new Intent(TimelineActivity.this, NewMemberDetailsActivity.class);
                            intent.putExtra("recidentId", userId);
                            intent.putExtra("recidentName", name);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Stops videos, then opens the post dialog, which cannot be cancelled: add mode when isAdd, or
     * edit mode for newsfeed. On submit, the dialog's result is turned into multipart bodies and
     * an UploadFeed task is started.
     */
    private void showCustomDialog(boolean isAdd, NewsFeedResponse.Newsfeed newsfeed) {
        JCVideoPlayer.releaseAllVideos();
        UploadFeedDialogFragment alert = new UploadFeedDialogFragment(filePath, textPOST, valInt, isAdd, newsfeed ,MAX_VIDEO_DURATION);
        alert.show(getSupportFragmentManager(), "dialog");
        alert.setCancelable(false);
        // isFirstTime is the post type and is also sent as the from field. values is the media
        // list, fromAdd picks add or edit, and isVideo says whether the new files are videos with
        // cover images.
        alert.setUpInterface((isFirstTime, values, textStatus, fromAdd, newsfeeds, isVideo) -> {
            // Type 0 needs text; types 1 and 2 may be posted without it
            if (!((textStatus != null && textStatus.trim().length() > 0 && isFirstTime == 0) || isFirstTime == 1 || isFirstTime == 2)
            ) {
                // Validation failed, so nothing is sent. Example: type 0 with only spaces is
                // rejected, while type 2 with empty text passes.
                Tools.toast(TimelineActivity.this, preferenceManager.getJSONKeyStringObject("please_write_something"), VariableBag.ERROR);
            } else {
                Tools.hideSoftKeyboard(TimelineActivity.this);
                // Each identity field becomes its own text/plain form body, read fresh from
                // preferenceManager at submit time.
                RequestBody name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
                RequestBody user_name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
                RequestBody blockName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockUnitName());
                RequestBody unitName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
                RequestBody socId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
                RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getApiKey());
                RequestBody txt = RequestBody.create(MediaType.parse("text/plain"), textStatus);
                RequestBody from = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(isFirstTime));
                RequestBody languageId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
                encodedImage = RequestBody.create(MediaType.parse("text/plain"), "");
                parts = new ArrayList<>();
                StringBuilder stringBuilder = new StringBuilder();
                RequestBody functionName;
                // an earlier edit's post id and kept images are not sent again with this submit
                feedId = null;
                oldPic = null;
                // fromAdd picks the server function name. Editing also sends the post's id.
                if (fromAdd) {
                    functionName = RequestBody.create(MediaType.parse("text/plain"), "addFeedMultipart");
                } else {
                    functionName = RequestBody.create(MediaType.parse("text/plain"), "editFeed");
                    feedId = RequestBody.create(MediaType.parse("text/plain"), newsfeeds.getFeedId());
                }
                if (values != null) {
                    // innerC counts only new files, so photo[] keys stay consecutive even when
                    // kept server images sit between them, while feed_video[] uses the list index
                    // i. Example: values [kept, new, new] gives photo[0] and photo[1], and for
                    // videos feed_video[1] and feed_video[2].
                    int innerC = 0;
                    parts = new ArrayList<>();
                    partsVideo = new ArrayList<>();
                    for (int i = 0; i < values.size(); i++) {
                        // isUri marks a new local file to upload. Other entries are images already
                        // on the server, which are kept by file name.
                        if (values.get(i).isUri()) {
                            if (isVideo) {
                                parts.add(prepareFilePart("photo[" + innerC + "]", values.get(i).getCoverPhoto(), true));
                                partsVideo.add(prepareFilePart("feed_video[" + i + "]", values.get(i).getUrl(), true));
                            } else {
                                parts.add(prepareFilePart("photo[" + innerC + "]", values.get(i).getUrl(), false));
                            }
                            innerC++;

                        } else {
                            // Keeps only the text after the last '/', followed by '~'. For
                            // example, ".../a.jpg" then ".../b.jpg" builds "a.jpg~b.jpg~".
                            stringBuilder.append(values.get(i).getUrl().substring(values.get(i).getUrl().lastIndexOf('/') + 1));
                            stringBuilder.append("~");
                        }
                    }
                }
                // Kept images are sent only for edits; a new post never carries oldPic.
                if (!fromAdd) {
                    try {
                        if (!stringBuilder.toString().isEmpty() && stringBuilder.toString().length() > 0) {
                            // The trailing '~' is cut off, so "a.jpg~b.jpg~" is sent as
                            // "a.jpg~b.jpg".
                            oldPic = RequestBody.create(MediaType.parse("text/plain"), stringBuilder.substring(0, stringBuilder.length() - 1));
                            Tools.log("%%", "oldPic2: " + stringBuilder.substring(0, stringBuilder.length() - 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                AsyncTask<Void, Void, Void> async;
                // Types 1 and 2 show the in-screen upload bar and a notification with an
                // indeterminate progress bar, since the third argument is true. Type 0 starts the
                // upload without either.
                if (isFirstTime == 1 || isFirstTime == 2) {
                    uploading.setVisibility(View.VISIBLE);
                    mBuilder.setContentTitle(getString(R.string.app_name));
                    mBuilder.setContentText(preferenceManager.getJSONKeyStringObject("upload_in_progress"));
                    mBuilder.setAutoCancel(false);
                    mBuilder.setProgress(100, 100, true);
                    mBuilder.setLights(Color.RED, 1000, 300);
                    mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                    mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                    mBuilder.setSmallIcon(R.drawable.logo);

                    // Displays the progress bar for the first time.
                    mNotifyManager.notify(1, mBuilder.build());
                }

                // Hands every form body, the notification builder and manager, and the uploading
                // bar to the task in one constructor call.
                uploadFeed = new UploadFeed(getCallSociety(), apiKey, functionName, socId, name,
                        unitName, from, parts, partsVideo, txt, user_name, blockName, isFirstTime,
                        mBuilder, mNotifyManager, oldPic, feedId, uploading, languageId);
                // The completion callback is attached right after execute returns.
                // setUploadInterface relies on uploadFeed having just been assigned.
                async = uploadFeed.execute();
                // add interface for getting update
                setUploadInterface();

            }
        });

    }

    public void setUploadInterface() {
        // Routes UploadFeed's result to onUploadFinished, which receives a done flag and a
        // message.
        uploadFeed.setUpInterface(this::onUploadFinished);
    }

    public void clearData() {
        // Only the text and the file list are reset; valInt and the upload fields are untouched.
        textPOST = "";
        filePath.clear();
    }

    /**
     * Loads the page at offset loadMoreSize with server position 0, then shows either the list or
     * the no-data view. isScroll false resets the offset to 0 and refills an existing adapter.
     * isScroll true keeps the offset and leaves an existing adapter untouched, so only a first
     * adapter is created. The calls in these files all pass false for both flags.
     */
    public void initCode(int pos, boolean isScroll, boolean setScrollPos) {
        if (!isScroll) {
            loadMoreSize = 0;
        }
        getCallSociety().getNewsFeed(
                "getFeed",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(),
                preferenceManager.getUserName(),
                preferenceManager.getBlockUnitName(),
                loadMoreSize, 0,
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Results already arrive on the main thread through observeOn, so
                        // runOnUiThread runs this block directly.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Skipped while the activity is finishing, so a closing screen
                                // gets no toast and no view changes.
                                if (!TimelineActivity.this.isFinishing()) {
                                    // Any error is reported as no internet connection, and the
                                    // no-data view replaces the list.
                                    Tools.toast(TimelineActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                                    recy_feed.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.VISIBLE);
                                    tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                    ps_bar.setVisibility(View.GONE);
                                }
                            }
                        });

                    }

                    @Override
                    public void onNext(Object o) {
                        NewsFeedResponse newsFeedResponse = (NewsFeedResponse) o;

                        runOnUiThread(() -> {
                            // The list shows only for a success status with at least one item.
                            // Otherwise the no-data view shows, though the adapter still receives
                            // the response.
                            if (newsFeedResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) && !newsFeedResponse.getNewsfeed().isEmpty()) {
                                recy_feed.setVisibility(View.VISIBLE);
                                linLayNoData.setVisibility(View.GONE);
                                ps_bar.setVisibility(View.GONE);

                                // The first load creates and attaches the adapter and its
                                // callbacks; later loads reuse the same adapter.
                                if (newsFeedAdaptor == null) {
                                    newsFeedAdaptor = new NewsFeedAdaptorNew(TimelineActivity.this, newsFeedResponse);
                                    recy_feed.setAdapter(newsFeedAdaptor);
                                    setAdaptorInterface(isScroll, pos, setScrollPos);
                                } else {
                                    if (!isScroll) {
                                        newsFeedAdaptor.notifyData(newsFeedResponse);
                                        setAdaptorInterface(isScroll, pos, setScrollPos);
                                    }
                                }
                                isLiked = true;

                            } else {
                                recy_feed.setVisibility(View.GONE);
                                linLayNoData.setVisibility(View.VISIBLE);
                                tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                ps_bar.setVisibility(View.GONE);
                                // This branch never calls setAdaptorInterface, so callbacks are
                                // attached only after a non-empty successful load.
                                if (newsFeedAdaptor == null) {
                                    newsFeedAdaptor = new NewsFeedAdaptorNew(TimelineActivity.this, newsFeedResponse);
                                    recy_feed.setAdapter(newsFeedAdaptor);
                                } else {
                                    if (!isScroll) {
                                        newsFeedAdaptor.notifyData(newsFeedResponse);
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Hides the upload bar. On success it reloads the feed from the top, deletes the image folder
     * at the fixed storage path and shows the server's message; on failure it reports no internet
     * connection.
     */
    final void onUploadFinished(boolean isDone, String msg) {
        uploading.setVisibility(View.GONE);

        if (isDone) {
            File file = new File("/storage/emulated/0/SampleApp/.Images/");
            // Reloading with both flags false resets the paging offset and scrolls to the top, so
            // the new post is in view.
            initCode(0, false, false);
            deleteRecursive(file);

            Tools.toast(this, msg, VariableBag.SUCCESS);
        } else {
            Tools.toast(this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"),VariableBag.ERROR);
        }
    }

    /**
     * Works depth-first: children are deleted before their directory, because a non-empty
     * directory cannot be deleted. A path that does not exist does nothing, since isDirectory is
     * false and delete just returns false.
     */
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow hides the keyboard and closes the screen; the call still falls
        // through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps the file at the given path as a form-data part named partName, carrying the file's own
     * name. The media type is multipart/form-data for photos and videos alike.
     */
    private MultipartBody.Part prepareFilePart(String partName, String Imageuri, boolean isVideo) {

        File file = new File(Imageuri);

        final okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file);

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

}
