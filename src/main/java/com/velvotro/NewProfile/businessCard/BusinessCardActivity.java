/*
 * Builds a business card from the user's professional profile and lets them share it, post it to
 * the timeline or save it to the server. On start it requests the profile through the
 * authenticated client, stores the values in preferences and fills read-only form fields. Text
 * watchers copy each field into static preview views, which must be assigned before any watcher
 * fires. The three actions set flag and run validation; on success, after a storage permission
 * check, openActivity re-checks the fields and captures the card layout as a JPEG. The JPEG then
 * goes to a share chooser, the dashboard timeline or a multipart upload.
 */
package com.velvotro.NewProfile.businessCard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CardResponse;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.ProfessionalDetailResponse;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements Saripaar's listener, so each validator.validate() call comes back through
 * onValidationSucceeded or onValidationFailed.
 */
@SuppressLint({})
public class BusinessCardActivity extends AppCompatActivity implements Validator.ValidationListener {

    @BindView(R.id.activityBusinessCardIvShareCard)
    public ImageView activityBusinessCardIvShareCard;
    @BindView(R.id.activityBusinessCardTvChooseYourTemplate)
    public TextView activityBusinessCardTvChooseYourTemplate;
    @BindView(R.id.activityBusinessCardBrowseCard)
    public LinearLayout activityBusinessCardBrowseCard;
    @BindView(R.id.activityBusinessCardBg_card_demo)
    public ImageView activityBusinessCardBg_card_demo;
    @BindView(R.id.activityBusinessCardTvFullName)
    public TextView activityBusinessCardTvFullName;
    // NotEmpty makes Saripaar reject an empty name before openActivity runs its own checks.
    @BindView(R.id.activityBusinessCardEtFullName)
    @NotEmpty
    public EditText activityBusinessCardEtFullName;
    @BindView(R.id.activityBusinessCardTvJobTitle)
    public TextView activityBusinessCardTvJobTitle;
    @BindView(R.id.activityBusinessCardEtJobTitle)
    @NotEmpty
    public EditText activityBusinessCardEtJobTitle;
    @BindView(R.id.activityBusinessCardTvPhone)
    public TextView activityBusinessCardTvPhone;
    // Phone must pass NotEmpty and a length of 8 to 15 characters in Saripaar. Later, openActivity
    // also needs more than 5 characters and a digit value above 99.
    @BindView(R.id.activityBusinessCardEtPhone)
    @NotEmpty
    @Length(min = 8, max = 15, message = "Mobile number must have 8-15 digits only")
    public EditText activityBusinessCardEtPhone;
    @BindView(R.id.activityBusinessCardTvEmail)
    public TextView activityBusinessCardTvEmail;
    // Email has a format rule. The website field has no Saripaar rule and is never checked.
    @BindView(R.id.activityBusinessCardEtEmail)
    @Email
    public EditText activityBusinessCardEtEmail;
    @BindView(R.id.activityBusinessCardTvCompanyName)
    public TextView activityBusinessCardTvCompanyName;
    @BindView(R.id.activityBusinessCardEtCompanyName)
    @NotEmpty
    public EditText activityBusinessCardEtCompanyName;
    @BindView(R.id.activityBusinessCardTvAddress)
    public TextView activityBusinessCardTvAddress;
    @BindView(R.id.activityBusinessCardEtCompanyAddress)
    @NotEmpty
    public EditText activityBusinessCardEtCompanyAddress;
    @BindView(R.id.activityBusinessCardTvWebsite)
    public TextView activityBusinessCardTvWebsite;
    @BindView(R.id.activityBusinessCardEtCompanyWebsite)
    public EditText activityBusinessCardEtCompanyWebsite;
    @BindView(R.id.activityBusinessCardLin_b_form)
    public LinearLayout activityBusinessCardLin_b_form;
    @BindView(R.id.activityBusinessCardBtnVisitCard)
    public TextView activityBusinessCardBtnVisitCard;
    @BindView(R.id.activityBusinessCardBtnShareInTimeline)
    public TextView activityBusinessCardBtnShareInTimeline;

