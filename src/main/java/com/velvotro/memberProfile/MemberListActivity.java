/*
 * Shows a society's members grouped into blocks, with one ViewPager2 tab per block, and lets the
 * user switch to a geo-tag map or apply a filter. On start it shows any successful member response
 * cached with Paper under "memberResponce", then always requests a fresh list. The network results
 * go to subscriber classes that are handed this activity. Public views and flags such as isList,
 * isFistTimeView and isFilter are shared with LocationPermissionHandler and the other helpers,
 * which read and change them directly. getFilterMembers builds a new response holding only the
 * units within a given radius.
 */
package com.velvotro.memberProfile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Location;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvotro.R;
import com.velvotro.activity.SearchMemberActivity;
import com.velvotro.askPermission.Permissions;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.geoTag.GeoTagClusterFragment;
import com.velvotro.memberProfile.fragment.FilterMemberFragment;
import com.velvotro.memberProfile.fragment.MemberListFragment;
import com.velvotro.networkResponce.MemberResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.ArrayList;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class MemberListActivity extends BaseActivityClass {

    @BindView(R.id.tv_title)
    public FincasysTextView tv_title;
    // The response currently on screen. The adapter and the tab labels read it, so it must hold
    // blocks before initView runs.
    MemberResponse memberResponce1;
    @BindView(R.id.menu_search)
    public ImageView menu_search;
    @BindView(R.id.menu_filter)
    public ImageView menu_filter;
    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R.id.menu_location)
    public ImageView menu_location;
    @BindView(R.id.view_geo_tag)
    public FrameLayout view_geo_tag;
    @BindView(R.id.lin_list_view)
    public LinearLayout lin_list_view;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;
    @BindView(R.id.TvNoDataAvailable)

    public TextView TvNoDataAvailable;

    // True while the member list is shown and false while the map is shown. The location button
    // and the filter callbacks branch on it.
    public boolean isList = true;
    public boolean isListFilter = false;
    // Stays true until the map fragment has been placed once, so the plain GeoTagClusterFragment
    // is created only on the first switch to the map.
    public boolean isFistTimeView = true;
    public boolean isDataFromInternet = false;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    // Set back to true before each filtered request and cleared by getFilterMembers as soon as any
    // unit passes the filter.
    public boolean noData = true;
    public Boolean isFilter = false;
    public FilterMemberFragment filterMemberFragment;
    // Title passed in the intent. It is kept so the list view can restore it after the map view
    // has replaced it.
    public String title = "";
    private TabLayoutMediator tabLayoutMediator;

    @Override
    public int getContentView() {
        return R.layout.activity_member_list2;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        Bundle bundle = getIntent().getExtras();

        // Paper must be initialised before the cache read below.
        Paper.init(this);
        if (bundle != null) {
            tv_title.setTextWithMarquee(bundle.getString("title"));
            title = bundle.getString("title");
        }
        viewPager.setVisibility(View.GONE);
        ps_bar.setVisibility(View.VISIBLE);
        tabs.setVisibility(View.GONE);
        view_geo_tag.setVisibility(View.GONE);
        lin_list_view.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        TvNoDataAvailable.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        try {
            // Cached data is shown at once only when its status equals the success code. Otherwise
            // the progress bar stays up until the network answer arrives.
            MemberResponse memberResponce = Paper.book().read("memberResponce", new MemberResponse());

            if (memberResponce != null && memberResponce.getStatus() != null) {
                if (memberResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    ps_bar.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);
                    tabs.setVisibility(View.VISIBLE);
                    memberResponce1 = memberResponce;
                    lin_list_view.setVisibility(View.VISIBLE);
                    linLayNoData.setVisibility(View.GONE);
                    view_geo_tag.setVisibility(View.GONE);
                    isList = true;
                    // The filter dialog is built from the cached response. While it is null, the
                    // filter button's null check skips opening any dialog.
                    filterMemberFragment = new FilterMemberFragment(memberResponce1);
                    initView();

                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when cached data was shown, so the cache serves only as a quick first view.
        callNetworkGetMember();

        menu_search.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(MemberListActivity.this, SearchMemberActivity.class);
                startActivity(intent);

            }
        });
        menu_location.setOnClickListener(new MemberListLocationClickListener(this));
        menu_filter.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (filterMemberFragment != null) {
                    filterMemberFragment.show(getSupportFragmentManager(), "dialogFilter");

                    filterMemberFragment.setup(new FilterMemberFragment.FilterInterface() {
                        @Override
                        public void filter(String city, String area, String radius, String myTeam, String newMember, String CityName, String AreaName, String Radius, String ShowMe) {
                            // Applying a filter hides the list/map toggle and tints the filter
                            // icon with the primary colour. removeFilter undoes both.
                            isFilter = true;
                            menu_location.setVisibility(View.GONE);
                            menu_filter.setColorFilter(ContextCompat.getColor(MemberListActivity.this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

                            if (isList) {
                                view_geo_tag.setVisibility(View.GONE);
                                // When no location is known yet, the permission is requested and
                                // the base onResume is run once it is granted.
                                if (location == null) {
                                    Permissions.check(MemberListActivity.this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION},
                                            getString(R.string.location_per), null, new com.velvotro.askPermission.PermissionHandler() {
                                                @Override
                                                public void onGranted() {
                                                    MemberListActivity.super.onResume();
                                                }
                                            });
                                }
                                menu_location.setImageResource(R.drawable.ic_my_location_black_24dp);
                                // The list branch reloads from the network with the filter values
                                // and keeps the list view.
                                callNetworkGetMemberFilter(city, area, radius, myTeam, newMember);
                                isList = true;
                            } else {
                                // In map mode the filtered map is built only when a location
                                // exists. Otherwise only the permission request is made and the
                                // map is left as it was.
                                if (location == null) {
                                    Permissions.check(MemberListActivity.this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION},
                                            getString(R.string.location_per), null, new com.velvotro.askPermission.PermissionHandler() {
                                                @Override
                                                public void onGranted() {
                                                    MemberListActivity.super.onResume();
                                                }
                                            });
                                } else {
                                    menu_location.setImageResource(R.drawable.ic_baseline_format_list_bulleted_24);
                                    isList = false;
                                    lin_list_view.setVisibility(View.GONE);
                                    view_geo_tag.setVisibility(View.VISIBLE);
                                    if (isFistTimeView) {
                                        isFistTimeView = false;
                                    }
                                    FragmentManager fragmentManager = getSupportFragmentManager();
                                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    transaction.disallowAddToBackStack();
                                    // This fragment receives every filter value plus the current
                                    // location, unlike the no-argument one used for the first
                                    // unfiltered map.
                                    GeoTagClusterFragment fragment = new GeoTagClusterFragment(city, area, radius, "", myTeam, newMember, CityName, AreaName, Radius, ShowMe, isFilter, location);

                                    transaction.replace(R.id.view_geo_tag, fragment, "MY_FRAGMENT_GEO");
                                    transaction.commitAllowingStateLoss();
                                }
                            }
                            filterMemberFragment.dismiss();
                        }

                        @Override
                        public void removeFilter() {
                            isFilter = false;
                            menu_location.setVisibility(View.VISIBLE);
                            menu_filter.setColorFilter(ContextCompat.getColor(MemberListActivity.this, R.color.defultIconTintColor),
                                    android.graphics.PorterDuff.Mode.SRC_IN);
                            // In list mode, removing the filter reloads the full list behind the
                            // progress bar. In map mode, the map fragment is replaced by one built
                            // with isFilter now false.
                            if (isList) {
                                isList = true;
                                viewPager.setVisibility(View.GONE);
                                ps_bar.setVisibility(View.VISIBLE);
                                tabs.setVisibility(View.GONE);
                                view_geo_tag.setVisibility(View.GONE);
                                lin_list_view.setVisibility(View.GONE);
                                callNetworkGetMember();
                                menu_location.setImageResource(R.drawable.ic_my_location_black_24dp);
                            } else {
                                menu_location.setImageResource(R.drawable.ic_baseline_format_list_bulleted_24);
                                lin_list_view.setVisibility(View.GONE);
                                view_geo_tag.setVisibility(View.VISIBLE);
                                isList = false;

                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                transaction.disallowAddToBackStack();
                                GeoTagClusterFragment fragment = new GeoTagClusterFragment(isFilter);
                                transaction.replace(R.id.view_geo_tag, fragment, "MY_FRAGMENT_GEO");
                                transaction.commitAllowingStateLoss();
                            }
                            filterMemberFragment.dismiss();
                        }
                    });
                }
            }
        });
    }


    // Unfiltered request. subscribeOn(io) with observeOn(newThread) means the subscriber's
    // callbacks run on a fresh background thread, not the main thread.
    private void callNetworkGetMember() {
        getCallSociety().getMemberList("getMembersNew", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new MemberListSubscriber(this));
    }

    private void callNetworkGetMemberFilter(String city, String area, String radius, String myTeam, String newMember) {

        ps_bar.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        tabs.setVisibility(View.GONE);
        view_geo_tag.setVisibility(View.GONE);
        lin_list_view.setVisibility(View.GONE);
        // The dialog's "-1" is sent as an empty string. For example, city "-1" and area "12" are
        // sent as "" and "12".
        if (city != null && city.equalsIgnoreCase("-1")) {
            city = "";
        }
        if (area != null && area.equalsIgnoreCase("-1")) {
            area = "";
        }

        noData = true;

        // Latitude and longitude are read from location, so it must be non-null here. The radius
        // is not sent to the server but handed to the subscriber.
        getCallSociety().getMemberListFilter("getMembersNew", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), myTeam, newMember, "" + location.getLatitude(), "" + location.getLongitude(), city, area, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new FilteredMemberListSubscriber(this, radius));
    }

    final void initView() {
        // A new adapter is set on every call, so a fresh response replaces all pages.
        ViewPagerAdapter adapter = new ViewPagerAdapter(this);
        viewPager.setAdapter(adapter);
        // The previous mediator is detached before a new one is attached, so the tabs stay linked
        // to the pager only once.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        // Labels join the block name and its member total. For example, block "A" with total "12"
        // gives "A (12)", and a null total gives just "A".
        tabLayoutMediator = new TabLayoutMediator(tabs, viewPager, (tab, position) -> {
            String tabName = memberResponce1.getBlock().get(position).getBlockName();
            if (memberResponce1.getBlock().get(position).getTotal_members() != null) {
                tabName += " (" + memberResponce1.getBlock().get(position).getTotal_members() + ")";
            }
            tab.setText(tabName);
        });
        tabLayoutMediator.attach();

        if (memberResponce1 != null && memberResponce1.getBlock() != null) {
            // Keeping as many offscreen pages as there are blocks holds every block's fragment
            // alive once it has been created.
            viewPager.setOffscreenPageLimit(memberResponce1.getBlock().size());
        }
    }

    // Copies the block, floor and unit tree of the given response, keeping only units that pass
    // the radius test. Floors and blocks left empty are removed. The input response is not
    // changed. Blocks and floors in the result are new objects, but the kept units are the same
    // instances.
    public MemberResponse getFilterMembers(MemberResponse memberResponce, String radius) {
        int i = 0, j = 0, k = 0;
        MemberResponse memberResponse = new MemberResponse();
        boolean ifRadius = (radius != null && radius.length() > 0);
        int radiusFilter = 0;
        if (ifRadius) {
            // Every non-digit is stripped before parsing, so "10 km" becomes 10. A radius with no
            // digits leaves an empty string, and parseInt then throws NumberFormatException.
            radiusFilter = Integer.parseInt(radius.replaceAll("\\D+", ""));
        }

        ArrayList<MemberResponse.Block> arrayListBlock = new ArrayList<>();
        for (i = 0; i < memberResponce.getBlock().size(); i++) {
            ArrayList<MemberResponse.Floor> arrayListFloor = new ArrayList<>();
            int memCounter = 0;
            for (j = 0; j < memberResponce.getBlock().get(i).getFloors().size(); j++) {
                ArrayList<MemberResponse.Unit> arrayListUnit = new ArrayList<>();
                for (k = 0; k < memberResponce.getBlock().get(i).getFloors().get(j).getUnits().size(); k++) {
                    // A unit is kept only when its distance is non-empty and no greater than the
                    // radius. For example, "7.5" passes a radius of 10 and "12.0" does not.
                    // Without a radius every unit is kept.
                    if (ifRadius) {
                        if (memberResponce.getBlock().get(i).getFloors().get(j).getUnits().get(k).getRadiusDistance() != null
                                && memberResponce.getBlock().get(i).getFloors().get(j).getUnits().get(k).getRadiusDistance().length() > 0 &&
                                Float.parseFloat(memberResponce.getBlock().get(i).getFloors().get(j).getUnits().get(k).getRadiusDistance()) <= radiusFilter) {
                            arrayListUnit.add(memberResponce.getBlock().get(i).getFloors().get(j).getUnits().get(k));
                            memCounter += 1;
                            noData = false;
                        }
                    } else {
                        arrayListUnit.add(memberResponce.getBlock().get(i).getFloors().get(j).getUnits().get(k));
                        memCounter += 1;
                        noData = false;
                    }
                }
                // Floors with no kept units are dropped.
                if (arrayListUnit.size() > 0) {
                    MemberResponse.Floor floor = new MemberResponse.Floor();
                    floor.setUnits(arrayListUnit);
                    floor.setFloorId(memberResponce.getBlock().get(i).getFloors().get(j).getFloorId());
                    floor.setFloorName(memberResponce.getBlock().get(i).getFloors().get(j).getFloorName());
                    floor.setFloorStatus(memberResponce.getBlock().get(i).getFloors().get(j).getFloorStatus());
                    floor.setSocietyId(memberResponce.getBlock().get(i).getFloors().get(j).getSocietyId());
                    floor.setBlockId(memberResponce.getBlock().get(i).getFloors().get(j).getBlockId());
                    arrayListFloor.add(floor);
                }
            }
            MemberResponse.Block block = new MemberResponse.Block();
            block.setBlockId(memberResponce.getBlock().get(i).getBlockId());
            block.setBlockName(memberResponce.getBlock().get(i).getBlockName());
            block.setBlockStatus(memberResponce.getBlock().get(i).getBlockId());
            block.setSocietyId(memberResponce.getBlock().get(i).getBlockId());
            block.setFloors(arrayListFloor);
            // Total_members becomes the kept-unit count, which the tab label shows. Blocks with a
            // count of zero are left out, so tab positions index the filtered block list.
            block.setTotal_members("" + memCounter);

            if (memCounter > 0) {
                arrayListBlock.add(block);
            }
        }

        memberResponse.setBlock(arrayListBlock);
        return memberResponse;
    }


    @OnClick(R.id.ic_back)
    public void Back() {
        finish();
    }

    // Lets the location permission handler run the base class onResume
    void superOnResume() {
        super.onResume();
    }


    // Gives one page per block, each a MemberListFragment built from its position and the current
    // response. getItemCount reads memberResponce1, so it must be set before the adapter is
    // attached.
    public class ViewPagerAdapter extends FragmentStateAdapter {

        public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {

            return new MemberListFragment(position, memberResponce1);
        }

        @Override
        public int getItemCount() {
            return memberResponce1.getBlock().size();
        }
    }
}
