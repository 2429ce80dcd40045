/*
 * Shows a paged feed of posts in a RecyclerView and handles liking, saving, deleting, posting and
 * editing those posts. onCreateView must run first, because it builds the REST client and the
 * preference manager that every other method uses; onViewCreated then starts the first full load
 * through initCode. initCode builds a new adapter on each success, and LoadMore appends further
 * pages to that adapter. Row actions come back through NewsFeedActionListener into callLike,
 * callSave and callDelete, which update the post model in place and refresh its row. New or edited
 * posts go from UploadFeedDialogFragment through onDialogSubmit into an UploadFeed task, whose
 * listener is bound to this fragment.
 */
package com.velvotro.timeline;

import android.annotation.SuppressLint;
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
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.velvotro.NewProfile.NewProfileFragment;
import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.feedvideoplayer.JCVideoPlayer;
import com.velvotro.feedvideoplayer.JCVideoPlayerStandard;
import com.velvotro.helper.UpdateImageHelper;
import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.scalablevideoview.ScalableVideoView;
import com.velvotro.timeline.adapter.NewsFeedAdaptorNew;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.UploadFeed;
import com.velvotro.utils.VariableBag;
import com.velvotro.utils.snappysmoothscroller.SnapType;
import com.velvotro.utils.snappysmoothscroller.SnappyLinearLayoutManager;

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

@SuppressLint({})
public class NewsFeedFragment extends Fragment {
    // The same id is used for the channel created in initCode and for the notification builder, so
    // upload notifications land in that channel.
    private static final String NOTIFICATION_CHANNEL_ID = "10001";
    @BindView(R.id.recy_feed)
    public RecyclerView recy_feed;

    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;

    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;

    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;

    @BindView(R.id.fab_add)
    public FloatingActionButton fab_add;

    @BindView(R.id.uploading)
    public ProgressBar uploading;
    // Null until the first successful initCode and replaced by a new instance on each later
    // success; LoadMore and notifyComment check it for null before use.
    public NewsFeedAdaptorNew newsFeedAdaptor;

    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    // Built in onCreateView, and every request in this class goes through it, so no request method
    // may run before the view is created.
    private RestCall call;
    public SnappyLinearLayoutManager snappyLinearLayoutManager;
    PreferenceManager preferenceManager;
    public List<String> filePath = new ArrayList<>();

    public UploadFeed uploadFeed;
    public UploadFeedDialogFragment uploadFeedDialogFragment;

    // Static, so all instances share it. Each initCode response overwrites it before its status is
    // checked, and showCustomDialog passes the current value into the upload dialog; the initial
    // 30 applies only until the first response.
    private static int MAX_VIDEO_DURATION = 30;
    private final int id = 1;
    Tools tools;
    // Stays false until a page load succeeds; callLike does nothing while it is false.
    private boolean isLiked = false;
    // Page offset that initCode sends. This class only ever sets it to 0, so a full reload always
    // starts from the first page.
    int loadMoreSize = 0;
    // Set by the second constructor; when true, onViewCreated opens the new-post dialog once and
    // then clears it.
    private boolean check;
    private int valInt;
    private String textPOST;
    // parts, partsVideo and the request bodies below are rebuilt by onDialogSubmit on each submit
    // and handed to UploadFeed.
    public List<MultipartBody.Part> parts = null;
    public List<MultipartBody.Part> partsVideo = null;
    public RequestBody encodedImage = null;
    private JCVideoPlayerStandard old_jc_video;
    public RequestBody oldPic = null;
    public RequestBody feedId = null;
    // Both are created by initCode and reused by onDialogSubmit for the upload notification, so a
    // submit needs at least one initCode call before it.
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    // Non-null exactly while registered: initCode registers it only when null, and onDestroy
    // unregisters it and resets it to null.
    private NotificationReceiver notificationReceiver;

    public NewsFeedFragment() {
    }

    // Keeps a pending post in plain fields; the list it is given replaces the default empty list
    // and may be null, which onCreateView corrects.
    public NewsFeedFragment(boolean check, List<String> filePath, String textPOST, int valInt) {
        this.check = check;
        this.filePath = filePath;
        this.valInt = valInt;
        this.textPOST = textPOST;
    }

