/*
 * Lets a user report a lost or found item. Two toggle labels choose the type, two text fields hold
 * the item name and where it was, and an optional photo comes back from a picker screen through an
 * activity-result launcher. Submitting runs annotation validation; on success the fields, the
 * stored user and society ids and the image are packed into multipart parts and handed to
 * UploadLostFound, together with the notification builder and manager this activity uses for its
 * progress notification. The activity finishes right after starting the upload, and a broadcast
 * receiver registered in onCreate and removed in onDestroy cancels the app's notifications on a
 * matching message.
 */
package com.velvotro.loastandfound;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.UploadLostFound;
import com.velvotro.utils.VariableBag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Validation results come back through Validator.ValidationListener; the validator is created in
 * onCreate with this activity as its listener, and the submit button only starts it.
 */
@SuppressLint({"CheckResult", "ShowToast", "RestrictedApi"})
public class AddLostAndFoundActivity extends AppCompatActivity implements Validator.ValidationListener
{

    // et_what and et_where are the fields marked @NotEmpty, so they are what Validator checks
    // before onValidationSucceeded runs.
    @NotEmpty
    @BindView(R.id.addlostandfound_et_what)
    public EditText et_what;
    @NotEmpty
    @BindView(R.id.addlostandfound_et_where)
    public EditText et_where;
    @BindView(R.id.addlostandfound_btn_sub_mit)
    public Button btn_sub_mit;
    @BindView(R.id.addlostandfound_tvLost)
    public TextView tvLost;
    @BindView(R.id.addlostandfound_tvFound)
    public TextView addlostandfound_tvFound;
    @BindView(R.id.addlostandfound_tvOR)
    public TextView addlostandfound_tvOR;
    @BindView(R.id.addlostandfound_llDetails)
    public LinearLayout addlostandfound_llDetails;
    @BindView(R.id.addlostandfound_iv_add_pic)
    public PorterShapeImageView iv_add_pic;
    // REST service proxy built in onCreate from the stored base URL, key and credentials; it is
    // passed to UploadLostFound rather than called here.
    public RestCall call;

    public String filestr;
    public Validator validator;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    public PreferenceManager preferenceManager;
    public Tools tools;
    // Both are created in onCreate and passed to UploadLostFound, so the upload task gets the same
    // builder and manager used to post the progress notification with id.
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    // Notification id under which the upload progress notification is posted.
    public int id = 1;
    // Registered in onCreate; both permission handlers launch the picker through it, and its
    // callback stores the returned image path.
    public ActivityResultLauncher <Intent> waitResultForPhoto;
    // Holds at most one image path: the permission handlers clear it before launching the picker,
    // and the result callback replaces its contents with the single returned path.
    final List <String> filePathstemp = new ArrayList <> ();
    // "0" = found, "1" = lost, null = nothing selected
    private String type = null;
    // Becomes true once an image result arrives; onValidationSucceeded uses it to decide whether
    // to attach filePathstemp.get(0).
    private boolean flgPic = false;

    // Cancels every notification this app posted through the manager, not only the upload one;
    // called from the receiver.
    private void killTasks()
    {
        mNotifyManager.cancelAll();
    }


    // An inner, non-static class, so onReceive can reach killTasks on the enclosing activity
    // instance.
    public class NotificationReceiver extends BroadcastReceiver
    {
        public NotificationReceiver()
        {

        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            Bundle mBundle = intent.getExtras();
            // A broadcast without extras throws here instead of being ignored.
            Objects.requireNonNull(mBundle);
            String not_key = mBundle.getString("not_key");
            Log.i("NotificationReceiver", "NotificationReceiver onReceive : " + not_key);
            // The key is trimmed and then compared exactly, so " REMOVED " triggers cancellation
            // while "removed" does not.
            if (not_key != null && not_key.trim().contentEquals("REMOVED"))
            {
                killTasks();
            }
        }
    }

    private NotificationReceiver nReceiver;

