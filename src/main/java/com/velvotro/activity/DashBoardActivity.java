/*
 * Runs the main home screen of a community app in which a user may belong to several societies and
 * units. It builds the home menu grid, the image slider and the vendor, circular or member strips,
 * and it either swaps feature screens into one container or opens other activities. Setup runs
 * from onViewReady (with a language download when needed) through init and initCode to
 * changeSociety. changeSociety writes the stored login of the chosen society into
 * preferenceManager, then starts getSliderData, getMenuData, getMyUnits and refreshNotification;
 * the first three show what the Paper book holds under their key before requesting fresh data.
 * Menu taps, voice search, push notification extras and share intents all end in checkCall,
 * forwardNotification or addFrag, and isNewIntent stops a second fast tap from opening the same
 * activity twice. Logout either removes the current society from the sId and names lists or walks
 * all of them with indexSociety before the whole session is cleared.
 */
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
import android.Manifest;
import android.net.Uri;
import android.util.Log;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.velvotro.NewProfile.NewProfileFragment;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.bill.BillsFragment;
import com.velvotro.chat.ChatMainActivity;
import com.velvotro.classified.fragment.ClassifiedFragment;
import com.velvotro.compaint.ComplainFragment;
import com.velvotro.discussion.DiscussionFragment;
import com.velvotro.election.ElectionFragment;
import com.velvotro.entertainment.EntertainmentFragment;
import com.velvotro.events.EventsFragment;
import com.velvotro.facility.FacilityFragment;
import com.velvotro.finBook.KhataBookFragment;
import com.velvotro.fragment.BalancesheetFragment;
import com.velvotro.fragment.BuildingDetailsFragment;
import com.velvotro.fragment.ContactsFincasysFragment;
import com.velvotro.fragment.EmergencyNumberFragment;
import com.velvotro.fragment.NoticeBoardFragment;
import com.velvotro.fragment.SearchOccupationFragment;
import com.velvotro.gallery.NewGalleryFragment;
import com.velvotro.geoTag.GeoTagActivity;
import com.velvotro.memberProfile.MemberListActivity;
import com.velvotro.mynote.MyNotesActivity;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.offer.activity.OfferActivity;
import com.velvotro.penalty.PenaltyFragment;
import com.velvotro.poll.PollFragment;
import com.velvotro.propertyTransfer.PropertyTransferFragment;
import com.velvotro.reminder.ReminderActivity;
import com.velvotro.serviceProvider.ServiceProviderDetailActivity;
import com.velvotro.settings.SettingsActivity;
import com.velvotro.survey.SurveyFragment;
import com.velvotro.transaction.TransactionActivity;
import com.velvotro.utility.UtilityFragment;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;
import io.paperdb.Paper;
import rx.android.schedulers.AndroidSchedulers;
import android.speech.RecognizerIntent;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.velvotro.NewProfile.businessCard.BusinessCardActivity;
import com.velvotro.adapter.ImageSliderInfiniteAdapter;
import com.velvotro.fireChat.ChatRecentMainActivity;
import com.velvotro.fireChat.OnlineOffline;
import com.velvotro.networkResponce.ReminderResponse;
import com.velvotro.reminder.ReminderDialog;
import com.velvotro.seasonalGreetingsNew.ListOfGreetingsActivity;
import com.velvotro.utils.FincasysDialog;
import java.util.Locale;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import com.velvotro.fragment.MySocietyListFragment;
import com.velvotro.utils.LanguagePreferenceManager;
import com.velvotro.login.LoginActivity;
import com.velvotro.networkResponce.LoginResponse;
import com.velvotro.networkResponce.MyUnitResponse;
import com.velvotro.videoplay.FullscreenVideoActivity;
import com.velvotro.videoplay.VideoActivity;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import android.view.WindowManager;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.PagerSnapHelper;
import butterknife.OnClick;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.velvotro.adapter.MemberHomeAdapter;
import com.velvotro.adapter.VendorHomeAdapter;
import com.velvotro.fireChat.model.MembersData;
import com.velvotro.utils.AndroidUtilities;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Parcelable;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velvotro.housie.HosieInfoPageActivity;
import com.velvotro.networkResponce.LogoutResponse;
import com.velvotro.networkResponce.VersionResponse;
import com.velvotro.utils.FileUtils;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Calendar;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.velvotro.timeline.SavedFeedActivity;
import com.velvotro.timeline.TimelineNotificationActivity;
import com.velvotro.utils.Delegate;
import android.content.ActivityNotFoundException;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.MenuItem;
import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.feedvideoplayer.JCVideoPlayer;
import com.velvotro.fragment.ContactUsFragment;
import com.velvotro.wallet.WalletHomeActivity;
import java.io.IOException;
import java.io.InputStream;
import android.app.Activity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvotro.addMoreSociety.AddMoreFilterActivity;
import com.velvotro.utils.AsyncTaskCoroutine;
import org.jetbrains.annotations.NotNull;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Acts as the navigation drawer's item listener, as the connectivity listener whose stateChanged
 * shows or hides the offline sheet, and as a click listener that reacts only to the voice search
 * icon.
 */