    // This appends one page after the current adapter's rows; p, the row that asked for it, is
    // only logged. index is passed through as the server-side position reported by the adapter.
    void LoadMore(int next, int p, int index) {
        call.getNewsFeed("getFeed", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                preferenceManager.getUserName(), preferenceManager.getBlockUnitName(), next, index, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsFeedResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only raise a toast while visible; the existing rows and the
                        // loading state are left untouched.
                        if (isVisible())
                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NewsFeedResponse response) {
                        // The visibility check drops a page that arrives after the fragment was
                        // hidden or detached, so no view is touched then.
                        if (isVisible()) {
                            new Gson().toJson(response);
                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                recy_feed.setVisibility(View.VISIBLE);
                                linLayNoData.setVisibility(View.GONE);
                                ps_bar.setVisibility(View.GONE);
                                if (newsFeedAdaptor != null) {
                                    // Appends to the current adapter together with the requesting
                                    // row index; if no adapter exists yet, the page is dropped.
                                    newsFeedAdaptor.upEnddData(response, p);
                                    Tools.log("@@", "onNext: " + p);
                                }
                                // A successful page also enables liking, in the same way a full
                                // load does.
                                isLiked = true;
                            }
                        }
                    }
                });
    }

    // Asks for confirmation, and only on confirm sends the delete. On success it runs a full
    // reload with keepPosition and forScroll false, so the list returns to the top and pos does
    // not set the scroll position.
    void callDelete(String feedId, final int pos) {
        FincasysDialog pDialog = new FincasysDialog(requireContext(), FincasysDialog.CUSTOM_IMAGE_TYPE);
        pDialog.setTitleText(preferenceManager.getJSONKeyStringObject("do_you_want_to_delete_this_post"));
        pDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        pDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        pDialog.setCancelable(false);
        pDialog.setCancelClickListener(AppCompatDialog::dismiss);
        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            // The loading indicator is stopped in both onError and onNext, so it is cleared
            // whatever the outcome.
            tools.showLoading();
            call.deleteFeed("deleteFeed", feedId, preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                    preferenceManager.getUserName(), preferenceManager.getBlockUnitName(), preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CommonResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            tools.stopLoading();
                        }

                        @Override
                        public void onNext(CommonResponse response) {
                            tools.stopLoading();
                            new Gson().toJson(response);
                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                initCode(pos, false, false);
                            }
                        }
                    });
            // The dialog closes as soon as the request is sent; the result arrives later through
            // the subscriber.
            sweetAlertDialog.dismiss();
        });
        pDialog.show();


    }

    // Sends the like or unlike and updates the post at once, without reading the reply. The like
    // argument is the current state: "0" turns the like on, and anything else turns it off. Errors
    // are only logged, and the local change is kept either way.
    void callLike(String feedId, String like, final int pos, NewsFeedResponse.Newsfeed newsfeeds) {
        if (isLiked) {
            call.addFeedLike("likeFeed", feedId, preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                    preferenceManager.getUserName(), preferenceManager.getBlockUnitName(), like, preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CommonResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("TAG", "onError: " + e.getLocalizedMessage());

                        }

                        @Override
                        public void onNext(CommonResponse response) {
                        }
                    });
            // Update the like list locally without waiting for the server
            List<NewsFeedResponse.Like> newslike = newsfeeds.getNewslike();
            // Not yet liked: the status becomes "1" and an entry for the current user, built from
            // stored profile values, is appended. If the post had no list, a new list holding just
            // that one entry is created.
            if (like.equalsIgnoreCase("0")) {
                newsfeeds.setLikeStatus("1");
                if (newslike != null) {
                    NewsFeedResponse.Like like1 = new NewsFeedResponse.Like();
                    like1.setFeedId(newsfeeds.getFeedId());
                    like1.setUser_id(preferenceManager.getRegisteredUserId());
                    like1.setBlock_name(preferenceManager.getKeyValueString(VariableBag.Company_Name));
                    like1.setUser_name(preferenceManager.getUserName());
                    like1.setUserProfilePic(preferenceManager.getKeyValueString("userProfile"));
                    newslike.add(like1);
                } else {
                    newslike = new ArrayList<>();
                    NewsFeedResponse.Like like1 = new NewsFeedResponse.Like();
                    like1.setFeedId(newsfeeds.getFeedId());
                    like1.setUser_id(preferenceManager.getRegisteredUserId());
                    like1.setBlock_name(preferenceManager.getKeyValueString(VariableBag.Company_Name));
                    like1.setUser_name(preferenceManager.getUserName());
                    like1.setUserProfilePic(preferenceManager.getKeyValueString("userProfile"));
                    newslike.add(like1);

                }
            } else {
                // Already liked: the status becomes "0", and entries whose user id matches the
                // current user, compared ignoring case, are removed.
                newsfeeds.setLikeStatus("0");
                if (newslike != null)
                    for (int i = 0; i < newslike.size(); i++) {
                        if (newslike.get(i).getUser_id().equalsIgnoreCase(preferenceManager.getRegisteredUserId()))
                            newslike.remove(i);
                    }
            }
            // The list is written back because the not-liked branch may have created a new one
            // that the post does not reference yet.
            newsfeeds.setNewslike(newslike);
            newsFeedAdaptor.notifyData(pos);

        }
    }

    // Sends the save state and flips it locally without waiting for the server. save "1" becomes
    // "0" and any other value becomes "1", so "0" goes to "1" and "1" goes to "0". The reply and
    // any error are ignored.
    void callSave(String feedId, int pos, String save, NewsFeedResponse.Newsfeed newsfeeds) {
        call.saveFeed("saveFeed", feedId, preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                preferenceManager.getUserName(), preferenceManager.getBlockUnitName(), save, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                    }
                });
        if (save.equalsIgnoreCase("1")) {
            newsfeeds.setFeedSave("0");
        } else {
            newsfeeds.setFeedSave("1");
        }
        newsFeedAdaptor.notifyData(pos);
    }


    // Depth-first delete: children go before their directory, because File.delete fails on a
    // directory that is not empty. Each delete's boolean result is ignored.
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            // listFiles returns null when the directory cannot be read, and this turns that case
            // into a NullPointerException instead of a skipped loop.
            Objects.requireNonNull(children);
            for (File child : children) {
                deleteRecursive(child);
            }
        }

        fileOrDirectory.delete();
    }

    // True only when the view lies strictly inside the list's drawing rectangle. For a rectangle
    // from 0 to 1000, a view at y 0 with height 200 gives a top of 0, which is not greater than 0,
    // so the result is false.
    private boolean isViewVisible(final View view) {

        Rect scrollBounds = new Rect();
        recy_feed.getDrawingRect(scrollBounds);

        float top = view.getY();
        float bottom = top + view.getHeight();
        return scrollBounds.top < top && scrollBounds.bottom > bottom;
    }

    // Wraps the file at the given path as a form-data part under key, named after the file's own
    // name and sent with a multipart/form-data media type.
    private MultipartBody.Part prepareFilePart(String key, String fileUri, boolean isMultiFile) {
        File file;
        file = new File(fileUri);
        RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(key, file.getName(), mFile);
    }


    // Scrolls to p when keepPosition or forScroll is set and to the top otherwise. It then
    // attaches the row action listener, which must happen after each new adapter is set, because
    // initCode replaces the adapter on every load.
    private void setAdaptorInterface(final boolean keepPosition, final int p, boolean forScroll) {

        if (keepPosition) {
            recy_feed.scrollToPosition(p);
            Tools.log("@@", "onNext: " + p);
        } else {
            if (forScroll)
                recy_feed.scrollToPosition(p);
            else
                recy_feed.scrollToPosition(0);
        }
        newsFeedAdaptor.setUpInterface(new NewsFeedActionListener(this));
    }

    // Stops all playing videos first, then opens a non-cancellable dialog with the current pending
    // paths, text and value; its submit is routed to onDialogSubmit. The add button calls it with
    // true and no post.
    void showCustomDialog(boolean check, NewsFeedResponse.Newsfeed newsfeed) {
        JCVideoPlayer.releaseAllVideos();

        uploadFeedDialogFragment = new UploadFeedDialogFragment(filePath, textPOST, valInt,
                check, newsfeed, MAX_VIDEO_DURATION);
        uploadFeedDialogFragment.show(getChildFragmentManager(), "dialog");
        uploadFeedDialogFragment.setCancelable(false);
        uploadFeedDialogFragment.setUpInterface(this::onDialogSubmit);
    }

    // Empties the pending text and the pending path list in place before the add button opens a
    // fresh dialog.
    public void clearData() {
        textPOST = "";
        filePath.clear();

    }

    // This is a full reload that always builds a new adapter on success. With keepPosition false
    // the page offset restarts at 0; with true the current loadMoreSize is sent as the offset. It
    // runs on every refresh, delete and upload result, so the channel setup and FAB listener below
    // are repeated each time; the receiver is registered only once.
    public void initCode(int pos, final boolean keepPosition, boolean forScroll) {

        if (!keepPosition)
            loadMoreSize = 0;

        // The offset is loadMoreSize and the index is always 0, so the response holds only the
        // first page from that offset.
        call.getNewsFeed("getFeed", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                preferenceManager.getUserName(), preferenceManager.getBlockUnitName(),
                loadMoreSize, 0, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsFeedResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure while visible switches to the no-data state and shows a
                        // no-connection toast.
                        if (isVisible()) {
                            Tools.toast(getActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            recy_feed.setVisibility(View.GONE);
                            linLayNoData.setVisibility(View.VISIBLE);
                            tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            ps_bar.setVisibility(View.GONE);
                        }
                    }

                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onNext(NewsFeedResponse response) {
                        if (isVisible()) {
                            new Gson().toJson(response);
                            // Written before the status check, so even a failed response sets the
                            // video limit used by the next dialog.
                            MAX_VIDEO_DURATION = response.getVideoDuration();
                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                fab_add.show();
                                if (isVisible()) {
                                    // Delegate.newsFeedFragment is set in onCreateView. When the
                                    // unread count is above 0 the badge shows the count; otherwise
                                    // the count is hidden while its container stays visible.
                                    if (Delegate.newsFeedFragment != null) {
                                        if (response.getUnreadNotification() > 0) {
                                            Delegate.dashBoardActivity.rel_timline_noti.setVisibility(View.VISIBLE);
                                            Delegate.dashBoardActivity.tv_noti_count_timeline.setVisibility(View.VISIBLE);
                                            Delegate.dashBoardActivity.tv_noti_count_timeline.setText("" + response.getUnreadNotification());
                                        } else {
                                            Delegate.dashBoardActivity.rel_timline_noti.setVisibility(View.VISIBLE);
                                            Delegate.dashBoardActivity.tv_noti_count_timeline.setVisibility(View.GONE);
                                        }
                                    }

                                } else if (isVisible()) {

                                    if (Delegate.newsFeedFragment != null) {
                                        Delegate.dashBoardActivity.tv_noti_count_timeline.setVisibility(View.GONE);
                                        Delegate.dashBoardActivity.rel_timline_noti.setVisibility(View.VISIBLE);
                                    }
                                }
                                // The latest response is cached under one key on both success and
                                // failure, so a failed load also replaces the earlier cache.
                                Paper.book().write("newsFeedResponse", response);
                                recy_feed.setVisibility(View.VISIBLE);
                                linLayNoData.setVisibility(View.GONE);
                                ps_bar.setVisibility(View.GONE);
                                // A new adapter replaces the old one and resets the scroll
                                // position, which setAdaptorInterface then restores or sets to the
                                // top.
                                newsFeedAdaptor = new NewsFeedAdaptorNew(response, requireActivity(), false);
                                newsFeedAdaptor.setHasStableIds(true);
                                recy_feed.setAdapter(newsFeedAdaptor);
                                setAdaptorInterface(keepPosition, pos, forScroll);

                                isLiked = true;

                                // The first post's id is stored as the latest one. An empty list
                                // makes get(0) throw, and the catch below absorbs that, so the
                                // stored id stays unchanged.
                                try {
                                    if (response.getNewsfeeds() != null) {
                                        preferenceManager.setLastTimeLineId(response.getNewsfeeds().get(0).getFeedId());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Status "202" hides the add button and shows the server's message
                                // in a dialog; any other failure status keeps the button visible.
                                if (response.getStatus().equalsIgnoreCase("202")) {

                                    fab_add.hide();
                                    FincasysDialog pDialog = new FincasysDialog(requireContext(), FincasysDialog.PROGRESS_TYPE);
                                    pDialog.setTitleText(response.getMessage());
                                    pDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                                    pDialog.setCancelable(false);
                                    pDialog.setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss());
                                    pDialog.show();
                                } else {
                                    fab_add.show();
                                }
                                Paper.book().write("newsFeedResponse", response);
                                recy_feed.setVisibility(View.GONE);
                                linLayNoData.setVisibility(View.VISIBLE);
                                tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                ps_bar.setVisibility(View.GONE);
                            }
                        }

                    }
                });

        // The manager and builder are rebuilt on every call, so onDialogSubmit always works with
        // the builder from the most recent reload.
        mNotifyManager = (NotificationManager) requireActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(requireActivity(), NOTIFICATION_CHANNEL_ID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        // Reads the secure setting that lists enabled notification listeners and only logs whether
        // this package appears in it; nothing else depends on the result.
        String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";
        String pkgName = requireActivity().getPackageName();
        final String flat = Settings.Secure.getString(requireActivity().getContentResolver(), ENABLED_NOTIFICATION_LISTENERS);
        if (flat != null && flat.contains(pkgName)) {
            // permission allowed
            Log.i("ACC", "Have Notification access");
        } else {
            // permission not allowed
            Log.i("ACC", "Dont Have Notification access");
        }

        // The null check keeps repeated reloads from registering a second receiver.
        if (notificationReceiver == null) {
            notificationReceiver = new NotificationReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.sampleclient.utils");
            requireActivity().registerReceiver(notificationReceiver, filter);
        }


        // Reassigned on every reload; it resets the pending data and opens the dialog for a new
        // post.
        fab_add.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clearData();
                showCustomDialog(true, null);
            }
        });
    }

    // The progress bar is hidden only while visible. Success reloads from the top (only while
    // visible: a feed left meanwhile has no activity), removes the directory and shows msg.
    // Failure always shows the generic connection message and ignores msg.
    final void onUploadResult(boolean result, String msg) {

        if (isVisible())
            uploading.setVisibility(View.GONE);

        if (result) {
            // Fixed folder that is removed after a successful upload; the reload above is only
            // started here and finishes later.
            File file = new File("/storage/emulated/0/SampleVendor/.Images/");
            if (isVisible())
                initCode(0, false, false);
            deleteRecursive(file);
            Tools.toast(getActivity(), msg, VariableBag.SUCCESS);
        } else {
            Tools.toast(getActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        }
    }

    public void onDialogSubmit(int isEdit, List filePath, String message, boolean isFirst, NewsFeedResponse.Newsfeed newsfeeds, boolean includeVideo) {

        // && binds tighter than ||, so this passes for a non-blank message with isEdit 0, or for
        // isEdit 1 or 2 whatever the message is. For example, isEdit 0 with "  " gives a toast,
        // while isEdit 1 with a null message goes ahead.
        if (message != null && message.trim().length() > 0 && isEdit == 0
                || isEdit == 1 || isEdit == 2) {
            Tools.hideSoftKeyboard(requireActivity());
            RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
            RequestBody userName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
            RequestBody cName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockUnitName());
            RequestBody uId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
            RequestBody sid = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
            RequestBody api = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getApiKey());
            // The empty-string concatenation turns a null message into the text "null", which is
            // what an isEdit 1 or 2 submit without a message sends.
            RequestBody msg = RequestBody.create(MediaType.parse("text/plain"), "" + message);
            RequestBody value = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(isEdit));
            RequestBody lang = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());

            encodedImage = RequestBody.create(MediaType.parse("text/plain"), "");

            StringBuilder oldImg = new StringBuilder();
            parts = new ArrayList<>();
            RequestBody tag;
            // an earlier edit's post id and kept photos are not sent again with this submit
            this.feedId = null;
            this.oldPic = null;


            // isFirst selects the add tag; otherwise this is an edit and newsfeeds must not be
            // null, since its id is read.
            if (isFirst)
                tag = RequestBody.create(MediaType.parse("text/plain"), "addFeedMultipart");
            else {
                tag = RequestBody.create(MediaType.parse("text/plain"), "editFeed");
                this.feedId = RequestBody.create(MediaType.parse("text/plain"), newsfeeds.getFeedId());
            }

            if (filePath != null) {
                parts = new ArrayList<>();
                partsVideo = new ArrayList<>();

                // i counts every entry, but j counts only new files. Video keys use i and photo
                // keys use j. For [kept, new, new] with video, this gives feed_video[1] with
                // photo[0] and feed_video[2] with photo[1]; without video it gives photo[0] and
                // photo[1]. Each entry is cast to UpdateImageHelper, so any other type throws
                // ClassCastException.
                for (int i = 0, j = 0; i < filePath.size(); i++) {
                    if (((UpdateImageHelper) filePath.get(i)).isUri()) {
                        MultipartBody.Part encodedImage2;
                        if (includeVideo) {
                            MultipartBody.Part videoPart = prepareFilePart("feed_video[" + i + "]", ((UpdateImageHelper) filePath.get(i)).getUrl(), true);
                            partsVideo.add(videoPart);
                            // With video, the photo part is the cover image of the same entry, so
                            // each video has a matching photo.
                            MultipartBody.Part pic = prepareFilePart("photo[" + j + "]", ((UpdateImageHelper) filePath.get(i)).getCoverPhoto(), true);
                            parts.add(pic);
                        } else {
                            encodedImage2 = prepareFilePart("photo[" + j + "]", ((UpdateImageHelper) filePath.get(i)).getUrl(), false);
                            parts.add(encodedImage2);
                        }


                        j++;
                    } else {
                        // A kept entry contributes only the name after its last "/" plus "~". For
                        // example, "a/b/x.jpg" adds "x.jpg~".
                        oldImg.append(((UpdateImageHelper) filePath.get(i)).getUrl().substring(((UpdateImageHelper) filePath.get(i)).getUrl().lastIndexOf("/") + 1)).append("~");
                    }
                }
            }
            // the kept photos, once the loop above has listed them
            try {
                // Removes the trailing "~", so "x.jpg~y.jpg~" is sent as "x.jpg~y.jpg". When no
                // entry was kept, oldPic stays null.
                if (!oldImg.toString().isEmpty() && oldImg.toString().length() > 0) {
                    this.oldPic = RequestBody.create(MediaType.parse("text/plain"), oldImg.substring(0, oldImg.length() - 1));
                    Tools.log("%%", "oldPic2: " + oldImg.substring(0, oldImg.length() - 1));
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
            // Only isEdit 1 and 2 show the progress bar and an ongoing notification with id 1;
            // isEdit 0 uploads without them.
            if (isEdit == 1 || isEdit == 2) {

                if (isVisible()) {
                    uploading.setVisibility(View.VISIBLE);
                }


                mBuilder.setContentTitle(getString(R.string.app_name));
                mBuilder.setContentText(preferenceManager.getJSONKeyStringObject("upload_in_progress"));
                mBuilder.setAutoCancel(false);
                // Because the indeterminate flag is true, the notification shows a moving bar and
                // the max and progress values are not drawn as a fill.
                mBuilder.setProgress(100, 100, true);
                mBuilder.setLights(Color.RED, 1000, 300);
                mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                mBuilder.setSmallIcon(R.drawable.logo);
                mNotifyManager.notify(1, this.mBuilder.build());
            }


            // The task gets every part together with the notification objects and the progress
            // bar. Its listener is attached right after execute, through setUploadInterface.
            uploadFeed = new UploadFeed(call, api, tag, sid, userId, uId, value, parts, partsVideo, msg, userName, cName, isEdit, mBuilder, mNotifyManager, oldPic, this.feedId, uploading, lang);
            uploadFeed.execute();
            setUploadInterface();


        } else {
            Tools.toast(getActivity(), "" + preferenceManager.getJSONKeyStringObject("please_write_something"), VariableBag.ERROR);
        }


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_news_feed, container, false);
        ButterKnife.bind(this, view);
        // Publishes this instance for the badge check in initCode and for other screens.
        Delegate.newsFeedFragment = this;
        // Paper must be initialised before initCode writes the cached response.
        Paper.init(requireActivity());


        preferenceManager = new PreferenceManager(requireActivity());
        // The client carries the base URL, the API key, the user id and a password derived from
        // society, user and mobile number; all requests depend on it.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        tools = new Tools(getActivity());

        // Replaces a null list given to the constructor, so later methods can use filePath without
        // a null check.
        if (filePath == null)
            filePath = new ArrayList<>();

        return view;
    }

    @Override
    public void onStop() {
        JCVideoPlayer.releaseAllVideos();

        super.onStop();
    }

    @Override
    public void onDetach() {
        JCVideoPlayer.releaseAllVideos();
        // Hides the timeline badge area that initCode made visible.
        Delegate.dashBoardActivity.rel_timline_noti.setVisibility(View.GONE);
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        JCVideoPlayer.releaseAllVideos();
        // Unregistered at most once; resetting to null keeps it paired with the null check in
        // initCode.
        if (notificationReceiver != null) {
            requireActivity().unregisterReceiver(notificationReceiver);
            notificationReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();
        // With the preference on, FLAG_SECURE blocks screenshots and screen recording of the whole
        // activity window; this class never clears it.
        if (preferenceManager.getKeyValueBoolean(VariableBag.SCREEN_SORT_TIMELINE)) {
            requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        }
        // The saved-posts icon is visible only while this fragment is resumed, and onPause hides
        // it again.
        Delegate.dashBoardActivity.iv_save_post.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        // Videos are released on pause, stop, detach and destroy, so playback never outlives the
        // visible feed.
        JCVideoPlayer.releaseAllVideos();
        Delegate.dashBoardActivity.iv_save_post.setVisibility(View.GONE);
        super.onPause();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows only the spinner until the first initCode callback chooses between the list and
        // the no-data view.
        recy_feed.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        ps_bar.setVisibility(View.VISIBLE);

        // Scrolling snaps each row to the centre with a decelerating motion.
        snappyLinearLayoutManager = new SnappyLinearLayoutManager(getActivity());
        snappyLinearLayoutManager.setSnapType(SnapType.CENTER);
        snappyLinearLayoutManager.setSnapInterpolator(new DecelerateInterpolator());
        recy_feed.setLayoutManager(snappyLinearLayoutManager);
        // Hidden until a load result decides whether adding posts is allowed.
        fab_add.hide();
        // The spinner is cleared at once instead of after the reload finishes.
        swipe.setOnRefreshListener(() -> {
            initCode(0, false, false);
            swipe.setRefreshing(false);
            loadMoreSize = 0;
        });
        initCode(0, false, false);

        // Opens the pending post's dialog once; clearing the flag stops a recreated view on this
        // same instance from opening it again.
        if (check) {
            showCustomDialog(true, null);
            check = false;
        }
    }

    // Needs uploadFeed to be set already, so it must run after onDialogSubmit creates the task.
    public void setUploadInterface() {
        uploadFeed.setUpInterface(new NewsFeedFragmentUploadListener(this));
    }


    /**
     * A post commented on from another screen (saved posts): the same post in this feed shows the new comment status.
     */
    public void notifyComment(NewsFeedResponse.Newsfeed newsfeed, String commentStatus, int pos) {
        // Before the first successful load there are no rows, so nothing is changed.
        if (newsFeedAdaptor == null) {
            return;
        }
        List<NewsFeedResponse.Newsfeed> feeds = newsFeedAdaptor.feedResponce.getNewsfeeds();
        // Every row with the same feed id is updated and redrawn, not only the first match.
        for (int i = 0; i < feeds.size(); i++) {
            if (feeds.get(i).getFeedId().equals(newsfeed.getFeedId())) {
                feeds.get(i).setCommentStatus(commentStatus);
                newsFeedAdaptor.notifyItemChanged(i);
            }
        }
    }

    // Static, so it holds no reference to the fragment. It reads the "not_key" extra and only logs
    // it; an intent without extras makes requireNonNull throw.
    public static class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            Objects.requireNonNull(bundle);
            Log.i("NotificationReceiver", "NotificationReceiver onReceive : " + bundle.getString("not_key"));
        }
    }

}
