/*
 * Builds the form in onViewReady from localized labels and stored profile values, rebuilding saved
 * keywords as chips through KeywordActionListener. It then registers the place and photo
 * launchers, whose results land in strLat, strlang and logoPath. save reads the chips, the fields
 * and those values into plain-text multipart parts and adds a compressed logo when one was picked.
 * On a success status it stores the description locally and closes the screen.
 */
package com.velvotro.NewProfile.primaryUser;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.ProfessionCategoryResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Edits the primary user's professional details (business type, company, contact, keywords, location) that
 * PrimaryUserProfessionalInfoActivity shows; saves them with addAbout and returns to it.
 */
public class PrimaryUserEditProfessionInfoActivity extends BaseActivityClass {
    /**
     * Bound view fields. They must be filled before onViewReady uses them.
     */
    public Button professionalDetailsActivityBtn_save;
    public TextView professionalDetailsActivityTvBusinessTypeValue;
    public EditText professionalDetailsActivityEt_company_name;
    public EditText professionalDetailsActivityEt_email;
    public EditText professionalDetailsActivityEt_website;
    public EditText professionalDetailsActivityEt_company_designation;
    public EditText professionalDetailsActivityEt_company_address;
    public EditText professionalDetailsActivityEt_company_contact;
    public EditText professionalDetailsActivityEtProfessionTypeOther;
    public ChipGroup professionalDetailsActivityChipGroupKeyword;
    public TextView professionalDetailsActivityTv_profession_info;
    public LinearLayout professionalDetailsActivityLin_pro_info;
    public LinearLayout professionalDetailsActivityLinProType;
    public View professionalDetailsActivityView_prof_type;
    public LinearLayout professionalDetailsActivityLin_pro_type_name;
    public TextView professionalDetailsActivityTv_company_name;
    public LinearLayout professionalDetailsActivityLin_company_info;
    public LinearLayout professionalDetailsActivityLin_company_name;
    public LinearLayout professionalDetailsActivityLin_designation;
    public LinearLayout professionalDetailsActivityLin_company_email;
    public LinearLayout professionalDetailsActivityLin_company_website;
    public LinearLayout professionalDetailsActivityLin_company_address;
    public LinearLayout professionalDetailsActivityLin_company_contact;
    public LinearLayout professionalDetailsActivityLin_keyword_info;
    public EditText professionalDetailsActivityEtKeyword;
    public TextView professionalDetailsActivityTv_descibe;
    public TextView professionalDetailsActivityTvSelectLogo;
    public ImageView professionalDetailsActivityIvCompanyLogo;
    public CardView professionalDetailsActivityCard_logo;
    public LinearLayout professionalDetailsActivityLin_describe_info;
    public EditText professionalDetailsActivityEt_desc_more;
    public FincasysTextView professionalDetailsActivityTvBusinessType;
    public FincasysTextView professionalDetailsActivityProfTypeNameTitle;
    public FincasysTextView professionalDetailsActivityCompnLogoTitle;
    public FincasysTextView professionalDetailsActivityTvCompnNameTitle;
    public FincasysTextView professionalDetailsActivityTvDesignationTitle;
    public FincasysTextView professionalDetailsActivityTvEmailAddrTitle;
    public FincasysTextView professionalDetailsActivityTvCompnWebsTitle;
    public FincasysTextView professionalDetailsActivityTvAddressTitle;
    public FincasysTextView professionalDetailsActivityTvContNumTitle;
    public FincasysTextView professionalDetailsActivityTvKeywordsTitle;
    public FincasysTextView professionalDetailsActivityTvMaxFiveWord;
    public LinearLayout linAddMarker;
    public FincasysTextView tvAddMarker;
    public ImageView ivAdd;
    public LinearLayout linLatLong;
    public FincasysTextView tvLatLong;
    public ImageView ivMap;
    public FincasysTextView professionalDetailsActivityCompnBroTitle;
    public FincasysTextView professionalDetailsActivityTvSelectBro;
    public Toolbar toolBar;

