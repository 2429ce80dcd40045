package com.velvotro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ProgressBar;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.velvotro.NewProfile.businessCard.BusinessCardActivity;
import com.velvotro.R;
import com.velvotro.adapter.HomeMenuAdapter;
import com.velvotro.adapter.ImageSliderInfiniteAdapter;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.fireChat.OnlineOffline;
import com.velvotro.loopingviewpager.LoopingViewPager;
import com.velvotro.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.HomeMenuResponse;
import com.velvotro.networkResponce.ReminderResponse;
import com.velvotro.networkResponce.SecurityAlertAppResponse;
import com.velvotro.networkResponce.SliderResponse;
import com.velvotro.reminder.ReminderDialog;
import com.velvotro.seasonalGreetingsNew.ListOfGreetingsActivity;
import com.velvotro.utils.ConnectivityListner;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Home screen. It shows the cached-then-refreshed menu grid and image slider, and handles logout,
 * reminders, in-app update and voice input.
 */
@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
public class DashBoardActivity extends BaseActivityClass implements
        NavigationView.OnNavigationItemSelectedListener,
        ConnectivityListner.OnCustomStateListener,
        View.OnClickListener {

    public AppUpdateManager appUpdateManager;
    public boolean isVPNVisible = false;
    @BindView(R.id.viewPager)
    public LoopingViewPager viewPager;
    @BindView(R.id.indicator)
    public CustomShapePagerIndicator indicator;
    @BindView(R.id.recy_home_menu)
    public RecyclerView recyclerView;
    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;
    // sId and names are parallel lists that must stay aligned by index.
    public ArrayList<String> sId, names, societyIds;
    boolean sliderCheck = false;
    GridLayoutManager layoutManager;
    HomeMenuAdapter homeMenuAdapter;
    boolean val = true;
    HomeMenuResponse menuList;
    public List<SecurityAlertAppResponse.AppList> appLists = new ArrayList<>();
    public List<SecurityAlertAppResponse.AppList> installAppLists = new ArrayList<>();
    List<SliderResponse.Slider> sliderImgs;
    public BottomSheetDialog dialog;
    // indexSociety is the position in the society id list that logoutFromAllSociety removes next.
    int indexSociety;

    public ActivityResultLauncher<Intent> waitResultForVoice;

    private void getMenuData() {
        viewHome();
        // The grid always has 3 columns. The span lookups below are written for that count.
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, refreshing items through upDate does not animate them.
        recyclerView.setItemAnimator(null);
        try {
            // The cached menu under "menuHome" is drawn first so the grid appears without waiting
            // for the network. The server call below then refreshes both the cache and the grid.
            menuList = (HomeMenuResponse) Paper.book().read("menuHome");
            if (menuList != null && menuList.getAppmenu() != null && menuList.getAppmenu().size() > 0) {
                ps_bar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (homeMenuAdapter != null) {
                    homeMenuAdapter.upDate(menuList.getAppmenu());
                } else {
                    // Only menu sizes that are not a multiple of 3 get a custom span lookup. For a
                    // multiple of 3, every item keeps span 1 and each row of the 3-column grid is
                    // already full.
                    if (menuList.getAppmenu().size() % 3 != 0) {
                        if (menuList.getAppmenu().size() % 2 == 0) {
                            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    // The last item stretches to fill its row. For 4 items, 3 % 3
                                    // == 0, so it spans all 3 columns on its own row. For 8 items,
                                    // 7 % 3 == 1, so it spans 2 and sits beside the one item
                                    // before it. Every other position spans 1.
                                    return position == menuList.getAppmenu().size() - 1 ? ((menuList.getAppmenu().size() - 1) % 3 == 0 ? 3 : 2) : 1;
                                }
                            });
                        } else {
                            Tools.log("@@", "initCodeMenu: 2");
                            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    // For an odd count the last item also fills its row. For 5
                                    // items, 4 % 3 == 1 and 4 % 2 == 0, so it spans 2. For 7
                                    // items, 6 % 3 == 0, so it spans 3. The lookup reads menuList
                                    // on each call, so it uses whatever list is current when the
                                    // grid lays out.
                                    return position == menuList.getAppmenu().size() - 1 ? ((menuList.getAppmenu().size() - 1) % 3 == 0 ? 3 : ((menuList.getAppmenu().size() - 1) % 2 == 0 ? 2 : 1)) : 1;
                                }
                            });
                        }
                    }
                    homeMenuAdapter = new HomeMenuAdapter(this, menuList.getAppmenu());
                    recyclerView.setAdapter(homeMenuAdapter);
                }
                homeMenuAdapter.setUpListner((clickData, title, pos, icon) -> checkCall(pos, clickData, title, icon));
                checkMenuStatusHide();
            } else {
                ps_bar.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // val stays true while no menu is available. It is set to false only after a "200"
                // reply from the server.
                val = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Tools.log("society id", "getMenuData: " + preferenceManager.getSocietyId());
        Tools.log("VPN Local", "getVPNCheck: " + preferenceManager.getVPNCheck());
        // While a VPN is detected the menu is not requested from the server at all. isVPNVisible
        // keeps the dialog from being shown again on later calls.
        if (Tools.vpn(this)) {
            if (!isVPNVisible) {
                isVPNVisible = true;
                showVPNDialog();
            }
        } else {
            RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY)
                    .getHomeMenu("getAppMenu", preferenceManager.getSocietyId(),
                            preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getCountryID(), preferenceManager.getStateID(), preferenceManager.getCityID(), "android", preferenceManager.getLanguageId()
                    ).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<HomeMenuResponse>() {
                @Override
                public void onNext(HomeMenuResponse homeMenuResponse) {
                    runOnUiThread(() -> {
                        if (homeMenuResponse != null && homeMenuResponse.getResponse() != null) {
                            if (homeMenuResponse.getResponse().equalsIgnoreCase("200")) {
                                menuList = homeMenuResponse;
                                val = false;
                                Paper.book().write("menuHome", menuList);
                                ps_bar.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                if (homeMenuAdapter == null) {
                                    if (homeMenuResponse.getAppmenu().size() % 3 != 0) {
                                        if (homeMenuResponse.getAppmenu().size() % 2 == 0) {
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
                                    homeMenuAdapter = new HomeMenuAdapter(DashBoardActivity.this, menuList.getAppmenu());
                                    recyclerView.setAdapter(homeMenuAdapter);
                                } else {
                                    homeMenuAdapter.upDate(homeMenuResponse.getAppmenu());
                                }
                                checkMenuStatusHide();
                            } else {
                                ps_bar.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                @Override
                public void onCompleted() {
                }

                // Network errors are ignored, so whatever the cache step showed stays on screen.
                @Override
                public void onError(Throwable e) {
                }
            });
        }
    }

    private void getSecurityAppListCall() {
        try {
            SecurityAlertAppResponse securityAlertAppResponse = Paper.book().read("securityAlertAppResponse", new SecurityAlertAppResponse());
            // If nothing is cached or the cache has no app list, the list is fetched from the
            // server. Any exception while reading the cache falls back to the same call.
            if (securityAlertAppResponse != null && securityAlertAppResponse.getAppList() != null) {
                if (securityAlertAppResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    appLists = securityAlertAppResponse.getAppList();
                    if (appLists != null && appLists.size() > 0) {
                        installAppLists.clear();
                        // Only apps from the list that are installed on this device are kept. The
                        // dialog is skipped when the list ends up empty or the "IgnoreSecurity"
                        // flag is set.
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

    private void getSliderData(boolean check) {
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
                viewPager.setOnIndicatorProgress((selectingPosition, progress) -> indicator.onPageScrolled(selectingPosition, progress));
                indicator.updateIndicatorCounts(viewPager.getIndicatorCount());
                viewPager.resumeAutoScroll();
                imageSliderInfiniteAdapter.setUpInterface(new ImageSliderInfiniteAdapter.SliderCallback() {
                    @Override
                    public void onSliderClick(int pos) {
                        // Clicks that arrive with no valid adapter position are dropped before
                        // indexing sliderImgs.
                        if (pos != RecyclerView.NO_POSITION) {
                            // Only the "web_link" and "seasonal_greetings" tasks open a screen.
                            // Any other task does nothing on click.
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
                // The server reply only rebuilds the pager when sliderCheck is false. That happens
                // only when cached slides were shown and check was false. With no cache or a read
                // error, it is true, and the reply is only written to the cache.
                sliderCheck = check;
                setVendorAndCircularsAndMemberData(sliderResponse);
            } else {
                sliderCheck = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            sliderCheck = true;
        }
        getCallSociety()
                .getSliderData("getSlider", preferenceManager.getSocietyId(), preferenceManager.getBlockId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<SliderResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(SliderResponse sliderResponse) {
                DashBoardActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (sliderResponse != null && sliderResponse.getResponse() != null) {
                            if (sliderResponse.getResponse().equalsIgnoreCase("200")) {
                                if (!sliderCheck) {
                                    if (sliderResponse.getSlider() != null && sliderResponse.getSlider().size() > 0) {
                                        // sliderImgs already holds the cached slides at this
                                        // point, so the server slides are added after them.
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

    private String getVidId(String title) {
        if (menuList != null) {
            for (int i = 0; i < menuList.getAppmenu().size(); i++) {
                if (menuList.getAppmenu().get(i).getMenuTitle() != null) {
                    // The title is matched against menu titles without regard to case. "0" is
                    // returned when menuList is null or no title matches.
                    if (title.toLowerCase().equalsIgnoreCase(menuList.getAppmenu().get(i).getMenuTitle().toLowerCase())) {
                        return menuList.getAppmenu().get(i).getTutorialVideo();
                    }
                }
            }
        }
        return "0";
    }


    private void initLogout() {
        // With more than one society id the user can choose to log out of the current society or
        // of all of them. Otherwise a single logout option is shown.
        if (sId != null && sId.size() > 1) {
            final FincasysDialog dialog = new FincasysDialog(this, 0);
            dialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_you_want_to_logout"));
            dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("current_society"));
            dialog.setNeutralText(preferenceManager.getJSONKeyStringObject("all_society"));
            dialog.setCancelable(false);
            dialog.showNeutralButton(true);
            dialog.setCancelClickListener(AppCompatDialog::dismiss);
            dialog.setConfirmClickListener(dialog1 -> {
                dialog1.dismiss();
                // This runs before the logout call because it reads the chat user id and society
                // id from preferences, which the logout paths clear.
                new OnlineOffline(false, preferenceManager.getChatUserId(), preferenceManager.getSocietyId());
                logoutFromSingleSociety();

            });
            dialog.setNeutralClickListener(dialog12 -> {
                dialog12.dismiss();
                tools.showLoading();
                new OnlineOffline(false, preferenceManager.getChatUserId(), preferenceManager.getSocietyId());
                logoutFromAllSociety(sId);
            });
            dialog.show();
        } else {
            final FincasysDialog dialog = new FincasysDialog(this, 0);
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

    final void logoutFromAllSociety(ArrayList<String> societyIds) {
        if (VariableBag.visitorNotificationNM != null) {
            VariableBag.visitorNotificationNM.cancelAll();
        }
        // indexSociety must fall inside societyIds for removeSociety to be called. Otherwise,
        // including on an empty list, everything stored locally is cleared and the app restarts at
        // SplashScreen.
        if (societyIds.size() > 0 && societyIds.size() > indexSociety && indexSociety > -1) {
            removeSociety(societyIds.get(indexSociety), societyIds);
        } else {
            preferenceManager.clearPreferences();
            Paper.book().destroy();
            // This stops the loading indicator started by the "all society" button.
            tools.stopLoading();
            startActivity(new Intent(this, SplashScreen.class));
            tools.activity_anim(this);
            finish();
        }
    }

    private void logoutFromCurrentSociety() {
        tools.showLoading();
        if (VariableBag.visitorNotificationNM != null) {
            VariableBag.visitorNotificationNM.cancelAll();
        }
        // Results are observed on the main thread, so the views and toasts below can be touched
        // directly.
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
                // Local data is cleared only after the server confirms with "200". On a failed
                // call or any other reply the user stays logged in.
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
                        // Both sId and names drop the entry at the same index, which keeps the two
                        // parallel lists aligned.
                        for (int i = 0; i < sId.size(); i++) {
                            if (sId.get(i).equalsIgnoreCase(preferenceManager.getSocietyId())) {
                                Tools.log("##", "" + sId.remove(i) + " onNext: " + names.remove(i));
                            }
                        }
                        // These three calls still read the old society id. They must run before
                        // setCurrentSociety switches it, or the wrong society's entries would be
                        // cleared.
                        preferenceManager.setObject(preferenceManager.getSocietyId(), "");
                        preferenceManager.setArrayList("societyIds", DashBoardActivity.this.sId);
                        preferenceManager.setArrayList("societyNames", names);
                        preferenceManager.removePref(DashBoardActivity.this, preferenceManager.getSocietyId());
                        // The whole Paper store is cleared so the cached menu and slider of the
                        // logged-out society are not shown for the next one.
                        Paper.book().destroy();
                        // This branch is only reached from the dialog shown when sId holds more
                        // than one society. After one entry is removed, at least one remains for
                        // get(0), and that society becomes the current one.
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

    final void openReminderDialog(int currentReminderDialogPosition, int reminderSize, List<ReminderResponse.Reminder> reminderList) {
        // Each button on the dialog opens the reminder at the next position, so reminders are
        // shown one after another. With 3 reminders, positions 0, 1 and 2 are shown and position 3
        // stops. An empty list shows nothing. reminderSize must not be larger than reminderList.
        if (currentReminderDialogPosition <= reminderSize - 1) {
            ReminderDialog dialogFragment = new ReminderDialog(currentReminderDialogPosition, reminderList.get(currentReminderDialogPosition));
            // The dialog cannot be dismissed by touching outside it. One of its three buttons is
            // needed to move on to the next reminder.
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), "Reminder Dialog");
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

    private void popupSandbarForCompleteUpdate() {
        if (appUpdateManager != null) {
            Snackbar snackbar =
                    Snackbar.make(
                            findViewById(R.id.activity_main_layout),
                            "An update has just been downloaded.",
                            Snackbar.LENGTH_INDEFINITE);
            // The snackbar stays until RESTART is tapped, which calls completeUpdate to install
            // the downloaded update.
            snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
            final int color = ContextCompat.getColor(this, R.color.colorPrimary);
            // This cast relies on the first child of the snackbar view being a
            // SnackbarContentLayout, which is how the action text gets tinted.
            SnackbarContentLayout layout = (SnackbarContentLayout) snackbar.getView().getChildAt(0);
            layout.getActionView().setTextColor(color);
            snackbar.show();
            try {
                // Every cached response is cleared when the update is ready, so the menu and
                // slider are rebuilt from the server afterwards.
                Paper.book().destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            waitResultForVoice.launch(intent, null);
        } catch (Exception e) {
            Tools.toast(DashBoardActivity.this, getString(R.string.speech_not_supported), VariableBag.ERROR);
        }
    }

    private String removeChar(String str) {
        // removing dots
        str = str.replace(".", "");
        return str;
    }

}
