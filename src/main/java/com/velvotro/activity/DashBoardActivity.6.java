package com.velvotro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.velvotro.NewProfile.NewProfileFragment;
import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.bill.BillsFragment;
import com.velvotro.compaint.ComplainFragment;
import com.velvotro.discussion.DiscussionFragment;
import com.velvotro.document.DocumentFragment;
import com.velvotro.election.ElectionFragment;
import com.velvotro.events.EventsFragment;
import com.velvotro.facility.FacilityFragment;
import com.velvotro.fragment.BalancesheetFragment;
import com.velvotro.fragment.NoticeBoardFragment;
import com.velvotro.gallery.NewGalleryFragment;
import com.velvotro.helper.UnitItem;
import com.velvotro.housie.HosieInfoPageActivity;
import com.velvotro.loastandfound.LostAndFoundFragment;
import com.velvotro.networkResponce.LoginResponse;
import com.velvotro.networkResponce.LogoutResponse;
import com.velvotro.networkResponce.MyUnitResponse;
import com.velvotro.networkResponce.VersionResponce;
import com.velvotro.offer.activity.OfferActivity;
import com.velvotro.penalty.PenaltyFragment;
import com.velvotro.poll.PollFragment;
import com.velvotro.survey.SurveyFragment;
import com.velvotro.timeline.NewsFeedFragment;
import com.velvotro.utils.AndroidUtilities;
import com.velvotro.utils.ConnectivityListner;
import com.velvotro.utils.FileUtils;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The dashboard screen. It switches the current society, loads the user's units, routes
 * notification taps to screens, and opens content shared from other apps in the timeline.
 */
