package com.velvotro.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvotro.NewProfile.NewProfileFragment;
import com.velvotro.R;
import com.velvotro.adapter.HomeMenuAdapter;
import com.velvotro.addMoreSociety.AddMoreFilterActivity;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.document.DocumentFragment;
import com.velvotro.fragment.MySocietyListFragment;
import com.velvotro.loastandfound.LostAndFoundFragment;
import com.velvotro.mynote.MyNotesActivity;
import com.velvotro.networkResponce.HomeMenuResponse;
import com.velvotro.timeline.NewsFeedFragment;
import com.velvotro.utils.AsyncTaskCoroutine;
import com.velvotro.utils.ConnectivityListner;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.FileUtils;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@SuppressLint("unused,NonConstantResourceId,ClickableViewAccessibility")
public class DashBoardActivity extends BaseActivityClass implements NavigationView.OnNavigationItemSelectedListener, ConnectivityListner.OnCustomStateListener, View.OnClickListener {

    @BindView(R.id.voice_search)
    public ImageView voice_search;

    public BottomSheetDialog dialog;
    private RecyclerView recySuggest;

    public Dialog dialogBuilder;

    private ImageView img_no_data_found;

    @BindView(R.id.lin_select_society)
    public LinearLayout lin_select_society;
    @BindView(R.id.tv_add_more_society)
    public TextView tv_add_more_society;
    @BindView(R.id.lin_add_asso)
    public LinearLayout lin_add_asso;
    @BindView(R.id.tv_add_more_unit)

    public TextView tv_add_more_unit;
    @BindView(R.id.lin_add_area)
    public LinearLayout lin_add_area;

    @BindView(R.id.tv_update)
    public FincasysTextView tv_update;

    HomeMenuAdapter homeMenuAdapter;
    private final List<HomeMenuResponse.Appmenu> localListMenu = new ArrayList<>();

    NewsFeedFragment newsFeedFragment;
    @BindView(R.id.lin_vendor)
    public LinearLayout lin_vendor;
    @BindView(R.id.lin_circuler_and_members)
    public LinearLayout lin_circuler_and_members;

