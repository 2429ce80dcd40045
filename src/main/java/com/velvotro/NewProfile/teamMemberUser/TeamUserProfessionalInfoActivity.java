/*
 * Shows the signed-in member's professional details: company, designation, contact, website,
 * keywords, business type, map location, brochure and visiting card. onViewReady installs the
 * toolbar, registers the instance in Delegate and fills static labels from translated strings.
 * onResume then calls initData, which fetches the details on an io thread and renders them on the
 * main thread. A successful load serializes the response into the data field and many preference
 * keys, and the share button later hands that JSON to BusinessCardActivity. A failed call or a
 * non-success status shows the no-data message instead.
 */
package com.velvotro.NewProfile.teamMemberUser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Relies on BaseActivityClass for preferenceManager (translated strings and stored values), tools
 * (the loading indicator) and getCallSociety() (the API call used in initData).
 */
@SuppressLint({})
public class TeamUserProfessionalInfoActivity extends BaseActivityClass {
  // Edit icon whose click listener, set in setData, opens AddAboutFragment with the text currently
  // shown in professionalInfoActivityTvMoreAboutProfession.
  @BindView(R.id.iv_about_edit)
  @SuppressLint({})
  public ImageView iv_about_edit;

  @BindView(R.id.professionalInfoActivityDesignationTitle)
  @SuppressLint({})
  public FincasysTextView professionalInfoActivityDesignationTitle;

  @BindView(R.id.professionalInfoActivityFabShare)
  @SuppressLint({})
  public FloatingActionButton professionalInfoActivityFabShare;

  @BindView(R.id.professionalInfoActivityIvCompanyLogo)
  @SuppressLint({})
  public ImageView professionalInfoActivityIvCompanyLogo;

  @BindView(R.id.professionalInfoActivityLin_company_info)
  @SuppressLint({})
  public LinearLayout professionalInfoActivityLin_company_info;

  @BindView(R.id.professionalInfoActivityLin_describe_info)
  @SuppressLint({})
  public LinearLayout professionalInfoActivityLin_describe_info;

  @BindView(R.id.professionalInfoActivityLin_keyword_info)
  @SuppressLint({})
  public LinearLayout professionalInfoActivityLin_keyword_info;

  @BindView(R.id.professionalInfoActivityLin_pro_info)
  @SuppressLint({})
  public LinearLayout professionalInfoActivityLin_pro_info;

  @BindView(R.id.professionalInfoActivityLin_profession_type)
  @SuppressLint({})
  public LinearLayout professionalInfoActivityLin_profession_type;

  // Data container toggled against professionalInfoActivityTvNoDate, so after each load outcome
  // one of the two is visible and the other is gone.
  @BindView(R.id.professionalInfoActivityLlData)
  @SuppressLint({})
  public LinearLayout professionalInfoActivityLlData;

  // Shows either the brochure's file name, which opens the brochure URL when tapped, or the
  // translated no-brochure text.
  @BindView(R.id.professionalInfoActivityTvBro)
  @SuppressLint({})
  public FincasysTextView professionalInfoActivityTvBro;

  @BindView(R.id.professionalInfoActivityTvBroTitle)
  @SuppressLint({})
  public FincasysTextView professionalInfoActivityTvBroTitle;

  @BindView(R.id.professionalInfoActivityTvBusinessType)
  @SuppressLint({})
  public FincasysTextView professionalInfoActivityTvBusinessType;

  // Shows the professional-other text when it is longer than one character, and otherwise the
  // business sub category.
  @BindView(R.id.professionalInfoActivityTvBusinessTypeValue)
  public TextView professionalInfoActivityTvBusinessTypeValue;

  @BindView(R.id.professionalInfoActivityTvCmpAddressTitle)
  @SuppressLint({})
  public FincasysTextView professionalInfoActivityTvCmpAddressTitle;

  @BindView(R.id.professionalInfoActivityTvComanyWebsite)
  @SuppressLint({})
  public FincasysTextView professionalInfoActivityTvComanyWebsite;

