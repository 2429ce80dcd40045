package com.velvotro.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.adapter.CircularsHomeAdapter;
import com.velvotro.adapter.HomeMenuAdapter;
import com.velvotro.adapter.SecurityAlertAppAdapter;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.document.DocumentFragment;
import com.velvotro.fragment.AdvertismentDialogFragment;
import com.velvotro.helper.UnitItem;
import com.velvotro.loastandfound.LostAndFoundFragment;
import com.velvotro.loopingviewpager.LoopingViewPager;
import com.velvotro.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.HomeMenuResponse;
import com.velvotro.networkResponce.SecurityAlertAppResponse;
import com.velvotro.networkResponce.SliderResponse;
import com.velvotro.timeline.NewsFeedFragment;
import com.velvotro.utils.ConnectivityListner;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.InternetConnection;
import com.velvotro.utils.VariableBag;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Home screen. It handles navigation drawer selections, connectivity state callbacks and view
 * clicks itself.
 */
@SuppressLint({})
public class DashBoardActivity extends BaseActivityClass implements
        NavigationView.OnNavigationItemSelectedListener, ConnectivityListner.OnCustomStateListener, View.OnClickListener {

    public BottomSheetDialog dialog;
    public Dialog dialogBuilder;
    private Dialog appUpdateDialog;
    public ActivityResultLauncher<Intent> waitResultForVoice, waitResultForNotificationActivity, waitResultForEditTimeLine,waitResultForSelectBlockRegistrationActivity;
    public List<String> filePaths;

    public String unitIdCurrent;

    public ArrayList<String> societyIds;
    public ArrayList<String> societyNames;
    public ArrayList<String> sId;
    public ArrayList<String> names;

    @BindView(R.id.recy_circuler)
    public RecyclerView recy_circuler;
    @BindView(R.id.recy_members)
    public RecyclerView recy_members;
    @BindView(R.id.recy_vendor)
    public RecyclerView recy_vendor;
    @BindView(R.id.recy_home_menu)
    public RecyclerView recyclerView;
    // appLists holds the server's list. installAppLists holds the entries shown in the security
    // dialog, which callSecurelyAppList may replace with server entries.
    public List<SecurityAlertAppResponse.AppList> appLists = new ArrayList<>();
    public List<SecurityAlertAppResponse.AppList> installAppLists = new ArrayList<>();
    public boolean isVPNVisible = false;
    public CircularsHomeAdapter circularsHomeAdapter;


    @BindView(R.id.nav_view)
    public NavigationView navigationView;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;


    public AdvertismentDialogFragment advertismentDialogFragment;
    Animation myAnim;
    @BindView(R.id.dash_frag_container)
    public FrameLayout dash_frag_container;
    NewsFeedFragment newsFeedFragment;
    private LostAndFoundFragment lostAndFoundFragment;

    private final BroadcastReceiver mybroadcast = new InternetConnection();
    Dialog deActiveDialog;
    private DocumentFragment documentFragment;

    // Request code 654. It must stay different from REQUEST_CHECK_SETTINGS (356) so the two
    // results can be told apart.
    public int MY_REQUEST_CODE = 654;
    public AppUpdateManager appUpdateManager;

    private FancyShowCaseView fancyShowCaseViewChat;
    private FancyShowCaseView fancyShowCaseViewNotification;
    private FancyShowCaseView fancyShowCaseViewTimeline;
    private FancyShowCaseQueue queue;

    HomeMenuAdapter homeMenuAdapter;
    HomeMenuResponse menuList;
    GridLayoutManager layoutManager;
    List<UnitItem> rowItems;
    List<SliderResponse.Slider> sliderImgs;
    private ImageView img_no_data_found;
    private RecyclerView recySuggest;

    boolean sliderCheck = false;
    boolean val = true;
    private final List<HomeMenuResponse.Appmenu> localListMenu = new ArrayList<>();
    boolean isNewIntent = true;

    @BindView(R.id.fram_noti)
    public FrameLayout fram_noti;
    @BindView(R.id.home)
    public ImageView home;
    @BindView(R.id.indicator)
    public CustomShapePagerIndicator indicator;
    @BindView(R.id.iv_bTime)
    public ImageView iv_bTime;
    @BindView(R.id.iv_bottom_chat_icon)
    public ImageView iv_bottom_chat_icon;
    @BindView(R.id.iv_bottom_geoTag_icon)
    public ImageView iv_bottom_geoTag_icon;
    @BindView(R.id.iv_bottom_greeting_icon)
    public ImageView iv_bottom_greeting_icon;
    @BindView(R.id.iv_bottom_home_icon)
    public ImageView iv_bottom_home_icon;
    @BindView(R.id.iv_chatCount)
    public ImageView iv_chatCount;
    @BindView(R.id.iv_not)
    public ImageView iv_not;
    @BindView(R.id.iv_not_timeline)
    public ImageView iv_not_timeline;
    @BindView(R.id.iv_save_post)
    public ImageView iv_save_post;
    @BindView(R.id.lin_add_area)
    public LinearLayout lin_add_area;
    @BindView(R.id.lin_add_asso)
    public LinearLayout lin_add_asso;
    @BindView(R.id.lin_chat)
    public LinearLayout lin_chat;
    @BindView(R.id.lin_circular_data)
    public LinearLayout lin_circular_data;
    @BindView(R.id.lin_circular_support)
    public LinearLayout lin_circular_support;
    @BindView(R.id.lin_circuler_and_members)
    public LinearLayout lin_circuler_and_members;
    @BindView(R.id.lin_complete_profile)
    public LinearLayout lin_complete_profile;
    @BindView(R.id.lin_geoTag)
    public LinearLayout lin_geoTag;
    @BindView(R.id.lin_greeting)
    public LinearLayout lin_greeting;
    @BindView(R.id.lin_home)
    public LinearLayout lin_home;
    @BindView(R.id.lin_member_data)
    public LinearLayout lin_member_data;
    @BindView(R.id.lin_nav)
    public LinearLayout lin_nav;
    @BindView(R.id.lin_select_society)
    public LinearLayout lin_select_society;
    @BindView(R.id.lin_select_unit)
    public LinearLayout lin_select_unit;
    @BindView(R.id.lin_timeSupport)
    public LinearLayout lin_timeSupport;
    @BindView(R.id.lin_time_b_menu)
    public LinearLayout lin_time_b_menu;
    @BindView(R.id.lin_vendor)
    public LinearLayout lin_vendor;
    @BindView(R.id.menuMyActivity)
    public LinearLayout menuMyActivity;
    @BindView(R.id.menuMyWallet)
    public LinearLayout menuMyWallet;
    @BindView(R.id.player)
    public ImageView player;
    @BindView(R.id.profile_progress)
    public ProgressBar profile_progress;
    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;
    @BindView(R.id.rel_home_view)
    public RelativeLayout rel_home_view;
    @BindView(R.id.rel_nav_view)
    public RelativeLayout rel_nav_view;
    @BindView(R.id.rel_timeline_menu2)
    public RelativeLayout rel_timeline_menu2;
    @BindView(R.id.rel_timline_menu)
    public RelativeLayout rel_timline_menu;
    @BindView(R.id.rel_timline_noti)
    public RelativeLayout rel_timline_noti;
    @BindView(R.id.search_member)
    public ImageView search_member;
    @BindView(R.id.timelineCount)
    public ImageView timelineCount;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tvBuildingName)
    public TextView tvBuildingName;
    @BindView(R.id.tvMenuMyActivity)
    public TextView tvMenuMyActivity;
    @BindView(R.id.tvMenuMyTransection)
    public FincasysTextView tvMenuMyTransection;
    @BindView(R.id.tvMenuRateApp)
    public TextView tvMenuRateApp;
    @BindView(R.id.tvMenuReminder)
    public TextView tvMenuReminder;
    @BindView(R.id.tvMenuSettings)
    public TextView tvMenuSettings;
    @BindView(R.id.tvMyWallet)
    public TextView tvMyWallet;
    @BindView(R.id.tvUnitName)
    public TextView tvUnitName;
    @BindView(R.id.tv_add_more_society)
    public TextView tv_add_more_society;
    @BindView(R.id.tv_add_more_unit)
    public TextView tv_add_more_unit;
    @BindView(R.id.tv_block_name)
    public FincasysTextView tv_block_name;
    @BindView(R.id.tv_bottom_chat_title)
    public FincasysTextView tv_bottom_chat_title;
    @BindView(R.id.tv_bottom_geoTag_title)
    public FincasysTextView tv_bottom_geoTag_title;
    @BindView(R.id.tv_bottom_greeting_title)
    public FincasysTextView tv_bottom_greeting_title;
    @BindView(R.id.tv_bottom_home_title)
    public FincasysTextView tv_bottom_home_title;
    @BindView(R.id.tv_bottom_time_title)
    public FincasysTextView tv_bottom_time_title;
    @BindView(R.id.tv_circuler)
    public FincasysTextView tv_circuler;
    @BindView(R.id.tv_logout)
    public TextView tv_logout;
    @BindView(R.id.tv_member)
    public FincasysTextView tv_member;
    @BindView(R.id.tv_menu_name)
    public TextView tv_menu_name;
    @BindView(R.id.tv_noti_count)
    public TextView tv_noti_count;
    @BindView(R.id.tv_noti_count_timeline)
    public TextView tv_noti_count_timeline;
    @BindView(R.id.tv_profile_per)
    public TextView tv_profile_per;
    @BindView(R.id.tv_profile_title)
    public FincasysTextView tv_profile_title;
    @BindView(R.id.tv_share)
    public TextView tv_share;
    @BindView(R.id.tv_spin_society_name)
    public FincasysTextView tv_spin_society_name;
    @BindView(R.id.tv_spin_unit_name)
    public FincasysTextView tv_spin_unit_name;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_update)
    public FincasysTextView tv_update;
    @BindView(R.id.tv_userName)
    public FincasysTextView tv_userName;
    @BindView(R.id.tv_vendor)
    public FincasysTextView tv_vendor;
    @BindView(R.id.tv_version)
    public TextView tv_version;
    @BindView(R.id.tv_view_all_circuler)
    public FincasysTextView tv_view_all_circuler;
    @BindView(R.id.tv_view_all_members)
    public FincasysTextView tv_view_all_members;
    @BindView(R.id.tv_view_all_vendor)
    public FincasysTextView tv_view_all_vendor;
    @BindView(R.id.user_profile)
    public CircularImageView user_profile;
    @BindView(R.id.viewPager)
    public LoopingViewPager viewPager;
    @BindView(R.id.voice_search)
    public ImageView voice_search;

    // Asks the user to turn on location (always shown) and Bluetooth scanning when they are off.
    final void EnableGPSAutoManually(Intent data) {
        LocationRequest locationRequest;
        locationRequest = LocationRequest.create();
        // High accuracy makes the check require device location in its most precise mode.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // 5 * 1000 = 5000 ms, so both intervals are 5 seconds. This request is only checked
        // against the device settings here.
        locationRequest.setInterval(5 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);


        LocationSettingsRequest.Builder builder2 = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder2.setNeedBle(true);
        // Only builder2 is sent, so the check covers high-accuracy location plus BLE scanning.
        Task<LocationSettingsResponse> result2 = LocationServices.getSettingsClient(this).checkLocationSettings(builder2.build());
        // A Task listener added without an executor runs on the main thread, so starting the
        // resolution activity from here is allowed.
        result2.addOnCompleteListener(task -> {
            try {
                // getResult throws the ApiException when the check fails. A normal return means
                // the settings already meet the request, so nothing is shown.
                task.getResult(ApiException.class);
            } catch (ApiException ex) {
                // Only RESOLUTION_REQUIRED opens a prompt. Any other status code ends here without
                // showing anything.
                switch (ex.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Play services reports RESOLUTION_REQUIRED as a
                            // ResolvableApiException, which carries the system dialog for changing
                            // the settings.
                            ResolvableApiException resolvableApiException = (ResolvableApiException) ex;
                            // The user's answer comes back as an activity result under
                            // REQUEST_CHECK_SETTINGS (356), so that code must stay different from
                            // MY_REQUEST_CODE (654).
                            startIntentSenderForResult(resolvableApiException.getResolution().getIntentSender(), REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException ignored) {

                        }
                        break;
                }
            }
        });
    }

    // Request code for the location settings prompt. It must not clash with any other request code
    // this activity handles, such as MY_REQUEST_CODE.
    private final int REQUEST_CHECK_SETTINGS = 356;

    // Full-screen, non-cancelable dialog listing the apps in installAppLists.
    final void ShowSecurityDialog(){
        Dialog dialog1 = new Dialog(this);
        // The window feature must be requested before setContentView, or Android throws.
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout draw its own shape instead of the
        // default dialog frame.
        Objects.requireNonNull(dialog1.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog1.setContentView(R.layout.security_alert_dialog);
        // Back press and outside taps do not close the dialog. The Ignore button dismisses it.
        dialog1.setCancelable(false);

        RecyclerView recyclerView = dialog1.findViewById(R.id.appList);
        Button btnUnistall = dialog1.findViewById(R.id.btn_unistall);
        Button btnIgnore = dialog1.findViewById(R.id.btn_ignore);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(DashBoardActivity.this));
        // The adapter shows installAppLists as it stands when the dialog is built.
        recyclerView.setAdapter(new SecurityAlertAppAdapter(installAppLists,DashBoardActivity.this));
        btnIgnore.setOnClickListener(view -> dialog1.dismiss());

        btnUnistall.setOnClickListener(view -> {
        });
        dialog1.show();
    }

    int indexSociety = 0;

    // Fetches the security alert list for the current language, then swaps each installed app in
    // installAppLists for the server entry whose package name it contains.
    private void callSecurelyAppList() {
        RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY).getSecurityAlertApp("getSecurityAlertApp", preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<SecurityAlertAppResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(SecurityAlertAppResponse securityAlertAppResponse) {
                        // The subscriber observes on a new background thread, so the fields the
                        // dialog reads are only changed here on the main thread.
                        runOnUiThread(() -> {
                            // appLists is replaced by the server list, not merged with it.
                            appLists = securityAlertAppResponse.getAppList();
                            for (int i = 0; i < installAppLists.size(); i++) {
                                for (int j = 0; j < appLists.size(); j++) {
                                    // The match is a case-insensitive substring test, so an
                                    // installed package such as "org.sample.tool.lite" takes the
                                    // server entry "org.sample.tool". get(i) is read again for
                                    // every j, so once an entry is replaced, later server names
                                    // are tested against the replacement's package name. With
                                    // installed "a.b.c.d" and server entries ["a.b.c", "a.b"], the
                                    // result is "a.b". With server entries ["a.b", "a.b.c"], the
                                    // result stays "a.b".
                                    if (installAppLists.get(i).getPackageName().toLowerCase().contains(appLists.get(j).getPackageName().toLowerCase())) {
                                        // The entry is replaced in place, so installAppLists keeps
                                        // its size and order. Installed apps with no matching
                                        // server entry keep their own data, and an empty server
                                        // list leaves installAppLists unchanged.
                                        installAppLists.set(i, appLists.get(j));
                                    }
                                }
                            }
                        });
                    }
                });
    }

}