    @BindView(R.id.lin_circular_support)
    public LinearLayout lin_circular_support;

    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.nav_view)
    public NavigationView navigationView;

    @BindView(R.id.tv_share)
    public TextView tv_share;

    HomeMenuResponse menuList;
    private LostAndFoundFragment lostAndFoundFragment;
    private DocumentFragment documentFragment;

    private Dialog appUpdateDialog;


    /**
     * This can be called from any thread. It does nothing until documentFragment has been created.
     */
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


    /**
     * This can be called from any thread. It does nothing until lostAndFoundFragment has been
     * created.
     */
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

    /**
     * This can be called from any thread because the adapter update is posted to the UI thread.
     */
    public void refreshNotification() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Position i in menuList.getAppmenu() is also used as the position in
                // homeMenuAdapter.list, so both lists must hold the same entries in the same
                // order. Only the first "notifications" entry is flagged.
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

    }


    /**
     * This relaunches the same intent. Both overridePendingTransition(0, 0) calls and
     * FLAG_ACTIVITY_NO_ANIMATION suppress the close and open animations, so the restart does not
     * show.
     */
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
        dialogBuilder.setContentView(R.layout.select_menu_type_dialog);
        Objects.requireNonNull(dialogBuilder.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        recySuggest = dialogBuilder.findViewById(R.id.recySuggest);
        img_no_data_found = dialogBuilder.findViewById(R.id.img_no_data_found);
        Button cancel_bt = dialogBuilder.findViewById(R.id.cancel_bt);

        dialogBuilder.setCancelable(false);
        cancel_bt.setOnClickListener(v -> dialogBuilder.dismiss());
        dialogBuilder.show();
    }


    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        setSupportActionBar(toolbar);
        setColorTheme();
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // This exposes the instance through Delegate as a static reference.
        Delegate.dashBoardActivity = this;
        drawer.addDrawerListener(toggle);
        // The soft keyboard is hidden on every slide, open and state change so that it never
        // covers the drawer.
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

        // The list is cleared first so that running this again does not duplicate entries. Titles
        // come from the stored language JSON keys.
        localListMenu.clear();
        localListMenu.add(new HomeMenuResponse.Appmenu("0", preferenceManager.getJSONKeyStringObject("timeline"), "timeline", "", "0", false, "", true, R.drawable.menu_timeline, "timeline"));
        localListMenu.add(new HomeMenuResponse.Appmenu("0", preferenceManager.getJSONKeyStringObject("chat"), "chat", "", "0", false, "", true, R.drawable.chat_icon, "chat"));
        localListMenu.add(new HomeMenuResponse.Appmenu("0", preferenceManager.getJSONKeyStringObject("settings"), "settings", "", "0", false, "", true, R.drawable.menu_settings, "settings"));
        localListMenu.add(new HomeMenuResponse.Appmenu("0", preferenceManager.getJSONKeyStringObject("greeting"), "SeasonalFragment", "", "0", false, "", true, R.drawable.menu_greeating, "greeting"));
        localListMenu.add(new HomeMenuResponse.Appmenu("0", preferenceManager.getJSONKeyStringObject("geo_tag"), "GeoFragment", "", "0", false, "", true, R.drawable.dashboard_menu_location, "geo tag"));
        localListMenu.add(new HomeMenuResponse.Appmenu("0", preferenceManager.getJSONKeyStringObject("my_profile"), "profile", "", "0", false, "", true, R.drawable.user_default, "profile"));
        localListMenu.add(new HomeMenuResponse.Appmenu("0", preferenceManager.getJSONKeyStringObject("notifications"), "notifications", "", "0", false, "", true, R.drawable.ic_notifications, "notification"));
        localListMenu.add(new HomeMenuResponse.Appmenu("0", preferenceManager.getJSONKeyStringObject("my_transaction"), "my_transaction", "", "0", false, "", true, R.drawable.nav_my_transection_icon, "transaction"));
        localListMenu.add(new HomeMenuResponse.Appmenu("0", preferenceManager.getJSONKeyStringObject("my_activities"), "my_activities", "", "0", false, "", true, R.drawable.nav_my_activities_icon, "activities"));
        localListMenu.add(new HomeMenuResponse.Appmenu("0", preferenceManager.getJSONKeyStringObject("reminder"), "reminder", "", "0", false, "", true, R.drawable.nav_remindeer_icon, "reminder"));

        FirebaseAnalytics.getInstance(this);

        lin_vendor.setVisibility(View.GONE);
        lin_circuler_and_members.setVisibility(View.GONE);
        lin_circular_support.setVisibility(View.GONE);

        // Without a stored current society, or without a login session, the user is sent back to
        // SplashScreen and this activity finishes. finish() does not return early, so the launcher
        // registrations below still run in both cases.
        if (preferenceManager.getCurrentSociety("currentSociety") != null && preferenceManager.getCurrentSociety("currentSociety").trim().length() > 0) {
            if(preferenceManager.getLoginSession()) {
                // The language pack is downloaded when the stored version code differs from 17,
                // when VariableBag.IS_LANGUAGE_CHANGE is set, or when the stored language JSON is
                // empty or blank. A null language string is not counted as blank and goes straight
                // to init().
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
        // registerForActivityResult must be called before the activity reaches STARTED, so these
        // registrations have to stay in this setup path.
        waitResultForEditTimeLine = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {

                });
        waitResultForNotificationActivity = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        assert result.getData() != null;
                        String selectedUrl = result.getData().getStringExtra("click_action");
                        setClickFormFCMNotification(selectedUrl);
                    }
                });
        waitResultForSelectBlockRegistrationActivity = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        reload();
                    }
                });

        // Voice results are handled by _lambda$onViewReady$5$DashBoardActivity.
        waitResultForVoice = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::_lambda$onViewReady$5$DashBoardActivity);
    }

    /**
     * A null or empty click action is ignored. "WalletHomeActivity", "userProfile" and "notes" are
     * handled before the menu lookup. Any other value opens the first menu entry whose menuClick
     * matches it, ignoring case, and does nothing if there is no match. That lookup needs menuList
     * to be loaded.
     */
    public void setClickFormFCMNotification(String click) {
        if (click != null && click.length() > 0) {
            if (click.equalsIgnoreCase("WalletHomeActivity")) {
                checkCall(0, click, preferenceManager.getJSONKeyStringObject("my_wallet"), "");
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

    public void setIsNewNotification(String click) {

        // menuList must already be loaded, because it is read without a null check. The adapter
        // list is indexed by the same position as in refreshNotification.
        for (int i = 0; i < menuList.getAppmenu().size(); i++) {
            if (menuList.getAppmenu().get(i).getMenuClick().equalsIgnoreCase(click)) {
                homeMenuAdapter.list.get(i).setSetNewNotification(true);
                homeMenuAdapter.notifyItemChanged(i);
                break;
            }

        }
    }

    public ActivityResultLauncher<Intent> waitResultForVoice;
    public ActivityResultLauncher<Intent> waitResultForEditTimeLine;
    public ActivityResultLauncher<Intent> waitResultForNotificationActivity;
    public ActivityResultLauncher<Intent> waitResultForSelectBlockRegistrationActivity;

    @Override
    public void stateChanged() {

        try {
            // This only acts while the activity is alive and getFirstSession() is true. Being
            // online cancels the dialog and being offline shows it. Any exception is logged and
            // swallowed.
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

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tv_logout)
    public void tvLogout() {
        // The logout starts before the drawer closes.
        initLogout();
        drawer.closeDrawer(GravityCompat.START, true);
    }

    @SuppressLint("NonConstantResourceId")

    @OnClick(R.id.tv_add_more)
    public void tv_add_more() {
        startActivity(new Intent(this, AddMoreFilterActivity.class));
        tools.activity_anim(DashBoardActivity.this);
    }

    /**
     * The cover bitmap is decoded and shared only after camera and storage permissions are
     * granted. Nothing happens here on denial.
     */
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

    @SuppressLint("NonConstantResourceId")

    @OnClick(R.id.tv_update)
    public void tv_update() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START, true);
        }
        // The version check starts in the background before the loading indicator is shown.
        new GetVersionCode().execute();
        tools.showLoading();
    }

    public List<String> filePaths;

    /**
     * The work runs on the UI thread so it can be called from background threads, since fragment
     * changes have to happen there. filePaths is replaced on every call. If getRealPath throws,
     * addFrag is skipped and no timeline fragment is shown.
     */
    public void shareOnTimeLine(Uri image, String url) {
        runOnUiThread(() -> {
            filePaths = new ArrayList<>();
            try {
                if (image != null) {
                    filePaths.add(FileUtils.getRealPath(DashBoardActivity.this, image));
                }
                // A non-null url opens the timeline in mode 1 with that url. Otherwise an empty
                // url and mode 0 are passed.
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

    @SuppressLint("StaticFieldLeak")
    public class GetVersionCode extends AsyncTaskCoroutine {
        @Override
        public Object doInBackground(Object[] voids) {
            return doInBackground();
        }

        /**
         * Returns null if the request fails, if the page cannot be parsed, or if no element
         * contains "Current Version". When there are several siblings, the text of the last one is
         * kept.
         */
        public String doInBackground() {
            String newVersion = null;
            try {
                // The timeout is 30000 ms, which is 30 seconds.
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en").timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                if (document != null) {
                    Elements element = document.getElementsContainingOwnText("Current Version");
                    for (Element ele : element) {
                        if (ele.siblingElements() != null) {
                            Elements sibElemets = ele.siblingElements();
                            for (Element sibElemet : sibElemets) {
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
            // The result can be null and is passed to checkVersion in that form.
            String onlineVersion = (String) result;
            super.onPostExecute(onlineVersion);

            checkVersion(onlineVersion);
            Log.e("update", "Current version " + removeChar("1.0.17") + "playstore version " + removeChar(onlineVersion));
        }
    }

    public void showForceUpdateDialog(String version) {
        updateDialog(version);
    }

    /**
     * The dialog cannot be cancelled, so Retry is the only way out. It clears this task with
     * finishAffinity, restarts at SplashScreen, and then sets VariableBag.isRetryForResume.
     */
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
                        changeSociety(flag);

                    }

                    @Override
                    public void onUnitDelete(boolean forceFul) {
                        if (appUpdateDialog != null && appUpdateDialog.isShowing()) {
                            appUpdateDialog.dismiss();
                        }
                    }
                });

            }
        });
    }
}