  @BindView(R.id.professionalInfoActivityTvCompanyAddress)
  @SuppressLint({})
  public TextView professionalInfoActivityTvCompanyAddress;

  @BindView(R.id.professionalInfoActivityTvCompanyName)
  @SuppressLint({})
  public TextView professionalInfoActivityTvCompanyName;

  @BindView(R.id.professionalInfoActivityTvCompanyNameTitle)
  @SuppressLint({})
  public FincasysTextView professionalInfoActivityTvCompanyNameTitle;

  @BindView(R.id.professionalInfoActivityTvContactNo)
  @SuppressLint({})
  public TextView professionalInfoActivityTvContactNo;

  @BindView(R.id.professionalInfoActivityTvContactNumberTitle)
  @SuppressLint({})
  public FincasysTextView professionalInfoActivityTvContactNumberTitle;

  @BindView(R.id.professionalInfoActivityTvDesignation)
  @SuppressLint({})
  public TextView professionalInfoActivityTvDesignation;

  @BindView(R.id.professionalInfoActivityTvEmailAddress)
  @SuppressLint({})
  public TextView professionalInfoActivityTvEmailAddress;

  @BindView(R.id.professionalInfoActivityTvEmailAddressTitle)
  @SuppressLint({})
  public FincasysTextView professionalInfoActivityTvEmailAddressTitle;

  @BindView(R.id.professionalInfoActivityTvKeyWordTitle)
  @SuppressLint({})
  public FincasysTextView professionalInfoActivityTvKeyWordTitle;

  @BindView(R.id.professionalInfoActivityTvMaxFiveKeyword)
  @SuppressLint({})
  public FincasysTextView professionalInfoActivityTvMaxFiveKeyword;

  // Holds the employment description, and its text seeds the about-edit dialog.
  @BindView(R.id.professionalInfoActivityTvMoreAboutProfession)
  @SuppressLint({})
  public TextView professionalInfoActivityTvMoreAboutProfession;

  @BindView(R.id.professionalInfoActivityTvMoreAboutProfessionTitle)
  @SuppressLint({})
  public FincasysTextView professionalInfoActivityTvMoreAboutProfessionTitle;

  // Shown when the request errors or returns a non-success status.
  @BindView(R.id.professionalInfoActivityTvNoDate)
  @SuppressLint({})
  public TextView professionalInfoActivityTvNoDate;

  @BindView(R.id.professionalInfoActivityTvSearchKeyword)
  @SuppressLint({})
  public TextView professionalInfoActivityTvSearchKeyword;

  @BindView(R.id.professionalInfoActivityTvSearchKeywordTitle)
  @SuppressLint({})
  public FincasysTextView professionalInfoActivityTvSearchKeywordTitle;

  @BindView(R.id.professionalInfoActivityTvWebsite)
  @SuppressLint({})
  public TextView professionalInfoActivityTvWebsite;

  @BindView(R.id.professionalInfoActivityTv_company_name)
  @SuppressLint({})
  public TextView professionalInfoActivityTv_company_name;

  @BindView(R.id.professionalInfoActivityTv_descibe)
  @SuppressLint({})
  public TextView professionalInfoActivityTv_descibe;

  @BindView(R.id.professionalInfoActivityTv_profession_info)
  @SuppressLint({})
  public TextView professionalInfoActivityTv_profession_info;

  @BindView(R.id.rel_root)
  public CoordinatorLayout rel_root;

  @BindView(R.id.toolBar)
  @SuppressLint({})
  public Toolbar toolBar;

  // Hidden whenever a latitude is present, and this class never makes it visible.
  @BindView(R.id.tv_lat_long)
  @SuppressLint({})
  public FincasysTextView tv_lat_long;

  @BindView(R.id.tv_visit_card)
  @SuppressLint({})
  public FincasysTextView tv_visit_card;

  @BindView(R.id.lin_brochure)
  @SuppressLint({})
  public LinearLayout lin_brochure;

