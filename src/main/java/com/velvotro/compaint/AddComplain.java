/*
 * Lets a member file a complaint with a title, description, category, optional photo and optional
 * voice note, and posts it as one multipart request. onCreate binds the views, loads the
 * categories into the spinner, sets up the upload notification and registers the photo result
 * launcher. The save button runs the validator, and its success path calls callApi. Recording
 * moves from prepareRecording and startRecording to prepareforStop and stopRecording, and
 * fileToUpload holds the voice part from the moment recording starts. The spinner listener writes
 * selectCatId, and onPhotoResult writes filePathstemp and flgPic; callApi reads all three when it
 * builds the request.
 */
package com.velvotro.compaint;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Select;
import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.ComplainCategoryResponce;
import com.velvotro.networkResponce.ComplainCategoryResponce.ComplainCategoryResult;
import com.velvotro.networkResponce.ComplainResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.MyBounceInterpolator;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({"NonConstantResourceId", "Registered"})
public class AddComplain extends AppCompatActivity implements Validator.ValidationListener {
    @BindView(R.id.addComplainBtnComlainSave)
    public Button addComplainBtnComlainSave;
    @BindView(R.id.addComplainChronometer)
    public Chronometer addComplainChronometer;
    @BindView(R.id.addComplainEtcomplaindescription)
    public EditText addComplainEtcomplaindescription;
    @BindView(R.id.addComplainEtcomplainname)
    public EditText addComplainEtcomplainname;
    @BindView(R.id.addComplainImgBtPause)
    public ImageView addComplainImgBtPause;
    @BindView(R.id.addComplainImgBtRecord)
    public ImageView addComplainImgBtRecord;
    @BindView(R.id.addComplainImgFileCancel)
    public ImageView addComplainImgFileCancel;
    @BindView(R.id.addComplainLinFileData)
    public LinearLayout addComplainLinFileData;
    @BindView(R.id.addComplainLinaIv_profile)
    public PorterShapeImageView addComplainLinaIv_profile;
    @Select
    @BindView(R.id.addComplainLinaSpinnerComplaintCategory)
    public Spinner addComplainLinaSpinnerComplaintCategory;
    @BindView(R.id.addComplainLinaddComplain)
    public LinearLayout addComplainLinaddComplain;
    @BindView(R.id.addComplainPs_bar)
    public ProgressBar addComplainPs_bar;
    @BindView(R.id.addComplainRelativelayourBtn)
    public RelativeLayout addComplainRelativelayourBtn;
    @BindView(R.id.addComplainTvFileName)
    public TextView addComplainTvFileName;
    @BindView(R.id.addComplainTvRecord)
    public TextView addComplainTvRecord;
    @BindView(R.id.addComplainViewNewNotification)
    public View addComplainViewNewNotification;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    // Reused for the upload notification in callApi; its channel is set up in onCreate.
    NotificationCompat.Builder mBuilder;
    NotificationManager mNotifyManager;
    private NotificationReceiver nReceiver;
    // Read by the bounce animation's end listener to decide whether to restart it; stopAnim sets
    // it to false.
    private boolean animStarted = true;
    // Voice part built in startRecording while the file is still being written; OkHttp reads a
    // file body's contents only when the request is sent.
    public MultipartBody.Part fileToUpload = null;
    // Set only in callApi, from the compressed copy of the picked photo.
    public MultipartBody.Part fileToUploadPhoto = null;
    public MediaRecorder mRecorder;
    public int lastProgress = 0;
    // Passed to setMaxDuration; at its starting value of 0, MediaRecorder applies no duration
    // limit.
    public int audioDuration = 0;
    public String fileName;
    public String fileStr;
    public File file, fileUp;
    // Notification id for the upload notification, so each upload replaces the previous notice.
    public int id = 1;
    // Parallel lists: the same index gives a category's id and its spinner label, with the
    // placeholder at index 0 once loaded.
    public List<String> complainCatId, complainCatName;
    // selectCatId is the category id sent to the server; it comes from the spinner listener or is
    // set to the placeholder's "0".
    public String selectCatId, ComplainId, ComplainName, ComplainDec, ComplainPhoto, CCatId, blockMsg;
    public Tools tools;
    public PreferenceManager preferenceManager;
    // Holds at most one path, because onPhotoResult clears it before adding.
    public ArrayList<String> filePathstemp = new ArrayList<>();
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    // Set once a photo comes back; the camera and gallery handlers clear it when a new pick
    // starts.
    boolean flgPic = false;
    // Starts true; callApi sets it to false, which blocks a second submit on the description-only
    // path.
    boolean isApiCall = true;
    public Validator validator;

