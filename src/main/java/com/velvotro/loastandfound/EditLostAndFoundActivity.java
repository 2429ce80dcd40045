/*
 * Lets the user edit an existing lost-or-found post. onCreate fills the title, description, image
 * and lost/found choice from the launching intent, and the two toggle labels keep the shared type
 * field at "1" for lost, "0" for found or null for neither. Changing the image goes through an
 * option dialog, a permission check and the two permission handlers, which launch
 * ClickImageActivity through waitResultForPhoto; its callback stores the single returned path and
 * sets flgPic. Submitting runs Saripaar validation, after which onValidationSucceeded builds
 * multipart text parts plus an optional compressed image, posts a progress notification, hands
 * everything to UpdateLostFound and closes the screen, while a registered broadcast receiver
 * cancels notifications when sent "REMOVED".
 */
package com.velvotro.loastandfound;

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
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.velvotro.R;
import com.velvotro.askPermission.Permissions;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.UpdateLostFound;
import com.velvotro.utils.VariableBag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressLint({})
public class EditLostAndFoundActivity extends AppCompatActivity implements Validator.ValidationListener {
    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    @BindView(R.id.addlostandfound_et_what)
    @NotEmpty
    public EditText et_what;

    @BindView(R.id.addlostandfound_et_where)
    @NotEmpty
    public EditText et_where;

    @BindView(R.id.addlostandfound_btn_sub_mit)
    public Button btn_sub_mit;

    @BindView(R.id.addlostandfound_llDetails)
    public LinearLayout addlostandfound_llDetails;

    // Notification id for the upload progress notification posted in onValidationSucceeded;
    // notifying again with the same id replaces that notification instead of adding a second one.
    public int id = 1;
    private NotificationManager mNotifyManager;
    // Created in onCreate and, from API 26, tied to the channel created there; its content is set
    // only when a photo is sent, but it is passed to UpdateLostFound on every submit.
    private NotificationCompat.Builder mBuilder;

    public Validator validator;
    public PreferenceManager preferenceManager;
    // Lost/found code sent as the type part: "1" for lost, "0" for found, null when neither label
    // is selected; null blocks submission in onValidationSucceeded.
    private String type = null;
    @BindView(R.id.addlostandfound_tvLost)
    public TextView addlostandfound_tvLost;

    @BindView(R.id.addlostandfound_tvFound)
    public TextView addlostandfound_tvFound;

    @BindView(R.id.addlostandfound_tvOR)
    public TextView addlostandfound_tvOR;

    @BindView(R.id.addlostandfound_iv_add_pic)
    public PorterShapeImageView iv_add_pic;

    @BindView(R.id.addlostandfound_tvChangeImage)
    public TextView tvChangeImage;

    public String filestr, lostFoundId;

    // Holds the chosen image path. The permission handlers clear it before launching the picker,
    // and the photo callback replaces its content with exactly one entry, which
    // onValidationSucceeded reads at index 0 when flgPic is set.
    final List<String> filePathstemp = new ArrayList<>();

    // Becomes true only after a successful photo result and is never reset here, so an image part
    // is attached only when a new picture was picked while this screen was open.
    private boolean flgPic = false;
    public RestCall call;
    public Tools tools;

    // Assigned in onCreate; the permission handlers call launch on it, so they depend on onCreate
    // having already run.
    public ActivityResultLauncher<Intent> waitResultForPhoto;

