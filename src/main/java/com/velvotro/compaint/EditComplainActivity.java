/*
 * Lets the user edit an existing complaint: it fills the screen from intent extras, offers a
 * status spinner, an optional voice note recorded with MediaRecorder and an optional photo picked
 * through ClickImageActivity, then sends everything as one multipart request. Recording runs
 * through prepareRecording, startRecording and a looping bounce animation. It ends through the
 * pause button, the max-duration callback or the save path, each resetting the record/pause
 * buttons and re-enabling the photo view; the cancel button instead discards the recorder and the
 * file. Photo selection goes through the two permission handler classes, which reset filePathsTemp
 * and flgPic and launch waitResultForPhoto, whose callback stores the returned path and sets
 * flgPic again. Saving is gated by the Saripaar validator on the reply text and by isApiCall, and
 * shows a progress notification when audio or a photo is attached.
 */
package com.velvotro.compaint;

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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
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
import rx.schedulers.Schedulers;

public class EditComplainActivity extends AppCompatActivity implements Validator.ValidationListener {

    public String CNo;
    @BindView(R.id.imgBtPause)
    public ImageView imgBtPause;
    public String ComplainDec;
    public String ComplainId;
    public String fileName;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.main_ps)
    public ProgressBar main_ps;
    @BindView(R.id.BtnComlainSave)
    public Button saveComplan;
    @NotEmpty
    @BindView(R.id.et_reply_msg)
    public EditText et_reply_msg;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.imgBtRecord)
    public ImageView imgBtRecord;
    @BindView(R.id.linaddComplain)
    public LinearLayout linaddComplain;
    public Tools tools;
    public File file, fileUp;
    /**
     * Maximum recording length passed to MediaRecorder.setMaxDuration; it defaults to 0 when the
     * extra is absent, which MediaRecorder treats as no limit.
     */
    public int audioDuration = 0;
    @BindView(R.id.relativelayourBtn)
    public RelativeLayout relativelayourBtn;
    @BindView(R.id.chronometer)
    public Chronometer chronometer;
    @BindView(R.id.tvRecord)
    public TextView tvRecord;
    @BindView(R.id.tvFileName)
    public TextView tvFileName;
    @BindView(R.id.linFileData)
    public LinearLayout linFileData;
    @BindView(R.id.imgFileCancel)
    public ImageView imgFileCancel;
    public String fileStr;
    public MediaRecorder mRecorder;
    @BindView(R.id.scroll)
    public ScrollView scroll;
    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;
    @BindView(R.id.iv_profile)
    public ImageView iv_profile;
    /**
     * fileToUpload holds the voice-note part and is built before recording starts;
     * fileToUploadPhoto is filled only on save when flgPic is set, otherwise both reach the
     * request as null parts.
     */
    public MultipartBody.Part fileToUpload = null, fileToUploadPhoto = null;
    public String ComplainName;
    public List<String> complainCatName, complainCatId;
    public PreferenceManager preferenceManager;
    public String complainCatIdStr, ComplainPhoto;
    public Validator validator;
    NotificationManager mNotifyManager;
    NotificationCompat.Builder mBuilder;
    public int lastProgress = 0;
    public int id = 1;
    /**
     * Paths returned by the photo picker; the permission handlers clear it before each launch and
     * only index 0 is displayed and uploaded.
     */
    public ArrayList<String> filePathsTemp = new ArrayList<>();
    @BindView(R.id.viewNewNotification)
    public View viewNewNotification;
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    @BindView(R.id.spinnerComplaintStatus)
    public Spinner spinnerComplaintStatus;
    /**
     * Status choices received from the caller; their status labels feed the spinner and their
     * values are what the server receives.
     */
    private List<ComplaintHelper> complaintHelpers;
    /**
     * Maps a spinner label back to its server value by case-insensitive match, returning the first
     * hit or "0" when none matches; e.g. helpers {status "Open", value "1"} and label "open" give
     * "1".
     */
    private String getCurrentStatus(String status) {
        for (ComplaintHelper complaintHelper :
                complaintHelpers) {
            if(complaintHelper.status.equalsIgnoreCase(status)){
                return complaintHelper.value;
            }
        }
        return "0";
    }

    // Code to notification as background service----------------------
    private NotificationReceiver nReceiver;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate( bundle);

        setContentView(R.layout.activity_edit_complain);
        ButterKnife.bind(this);
        Paper.init(this);

        ps_bar.setVisibility(View.GONE);
        setSupportActionBar(this.toolBar);
        tools = new Tools(this);
        this.relativelayourBtn.setVisibility(View.VISIBLE);
        this.linaddComplain.setVisibility(View.VISIBLE);
        this.complainCatName = new ArrayList();
        this.complainCatId = new ArrayList();
        this.preferenceManager = new PreferenceManager(this);
        // Zeroes the chronometer so it shows 00:00 before any recording.
        this.chronometer.setBase(SystemClock.elapsedRealtime());
        Bundle extras = getIntent().getExtras();
        // Every extra-driven setup, including the localized hint, record and save texts and the
        // spinner, happens only when the intent carries extras.
        if (extras != null) {
            this.ComplainId = extras.getString("CId");
            this.ComplainName = extras.getString("CName");
            this.ComplainDec = extras.getString("CDesc");
            this.ComplainPhoto = extras.getString("CPhoto");
            this.audioDuration = extras.getInt("audioDuration");
            this.complainCatIdStr = extras.getString("CCatId");
            // Unchecked cast: the extra must have been put as a serializable List of
            // ComplaintHelper, otherwise this throws ClassCastException.
            this.complaintHelpers = (List<ComplaintHelper>) extras.getSerializable("complaintHelpers");
            this.tv_title.setText(this.ComplainName);
            this.tv_desc.setText(this.ComplainDec);
            this.CNo = extras.getString("CNo");
            ActionBar supportActionBar = getSupportActionBar();
            Objects.requireNonNull(supportActionBar);
            // Title is the complaint number followed directly by the localized "edit_complain"
            // text, with no separator added here.
            supportActionBar.setTitle(this.CNo + this.preferenceManager.getJSONKeyStringObject("edit_complain"));
            List<ComplaintHelper> complaintHelpers = this.complaintHelpers;
            // The adapter is set only for a non-empty list, so an empty or missing list leaves the
            // spinner without items.
            if (complaintHelpers != null && complaintHelpers.size() > 0) {
                List<String> categoryNames = new ArrayList<>();
                for (ComplaintHelper complaintHelper :
                        complaintHelpers) {
                    categoryNames.add(complaintHelper.status);
                }
                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categoryNames);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                this.spinnerComplaintStatus.setAdapter(spinnerAdapter);
            }
            this.et_reply_msg.setHint(this.preferenceManager.getJSONKeyStringObject("complaint_message") + "*");
            this.tvRecord.setText(this.preferenceManager.getJSONKeyStringObject("record_audio"));
            this.saveComplan.setText(this.preferenceManager.getJSONKeyStringObject("save"));
        }
        this.validator = new Validator(this);
        this.validator.setValidationListener(this);
        // Saving never calls the API directly; validate() reports back through
        // onValidationSucceeded or onValidationFailed.
        this.saveComplan.setOnClickListener(view -> {
            EditComplainActivity.this.validator.validate();
        });
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder and the Oreo channel below use the same channel id; on API 26 and up a
        // notification posted to a channel that was never created is not shown.
        mBuilder = new NotificationCompat.Builder(this, "payu_surepay_channel");
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            String name = "NOTIFICATION_CHANNEL_NAME";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("payu_surepay_channel", name, importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});
            mBuilder.setChannelId("payu_surepay_channel");
            mNotifyManager.createNotificationChannel(mChannel);
        }
        // Reads the secure setting listing enabled notification listeners and only logs whether
        // this package appears in it; nothing else depends on the result.
        String notificationAccess = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        String currPackageName = getPackageName();
        // check to see if the enabledNotificationListeners String contains our
        // package name
        if (notificationAccess == null || !notificationAccess.contains(currPackageName)) {
            Log.i("ACC", "Dont Have Notification access");
        } else {
            Log.i("ACC", "Have Notification access");
        }
        //Notification Recever
        nReceiver = new NotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.partners.utils");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity.
        registerReceiver(nReceiver, filter);

        // Must be registered during onCreate, before the activity is started, as the Activity
        // Result API requires; the permission handlers launch it later.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult activityResult) {
                if (activityResult.getResultCode() == RESULT_OK) {// There are no request codes
                    Intent data = activityResult.getData();
                    // The picker is expected to return its path under "onPhotoTaken"; a RESULT_OK
                    // with no data Intent would throw here.
                    String path = data.getStringExtra("onPhotoTaken");
                    filePathsTemp.add(path);
                    flgPic = true;
                    // flgPic marks that a new photo exists, so onValidationSucceeded will compress
                    // and attach filePathsTemp.get(0).
                    Tools.displayImageBanner(EditComplainActivity.this, iv_profile, filePathsTemp.get(0));
                }
            }
        });
    }

    @OnClick(R.id.imgBtPause)
    public void imgBtPause() {
        // Buttons are reset before stopping so the UI is restored even if stopping the recorder
        // throws, which stopRecording swallows.
        prepareforStop();
        stopRecording();
        stopAnim();
    }

    /**
     * Inverse of prepareRecording: shows the record button, hides pause and re-enables photo
     * selection, which is blocked while recording.
     */
    private void prepareforStop() {
        imgBtRecord.setVisibility(View.VISIBLE);
        imgBtPause.setVisibility(View.GONE);
        iv_profile.setEnabled(true);
        iv_profile.setClickable(true);
    }

    /**
     * Clearing animStarted stops the restart loop in onAnimationEnd; posting to the UI thread
     * matters because the max-duration callback may arrive off the main thread.
     */
    private void stopAnim() {
        runOnUiThread(() -> {
            animStarted = false;
            if (viewNewNotification != null) {
                if (viewNewNotification.getAnimation() != null) {
                    viewNewNotification.getAnimation().cancel();
                }
                viewNewNotification.clearAnimation();
                viewNewNotification.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the recorded file's name row, then stops the recorder; any exception from this block,
     * such as no active recording, is only logged.
     */
    private void stopRecording() {
        try {
            linFileData.setVisibility(View.VISIBLE);
            tvFileName.setText(fileUp.getName());
            mRecorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The recorder is released and nulled regardless of whether stop() succeeded, so a later
        // imgFileCancel or onDestroy will not touch it again.
        if (mRecorder != null) {
            mRecorder.release();
        }
        mRecorder = null;
        chronometer.stop();
    }

    @OnClick(R.id.imgBtRecord)
    public void imgBtRecord() {
        // Recording begins only after both storage read and microphone permissions are granted; a
        // failure in either step is caught and shown as a dialog instead of crashing.
        Permissions.check(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, getString(R.string.record_audio), null, new PermissionHandler() {
            @Override
            public void onGranted() {
                try {
                    prepareRecording();
                    startRecording();
                } catch (Exception ep) {
                    ep.printStackTrace();
                    // Shown when prepare/start fails, since startRecording rethrows the
                    // IOException as IllegalStateException.
                    FincasysDialog alert = new FincasysDialog(Objects.requireNonNull(EditComplainActivity.this), FincasysDialog.NORMAL_TYPE);
                    alert.setTitleText(preferenceManager.getJSONKeyStringObject("warnning_mic"));
                    alert.setCancelable(true);
                    alert.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                    alert.setConfirmClickListener(FincasysDialog::dismiss);
                    alert.show();
                }
            }
        });
    }

    private void prepareRecording() {

        // Swaps record for pause and disables the photo view so a picture cannot be chosen
        // mid-recording.
        imgBtRecord.setVisibility(View.GONE);
        imgBtPause.setVisibility(View.VISIBLE);
        iv_profile.setEnabled(false);
        iv_profile.setClickable(false);

        startAnim();
    }

    //Animation Code Start
    private boolean animStarted = true;

    /**
     * The animation loops by restarting itself from onAnimationEnd for as long as animStarted
     * stays true.
     */
    private void startAnim() {
        animStarted = true;
        final Animation anim_in = AnimationUtils.loadAnimation(this,
                R.anim.bounce_one);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        anim_in.setInterpolator(interpolator);
        if (viewNewNotification != null) {
            viewNewNotification.setVisibility(View.VISIBLE);
            viewNewNotification.startAnimation(anim_in);
        }
        anim_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Re-checked on every cycle, so stopAnim ends the loop at the next animation end.
                if (animStarted) {
                    if (viewNewNotification != null) {
                        viewNewNotification.startAnimation(anim_in);
                    }
                }
            }
        });
    }

    /**
     * Order matters: MediaRecorder requires source, then output format, then encoder, then output
     * file, before prepare() and start().
     */
    private void startRecording() {
        linFileData.setVisibility(View.GONE);

        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // When the limit is reached the info listener below runs the same stop sequence as the
        // pause button.
        mRecorder.setMaxDuration(audioDuration);
        mRecorder.setOnInfoListener((mediaRecorder, what, extra) -> {
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                stopAnim();
                prepareforStop();
                stopRecording();
            }
        });
        // Creates the default recording folder if absent; mkdirs' result is not checked, so a
        // failure surfaces later at prepare().
        file = new File(Tools.getDefaultPath(EditComplainActivity.this));
        if (!file.exists()) {
            file.mkdirs();
        }
        // Name is the folder path, a separator, the current millis, the user id and ".mp3"; e.g.
        // millis 1000 and user id 42 give ".../100042.mp3".
        fileName = file.getAbsolutePath() + File.separator + System.currentTimeMillis() + preferenceManager.getRegisteredUserId() + ".mp3";
        Log.d("filename", fileName);
        mRecorder.setOutputFile(fileName);
        fileUp = new File(fileName);
        // The part is built before the file has any audio; OkHttp reads a File body only when the
        // request is written, so the finished recording is what gets uploaded.
        RequestBody uploadedFile = RequestBody.create(MediaType.parse("*/*"), fileUp);
        fileToUpload = MultipartBody.Part.createFormData("complaint_voice", fileUp.getName(), uploadedFile);
        try {
            // On failure the recorder is released, the pending audio part dropped and the UI
            // restored before the exception is rethrown to imgBtRecord's catch.
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            fileToUpload = null;
            prepareforStop();
            stopAnim();
            throw new IllegalStateException(e);
        }
        // The chronometer is reset to now before starting so it counts from zero for each new
        // recording.
        lastProgress = 0;
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }

    @OnClick(R.id.imgFileCancel)
    public void imgFileCancel() {
        linFileData.setVisibility(View.GONE);
        try {
            fileToUpload = null;
            if (mRecorder != null) {
                // If the recorder is between prepare and start, stop() throws and release() is
                // skipped, but mRecorder is still nulled below.
                mRecorder.stop();
                mRecorder.release();
            }
            if (fileUp != null) {
                if (fileUp.exists()) {
                    boolean deleted = fileUp.delete();
                    if (deleted) {
                        System.out.println("file Deleted :");
                    } else {
                        System.out.println("file not Deleted :");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecorder = null;
        // Resets the chronometer display; it was already stopped by stopRecording or never
        // started.
        chronometer.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * True only after a photo result arrives; the permission handlers reset it before each new
     * pick.
     */
    boolean flgPic = false;

    @OnClick(R.id.iv_profile)
    public void iv_profile() {

        // Option handling compares the tapped label with freshly fetched localized strings, so
        // labels must stay unique for the right branch to run.
        CharSequence[] items = {this.preferenceManager.getJSONKeyStringObject("take_photo"), this.preferenceManager.getJSONKeyStringObject("choose_from_gallery"), this.preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.preferenceManager.getJSONKeyStringObject("select_option"));
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                Permissions.check(EditComplainActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, getString(R.string.need_camera_permission), null, new EditComplainCameraPermissionHandler(EditComplainActivity.this, dialog));

            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                Permissions.check(EditComplainActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, getString(R.string.need_storage_permission), null, new EditComplainGalleryPermissionHandler(EditComplainActivity.this, dialog));
            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // For this fixed item id the keyboard is hidden and the activity finished, and the event
        // is still passed to super.
        if (menuItem.getItemId() == 16908332) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void onValidationSucceeded() {
        // Cleared before the request so a second tap does not start a duplicate submission;
        // nothing in this file sets it back to true.
        if (isApiCall) {
            isApiCall = false;
            this.relativelayourBtn.setVisibility(View.GONE);
            this.linaddComplain.setVisibility(View.GONE);
            this.ps_bar.setVisibility(View.VISIBLE);
            scroll.setVisibility(View.GONE);
            main_ps.setVisibility(View.VISIBLE);
            // The service is built with the stored base URL, API key, user id and a password
            // derived by Tools.getCurrentPassword from society id, user id and mobile number.
            RestCall service = RestClient.createService(RestCall.class, this.preferenceManager.getBaseUrl(), this.preferenceManager.getApiKey(), this.preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(this.preferenceManager.getSocietyId(), this.preferenceManager.getRegisteredUserId(), this.preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
            // Any recording still running is stopped first so the audio file is complete before it
            // is streamed.
            prepareforStop();
            stopRecording();
            // The notification is shown only when there is a file to upload; setProgress with
            // indeterminate true shows a spinning bar rather than a percentage.
            if (fileToUpload != null || flgPic) {
                mBuilder.setContentTitle(getString(R.string.app_name));
                mBuilder.setContentText("Upload in progress");
                mBuilder.setAutoCancel(false);
                mBuilder.setProgress(100, 100, true);
                mBuilder.setLights(Color.RED, 1000, 300);
                mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                mBuilder.setSmallIcon(R.drawable.logo);
                mNotifyManager.notify(id, mBuilder.build());
            }


            // Every text field goes as a separate text/plain part; "editComplainNew" is the first
            // part sent to editComplain.
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), "editComplainNew");
            RequestBody edit_complain_id = RequestBody.create(MediaType.parse("text/plain"), this.ComplainId);
            RequestBody society_id = RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getSocietyId());
            RequestBody complain_title = RequestBody.create(MediaType.parse("text/plain"), this.ComplainName);
            RequestBody complain_description = RequestBody.create(MediaType.parse("text/plain"), this.et_reply_msg.getText().toString());
            RequestBody complain_unit_no = RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getBlockUnitName());
            RequestBody company_name = RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getKeyValueString(VariableBag.Company_Name));
            RequestBody unit_id = RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getUnitId());
            RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getRegisteredUserId());
            RequestBody complain_cat = RequestBody.create(MediaType.parse("text/plain"), this.complainCatIdStr);
            // Sends the server value of the selected status via getCurrentStatus;
            // getSelectedItem() is null when the spinner has no adapter, which would throw here.
            RequestBody complain_status = RequestBody.create(MediaType.parse("text/plain"), getCurrentStatus(spinnerComplaintStatus.getSelectedItem().toString()));
            RequestBody language = RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getLanguageId());


            // Only the first picked path is compressed and attached under "complain_photo".
            if (flgPic) {
                if (filePathsTemp != null && filePathsTemp.size() > 0) {
                    File Imgfile = new File(Tools.compressImage(this, filePathsTemp.get(0)));
                    RequestBody uploadedFile = RequestBody.create(MediaType.parse("multipart/form-data"), Imgfile);
                    fileToUploadPhoto = MultipartBody.Part.createFormData("complain_photo", Imgfile.getName(), uploadedFile);
                }
            }


            // Work runs on the IO scheduler and results arrive on a fresh background thread, so
            // any view update in the subscriber must be posted to the UI thread.
            service.editComplain(body, society_id, edit_complain_id, complain_title, complain_description, fileToUploadPhoto, unit_id, uid, company_name, complain_cat, complain_status, fileToUpload, language)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new EditComplainSubscriber(this));

        }

    }


    //Code to notification as background service----------------------
    public static class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            Objects.requireNonNull(extras);
            String temp = ((Bundle) extras).getString("not_key");
            Log.i("NotificationReceiver", "NotificationReceiver onReceive : " + temp);
            // A "not_key" of "REMOVED" after trimming only triggers a second log line; no other
            // action is taken.
            if (!(temp == null) && temp.trim().contentEquals("REMOVED")) {
                Log.i("NotificationReceiver", "NotificationReceiver onReceive : " + temp);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases a recorder left running when the screen closes so the microphone is freed.
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        if (nReceiver != null) {
            unregisterReceiver(nReceiver);
        }
    }

    /**
     * Guard for onValidationSucceeded; starts true so the first successful validation submits.
     */
    boolean isApiCall = true;

    /**
     * Marks each failed field: EditTexts get an inline error, a Spinner's selected view is cast to
     * TextView and flagged, anything else becomes an error toast.
     */
    public void onValidationFailed(List<ValidationError> list) {
        for (ValidationError error : list) {
            View view = error.getView();
            String collatedErrorMessage = error.getCollatedErrorMessage(this);
            if (view instanceof EditText) {
                ((EditText) view).setError(collatedErrorMessage);
            } else if (view instanceof Spinner) {
                ((TextView) ((Spinner) view).getSelectedView()).setError("Please select category");
            } else {
                Tools.toast(this, collatedErrorMessage, VariableBag.ERROR);
            }
        }
    }
}
