/*
 * Collects a user's business profile (business type, designation, address and a map location) and
 * submits it, then marks the profile complete and opens the dashboard. On setup the form is hidden
 * while the category list loads. A successful load wires the type field to a searchable selection
 * dialog, and a failed load turns that field into a retry. The location row checks permissions,
 * then the location settings, then opens the place picker, whose result fills strLat, strlang and
 * latLong. Submit validates the fields in a fixed order before callApi sends everything the dialog
 * and picker left in the shared fields.
 */
package com.velvotro.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.adapter.SpinAdapter;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.ProfessionCategoryResponse;
import com.velvotro.selectsociety.LocationHelper;
import com.velvotro.spsEditText.SpsEditText;
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each field annotated with BindView is assigned from the inflated layout by the companion binding
 * class, and is cleared again on unbind.
 */
@SuppressLint({})
public class ProfileSetupScreenActivity extends BaseActivityClass {

    @BindView(R.id.tv_b_type)
    public FincasysTextView tvBType;
    @BindView(R.id.tv_btype_value)
    @SuppressLint({})
    public FincasysTextView tv_btype_value;
    @BindView(R.id.et_designation)
    @SuppressLint({})
    public FincasysEditText etDesignation;
    @BindView(R.id.et_address)
    @SuppressLint({})
    public FincasysEditText etAddress;
    @BindView(R.id.lin_add_marker)
    @SuppressLint({})
    public LinearLayout linAddMarker;
    @BindView(R.id.tv_add_marker)
    @SuppressLint({})
    public FincasysTextView tvAddMarker;
    @BindView(R.id.iv_add)
    @SuppressLint({})
    public ImageView ivAdd;
    @BindView(R.id.lin_lat_long)
    @SuppressLint({})
    public LinearLayout linLatLong;
    @BindView(R.id.tv_lat_long)
    @SuppressLint({})
    public FincasysTextView tvLatLong;
    @BindView(R.id.iv_map)
    @SuppressLint({})
    public ImageView ivMap;
    @BindView(R.id.tv_submit)
    @SuppressLint({})
    public FincasysTextView tv_submit;

    @BindView(R.id.et_other_b_type)
    @SuppressLint({})
    public EditText et_other_b_type;
    @BindView(R.id.ps_bar)
    @SuppressLint({})
    public ProgressBar ps_bar;
    @BindView(R.id.lin_data)
    @SuppressLint({})
    public LinearLayout lin_data;
    // Holds "0" until a category is confirmed in the dialog, after which it holds that category's
    // id. Submit treats "0" as no type chosen.
    public String strBType = "0";
    // Picked latitude and longitude as decimal strings. They stay "0" until the picker returns a
    // place, and they are sent to the server as they are.
    public String strLat = "0";
    public String strlang = "0";
    // Set to true only when the picker returns a place with coordinates. Submit refuses to
    // continue while it is false.
    public boolean latLong = false;

    @BindView(R.id.toolBar)
    @SuppressLint({})
    public Toolbar toolBar;
    // Keeps the last category response whose status matched the success code.
    public ProfessionCategoryResponse professionCategoryResponseOrignal;

    // Record the row tapped in the dialog before Done confirms it, with -1 meaning no row tapped
    // yet. They persist across dialog openings, so pressing Done without tapping re-applies the
    // earlier tap.
    public int TempBTypePosition = -1;
    public String TempBTypeName = "0";
    public String TempBTypeId;
    public ActivityResultLauncher<Intent> waitResultForPlace;
    private ActivityResultLauncher<IntentSenderRequest> waitResultForGps;
    // Picker intent held while the user is asked to turn on location. The GPS launcher's callback
    // opens it after an OK result.
    private Intent pendingPlaceIntent;

    // Fills labels and hints with translated strings that are looked up by key in preferences.
    private void setData() {

        tvBType.setText(preferenceManager.getJSONKeyStringObject("business_type"));
        etDesignation.setHint(preferenceManager.getJSONKeyStringObject("designation"));
        etAddress.setHint(preferenceManager.getJSONKeyStringObject("address"));
        tvAddMarker.setText(preferenceManager.getJSONKeyStringObject("select_location_marker"));
        tv_submit.setText(preferenceManager.getJSONKeyStringObject("submit"));
        tv_btype_value.setText(preferenceManager.getJSONKeyStringObject("select_businees_type"));

    }

    @Override
    public int getContentView() {
        return R.layout.activity_profile_setup_screen;
    }