    // Toggles the Lost label, using its tag as selected ("1") or not ("0"); the tag must already
    // be set by the layout or onCreate, or toString throws. Selecting Lost sets type to "1" and
    // forces Found to the unselected look. Tapping it again while selected sets type back to null
    // and leaves Found untouched. Example: with tags Lost "0" and Found "1", a tap gives Lost "1",
    // Found "0", type "1".
    @OnClick(R.id.addlostandfound_tvLost)
    public void addlostandfound_tvLost() {
        // Shown on every tap, including one that deselects.
        addlostandfound_llDetails.setVisibility(View.VISIBLE);

        if (addlostandfound_tvLost.getTag().toString().equalsIgnoreCase("0")) {
            addlostandfound_tvLost.setTag("1");
            addlostandfound_tvLost.setTextColor(Color.WHITE);
            addlostandfound_tvLost.setBackground(ContextCompat.getDrawable(EditLostAndFoundActivity.this,
                    R.drawable.bg_corner_red));
            type = "1";

            addlostandfound_tvFound.setTag("0");
            addlostandfound_tvFound.setTextColor(ContextCompat.getColor(EditLostAndFoundActivity.this,
                    R.color.green_500));
            addlostandfound_tvFound
                    .setBackground(ContextCompat.getDrawable(EditLostAndFoundActivity.this,
                            R.drawable.bg_corner_green_alpha));


        } else {
            addlostandfound_tvLost.setTag("0");
            addlostandfound_tvLost.setTextColor(ContextCompat.getColor(EditLostAndFoundActivity.this,
                    R.color.red_500));
            addlostandfound_tvLost
                    .setBackground(ContextCompat.getDrawable(EditLostAndFoundActivity.this,
                            R.drawable.bg_corner_red_alpha));
            type = null;
        }
    }

    // Mirror of the Lost toggle with type "0" for found; deselecting Found resets type to null.
    @OnClick(R.id.addlostandfound_tvFound)
    public void addlostandfound_tvFound() {

        addlostandfound_llDetails.setVisibility(View.VISIBLE);

        if (addlostandfound_tvFound.getTag().toString().equalsIgnoreCase("0")) {
            addlostandfound_tvFound.setTag("1");
            addlostandfound_tvFound.setTextColor(Color.WHITE);
            addlostandfound_tvFound.setBackground(ContextCompat.getDrawable(EditLostAndFoundActivity.this,
                    R.drawable.bg_corner_green));
            type = "0";

            addlostandfound_tvLost.setTag("0");
            addlostandfound_tvLost.setTextColor(ContextCompat.getColor(EditLostAndFoundActivity.this,
                    R.color.red_500));
            addlostandfound_tvLost
                    .setBackground(ContextCompat.getDrawable(EditLostAndFoundActivity.this,
                            R.drawable.bg_corner_red_alpha));


        } else {
            addlostandfound_tvFound.setTag("0");
            addlostandfound_tvFound.setTextColor(ContextCompat.getColor(EditLostAndFoundActivity.this,
                    R.color.green_500));
            addlostandfound_tvFound
                    .setBackground(ContextCompat.getDrawable(EditLostAndFoundActivity.this,
                            R.drawable.bg_corner_green_alpha));

            type = null;
        }
    }

