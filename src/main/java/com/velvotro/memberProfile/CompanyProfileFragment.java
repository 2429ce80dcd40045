/*
 * Shows a member's company details, with labels looked up by key from PreferenceManager and values
 * taken from a NewMemberResponse. That member is held both in a field and in the argument bundle.
 * onCreateView inflates the layout and binds the annotated view fields. onViewCreated then creates
 * the PreferenceManager, fills the labels, and restores the member from arguments if the field is
 * empty. It then fills in the values, logo, visiting card and a tap-to-call handler. When no
 * member is available, only the labels are filled.
 */
package com.velvotro.memberProfile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.networkResponce.NewMemberResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompanyProfileFragment extends Fragment {

    public Tools tools;

    // Binders
    @BindView(R.id.cir_company_logo)
    public CircleImageView cirCompanyLogo;

    @BindView(R.id.tv_company_name_title)
    public FincasysTextView tvCompanyNameTitle;

    @BindView(R.id.tv_company_name)
    public FincasysTextView tvCompanyName;

    @BindView(R.id.tv_company_contact_number_title)
    public FincasysTextView tvCompanyContactNumberTitle;

    @BindView(R.id.tv_company_contact_number)
    public FincasysTextView tvCompanyContactNumber;

    @BindView(R.id.tvAddressTitle)
    public FincasysTextView tvAddressTitle;

    @BindView(R.id.tvAddress)
    public FincasysTextView tvAddress;

    @BindView(R.id.tv_website_title)
    public FincasysTextView tvWebsiteTitle;

    @BindView(R.id.tv_website)
    public FincasysTextView tvWebsite;

    @BindView(R.id.tv_email_title)
    public FincasysTextView tvEmailTitle;

    @BindView(R.id.tv_email)
    public FincasysTextView tvEmail;

    @BindView(R.id.txt_digital_business_card)
    public FincasysTextView txt_digital_business_card;

    @BindView(R.id.lyt_digital_card)
    public LinearLayout lyt_digital_card;

    @BindView(R.id.img_visiting_card)
    public ImageView img_visiting_card;

    /**
     * Set directly by the one-argument constructor. After the fragment is recreated through the
     * empty constructor, it stays null until onViewCreated reads it back from the arguments.
     */
    private NewMemberResponse newMember;
    /**
     * Assigned in onViewCreated, so getValueFromString must not run before that point.
     */
    private PreferenceManager preferenceManager;

    // Constructor
    public CompanyProfileFragment() {
    }

    // Constructor
    public CompanyProfileFragment(NewMemberResponse newMember) {
        this.newMember = newMember;
        // The member is also put in the arguments under newMemberResponse so it can be read back
        // after recreation; this key must match the one read in onViewCreated.
        Bundle bundle = new Bundle();
        bundle.putSerializable("newMemberResponse", newMember);
        setArguments(bundle);
    }

    /**
     * Returns val unchanged when it has any non-whitespace character, otherwise the text stored
     * under not_available. For example "abc" gives "abc", while null, "" and "   " all give the
     * fallback. A returned value keeps any surrounding spaces, since only the check trims.
     */
    private String getValueFromString(String val) {
        if (val == null) {
            return preferenceManager.getJSONKeyStringObject("not_available");
        }
        if (val.trim().length() > 0) {
            return val;
        } else {
            return preferenceManager.getJSONKeyStringObject("not_available");
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_company_profile, container, false);

        // Binders
        ButterKnife.bind(this, rootView);

        tools = new Tools(getActivity());

        return rootView;
    }

    // UI
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preferenceManager = new PreferenceManager(getActivity());

        // Labels are set before the member check, so they appear even when no member data exists.
        tvCompanyNameTitle.setTextWithMarquee(preferenceManager.getJSONKeyStringObject("company_name"));
        tvCompanyContactNumberTitle.setTextWithMarquee(preferenceManager.getJSONKeyStringObject("contact_number"));
        tvEmailTitle.setTextWithMarquee(preferenceManager.getJSONKeyStringObject("email_contact_finca"));
        tvAddressTitle.setTextWithMarquee(preferenceManager.getJSONKeyStringObject("address"));
        tvWebsiteTitle.setTextWithMarquee(preferenceManager.getJSONKeyStringObject("website"));
        txt_digital_business_card.setText(preferenceManager.getJSONKeyStringObject("digital_business_card"));

        // The arguments are consulted only when the field is empty, so a member passed to the
        // constructor takes precedence over the bundle copy.
        if (newMember == null && getArguments() != null) {
            newMember = (NewMemberResponse) getArguments().getSerializable("newMemberResponse");
        }
        // UI
        if (newMember != null) {
            Tools.displayImageBanner(getActivity(), cirCompanyLogo, newMember.getCompanyLogo());
            tvCompanyName.setText(getValueFromString(newMember.getCompanyName()));
            tvCompanyContactNumber.setText(getValueFromString(newMember.getCompanyContactNumber()));
            tvEmail.setText(getValueFromString(newMember.getCompany_email()));
            tvAddress.setText(getValueFromString(newMember.getCompanyAddress()));
            tvWebsite.setText(getValueFromString(newMember.getCompanyWebsite()));
            // Only null or an exactly empty value hides the card. A whitespace-only value still
            // shows the layout and is passed to the image loader as is.
            if(newMember.getVisiting_card()!=null && !newMember.getVisiting_card().equals("")) {
                lyt_digital_card.setVisibility(View.VISIBLE);
                Tools.displayImageBanner(getActivity(),img_visiting_card,newMember.getVisiting_card());
            } else {
                lyt_digital_card.setVisibility(View.GONE);
            }

            // The dialer receives the raw contact number, not the fallback text shown in the view,
            // and newMember is read when the tap happens.
            tvCompanyContactNumber.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Tools.callDialer(getActivity(), newMember.getCompanyContactNumber());
                }
            });
        }
    }
}