    /**
     * Coordinates are kept as text. Empty means no location, which hides linLatLong, and save
     * sends them unchanged.
     */
    public String strLat = "";
    public String strlang = "";
    public boolean latLong = false;
    /**
     * The place picker's result is handled by PlacePickerResultCallback.
     */
    public ActivityResultLauncher<Intent> waitResultForPlace;
    /**
     * Launched by CompanyLogoCameraPermissionHandler and its gallery subclass, and its result goes
     * to onPhotoTaken.
     */
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    // the company logo picked on this form; sent on save
    public String logoPath;

    @Override
    public int getContentView() {
        return R.layout.activity_primary_user_edit_profession_info;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // The base setup runs first, because preferenceManager and tools are used below.
        super.onViewReady(savedInstanceState, intent);
        // The toolbar must be installed as the action bar before getSupportActionBar is used on
        // the next line.
        setSupportActionBar(toolBar);
        getSupportActionBar().setTitle(Tools.toCamelCase(preferenceManager.getJSONKeyStringObject("professional_information")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Labels are localized strings looked up by key. The values further down come from stored
        // profile entries.
        professionalDetailsActivityTv_profession_info.setText(preferenceManager.getJSONKeyStringObject("professional_info"));
        professionalDetailsActivityTvBusinessType.setText(preferenceManager.getJSONKeyStringObject("business_type"));
        professionalDetailsActivityTv_company_name.setText(preferenceManager.getJSONKeyStringObject("company_info"));
        professionalDetailsActivityTvCompnNameTitle.setText(preferenceManager.getJSONKeyStringObject("company_name"));
        professionalDetailsActivityTvDesignationTitle.setText(preferenceManager.getJSONKeyStringObject("designation"));
        professionalDetailsActivityTvEmailAddrTitle.setText(preferenceManager.getJSONKeyStringObject("email_address"));
        professionalDetailsActivityTvCompnWebsTitle.setText(preferenceManager.getJSONKeyStringObject("company_website"));
        professionalDetailsActivityTvAddressTitle.setText(preferenceManager.getJSONKeyStringObject("address"));
        professionalDetailsActivityTvContNumTitle.setText(preferenceManager.getJSONKeyStringObject("contact_number"));
        professionalDetailsActivityTvKeywordsTitle.setText(preferenceManager.getJSONKeyStringObject("search_keyword"));
        professionalDetailsActivityTvMaxFiveWord.setText(preferenceManager.getJSONKeyStringObject("max_five_word"));
        professionalDetailsActivityTvSelectLogo.setText(preferenceManager.getJSONKeyStringObject("upload_photo"));
        professionalDetailsActivityTv_descibe.setText(preferenceManager.getJSONKeyStringObject("describe"));
        professionalDetailsActivityCompnBroTitle.setText(preferenceManager.getJSONKeyStringObject("brochure"));
        tvAddMarker.setText(preferenceManager.getJSONKeyStringObject("select_location_marker"));
        professionalDetailsActivityBtn_save.setText(preferenceManager.getJSONKeyStringObject("save"));

        // The business type is stored as display text, and save sends this text back unchanged.
        professionalDetailsActivityTvBusinessTypeValue.setText(preferenceManager.getKeyValueString(VariableBag.Business_type));
        professionalDetailsActivityEtProfessionTypeOther.setText(preferenceManager.getKeyValueString(VariableBag.Business_type_other));
        professionalDetailsActivityEt_company_name.setText(preferenceManager.getKeyValueString(VariableBag.Company_Name));
        professionalDetailsActivityEt_company_designation.setText(preferenceManager.getKeyValueString(VariableBag.Designation));
        professionalDetailsActivityEt_email.setText(preferenceManager.getKeyValueString(VariableBag.Company_Email));
        professionalDetailsActivityEt_website.setText(preferenceManager.getKeyValueString(VariableBag.Company_Website));
        professionalDetailsActivityEt_company_address.setText(preferenceManager.getKeyValueString(VariableBag.Company_Address));
        professionalDetailsActivityEt_company_contact.setText(preferenceManager.getKeyValueString(VariableBag.Company_Number));
        // The description comes from the launching intent's "str" extra, not from preferences.
        // setText(null) leaves the field empty.
        professionalDetailsActivityEt_desc_more.setText(intent.getStringExtra("str"));
        // One listener instance serves both the rebuild below and later typing, so both paths
        // share the five-chip limit.
        KeywordActionListener keywords = new KeywordActionListener(this);
        // Stored keywords are one comma-separated string, and each trimmed piece goes through
        // addKeyword. Example: "web, design,,app" gives the chips web, design and app, because the
        // empty piece is skipped. An empty string splits into one empty piece, which produces no
        // chip.
        for (String keyword : preferenceManager.getKeyValueString(VariableBag.KEY_WORDS).split(",")) {
            keywords.addKeyword(keyword.trim());
        }
        // Both coordinates are loaded even when the box stays hidden, so save resends whatever was
        // stored.
        strLat = preferenceManager.getKeyValueString(VariableBag.Company_lat);
        strlang = preferenceManager.getKeyValueString(VariableBag.Company_lang);
        // Both values must be non-empty for the location to show. If either is empty, the box is
        // hidden.
        if (!strLat.isEmpty() && !strlang.isEmpty()) {
            // Example: latitude 23.03 and longitude 72.58 show as two lines.
            tvLatLong.setText(strLat + "\n" + strlang);
            linLatLong.setVisibility(View.VISIBLE);
        } else {
            linLatLong.setVisibility(View.GONE);
        }

        // a keyword is added with the action key; at most five
        professionalDetailsActivityEtKeyword.setOnEditorActionListener(keywords);
        // Saving needs no confirmation and sends the form exactly as it stands.
        professionalDetailsActivityBtn_save.setOnClickListener(v -> save());
        // the map location: once location is granted and the location settings are checked, the place picker opens
        waitResultForPlace = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PlacePickerResultCallback(this));
        // registerForActivityResult throws once the activity has reached STARTED, so both
        // launchers are registered during setup.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPhotoTaken);
        // Asks for both location permissions, and only onGranted continues to the picker.
        linAddMarker.setOnClickListener(v -> Permissions.check(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, getString(R.string.location_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {
                // The same key is used for both the places and the maps settings of the picker.
                Intent placeIntent = new PingPlacePicker.IntentBuilder().setAndroidApiKey(getString(R.string.google_places_api_key))
                        .setMapsApiKey(getString(R.string.google_places_api_key)).build(PrimaryUserEditProfessionInfoActivity.this);
                // The settings check is made against a high-accuracy request.
                // LocationSettingsCheckListener receives its outcome together with the ready
                // picker intent.
                LocationRequest locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                LocationServices.getSettingsClient(PrimaryUserEditProfessionInfoActivity.this)
                        .checkLocationSettings(new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build())
                        .addOnCompleteListener(new LocationSettingsCheckListener(PrimaryUserEditProfessionInfoActivity.this, placeIntent));
            }
        }));
    }

    /**
     * The business type: one of the society's profession categories.
     */
    public void setProfessionType() {
        // The loader is shown before the request, and both onError and onNext hide it. onCompleted
        // does nothing.
        tools.showLoading();
        // The request runs on the io scheduler, and its callbacks run on the main thread, where
        // the toast and dialog must be shown.
        getCallSociety().getProfessionCat("getCatgory", preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfessionCategoryResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Tools.toast(PrimaryUserEditProfessionInfoActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(ProfessionCategoryResponse response) {
                        tools.stopLoading();
                        // A null or empty category list shows the server's message and opens no
                        // dialog.
                        if (response.getCategory() == null || response.getCategory().isEmpty()) {
                            Tools.toast(PrimaryUserEditProfessionInfoActivity.this, response.getMessage(), VariableBag.ERROR);
                            return;
                        }
                        // names keeps the response order, so the dialog's index which picks the
                        // matching label. Only the label is kept, and it becomes the business type
                        // text that save sends.
                        List<String> names = new ArrayList<>();
                        for (ProfessionCategoryResponse.Category category : response.getCategory()) {
                            names.add(category.getCategoryIndustry());
                        }
                        new AlertDialog.Builder(PrimaryUserEditProfessionInfoActivity.this)
                                .setItems(names.toArray(new CharSequence[0]), (dialog, which) ->
                                        professionalDetailsActivityTvBusinessTypeValue.setText(names.get(which)))
                                .show();
                    }
                });
    }

    /**
     * The option texts use the same keys that CompanyLogoOptionListener compares against. Each
     * item therefore matches exactly one of its branches.
     */
    public void professionalDetailsActivityTvSelectLogo() {
        CharSequence[] options = {preferenceManager.getJSONKeyStringObject("take_photo"),
                preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("cancel")};
        // The same options array is passed to the listener, so indexes in the dialog and in the
        // listener line up.
        new AlertDialog.Builder(this).setItems(options, new CompanyLogoOptionListener(this, options)).show();
    }

    /**
     * The picked logo's path comes in the "onPhotoTaken" extra; it shows in the form's logo. A cancelled pick keeps
     * the form as it was.
     */
    public void onPhotoTaken(ActivityResult result) {
        // Needs RESULT_OK and result data. Otherwise logoPath keeps any earlier pick.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            logoPath = result.getData().getStringExtra("onPhotoTaken");
            // Only the preview changes here. The upload happens on save.
            Tools.displayImage(this, professionalDetailsActivityIvCompanyLogo, logoPath);
        }
    }

