package com.velvotro.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.velvotro.NewProfile.NewProfileFragment;
import com.velvotro.R;
import com.velvotro.adapter.HomeMenuAdapter;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.bill.BillsFragment;
import com.velvotro.chat.ChatMainActivity;
import com.velvotro.classified.fragment.ClassifiedFragment;
import com.velvotro.compaint.ComplainFragment;
import com.velvotro.discussion.DiscussionFragment;
import com.velvotro.document.DocumentFragment;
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
import com.velvotro.loastandfound.LostAndFoundFragment;
import com.velvotro.memberProfile.MemberListActivity;
import com.velvotro.mynote.MyNotesActivity;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.offer.activity.OfferActivity;
import com.velvotro.penalty.PenaltyFragment;
import com.velvotro.poll.PollFragment;
import com.velvotro.propertyTransfer.PropertyTransferFragment;
import com.velvotro.reminder.ReminderActivity;
import com.velvotro.serviceProvider.ServiceProviderDetailActivity;
import com.velvotro.settings.SettingsActivity;
import com.velvotro.survey.SurveyFragment;
import com.velvotro.timeline.NewsFeedFragment;
import com.velvotro.transaction.TransactionActivity;
import com.velvotro.utility.UtilityFragment;
import com.velvotro.utils.ConnectivityListner;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;
import java.util.ArrayList;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Dashboard screen that turns menu keys into fragments or activities. It also handles the VPN
 * block, the language download, the version check, the deactivated-account dialog and per-society
 * logout.
 */
