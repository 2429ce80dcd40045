/*
 * Shows a member's professional details: business categories, company, designation, contact
 * number, email, address, website and logo, plus a header with name, floor and block, and profile
 * picture. onViewReady first sets the localized section titles through setData, then reads a
 * serialized NewMemberResponse from the intent extras. If that object is present, it fills the
 * header and calls initCode. If it is absent, it switches to a loading state and requests the
 * profile through callGetuserProfile, whose result goes to MemberProfessionDetailSubscriber.
 * initCode falls back to the localized "not_available" text for each missing or blank value and
 * attaches handlers that open the dialer, an email chooser or a browser. The chat and call buttons
 * do nothing until newMemberResponse is set, and they refuse when the shown member is the
 * logged-in user.
 */
package com.velvotro.memberProfile;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.chat.ChatViewActivity;
import com.velvotro.networkResponce.NewMemberResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class MemberProfessionDetailActivity extends BaseActivityClass {

    /**
     * Warning dialog built in memberProfeDetActivityLinLayCall for a member whose public-mobile
     * flag is "1". A new one replaces it on each such tap.
     */
    public FincasysDialog fincasysDialog;
    /**
     * Member being shown. It stays null when the intent carries no "memberResponse" extra, and
     * while it is null the chat and call handlers return without acting.
     */
    NewMemberResponse newMemberResponse;
    @BindView(R.id.memberProfeDetActivityIvCompanyLogo)
    public ImageView memberProfeDetActivityIvCompanyLogo;
    @BindView(R.id.memberProfeDetActivityTvAboutProfession)
    public TextView memberProfeDetActivityTvAboutProfession;
    @BindView(R.id.memberProfeDetActivityTvWebsite)
    public TextView memberProfeDetActivityTvWebsite;
    @BindView(R.id.memberProfeDetActivityTvAddress)
    public TextView memberProfeDetActivityTvAddress;
    @BindView(R.id.memberProfeDetActivityTvEmail)
    public TextView memberProfeDetActivityTvEmail;
    @BindView(R.id.memberProfeDetActivityTvContact)
    public TextView memberProfeDetActivityTvContact;
    @BindView(R.id.memberProfeDetActivityTvCompany)
    public TextView memberProfeDetActivityTvCompany;
    @BindView(R.id.memberProfeDetActivityTvDesignation)
    public TextView memberProfeDetActivityTvDesignation;
    @BindView(R.id.memberProfeDetActivityTvProfessionCategory)
    public TextView memberProfeDetActivityTvProfessionCategory;
    @BindView(R.id.memberProfeDetActivityTvProfessionCategorySub)
    public TextView memberProfeDetActivityTvProfessionCategorySub;
    @BindView(R.id.memberProfeDetActivityCir_profile)
    public CircularImageView memberProfeDetActivityCir_profile;
    @BindView(R.id.memberProfeDetActivityTv_userName)
    public FincasysTextView memberProfeDetActivityTv_userName;
    @BindView(R.id.memberProfeDetActivityTv_user_block)
    public FincasysTextView memberProfeDetActivityTv_user_block;
    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;
    @BindView(R.id.lin_no_data)
    public LinearLayout lin_no_data;
    @BindView(R.id.rel_data)
    public RelativeLayout rel_data;
    @BindView(R.id.tv_no_data)
    public FincasysTextView tv_no_data;
    @BindView(R.id.memberProfeDetActivityTvMemberType)
    public TextView memberProfeDetActivityTvMemberType;
    @BindView(R.id.memberProfeDetActivityIndustryTitle)
    public TextView memberProfeDetActivityIndustryTitle;
    @BindView(R.id.memberProfeDetActivityTvProfessionType)
    public TextView memberProfeDetActivityTvProfessionType;
    @BindView(R.id.memberProfeDetActivityTvDesignationTitle)
    public TextView memberProfeDetActivityTvDesignationTitle;
    @BindView(R.id.memberProfeDetActivityTvCompNameTitle)
    public TextView memberProfeDetActivityTvCompNameTitle;
    @BindView(R.id.memberProfeDetActivityTvContactTitle)
    public TextView memberProfeDetActivityTvContactTitle;
    @BindView(R.id.memberProfeDetActivityTvEmailIdTitle)
    public TextView memberProfeDetActivityTvEmailIdTitle;
    @BindView(R.id.memberProfeDetActivityTvAddressTitle)
    public TextView memberProfeDetActivityTvAddressTitle;
    @BindView(R.id.memberProfeDetActivityTvWebsiteTitle)
    public TextView memberProfeDetActivityTvWebsiteTitle;
    @BindView(R.id.memberProfeDetActivityTvDescribeMoreTitle)
    public TextView memberProfeDetActivityTvDescribeMoreTitle;

    /**
     * Hides both the no-data panel and the content and shows only the progress bar. The screen
     * stays in this loading state until the subscriber changes the views.
     */
    private void callGetuserProfile(String userId) {

        lin_no_data.setVisibility(View.GONE);
        ps_bar.setVisibility(View.VISIBLE);
        rel_data.setVisibility(View.GONE);

        // Every argument except userId comes from preferenceManager, and the third is the literal
        // string "false". Work runs on the io scheduler, and results are observed on a new thread,
        // so the subscriber's callbacks do not run on the main thread.
        getCallSociety()
                .getProfileData("getMemberProfileData", preferenceManager.getUnitId(), "false", userId, preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new MemberProfessionDetailSubscriber(this));
    }

    /**
     * Requires newMemberResponse to be non-null, as onViewReady checks before calling. Each text
     * field shows the value as received when it is non-null and not blank after trimming;
     * otherwise it shows the localized "not_available" string. For example, a company name of "
     * " trims to length 0, so the company field shows not_available.
     */
    @SuppressLint("all")
    final void initCode() {

        if (newMemberResponse.getBusiness_categories() != null && newMemberResponse.getBusiness_categories().trim().length() > 0) {
            memberProfeDetActivityTvProfessionCategory.setText(newMemberResponse.getBusiness_categories());
        } else {
            memberProfeDetActivityTvProfessionCategory.setText(preferenceManager.getJSONKeyStringObject("not_available"));
        }

        if (newMemberResponse.getCompanyName() != null && newMemberResponse.getCompanyName().trim().length() > 0) {
            memberProfeDetActivityTvCompany.setText(newMemberResponse.getCompanyName());
        } else {
            memberProfeDetActivityTvCompany.setText(preferenceManager.getJSONKeyStringObject("not_available"));
        }

        if (newMemberResponse.getDesignation() != null && newMemberResponse.getDesignation().trim().length() > 0) {
            memberProfeDetActivityTvDesignation.setText(newMemberResponse.getDesignation());
        } else {
            memberProfeDetActivityTvDesignation.setText(preferenceManager.getJSONKeyStringObject("not_available"));
        }

        if (newMemberResponse.getCompanyContactNumber() != null && newMemberResponse.getCompanyContactNumber().trim().length() > 0) {
            memberProfeDetActivityTvContact.setText(newMemberResponse.getCompanyContactNumber());

            // The dialer link is attached only when Tools.isStringContainsDigits accepts the
            // number, checked over its full length. A number it rejects is still displayed but is
            // not clickable.
            if (Tools.isStringContainsDigits(newMemberResponse.getCompanyContactNumber(), newMemberResponse.getCompanyContactNumber().length())) {
                memberProfeDetActivityTvContact.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // Reads the number from newMemberResponse at click time, so it dials
                        // whatever the field holds then.
                        Tools.callDialer(MemberProfessionDetailActivity.this, newMemberResponse.getCompanyContactNumber());
                    }
                });
            }

        } else {
            memberProfeDetActivityTvContact.setText(preferenceManager.getJSONKeyStringObject("not_available"));
        }

        if (newMemberResponse.getEmploymentDescription() != null && newMemberResponse.getEmploymentDescription().trim().length() > 0) {
            memberProfeDetActivityTvAboutProfession.setText(newMemberResponse.getEmploymentDescription());
        } else {
            memberProfeDetActivityTvAboutProfession.setText(preferenceManager.getJSONKeyStringObject("not_available"));
        }

        if (newMemberResponse.getCompanyAddress() != null && newMemberResponse.getCompanyAddress().trim().length() > 0) {
            memberProfeDetActivityTvAddress.setText(newMemberResponse.getCompanyAddress());
        } else {
            memberProfeDetActivityTvAddress.setText(preferenceManager.getJSONKeyStringObject("not_available"));
        }


        if (newMemberResponse.getBusiness_categories_sub() != null && newMemberResponse.getBusiness_categories_sub().trim().length() > 0) {
            memberProfeDetActivityTvProfessionCategorySub.setText(newMemberResponse.getBusiness_categories_sub());
        } else {
            memberProfeDetActivityTvProfessionCategorySub.setText(preferenceManager.getJSONKeyStringObject("not_available"));
        }


        if (newMemberResponse.getCompany_email() != null && newMemberResponse.getCompany_email().trim().length() > 0) {
            memberProfeDetActivityTvEmail.setText(newMemberResponse.getCompany_email());
            memberProfeDetActivityTvEmail.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // ACTION_SENDTO with a mailto: URI is answered only by apps that handle mailto
                    // links. The chooser title is a fixed English string, unlike the localized
                    // texts elsewhere.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:" + newMemberResponse.getCompany_email()));
                    startActivity(Intent.createChooser(intent, "Send feedback"));

                }
            });
        } else {
            memberProfeDetActivityTvEmail.setText(preferenceManager.getJSONKeyStringObject("not_available"));
        }


        if (newMemberResponse.getCompanyLogo() != null && newMemberResponse.getCompanyLogo().trim().length() > 0) {

            // Only the logo URL is trimmed before use. With no logo, the image view is hidden
            // entirely rather than showing not_available.
            Tools.displayImageBanner(MemberProfessionDetailActivity.this, memberProfeDetActivityIvCompanyLogo, newMemberResponse.getCompanyLogo().trim());

            memberProfeDetActivityIvCompanyLogo.setVisibility(View.VISIBLE);
        } else {
            memberProfeDetActivityIvCompanyLogo.setVisibility(View.GONE);
        }


        if (newMemberResponse.getCompanyWebsite() != null && newMemberResponse.getCompanyWebsite().trim().length() > 0) {
            memberProfeDetActivityTvWebsite.setText(newMemberResponse.getCompanyWebsite());
            memberProfeDetActivityTvWebsite.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // The website string is parsed exactly as stored. If no installed app can
                    // handle the resulting URI, ActivityNotFoundException is caught and only
                    // logged, so the tap appears to do nothing.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(newMemberResponse.getCompanyWebsite()));
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            memberProfeDetActivityTvWebsite.setText(preferenceManager.getJSONKeyStringObject("not_available"));
        }
    }

    /**
     * Sets only the static title labels from localized strings. It does not depend on member data,
     * which is why onViewReady can run it before the extras are read.
     */
    private void setData() {
        memberProfeDetActivityTvMemberType.setText(preferenceManager.getJSONKeyStringObject("professional_details"));
        memberProfeDetActivityIndustryTitle.setText(preferenceManager.getJSONKeyStringObject("business_category"));

        memberProfeDetActivityTvProfessionType.setText(preferenceManager.getJSONKeyStringObject("business_type"));
        memberProfeDetActivityTvDesignationTitle.setText(preferenceManager.getJSONKeyStringObject("designation"));
        memberProfeDetActivityTvCompNameTitle.setText(preferenceManager.getJSONKeyStringObject("company_name"));
        memberProfeDetActivityTvContactTitle.setText(preferenceManager.getJSONKeyStringObject("contact_number"));
        memberProfeDetActivityTvEmailIdTitle.setText(preferenceManager.getJSONKeyStringObject("email_ID"));
        memberProfeDetActivityTvAddressTitle.setText(preferenceManager.getJSONKeyStringObject("address"));
        memberProfeDetActivityTvWebsiteTitle.setText(preferenceManager.getJSONKeyStringObject("company_website"));
        memberProfeDetActivityTvDescribeMoreTitle.setText(preferenceManager.getJSONKeyStringObject("describe_more"));

    }


    @Override
    public int getContentView() {
        return R.layout.activity_member_profession_detail;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen bounds, so content can
        // draw behind the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);


        setData();

        Bundle bundle = getIntent().getExtras();
        // With no extras at all, neither branch runs, and the views keep the visibility the layout
        // gives them.
        if (bundle != null) {

            // The extra must be a NewMemberResponse. Any other Serializable stored under this key
            // makes the cast throw ClassCastException.
            newMemberResponse = (NewMemberResponse) bundle.getSerializable("memberResponse");
            if (newMemberResponse != null) {

                lin_no_data.setVisibility(View.GONE);
                ps_bar.setVisibility(View.GONE);
                rel_data.setVisibility(View.VISIBLE);
                // Concatenating with "" turns a null name into the text "null". The same happens
                // for the floor and block parts: floor "2" and block "A" give "2 - A", while a
                // null block gives "2 - null".
                memberProfeDetActivityTv_userName.setTextWithMarquee(newMemberResponse.getUserFullName() + "");
                memberProfeDetActivityTv_user_block.setTextWithMarquee(newMemberResponse.getFloorName() + " - " +
                        newMemberResponse.getBlockName());

                Tools.displayImageProfileCir(this, memberProfeDetActivityCir_profile, newMemberResponse.getUserProfilePic());

                initCode();
            } else {
                // Bundle.getString returns null when "recidentId" is missing, and that null is
                // passed on as the user id.
                callGetuserProfile(bundle.getString("recidentId"));
            }


        }
    }


    @OnClick(R.id.memberProfeDetActivityIvBackArrow)
    public void memberProfeDetActivityIvBackArrow() {
        finish();
    }

    @OnClick(R.id.memberProfeDetActivityLinLayChat)
    public void memberProfeDetActivityLinLayChat() {
        // Both checks compare user ids case-insensitively against the registered user, so tapping
        // chat on your own profile only shows an info toast.
        if (newMemberResponse != null) {
            if (newMemberResponse.getUserId().equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                Tools.toast(MemberProfessionDetailActivity.this, preferenceManager.getJSONKeyStringObject("you_can_not_chat_with_yourself"), VariableBag.INFO);
            } else {
                // The chat name joins first and last name rather than using the full name shown in
                // the header. block_name joins block and unit name, whereas the header uses floor
                // and block. "from" and "sentTo" are fixed strings.
                Intent intent = new Intent(MemberProfessionDetailActivity.this, ChatViewActivity.class);
                intent.putExtra("userType", "Resident");
                intent.putExtra("userId", newMemberResponse.getUserId());
                intent.putExtra("userProfile", newMemberResponse.getUserProfilePic());
                intent.putExtra("userName", newMemberResponse.getUserFirstName() + " " + newMemberResponse.getUserLastName());
                intent.putExtra("from", "1");
                intent.putExtra("sentTo", "0");
                intent.putExtra("block_name", newMemberResponse.getBlockName() + " - " + newMemberResponse.getUnitName());
                intent.putExtra("recidentMobile", newMemberResponse.getUserMobile());
                intent.putExtra("publicMobile", newMemberResponse.getPublicMobile());
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.memberProfeDetActivityLinLayCall)
    public void memberProfeDetActivityLinLayCall() {
        if (newMemberResponse == null) {
            return;
        }

        // Same self-check as chat, with the comparison written the other way round. It relies on
        // getRegisteredUserId returning non-null.
        if (preferenceManager.getRegisteredUserId().equalsIgnoreCase(newMemberResponse.getUserId())) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("you_can_not_call_yourself"), VariableBag.INFO);
        } else {
            // A public-mobile flag equal to "1" (case-insensitive) shows the private-number
            // dialog. Otherwise it dials the company contact number, not getUserMobile.
            if (newMemberResponse.getPublicMobile().equalsIgnoreCase("1")) {

                fincasysDialog = new FincasysDialog(this, FincasysDialog.WARNING_TYPE);
                fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("this_mobile_number_is_private"));
                fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                // Not cancelable, so only the confirm button, which just dismisses, closes the
                // dialog.
                fincasysDialog.setCancelable(false);

                fincasysDialog.setConfirmClickListener(dialog -> dialog.dismiss());
                fincasysDialog.show();
            } else {
                Tools.callDialer(this, newMemberResponse.getCompanyContactNumber());
            }
        }
    }

}