    public void reload() {
        // recreate rebuilds the activity through its lifecycle, so onViewReady runs again.
        recreate();
    }

    /**
     * Keywords are read back from the chips in display order and joined with commas, the format
     * onViewReady splits. Example: chips web and app give "web,app".
     */
    private void save() {
        List<String> keywords = new ArrayList<>();
        for (int i = 0; i < professionalDetailsActivityChipGroupKeyword.getChildCount(); i++) {
            // Every child of the group is assumed to be a Chip, which holds because only
            // addKeyword adds views to it.
            keywords.add(((Chip) professionalDetailsActivityChipGroupKeyword.getChildAt(i)).getText().toString());
        }
        String keyword = android.text.TextUtils.join(",", keywords);
        // With no new pick the logo part stays null, and only the stored old logo name is sent
        // further down.
        MultipartBody.Part logo = null;
        if (logoPath != null) {
            // The compressed copy is uploaded instead of the original file, under the form name
            // company_logo.
            File file = new File(Tools.compressImage(this, logoPath));
            logo = MultipartBody.Part.createFormData("company_logo", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        tools.showLoading();
        // Arguments are positional, so their order must match saveAboutPrimary's parameters. Each
        // text value goes through text, which turns null into an empty part.
        getCallSociety().saveAboutPrimary(text("addAbout"), text(preferenceManager.getSocietyId()),
                text(preferenceManager.getRegisteredUserId()), text(preferenceManager.getUnitId()),
                text(preferenceManager.getUserName()), text(preferenceManager.getKeyValueString(VariableBag.USER_Mobile)),
                text(professionalDetailsActivityEt_email.getText().toString()), text(professionalDetailsActivityEt_company_name.getText().toString()),
                text(professionalDetailsActivityEt_desc_more.getText().toString()), text(professionalDetailsActivityEt_company_designation.getText().toString()),
                text(professionalDetailsActivityEt_company_address.getText().toString()), text(professionalDetailsActivityEt_company_contact.getText().toString()),
                text(professionalDetailsActivityTvBusinessTypeValue.getText().toString()), text(professionalDetailsActivityEtProfessionTypeOther.getText().toString()),
                text(professionalDetailsActivityEt_website.getText().toString()), text(keyword), logo, null, null,
                text(preferenceManager.getKeyValueString(VariableBag.Company_Logo_Old)), text(strLat), text(strlang),
                text(preferenceManager.getLanguageId()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Tools.toast(PrimaryUserEditProfessionInfoActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        tools.stopLoading();
                        // The status comparison ignores case. Only on success is the description
                        // stored locally and the screen closed; any other status keeps the form
                        // open and shows the message.
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            preferenceManager.setAboutSelf(professionalDetailsActivityEt_desc_more.getText().toString());
                            Tools.toast(PrimaryUserEditProfessionInfoActivity.this, response.getMessage(), VariableBag.SUCCESS);
                            finish();
                        } else {
                            Tools.toast(PrimaryUserEditProfessionInfoActivity.this, response.getMessage(), VariableBag.ERROR);
                        }
                    }
                });
    }

    /**
     * Wraps a value as a text/plain part. Example: null and "" both become an empty body, while
     * "web,app" is sent as is.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
