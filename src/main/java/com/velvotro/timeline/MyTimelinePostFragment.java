/*
 * Loads one user's feed into a full-screen dialog list and lets the viewer like, save, delete,
 * comment on, edit and add posts. The flow runs in order: onCreate restores the arguments,
 * onCreateView builds the REST service, and onViewCreated picks the request tag and calls
 * initCode. initCode loads the feed, attaches the adapter callbacks and prepares the upload
 * notification and its receiver. Adapter callbacks go to callLike, callSave, callDelete or
 * showCustomDialog, and the editor's result is packed into multipart bodies for an UploadFeed
 * whose outcome comes back through onUploadResult. The shared state is the RestCall, the adapter,
 * the notification builder and manager, and isLiked, which blocks liking until a feed load
 * succeeds.
 */
package com.velvotro.timeline;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.feedvideoplayer.JCVideoPlayer;
import com.velvotro.feedvideoplayer.JCVideoPlayerStandard;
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

import static com.velvotro.utils.Tools.capitalize;
import static com.velvotro.utils.Tools.compressImage;
import static com.velvotro.utils.Tools.hideSoftKeyboard;
import static com.velvotro.utils.Tools.log;
import static com.velvotro.utils.Tools.toast;
import static com.velvotro.utils.VariableBag.Company_Name;
import static com.velvotro.utils.VariableBag.ERROR;
import static com.velvotro.utils.VariableBag.SUCCESS;
import static com.velvotro.utils.VariableBag.SUCCESS_CODE;
import static com.velvotro.utils.VariableBag.USER_Mobile;
import static com.velvotro.utils.VariableBag.USER_PROFILE;

/**
 * A dialog fragment rather than an activity, so it lays out its own full-screen window in onStart
 * and closes itself through dismiss().
 */
@SuppressLint("ALL")
public class MyTimelinePostFragment extends DialogFragment {

    /**
     * Notification id for every upload notice, so a new upload replaces the previous notice
     * instead of adding a second one.
     */
    private final int id = 1;
    /**
     * Request bodies and part lists rebuilt on each submit in showCustomDialog and handed to
     * UploadFeed; oldPic and feedId stay null when the submit has no kept images or no edited
     * post.
     */
    public RequestBody oldPic = null;
    public RequestBody feedId = null;
    public RequestBody encodedImage = null;
    public List<MultipartBody.Part> parts = null;
    public List<MultipartBody.Part> partsVideo = null;
    NewsFeedAdaptorNew newsFeedAdaptor;
    public LinearLayoutManager layoutManager;
    private RestCall call;
    /**
     * isAddVisible decides whether the add button shows on the user's own feed; isLiked turns true
     * after the first successful feed load and until then callLike only shows a toast.
     */
    private boolean isAddVisible = false, isLiked = false;
    private PreferenceManager preferenceManager;

    /**
     * Channel id shared by the channel created in initCode and the builder used for upload
     * notices; both must match for the notice to appear on Android 8 and later.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "10001";
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    private NotificationReceiver mReceiver;
    /**
     * tag is set in onViewCreated to getMyFeed or getOtherFeed and is the first argument of every
     * feed request in initCode.
     */
    private String userId, societyId, userName, blockName, tag;
    @BindView(R.id.myTmelinePostFragmentTvTitle)
    @SuppressLint("ALL")
    public TextView myTmelinePostFragmentTvTitle;
    @BindView(R.id.myTmelinePostFragmentSwipeRefresh)
    @SuppressLint("ALL")
    public SwipeRefreshLayout myTmelinePostFragmentSwipeRefresh;
    @BindView(R.id.myTmelinePostFragmentRecy_post)
    @SuppressLint("ALL")
    public RecyclerView myTmelinePostFragmentRecy_post;
    @BindView(R.id.myTmelinePostFragmentTv_nodata)
    @SuppressLint("ALL")
    public TextView myTmelinePostFragmentTv_nodata;
    @BindView(R.id.myTmelinePostFragmentPs_bar)
    @SuppressLint("ALL")
    public ProgressBar myTmelinePostFragmentPs_bar;
    @BindView(R.id.myTmelinePostFragmentUploading)
    @SuppressLint("ALL")
    public ProgressBar myTmelinePostFragmentUploading;
    @BindView(R.id.myTmelinePostFragmentFab_add)
    @SuppressLint("ALL")
    public FloatingActionButton myTmelinePostFragmentFab_add;