    // This action row is shown by initData and hideView, and clicking it sets flag to 2.
    @BindView(R.id.lin_visit_card)
    public LinearLayout lin_visit_card;
    // The timeline action row is hidden whenever preferenceManager.getMenuTimeline() is true.
    @BindView(R.id.lin_share_timeline)
    public LinearLayout lin_share_timeline;

    // Reads the annotated fields of this activity. It reports back through the ValidationListener
    // callbacks below.
    public Validator validator;

    // These static preview views are read here but never assigned in this class. Because they are
    // static, they outlive any one activity instance.
    public static ImageView logo;
    public static TextView fullName, jobTitle, phone, email, address, company, website;
    public static ImageView iv_website;
    // Shared layout selector, reset to 0 on every onCreate.
    public static int currentLayoutType = 0;

    // Holds the bitmap from the layout's drawing cache. The view owns it, and the next capture
    // replaces it.
    public Bitmap resultBitmap;
    // Stays false unless code outside this class sets it. While false, every action only shows
    // choose_your_template_first.
    public boolean isShareEnable = false;
    // call starts as the common-URL client, and callApiSaveVisitingCard replaces it with the
    // authenticated client. SocietyCall is always the authenticated client built from the stored
    // base URL, API key, user id and password.
    private RestCall call, SocietyCall;
    public Tools tools;
    public PreferenceManager preferenceManager;
    // Stays null if the profile request fails. In that case initData fills only the full name.
    public ProfessionalDetailResponse professionalDetailResponse;
    public CardResponse cardResponse;

