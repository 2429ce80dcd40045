/*
 * Opens NewMemberDetailsActivity for a resident tapped in the like list, passing the resident id
 * as an intent extra.
 */
package com.velvotro.timeline;

import android.content.Intent;

import com.velvotro.adapter.LikeListAdapter;
import com.velvotro.memberProfile.NewMemberDetailsActivity;

public final class LikeListFragmentProfileListener implements LikeListAdapter.likeClickInterface {
    public final LikeListFragment fragment;

    public LikeListFragmentProfileListener(LikeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void profile(String residentId) {
        Intent intent = new Intent(this.fragment.getActivity(), NewMemberDetailsActivity.class);
        // The extra key is "recidentId", so the details screen has to read exactly that key.
        intent.putExtra("recidentId", residentId);
        this.fragment.startActivity(intent);
    }
}
