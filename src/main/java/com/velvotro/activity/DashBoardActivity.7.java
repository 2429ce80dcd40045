package com.velvotro.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.timeline.NewsFeedFragment;
import com.velvotro.timeline.SavedFeedActivity;
import com.velvotro.timeline.TimelineNotificationActivity;
import com.velvotro.utils.ConnectivityListner;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;
import java.util.ArrayList;

/**
 * Main screen hosting the side menu, the bottom bar and the header. It also routes shared content
 * and notification extras at start-up.
 */
@SuppressLint({})
public class DashBoardActivity extends BaseActivityClass implements
        NavigationView.OnNavigationItemSelectedListener, ConnectivityListner.OnCustomStateListener , View.OnClickListener {

    @BindView(R.id.user_profile)
    public CircularImageView user_profile;

    @BindView(R.id.tvBuildingName)
    public TextView tvBuildingName;

    @BindView(R.id.tvUnitName)
    public TextView tvUnitName;

    @BindView(R.id.iv_save_post)
    public ImageView iv_save_post;

    @BindView(R.id.tvMyWallet)
    public TextView tvMyWallet;

    @BindView(R.id.tv_update)
    public FincasysTextView tv_update;

    @BindView(R.id.tvMenuMyTransection)
    public FincasysTextView tvMenuMyTransection;

    @BindView(R.id.iv_not_timeline)
    public ImageView iv_not_timeline;

    @BindView(R.id.tvMenuMyActivity)
    public TextView tvMenuMyActivity;

    @BindView(R.id.tvMenuSettings)
    public TextView tvMenuSettings;

    @BindView(R.id.tv_userName)
    public FincasysTextView tv_userName;

    @BindView(R.id.tv_spin_society_name)
    public FincasysTextView tv_spin_society_name;

    @BindView(R.id.rel_timline_menu)
    public RelativeLayout rel_timline_menu;

    @BindView(R.id.tv_menu_name)
    public TextView tv_menu_name;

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

    @BindView(R.id.tv_profile_title)
    public FincasysTextView tv_profile_title;

    @BindView(R.id.tvMenuReminder)
    public TextView tvMenuReminder;

    @BindView(R.id.tvMenuRateApp)
    public TextView tvMenuRateApp;

    @BindView(R.id.tv_share)
    public TextView tv_share;

    @BindView(R.id.tv_add_more_unit)
    public TextView tv_add_more_unit;

    @BindView(R.id.tv_add_more_society)
    public TextView tv_add_more_society;

    @BindView(R.id.tv_logout)
    public TextView tv_logout;

    @BindView(R.id.tv_version)
    public TextView tv_version;


    @BindView(R.id.home)
    public ImageView home;
    @BindView(R.id.lin_greeting)
    public LinearLayout lin_greeting;

    @BindView(R.id.lin_home)
    public LinearLayout lin_home;

    @BindView(R.id.lin_complete_profile)
    public LinearLayout lin_complete_profile;

    @BindView(R.id.lin_chat)
    public LinearLayout lin_chat;

    @BindView(R.id.lin_geoTag)
    public LinearLayout lin_geoTag;

    @BindView(R.id.lin_time_b_menu)
    public LinearLayout lin_time_b_menu;

    @BindView(R.id.fram_noti)
    public FrameLayout fram_noti;


    @OnClick(R.id.iv_save_post)
    public void iv_save_post() {


        // Each link is null-checked because the feed fragment, its adaptor or the popup may be
        // absent. The popup is closed so it is not left open over the next screen.
        if (Delegate.newsFeedFragment != null && Delegate.newsFeedFragment.newsFeedAdaptor != null && Delegate.newsFeedFragment.newsFeedAdaptor.powerMenu != null) {
            Delegate.newsFeedFragment.newsFeedAdaptor.powerMenu.dismiss();
        }
        startActivity(new Intent(this, SavedFeedActivity.class));

    }

    @OnClick(R.id.iv_not_timeline)
    public void iv_not_timeline() {

        if (Delegate.newsFeedFragment != null && Delegate.newsFeedFragment.newsFeedAdaptor != null && Delegate.newsFeedFragment.newsFeedAdaptor.powerMenu != null) {
            Delegate.newsFeedFragment.newsFeedAdaptor.powerMenu.dismiss();
        }

        Intent i = new Intent(this, TimelineNotificationActivity.class);
        waitResultForEditTimeLine.launch(i, null);

    }


    @OnClick(R.id.home)
    public void home() {
        // Tapping home while the feed is scrolled past its eleventh item scrolls back to the top
        // instead of leaving. Clearing Delegate.newsFeedFragment makes the next tap take the
        // viewHome path even if the feed is scrolled down again. For example, with position 12
        // visible, the first tap scrolls to 0 and the second goes home.
        if (Delegate.newsFeedFragment != null && Delegate.newsFeedFragment.snappyLinearLayoutManager.findFirstCompletelyVisibleItemPosition() > 10) {
            Delegate.newsFeedFragment.recy_feed.smoothScrollToPosition(0);
            Delegate.newsFeedFragment = null;
        } else {
            viewHome();
        }
    }

    public BottomSheetDialog dialog;

    // Entry point from the base class; initCode runs only when a current society exists.
    @Override
    public void init() {

        // The dashboard sets up only when a non-blank current society is stored. Otherwise it
        // returns to the splash screen and closes.
        if (preferenceManager.getCurrentSociety("currentSociety") != null && preferenceManager.getCurrentSociety("currentSociety").trim().length() > 0) {
            initCode();
        } else {
            startActivity(new Intent(this, SplashScreen.class));
            tools.activity_anim(this);
            finish();
        }

    }

    // societyIds and societyNames are written to preferences, and sId and names are read back.
    // Names match ids by index.
    public ArrayList<String> societyIds, societyNames;

    public ArrayList<String> sId, names;
    int indexSociety;

    // Guards the notification screen launch against repeated taps.
    boolean isNewIntent = true;

    public ActivityResultLauncher<Intent> waitResultForNotificationActivity,
            waitResultForEditTimeLine;

    NewsFeedFragment newsFeedFragment;

    // All setup runs on the UI thread because it touches views. It may run more than once, and
    // each run re-binds listeners and reselects the society.
    @SuppressLint("SourceLockedOrientationActivity")
    public void initCode() {

        runOnUiThread(() -> {

            System.gc();
            // While a VPN is detected, none of the labels, listeners or society selection below
            // are set up. isVPNVisible keeps repeated calls from stacking a second dialog.
            if (Tools.vpn(DashBoardActivity.this)) {
                if (!isVPNVisible) {
                    isVPNVisible = true;
                    showVPNDialog();
                }
            } else {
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

                // The profile completeness row is shown whenever the VPN check passes.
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
                        addFrag(new GreetingsFragment(), preferenceManager.getJSONKeyStringObject("greeting"), -1);
                    }
                });

                lin_chat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These menu getters return true when the feature is turned off for the
                        // society, so the negated check is the enabled case. The same reading
                        // applies to geotag and timeline below.
                        if (!preferenceManager.getMenuFeedChat())
                            tools.activity_start_Forfragment(ChatActivity.class);
                        else {
                            Tools.toast(DashBoardActivity.this, "Chat feature is disable for this society", VariableBag.ERROR);
                        }
                    }
                });

                lin_geoTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!preferenceManager.getMenuGeotag()) {
                            addFrag(new GeotagFragment(), preferenceManager.getJSONKeyStringObject("geo_tag"), -1);
                        } else
                            Tools.toast(DashBoardActivity.this, "Geo-Tag feature is disable for this society", VariableBag.ERROR);
                    }
                });


                rel_timline_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

                // Reset after a pass without VPN, so a later detection can show the dialog again.
                isVPNVisible = false;

                tv_spin_society_name.setTextWithMarquee(preferenceManager.getSocietyName());

                // The stored code and the label are set together; code 17 shows as "V.1.0.17".
                preferenceManager.setVersionCode(17);
                tv_version.setText("V.1.0.17 ");

                // Without "isMore", the stored society lists are replaced by the current society
                // alone, so sId below holds exactly one entry.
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
                // indexSociety is the last index of sId; an empty list gives -1.
                indexSociety = sId.size() - 1;

                // The bottom sheet is built only once and is not cancelable, so the back key
                // cannot dismiss it.
                if (dialog == null) {
                    dialog = new BottomSheetDialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.my_customdialog_internet);
                    dialog.setCancelable(false);
                }

                fram_noti.setOnClickListener(view -> {
                    // isNewIntent is cleared on the first tap, so repeated taps do not launch
                    // NotificationActivity again while it stays false.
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
                    // With several stored societies, only an id equal to the current one, ignoring
                    // case, is switched to. If none matches, changeSociety is not called.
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
                    // Shows loading before switching to the stored society id.
                    tools.showLoading();
                    changeSociety(preferenceManager.getSocietyId());
                }

                Log.e("##", preferenceManager.getRegisteredUserId());
                // "0" for the user or society id counts as not registered and sends the app back
                // to the splash screen.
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
                    // The extras are read here but used only when the intent is not a share.
                    Bundle bundle = getIntent().getExtras();
                    // Opening the dashboard clears any shown SOS notification.
                    if (VariableBag.visitorNotificationNM != null)
                        VariableBag.visitorNotificationNM.cancel(VariableBag.SOS_NOTIFICATION_ID);

                    VariableBag.BACKIMG = preferenceManager.getBackBanner();
                    Intent i = getIntent();
                    String action = i.getAction();
                    boolean shareSS = i.getBooleanExtra("ShareSS", false);
                    String type = i.getType();
                    // The ShareSS extra takes priority over the share intent actions. Every share
                    // path needs the timeline enabled and the storage permissions before
                    // ShareSSActivity gets the content as a string. ACTION_SEND types other than
                    // text/plain or image, and non-image ACTION_SEND_MULTIPLE, do nothing.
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
                                        // A share without EXTRA_STREAM leaves imageUri null and
                                        // toString throws.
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

                                        ArrayList<Uri> imageUris = i.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                                        String listString = "";
                                        // The URIs are joined with a trailing comma. For two URIs
                                        // a and b the string is "a,b,". A null EXTRA_STREAM list
                                        // would throw here.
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
                                // A missing "callVid" extra makes getString return null, so
                                // equalsIgnoreCase throws and the catch below swallows it. Bundles
                                // without that key are therefore ignored. "4" shows the SOS
                                // dialog, "6" routes the "menuClick" value and "7" opens the
                                // timeline.
                                if (bundle.getString("callVid").equalsIgnoreCase("4")) {
                                    // This local dialog and tv_userName below shadow the fields of
                                    // the same names. The bottom sheet and the header name view
                                    // are left untouched.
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
                                    // With "sos_by" X and "sos_title" Y the line reads "X  for
                                    // (Y)". A missing key prints as "null".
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

                    appUpdateManager = AppUpdateManagerFactory.create(this);

                    // The update check is asynchronous. Only UPDATE_AVAILABLE shows the dialog;
                    // failures have no listener and show nothing.
                    appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
                            Tools.showCheckDialog(DashBoardActivity.this);
                    });
                    // Logs whether this app has notification listener access
                    try {
                        // The setting lists enabled notification listener components, and a
                        // substring match on the package name decides the log line. No behaviour
                        // depends on the result.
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
                // This runs after both branches of the registration check, including the one that
                // has just called finish(), but not while a VPN is detected.
                getSecurityAppListCall();

            }
        });

    }

    // True while the VPN dialog is showing or pending, so only one is opened.
    public boolean isVPNVisible = false;

    public AppUpdateManager appUpdateManager;
}
