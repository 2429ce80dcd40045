/*
 * Shows the local service providers near the user's current location, lets the user search them,
 * filter them by category, subcategory, company name and radius, and select some to request a
 * callback. onCreate binds the views and starts loading the category list that the filter dialog
 * needs. It then asks for location permission, with FirstLoadPermissionHandler handling the
 * result. initCode sends the provider query with the current coordinates and hands the radius to
 * ProviderListSubscriber, and getFilteredDataWithRadius trims a provider list to that radius.
 * Selections live in the adapter and are copied into selectedIds, which requestCall sends. The map
 * button checks location permission, then the device location settings, before
 * OpenNearbyMapRunnable runs.
 */
package com.velvotro.serviceProvider;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Looper;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.ServiceProviderDetailsResponse;
import com.velvotro.networkResponce.ServiceProviderResponse;
import com.velvotro.serviceProvider.adapter.ServiceProviderDetailAdapter;
import com.velvotro.serviceProvider.fragment.FilterServiceProviderFragment;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import im.delight.android.location.SimpleLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Views are injected by ButterKnife in onCreate, so no bound view field may be used before
 * ButterKnife.bind has run.
 */
@SuppressLint("AppCompatCustomView")
public class ServiceProviderDetailActivity extends AppCompatActivity {

    @BindView(R.id.ServiceProviderDetailActivitytvTitle)
    public TextView ServiceProviderDetailActivitytvTitle;
    @BindView(R.id.ServiceProviderDetailActivityivSearch)
    public ImageView ivSearch;
    @BindView(R.id.ServiceProviderDetailActivityetSearch)
    public EditText etSearch;
    @BindView(R.id.ServiceProviderDetailActivityimgClose)
    public ImageView imgClose;
    @BindView(R.id.ServiceProviderDetailActivityrelativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.ServiceProviderDetailActivitylinLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.ServiceProviderDetailActivitytvNodataAvailable)
    public TextView ServiceProviderDetailActivitytvNodataAvailable;
    @BindView(R.id.ServiceProviderDetailActivityimgIcon)
    public ImageView imgIcon;
    @BindView(R.id.ServiceProviderDetailActivitypullToRefresh)
    public SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.ServiceProviderDetailActivityrecyclerServiceProvider)
    public RecyclerView recyclerServiceProvider;
    @BindView(R.id.ServiceProviderDetailActivityrelLayCallBack)
    public RelativeLayout relLayCallBack;
    @BindView(R.id.ServiceProviderDetailActivitybtnRequestForCall)
    public Button ServiceProviderDetailActivitybtnRequestForCall;
    @BindView(R.id.ServiceProviderDetailActivityps_bar)
    public ProgressBar psBar;
    @BindView(R.id.ServiceProviderDetailActivitylin_root)
    public LinearLayout linRoot;
    @BindView(R.id.ServiceProviderDetailActivityfabMap)
    public FloatingActionButton fabMap;
    /**
     * toggleSelection reads names and user ids from this list using the adapter's selected
     * positions, so it must hold the same entries in the same order as the adapter rows.
     */
    public List<ServiceProviderDetailsResponse.LocalServiceProvider> localServiceProviders;
    public ServiceProviderDetailAdapter serviceProviderDetailAdapter;
    /**
     * Positions currently selected in the adapter, read again from it on every toggle and when the
     * callback button is pressed.
     */
    public List<Integer> selectedPosition;
    @BindView(R.id.imgBackArrow)
    public ImageView imgBackArrow;
    @BindView(R.id.imgFilter)
    public ImageView imgFilter;
    /**
     * Selected providers as user id to name, filled by toggleSelection and passed to Tools.getIds
     * to build the value that requestCall sends.
     */
    public HashMap<String, String> selectedIds;
    public PreferenceManager preferenceManager;
    public String serProID, serProSubID, serProName;
    /**
     * Starts true; getFilteredDataWithRadius only ever sets it to false, once it keeps at least
     * one provider.
     */
    public boolean noData = true;
    /**
     * Current filter choices: "0" means no category or subcategory, and an empty string means no
     * radius or company. openFilter hands them to the dialog so it reopens with them, and
     * removeFilter restores these defaults. latitude and longitude are filled by initCode.
     */
    public String latitude, longitude, selectedCatID = "0", selectedSubCatID = "0", radiusSet = "", companyName = "";
    public FilterServiceProviderFragment filterServiceProviderFragment;
    /**
     * Category data for the filter dialog. It is set only by a getServiceProviderCategory reply
     * with status "200" and at least one entry, and stays null until then.
     */
    public ServiceProviderResponse serviceProviderResponse;
    public Tools tools;
    /**
     * Set to true after a filter is applied and to false after removeFilter.
     */
    public boolean isAppliedFilter = false;
    @BindView(R.id.tvVendorTitle)
    public TextView tvVendorTitle;

    /**
     * Created in onCreate. It supplies the coordinates that initCode sends, and its updates are
     * stopped in onPause.
     */
    SimpleLocation location;

    /**
     * Checks the device location settings for a high-accuracy request every 5 seconds that also
     * needs BLE. If location is usable, it shows the loading indicator and opens the nearby map a
     * second later. If location is not usable, it opens the system location settings screen. A
     * resolvable failure shows the system dialog under request code 88, and onActivityResult
     * answers that by running this check again. Any other failure, including
     * SETTINGS_CHANGE_UNAVAILABLE, does nothing.
     */
    private void EnableGPSAutoManually() {
        com.google.android.gms.location.LocationRequest locationRequest = com.google.android.gms.location.LocationRequest.create();
        locationRequest.setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000); // 5 seconds, in milliseconds
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        LocationSettingsRequest.Builder builder2 = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder2.setNeedBle(true);
        builder2.setAlwaysShow(true);
        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder2.build());
        task.addOnCompleteListener(task1 -> {
            try {
                LocationSettingsResponse response = task1.getResult(ApiException.class);
                if (response.getLocationSettingsStates().isLocationUsable()) {
                    // All location settings are satisfied. The client can initialize location
                    // requests here.
                    tools.showLoading();
                    // The runnable is posted to the main looper, so it runs on the UI thread one
                    // second after the loading indicator appears.
                    new Handler(Looper.getMainLooper()).postDelayed(new OpenNearbyMapRunnable(this), 1000);
                } else {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }

            } catch (ApiException exception) {
                switch (exception.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the
                        // user a dialog.
                        try {
                            // Cast to a resolvable exception.
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            // Show the dialog by calling startResolutionForResult().
                            resolvable.startResolutionForResult(this, 88);

                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        } catch (ClassCastException e) {
                            // Ignore, should be an impossible error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        break;
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Location was turned on in the dialog above, so the check runs again and opens the map.
        if (requestCode == 88 && resultCode == RESULT_OK) {
            EnableGPSAutoManually();
        }
    }

    /**
     * Fetches the category list used by the filter dialog. The reply arrives on a new background
     * thread. Only a "200" status with at least one entry replaces serviceProviderResponse, so a
     * failed or empty reply keeps the earlier value. Errors are dropped here; the filter button
     * calls this again when the field is still unusable.
     */
    private void getServiceProviderCategory() {
        RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile))).getLocalServiceProviders("getLocalServiceProviders", preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                    }

                    @Override
                    public void onNext(final Object response) {
                        // The cast assumes this call yields a ServiceProviderResponse. The status
                        // is compared as text, ignoring case.
                        ServiceProviderResponse serviceProviderResponse1 = (ServiceProviderResponse) response;
                        if (serviceProviderResponse1.getStatus().equalsIgnoreCase("200")) {
                            if (serviceProviderResponse1.getLocalServiceProvider() != null && serviceProviderResponse1.getLocalServiceProvider().size() > 0) {
                                serviceProviderResponse = serviceProviderResponse1;
                            }
                        }
                    }
                });
    }

    /**
     * Flips one row's selection in the adapter, then rebuilds selectedIds from the adapter's
     * selected positions. Example: with rows 0 and 2 selected, the positions are [0, 2], and
     * selectedIds gets the user id and name of localServiceProviders entries 0 and 2. When the
     * count drops to zero, the adapter's selections are cleared as well.
     */
    final void toggleSelection(ServiceProviderDetailAdapter.selectStaffViewHolder h, int position) {
        serviceProviderDetailAdapter.toggleSelection(h, position);  // Toggle the selection
        int count = serviceProviderDetailAdapter.getSelectedItemCount();
        selectedPosition = serviceProviderDetailAdapter.getSelectedItems();
        // Clearing first removes providers that were just deselected.
        selectedIds.clear();
        for (int i = 0; i < selectedPosition.size(); i++) {
            // selectedIds is keyed by provider user id, so toggling the same provider again adds
            // no duplicate. The map is rebuilt from the current selection on every toggle. It is
            // also replaced after a successful call request.
            if (!selectedIds.containsKey(localServiceProviders.get(selectedPosition.get(i)).getServiceProviderUserId())) {
                selectedIds.put(localServiceProviders.get(selectedPosition.get(i)).getServiceProviderUserId(), localServiceProviders.get(selectedPosition.get(i)).getServiceProviderName());
            }
        }
        Tools.log("**** Selected - ", selectedPosition.toString());
        if (count == 0) {
            serviceProviderDetailAdapter.clearSelections();
        }

    }


    /**
     * Asks for confirmation before requesting a callback from every selected provider. With
     * nothing selected, it shows a toast instead. The confirmed request is handled by
     * SelectedCallBackConfirmListener.
     */
    @OnClick(R.id.ServiceProviderDetailActivitybtnRequestForCall)
    public void ServiceProviderDetailActivitybtnRequestForCall() {
        selectedPosition = serviceProviderDetailAdapter.getSelectedItems();
        if (selectedPosition.size() > 0) {

            FincasysDialog pDialog = new FincasysDialog(this, FincasysDialog.NORMAL_TYPE);
            // The dialog texts come from the language strings held in preferences, like the other
            // labels on this screen.
            pDialog.setTitleText(preferenceManager.getJSONKeyStringObject("callback_to_service_provider"));
            pDialog.setCancelText(preferenceManager.getJSONKeyStringObject("no"));
            pDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("yes"));
            pDialog.showCancelButton(false);

            pDialog.setCancelClickListener(FincasysDialog::dismiss)
            ;
            pDialog.setConfirmClickListener(new SelectedCallBackConfirmListener(this));
            pDialog.show();

        } else {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_select_service_callback"), Toast.LENGTH_LONG);
        }
    }

    /**
     * Requests coarse and fine location with a rationale, then runs the location settings check
     * that leads to the map.
     */
    @OnClick(R.id.ServiceProviderDetailActivityfabMap)
    public void fabMap() {
        Permissions.check(this/*context*/,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                getString(R.string.location_per)/*rationale*/, null/*options*/, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        EnableGPSAutoManually();
                    }
                });
    }

    /**
     * Returns the providers within the given radius, in their original order. A null or empty
     * radius keeps every provider. Otherwise all non-digits are stripped before parsing, so "10
     * km" becomes 10. A radius with no digit at all makes parseInt throw.
     */
    public List<ServiceProviderDetailsResponse.LocalServiceProvider> getFilteredDataWithRadius(List<ServiceProviderDetailsResponse.
            LocalServiceProvider> localServiceProviders, String radius) {
        List<ServiceProviderDetailsResponse.LocalServiceProvider> filterList = new ArrayList<>();
        boolean isFilteredData = false;
        int mRadiusSet = 0;
        if (radius != null && radius.length() > 0) {
            isFilteredData = true;
        }
        if (isFilteredData) {
            mRadiusSet = Integer.parseInt(radius.replaceAll("\\D+", ""));
        }

        for (int i = 0; i < localServiceProviders.size(); i++) {
            if (isFilteredData) {
                // While filtering, a provider with no distance text is always dropped.
                if (localServiceProviders.get(i).getDistance() != null && localServiceProviders.get(i).getDistance().length() > 0) {
                    double distanceVal = 0.0;
                    // The distance is trimmed and lowercased before the unit check. For example,
                    // "3.4 KM" becomes "3.4 km", parses as 3.4, and is kept for a radius of 5.
                    String distance = localServiceProviders.get(i).getDistance().trim().toLowerCase();
                    if (distance.contains("km")) {
                        distanceVal = (Double.parseDouble(distance.replaceAll(" km", "")));
                    }

                    // Text without "km" leaves distanceVal at 0.0, so such a provider passes any
                    // radius of zero or more.
                    if (distanceVal <= mRadiusSet) {
                        noData = false;
                        filterList.add(localServiceProviders.get(i));
                    }
                }
            } else {
                // With no radius, every provider is copied unchanged.
                noData = false;
                filterList.add(localServiceProviders.get(i));
            }

        }
        return filterList;

    }

    /**
     * Clearing the text fires the search watcher, which runs the adapter search with empty text.
     * The close icon is hidden here because the watcher only ever shows it.
     */
    @OnClick(R.id.ServiceProviderDetailActivityimgClose)
    @SuppressLint("ResourceAsColor")
    public void imgClose() {
        etSearch.setText("");
        imgClose.setVisibility(View.GONE);
        Tools.hideSoftKeyboard(this, etSearch);
    }

    /**
     * Requests the provider list for the given category, subcategory and company, sending the user
     * id and the current coordinates. The radius is not sent to the server; it goes to
     * ProviderListSubscriber, which receives the reply on a new background thread.
     */
    public void initCode(String mCategoryID, String mSubCat, String mCompName,
                         String mRadius) {
        // Coordinates are sent as decimal strings. Without a location object, the last stored
        // latitude and longitude are reused.
        if (location != null) {
            latitude = location.getLatitude() + "";
            longitude = location.getLongitude() + "";
        }
        RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile))).getServiceProviderUserNew(
                "getServiceProviderUserNew", preferenceManager.getSocietyId(),
                preferenceManager.getLanguageId(), mCompName, preferenceManager.getRegisteredUserId(), latitude, longitude, mCategoryID, mSubCat)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new ProviderListSubscriber(this, mRadius));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_provider_detail);
        // This must run first because every view field below is injected here. tools and
        // preferenceManager must exist before getServiceProviderCategory reads the stored
        // credentials.
        ButterKnife.bind(this);
        tools = new Tools(this);
        preferenceManager = new PreferenceManager(this);
        getServiceProviderCategory();

        // Created before any row can be toggled, because toggleSelection clears and fills this
        // map.
        selectedIds = new HashMap<>();
        recyclerServiceProvider.setLayoutManager(new LinearLayoutManager(this));
        location = new SimpleLocation(this);
        // If the current location provider is off, the system location settings screen opens on
        // top while this activity keeps loading.
        if (!location.hasLocationEnabled(location.getProviderName())) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
        if (getIntent().getExtras() != null && getIntent().hasExtra("title")) {
            tvVendorTitle.setText(getIntent().getStringExtra("title"));
        }
        Tools.displayImage(this, imgIcon, preferenceManager.getNoDataIcon());
        ServiceProviderDetailActivitytvTitle.setText(preferenceManager.getJSONKeyStringObject("request_for_callback"));
        ServiceProviderDetailActivitytvNodataAvailable.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search"));
        selectedPosition = new ArrayList<>();
        // The list stays hidden behind the progress bar until provider data is handled.
        psBar.setVisibility(View.VISIBLE);
        relativeSearchCart.setVisibility(View.VISIBLE);
        recyclerServiceProvider.setVisibility(View.GONE);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The close icon is only ever shown here; imgClose hides it again.
                if (charSequence.toString().length() > 0) {
                    imgClose.setVisibility(View.VISIBLE);
                }
                // Typing before the first list arrives does nothing, because the adapter is still
                // null.
                if (serviceProviderDetailAdapter != null) {
                    serviceProviderDetailAdapter.search(charSequence, linLayNoData, recyclerServiceProvider);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        imgBackArrow.setOnClickListener(new BackArrowClickListener(this));

        imgFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter needs a loaded category list. Otherwise a toast is shown and the
                // fetch is retried, so a later tap can open the dialog.
                if (serviceProviderResponse != null && serviceProviderResponse.getStatus().equalsIgnoreCase("200")
                        && serviceProviderResponse.getLocalServiceProvider().size() > 0) {
                    openFilter(serviceProviderResponse);
                } else {
                    Tools.toast(ServiceProviderDetailActivity.this, "Something went wrong", Toast.LENGTH_SHORT);
                    getServiceProviderCategory();
                }
            }
        });

        // Runs last, after every view and listener is set up. The rationale is null here, unlike
        // the map and filter checks.
        Permissions.check(this/*context*/,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                null, null, new FirstLoadPermissionHandler(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button hides the keyboard and closes the screen; the call to super
        // still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Stops SimpleLocation updates while the screen is not in front.
        if (location != null) {
            location.endUpdates();
        }
        super.onPause();
    }

    /**
     * Opens the filter dialog with the category data and the current filter values, so earlier
     * choices show again. Applying a filter stores the new values, tints the filter icon with the
     * primary color, reloads through initCode and closes the dialog. removeFilter resets
     * everything and reloads with defaults.
     */
    public void openFilter(ServiceProviderResponse serviceProviderResponse) {
        filterServiceProviderFragment = new FilterServiceProviderFragment(serviceProviderResponse, selectedCatID, selectedSubCatID, companyName, radiusSet);
        filterServiceProviderFragment.show(getSupportFragmentManager(), "dialogFilter");
        filterServiceProviderFragment.setup(new FilterServiceProviderFragment.FilterInterface() {
            @Override
            public void filter(String mCatId, String mSubCatId, String mCompName, String mRadius) {
                selectedCatID = mCatId;
                selectedSubCatID = mSubCatId;
                companyName = mCompName;
                radiusSet = mRadius;
                imgFilter.setColorFilter(ContextCompat.getColor(ServiceProviderDetailActivity.this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                if (location == null)
                    Permissions.check(ServiceProviderDetailActivity.this/*context*/,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                            getString(R.string.location_per)/*rationale*/, null/*options*/, new PermissionHandler() {
                                @Override
                                public void onGranted() {
                                    ServiceProviderDetailActivity.super.onResume();
                                }
                            });
                // Everything except the progress bar is hidden until the new list is handled.
                psBar.setVisibility(View.VISIBLE);
                relLayCallBack.setVisibility(View.GONE);
                recyclerServiceProvider.setVisibility(View.GONE);
                linLayNoData.setVisibility(View.GONE);
                initCode(mCatId, mSubCatId, mCompName, mRadius);
                filterServiceProviderFragment.dismiss();
                isAppliedFilter = true;
            }

            @Override
            public void removeFilter() {
                // All filter values are reset, so the next openFilter shows no active filter.
                // The request below sends no radius.
                selectedCatID = "0";
                selectedSubCatID = "0";
                companyName = "";
                radiusSet = "";
                imgFilter.setColorFilter(ContextCompat.getColor(ServiceProviderDetailActivity.this, R.color.defultIconTintColor), PorterDuff.Mode.SRC_IN);
                // Unlike filter, this path leaves the view visibilities as they are while the list
                // reloads.
                initCode("0", "0", "", "");
                filterServiceProviderFragment.dismiss();
                isAppliedFilter = false;
            }
        });
    }

    /**
     * Sends one call request covering every provider in selectedIds, along with the user's country
     * code, mobile number, name and language. SelectedCallBackSubscriber receives the reply on a
     * new background thread.
     */
    public void requestCall() {
        // Paired with stopLoading in the subscriber's handlers, on error too.
        tools.showLoading();
        RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile))).requestForCall(
                "addCallRequest", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.Country_Code),
                preferenceManager.getKeyValueString("mobile"), preferenceManager.getUserName(),
                Tools.getIds(selectedIds), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new SelectedCallBackSubscriber(this));
    }

}
