/*
 * Collects a primary user's registration details and sends them as one request of text/plain
 * parts. The details are name, company, membership number, mobile with country code, optional
 * email, gender, an optional profile photo, and a block, floor and unit. onViewReady reads the
 * intent extras, builds the REST service, prefills fields, fetches floors when a block is given
 * and registers the activity-result launchers. Save runs registrationActivityTv_save's field
 * checks, then onValidationSucceeded checks block, floor and mobile, encodes the photo, sets tag
 * and calls callApi. Fields such as floorId, gender, flg and the Temp* values carry state between
 * the area dialog, the click handlers and the request.
 */
package com.velvotro.registration;

import android.Manifest;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.internal.Preconditions;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.adapter.SpinAdapter;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.contryCodePicker.CountryCodePicker;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.FloorUnitResponse;
import com.velvotro.pdfConvert.ImageToPDFOptions;
import com.velvotro.selectsociety.LocationHelper;
import com.velvotro.spsEditText.SpsEditText;
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({"NonConstantResourceId"})
public class PrimaryUserRegistrationActivity extends BaseActivityClass{
    // View fields injected by ButterKnife from the layout returned by getContentView. They hold
    // null until binding has run.
    @BindView(R.id.registrationActivityEt_first_name)
    @SuppressLint({"NonConstantResourceId"})
    public EditText registrationActivityEt_first_name;
    @BindView(R.id.registrationActivityEt_last_name)

    @SuppressLint({"NonConstantResourceId"})
    public EditText registrationActivityEt_last_name;
    @BindView(R.id.registrationActivityEt_owner_house)

    @SuppressLint({"NonConstantResourceId"})
    public EditText registrationActivityEt_owner_house;
    @BindView(R.id.registrationActivityEt_email)
    @SuppressLint({"NonConstantResourceId"})
    public EditText registrationActivityEt_email;
    @BindView(R.id.registrationActivityEt_mobile)
    @SuppressLint({"NonConstantResourceId"})
    public EditText registrationActivityEt_mobile;
    @BindView(R.id.registrationActivityCcp)

    @SuppressLint({"NonConstantResourceId"})
    public CountryCodePicker registrationActivityCcp;
    @BindView(R.id.registrationActivityTv_user_type)

    @SuppressLint({"NonConstantResourceId"})
    public TextView registrationActivityTv_user_type;
    @BindView(R.id.registrationActivityEt_company_name)

    @SuppressLint({"NonConstantResourceId"})
    public FincasysEditText registrationActivityEt_company_name;
    @BindView(R.id.registrationActivityTv_save)

    @SuppressLint({"NonConstantResourceId"})
    public TextView registrationActivityTv_save;
    @BindView(R.id.registrationActivityImgTFemale)

    @SuppressLint({"NonConstantResourceId"})
    public ImageView registrationActivityImgTFemale;
    @BindView(R.id.registrationActivityImgTMale)

    @SuppressLint({"NonConstantResourceId"})
    public ImageView registrationActivityImgTMale;
    @BindView(R.id.registrationActivityTvFeMale)

    @SuppressLint({"NonConstantResourceId"})
    public TextView registrationActivityTvFeMale;
    @BindView(R.id.registrationActivityTvMale)

    @SuppressLint({"NonConstantResourceId"})
    public TextView registrationActivityTvMale;
    @BindView(R.id.registrationActivityLin_company_name)