    Tools tools;
    private JCVideoPlayerStandard old_jc_video;

    // The framework uses this constructor when it recreates the dialog; onCreate then reads the
    // values back from the arguments.
    public MyTimelinePostFragment() {
    }

    /**
     * Replaced on every submit; setUploadInterface reads this field, so it must be assigned before
     * that call.
     */
    public UploadFeed uploadFeed;

    /**
     * Keeps the values in fields for immediate use and also copies them into the arguments, so a
     * recreated instance built through the empty constructor can restore them in onCreate.
     */
    public MyTimelinePostFragment(boolean isAddVisible, String userId, String societyId, String useId, String userName, String blockName) {
        this.isAddVisible = isAddVisible;
        this.userId = userId;
        this.societyId = societyId;
        this.userName = userName;
        this.blockName = blockName;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAddVisible", isAddVisible);
        bundle.putString("userId", userId);
        bundle.putString("societyId", societyId);
        bundle.putString("userName", userName);
        bundle.putString("blockName", blockName);
        setArguments(bundle);
    }

    /**
     * The add button opens the editor in new-post mode, with no post to edit.
     */
    @OnClick(R.id.myTmelinePostFragmentFab_add)
    @SuppressLint({"ALL", "NonConstantResourceId"})
    public void myTmelinePostFragmentFab_add() {
        try {
            showCustomDialog(true, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.myTmelinePostFragmentImgBack)
    @SuppressLint({"ALL", "NonConstantResourceId"})
    public void myTmelinePostFragmentImgBack() {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null userId means the instance came from the empty constructor, so the values are read
        // back from the arguments; an instance built with values skips this.
        if (userId == null && getArguments() != null) {
            isAddVisible = getArguments().getBoolean("isAddVisible");
            userId = getArguments().getString("userId");
            societyId = getArguments().getString("societyId");
            userName = getArguments().getString("userName");
            blockName = getArguments().getString("blockName");
        }
        // The style must be set here, before the dialog is created, for the full-screen theme to
        // take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_timeline_post, container, false);
        // Binding must come before any use of the annotated views, which onViewCreated relies on.
        ButterKnife.bind(this, view);

        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(requireActivity());
        // Every request in this class goes through this service, so initCode, callLike, callSave,
        // callDelete and uploads all depend on onCreateView having run first.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(USER_Mobile)));
        return view;
    }

    @SuppressLint("ALL")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireNonNull throws if the fragment is shown without a dialog window.
        Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // The title is a localized "my timeline" for the signed-in user; for anyone else it is the
        // capitalized name followed by the localized suffix.
        if (userId.equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
            myTmelinePostFragmentTvTitle.setText(preferenceManager.getJSONKeyStringObject("my_timeline"));
        } else {
            myTmelinePostFragmentTvTitle.setText(capitalize(userName) + preferenceManager.getJSONKeyStringObject("timeline_s"));
        }

        // The loader stays visible, and the list and empty text stay hidden, until the first
        // response or error in initCode switches them.
        myTmelinePostFragmentPs_bar.setVisibility(View.VISIBLE);
        myTmelinePostFragmentTv_nodata.setVisibility(View.GONE);
        myTmelinePostFragmentRecy_post.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(requireActivity());
        myTmelinePostFragmentRecy_post.setLayoutManager(layoutManager);
        myTmelinePostFragmentRecy_post.setHasFixedSize(true);
        // The add button can only appear on the signed-in user's own feed, and only when
        // isAddVisible was passed as true; another user's feed never shows it.
        if (preferenceManager.getRegisteredUserId().equalsIgnoreCase(userId)) {
            if (isAddVisible) {
                myTmelinePostFragmentFab_add.setVisibility(View.VISIBLE);
            } else {
                myTmelinePostFragmentFab_add.setVisibility(View.GONE);
            }
            tag = "getMyFeed";
        } else {
            myTmelinePostFragmentFab_add.setVisibility(View.GONE);
            tag = "getOtherFeed";
        }


        // Position 0 with false means no scroll after loading, which suits a first load.
        initCode(0, false);

        //refresh the data
        myTmelinePostFragmentSwipeRefresh.setOnRefreshListener(() -> {
            initCode(0, false);
            // The spinner is hidden after a fixed 2500 ms, whether or not the reload has answered
            // by then.
            new Handler().postDelayed(() -> myTmelinePostFragmentSwipeRefresh.setRefreshing(false), 2500);
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Without this the dialog window keeps the default wrap-content size and the list does
            // not fill the screen.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Loads the feed named by tag. The list scrolls to pos only when v is true, which callDelete
     * uses to keep the user's place. Each call also creates the notification channel; the
     * NotificationReceiver is registered by the first call only.
     */
    final void initCode(int pos, boolean v) {
        call.getMyNewsFeed(tag, societyId, userId, preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                        userName, blockName, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Views are touched only while the fragment is visible; a response that
                        // arrives after the dialog closes would otherwise reach views that no
                        // longer show.
                        if (MyTimelinePostFragment.this.isVisible()) {
                            myTmelinePostFragmentRecy_post.setVisibility(View.GONE);
                            myTmelinePostFragmentTv_nodata.setVisibility(View.VISIBLE);
                            myTmelinePostFragmentTv_nodata.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            myTmelinePostFragmentPs_bar.setVisibility(View.GONE);
                            toast(requireActivity(), ("" + preferenceManager.getJSONKeyStringObject("no_internet_connection")), ERROR);
                            log("error", "onError: " + e);
                        }
                    }

                    @Override
                    public void onNext(Object _response) {
                        // The raw subscriber delivers Object, so the cast assumes getMyNewsFeed
                        // emits NewsFeedResponse.
                        NewsFeedResponse response = (NewsFeedResponse) _response;
                        if (!isVisible())
                            return;
                        new Gson().toJson(response);

                        if (response.getStatus().equalsIgnoreCase(SUCCESS_CODE)) {
                            myTmelinePostFragmentRecy_post.setVisibility(View.VISIBLE);
                            myTmelinePostFragmentTv_nodata.setVisibility(View.GONE);
                            myTmelinePostFragmentPs_bar.setVisibility(View.GONE);
                            // An existing adapter is refreshed in place so the list keeps its
                            // state; the first success creates and attaches it.
                            if (newsFeedAdaptor != null) {
                                newsFeedAdaptor.upDate(response);
                            } else {
                                newsFeedAdaptor = new NewsFeedAdaptorNew(response, requireActivity(), false);
                                myTmelinePostFragmentRecy_post.setAdapter(newsFeedAdaptor);
                            }
                            // Only callDelete passes true, so after a delete the list returns to
                            // the removed post's position instead of the top.
                            if (v) {
                                myTmelinePostFragmentRecy_post.scrollToPosition(pos);
                                log("@@", "onNext: " + pos);
                            }

                            // The listener is attached again on every successful load; each
                            // callback forwards to a method of this class with the tapped post and
                            // its position.
                            newsFeedAdaptor.setUpInterface(new NewsFeedAdaptorNew.FeedInterface() {
                                @Override
                                public void clickEdit(NewsFeedResponse.Newsfeed newsfeed, int pos) {
                                    showCustomDialog(false, newsfeed);
                                }

                                @Override
                                public void clickSave(NewsFeedResponse.Newsfeed newsfeed, int pos) {
                                    callSave(newsfeed.getFeedId(), pos, newsfeed.getFeedSave(), newsfeed);
                                }

                                @Override
                                public void delete(NewsFeedResponse.Newsfeed newsfeed, int pos) {
                                    callDelete(newsfeed.getFeedId(), pos);
                                }

                                @Override
                                public void playVid(ScalableVideoView videoPlayer, ImageView imView) {

                                }

                                @Override
                                public void comment(NewsFeedResponse.Newsfeed newsfeed, int pos) {
                                    FeedCommentSheetFragment comment = new FeedCommentSheetFragment(newsfeed);
                                    comment.show(getChildFragmentManager(), comment.getTag());
                                    // When the comment sheet reports back, only that post's row is
                                    // redrawn, using the position captured when the sheet opened.
                                    comment.setUp((hasComment, status) -> newsFeedAdaptor.notifyData(pos));
                                }

                                @Override
                                public void fullVideoView(ScalableVideoView videoPlayer, String videoPath) {

                                }

                                @Override
                                public void like(NewsFeedResponse.Newsfeed newsfeed, int pos, String likeStatus) {
                                    callLike(newsfeed.getFeedId(), likeStatus, pos, newsfeed);
                                }

                                @Override
                                public void likeList(List<NewsFeedResponse.Like> likeList, int i) {
                                    LikeListFragment likeListFragment = new LikeListFragment(likeList);
                                    likeListFragment.show(getChildFragmentManager(), likeListFragment.getTag());
                                }

                                @Override
                                public void atLast(boolean b, int i, String s, int i1, int i2, int i3) {

                                }

                                @Override
                                public void profile(String userId, String s) {
                                }

                            });
                            // From here on callLike sends requests; before any successful load it
                            // only shows the no-internet toast.
                            isLiked = true;
                        } else if (response.getStatus().equalsIgnoreCase("202")) {
                            myTmelinePostFragmentFab_add.hide();
                            FincasysDialog dialog = new FincasysDialog(requireContext(), FincasysDialog.PROGRESS_TYPE);
                            dialog.setTitleText(response.getMessage());
                            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                            dialog.setCancelable(false);
                            dialog.setConfirmClickListener(sweetAlertDialog -> {
                                dialog.dismiss();
                                MyTimelinePostFragment.this.dismiss();
                            });
                            dialog.show();
                            myTmelinePostFragmentRecy_post.setVisibility(View.GONE);
                            myTmelinePostFragmentTv_nodata.setVisibility(View.VISIBLE);
                            myTmelinePostFragmentTv_nodata.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            myTmelinePostFragmentPs_bar.setVisibility(View.GONE);
                        } else {
                            myTmelinePostFragmentFab_add.show();
                            myTmelinePostFragmentRecy_post.setVisibility(View.GONE);
                            myTmelinePostFragmentTv_nodata.setVisibility(View.VISIBLE);
                            myTmelinePostFragmentTv_nodata.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            myTmelinePostFragmentPs_bar.setVisibility(View.GONE);
                        }
                    }
                });


        // The manager and builder are set on every load and are the ones showCustomDialog fills
        // and passes to UploadFeed, so an upload must come after at least one initCode call.
        mNotifyManager = (NotificationManager) requireActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(requireActivity(), NOTIFICATION_CHANNEL_ID);
        // Channels exist only from Android 8; older versions use the builder without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(android.graphics.Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        ContentResolver contentResolver = requireActivity().getContentResolver();
        // Only logs whether this package is listed as a notification listener; nothing below
        // depends on the result.
        String enabledNotificationListeners = Settings.Secure.getString(contentResolver, "enabled_notification_listeners");
        String packageName = requireActivity().getPackageName();

        // check to see if the enabledNotificationListeners String contains our package name
        if (enabledNotificationListeners != null && enabledNotificationListeners.contains(packageName)) {
            Log.i("ACC", "Have Notification access");
        } else {
            Log.i("ACC", "Dont Have Notification access");
        }
        try {
            // The null check keeps repeated loads from registering a second receiver; onDestroy
            // unregisters it and clears the field.
            if (mReceiver == null) {
                mReceiver = new NotificationReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.examplegroup.utils");
                requireActivity().registerReceiver(mReceiver, intentFilter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the view lies strictly inside the list's drawing rect; for a rect from 0 to
     * 1000, a view at y 100 with height 200 spans 100 to 300 and counts, while one at y 0 does not
     * because the top edge must be greater than 0.
     */
    private boolean isViewVisible(View view) {
        Rect scrollBounds = new Rect();
        myTmelinePostFragmentRecy_post.getDrawingRect(scrollBounds);
        float top = view.getY();
        float bottom = top + view.getHeight();
        return scrollBounds.top < top && scrollBounds.bottom > bottom;
    }

    /**
     * isFairst is true from the add button with a null post and false from clickEdit with the post
     * to change; all playing feed videos stop before the editor opens.
     */
    final void showCustomDialog(boolean isFairst, NewsFeedResponse.Newsfeed newsfeed) {
        JCVideoPlayer.releaseAllVideos();
        UploadFeedDialogFragment uploadFeedDialogFragment = new UploadFeedDialogFragment(null, "", 0, isFairst, newsfeed);
        uploadFeedDialogFragment.show(getChildFragmentManager(), "dialog");
        uploadFeedDialogFragment.setCancelable(false);
        uploadFeedDialogFragment.setUpInterface((feedType, uriList, feedText, isForEdit, newsfeed1, isVideo) -> {
            // By Java precedence the text check applies only to type 0, so a text post needs
            // non-blank text while types 1 and 2 pass even with null text; a type 0 post of only
            // spaces falls to the toast below.
            if (feedText != null && feedText.trim().length() > 0 && feedType == 0 || feedType == 1 || feedType == 2) {
                hideSoftKeyboard(requireActivity());

                RequestBody languageId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
                RequestBody registerUser = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
                RequestBody userNames = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
                RequestBody blockUnitName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockUnitName());
                RequestBody unitId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
                RequestBody societyId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
                RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getApiKey());
                // Concatenation turns a null feedText into the text "null" rather than an empty
                // body.
                RequestBody post = RequestBody.create(MediaType.parse("text/plain"), "" + feedText);
                RequestBody postType = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(feedType));
                encodedImage = RequestBody.create(MediaType.parse("text/plain"), "");
                // parts becomes an empty list, not null, when the editor returns no files.
                parts = new ArrayList<>();
                StringBuilder oldPic2 = new StringBuilder();
                // an earlier edit's post id and kept images are not sent again with this submit
                feedId = null;
                oldPic = null;

                RequestBody name;

                // When isForEdit is true the request is named addFeedMultipart with no feed id;
                // when false it is named editFeed and carries newsfeed1's id, so newsfeed1 must
                // not be null in that case.
                if (isForEdit) {
                    name = RequestBody.create(MediaType.parse("text/plain"), "addFeedMultipart");
                } else {
                    name = RequestBody.create(MediaType.parse("text/plain"), "editFeed");
                    feedId = RequestBody.create(MediaType.parse("text/plain"), newsfeed1.getFeedId());
                }

                if (uriList != null) {
                    parts = new ArrayList<>();
                    partsVideo = new ArrayList<>();
                    int count = 0;
                    // count numbers only newly picked files, so photo indexes stay consecutive;
                    // for a list of old, new, new the photos go as photo[0] and photo[1], while
                    // video parts use the list index, feed_video[1] and feed_video[2].
                    for (int i = 0; i < uriList.size(); i++) {
                        if (uriList.get(i).isUri()) {
                            // With isVideo true the cover photo and the video are both sent
                            // uncompressed, while plain photos go through compressImage in
                            // prepareFilePart.
                            if (isVideo) {
                                parts.add(prepareFilePart("photo[" + (count) + "]", uriList.get(i).getCoverPhoto(), true));
                                partsVideo.add(prepareFilePart("feed_video[" + i + "]", uriList.get(i).getUrl(), true));
                            } else {
                                parts.add(prepareFilePart("photo[" + (count) + "]", uriList.get(i).getUrl(), false));
                            }
                            count++;
                        } else {
                            // Kept images are sent by file name only, the text after the last
                            // slash, so a path ending in /feed/a.jpg adds a.jpg followed by a
                            // tilde.
                            oldPic2.append(uriList.get(i).getUrl().substring(uriList.get(i).getUrl().lastIndexOf('/') + 1));
                            oldPic2.append("~");
                        }
                    }
                }

                // names of the already uploaded images that are kept, joined by '~'
                if (!isForEdit) {
                    try {
                        if (!oldPic2.toString().isEmpty()) {
                            if (oldPic2.toString().length() > 0) {
                                // Drops the trailing '~' from the last append, so "a.jpg~b.jpg~"
                                // is sent as "a.jpg~b.jpg". oldPic stays null unless at least one
                                // kept image exists.
                                oldPic = RequestBody.create(MediaType.parse("text/plain"), oldPic2.substring(0, oldPic2.length() - 1));
                                log("%%", "oldPic2: " + oldPic2.substring(0, oldPic2.length() - 1));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Only types 1 and 2 show the upload bar and a notice; a text-only post is sent
                // without either.
                if (feedType == 1 || feedType == 2) {
                    if (isVisible()) {
                        myTmelinePostFragmentUploading.setVisibility(View.VISIBLE);
                    }
                    mBuilder.setContentTitle(getString(R.string.app_name));
                    mBuilder.setContentText(preferenceManager.getJSONKeyStringObject("upload_in_progress"));
                    mBuilder.setAutoCancel(false);
                    // The last argument makes the progress indeterminate, so the two 100 values do
                    // not show a percentage.
                    mBuilder.setProgress(100, 100, true);
                    mBuilder.setLights(Color.RED, 1000, 300);
                    mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                    mBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
                    mBuilder.setSmallIcon(R.drawable.logo);

                    // Posted with the fixed id, so each new upload notice replaces the previous
                    // one.
                    mNotifyManager.notify(id, mBuilder.build());
                }

                uploadFeed = (UploadFeed) new UploadFeed(call, apiKey, name, societyId, registerUser, unitId, postType, parts, partsVideo,
                        post, userNames, blockUnitName, feedType, mBuilder, mNotifyManager, oldPic, feedId, myTmelinePostFragmentUploading, languageId).execute();
                // Must follow the assignment above; the listener attaches to whichever UploadFeed
                // the field holds at that moment.
                setUploadInterface();
            } else {
                toast(requireActivity(), preferenceManager.getJSONKeyStringObject("please_write_something"), ERROR);

            }
        });
    }

    /**
     * On success the feed reloads from the top (only while it shows: a screen left meanwhile has
     * no activity) and the local image directory is removed. On failure only the error toast is
     * shown.
     */
    public void setUploadInterface() {
        // The listener receives this fragment so the upload's outcome can reach onUploadResult.
        uploadFeed.setUpInterface(new MyTimelinePostFragmentUploadListener(this));
    }

    final void onUploadResult(boolean aBoolean, String s) {
            // The bar is hidden only while the fragment shows, since its view may be gone once the
            // dialog has closed.
            if (this.isVisible()) {
                myTmelinePostFragmentUploading.setVisibility(View.GONE);
            }
            if (aBoolean) {
                // On success the fixed image directory is deleted even when the screen has closed,
                // so the cleanup does not depend on the reload.
                File file = new File("/storage/emulated/0/Sampleapp/.Images/");
                if (this.isVisible()) {
                    initCode(0, false);
                }

                deleteRecursive(file);
                toast(getActivity(), s, SUCCESS);

            } else {
                toast(getActivity(), ("" + preferenceManager.getJSONKeyStringObject("no_internet_connection")), ERROR);
            }
    }

    /**
     * Children are deleted before their parent, because a directory must be empty before delete
     * succeeds; delete results are ignored, so a file that cannot be removed is skipped without
     * error.
     */
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : Objects.requireNonNull(fileOrDirectory.listFiles()))
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    final void callLike(String feedId, String likeStatus, int pos, NewsFeedResponse.Newsfeed newsfeed) {
        // isLiked is set only by a successful feed load; until then a tap shows the no-internet
        // toast and nothing is sent.
        if (isLiked) {
            Observable<CommonResponse> observable;
            observable = call.addFeedLike("likeFeed", feedId, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getUserName(),
                    preferenceManager.getBlockUnitName(), likeStatus, preferenceManager.getLanguageId());

            // The server's answer is not read; the row is updated locally right below, before the
            // request finishes and whatever its outcome.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse response = (CommonResponse) o;
                            onNext();
                        }

                        public void onNext() {
                        }
                    });


            List<NewsFeedResponse.Like> newslike = newsfeed.getNewslike();

            // likeStatus is the state before the tap: "0" means not yet liked, so the status
            // becomes "1" and a like with the current user's name, picture and company name is
            // added, creating the list when the post had none.
            if (likeStatus.equalsIgnoreCase("0")) {
                newsfeed.setLikeStatus("1");
                if (newslike != null) {
                    NewsFeedResponse.Like like = new NewsFeedResponse.Like();
                    like.setFeedId(newsfeed.getFeedId());
                    like.setUser_id(preferenceManager.getRegisteredUserId());
                    like.setBlock_name(preferenceManager.getKeyValueString(Company_Name));
                    like.setUser_name(preferenceManager.getUserName());
                    like.setUserProfilePic(preferenceManager.getKeyValueString(USER_PROFILE));
                    newslike.add(like);
                } else {
                    newslike = new ArrayList<>();
                    NewsFeedResponse.Like like = new NewsFeedResponse.Like();
                    like.setFeedId(newsfeed.getFeedId());
                    like.setUser_id(preferenceManager.getRegisteredUserId());
                    like.setBlock_name(preferenceManager.getKeyValueString(Company_Name));
                    like.setUser_name(preferenceManager.getUserName());
                    like.setUserProfilePic(preferenceManager.getKeyValueString(USER_PROFILE));
                    newslike.add(like);
                }
            } else {
                // Any other value counts as unliking: the status becomes "0" and likes whose user
                // id matches the signed-in user are removed.
                newsfeed.setLikeStatus("0");
                if (newslike != null) {
                    for (int i=0; i < newslike.size(); i++) {
                        if (newslike.get(i).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId()))
                            newslike.remove(i);
                    }
                }
            }
            newsfeed.setNewslike(newslike);
            // The post is passed as payload so the adapter can redraw just that row.
            newsFeedAdaptor.notifyItemChanged(pos, newsfeed);
        } else {
            Toast.makeText(requireActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Nothing is sent until the user confirms; cancel or tapping outside, which is turned off
     * here, never reaches the request.
     */
    final void callDelete(String feedId, int pos) {
        FincasysDialog alertDialog = new FincasysDialog(requireContext(), FincasysDialog.CUSTOM_IMAGE_TYPE);
        alertDialog.setTitleText(preferenceManager.getJSONKeyStringObject("do_you_want_to_delete_this_post"));
        alertDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        alertDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelClickListener(AppCompatDialog::dismiss);
        alertDialog.setConfirmClickListener(sw -> {
            // The loader stays up until the response or the error arrives.
            tools.showLoading();
            Observable<CommonResponse> observable;
            observable = call.deleteFeed("deleteFeed", feedId, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(), preferenceManager.getUserName(), preferenceManager.getBlockUnitName(), preferenceManager.getLanguageId());
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            tools.stopLoading();
                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse commonResponce = (CommonResponse) o;
                            tools.stopLoading();
                            new Gson().toJson(commonResponce);
                            // Only a success reloads the feed, scrolling back to pos; any other
                            // status just stops the loader and leaves the list as it was.
                            if (commonResponce.getStatus().equalsIgnoreCase(SUCCESS_CODE)) {
                                initCode(pos, true);
                            }
                        }
                    });
            // The confirm dialog closes at once, without waiting for the server.
            sw.dismiss();
        });
        alertDialog.show();

    }

    /**
     * sav is the saved state before the tap; the request sends it, and the post is toggled locally
     * below without waiting for or reading the answer.
     */
    final void callSave(String feedId, int pos, String sav, NewsFeedResponse.Newsfeed newsfeed) {
        call.saveFeed("saveFeed", feedId, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(), preferenceManager.getUserName(), preferenceManager.getBlockUnitName(),
                sav, preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object commonResponce) {
                        CommonResponse response = (CommonResponse) commonResponce;
                        onNext();
                    }

                    public void onNext() {
                    }

                });
        // "1" becomes "0" and any other value becomes "1", so an unexpected value is treated as
        // not saved.
        if (sav.equalsIgnoreCase("1")) {
            newsfeed.setFeedSave("0");
        } else {
            newsfeed.setFeedSave("1");
        }
        newsFeedAdaptor.notifyData(pos, newsfeed.getFeedSave());
    }

