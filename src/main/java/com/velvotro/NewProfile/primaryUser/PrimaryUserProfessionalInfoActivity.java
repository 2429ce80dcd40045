/*
 * Loads the signed-in user's professional details from the server, caches them in preferences and
 * shows them on screen. onViewReady installs the toolbar and fills the fixed, localized labels.
 * Each onResume calls initData, which cancels any earlier request, starts the getAbout call on an
 * IO thread and handles the result on the main thread. A success response is stored as JSON, with
 * each field also saved under preference keys, and bound to the views. A failed or non-success
 * response hides the data panel and shows the empty-state message. The two floating buttons open
 * the edit screen and the business-card screen, and the activity registers itself in a static
 * Delegate field while it is alive.
 */
package com.velvotro.NewProfile.primaryUser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.velvotro.NewProfile.businessCard.BusinessCardActivity;
import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.fragment.ImageViewFragment;
import com.velvotro.networkResponce.ProfessionalDetailResponse;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrimaryUserProfessionalInfoActivity extends BaseActivityClass {
    /**
     * Installed as the support action bar in onViewReady before its title and Up arrow are set.
     */
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.professionalInfoActivityIvCompanyLogo)
    public ImageView professionalInfoActivityIvCompanyLogo;
    @BindView(R.id.professionalInfoActivityTv_company_name)
    public TextView professionalInfoActivityTv_company_name;
    @BindView(R.id.professionalInfoActivityTvDesignation)
    public TextView professionalInfoActivityTvDesignation;
    @BindView(R.id.professionalInfoActivityTvCompanyAddress)
    public TextView professionalInfoActivityTvCompanyAddress;
    @BindView(R.id.professionalInfoActivityTvContactNo)
    public TextView professionalInfoActivityTvContactNo;
    @BindView(R.id.professionalInfoActivityTvEmailAddress)
    public TextView professionalInfoActivityTvEmailAddress;
    @BindView(R.id.professionalInfoActivityTvWebsite)
    public TextView professionalInfoActivityTvWebsite;
    @BindView(R.id.professionalInfoActivityTvSearchKeyword)
    public TextView professionalInfoActivityTvSearchKeyword;
    @BindView(R.id.professionalInfoActivityTvMoreAboutProfession)
    public TextView professionalInfoActivityTvMoreAboutProfession;
    @BindView(R.id.professionalInfoActivityTvNoDate)
    public TextView professionalInfoActivityTvNoDate;
    /**
     * Receives either the free-text "other" profession or the business sub-category, whichever
     * onNext selects.
     */
    @BindView(R.id.professionalInfoActivityTvBusinessTypeValue)
    public TextView professionalInfoActivityTvBusinessTypeValue;
    @BindView(R.id.professionalInfoActivityTvCompanyName)
    public TextView professionalInfoActivityTvCompanyName;
    @BindView(R.id.professionalInfoActivityTvBusinessType)
    public FincasysTextView professionalInfoActivityTvBusinessType;
    @BindView(R.id.professionalInfoActivityTvCompanyNameTitle)
    public FincasysTextView professionalInfoActivityTvCompanyNameTitle;
    @BindView(R.id.professionalInfoActivityDesignationTitle)
    public FincasysTextView professionalInfoActivityDesignationTitle;
    @BindView(R.id.professionalInfoActivityTvEmailAddressTitle)
    public FincasysTextView professionalInfoActivityTvEmailAddressTitle;
    @BindView(R.id.professionalInfoActivityTvComanyWebsite)
    public FincasysTextView professionalInfoActivityTvComanyWebsite;
    @BindView(R.id.professionalInfoActivityTvCmpAddressTitle)
    public FincasysTextView professionalInfoActivityTvCmpAddressTitle;
    @BindView(R.id.professionalInfoActivityTvContactNumberTitle)
    public FincasysTextView professionalInfoActivityTvContactNumberTitle;
    @BindView(R.id.professionalInfoActivityTvKeyWordTitle)
    public FincasysTextView professionalInfoActivityTvKeyWordTitle;
    @BindView(R.id.professionalInfoActivityTvSearchKeywordTitle)
    public FincasysTextView professionalInfoActivityTvSearchKeywordTitle;
    @BindView(R.id.professionalInfoActivityTvMaxFiveKeyword)
    public FincasysTextView professionalInfoActivityTvMaxFiveKeyword;
    @BindView(R.id.professionalInfoActivityTvMoreAboutProfessionTitle)
    public FincasysTextView professionalInfoActivityTvMoreAboutProfessionTitle;
    @BindView(R.id.professionalInfoActivityTv_profession_info)
    public TextView professionalInfoActivityTv_profession_info;
    @BindView(R.id.professionalInfoActivityTv_descibe)
    public TextView professionalInfoActivityTv_descibe;
    /**
     * This container and the four after it are the sections that showMore and showLess switch
     * between visible and gone.
     */
    @BindView(R.id.professionalInfoActivityLin_pro_info)
    public LinearLayout professionalInfoActivityLin_pro_info;
    @BindView(R.id.professionalInfoActivityLin_profession_type)
    public LinearLayout professionalInfoActivityLin_profession_type;
    @BindView(R.id.professionalInfoActivityLin_company_info)
    public LinearLayout professionalInfoActivityLin_company_info;
    @BindView(R.id.professionalInfoActivityLin_describe_info)
    public LinearLayout professionalInfoActivityLin_describe_info;
    @BindView(R.id.professionalInfoActivityLin_keyword_info)
    public LinearLayout professionalInfoActivityLin_keyword_info;
    @BindView(R.id.professionalInfoActivityFabShare)
    public FloatingActionButton professionalInfoActivityFabShare;
    @BindView(R.id.professionalInfoActivityFabEdit)
    public FloatingActionButton professionalInfoActivityFabEdit;
    /**
     * Shown only after a success response; onError and the non-success branch hide it and show
     * professionalInfoActivityTvNoDate instead.
     */
    @BindView(R.id.professionalInfoActivityLlData)
    public LinearLayout professionalInfoActivityLlData;
    @BindView(R.id.lin_brochure)
    public LinearLayout lin_brochure;
    @BindView(R.id.professionalInfoActivityTvBroTitle)
    public FincasysTextView professionalInfoActivityTvBroTitle;
    @BindView(R.id.professionalInfoActivityTvBro)
    public FincasysTextView professionalInfoActivityTvBro;
    /**
     * Hidden when the response has no visiting-card URL; otherwise it holds the card image, which
     * opens full size on click.
     */
    @BindView(R.id.lin_visit_card)
    public LinearLayout lin_visit_card;
    @BindView(R.id.tv_visit_card)
    public FincasysTextView tv_visit_card;
    @BindView(R.id.iv_visit_card)
    public ImageView iv_visit_card;
    @BindView(R.id.iv_map)
    public ImageView iv_map;
    /**
     * Visible only when the response carries a non-empty latitude, in which case iv_map shows the
     * location.
     */
    @BindView(R.id.lin_lat_long)
    public LinearLayout lin_lat_long;
    @BindView(R.id.tv_lat_long)
    public FincasysTextView tv_lat_long;


    /**
     * Returns the text after the last '/': "files/docs/brochure.pdf" gives "brochure.pdf". With no
     * '/' lastIndexOf gives -1, so the substring starts at 0 and the whole string comes back; a
     * trailing '/' gives an empty string, and a null url throws NullPointerException, so the
     * caller checks for null first.
     */
    public static String getFileNameFromUrl(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * JSON form of the last successful ProfessionalDetailResponse, sent to BusinessCardActivity by
     * the share button; it is null until the first success response arrives.
     */
    public String data;

    /**
     * Handle of the in-flight getAbout request, kept so it can be cancelled before a new request
     * starts and in onDestroy, so a late response does not touch the views of a finished screen.
     */
    private Subscription subscription;

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_primary_user_professional_info;

    }

    /**
     * super runs first so the base class can finish its setup before the fields are used.
     * setSupportActionBar must come before getSupportActionBar is read, or the action bar would be
     * null. Loading the data is left to onResume, which also runs on first start.
     */
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // Static reference that lets other code reach this screen; onDestroy clears it only if it
        // still points at this instance, so a newer instance is not wiped out.
        Delegate.primaryUserProfessionalInfoActivity = this;
        setSupportActionBar(toolBar);

        // Fills the label texts, which do not depend on the server response, so they appear even
        // while loading.
        setData();
        // The action bar must be present before it is configured.
        Objects.requireNonNull(getSupportActionBar());

        // Set the title and enable the "Up" button.
        getSupportActionBar().setTitle(Tools.toCamelCase(preferenceManager.getJSONKeyStringObject("professional_information")));
        // The Up arrow's press comes back to onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        professionalInfoActivityTvNoDate.setText(preferenceManager.getJSONKeyStringObject(String.valueOf("you_havenot_add_or_updated_your_professional_details")));
    }

    /**
     * Runs on every onResume. It shows the loading indicator and replaces any pending request with
     * a new getAbout call. The indicator is stopped in onError or onNext; onCompleted leaves it
     * alone.
     */
    private void initData() {
        tools.showLoading();

        // Cancels a request that has not finished yet, so two responses cannot race to fill the
        // same views.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Sends the action name "getAbout" with the society, registered user, unit and language
        // ids read from preferences. The network work runs on the IO scheduler, and the callbacks
        // come back on the Android main thread because they update views.
        subscription = getCallSociety().getAbout("getAbout", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    // Left empty; the loading indicator is stopped in onNext and onError instead.
                    @Override
                    public void onCompleted() {

                    }

                    // Any failure, whether network, parsing or a throw inside onNext, ends here.
                    // It stops the loading indicator, shows the empty-state message instead of the
                    // data panel and toasts the localized "no internet connection" text, whatever
                    // the cause was.
                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();

                        professionalInfoActivityLlData.setVisibility(View.GONE);
                        professionalInfoActivityTvNoDate.setVisibility(View.VISIBLE);
                        Tools.toast(PrimaryUserProfessionalInfoActivity.this, ""  + preferenceManager.getJSONKeyStringObject(String.valueOf("no_internet_connection")), 1);

                    }

                    // The untyped Subscriber hands over an Object, which is cast here; a result of
                    // another type would throw ClassCastException and reach onError.
                    @Override
                    public void onNext(Object o) {
                        ProfessionalDetailResponse professionalDetailResponse = (ProfessionalDetailResponse) o;
                        tools.stopLoading();
                        Gson gson = new Gson();
                        String json = gson.toJson(professionalDetailResponse);
                        // Status is compared case-insensitively with VariableBag.SUCCESS_CODE. A
                        // null status would throw NullPointerException inside onNext.
                        if (professionalDetailResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                            professionalInfoActivityLlData.setVisibility(View.VISIBLE);
                            professionalInfoActivityTvNoDate.setVisibility(View.GONE);
                            Gson gson1 = new Gson();
                            // Kept in the field for the share button and written to preferences
                            // under BUSINESS_CARD_DATA; the non-success branch sets that
                            // preference to an empty string.
                            data = gson1.toJson(professionalDetailResponse);
                            preferenceManager.setKeyValueString(VariableBag.BUSINESS_CARD_DATA, data);

                            // Most fields are written twice, once under a literal key and once
                            // under a VariableBag constant, so code that reads either key gets the
                            // same value. The description is stored again as aboutSelf further
                            // down, and the edit button passes it on.
                            preferenceManager.setAboutSelf(professionalDetailResponse.getEmploymentDescription());
                            preferenceManager.setKeyValueString("empCname", professionalDetailResponse.getCompanyName());
                            preferenceManager.setKeyValueString(VariableBag.Company_Name, professionalDetailResponse.getCompanyName());

                            preferenceManager.setKeyValueString("empDesing", professionalDetailResponse.getDesignation());
                            preferenceManager.setKeyValueString(VariableBag.Designation, professionalDetailResponse.getDesignation());

                            preferenceManager.setKeyValueString("empCnumber", (professionalDetailResponse.getCompanyContactNumber()));
                            preferenceManager.setKeyValueString(VariableBag.Company_Number, (professionalDetailResponse.getCompanyContactNumber()));

                            preferenceManager.setKeyValueString("empAdd", (professionalDetailResponse.getCompanyAddress()));
                            preferenceManager.setKeyValueString(VariableBag.Company_Address, (professionalDetailResponse.getCompanyAddress()));
                            preferenceManager.setKeyValueString("BuSubCat", (professionalDetailResponse.getBusiness_categories_sub()));
                            preferenceManager.setKeyValueString(VariableBag.Business_type, (professionalDetailResponse.getBusiness_categories_sub()));
                            preferenceManager.setKeyValueString("profOther", (professionalDetailResponse.getProfessionalOther()));
                            preferenceManager.setKeyValueString(VariableBag.Business_type_other, (professionalDetailResponse.getProfessionalOther()));
                            preferenceManager.setKeyValueString("userProfEmail", (professionalDetailResponse.getCompanyEmail()));
                            preferenceManager.setKeyValueString(VariableBag.Company_Email, professionalDetailResponse.getCompanyEmail());
                            // Latitude and longitude are read back from these keys a few lines
                            // below to build the map location string.
                            preferenceManager.setKeyValueString(VariableBag.Company_lat, professionalDetailResponse.getPlotLattitude());
                            preferenceManager.setKeyValueString(VariableBag.Company_lang, professionalDetailResponse.getPlotLongitude());

                            preferenceManager.setKeyValueString("companyWebsite", (professionalDetailResponse.getCompanyWebsite()));
                            preferenceManager.setKeyValueString(VariableBag.Company_Website, professionalDetailResponse.getCompanyWebsite());

                            preferenceManager.setKeyValueString("searchKeyword", (professionalDetailResponse.getSearchKeyword()));
                            preferenceManager.setKeyValueString(VariableBag.KEY_WORDS, professionalDetailResponse.getSearchKeyword());

                            preferenceManager.setKeyValueString("companyLogo", (professionalDetailResponse.getCompanyLogo()));
                            preferenceManager.setKeyValueString(VariableBag.Company_Logo, professionalDetailResponse.getCompanyLogo());

                            preferenceManager.setKeyValueString("companyLogoOld", professionalDetailResponse.getCompanyLogoOld());
                            preferenceManager.setKeyValueString(VariableBag.Company_Logo_Old, (professionalDetailResponse.getCompanyLogoOld()));

//BRochure & VisitCard
                            preferenceManager.setKeyValueString(VariableBag.Company_brochure, (professionalDetailResponse.getCompanyBrochure()));
                            // Brochure and visiting-card URLs are stored only under their
                            // VariableBag keys, with no literal-key copy.
                            preferenceManager.setKeyValueString(VariableBag.Company_visitCard, (professionalDetailResponse.getVisitingCard()));


                            // The logo view is visible only when the old-logo field has text after
                            // trimming; for example "  " trims to empty and hides it. A null
                            // old-logo value would throw NullPointerException here. The image
                            // itself is loaded from getCompanyLogo below.
                            if (professionalDetailResponse.getCompanyLogoOld().trim().isEmpty() && professionalDetailResponse.getCompanyLogoOld().trim().length() <= 0) {
                                professionalInfoActivityIvCompanyLogo.setVisibility(View.GONE);
                            } else {
                                professionalInfoActivityIvCompanyLogo.setVisibility(View.VISIBLE);
                            }

                            // String concatenation with "" turns a null field into the text "null"
                            // rather than throwing, and the same holds for the other setText calls
                            // below.
                            professionalInfoActivityTvMoreAboutProfession.setText("" + professionalDetailResponse.getEmploymentDescription());
                            preferenceManager.setAboutSelf(professionalDetailResponse.getEmploymentDescription());
                            Tools.displayImageBanner(PrimaryUserProfessionalInfoActivity.this, professionalInfoActivityIvCompanyLogo, professionalDetailResponse.getCompanyLogo());
                            // Makes every section visible now that data is present.
                            showMore();
                            professionalInfoActivityTvCompanyName.setText("" + professionalDetailResponse.getCompanyName());
                            professionalInfoActivityTvDesignation.setText("" + professionalDetailResponse.getDesignation());
                            professionalInfoActivityTvCompanyAddress.setText("" + professionalDetailResponse.getCompanyAddress());
                            professionalInfoActivityTvContactNo.setText("" + professionalDetailResponse.getCompanyContactNumber());
                            professionalInfoActivityTvEmailAddress.setText("" + professionalDetailResponse.getUserEmail());
                            professionalInfoActivityTvWebsite.setText("" + professionalDetailResponse.getCompanyWebsite());
                            professionalInfoActivityTvSearchKeyword.setText("" + professionalDetailResponse.getSearchKeyword());

                            // The free-text profession wins only when it is non-null and has more
                            // than one character after trimming: "IT" is shown, while "A" or "  "
                            // falls back to the business sub-category.
                            if (professionalDetailResponse.getProfessionalOther() != null && professionalDetailResponse.getProfessionalOther().trim().length() > 1) {
                                professionalInfoActivityTvBusinessTypeValue.setText("" + professionalDetailResponse.getProfessionalOther());
                            } else {
                                professionalInfoActivityTvBusinessTypeValue.setText("" + professionalDetailResponse.getBusiness_categories_sub());
                            }
                            // The map is shown only when a latitude is present. The location
                            // string is "latitude,longitude" from the preferences written above,
                            // for example "23.02,72.57".
                            if ((professionalDetailResponse.getPlotLattitude() != null) && professionalDetailResponse.getPlotLattitude().length() > 0) {
                                Tools.viewImageFromLatLong(PrimaryUserProfessionalInfoActivity.this, iv_map, preferenceManager.getKeyValueString(VariableBag.Company_lat) + "," + preferenceManager.getKeyValueString(VariableBag.Company_lang));
                                lin_lat_long.setVisibility(View.VISIBLE);
                            } else {
                                lin_lat_long.setVisibility(View.GONE);
                            }
                            // A non-null, non-empty brochure URL shows its file name and becomes
                            // clickable; otherwise a localized "no brochure available" text is
                            // shown.
                            if ((professionalDetailResponse.getCompanyBrochure() != null) && professionalDetailResponse.getCompanyBrochure().length() > 0) {
                                try {
                                    // setTextWithMarquee comes from FincasysTextView; any
                                    // exception here is only printed, and the click listener is
                                    // still attached.
                                    professionalInfoActivityTvBro.setTextWithMarquee(getFileNameFromUrl(professionalDetailResponse.getCompanyBrochure()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // OnSingleClickListener handles the tap through onSingleClick. The
                                // tap hands the brochure URL to any app that handles ACTION_VIEW;
                                // if no app can, startActivity throws ActivityNotFoundException.
                                professionalInfoActivityTvBro.setOnClickListener(new OnSingleClickListener() {
                                    @Override
                                    public void onSingleClick(View view) {
                                        // Open the brochure link in an external viewer
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(professionalDetailResponse.getCompanyBrochure()));
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                professionalInfoActivityTvBro.setText(preferenceManager.getJSONKeyStringObject("no_brochure_available"));
                            }
                            // A visiting-card URL makes its section visible and loads the image;
                            // without one the whole section is hidden.
                            if ((professionalDetailResponse.getVisitingCard() != null) && professionalDetailResponse.getVisitingCard().length() > 0) {
                                lin_visit_card.setVisibility(View.VISIBLE);
                                Tools.displayImageBanner(PrimaryUserProfessionalInfoActivity.this, iv_visit_card, professionalDetailResponse.getVisitingCard());
                                iv_visit_card.setOnClickListener(new OnSingleClickListener() {
                                    @Override
                                    public void onSingleClick(View view) {
                                        // Show the visiting card image in a dialog
                                        ImageViewFragment newFragment = new ImageViewFragment(professionalDetailResponse.getVisitingCard(), false);
                                        // Opens the visiting-card image in an ImageViewFragment
                                        // dialog under the tag "dialogPop".
                                        newFragment.show(getSupportFragmentManager(), "dialogPop");
                                    }
                                });
                            } else {
                                lin_visit_card.setVisibility(View.GONE);
                            }
                        } else {
                            // A response that arrives but does not carry the success status is
                            // handled like a failure, except that no toast is shown.
                            tools.stopLoading();

                            professionalInfoActivityLlData.setVisibility(View.GONE);
                            professionalInfoActivityTvNoDate.setVisibility(View.VISIBLE);
                            // Clears the cached business-card JSON so code reading
                            // BUSINESS_CARD_DATA does not see details from an earlier success.
                            preferenceManager.setKeyValueString(VariableBag.BUSINESS_CARD_DATA, "");

                        }
                    }
                });
    }

    /**
     * Sets every heading and label from the localized strings that preferenceManager returns for
     * each key. It is called once from onViewReady and needs no server data.
     */
    private void setData() {
        //Data Set
        professionalInfoActivityTv_profession_info.setText(preferenceManager.getJSONKeyStringObject("professional_info"));
        professionalInfoActivityTvBusinessType.setText(preferenceManager.getJSONKeyStringObject("business_type"));
        professionalInfoActivityTv_company_name.setText(preferenceManager.getJSONKeyStringObject("company_info"));
        professionalInfoActivityTvCompanyNameTitle.setText(preferenceManager.getJSONKeyStringObject("company_name"));
        professionalInfoActivityDesignationTitle.setText(preferenceManager.getJSONKeyStringObject("designation"));
        professionalInfoActivityTvEmailAddressTitle.setText(preferenceManager.getJSONKeyStringObject("email_address"));
        professionalInfoActivityTvComanyWebsite.setText(preferenceManager.getJSONKeyStringObject("company_website"));
        professionalInfoActivityTvCmpAddressTitle.setText(preferenceManager.getJSONKeyStringObject("address"));
        professionalInfoActivityTvContactNumberTitle.setText(preferenceManager.getJSONKeyStringObject("contact_number"));
        professionalInfoActivityTvKeyWordTitle.setText(preferenceManager.getJSONKeyStringObject("."));
        professionalInfoActivityTvMaxFiveKeyword.setText(preferenceManager.getJSONKeyStringObject("keyword"));
        professionalInfoActivityTvSearchKeywordTitle.setText(preferenceManager.getJSONKeyStringObject("search_keyword"));
        professionalInfoActivityTv_descibe.setText(preferenceManager.getJSONKeyStringObject("describe"));
        professionalInfoActivityTvMoreAboutProfessionTitle.setText(preferenceManager.getJSONKeyStringObject("more_about_profession"));
        professionalInfoActivityTvNoDate.setText(preferenceManager.getJSONKeyStringObject("you_havenot_add_or_updated_your_professional_details"));
        professionalInfoActivityTvBroTitle.setText(preferenceManager.getJSONKeyStringObject("brochure"));
    }

    /**
     * GONE takes the view out of the layout, so it leaves no empty space, unlike INVISIBLE.
     */
    private void setHideVisible(View view) {
        view.setVisibility(View.GONE);
    }

    private void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * The Up arrow hides the soft keyboard and finishes the screen; other items go only to the
     * base implementation, whose result is returned in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {

            Tools.hideSoftKeyboard(this);
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Compact layout: keeps the profession-info and description sections and hides the
     * business-type, company heading, company-info and keyword sections. Only showMore is called
     * from the shown code.
     */
    private void showLess() {
        setVisible(professionalInfoActivityTv_profession_info);
        setVisible(professionalInfoActivityLin_pro_info);
        setHideVisible(professionalInfoActivityLin_profession_type);
        setHideVisible(professionalInfoActivityTv_company_name);
        setHideVisible(professionalInfoActivityLin_company_info);
        setHideVisible(professionalInfoActivityLin_keyword_info);
        setVisible(professionalInfoActivityTv_descibe);
        setVisible(professionalInfoActivityLin_describe_info);
    }

    /**
     * Full layout: all eight section views become visible; onNext calls it after a success
     * response.
     */
    private void showMore() {
        setVisible(professionalInfoActivityTv_profession_info);
        setVisible(professionalInfoActivityLin_pro_info);
        setVisible(professionalInfoActivityLin_profession_type);
        setVisible(professionalInfoActivityTv_company_name);
        setVisible(professionalInfoActivityLin_company_info);
        setVisible(professionalInfoActivityLin_keyword_info);
        setVisible(professionalInfoActivityTv_descibe);
        setVisible(professionalInfoActivityLin_describe_info);

    }


    /**
     * Reloads on every return to the foreground, so changes saved in the edit screen show up when
     * the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Cancels the pending request before super so no callback runs on a destroyed screen. It then
     * releases the static Delegate reference if it still points here.
     */
    @Override
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (Delegate.primaryUserProfessionalInfoActivity == this) {
            Delegate.primaryUserProfessionalInfoActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Opens the edit screen and passes the stored aboutSelf text, the employment description saved
     * by onNext, under the "str" extra.
     */
    @OnClick(R.id.professionalInfoActivityFabEdit)
    public void professionalInfoActivityFabEdit() {
        Intent intent = new Intent(PrimaryUserProfessionalInfoActivity.this, PrimaryUserEditProfessionInfoActivity.class);
        intent.putExtra("str", preferenceManager.getAboutSelf());
        startActivity(intent);
    }

    /**
     * Passes the JSON in data under the "data" extra; before any success response this extra is
     * null.
     */
    @OnClick(R.id.professionalInfoActivityFabShare)
    public void professionalInfoActivityFabShare() {
        Intent intent = new Intent(PrimaryUserProfessionalInfoActivity.this, BusinessCardActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
    }


}
