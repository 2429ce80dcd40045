/*
 * Fills a member profile screen from a NewMemberResponse. onCreateView inflates the layout and
 * binds the annotated view fields, then onViewCreated sets the labels from localized text looked
 * up by key and the values from the response. getValueFromString swaps null or blank values for
 * the localized not-available text. The Facebook, Instagram and LinkedIn icons are shown only when
 * the member has a link, and their click handlers turn a stored full URL or a bare handle into a
 * view intent, preferring the matching app when it can be used. preferenceManager is created in
 * onViewCreated, so getValueFromString and every click handler rely on that method having run
 * first.
 */
package com.velvotro.memberProfile;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.networkResponce.NewMemberResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

/**
 * Shows one member's profile overview. Labels are localized text looked up by key through
 * PreferenceManager, and values come from the NewMemberResponse passed to the constructor. The
 * constructor also keeps it in the arguments, so a fragment the framework recreates with the
 * no-argument constructor reads it back.
 */
public class OverviewFragment extends Fragment {

    @BindView(R.id.tv_sub_b_cat)
    public FincasysTextView tvSubBCat;
    @BindView(R.id.tvMemberBusinessSubCategory)
    public FincasysTextView tvMemberBusinessSubCategory;
    @BindView(R.id.tv_contact)
    public FincasysTextView tvContact;
    @BindView(R.id.tvMemberContact)
    public FincasysTextView tvMemberContact;
    @BindView(R.id.tv_email_title)
    public FincasysTextView tvEmailTitle;
    @BindView(R.id.tvMemberEmailId)
    public FincasysTextView tvMemberEmailId;
    @BindView(R.id.tv_about_title)
    public FincasysTextView tvAboutTitle;
    @BindView(R.id.tvMemberAbout)
    public FincasysTextView tvMemberAbout;
    @BindView(R.id.tv_connect_title)
    public FincasysTextView tvConnectTitle;
    @BindView(R.id.img_whatsapp)
    public ImageView imgWhatsapp;
    @BindView(R.id.img_facebook)
    public ImageView imgFacebook;
    @BindView(R.id.img_linkedIn)
    public ImageView imgLinkedIn;
    @BindView(R.id.img_insta)
    public ImageView imgInsta;
    @BindView(R.id.img_twitter)
    public ImageView imgTwitter;
    @BindView(R.id.tv_contacts)
    public FincasysTextView tv_contacts;
    @BindView(R.id.tv_Altcontact)
    public FincasysTextView tv_Altcontact;
    @BindView(R.id.tvMemberAltContact)
    public FincasysTextView tvMemberAltContact;

    private String facebook;
    private String linkedin;
    private String intagram;

    @BindView(R.id.tv_basic_info)
    public FincasysTextView tv_basic_info;
    @BindView(R.id.txt_date_of_birth)
    public FincasysTextView txt_date_of_birth;
    @BindView(R.id.txt_value_date_of_birth)
    public FincasysTextView txt_value_date_of_birth;
    @BindView(R.id.txt_blood_grop)
    public FincasysTextView txt_blood_grop;
    @BindView(R.id.txt_value_blood_group)
    public FincasysTextView txt_value_blood_group;
    @BindView(R.id.txt_gender)
    public FincasysTextView txt_gender;
    @BindView(R.id.txt_value_gender)
    public FincasysTextView txt_value_gender;
    private PreferenceManager preferenceManager;
    private String memberProfile;
   /**
    * Set by the one-argument constructor; stays null after recreation through the no-argument
    * constructor until onViewCreated reads it back from the arguments.
    */
   private NewMemberResponse newMemberRe;

    /**
     * Keeps the response both in the field and in the arguments bundle under the key
     * newMemberResponse; putSerializable accepts only a Serializable, so NewMemberResponse must
     * remain one.
     */
    public OverviewFragment(NewMemberResponse newMemberResponse) {
        newMemberRe = newMemberResponse;
        Bundle bundle = new Bundle();
        bundle.putSerializable("newMemberResponse", newMemberResponse);
        setArguments(bundle);

    }

    /**
     * Used by the framework when it recreates the fragment; the arguments bundle saved by the
     * other constructor is restored with it, and onViewCreated recovers the response from there.
     */
    public OverviewFragment() {
    }