@SuppressLint({})
public class DashBoardActivity extends BaseActivityClass implements
        NavigationView.OnNavigationItemSelectedListener, ConnectivityListner.OnCustomStateListener, View.OnClickListener {

    // Offline bottom sheet, created once in initCode and shown or cancelled by stateChanged as
    // connectivity changes.
    public BottomSheetDialog dialog;
    // One dialog is created in onViewReady and reused for every voice search: searchMethoughtVoice
    // inflates its layout again each time, and handleVoiceSearchResult dismisses it once a menu is
    // chosen.
    public Dialog dialogBuilder;
    // Holds the tenant-agreement dialog built by tenantAgreementOver; the unit and society pickers
    // dismiss it before they switch, so it does not stay over the new data.
    private Dialog appUpdateDialog;
    // All four launchers are registered in onViewReady. Voice results go to
    // handleVoiceSearchResult and notification results go to ForwardNotificationCallback. The
    // edit-timeline callback ignores its result, and the block registration result reloads the
    // screen on RESULT_OK.
    public ActivityResultLauncher<Intent> waitResultForVoice, waitResultForNotificationActivity, waitResultForEditTimeLine,waitResultForSelectBlockRegistrationActivity;
    // Real paths of the shared images handed to NewsFeedFragment. Each share handler puts a new
    // list here, while handleSendText passes on whatever list the last handler left.
    public List<String> filePaths;

    // Unit id last applied by setCurrentUnitData or by the unit matching in getMyUnits.
    public String unitIdCurrent;

    // societyIds and societyNames are filled only when the "isMore" flag is false, in which case
    // they hold just the current society before being saved to preferences.
    public ArrayList<String> societyIds;
    public ArrayList<String> societyNames;
    // sId and names are read back from preferences in initCode and kept index-aligned. The logout
    // paths remove entries from both at the same position, and a size above 1 is what enables the
    // multi-society dialogs.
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
    // Full security-alert list from the cached response, written by getSecurityAppListCall.
    public List<SecurityAlertAppResponse.AppList> appLists = new ArrayList<>();
    // Only the listed apps found installed on this device; ShowSecurityDialog lists these, and
    // getSecurityAppListCall clears the list before refilling it so repeated checks do not add
    // duplicates.
    public List<SecurityAlertAppResponse.AppList> installAppLists = new ArrayList<>();
    // Guard so showVPNDialog opens only once while a VPN is active; initCode sets it back to false
    // when no VPN is found.
    public boolean isVPNVisible = false;
    // Kept in a field because the snap helper in setVendorAndCircularsAndMemberData reads and
    // updates its notice list on every fling.
    public CircularsHomeAdapter circularsHomeAdapter;


    @BindView(R.id.nav_view)
    public NavigationView navigationView;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;


    public AdvertismentDialogFragment advertismentDialogFragment;
    // the language values kept apart from the session (they outlive a logout)
    public LanguagePreferenceManager languagePreferenceManager, preference;
    Animation myAnim;
    @BindView(R.id.dash_frag_container)
    public FrameLayout dash_frag_container;
    // Last timeline fragment created here from a menu tap, a notification or a share intent.
    NewsFeedFragment newsFeedFragment;
    // Set only when Lost and Found is opened through checkCall, so refreshLostFound can reload
    // that instance.
    private LostAndFoundFragment lostAndFoundFragment;

    // Connectivity receiver, registered in onResume and unregistered in onStop. The try around the
    // unregister absorbs the exception thrown when it was never registered.
    private final BroadcastReceiver mybroadcast = new InternetConnection();
    Dialog deActiveDialog;
    // Set only when Documents is opened through checkCall; refreshDoc reloads this instance.
    private DocumentFragment documentFragment;

    // Request code compared in onActivityResult; a RESULT_OK with this code shows the restart
    // snackbar of popupSandbarForCompleteUpdate.
    public int MY_REQUEST_CODE = 654;
    // Created in initCode; popupSandbarForCompleteUpdate does nothing while it is still null.
    public AppUpdateManager appUpdateManager;

    // The three tour steps and their queue are built in setShowCase; onShowcaseDismissClick hides
    // the current step and empties the rest.
    private FancyShowCaseView fancyShowCaseViewChat;
    private FancyShowCaseView fancyShowCaseViewNotification;
    private FancyShowCaseView fancyShowCaseViewTimeline;
    private FancyShowCaseQueue queue;

    // Created once, on the first getMenuData that finds cached tiles, and later refreshed through
    // upDate. refreshNotification, checkCall and setIsNewNotification index into its list with
    // positions taken from menuList.
    HomeMenuAdapter homeMenuAdapter;
    // Home menu last read from the Paper book; getVidId, voice search, setClickFormFCMNotification
    // and the span lookup all read this field.
    HomeMenuResponse menuList;
    GridLayoutManager layoutManager;
    // One entry per unit, in the same order as the units list, so a position picked in the unit
    // picker indexes both.
    List<UnitItem> rowItems;
    // Slides behind the pager; the server reply clears and refills this same list, so the click
    // callbacks always read the current slides.
    List<SliderResponse.Slider> sliderImgs;
    private ImageView img_no_data_found;
    private RecyclerView recySuggest;

    // Written by getSliderData before its request and read in the reply's UI runnable; true keeps
    // the cached pager, false lets the reply rebuild it.
    boolean sliderCheck = false;
    boolean val = true;
    // Fixed entries for screens without a server tile, built in onViewReady and searched only by
    // voice search, through their search titles.
    private final List<HomeMenuResponse.Appmenu> localListMenu = new ArrayList<>();
    // Fast-tap guard: set to false when one of the guarded activities starts, and back to true in
    // onResume and at the top of forwardNotification.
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
    // Auto scroll is paused in onPause and resumed in onResume and after cached slides load, so it
    // does not run while the screen is hidden.
    @BindView(R.id.viewPager)
    public LoopingViewPager viewPager;
    @BindView(R.id.voice_search)
    public ImageView voice_search;

    // Asks the user to turn on location (always shown) and Bluetooth scanning when they are off.
    final void EnableGPSAutoManually(Intent data) {
        LocationRequest locationRequest;
        // The request only describes the desired accuracy and interval of 5 seconds for the
        // settings check; no location updates are requested here.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);


        // Only this second builder is checked. It also asks for Bluetooth LE scanning, and
        // setAlwaysShow makes the resolution dialog appear even when the user once declined it.
        LocationSettingsRequest.Builder builder2 = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder2.setNeedBle(true);
        builder2.setAlwaysShow(true);
        // The check runs asynchronously; its Task completes later on the main thread and hands the
        // outcome to the listener below.
        Task<LocationSettingsResponse> result2 = LocationServices.getSettingsClient(this).checkLocationSettings(builder2.build());
        // The settings check passing opens the screen asked for (GeoTagActivity); a fixable failure asks to fix it.
        result2.addOnCompleteListener(new ResolvableResultListener(this, data));
    }

    private final int REQUEST_CHECK_SETTINGS = 356;

    // Full-screen dialog that lists the installed apps from installAppLists. It cannot be closed
    // with back, so the user must choose a button; the ignore button goes through
    // IgnoreSecurityClickListener, which receives this dialog.
    final void ShowSecurityDialog(){
        Dialog dialog1 = new Dialog(this);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own background show; the layout is
        // then stretched to the whole screen.
        Objects.requireNonNull(dialog1.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog1.setContentView(R.layout.security_alert_dialog);
        dialog1.setCancelable(false);

        RecyclerView recyclerView = dialog1.findViewById(R.id.appList);
        Button btnUnistall = dialog1.findViewById(R.id.btn_unistall);
        Button btnIgnore = dialog1.findViewById(R.id.btn_ignore);
        // Fixed size is safe because the list is handed in whole and not changed while the dialog
        // is open.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(DashBoardActivity.this));
        recyclerView.setAdapter(new SecurityAlertAppAdapter(installAppLists,DashBoardActivity.this));
        btnIgnore.setOnClickListener(new IgnoreSecurityClickListener(this, dialog1));

        btnUnistall.setOnClickListener(view -> {
        });
        dialog1.show();
    }

    // Position in sId of the next society that logoutFromAllSociety logs out. initCode sets it to
    // the last index, and removeSociety lowers it when a society has no stored login. Once it
    // falls below 0 or reaches the list size, the whole session is cleared.
    int indexSociety = 0;

    // Fetches the security alert list for the current language, then swaps each installed app in
    // installAppLists for the server entry whose package name it contains; SecurityAlertRunnable then
    // caches the list and alerts about the listed apps installed here (SecurityAlertSubscriber).
    private void callSecurelyAppList() {
        // The request runs on the io scheduler and the reply arrives on a new background thread,
        // not the main thread, so any view work in the subscriber has to be posted to the UI
        // thread.
        RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY).getSecurityAlertApp("getSecurityAlertApp", preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new SecurityAlertSubscriber(this));
    }






    // Each preference flag that is true hides its feature. The timeline flag wins first: when set,
    // all four timeline entry points are gone. When only the chat flag is set, the bottom bar
    // timeline item takes the chat slot and the floating timeline views are hidden; otherwise the
    // floating timeline is shown and the bottom item hidden. For example, timeline allowed and
    // chat off gives lin_time_b_menu visible and lin_chat gone.
    final void checkMenuStatusHide() {
        if (preferenceManager.getMenuMyActivity()) {
            menuMyActivity.setVisibility(View.GONE);
        } else {
            menuMyActivity.setVisibility(View.VISIBLE);
        }
        if (preferenceManager.getMenuTimeline()) {
            rel_timeline_menu2.setVisibility(View.GONE);
            rel_timline_menu.setVisibility(View.GONE);
            lin_timeSupport.setVisibility(View.GONE);
            lin_time_b_menu.setVisibility(View.GONE);
        } else if (preferenceManager.getMenuChat()) {
            lin_time_b_menu.setVisibility(View.VISIBLE);
            rel_timeline_menu2.setVisibility(View.GONE);
            rel_timline_menu.setVisibility(View.GONE);
            lin_timeSupport.setVisibility(View.GONE);
        } else {
            rel_timeline_menu2.setVisibility(View.VISIBLE);
            rel_timline_menu.setVisibility(View.VISIBLE);
            lin_timeSupport.setVisibility(View.VISIBLE);
            lin_time_b_menu.setVisibility(View.GONE);
        }
        if (preferenceManager.getMenuChat()) {
            lin_chat.setVisibility(View.GONE);
        } else {
            lin_chat.setVisibility(View.VISIBLE);
        }
    }

    // Downloads the translated strings for the current society, country and language, stores them,
    // then starts setup through init. On error only the loading view stops and init is not called.
    final void downloadLanguage() {
        tools.showLoading();
        RestCall caller = RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY);
        caller.getLanguageValues("getLanguageValues", preferenceManager.getSocietyId(), preferenceManager.getCountryID(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                    }

                    @Override
                    public void onNext(Object responseBody) {
                        Log.e("%%%%%%", "onNext: " + new Gson().toJson(responseBody));
                        tools.stopLoading();
                        // The same JSON goes into both stores: the session preferences and the
                        // language store, which a logout keeps.
                        preferenceManager.setJSONPref(VariableBag.LANGUAGE, new Gson().toJson(responseBody));
                        languagePreferenceManager.setJSONPref(VariableBag.LANGUAGE, new Gson().toJson(responseBody));
                        // init runs only after both writes, so the labels set in initCode read the
                        // new strings.
                        init();
                    }
                });
    }

    // Central dispatcher that maps a menu click name to a screen. With a VPN active it shows the
    // VPN dialog once and opens nothing. Otherwise it saves the tile icon for empty-state screens
    // and, when pos is a grid position rather than -1, clears that tile's new-notification badge.
    // Names match case-insensitively and an unknown name does nothing. Fragment screens go through
    // addFrag with 0, so their tutorial is found by title; only the timeline passes -1 to use
    // VariableBag.timeVideo.
    final void checkCall(int pos, String cickData, String title, String icon) {
        if (Tools.vpn(this)) {
            if (!isVPNVisible) {
                isVPNVisible = true;
                showVPNDialog();
            }
        } else {
            preferenceManager.setNoDataIcon(icon);
            // Callers outside the grid (voice search with one match, bottom bar, push extras) pass
            // -1, because that position does not exist in the adapter.
            if (pos != -1) {
                homeMenuAdapter.list.get(pos).setSetNewNotification(false);
                homeMenuAdapter.notifyItemChanged(pos);
            }

            if (cickData.equalsIgnoreCase("MemberFragment")) {
                // Guarded so a double tap cannot start two member lists; onResume resets the guard
                // when the user comes back.
                if (isNewIntent) {
                    isNewIntent = false;
                    Intent intent = new Intent(DashBoardActivity.this, MemberListActivity.class);
                    intent.putExtra("vid", getVidId(title));
                    intent.putExtra("title", title);
                    startActivity(intent);
                }
            } else if (cickData.equalsIgnoreCase("AnnouncementFragment")) {
                addFrag(new NoticeBoardFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("EventDetailsFragment")) {
                addFrag(new EventsFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("ServiceProviderFragment")) {
                Intent intent = new Intent(DashBoardActivity.this, ServiceProviderDetailActivity.class);
                intent.putExtra("title", title);
                startActivity(intent);
            } else if (cickData.equalsIgnoreCase("FacilityFragment")) {
                addFrag(new FacilityFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("ComplainFragment")) {
                addFrag(new ComplainFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("BillsFragment")) {
                addFrag(new BillsFragment(0), title, 0);
            } else if (cickData.equalsIgnoreCase("PollFragment")) {
                addFrag(new PollFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("BalancesheetFragment")) {
                addFrag(new BalancesheetFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("ElectionFragment")) {
                addFrag(new ElectionFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("DocumentFragment")) {
                // Kept in the field so refreshDoc can reload this instance later.
                addFrag(documentFragment = new DocumentFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("EmergencyNumberFragment")) {
                addFrag(new EmergencyNumberFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("GalleryFragment")) {
                addFrag(new NewGalleryFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("BuildingDetailsFragment")) {
                addFrag(new BuildingDetailsFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("OfferActivity")) {
                if (isNewIntent) {
                    isNewIntent = false;
                    Intent intent = new Intent(DashBoardActivity.this, OfferActivity.class);
                    intent.putExtra("vid", getVidId(title));
                    intent.putExtra("title", title);
                    startActivity(intent);
                    tools.activity_anim(this);
                }
            } else if (cickData.equalsIgnoreCase("ProfileFragment")) {
                addFrag(new NewProfileFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("ContactsFincasysFragment")) {
                addFrag(new ContactsFincasysFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("LostAndFoundFragment")) {
                // Kept in the field so refreshLostFound can reload this instance later.
                addFrag(lostAndFoundFragment = new LostAndFoundFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("SearchOccupationFragment")) {
                addFrag(new SearchOccupationFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("PenaltyFragment")) {
                addFrag(new PenaltyFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("ClassifiedFragment")) {
                addFrag(new ClassifiedFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("SurveyFragment")) {
                addFrag(new SurveyFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("KhataBookFragment")) {
                addFrag(new KhataBookFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("EntertainmentFragment")) {
                addFrag(new EntertainmentFragment(title), title, 0);
            } else if (cickData.equalsIgnoreCase("DiscussionFragment")) {
                addFrag(new DiscussionFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("UtilityFragment")) {
                addFrag(new UtilityFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("PropertyTransferFragment")) {
                addFrag(new PropertyTransferFragment(), title, 0);
            } else if (cickData.equalsIgnoreCase("profile")) {
                addFrag(new NewProfileFragment(), preferenceManager.getJSONKeyStringObject("my_profile"), 0);
            } else if (cickData.equalsIgnoreCase("timeline")) {
                // The -1 makes addFrag use the shared timeline video instead of a per-menu
                // tutorial.
                addFrag(newsFeedFragment = new NewsFeedFragment(false, null, "", 0), preferenceManager.getJSONKeyStringObject("timeline"), -1);
            } else if (cickData.equalsIgnoreCase("chat")) {
                startActivity(new Intent(DashBoardActivity.this, ChatMainActivity.class));
                tools.activity_anim(this);
            } else if (cickData.equalsIgnoreCase("settings")) {
                startActivity(new Intent(DashBoardActivity.this, SettingsActivity.class));
                tools.activity_anim(this);
            } else if (cickData.equalsIgnoreCase("WalletHomeActivity")) {
                menuMyWallet();
            } else if (cickData.equalsIgnoreCase("VisitingCardFragment")) {
                menuMyBusinessCard();
            } else if (cickData.equalsIgnoreCase("SeasonalFragment")) {
                menuSeasonalGreeting();
            } else if (cickData.equalsIgnoreCase("GeoFragment")) {
                // Location permission comes first; once it is granted, the settings check runs,
                // and GeoTagActivity opens only through the listener of that check.
                Permissions.check(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, getString(R.string.location_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        EnableGPSAutoManually(new Intent(DashBoardActivity.this, GeoTagActivity.class));
                    }
                });
            } else if (cickData.equalsIgnoreCase("notification")) {
                // Reuses the bell's click handler, so the isNewIntent guard and the notification
                // launcher stay in one place.
                fram_noti.performClick();
            } else if (cickData.equalsIgnoreCase("my_activities")) {
                startActivity(new Intent(DashBoardActivity.this, MyActivity.class));
            } else if (cickData.equalsIgnoreCase("my_transaction")) {
                startActivity(new Intent(DashBoardActivity.this, TransactionActivity.class));
            } else if (cickData.equalsIgnoreCase("reminder")) {
                startActivity(new Intent(DashBoardActivity.this, ReminderActivity.class));
            } else if (cickData.equalsIgnoreCase("notes")) {
                startActivity(new Intent(DashBoardActivity.this, MyNotesActivity.class));
            }
        }
    }

    // Full-screen notice that the selected account is deactivated. With setCancelable true, OK
    // closes every activity of the app; with false, as passed from the unit picker, OK only
    // dismisses the notice. The second button opens the society picker when more than one society
    // is stored, otherwise the add-more flow.
    final void dialogShowDeactiveAccount(boolean setCancelable) {

        deActiveDialog = new Dialog(this, android.R.style.Theme_Black);
        deActiveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(deActiveDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        deActiveDialog.setCancelable(setCancelable);
        deActiveDialog.setContentView(R.layout.dialog_account_deactive);

        TextView tvDeactiveAccount = deActiveDialog.findViewById(R.id.tvDeactiveAccount);
        Button btn_ok = deActiveDialog.findViewById(R.id.btn_ok);
        Button btn_cancel = deActiveDialog.findViewById(R.id.btn_cancel);

        tvDeactiveAccount.setText(preferenceManager.getJSONKeyStringObject("account_deactive"));
        btn_ok.setText(preferenceManager.getJSONKeyStringObject("ok"));

        // sId comes from initCode; when it is still null the dialog falls back to the add-more
        // button.
        if (sId != null && sId.size() > 1) {
            btn_cancel.setText(preferenceManager.getJSONKeyStringObject("change_society"));
            btn_cancel.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    lin_select_society.performClick();
                }
            });
        } else {
            btn_cancel.setText(preferenceManager.getJSONKeyStringObject("add_more_society"));
            btn_cancel.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    tv_add_more();
                }
            });
        }

        btn_ok.setOnClickListener(v -> {
            if (setCancelable) {
                finishAffinity();
            } else {
                deActiveDialog.dismiss();
            }
        });

        deActiveDialog.show();
    }

    // Posted to the UI thread because it is called from the version task's completion. The loading
    // view started by tv_update stops first, and a null or empty store version shows nothing else.
    // A built-in version lower than the store version opens the update dialog; an equal or higher
    // one shows "up to date". For example, "1.0.18" compares below and opens the store prompt, and
    // "1.0.17" compares equal.
    private void checkVersion(final String av) {
        runOnUiThread(() -> {
            tools.stopLoading();
            if (av != null && !av.isEmpty()) {
                // Both strings are compared part by part through compareVersion, so the check only
                // works while each dot-separated part parses as a number. Otherwise parseInt throws
                // NumberFormatException inside this UI-thread runnable.
                if (compareVersion("1.0.17", av) < 0) {

                    // Showing a dialog on a finishing activity can fail with a bad window token,
                    // so both dialogs are skipped then.
                    if (!isFinishing()) {
                        final Dialog dialog = new Dialog(DashBoardActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.custom_dialog_version_update);

                        TextView tv_view = dialog.findViewById(R.id.tv_view);
                        tv_view.setText(preferenceManager.getJSONKeyStringObject("new_update_available"));

                        Button btn_ok = dialog.findViewById(R.id.btn_ok);
                        btn_ok.setText(preferenceManager.getJSONKeyStringObject("update"));
                        btn_ok.setOnClickListener(v -> {
                            try {
                                dialog.dismiss();
                                // Opens the store app on this package's page; if no app handles
                                // the intent, the exception is printed and nothing else happens.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });

                        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
                        btn_cancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
                        btn_cancel.setOnClickListener(v -> dialog.dismiss());
                        dialog.show();
                    }
                } else {
                    if (!isFinishing()) {
                        final Dialog dialog = new Dialog(DashBoardActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.custom_dialog_version_update);

                        TextView tv_view = dialog.findViewById(R.id.tv_view);
                        tv_view.setText(preferenceManager.getJSONKeyStringObject("up_to_date"));

                        Button btn_ok = dialog.findViewById(R.id.btn_ok);
                        btn_ok.setText(preferenceManager.getJSONKeyStringObject("ok"));
                        btn_ok.setOnClickListener(v -> dialog.dismiss());

                        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
                        // Only one button is needed to acknowledge, so the cancel button is
                        // removed from this variant.
                        btn_cancel.setVisibility(View.GONE);
                        dialog.show();
                    }
                }
            }
        });
    }

    // Subscribes this device to the push topic "allUser" each time a society is applied; the
    // success listener has no body and a failure is not handled.
    private void checkLoginFireBase() {
        FirebaseMessaging.getInstance().subscribeToTopic("allUser")
                .addOnSuccessListener(aVoid -> {
                });
        Log.e("###", "checkLoginFireBase: " + preferenceManager.getChatUserId());
    }

    // With more than one society stored, this sends a logout to the current society, drops it from
    // the lists and switches to the first remaining one through initCode. With one or none stored,
    // it deletes the login session and closes every activity of the app.
    final void checkCurrentSocietyAndLogout() {
        if (sId != null && sId.size() > 1) {
            tools.showLoading();
            // Visitor notifications belong to the society being left, so all shown ones are
            // cancelled before the call.
            if (VariableBag.visitorNotificationNM != null)
                VariableBag.visitorNotificationNM.cancelAll();

            getCallSociety().user_logout("user_logout",
                            preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString("mobile"),
                            preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            tools.stopLoading();
                            Tools.toast(DashBoardActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                        }

                        @Override
                        public void onNext(Object commonResponce) {
                            CommonResponse response = (CommonResponse) commonResponce;
                            if (tools.isStatus(response, "200")) {
                                try {
                                    // Drops the current society id and the name at the same index,
                                    // keeping sId and names aligned.
                                    for (int i = 0; i < sId.size(); i++) {
                                        if (sId.get(i).equalsIgnoreCase(preferenceManager.getSocietyId())) {
                                            String id = sId.remove(i);
                                            String name = names.remove(i);
                                            Tools.log("##", "" + id + " onNext: " + name);
                                        }
                                    }
                                    // Blanks the stored login object of the society that was left,
                                    // so changeSociety can no longer apply it.
                                    preferenceManager.setObject(preferenceManager.getSocietyId(), "");
                                    preferenceManager.setArrayList("societyIds", sId);
                                    preferenceManager.setArrayList("societyNames", names);
                                    // Clears every cached response (menu, slider, units) of the
                                    // old society, so the next one starts from fresh requests.
                                    Paper.book().destroy();
                                    // The first remaining id becomes current. An exception inside
                                    // this block is only printed, and the steps after the catch
                                    // still run.
                                    preferenceManager.setCurrentSociety("currentSociety", sId.get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                preferenceManager.removePref(DashBoardActivity.this, preferenceManager.getSocietyId());
                                // Re-runs the whole setup, which reads the new current society and
                                // applies it through changeSociety.
                                initCode();
                            } else {
                                Tools.toast(DashBoardActivity.this, "" + (response.getMessage()), 1);
                            }
                        }
                    });
        } else {
            preferenceManager.deleteLoginSession();
            finishAffinity();
        }
    }





    // Shows the home view, renders the cached menu grid at once and then asks the server for a
    // fresh one. Without a cached menu the progress bar stays until the reply arrives. With a VPN
    // active no request is sent; the dialog is shown instead.
    private void getMenuData() {
        viewHome();
        // The grid has three columns; the span lookup below widens the last tile when the count is
        // not a multiple of three.
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Without an item animator, notifyItemChanged from badge updates redraws a tile without
        // the default change animation.
        recyclerView.setItemAnimator(null);
        try {
            // A missing key, a wrong type or a read error all end in the catch or the empty
            // branch, never in a half-built grid.
            menuList = (HomeMenuResponse) Paper.book().read("menuHome");
            if (menuList != null && menuList.getAppmenu() != null && menuList.getAppmenu().size() > 0) {
                ps_bar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (homeMenuAdapter != null) {
                    // An existing adapter keeps its layout and span lookup and only receives the
                    // new list.
                    homeMenuAdapter.upDate(menuList.getAppmenu());
                } else {
                    // The last tile fills the rest of its row. With 8 tiles (even), position 7
                    // gets span (8-1)%3 == 1, so 2: positions 6 and 7 fill the row as 1 + 2. With
                    // 10 tiles, 9%3 == 0 gives the last tile all 3 columns. With 5 tiles (odd),
                    // 4%3 == 1 and 4%2 == 0 give span 2. The lookup reads the menuList field at
                    // layout time, so it follows whatever that field holds later.
                    if (menuList.getAppmenu().size() % 3 != 0) {
                        if (menuList.getAppmenu().size() % 2 == 0) {
                            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    return position == menuList.getAppmenu().size() - 1 ? ((menuList.getAppmenu().size() - 1) % 3 == 0 ? 3 : 2) : 1;
                                }
                            });
                        } else {
                            Tools.log("@@", "initCodeMenu: 2");
                            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    return position == menuList.getAppmenu().size() - 1 ? ((menuList.getAppmenu().size() - 1) % 3 == 0 ? 3 : ((menuList.getAppmenu().size() - 1) % 2 == 0 ? 2 : 1)) : 1;
                                }
                            });
                        }
                    }
                    homeMenuAdapter = new HomeMenuAdapter(this, menuList.getAppmenu());
                    recyclerView.setAdapter(homeMenuAdapter);
                }
                // The click listener is set again on every run, so it stays attached whether the
                // adapter was just created or only updated.
                homeMenuAdapter.setUpListner((clickData, title, pos, icon) -> checkCall(pos, clickData, title, icon));
                // Visibility of the timeline and chat entry points is applied after the grid, from
                // the flags the menu data left in preferences.
                checkMenuStatusHide();
            } else {
                ps_bar.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // val is set back to true whenever no cached tiles exist.
                val = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Tools.log("society id", "getMenuData: " + preferenceManager.getSocietyId());
        Tools.log("VPN Local", "getVPNCheck: " + preferenceManager.getVPNCheck());
        if (Tools.vpn(this)) {
            if (!isVPNVisible) {
                isVPNVisible = true;
                showVPNDialog();
            }
        } else {
            // The request carries society, user, unit, location, platform and language; the reply
            // goes to HomeMenuSubscriber on a new background thread.
            RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY)
                    .getHomeMenu("getAppMenu", preferenceManager.getSocietyId(),
                            preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getCountryID(), preferenceManager.getStateID(), preferenceManager.getCityID(), "android", preferenceManager.getLanguageId()
                    ).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new HomeMenuSubscriber(this));
        }
    }

    // Checks the cached security list first. If the list exists and its status is the success
    // code, the installed subset is rebuilt and the dialog shown unless the user chose
    // "IgnoreSecurity". A cache with no list, or any exception while reading it, triggers a fresh
    // request instead; a cached non-success status does nothing.
    private void getSecurityAppListCall() {
        try {
            // The empty response is the default returned when the key is absent.
            SecurityAlertAppResponse securityAlertAppResponse = Paper.book().read("securityAlertAppResponse", new SecurityAlertAppResponse());
            if (securityAlertAppResponse != null && securityAlertAppResponse.getAppList() != null) {
                if (securityAlertAppResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    appLists = securityAlertAppResponse.getAppList();
                    if (appLists != null && appLists.size() > 0) {
                        // Cleared first so repeated checks do not pile up duplicate entries.
                        installAppLists.clear();
                        for (int i = 0; i < appLists.size(); i++) {
                            if (Tools.appInstalledOrNot(this, appLists.get(i).getAppPackageName())) {
                                installAppLists.add(appLists.get(i));
                            }
                        }
                        if (installAppLists != null && installAppLists.size() > 0 && !preferenceManager.getKeyValueBoolean("IgnoreSecurity")) {
                            ShowSecurityDialog();
                        }
                    }
                }
            } else {
                callSecurelyAppList();
            }
        } catch (Exception e) {
            e.printStackTrace();
            callSecurelyAppList();
        }
    }

    // Shows cached slides right away, then requests fresh ones. check is true when called after a
    // unit switch and false from changeSociety; together with the cache it decides in sliderCheck
    // whether the reply may rebuild the pager.
    private void getSliderData(boolean check) {
        // A new list on each call, so click callbacks of an older pager never see the new slides.
        sliderImgs = new ArrayList<>();
        try {
            SliderResponse sliderResponse = Paper.book().read("sliderResponse", new SliderResponse());
            if (sliderResponse != null && sliderResponse.getSlider() != null && sliderResponse.getSlider().size() > 0) {
                sliderImgs.addAll(sliderResponse.getSlider());
                ImageSliderInfiniteAdapter imageSliderInfiniteAdapter = new ImageSliderInfiniteAdapter(this, sliderImgs, true);
                viewPager.setAdapter(imageSliderInfiniteAdapter);
                indicator.setHighlighterViewDelegate(toScale -> {
                            if (toScale) {
                                return AppCompatResources.getDrawable(DashBoardActivity.this, R.drawable.indicator_selected);
                            } else {
                                return AppCompatResources.getDrawable(DashBoardActivity.this, R.drawable.indicator_unselected);
                            }
                        }
                );
                indicator.setUnselectedViewDelegate(position -> AppCompatResources.getDrawable(DashBoardActivity.this, R.drawable.indicator_unselected));
                // The indicator follows the pager's scroll progress, and its count comes from the
                // pager after the adapter is set.
                viewPager.setOnIndicatorProgress((selectingPosition, progress) -> indicator.onPageScrolled(selectingPosition, progress));
                indicator.updateIndicatorCounts(viewPager.getIndicatorCount());
                // Auto scroll starts here for cached slides; onPause and onResume stop and restart
                // it later.
                viewPager.resumeAutoScroll();
                imageSliderInfiniteAdapter.setUpInterface(new ImageSliderInfiniteAdapter.SliderCallback() {
                    @Override
                    public void onSliderClick(int pos) {
                        // A NO_POSITION from a recycled view is ignored instead of indexing the
                        // list with -1.
                        if (pos != RecyclerView.NO_POSITION) {
                            // Only "web_link" and "seasonal_greetings" slides react to a tap; a
                            // link that is null or empty gives a toast, and any other task does
                            // nothing.
                            if (sliderImgs.get(pos).getTask().equalsIgnoreCase("web_link")) {
                                if (sliderImgs.get(pos).getRedirectLink() != null && !sliderImgs.get(pos).getRedirectLink().equalsIgnoreCase("")) {
                                    startActivity(new Intent(DashBoardActivity.this, WebViewActivity.class).putExtra("mTitle", sliderImgs.get(pos).getMsgTitle()).putExtra("mLink", sliderImgs.get(pos).getRedirectLink()).putExtra("class", sliderImgs.get(pos).getMsgTitle()));
                                    tools.activity_anim(DashBoardActivity.this);
                                } else {
                                    Tools.toast(DashBoardActivity.this, "Link not available", VariableBag.ERROR);
                                }
                            } else if (sliderImgs.get(pos).getTask().equalsIgnoreCase("seasonal_greetings")) {
                                if (sliderImgs.get(pos).getRedirectLink() != null && !sliderImgs.get(pos).getRedirectLink().equalsIgnoreCase("")) {
                                    startActivity(new Intent(DashBoardActivity.this, ImageShareActivity.class).putExtra("image", sliderImgs.get(pos).getRedirectLink()).putExtra("class", sliderImgs.get(pos).getMsgTitle()));
                                    tools.activity_anim(DashBoardActivity.this);
                                } else {
                                    Tools.toast(DashBoardActivity.this, "Link not available", VariableBag.ERROR);
                                }
                            }
                        }
                    }
                });
                // The server reply rebuilds the pager unless cached slides were shown and check
                // was true. With no cache or a read error, the reply is shown.
                sliderCheck = check;
                // The vendor, circular and member strips are filled from the same cached response
                // before the request goes out.
                setVendorAndCircularsAndMemberData(sliderResponse);
            } else {
                sliderCheck = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            sliderCheck = false;
        }
        getCallSociety()
                .getSliderData("getSlider", preferenceManager.getSocietyId(), preferenceManager.getBlockId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<SliderResponse>() {
            @Override
            public void onCompleted() {
            }

            // A failed request leaves the cached slides and strips as they are.
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(SliderResponse sliderResponse) {
                // The reply arrives on a background thread, so every view change is posted to the
                // UI thread.
                DashBoardActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (sliderResponse != null && sliderResponse.getResponse() != null) {
                            // A "200" reply is always written to the cache and always refreshes
                            // the strips; only the pager rebuild depends on sliderCheck.
                            if (sliderResponse.getResponse().equalsIgnoreCase("200")) {
                                if (!sliderCheck) {
                                    if (sliderResponse.getSlider() != null && sliderResponse.getSlider().size() > 0) {
                                        // the server's slides replace the cached ones shown
                                        sliderImgs.clear();
                                        // A new adapter with its own indicator delegates and click
                                        // callback replaces the old one over the refilled list.
                                        sliderImgs.addAll(sliderResponse.getSlider());
                                        ImageSliderInfiniteAdapter imageSliderInfiniteAdapter = new ImageSliderInfiniteAdapter(DashBoardActivity.this, sliderImgs, true);
                                        viewPager.setAdapter(imageSliderInfiniteAdapter);
                                        indicator.setHighlighterViewDelegate(toScale -> {
                                                    if (toScale)
                                                        return AppCompatResources.getDrawable(DashBoardActivity.this, R.drawable.indicator_selected);
                                                    else
                                                        return AppCompatResources.getDrawable(DashBoardActivity.this, R.drawable.indicator_unselected);
                                                }
                                        );
                                        indicator.setUnselectedViewDelegate(position -> AppCompatResources.getDrawable(DashBoardActivity.this, R.drawable.indicator_unselected));
                                        indicator.updateIndicatorCounts(viewPager.getIndicatorCount());
                                        viewPager.setOnIndicatorProgress((selectingPosition, progress) -> indicator.onPageScrolled(selectingPosition, progress));
                                        imageSliderInfiniteAdapter.setUpInterface(new ImageSliderInfiniteAdapter.SliderCallback() {
                                            @Override
                                            public void onSliderClick(int pos) {
                                                if (pos != RecyclerView.NO_POSITION) {
                                                    if (sliderImgs.get(pos).getTask().equalsIgnoreCase("web_link"))
                                                        startActivity(new Intent(DashBoardActivity.this, WebViewActivity.class).putExtra("mTitle", sliderImgs.get(pos).getMsgTitle()).putExtra("mLink", sliderImgs.get(pos).getRedirectLink()).putExtra("class", sliderImgs.get(pos).getMsgTitle()));
                                                    else if (sliderImgs.get(pos).getTask().equalsIgnoreCase("seasonal_greetings"))
                                                        startActivity(new Intent(DashBoardActivity.this, ImageShareActivity.class).putExtra("image", sliderImgs.get(pos).getRedirectLink()).putExtra("class", sliderImgs.get(pos).getMsgTitle()));
                                                }
                                            }
                                        });
                                    }
                                }
                                Paper.book().write("sliderResponse", sliderResponse);
                                setVendorAndCircularsAndMemberData(sliderResponse);
                            } else if (sliderResponse.getResponse().equalsIgnoreCase("201")) {
                                Paper.book().delete("sliderResponse");
                                sliderImgs.clear();
                                indicator.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        });
    }

    // Finds the tutorial video of the menu tile whose title matches, ignoring case. It returns "0"
    // when no menu is loaded or no title matches, and callers treat "0" or any value of 3
    // characters or fewer as no video.
    private String getVidId(String title) {
        if (menuList != null) {
            for (int i = 0; i < menuList.getAppmenu().size(); i++) {
                if (menuList.getAppmenu().get(i).getMenuTitle() != null) {
                    if (title.toLowerCase().equalsIgnoreCase(menuList.getAppmenu().get(i).getMenuTitle().toLowerCase())) {
                        return menuList.getAppmenu().get(i).getTutorialVideo();
                    }
                }
            }
        }
        return "0";
    }


    // Builds the logout confirmation. With more than one society the dialog offers cancel, the
    // current society (confirm) or all societies (neutral); otherwise it offers only logout and
    // cancel. Each path first marks the chat user offline, while the chat user and society ids are
    // still in preferences.
    private void initLogout() {
        if (sId != null && sId.size() > 1) {
            final FincasysDialog dialog = new FincasysDialog(this, FincasysDialog.NORMAL_TYPE);
            dialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_you_want_to_logout"));
            dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("current_society"));
            dialog.setNeutralText(preferenceManager.getJSONKeyStringObject("all_society"));
            dialog.setCancelable(false);
            dialog.showNeutralButton(true);
            dialog.setCancelClickListener(AppCompatDialog::dismiss);
            dialog.setConfirmClickListener(dialog1 -> {
                dialog1.dismiss();
                new OnlineOffline(false, preferenceManager.getChatUserId(), preferenceManager.getSocietyId());
                logoutFromSingleSociety();

            });
            dialog.setNeutralClickListener(dialog12 -> {
                dialog12.dismiss();
                // Loading is shown here because logoutFromAllSociety does not start it; it stops
                // only when the walk clears the session.
                tools.showLoading();
                new OnlineOffline(false, preferenceManager.getChatUserId(), preferenceManager.getSocietyId());
                logoutFromAllSociety(sId);
            });
            dialog.show();
        } else {
            final FincasysDialog dialog = new FincasysDialog(this, FincasysDialog.NORMAL_TYPE);
            dialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_you_want_to_logout"));
            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("logout"));
            dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
            dialog.setCancelClickListener(AppCompatDialog::dismiss);
            dialog.setConfirmClickListener(dialog13 -> {
                dialog13.dismiss();
                new OnlineOffline(false, preferenceManager.getChatUserId(), preferenceManager.getSocietyId());
                logoutFromCurrentSociety();
            });
            dialog.show();
        }
    }

    // One step of logging out of all societies. While indexSociety points inside the list, it logs
    // out of that society through removeSociety. Once it falls outside, it clears all preferences
    // and cached data and restarts at SplashScreen. For example, with sId = [A, B, C] and
    // indexSociety 2 from initCode, C is tried first; if none of the three has a stored login, the
    // index goes 1, 0, -1 and the final branch runs. How the walk goes on after a successful
    // logout is left to SocietyLogoutSubscriber.
    final void logoutFromAllSociety(ArrayList<String> societyIds) {
        if (VariableBag.visitorNotificationNM != null) {
            VariableBag.visitorNotificationNM.cancelAll();
        }
        if (societyIds.size() > 0 && societyIds.size() > indexSociety && indexSociety > -1) {
            removeSociety(societyIds.get(indexSociety), societyIds);
        } else {
            preferenceManager.clearPreferences();
            Paper.book().destroy();
            tools.stopLoading();
            startActivity(new Intent(this, SplashScreen.class));
            tools.activity_anim(this);
            finish();
        }
    }

    // Used when only one society is stored. A "200" reply clears every preference and the cache
    // and restarts at SplashScreen; any other reply shows its message; a failed call shows the
    // no-internet toast.
    private void logoutFromCurrentSociety() {
        tools.showLoading();
        if (VariableBag.visitorNotificationNM != null) {
            VariableBag.visitorNotificationNM.cancelAll();
        }
        getCallSociety()
                .user_logout("user_logout", preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getLanguageId()).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                tools.stopLoading();
                Tools.toast(DashBoardActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
            }

            @Override
            public void onNext(CommonResponse commonResponce) {
                if (tools.baseInterface(commonResponce, "200")) {
                    preferenceManager.clearPreferences();
                    Paper.book().destroy();
                    startActivity(new Intent(DashBoardActivity.this, SplashScreen.class));
                    tools.activity_anim(DashBoardActivity.this);
                    finish();
                } else {
                    Tools.toast(DashBoardActivity.this, "" + commonResponce.getMessage(), 1);
                }
            }
        });
    }

    // Leaves only the current society when several are stored. After a "200" reply it removes the
    // society from both lists, saves them, deletes its stored login and preference entry, clears
    // the cache, makes the first remaining society current and re-runs initCode. Any exception in
    // these steps is printed and initCode is then skipped.
    private void logoutFromSingleSociety() {
        tools.showLoading();
        if (VariableBag.visitorNotificationNM != null) {
            VariableBag.visitorNotificationNM.cancelAll();
        }
        getCallSociety()
                .user_logout("user_logout", preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getLanguageId()).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                tools.stopLoading();
                Tools.toast(DashBoardActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
            }

            @Override
            public void onNext(CommonResponse commonResponce) {
                if (tools.baseInterface(commonResponce, "200")) {
                    try {
                        for (int i = 0; i < sId.size(); i++) {
                            if (sId.get(i).equalsIgnoreCase(preferenceManager.getSocietyId())) {
                                // Both removals run while the log text is built, id first and name
                                // second, at the same index, so the two lists stay aligned.
                                Tools.log("##", "" + sId.remove(i) + " onNext: " + names.remove(i));
                            }
                        }
                        preferenceManager.setObject(preferenceManager.getSocietyId(), "");
                        preferenceManager.setArrayList("societyIds", DashBoardActivity.this.sId);
                        preferenceManager.setArrayList("societyNames", names);
                        // Runs before the current society changes, so getSocietyId still names the
                        // society being left.
                        preferenceManager.removePref(DashBoardActivity.this, preferenceManager.getSocietyId());
                        Paper.book().destroy();
                        preferenceManager.setCurrentSociety("currentSociety", sId.get(0));
                        initCode();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    Tools.toast(DashBoardActivity.this, "" + commonResponce.getMessage(), 1);
            }
        });
    }

    private void menuMyBusinessCard() {
        startActivity(new Intent(this, BusinessCardActivity.class));
    }

    final void menuSeasonalGreeting() {
        startActivity(new Intent(this, ListOfGreetingsActivity.class));
    }

    // Shows stored reminders one at a time: every button opens the reminder at position + 1, and
    // the chain stops after the last. For example, with 3 reminders positions 0, 1 and 2 are
    // shown, and 3 fails the check. Each dialog cannot be cancelled, so only a button moves the
    // chain on.
    final void openReminderDialog(int currentReminderDialogPosition, int reminderSize, List<ReminderResponse.Reminder> reminderList) {
        if (currentReminderDialogPosition <= reminderSize - 1) {
            ReminderDialog dialogFragment = new ReminderDialog(currentReminderDialogPosition, reminderList.get(currentReminderDialogPosition));
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), "Reminder Dialog");
            // The listener is set right after show; the dialog's buttons cannot be pressed before
            // the fragment is on screen.
            dialogFragment.setOnClickListener(new ReminderDialog.ReminderDialogInterface() {
                @Override
                public void onCancelClick(int position) {
                    openReminderDialog(position + 1, reminderSize, reminderList);
                }

                @Override
                public void onCompleteClick(int position) {
                    openReminderDialog(position + 1, reminderSize, reminderList);
                }

                @Override
                public void onRemindMeLaterClick(int position) {
                    openReminderDialog(position + 1, reminderSize, reminderList);
                }
            });
        }
    }

    // Offers a restart once an in-app update has downloaded. The snackbar stays until used, and
    // RESTART asks the update manager to finish installing. The action text is tinted with the
    // primary color through the snackbar's first child layout, and the cache is cleared so the
    // restarted app loads fresh data.
    private void popupSandbarForCompleteUpdate() {
        if (appUpdateManager != null) {
            Snackbar snackbar =
                    Snackbar.make(
                            findViewById(R.id.activity_main_layout),
                            "An update has just been downloaded.",
                            Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
            final int color = ContextCompat.getColor(this, R.color.colorPrimary);
            SnackbarContentLayout layout = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
            layout.getActionView().setTextColor(color);
            snackbar.show();
            try {
                Paper.book().destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Asks the system speech recognizer for free-form text in the device language; the result
    // arrives in handleVoiceSearchResult. If no recognizer can be launched, the exception is
    // turned into a "not supported" toast.
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            waitResultForVoice.launch(intent, null);
        } catch (Exception e) {
            Tools.toast(DashBoardActivity.this, getString(R.string.speech_not_supported), VariableBag.ERROR);
        }
    }

    // Strips every dot, for example "1.0.17" becomes "1017"; the only caller is the version log
    // line.
    private String removeChar(String str) {
        // removing dots
        str = str.replace(".", "");
        return str;
    }

    // Compares two dotted versions numerically, part by part, counting a missing part as 0. It
    // returns a negative value when a is lower, a positive one when higher and 0 when equal. For
    // example, "1.0.17" against "1.0.9" compares 17 with 9 and returns 1, although a plain string
    // comparison would rank it lower; "1.0" against "1.0.0" returns 0.
    private int compareVersion(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) {
                // The first differing part decides; later parts are never read.
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }



    private void removeSociety(String sId, ArrayList<String> societyIds) {
        // With no stored login for sId, no logout is sent, sId stays in the list and the next
        // society is tried.
        LoginResponse objects = preferenceManager.getObject(sId, LoginResponse.class);
        // The logout is sent to that society's own base URL with its own API key, user and mobile,
        // not to the current society's endpoint. The reply reaches SocietyLogoutSubscriber on a
        // new background thread together with the id and the list.
        if (objects != null) {
            Tools.log("@@@@@","getApiKey: "+objects.getApiKey());
            Tools.log("@@@@@","getUserId: "+objects.getUserId());
            Tools.log("@@@@@","getUserMobile: "+objects.getUserMobile());
            getCallSocietyWithCustomValue(objects.getBaseUrl()+VariableBag.SUB_URL, objects.getApiKey(),objects.getUserId(),objects.getUserMobile(),objects.getSocietyId())
                    .user_logout( "user_logout",objects.getUserId(), objects.getUserMobile(),preferenceManager.getKeyValueString(VariableBag.Country_Code),preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new SocietyLogoutSubscriber(this, sId, societyIds));
        } else {
            // Moves on to the previous society in the list and continues the walk.
            indexSociety--;
            logoutFromAllSociety(societyIds);
        }
    }

 /**
  * Makes the inflated hint visible after a short delay, with its step's title, text and buttons
  * (AnimatedContentRunnable). A tap on it hides the given tour step.
  */
 @SuppressLint("all")
    private void setAnimatedContent(View addContentView, FancyShowCaseView fancyShowCaseView, int pos) {


        // The hint is made visible 200 ms later on the main looper, not in the inflate callback
        // itself.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            // show the inflated hint and let a tap close this step of the tour
            addContentView.setVisibility(View.VISIBLE);
            // A tap anywhere on the hint closes only this step; the queue then moves to its next
            // step.
            addContentView.setOnClickListener(v -> fancyShowCaseView.hide());
            new AnimatedContentRunnable(this, addContentView, pos, fancyShowCaseView).run();
        }, 200);
    }

    // Applies one unit of the member: closes the drawer, sets the header labels and writes the
    // unit, block, floor, member and profile data to preferences, then loads the avatar. The
    // public mobile flag "1" stores privacy as false and any other value as true; the visitor flag
    // "1" stores true. The birth date is written only when present, and the social links only when
    // all three are present. Profile progress must be an integer string such as "75", which shows
    // "75%" and sets the bar to 75.
    @SuppressLint("all")
    final void setCurrentUnitData(MyUnitResponse.Unit loginResponce) {
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START, true);
        }

        // The unit label is the floor name, a hyphen and the block name, the same form getMyUnits
        // uses for rowItems.
        tv_spin_unit_name.setTextWithMarquee(loginResponce.getFloorName() + "-" + loginResponce.getBlockName());

        tv_block_name.setTextWithMarquee(loginResponce.getDesignation()+ " - " + loginResponce.getCompanyName());

        preferenceManager.setKeyValueString(VariableBag.LABEL_MEMBER_TYPE, loginResponce.getLabelMemberType());
        preferenceManager.setKeyValueString(VariableBag.LABEL_SETTING_APARTMENT, loginResponce.getLabelSettingApartment());
        preferenceManager.setKeyValueString(VariableBag.LABEL_SETTING_RESIDENT, loginResponce.getLabelSettingResident());
         preferenceManager.setBlockId(loginResponce.getBlockId());
        preferenceManager.setFloorId(loginResponce.getFloorId());
        String name = loginResponce.getFloorName() + "-" + loginResponce.getBlockName();
        preferenceManager.setBlockUnitName(name);
        preferenceManager.setUnitId(loginResponce.getUnitId());
        preferenceManager.setKeyValueString(VariableBag.UNIT_STATUS, loginResponce.getUnitStatus());
        preferenceManager.setKeyValueString(VariableBag.BLOCK_NAME, loginResponce.getBlockName());
        preferenceManager.setKeyValueString(VariableBag.UNIT_NAME, loginResponce.getUnitName());
        preferenceManager.setKeyValueString(VariableBag.FLOOR_NAME, loginResponce.getFloorName());

        preferenceManager.setKeyValueString(VariableBag.USER_MEMBER_STATUS, loginResponce.getMemberStatus());
        preferenceManager.setKeyValueBoolean(VariableBag.USER_Mobile_Privacy, loginResponce.getPublicMobile().equalsIgnoreCase("1") ? false : true);
        preferenceManager.setKeyValueBoolean("visitor_approved" , loginResponce.getVisitorApproved().equalsIgnoreCase("1") ? true : false);
        preferenceManager.setBlockId(loginResponce.getBlockId());
        preferenceManager.setFloorId(loginResponce.getFloorId());
        preferenceManager.setUnitId(loginResponce.getUnitId());
         // Recorded so other code can tell which unit the dashboard currently shows.
         unitIdCurrent=loginResponce.getUnitId();

        preferenceManager.setRegisteredUserId(loginResponce.getUserId());
        preferenceManager.setKeyValueString(VariableBag.USER_TYPE, loginResponce.getUserType());
        if (loginResponce.getMemberDateOfBirth()!=null)
        preferenceManager.setKeyValueString(VariableBag.USER_DOB, loginResponce.getMemberDateOfBirth());
        preferenceManager.setKeyValueString("unit_status", loginResponce.getUnitStatus());
        preferenceManager.setKeyValueString(VariableBag.USER_PROFILE, loginResponce.getUserProfilePic());


        preferenceManager.setKeyValueString(VariableBag.FIRST_NAME, loginResponce.getUserFirstName());
        preferenceManager.setKeyValueString(VariableBag.LAST_NAME, loginResponce.getUserLastName());
        preferenceManager.setKeyValueString(VariableBag.FULL_NAME, loginResponce.getUserFirstName() + " " + loginResponce.getUserLastName());
        preferenceManager.setKeyValueString(VariableBag.BLOOD_GROUP, loginResponce.getBloodGroup() + "");
        preferenceManager.setKeyValueString(VariableBag.USER_EMAIL, loginResponce.getUserEmail());
        preferenceManager.setKeyValueString(VariableBag.USER_Mobile, loginResponce.getUserMobile());
        preferenceManager.setKeyValueString(VariableBag.USER_ALTER_MOBILE, loginResponce.getAltMobile());
        preferenceManager.setKeyValueString(VariableBag.Country_Code, loginResponce.getCountry_code());
        preferenceManager.setKeyValueString(VariableBag.Country_Code_Alt, loginResponce.getCountry_code_alt());
        preferenceManager.setKeyValueString(VariableBag.Designation, loginResponce.getDesignation());
        preferenceManager.setKeyValueString(VariableBag.Company_Address, loginResponce.getCompanyAddress());
        preferenceManager.setKeyValueString(VariableBag.Company_lat, loginResponce.getPlotLattitude());
        preferenceManager.setKeyValueString(VariableBag.Company_lang, loginResponce.getPlotLongitude());
        preferenceManager.setKeyValueString(VariableBag.Company_Name, loginResponce.getCompanyName());
        preferenceManager.setCompanyName(loginResponce.getCompanyName());
        preferenceManager.setDesignationName(loginResponce.getDesignation());
        tv_userName.setTextWithMarquee(loginResponce.getUserFirstName() + " " + loginResponce.getUserLastName());
        preferenceManager.setUserGender(loginResponce.getGender());
        preferenceManager.setKeyValueString(VariableBag.CURRENCY, loginResponce.getCurrency());
        preferenceManager.setKeyValueString(VariableBag.BLOCK_NAME, loginResponce.getBlockName());
        preferenceManager.setKeyValueString(VariableBag.UNIT_NAME, loginResponce.getUnitName());
        preferenceManager.setKeyValueString(VariableBag.FLOOR_NAME, loginResponce.getFloorName());
        preferenceManager.setUserGender(loginResponce.getGender());
        adminPicUpdate(loginResponce.getUserProfilePic());

        if (loginResponce.getFacebook() != null && loginResponce.getInstagram() != null &&
                loginResponce.getLinkedin() != null) {
            preferenceManager.setKeyValueString("fbLink", loginResponce.getFacebook());
            preferenceManager.setKeyValueString("instaLink", loginResponce.getInstagram());
            preferenceManager.setKeyValueString("linkdin", loginResponce.getLinkedin());
        }

        if (loginResponce.getProfileProgress() != null && loginResponce.getProfileProgress().length() > 0) {
            tv_profile_per.setText( loginResponce.getProfileProgress() + "%");
            int progress = Integer.parseInt(loginResponce.getProfileProgress());
            profile_progress.setProgress(progress);
        }

    }

   final void setHomePageVideo() {

        if (VariableBag.homePageVideo != null && VariableBag.homePageVideo.length() > 2) {
            player.setVisibility(View.VISIBLE);
            player.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    Intent intent;
                    if (VariableBag.homePageVideo.startsWith("https://")) {
                        intent = new Intent(DashBoardActivity.this, FullscreenVideoActivity.class);
                        intent.putExtra("url", VariableBag.homePageVideo);
                    } else {
                        intent = new Intent(DashBoardActivity.this, VideoActivity.class);
                        intent.putExtra(VideoActivity.ARG_VIDEO_URL, VariableBag.homePageVideo);
                    }
                    startActivity(intent);
                }
            });
        } else {
            player.setVisibility(View.GONE);
        }

    }

    // Builds and starts a three-step tour: the notification bell, the floating timeline button and
    // the bottom chat icon, each with a focus ring and a custom hint. The steps pass positions 0,
    // 2 and 3 to setAnimatedContent. Each inflate lambda reads its FancyShowCaseView field only
    // when the hint is inflated, by which time the build below has set that field.
    final void setShowCase() {
        FancyShowCaseView.Builder mBuilder = new FancyShowCaseView.Builder(this)
                .focusOn(iv_not)
                .backgroundColor(Color.parseColor("#DA000000"));

        mBuilder.customView(R.layout.layout_animated_view, view -> setAnimatedContent(view, fancyShowCaseViewNotification, 0));

        mBuilder.focusCircleRadiusFactor(2.0D);
        mBuilder.focusBorderSize(5);
        mBuilder.focusBorderColor(ContextCompat.getColor(this, R.color.colorPrimary));
        fancyShowCaseViewNotification = mBuilder.build();

        FancyShowCaseView.Builder mBuilder1 = new FancyShowCaseView.Builder(this)
                .focusOn(findViewById(R.id.float_timeline))
                .backgroundColor(Color.parseColor("#DA000000"));

        // The timeline and chat steps also close the drawer so the focused views are not covered.
        mBuilder1.customView(R.layout.layout_animated_view, view -> {
            setAnimatedContent(view, fancyShowCaseViewTimeline, 2);
            drawer.closeDrawer(Gravity.START, true);
        });

        mBuilder1.focusCircleRadiusFactor(2.0D);
        mBuilder1.focusBorderSize(5);
        mBuilder1.focusBorderColor(ContextCompat.getColor(this, R.color.colorPrimary));
        fancyShowCaseViewTimeline = mBuilder1.build();

        FancyShowCaseView.Builder mBuilder2 = new FancyShowCaseView.Builder(this)
                .focusOn(findViewById(R.id.iv_bottom_chat_icon))
                .backgroundColor(Color.parseColor("#DA000000"));

        mBuilder2.customView(R.layout.layout_animated_chat_view, view -> {
            setAnimatedContent(view, fancyShowCaseViewChat, 3);
            drawer.closeDrawer(Gravity.START, true);
        });

        mBuilder2.focusCircleRadiusFactor(2.0D);
        mBuilder2.focusBorderSize(5);
        mBuilder2.focusBorderColor(ContextCompat.getColor(this, R.color.colorPrimary));
        fancyShowCaseViewChat = mBuilder2.build();

        // The queue shows the steps strictly in the order added.
        queue = new FancyShowCaseQueue()
                .add(fancyShowCaseViewNotification)
                .add(fancyShowCaseViewTimeline)
                .add(fancyShowCaseViewChat);

        queue.show();


        preferenceManager.setFirstTime(true);

    }

    // Installs the unit picker only when units exist. A picked position indexes loginResponse's
    // units, which getMyUnits walked in the same order to build rowItems. A unit with status "4"
    // is still awaiting approval and only shows a toast. A deactivated unit shows the deactivation
    // notice with OK only dismissing it, and a unit whose tenant agreement ended shows
    // tenantAgreementOver. Any other unit is applied, then units, badges, the home view and slides
    // are refreshed.
    @SuppressLint("all")
  final void setUnitListener(final MyUnitResponse loginResponse) {
    if (this.rowItems != null &&    this.rowItems.size() > 0) {
      this.lin_select_unit
              .setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                  MySocietyListFragment mySocietyListFragment = new MySocietyListFragment(DashBoardActivity.this.preferenceManager.getUnitId(),
                          DashBoardActivity.this.preferenceManager.getArrayList("societyNames"),
                          DashBoardActivity.this.preferenceManager.getArrayList("societyIds"), false,
                          DashBoardActivity.this.rowItems);
                  mySocietyListFragment.show(DashBoardActivity.this.getSupportFragmentManager(), "society_select");
                  mySocietyListFragment.setOnClickListener(new MySocietyListFragment.OnClickListener() {

                    @Override
                    public void onClick(String societyId, int pos) {
                      if (((MyUnitResponse.Unit)loginResponse.getUnits().get(pos)).getUnitStatus().equalsIgnoreCase("4")) {
                        BaseActivityClass baseActivityClass = DashBoardActivity.this;
                        Tools.toast(baseActivityClass, baseActivityClass.preferenceManager.getJSONKeyStringObject("wait_unit_approval"), VariableBag.ERROR);
                      } else {
                        if (!((MyUnitResponse.Unit)loginResponse.getUnits().get(pos)).isAccountDeActive()) {
                          if (((MyUnitResponse.Unit)loginResponse.getUnits().get(pos)).isTenantAgreementOver()) {
                            DashBoardActivity.this.tenantAgreementOver();
                          } else {
                            if (DashBoardActivity.this.appUpdateDialog != null && DashBoardActivity.this.appUpdateDialog.isShowing())
                              DashBoardActivity.this.appUpdateDialog.dismiss();
                            DashBoardActivity.this.setCurrentUnitData((MyUnitResponse.Unit)loginResponse.getUnits().get(pos));
                            DashBoardActivity.this.preferenceManager.setUnitId(((MyUnitResponse.Unit)loginResponse.getUnits().get(pos)).getUnitId());
                            DashBoardActivity.this.getMyUnits();
                            DashBoardActivity.this.refreshNotification();
                            DashBoardActivity.this.viewHome();
                            // true keeps cached slides on screen instead of letting the server
                            // reply rebuild the pager.
                            DashBoardActivity.this.getSliderData(true);
                          }
                        } else {
                          if (DashBoardActivity.this.appUpdateDialog != null && DashBoardActivity.this.appUpdateDialog.isShowing())
                            DashBoardActivity.this.appUpdateDialog.dismiss();
                          DashBoardActivity.this.dialogShowDeactiveAccount(false);
                        }
                      }
                    }

                    @Override
                    public void onUnitDelete(boolean isDelete) {
                      // After a unit is deleted in the picker, the unit list is fetched again so
                      // the header and picker drop it.
                      if (DashBoardActivity.this.appUpdateDialog != null && DashBoardActivity.this.appUpdateDialog.isShowing())
                        DashBoardActivity.this.appUpdateDialog.dismiss();
                      DashBoardActivity.this.getMyUnits();
                    }
                  });
                }
              });
    }
  }




    // Replaces whatever the container shows with fragment and switches the header from home to
    // screen mode. videoId -1 selects the shared timeline video; any other value, such as 0 or 21,
    // looks the tutorial up by title through getVidId. The video button appears only for a value
    // that is not "0" and is longer than 3 characters.
    public void addFrag(Fragment fragment, String title, int videoId) {
        int childCount = dash_frag_container.getChildCount();
        if (childCount > 0) {
            // Child views left in the container are removed before the replace.
            dash_frag_container.removeAllViews();
        }
        try {
            tv_title.setText(title);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            // No back stack: onBackPressed returns to home through viewHome instead of popping
            // fragments.
            beginTransaction.disallowAddToBackStack();
            beginTransaction.replace(R.id.dash_frag_container, fragment, "MY_FRAGMENT");
            // Allowing state loss lets the switch happen even after the activity saved its state,
            // as when a notification result arrives; the change may then be lost on recreation.
            beginTransaction.commitAllowingStateLoss();
            home.setVisibility(View.VISIBLE);
            fram_noti.setVisibility(View.GONE);
            voice_search.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            dash_frag_container.setVisibility(View.VISIBLE);
            rel_home_view.setVisibility(View.GONE);

            if (videoId == -1) {
                if (VariableBag.timeVideo != null && !VariableBag.timeVideo.equalsIgnoreCase("0") && VariableBag.timeVideo.length() > 3) {
                    player.setVisibility(View.VISIBLE);

                } else {
                    player.setVisibility(View.GONE);
                }
            } else {
                if (!getVidId(title).equalsIgnoreCase("0") && getVidId(title).length() > 3) {
                    player.setVisibility(View.VISIBLE);
                } else {
                    player.setVisibility(View.GONE);
                }
            }

            // The tap handler repeats the visibility test, so a toast appears when no tutorial
            // exists at tap time.
            player.setOnClickListener(view -> {

                if (videoId == -1) {
                    if (VariableBag.timeVideo != null && !VariableBag.timeVideo.equalsIgnoreCase("0") && VariableBag.timeVideo.length() > 3) {
                        Intent mIntent;
                        if (VariableBag.timeVideo.startsWith("https://")) {
                            mIntent = new Intent(this, FullscreenVideoActivity.class);
                            mIntent.putExtra("url", VariableBag.timeVideo);
                        } else {
                            mIntent = new Intent(this, VideoActivity.class);
                            mIntent.putExtra(VideoActivity.ARG_VIDEO_URL, VariableBag.timeVideo);
                        }
                        startActivity(mIntent);
                        tools.activity_anim(this);
                    } else {
                        Tools.toast(this, "No Tutorial Available", Toast.LENGTH_SHORT);
                    }
                } else {
                    if (!getVidId(title).equalsIgnoreCase("0") && getVidId(title).length() > 3) {
                        if (getVidId(title).startsWith("https://")) {
                            Intent mIntent = new Intent(this, FullscreenVideoActivity.class);
                            mIntent.putExtra("url", getVidId(title));
                            startActivity(mIntent);
                            tools.activity_anim(this);
                        } else {
                            Intent mIntent = new Intent(this, VideoActivity.class);
                            mIntent.putExtra(VideoActivity.ARG_VIDEO_URL, getVidId(title));
                            startActivity(mIntent);
                            tools.activity_anim(this);
                        }

                    } else {
                        Tools.toast(this, "No Tutorial Available", Toast.LENGTH_SHORT);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @SuppressLint("all")
    public void adminPicUpdate(String str) {
        // Loads the avatar from the given URL into the drawer header.
        Tools.displayImageURL(this, user_profile, str);
    }

    // Returns the screen to home: it clears FLAG_SECURE so screenshots work again, shows the
    // society name as title, hides the fragment container and timeline icons, shows the bell and
    // voice search, hides the keyboard and resets the video button to the home video. The fragment
    // stays in the hidden container until the next addFrag replaces it.
    @SuppressLint("all")
    final void viewHome() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        tv_title.setText(preferenceManager.getSocietyName());
        rel_home_view.setVisibility(View.VISIBLE);
        dash_frag_container.setVisibility(View.GONE);
        search_member.setVisibility(View.GONE);
        tv_noti_count.setVisibility(View.GONE);
        rel_timline_noti.setVisibility(View.GONE);
        iv_save_post.setVisibility(View.GONE);
        home.setVisibility(View.GONE);
        voice_search.setVisibility(View.VISIBLE);
        fram_noti.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        AndroidUtilities.hideKeyboard(rel_home_view);
        setHomePageVideo();
    }

    // Fills the strips below the slider from one response. Vendors show whenever any exist.
    // Circulars take precedence over members: with notices present only the circular card shows,
    // otherwise members show if any exist, and with neither both cards are hidden. A null response
    // changes nothing.
    @SuppressLint("all")
    final void setVendorAndCircularsAndMemberData(SliderResponse sliderResponse) {

        if (sliderResponse != null) {

            if (sliderResponse.getLocalServiceProvider() != null && sliderResponse.getLocalServiceProvider().size() > 0) {
                lin_vendor.setVisibility(View.VISIBLE);
                tv_vendor.setText(preferenceManager.getJSONKeyStringObject("vendors"));
                tv_view_all_vendor.setText(preferenceManager.getJSONKeyStringObject("view_all"));
                recy_vendor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                VendorHomeAdapter vendorHomeAdapter = new VendorHomeAdapter(sliderResponse.getLocalServiceProvider(), this);
                recy_vendor.setAdapter(vendorHomeAdapter);
                tv_view_all_vendor.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // The vendor list needs location, so its "view all" opens only after both
                        // location permissions are granted.
                        Permissions.check(DashBoardActivity.this/*context*/, new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION},
                                getString(R.string.location_per)/*rationale*/, null/*options*/, new PermissionHandler() {
                                    @Override
                                    public void onGranted() {
                                        Intent intent = new Intent(DashBoardActivity.this, ServiceProviderDetailActivity.class);
                                        intent.putExtra("title", preferenceManager.getJSONKeyStringObject("vendors"));
                                        startActivity(intent);
                                    }
                                });

                    }
                });
                // Taps on single vendors are handled by VendorClickListener.
                vendorHomeAdapter.setUp(new VendorClickListener(this));
            } else {
                lin_vendor.setVisibility(View.GONE);
            }


            if (sliderResponse.getNotice() != null && sliderResponse.getNotice().size() > 0) {
                lin_circuler_and_members.setVisibility(View.VISIBLE);
                lin_member_data.setVisibility(View.GONE);
                lin_circular_data.setVisibility(View.VISIBLE);
                lin_circular_support.setVisibility(View.VISIBLE);
                // The counter starts at the first notice, for example "1/5" for five notices, and
                // that notice is marked current.
                tv_view_all_circuler.setText("1/" + sliderResponse.getNotice().size());
                tv_circuler.setText(preferenceManager.getJSONKeyStringObject("circulars"));
                sliderResponse.getNotice().get(0).setCurrent(true);
                circularsHomeAdapter = new CircularsHomeAdapter(this, sliderResponse.getNotice());
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                recy_circuler.setLayoutManager(layoutManager);
                recy_circuler.setAdapter(circularsHomeAdapter);
                RecyclerView.OnFlingListener onFlingListener = recy_circuler.getOnFlingListener();
                // Attach the snap helper only once, keeping the "current/total" counter in sync with the visible circular
                if (onFlingListener == null) {
                    PagerSnapHelper snapHelper = new PagerSnapHelper() {
                        @SuppressLint("all")
                        @Override
                        public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                            // super may return RecyclerView.NO_POSITION, which is -1: it passes
                            // the size check, get throws, and the catch keeps every notice
                            // unmarked. The counter then reads "0/" and the total. For a normal
                            // snap to the third of five notices the counter becomes "3/5". The
                            // total comes from the response that attached the helper.
                            int snapPos = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                            List<SliderResponse.Notice> noticeList = circularsHomeAdapter.getData();
                            for (SliderResponse.Notice notice : noticeList) {
                                notice.setCurrent(false);
                            }
                            if (snapPos < noticeList.size()) {
                                try {
                                    noticeList.get(snapPos).setCurrent(true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // update pushes the changed current flags to the adapter so the
                            // highlight follows the visible notice.
                            circularsHomeAdapter.update(noticeList);
                            tv_view_all_circuler.setText((snapPos + 1) + "/" + sliderResponse.getNotice().size());
                            return snapPos;
                        }
                    };
                    snapHelper.attachToRecyclerView(recy_circuler);
                }


            } else if (sliderResponse.getMember() != null && sliderResponse.getMember().size() > 0) {
                lin_circular_data.setVisibility(View.GONE);
                lin_member_data.setVisibility(View.VISIBLE);
                lin_circuler_and_members.setVisibility(View.VISIBLE);
                lin_circular_support.setVisibility(View.VISIBLE);

                tv_member.setText(preferenceManager.getJSONKeyStringObject("members"));
                tv_view_all_members.setText(preferenceManager.getJSONKeyStringObject("view_all"));
                recy_members.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                MemberHomeAdapter memberHomeAdapter = new MemberHomeAdapter(sliderResponse.getMember(), this);
                recy_members.setAdapter(memberHomeAdapter);
                // Taps on single members are handled by MemberClickListener.
                memberHomeAdapter.setUp(new MemberClickListener(this));

                tv_view_all_members.setOnClickListener(view -> {
                    // Shares the fast-tap guard with the menu, so "view all" cannot open the
                    // member list twice.
                    if (isNewIntent) {
                        isNewIntent = false;
                        Intent intent = new Intent(this, MemberListActivity.class);
                        intent.putExtra("vid", getVidId(preferenceManager.getJSONKeyStringObject("members")));
                        intent.putExtra("title", preferenceManager.getJSONKeyStringObject("members"));
                        startActivity(intent);
                    }
                });
            } else {
                lin_circular_support.setVisibility(View.GONE);
                lin_circuler_and_members.setVisibility(View.GONE);
            }
        }
    }


    // Full-screen notice that the tenant agreement of the chosen unit has ended. "Change society"
    // and "change unit" trigger the same pickers as the drawer rows, and OK closes the dialog and
    // every activity of the app. The dialog is kept in appUpdateDialog so the pickers can dismiss
    // it before switching.
    final void tenantAgreementOver() {
        appUpdateDialog = new Dialog(this, android.R.style.Theme_Black);
        // Feature 1 is FEATURE_NO_TITLE, and ColorDrawable(0) below is fully transparent.
        appUpdateDialog.requestWindowFeature(1);
        Window window = appUpdateDialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(0));
        appUpdateDialog.setCancelable(true);
        appUpdateDialog.setContentView(R.layout.dialog_tenant_agreement_over);

        TextView tvDeactiveAccount = (TextView) appUpdateDialog.findViewById(R.id.tvDeactiveAccount);
        Button btnOk = (Button) appUpdateDialog.findViewById(R.id.btn_ok);
        Button btnChangeS = (Button) appUpdateDialog.findViewById(R.id.btnChangeS);
        Button btnChangeU = (Button) appUpdateDialog.findViewById(R.id.btnChangeU);

        tvDeactiveAccount.setText(preferenceManager.getJSONKeyStringObject("tenant_agreement_over"));
        btnOk.setText(preferenceManager.getJSONKeyStringObject("ok"));

        btnChangeS.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (lin_select_society != null)
                    lin_select_society.performClick();
            }
        });

        btnChangeU.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (lin_select_unit != null)
                    lin_select_unit.performClick();
            }
        });

        btnOk.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                appUpdateDialog.dismiss();
                finishAffinity();
            }
        });
        appUpdateDialog.show();
    }

    // Writes this member's chat profile to Firestore under Society/<society id>/Members/<chat id>,
    // replacing any existing document. The chat id is the society id followed by the mobile
    // number, the same form changeSociety stores. Last seen uses the device's local time and
    // locale, and both result listeners have no body.
    private void upDateDataFireBase() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String currentDateandTime = sdf.format(new Date());

        preferenceManager.setChatUserId(preferenceManager.getSocietyId() + preferenceManager.getKeyValueString(VariableBag.USER_Mobile));
        MembersData memberData = new MembersData();
        memberData.setUserChatId(preferenceManager.getChatUserId());
        memberData.setUserId(preferenceManager.getRegisteredUserId());
        memberData.setPublicMobile(preferenceManager.getKeyValueString(VariableBag.USER_PUBLIC_MOBILE));
        memberData.setUserMobile(preferenceManager.getKeyValueString(VariableBag.USER_Mobile));
        memberData.setUserProfile(preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
        memberData.setUserType(VariableBag.RESIDENT);
        memberData.setGender(preferenceManager.getUserGender());
        memberData.setUserBlockName(preferenceManager.getBlockUnitName());
        memberData.setUserName(preferenceManager.getUserName());
        memberData.setLastSeen(currentDateandTime);
        memberData.setUserToken(preferenceManager.getKeyValueString("token"));
        memberData.setOnline(true);

        CollectionReference washingtonRef = db.collection("Society");
        washingtonRef.document(preferenceManager.getSocietyId()).collection("Members")
                .document(preferenceManager.getChatUserId())
                .set(memberData)
                .addOnSuccessListener(aVoid -> {

                })
                .addOnFailureListener(mError -> {

                });
    }

