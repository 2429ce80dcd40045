/*
 * Shows members near the user's position as clustered markers on a map, with a bottom sheet for
 * the member or members under a tapped marker. After the views are bound, onViewCreated checks
 * that a location provider is on and asks for location permission. On grant, fetchLocation reads a
 * SimpleLocation fix, requests the map and sends the coordinates to GetNearbyMember. The map
 * callback and the network reply can arrive in either order: the reply either builds the clusterer
 * at once or leaves its list in geoTagMResponse for onMapReady to use. A popup menu switches
 * between three map types.
 */
package com.velvotro.geoTag;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.geoTag.adapter.ListClusterViewAdapter;
import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.GeoTagMembersResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import im.delight.android.location.SimpleLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Besides the map callback, the fragment implements the PowerMenu item listener and all four
 * ClusterManager click interfaces. setUpClusterer, though, registers its own anonymous listeners
 * for item and cluster clicks.
 */
@SuppressLint("MissingPermission")
public class GeoTagClusterFragment extends Fragment implements OnMapReadyCallback, OnMenuItemClickListener, ClusterManager.OnClusterClickListener<MyItem>, ClusterManager.OnClusterInfoWindowClickListener<MyItem>, ClusterManager.OnClusterItemClickListener<MyItem>, ClusterManager.OnClusterItemInfoWindowClickListener<MyItem> {

    /**
     * Request code sent with the fine-location request that fetchLocation makes when neither
     * location permission is held.
     */
    private static final int REQUEST_CODE = 101;

    public SupportMapFragment fm;
    public FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Built in fetchLocation from the SimpleLocation fix. setUpClusterer dereferences it to centre
     * the camera, so it must be set before any clusterer is built.
     */
    public Location currentLocation;
    @BindView(R.id.img_map_type)
    public ImageView img_map_type;
    public RestCall restCall;
    public PreferenceManager preferenceManager;
    /**
     * 1-based map type: 1 is normal, 2 satellite, 3 terrain. Menu rows are offset by one, so the
     * menu is given SelectedMapType - 1 as its selected row.
     */
    public int SelectedMapType = 1;
    public PowerMenu powerMenu;
    @BindView(R.id.viewpopUp)
    public View viewpopUp;
    @BindView(R.id.MainView)
    public FrameLayout MainView;
    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;
    @BindView(R.id.imgHr)
    public CircularImageView imgHr;
    @BindView(R.id.tv_member_list)
    public TextView tv_member_list;
    @BindView(R.id.recy_list)
    public RecyclerView recy_list;
    @BindView(R.id.lin_click)
    public LinearLayout lin_click;
    @BindView(R.id.tvCompanyName)
    public TextView tvCompanyName;
    @BindView(R.id.tvAddress)
    public FincasysTextView tvAddress;
    @BindView(R.id.txt_userName)
    public FincasysTextView txt_userName;
    @BindView(R.id.lin2)
    public LinearLayout singleMark;
    @BindView(R.id.lin_list)
    public LinearLayout lin_list;
    @BindView(R.id.linLayMarker)
    public RelativeLayout linLayMarker;
    @BindView(R.id.lyt_filter_data)
    public LinearLayout lyt_filter_data;
    @BindView(R.id.txt_no_of_profiles)
    public FincasysTextView txt_no_of_profiles;
    @BindView(R.id.txt_profiles)
    public FincasysTextView txt_profiles;
    @BindView(R.id.filtercity)
    public FincasysTextView filtercity;
    @BindView(R.id.filterArea)
    public FincasysTextView filterArea;
    @BindView(R.id.filterredius)
    public FincasysTextView filterredius;
    @BindView(R.id.filtershowme)
    public FincasysTextView filtershowme;

    /**
     * String forms of the first latlngs entry, passed as the latitude and longitude request
     * parameters.
     */
    public String latStr, langStr;
    private BottomSheetBehavior sheetBehavior;
    /**
     * Positions collected by fetchLocation. Index 0 is what gets sent, and each successful
     * non-empty response clears the list.
     */
    ArrayList<LatLng> latlngs = new ArrayList<>();
    /**
     * Default "0" values for myTeam and newMember, forwarded unchanged as request parameters
     * unless the filter constructor replaces them.
     */
    public String myTeam = "0";
    public String newMember = "0";
    /**
     * cityName, AreaName, Radius and Showme are display text only, shown in the filter summary
     * panel when isFilter is true.
     */
    public String cityName = "";
    public String AreaName = "";
    public String Radius = "";
    public String Showme = "";
    /**
     * Chooses in setUpClusterer whether the filter summary panel is shown or hidden.
     */
    public Boolean isFilter = false;
    /**
     * Request parameters that stay null unless the full constructor is used. radius also drives
     * the distance filter applied to the response on the client.
     */
    public String cityid, areaId, radius, other_user_id;
    GoogleMap mMap;
    private ClusterManager<MyItem> mClusterManager;
    /**
     * Holds the list currently on the map, or a list waiting for the map when the response came
     * first. checkForNearByMultiUser searches it for members sharing a spot.
     */
    private List<GeoTagMembersResponse.GeoTagList> geoTagMResponse;
    public SimpleLocation location;
    /**
     * Sets only the filter flag; every request parameter keeps its default.
     */
    public GeoTagClusterFragment(Boolean applyFilter) {
        this.isFilter = applyFilter;
     }