@SuppressLint("all")
public class DashBoardActivity extends BaseActivityClass implements NavigationView.OnNavigationItemSelectedListener,
        ConnectivityListner.OnCustomStateListener, View.OnClickListener {


    @BindView(R.id.rel_timline_noti)
    public RelativeLayout rel_timline_noti;

    @BindView(R.id.iv_save_post)
    public ImageView iv_save_post;
    @BindView(R.id.tv_noti_count)
    public TextView tv_noti_count;

    @BindView(R.id.tv_block_name)
    public FincasysTextView tv_block_name;


    @BindView(R.id.tv_spin_society_name)
    public FincasysTextView tv_spin_society_name;


    @BindView(R.id.tv_spin_unit_name)
    public FincasysTextView tv_spin_unit_name;


    @BindView(R.id.tv_userName)
    public FincasysTextView tv_userName;

    @BindView(R.id.menuMyWallet)
    public LinearLayout menuMyWallet;

    @BindView(R.id.lin_add_asso)
    public LinearLayout lin_add_asso;


    @BindView(R.id.tv_add_more_society)
    public TextView tv_add_more_society;

    @BindView(R.id.lin_add_area)
    public LinearLayout lin_add_area;

    @BindView(R.id.tv_add_more_unit)
    public TextView tv_add_more_unit;

    List<UnitItem> rowItems;
    /**
     * The id of the unit shown as current, set each time the unit list is drawn.
     */
    public String unitIdCurrent;
    NewsFeedFragment newsFeedFragment;
    public List<String> filePaths;
    public ArrayList<String> sId;




    @SuppressLint("all")
    public void changeSociety(final String id) {



        runOnUiThread(() -> {
            // The login data for each society is stored under its id as the key, so id must be a
            // key that was saved earlier.
            LoginResponse loginResponce = preferenceManager.getObject(id, LoginResponse.class);

            // A stored response that is missing, has no society id, or has society id "0" cannot
            // be switched to. With more than one society id in sId the user is logged out of all
            // of them; otherwise only the current user is logged out.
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

                                }

                                @Override
                                public void onNext(LogoutResponse logoutResponse) {
                                    if (logoutResponse.getStatus().equalsIgnoreCase("1"))
                                    {
                                        Tools.toast(DashBoardActivity.this, "" + logoutResponse.getMessage(), VariableBag.SUCCESS);

                                        if (VariableBag.visitorNotificationNM != null) {
                                            VariableBag.visitorNotificationNM.cancelAll();
                                        }
                                        // The FCM and device tokens are read before clear() and
                                        // written back after it, because clear() wipes every
                                        // stored key and these must survive a logout; moving the
                                        // reads below clear() would lose them.
                                        String FCM_TOKEN = preferenceManager.getKeyValueString("token");
                                        String DEVICE_TOKEN = preferenceManager.getKeyValueString(VariableBag.DEVICE_TOKEN);
                                        // After clear(), only the language reset, the country
                                        // code, mobile, name and user id from the logout response,
                                        // the logged-out flag and the two tokens remain stored.
                                        preferenceManager.clear();

                                        preference.setKeyValueString("language", "en");
                                        preference.reloadLangSetting(DashBoardActivity.this, "en");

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
                // Without this return the code below would run on a null or unusable response.
                return;
            }

            preferenceManager.setCurrentSociety("currentSociety", loginResponce.getSocietyId());

            tv_noti_count.setVisibility(View.GONE);

            preferenceManager.setSocietyId(loginResponce.getSocietyId());
            preferenceManager.setBaseUrl(loginResponce.getBaseUrl());
            preferenceManager.setApikey(loginResponce.getApiKey());
            preferenceManager.setRegisteredUserId(loginResponce.getUserId());
            // The chat user id is the society id followed directly by the mobile number, with no
            // separator: society "12" and mobile "9876543210" give "129876543210".
            preferenceManager.setChatUserId(loginResponce.getSocietyId() + loginResponce.getUserMobile());
            preferenceManager.setKeyValueString(VariableBag.USER_Mobile, loginResponce.getUserMobile());
            preferenceManager.setKeyValueString(VariableBag.Country_Code, loginResponce.getCountryCode());
            // getVisitorApproved() must not be null here, or the switch stops with an exception
            // partway through.
            preferenceManager.setKeyValueBoolean("visitor_approved", loginResponce.getVisitorApproved().equalsIgnoreCase("1"));

            preferenceManager.setSocietyName(loginResponce.getSocietyName());

            tv_spin_society_name.setTextWithMarquee(loginResponce.getSocietyName());
            preferenceManager.setSocietyCity(loginResponce.getCityName());
            preferenceManager.setKeyValueString("society_address", loginResponce.getSocietyAddress());
            preferenceManager.setKeyValueString("society_latitude", loginResponce.getSocietyLatitude());
            preferenceManager.setKeyValueString("society_longitude", loginResponce.getSocietyLongitude());

            // When the response has no country id, only the country falls back to the default. The
            // state and city ids keep whatever was stored before.
            if (loginResponce.getCountryId() != null && loginResponce.getCountryId().length() > 0) {

                preferenceManager.setCountryID(loginResponce.getCountryId());
                preferenceManager.setStateID(loginResponce.getStateId());
                preferenceManager.setCityID(loginResponce.getCityId());


            } else {
                preferenceManager.setCountryID(VariableBag.DEFAULT_COUNTRY_ID);

            }


            Paper.book().write("familyMembar", loginResponce.getMember());
            Paper.book().write("emergencyNum", loginResponce.getEmergency());

            FirebaseCrashlytics.getInstance().setCustomKey("SocietyId", preferenceManager.getSocietyId());
            FirebaseCrashlytics.getInstance().setCustomKey("SocietyName", preferenceManager.getSocietyName());
            FirebaseCrashlytics.getInstance().setCustomKey("BaseUrl", preferenceManager.getBaseUrl());
            FirebaseCrashlytics.getInstance().setCustomKey("UserId", preferenceManager.getRegisteredUserId());
            FirebaseCrashlytics.getInstance().setCustomKey("CurrentLoginResponse",  new Gson().toJson(loginResponce));
            FirebaseCrashlytics.getInstance().setUserId("" + preferenceManager.getSocietyId());


            tv_userName.setTextWithMarquee(preferenceManager.getUserName());
            // These refreshes read the society id, base url, api key and user id saved above, so
            // they must stay after those writes.
            getSliderData(false);
            getMenuData();
            getMyUnits();
            refreshNotification();
            checkLoginFireBase();

            String log = "";
            String logtime = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());

            log += logtime;

            // the version is fetched at most once per day
            String local = preferenceManager.getKeyValueString("versionCall");
            // The saved value is the day as dd-MM-yyyy, for example "05-03-2024", so a second call
            // on the same day skips the request. The key is written before the request goes out,
            // so a failed request is not tried again until the date changes.
            if (!log.equalsIgnoreCase(local))
            {
                preferenceManager.setKeyValueString("versionCall", log);

                callMainUrl.getVersion("1", "getVersion", "1")
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber<VersionResponce>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(VersionResponce versionResponce) {
                                if (versionResponce != null && versionResponce.getStatus() != null && versionResponce.getStatus().equalsIgnoreCase("1")) {
                                    Paper.book().write("languagedata", versionResponce.getLanguagedata());
                                    VariableBag.JSONOBJECT = versionResponce.getLanguagedata();
                                    VariableBag.VersionResponse = versionResponce;
                                    Paper.book().write("VersionResponse", versionResponce);
                                }
                            }
                        });
            }


            // This runs right after the requests are started, not when they finish, so loading
            // stops before the fresh data arrives.
            tools.stopLoading();

        });

    }


    /**
     * type is matched without regard to case and must not be null. A type that matches no branch
     * only hides the timeline views. Each screen title is looked up from the language data by key.
     */
    public void forwardNotification(String type) {

        // The flag is set to true on every call, so the parcel and offer branches always see it
        // true and then clear it.
        isNewIntent = true;
        rel_timline_noti.setVisibility(View.GONE);
        iv_save_post.setVisibility(View.GONE);


        tv_noti_count.setVisibility(View.GONE);
        rel_timline_noti.setVisibility(View.GONE);

        Log.e("## clickAction", type);
        if (type.equalsIgnoreCase("Maintenance")) {
            // "Maintenance" and "Bill" open the same bills screen, passing 0 and 1 respectively.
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
            // The timeline is added with -1 where the other screens use 0, the same value the
            // share handlers use. The instance is kept in newsFeedFragment.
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

    /**
     * Set to true on each forwardNotification call and cleared by its parcel and offer branches.
     */
    boolean isNewIntent = true;

    /**
     * These calls only ask the runtime to finalize and collect garbage. The runtime may ignore
     * them.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }


    @SuppressLint("all")
    public void getMyUnits() {
        runOnUiThread(() -> {
            Tools.log("#####", "getMyUnits: "+preferenceManager.getBaseUrl());
            try {

                // The cached unit list is drawn first so the screen fills without waiting for the
                // network. The request below then redraws it and replaces the cache. A status of
                // "201" means there is nothing to show, and the views are left as they are.
                MyUnitResponse body = Paper.book().read("myUnitResponse");
                if (body != null && body.getStatus() != null && !body.getStatus().equals("201"))
                {
                    rowItems = new ArrayList<>();
                    boolean isSet = true;
                    for (int i = 0; i < body.getUnits().size(); i++) {
                        // Each list label is the floor name and block name joined by a dash, for
                        // example "101-A".
                        rowItems.add(new UnitItem(body.getUnits().get(i).getFloorName() + "-" + body.getUnits().get(i).getBlockName(), body.getUnits().get(i).getUnitStatus(), body.getUnits().get(i).getUnitId(), body.getUnits().get(i).getUserId(), body.getUnits().get(i).isAccountDeActive()));
                        if (body.getUnits().get(i).getUnitId().equalsIgnoreCase(preferenceManager.getUnitId()) && !body.getUnits().get(i).isAccountDeActive() ) {
                            isSet = false;
                            tv_spin_unit_name.setTextWithMarquee(body.getUnits().get(i).getFloorName() + "-" + body.getUnits().get(i).getBlockName());
                            // For the saved unit the stored company name is shown. The fallback
                            // below uses the unit's own company name, for example "Secretary - "
                            // followed by that name.
                            tv_block_name.setTextWithMarquee(body.getUnits().get(i).getDesignation() + " - " + preferenceManager.getKeyValueString(VariableBag.Company_Name));

                            unitIdCurrent = body.getUnits().get(i).getUnitId();




                            setCurrentUnitData(body.getUnits().get(i));
                            // A member status of "0" shows the add-society and add-unit entries;
                            // any other value hides them.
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
                                    break;
                                }
                            }
                        }

                    }


                    lin_add_area.setOnClickListener(view -> {
                    });

                    setUnitListener(body);
                    setSocietyListener();

                }



            } catch (Exception e) {
                e.printStackTrace();
            }

            String Mobile = preferenceManager.getKeyValueString("mobile");

            getCallSociety().getMyUnits("getMultiUnitsNew", Mobile, preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString("token"),
                    preferenceManager.getSocietyId(), "1.0.17", "1.0.17", Build.MODEL, Build.MANUFACTURER,preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())

                    .subscribe(new Subscriber<MyUnitResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(MyUnitResponse body) {

                            if (body != null && body.getStatus() != null && !body.getStatus().equals("201")) {

                                Paper.book().write("companyOutStanding", body.getCompany_outstanding());

                                Paper.book().write("myUnitResponse", body);
                                rowItems = new ArrayList<>();
                                boolean isSet = true;
                                // This loop stops at the first active unit whose id matches the
                                // saved unit id. rowItems therefore holds only the units up to and
                                // including that match, while the cached pass above lists every
                                // unit.
                                for (int i = 0; i < body.getUnits().size(); i++) {

                                    rowItems.add(new UnitItem(body.getUnits().get(i).getFloorName() + "-" + body.getUnits().get(i).getBlockName(), body.getUnits().get(i).getUnitStatus(), body.getUnits().get(i).getUnitId(), body.getUnits().get(i).getUserId(), body.getUnits().get(i).isAccountDeActive()));
                                    if (body.getUnits().get(i).getUnitId().equalsIgnoreCase(preferenceManager.getUnitId()) && !body.getUnits().get(i).isAccountDeActive()) {
                                        isSet = false;
                                        tv_spin_unit_name.setTextWithMarquee(body.getUnits().get(i).getFloorName() + "-" + body.getUnits().get(i).getBlockName());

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
                                        break;
                                    }
                                }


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
                                                break;
                                            }
                                        }
                                    }

                                }


                                lin_add_area.setOnClickListener(view -> {
                                });

                                setUnitListener(body);
                                setSocietyListener();

                            }
                        }
                    });
        });
    }


    /**
     * Handles a single image shared into the app and opens it in a new timeline post.
     */
    public void handleSendImage(Intent intent) {
        filePaths = new ArrayList<>();
        Object uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (uri != null) {
            // The stream extra may arrive as some other Parcelable. In that case it is rebuilt as
            // a Uri from its string form.
            if (!(uri instanceof Uri)) {
                uri = Uri.parse(uri.toString());
            }

            // Uris the app itself reports as internal are ignored, and nothing is posted for them.
            if (uri != null && !AndroidUtilities.isInternalUri((Uri) uri)) {


                // Uris that are not content uris, such as file paths, are resolved to a real file
                // path. Content uris are copied instead, because they may have no usable path.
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
                        Bitmap bmp = BitmapFactory.decodeStream(getContentResolver().openInputStream(Uri.parse(((Uri) uri).toString())));
                        File f = Tools.getOutputMediaFileFromCacheDir(DashBoardActivity.this);
                        try {
                            FileOutputStream fos = new FileOutputStream(f);
                            // The image is written at JPEG quality 100 into a new cache file. The
                            // cache path is then posted, not the source uri.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                            fos.close();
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
        try {
            filePaths = new ArrayList<>();
            ArrayList<Parcelable> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (uris != null) {
                int photosAdded = 0;
                // At most 5 images are taken; any further ones are ignored. A failure on any image
                // drops the whole share, and no timeline screen is opened.
                for (int a = 0; a < uris.size() && photosAdded < 5; a++) {
                    Parcelable parcelable = uris.get(a);

                    Uri uri = (Uri) parcelable;
                    filePaths.add(FileUtils.getRealPath(DashBoardActivity.this, uri));
                    photosAdded++;


                }
                // An empty stream list still opens the timeline, with no files attached.
                newsFeedFragment = new NewsFeedFragment(true, filePaths, "", 0);
                addFrag(newsFeedFragment, preferenceManager.getJSONKeyStringObject("timeline"), -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    // SEND TEXT HANLDE
    public void handleSendText(Intent intent) {
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (text != null) {
            // Mode 1 marks a text share; the image handlers pass 0. filePaths is whatever the last
            // image share left, and it is null if no image share has run. Nothing opens when the
            // text is null.
            newsFeedFragment = new NewsFeedFragment(true, filePaths, text, 1);
            addFrag(newsFeedFragment, preferenceManager.getJSONKeyStringObject("timeline"), -1);

        }
    }

}
