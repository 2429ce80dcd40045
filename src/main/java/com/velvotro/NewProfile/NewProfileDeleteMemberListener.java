package com.velvotro.NewProfile;

import com.velvotro.networkResponce.FamilyMemberResponse;
import com.velvotro.utils.FincasysDialog;

/**
 * Deletes the captured family member by user id once the user confirms.
 */
public final class NewProfileDeleteMemberListener implements FincasysDialog.FincasysDialogListener {
    public final NewProfileFragment$7 owner;
    public final FamilyMemberResponse.Member member;

    @Override
    public final void onClick(FincasysDialog dialog) {
        // The dialog closes before deleteFamilyMember is called.
        dialog.dismiss();
        this.owner.this$0.deleteFamilyMember(this.member.getUserId());
    }

    public NewProfileDeleteMemberListener(NewProfileFragment$7 owner, FamilyMemberResponse.Member member) {
        super();
        this.owner = owner;
        this.member = member;
    }
}