    // Fills labels and hints from the localized strings held by PreferenceManager; it must run
    // after ButterKnife.bind has set the view fields.
    private void setData()
    {
        btn_sub_mit.setText(preferenceManager.getJSONKeyStringObject("submit"));
        tvLost.setText(preferenceManager.getJSONKeyStringObject("lost"));
        addlostandfound_tvFound.setText(preferenceManager.getJSONKeyStringObject("found"));
        addlostandfound_tvOR.setText(preferenceManager.getJSONKeyStringObject("or"));
        et_what.setHint(preferenceManager.getJSONKeyStringObject("item_name"));
        et_where.setHint(preferenceManager.getJSONKeyStringObject("about_item"));
    }

    @OnClick(R.id.addlostandfound_iv_add_pic)
    public void addPic()
    {
        // Labels are looked up by key: index 0 takes a photo, 1 picks from the gallery, 2 cancels.
        final CharSequence[] options = {preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("cancel")};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        builder.setItems(options, (dialog, item) -> {
            // Matching is by label text, not by index, so if two labels were equal the earlier
            // branch would win.
            if (options[item].equals(options[0]))
            {
                PermissionHandler permissionHandler = new TakePhotoPermissionHandler(AddLostAndFoundActivity.this, dialog);
                // Camera access is requested through Permissions.check;
                // TakePhotoPermissionHandler.onGranted then dismisses this dialog and opens the
                // camera screen.
                Permissions.check(AddLostAndFoundActivity.this, Manifest.permission.CAMERA, null, permissionHandler);
            }
            else if (options[item].equals(options[1]))
            {
                PermissionHandler permissionHandler = new GalleryPermissionHandler(AddLostAndFoundActivity.this, dialog);
                Permissions.check(AddLostAndFoundActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, null, permissionHandler);
            }
            else if (options[item].equals(options[2]))
            {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    // Tag "0" marks an unselected label and "1" a selected one; the view must carry a tag from the
    // start, since a null tag would throw on toString.
    @OnClick(R.id.addlostandfound_tvFound)
    public void addlostandfound_tvFound()
    {
        // The details section is revealed on the first tap of either label and stays visible even
        // when the selection is later cleared.
        addlostandfound_llDetails.setVisibility(View.VISIBLE);
        if (addlostandfound_tvFound.getTag().toString().equalsIgnoreCase("0"))
        {
            addlostandfound_tvFound.setTag("1");
            type = "0";
            addlostandfound_tvFound.setTextColor(Color.WHITE);
            addlostandfound_tvFound.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corner_green));
            // Selecting Found forces Lost back to its unselected tag and colours, so at most one
            // label is selected and type matches the tags.
            tvLost.setTag("0");
            tvLost.setTextColor(ContextCompat.getColor(this, R.color.red_500));
            tvLost.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corner_red_alpha));
        }
        else
        {
            // Tapping a selected label deselects it; the other label already shows as unselected,
            // so nothing is chosen and submission is refused until one is picked.
            type = null;
            addlostandfound_tvFound.setTag("0");
            addlostandfound_tvFound.setTextColor(ContextCompat.getColor(this, R.color.green_500));
            addlostandfound_tvFound.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corner_green_alpha));
        }
    }

    @OnClick(R.id.addlostandfound_btn_sub_mit)
    public void btn_sub_mit()
    {
        // Results arrive in onValidationFailed or onValidationSucceeded on this activity.
        validator.validate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lost_and_found);
        ButterKnife.bind(this);
        // An empty builder yields a VM policy with no checks enabled, and it replaces whatever VM
        // policy was active for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        preferenceManager = new PreferenceManager(this);
        setSupportActionBar(toolBar);
        // The service is built with the stored base URL, API key, user id and a password that
        // Tools derives from the society id, user id and mobile number; it must exist before a
        // submit hands it to UploadLostFound.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(this);

        setData();
        validator = new Validator(this);
        validator.setValidationListener(this);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        btn_sub_mit.setEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setTitle(Tools.capitalize(preferenceManager.getJSONKeyStringObject("lost_and_found_title")));
        // On Android O and later the builder's channel id must match the channel created below, or
        // notifications posted with it are not shown.
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this, "payu_surepay_channel");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            final int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel = new NotificationChannel("payu_surepay_channel", "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});
            mBuilder.setChannelId("payu_surepay_channel");
            mNotifyManager.createNotificationChannel(notificationChannel);

        }
        String pkgName = getPackageName();
        // Only logs whether this package appears in the enabled notification listener setting; the
        // result affects nothing else.
        String flat = Settings.Secure.getString(this.getContentResolver(), "enabled_notification_listeners");
        if ((flat != null) && (flat.contains(pkgName)))
        {
            Log.i("ACC", "Have Notification access");
        }
        else
        {
            Log.i("ACC", "Don't Have Notification access");

        }
        // Registered for one custom action and unregistered in onDestroy; its only effect is
        // cancelling this app's notifications.
        nReceiver = new NotificationReceiver();
        IntentFilter filter = new IntentFilter();

        filter.addAction("com.ravalandtrivediassociate.utils");

        registerReceiver(nReceiver, filter);
        // Activity-result launchers must be registered before the activity is started, which is
        // why this happens in onCreate and not in the permission handlers.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK)
            {
                // The picker returns the chosen file path in the "onPhotoTaken" extra; it replaces
                // any earlier path, so only the latest image is kept.
                String onPhotoTaken = result.getData().getStringExtra("onPhotoTaken");
                filePathstemp.clear();
                filePathstemp.add(onPhotoTaken);
                if (filePathstemp.size() > 0)
                {
                    Tools.displayImageBanner(AddLostAndFoundActivity.this, iv_add_pic, filePathstemp.get(0));

                    flgPic = true;
                }
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // nReceiver is set in onCreate, so after a normal creation this unregisters the receiver
        // registered there.
        if (nReceiver != null)
        {
            unregisterReceiver(nReceiver);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar back arrow hides the keyboard and finishes, and the call still falls through
        // to the superclass.
        if (item.getItemId() == android.R.id.home)
        {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onValidationFailed(List <ValidationError> errors)
    {
        // Each failed field is reported separately: EditText errors show inline on the field,
        // spinner errors on its selected item view, and anything else as an error toast.
        for (ValidationError error : errors)
        {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if (view instanceof EditText)
            {
                ((EditText) view).setError(message);
            }
            else if (view instanceof Spinner)
            {
                TextView selectedTextView = (TextView) ((Spinner) view).getSelectedView();
                selectedTextView.setError(preferenceManager.getJSONKeyStringObject("please_select_category"));
            }
            else
            {
                Tools.toast(this, message, VariableBag.ERROR);
            }


        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onValidationSucceeded()
    {
        // Repeats the emptiness check after trimming, so text made only of spaces is refused here
        // with an inline error even if annotation validation accepted it.
        if (!et_what.getText().toString().trim().isEmpty() && et_what.getText().toString().trim().length() > 0)
        {
            if (!et_where.getText().toString().trim().isEmpty() && et_where.getText().toString().trim().length() > 0)
            {
                // A null type means neither label is selected; the user gets a toast and nothing
                // is sent.
                if (type != null)
                {
                    // Keeps a second tap from starting another upload before finish takes effect.
                    btn_sub_mit.setEnabled(false);
                    RequestBody mode;
                    RequestBody userId;
                    RequestBody name;
                    RequestBody description;
                    RequestBody unitId;
                    RequestBody societyId;
                    RequestBody blockId;
                    RequestBody issueType;
                    MultipartBody.Part fileImageList;
                    RequestBody file;
                    RequestBody userName;
                    RequestBody languageId;
                    // Each value becomes a separate text/plain part, taken either from the form or
                    // from the stored session in PreferenceManager.
                    mode = RequestBody.create(MediaType.parse("text/plain"), "addLostFound");
                    userId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
                    name = RequestBody.create(MediaType.parse("text/plain"), et_what.getText().toString().trim());
                    description = RequestBody.create(MediaType.parse("text/plain"), et_where.getText().toString().trim());
                    blockId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockId());
                    issueType = RequestBody.create(MediaType.parse("text/plain"), type);
                    unitId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
                    societyId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
                    // Joins the stored user name and company name with a hyphen; for example "A"
                    // and "B" give "A-B".
                    userName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName() + "-" + preferenceManager.getKeyValueString(VariableBag.Company_Name));
                    languageId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
                    // Stays null when no image was chosen, and UploadLostFound then receives null
                    // for the file part.
                    fileImageList = null;
                    if (flgPic)
                    {
                        // The image sent is a compressed copy produced by Tools.compressImage, and
                        // the lost_found_image part carries that copy's file name.
                        File file1 = new File(Tools.compressImage(AddLostAndFoundActivity.this, filePathstemp.get(0)));
                        file = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                        fileImageList = MultipartBody.Part.createFormData("lost_found_image", file1.getName(), file);
                        mBuilder.setContentTitle(preferenceManager.getJSONKeyStringObject("app"));

                        mBuilder.setContentText(preferenceManager.getJSONKeyStringObject("lost_and_found_upload_progress"));
                        mBuilder.setAutoCancel(false);
                        // With indeterminate set to true the bar animates without a position, so
                        // the 100/100 values are not shown.
                        mBuilder.setProgress(100, 100, true);
                        mBuilder.setLights(Color.RED, 1000, 300);
                        mBuilder.setSmallIcon(2);
                        mBuilder.setPriority(2);

                        mBuilder.setSmallIcon(R.drawable.logo);
                        // The progress notification is posted only when an image is attached;
                        // text-only reports show no notification here.
                        mNotifyManager.notify(id, mBuilder.build());
                    }
                    UploadLostFound uploadLostFound = new UploadLostFound(mode, societyId, userId, unitId, blockId, name, description, issueType, userName, fileImageList, mBuilder, mNotifyManager, call, languageId);
                    ((UploadLostFound) uploadLostFound.execute()).setUpInterface(AddLostAndFoundActivityUploadCallback.INSTANCE);
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("lost_and_found_upload_progress"), VariableBag.INFO);
                    // The activity closes right away; the upload outcome goes to the shared
                    // INSTANCE callback, not to this screen.
                    finish();
                }
                else
                {
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("Please_select_lost_or_found"), 1);
                }
            }
            else
            {
                et_where.setError(preferenceManager.getJSONKeyStringObject("Please_enter_valid_text"));
            }
        }
        else
        {
            et_what.setError(preferenceManager.getJSONKeyStringObject("Please_enter_valid_text"));
        }
    }


    // Mirrors addlostandfound_tvFound: selecting Lost sets type "1" and resets Found to
    // unselected, and tapping Lost again clears type.
    @OnClick(R.id.addlostandfound_tvLost)
    public void tvLost()
    {
        addlostandfound_llDetails.setVisibility(View.VISIBLE);
        if (tvLost.getTag().toString().equalsIgnoreCase("0"))
        {
            tvLost.setTag("1");
            tvLost.setTextColor(Color.WHITE);
            tvLost.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corner_red));
            type = "1";
            addlostandfound_tvFound.setTag("0");
            addlostandfound_tvFound.setTextColor(ContextCompat.getColor(AddLostAndFoundActivity.this, R.color.green_500));
            addlostandfound_tvFound.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corner_green_alpha));
        }
        else
        {
            tvLost.setTag("0");
            type = null;
            tvLost.setTextColor(ContextCompat.getColor(AddLostAndFoundActivity.this, R.color.red_500));
            tvLost.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corner_red_alpha));
        }
    }
}
