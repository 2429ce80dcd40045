/*
 * Shows the user's saved feed posts in a snapping list, and lets the user page through, like,
 * save, delete, comment on and edit them. onViewReady sets up the list, the notification channel
 * and a broadcast receiver, then calls initCode, which fetches the first page and replaces the
 * adapter. The adapter's FeedInterface callbacks, installed by setAdaptorInterface, route row
 * actions to LoadMore, callLike, callSave, callDelete and the edit dialog. Like and save change
 * the post object locally and redraw its row without waiting for the server. Editing goes through
 * showCustomDialog, which fills the shared request-part fields and starts an UploadFeed whose
 * listener is attached by setUploadInterface.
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
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.feedvideoplayer.JCVideoPlayer;
import com.velvotro.feedvideoplayer.JCVideoPlayerStandard;
import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.scalablevideoview.ScalableVideoView;
import com.velvotro.timeline.adapter.NewsFeedAdaptorNew;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.FincasysDialog;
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

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SavedFeedActivity extends BaseActivityClass {
    /**
     * The builder and the channel created on API 26+ use this same id; on those versions a
     * notification posted to an id with no channel is not shown.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "10001";
    /**
     * Passed unchanged to each UploadFeedDialogFragment; being static, one value is shared by
     * every instance of this activity.
     */
    private static int MAX_VIDEO_DURATION = 30;
    /**
     * A new adapter is built on every successful initCode reply, so rows appended by LoadMore are
     * replaced on each refresh.
     */
    NewsFeedAdaptorNew newsFeedAdaptor;
    /**
     * These request-part fields are filled by showCustomDialog and then handed to UploadFeed;
     * feedId is assigned only when a post is edited.
     */
    public RequestBody encodedImage = null;
    public List<MultipartBody.Part> parts = null;
    public List<MultipartBody.Part> partsVideo = null;
    public RequestBody oldPic = null;
    public RequestBody feedId = null;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    private NotificationReceiver notificationReceiver;
    /**
     * Set true after any successful page load; callLike sends nothing while it is still false.
     */
    private boolean isLiked = false;
    private boolean check;
    private JCVideoPlayerStandard old_jc_video;
    /**
     * Handed to every upload dialog; clickEdit empties it before each dialog opens.
     */
    public List<String> filePath = new ArrayList<>();
    private int valInt;
    private String textPOST;
    public SnappyLinearLayoutManager snappyLinearLayoutManager;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.myTmelinePostFragmentPs_bar)
    public ProgressBar myTmelinePostFragmentPs_bar;
    @BindView(R.id.myTmelinePostFragmentTv_nodata)
    public TextView myTmelinePostFragmentTv_nodata;
    @BindView(R.id.myTmelinePostFragmentRecy_post)
    public RecyclerView recy_feed;
    @BindView(R.id.myTmelinePostFragmentSwipeRefresh)
    public SwipeRefreshLayout swipe;
    public UploadFeed uploadFeed;
    private final int id = 1;
    /**
     * Offset of the next page. initCode resets it to 0 unless it is loading more, and atLast
     * raises it by 10 for each page asked for; after two such requests it is 20.
     */
    private int loadMoreSize = 0;

    /**
     * Fetches one more page and appends it after the current adapter's rows. If no adapter exists
     * yet, the response is dropped, so a first load through initCode must come first.
     */
    private void LoadMore(int LoadMoreSize, final int pos, int serverPos) {
        // LoadMoreSize and serverPos fill the two paging arguments that initCode fills with
        // loadMoreSize and 0.
        Observable<NewsFeedResponse> call = getCallSociety().getSavedFeed("getSavedFeed", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getUserName(),
                preferenceManager.getBlockUnitName(), LoadMoreSize, serverPos,
                preferenceManager.getLanguageId());

        // The request runs on the io scheduler, and the callbacks run on the main thread because
        // they change views.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsFeedResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show the exception's message, and the views keep their
                        // current state.
                        Toast.makeText(SavedFeedActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();


                    }

                    @Override
                    public void onNext(NewsFeedResponse newsFeedResponse) {
                        String str_response = new Gson().toJson(newsFeedResponse);

                        // A reply whose status differs from the success code changes nothing on
                        // screen.
                        if (newsFeedResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            recy_feed.setVisibility(View.VISIBLE);
                            myTmelinePostFragmentTv_nodata.setVisibility(View.GONE);
                            myTmelinePostFragmentPs_bar.setVisibility(View.GONE);

                            if (newsFeedAdaptor != null) {

                                // The whole response and the position reported by atLast go to the
                                // adapter, which adds the new rows itself.
                                newsFeedAdaptor.upEnddData(newsFeedResponse, pos);
                                Tools.log("@@", "onNext: " + pos);
                            }
                            isLiked = true;
                        }

                    }

                });
    }



    /**
     * Children are deleted before the directory itself, because File.delete removes only empty
     * directories.
     */
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // The up arrow hides the keyboard and closes the screen; the item is still passed on to
        // the superclass.
        if (itemId == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // FLAG_SECURE stops screenshots and screen recording of this window. The preference is
        // read on every resume, and the flag is only ever added here, never cleared.
        if (preferenceManager.getKeyValueBoolean(VariableBag.SCREEN_SORT_TIMELINE)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registerReceiver call at the end of onViewReady. Unregistering a
        // receiver that was never registered throws IllegalArgumentException, so onViewReady must
        // have reached that call.
        unregisterReceiver(notificationReceiver);
        super.onDestroy();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_saved_feed;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        // The toolbar has to become the action bar before getSupportActionBar is used below.
        setSupportActionBar(toolBar);
        // Only the progress bar shows until initCode's reply picks between the list and the
        // no-data text.
        myTmelinePostFragmentPs_bar.setVisibility(View.VISIBLE);
        recy_feed.setVisibility(View.GONE);
        myTmelinePostFragmentTv_nodata.setVisibility(View.GONE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("saved_feed"));

        snappyLinearLayoutManager = new SnappyLinearLayoutManager(this);
        snappyLinearLayoutManager.setSnapType(SnapType.CENTER);
        snappyLinearLayoutManager.setSnapInterpolator(new DecelerateInterpolator());
        recy_feed.setLayoutManager(snappyLinearLayoutManager);
        // Pull-to-refresh stops every video and reloads the first page. The spinner is cleared
        // after a fixed 2500 ms, not when the reply arrives.
        swipe.setOnRefreshListener(() -> {
            JCVideoPlayer.releaseAllVideos();
            initCode(0, false);
            final Handler handler = new Handler();
            handler.postDelayed(() -> {
                swipe.setRefreshing(false);
            }, 2500);
        });

        initCode(0, false);

        // The manager and builder are kept in fields because showCustomDialog and UploadFeed post
        // the upload notification through them.
        mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(SavedFeedActivity.this, NOTIFICATION_CHANNEL_ID);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //Checks whether operating system is Oreo or greater

            String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
            //Create the NotificationChannel, but only on API 26+

            int importance = NotificationManager.IMPORTANCE_HIGH;
            // High importance allows the notification to appear as a heads-up alert; lights and
            // vibration are set on the channel before it is registered.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});

            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);

            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        // Reads the system setting that lists the apps with notification-listener access; the
        // result is only logged.
        String notificationListenerString = Settings.Secure.getString(getContentResolver(),
                "enabled_notification_listeners");

        String packageName = getPackageName();
        if (notificationListenerString == null || !notificationListenerString.contains(packageName)) {
            Log.i("ACC", "Dont Have Notification access");

        } else {
            Log.i("ACC", "Have Notification access");
        }

        // The receiver logs the not_key extra of broadcasts that carry this action.
        notificationReceiver = new NotificationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sampleoffice.utils");
        registerReceiver(notificationReceiver, intentFilter);

    }

    /**
     * Fetches a page from the server and rebuilds the adapter from it. When isLoadMore is false,
     * loadMoreSize is reset to 0; when it is true, the current loadMoreSize is sent and the list
     * scrolls to pos afterwards. The server position argument is always 0 here.
     */
    final void initCode(int pos, boolean isLoadMore) {
        if (!isLoadMore) {
            loadMoreSize = 0;
        }
        Observable<NewsFeedResponse> call;
        call = getCallSociety().getSavedFeed("getSavedFeed", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                preferenceManager.getUserName(), preferenceManager.getBlockUnitName(),
                loadMoreSize, 0, preferenceManager.getLanguageId());

        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsFeedResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure is reported as a lost connection and replaces the list
                        // with the no-data text.
                        Tools.toast(SavedFeedActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        recy_feed.setVisibility(View.GONE);
                        myTmelinePostFragmentTv_nodata.setVisibility(View.VISIBLE);
                        myTmelinePostFragmentTv_nodata.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                        myTmelinePostFragmentPs_bar.setVisibility(View.GONE);

                    }

                    @Override
                    public void onNext(NewsFeedResponse newsFeedResponse) {
                        String str_response = new Gson().toJson(newsFeedResponse);

                        if (newsFeedResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            recy_feed.setVisibility(View.VISIBLE);
                            myTmelinePostFragmentTv_nodata.setVisibility(View.GONE);
                            myTmelinePostFragmentPs_bar.setVisibility(View.GONE);
                            // setHasStableIds must be called before setAdapter, because
                            // RecyclerView rejects the change once the adapter has observers.
                            newsFeedAdaptor = new NewsFeedAdaptorNew(newsFeedResponse, SavedFeedActivity.this, false);
                            newsFeedAdaptor.setHasStableIds(true);
                            recy_feed.setAdapter(newsFeedAdaptor);
                            // This runs after setAdapter, so the scroll applies to the new rows
                            // and the callbacks reach the new adapter.
                            setAdaptorInterface(isLoadMore, pos);

                            isLiked = true;

                            // Stores the id of the first post in the reply. An empty list makes
                            // get(0) throw, and the catch absorbs that.
                            try {
                                if (newsFeedResponse.getNewsfeeds() != null)
                                    preferenceManager.setLastTimeLineId(newsFeedResponse.getNewsfeeds().get(0).getFeedId());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // A non-success status is shown the same way as an error, but without
                            // the toast.
                            recy_feed.setVisibility(View.GONE);
                            myTmelinePostFragmentTv_nodata.setVisibility(View.VISIBLE);
                            myTmelinePostFragmentTv_nodata.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            myTmelinePostFragmentPs_bar.setVisibility(View.GONE);
                        }
                    }

                });

    }

    /**
     * Compares the view's top and bottom, taken from getY and its height, with the list's drawing
     * rectangle. A view touching either edge counts as not visible.
     */
    private boolean isViewVisible(View view) {
        Rect scrollBounds = new Rect();
        recy_feed.getDrawingRect(scrollBounds);

        float top = view.getY();
        float bottom = top + view.getHeight();
        return scrollBounds.top < top && scrollBounds.bottom > bottom;
    }

    /**
     * Wraps the file at fileUri as a multipart form part named partName, with the file's own name
     * as the upload filename.
     */
    private MultipartBody.Part prepareFilePart(String partName, String fileUri, boolean isVideo) {
        File file = new File(fileUri);
        // OkHttp reads the file when the request body is written, not when it is created here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        if (isVideo)
            return MultipartBody.Part.createFormData(partName, file.getName(), requestBody);
        else
            return MultipartBody.Part.createFormData(partName, file.getName(), requestBody);
    }

    public class NotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // requireNonNull throws if the broadcast carries no extras.
            String str = Objects.requireNonNull(intent.getExtras()).getString("not_key");
            Log.i("NotificationReceiver", "NotificationReceiver onReceive : " + str);
        }
    }

    /**
     * Asks for confirmation first. The delete itself is left to
     * SavedFeedActivityDeleteConfirmListener, which receives this activity, the feed id and the
     * row position.
     */
    private void callDelete(final String feedId, final int pos) {
        FincasysDialog dialog = new FincasysDialog(this, FincasysDialog.CUSTOM_IMAGE_TYPE);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("do_you_want_to_delete_this_post"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        // Tapping outside or pressing back does not close the dialog, so only its two buttons can.
        dialog.setCancelable(false);
        dialog.setCancelClickListener(AppCompatDialog::dismiss);
        dialog.setConfirmClickListener(new SavedFeedActivityDeleteConfirmListener(this, feedId, pos));
        dialog.show();
    }

    /**
     * Sends the like or unlike request and, without waiting for the reply, flips likeStatus on the
     * post and adds or removes the current user's entry in its like list, then redraws row pos. A
     * likeStatus of "0" means the post is being liked now.
     */
    private void callLike(String feedId, String likeStatus
            , final int pos, NewsFeedResponse.Newsfeed newsfeeds) {

        // Until a page load has set isLiked, a tap does nothing at all, not even a local change.
        if (isLiked) {

            isLiked = true;
            getCallSociety().addFeedLike("likeFeed",
                    feedId, preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                    preferenceManager.getUserName(), preferenceManager.getBlockUnitName(),
                    likeStatus, preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SavedFeedLikeSubscriber(this));

            // Update the like list locally so the UI reflects the change right away
            List<NewsFeedResponse.Like> like = newsfeeds.getNewslike();
            if (likeStatus.equalsIgnoreCase("0")) {
                newsfeeds.setLikeStatus("1");

                // A post with no like list gets a new one, which setNewslike below attaches to the
                // post.
                if (like != null) {

                    NewsFeedResponse.Like like1 = new NewsFeedResponse.Like();
                    like1.setFeedId(newsfeeds.getFeedId());
                    like1.setUser_id(preferenceManager.getRegisteredUserId());
                    like1.setBlock_name(preferenceManager.getKeyValueString(VariableBag.Company_Name));
                    like1.setUser_name(preferenceManager.getUserName());

                    like1.setUserProfilePic(preferenceManager.getKeyValueString("userProfile"));

                    like.add(like1);
                } else {
                    like = new ArrayList<>();

                    NewsFeedResponse.Like like1 = new NewsFeedResponse.Like();
                    like1.setFeedId(newsfeeds.getFeedId());
                    like1.setUser_id(preferenceManager.getRegisteredUserId());
                    like1.setBlock_name(preferenceManager.getKeyValueString(VariableBag.Company_Name));
                    like1.setUser_name(preferenceManager.getUserName());
                    like1.setUserProfilePic(preferenceManager.getKeyValueString("userProfile"));

                    like.add(like1);
                }

            } else {
                newsfeeds.setLikeStatus("0");
                if (like != null) {
                    for (int i = 0; i < like.size(); i++) {
                        // Entries are matched by registered user id, ignoring case.
                        if (like.get(i).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                            like.remove(i);
                        }
                    }
                }
            }
            // Needed for the branch that built a new list; for an existing list it sets the same
            // object again.
            newsfeeds.setNewslike(like);

            // Only row pos is redrawn, from the post object changed above.
            newsFeedAdaptor.notifyData(pos);


        }
    }

    /**
     * Must run after uploadFeed has been assigned, as showCustomDialog does; before the first
     * upload the field is null.
     */
    public void setUploadInterface() {

        uploadFeed.setUpInterface(new SavedFeedActivityUploadListener(this));
    }

    /**
     * On success, reloads the first page, deletes the local image folder and shows the server's
     * message. On failure, the no-connection text is shown in place of the message.
     */
    final void onUploadResult(boolean isSuccess, String message) {
            if (isSuccess) {
                File directory = new File("/storage/emulated/0/SampleApp/.Images/");
                initCode(0, false);
                deleteRecursive(directory);
                Tools.toast(SavedFeedActivity.this, message, VariableBag.SUCCESS);
            } else {
                Tools.toast(SavedFeedActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
            }
    }

    /**
     * Sends the save request and toggles feedSave on the post right away. The reply's content is
     * not read, and the error handler does no work.
     */
    private void callSave(String feedId, int pos, String feedSave, NewsFeedResponse.Newsfeed item) {
        getCallSociety().saveFeed("saveFeed", feedId, preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getUserName(),
                preferenceManager.getBlockUnitName(), feedSave, preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onNext(CommonResponse commonResponce) {
                        onNext();
                    }

                    public void onNext() {
                        runOnUiThread(
                                () ->
                                {
                                });

                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        // Toggle the saved state locally
        if (feedSave.equalsIgnoreCase("1")) {
            item.setFeedSave("0");
        } else {
            item.setFeedSave("1");
        }
        newsFeedAdaptor.notifyData(pos);
    }

    /**
     * Scrolls to pos when reloading after a load-more, otherwise to the top. It then installs the
     * callbacks that send each row action back to this activity.
     */
    private void setAdaptorInterface(boolean isLoadMore, int pos) {
        if (isLoadMore) {
            recy_feed.scrollToPosition(pos);
            Tools.log("@@", "onNext: " + pos);
        } else {
            recy_feed.scrollToPosition(0);
        }

        newsFeedAdaptor.setUpInterface(new NewsFeedAdaptorNew.FeedInterface() {
            @Override
            public void atLast(boolean val, int pos, String feedCount, int total, int serverPos, int limit) {

                // Pages are asked for only while limit is below total; for example, limit 10 and
                // total 25 asks for offset loadMoreSize + 10.
                if (limit < total) {
                    loadMoreSize = loadMoreSize + 10;
                    LoadMore(loadMoreSize, pos, serverPos);
                }

            }

            @Override
            public void delete(NewsFeedResponse.Newsfeed feedId, int pos) {

                callDelete(feedId.getFeedId(), pos);
            }

            @Override
            public void like(NewsFeedResponse.Newsfeed feedId, int pos, String likeStatus) {

                callLike(feedId.getFeedId(), likeStatus,
                        pos, feedId);
            }

            @Override
            public void playVid(ScalableVideoView jc_video, ImageView thumb) {
            }

            @Override
            public void fullVideoView(ScalableVideoView jc_video, String path) {
                // Going full screen only pauses the inline player here.
                jc_video.pause();
            }


            @Override
            public void clickEdit(NewsFeedResponse.Newsfeed path, int pos) {
                // the dialog fills this list; an earlier edit's photos are not handed to this one
                filePath.clear();
                showCustomDialog(false, path);
            }

            @Override
            public void profile(String path, String userName) {
                try {
                    // A profile id of "0" shows Access Denied, and the user's own id opens
                    // nothing. Any exception, such as a null id, is caught and printed.
                    if (path.equalsIgnoreCase("0")) {
                        Toast.makeText(SavedFeedActivity.this, "Access Denied", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!path.equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                            Intent intent = new Intent(SavedFeedActivity.this, NewMemberDetailsActivity.class);
                            intent.putExtra("recidentId", path);
                            intent.putExtra("recidentName", userName);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void clickSave(NewsFeedResponse.Newsfeed feedId, int pos) {

                callSave(feedId.getFeedId(), pos, feedId.getFeedSave(), feedId);
            }

            @Override
            public void comment(final NewsFeedResponse.Newsfeed feedId, final int pos) {
                // Comment changes from the sheet go to the shared news feed fragment, not to this
                // list.
                FeedCommentSheetFragment feedCommentSheetFragment = new FeedCommentSheetFragment(feedId);
                feedCommentSheetFragment.show(getSupportFragmentManager(), feedCommentSheetFragment.getTag());
                feedCommentSheetFragment.setUp((type, log) -> {
                    if (Delegate.newsFeedFragment != null) {
                        Delegate.newsFeedFragment.notifyComment(feedId, log, pos);
                    }
                });
            }

            @Override
            public void likeList(List<NewsFeedResponse.Like> newslike, int pos) {
                // Opens a sheet with the post's like list; nothing is sent back from it.
                LikeListFragment likeListFragment = new LikeListFragment(newslike);
                likeListFragment.show(getSupportFragmentManager(), likeListFragment.getTag());
            }


        });
    }


    /**
     * Opens the post editor. When the editor returns, this builds the multipart fields from the
     * stored profile and the dialog's result, shows an upload notification for photo and video
     * posts, and starts UploadFeed. isFrom and the post are passed through to the dialog.
     */
    private void showCustomDialog(boolean isFrom, final NewsFeedResponse.Newsfeed id) {
        // Stops every playing video before the dialog covers the list.
        JCVideoPlayer.releaseAllVideos();
        UploadFeedDialogFragment dialog = new UploadFeedDialogFragment(filePath, textPOST,
                valInt, isFrom, id, MAX_VIDEO_DURATION);

        dialog.show(getSupportFragmentManager(), "dialog");
        dialog.setCancelable(false);

        dialog.setUpInterface((type, images, text, addFeed, newsfeed, hasVideo) -> {

            // Text posts need a message; photo and video posts may go without one
            if (!(text != null && text.trim().length() > 0 && type == 0 || type == 1 || type == 2)) {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_write_something"), VariableBag.ERROR);
                return;
            }

            Tools.hideSoftKeyboard(SavedFeedActivity.this);

            RequestBody USER_ID = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
            RequestBody USER_NAME = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
            RequestBody UNIT_Name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockUnitName());
            RequestBody UNIT_ID = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
            RequestBody SOCH_ID = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
            RequestBody API_NAME = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getApiKey());
            RequestBody MODE_ID;
            RequestBody MSG = RequestBody.create(MediaType.parse("text/plain"), text);
            RequestBody FEED_TYPE = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(type));
            RequestBody LANG_ID = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());

            // encodedImage is reset to an empty text body on every submission.
            encodedImage = RequestBody.create(MediaType.parse("text/plain"), "");

            parts = new ArrayList<>();

            StringBuilder oldFileString = new StringBuilder();
            // addFeed selects the addFeedMultipart mode. Otherwise the editFeed mode is used, and
            // feedId takes the edited post's id.
            if (addFeed) {
                MODE_ID = RequestBody.create(MediaType.parse("text/plain"), "addFeedMultipart");
            } else {
                MODE_ID = RequestBody.create(MediaType.parse("text/plain"), "editFeed");
                feedId = RequestBody.create(MediaType.parse("text/plain"), newsfeed.getFeedId());
            }

            // Photo parts are numbered by index, which counts only new files, while video parts
            // use the list position i. For example, images [old, new, new] with video give
            // photo[0], photo[1] and feed_video[1], feed_video[2]. When hasVideo is set, each
            // photo part carries the video's cover photo.
            if (images != null) {
                parts = new ArrayList<>();
                partsVideo = new ArrayList<>();
                int index = 0;
                for (int i = 0; i < images.size(); i++) {
                    if (images.get(i).isUri()) {
                        if (hasVideo) {
                            parts.add(prepareFilePart("photo[" + index + "]", images.get(i).getCoverPhoto(), true));
                            partsVideo.add(prepareFilePart("feed_video[" + i + "]", images.get(i).getUrl(), true));
                        } else {
                            parts.add(prepareFilePart("photo[" + index + "]", images.get(i).getUrl(), false));
                        }
                        index++;
                    } else {
                        // Already uploaded files are referenced by name, separated by "~"
                        oldFileString.append(images.get(i).getUrl().substring(images.get(i).getUrl().lastIndexOf('/') + 1));
                        oldFileString.append("~");
                    }
                }
            }

            // the kept pictures, once the loop above has listed them; an edit that keeps none
            // sends no old_pic rather than the previous edit's
            oldPic = null;
            try {
                if (!oldFileString.toString().isEmpty() && oldFileString.toString().length() > 0) {
                    // Drops the trailing "~"; for example, "a.jpg~b.jpg~" becomes "a.jpg~b.jpg".
                    oldPic = RequestBody.create(MediaType.parse("text/plain"), oldFileString.substring(0, oldFileString.length() - 1));
                    Tools.log("%%", "oldPic2: " + oldFileString.substring(0, oldFileString.length() - 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only photo and video posts show a notification. It always uses id 1, so each upload
            // replaces the previous one, and setProgress(100, 100, true) shows an indeterminate
            // bar.
            if (type == 1 || type == 2) {
                mBuilder.setContentTitle(getString(R.string.app_name))
                        .setContentText(preferenceManager.getJSONKeyStringObject("upload_in_progress"))
                        .setAutoCancel(false)
                        .setProgress(100, 100, true)
                        .setLights(Color.RED, 1000, 300)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setSmallIcon(R.drawable.logo);

                mNotifyManager.notify(1, mBuilder.build());
            }

            // The builder and manager go to UploadFeed along with the parts, so it can update the
            // same notification.
            uploadFeed = (UploadFeed) new UploadFeed(
                    getCallSociety(), API_NAME, MODE_ID, SOCH_ID, USER_ID,
                    UNIT_ID, FEED_TYPE,
                    parts, partsVideo, MSG, USER_NAME, UNIT_Name, type, mBuilder, mNotifyManager

                    , oldPic, feedId, null, LANG_ID).execute();
            // Attached right after execute, on the same thread, so the upload's result has a
            // listener to report to.
            setUploadInterface();
        });
    }
}