/////////////////Show app update dialog/////////////////////

    private void updateDialog(final String langVersion) {
        // Update prompt with the given version. It cannot be cancelled and has one button, so the
        // only way out is the store page that button opens; showForceUpdateDialog is the public
        // entry to it.
        Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        d.setCancelable(false);
        d.setContentView(R.layout.dialog_app_update);

        Button btnUpdate = (Button) d.findViewById(R.id.btnUpdate);
        TextView tvVersion = (TextView) d.findViewById(R.id.tvVersion);
        TextView tvVersionTitle = (TextView) d.findViewById(R.id.tvVersionTitle);
        TextView tvUpdateText = (TextView) d.findViewById(R.id.tvUpdateText);

        tvVersion.setText(langVersion);
        tvUpdateText.setText(preferenceManager.getJSONKeyStringObject("update_text"));
        tvVersionTitle.setText(preferenceManager.getJSONKeyStringObject("version"));
        btnUpdate.setText(preferenceManager.getJSONKeyStringObject("update"));

        btnUpdate.setOnClickListener(view -> {
            d.dismiss();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.velvotro")));
        });
        d.show();
    }

    // The search icon shown on some screens opens member search.
    @OnClick(R.id.search_member)
    public void ViewMember() {
        startActivity(new Intent(this, SearchMemberActivity.class));
        tools.activity_anim(this);
    }






















    // Switches every session value to the stored login of society id and reloads the dashboard for
    // it. A missing login, a missing society id or the id "0" count as a broken society. Then,
    // with several societies, all of them are logged out; with one, the user is logged out and
    // sent to LoginActivity, keeping the push and device tokens and resetting the app language to
    // English. The return ends the runnable in that case.
    @SuppressLint("all")
    public void changeSociety(final String id) {



        runOnUiThread(() -> {
            LoginResponse loginResponce = preferenceManager.getObject(id, LoginResponse.class);

            if (loginResponce == null || loginResponce.getSocietyId() == null || loginResponce.getSocietyId().equalsIgnoreCase("0")) {

                Tools.toast(DashBoardActivity.this, preferenceManager.getJSONKeyStringObject("your_society_facing_some_technical_issues") + "", VariableBag.ERROR);
                if (sId != null && sId.size() > 1) {
                    tools.showLoading();
                    logoutFromAllSociety(sId);
                } else
                {
                    tools.showLoading();
                    if (VariableBag.visitorNotificationNM != null) {
                        VariableBag.visitorNotificationNM.cancelAll();
                    }
                    getCallSociety().user_logout("user_logout", preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getLanguageId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<LogoutResponse>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    tools.stopLoading();
                                    Tools.toast(DashBoardActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                                }

                                @Override
                                public void onNext(LogoutResponse logoutResponse) {
                                    // Status "1" is success for this logout reply, unlike the
                                    // "200" used by the other logout calls.
                                    if (logoutResponse.getStatus().equalsIgnoreCase("1"))
                                    {
                                        Tools.toast(DashBoardActivity.this, "" + logoutResponse.getMessage(), VariableBag.SUCCESS);

                                        if (VariableBag.visitorNotificationNM != null) {
                                            VariableBag.visitorNotificationNM.cancelAll();
                                        }
                                        // Both tokens are read before clear and written back
                                        // afterwards, so the device stays registered for push
                                        // after logout.
                                        String FCM_TOKEN = preferenceManager.getKeyValueString("token");
                                        String DEVICE_TOKEN = preferenceManager.getKeyValueString(VariableBag.DEVICE_TOKEN);
                                        preferenceManager.clear();

                                        // The language store is separate from preferenceManager,
                                        // so clear does not touch it and English must be set there
                                        // explicitly.
                                        preference.setKeyValueString("language", "en");
                                        preference.reloadLangSetting(DashBoardActivity.this, "en");

                                        // The server's user details prefill the login screen; the
                                        // user name is stored under the company name key.
                                        preferenceManager.setKeyValueString(VariableBag.Country_Code, logoutResponse.getUserDetails().getCountryCode());
                                        preferenceManager.setKeyValueString(VariableBag.USER_Mobile, logoutResponse.getUserDetails().getMobile());
                                        preferenceManager.setKeyValueString(VariableBag.Company_Name, logoutResponse.getUserDetails().getUserName());
                                        preferenceManager.setRegisteredUserId(logoutResponse.getUserDetails().getID());



                                        preferenceManager.setLoggedIn(false);
                                        preferenceManager.setKeyValueString("token", FCM_TOKEN);
                                        preferenceManager.setKeyValueString(VariableBag.DEVICE_TOKEN, DEVICE_TOKEN);
                                        Intent i = new Intent(DashBoardActivity.this, LoginActivity.class);
                                        startActivity(i);
                                        finish();
                                        tools.activity_anim(DashBoardActivity.this);


                                    } else {
                                        Tools.toast(DashBoardActivity.this, "" + logoutResponse.getMessage(), VariableBag.ERROR);
                                        tools.hideLoading();
                                    }
                                }
                            });
                }
                return;
            }

            // From here on the chosen society is applied: the current id, base URL, API key, user,
            // chat id, mobile and country code all come from its stored login.
            preferenceManager.setCurrentSociety("currentSociety", loginResponce.getSocietyId());

            tv_noti_count.setVisibility(View.GONE);

            preferenceManager.setSocietyId(loginResponce.getSocietyId());
            preferenceManager.setBaseUrl(loginResponce.getBaseUrl());
            preferenceManager.setApikey(loginResponce.getApiKey());
            preferenceManager.setRegisteredUserId(loginResponce.getUserId());
            preferenceManager.setChatUserId(loginResponce.getSocietyId() + loginResponce.getUserMobile());
            preferenceManager.setKeyValueString(VariableBag.USER_Mobile, loginResponce.getUserMobile());
            preferenceManager.setKeyValueString(VariableBag.Country_Code, loginResponce.getCountryCode());
            preferenceManager.setUserFullName(VariableBag.FULL_NAME, loginResponce.getUserFullName());
            preferenceManager.setKeyValueBoolean("visitor_approved", loginResponce.getVisitorApproved().equalsIgnoreCase("1"));

            preferenceManager.setSocietyName(loginResponce.getSocietyName());

            tv_spin_society_name.setTextWithMarquee(loginResponce.getSocietyName());
            preferenceManager.setSocietyCity(loginResponce.getCityName());
            preferenceManager.setKeyValueString("society_address", loginResponce.getSocietyAddress());
            preferenceManager.setKeyValueString("society_latitude", loginResponce.getSocietyLatitude());
            preferenceManager.setKeyValueString("society_longitude", loginResponce.getSocietyLongitude());

            // Missing location ids fall back to the default country; the state and city ids are
            // then left unchanged.
            if (loginResponce.getCountryId() != null && loginResponce.getCountryId().length() > 0) {

                preferenceManager.setCountryID(loginResponce.getCountryId());
                preferenceManager.setStateID(loginResponce.getStateId());
                preferenceManager.setCityID(loginResponce.getCityId());


            } else {
                preferenceManager.setCountryID(VariableBag.DEFAULT_COUNTRY_ID);

            }


            // Family members and emergency numbers from the stored login go into the cache for the
            // screens that read them.
            Paper.book().write("familyMembar", loginResponce.getMember());
            Paper.book().write("emergencyNum", loginResponce.getEmergency());

            // Crash reports carry the society, base URL, user and the whole stored login as JSON,
            // and the report's user id is the society id.
            FirebaseCrashlytics.getInstance().setCustomKey("SocietyId", preferenceManager.getSocietyId());
            FirebaseCrashlytics.getInstance().setCustomKey("SocietyName", preferenceManager.getSocietyName());
            FirebaseCrashlytics.getInstance().setCustomKey("BaseUrl", preferenceManager.getBaseUrl());
            FirebaseCrashlytics.getInstance().setCustomKey("UserId", preferenceManager.getRegisteredUserId());
            FirebaseCrashlytics.getInstance().setCustomKey("CurrentLoginResponse",  new Gson().toJson(loginResponce));
            FirebaseCrashlytics.getInstance().setUserId("" + preferenceManager.getSocietyId());


            tv_userName.setTextWithMarquee(preferenceManager.getUserName());
            // false lets the server reply replace any cached slides; menu, units and badges are
            // then reloaded for the new society.
            getSliderData(false);
            getMenuData();
            getMyUnits();
            refreshNotification();
            checkLoginFireBase();

            String log = "";
            // The day stamp has the form day-month-year, so at most one version request goes out
            // per calendar day.
            String logtime = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());

            log += logtime;

            // the version is fetched at most once per day
            String local = preferenceManager.getKeyValueString("versionCall");
            if (!log.equalsIgnoreCase(local))
            {
                // The stamp is saved before the call, so a failed request is not retried the same
                // day.
                preferenceManager.setKeyValueString("versionCall", log);

                callMainUrl.getVersion("1", "getVersion", "1")
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber<VersionResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(VersionResponse versionResponce) {
                                // Only a status of "1" updates the language data and version info,
                                // both in the cache and in VariableBag.
                                if (versionResponce != null && versionResponce.getStatus() != null && versionResponce.getStatus().equalsIgnoreCase("1")) {
                                    Paper.book().write("languagedata", versionResponce.getLanguagedata());
                                    VariableBag.JSONOBJECT = versionResponce.getLanguagedata();
                                    VariableBag.VersionResponse = versionResponce;
                                    Paper.book().write("VersionResponse", versionResponce);
                                }
                            }
                        });
            }


            // Runs right after the requests start, not when they finish, so loading ends before
            // the data arrives.
            tools.stopLoading();

        });

    }


    // Opens the screen for a notification type that came back from the notification list, with the
    // matching translated title. isNewIntent is reset first, so guarded activities such as offers
    // open even after an earlier tap left the guard false. "Maintenance" and "Bill" open the bills
    // screen with 0 and 1. Types not listed leave the screen unchanged.
    public void forwardNotification(String type) {

        isNewIntent = true;
        rel_timline_noti.setVisibility(View.GONE);
        iv_save_post.setVisibility(View.GONE);


        tv_noti_count.setVisibility(View.GONE);
        rel_timline_noti.setVisibility(View.GONE);

        Log.e("## clickAction", type);
        if (type.equalsIgnoreCase("Maintenance")) {
            addFrag(new BillsFragment(0), preferenceManager.getJSONKeyStringObject("my_bills"), 0);

        } else if (type.equalsIgnoreCase("Bill")) {
            addFrag(new BillsFragment(1), preferenceManager.getJSONKeyStringObject("my_bills"), 0);

        } else if (type.equalsIgnoreCase("Facility")) {
            addFrag(new FacilityFragment(), preferenceManager.getJSONKeyStringObject("facilities"), 0);
        } else if (type.equalsIgnoreCase("events")) {
            addFrag(new EventsFragment(), preferenceManager.getJSONKeyStringObject("events"), 0);
        }  else if (type.equalsIgnoreCase("Complain")) {
            addFrag(new ComplainFragment(), preferenceManager.getJSONKeyStringObject("complaints"), 0);
        }  else if (type.equalsIgnoreCase("election")) {
            addFrag(new ElectionFragment(), preferenceManager.getJSONKeyStringObject("election"), 0);
        } else if (type.equalsIgnoreCase("vottingactivity")) {
            addFrag(new PollFragment(), preferenceManager.getJSONKeyStringObject("polls"), 0);
        }  else if (type.equalsIgnoreCase("announcement")) {
            addFrag(new NoticeBoardFragment(), preferenceManager.getJSONKeyStringObject("notice_board"), 0);
        }  else if (type.equalsIgnoreCase("documents")) {
            addFrag(new DocumentFragment(), preferenceManager.getJSONKeyStringObject("documents"), 0);
        } else if (type.equalsIgnoreCase("ProfileFragment") )
        {
            addFrag(new NewProfileFragment(), preferenceManager.getJSONKeyStringObject("my_profile"), 0);
        }else if (type.equalsIgnoreCase("lostfound") )
        {
            addFrag(new LostAndFoundFragment(), preferenceManager.getJSONKeyStringObject("lost_found"), 0);
        }else if (type.equalsIgnoreCase("gallery") )
        {
            addFrag(new NewGalleryFragment(), preferenceManager.getJSONKeyStringObject("ios_gallery"), 0);
        }else if (type.equalsIgnoreCase("penalty") )
        {
            addFrag(new PenaltyFragment(), preferenceManager.getJSONKeyStringObject("penalty"), 0);
        }else if (type.equalsIgnoreCase("Balancesheet") )
        {
            addFrag(new BalancesheetFragment(), preferenceManager.getJSONKeyStringObject("balancesheets"), 0);
        }else if (type.equalsIgnoreCase("timeline") )
        {
            newsFeedFragment = new NewsFeedFragment(false,null, "", 0);
            addFrag(newsFeedFragment, preferenceManager.getJSONKeyStringObject("timeline"), -1);
        }else if (type.equalsIgnoreCase("parcel") )
        {
            if (isNewIntent) {
                isNewIntent = false;

            }
        }else if (type.equalsIgnoreCase("offer") )
        {
            if (isNewIntent) {
                isNewIntent = false;
                Intent i = new Intent(DashBoardActivity.this, OfferActivity.class);
                i.putExtra("vid", getVidId(preferenceManager.getJSONKeyStringObject("offers") ));
                i.putExtra("title", preferenceManager.getJSONKeyStringObject("offers"));
                startActivity(i);
                tools.activity_anim(DashBoardActivity.this);


            }
        }else if (type.equalsIgnoreCase("discussion") )
        {
            addFrag(new DiscussionFragment(), preferenceManager.getJSONKeyStringObject("discussion_forum"), 0);
        }else if (type.equalsIgnoreCase("housie") )
        {
            Intent     i = new Intent(this, HosieInfoPageActivity.class);
            startActivity(i);
            tools.activity_anim(DashBoardActivity.this);

        }else if (type.equalsIgnoreCase("viewSurvey") )
        {
            addFrag(new SurveyFragment(), preferenceManager.getJSONKeyStringObject("survey"), 0);

        }else if (type.equalsIgnoreCase("wallet") )
        {
            menuMyWallet();
        }
    }


    // Only asks the runtime to run pending finalizers and collect garbage; the runtime may ignore
    // the request.
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }


    // Runs on the UI thread. It first rebuilds the unit picker from the cached unit list unless
    // its status is "201", then requests a fresh list. The unit matching the saved unit id and
    // still active is applied; if none matches, the first unit of the current society that is
    // neither status "4" nor deactivated is used. Member status "0" shows the add-more society and
    // unit entries and any other status hides them. Any exception in the cached part is printed
    // and the request still goes out.
    @SuppressLint("all")
    public void getMyUnits() {
        runOnUiThread(() -> {
            Tools.log("#####", "getMyUnits: "+preferenceManager.getBaseUrl());
            try {

                MyUnitResponse body = Paper.book().read("myUnitResponse");
                if (body != null && body.getStatus() != null && !body.getStatus().equals("201"))
                {
                    rowItems = new ArrayList<>();
                    boolean isSet = true;
                    for (int i = 0; i < body.getUnits().size(); i++) {
                        // One picker row per unit, in list order, labelled floor-block as
                        // setCurrentUnitData does.
                        rowItems.add(new UnitItem(body.getUnits().get(i).getFloorName() + "-" + body.getUnits().get(i).getBlockName(), body.getUnits().get(i).getUnitStatus(), body.getUnits().get(i).getUnitId(), body.getUnits().get(i).getUserId(), body.getUnits().get(i).isAccountDeActive()));
                        if (body.getUnits().get(i).getUnitId().equalsIgnoreCase(preferenceManager.getUnitId()) && !body.getUnits().get(i).isAccountDeActive() ) {
                            isSet = false;
                            tv_spin_unit_name.setTextWithMarquee(body.getUnits().get(i).getFloorName() + "-" + body.getUnits().get(i).getBlockName());
                            // The matched unit shows its designation with the company name saved
                            // in preferences; the fallback below uses the unit's own company name.
                            tv_block_name.setTextWithMarquee(body.getUnits().get(i).getDesignation() + " - " + preferenceManager.getKeyValueString(VariableBag.Company_Name));

                            unitIdCurrent = body.getUnits().get(i).getUnitId();




                            setCurrentUnitData(body.getUnits().get(i));
                            if (body.getUnits().get(i).getMemberStatus().equalsIgnoreCase("0")) {
                                tv_add_more_society.setVisibility(View.VISIBLE);
                                lin_add_asso.setVisibility(View.VISIBLE);
                                tv_add_more_unit.setVisibility(View.VISIBLE);
                                lin_add_area.setVisibility(View.VISIBLE);
                            } else {
                                tv_add_more_society.setVisibility(View.GONE);
                                lin_add_asso.setVisibility(View.GONE);
                                tv_add_more_unit.setVisibility(View.GONE);
                                lin_add_area.setVisibility(View.GONE);
                            }
                        }
                    }
                    // no active unit matches the saved unit id: fall back to the first usable unit of this society
                    if (isSet) {


                        for (int i = 0; i < body.getUnits().size(); i++) {
                            if (!body.getUnits().get(i).getUnitStatus().equalsIgnoreCase("4")) {
                                if (body.getUnits().get(i).getSocietyId().equalsIgnoreCase(preferenceManager.getSocietyId()) && !body.getUnits().get(i).isAccountDeActive()) {
                                    tv_spin_unit_name.setTextWithMarquee(body.getUnits().get(i).getFloorName() + "-" + body.getUnits().get(i).getBlockName());
                                    tv_block_name.setTextWithMarquee(body.getUnits().get(i).getDesignation() + " - " + body.getUnits().get(i).getCompanyName());

                                    unitIdCurrent = body.getUnits().get(i).getUnitId();

                                    setCurrentUnitData(body.getUnits().get(i));

                                    if (body.getUnits().get(i).getMemberStatus().equalsIgnoreCase("0")) {
                                        tv_add_more_society.setVisibility(View.VISIBLE);
                                        lin_add_asso.setVisibility(View.VISIBLE);
                                        tv_add_more_unit.setVisibility(View.VISIBLE);
                                        lin_add_area.setVisibility(View.VISIBLE);

                                    } else {
                                        tv_add_more_society.setVisibility(View.GONE);
                                        lin_add_asso.setVisibility(View.GONE);
                                        tv_add_more_unit.setVisibility(View.GONE);
                                        lin_add_area.setVisibility(View.GONE);
                                    }
                                    // Stops at the first usable unit, so only one fallback unit is
                                    // applied.
                                    break;
                                }
                            }
                        }

                    }


                    // The add-unit row's clicks go to AddUnitClickListener, set on every cached
                    // rebuild.
                    lin_add_area.setOnClickListener(new AddUnitClickListener(DashBoardActivity.this));

                    // Both pickers are set up only after the units are known, with the same
                    // response the positions will index.
                    setUnitListener(body);
                    setSocietyListener();

                }



            } catch (Exception e) {
                e.printStackTrace();
            }

            String Mobile = preferenceManager.getKeyValueString("mobile");

            // The request sends mobile, country code, user, push token and society, the app
            // version twice, the device model and maker, and the language; UnitListSubscriber
            // receives the reply on a new background thread.
            getCallSociety().getMyUnits("getMultiUnitsNew", Mobile, preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString("token"),
                    preferenceManager.getSocietyId(), "1.0.17", "1.0.17", Build.MODEL, Build.MANUFACTURER,preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())

                    .subscribe(new UnitListSubscriber(DashBoardActivity.this));
        });
    }


    // Turns one shared image into a timeline post draft. An extra that is not a Uri is parsed from
    // its string form, and internal uris are skipped. A non-content uri is resolved to a real file
    // path. Shared text, if any, prefills the post.
    public void handleSendImage(Intent intent) {
        filePaths = new ArrayList<>();
        Object uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (uri != null) {
            // Some senders put a parcelable other than Uri under EXTRA_STREAM, so its string is
            // parsed as a Uri.
            if (!(uri instanceof Uri)) {
                uri = Uri.parse(uri.toString());
            }

            if (uri != null && !AndroidUtilities.isInternalUri((Uri) uri)) {


                if (!((Uri) uri).toString().startsWith("content:")) {
                    Uri uri2 = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                    if (uri2 != null) {
                        try {
                            filePaths.add(FileUtils.getRealPath(DashBoardActivity.this, uri2));
                            String text = (String) intent.getStringExtra(Intent.EXTRA_TEXT);
                            if (text != null) {
                                newsFeedFragment = new NewsFeedFragment(true, filePaths, text, 0);
                            } else
                                newsFeedFragment = new NewsFeedFragment(true, filePaths, "", 0);

                            addFrag(newsFeedFragment, preferenceManager.getJSONKeyStringObject("timeline"), -1);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // content uris are copied into a cache file as JPEG before posting
                    try {
                        // Content uris may have no file path, so the image is decoded from the
                        // stream instead.
                        InputStream in = getContentResolver().openInputStream(Uri.parse(((Uri) uri).toString()));
                        Bitmap bmp;
                        try {
                            bmp = BitmapFactory.decodeStream(in);
                        } finally {
                            try {
                                // The input stream is closed before the file is written, whether
                                // decoding worked or not.
                                if (in != null) in.close();
                            } catch (IOException ignored) {
                            }
                        }
                        File f = Tools.getOutputMediaFileFromCacheDir(DashBoardActivity.this);
                        try (FileOutputStream fos = new FileOutputStream(f)) {
                            // JPEG at quality 100 into a fresh cache file, whose path is what the
                            // post draft receives.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                        } catch (Exception e) {
                            Tools.log("GREC", e.getMessage());
                        }

                        filePaths.add(f.getAbsolutePath());
                        String text = (String) intent.getStringExtra(Intent.EXTRA_TEXT);
                        if (text != null) {
                            newsFeedFragment = new NewsFeedFragment(true, filePaths, text, 0);
                        } else
                            newsFeedFragment = new NewsFeedFragment(true, filePaths, "", 0);
                        addFrag(newsFeedFragment, preferenceManager.getJSONKeyStringObject("timeline"), -1);


                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }


                }
            }

        }
    }

    // MULTIPLE SEND IMAGES HANLDE
    public void handleSendMultipleImages(Intent intent) {
        // Takes at most five of the shared images into the draft and ignores the rest: with 8
        // shared, only the first 5 are used. Each entry is cast to Uri and resolved to a real
        // path; an exception from any of them is printed and no draft opens.
        try {
            filePaths = new ArrayList<>();
            ArrayList<Parcelable> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (uris != null) {
                int photosAdded = 0;
                for (int a = 0; a < uris.size() && photosAdded < 5; a++) {
                    Parcelable parcelable = uris.get(a);

                    Uri uri = (Uri) parcelable;
                    filePaths.add(FileUtils.getRealPath(DashBoardActivity.this, uri));
                    photosAdded++;


                }
                newsFeedFragment = new NewsFeedFragment(true, filePaths, "", 0);
                addFrag(newsFeedFragment, preferenceManager.getJSONKeyStringObject("timeline"), -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    // SEND TEXT HANLDE
    public void handleSendText(Intent intent) {
        // Opens the timeline composer with the text in mode 1; filePaths is whatever the last
        // share handler left, or null when none ran.
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (text != null) {
            newsFeedFragment = new NewsFeedFragment(true, filePaths, text, 1);
            addFrag(newsFeedFragment, preferenceManager.getJSONKeyStringObject("timeline"), -1);

        }
    }



































    // Closes the feed's open popup menu first so it does not stay over the saved posts screen.
    @OnClick(R.id.iv_save_post)
    public void iv_save_post() {


        if (Delegate.newsFeedFragment != null && Delegate.newsFeedFragment.newsFeedAdaptor != null && Delegate.newsFeedFragment.newsFeedAdaptor.powerMenu != null) {
            Delegate.newsFeedFragment.newsFeedAdaptor.powerMenu.dismiss();
        }
        startActivity(new Intent(this, SavedFeedActivity.class));

    }

    // Opens timeline notifications through a launcher whose callback ignores the result.
    @OnClick(R.id.iv_not_timeline)
    public void iv_not_timeline() {

        if (Delegate.newsFeedFragment != null && Delegate.newsFeedFragment.newsFeedAdaptor != null && Delegate.newsFeedFragment.newsFeedAdaptor.powerMenu != null) {
            Delegate.newsFeedFragment.newsFeedAdaptor.powerMenu.dismiss();
        }

        Intent i = new Intent(this, TimelineNotificationActivity.class);
        waitResultForEditTimeLine.launch(i, null);

    }


    // If a timeline list is scrolled past item 10, the first tap scrolls it back to the top and
    // clears Delegate.newsFeedFragment, so the next tap goes home. For example, a first fully
    // visible item of 25 scrolls; 4 goes straight home.
    @OnClick(R.id.home)
    public void home() {
        if (Delegate.newsFeedFragment != null && Delegate.newsFeedFragment.snappyLinearLayoutManager.findFirstCompletelyVisibleItemPosition() > 10) {
            Delegate.newsFeedFragment.recy_feed.smoothScrollToPosition(0);
            Delegate.newsFeedFragment = null;
        } else {
            viewHome();
        }
    }


    // Entry point of the screen; initCode runs only when a current society exists.
    public void init() {

        // A blank or whitespace-only id counts as none and sends the user back to SplashScreen.
        if (preferenceManager.getCurrentSociety("currentSociety") != null && preferenceManager.getCurrentSociety("currentSociety").trim().length() > 0) {
            initCode();
        } else {
            startActivity(new Intent(this, SplashScreen.class));
            tools.activity_anim(this);
            finish();
        }

    }

    // societyIds and societyNames are written to preferences, and sId and names are read back.





    @SuppressLint("SourceLockedOrientationActivity")
    public void initCode() {

        // The body is posted to the UI thread so initCode can be called from the logout
        // subscribers and from init alike.
        runOnUiThread(() -> {

            System.gc();
            // With a VPN active nothing else is set up; the dialog is shown once instead.
            if (Tools.vpn(DashBoardActivity.this)) {
                if (!isVPNVisible) {
                    isVPNVisible = true;
                    showVPNDialog();
                }
            } else {
                // All drawer, header and bottom bar labels come from the translated strings that
                // downloadLanguage stored.
                tv_menu_name.setText(preferenceManager.getJSONKeyStringObject("home"));
                tvMenuMyActivity.setText(preferenceManager.getJSONKeyStringObject("my_activities"));
                tvMenuSettings.setText(preferenceManager.getJSONKeyStringObject("settings"));
                tvMenuReminder.setText(preferenceManager.getJSONKeyStringObject("reminder"));
                tvMenuRateApp.setText(preferenceManager.getJSONKeyStringObject("rate_app"));
                tv_share.setText(preferenceManager.getJSONKeyStringObject("share_app"));
                tv_add_more_society.setText(preferenceManager.getJSONKeyStringObject("add_more"));
                tv_add_more_unit.setText(preferenceManager.getJSONKeyStringObject("add_more"));
                tv_logout.setText(preferenceManager.getJSONKeyStringObject("logout"));
                tvMyWallet.setText(preferenceManager.getJSONKeyStringObject("my_wallet"));

                tv_update.setText(preferenceManager.getJSONKeyStringObject("check_for_update"));
                tvMenuMyTransection.setText(preferenceManager.getJSONKeyStringObject("my_transaction"));


                tv_profile_title.setText(preferenceManager.getJSONKeyStringObject("profile_completeness"));

                lin_complete_profile.setVisibility(View.VISIBLE);

                tvBuildingName.setText(preferenceManager.getJSONKeyStringObject("society"));
                tvUnitName.setText(preferenceManager.getJSONKeyStringObject("unit"));
                tv_bottom_home_title.setTextWithMarquee(preferenceManager.getJSONKeyStringObject("home"));
                tv_bottom_greeting_title.setTextWithMarquee(preferenceManager.getJSONKeyStringObject("greeting"));
                tv_bottom_chat_title.setTextWithMarquee(preferenceManager.getJSONKeyStringObject("chat"));
                tv_bottom_geoTag_title.setTextWithMarquee(preferenceManager.getJSONKeyStringObject("geo_tag"));
                tv_bottom_time_title.setTextWithMarquee(preferenceManager.getJSONKeyStringObject("timeline"));

                tv_profile_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        b.putString("comeFrom", "");
                        tools.activity_start_Forfragment(b, ProfileCompletionAcitvity.class);
                    }
                });

                lin_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHome();
                    }
                });

                lin_greeting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuSeasonalGreeting();
                    }
                });

                lin_chat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chat flag set to true means the feature is off for this society.
                        if (!preferenceManager.getMenuFeedChat())
                            tools.activity_start_Forfragment(ChatRecentMainActivity.class);
                        else {
                            Tools.toast(DashBoardActivity.this, "Chat feature is disable for this society", VariableBag.ERROR);
                        }
                    }
                });

                lin_geoTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The Geo-Tag flag set to true means the feature is off; otherwise the
                        // same path as the Geo-Tag tile is used, with -1 because no grid position
                        // applies.
                        if (!preferenceManager.getMenuGeotag()) {
                            checkCall(-1, "GeoFragment", preferenceManager.getJSONKeyStringObject("geo_tag"), "");
                        } else
                            Tools.toast(DashBoardActivity.this, "Geo-Tag feature is disable for this society", VariableBag.ERROR);
                    }
                });


                rel_timline_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both timeline entry points check the same flag at tap time.
                        if (!preferenceManager.getMenuTimeline()) {
                            addFrag(new NewsFeedFragment(false, null, "", 0), preferenceManager.getJSONKeyStringObject("timeline"), -1);
                        } else {
                            Tools.toast(DashBoardActivity.this, "Timeline feature is disable for this society", VariableBag.ERROR);
                        }
                    }
                });


                lin_time_b_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!preferenceManager.getMenuTimeline()) {
                            addFrag(new NewsFeedFragment(false, null, "", 0), preferenceManager.getJSONKeyStringObject("timeline"), -1);
                        } else {
                            Tools.toast(DashBoardActivity.this, "Timeline feature is disable for this society", VariableBag.ERROR);
                        }
                    }
                });

                isVPNVisible = false;

                tv_spin_society_name.setTextWithMarquee(preferenceManager.getSocietyName());

                // Stores 17 as the current version code; onViewReady compares against it to force
                // a language download after an upgrade.
                preferenceManager.setVersionCode(17);
                tv_version.setText("V.1.0.17 ");

                // Unless the add-more flow set "isMore", the saved society lists are replaced by a
                // list holding only the current society.
                if (!preferenceManager.getKeyValueBoolean("isMore")) {
                    societyIds = new ArrayList<>();
                    societyNames = new ArrayList<>();

                    if (!societyIds.contains(preferenceManager.getSocietyId())) {

                        societyIds.add(preferenceManager.getSocietyId());
                        societyNames.add(preferenceManager.getSocietyName());

                        preferenceManager.setArrayList("societyIds", societyIds);
                        preferenceManager.setArrayList("societyNames", societyNames);
                    }
                }
                sId = preferenceManager.getArrayList("societyIds");
                names = preferenceManager.getArrayList("societyNames");
                // The all-society logout walks from the last entry backward; an empty list gives
                // -1, which goes straight to the full clear.
                indexSociety = sId.size() - 1;

                // Created only once, so repeated initCode runs reuse the same offline sheet.
                if (dialog == null) {
                    dialog = new BottomSheetDialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.my_customdialog_internet);
                    dialog.setCancelable(false);
                }

                // The bell uses the fast-tap guard and opens notifications through the launcher,
                // whose result selects a screen through ForwardNotificationCallback.
                fram_noti.setOnClickListener(view -> {
                    if (isNewIntent) {
                        isNewIntent = false;
                        Intent i = new Intent(this, NotificationActivity.class);
                        waitResultForNotificationActivity.launch(i, null);
                    }
                });
                /*Set Default*/
                if (preferenceManager.getCurrentSociety("currentSociety") != null
                        && preferenceManager.getCurrentSociety("currentSociety")
                        .trim().length() > 0) {
                    // With several societies the stored current id is looked up in sId; if it is
                    // not found, no society is applied.
                    if (sId.size() > 1) {
                        for (int i = 0; i < sId.size(); i++) {

                            if (sId.get(i).equalsIgnoreCase(preferenceManager.getCurrentSociety("currentSociety"))) {
                                changeSociety(sId.get(i));
                                break;
                            }
                        }
                    } else {
                        if (preferenceManager.getCurrentSociety("currentSociety") != null && preferenceManager.getCurrentSociety("currentSociety").length() > 0)
                            changeSociety(preferenceManager.getCurrentSociety("currentSociety"));
                        else
                            changeSociety(sId.get(0));
                    }
                } else {
                    // Without a current society, the session's own society id is applied.
                    tools.showLoading();
                    changeSociety(preferenceManager.getSocietyId());
                }

                Log.e("##", preferenceManager.getRegisteredUserId());
                // "0" marks a missing user or society, in which case the user goes back to
                // SplashScreen.
                if (!preferenceManager.getRegisteredUserId().equalsIgnoreCase("0") && !preferenceManager.getSocietyId().equalsIgnoreCase("0")) {
                    tv_userName.setTextWithMarquee(preferenceManager.getUserName());
                    Tools.displayImageURL(DashBoardActivity.this, user_profile, preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
                    user_profile.setOnClickListener(v -> {
                        Intent myintent = new Intent(DashBoardActivity.this, ViewProfileActivity.class);
                        myintent.setAction(VariableBag.SELF_PROFILE);
                        myintent.putExtra(VariableBag.USER_ID, preferenceManager.getRegisteredUserId());
                        myintent.putExtra(VariableBag.NAME, preferenceManager.getUserName());
                        myintent.putExtra(VariableBag.USER_PROFILE, preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
                        startActivity(myintent);
                    });
                    Bundle bundle = getIntent().getExtras();
                    if (VariableBag.visitorNotificationNM != null)
                        VariableBag.visitorNotificationNM.cancel(VariableBag.SOS_NOTIFICATION_ID);

                    VariableBag.BACKIMG = preferenceManager.getBackBanner();
                    Intent i = getIntent();
                    String action = i.getAction();
                    // A "ShareSS" launch passes an image path in "Data" on to ShareSSActivity once
                    // storage access is granted.
                    boolean shareSS = i.getBooleanExtra("ShareSS", false);
                    String type = i.getType();
                    if (shareSS) {
                        if (!preferenceManager.getMenuTimeline()) {

                            String[] permissionStrings =
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

                            Permissions.check(DashBoardActivity.this /*context*/, permissionStrings, getString(R.string.storege_per), null /*options*/, new PermissionHandler() {
                                @Override
                                public void onGranted() {
                                    String imagePath = i.getStringExtra("Data");
                                    tools.activity_start_Forfragment(ShareSSActivity.class, imagePath);
                                }

                                @Override
                                public void onDenied(Context context, ArrayList<String> deniedPermissions) {

                                    Tools.toast(DashBoardActivity.this, "" + deniedPermissions, VariableBag.ERROR);


                                }
                            });
                        } else {
                            Tools.toast(DashBoardActivity.this, "Timeline feature is disable for this society",
                                    VariableBag.ERROR);
                        }

                    } else if (Intent.ACTION_SEND.equals(action) && type != null) {
                        if (!preferenceManager.getMenuTimeline()) {
                            if ("text/plain".equals(type)) {

                                String[] permissionStrings =
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

                                Permissions.check(DashBoardActivity.this /*context*/, permissionStrings, getString(R.string.storege_per), null /*options*/, new PermissionHandler() {
                                    @Override
                                    public void onGranted() {
                                        String data = i.getStringExtra(Intent.EXTRA_TEXT);
                                        tools.activity_start_Forfragment(ShareSSActivity.class, data);
                                    }

                                    @Override
                                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {

                                        Tools.toast(DashBoardActivity.this, "" + deniedPermissions, VariableBag.ERROR);


                                    }
                                });

                            } else if (type.startsWith("image/")) {

                                String[] permissionStrings =
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

                                Permissions.check(DashBoardActivity.this /*context*/, permissionStrings, getString(R.string.storege_per), null /*options*/, new PermissionHandler() {
                                    @Override
                                    public void onGranted() {
                                        Uri imageUri = (Uri) i.getParcelableExtra(Intent.EXTRA_STREAM);
                                        tools.activity_start_Forfragment(ShareSSActivity.class, imageUri.toString());
                                    }

                                    @Override
                                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {

                                        Tools.toast(DashBoardActivity.this, "" + deniedPermissions, VariableBag.ERROR);


                                    }
                                });

                            }
                        } else {
                            Tools.toast(DashBoardActivity.this, "Timeline feature is disable for this society",
                                    VariableBag.ERROR);
                        }

                    } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {

                        if (!preferenceManager.getMenuTimeline()) {
                            if (type.startsWith("image/")) {

                                String[] permissionStrings =
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

                                Permissions.check(DashBoardActivity.this /*context*/, permissionStrings, getString(R.string.storege_per), null /*options*/, new PermissionHandler() {
                                    @Override
                                    public void onGranted() {

                                        // Multiple shared images are joined into one string with a
                                        // comma after each uri, so two uris give "first,second,".
                                        ArrayList<Uri> imageUris = i.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                                        String listString = "";
                                        for (Uri s : imageUris) {
                                            listString += s.toString() + ",";
                                        }

                                        tools.activity_start_Forfragment(ShareSSActivity.class, listString);
                                    }

                                    @Override
                                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {

                                        Tools.toast(DashBoardActivity.this, "" + deniedPermissions, VariableBag.ERROR);


                                    }
                                });

                            }
                        } else {
                            Tools.toast(DashBoardActivity.this, "Timeline feature is disable for this society",
                                    VariableBag.ERROR);
                        }

                    } else {

                        if (bundle != null) {

                            try {
                                // callVid comes from push extras: "4" shows the SOS details, "6"
                                // opens the menu named in "menuClick", and "7" opens the timeline.
                                // An intent without callVid ends in the catch.
                                if (bundle.getString("callVid").equalsIgnoreCase("4")) {
                                    final Dialog dialog = new Dialog(this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    //noinspection ConstantConditions
                                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    dialog.setCancelable(false);
                                    dialog.setContentView(R.layout.dialog_sos_view);
                                    TextView tv_userName = dialog.findViewById(R.id.tv_userName);
                                    ImageView close_dialog = dialog.findViewById(R.id.close_dialog);
                                    TextView tv_time = dialog.findViewById(R.id.tv_time);
                                    tv_time.setText("" + bundle.getString("otime"));
                                    close_dialog.setOnClickListener(v -> dialog.dismiss());
                                    tv_userName.setText(bundle.getString("sos_by") + "  for  (" + bundle.getString("sos_title") + ")");

                                    dialog.show();
                                } else {
                                    if (bundle.getString("callVid").equalsIgnoreCase("6")) {
                                        setClickFormFCMNotification(bundle.getString("menuClick"));
                                    } else if (bundle.getString("callVid").equalsIgnoreCase("7")) {

                                        newsFeedFragment = new NewsFeedFragment(false, null, "", 0);

                                        addFrag(newsFeedFragment, preferenceManager.getJSONKeyStringObject("timeline"), -1);
                                    }
                                }
                            } catch (Exception e) {
                                Tools.exception_Print(e, "@@inten");
                            }

                        }
                    }

                    // Asks Play Core whether a newer version exists; if one is available, the
                    // app's own check dialog is shown.
                    appUpdateManager = AppUpdateManagerFactory.create(this);

                    appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
                            Tools.showCheckDialog(DashBoardActivity.this);
                    });
                    // Logs whether this app has notification listener access
                    try {
                        // Only logged; nothing else depends on whether notification listener
                        // access is granted.
                        String notiAccess = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
                        String packageName = getPackageName();
                        if (notiAccess != null && notiAccess.contains(packageName)) {
                            Tools.log("ACC", "Have Notification access");
                        } else {
                            Tools.log("ACC", "Don't Have Notification access");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    startActivity(new Intent(this, SplashScreen.class));
                    tools.activity_anim(this);
                    finish();
                }
                // The security check runs after setup, also in the branch that sent the user back
                // to SplashScreen.
                getSecurityAppListCall();

            }
        });

    }







    // Matches the recognized speech against menu titles. Only the first result is used, split on
    // spaces, and every word is looked up with contains, ignoring case, in the server tiles'
    // titles and search titles and in the local entries' search titles. Matches are deduplicated
    // by menu id. One match opens directly; several fill a grid in the dialog; none shows the
    // no-data image. A cancelled recognition returns no data and nothing happens. Every
    // localListMenu entry is built with menu id "0", so deduplication keeps at most one of them.
    public void handleVoiceSearchResult(ActivityResult result) {
        List<HomeMenuResponse.Appmenu> localMenu = new ArrayList<>();
        List<HomeMenuResponse.Appmenu> localMatchMenu = new ArrayList<>();
        Intent data = result.getData();
        String text = null;
        if (data != null) {
            ArrayList<String> arrList = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (arrList != null) {
                text = arrList.get(0);
            }
            // The suggestion dialog is shown before matching, so its views exist when the results
            // are filled in.
            searchMethoughtVoice();
            String[] testSt = new String[0];
            if (text != null) {
                testSt = text.split(" ");
            }
            for (String s : testSt) {
                // menuList must already be loaded here, otherwise the lookup throws.
                for (int j = 0; j < menuList.getAppmenu().size(); j++) {
                    if (menuList.getAppmenu().get(j).getMenuTitleSearch().toLowerCase().contains(s.toLowerCase().trim()) || menuList.getAppmenu().get(j).getMenuTitle().toLowerCase().contains(s.toLowerCase().trim())) {
                        localMenu.add(menuList.getAppmenu().get(j));
                    }
                }
                for (int j = 0; j < localListMenu.size(); j++) {
                    if (localListMenu.get(j).getMenuTitleSearch().toLowerCase().contains(s.toLowerCase().trim())) {
                        localMenu.add(localListMenu.get(j));
                    }
                }
            }
            if (localMenu.size() > 0) {
                try {
                    for (int j = 0; j < localMenu.size(); j++) {
                        boolean isFind = false;
                        if (localMatchMenu.size() > 0) {
                            for (int m = 0; m < localMatchMenu.size(); m++) {
                                if (localMenu.get(j).getAppMenuId().equalsIgnoreCase(localMatchMenu.get(m).getAppMenuId()))
                                    isFind = true;
                            }
                        }
                        if (!isFind) {
                            localMatchMenu.add(localMenu.get(j));
                        }
                    }
                    if (localMatchMenu.size() > 0) {
                        // A single match skips the grid: the dialog closes and the screen opens
                        // through checkCall with -1, as no grid position applies.
                        if (localMatchMenu.size() == 1) {
                            dialogBuilder.dismiss();
                            checkCall(-1, localMatchMenu.get(0).getMenuClick(),
                                    localMatchMenu.get(0).getMenuTitle()
                                    , localMatchMenu.get(0).getMenuIcon());
                        } else {
                            recySuggest.setVisibility(View.VISIBLE);
                            img_no_data_found.setVisibility(View.GONE);
                            recySuggest.setHasFixedSize(true);
                            recySuggest.setLayoutManager(new GridLayoutManager(this, 3));

                            // A separate adapter over the matches; its positions belong to this
                            // grid, not to the home grid.
                            HomeMenuAdapter homeMenuAdapter = new HomeMenuAdapter(this, localMatchMenu);
                            recySuggest.setAdapter(homeMenuAdapter);
                            homeMenuAdapter.setUpListner((cickData, title, pos, icon) -> {
                                dialogBuilder.dismiss();
                                checkCall(pos, cickData, title, icon);
                            });
                        }
                    } else {
                        recySuggest.setVisibility(View.GONE);
                        img_no_data_found.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                img_no_data_found.setVisibility(View.VISIBLE);
                recySuggest.setVisibility(View.GONE);
            }
        }
    }

    /*ShowCaseFinger*/
    public void onShowcaseDismissClick(View v) {
        // Ends the tour: the current step is hidden and the steps still waiting are dropped.
        if (queue.current != null)
            queue.current.hide();

        if (!queue.queue.isEmpty())
            queue.queue.clear();
    }

    // Opens the store app on this package's page, in its own task and out of history; without a
    // store app the browser page is opened instead.
    @OnClick(R.id.llRateApp)
    public void llRateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Open the store listing in its own task, without keeping it in history
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
            tools.activity_anim(this);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            tools.activity_anim(this);
        }
    }

    /*Sos*/
    public void missedSOS(String otime, String sos_by, String sos_title) {
        // Shows a missed SOS with title, sender and time. It is posted to the UI thread and shown
        // only while the activity is neither finishing nor destroyed.
        runOnUiThread(() -> {
            try {
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle(sos_title)
                        .setMessage(sos_by + "\n" + otime)
                        .setPositiveButton(preferenceManager.getJSONKeyStringObject("dismiss"), null)
                        .create();
                if (!DashBoardActivity.this.isFinishing() && !DashBoardActivity.this.isDestroyed())
                    alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @OnClick(R.id.menuMyActivity)
    public void menuMyActivity() {
        GeneratedOutlineSupport.startActivity(this, MyActivity.class);
        tools.activity_anim(this);
    }

    @OnClick(R.id.menuMyTransaction)
    public void menuMyTransaction() {
        GeneratedOutlineSupport.startActivity(this, TransactionActivity.class);
    }

    // Also reached from checkCall for the wallet tile and from the "wallet" notification type.
    @OnClick(R.id.menuMyWallet)
    public void menuMyWallet() {
        GeneratedOutlineSupport.startActivity(this, WalletHomeActivity.class);
        tools.activity_anim(this);
    }

    @OnClick(R.id.menuReminder)
    public void menuReminder() {
        GeneratedOutlineSupport.startActivity(this, ReminderActivity.class);
        tools.activity_anim(this);
    }

    // Home from the drawer also closes the drawer, which the bottom bar home does not need.
    @OnClick(R.id.menu_dashboard)
    public void menu_dashboard() {
        viewHome();
        drawer.closeDrawer(GravityCompat.START, true);
    }

    @OnClick(R.id.menu_settings)
    public void menu_settings() {
        GeneratedOutlineSupport.startActivity(this, SettingsActivity.class);
        tools.activity_anim(this);
    }


    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Pairs with the registration in onResume; the receiver is active only while the screen is
    // visible.
    @Override
    public void onStop() {
        super.onStop();
        try {

            unregisterReceiver(mybroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Stops every feed video and the slider auto scroll while the screen is not in front.
    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
        if (viewPager != null) {
            viewPager.pauseAutoScroll();
        }
    }

    // Only the voice search icon is registered with this listener.
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.voice_search) {
            promptSpeechInput();
        }

    }


    // Re-opens the fast-tap guard, registers the connectivity receiver and listener, and restarts
    // the slider. Then it either shows the VPN dialog or refreshes the badges, and re-reads the
    // user name, which other screens may have changed.
    @Override
    public void onResume() {
        super.onResume();
        isNewIntent = true;
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mybroadcast, filter);
        ConnectivityListner.getInstance().setListener(this);
        if (viewPager != null) {
            viewPager.resumeAutoScroll();
        }
        if (Tools.vpn(this)) {
            if (!isVPNVisible) {
                isVPNVisible = true;
                showVPNDialog();
            }
        } else {
            refreshNotification();

        }

        tv_userName.setTextWithMarquee(preferenceManager.getUserName());

    }

    // Shares the app cover image with an invitation text. The image is written as a PNG into an
    // "images" folder in the external cache, replacing any earlier file with the same name. It is
    // exposed through FileProvider with read permission granted to the receiver, and a chooser
    // picks the app. An IOException while writing is printed and nothing is shared.
    public void onClickApp(Bitmap bitmap) {
        GeneratedOutlineSupport.clearVmPolicy();

        try {
            File file1 = new File(this.getExternalCacheDir(), "images");

            // mkdirs returns false when the folder already exists, which is not an error here.
            final boolean mkdirs = file1.mkdirs();
            if (mkdirs) {
                Tools.log("$$$", "created DIR: ");
            }

            String shareImagePath = file1 + "/" + getString(R.string.app_name) + ".png";
            FileOutputStream out = null;

            out = new FileOutputStream(shareImagePath);

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // PNG is a lossless format, the compression factor (100) is ignored
            out.close();

            // The authority must match a provider declared for this app, otherwise getUriForFile
            // throws.
            final Uri finalUri = FileProvider.getUriForFile(this, "com.app.velvotro.droidninja.filepicker.provider", new File(file1, getString(R.string.app_name) + ".png"));
            if (finalUri != null) {
                String message = "Hello\nI am referring you Mobile Application named My Association, an Association Community Mobile Application (Platform).\n" +
                        "My Association is an 'Association and Community Development' mobile application that provides Community Management Services vide a comprehensive vendors management system that provides various maintenance services to \n" +
                        "\u2022\tMember Directory \n" +
                        "\u2022\tConnect and Grow together\n" +
                        "\u2022\tGeoTag\n" +
                        "\u2022\tVendor\n" +
                        "\u2022\tCommunities\n" +
                        "\u2022\tShare News & Circular\n" +
                        "by way of technology platform to ensure safety, security, convenience, ease, and leisure to its users\n\n" +
                        "Android App: https://play.google.com/store/apps/details?id=com.velvotro\n" +
                        "iOS App: https://apps.apple.com/us/app/my-association-app/id1565765469";
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(finalUri, getContentResolver().getType(finalUri));
                intent.putExtra(Intent.EXTRA_STREAM, finalUri);
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, message);
                startActivity(Intent.createChooser(intent, "Choose an app"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    // Forwards every result to every attached fragment so their own request codes are handled,
    // then checks the update request code.
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> lstFragment = getSupportFragmentManager().getFragments();
        for (Fragment fragment : lstFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);

        }
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                popupSandbarForCompleteUpdate();
            }
        }

    }

    // Every drawer menu item opens the contact screen; 21 is not -1, so its tutorial is looked up
    // by the title "Contact Us".
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        addFrag(new ContactUsFragment(), "Contact Us", 21);
        drawer.closeDrawer(GravityCompat.START, true);
        return true;
    }

    // Back press order: close the feed's popup menu; a timeline scrolled past item 10 scrolls to
    // the top; an open drawer closes; on home an exit confirmation appears; on any other screen
    // feed videos stop, the screen returns home and the badges refresh.
    @Override
    public void onBackPressed() {
        if (Delegate.newsFeedFragment != null && Delegate.newsFeedFragment.newsFeedAdaptor != null && Delegate.newsFeedFragment.newsFeedAdaptor.powerMenu != null) {
            Delegate.newsFeedFragment.newsFeedAdaptor.powerMenu.dismiss();
        }

        if (Delegate.newsFeedFragment != null && Delegate.newsFeedFragment.snappyLinearLayoutManager.findFirstCompletelyVisibleItemPosition() > 10) {
            Delegate.newsFeedFragment.recy_feed.smoothScrollToPosition(0);
            if (Delegate.newsFeedFragment.newsFeedAdaptor != null && Delegate.newsFeedFragment.newsFeedAdaptor.powerMenu != null) {
                Delegate.newsFeedFragment.newsFeedAdaptor.powerMenu.dismiss();

            }
            Delegate.newsFeedFragment = null;
        } else if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START, true);
        } else if (rel_home_view.getVisibility() == View.VISIBLE) {
            FincasysDialog dialog = new FincasysDialog(DashBoardActivity.this, 6);
            dialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_to_exit"));
            dialog.setContentText(preferenceManager.getJSONKeyStringObject("thanks_for_using_this_app"));
            dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));

            // The confirm button reads "exit" and the dialog cannot be cancelled from outside, so
            // only its buttons close it.
            GeneratedOutlineSupport.setConfirmTextAndCancelable(preferenceManager, "exit", dialog, false);

            dialog.setCancelClickListener(AppCompatDialog::dismiss);
            dialog.setConfirmClickListener(sweetAlertDialog -> {
                dialog.dismiss();
                finish();
            });
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs as soon as the dialog is shown, not after the user confirms.
            freeMemory();
        } else {
            JCVideoPlayer.releaseAllVideos();
            rel_timline_noti.setVisibility(View.GONE);
            iv_save_post.setVisibility(View.GONE);
            viewHome();
            /* refresh notification count menu */
            refreshNotification();

        }
    }

















    // Reloads the Documents screen opened from the menu, on the UI thread; it does nothing if that
    // screen was never opened through checkCall.
    public void refreshDoc() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (documentFragment != null) {
                    documentFragment.initCode();
                }
            }
        });
    }


    // Reloads the Lost and Found screen opened from the menu, on the UI thread; it does nothing if
    // that screen was never opened through checkCall.
    public void refreshLostFound() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (lostAndFoundFragment != null) {
                    lostAndFoundFragment.callNetwork();
                }
            }
        });
    }


    @Override
    public int getContentView() {
        return R.layout.activity_dash_board;
    }

    // Marks the "notifications" tile with a new-notification badge, then posts
    // NotificationPollRunnable on the UI thread. The tile index comes from menuList and is used in
    // the adapter's list, which was built from that menu.
    public void refreshNotification() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (menuList != null && menuList.getAppmenu() != null) {
                    for (int i = 0; i < menuList.getAppmenu().size(); i++) {
                        if (menuList.getAppmenu().get(i).getMenuClick().equalsIgnoreCase("notifications")) {
                            homeMenuAdapter.list.get(i).setSetNewNotification(true);
                            homeMenuAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        });
        runOnUiThread(new NotificationPollRunnable(this));
    }


    // Restarts this activity with the same intent and without transition animations, so all setup
    // runs again.
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }


    ////////////////////////voice searching/////////////////
    public void searchMethoughtVoice() {
        // The layout is inflated again each time, and recySuggest and img_no_data_found are
        // refreshed to point at the new views that handleVoiceSearchResult fills. The dialog
        // cannot be cancelled, so it closes only through its cancel button or a chosen menu.
        dialogBuilder.setContentView(R.layout.select_menu_type_dialog);
        Objects.requireNonNull(dialogBuilder.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        recySuggest = dialogBuilder.findViewById(R.id.recySuggest);
        img_no_data_found = dialogBuilder.findViewById(R.id.img_no_data_found);
        Button cancel_bt = dialogBuilder.findViewById(R.id.cancel_bt);

        dialogBuilder.setCancelable(false);
        cancel_bt.setOnClickListener(v -> dialogBuilder.dismiss());
        dialogBuilder.show();
    }


    // First setup after the views are bound: it wires the drawer toggle, voice search and share,
    // builds the local voice menu entries and hides the strips until slides arrive. Without a
    // current society or without a login session it goes to SplashScreen. Otherwise it downloads
    // the language first when the stored version code is not 17, when a language change is pending
    // or when the stored language JSON is blank; in all other cases it runs init directly. A null
    // stored JSON also leads to init.
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        languagePreferenceManager = new LanguagePreferenceManager(this);
        preference = languagePreferenceManager;

        setSupportActionBar(toolbar);
        setColorTheme();
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registers this activity in Delegate so other screens can call back into it.
        Delegate.dashBoardActivity = this;
        drawer.addDrawerListener(toggle);
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NotNull View drawerView, float slideOffset) {
                Tools.hideSoftKeyboard(DashBoardActivity.this);
            }

            @Override
            public void onDrawerOpened(@NotNull View drawerView) {
                Tools.hideSoftKeyboard(DashBoardActivity.this);
            }

            @Override
            public void onDrawerClosed(@NotNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                Tools.hideSoftKeyboard(DashBoardActivity.this);
            }
        });
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        //////////////////VoiceSearch///////////////
        dialogBuilder = new Dialog(this);

        toolbar.post(() -> {
        });
        voice_search.setOnClickListener(this);


        tv_share.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                tv_share();
            }
        });

        // Cleared first so the entries are never added twice; the last argument of each entry is
        // the search title voice search matches against.
        localListMenu.clear();
        localListMenu.add(new HomeMenuResponse.Appmenu("0", preferenceManager.getJSONKeyStringObject("timeline"), "timeline", "", "0", false, "", true, R.drawable.menu_timeline, "timeline"));
        localListMenu.add(new HomeMenuResponse.Appmenu("0", preferenceManager.getJSONKeyStringObject("chat"), "chat", "", "0", false, "", true, R.drawable.chat_icon, "chat"));
        localListMenu.add(new HomeMenuResponse.Appmenu("0", preferenceManager.getJSONKeyStringObject("settings"), "settings", "", "0", false, "", true, R.drawable.menu_settings, "settings"));
        localListMenu.add(new HomeMenuResponse.Appmenu("0", preferenceManager.getJSONKeyStringObject("greeting"), "SeasonalFragment", "", "0", false, "", true, R.drawable.menu_greeating, "greeting"));
        localListMenu.add(new HomeMenuResponse.Appmenu("0", preferenceManager.getJSONKeyStringObject("geo_tag"), "GeoFragment", "", "0", false, "", true, R.drawable.dashboard_menu_location, "geo tag"));
        localListMenu.add(new HomeMenuResponse.Appmenu("0", preferenceManager.getJSONKeyStringObject("my_profile"), "profile", "", "0", false, "", true, R.drawable.user_default, "profile"));
        localListMenu.add(new HomeMenuResponse.Appmenu("0", preferenceManager.getJSONKeyStringObject("notifications"), "notification", "", "0", false, "", true, R.drawable.ic_notifications, "notifications"));
        localListMenu.add(new HomeMenuResponse.Appmenu("0", preferenceManager.getJSONKeyStringObject("my_transaction"), "my_transaction", "", "0", false, "", true, R.drawable.nav_my_transection_icon, "transaction"));
        localListMenu.add(new HomeMenuResponse.Appmenu("0", preferenceManager.getJSONKeyStringObject("my_activities"), "my_activities", "", "0", false, "", true, R.drawable.nav_my_activities_icon, "activities"));
        localListMenu.add(new HomeMenuResponse.Appmenu("0", preferenceManager.getJSONKeyStringObject("reminder"), "reminder", "", "0", false, "", true, R.drawable.nav_remindeer_icon, "reminder"));

        // Getting the instance starts analytics collection for this context.
        FirebaseAnalytics.getInstance(this);

        // The strips stay hidden until slider data fills them.
        lin_vendor.setVisibility(View.GONE);
        lin_circuler_and_members.setVisibility(View.GONE);
        lin_circular_support.setVisibility(View.GONE);

        if (preferenceManager.getCurrentSociety("currentSociety") != null && preferenceManager.getCurrentSociety("currentSociety").trim().length() > 0) {
            if(preferenceManager.getLoginSession()) {
                if (preferenceManager.getVersionCode() != 17) {
                    downloadLanguage();
                } else {
                    if (VariableBag.IS_LANGUAGE_CHANGE) {
                        downloadLanguage();
                    } else {
                        String jsonPref = preferenceManager.getJSONPref(VariableBag.LANGUAGE);
                        if (jsonPref != null && jsonPref.trim().length() <= 0) {
                            downloadLanguage();
                        } else {
                            init();
                        }
                    }
                }
            }else {
                Intent intent1 = new Intent(this, SplashScreen.class);
                startActivity(intent1);
                tools.activity_anim(this);
                finish();
            }

        } else {
            Intent intent1 = new Intent(this, SplashScreen.class);
            startActivity(intent1);
            tools.activity_anim(this);
            finish();
        }
        waitResultForEditTimeLine = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {

                });
        waitResultForNotificationActivity = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ForwardNotificationCallback(this));
        waitResultForSelectBlockRegistrationActivity = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only a successful block registration restarts the dashboard; any other
                    // result is ignored.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        reload();
                    }
                });

        // Voice results are handled by handleVoiceSearchResult.
        waitResultForVoice = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleVoiceSearchResult);
    }

    // Opens the screen named by a push extra. Wallet, user profile and notes are handled directly.
    // Any other value opens the first server tile with the same click name through checkCall, with
    // its grid position so its badge clears. A null or empty value does nothing; menuList must be
    // loaded for the lookup.
    public void setClickFormFCMNotification(String click) {
        if (click != null && click.length() > 0) {
            if (click.equalsIgnoreCase("WalletHomeActivity")) {
                checkCall(-1, click, preferenceManager.getJSONKeyStringObject("my_wallet"), "");
            } else if (click.equalsIgnoreCase("userProfile")) {
                addFrag(new NewProfileFragment(), preferenceManager.getJSONKeyStringObject("my_profile"), 0);
            } else if (click.equalsIgnoreCase("notes")) {
                Intent intent = new Intent(DashBoardActivity.this, MyNotesActivity.class);
                startActivity(intent);
            } else {
                for (int i = 0; i < menuList.getAppmenu().size(); i++) {
                    if (menuList.getAppmenu().get(i).getMenuClick().equalsIgnoreCase(click)) {
                        checkCall(i, click, menuList.getAppmenu().get(i).getMenuTitle(), menuList.getAppmenu().get(i).getMenuIcon());
                        break;
                    }
                }
            }

        }

    }

    // Sets the new-notification badge on the first tile whose click name matches; menuList and the
    // adapter must both exist.
    public void setIsNewNotification(String click) {

        for (int i = 0; i < menuList.getAppmenu().size(); i++) {
            if (menuList.getAppmenu().get(i).getMenuClick().equalsIgnoreCase(click)) {
                homeMenuAdapter.list.get(i).setSetNewNotification(true);
                homeMenuAdapter.notifyItemChanged(i);
                break;
            }

        }
    }


    // Connectivity callback: once the first session flag is set, a connection cancels the offline
    // sheet and a loss shows it. A destroyed or finishing activity is skipped, and any exception
    // is printed.
    @Override
    public void stateChanged() {

        try {
            if (!isDestroyed() && !isFinishing() && preferenceManager.getFirstSession()) {
                if (ConnectivityListner.getInstance().getState()) {
                    if (this.dialog != null) {
                        this.dialog.cancel();
                    }
                } else if (this.dialog != null) {
                    this.dialog.show();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // Opens the logout choices and closes the drawer behind them.
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tv_logout)
    public void tvLogout() {
        initLogout();
        drawer.closeDrawer(GravityCompat.START, true);
    }

    // Opens the flow for joining another society; the deactivation notice uses this same entry.
    @SuppressLint("NonConstantResourceId")

    @OnClick(R.id.tv_add_more)
    public void tv_add_more() {
        startActivity(new Intent(this, AddMoreFilterActivity.class));
        tools.activity_anim(DashBoardActivity.this);
    }

    // Needs camera and storage access before the cover image is decoded and shared.
    public void tv_share() {
        Permissions.check(this,
                new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                                R.drawable.cover);
                        onClickApp(icon);
                    }
                });
    }

    // Closes the drawer, starts the store version lookup and shows loading, which checkVersion
    // stops.
    @SuppressLint("NonConstantResourceId")

    @OnClick(R.id.tv_update)
    public void tv_update() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START, true);
        }
        new GetVersionCode().execute();
        tools.showLoading();
    }


    // Opens the timeline composer for content shared from elsewhere, on the UI thread. An image,
    // if given, becomes the only file path. A url opens the composer in mode 1 with that text;
    // without one it opens in mode 0 with no text.
    public void shareOnTimeLine(Uri image, String url) {
        runOnUiThread(() -> {
            filePaths = new ArrayList<>();
            try {
                if (image != null) {
                    filePaths.add(FileUtils.getRealPath(DashBoardActivity.this, image));
                }
                if (url != null) {
                    newsFeedFragment = new NewsFeedFragment(true, filePaths, url, 1);
                    addFrag(newsFeedFragment, preferenceManager.getJSONKeyStringObject("timeline"), -1);

                } else {
                    newsFeedFragment = new NewsFeedFragment(true, filePaths, "", 0);
                    addFrag(newsFeedFragment, preferenceManager.getJSONKeyStringObject("timeline"), -1);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    // Reads the published version from the store page in the background and passes it to
    // checkVersion. It returns null when the page cannot be fetched or has no matching element.
    @SuppressLint("StaticFieldLeak")
    public class GetVersionCode extends AsyncTaskCoroutine {
        @Override
        public Object doInBackground(Object[] voids) {
            // The untyped entry point only forwards to the typed method below.
            return doInBackground();
        }

        public String doInBackground() {
            String newVersion = null;
            try {
                // The request waits up to 30 seconds and sends a desktop browser user agent and a
                // search-engine referrer.
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en").timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                if (document != null) {
                    // Matches elements whose own text contains "Current Version"; the version sits
                    // in a sibling element.
                    Elements element = document.getElementsContainingOwnText("Current Version");
                    for (Element ele : element) {
                        if (ele.siblingElements() != null) {
                            Elements sibElemets = ele.siblingElements();
                            for (Element sibElemet : sibElemets) {
                                // Each sibling overwrites the value, so the last sibling of the
                                // last match wins.
                                newVersion = sibElemet.text();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return newVersion;
        }

        @Override
        public void onPostExecute(Object result) {
            String onlineVersion = (String) result;
            super.onPostExecute(onlineVersion);

            // Called with null too, in which case checkVersion only stops the loading view.
            checkVersion(onlineVersion);
            // Logs both versions without dots, for example "1017".
            Log.e("update", "Current version " + removeChar("1.0.17") + "playstore version " + removeChar(String.valueOf(onlineVersion)));
        }
    }

    public void showForceUpdateDialog(String version) {
        updateDialog(version);
    }

    // Blocks the screen while a VPN is active. The dialog cannot be cancelled and has only Retry,
    // which closes all activities, starts SplashScreen again and sets
    // VariableBag.isRetryForResume. Callers open it only while isVPNVisible was false.
    public void showVPNDialog() {

        AlertDialog.Builder vpndialog = new AlertDialog.Builder(this);
        String s = preferenceManager.getJSONKeyStringObject("vpn_connection");

        vpndialog.setMessage(s)
                .setPositiveButton("Retry", (dialog, which) -> {


                    finishAffinity();
                    Intent intents = new Intent(DashBoardActivity.this, SplashScreen.class);
                    startActivity(intents);
                    VariableBag.isRetryForResume = true;

                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @SuppressLint("ResourceAsColor")
    private void setColorTheme() {

    }

    // Sets up the society picker from the stored names and ids. Picking a society clears every
    // cached response, shows loading, hides the add-more entries until getMyUnits decides them
    // again, closes the drawer and the tenant dialog, then applies the society through
    // changeSociety, which stops the loading.
    public void setSocietyListener() {

        lin_select_society.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MySocietyListFragment mySocietyListFragment;
                mySocietyListFragment = new MySocietyListFragment(preferenceManager.getSocietyId(), preferenceManager.getArrayList("societyNames"), preferenceManager.getArrayList("societyIds"), true, null);

                mySocietyListFragment.show(getSupportFragmentManager(), "society_select");
                mySocietyListFragment.setOnClickListener(new MySocietyListFragment.OnClickListener() {
                    @Override
                    public void onClick(String flag, int pos) {
                        mySocietyListFragment.dismiss();
                        Paper.book().destroy();
                        tools.showLoading();
                        tv_add_more_society.setVisibility(View.GONE);
                        lin_add_asso.setVisibility(View.GONE);
                        tv_add_more_unit.setVisibility(View.GONE);
                        lin_add_area.setVisibility(View.GONE);
                        if (drawer.isDrawerOpen(GravityCompat.START)) {
                            drawer.closeDrawer(GravityCompat.START, true);
                        }
                        if (appUpdateDialog != null && appUpdateDialog.isShowing()) {
                            appUpdateDialog.dismiss();
                        }
                        // flag is the id of the chosen society.
                        changeSociety(flag);

                    }

                    @Override
                    public void onUnitDelete(boolean forceFul) {
                        // After a deletion in the picker only the tenant dialog is closed; the
                        // society list is not reloaded here.
                        if (appUpdateDialog != null && appUpdateDialog.isShowing()) {
                            appUpdateDialog.dismiss();
                        }
                    }
                });

            }
        });
    }
}