    /**
     * Returns value unchanged when it has at least one non-whitespace character; for null or
     * whitespace-only input such as "  " it returns the localized not_available text instead.
     * Needs preferenceManager, which onViewCreated assigns.
     */
    private String getValueFromString(String value) {
        if (value==null){
            return preferenceManager.getJSONKeyStringObject("not_available");
        }
        if (value.trim().length() > 0) {
            return value;
        } else {
            return preferenceManager.getJSONKeyStringObject("not_available");
        }
    }

    /**
     * Only checks for the LinkedIn app package: getPackageInfo returns when it is installed and
     * throws NameNotFoundException when it is not, which maps to false.
     */
    private boolean isPackageInstalled(PackageManager packageManager) {
        try {
            packageManager.getPackageInfo("com.linkedin.android", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_overview, container, false);
        // Assigns every @BindView field from the inflated view; all view access in onViewCreated
        // depends on this having run.
        ButterKnife.bind(this, view);

        return view;
    }



    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here from the attached activity; the lookups below, getValueFromString and the
        // click handlers all use this instance.
        preferenceManager = new PreferenceManager(getActivity());
        tv_contacts.setText(preferenceManager.getJSONKeyStringObject("contacts"));
        tvSubBCat.setTextWithMarquee(preferenceManager.getJSONKeyStringObject("business_type"));
        tvContact.setTextWithMarquee(preferenceManager.getJSONKeyStringObject("mobile_no_colune"));
        tvAboutTitle.setTextWithMarquee(preferenceManager.getJSONKeyStringObject("more_about_profession"));
        tvConnectTitle.setTextWithMarquee(preferenceManager.getJSONKeyStringObject("connect"));
        tvEmailTitle.setTextWithMarquee(preferenceManager.getJSONKeyStringObject("email_contact_finca"));
        tv_basic_info.setText(preferenceManager.getJSONKeyStringObject("basic_info"));
        txt_date_of_birth.setText(preferenceManager.getJSONKeyStringObject("date_of_birth"));
        // Concatenating with "" turns a null lookup result into the text "null" rather than
        // passing null to setText.
        txt_blood_grop.setText("" +preferenceManager.getJSONKeyStringObject("blood_group"));
        txt_gender.setText("" +preferenceManager.getJSONKeyStringObject("gender"));
        txt_blood_grop.setText(""+ preferenceManager.getJSONKeyStringObject("blood_group"));
  tv_Altcontact.setText(""+ preferenceManager.getJSONKeyStringObject("alt_mobile"));
        // After recreation the field is null, so the response is read back from the arguments
        // stored by the one-argument constructor.
        if (newMemberRe == null && getArguments() != null) {
            newMemberRe = (NewMemberResponse) getArguments().getSerializable("newMemberResponse");
        }
        // Without a response only the labels are filled; the value views stay as in the layout and
        // no icon gets a click handler.
        if (null != newMemberRe) {
            tvMemberBusinessSubCategory.setText(getValueFromString(newMemberRe.getBusiness_categories_sub()));
            // The mobile number is shown as returned, without the not-available substitution the
            // other values get; each value below goes through getValueFromString, so for example a
            // blank blood group shows the not_available text.
            tvMemberContact.setText(newMemberRe.getUsermobileView());
            tvMemberAltContact.setText(getValueFromString(newMemberRe.getAltMobileView()));
            txt_value_blood_group.setText(getValueFromString(newMemberRe.getBloodGroup()));
            txt_value_gender.setText(getValueFromString(newMemberRe.getGender()));
            txt_value_date_of_birth.setText(getValueFromString(newMemberRe.getMemberDateOfBirth()));
            tvMemberEmailId.setTextWithMarquee(getValueFromString(newMemberRe.getUserEmail()));
            tvMemberAbout.setText(getValueFromString(newMemberRe.getEmploymentDescription()));
            imgWhatsapp.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // A public-mobile flag of "1" marks the number as private
                    if (newMemberRe.getPublicMobile().equalsIgnoreCase("1")){
                        FincasysDialog fincasysDialog = new FincasysDialog(getActivity(), FincasysDialog.WARNING_TYPE);
                        fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("this_mobile_number_is_private"));
                        fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                        fincasysDialog.setCancelable(false);
                        // The confirm button just dismisses the dialog; with setCancelable(false),
                        // back presses and outside taps do not close it.
                        fincasysDialog.setConfirmClickListener(AppCompatDialog::dismiss);
                        fincasysDialog.show();
                    }else{
                        // Opens a chat with the same number that tvMemberContact displays.
                        Tools.openWhatsAppConversationUsingUri(getActivity(), newMemberRe.getUsermobileView(), "");
                    }
                }
            });
            // Copied into fields so the handlers can reassign them without touching the response.
            facebook = newMemberRe.getFacebook();
            linkedin = newMemberRe.getLinkedin();
            intagram = newMemberRe.getInstagram();

            // An empty link hides the icon, so its click handler can only be triggered when the
            // link is non-empty.
            if(!newMemberRe.getFacebook().isEmpty()){
                imgFacebook.setVisibility(View.VISIBLE);
            }else{
                imgFacebook.setVisibility(View.GONE);
            }
            if(!newMemberRe.getInstagram().isEmpty()){
                imgInsta.setVisibility(View.VISIBLE);
            }else{
                imgInsta.setVisibility(View.GONE);
            }
            if(!newMemberRe.getLinkedin().isEmpty()){
                imgLinkedIn.setVisibility(View.VISIBLE);
            }else{
                imgLinkedIn.setVisibility(View.GONE);
            }

            imgFacebook.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if(!facebook.isEmpty()){
                        // A value containing facebook.com is treated as a full link and opened
                        // only if Tools.isValidUrl accepts it, otherwise the click does nothing;
                        // any other value is treated as a profile id.
                        if (facebook.contains("facebook.com")){
                            if (Tools.isValidUrl(facebook)) {
                                if (facebook.contains("https:") || facebook.contains("http:")) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebook)));
                                } else {
                                    facebook ="https://" + facebook;
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebook)));
                                }
                            }
                        }else {
                            String id = facebook;
                            Intent intent;

                            // Open in the Facebook app if installed, otherwise fall back to the browser
                            try {
                                // Only a presence check: it throws when the Facebook app is
                                // missing, sending control to the catch branch.
                                requireActivity().getPackageManager().
                                        getPackageInfo("com.facebook.katana", 0 );
                                String facebookUrl = ("https://www.facebook.com/" + id);
                                facebookUrl = ("fb://facewebmodal/f?href=" + facebookUrl);
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
                                startActivity(intent);
                            }
                            catch (Exception e) {
                                String facebookUrl = ("https://facebook.com/" + facebook);
                                intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(facebookUrl));
                                startActivity(intent);
                            }
                        }
                    }

                }
            });

            imgLinkedIn.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if(!linkedin.isEmpty()){
                        if(linkedin.contains("linkedin.com")){
                            if (Tools.isValidUrl(linkedin)) {
                                if (linkedin.contains("https:") || linkedin.contains("http:")) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkedin)));
                                } else
                                {
                                    linkedin = "https://"+ linkedin;
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkedin)));
                                }
                            }
                        } else {
                            String webUrl = "https://www.linkedin.com/in/" + linkedin;
                            boolean isAppInstalled;
                            Intent intent;
                            PackageManager packageManager = requireActivity().getPackageManager();
                            isAppInstalled = isPackageInstalled(packageManager);
                            if (isAppInstalled) {
                                try {
                                    Uri uri = Uri.parse("linkedin://" + linkedin);
                                    intent = new Intent(Intent.ACTION_VIEW, uri);
                                    intent.setPackage("com.linkedin.android");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } catch (Exception ex) {
                                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
                                    startActivity(intent);
                                }

                            } else {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
                                startActivity(intent);
                            }
                        }
                    }
                }
            });

            imgInsta.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if(!intagram.isEmpty()){
                        if(intagram.contains("instagram.com")){
                            if (Tools.isValidUrl(intagram)) {
                                if (intagram.contains("https:") || intagram.contains("http:")) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intagram)));
                                } else {
                                    intagram ="https://" + intagram;
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intagram)));
                                }
                            }
                        } else {
                            Uri uri = Uri.parse("https://instagram.com/_u/" + intagram);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.setPackage("com.instagram.android");
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://instagram.com/" + intagram)));
                            }
                        }
                    }
                }
            });
        }
    }
}