    @SuppressLint({})
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolBar);
        // requireNonNull throws if no action bar was installed, which the previous line ensures.
        Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("profile_completeness"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The form stays hidden behind the spinner until the category list request finishes.
        ps_bar.setVisibility(View.VISIBLE);
        lin_data.setVisibility(View.GONE);
        setData();
        // The request is asynchronous, so the type field has no click listener until it returns.
        getProfessionCat();

        linAddMarker.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The picker opens only after both coarse and fine location are granted. Any
                // exception while building its intent is shown as a toast, and nothing opens.
                Permissions.check(ProfileSetupScreenActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,}, getString(R.string.location_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        try {
                            PingPlacePicker.IntentBuilder builder = new PingPlacePicker.IntentBuilder();
                            builder.setAndroidApiKey(ProfileSetupScreenActivity.this.getString(R.string.google_places_api_key))
                                    .setMapsApiKey(ProfileSetupScreenActivity.this.getString(R.string.google_places_api_key));

                            Intent placeIntent = builder.build(ProfileSetupScreenActivity.this);

                            // Check the location settings before opening the place picker.
                            EnableGPSAutoManually(placeIntent);

                        } catch (Exception ex) {
                            Toast.makeText(ProfileSetupScreenActivity.this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        tv_submit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Checks run in a fixed order: type, other text, designation, address, location.
                // The first failure shows its message and focuses the field, and only when all of
                // them pass is the request sent.
                if (strBType.equalsIgnoreCase("0")) {
                    Tools.toast(ProfileSetupScreenActivity.this, preferenceManager.getJSONKeyStringObject("select_your_business_type"), 1);
                    tv_btype_value.requestFocus();
                } else if (et_other_b_type.getVisibility() == View.VISIBLE && et_other_b_type.getText().toString().length() < 1) {
                    et_other_b_type.setError("enter_here");
                    et_other_b_type.requestFocus();
                } else if (etDesignation.getText().toString().length() < 1) {
                    etDesignation.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_designation"));
                    etDesignation.requestFocus();
                } else if (etAddress.getText().toString().length() < 1) {
                    etAddress.setError(preferenceManager.getJSONKeyStringObject("Please_enter_valid_company_address"));
                    etAddress.requestFocus();
                } else if (!latLong) {
                    Tools.toast(ProfileSetupScreenActivity.this, preferenceManager.getJSONKeyStringObject("select_your_address_location"), 1);
                    linAddMarker.requestFocus();
                } else {
                    callApi();
                }
            }
        });


        // AndroidX requires launchers to be registered before the activity is started, so both are
        // created during setup rather than on click. This callback reads waitResultForPlace only
        // when it runs, and by then that launcher is assigned.
        waitResultForGps = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
            // If the user declines to enable location, the picker is not opened. The held intent
            // is replaced on the next attempt.
            if (result.getResultCode() == Activity.RESULT_OK && pendingPlaceIntent != null) {
                waitResultForPlace.launch(pendingPlaceIntent);
            }
        });

        waitResultForPlace = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled picker, or a place without coordinates, leaves the earlier address,
                // coordinates and flag unchanged.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Place place = PingPlacePicker.getPlace(result.getData());

                    if (place != null && place.getLatLng() != null) {
                        tvAddMarker.setText(place.getAddress());
                        // The coordinates become strings by concatenation, so a latitude of 12.5
                        // is stored as "12.5".
                        strLat = place.getLatLng().latitude + "";
                        strlang = place.getLatLng().longitude + "";
                        // Both values are formatted into the address_lat string resource as its
                        // two arguments.
                        tvLatLong.setText(getString(R.string.address_lat, strLat, strlang));
                        latLong = true;
                        linLatLong.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    @SuppressLint({})
    final void shoeDialogBCat(List<LocationHelper> spinHelpersNew) {

        final Dialog couDialog = new Dialog(ProfileSetupScreenActivity.this);
        couDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(couDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        couDialog.setContentView(R.layout.select_area_dialog);

        RecyclerView rv_area_list = couDialog.findViewById(R.id.area_list_rv);
        LinearLayout linNoDataFound = couDialog.findViewById(R.id.linNodataFound);
        TextView tvTitleNoData = couDialog.findViewById(R.id.tv_title_no_data);
        ImageView noAreaFound = couDialog.findViewById(R.id.no_area_found_tv);
        noAreaFound.setImageResource(R.drawable.ic_no_country_found_icon);

        Button done_btn = couDialog.findViewById(R.id.done_btn);
        Button cancel_bt = couDialog.findViewById(R.id.cancel_bt);


        rv_area_list.setLayoutManager(new LinearLayoutManager(ProfileSetupScreenActivity.this, RecyclerView.VERTICAL, false));
        rv_area_list.setItemAnimator(new DefaultItemAnimator());
        // Not cancelable, so the dialog closes only through Done or Cancel.
        couDialog.setCancelable(false);

        final SpsEditText spEditText = couDialog.findViewById(R.id.spEditText);
        spEditText.SetUses(false, true);
        tvTitleNoData.setText(preferenceManager.getJSONKeyStringObject("no_data"));

        done_btn.setOnClickListener(v -> {

            // Done without any tap so far keeps the previous selection.
            if (TempBTypePosition != -1) {
                // The type is sent as the tapped entry's category id, TempBTypeId.
                strBType = TempBTypeId;
                tv_btype_value.setText(TempBTypeName);

            }
            couDialog.dismiss();

            // The match is case-insensitive, so picking "Other" shows the free-text field. Any
            // other name hides the field and clears its text, which matters because callApi sends
            // that text whether or not the field is visible.
            if (TempBTypeName.equalsIgnoreCase("other")) {
                tvBType.setVisibility(View.VISIBLE);
                et_other_b_type.setVisibility(View.VISIBLE);
                et_other_b_type.requestFocus();
            } else {
                tvBType.setVisibility(View.GONE);
                et_other_b_type.setVisibility(View.GONE);
                et_other_b_type.setText("");
            }
        });
        // Cancel only closes the dialog. A tap made before it stays in the Temp fields and is
        // applied by a later Done.
        cancel_bt.setOnClickListener(v -> couDialog.dismiss());

        couDialog.show();

        SpinAdapter rVAdapter = new SpinAdapter(ProfileSetupScreenActivity.this, spinHelpersNew, -1, "0");
        rVAdapter.setOnItemClickListener((view, position) -> {
            view.findViewById(R.id.icn_done).setVisibility(View.VISIBLE);

            TempBTypePosition = position;
            // The position indexes the adapter's current list, which may be filtered. Reading
            // through getlist() keeps the id and name matched to the row that was actually shown.
            TempBTypeId = rVAdapter.getlist().get(position).getId();
            TempBTypeName = rVAdapter.getlist().get(position).getCountry();
        });

        rv_area_list.setAdapter(rVAdapter);

        spEditText.setOnChangeTextListener((s, start, before, count) -> {

            // Each change filters the full original list, not the previous result, by
            // case-insensitive substring on the name. For example, "tra" keeps "Trading" and
            // "Transport". An entry that throws while being compared is skipped.
            List<LocationHelper> list = new ArrayList<>();
            for (int i = 0; i < spinHelpersNew.size(); i++) {
                try {
                    if (spinHelpersNew.get(i).getCountry().toLowerCase().contains(s.toString().toLowerCase()))
                        list.add(new LocationHelper(spinHelpersNew.get(i).getCountry(), spinHelpersNew.get(i).getCountry(), spinHelpersNew.get(i).getId()));
                } catch (Exception ignored) {

                }
            }
            // An empty result shows the no-data panel over the list.
            if (list.isEmpty()) {
                linNoDataFound.setVisibility(View.VISIBLE);
            } else {
                linNoDataFound.setVisibility(View.GONE);
            }
            rVAdapter.updateList(list);
        });
    }


    public void getProfessionCat() {
        // Requests the categories for the stored society and language on the IO scheduler, and
        // handles the result on the main thread.
        getCallSociety().getProfessionCat("getCatgory", preferenceManager.getSocietyId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ProfessionCategoryResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On a network error a toast is shown and tapping the type field retries.
                Tools.toast(ProfileSetupScreenActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                showCategoryRetry();
            }

            @Override
            public void onNext(ProfessionCategoryResponse professionCategoryResponse) {
                Gson gson = new Gson();
                String jsonFromJavaObject = gson.toJson(professionCategoryResponse);
                // The status is compared to the success code ignoring case. Any other status shows
                // the server message and switches to retry.
                if (professionCategoryResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    professionCategoryResponseOrignal = professionCategoryResponse;
                    // The whole response is also saved in preferences under "prof_cat".
                    preferenceManager.setObject("prof_cat", professionCategoryResponse);
                    tv_btype_value.setText(preferenceManager.getJSONKeyStringObject("select_businees_type"));
                    List<LocationHelper> spinHelpersNew = new ArrayList<>();


                    // Each category becomes a LocationHelper that uses its industry name for both
                    // text fields and its category id as the id, in server order.
                    for (int i = 0; i < professionCategoryResponse.getCategory().size(); i++) {
                        spinHelpersNew.add(new LocationHelper(professionCategoryResponse.getCategory().get(i).getCategoryIndustry(), professionCategoryResponse.getCategory().get(i).getCategoryIndustry(), professionCategoryResponse.getCategory().get(i).getCategoryId()));
                    }

                    // Replaces any retry listener, so a tap now opens the dialog with this list.
                    tv_btype_value.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            shoeDialogBCat(spinHelpersNew);
                        }
                    });

                    // The form appears only here, or through showCategoryRetry, so it stays hidden
                    // while a load is in progress.
                    ps_bar.setVisibility(View.GONE);
                    lin_data.setVisibility(View.VISIBLE);
                } else {
                    Tools.toast(ProfileSetupScreenActivity.this, professionCategoryResponse.getMessage(), 1);
                    showCategoryRetry();
                }
            }
        });
    }

    // Shows the form without a category list. Each tap on the type field hides the form again and
    // repeats the request.
    private void showCategoryRetry() {
        ps_bar.setVisibility(View.GONE);
        lin_data.setVisibility(View.VISIBLE);
        tv_btype_value.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ps_bar.setVisibility(View.VISIBLE);
                lin_data.setVisibility(View.GONE);
                getProfessionCat();
            }
        });
    }


    // Hides the form while the update is sent. The other-type text goes along even when it is
    // empty.
    private void callApi() {
        ps_bar.setVisibility(View.VISIBLE);
        lin_data.setVisibility(View.GONE);
        getCallSociety().setProfileDataAndCompanyData("updateBusinessDetails", preferenceManager.getSocietyId(), strLat, strlang, preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), strBType, et_other_b_type.getText().toString(), etDesignation.getText().toString(), etAddress.getText().toString(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ps_bar.setVisibility(View.GONE);
                lin_data.setVisibility(View.VISIBLE);
                Tools.toast(ProfileSetupScreenActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
            }

            @Override
            public void onNext(CommonResponse commonResponse) {

                // Only a status of "200" counts as success. A null response restores the form with
                // no message.
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase("200")) {
                    preferenceManager.setCompleteProfile(true);
                    // The stored business type is the free text when the "other" field is shown,
                    // and otherwise the category id.
                    if (et_other_b_type.getVisibility() == View.VISIBLE)
                        preferenceManager.setKeyValueString(VariableBag.Business_type, et_other_b_type.getText().toString());
                    else {
                        preferenceManager.setKeyValueString(VariableBag.Business_type, strBType);
                    }
                    preferenceManager.setKeyValueString(VariableBag.Designation, etDesignation.getText().toString());
                    preferenceManager.setKeyValueString(VariableBag.Company_Address, etAddress.getText().toString());
                    preferenceManager.setKeyValueString(VariableBag.Company_lat, strLat);
                    preferenceManager.setKeyValueString(VariableBag.Company_lang, strlang);
                    startActivity(new Intent(ProfileSetupScreenActivity.this, DashBoardActivity.class));
                    // Finishing removes this screen, so going back from the dashboard does not
                    // return to the form.
                    finish();
                } else {
                    ps_bar.setVisibility(View.GONE);
                    lin_data.setVisibility(View.VISIBLE);
                    if (commonResponse != null)
                        Toast.makeText(ProfileSetupScreenActivity.this, "" + commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The home arrow hides the keyboard and closes the screen. The item is still passed to
        // super.
        if (itemId == android.R.id.home) {
            Tools.hideSoftKeyboard(ProfileSetupScreenActivity.this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /* Checks the location settings, then opens the place picker. */
    private void EnableGPSAutoManually(Intent placeIntent) {

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        LocationSettingsRequest.Builder builder1 = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder1.setNeedBle(true);


        // Only builder, which always shows the enable dialog, is checked.
        Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());


        // A resolvable failure offers to enable location first; otherwise the picker opens.
        result.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {

                try {
                    // A failure that is not resolvable falls to the second branch, so the picker
                    // still opens. Exceptions thrown while launching are caught here.
                    if (!task.isSuccessful() && task.getException() instanceof ResolvableApiException) {
                        pendingPlaceIntent = placeIntent;
                        waitResultForGps.launch(new IntentSenderRequest.Builder(((ResolvableApiException) task.getException()).getResolution()).build());
                    } else if (placeIntent != null) {
                        waitResultForPlace.launch(placeIntent);
                    }
                } catch (Exception ex) {

                }
            }
        });

    }
}