@SuppressLint("all")
public class DashBoardActivity extends BaseActivityClass
        implements NavigationView.OnNavigationItemSelectedListener, ConnectivityListner.OnCustomStateListener, View.OnClickListener {

    public BottomSheetDialog dialog;
    /**
     * True once the VPN dialog has been requested from checkCall. It blocks further requests while
     * it stays true.
     */
    public boolean isVPNVisible = false;
    @BindView(R.id.lin_timeSupport)
    public LinearLayout lin_timeSupport;
    @BindView(R.id.lin_time_b_menu)
    public LinearLayout lin_time_b_menu;

    @BindView(R.id.menuMyActivity)
    public LinearLayout menuMyActivity;
    @BindView(R.id.rel_timeline_menu2)
    public RelativeLayout rel_timeline_menu2;
    @BindView(R.id.rel_timline_menu)
    public RelativeLayout rel_timline_menu;
    @BindView(R.id.lin_select_society)
    public LinearLayout lin_select_society;
    @BindView(R.id.lin_chat)
    public LinearLayout lin_chat;
    @BindView(R.id.menuMyWallet)
    public LinearLayout menuMyWallet;
    /**
     * Parallel lists: index i of sId and index i of names describe the same society, and the
     * logout code relies on that when removing entries.
     */
    public ArrayList<String> sId;
    public ArrayList<String> names;
    Dialog deActiveDialog;
    HomeMenuAdapter homeMenuAdapter;

    /**
     * Guards the menu actions that start MemberListActivity and OfferActivity against repeated
     * launches.
     */
    boolean isNewIntent = true;
    @BindView(R.id.fram_noti)
    public FrameLayout fram_noti;
    private DocumentFragment documentFragment;
    private LostAndFoundFragment lostAndFoundFragment;
    NewsFeedFragment newsFeedFragment;

    final void checkMenuStatusHide() {
        if (preferenceManager.getMenuMyActivity()) {
            menuMyActivity.setVisibility(View.GONE);
        } else {
            menuMyActivity.setVisibility(View.VISIBLE);
        }
        // A true preference means the menu item is hidden. Timeline hiding wins over chat. When
        // the timeline is shown but chat is hidden, the single lin_time_b_menu replaces the three
        // timeline views, so only one timeline layout set is ever visible.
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
                        // On error the loader is stopped, but init() is not run, so the screen
                        // keeps its current language values.
                        tools.stopLoading();
                    }

                    @Override
                    public void onNext(Object responseBody) {
                        Log.e("%%%%%%", "onNext: " + new Gson().toJson(responseBody));
                        tools.stopLoading();
                        // The same JSON is written to both preference stores, and init() rebuilds
                        // the screen with the new strings.
                        preferenceManager.setJSONPref(VariableBag.LANGUAGE, new Gson().toJson(responseBody));
                        languagePreferenceManager.setJSONPref(VariableBag.LANGUAGE, new Gson().toJson(responseBody));
                        init();
                    }
                });
    }

    final void checkCall(int pos, String cickData, String title, String icon) {
        // While a VPN is detected, no menu action runs at all. isVPNVisible lets only the first
        // call while it is false open the dialog, so repeated taps do not stack dialogs.
        if (Tools.vpn(this)) {
            if (!isVPNVisible) {
                isVPNVisible = true;
                showVPNDialog();
            }
        } else {
            preferenceManager.setNoDataIcon(icon);
            // -1 means there is no adapter row whose new-notification badge should be cleared.
            if (pos != -1) {
                homeMenuAdapter.list.get(pos).setSetNewNotification(false);
                homeMenuAdapter.notifyItemChanged(pos);
            }

            // Keys are matched case-insensitively. A key with no branch here only stores the icon
            // and clears the badge.
            if (cickData.equalsIgnoreCase("MemberFragment")) {
                // isNewIntent is set to false before launching, so a second tap cannot start a
                // duplicate activity. It is not set back to true in this method.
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
                // Kept in a field so the dashboard can reach the instance it added.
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
                // The title comes from the "my_profile" language key, not from the title argument.
                addFrag(new NewProfileFragment(), preferenceManager.getJSONKeyStringObject("my_profile"), 0);
            } else if (cickData.equalsIgnoreCase("timeline")) {
                // This branch alone passes -1 as the last addFrag argument and takes its title
                // from the "timeline" language key instead of the menu title.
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
                Permissions.check(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, getString(R.string.location_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        EnableGPSAutoManually(new Intent(DashBoardActivity.this, GeoTagActivity.class));
                    }
                });
            } else if (cickData.equalsIgnoreCase("notification")) {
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

    /**
     * setCancelable also decides what OK does. When true, OK closes every activity in the task.
     * When false, OK only dismisses the dialog.
     */
    final void dialogShowDeactiveAccount(boolean setCancelable) {

        deActiveDialog = new Dialog(this, android.R.style.Theme_Black);
        deActiveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requireNonNull makes a missing window fail here instead of at a later call.
        Objects.requireNonNull(deActiveDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        deActiveDialog.setCancelable(setCancelable);
        deActiveDialog.setContentView(R.layout.dialog_account_deactive);

        TextView tvDeactiveAccount = deActiveDialog.findViewById(R.id.tvDeactiveAccount);
        Button btn_ok = deActiveDialog.findViewById(R.id.btn_ok);
        Button btn_cancel = deActiveDialog.findViewById(R.id.btn_cancel);

        tvDeactiveAccount.setText(preferenceManager.getJSONKeyStringObject("account_deactive"));
        btn_ok.setText(preferenceManager.getJSONKeyStringObject("ok"));

        // With more than one saved society, the second button switches society through the
        // selector's click handler. Otherwise it offers adding another society.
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

    private void checkVersion(final String av) {
        runOnUiThread(() -> {
            tools.stopLoading();
            // A null or empty version shows no dialog at all, but the loading indicator is still
            // stopped above.
            if (av != null && !av.isEmpty()) {
                // Both strings go through removeChar and are compared as floats, so the check only
                // works while each stripped string parses as a number. Otherwise parseFloat throws
                // NumberFormatException inside this UI-thread runnable.
                if (Float.parseFloat(removeChar("1.0.17")) < Float.parseFloat(removeChar(av))) {

                    // Showing a dialog on an activity that is finishing can fail because its
                    // window is going away, so both branches check this first.
                    if (!isFinishing()) {
                        final Dialog dialog = new Dialog(DashBoardActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Not cancelable, so only the buttons can close it.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.custom_dialog_version_update);

                        TextView tv_view = dialog.findViewById(R.id.tv_view);
                        tv_view.setText(preferenceManager.getJSONKeyStringObject("new_update_available"));

                        Button btn_ok = dialog.findViewById(R.id.btn_ok);
                        btn_ok.setText(preferenceManager.getJSONKeyStringObject("update"));
                        btn_ok.setOnClickListener(v -> {
                            // If no installed app handles the market: link, startActivity throws.
                            // The catch keeps that from crashing the dialog click.
                            try {
                                dialog.dismiss();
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
                        btn_cancel.setVisibility(View.GONE);
                        dialog.show();
                    }
                }
            }
        });
    }

    private void checkLoginFireBase() {
        // Subscribes to the "allUser" topic on every call. The success listener does nothing.
        FirebaseMessaging.getInstance().subscribeToTopic("allUser")
                .addOnSuccessListener(aVoid -> {
                });
        Log.e("###", "checkLoginFireBase: " + preferenceManager.getChatUserId());
    }

    /**
     * With several societies, only the current one is logged out on the server and the app
     * switches to another one. With one society or none, the whole login session is deleted and
     * the task is closed.
     */
    final void checkCurrentSocietyAndLogout() {
        if (sId != null && sId.size() > 1) {
            tools.showLoading();
            // Pending visitor notifications are cleared before the logout request, so none remain
            // for the society being left.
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
                            // Every failure, whatever its cause, is reported with the no-internet
                            // text.
                            tools.stopLoading();
                            Tools.toast(DashBoardActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                        }

                        @Override
                        public void onNext(Object commonResponce) {
                            CommonResponse response = (CommonResponse) commonResponce;
                            // Only a "200" status removes the society locally and reloads through
                            // initCode(). Any other status leaves the lists and preferences
                            // untouched and shows the server message.
                            if (tools.isStatus(response, "200")) {
                                try {
                                    // Removing at i shifts the next entry down into i, so sId and
                                    // names must be removed together at the same index to stay
                                    // aligned.
                                    for (int i = 0; i < sId.size(); i++) {
                                        if (sId.get(i).equalsIgnoreCase(preferenceManager.getSocietyId())) {
                                            String id = sId.remove(i);
                                            String name = names.remove(i);
                                            Tools.log("##", "" + id + " onNext: " + name);
                                        }
                                    }
                                    // Runs before setCurrentSociety below, so getSocietyId() here
                                    // still refers to the society being left.
                                    preferenceManager.setObject(preferenceManager.getSocietyId(), "");
                                    preferenceManager.setArrayList("societyIds", sId);
                                    preferenceManager.setArrayList("societyNames", names);
                                    // Wipes Paper's default book, so every cached value stored
                                    // there is discarded, not only data for the society being
                                    // left.
                                    Paper.book().destroy();
                                    // The guard above requires more than one society before
                                    // logout, so after dropping the current one, index 0 normally
                                    // holds the society to switch to. If the list is left empty,
                                    // get(0) throws and the catch below swallows it.
                                    preferenceManager.setCurrentSociety("currentSociety", sId.get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Runs whether or not the block above threw, so the preferences
                                // for this society are removed even if the list update failed.
                                preferenceManager.removePref(DashBoardActivity.this, preferenceManager.getSocietyId());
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

}
