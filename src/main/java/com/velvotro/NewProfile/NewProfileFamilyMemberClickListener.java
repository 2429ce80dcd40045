/*
 * Turns each family-list tap into navigation from the owning fragment. Edit and pending-approval
 * taps start activities through the fragment's waitResultForFamily launcher, so their results
 * return to the fragment; viewing a member uses a plain startActivity. Share copies the family
 * member into an i-card member and opens either the society card or the commercial card. Delete
 * asks for confirmation before NewProfileDeleteMemberListener acts on the member. A photo tap
 * opens a full-image dialog only when the picture path is long enough to count as set.
 */
package com.velvotro.NewProfile;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

import com.velvotro.familyProfile.AddEditFamilyActivity;
import com.velvotro.familyProfile.PendingFamilyProfileActivity;
import com.velvotro.fragment.ImageViewFragment;
import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.networkResponce.FamilyMemberResponse;
import com.velvotro.networkResponce.NewMemberResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.VariableBag;

/**
 * The family list's taps, under the name the split-out delete confirmation uses (NewProfileDeleteMemberListener).
 */
public class NewProfileFamilyMemberClickListener implements FamilyMemberAdapter.MemberClick {
    /**
     * All state lives on this fragment; the listener keeps none of its own.
     */
    public final NewProfileFragment fragment;

    public NewProfileFamilyMemberClickListener(NewProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelete(FamilyMemberResponse.Member member, int i) {
        fragment.fincasysDialog = new FincasysDialog(fragment.requireContext(), FincasysDialog.CUSTOM_IMAGE_TYPE);
        fragment.fincasysDialog.setTitleText(fragment.preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
        fragment.fincasysDialog.setCancelText(fragment.preferenceManager.getJSONKeyStringObject("cancel"));
        fragment.fincasysDialog.setConfirmText(fragment.preferenceManager.getJSONKeyStringObject("delete"));
        fragment.fincasysDialog.setCancelable(false);
        fragment.fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);
        // The whole member object goes to the confirm step, not its position.
        fragment.fincasysDialog.setConfirmClickListener(new NewProfileDeleteMemberListener(this, member));
        fragment.fincasysDialog.show();
    }

    @Override
    public void onEdit(int i, FamilyMemberResponse.Member member) {
        Intent intent = new Intent(fragment.requireActivity(), AddEditFamilyActivity.class);
        Bundle bundle = new Bundle();
        // The member travels as a Serializable under "member" together with isEdit=true; these
        // keys must match what AddEditFamilyActivity reads.
        bundle.putSerializable("member", member);
        intent.putExtra("isEdit", true);
        intent.putExtras(bundle);
        // Started for a result with no launch options, so the fragment's launcher callback sees
        // how the edit ended.
        fragment.waitResultForFamily.launch(intent, null);
    }

    @Override
    public void onShare(FamilyMemberResponse.Member member, int i) {
        // Society accounts get the society card. Other accounts get the commercial card only when
        // paymentData has been loaded, and otherwise the tap does nothing.
        if (fragment.preferenceManager.isSociety()) {
            Intent intent = new Intent(fragment.getContext(), SocietyMyICardActivity.class);
            // The family Member is copied field by field into NewMemberResponse.Member, the type
            // the card screens take; fields not copied keep their default values.
            NewMemberResponse.Member member2 = new NewMemberResponse.Member();
            member2.setUserFirstName(member.getUserFirstName());
            member2.setUserLastName(member.getUserLastName());
            member2.setUserMobile(member.getUserMobile());
            member2.setUserProfilePic(member.getUserProfile());
            member2.setUserId(member.getUserId());
            member2.setUserStatus(member.getUserStatus());
            member2.setIcardQrCode(member.getIcardQrCode());
            Bundle bundle = new Bundle();
            bundle.putSerializable("member", member2);
            intent.putExtra("blockName", fragment.preferenceManager.getBlockUnitName());
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        } else if (fragment.paymentData != null) {
            NewMemberResponse.Member member3 = new NewMemberResponse.Member();
            member3.setUserFirstName(member.getUserFirstName());
            member3.setUserLastName(member.getUserLastName());
            member3.setUserMobile(member.getUserMobile());
            member3.setUserProfilePic(member.getUserProfile());
            member3.setUserId(member.getUserId());
            member3.setUserStatus(member.getUserStatus());
            member3.setDesignation(member.getDesignation());
            // Company details come from stored preferences and the logo from paymentData, so every
            // member's card shows the logged-in account's company.
            member3.setCompanyName(fragment.preferenceManager.getKeyValueString(VariableBag.Company_Name));
            member3.setDesignation(member.getDesignation());
            member3.setCompany_email(fragment.preferenceManager.getKeyValueString(VariableBag.Company_Email));
            member3.setCompanyAddress(fragment.preferenceManager.getKeyValueString(VariableBag.Company_Address));
            member3.setCompanyContactNumber(fragment.preferenceManager.getKeyValueString(VariableBag.Company_Number));
            member3.setCompanyWebsite(fragment.preferenceManager.getKeyValueString(VariableBag.Company_Website));
            member3.setIcardQrCode(member.getIcardQrCode());
            member3.setCompanyLogo(fragment.paymentData.getCompanyLogo());
            Intent intent2 = new Intent(fragment.getContext(), CommercialMyICardActivity.class);
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("member", member3);
            intent2.putExtra("blockName", fragment.preferenceManager.getBlockUnitName());
            intent2.putExtras(bundle2);
            fragment.startActivity(intent2);
        }
    }

    @Override
    public void onViewApproval(int i, FamilyMemberResponse.Member member) {
        Intent intent = new Intent(fragment.requireActivity(), PendingFamilyProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pendingMember", member);
        intent.putExtras(bundle);
        // Also started through waitResultForFamily, so its result returns to the fragment the same
        // way an edit's does.
        fragment.waitResultForFamily.launch(intent, null);
    }

    @Override
    public void onViewMember(int i, FamilyMemberResponse.Member member) {
        Intent intent = new Intent(fragment.requireActivity(), NewMemberDetailsActivity.class);
        // First and last name are joined with one space; family count, type, about and block name
        // are sent as empty strings rather than left out.
        intent.putExtra("recidentName", member.getUserFirstName() + " " + member.getUserLastName());
        intent.putExtra("recidentProfile", member.getUserProfile());
        intent.putExtra("recidentId", member.getUserId());
        intent.putExtra("recidentFamilyCount", "");
        intent.putExtra("recidentType", "");
        intent.putExtra("recidentMobile", member.getUserMobile());
        intent.putExtra("about", "");
        intent.putExtra("block_name", "");
        fragment.startActivity(intent);
    }

    @Override
    public void onViewProfile(int i, FamilyMemberResponse.Member member) {
        // A picture path of five characters or fewer counts as no picture, and the tap does
        // nothing; for example, "" and "null" are skipped.
        if (member.getUserProfile() != null && member.getUserProfile().length() > 5) {
            // Shown through the child fragment manager, so the dialog belongs to this fragment
            // rather than to its activity.
            new ImageViewFragment(member.getUserProfile(), false).show(fragment.getChildFragmentManager(), "dialogPop");
        }
    }
}
