package com.velvotro.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.fragment.MySocietyListFragment;
import com.velvotro.helper.UnitItem;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.LoginResponse;
import com.velvotro.networkResponce.MyUnitResponse;
import com.velvotro.utils.ConnectivityListner;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;
import com.velvotro.videoplay.FullscreenVideoActivity;
import com.velvotro.videoplay.VideoActivity;
import java.util.ArrayList;
import java.util.List;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint("all")
public class DashBoardActivity extends BaseActivityClass implements NavigationView.OnNavigationItemSelectedListener,ConnectivityListner.OnCustomStateListener, View.OnClickListener {
    private Dialog appUpdateDialog;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;
    private FancyShowCaseView fancyShowCaseViewChat;
    private FancyShowCaseView fancyShowCaseViewNotification;
    private FancyShowCaseView fancyShowCaseViewTimeline;
    @BindView(R.id.iv_not)
    public ImageView iv_not;
    @BindView(R.id.lin_select_unit)
    public LinearLayout lin_select_unit;
    @BindView(R.id.player)
    public ImageView player;
    @BindView(R.id.profile_progress)
    public ProgressBar profile_progress;
    private FancyShowCaseQueue queue;
    List<UnitItem> rowItems;
    public ArrayList<String> societyIds;
    @BindView(R.id.tv_block_name)
    public FincasysTextView tv_block_name;
    @BindView(R.id.tv_profile_per)
    public TextView tv_profile_per;
    @BindView(R.id.tv_spin_unit_name)
    public FincasysTextView tv_spin_unit_name;
    @BindView(R.id.tv_userName)
    public FincasysTextView tv_userName;
    public String unitIdCurrent;

