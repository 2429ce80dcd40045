/*
 * Shows members' geo-tagged locations as clustered markers on a Google map centred on the device
 * position, with a bottom sheet that describes whichever marker is tapped. onViewReady checks the
 * location providers and permissions, then fetchLocation copies the base class's location into
 * currentLocation, asks for the map asynchronously and fetches members either around the device or
 * near another user named in the intent. Network replies arrive on a worker thread and are posted
 * to the UI thread; if the map is not ready yet, the list waits in geoTagMResponse and
 * pendingIsFilter until onMapReady builds the clusters. The filter dialog re-runs the member query
 * with the chosen criteria, and marker taps search the last list for members standing at the same
 * spot.
 */
package com.velvotro.geoTag;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.activity.SearchMemberActivity;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.geoTag.adapter.ListClusterViewAdapter;
import com.velvotro.memberProfile.MemberListActivity;
import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.memberProfile.fragment.FilterMemberFragment;
import com.velvotro.networkResponce.GeoTagMembersResponse;
import com.velvotro.networkResponce.MemberResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The cluster listeners that actually react to taps are the anonymous ones installed in
 * setUpCluster; the interface methods at the end of the class only return defaults.
 */
public class GeoTagActivity extends BaseActivityClass implements OnMapReadyCallback, OnMenuItemClickListener,
        ClusterManager.OnClusterClickListener<MyItem>, ClusterManager.OnClusterInfoWindowClickListener<MyItem>,
        ClusterManager.OnClusterItemClickListener<MyItem>, ClusterManager.OnClusterItemInfoWindowClickListener<MyItem> {
    /**
     * Passed to requestPermissions in fetchLocation so the permission result can be matched to
     * this request.
     */
    private static final int REQUEST_CODE = 101;

    @BindView(R.id.menu_location)
    public ImageView menu_location;
    @BindView(R.id.MainView)
    public FrameLayout MainView;
    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;
    @BindView(R.id.txt_profiles)
    public FincasysTextView txt_profiles;
    @BindView(R.id.txt_no_of_profiles)
    public FincasysTextView txt_no_of_profiles;
    @BindView(R.id.viewpopUp)
    public View viewpopUp;

    @BindView(R.id.lyt_filter_data)
    public LinearLayout lyt_filter_data;
    @BindView(R.id.filtercity)
    public FincasysTextView filtercity;
    @BindView(R.id.filterArea)
    public FincasysTextView filterArea;
    @BindView(R.id.filterredius)
    public FincasysTextView filterredius;
    @BindView(R.id.filtershowme)
    public FincasysTextView filtershowme;
    @BindView(R.id.lin_click)
    public LinearLayout lin_click;

    @BindView(R.id.menu_filter)
    public ImageView menu_filter;

    @BindView(R.id.tv_title)
    public FincasysTextView tv_title;
    @BindView(R.id.iv_location)
    public ImageView iv_location;

    @BindView(R.id.lin2)
    public LinearLayout singleMark;
    @BindView(R.id.img_map_type)
    public ImageView img_map_type;

    @BindView(R.id.tv_member_list)
    public TextView tv_member_list;
    @BindView(R.id.recy_list)
    public RecyclerView recy_list;
    @BindView(R.id.lin_list)
    public LinearLayout lin_list;

    @BindView(R.id.imgHr)
    public CircularImageView imgHr;
    @BindView(R.id.txt_userName)
    public FincasysTextView txt_userName;
    @BindView(R.id.tvAddress)
    public FincasysTextView tvAddress;
    @BindView(R.id.tvCompanyName)
    public TextView tvCompanyName;

    @BindView(R.id.linLayMarker)
    public RelativeLayout linLayMarker;
    @BindView(R.id.menu_search)
    public ImageView menu_search;
    /**
     * Built from linLayMarker in onViewReady; a marker tap expands it and imgCloseMarkerInfo
     * collapses it, so both rely on onViewReady having run first.
     */
    private BottomSheetBehavior sheetBehavior;

    public FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Copy of the base class's location made in fetchLocation; setUpCluster and onMapReady centre
     * the camera on it, and it stays null until fetchLocation gets past its permission check.
     */
    public Location currentLocation;


    /**
     * Assigned only in onMapReady, so it is null while the map loads; the response handlers test
     * it before clustering and otherwise park the list.
     */
    GoogleMap mMap;
    public SupportMapFragment fm;
    /**
     * The filter button opens the dialog only when this and mMap are both non-null; otherwise it
     * starts a member fetch through getMemberResponce instead.
     */
    MemberResponse memberResponce1;

    public PowerMenu powerMenu;
    /**
     * One-based map type: 1 normal, 2 satellite, 3 terrain, as set in onItemClick; MapType
     * subtracts one when highlighting the menu.
     */
    public int SelectedMapType = 1;


    /**
     * latStr and langStr start as "0" and are overwritten in fetchLocation with the device
     * coordinates in decimal text, which the filter dialog then reuses for its queries; a
     * non-empty otherUserName replaces the screen title.
     */
    public String latStr = "0", langStr = "0", otherUserName = "";
    /**
     * When non-empty, fetchLocation loads the members near this user through GetNearbyMember
     * instead of those around the device.
     */
    private String otherUserId = "";
    /**
     * fetchLocation adds the device position here and reads entry 0 for latStr and langStr; both
     * response handlers clear it once results arrive.
     */
    ArrayList<LatLng> latlngs = new ArrayList<>();


    public FilterMemberFragment filterMemberFragment;
    /**
     * True after a filter is applied and false after it is removed; getSimpleMembers shows the
     * filter summary row only while it is true.
     */
    public Boolean isFilterApply = false;


    private ClusterManager<MyItem> mClusterManager;
    /**
     * This is the last list given to setUpCluster, or one waiting for the map to load; marker clicks
     * search it for members at the same spot.
     */
    private List<GeoTagMembersResponse.GeoTagList> geoTagMResponse;
    /**
     * Travels with a parked geoTagMResponse so onMapReady zooms the same way the producing call
     * would have: true from GetNearbyMember, false from getSimpleMembers.
     */
    private boolean pendingIsFilter = false;

    /**
     * Stores the list for marker-tap lookups, moves the camera, builds a fresh ClusterManager on
     * mMap, routes the map's events to it and adds one item per member. Callers pass a non-empty
     * list, which the isFilter branch needs for get(0).
     */
    final void setUpCluster(GoogleMap googleMap, List<GeoTagMembersResponse.GeoTagList> geoTagList, boolean isFilter) {
        geoTagMResponse = geoTagList;

        try {
            // With isFilter the camera jumps to the first member at zoom 16, e.g. lat "12.97" and
            // lng "77.59" give (12.97, 77.59); otherwise it uses the device position at zoom 10.
            if (isFilter) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(geoTagList.get(0).getPlotLattitude()),
                        Double.parseDouble(geoTagList.get(0).getPlotLongitude())), 16));
            } else {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude()
                        , currentLocation.getLongitude()), 10));
            }
        } catch (NumberFormatException e) {
            // An unparsable coordinate on the first entry falls back to the device position at
            // zoom 10 rather than leaving the camera where it was.
            e.printStackTrace();
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude()
                    , currentLocation.getLongitude()), 10));
        }

        // A new manager on every call; the map setters below hold a single listener each, so the
        // previous manager stops receiving events, and the callers' mMap.clear() has already
        // removed its markers.
        mClusterManager = new ClusterManager<MyItem>(this, mMap);
        mClusterManager.setRenderer(new MarkerClusterRenderer(this, mMap, mClusterManager));

        // Camera-idle events make the manager recluster after zooms or pans, and routing marker
        // and info-window clicks through it is what lets the cluster listeners below fire.
        mMap.setOnCameraIdleListener(mClusterManager);
        mMap.setOnMarkerClickListener(mClusterManager);
        mMap.setOnInfoWindowClickListener(mClusterManager);


        // On a single-member tap, fills the bottom sheet from the member the item wraps, then
        // shows and expands it; returning false keeps the map's default marker behaviour of
        // centring and opening the info window.
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener() {
            @Override
            public boolean onClusterItemClick(ClusterItem item) {
                GeoTagMembersResponse.GeoTagList nearByMem = ((MyItem) item).getGeoTagList();

                if (nearByMem != null) {
                    checkForNearByMultiUser(nearByMem);
                }

                linLayMarker.setVisibility(View.VISIBLE);
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                return false;
            }
        });

        // Returning false leaves cluster taps to the default map behaviour; no sheet is shown for
        // a cluster.
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {
                return false;
            }
        });


        addItems(geoTagList);
    }

    /**
     * Wraps each member in a MyItem carrying its parsed position, name, company and the original
     * record; an entry whose coordinates fail to parse is skipped and the loop goes on with the
     * rest.
     */
    private void addItems(List<GeoTagMembersResponse.GeoTagList> geoTagList) {
        for (int i = 0; i < geoTagList.size(); i++) {

            try {
                MyItem myItem = new MyItem(new LatLng(Double.parseDouble(geoTagList.get(i).getPlotLattitude())
                        , Double.parseDouble(geoTagList.get(i).getPlotLongitude())), geoTagList.get(i).getUserFullName(), geoTagList.get(i).getCompanyName(),
                        geoTagList.get(i));
                mClusterManager.addItem(myItem);

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Draws a vector drawable at its intrinsic size onto an ARGB_8888 bitmap for use as a marker
     * icon; the bitmap and canvas are made, and the drawing happens, only when the drawable
     * resolves.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, @DrawableRes int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);

        if (vectorDrawable != null) {
            vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        }

        Bitmap bitmap = vectorDrawable != null ? Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888) : null;
        Canvas canvas = bitmap != null ? new Canvas(bitmap) : null;
        if (canvas != null) {
            vectorDrawable.draw(canvas);
        }

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Reopens the filter sheet, first dismissing any visible copy, and registers the callbacks
     * that apply or clear a filter by re-querying members around the device.
     */
    final void showFilterDialog() {
        if (filterMemberFragment != null && filterMemberFragment.isVisible()) {
            filterMemberFragment.dismiss();
        }
        filterMemberFragment.show(getSupportFragmentManager(), "dilogShow");
        filterMemberFragment.setup(new FilterMemberFragment.FilterInterface() {
            @Override
            public void filter(String dCity, String dArea, String dRadius, String dMyTeam, String dNewMember,
                               String CityName, String AreaName, String Radius, String ShowMe) {
                tools.showLoading();
                filterMemberFragment.dismiss();
                isFilterApply = true;
                menu_filter.setColorFilter(ContextCompat.getColor(GeoTagActivity.this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

                // Argument order is radius, latitude, longitude, city, area, team flag, new-member
                // flag and other-user id; the query stays centred on the device and the radius
                // also drives local filtering in getSimpleMembers.
                getSimpleMembers(dRadius, latStr, langStr, dCity, dArea, dMyTeam, dNewMember, "");
                txt_profiles.setText(preferenceManager.getJSONKeyStringObject("profiles"));
                filtercity.setText(CityName);
                filterArea.setText(AreaName);
                filterredius.setText(Radius);

                // An empty ShowMe hides its chip in the summary row instead of showing a blank
                // label.
                if (!ShowMe.equals("")) {
                    filtershowme.setVisibility(View.VISIBLE);
                    filtershowme.setText("" + ShowMe);
                } else {
                    filtershowme.setVisibility(View.GONE);
                }

                tv_title.setTextWithMarquee(preferenceManager.getJSONKeyStringObject("location"));
                iv_location.setVisibility(View.GONE);
            }

            @Override
            public void removeFilter() {
                tools.showLoading();
                filterMemberFragment.dismiss();
                isFilterApply = false;
                menu_filter.setColorFilter(ContextCompat.getColor(GeoTagActivity.this, R.color.defultIconTintColor), PorterDuff.Mode.SRC_IN);
                // Repeats the initial query from fetchLocation: no radius, city or area, with both
                // flags "0".
                getSimpleMembers("", latStr, langStr, "", "", "0", "0", "");
            }
        });
    }

    /**
     * Requests the filtered member list around the base class's location; the reply and the radius
     * go to MemberFilterResponseRunnable on the UI thread, and a failure stops the loading
     * indicator with a no-connection toast.
     */
    @SuppressLint("LongLogTag")
    private void getMemberResponce(String dMyTeam, String dNewMember, String dCity, String dArea, String dRadius, boolean isFilter) {
        Observable<MemberResponse> observable = getCallSociety()
                .getMemberListFilter("getMembersNew", preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), dMyTeam, dNewMember,
                        ""+location.getLatitude(), ""+location.getLongitude(), dCity, dArea
                        , preferenceManager.getLanguageId());

        // The request runs on the IO scheduler and its callbacks on a new thread, so every view
        // change below is posted back with runOnUiThread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<MemberResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                Log.e("retrofitCall", "onError: " + e.getLocalizedMessage());
                                Tools.toast(GeoTagActivity.this
                                        , "" + preferenceManager.getJSONKeyStringObject("no_internet_connection")
                                        , Toast.LENGTH_LONG);
                            }
                        });
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(MemberResponse memberResponce) {
                        runOnUiThread(new MemberFilterResponseRunnable(GeoTagActivity.this, memberResponce, dRadius));
                    }
                });
    }
    /**
     * Fetches members for the given position and criteria, then on the UI thread ends the loading
     * state and, for status "200" with a non-empty list, filters by radius, clears the map and
     * clusters the result or parks it for onMapReady. A "200" reply with an empty or null list
     * only ends the loading state; any other status shows the server message.
     */
    private void getSimpleMembers(String dRadius, String dLant, String dLang, String dCity, String dArea, String dMyTeam, String dNewMember, String other_user_id) {
        Observable<GeoTagMembersResponse> observable = getCallSociety().getGeoMembersTag("getgeoTag",
                dLant, dLang, dCity, dArea, dRadius, dMyTeam, dNewMember, preferenceManager.getRegisteredUserId()
                , other_user_id, preferenceManager.getLanguageId());
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<GeoTagMembersResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                MainView.setVisibility(View.VISIBLE);
                                ps_bar.setVisibility(View.GONE);
                                Tools.toast(GeoTagActivity.this, "No internet..!", Toast.LENGTH_LONG);
                            }
                        });
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(final GeoTagMembersResponse geoTagMembersResponse) {
                        runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                tools.stopLoading();
                                MainView.setVisibility(View.VISIBLE);
                                ps_bar.setVisibility(View.GONE);
                                if (geoTagMembersResponse.getStatus().equalsIgnoreCase("200")) {

                                    if (geoTagMembersResponse.getGeoTagList() != null && geoTagMembersResponse.getGeoTagList().size() > 0) {

                                        if (isFilterApply) {
                                            lyt_filter_data.setVisibility(View.VISIBLE);
                                        } else {
                                            lyt_filter_data.setVisibility(View.GONE);
                                        }

                                        List<GeoTagMembersResponse.GeoTagList> geoTagList = new ArrayList<>();
                                        // The radius label is reduced to its digits, so "5 km"
                                        // becomes 5, and only members whose radiusDistance parses
                                        // to at most that value are kept, e.g. "3.2" kept and
                                        // "7.8" dropped; members with no distance are left out.
                                        if (dRadius != null && dRadius.length() > 0) {
                                            float radiusFilter = Float.parseFloat(dRadius.replaceAll("\\D+", ""));
                                            for (int i = 0; i < geoTagMembersResponse.getGeoTagList().size(); i++) {
                                                if (geoTagMembersResponse.getGeoTagList().get(i).getRadiusDistance() != null) {
                                                    if (Float.parseFloat(geoTagMembersResponse.getGeoTagList().get(i).getRadiusDistance()) <= radiusFilter) {
                                                        geoTagList.add(geoTagMembersResponse.getGeoTagList().get(i));
                                                    }
                                                }
                                            }

                                        } else {
                                            // With no radius every returned member is kept.
                                            geoTagList.addAll(geoTagMembersResponse.getGeoTagList());
                                        }

                                        // Old markers go before the new cluster is built so
                                        // results from an earlier query do not stay on screen.
                                        if (mMap != null) {
                                            mMap.clear();
                                        }
                                        latlngs.clear();
                                        // The profile count reflects the list after radius
                                        // filtering, not the raw reply.
                                        if (geoTagList.size() > 0) {
                                            txt_no_of_profiles.setText("" + geoTagList.size());
                                            if (mMap != null) {
                                                setUpCluster(mMap, geoTagList, false);
                                            } else {
                                                // Map still loading: keep the list and its zoom mode
                                                // so onMapReady can cluster it.
                                                geoTagMResponse = geoTagList;
                                                pendingIsFilter = false;
                                            }
                                        } else {
                                            // The radius filter removed every member, so the
                                            // summary row is hidden and the map, already cleared
                                            // above, stays empty.
                                            lyt_filter_data.setVisibility(View.GONE);
                                            Tools.toast(GeoTagActivity.this, "No user found for this filter", Toast.LENGTH_LONG);
                                        }
                                    }
                                } else {
                                    Tools.toast(GeoTagActivity.this,
                                            "" + geoTagMembersResponse.getMessage(), Toast.LENGTH_LONG);
                                }
                            }


                        });
                    }
                });
    }

    /**
     * Layout inflated by the base activity for this screen.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_geo_tag;
    }

    /**
     * Reads the optional other-user extras, sets the title, checks the location providers, and
     * asks for location permission only when the base class already holds a location; the grant
     * path shows the progress bar and calls fetchLocation. It also wires the bottom sheet and the
     * toolbar buttons.
     */
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        Tools.setSystemBarColor(this);

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            otherUserId = bundle.getString("otherUserId");
            otherUserName = bundle.getString("otherUserName");
        }
        // A named other user replaces the title and shows the location icon; otherwise the
        // localized "location" title is used.
        if (!otherUserName.equals("")) {
            tv_title.setTextWithMarquee("" + otherUserName);
            iv_location.setVisibility(View.VISIBLE);
        } else {
            tv_title.setTextWithMarquee(preferenceManager.getJSONKeyStringObject("location"));
            iv_location.setVisibility(View.GONE);
        }
        // Only warns with a settings dialog when both providers are off; it does not stop the rest
        // of setup.
        CheckLocation();
        if (location != null) {

            Permissions.check(GeoTagActivity.this
                    , new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}
                    , getString(R.string.location_per), null, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            // Calls the superclass onResume directly before hiding the main view
                            // behind the progress bar while locations load.
                            GeoTagActivity.super.onResume();
                            MainView.setVisibility(View.GONE);
                            ps_bar.setVisibility(View.VISIBLE);
                            fetchLocation();
                        }
                    });
        }

        // The sheet callback is empty, so state changes come only from the marker-tap and close
        // handlers.
        sheetBehavior = BottomSheetBehavior.from(linLayMarker);
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        menu_location.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(GeoTagActivity.this, MemberListActivity.class);
                intent.putExtra("vid", "");
                intent.putExtra("title", preferenceManager.getJSONKeyStringObject("members"));
                startActivity(intent);
            }
        });

        menu_search.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(GeoTagActivity.this, SearchMemberActivity.class);
                startActivity(intent);
            }
        });

        // With member data and a ready map the dialog opens at once; otherwise it shows loading
        // and requests members with no team, no new-member flag and no city, area or radius.
        menu_filter.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (memberResponce1 != null && mMap != null) {
                    showFilterDialog();
                } else {
                    tools.showLoading();
                    getMemberResponce("0", "0", "", "", "", false);
                }
            }
        });

    }

    /**
     * Closes this screen.
     */
    @OnClick(R.id.img_back)
    public void BackPress() {
        finish();
    }


    /**
     * Same action as the other close handler: collapse and hide the marker sheet.
     */
    @OnClick(R.id.imgCloseMarker)
    public void imgCloseMark() {
        imgCloseMarkerInfo();
    }

    /**
     * Builds a three-item map type menu with a header and drops it below viewpopUp; the highlight
     * is set to SelectedMapType minus one, while onItemClick maps positions 1 to 3 onto the map
     * types.
     */
    @OnClick(R.id.img_map_type)
    @SuppressLint("NonConstantResourceId")
    public void MapType() {
        Context mContext = this;
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.map_type_header, null);

        PowerMenuItem defultItem = new PowerMenuItem("Default", R.drawable.defualt_map_icon, false);
        PowerMenuItem satelliteItem = new PowerMenuItem("Satellite", R.drawable.satelite_icon, false);
        PowerMenuItem terrainItem = new PowerMenuItem("Terrain", R.drawable.terrain_icon, false);

        powerMenu = new PowerMenu.Builder(mContext)
                .addItem(defultItem)
                .addItem(satelliteItem)
                .addItem(terrainItem)
                .setHeaderView(headerView)
                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                .setMenuRadius(10f) // sets the corner radius.
                .setMenuShadow(10f) // sets the shadow.
                .setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setTextGravity(Gravity.CENTER)
                .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                .setSelectedTextColor(Color.WHITE)
                .setMenuColor(Color.WHITE)
                .setSelectedMenuColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setOnMenuItemClickListener(this)
                .setTextSize(14)
                .build();
        int pos = SelectedMapType;
        powerMenu.setSelectedPosition(pos - 1);
        powerMenu.showAsDropDown(viewpopUp);
    }


    /**
     * On API 23 and later, with neither location permission granted, asks for fine location and
     * returns without loading anything. Otherwise, given a base location, records it, requests the
     * map and starts the member query, so the map load and the network reply race; this is why
     * replies may park their list for onMapReady.
     */
    public void fetchLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(GeoTagActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
                return;
            }
        }

        try {
            if (location != null) {
                currentLocation = new Location("gps");
                currentLocation.setLatitude(location.getLatitude());
                currentLocation.setLongitude(location.getLongitude());

                // This point is what latStr and langStr are taken from below.
                latlngs.add(new LatLng(location.getLatitude(), location.getLongitude()));
                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                if (mapFragment != null) {
                    // getMapAsync is reached only after the permission check above, which matters
                    // because onMapReady turns on the my-location layer.
                    mapFragment.getMapAsync(GeoTagActivity.this);

                }

                if (latlngs != null && latlngs.size() > 0) {
                    Log.e("##", " latitude :" + latlngs.get(0).latitude);
                    Log.e("##", "longitude : " + latlngs.get(0).longitude);
                    latStr = "" + latlngs.get(0).latitude;
                    langStr = "" + latlngs.get(0).longitude;
                    // An other-user id switches to the query centred on that user; otherwise
                    // members around the device are loaded with the defaults.
                    if (otherUserId != null && otherUserId.length() > 0) {
                        GetNearbyMember(otherUserId);
                    } else {
                        getSimpleMembers("", latStr, langStr, "", "", "0", "0", "");
                    }
                } else {
                    Toast.makeText(this, "enable gps location to continue", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ex) {
            // Any failure here is only logged, leaving the progress bar visible.
            ex.printStackTrace();
        }
    }

    /**
     * Asks for members near otherUserId with empty coordinates and default filters; results are
     * clustered with isFilter true so the camera zooms to 16 on the first returned member. Unlike
     * getSimpleMembers it applies no radius filter and does not update the profile count.
     */
    private void GetNearbyMember(String otherUserId) {
        Observable<GeoTagMembersResponse> observable = getCallSociety().getGeoMembersTag("getgeoTag", "", "", "",
                "", "", "0", "0",
                preferenceManager.getRegisteredUserId(), otherUserId, preferenceManager.getLanguageId());
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<GeoTagMembersResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainView.setVisibility(View.VISIBLE);
                                ps_bar.setVisibility(View.GONE);
                                Tools.toast(GeoTagActivity.this, "No internet..!", Toast.LENGTH_LONG);
                            }
                        });
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(final GeoTagMembersResponse geoTagMembersResponse) {
                        runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {

                                MainView.setVisibility(View.VISIBLE);
                                ps_bar.setVisibility(View.GONE);
                                // Only a "200" reply with a non-empty list touches the map; other
                                // statuses show the server message.
                                if (geoTagMembersResponse.getStatus().equalsIgnoreCase("200")) {
                                    if (geoTagMembersResponse.getGeoTagList() != null && geoTagMembersResponse.getGeoTagList().size() > 0) {
                                        latlngs.clear();
                                        if (mMap != null) {
                                            mMap.clear();
                                            setUpCluster(mMap, geoTagMembersResponse.getGeoTagList(), true);
                                        } else {
                                            geoTagMResponse = geoTagMembersResponse.getGeoTagList();
                                            pendingIsFilter = true;
                                        }
                                    }
                                } else {
                                    Tools.toast(GeoTagActivity.this,
                                            "" + geoTagMembersResponse.getMessage(), Toast.LENGTH_LONG);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Stores the map, turns on the my-location layer and gestures, centres on the device and
     * builds clusters for any list that arrived before the map was ready.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // The my-location layer needs a granted location permission; this callback is requested
        // only from fetchLocation after its permission check.
        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setCompassEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        mMap.getUiSettings().setScrollGesturesEnabled(true);
        mMap.getUiSettings().setTiltGesturesEnabled(true);
        mMap.getUiSettings().setRotateGesturesEnabled(true);

        // A null adapter keeps the map's default info window for marker titles.
        mMap.setInfoWindowAdapter(null);


        // Initial view at zoom 10 on the device; setUpCluster below may move the camera again for
        // a parked list.
        if (currentLocation != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude()
                    , currentLocation.getLongitude()), 10));
        }

        // Drains the list parked by a response that arrived first, zooming according to the call
        // that produced it.
        if (geoTagMResponse != null && !geoTagMResponse.isEmpty()) {
            setUpCluster(mMap, geoTagMResponse, pendingIsFilter);
        }


        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }
        });


    }

    /**
     * Reads whether the GPS and network providers are enabled, counting any exception as disabled;
     * when both are off it shows a non-cancelable dialog whose button opens the system location
     * settings.
     */
    public void CheckLocation() {
        boolean gps_enabled;
        boolean network_enabled;

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        try {
            assert lm != null;
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
            gps_enabled = false;
        }
        try {
            assert lm != null;
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
            network_enabled = false;
        }

        if (!gps_enabled && !network_enabled) {

            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("Location is Off..");
            dialog.setPositiveButton("Open Location Setting", new DialogInterface.OnClickListener() {


                public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                    try {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            dialog.setCancelable(false);
            dialog.show();

        }


    }

    /**
     * Collapses the bottom sheet and hides it; also reached through the other close handler.
     */
    @OnClick(2131363329)
    public void imgCloseMarkerInfo() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        linLayMarker.setVisibility(View.GONE);
    }

    /**
     * Collects the tapped member plus every other member less than 2.3 metres away. With more than
     * one it shows a count and a list; otherwise it shows a single card whose tap opens that
     * member's details. With no stored list nothing in the sheet is refreshed, though the caller
     * still expands it.
     */
    @SuppressLint("SetTextI18n")
    private void checkForNearByMultiUser(GeoTagMembersResponse.GeoTagList nearByMem) {
        if (geoTagMResponse != null && geoTagMResponse.size() > 0) {

            recy_list.setVisibility(View.VISIBLE);
            lin_list.setVisibility(View.VISIBLE);
            singleMark.setVisibility(View.GONE);
            // The tapped member's coordinates were already parsed when its marker was built, so
            // they are not guarded here, while the loop below skips unparsable entries.
            double lat1 = Double.parseDouble(nearByMem.getPlotLattitude());
            double lng1 = Double.parseDouble(nearByMem.getPlotLongitude());

            List<GeoTagMembersResponse.GeoTagList> multiUserList = new ArrayList<>();
            // The tapped member goes first so it heads the list and counts toward the total.
            multiUserList.add(nearByMem);


            for (int i = 0; i < geoTagMResponse.size(); i++) {
                double lat2;
                double lng2;
                try {
                    lat2 = Double.parseDouble(geoTagMResponse.get(i).getPlotLattitude());
                    lng2 = Double.parseDouble(geoTagMResponse.get(i).getPlotLongitude());
                } catch (NumberFormatException e) {
                    continue;
                }

                LatLng latLng1 = new LatLng(lat1, lng1);
                LatLng latLng2 = new LatLng(lat2, lng2);

                // computeDistanceBetween returns metres, so dividing by 1000 gives kilometres:
                // points 1.5 m apart give 0.0015 and are grouped, points 5 m apart give 0.005 and
                // are not.
                double distance = (SphericalUtil.computeDistanceBetween(latLng1, latLng2) / 1000);
                // Entries with the tapped member's user id are skipped because that member is
                // already in the list; any other entry with the same id is skipped too.
                if ((float) distance < 0.0023 && !nearByMem.getUserId().equalsIgnoreCase(geoTagMResponse.get(i).getUserId())) {
                    multiUserList.add(geoTagMResponse.get(i));

                }
            }

            if (multiUserList.size() > 1) {
                // The count includes the tapped member, so two members together read as "2"
                // followed by the localized text.
                tv_member_list.setText(multiUserList.size() + " " + preferenceManager.getJSONKeyStringObject("members_are_here"));

                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(GeoTagActivity.this);
                // A new adapter is built on each tap from this tap's group.
                ListClusterViewAdapter interestListAdapter = new ListClusterViewAdapter(multiUserList, this);
                recy_list.setLayoutManager(layoutManager);
                // Only one divider, otherwise each marker click adds another one
                if (recy_list.getItemDecorationCount() == 0) {
                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recy_list.getContext(),
                            ((LinearLayoutManager) layoutManager).getOrientation());
                    recy_list.addItemDecoration(dividerItemDecoration);
                }
                recy_list.setAdapter(interestListAdapter);
            } else {
                recy_list.setVisibility(View.GONE);
                lin_list.setVisibility(View.GONE);
                singleMark.setVisibility(View.VISIBLE);

                // Single-member card; the click listener below is replaced on every tap so it
                // always opens the member last shown.
                tvCompanyName.setText(nearByMem.getCompanyName());
                tvAddress.setText(nearByMem.getPlotAddress());
                txt_userName.setTextWithMarquee("" + nearByMem.getUserFullName());
                Tools.displayImageProfile(this, imgHr, nearByMem.getUserProfilePic());
                lin_click.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        Intent intent = new Intent(GeoTagActivity.this, NewMemberDetailsActivity.class);
                        intent.putExtra("recidentName", nearByMem.getUserFullName());
                        intent.putExtra("recidentId", nearByMem.getUserId());
                        startActivity(intent);

                    }
                });

            }

        }

    }

    /**
     * Reverse-geocodes one address for the point and returns its locality, or the empty string
     * when lookup fails; an empty result throws from get(0), which the catch also turns into the
     * empty string.
     */
    private String getCity(double lat, double lng) {
        String cityName = "";
        Geocoder gcd = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        try {
            addresses = gcd.getFromLocation(lat, lng, 1);

            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                cityName = addresses.get(0).getLocality();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("Current loction", "Canont get Address!");
        }
        return cityName;
    }

    /**
     * Interface callback with no action; marker taps are handled by the listeners set in
     * setUpCluster.
     */
    @Override
    public void onClusterItemInfoWindowClick(MyItem item) {

    }

    /**
     * Returning false would leave the default marker behaviour in place.
     */
    @Override
    public boolean onClusterItemClick(MyItem item) {
        return false;
    }

    /**
     * Interface callback with no action.
     */
    @Override
    public void onClusterInfoWindowClick(Cluster<MyItem> cluster) {

    }

    /**
     * Returning false would leave the default cluster behaviour in place.
     */
    @Override
    public boolean onClusterClick(Cluster<MyItem> cluster) {
        return false;
    }

    /**
     * Dismisses the map type popup so it does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (powerMenu != null) powerMenu.dismiss();
    }

    /**
     * Maps menu positions 1, 2 and 3 to normal, satellite and terrain, records the choice so the
     * next menu highlights it, and closes the menu; other positions change nothing. A tap before
     * the map loads hits a null mMap, and the catch absorbs that exception.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onItemClick(int position, Object item) {

        powerMenu.setSelectedPosition(position - 1);

        try {
            switch (position) {

                case 1:
                    SelectedMapType = 1;
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    powerMenu.dismiss();
                    break;
                case 2:
                    SelectedMapType = 2;
                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    powerMenu.dismiss();
                    break;
                case 3:
                    SelectedMapType = 3;
                    mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                    powerMenu.dismiss();
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