    /**
     * Registered once in initCode and unregistered in onDestroy; it clears all notices when the
     * broadcast's not_key extra, trimmed, equals REMOVED.
     */
    public class NotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // requireNonNull throws if the broadcast carries no extras at all.
            String actionName = Objects.requireNonNull(intent.getExtras()).getString("not_key");
            Log.i("NotificationReceiver", "NotificationReceiver onReceive : " + actionName);

            if (actionName != null && actionName.trim().contentEquals("REMOVED")) {
                killTasks();
            }
        }
    }

    private void killTasks() {
        // Remove all notifications
        mNotifyManager.cancelAll();
    }

    /**
     * Images go through compressImage and the path it returns is sent; videos are sent from the
     * given path as they are. The part's file name is that file's own name.
     */
    private MultipartBody.Part prepareFilePart(String partName, String fileUri, boolean isVideo) {
        File file;
        if (!isVideo) {
            file = new File(compressImage(requireActivity(), fileUri));
        } else {
            file = new File(fileUri);
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the secure flag that onResume may set on the host activity's window, so the
        // screens shown after this dialog can be captured again.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onPause() {
        // Video playback is released on pause, stop and destroy, so no feed video keeps playing
        // after the dialog leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
        super.onPause();
    }

    @Override
    public void onStop() {
        JCVideoPlayer.releaseAllVideos();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        JCVideoPlayer.releaseAllVideos();
        // Balances the single registration in initCode; the field is cleared so no second
        // unregister can follow.
        if (mReceiver != null) {
            requireActivity().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When this preference is on, the host window is marked secure, which blocks screenshots
        // and screen recording while the timeline shows.
        if (preferenceManager.getKeyValueBoolean(VariableBag.SCREEN_SORT_TIMELINE))
            requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }


}