  // Receives a map image built from the stored "lat,long" pair.
  @BindView(R.id.iv_map)
  @SuppressLint({})
  public ImageView iv_map;

  @BindView(R.id.lin_lat_long)
  @SuppressLint({})
  public LinearLayout lin_lat_long;

  // Visiting card image, which opens a full ImageViewFragment on tap.
  @BindView(R.id.iv_visit_card)
  @SuppressLint({})
  public ImageView iv_visit_card;

  @BindView(R.id.lin_visit_card)
  @SuppressLint({})
  public LinearLayout lin_visit_card;


  // JSON of the last successful response, null until the first success. A non-success reload
  // leaves the previous value in place.
  public String data;

  // Returns the text after the last '/', so "a/b/c.pdf" gives "c.pdf". With no '/', lastIndexOf
  // returns -1 and substring(0) returns the whole string.
  public static String getFileNameFromUrl(String url) {

    return url.substring(url.lastIndexOf('/') + 1);
  }

  // Runs once from onViewReady, before any server data arrives, and only sets translated label and
  // title texts plus the edit-icon listener.
  private void setData() {
    professionalInfoActivityTv_profession_info
        .setText(this.preferenceManager.getJSONKeyStringObject("professional_info"));
    professionalInfoActivityTvBusinessType
        .setText(this.preferenceManager.getJSONKeyStringObject("business_type"));
    professionalInfoActivityTv_company_name
        .setText(this.preferenceManager.getJSONKeyStringObject("company_info"));
    professionalInfoActivityTvCompanyNameTitle
        .setText(this.preferenceManager.getJSONKeyStringObject("company_name"));
    professionalInfoActivityDesignationTitle
        .setText(this.preferenceManager.getJSONKeyStringObject("designation"));
    professionalInfoActivityTvEmailAddressTitle
        .setText(this.preferenceManager.getJSONKeyStringObject("email_address"));
    professionalInfoActivityTvComanyWebsite
        .setText(this.preferenceManager.getJSONKeyStringObject("company_website"));
    professionalInfoActivityTvCmpAddressTitle
        .setText(this.preferenceManager.getJSONKeyStringObject("address"));
    professionalInfoActivityTvContactNumberTitle
        .setText(this.preferenceManager.getJSONKeyStringObject("contact_number"));
    professionalInfoActivityTvKeyWordTitle.setText(this.preferenceManager.getJSONKeyStringObject("."));
    professionalInfoActivityTvMaxFiveKeyword
        .setText(this.preferenceManager.getJSONKeyStringObject("max_5_keywords"));
    professionalInfoActivityTvSearchKeywordTitle
        .setText(this.preferenceManager.getJSONKeyStringObject("keyword"));
    professionalInfoActivityTv_descibe.setText(this.preferenceManager.getJSONKeyStringObject("describe"));
    professionalInfoActivityTvMoreAboutProfessionTitle
        .setText(this.preferenceManager.getJSONKeyStringObject("more_about_profession"));
    professionalInfoActivityTvNoDate.setText(this.preferenceManager.
        getJSONKeyStringObject("you_havenot_add_or_updated_your_professional_details"));
    professionalInfoActivityTvBroTitle.setText(this.preferenceManager.getJSONKeyStringObject("brochure"));
    // The dialog receives the description text at the moment of the tap, so it starts from
    // whatever the last load displayed.
    iv_about_edit.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        DialogFragment newFragment = new AddAboutFragment
            (professionalInfoActivityTvMoreAboutProfession.getText().toString());
        newFragment.show(getSupportFragmentManager(), "commentDialog");
        // Once non-cancelable, back presses and outside touches do not dismiss the dialog, so it
        // has to close itself.
        newFragment.setCancelable(false);
      }
    });
  }

  // GONE removes the view from layout entirely, unlike INVISIBLE, which keeps its space.
  private void setHideVisible(View view) {
    view.setVisibility(View.GONE);
  }

  private void setVisible(View view) {
    view.setVisibility(View.VISIBLE);
  }

  // Keeps the profession and describe sections visible and collapses the type, company and keyword
  // sections.
  private void showLess() {
    setVisible(this.professionalInfoActivityTv_profession_info);
    setVisible(this.professionalInfoActivityLin_pro_info);
    setHideVisible(this.professionalInfoActivityLin_profession_type);
    setHideVisible(this.professionalInfoActivityTv_company_name);
    setHideVisible(this.professionalInfoActivityLin_company_info);
    setHideVisible(this.professionalInfoActivityLin_keyword_info);
    setVisible(this.professionalInfoActivityTv_descibe);
    setVisible(this.professionalInfoActivityLin_describe_info);
  }

  // Called after every successful load, and makes all eight section views visible.
  private void showMore() {
    setVisible(this.professionalInfoActivityTv_profession_info);
    setVisible(this.professionalInfoActivityLin_pro_info);
    setVisible(this.professionalInfoActivityLin_profession_type);
    setVisible(this.professionalInfoActivityTv_company_name);
    setVisible(this.professionalInfoActivityLin_company_info);
    setVisible(this.professionalInfoActivityLin_keyword_info);
    setVisible(this.professionalInfoActivityTv_descibe);
    setVisible(this.professionalInfoActivityLin_describe_info);
  }

  @SuppressLint({})
  public void initData() {
    // The indicator shown here is stopped in onError and in both branches of onNext. onCompleted
    // does nothing.
    tools.showLoading();
    // Sends society, registered user, unit and language ids read from preferences. subscribeOn(io)
    // runs the request off the UI thread, and observeOn(mainThread) lets the callbacks touch
    // views.
    this.getCallSociety().getAbout("getAbout",preferenceManager.getSocietyId(),preferenceManager.getRegisteredUserId(),
        preferenceManager.getUnitId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ProfessionalDetailResponse>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        tools.stopLoading();
        professionalInfoActivityLlData.setVisibility(View.GONE);
        professionalInfoActivityTvNoDate.setVisibility(View.VISIBLE);
        Tools.toast(TeamUserProfessionalInfoActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
      }

      @Override
      public void onNext(ProfessionalDetailResponse response) {
        tools.stopLoading();
        Gson gson = new Gson();
        gson.toJson(response);
        // The status is compared with VariableBag.SUCCESS_CODE ignoring case, and any other value
        // takes the else branch.
        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
          professionalInfoActivityLlData.setVisibility(View.VISIBLE);
          professionalInfoActivityTvNoDate.setVisibility(View.GONE);
          Gson gson1 = new Gson();
          // Kept for the share button, and also written to preferences under BUSINESS_CARD_DATA.
          data = gson1.toJson(response);
          preferenceManager.setKeyValueString(VariableBag.BUSINESS_CARD_DATA, data);
          preferenceManager.setAboutSelf(response.getEmploymentDescription());
          // Most fields are saved twice, under a literal key and under a VariableBag key, so code
          // reading either key sees the same value.
          preferenceManager.setKeyValueString("empCname", response.getCompanyName());
          preferenceManager.setKeyValueString(VariableBag.Company_Name, response.getCompanyName());
          preferenceManager.setKeyValueString("empDesing", response.getDesignation());
          preferenceManager.setKeyValueString(VariableBag.Designation, response.getDesignation());
          preferenceManager.setKeyValueString("empCnumber", response.getCompanyContactNumber());
          preferenceManager.setKeyValueString(VariableBag.Company_Number, response.getCompanyContactNumber());
          preferenceManager.setKeyValueString("empAdd", response.getCompanyAddress());
          preferenceManager.setKeyValueString(VariableBag.Company_Address, response.getCompanyAddress());
          preferenceManager.setKeyValueString("BuSubCat", response.getBusiness_categories_sub());
          preferenceManager.setKeyValueString(VariableBag.Business_type, response.getBusiness_categories_sub());
          preferenceManager.setKeyValueString("profOther", response.getProfessionalOther());
          preferenceManager.setKeyValueString(VariableBag.Business_type_other, response.getProfessionalOther());
          preferenceManager.setKeyValueString("userProfEmail", response.getCompanyEmail());
          preferenceManager.setKeyValueString(VariableBag.Company_Email, response.getCompanyEmail());
          preferenceManager.setKeyValueString(VariableBag.Company_lat, response.getPlotLattitude());
          preferenceManager.setKeyValueString(VariableBag.Company_lang, response.getPlotLongitude());
          preferenceManager.setKeyValueString("companyWebsite", response.getCompanyWebsite());
          preferenceManager.setKeyValueString(VariableBag.Company_Website, response.getCompanyWebsite());
          preferenceManager.setKeyValueString("searchKeyword", response.getSearchKeyword());
          preferenceManager.setKeyValueString(VariableBag.KEY_WORDS, response.getSearchKeyword());
          preferenceManager.setKeyValueString("companyLogo", response.getCompanyLogo());
          preferenceManager.setKeyValueString(VariableBag.Company_Logo, response.getCompanyLogo());
          preferenceManager.setKeyValueString("companyLogoOld", response.getCompanyLogoOld());
          preferenceManager.setKeyValueString(VariableBag.Company_Logo_Old, response.getCompanyLogoOld());
          preferenceManager.setKeyValueString(VariableBag.Company_brochure, response.getCompanyBrochure());
          preferenceManager.setKeyValueString(VariableBag.Company_visitCard, response.getVisitingCard());
          // Logo visibility depends on getCompanyLogoOld being blank after trimming, while the
          // image itself is loaded from getCompanyLogo below.
          if (response.getCompanyLogoOld().trim().isEmpty() && response.getCompanyLogoOld().trim().length() <= 0) {
            professionalInfoActivityIvCompanyLogo.setVisibility(View.GONE);
          } else {
            professionalInfoActivityIvCompanyLogo.setVisibility(View.VISIBLE);
          }
          // String concatenation turns a null field into the text "null" here and in the setText
          // calls that follow.
          professionalInfoActivityTvMoreAboutProfession.setText("" + response.getEmploymentDescription());
          preferenceManager.setAboutSelf(response.getEmploymentDescription());
          Tools.displayImageBanner(TeamUserProfessionalInfoActivity.this, professionalInfoActivityIvCompanyLogo, response.getCompanyLogo());
          showMore();
          professionalInfoActivityTvCompanyName.setText("" + response.getCompanyName());
          professionalInfoActivityTvDesignation.setText("" + response.getDesignation());
          professionalInfoActivityTvCompanyAddress.setText("" + response.getCompanyAddress());
          professionalInfoActivityTvContactNo.setText("" + response.getCompanyContactNumber());
          professionalInfoActivityTvEmailAddress.setText("" + response.getUserEmail());
          professionalInfoActivityTvWebsite.setText("" + response.getCompanyWebsite());
          professionalInfoActivityTvSearchKeyword.setText("" + response.getSearchKeyword());
          // Example: a professional-other value of "IT" has length 2, which exceeds 1, so "IT" is
          // shown. A single character such as "X", a blank or a null falls back to the sub
          // category.
          if (response.getProfessionalOther() != null && response.getProfessionalOther().trim().length() > 1) {
            professionalInfoActivityTvBusinessTypeValue.setText("" + response.getProfessionalOther());
          } else {
            professionalInfoActivityTvBusinessTypeValue.setText("" + response.getBusiness_categories_sub());
          }
          // Only latitude is checked. The map query is rebuilt from the two preference values just
          // written, giving for example "12.5,45.25".
          if (response.getPlotLattitude() != null && response.getPlotLattitude().length() > 0) {
            lin_lat_long.setVisibility(View.VISIBLE);
            tv_lat_long.setVisibility(View.GONE);
            Tools.viewImageFromLatLong(TeamUserProfessionalInfoActivity.this, iv_map, preferenceManager.
                getKeyValueString(VariableBag.Company_lat) + "," + preferenceManager.getKeyValueString(VariableBag.Company_lang));
          } else {
            lin_lat_long.setVisibility(View.GONE);
          }

          if (response.getCompanyBrochure() != null && response.getCompanyBrochure().length() > 0) {
            // Only the file-name extraction is guarded, and on an exception the trace is printed
            // and the click listener is still attached.
            try {
              professionalInfoActivityTvBro.setTextWithMarquee(getFileNameFromUrl(response.getCompanyBrochure()));
            } catch (Exception e) {
              e.printStackTrace();
            }
            professionalInfoActivityTvBro.setOnClickListener(new OnSingleClickListener() {
              @Override
              public void onSingleClick(View view) {
                // ACTION_VIEW with the brochure URI lets the system choose an app to open it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getCompanyBrochure()));
                startActivity(browserIntent);
              }
            });
          } else {
            professionalInfoActivityTvBro.setText(preferenceManager.getJSONKeyStringObject("no_brochure_available"));
          }
          if (response.getVisitingCard() != null && response.getVisitingCard().length() > 0) {
            lin_visit_card.setVisibility(View.VISIBLE);
            Tools.displayImageBanner(TeamUserProfessionalInfoActivity.this, iv_visit_card, response.getVisitingCard());
            iv_visit_card.setOnClickListener(new OnSingleClickListener() {
              @Override
              public void onSingleClick(View view) {
                // Passes the visiting card URL and false to the dialog, shown under the tag
                // "dialogPop".
                ImageViewFragment imageViewFragment = new ImageViewFragment(response.getVisitingCard(),false);
                imageViewFragment.show(getSupportFragmentManager(), "dialogPop");
              }
            });
          } else {
            lin_visit_card.setVisibility(View.GONE);
          }



        } else {
          // A non-success status clears only BUSINESS_CARD_DATA to an empty string, and the other
          // stored keys keep their earlier values.
          tools.stopLoading();
          professionalInfoActivityLlData.setVisibility(View.GONE);
          professionalInfoActivityTvNoDate.setVisibility(View.VISIBLE);
          preferenceManager.setKeyValueString(VariableBag.BUSINESS_CARD_DATA, "");
        }
      }
    });
  }

  @Override
  public int getContentView() {
    // Layout inflated for this activity, and the source of every @BindView id above.
    return R.layout.activity_team_user_professional_info;
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    // For a menu item with this id, the soft keyboard is hidden and the activity finishes. The
    // super call still runs for every item and supplies the return value.
    if (item.getItemId() == 16908332) {
      Tools.hideSoftKeyboard(this);
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  public void onResume() {
    // Reloads on every resume, so returning from BusinessCardActivity or the brochure viewer
    // fetches fresh data.
    super.onResume();
    initData();
  }

  @Override
  public void onViewReady(Bundle savedInstanceState, Intent intent) {
    super.onViewReady(savedInstanceState, intent);
    // Must come before the getSupportActionBar calls below, which would otherwise have no action
    // bar to configure.
    setSupportActionBar(toolBar);
    // Static reference that lets other code reach this running instance, and it is cleared in
    // onDestroy.
    Delegate.teamUserProfessionalInfoActivity = this;
    setData();
    getSupportActionBar().setTitle(Tools.toCamelCase(this.preferenceManager.getJSONKeyStringObject("professional_information")));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // Repeats the no-data text already set in setData.
    professionalInfoActivityTvNoDate.setText(this.preferenceManager.getJSONKeyStringObject("you_havenot_add_or_updated_your_professional_details"));
  }

  @OnClick({R.id.professionalInfoActivityFabShare})
  public void professionalInfoActivityFabShare() {
    Intent intent = new Intent(this, BusinessCardActivity.class);
    intent.putExtra("data", this.data);
    startActivity(intent);
  }

  @Override
  protected void onDestroy() {
    // Clears only while the reference still points at this instance, so a newer instance
    // registered in the meantime keeps its entry.
    if (Delegate.teamUserProfessionalInfoActivity == this) {
      Delegate.teamUserProfessionalInfoActivity = null;
    }
    super.onDestroy();
  }
}
