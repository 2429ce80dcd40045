package com.velvotro.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.velvotro.R;
import com.velvotro.adapter.HomeMenuAdapter;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.feedvideoplayer.JCVideoPlayer;
import com.velvotro.fragment.ContactUsFragment;
import com.velvotro.loopingviewpager.LoopingViewPager;
import com.velvotro.networkResponce.HomeMenuResponse;
import com.velvotro.reminder.ReminderActivity;
import com.velvotro.settings.SettingsActivity;
import com.velvotro.transaction.TransactionActivity;
import com.velvotro.utils.ConnectivityListner;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.InternetConnection;
import com.velvotro.utils.Tools;
import com.velvotro.wallet.WalletHomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.toptas.fancyshowcase.FancyShowCaseQueue;

public class DashBoardActivity extends BaseActivityClass implements NavigationView.OnNavigationItemSelectedListener,
        ConnectivityListner.OnCustomStateListener, View.OnClickListener {
    public  int MY_REQUEST_CODE = 654;
    boolean isNewIntent = true;
    public Dialog dialogBuilder;
    public BottomSheetDialog dialog;
    private final BroadcastReceiver mybroadcast = new InternetConnection();
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;
    @BindView(R.id.rel_home_view)
    public RelativeLayout rel_home_view;

    @BindView(R.id.rel_timline_noti)
    public RelativeLayout rel_timline_noti;

    @BindView(R.id.iv_save_post)
    public ImageView iv_save_post;

    @BindView(R.id.menuMyWallet)
    public LinearLayout menuMyWallet;
    @BindView(R.id.menuMyActivity)
    public LinearLayout menuMyActivity;
    public boolean isVPNVisible = false;
    private ImageView img_no_data_found;
    @BindView(R.id.tv_userName)
    public FincasysTextView tv_userName;
    private RecyclerView recySuggest;
    HomeMenuResponse menuList;
    private final List<HomeMenuResponse.Appmenu> localListMenu = new ArrayList<>();
    @BindView(R.id.viewPager)
    public LoopingViewPager viewPager;
    private FancyShowCaseQueue queue;

    /**
     * Matches each spoken word against the app menu and the local menu. A single match opens it
     * directly, several are offered in a grid, and none shows the no-data image. When the result
     * carries no data, nothing changes. menuList, dialogBuilder, recySuggest and img_no_data_found
     * must already be set.
     */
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
            searchMethoughtVoice();
            // A missing transcript leaves no words, so nothing matches and the no-data image is
            // shown.
            String[] testSt = new String[0];
            if (text != null) {
                testSt = text.split(" ");
            }
            // Matching is a case-insensitive substring test per word. "my wallet" checks "my" and
            // "wallet" separately, so a menu can be added once per word, and short words match
            // many titles.
            for (String s : testSt) {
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
                    // Removes duplicates by app menu id, ignoring case, and keeps the order of
                    // first appearance.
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
                        // A lone match did not come from the adapter, so it passes position -1.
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
    public void dismissShowcase(View v) {
        // queue must be set before this is called. Hides the current step and drops the pending
        // ones.
        if (queue.current != null)
            queue.current.hide();

        if (!queue.queue.isEmpty())
            queue.queue.clear();
    }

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
            // Falls back to the web listing when no app handles the market scheme.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            tools.activity_anim(this);
        }
    }

    /*Sos*/
    public void missedSOS(String otime, String sos_by, String sos_title) {
        // Callers may be off the main thread; the dialog is built and shown on the UI thread.
        runOnUiThread(() -> {
            try {
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle(sos_title)
                        .setMessage(sos_by + "\n" + otime)
                        .setPositiveButton(preferenceManager.getJSONKeyStringObject("dismiss"), null)
                        .create();
                // Showing a dialog on a finishing or destroyed activity throws, so it is skipped
                // then.
                if (!DashBoardActivity.this.isFinishing() && !DashBoardActivity.this.isDestroyed())
                    alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @OnClick(R.id.menuMyActivity)
    public void menuMyActivity() {
        GeneratedOutlineSupport.outline96(this, MyActivity.class);
        tools.activity_anim(this);
    }

    @OnClick(R.id.menuMyTransaction)
    public void menuMyTransaction() {
        GeneratedOutlineSupport.outline96(this, TransactionActivity.class);
    }

    @OnClick(R.id.menuMyWallet)
    public void menuMyWallet() {
        GeneratedOutlineSupport.outline96(this, WalletHomeActivity.class);
        tools.activity_anim(this);
    }

    @OnClick(R.id.menuReminder)
    public void menuReminder() {
        GeneratedOutlineSupport.outline96(this, ReminderActivity.class);
        tools.activity_anim(this);
    }

    @OnClick(R.id.menu_dashboard)
    public void menu_dashboard() {
        viewHome();
        drawer.closeDrawer(GravityCompat.START, true);
    }

    @OnClick(R.id.menu_settings)
    public void menu_settings() {
        GeneratedOutlineSupport.outline96(this, SettingsActivity.class);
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

    @Override
    public void onStop() {
        super.onStop();
        try {

            // Unregistering a receiver that is not registered throws IllegalArgumentException; the
            // catch absorbs that.
            unregisterReceiver(mybroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback and auto-scroll while the screen is not in front; onResume restarts the
        // scroll.
        JCVideoPlayer.releaseAllVideos();
        if (viewPager != null) {
            viewPager.pauseAutoScroll();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.voice_search) {
            promptSpeechInput();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        isNewIntent = true;
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on every resume and unregistered in onStop.
        registerReceiver(mybroadcast, filter);
        ConnectivityListner.getInstance().setListener(this);
        if (viewPager != null) {
            viewPager.resumeAutoScroll();
        }
        // The VPN dialog is shown at most once; this method never clears isVPNVisible.
        // Notifications refresh only when no VPN is detected.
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

    public void onClickApp(Bitmap bitmap) {
        // Writes the bitmap to images/<app_name>.png in the external cache, replacing any earlier
        // copy, then shares it with the referral text.
        GeneratedOutlineSupport.outline86();

        try {
            File file1 = new File(this.getExternalCacheDir(), "images");

            // mkdirs returns false when the folder already exists, so false is not an error.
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

            // The authority must match the FileProvider declared in the manifest, and the file
            // must be the one just written above. Otherwise getUriForFile throws
            // IllegalArgumentException, which the IOException catch below does not handle.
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
                // Lets the receiving app read the content URI without holding storage permission.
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> lstFragment = getSupportFragmentManager().getFragments();
        // Every fragment gets every result, whatever its request code, so each fragment must
        // ignore codes it did not issue.
        for (Fragment fragment : lstFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);

        }
        // Only MY_REQUEST_CODE (654) with RESULT_OK triggers the snackbar prompt.
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                popupSandbarForCompleteUpdate();
            }
        }

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Every drawer item opens the same fragment; the selected item is not checked.
        addFrag(new ContactUsFragment(), "Contact Us", 21);
        drawer.closeDrawer(GravityCompat.START, true);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back press runs in this order: dismiss the feed's popup menu, scroll a deep feed to the
        // top, close the drawer, confirm exit from home, otherwise return to home.
        if (Delegate.newsFeedFragment != null && Delegate.newsFeedFragment.newsFeedAdaptor != null && Delegate.newsFeedFragment.newsFeedAdaptor.powerMenu != null) {
            Delegate.newsFeedFragment.newsFeedAdaptor.powerMenu.dismiss();
        }

        // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible, so that
        // case falls through to the drawer and home checks.
        if (Delegate.newsFeedFragment != null && Delegate.newsFeedFragment.snappyLinearLayoutManager.findFirstCompletelyVisibleItemPosition() > 10) {
            Delegate.newsFeedFragment.recy_feed.smoothScrollToPosition(0);
            if (Delegate.newsFeedFragment.newsFeedAdaptor != null && Delegate.newsFeedFragment.newsFeedAdaptor.powerMenu != null) {
                Delegate.newsFeedFragment.newsFeedAdaptor.powerMenu.dismiss();

            }
            // Clearing the reference makes the next back press skip the feed checks until the feed
            // sets it again.
            Delegate.newsFeedFragment = null;
        } else if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START, true);
        } else if (rel_home_view.getVisibility() == View.VISIBLE) {
            FincasysDialog dialog = new FincasysDialog(DashBoardActivity.this, 6);
            dialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_to_exit"));
            dialog.setContentText(preferenceManager.getJSONKeyStringObject("thanks_for_using_this_app"));
            dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));

            GeneratedOutlineSupport.outline104(preferenceManager, "exit", dialog, false);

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
            // Runs as soon as the dialog is shown, before the user answers.
            freeMemory();
        } else {
            // Leaving another screen for home hides the timeline notification and saved-post views
            // and stops any video.
            JCVideoPlayer.releaseAllVideos();
            rel_timline_noti.setVisibility(View.GONE);
            iv_save_post.setVisibility(View.GONE);
            viewHome();
            /* refresh notification count menu */
            refreshNotification();

        }
    }
}