    // Registered in onCreate for one custom action, and only logs the "not_key" extra.
    // requireNonNull throws if the broadcast carries no extras.
    public static class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final Bundle bundle = intent.getExtras();
            final String not_key = Objects.requireNonNull(bundle).getString("not_key");
            Log.i("NotificationReceiver", "NotificationReceiver onReceive : " + not_key);
            if (not_key != null) {
                if (not_key.trim().contentEquals("REMOVED")) {
                    Log.i("NotificationReceiver", "NotificationReceiver onReceive : " + not_key);
                }

            }
        }
    }

    // Sends the complaint. It hides the form and shows the progress bar. Any server response
    // closes the screen, but a network error only hides the loading indicator and shows the error.
    private void callApi() {
        // Cleared first, so another successful validation through the description branch cannot
        // send a second request.
        isApiCall = false;
        addComplainRelativelayourBtn.setVisibility(View.GONE);
        addComplainLinaddComplain.setVisibility(View.GONE);
        addComplainPs_bar.setVisibility(View.VISIBLE);
        final RestCall restService = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // Stops any recording in progress, so the voice file is finished before upload and the
        // record button comes back.
        prepareforStop();
        stopRecording();
        // The notification appears only when a voice note or a photo is attached, since only those
        // make the request large.
        if (fileToUpload != null || flgPic) {
            // Ongoing upload notification while the complaint is sent
            mBuilder.setContentTitle(getString(R.string.app_name));
            mBuilder.setContentText(preferenceManager.getJSONKeyStringObject("upload_in_progress"));
            mBuilder.setAutoCancel(false);
            // With the last argument true, the progress bar is indeterminate and the 100/100
            // values are not shown as progress.
            mBuilder.setProgress(100, 100, true);
            mBuilder.setLights(Color.RED, 1000, 300);

            mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setSmallIcon(R.drawable.logo);
            mNotifyManager.notify(id, mBuilder.build());
        }
        // Each text field goes as a separate text/plain part; webmethod tells the server which
        // action to run.
        okhttp3.RequestBody webmethod = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), "addComplainNew");
        okhttp3.RequestBody blockid = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        okhttp3.RequestBody member_complaint_title = RequestBody.create(MediaType.parse("text/plain"), addComplainEtcomplainname.getText().toString());
        okhttp3.RequestBody member_complaint_description = RequestBody.create(MediaType.parse("text/plain"), addComplainEtcomplaindescription.getText().toString());
        final okhttp3.RequestBody ID = okhttp3.RequestBody.create(MediaType.parse("text/plain"), "0");
        final okhttp3.RequestBody block = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockUnitName());
        final okhttp3.RequestBody company = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Company_Name));
        final okhttp3.RequestBody unitID = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
        final okhttp3.RequestBody memberId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        final okhttp3.RequestBody categoryId = RequestBody.create(MediaType.parse("text/plain"), selectCatId);
        final okhttp3.RequestBody lang_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());

        // Only the first path is sent. If compression fails, the error is printed and
        // fileToUploadPhoto keeps its earlier value, which is null unless an earlier call set it.
        if (flgPic && filePathstemp.size() > 0) {
            try {
                final File compressImage = new File(Tools.compressImage(this, filePathstemp.get(0)));
                final okhttp3.RequestBody photoFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressImage);
                fileToUploadPhoto = MultipartBody.Part.createFormData("complain_photo", compressImage.getName(), photoFile);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        tools.showLoading();
        // The result is observed on a new background thread, not the main thread, so
        // AddComplainSubscriber gets its callbacks off the UI thread.
        restService.addComplain(webmethod, blockid, member_complaint_title, member_complaint_description, ID, block, unitID, memberId, company, categoryId, fileToUploadPhoto, fileToUpload, lang_id)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new AddComplainSubscriber(this));
    }

    // Loads categories into the spinner. If complaintCategoryID matches one, that entry is
    // selected; otherwise the placeholder's "0" becomes selectCatId. A non-True status or a
    // network error closes the screen.
    private void getComplainCategory(final String complaintCategoryID) {
        final RestCall restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // Here the result is observed on the main thread, so the runOnUiThread block below runs at
        // once.
        restCall.getComplainCategory("getComplainCategory", preferenceManager.getSocietyId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(final Object o) {
                        // The Subscriber is raw, so each emitted item has to be cast to the
                        // response type.
                        final ComplainCategoryResponce responce = (ComplainCategoryResponce) o;
                        runOnUiThread(() -> {
                            boolean flgId = false;
                            // The status is compared to "True" without regard to case; any other
                            // value shows the server message and closes the screen.
                            if (responce.getStatus().equalsIgnoreCase("True")) {
                                String str;
                                // A "select category" entry (id "0") at position 0, which @Select refuses.
                                complainCatId.add("0");
                                complainCatName.add(preferenceManager.getJSONKeyStringObject("select_category_spinner"));
                                // Example: categories with ids 5 and 9 and complaintCategoryID "9"
                                // give ids ["0","5","9"]; the match is found when 9 is added, so
                                // setSelection(2) is called.
                                for (final ComplainCategoryResult childAdmin : responce.getComplainCategoryResultList()) {
                                    str = childAdmin.getComplainCatName();
                                    complainCatName.add(str);
                                    complainCatId.add(String.valueOf(childAdmin.getComplainCatId()));
                                    // A null ID never matches, so the "select category" entry stays.
                                    if (complaintCategoryID != null && complaintCategoryID.equalsIgnoreCase(String.valueOf(childAdmin.getComplainCatId()))) {
                                        flgId = true;
                                        addComplainLinaSpinnerComplaintCategory.setSelection(complainCatId.indexOf(complaintCategoryID));
                                    }
                                }
                                // With no match, the placeholder id "0" becomes the current
                                // category.
                                if (!flgId) {
                                    selectCatId = complainCatId.get(0);
                                }
                                // The adapter is built only after both lists are filled, so the
                                // labels line up with complainCatId by index.
                                addComplainLinaSpinnerComplaintCategory.setAdapter(new ArrayAdapter<>(AddComplain.this, android.R.layout.simple_spinner_item, complainCatName));
                                // Installed after the adapter, so every later selection updates
                                // selectCatId.
                                addComplainLinaSpinnerComplaintCategory.setOnItemSelectedListener(new CategorySpinnerListener(AddComplain.this));
                            } else {
                                Tools.toast(AddComplain.this, responce.getMsg(), VariableBag.ERROR);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        // A failed category load closes the screen, because a complaint cannot be
                        // sent without a category.
                        e.printStackTrace();
                        finish();
                    }
                });
    }

    // Switches to recording mode: the pause button replaces the record button and the photo picker
    // is disabled so it can't be opened during recording.
    private void prepareRecording() {
        addComplainImgBtRecord.setVisibility(View.GONE);
        addComplainImgBtPause.setVisibility(View.VISIBLE);
        addComplainLinaIv_profile.setEnabled(false);
        addComplainLinaIv_profile.setClickable(false);
        animStarted = true;
        startAnim();
    }

    // Restores the idle buttons and re-enables the photo picker; the bounce animation is stopped
    // separately by stopAnim.
    private void prepareforStop() {
        addComplainImgBtRecord.setVisibility(View.VISIBLE);
        addComplainImgBtPause.setVisibility(View.GONE);
        addComplainLinaIv_profile.setEnabled(true);
        addComplainLinaIv_profile.setClickable(true);

    }

    private void setData() {
        addComplainEtcomplainname.setHint(preferenceManager.getJSONKeyStringObject("complaint_title") + "*");
        addComplainEtcomplaindescription.setHint(preferenceManager.getJSONKeyStringObject("complaint_description") + "*");
        addComplainTvRecord.setText(preferenceManager.getJSONKeyStringObject("record_audio"));
        addComplainBtnComlainSave.setText(preferenceManager.getJSONKeyStringObject("save"));
    }

    // Shows the indicator view and bounces it; the end listener restarts the same animation each
    // time, as long as animStarted stays true.
    private void startAnim() {
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_one);
        final MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        if (addComplainViewNewNotification != null) {
            addComplainViewNewNotification.setVisibility(View.VISIBLE);
            addComplainViewNewNotification.startAnimation(myAnim);
        }
        myAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // Keep bouncing the recording indicator until stopAnim() clears the flag
                if (animStarted) {
                    if (addComplainViewNewNotification != null) {
                        addComplainViewNewNotification.startAnimation(myAnim);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {

            }
        });
    }

    // User stop: the buttons go back to idle, the recorder is finished and released, then the
    // indicator is hidden.
    @OnClick(R.id.addComplainImgBtPause)
    public void addComplainImgBtPause() {
        prepareforStop();
        stopRecording();
        stopAnim();

    }

    @OnClick(R.id.addComplainImgBtRecord)
    @SuppressLint("ObsoleteSdkInt")
    public void addComplainImgBtRecord() {
        // Needs both storage-read and microphone permission; recording starts only in onGranted.
        Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, getString(R.string.record_audio), null, new PermissionHandler() {

            @Override
            public void onGranted() {
                // The UI switches to recording mode before the recorder starts; if startRecording
                // throws, for example when the microphone can't be used, a warning dialog is
                // shown.
                try {
                    prepareRecording();
                    startRecording();
                } catch (final Exception e) {
                    e.printStackTrace();
                    e.printStackTrace();
                    final FincasysDialog pdialog = new FincasysDialog(AddComplain.this, FincasysDialog.NORMAL_TYPE);
                    pdialog.setTitleText(preferenceManager.getJSONKeyStringObject("warnning_mic"));
                    pdialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                    pdialog.showCancelButton(true);
                    pdialog.setConfirmClickListener(AppCompatDialog::dismiss);
                    pdialog.show();
                }

            }
        });

    }

    // Drops the voice attachment: hides the file row, deletes the recorded file and, if a recorder
    // is still running, stops and releases it.
    @OnClick(R.id.addComplainImgFileCancel)
    public void addComplainImgFileCancel() {
        fileToUpload = null;
        addComplainLinFileData.setVisibility(View.GONE);
        addComplainLinFileData.setVisibility(View.GONE);
        if (fileUp != null) {
            if (fileUp.exists()) {
                if (fileUp.delete()) {
                    System.out.println("file Deleted :");
                } else {
                    System.out.println("file not Deleted :");
                }
            }
        }
        // stop() throws if the recorder never started; the exception is caught so cleanup
        // continues.
        if (mRecorder != null) {
            try {
                mRecorder.stop();
                mRecorder.release();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        fileToUpload = null;
        mRecorder = null;
        // Resets the chronometer base to now, so the next recording counts from zero.
        addComplainChronometer.setBase(SystemClock.elapsedRealtime());
    }

    @OnClick(R.id.addComplainLinaIv_profile)
    @SuppressLint("IntentReset")
    public void addComplainLinaIv_profile() {

        String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Three choices: take a photo, choose from the gallery, or cancel. The listener gets the
        // same array so it can map the tapped item to its action.
        final CharSequence[] options = {preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("cancel")};
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        builder.setItems(options, new AddComplainPhotoChoiceListener(this, options));
        builder.show();
    }

    // Result callback for waitResultForPhoto. Only RESULT_OK with data counts; the picker returns
    // the path under "onPhotoTaken".
    public void onPhotoResult(ActivityResult result){
        if(result.getResultCode()==Activity.RESULT_OK){
            Intent data=result.getData();
            if(data!=null){
                String mediaPath=data.getStringExtra("onPhotoTaken");
                // Clearing first keeps a single photo; a new pick replaces the old one.
                filePathstemp.clear();
                filePathstemp.add(mediaPath);
                Tools.displayImageBanner(this, addComplainLinaIv_profile, filePathstemp.get(0));
                flgPic = true;
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_complain);
        final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Must run before any view field is used, because ButterKnife fills all of them.
        ButterKnife.bind(this);
        Paper.init(this);
        addComplainPs_bar.setVisibility(View.GONE);
        addComplainRelativelayourBtn.setVisibility(View.VISIBLE);
        addComplainLinaddComplain.setVisibility(View.VISIBLE);
        this.complainCatId = new ArrayList<>();
        this.complainCatName = new ArrayList<>();
        // Created before setData and the toolbar title, because both read localized strings from
        // it.
        this.preferenceManager = new PreferenceManager(this);
        setSupportActionBar(this.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(Tools.capitalize(this.preferenceManager.getJSONKeyStringObject("complaint")));
        setData();
        this.tools = new Tools(this);
        // Setting the base to now makes the chronometer show zero before recording starts.
        this.addComplainChronometer.setBase(SystemClock.elapsedRealtime());
        // The extras are optional; when there are none, the complaint fields stay null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ComplainId = extras.getString("CId");
            ComplainName = extras.getString("CName");
            ComplainDec = extras.getString("CDesc");
            ComplainPhoto = extras.getString("CPhoto");
            blockMsg = extras.getString("blockMsg");
        }
        // With a null CCatId, the "select category" entry stays chosen.
        this.getComplainCategory(this.CCatId);

        validator = new Validator(this);
        validator.setValidationListener(this);
        // Save only starts validation; the outcome arrives in onValidationFailed or
        // onValidationSucceeded.
        this.addComplainBtnComlainSave.setOnClickListener(v -> validator.validate());
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // On Android O and later, notifications need a registered channel, so the channel with
        // this id is created below before any notify call.
        mBuilder = new NotificationCompat.Builder(this, "payu_surepay_channel");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("payu_surepay_channel", "NOTIFICATION_CHANNEL_NAME", importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L});
            mBuilder.setChannelId("payu_surepay_channel");
            mNotifyManager.createNotificationChannel(mChannel);
        }
        // Only logs whether this app appears in the enabled notification listeners; nothing else
        // depends on it.
        final String notificationListeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        final String packageName = getPackageName();
        if (notificationListeners != null && notificationListeners.contains(packageName)) {
            Log.i("ACC", "Have Notification access");
        } else {
            Log.i("ACC", "Dont Have Notification access");
        }
        // Registered here and unregistered in onDestroy, so it lives only as long as the activity.
        this.nReceiver = new NotificationReceiver();
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.sampleclient.utils");
        registerReceiver(AddComplain.this.nReceiver, filter);
        // registerForActivityResult must be called before the activity is started, which is why
        // the launcher is created in onCreate.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPhotoResult);

        // Logs one select-content analytics event each time the screen is created.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "001");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Complain Adding Screen");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "upload data");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    @Override
    public void onDestroy() {
        // A recorder left running is stopped; stop() may throw if it never started, but release
        // still runs and the field is cleared.
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (final Exception e) {
                e.printStackTrace();
            }
            mRecorder.release();
            mRecorder = null;
        }
        super.onDestroy();
        if (nReceiver != null) {
            unregisterReceiver(nReceiver);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onValidationFailed(final List<ValidationError> errors) {
        // Text fields show the error inline, the spinner shows a localized "select category" error
        // on its selected item, and any other view gets a toast.
        for (final ValidationError error : errors) {
            final View view = error.getView();
            final String message = error.getCollatedErrorMessage(this);
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else if (view instanceof Spinner) {
                ((TextView) (((Spinner) view).getSelectedView())).setError(preferenceManager.getJSONKeyStringObject("please_select_category"));
            } else {
                Tools.toast(this, message, VariableBag.ERROR);
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // A title is always required. With a voice note attached, the description is optional and
        // the request goes out without checking isApiCall; otherwise a description is required and
        // isApiCall blocks a repeat submit.
        if (!addComplainEtcomplainname.getText().toString().trim().isEmpty()) {
            if (fileToUpload != null || fileToUpload != null) {
                callApi();
            } else {
                if (!addComplainEtcomplaindescription.getText().toString().trim().isEmpty()) {
                    if (isApiCall) {
                        callApi();
                    }
                } else {
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_add_complaint_description"), VariableBag.ERROR);
                    addComplainEtcomplaindescription.requestFocus();
                }
            }
        } else {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_add_complaint_title"), VariableBag.ERROR);
            addComplainEtcomplainname.requestFocus();

        }
    }

    private void startRecording() {
        // Hides any earlier file row; stopRecording shows it again with the new file name.
        addComplainLinFileData.setVisibility(View.GONE);
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // When the duration limit is reached, the same stop sequence as the pause button runs.
        mRecorder.setOnInfoListener((mr, what, extra) -> {
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                stopAnim();
                prepareforStop();
                stopRecording();
            }
        });
        // Creates the app's storage directory if it is missing, so the recorder can write the
        // output file.
        file = new File(Tools.getDefaultPath(this));
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name is the current time in milliseconds followed by the user id; for example 12345
        // and "42" give "1234542.mp3".
        fileName = file.getAbsolutePath() + File.separator + System.currentTimeMillis() + preferenceManager.getRegisteredUserId() + ".mp3";
        Log.d("filename", fileName);
        mRecorder.setOutputFile(fileName);
        mRecorder.setMaxDuration(audioDuration);
        fileUp = new File(fileName);
        try {
            // A failed prepare is only logged; start() then throws IllegalStateException, which
            // addComplainImgBtRecord catches and answers with the microphone warning dialog.
            mRecorder.prepare();
        } catch (IOException e) {
            Log.e("TAG", "startRecording: ", e);
        }
        mRecorder.start();
        // The upload part is made now, pointing at the file being recorded, so any save that
        // follows sends whatever the file holds at send time.
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), fileUp);
        fileToUpload = MultipartBody.Part.createFormData("complaint_voice", fileUp.getName(), requestFile);
        lastProgress = 0;
        // The chronometer restarts from zero for each new recording.
        addComplainChronometer.setBase(SystemClock.elapsedRealtime());
        addComplainChronometer.start();
    }

    private void stopAnim() {
        // Posted to the UI thread because it is also called from the recorder's info listener.
        runOnUiThread(() -> {
            animStarted = false;
            if (addComplainViewNewNotification != null) {
                if (addComplainViewNewNotification.getAnimation() != null) {
                    addComplainViewNewNotification.getAnimation().cancel();
                }
                // Cancels and clears the view's animation, so the end listener finds animStarted
                // false and does not restart it.
                addComplainViewNewNotification.clearAnimation();
                addComplainViewNewNotification.setVisibility(View.GONE);
            }
        });
    }

    private void stopRecording() {
        try {
            // Shows the file row with the recorded file's name; any exception here, including one
            // from stopping, is printed rather than thrown.
            addComplainLinFileData.setVisibility(View.VISIBLE);
            addComplainTvFileName.setText(fileUp.getName());
            if (mRecorder != null) {
                // The finally releases the recorder even when stop() throws, for example after a
                // very short recording.
                try {
                    mRecorder.stop();
                } finally {
                    mRecorder.release();
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // Cleared so later stop paths find no recorder and skip it.
        mRecorder = null;
        addComplainChronometer.stop();
    }

}
