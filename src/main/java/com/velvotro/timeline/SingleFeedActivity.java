/*
 * Shows one feed post, picked by the feedId intent extra, and lets the user like, save, delete or
 * edit it. getFeed loads the post through RestCall on an IO thread and fills a NewsFeedAdaptorNew
 * on the main thread, reusing the adapter on later loads. callLike, callSave, callDelete and
 * showCustomDialog each act on the post at an adapter position. Likes and saves update local state
 * at once without waiting for the reply. Edits are turned into multipart request bodies and
 * passed, with the notification builder and manager, to an UploadFeed task. getFeed must run
 * before any upload, because it creates the builder, the manager and the broadcast receiver.
 */
package com.velvotro.timeline;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.feedvideoplayer.JCVideoPlayer;
import com.velvotro.helper.UpdateImageHelper;
import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.scalablevideoview.ScalableVideoView;
import com.velvotro.timeline.adapter.NewsFeedAdaptorNew;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.UploadFeed;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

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

public class SingleFeedActivity extends AppCompatActivity {

    Tools tools;

    /**
     * Set to false in the static block, so ScanCompletedListener treats a null scan Uri as an
     * assertion failure.
     */
    static final boolean assertionsOff;
    /**
     * Handed to UploadFeedDialogFragment each time the edit dialog opens; this class never adds to
     * it.
     */
    public List<String> filePath = new ArrayList();
    PreferenceManager preferenceManager;
    private final int id = 1;
    private String textPOST;
    private int valInt;
    public UploadFeed uploadFeed;
    public NewsFeedAdaptorNew newsFeedAdaptor;
    /**
     * Id of the post to show, read from the intent. It stays null when the intent has no extras
     * and is sent unchanged to getNotificationFeed.
     */
    public String feedId;
    /**
     * Becomes true after the first successful load and is never reset, so callLike ignores taps
     * until a post has been shown.
     */
    boolean isLiked = false;
    /**
     * When true, leaving this screen opens DashBoardActivity with callVid "7" instead of only
     * finishing.
     */
    public boolean isFromFCM;
    private RestCall call;
    /**
     * Created in getFeed, so showCustomDialog's progress notification depends on getFeed having
     * run first, as onCreate ensures.
     */
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotifyManager;
    /**
     * Registered at most once, by getFeed, and unregistered in onDestroy.
     */
    private BroadcastReceiver mReceiver;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.rvFeed)
    public RecyclerView rvFeed;
    @BindView(R.id.uploading)
    public ProgressBar uploading;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    /**
     * Filled by the edit dialog's submit and passed to UploadFeed: parts holds the photo[n] file
     * parts, partsVideo the feed_video[n] ones.
     */
    public List<MultipartBody.Part> parts = null;
    public List<MultipartBody.Part> partsVideo = null;
    public RequestBody encodedImage = null;
    public RequestBody oldPic = null;
    /**
     * Assigned only when an existing post is edited, with that post's id.
     */
    public RequestBody feedIdR = null;
    @BindView(R.id.tv_nodata)
    public TextView tv_nodata;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    /**
     * One id used both for the Android O channel and for the builder.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "10001";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_feed);
        ButterKnife.bind(this);
        Paper.init(this);
        preferenceManager = new PreferenceManager(this);
        // The service is built once from the stored base URL, API key and user id, plus a password
        // that Tools derives from society id, user id and mobile number. Every request in this
        // class goes through it.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        setSupportActionBar(this.toolBar);
        tools = new Tools(this);
        // requireNonNull fails fast if setting the toolbar did not yield an action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(Tools.toCamelCase(preferenceManager.getJSONKeyStringObject("feed")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With no extras, feedId stays null and isFromFCM stays false.
        if (getIntent().getExtras() != null) {
            feedId = getIntent().getStringExtra("feedId");
            isFromFCM = getIntent().getBooleanExtra("isFromFCM", false);
        }
        rvFeed.setHasFixedSize(true);
        rvFeed.setLayoutManager(new LinearLayoutManager(this));
        // This first load also creates the notification builder and the receiver that uploads and
        // broadcasts rely on.
        getFeed();
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once; the load itself shows no spinner of its own
                // here.
                swipe.setRefreshing(false);
                getFeed();
            }
        });
    }

    static {
        // The only assignment of this flag; ScanCompletedListener reads it.
        assertionsOff = false;
    }

    /**
     * Runs on every refresh and after every successful upload. Each run also rebuilds the
     * notification builder; the NotificationReceiver is registered by the first run only.
     */
    public void getFeed() {
        // The request runs on an IO thread and its callbacks arrive on the main thread.
        call.getNotificationFeed("getNotificationFeed", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), feedId, preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.getMessage();
                // A failed load ends the spinner and says so; a post already shown stays.
                progressBar.setVisibility(View.GONE);
                Tools.toast(SingleFeedActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                if (newsFeedAdaptor == null) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    tv_nodata.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                }
            }

            @Override
            public void onNext(Object o) {
                // The response is cast without a check, so a different type would throw
                // ClassCastException here.
                NewsFeedResponse resource = (NewsFeedResponse) o;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Gson gson = new Gson();
                        String json = gson.toJson(resource);
                        progressBar.setVisibility(View.GONE);
                        // Status is compared as the string "200". Any other value hides the list
                        // and shows the no-timeline text.
                        if (resource.getStatus().equalsIgnoreCase("200")) {
                            rvFeed.setVisibility(View.VISIBLE);
                            // Later loads pass the new response to the existing adapter instead of
                            // replacing it.
                            if (newsFeedAdaptor != null) {
                                newsFeedAdaptor.upDate(resource);
                            } else {
                                newsFeedAdaptor = new NewsFeedAdaptorNew(resource, SingleFeedActivity.this, false);
                                rvFeed.setAdapter(newsFeedAdaptor);
                            }
                            // The listener is attached again after every successful load, for both
                            // a new and a reused adapter.
                            setAdaptorInterface();
                            // From here on callLike sends requests.
                            isLiked = true;
                        } else {
                            rvFeed.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                            tv_nodata.setText(preferenceManager.getJSONKeyStringObject("no_timeline_found"));
                        }
                    }
                });
            }
        });


        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        // Channels exist only from Android O; on earlier versions the builder is used without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        // Only logs whether this package appears in the enabled notification listeners setting;
        // nothing else uses the result.
        String enabledNotificationListeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        String packageName = getPackageName();
        if (enabledNotificationListeners == null || !enabledNotificationListeners.contains(packageName)) {
            Log.i("ACC", "Dont Have Notification access");
        } else {
            Log.i("ACC", "Have Notification access");

        }
        try {
            if (mReceiver == null) {
                mReceiver = new NotificationReceiver();
                IntentFilter filter = new IntentFilter();
                // Only broadcasts with this action reach NotificationReceiver.
                filter.addAction("com.exampleassociate.utils");
                registerReceiver(mReceiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An inner class, so a broadcast can reach killTasks on this activity.
     */
    public class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // requireNonNull throws if the broadcast carries no extras. A missing not_key only
            // yields null, which is ignored.
            String s = Objects.requireNonNull(intent.getExtras()).getString("not_key");

            Log.i("NotificationReceiver", "NotificationReceiver onReceive : " + s);
            // Example: " REMOVED " trims to "REMOVED" and cancels, but "removed" does not, since
            // contentEquals is case-sensitive.
            if (s != null && s.trim().contentEquals("REMOVED")) {
                killTasks();
            }
        }
    }

    private void killTasks() {
        // Cancels every notification posted through this manager, including the upload progress
        // notification with id 1.
        mNotifyManager.cancelAll();
    }

    /**
     * Flips one post's like state locally right after sending the request, without waiting for the
     * reply. status is the current state: "0" means not liked, so the post becomes "1" and a like
     * entry built from the stored user details is added. Any other value makes it "0" and drops
     * entries carrying the user's id. The item at pos is then refreshed.
     */
    void callLike(String feedId, String status, final int pos, NewsFeedResponse.Newsfeed newsfeed) {
        if (isLiked) {
            isLiked = true;
            call.addFeedLike("likeFeed", feedId, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getUserName(), preferenceManager.getBlockUnitName(), status, preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleFeedLikeSubscriber(this));

            // When the post already has a list it is changed in place; otherwise a new list is
            // built and stored by setNewslike below.
            List<NewsFeedResponse.Like> newslike = newsfeed.getNewslike();
            if (status.equalsIgnoreCase("0")) {
                newsfeed.setLikeStatus("1");
                if (newslike != null) {
                    NewsFeedResponse.Like like = new NewsFeedResponse.Like();
                    like.setFeedId(newsfeed.getFeedId());
                    like.setUser_id(preferenceManager.getRegisteredUserId());
                    like.setBlock_name(preferenceManager.getKeyValueString(VariableBag.Company_Name));
                    like.setUser_name(preferenceManager.getUserName());
                    like.setUserProfilePic(preferenceManager.getKeyValueString("userProfile"));
                    newslike.add(like);
                } else {
                    newslike = new ArrayList<>();
                    NewsFeedResponse.Like like = new NewsFeedResponse.Like();
                    like.setFeedId(newsfeed.getFeedId());
                    like.setUser_id(preferenceManager.getRegisteredUserId());
                    like.setBlock_name(preferenceManager.getKeyValueString(VariableBag.Company_Name));
                    like.setUser_name(preferenceManager.getUserName());
                    like.setUserProfilePic(preferenceManager.getKeyValueString("userProfile"));
                    newslike.add(like);
                }
            } else {
                newsfeed.setLikeStatus("0");
                if (newslike != null) {
                    for (int i = 0; i < newslike.size(); i++) {
                        // Entries are matched on user id, ignoring case.
                        if (newslike.get(i).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                            newslike.remove(i);
                        }
                    }
                }
            }
            newsfeed.setNewslike(newslike);
            // Passing newsfeed as a payload lets the adapter rebind just this item.
            newsFeedAdaptor.notifyItemChanged(pos, newsfeed);
        }
    }

    final void setAdaptorInterface() {
        newsFeedAdaptor.setUpInterface(new SingleFeedActionListener(this));
    }

    /**
     * Sends save or unsave and flips feedSave locally without waiting: "1" becomes "0", and any
     * other value becomes "1". A null status leaves the flag as it is, but the item is still
     * refreshed. Request errors are ignored.
     */
    void callSave(String feedId, final int pos, final String status, NewsFeedResponse.Newsfeed newsfeed) {
        call.saveFeed("saveFeed", feedId, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getUserName(), preferenceManager.getBlockUnitName(), status, preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread()).subscribe(new Subscriber<Object>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
            }

            public void onNext(Object o) {
                CommonResponse response = (CommonResponse) o;
                onNext();
            }

            public void onNext() {
                // RESULT_OK tells the opener that the post's state may have changed.
                runOnUiThread(() -> setResult(RESULT_OK, new Intent()));
            }
        });

        if (status != null) {
            if (status.equalsIgnoreCase("1")) {
                newsfeed.setFeedSave("0");
            } else {
                newsfeed.setFeedSave("1");
            }
        }
        newsFeedAdaptor.notifyData(pos);

    }

    /**
     * Asks for confirmation first; only Confirm sends deleteFeed, behind a loading indicator. A
     * reply whose status equals VariableBag.SUCCESS_CODE closes the screen through onBackPressed,
     * so a notification launch still lands on the dashboard. Any other reply only shows the
     * server's message, and a failed request only stops the loading indicator.
     */
    void callDelete(final String id, final int pos) {
        final FincasysDialog pDialog = new FincasysDialog(SingleFeedActivity.this, FincasysDialog.CUSTOM_IMAGE_TYPE);
        pDialog.setTitleText(preferenceManager.getJSONKeyStringObject("do_you_want_to_delete_this_post"));
        pDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        pDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        pDialog.showCancelButton(false);

        pDialog.setCancelClickListener(dialog -> dialog.dismiss());

        pDialog.setConfirmClickListener(sDialog -> {
            tools.showLoading();
            call.deleteFeed("deleteFeed", id, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getUserName(), preferenceManager.getBlockUnitName(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    tools.stopLoading();
                }

                @Override
                public void onNext(Object commonResponse) {
                    CommonResponse resource = (CommonResponse) commonResponse;
                    tools.stopLoading();
                    Gson gson = new Gson();
                    String json = gson.toJson(resource);
                    Tools.toast(SingleFeedActivity.this, resource.getMessage(), 1);
                    if (resource.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        onBackPressed();
                    }
                }
            });

            // The dialog closes as soon as the request is sent, not when it completes.
            sDialog.dismiss();

        });

        pDialog.show();
    }

    /**
     * Must run after uploadFeed is assigned; showCustomDialog calls it right after execute.
     */
    private void setUploadInterface() {
        // the upload result is handled on the UI thread
        uploadFeed.setUpInterface(new SingleFeedActivityUploadListener(this));
    }

    /**
     * Depth-first: children go before their directory, since File.delete removes only empty
     * directories. A plain file or a missing path goes straight to delete, and its false result is
     * ignored.
     */
    final void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * After a notification launch the dashboard is started before this screen finishes, so the
     * user stays in the app.
     */
    public void onBackPressed() {
        if (isFromFCM) {
            Intent intent = new Intent(SingleFeedActivity.this, DashBoardActivity.class);
            intent.putExtra("callVid", "7");
            startActivity(intent);
        }
        finish();
    }

    /**
     * Opens the non-cancelable post editor. On continue, it builds the multipart request and
     * starts UploadFeed. isEdit and feed only configure the dialog; the dialog's isNewPost decides
     * between addFeedMultipart and editFeed.
     */
    void showCustomDialog(boolean isEdit, final NewsFeedResponse.Newsfeed feed) {
        UploadFeedDialogFragment newFragment = new UploadFeedDialogFragment(this.filePath, this.textPOST, this.valInt, isEdit, feed);
        newFragment.show(getSupportFragmentManager(), "dialog");
        newFragment.setCancelable(false);
        newFragment.setUpInterface(new UploadFeedDialogFragment.UploadBillDialogInterface() {
            @Override
            public void onContinue(int status, List<UpdateImageHelper> images, String text, boolean isNewPost, NewsFeedResponse.Newsfeed feed, boolean moreThenSixteen) {
                // By operator precedence this reads (non-blank text and status 0) or status 1 or
                // status 2. A text-only post needs text, while status 1 or 2 goes ahead with empty
                // or null text. Example: status 0 with "  " shows please_write_something.
                if (text != null && text.trim().length() > 0 && status == 0 || status == 1 || status == 2) {
                    Tools.hideSoftKeyboard(SingleFeedActivity.this);
                    RequestBody registeredUserId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
                    RequestBody userName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
                    RequestBody blockUnitName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockUnitName());
                    RequestBody unitId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
                    RequestBody societyId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
                    RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getApiKey());
                    RequestBody postValue = RequestBody.create(MediaType.parse("text/plain"), text);
                    RequestBody feedType = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(status));
                    RequestBody lang_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
                    encodedImage = RequestBody.create(MediaType.parse("text/plain"), "");
                    RequestBody functionType = null;
                    parts = new ArrayList<>();
                    StringBuilder imagesUrl = new StringBuilder();
                    // an earlier edit's kept images are not sent again with this submit
                    oldPic = null;
                    // isNewPost from the dialog picks the server function; an edit also sends the
                    // post's id.
                    if (isNewPost) {
                        functionType = RequestBody.create(MediaType.parse("text/plain"), "addFeedMultipart");
                    } else {
                        functionType = RequestBody.create(MediaType.parse("text/plain"), "editFeed");
                        feedIdR = RequestBody.create(MediaType.parse("text/plain"), feed.getFeedId());
                    }

                    if (images != null) {
                        parts = new ArrayList<>();
                        partsVideo = new ArrayList<>();
                        int position = 0;
                        // Items with isUri are new local files to upload; the rest are already on
                        // the server, and only their file names are kept.
                        for (int i = 0; i < images.size(); i++) {
                            if (images.get(i).isUri()) {
                                // With moreThenSixteen, each new item sends its cover photo as
                                // photo[position] and its own file as feed_video[i]. Photo
                                // numbering counts only new items, while feed_video uses the index
                                // in the whole list. Example: [server, new] gives photo[0] and
                                // feed_video[1].
                                if (moreThenSixteen) {
                                    parts.add(prepareFilePart("photo[" + position + "]", images.get(i).getCoverPhoto()));
                                    partsVideo.add(prepareFilePart("feed_video[" + i + "]", images.get(i).getUrl()));
                                } else {
                                    parts.add(prepareFilePart("photo[" + position + "]", images.get(i).getUrl()));
                                }
                                position++;
                            } else {
                                final String applicationUrl = images.get(i).getUrl();
                                // Keeps the text after the last '/': "dir/a.jpg" adds "a.jpg~".
                                imagesUrl.append(applicationUrl.substring(applicationUrl.lastIndexOf('/') + 1));
                                imagesUrl.append("~");
                            }
                        }
                    }

                    if (!isNewPost) {
                        // already uploaded images that are kept, joined with "~"
                        try {
                            if (!(imagesUrl.toString().isEmpty() || imagesUrl.toString().length() <= 0)) {
                                // Drops the trailing "~": "a.jpg~b.png~" is sent as "a.jpg~b.png".
                                oldPic = RequestBody.create(MediaType.parse("text/plain"), (String) imagesUrl.substring(0, imagesUrl.length() - 1));
                                Tools.log("%%", "oldPic2: ".concat(imagesUrl.substring(0, imagesUrl.length() - 1)));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Only statuses 1 and 2 post a progress notification; a text-only post posts
                    // none.
                    if (status == 1 || status == 2) {
                        mBuilder.setContentTitle(getString(R.string.app_name));
                        mBuilder.setContentText(preferenceManager.getJSONKeyStringObject("upload_in_progress"));
                        mBuilder.setAutoCancel(false);
                        // The indeterminate flag is true, so the 100/100 values are not shown as a
                        // fraction.
                        mBuilder.setProgress(100, 100, true);
                        mBuilder.setLights(Color.RED, 1000, 300);
                        GeneratedOutlineSupport.setDefaultsAndSound(mBuilder, 2, 2);
                        mBuilder.setSmallIcon(R.drawable.logo);

                        // Posted with id 1, which killTasks clears through cancelAll when REMOVED
                        // arrives.
                        mNotifyManager.notify(1, mBuilder.build());


                    }
                    // UploadFeed receives the same builder and manager used above, along with
                    // every part built in this method.
                    uploadFeed = new UploadFeed(call, apiKey, functionType, societyId, registeredUserId, unitId, feedType, parts, partsVideo, postValue, userName, blockUnitName, status, mBuilder, mNotifyManager, oldPic, feedIdR, uploading, lang_id);
                    uploadFeed.execute();
                    setUploadInterface();
                } else {
                    Tools.toast(SingleFeedActivity.this, preferenceManager.getJSONKeyStringObject("please_write_something"), VariableBag.ERROR);
                }
            }
        });
    }

    /**
     * One shared listener for scanFile. Because assertionsOff is false, a scan that yields no Uri
     * throws AssertionError in this callback.
     */
    public static class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
        final static ScanCompletedListener INSTANCE = new ScanCompletedListener();

        private ScanCompletedListener() {
        }

        public void onScanCompleted(String path, Uri uri) {
            if (!SingleFeedActivity.assertionsOff && uri == null) {
                throw new AssertionError();
            }
        }
    }

    private void scanFile(String path) {
        MediaScannerConnection.scanFile(this, new String[]{path}, null, ScanCompletedListener.INSTANCE);
    }

    /**
     * The file first goes through Tools.compressImage. The returned path is sent under its own
     * file name as a multipart/form-data part named partName.
     */
    private MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        File file = new File(Tools.compressImage(this, fileUri));
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * The Up button mirrors onBackPressed: the dashboard first for notification launches, then
     * finish. The call still falls through to super.
     */
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (isFromFCM) {
                Intent intent = new Intent(SingleFeedActivity.this, DashBoardActivity.class);
                intent.putExtra("callVid", "7");
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Stops every feed video player when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Only a receiver that getFeed registered is unregistered, since unregisterReceiver throws
        // IllegalArgumentException for one that was never registered.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

}