    @SuppressLint({"NonConstantResourceId"})
    public LinearLayout registrationActivityLin_company_name;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.registrationActivityPg_bar)

    @SuppressLint({"NonConstantResourceId"})
    public ProgressBar registrationActivityPg_bar;
    @BindView(R.id.registrationActivityTvTitleOT)

    @SuppressLint({"NonConstantResourceId"})
    public TextView registrationActivityTvTitleOT;
    // Source image for getByteArrayFromImageView, which encodes it only when flg is 1.
    @BindView(R.id.registrationActivityUser_profile)
    public CircularImageView registrationActivityUser_profile;
    @BindView(R.id.tv_area_value)
    public FincasysTextView tv_area_value;
    // Shows the chosen floor name, written by the area dialog's Done button and reset to the
    // prompt by getFloorUnitData.
    @BindView(R.id.tv_area_name)
    public FincasysTextView tv_area_name;
    // Optional membership number, sent as companyNumberReq without validation.
    @BindView(R.id.registrationActivityEt_company_number)
    public FincasysEditText registrationActivityEt_company_number;
    // Tapping this opens the Google account chooser so the email field can be filled from the
    // picked account.
    @BindView(R.id.iv_pick)

    @SuppressLint({"NonConstantResourceId"})
    public ImageView iv_pick;

    /*-----------------get from Intent----------------*/
    public String societyId;

    /*-------------------------Other global variables------------------*/
    public int flg = 0;
    // Created in onViewReady from the baseUrl and apiKey extras. It stays null when the intent has
    // no extras, so callApi and getFloorUnitData depend on those extras being present.
    public RestCall call;
    // "1" prefills first name, last name and mobile from preferences and locks the mobile field
    // and country picker; any other value leaves them editable.
    public String from = "0";

    /*-------------------------Check Gender for update------------------*/
    public String gender = "Male";
    public String baseUrl;
    public String apiKey;
    // "0" means not chosen. onValidationSucceeded refuses to submit while blockId or floorId is
    // "0" or empty, while unitId is sent as it stands.
    public String blockId = "0", floorId = "0", unitId = "0";

    // Set to "addPrimaryUser" in onValidationSucceeded just before callApi sends it as the first
    // part.
    public String tag;
    // Taken from the "societyAddress" extra, defaulting to "", and sent as the regionCodeReq part.
    public String societyAddress;
    // Read from the "type" extra, then overwritten with "0" on submit; callApi does not send it.
    public String userType;
    // Base64 JPEG of the profile image, or "" when flg is not 1; set in onValidationSucceeded and
    // sent as imgReq.
    public String userProfileStr;

    public ImageToPDFOptions mPdfOptions;
    public String mHomePath;
    // All three are registered in onViewReady. waitResultFor receives the account chooser result;
    // the photo and crop launchers hand their results to PrimaryUserCropResultCallback and
    // PrimaryUserProfileImageCallback.
    public ActivityResultLauncher<Intent> waitResultForPhoto, waitResultFor, waitResultForCrop;
    public boolean isEmailPikOpen = false;
    boolean isAddMore = false;
    // Adapter position of the item tapped in the area dialog; Done accepts it only while it lies
    // within floors.
    public int TempPosition = 0;
    // Handed by FloorAreaClickListener to showDialogArea. It must be non-null when Done is tapped,
    // because its size is read there.
    List<FloorUnitResponse.Floor> floors;
    // Pending dialog selection; copied to floorId and tv_area_name only when Done is tapped with a
    // non-empty id.
    public String TempcountryId, TempcountryName;

    // Layout resource for this screen, supplied to BaseActivityClass.
    @Override
    public int getContentView() {
        return R.layout.user_activity_registration;
    }




    // Wraps each value in its own text/plain RequestBody and submits the registration. tag,
    // societyId, userProfileStr and societyAddress are expected to be set before this runs, by
    // onViewReady and onValidationSucceeded.
    private void callApi() {
        tools.showLoading();
        RequestBody tagReq = RequestBody.create(MediaType.parse("text/plain"), tag);
        RequestBody societyIdReq = RequestBody.create(MediaType.parse("text/plain"), societyId);
        RequestBody blockReq = RequestBody.create(MediaType.parse("text/plain"), blockId);
        RequestBody fReq = RequestBody.create(MediaType.parse("text/plain"), floorId);
        RequestBody uReq = RequestBody.create(MediaType.parse("text/plain"), unitId);
        RequestBody cReq = RequestBody.create(MediaType.parse("text/plain"), registrationActivityEt_company_name.getText().toString());
        RequestBody fNameReq = RequestBody.create(MediaType.parse("text/plain"), registrationActivityEt_first_name.getText().toString());
        RequestBody lNameReq = RequestBody.create(MediaType.parse("text/plain"), registrationActivityEt_last_name.getText().toString());
        // The owner name is first and last name joined by one space, untrimmed, so first "A" and
        // last "B" give "A B".
        RequestBody owReq = RequestBody.create(MediaType.parse("text/plain"), registrationActivityEt_first_name.getText().toString() + " " + registrationActivityEt_last_name.getText().toString());
        RequestBody mobileReq = RequestBody.create(MediaType.parse("text/plain"), registrationActivityEt_mobile.getText().toString());
        RequestBody emailReq = RequestBody.create(MediaType.parse("text/plain"), registrationActivityEt_email.getText().toString());
        // Empty string when no profile image was chosen.
        RequestBody imgReq = RequestBody.create(MediaType.parse("text/plain"), userProfileStr);
        // Fixed value "0".
        RequestBody pidReq = RequestBody.create(MediaType.parse("text/plain"), "0");
        // Token stored in preferences under "token".
        RequestBody ukeys = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("token"));
        RequestBody modeReq = RequestBody.create(MediaType.parse("text/plain"), "android");
        RequestBody genderReq = RequestBody.create(MediaType.parse("text/plain"), gender);
        // Country code with a leading plus sign, as chosen in the picker or set from preferences
        // when from is "1".
        RequestBody ccpReq = RequestBody.create(MediaType.parse("text/plain"), registrationActivityCcp.getSelectedCountryCodeWithPlus());
        RequestBody companyNumberReq = RequestBody.create(MediaType.parse("text/plain"), registrationActivityEt_company_number.getText().toString());
        RequestBody language_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
        RequestBody regionCodeReq = RequestBody.create(MediaType.parse("text/plain"), societyAddress);

        // regionCodeReq goes third, ahead of the block part, even though it is built last; the
        // argument order must match sentRegistrationsPrimaryMember. Because of
        // observeOn(Schedulers.newThread()), RegistrationSubscriber receives the result on a new
        // background thread rather than the main thread.
        call.sentRegistrationsPrimaryMember(tagReq, societyIdReq, regionCodeReq, blockReq, fReq, uReq, cReq, fNameReq, lNameReq, owReq, mobileReq, emailReq, imgReq, pidReq, ukeys, modeReq, genderReq, ccpReq, companyNumberReq, language_id).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new RegistrationSubscriber(this));
    }

    // Returns the image as Base64-encoded JPEG text. The drawable must be a BitmapDrawable or
    // null, because any other drawable type makes the cast throw ClassCastException.
    public static String getByteArrayFromImageView(CircularImageView imageView) {
        BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
        Bitmap bmp = null;
        if (drawable == null) {
            // With no drawable, the view is rendered into its drawing cache and that bitmap is
            // encoded instead.
            imageView.buildDrawingCache();
            bmp = imageView.getDrawingCache();
            imageView.buildDrawingCache(false);

        } else
            bmp = drawable.getBitmap();


        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 30 out of 100 keeps the string small at the cost of lossy detail.
        bmp.compress(Bitmap.CompressFormat.JPEG, 30, stream);
        byte[] byteArray = stream.toByteArray();

        // Base64.DEFAULT wraps the output with line breaks, and those are part of the string that
        // is sent.
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }


    // Resets the area label to the "please select" prompt, then requests the floor and unit list
    // for this society and block in the current language. FloorListSubscriber gets the response on
    // a new background thread.
    private void getFloorUnitData(String blockId) {
        tools.showLoading();
        tv_area_name.setText(preferenceManager.getJSONKeyStringObject("please_select_area"));
        call.getFloorUnitList("getFloorandUnit", societyId, blockId, preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new FloorListSubscriber(this));
    }


    // Fills labels and hints from localized strings, with '*' marking the required fields. The
    // email and membership-number hints carry no '*', because save validates email only when it is
    // filled and never checks the membership number.
    private void setData() {
        registrationActivityTvMale.setText(preferenceManager.getJSONKeyStringObject("male"));
        registrationActivityTvFeMale.setText(preferenceManager.getJSONKeyStringObject("female"));
        registrationActivityEt_first_name.setHint(preferenceManager.getJSONKeyStringObject("first_name") + '*');
        registrationActivityEt_last_name.setHint(preferenceManager.getJSONKeyStringObject("last_name") + '*');
        registrationActivityEt_owner_house.setHint(preferenceManager.getJSONKeyStringObject("unit_no") + '*');
        registrationActivityEt_email.setHint(preferenceManager.getJSONKeyStringObject("email_id"));
        registrationActivityEt_mobile.setHint(preferenceManager.getJSONKeyStringObject("mobile_number") + '*');
        registrationActivityEt_company_number.setHint(preferenceManager.getJSONKeyStringObject("membership_number"));
        registrationActivityTv_save.setText(preferenceManager.getJSONKeyStringObject("register"));
        registrationActivityTv_save.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                registrationActivityTv_save();
            }
        });
    }

    // Shows a non-cancelable list dialog for picking a floor, with a search box. Taps only stage
    // the choice in the Temp* fields; Done commits it. Opening the dialog with a non-empty list
    // sets floorId to the first entry's id at once, so floorId stops being "0" even if the user
    // then taps Cancel, while tv_area_name changes only on Done.
    @SuppressLint("SetTextI18n")
    final void showDialogArea(List<LocationHelper> Country, List<FloorUnitResponse.Floor> floors) {

        //Creating the instance of Dialog
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //noinspection ConstantConditions
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.select_area_dialog);
        RecyclerView mRecyclerView = (RecyclerView) dialog.findViewById(R.id.area_list_rv);
        LinearLayout linNodataFound = (LinearLayout) dialog.findViewById(R.id.linNodataFound);
        TextView tv_title_no_data = (TextView) dialog.findViewById(R.id.tv_title_no_data);
        ImageView no_area_found_tv = (ImageView) dialog.findViewById(R.id.no_area_found_tv);
        tv_title_no_data.setText(preferenceManager.getJSONKeyStringObject("no_area_found"));
        no_area_found_tv.setImageResource(R.drawable.ic_no_country_found_icon);
        Button done_btn = (Button) dialog.findViewById(R.id.done_btn);
        Button cancel_bt = (Button) dialog.findViewById(R.id.cancel_bt);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Back presses and outside touches do not close it; only Done and Cancel do.
        dialog.setCancelable(false);
        SpsEditText inputEt = dialog.findViewById(R.id.spEditText);
        inputEt.SetUses(false, true);
        // TempcountryId keeps its value from any earlier opening, so Done without a tap can
        // re-commit a previous pick. With no pick ever made, Done only closes the dialog.
        done_btn.setOnClickListener(view -> {
            if (TempcountryId != null && !TempcountryId.isEmpty()
                    && TempPosition >= 0 && TempPosition < floors.size()) {
                tv_area_name.setText(TempcountryName);
                floorId = TempcountryId;
            }
            dialog.dismiss();
        });
        cancel_bt.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        if (!Country.isEmpty()) {
            TempcountryName = Country.get(0).name;
            floorId = Country.get(0).id;
        }
        // The adapter receives floorId after the first-entry preselection above.
        SpinAdapter adapterCountry = new SpinAdapter(PrimaryUserRegistrationActivity.this, Country, -1, floorId);
        adapterCountry.setOnItemClickListener((name, id, position) -> {
            TempcountryName = name;
            TempcountryId = id;
            TempPosition = position;
            adapterCountry.setSelectedPosition(position);
        });
        mRecyclerView.setAdapter(adapterCountry);
        // Filters by case-insensitive substring of the trimmed query, rebuilding the list from the
        // full Country list each time. For example, " gr " becomes "GR" and matches "Ground", and
        // an empty query restores every entry. The no-data panel shows only when nothing matches.
        inputEt.setOnChangeTextListener(text -> {
            String search_value = text.toUpperCase().trim();
            List<LocationHelper> filtered = new ArrayList<>();
            for (LocationHelper model : Country) {
                if (search_value.isEmpty() || model.name.toUpperCase().contains(search_value)) {
                    filtered.add(model);
                }
            }
            if (filtered.isEmpty()) {
                linNodataFound.setVisibility(View.VISIBLE);
            } else {
                linNodataFound.setVisibility(View.GONE);
            }
            adapterCountry.updateData(filtered);
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen; the super call still runs afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Second validation stage, run after registrationActivityTv_save's checks pass. It requires a
    // chosen block and floor, a trimmed mobile of 8 to 15 characters and non-blank names before
    // sending. For example, "1234567" (7 characters) is rejected and "12345678" is accepted.
    public void onValidationSucceeded() {

        if (!blockId.equalsIgnoreCase("0") && !floorId.equalsIgnoreCase("0") && blockId.length() > 0 && floorId.length() > 0) {

            if (!registrationActivityEt_mobile.getText().toString().trim().isEmpty() && registrationActivityEt_mobile.getText().toString().trim().length() >= 8 && registrationActivityEt_mobile.getText().toString().trim().length() <= 15) {
                // flg is 1 when a profile image is on screen, as set in onViewReady for the
                // add-more-unit case.
                if (flg == 1) {
                    userProfileStr = getByteArrayFromImageView(registrationActivityUser_profile);
                } else {
                    userProfileStr = "";
                }
                // tag must be set here, because callApi reads it.
                tag = "addPrimaryUser";
                userType = "0";
                if (registrationActivityEt_first_name.getText().toString().trim().length() < 1) {
                    registrationActivityEt_first_name.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_first_name"));
                    registrationActivityEt_first_name.requestFocus();
                } else if (registrationActivityEt_last_name.getText().toString().trim().length() < 1) {
                    registrationActivityEt_last_name.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_last_name"));
                    registrationActivityEt_last_name.requestFocus();
                } else {
                    // callApi shows the loader again straight after this.
                    tools.stopLoading();
                    callApi();
                }

            } else {
                registrationActivityEt_mobile.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"));
                registrationActivityEt_mobile.requestFocus();
            }


        } else {
            // Clearing the unit text makes the next save fail registrationActivityTv_save's unit
            // check until a block is chosen again.
            registrationActivityEt_owner_house.setText("");
            Tools.toast(PrimaryUserRegistrationActivity.this, preferenceManager.getJSONKeyStringObject("please_select_area"), VariableBag.ERROR);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // Setup order matters: extras and the REST service come first, because getFloorUnitData
        // uses call and societyId.
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("registration_title"));
        /*-------------------------Get all data from Intents------------------*/
        mPdfOptions = new ImageToPDFOptions();
        mHomePath = Tools.getDefaultPath(PrimaryUserRegistrationActivity.this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            societyId = extras.getString("societyId");
            userType = extras.getString("type");
            from = extras.getString("from", "0");
            baseUrl = extras.getString("baseUrl");
            apiKey = extras.getString("apiKey");
            societyAddress = extras.getString("societyAddress", "");
            isAddMore = extras.getBoolean("isAddMore", false);
            boolean isAddMoreUnit = extras.getBoolean("isAddMoreUnit", false);
            // The service is built only here, so without extras call stays null.
            call = RestClient.createService(RestCall.class, baseUrl, apiKey);

            // For an added unit, a stored profile URL longer than 5 characters that passes
            // isValidUrl is shown circle-cropped, and flg is set so the image is encoded on
            // submit.
            if (isAddMoreUnit) {
                if (preferenceManager.getKeyValueString(VariableBag.USER_PROFILE).length() > 5 && Tools.isValidUrl(preferenceManager.getKeyValueString(VariableBag.USER_PROFILE))) {
                    Glide.with(this).load(preferenceManager.getKeyValueString(VariableBag.USER_PROFILE)).circleCrop().into(registrationActivityUser_profile);
                    flg = 1;
                }
            }
            registrationActivityEt_company_name.setHint(preferenceManager.getJSONKeyStringObject("company_name_cum") + "*");

            // Both blockName and BlockNo must be non-blank to prefill the ids and fetch floors;
            // otherwise the unit field is cleared and the ids stay "0".
            if (extras.getString("blockName") != null && extras.getString("BlockNo") != null && extras.getString("blockName").trim().length() > 0 && extras.getString("BlockNo").trim().length() > 0) {
                registrationActivityEt_owner_house.setText(extras.getString("blockName"));
                blockId = extras.getString("blockId", "0");
                floorId = extras.getString("floorId", "0");
                unitId = extras.getString("unitId", "0");
                getFloorUnitData(blockId);
            } else {
                registrationActivityEt_owner_house.getText().clear();
            }

        } else {
            // finish() does not stop this method, so the remaining setup below still runs with
            // default field values.
            finish();
        }
        registrationActivityTv_user_type.setText(preferenceManager.getJSONKeyStringObject("owner"));
        registrationActivityTvTitleOT.setText(preferenceManager.getJSONKeyStringObject("verify_your_details"));
        registrationActivityCcp.setKeyboardAutoPopOnSearch(false);

        iv_pick.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The Google account chooser, limited to "com.google" accounts; the result arrives in waitResultFor.
                Intent intent2 = AccountPicker.newChooseAccountIntent(null, null, new String[]{"com.google"}, false, null, null, null, null);
                waitResultFor.launch(intent2, null);
            }
        });


        if (from.equalsIgnoreCase("1")) {
            registrationActivityEt_first_name.setText(preferenceManager.getKeyValueString("firstName"));
            registrationActivityEt_last_name.setText(preferenceManager.getKeyValueString("lastName"));
            registrationActivityEt_mobile.setText(preferenceManager.getKeyValueString("mobile"));
            registrationActivityEt_mobile.setEnabled(false);
            try {
                // A non-numeric stored code is caught and leaves the picker's default country.
                int ccc = Integer.parseInt(preferenceManager.getKeyValueString(VariableBag.Country_Code));
                registrationActivityCcp.setCountryForPhoneCode(ccc);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            registrationActivityCcp.setClickable(false);

        } else {
            registrationActivityEt_mobile.setEnabled(true);
        }

        setData();

        // AndroidX requires launchers to be registered before the activity is started, so these
        // calls must stay in this setup method rather than in click handlers.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PrimaryUserCropResultCallback(this));
        // On a cancelled pick nothing changes. Otherwise the account name must be non-null,
        // contain "@" and pass isValidEmail to fill the email field, and each failure shows its
        // own toast and clears the field.
        waitResultFor = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                Tools.hideKeyboard(PrimaryUserRegistrationActivity.this);
                Intent data = result.getData();
                String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                if (accountName == null || !accountName.contains("@")) {
                    Tools.toast(PrimaryUserRegistrationActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_email"), VariableBag.ERROR);
                    registrationActivityEt_email.setText("");
                } else if (!Tools.isValidEmail(accountName)) {
                    Tools.toast(PrimaryUserRegistrationActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_email_id"), VariableBag.ERROR);
                    registrationActivityEt_email.setText("");
                } else {
                    registrationActivityEt_email.setText(accountName);
                }
            }
        });
        waitResultForCrop = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PrimaryUserProfileImageCallback(this));
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.registrationActivityImgChangeProfile)
    public void registrationActivityImgChangeProfile() {
        // Asks for camera and storage permissions with a rationale; PhotoPermissionHandler
        // continues the photo flow.
        Permissions.check(this /*context*/, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per)/*rationale*/, null/*options*/, new PhotoPermissionHandler(this));
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.registrationActivityLlFemale)
    public void registrationActivityLlFemale() {
        // The gender value is sent as genderReq; the two handlers swap the selected and unselected
        // icons.
        gender = "Female";
        registrationActivityImgTFemale.setImageResource(R.drawable.reg_female_selected);
        registrationActivityImgTMale.setImageResource(R.drawable.reg_male_unselected);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.registrationActivityLlMale)
    public void registrationActivityLlMale() {
        gender = "Male";
        registrationActivityImgTMale.setImageResource(R.drawable.reg_male_selected);
        registrationActivityImgTFemale.setImageResource(R.drawable.reg_female_unselected);
    }

    // First validation stage: every check runs, so several fields can show errors at once. Because
    // each failure calls requestFocus, the last failing field (mobile is checked last) ends up
    // focused. Lengths are untrimmed here. The result starts from the company check alone, so for
    // example company "AB" passes, but first name "J" still makes the whole save fail.
    public void registrationActivityTv_save() {
        boolean isValidateSuccess = false;
        if(registrationActivityEt_company_name.getText().length()>=2&&registrationActivityEt_company_name.getText().length()<=60){
            isValidateSuccess=true;
        }
        else{
            registrationActivityEt_company_name.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_company_name"));
            registrationActivityEt_company_name.requestFocus();
            isValidateSuccess=false;
        }
        if (registrationActivityEt_first_name.getText().length() < 2||registrationActivityEt_first_name.getText().length() > 30) {
            registrationActivityEt_first_name.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_first_name"));
            registrationActivityEt_first_name.requestFocus();
            isValidateSuccess=false;
        }
         if (registrationActivityEt_last_name.getText().length() < 2||registrationActivityEt_last_name.getText().length() > 30) {
            registrationActivityEt_last_name.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_last_name"));
            registrationActivityEt_last_name.requestFocus();
            isValidateSuccess=false;
        }
         // The unit field holds the block name from the intent and must be at least 2 characters.
         if (registrationActivityEt_owner_house.getText().length() < 2) {
            registrationActivityEt_owner_house.setError(preferenceManager.getJSONKeyStringObject("please_select_unit_number"));
            registrationActivityEt_owner_house.requestFocus();
            isValidateSuccess=false;
        }
        // Email is optional and is checked only when non-blank.
        if(registrationActivityEt_email.getText().toString().trim().length()>0){
            if(!Tools.isValidEmail(registrationActivityEt_email.getText().toString())){

                registrationActivityEt_email.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_email_id"));
                isValidateSuccess=false;
            }
        }

        // Accepts 2 to 15 characters here; onValidationSucceeded then tightens this to 8 to 15
        // after trimming.
        if (registrationActivityEt_mobile.getText().length() < 2||registrationActivityEt_mobile.getText().length() > 15) {
            registrationActivityEt_mobile.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"));
            registrationActivityEt_mobile.requestFocus();
            isValidateSuccess=false;
        }
            if (isValidateSuccess) {
                onValidationSucceeded();
            }
    }
}