    // Shows a three-item menu whose labels come from preference strings, and routes the click by
    // comparing the tapped label against those same strings. The take_photo entry asks for CAMERA,
    // cancel only dismisses, and any other entry (the gallery one) asks for READ_EXTERNAL_STORAGE.
    // Each handler receives the dialog so it can dismiss it once permission is granted.
    @OnClick(R.id.addlostandfound_tvChangeImage)
    public void tvChangeImage() {
        final CharSequence[] options = {
                preferenceManager.getJSONKeyStringObject("take_photo"),
                preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(EditLostAndFoundActivity.this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals(preferenceManager.getJSONKeyStringObject(
                    "take_photo"))) {
                Permissions.check(EditLostAndFoundActivity.this,
                        Manifest.permission.CAMERA,
                        preferenceManager.getJSONKeyStringObject("camera_gallery_permission"),
                        new CameraPermissionHandler(
                                EditLostAndFoundActivity.this,
                                dialog
                        ));
            } else if (options[item].equals(preferenceManager.getJSONKeyStringObject(
                    "cancel"))) {
                dialog.dismiss();
            } else {
                Permissions.check(EditLostAndFoundActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        preferenceManager.getJSONKeyStringObject("camera_gallery_permission"),
                        new EditGalleryPermissionHandler(
                                EditLostAndFoundActivity.this,
                                dialog
                        ));
            }
        });
        builder.show();
    }

    @OnClick(R.id.addlostandfound_btn_sub_mit)
    public void btn_sub_mit() {
        // Only starts Saripaar validation; the actual submission happens in onValidationSucceeded.
        validator.validate();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lost_and_found);
        // Must run after setContentView so the @BindView fields resolve to this layout's views,
        // which every later step uses.
        ButterKnife.bind(this);

        // Installs a VM policy built with no detections, replacing any VM policy already set for
        // the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        preferenceManager = new PreferenceManager(this);


        // Service built with the stored base URL, API key and user id, plus a value
        // Tools.getCurrentPassword derives from society id, user id and stored mobile; it is
        // passed to UpdateLostFound on submit.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(EditLostAndFoundActivity.this);

        setSupportActionBar(toolBar);

        validator = new Validator(this);
        validator.setValidationListener(this);

        // Relies on setSupportActionBar above having made the toolbar the action bar;
        // requireNonNull throws otherwise.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);


        btn_sub_mit.setEnabled(true);


        // Edit data arrives as the string extras id, title, desc, image and type, and the
        // change-image link is shown only on this path. With no extras the fields stay empty and
        // type stays null until a label is tapped.
        if (getIntent().getExtras() != null) {
            tvChangeImage.setVisibility(View.VISIBLE);
            // Sent later as lost_found_id, with an empty string used when this is null.
            lostFoundId = getIntent().getStringExtra("id");
            et_what.setText(getIntent().getStringExtra("title"));
            et_where.setText(getIntent().getStringExtra("desc"));
            Tools.displayImage(EditLostAndFoundActivity.this, iv_add_pic,
                    getIntent().getStringExtra("image"));

            // A case-insensitive "found" selects Found (type "0"), and any other value selects
            // Lost (type "1"). A missing type extra throws here because of requireNonNull.
            if (Objects.requireNonNull(getIntent().getStringExtra("type"))
                    .equalsIgnoreCase("found")) {
                addlostandfound_tvFound.setTag("1");
                addlostandfound_tvFound.setTextColor(Color.WHITE);
                addlostandfound_tvFound.setBackground(ContextCompat.getDrawable(EditLostAndFoundActivity.this,
                        R.drawable.bg_corner_green));
                type = "0";

                addlostandfound_tvLost.setTag("0");
                addlostandfound_tvLost.setTextColor(ContextCompat.getColor(EditLostAndFoundActivity.this,
                        R.color.red_500));
                addlostandfound_tvLost
                        .setBackground(ContextCompat.getDrawable(EditLostAndFoundActivity.this,
                                R.drawable.bg_corner_red_alpha));

            } else {
                addlostandfound_tvLost.setTag("1");
                addlostandfound_tvLost.setTextColor(Color.WHITE);
                addlostandfound_tvLost.setBackground(ContextCompat.getDrawable(EditLostAndFoundActivity.this,
                        R.drawable.bg_corner_red));
                type = "1";

                addlostandfound_tvFound.setTag("0");
                addlostandfound_tvFound.setTextColor(ContextCompat.getColor(EditLostAndFoundActivity.this,
                        R.color.green_500));
                addlostandfound_tvFound
                        .setBackground(ContextCompat.getDrawable(EditLostAndFoundActivity.this,
                                R.drawable.bg_corner_green_alpha));

            }
        }


        Objects.requireNonNull(getSupportActionBar()).setTitle(
                preferenceManager.getJSONKeyStringObject(
                        "edit_lost_or_found"));
        addlostandfound_tvLost.setText(
                preferenceManager.getJSONKeyStringObject("lost"));
        addlostandfound_tvFound.setText(
                preferenceManager.getJSONKeyStringObject("found"));
        addlostandfound_tvOR.setText(
                preferenceManager.getJSONKeyStringObject("or"));
        //noinspection ConstantConditions
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder is made on every API level, but the channel below is created only from API
        // 26, where posted notifications need one.
        mBuilder = new NotificationCompat.Builder(this, "payu_surepay_channel");
        // If we are on Orea or above, we need notification channels
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            // Constants
            int NOTIFICATION_CHANNEL_IMPORTANCE = NotificationManager.IMPORTANCE_HIGH;
// User visible Channel Name
            String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
