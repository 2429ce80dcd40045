/*
 * Confirm handler for removing a family member. It dismisses the dialog, then passes the member's
 * user id to the profile fragment, reached through the owning click listener, which carries out
 * the delete.
 */
package com.velvotro.NewProfile;

import com.velvotro.networkResponce.FamilyMemberResponse;
import com.velvotro.utils.FincasysDialog;

public final class NewProfileDeleteMemberListener implements FincasysDialog.FincasysDialogListener {
    public final NewProfileFamilyMemberClickListener owner;
    public final FamilyMemberResponse.Member member;

    @Override
    public final void onClick(FincasysDialog dialog) {
        dialog.dismiss();
        this.owner.fragment.deleteFamilyMember(this.member.getUserId());
    }

    public NewProfileDeleteMemberListener(NewProfileFamilyMemberClickListener owner, FamilyMemberResponse.Member member) {
        super();
        this.owner = owner;
        this.member = member;
    }
}
