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
public class NewProfileFragment$7 implements FamilyMemberAdapter.MemberClick {
    public final NewProfileFragment this$0;

    public NewProfileFragment$7(NewProfileFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onDelete(FamilyMemberResponse.Member member, int i) {
        this$0.fincasysDialog = new FincasysDialog(this$0.requireContext(), 4);
        this$0.fincasysDialog.setTitleText(this$0.preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
        this$0.fincasysDialog.setCancelText(this$0.preferenceManager.getJSONKeyStringObject("cancel"));
        this$0.fincasysDialog.setConfirmText(this$0.preferenceManager.getJSONKeyStringObject("delete"));
        this$0.fincasysDialog.setCancelable(false);
        this$0.fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);
        this$0.fincasysDialog.setConfirmClickListener(new NewProfileDeleteMemberListener(this, member));
        this$0.fincasysDialog.show();
    }

    @Override
    public void onEdit(int i, FamilyMemberResponse.Member member) {
        Intent intent = new Intent(this$0.requireActivity(), AddEditFamilyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("member", member);
        intent.putExtra("isEdit", true);
        intent.putExtras(bundle);
        // Edit and add both return through waitResultForFamily, which reloads the list on
        // RESULT_OK.
        this$0.waitResultForFamily.launch(intent, null);
    }

    @Override
    public void onShare(FamilyMemberResponse.Member member, int i) {
        // In a society, the i-card is built only from the member's own fields. Otherwise
        // paymentData is needed for the company logo, and until getBillData has replied
        // the tap does nothing.
        if (this$0.preferenceManager.isSociety()) {
            Intent intent = new Intent(this$0.getContext(), SocietyMyICardActivity.class);
            // The i-card screen receives a NewMemberResponse.Member, so only the fields
            // copied here carry over.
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
            intent.putExtra("blockName", this$0.preferenceManager.getBlockUnitName());
            intent.putExtras(bundle);
            this$0.startActivity(intent);
        } else if (this$0.paymentData != null) {
            NewMemberResponse.Member member3 = new NewMemberResponse.Member();
            member3.setUserFirstName(member.getUserFirstName());
            member3.setUserLastName(member.getUserLastName());
            member3.setUserMobile(member.getUserMobile());
            member3.setUserProfilePic(member.getUserProfile());
            member3.setUserId(member.getUserId());
            member3.setUserStatus(member.getUserStatus());
            member3.setDesignation(member.getDesignation());
            // Company details come from the signed-in user's preferences, not from the
            // member. Every member's card therefore shows the same company.
            member3.setCompanyName(this$0.preferenceManager.getKeyValueString(VariableBag.Company_Name));
            member3.setDesignation(member.getDesignation());
            member3.setCompany_email(this$0.preferenceManager.getKeyValueString(VariableBag.Company_Email));
            member3.setCompanyAddress(this$0.preferenceManager.getKeyValueString(VariableBag.Company_Address));
            member3.setCompanyContactNumber(this$0.preferenceManager.getKeyValueString(VariableBag.Company_Number));
            member3.setCompanyWebsite(this$0.preferenceManager.getKeyValueString(VariableBag.Company_Website));
            member3.setIcardQrCode(member.getIcardQrCode());
            member3.setCompanyLogo(this$0.paymentData.getCompanyLogo());
            Intent intent2 = new Intent(this$0.getContext(), CommercialMyICardActivity.class);
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("member", member3);
            intent2.putExtra("blockName", this$0.preferenceManager.getBlockUnitName());
            intent2.putExtras(bundle2);
            this$0.startActivity(intent2);
        }
    }

    @Override
    public void onViewApproval(int i, FamilyMemberResponse.Member member) {
        Intent intent = new Intent(this$0.requireActivity(), PendingFamilyProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pendingMember", member);
        intent.putExtras(bundle);
        this$0.waitResultForFamily.launch(intent, null);
    }

    @Override
    public void onViewMember(int i, FamilyMemberResponse.Member member) {
        Intent intent = new Intent(this$0.requireActivity(), NewMemberDetailsActivity.class);
        intent.putExtra("recidentName", member.getUserFirstName() + " " + member.getUserLastName());
        intent.putExtra("recidentProfile", member.getUserProfile());
        intent.putExtra("recidentId", member.getUserId());
        intent.putExtra("recidentFamilyCount", "");
        intent.putExtra("recidentType", "");
        intent.putExtra("recidentMobile", member.getUserMobile());
        intent.putExtra("about", "");
        intent.putExtra("block_name", "");
        this$0.startActivity(intent);
    }

    @Override
    public void onViewProfile(int i, FamilyMemberResponse.Member member) {
        // A picture path of five characters or fewer counts as no picture, and the tap is
        // ignored.
        if (member.getUserProfile() != null && member.getUserProfile().length() > 5) {
            new ImageViewFragment(member.getUserProfile(), false).show(this$0.getChildFragmentManager(), "dialogPop");
        }
    }
}