// The unique Channel ID
            String NOTIFICATION_CHANNEL_ID = "payu_surepay_channel";

            int importance = NOTIFICATION_CHANNEL_IMPORTANCE;
            // Runs on each onCreate; creating a channel whose id already exists does not add a
            // duplicate.
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME, importance);
            // Configure the notification channel.
            mChannel.enableLights(true);
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            // Alternating off/on durations in milliseconds, starting with a 100 ms wait before the
            // first vibration.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            assert mNotifyManager != null;
            mNotifyManager.createNotificationChannel(mChannel);
        }

        // Only logs whether the package name occurs as a substring of the enabled-listener
        // setting; nothing else depends on the outcome.
        String notifListener =
                Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        String packageName = getPackageName();
        if (notifListener == null || !notifListener.contains(packageName)) {

            Log.i("ACC", "Don't Have Notification access");
        } else {
            Log.i("ACC", "Have Notification access");
        }

        // Registered for the custom action here and unregistered in onDestroy; a matching
        // broadcast can cancel notifications through killTasks.
        nReceiver = new NotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ravalandtrivediassociate.utils");
        registerReceiver(nReceiver, filter);
        // Registered inside onCreate because result launchers must be registered before the
        // activity is started.
        waitResultForPhoto = registerForActivityResult(

                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Other result codes leave the previous path and flgPic unchanged. On
                    // RESULT_OK the onPhotoTaken path replaces the list so index 0 is the latest
                    // pick, then it is previewed and flgPic marks it for upload.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        String temp = data.getStringExtra("onPhotoTaken");
                        filePathstemp.clear();

                        filePathstemp.add(temp);

                        if (filePathstemp.size() > 0) {

                            Tools.displayImageBanner(EditLostAndFoundActivity.this, iv_add_pic, filePathstemp.get(0));

                            flgPic = true;
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate so it is not leaked with the destroyed
        // activity.
        if (nReceiver != null) unregisterReceiver(nReceiver);
    }


    @Override
    @SuppressLint("NonConstantResourceId")
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow hides the keyboard and closes the screen; super is still called for every
        // item.
        switch (item.getItemId()) {
            case android.R.id.home: {
                Tools.hideSoftKeyboard(this);
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onValidationSucceeded() {
        // Runs after the @NotEmpty checks pass, then rechecks title, description and the
        // lost/found choice in that order, reporting only the first failure. Both tests on a field
        // catch the same empty text, and the request is built only when all checks pass.
        if (Objects.requireNonNull(et_what.getText()).toString().length() <= 0 || Objects.requireNonNull(et_what.getText()).toString().equalsIgnoreCase("")) {
            et_what.setError(preferenceManager.getJSONKeyStringObject("Please_enter_valid_text"));
        } else if (Objects.requireNonNull(et_where.getText()).toString().length() <= 0 || Objects.requireNonNull(et_where.getText()).toString().equalsIgnoreCase("")) {
            et_where.setError(preferenceManager.getJSONKeyStringObject("Please_enter_valid_text"));
        } else if (type == null) {
            Tools.toast(EditLostAndFoundActivity.this,
                    preferenceManager.getJSONKeyStringObject("Please_select_lost_or_found"),
                    Toast.LENGTH_LONG);
        } else {
            // Disabled before the upload starts so a second tap cannot queue another update before
            // finish() closes the screen.
            btn_sub_mit.setEnabled(false);
            RequestBody addlostandfound_tag = RequestBody.create(
                    MediaType.parse("text/plain"),"updateLostFound");
            // The part named password carries the registered user id.
            RequestBody password = RequestBody.create(MediaType.parse("text/plain"),
                    preferenceManager.getRegisteredUserId());
            // Empty string when the screen was opened without an id extra.
            RequestBody lost_found_id = RequestBody.create(MediaType.parse("text/plain"),
                    lostFoundId != null ? lostFoundId : "");

            RequestBody name = RequestBody.create(MediaType.parse("text/plain"),
                    Objects.requireNonNull(et_what.getText()).toString());
            RequestBody desc = RequestBody.create(MediaType.parse("text/plain"),
                    Objects.requireNonNull(et_where.getText()).toString());


            RequestBody block_id = RequestBody.create(MediaType.parse("text/plain"),
                    preferenceManager.getBlockId());
            // type cannot be null here because of the check above.
            RequestBody typeB = RequestBody.create(MediaType.parse("text/plain"),
                    type);
            RequestBody unit_id = RequestBody.create(MediaType.parse("text/plain"),
                    preferenceManager.getUnitId());
            RequestBody societyId = RequestBody.create(MediaType.parse("text/plain"),
                    preferenceManager.getSocietyId());


            // Joins the user name and the stored company name with a dash, e.g. "Sam" and "Block
            // C" give "Sam-Block C".
            RequestBody bookedByName = RequestBody.create(MediaType.parse("text/plain"),
                    preferenceManager.getUserName() + "-" +
                            preferenceManager.getKeyValueString(VariableBag.Company_Name));
            RequestBody langauage = RequestBody.create(
                    MediaType.parse("text/plain"), preferenceManager.getLanguageId());
            // Stays null when no new picture was picked, so UpdateLostFound receives no image
            // part.
            MultipartBody.Part photos = null;
            if (flgPic) {
                // Compresses the picked file with Tools.compressImage and uploads the returned
                // path under the form field lost_found_image, using that file's name.
                File file = new File(Tools.compressImage(EditLostAndFoundActivity.this,
                        filePathstemp.get(0)));
                RequestBody pRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                photos = MultipartBody.Part.createFormData("lost_found_image", file.getName(), pRequestBody);

                // Progress notification with an indeterminate bar (third argument true) that is
                // not auto-cancelled; it is posted under id, so a later notify with that id
                // replaces it.
                mBuilder.setContentTitle(getString(R.string.app_name))
                        .setContentText(preferenceManager.getJSONKeyStringObject(
                                "upload_in_progress"))
                        .setAutoCancel(false)
                        .setProgress(100, 100, true)
                        .setLights(Color.RED, 1000, 300)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setDefaults(Notification.DEFAULT_VIBRATE);
                mBuilder.setSmallIcon(R.drawable.logo);
                mNotifyManager.notify(id, mBuilder.build());
            }
            ((UpdateLostFound) new UpdateLostFound(addlostandfound_tag, societyId, password, unit_id, block_id,
                    name, desc, typeB, bookedByName, lost_found_id, photos, mBuilder,
                    mNotifyManager, call, langauage)
                    .execute())
                    .setUpInterface(EditLostAndFoundActivityUploadCallback.INSTANCE);
            // The update task above was started with the text parts, the optional photo, the
            // notification builder and manager and the REST service, and was given
            // EditLostAndFoundActivityUploadCallback.INSTANCE. The screen shows this toast and
            // finishes at once without waiting for the upload.
            Tools.toast(EditLostAndFoundActivity.this, preferenceManager.getJSONKeyStringObject("upload_in_progress"), VariableBag.INFO);
            finish();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failed view gets its collated message: an EditText shows it inline, a Spinner's
        // selected view shows the upload_photo text instead, and any other view gets an error
        // toast. Since only et_what and et_where carry rules here, the EditText branch is the one
        // reached.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else if (view instanceof Spinner) {
                ((TextView) ((Spinner) view).getSelectedView()).setError(preferenceManager.getJSONKeyStringObject("upload_photo"));
            } else {

                Tools.toast(this, message, VariableBag.ERROR);
            }
        }
    }


    // Removes all notifications posted by this screen.
    private void killTasks() {
        // Includes the upload progress notification posted under id.
        mNotifyManager.cancelAll();
    }


    // Assigned in onCreate and checked for null before unregistering in onDestroy.
    private NotificationReceiver nReceiver;


    // Reacts to broadcasts on the action registered in onCreate, and an intent without extras
    // throws on requireNonNull. Only a not_key value equal to "REMOVED" after trimming spaces
    // cancels notifications; e.g. " REMOVED " matches but "removed" does not.
    public class NotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String val = Objects.requireNonNull(intent.getExtras()).getString("not_key");

            Log.i("NotificationReceiver", "NotificationReceiver onReceive : " + val);

            if (val != null && val.trim().contentEquals("REMOVED")) {
                killTasks();
            }
        }
    }

}
