/*
 * Shows the signed-in user's profile: basic info, contact info, social links and, for user type
 * "1", owner details. Every value and label comes from PreferenceManager, not from a network
 * response. onCreate binds views, fills the labels in setData, builds the RestCall client, then
 * fills the values through isOwner and initData. Each edit block opens a dialog fragment whose
 * update callback dismisses it, re-reads the changed fields from preferences and calls getMyUnits.
 * getMyUnits reloads unit data on an IO thread and hands it to MyUnitSubscriber on the main
 * thread.
 */
package com.velvotro.NewProfile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YourAboutInfoActivity extends AppCompatActivity {

    /**
     * Set as the support action bar in onCreate; the title and up arrow are configured afterwards
     * through getSupportActionBar.
     */
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.yourAboutInfoActivityTvFirstName)
    public FincasysTextView yourAboutInfoActivityTvFirstName;
    @BindView(R.id.yourAboutInfoActivityTvLastName)
    public FincasysTextView yourAboutInfoActivityTvLastName;
    @BindView(R.id.yourAboutInfoActivityTvDOB)
    public TextView yourAboutInfoActivityTvDOB;
    @BindView(R.id.yourAboutInfoActivityTvGender)
    public TextView yourAboutInfoActivityTvGender;
    @BindView(R.id.yourAboutInfoActivityTvEmailId)
    public FincasysTextView yourAboutInfoActivityTvEmailId;
    @BindView(R.id.yourAboutInfoActivityTvMobileNoContactinfo)
    public TextView yourAboutInfoActivityTvMobileNoContactinfo;
    @BindView(R.id.yourAboutInfoActivityTvAltMobileNo)
    public TextView yourAboutInfoActivityTvAltMobileNo;
    @BindView(R.id.yourAboutInfoActivityTvBloodGroup)
    public TextView yourAboutInfoActivityTvBloodGroup;
    @BindView(R.id.yourAboutInfoActivityTvFaceBookLink)
    public TextView yourAboutInfoActivityTvFaceBookLink;
    @BindView(R.id.yourAboutInfoActivityTvInstagramLink)
    public TextView yourAboutInfoActivityTvInstagramLink;
    @BindView(R.id.yourAboutInfoActivityTvLinkedInLink)
    public TextView yourAboutInfoActivityTvLinkedInLink;
    @BindView(R.id.yourAboutInfoActivityTvLastNameTitle)
    public FincasysTextView yourAboutInfoActivityTvLastNameTitle;
    @BindView(R.id.yourAboutInfoActivityTvDateOfBirth)
    public FincasysTextView yourAboutInfoActivityTvDateOfBirth;
    @BindView(R.id.yourAboutInfoActivityTvGendetTitle)
    public FincasysTextView yourAboutInfoActivityTvGendetTitle;
    @BindView(R.id.yourAboutInfoActivityTvEmaiIdTitle)
    public FincasysTextView yourAboutInfoActivityTvEmaiIdTitle;
    @BindView(R.id.yourAboutInfoActivityTvMobileNoTitleCoInFo)
    public FincasysTextView yourAboutInfoActivityTvMobileNoTitleCoInFo;
    @BindView(R.id.yourAboutInfoActivityTvAlternateMobileNoTitle)
    public FincasysTextView yourAboutInfoActivityTvAlternateMobileNoTitle;
    @BindView(R.id.yourAboutInfoActivityTvBloodGroupTitle)
    public FincasysTextView yourAboutInfoActivityTvBloodGroupTitle;
    @BindView(R.id.yourAboutInfoActivityTvFirstNameTitle)
    public FincasysTextView yourAboutInfoActivityTvFirstNameTitle;

    // Edit buttons

    @BindView(R.id.yourAboutInfoActivityLinEditBasicInfo)
    public LinearLayout yourAboutInfoActivityLinEditBasicInfo;
    @BindView(R.id.yourAboutInfoActivityLinEditContactInfo)
    public LinearLayout yourAboutInfoActivityLinEditContactInfo;
    @BindView(R.id.yourAboutInfoActivityLinEditSocialLinks)
    public LinearLayout yourAboutInfoActivityLinEditSocialLinks;
    //-----Owner Details-----//
    @BindView(R.id.yourAboutInfoActivityTvHouseNo)
    public TextView yourAboutInfoActivityTvHouseNo;
    @BindView(R.id.yourAboutInfoActivityTvOwnerName)
    public FincasysTextView yourAboutInfoActivityTvOwnerName;
    @BindView(R.id.yourAboutInfoActivityTvBasicInfo)
    public FincasysTextView yourAboutInfoActivityTvBasicInfo;
    @BindView(R.id.yourAboutInfoActivityTvBasicInfoEdit)
    public FincasysTextView yourAboutInfoActivityTvBasicInfoEdit;
    @BindView(R.id.yourAboutInfoActivityTvContactInfo)
    public FincasysTextView yourAboutInfoActivityTvContactInfo;
    @BindView(R.id.yourAboutInfoActivityTvContactInfoEdit)
    public FincasysTextView yourAboutInfoActivityTvContactInfoEdit;
    @BindView(R.id.yourAboutInfoActivityTvSocialAccountLink)
    public FincasysTextView yourAboutInfoActivityTvSocialAccountLink;
    @BindView(R.id.yourAboutInfoActivityTvSocialAccountLinkEdit)
    public FincasysTextView yourAboutInfoActivityTvSocialAccountLinkEdit;
    @BindView(R.id.yourAboutInfoActivityTvOwnerDetails)
    public FincasysTextView yourAboutInfoActivityTvOwnerDetails;
    @BindView(R.id.yourAboutInfoActivityTvOwnerNameTitle)
    public FincasysTextView yourAboutInfoActivityTvOwnerNameTitle;
    @BindView(R.id.yourAboutInfoActivityLlOwnerDetails)
    public LinearLayout yourAboutInfoActivityLlOwnerDetails;
    @BindView(R.id.yourAboutInfoActivityTvMobileNoTitle)
    public FincasysTextView yourAboutInfoActivityTvMobileNoTitle;
    /**
     * Created in onCreate before setData and before the REST client, since both read from it;
     * every displayed value and label in this activity comes from it.
     */
    public PreferenceManager preferenceManager;
    /**
     * Loading indicator helper that getMyUnits shows and MyUnitSubscriber hides on both success
     * and error, so the two calls stay paired.
     */
    public Tools tools;
    /**
     * Kept in a field so the update callback can check isVisible and dismiss the same dialog; each
     * click on the edit block replaces it with a new instance.
     */
    public BasicInfoFragment basicInfoFragment;
    public ContactInfoFragment contactInfoFragment;
    /**
     * Built once in onCreate from the stored base URL, API key, user id and a password derived
     * from society id, user id and mobile.
     */
    public RestCall call;

    @SuppressLint({"SetJavaScriptEnabled", "NonConstantResourceId"})
    private void initData() {


        yourAboutInfoActivityTvFirstName.setTextWithMarquee(Tools.capitalize(preferenceManager.getKeyValueString("firstName")));
        yourAboutInfoActivityTvLastName.setTextWithMarquee(Tools.capitalize(preferenceManager.getKeyValueString("lastName")));
        // A stored date of birth longer than four characters is formatted for display; anything
        // shorter, such as an empty string, shows the localized no-data text instead.
        if (preferenceManager.getKeyValueString("dob").length() > 4) {

            yourAboutInfoActivityTvDOB.setText(Tools.getFormattedDate(preferenceManager.getKeyValueString("dob")));
        } else {
            yourAboutInfoActivityTvDOB.setText(preferenceManager.getJSONKeyStringObject("no_data_available"));
        }

        yourAboutInfoActivityTvEmailId.setTextWithMarquee(preferenceManager.getKeyValueString("email"));
        yourAboutInfoActivityTvEmailId.setTextWithMarquee(preferenceManager.getKeyValueString("email"));
        yourAboutInfoActivityTvMobileNoContactinfo.setText(preferenceManager.getKeyValueString(VariableBag.Country_Code) + preferenceManager.getKeyValueString("mobile"));
        yourAboutInfoActivityTvBloodGroup.setText(preferenceManager.getKeyValueString(VariableBag.BLOOD_GROUP).toUpperCase());


        // Gender is shown through Tools.capitalize only when it is longer than two characters;
        // null, an empty value or a two-character value falls back to the not-available text.
        if (preferenceManager.getUserGender() != null && preferenceManager.getUserGender().length() > 2) {


            yourAboutInfoActivityTvGender.setText(Tools.capitalize(preferenceManager.getUserGender()));
        } else {
            yourAboutInfoActivityTvGender.setText(preferenceManager.getJSONKeyStringObject("not_available"));

        }


        // An alternate mobile of "0" clears the field. A value longer than one character is shown
        // prefixed with its alternate country code. Any other value, such as an empty string,
        // leaves the view's text unchanged.
        if (!preferenceManager.getKeyValueString("altMobile").equalsIgnoreCase("0")) {
            if (preferenceManager.getKeyValueString("altMobile").length() > 1) {
                yourAboutInfoActivityTvAltMobileNo.setText(preferenceManager.getKeyValueString(VariableBag.Country_Code_Alt) + preferenceManager.getKeyValueString("altMobile"));
            }
        } else {
            yourAboutInfoActivityTvAltMobileNo.setText("");
        }

        //   allLinks
        if (preferenceManager.getKeyValueString("fbLink").isEmpty()) {
            // Each of the three social links shows the localized no-link text when its stored
            // value is empty, otherwise the stored link text as is.
            yourAboutInfoActivityTvFaceBookLink.setText(preferenceManager.getJSONKeyStringObject("no_link_added"));
        } else {
            yourAboutInfoActivityTvFaceBookLink.setText(preferenceManager.getKeyValueString("fbLink"));
        }

        if (preferenceManager.getKeyValueString("instaLink").isEmpty()) {
            yourAboutInfoActivityTvInstagramLink.setText(preferenceManager.getJSONKeyStringObject("no_link_added"));
        } else {
            yourAboutInfoActivityTvInstagramLink.setText(preferenceManager.getKeyValueString("instaLink"));
        }

        if (preferenceManager.getKeyValueString("linkdin").isEmpty()) {
            yourAboutInfoActivityTvLinkedInLink.setText(preferenceManager.getJSONKeyStringObject("no_link_added"));
        } else {
            yourAboutInfoActivityTvLinkedInLink.setText(preferenceManager.getKeyValueString("linkdin"));
        }

    }

    @SuppressLint({"SetJavaScriptEnabled", "NonConstantResourceId"})
    private void isOwner() {

        // Owner name and mobile are filled whether or not the block is shown; only the visibility
        // depends on the user type.
        yourAboutInfoActivityTvHouseNo.setText(preferenceManager.getKeyValueString("owner_mobile_country_code") + preferenceManager.getKeyValueString("owner_mobile"));
        yourAboutInfoActivityTvOwnerName.setTextWithMarquee(Tools.capitalize(preferenceManager.getKeyValueString("owner_name")));

        // User type "1" shows the owner details block; any other value, including an empty string,
        // hides it with GONE so it takes no layout space.
        if (preferenceManager.getKeyValueString("userType").equalsIgnoreCase("1")) {

            yourAboutInfoActivityLlOwnerDetails.setVisibility(View.VISIBLE);

        } else {
            // Not Owner
            yourAboutInfoActivityLlOwnerDetails.setVisibility(View.GONE);
        }

    }

    private void setData() {

        // Fills every section title and field label from the localized string table in
        // preferences. The three edit labels share the "edit" key, and both mobile titles share
        // "mobile_number_member_detail".
        yourAboutInfoActivityTvOwnerDetails.setText(preferenceManager.getJSONKeyStringObject("owner_details"));
        yourAboutInfoActivityTvOwnerNameTitle.setText(preferenceManager.getJSONKeyStringObject("owner_name"));
        yourAboutInfoActivityTvMobileNoTitle.setText(preferenceManager.getJSONKeyStringObject("mobile_number_member_detail"));
        yourAboutInfoActivityTvBasicInfo.setText(preferenceManager.getJSONKeyStringObject("basic_info"));
        yourAboutInfoActivityTvBasicInfoEdit.setText(preferenceManager.getJSONKeyStringObject("edit"));

        yourAboutInfoActivityTvFirstNameTitle.setText(preferenceManager.getJSONKeyStringObject("first_name_about_info"));
        yourAboutInfoActivityTvLastNameTitle.setText(preferenceManager.getJSONKeyStringObject("last_name_about_info"));
        yourAboutInfoActivityTvDateOfBirth.setText(preferenceManager.getJSONKeyStringObject("date_of_birth"));
        yourAboutInfoActivityTvGendetTitle.setText(preferenceManager.getJSONKeyStringObject("gender"));
        yourAboutInfoActivityTvBloodGroupTitle.setText(preferenceManager.getJSONKeyStringObject("blood_group"));

        yourAboutInfoActivityTvContactInfo.setText(preferenceManager.getJSONKeyStringObject("contact_info"));
        yourAboutInfoActivityTvContactInfoEdit.setText(preferenceManager.getJSONKeyStringObject("edit"));

        yourAboutInfoActivityTvEmaiIdTitle.setText(preferenceManager.getJSONKeyStringObject("email_ID"));

        yourAboutInfoActivityTvMobileNoTitleCoInFo.setText(preferenceManager.getJSONKeyStringObject("mobile_number_member_detail"));
        yourAboutInfoActivityTvAlternateMobileNoTitle.setText(preferenceManager.getJSONKeyStringObject("alternate_mobile_number"));

        yourAboutInfoActivityTvSocialAccountLink.setText(preferenceManager.getJSONKeyStringObject("social_account_link"));
        yourAboutInfoActivityTvSocialAccountLinkEdit.setText(preferenceManager.getJSONKeyStringObject("edit"));



    }

    // Reloads the user's units; the result is handled by MyUnitSubscriber
    @SuppressLint({"SetJavaScriptEnabled", "NonConstantResourceId"})
    public void getMyUnits(boolean isMobileChange) {
        // Wrapped in runOnUiThread so showLoading runs on the main thread whichever thread calls
        // this method.
        runOnUiThread(() -> {
            tools.showLoading();
            // The request runs on an IO thread and its result is observed on the main thread, so
            // MyUnitSubscriber can stop loading and start an activity directly. isMobileChange is
            // passed through unchanged to decide whether the dashboard is restarted.
            call.getMyUnit("getMyUnitNew", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyUnitSubscriber(this, isMobileChange));
        });

    }


    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_about_info_new);
        // Binding must come before setData, isOwner and initData, which all write to the bound
        // views.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        preferenceManager = new PreferenceManager(this);


        setData();

        // The client depends on stored URL, key and credentials, so it is created after
        // preferenceManager; getMyUnits dereferences call and needs this line to have run.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        tools = new Tools(this);
        // Paper is initialised here so MyUnitSubscriber can write the unit response to its book.
        Paper.init(this);

        // getSupportActionBar returns the toolbar only because setSupportActionBar ran earlier;
        // the title is the localized about-me text passed through Tools.toCamelCase.
        getSupportActionBar().setTitle(Tools.toCamelCase(preferenceManager.getJSONKeyStringObject("about_me")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        isOwner();
        initData();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home; it hides the keyboard and
        // finishes the activity, and the method still returns the superclass result.
        switch (item.getItemId()) {
            case android.R.id.home:
                Tools.hideSoftKeyboard(this);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick(R.id.yourAboutInfoActivityLinEditBasicInfo)
    public void yourAboutInfoActivityLinEditBasicInfo() {
        basicInfoFragment = new BasicInfoFragment();
        basicInfoFragment.show(getSupportFragmentManager(), "Basic Info");
        // This callback reloads units with isMobileChange false on every call, even when isUpdate
        // is false. It dismisses the dialog only if it is still visible.
        basicInfoFragment.setOnUpdateListeners((BasicInfoFragment.onUpdateClick) isUpdate -> {
            // Update Basic Info
            getMyUnits(false);
            if (basicInfoFragment.isVisible()) {
                basicInfoFragment.dismiss();

            }


            // Views are refreshed from preferences straight away rather than from the reloaded
            // units, which arrive later through MyUnitSubscriber; the gender and date rules match
            // initData.
            if (isUpdate) {
                // Set data

                yourAboutInfoActivityTvFirstName.setText(Tools.capitalize(preferenceManager.getKeyValueString("firstName")));
                yourAboutInfoActivityTvLastName.setText(Tools.capitalize(preferenceManager.getKeyValueString("lastName")));
                yourAboutInfoActivityTvBloodGroup.setText(preferenceManager.getKeyValueString(VariableBag.BLOOD_GROUP).toUpperCase());
                if (preferenceManager.getUserGender() != null && preferenceManager.getUserGender().length() > 2) {
                    yourAboutInfoActivityTvGender.setText(Tools.capitalize(preferenceManager.getUserGender()));
                } else {
                    yourAboutInfoActivityTvGender.setText(preferenceManager.getJSONKeyStringObject("not_available"));
                }

                if (preferenceManager.getKeyValueString("dob").length() > 4) {
                    yourAboutInfoActivityTvDOB.setText(Tools.getFormattedDate(preferenceManager.getKeyValueString("dob")));
                } else {
                    yourAboutInfoActivityTvDOB.setText(preferenceManager.getJSONKeyStringObject("no_data_available"));
                }

            }
        });
    }


    @OnClick(R.id.yourAboutInfoActivityLinEditContactInfo)
    public void yourAboutInfoActivityLinEditContactInfo() {
        contactInfoFragment = new ContactInfoFragment();
        contactInfoFragment.show(getSupportFragmentManager(), "Contact Info");

        // Unlike the basic-info callback, nothing happens when isUpdate is false: no reload and no
        // dismiss. When isMobileChange is true, the reload ends with MyUnitSubscriber restarting
        // the dashboard.
        contactInfoFragment.setOnUpdateListeners((ContactInfoFragment.onUpdateClick) (isUpdate, isMobileChange) -> {
            if (isUpdate) {
                getMyUnits(isMobileChange);
                if (contactInfoFragment.isVisible()) {
                    contactInfoFragment.dismiss();

                }

                // set data

                yourAboutInfoActivityTvEmailId.setText(preferenceManager.getKeyValueString("email"));

                // Here an alternate mobile of "0" has length one and is cleared, the same visible
                // result initData gives it; only values of two or more characters are shown with
                // their country code.
                if (preferenceManager.getKeyValueString("altMobile").length() > 1) {
                    yourAboutInfoActivityTvAltMobileNo.setText(preferenceManager.getKeyValueString(VariableBag.Country_Code_Alt) + preferenceManager.getKeyValueString("altMobile"));
                } else {
                    yourAboutInfoActivityTvAltMobileNo.setText("");
                }
            }

        });
    }

    @OnClick(R.id.yourAboutInfoActivityLinEditSocialLinks)
    public void yourAboutInfoActivityLinEditSocialLinks() {

        // Held in a local variable rather than a field; the lambda captures it to check visibility
        // and dismiss it.
        SocialLinksFragment socialLinksFragment = new SocialLinksFragment();
        socialLinksFragment.show(getSupportFragmentManager(), "Contact Info");

        // When isUpdate is true this reloads units without a mobile change and dismisses the
        // dialog if still visible. It then refreshes all three link views with the empty-value
        // fallback used in initData.
        socialLinksFragment.setOnUpdateListeners((SocialLinksFragment.onUpdateClick) isUpdate -> {

            if (isUpdate) {
                getMyUnits(false);
                if (socialLinksFragment.isVisible()) {
                    socialLinksFragment.dismiss();

                }


                if (preferenceManager.getKeyValueString("fbLink").isEmpty()) {
                    yourAboutInfoActivityTvFaceBookLink.setText(preferenceManager.getJSONKeyStringObject("no_link_added"));
                } else {
                    yourAboutInfoActivityTvFaceBookLink.setText(preferenceManager.getKeyValueString("fbLink"));
                }

                if (preferenceManager.getKeyValueString("instaLink").isEmpty()) {
                    yourAboutInfoActivityTvInstagramLink.setText(preferenceManager.getJSONKeyStringObject("no_link_added"));
                } else {
                    yourAboutInfoActivityTvInstagramLink.setText(preferenceManager.getKeyValueString("instaLink"));
                }


                if (preferenceManager.getKeyValueString("linkdin").isEmpty()) {
                    yourAboutInfoActivityTvLinkedInLink.setText(preferenceManager.getJSONKeyStringObject("no_link_added"));
                } else {
                    yourAboutInfoActivityTvLinkedInLink.setText(preferenceManager.getKeyValueString("linkdin"));
                }


            }

        });
    }


}