    /**
     * Logs the user out of one stored society, then removes its id from societyIds once the server
     * replies.
     */
    private void removeSociety(String sId, ArrayList<String> societyIds) {
        // With no stored login for sId, no logout is sent and sId stays in the list.
        LoginResponse objects = preferenceManager.getObject(sId, LoginResponse.class);
        if (objects != null) {
            Tools.log("@@@@@","getApiKey: "+objects.getApiKey());
            Tools.log("@@@@@","getUserId: "+objects.getUserId());
            Tools.log("@@@@@","getUserMobile: "+objects.getUserMobile());
            // The client uses the stored login of the society being removed (its base URL, key and
            // user), not the current session.
            getCallSocietyWithCustomValue(objects.getBaseUrl()+VariableBag.SUB_URL, objects.getApiKey(),objects.getUserId(),objects.getUserMobile(),objects.getSocietyId())
                    .user_logout( "user_logout",objects.getUserId(), objects.getUserMobile(),preferenceManager.getKeyValueString(VariableBag.Country_Code),preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Tools.log("@@@@@@", "onNext: " + e.getMessage());
                            // Results arrive on a new background thread, so the toast is posted
                            // back to the UI thread.
                            runOnUiThread(() -> Tools.toast(DashBoardActivity.this, e.getMessage(), VariableBag.ERROR));
                        }

                        @Override
                        public void onNext(Object obj) {
                            CommonResponse commonResponce = (CommonResponse) obj;
                            Tools.log("@@@@@@", "onNext: " + commonResponce.getMessage());

                            new Gson().toJson( commonResponce);
                            // The list is changed only on the UI thread. remove() drops the first
                            // matching id, and a null list is skipped.
                            runOnUiThread(() -> {
                                // the user is logged out of that society now, so drop it from the list
                                if (societyIds != null) {
                                    societyIds.remove(sId);
                                }
                            });
                        }
                    });
        }
    }

 /**
  * Makes the inflated hint visible after a short delay. A tap on it hides the given tour step.
  */
 @SuppressLint("all")
    private void setAnimatedContent(View addContentView, FancyShowCaseView fancyShowCaseView, int pos) {


        // Posted on the main looper, so the view changes run on the UI thread 200 ms after
        // inflation.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            // show the inflated hint and let a tap close this step of the tour
            addContentView.setVisibility(View.VISIBLE);
            addContentView.setOnClickListener(v -> fancyShowCaseView.hide());
        }, 200);
    }

    /**
     * Shows the chosen unit in the header and stores its member, unit and company details in
     * preferences.
     */
    @SuppressLint("all")
    final void setCurrentUnitData(MyUnitResponse.Unit loginResponce) {
        // The drawer is closed before the header and stored data change.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START, true);
        }

        // The unit label is floor then block, e.g. floor "101" and block "A" give "101-A". The
        // same string is stored at 140.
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
        // Privacy is stored as true unless publicMobile is "1". visitor_approved is true only for
        // "1". Both fields must be non-null.
        preferenceManager.setKeyValueBoolean(VariableBag.USER_Mobile_Privacy, loginResponce.getPublicMobile().equalsIgnoreCase("1") ? false : true);
        preferenceManager.setKeyValueBoolean("visitor_approved" , loginResponce.getVisitorApproved().equalsIgnoreCase("1") ? true : false);
        preferenceManager.setBlockId(loginResponce.getBlockId());
        preferenceManager.setFloorId(loginResponce.getFloorId());
        preferenceManager.setUnitId(loginResponce.getUnitId());
         unitIdCurrent=loginResponce.getUnitId();

        preferenceManager.setRegisteredUserId(loginResponce.getUserId());
        preferenceManager.setKeyValueString(VariableBag.USER_TYPE, loginResponce.getUserType());
        // A null date of birth keeps any earlier stored value.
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

        // Links are stored only when all three are non-null. Otherwise the earlier stored values
        // stay.
        if (loginResponce.getFacebook() != null && loginResponce.getInstagram() != null &&
                loginResponce.getLinkedin() != null) {
            preferenceManager.setKeyValueString("fbLink", loginResponce.getFacebook());
            preferenceManager.setKeyValueString("instaLink", loginResponce.getInstagram());
            preferenceManager.setKeyValueString("linkdin", loginResponce.getLinkedin());
        }

        // A null or empty progress leaves the old label and bar unchanged.
        if (loginResponce.getProfileProgress() != null && loginResponce.getProfileProgress().length() > 0) {
            tv_profile_per.setText( loginResponce.getProfileProgress() + "%");
            // The text is set before parsing, so the value must be an integer string such as "75".
            // That shows "75%" and sets the bar to 75.
            int progress = Integer.parseInt(loginResponce.getProfileProgress());
            profile_progress.setProgress(progress);
        }

    }

   /**
    * Shows the home video button when a video URL is set and picks the player from the URL scheme.
    */
   final void setHomePageVideo() {

        // Values of two characters or fewer hide the player button.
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

    /**
     * Builds and starts a three-step tour, then marks the first-time flag.
     */
    final void setShowCase() {
        FancyShowCaseView.Builder mBuilder = new FancyShowCaseView.Builder(this)
                .focusOn(iv_not)
                .backgroundColor(Color.parseColor("#DA000000"));

        // The field is read only when the custom view is inflated, after build() below has
        // assigned it, so hide() acts on the finished notification step. Steps 2 and 3 follow the
        // same pattern.
        mBuilder.customView(R.layout.layout_animated_view, view -> setAnimatedContent(view, fancyShowCaseViewNotification, 0));

        // The focus circle gets twice the radius factor around the target view.
        mBuilder.focusCircleRadiusFactor(2.0D);
        mBuilder.focusBorderSize(5);
        mBuilder.focusBorderColor(ContextCompat.getColor(this, R.color.colorPrimary));
        fancyShowCaseViewNotification = mBuilder.build();

        FancyShowCaseView.Builder mBuilder1 = new FancyShowCaseView.Builder(this)
                .focusOn(findViewById(R.id.float_timeline))
                .backgroundColor(Color.parseColor("#DA000000"));

        mBuilder1.customView(R.layout.layout_animated_view, view -> {
            setAnimatedContent(view, fancyShowCaseViewTimeline, 2);
            // The start drawer is closed when this step's view is inflated.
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

        // Steps show in this order: notification icon, timeline button, chat icon.
        queue = new FancyShowCaseQueue()
                .add(fancyShowCaseViewNotification)
                .add(fancyShowCaseViewTimeline)
                .add(fancyShowCaseViewChat);

        queue.show();


        // Runs as soon as the tour starts, not when it ends, so the flag is set even if the user
        // leaves the tour partway through.
        preferenceManager.setFirstTime(true);

    }

    /**
     * Opens the society/unit picker on tap and applies the chosen unit, or shows why it can't be
     * used.
     */
    @SuppressLint("all")
  final void setUnitListener(final MyUnitResponse loginResponse) {
    // The unit picker is wired only when rowItems has entries. Otherwise any earlier click
    // listener stays as it was.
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
                      // pos indexes loginResponse.getUnits(), so the fragment's list must keep the
                      // same order as that unit list. The checks run in order: status "4" blocks
                      // the switch, then a deactivated account, then an expired tenant agreement.
                      if (((MyUnitResponse.Unit)loginResponse.getUnits().get(pos)).getUnitStatus().equalsIgnoreCase("4")) {
                        BaseActivityClass baseActivityClass = DashBoardActivity.this;
                        Tools.toast(baseActivityClass, baseActivityClass.preferenceManager.getJSONKeyStringObject("wait_unit_approval"), VariableBag.ERROR);
                      } else {
                        if (!((MyUnitResponse.Unit)loginResponse.getUnits().get(pos)).isAccountDeActive()) {
                          if (((MyUnitResponse.Unit)loginResponse.getUnits().get(pos)).isTenantAgreementOver()) {
                            DashBoardActivity.this.tenantAgreementOver();
                          } else {
                            // Any open update dialog is dismissed before switching or showing the
                            // deactivation dialog.
                            if (DashBoardActivity.this.appUpdateDialog != null && DashBoardActivity.this.appUpdateDialog.isShowing())
                              DashBoardActivity.this.appUpdateDialog.dismiss();
                            // Stores the chosen unit's values before the reload calls below run.
                            DashBoardActivity.this.setCurrentUnitData((MyUnitResponse.Unit)loginResponse.getUnits().get(pos));
                            DashBoardActivity.this.preferenceManager.setUnitId(((MyUnitResponse.Unit)loginResponse.getUnits().get(pos)).getUnitId());
                            DashBoardActivity.this.getMyUnits();
                            DashBoardActivity.this.refreshNotification();
                            DashBoardActivity.this.viewHome();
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
                      if (DashBoardActivity.this.appUpdateDialog != null && DashBoardActivity.this.appUpdateDialog.isShowing())
                        DashBoardActivity.this.appUpdateDialog.dismiss();
                      DashBoardActivity.this.getMyUnits();
                    }
                  });
                }
              });
    }
  }

}
