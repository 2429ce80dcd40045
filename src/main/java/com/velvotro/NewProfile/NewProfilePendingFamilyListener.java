/*
 * Opens the pending family profile screen for a member tapped in the pending request list.
 */
package com.velvotro.NewProfile;

import android.content.Intent;
import android.os.Bundle;

import com.velvotro.adapter.PendingFamilyRequestAdapter;
import com.velvotro.familyProfile.PendingFamilyProfileActivity;
import com.velvotro.networkResponce.FamilyMemberResponse;

public final class NewProfilePendingFamilyListener implements PendingFamilyRequestAdapter.PendingFamilyInterface {
    public final NewProfileFragment fragment;

    @Override
    public final void click(FamilyMemberResponse.Member member) {
        Intent intent = new Intent(fragment.requireActivity(), PendingFamilyProfileActivity.class);
        Bundle bundle = new Bundle();
        // The member is passed as a Serializable under the key pendingMember.
        // FamilyMemberResponse.Member must therefore stay Serializable, and the receiving screen
        // must read that same key.
        bundle.putSerializable("pendingMember", member);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    public NewProfilePendingFamilyListener(NewProfileFragment owner) {
        super();
        this.fragment = owner;
    }
}