    @Override
    @SuppressLint({})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_card);
        ButterKnife.bind(this);
        // Registered globally so code elsewhere can reach this instance. It is cleared in
        // onDestroy.
        Delegate.businessCardActivity = this;
        Paper.init(this);
        tools = new Tools(this);
        preferenceManager = new PreferenceManager(this);
        setData();
        currentLayoutType = 0;
        // Both clients must exist before newProfileFragMenuShareCard and getCardData run, which is
        // why they are built here before the profile request.
        call = RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY);
        SocietyCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        validator = new Validator(this);
        validator.setValidationListener(this);
        // Clears any image Uri left in the shared Delegate state by an earlier screen.
        Delegate.mImageUri = null;
        // initData runs from this call's onNext on both success and failure, and from onError on a
        // network error.
        newProfileFragMenuShareCard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps a newer instance that registered itself from being cleared by an older
        // one being destroyed.
        if (Delegate.businessCardActivity == this) {
            Delegate.businessCardActivity = null;
        }
    }

    // Each label and hint comes from the translated string table in preferences, not from Android
    // resources. All five input hints use the same write_here key.
    private void setData() {
        activityBusinessCardBtnVisitCard.setText(preferenceManager.getJSONKeyStringObject("save_visiting_card"));
        activityBusinessCardBtnShareInTimeline.setText(preferenceManager.getJSONKeyStringObject("share_in_timeline"));
        activityBusinessCardTvChooseYourTemplate.setText(preferenceManager.getJSONKeyStringObject("click_here_to_choose_your_template"));
        activityBusinessCardTvFullName.setText(preferenceManager.getJSONKeyStringObject("full_name"));
        activityBusinessCardEtFullName.setHint(preferenceManager.getJSONKeyStringObject("write_here"));
        activityBusinessCardTvJobTitle.setText(preferenceManager.getJSONKeyStringObject("job_title"));
        activityBusinessCardEtJobTitle.setHint(preferenceManager.getJSONKeyStringObject("write_here"));
        activityBusinessCardTvPhone.setText(preferenceManager.getJSONKeyStringObject("phone"));
        activityBusinessCardEtPhone.setHint(preferenceManager.getJSONKeyStringObject("write_here"));
        activityBusinessCardTvEmail.setText(preferenceManager.getJSONKeyStringObject("email_contact_finca"));
        activityBusinessCardEtEmail.setHint(preferenceManager.getJSONKeyStringObject("write_here"));
        activityBusinessCardTvCompanyName.setText(preferenceManager.getJSONKeyStringObject("company_name"));
        activityBusinessCardEtCompanyName.setHint(preferenceManager.getJSONKeyStringObject("write_here"));
        activityBusinessCardTvAddress.setText(preferenceManager.getJSONKeyStringObject("address"));
        activityBusinessCardEtCompanyAddress.setHint(preferenceManager.getJSONKeyStringObject("write_here"));
        activityBusinessCardTvWebsite.setText(preferenceManager.getJSONKeyStringObject("website_contact_finca"));
        activityBusinessCardEtCompanyWebsite.setHint(preferenceManager.getJSONKeyStringObject("write_here"));
    }

    // Save-card action. flag must be set before validate(), because the asynchronous success
    // callback reads it later in openActivity.
    @OnClick(R.id.lin_visit_card)
    public void lin_visit_card() {
        flag = 2;
        validator.validate();
    }

    // Timeline action. It sets flag to 1 and then validates.
    @OnClick(R.id.lin_share_timeline)
    public void lin_share_timeline() {
        flag = 1;
        validator.validate();
    }

    // Fetches the template list with the common-URL client. It shows the loader here and stops it
    // in either callback.
    private void getCardData() {
        tools.showLoading();
        call.getCardsResponse("getCard", preferenceManager.getSocietyId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CardResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(CardResponse cardResponseNew) {
                        tools.stopLoading();
                        new Gson().toJson(cardResponseNew);
                        // The response is cached in Paper before its status is checked. A
                        // non-success response is therefore also stored and read back by the next
                        // initData.
                        Paper.book().write("cardResponse", cardResponseNew);
                        if (cardResponseNew.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            BusinessCardActivity.this.cardResponse = cardResponseNew;
                            // The fourth template (index 3) supplies the empty background of the
                            // preview card.
                            Glide.with(BusinessCardActivity.this).load(BusinessCardActivity.this.cardResponse.getVisitCard().get(3).getCardEmpty()).into(activityBusinessCardBg_card_demo);
                        } else {
                            Tools.toast(BusinessCardActivity.this, cardResponseNew.getMessage(), VariableBag.ERROR);
                            // A non-success status closes the screen after the toast, because no
                            // template is available to draw on.
                            finish();
                        }
                    }
                });
    }

    @OnClick(R.id.activityBusinessCardBrowseCard)
    public void activityBusinessCardBrowseCard() {
        // Opens the chooser only when a template list is loaded. Until then the click does
        // nothing.
        if (cardResponse != null && cardResponse.getVisitCard() != null) {
            new ChooseCardFragment(cardResponse).show(getSupportFragmentManager(), "Choose Card");
        }
    }

    @OnClick(R.id.activityBusinessCardIvBack)
    public void activityBusinessCardIvBack() {
        super.onBackPressed();
    }

    // Plain share action, flag 0, which leads to the system share chooser.
    @OnClick(R.id.activityBusinessCardIvShareCard)
    public void activityBusinessCardIvShareCard() {
        flag = 0;
        validator.validate();
    }

    // Chosen action, read by openActivity: 0 shares by chooser, 1 posts to the timeline, 2 uploads
    // the saved card. Any other value makes openActivity do nothing.
    private int flag = 0;

    // Strips every non-digit and parses the rest as a float, so the later "> 99" test rejects
    // numbers made almost entirely of zeros. Example: "+91 98765-43210" becomes "919876543210",
    // about 9.2e11, and passes. "(000) 000-012" becomes 12 and fails. "abc" becomes an empty
    // string and returns 0.
    private static float phoneValue(String text) {
        String digits = text.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Float.parseFloat(digits);
    }

    // Runs after validation and the permission grant. Each branch checks in order: template
    // chosen, name, company name, company address, phone length over 5, phone value over 99. The
    // first failure shows its toast and stops. Focus moves only for the three text fields.
    private void openActivity() {

        // Only the save path shows the loader here; callApiSaveVisitingCard stops it when the
        // upload answers.
        if (flag == 2) {
            if (isShareEnable) {
                if (activityBusinessCardEtFullName.getText().toString().trim().length() > 0) {
                    if (activityBusinessCardEtCompanyName.getText().toString().trim().length() > 0) {
                        if (activityBusinessCardEtCompanyAddress.getText().toString().trim().length() > 0) {
                            // Example: "12345" has length 5, so it fails here before phoneValue is
                            // called.
                            if (activityBusinessCardEtPhone.getText().toString().trim().length() > 5) {
                                if (phoneValue(activityBusinessCardEtPhone.getText().toString().trim()) > 99) {
                                    activityBusinessCardBrowseCard.invalidate();
                                    tools.showLoading();
                                    // false, true means no timeline post, and save the card to the
                                    // server.
                                    shareResult(activityBusinessCardBrowseCard, false, true);
                                } else {
                                    Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("invalid_mobile_number"), 1);
                                }
                            } else {
                                Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("invalid_mobile_number"), 1);
                            }
                        } else {
                            activityBusinessCardEtCompanyAddress.requestFocus();
                            Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("Please_enter_valid_company_address"), 1);
                        }
                    } else {
                        activityBusinessCardEtCompanyName.requestFocus();
                        Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_company_name"), 1);
                    }
                } else {
                    activityBusinessCardEtFullName.requestFocus();
                    Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_name"), 1);
                }
            } else {
                Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("choose_your_template_first"), 1);
            }
        } else if (flag == 0) {
            if (isShareEnable) {
                if (activityBusinessCardEtFullName.getText().toString().trim().length() > 0) {
                    if (activityBusinessCardEtCompanyName.getText().toString().trim().length() > 0) {
                        if (activityBusinessCardEtCompanyAddress.getText().toString().trim().length() > 0) {
                            if (activityBusinessCardEtPhone.getText().toString().trim().length() > 5) {
                                if (phoneValue(activityBusinessCardEtPhone.getText().toString().trim()) > 99) {
                                    activityBusinessCardBrowseCard.invalidate();
                                    // false, false means the image goes to the system share
                                    // chooser.
                                    shareResult(activityBusinessCardBrowseCard, false, false);
                                } else {
                                    Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("invalid_mobile_number"), 1);
                                }
                            } else {
                                Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("invalid_mobile_number"), 1);
                            }
                        } else {
                            activityBusinessCardEtCompanyAddress.requestFocus();
                            Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("Please_enter_valid_company_address"), 1);
                        }
                    } else {
                        activityBusinessCardEtCompanyName.requestFocus();
                        Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_company_name"), 1);
                    }
                } else {
                    activityBusinessCardEtFullName.requestFocus();
                    Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_name"), 1);
                }
            } else {
                Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("choose_your_template_first"), 1);
            }
        } else if (flag == 1) {
            if (isShareEnable) {
                if (activityBusinessCardEtFullName.getText().toString().trim().length() > 0) {
                    if (activityBusinessCardEtCompanyName.getText().toString().trim().length() > 0) {
                        if (activityBusinessCardEtCompanyAddress.getText().toString().trim().length() > 0) {
                            if (activityBusinessCardEtPhone.getText().toString().trim().length() > 5) {
                                if (phoneValue(activityBusinessCardEtPhone.getText().toString().trim()) > 99) {
                                    activityBusinessCardBrowseCard.invalidate();
                                    // true, false means the image is passed to the dashboard's
                                    // shareOnTimeLine.
                                    shareResult(activityBusinessCardBrowseCard, true, false);
                                } else {
                                    Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("invalid_mobile_number"), 1);
                                }
                            } else {
                                Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("invalid_mobile_number"), 1);
                            }
                        } else {
                            activityBusinessCardEtCompanyAddress.requestFocus();
                            Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("Please_enter_valid_company_address"), 1);
                        }
                    } else {
                        activityBusinessCardEtCompanyName.requestFocus();
                        Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_company_name"), 1);
                    }
                } else {
                    activityBusinessCardEtFullName.requestFocus();
                    Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_valid_name"), 1);
                }
            } else {
                Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("choose_your_template_first"), 1);
            }
        }
    }

    // Draws the logo into the static logo view, which must already be assigned.
    public void setLogo(String url) {
        Tools.displayBusinessCardLogo(this, logo, url);
    }

    // Fills the form once the profile request has answered, makes every field read-only, then
    // attaches watchers that mirror text into the static preview views. Finally it loads the
    // template list.
    @SuppressLint({})
    public void initData() {
        // Full name always comes from preferences, even when the profile request failed.
        activityBusinessCardEtFullName.setText(preferenceManager.getKeyValueString("fullName"));
        if (professionalDetailResponse != null) {
            activityBusinessCardEtPhone.setText(professionalDetailResponse.getCompanyContactNumber());
            // Prefixing "" only changes the type to String. A null from a getter still throws at
            // trim().
            activityBusinessCardEtCompanyName.setText("" + professionalDetailResponse.getCompanyName().trim());
            activityBusinessCardEtJobTitle.setText("" + professionalDetailResponse.getDesignation().trim());
            activityBusinessCardEtCompanyAddress.setText("" + professionalDetailResponse.getCompanyAddress().trim());
            // The form shows getCompanyEmail, while the preference that the upload later sends was
            // stored from getUserEmail.
            activityBusinessCardEtEmail.setText("" + professionalDetailResponse.getCompanyEmail().trim());
            if (preferenceManager.getKeyValueString(VariableBag.Company_Website).trim().toLowerCase().startsWith("https")) {
                activityBusinessCardEtCompanyWebsite.setText(preferenceManager.getKeyValueString(VariableBag.Company_Website).trim().toLowerCase().replace("https://", ""));
            } else if (preferenceManager.getKeyValueString(VariableBag.Company_Website).trim().toLowerCase().startsWith("http")) {
                activityBusinessCardEtCompanyWebsite.setText(preferenceManager.getKeyValueString(VariableBag.Company_Website).trim().toLowerCase().replace("http://", ""));
            } else {
                // With no recognised prefix, the value is kept trimmed and lower-cased.
                activityBusinessCardEtCompanyWebsite.setText(preferenceManager.getKeyValueString(VariableBag.Company_Website).trim().toLowerCase());
            }
        }

        // Fields are disabled after filling, so the user cannot edit them. The watchers below
        // mostly fire on text set by code.
        activityBusinessCardEtFullName.setEnabled(false);
        activityBusinessCardEtJobTitle.setEnabled(false);
        activityBusinessCardEtPhone.setEnabled(false);
        activityBusinessCardEtEmail.setEnabled(false);
        activityBusinessCardEtCompanyName.setEnabled(false);
        activityBusinessCardEtCompanyAddress.setEnabled(false);
        activityBusinessCardEtCompanyWebsite.setEnabled(false);
        // Watchers are added after the fields are filled, so the text set above does not reach the
        // preview. Only later changes are mirrored.
        activityBusinessCardEtFullName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BusinessCardActivity.fullName.setText(s.toString().trim());
            }

            public void afterTextChanged(Editable s) {

            }
        });
        activityBusinessCardEtJobTitle.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Of the seven watchers, only this one checks its static view for null.
                if (BusinessCardActivity.jobTitle != null) {
                    BusinessCardActivity.jobTitle.setText(s.toString().trim());
                }
            }

            public void afterTextChanged(Editable s) {

            }
        });
        activityBusinessCardEtPhone.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BusinessCardActivity.phone.setText(s.toString().trim());
            }

            public void afterTextChanged(Editable s) {

            }
        });
        activityBusinessCardEtEmail.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BusinessCardActivity.email.setText(s.toString().trim());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        activityBusinessCardEtCompanyAddress.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BusinessCardActivity.address.setText(s.toString().trim());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        activityBusinessCardEtCompanyName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Company and website pass the raw sequence; the other watchers trim it first.
                BusinessCardActivity.company.setText(s);
            }

            public void afterTextChanged(Editable s) {

            }
        });
        // An empty website hides both the website icon and text in the preview. Any other text
        // shows them again.
        activityBusinessCardEtCompanyWebsite.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BusinessCardActivity.website.setText(s);
                if (BusinessCardActivity.this.activityBusinessCardEtCompanyWebsite.getText().toString().trim().equalsIgnoreCase("")) {
                    BusinessCardActivity.iv_website.setVisibility(View.GONE);
                    BusinessCardActivity.website.setVisibility(View.GONE);
                    return;
                }
                BusinessCardActivity.iv_website.setVisibility(View.VISIBLE);
                BusinessCardActivity.website.setVisibility(View.VISIBLE);
            }

            public void afterTextChanged(Editable s) {

            }
        });
        // Asks for storage access up front with an empty grant handler. The check before each
        // action repeats it.
        Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {
            }
        });

        // The timeline preference hides only the timeline row here. hideView hides both rows.
        if (preferenceManager.getMenuTimeline()) {
            lin_share_timeline.setVisibility(View.GONE);
        } else {
            lin_share_timeline.setVisibility(View.VISIBLE);
        }
        lin_visit_card.setVisibility(View.VISIBLE);
        activityBusinessCardIvShareCard.setVisibility(View.VISIBLE);

        try {
            // Paper returns the new CardResponse default when nothing is cached. A default whose
            // template list is null or empty leads to getCardData.
            cardResponse = Paper.book().read("cardResponse", new CardResponse());
            if (cardResponse != null && cardResponse.getVisitCard() != null && cardResponse.getVisitCard().size() > 0) {
                // Uses the same fourth template as getCardData's success path.
                Glide.with(this).load(cardResponse.getVisitCard().get(3).getCardEmpty()).into(activityBusinessCardBg_card_demo);
            } else {
                getCardData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            getCardData();
        }
    }

    // Captures the card layout and writes it to a file synchronously. It then either uploads it
    // or, 500 ms later, shares it. The layout must have been drawn, because the drawing cache
    // reflects what is on screen.
    private void shareResult(LinearLayout ll, boolean isShareInTimeline, boolean isSaveCard) {

        resultBitmap = null;
        ll.setDrawingCacheEnabled(true);
        ll.buildDrawingCache();
        // The drawing cache can be null if the view has not been laid out. saveBitmap does not
        // check for this.
        resultBitmap = ll.getDrawingCache();
        saveBitmap(resultBitmap);
        if (!isSaveCard) {
            // The Handler binds to the calling thread's looper, here the main thread, so saveImage
            // runs on the UI thread after imagePath is written.
            new Handler().postDelayed(() -> saveImage(isShareInTimeline), 500);
        } else {
            callApiSaveVisitingCard();
        }
    }

    // Points imagePath at a new output file from Tools and writes the bitmap there as JPEG at
    // quality 90.
    public void saveBitmap(Bitmap bitmap) {
        // imagePath is set before writing, so after a failed write it still names the file.
        // Sharing or upload then uses that path.
        imagePath = Tools.getOutputMediaFile(this);
        // try-with-resources closes the stream even when compress throws. Errors are only logged.
        try (FileOutputStream fos = new FileOutputStream(imagePath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Tools.log("GREC", e.getMessage());
        }
    }

    // The latest captured card image. saveImage and callApiSaveVisitingCard read it.
    public File imagePath;

    public void saveImage(boolean isShareInTimeLine) {
        // The share text uses the stored user name and mobile, but email and company come from the
        // static preview views.
        String shareContent = ("User Name : " + preferenceManager.getUserName()) + "\nMobile No. : " + preferenceManager.getKeyValueString(VariableBag.USER_Mobile) + "\nEmail : " + email.getText() + "\nCompany Name : " + company.getText();
        if (isShareInTimeLine) {
            // The timeline post needs a live dashboard. If there is none, nothing happens and this
            // screen stays open.
            if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                if (Delegate.teamUserProfessionalInfoActivity != null && !Delegate.teamUserProfessionalInfoActivity.isDestroyed()) {
                    Delegate.teamUserProfessionalInfoActivity.finish();
                }
                if (Delegate.primaryUserProfessionalInfoActivity != null && !Delegate.primaryUserProfessionalInfoActivity.isDestroyed()) {
                    Delegate.primaryUserProfessionalInfoActivity.finish();
                }
                // Closes the professional-info screens first, so that after this screen finishes,
                // control returns to the dashboard.
                Delegate.dashBoardActivity.shareOnTimeLine(Uri.fromFile(imagePath), shareContent);
                finish();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {

                // A builder with nothing enabled yields an empty VM policy. It replaces any policy
                // set earlier in the process.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();

                StrictMode.setVmPolicy(builder.build());

            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, shareContent);
            // From API 23 the same text is also added under the process-text keys.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent.putExtra(Intent.EXTRA_PROCESS_TEXT, shareContent);
                intent.putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, shareContent);
                intent.putExtra(Intent.ACTION_PROCESS_TEXT, shareContent);
            }
            intent.putExtra(Intent.EXTRA_TEXT, shareContent);
            // On API 24 and above the file is shared through the FileProvider content Uri. Older
            // versions use a plain file Uri.
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, "com.app.velvotro.droidninja.filepicker.provider", imagePath) : Uri.fromFile(imagePath);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the chosen app read the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share with"));

        }
    }

    // Loads the professional profile with the authenticated client. Every outcome ends in
    // initData: success, non-success status, or network error.
    public void newProfileFragMenuShareCard() {
        tools.showLoading();
        SocietyCall.getAbout("getAbout", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ProfessionalDetailResponse>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                tools.stopLoading();
                Tools.toast(BusinessCardActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                initData();
            }

            @Override
            public void onNext(ProfessionalDetailResponse profDeResponse) {
                tools.stopLoading();
                new Gson().toJson(profDeResponse);
                // A response with a null status would throw here, before initData runs.
                if (profDeResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    professionalDetailResponse = profDeResponse;
                    // The full response is stored as JSON. Each field is also stored under its own
                    // key, and callApiSaveVisitingCard later reads those keys.
                    preferenceManager.setKeyValueString(VariableBag.BUSINESS_CARD_DATA, new Gson().toJson(profDeResponse));
                    preferenceManager.setAboutSelf(professionalDetailResponse.getEmploymentDescription());
                    preferenceManager.setKeyValueString(VariableBag.Company_Name, professionalDetailResponse.getCompanyName());
                    preferenceManager.setKeyValueString(VariableBag.Designation, professionalDetailResponse.getDesignation());
                    preferenceManager.setKeyValueString(VariableBag.Company_Number, professionalDetailResponse.getCompanyContactNumber());
                    preferenceManager.setKeyValueString(VariableBag.Company_Address, professionalDetailResponse.getCompanyAddress());
                    preferenceManager.setKeyValueString(VariableBag.Business_cat, professionalDetailResponse.getBusiness_categories());
                    preferenceManager.setKeyValueString(VariableBag.Business_cat_other, professionalDetailResponse.getBusiness_categories_sub());
                    preferenceManager.setKeyValueString(VariableBag.Business_type, professionalDetailResponse.getBusinessCategoriesOther());
                    preferenceManager.setKeyValueString(VariableBag.Business_type_other, professionalDetailResponse.getProfessionalOther());
                    preferenceManager.setKeyValueString(VariableBag.Company_Email, professionalDetailResponse.getUserEmail());
                    preferenceManager.setKeyValueString(VariableBag.Company_Website, professionalDetailResponse.getCompanyWebsite());
                    preferenceManager.setKeyValueString(VariableBag.KEY_WORDS, professionalDetailResponse.getSearchKeyword());
                    preferenceManager.setAboutSelf(professionalDetailResponse.getEmploymentDescription());
                    // initData runs only after professionalDetailResponse is set, so the form is
                    // filled from this response.
                    initData();
                } else {
                    // The loader was already stopped above. initData then fills only the full
                    // name.
                    tools.stopLoading();
                    BusinessCardActivity.this.initData();
                }
            }
        });
    }

    // Runs openActivity only when both storage permissions are granted. If they are denied, the
    // chosen action does nothing.
    @Override
    public void onValidationSucceeded() {
        Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {
                openActivity();
            }
        });
    }

    // Shows each error on its field when the view is an AppCompatEditText. Any other view gets a
    // toast instead, one toast per error.
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if (view instanceof AppCompatEditText) {
                ((AppCompatEditText) view).setError(message);
            } else {
                Tools.toast(this, message, VariableBag.ERROR);
            }
        }
    }

    // Public toggle for the two action rows. The timeline preference forces both rows hidden,
    // whatever isHide is.
    public void hideView(boolean isHide) {
        if (isHide || preferenceManager.getMenuTimeline()) {
            lin_share_timeline.setVisibility(View.GONE);
            lin_visit_card.setVisibility(View.GONE);
        } else {
            lin_share_timeline.setVisibility(View.VISIBLE);
            lin_visit_card.setVisibility(View.VISIBLE);
        }
    }

    // Uploads the captured card with the profile values stored in preferences, not the current
    // text of the form fields. It replaces call with an authenticated client, which getCardData
    // then also uses.
    private void callApiSaveVisitingCard() {

        RequestBody mCompanyLogo_Old = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Company_Logo_Old).trim());
        RequestBody mLanguage_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());

        // The visiting_card part is left null when no image path exists.
        MultipartBody.Part mVisitingCard = null;
        if (imagePath != null) {
            RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), imagePath);
            mVisitingCard = MultipartBody.Part.createFormData("visiting_card", imagePath.getName(), mFile);
        }
        RequestBody action = RequestBody.create(MediaType.parse("text/plain"), "addAbout");
        RequestBody mUserId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        RequestBody mUnitid = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
        RequestBody mUserName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
        RequestBody mSocietyId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        RequestBody mUserMobileNumber = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.USER_Mobile));
        RequestBody mCompanyEmail = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Company_Email));
        RequestBody mCompanyName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Company_Name));
        RequestBody mAboutSelf = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getAboutSelf());
        RequestBody mDesignation = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Designation));
        RequestBody mCompanyNumber = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Company_Number));
        RequestBody mBusinessCat = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Business_type));
        RequestBody mBusinessCatOther = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Business_type_other));
        RequestBody mCompanyWebsite = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Company_Website));
        RequestBody mCompanyAdd = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Company_Address));
        RequestBody mKeyword = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.KEY_WORDS));
        RequestBody mLatitude = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Company_lat));
        RequestBody mLongitude = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Company_lang));

        // Reassigning call here also changes the client that any later getCardData uses.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        call.saveAboutPrimary(action, mSocietyId, mUserId, mUnitid, mUserName, mUserMobileNumber, mCompanyEmail, mCompanyName, mAboutSelf, mDesignation, mCompanyAdd, mCompanyNumber, mBusinessCat, mBusinessCatOther, mCompanyWebsite, mKeyword, null, null, mVisitingCard, mCompanyLogo_Old, mLatitude, mLongitude, mLanguage_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Tools.toast(BusinessCardActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(CommonResponse commonResponce) {
                        tools.stopLoading();
                        // Prefixing "" turns a null status into "null", so it fails the match
                        // instead of throwing.
                        if (("" + commonResponce.getStatus()).equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            Tools.toast(BusinessCardActivity.this, commonResponce.getMessage(), 2);
                        } else Tools.toast(BusinessCardActivity.this, commonResponce.getMessage(), 1);
                    }
                });
    }

}