    public GeoTagClusterFragment() {
    }

    /**
     * Carries the chosen filter: ids and radius for the request, matching display strings for the
     * summary panel, and an optional location fix to reuse.
     */
    public GeoTagClusterFragment(String cityid, String areaId, String radius, String other_user_id, String myTeam, String newMember, String CityName, String AreaName, String Radius, String Showme, Boolean applyFilter, SimpleLocation location) {
        this.cityid = cityid;
        this.areaId = areaId;
        this.radius = radius;
        this.other_user_id = other_user_id;
        this.myTeam = myTeam;
        this.newMember = newMember;
        this.cityName = CityName;
        this.AreaName = AreaName;
        this.Radius = Radius;
        this.Showme = Showme;
        this.isFilter = applyFilter;
        // a missing location is created in fetchLocation() once the fragment is attached
        this.location = location;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_geo_tag_cluster, container, false);
        ButterKnife.bind(this, rootView);
        preferenceManager = new PreferenceManager(requireActivity());
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider check and the permission request run independently, so the permission
        // prompt can appear while the location-off dialog is showing.
        CheckLocation();
        Permissions.check(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, getString(R.string.location_per), null,
                new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // The main view stays hidden behind the progress bar until GetNearbyMember
                        // gets a reply or an error.
                        MainView.setVisibility(View.GONE);
                        ps_bar.setVisibility(View.VISIBLE);
                        fetchLocation();
                    }
                });

        // The sheet behaviour is taken from linLayMarker. The registered callback does nothing;
        // the sheet is driven only by the item-click and close handlers.
        sheetBehavior = BottomSheetBehavior.from(linLayMarker);
        sheetBehavior.addBottomSheetCallback(bottomSheetCallback);
    }

    @SuppressLint("MissingPermission")
    public void CheckLocation() {
        LocationManager lm = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        assert lm != null;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (!gps_enabled && !network_enabled) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setMessage("Location is Off..");
            dialog.setPositiveButton("Open Location Setting", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    try {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @SuppressLint("RestrictedApi")
    @OnClick(R.id.img_map_type)
    public void MapType() {
        powerMenu = new PowerMenu.Builder(requireActivity())
                .setHeaderView(R.layout.map_type_header)
                .setTextSize(14)
                .addItem(new PowerMenuItem("Default", R.drawable.defualt_map_icon, false))
                .addItem(new PowerMenuItem("Satellite", R.drawable.satelite_icon, false))
                .addItem(new PowerMenuItem("Terrain", R.drawable.terrain_icon, false))
                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                .setTextGravity(Gravity.CENTER)
                .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                .setSelectedTextColor(Color.WHITE)
                .setMenuColor(Color.WHITE)
                .setSelectedMenuColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                .setOnMenuItemClickListener(this::onItemClick)
                .build();
        powerMenu.setSelectedPosition(SelectedMapType - 1);
        powerMenu.showAsDropDown(viewpopUp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (powerMenu != null) {
            powerMenu.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (powerMenu != null && powerMenu.isShowing()) {
            powerMenu.dismiss();
        }
    }

    @SuppressLint("MissingPermission")
    public void fetchLocation() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
            return;
        }
        try {
            if (location == null)
                location = new SimpleLocation(getActivity() /* Context */);

            if (location != null) {
                // The provider name "gps" is just a label on this hand-built Location; only its
                // latitude and longitude are read later.
                currentLocation = new Location("gps");
                currentLocation.setLatitude(location.getLatitude());
                currentLocation.setLongitude(location.getLongitude());
                latlngs.add(new LatLng(location.getLatitude(), location.getLongitude()));


                SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

                if (mapFragment != null) {
                    // getMapAsync runs onMapReady on the main thread once the map exists, which
                    // may be before or after the network reply.
                    mapFragment.getMapAsync(this::onMapReady);
                }

                if (latlngs != null && latlngs.size() > 0) {

                    Log.e("##", " latitude :" + latlngs.get(0).latitude);
                    Log.e("##", "longitude : " + latlngs.get(0).longitude);

                    // Example: a fix at 19.07, 72.87 gives latStr "19.07" and langStr "72.87"
                    // through string concatenation.
                    latStr = latlngs.get(0).latitude + "";
                    langStr = latlngs.get(0).longitude + "";

                    GetNearbyMember(latStr, langStr);

                } else {

                    Toast.makeText(getActivity(), "enable gps location to continue", Toast.LENGTH_SHORT).show();

                }

            } else {
                fetchLocation();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            fetchLocation();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        googleMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setMapToolbarEnabled(false);

        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setCompassEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        mMap.getUiSettings().setScrollGesturesEnabled(true);
        mMap.getUiSettings().setTiltGesturesEnabled(true);
        mMap.getUiSettings().setRotateGesturesEnabled(true);


        if (currentLocation != null)
            mMap.animateCamera((CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 10)));

        // Handles the reply-first order: GetNearbyMember left the filtered list in geoTagMResponse
        // because mMap was null, so the clusterer is built here once.
        if (mClusterManager == null && geoTagMResponse != null)
            setUpClusterer(mMap, geoTagMResponse);

        // The map-click listener is empty, so a tap on bare map does nothing here.
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }

        });

    }

    @Override
    public void onItemClick(int position, Object item) {
        powerMenu.setSelectedPosition(position - 1);
        switch (position) {
            case 1:
                try {
                    SelectedMapType = 1;
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    powerMenu.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            case 2:
                try {
                    SelectedMapType = 2;
                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    powerMenu.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 3:
                try {
                    SelectedMapType = 3;
                    mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                    powerMenu.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }

    }

    /**
     * Sends the request on an IO thread and observes it on a new thread, so all view work is
     * posted through runOnUiThread. Both callbacks skip that work when the fragment is no longer
     * visible.
     */
    private void GetNearbyMember(String Lat, String Longi) {
        restCall.getGeoMembersTag("getgeoTag", Lat, Longi, cityid, areaId, radius, myTeam, newMember, preferenceManager.getRegisteredUserId(), other_user_id, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request restores the main view and reports it as a lost
                        // connection, whatever the actual cause.
                        if (isVisible()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainView.setVisibility(View.VISIBLE);
                                    ps_bar.setVisibility(View.GONE);
                                    Tools.toast(getActivity(), "No internet..!", 1);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        GeoTagMembersResponse response = (GeoTagMembersResponse) o;
                        if (isVisible()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainView.setVisibility(View.VISIBLE);
                                    ps_bar.setVisibility(View.GONE);
                                    // Only status "200" with a non-empty list changes the map. A
                                    // "200" with an empty list just reveals the main view, and
                                    // other statuses show the server's message.
                                    if (response.getStatus().equalsIgnoreCase("200")) {
                                        if (response.getGeoTagList() != null && response.getGeoTagList().size() > 0) {

                                            List<GeoTagMembersResponse.GeoTagList> filtered = new ArrayList<>();

                                            if (radius  != null && radius.length() > 0) {
                                                // Every non-digit is stripped from the radius before
                                                // parsing. For example, "10 km" becomes "10" and
                                                // then 10.0f, so a member whose radius distance is
                                                // "7.4" is kept and one at "12" is dropped. Members
                                                // without a distance are always dropped while a
                                                // radius is set.
                                                String filteredradius = radius.replaceAll("\\D+", "");
                                                float reduis = Float.parseFloat(filteredradius);

                                                for (int i = 0; i < response.getGeoTagList().size(); i++) {
                                                    if (response.getGeoTagList().get(i).getRadiusDistance() != null) {
                                                        if (Double.parseDouble(response.getGeoTagList().get(i).getRadiusDistance()) <= reduis) {
                                                            filtered.add(response.getGeoTagList().get(i));
                                                        }
                                                    }

                                                }
                                            } else {
                                                filtered.addAll(response.getGeoTagList());
                                            }
                                            // Old markers and positions are wiped before the new
                                            // result is drawn, and the sheet is hidden because its
                                            // member may no longer be on the map.
                                            if (mMap != null) {
                                                mMap.clear();
                                            }
                                            latlngs.clear();
                                            linLayMarker.setVisibility(View.GONE);
                                            if (filtered.size() > 0) {
                                                // With the map ready, the markers are drawn now.
                                                // Otherwise the list waits in geoTagMResponse for
                                                // onMapReady.
                                                if (mMap != null) {
                                                    setUpClusterer(mMap, filtered);
                                                } else {
                                                    geoTagMResponse = filtered;
                                                }
                                            } else {
                                                Tools.toast(getActivity(), "No user found for this filter", 1);
                                            }

                                            imgCloseMarkerInfo();
                                        }

                                    } else {
                                        Tools.toast(getActivity(), "" + response.getMessage(), 1);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Adds one marker item per member, carrying name, company and the member record itself for the
     * click handler. A member whose coordinates fail to parse as numbers is skipped.
     */
    private void addItems(List<GeoTagMembersResponse.GeoTagList> geoTagList) {
        for (int i = 0; i < geoTagList.size(); i++) {
            MyItem offsetItem;
            try {
                offsetItem = new MyItem(new LatLng(Double.parseDouble(geoTagList.get(i).getPlotLattitude()), Double.parseDouble(geoTagList.get(i).getPlotLongitude())), geoTagList.get(i).getUserFullName(), geoTagList.get(i).getCompanyName(), geoTagList.get(i));
                mClusterManager.addItem(offsetItem);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }


    @SuppressLint("MissingPermission")
    private void checkForNearByMultiUser(GeoTagMembersResponse.GeoTagList nearByMember) {

        // The list view is shown first and switched to the single-member card below when no one
        // else shares the spot.
        if (geoTagMResponse != null && geoTagMResponse.size() > 0) {
            recy_list.setVisibility(View.VISIBLE);
            lin_list.setVisibility(View.VISIBLE);
            singleMark.setVisibility(View.GONE);
            double v = Double.parseDouble(nearByMember.getPlotLattitude());
            double v1 = Double.parseDouble(nearByMember.getPlotLongitude());
            List<GeoTagMembersResponse.GeoTagList> Listclusteritem = new ArrayList<>();
            Listclusteritem.add(nearByMember);

            // collect other members placed practically on the same spot as the tapped one
            for (int i = 0; i < geoTagMResponse.size(); i++) {
                // Entries whose coordinates are missing or unparsable are skipped instead of
                // aborting the scan.
                double v2, v3;
                try {
                    v2 = Double.parseDouble(geoTagMResponse.get(i).getPlotLattitude());
                    v3 = Double.parseDouble(geoTagMResponse.get(i).getPlotLongitude());
                } catch (NumberFormatException | NullPointerException e) {
                    continue;
                }
                // The great-circle distance in metres is converted to kilometres, so the 0.0023
                // limit means closer than 2.3 m. Example: a member 1 m away gives 0.001 km and is
                // listed with the tapped one.
                double distance = SphericalUtil.computeDistanceBetween(new LatLng(v, v1), new LatLng(v2, v3));
                float distanceInKm = (float) (distance / 1000);
                if (distanceInKm < 0.0023) {
                    // The tapped member appears in its own scan at distance zero. Skipping the
                    // same user id, compared without case, keeps it from being listed twice.
                    if (!nearByMember.getUserId().equalsIgnoreCase(geoTagMResponse.get(i).getUserId())) {
                        Listclusteritem.add(geoTagMResponse.get(i));
                    }
                }
            }

            if (Listclusteritem.size() > 0) {
                if (Listclusteritem.size() > 1) {
                    // The header combines the member count with a localized label read from
                    // preferences, for example "3" followed by that label.
                    tv_member_list.setText(Listclusteritem.size() + " " + preferenceManager.getJSONKeyStringObject("members_are_here"));
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    ListClusterViewAdapter listClusterViewAdapter = new ListClusterViewAdapter(Listclusteritem, getActivity());
                    recy_list.setLayoutManager(linearLayoutManager);
                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recy_list.getContext(), linearLayoutManager.getOrientation());
                    // recy_list is reused on every tap, so the divider is added only while none is
                    // attached; otherwise the dividers would stack.
                    if (recy_list.getItemDecorationCount() == 0) {
                        recy_list.addItemDecoration(dividerItemDecoration);
                    }
                    recy_list.setAdapter(listClusterViewAdapter);
                } else {
                    // Only the tapped member is at the spot, so a single card with name, company,
                    // address and photo replaces the list.
                    recy_list.setVisibility(View.GONE);
                    lin_list.setVisibility(View.GONE);
                    singleMark.setVisibility(View.VISIBLE);
                    tvCompanyName.setText(nearByMember.getCompanyName());
                    tvAddress.setText(nearByMember.getPlotAddress());
                    txt_userName.setTextWithMarquee("" + nearByMember.getUserFullName());
                    Tools.displayImageProfile(getActivity(), imgHr, nearByMember.getUserProfilePic());

                    // A single-click guard opens the member's profile, passing the name and id as
                    // "recidentName" and "recidentId" extras.
                    lin_click.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            Intent intent = new Intent(getActivity(), NewMemberDetailsActivity.class);
                            intent.putExtra("recidentName", nearByMember.getUserFullName());
                            intent.putExtra("recidentId", nearByMember.getUserId());
                            startActivity(intent);
                        }
                    });
                }
            }
        }
    }


    @OnClick(R.id.imgClose)
    public void imgCloseMark() {
        imgCloseMarkerInfo();
    }

    @OnClick(R.id.imgClose1)
    public void imgCloseMarkerInfo() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        linLayMarker.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (location != null)
            location.endUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (location != null)
            location.beginUpdates();
    }

    /**
     * No-op sheet callback; no state or slide change triggers anything.
     */
    BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        @SuppressLint({"SourceLockedOrientationActivity"})
        public void onStateChanged(@NonNull View bottomSheet, int BottomSheetBehaviorState) {

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };


    private String getCity(double LATITUDE, double LONGITUDE) {

        String locality = "";
        Address location = null;
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());

        try {
            List<Address> list = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (list != null) {
                location = list.get(0);
                locality = list.get(0).getLocality();

            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("Current loction", "Canont get Address!");
        }

        return locality;
    }

    final void setUpClusterer(GoogleMap map, List<GeoTagMembersResponse.GeoTagList> itemList) {
        // Records the list as the one on the map, then centres on currentLocation at zoom 10. That
        // dereference requires fetchLocation to have run first. A new ClusterManager with its own
        // renderer is created on every call; the earlier markers were already removed by
        // mMap.clear in GetNearbyMember.
        geoTagMResponse = itemList;
        mMap.moveCamera((CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 10)));

        mClusterManager = new ClusterManager<>(getActivity(), mMap);
        mClusterManager.setRenderer(new MarkerClusterRenderer(getActivity(), mMap, mClusterManager));
        // The manager must get camera-idle, marker-click and info-window events from the map to
        // recluster on zoom and to dispatch clicks to the listeners set below.
        mMap.setOnCameraIdleListener(mClusterManager);
        mMap.setOnMarkerClickListener(mClusterManager);
        map.setOnInfoWindowClickListener(mClusterManager);
        if (isFilter) {
            lyt_filter_data.setVisibility(View.VISIBLE);
            txt_profiles.setText((preferenceManager.getJSONKeyStringObject("profiles")));
            // The count shown is the size of the list after the radius filter, including any
            // entries addItems later skips for bad coordinates.
            txt_no_of_profiles.setText("" + itemList.size());
            filtercity.setText(cityName);
            filterArea.setText(AreaName);
            filterredius.setText(Radius);
            // The show-me line is made visible only when text was supplied; it is never hidden
            // again within this method.
            if (!Showme.equals("")) {
                filtershowme.setVisibility(View.VISIBLE);
                filtershowme.setText("" + Showme);
            }
        } else {
            lyt_filter_data.setVisibility(View.GONE);
        }

        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener() {
            @Override
            @SuppressLint({"MissingPermission"})
            public boolean onClusterItemClick(ClusterItem clusterItem) {
                // Every item on this manager is a MyItem built by addItems, which makes this cast
                // hold. A null member record still opens the sheet, with whatever content it last
                // held.
                MyItem item = (MyItem) clusterItem;
                GeoTagMembersResponse.GeoTagList multimarker = item.getGeoTagList();
                if (multimarker != null) {
                    checkForNearByMultiUser(multimarker);
                }
                linLayMarker.setVisibility(View.VISIBLE);
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // Returning false lets the map's default marker handling run as well as the sheet
                // opening.
                return false;
            }
        });

        // Cluster taps return false, so the map's default marker handling applies; no member list
        // is shown for a cluster.
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {
                return false;
            }
        });
        // Markers are added last, after the renderer and listeners are in place.
        addItems(itemList);

    }


    @Override
    public boolean onClusterClick(Cluster<MyItem> cluster) {
        return false;
    }

    @Override
    public void onClusterInfoWindowClick(Cluster<MyItem> cluster) {

    }

    @Override
    public boolean onClusterItemClick(MyItem item) {
        return false;
    }

    @Override
    public void onClusterItemInfoWindowClick(MyItem item) {

    }
}
