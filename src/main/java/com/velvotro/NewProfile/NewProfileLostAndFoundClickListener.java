/*
 * Opens the lost and found screen inside the dashboard when its entry is tapped, with the
 * localized lost_found text as the title.
 */
package com.velvotro.NewProfile;

import android.view.View;

import com.velvotro.activity.DashBoardActivity;
import com.velvotro.loastandfound.LostAndFoundFragment;
import com.velvotro.utils.Delegate;

public final class NewProfileLostAndFoundClickListener implements View.OnClickListener {
    public final NewProfileFragment$10 owner;

    @Override
    public final void onClick(View view) {
        DashBoardActivity dashBoardActivity = Delegate.dashBoardActivity;
        // Delegate.dashBoardActivity is a static reference that can be null; in that case the tap
        // is ignored.
        if (dashBoardActivity != null) {
            dashBoardActivity.addFrag(new LostAndFoundFragment(),
                    this.owner.fragment.preferenceManager.getJSONKeyStringObject("lost_found"), 0);
        }
    }

    public NewProfileLostAndFoundClickListener(NewProfileFragment$10 owner) {
        super();
        this.owner = owner;
    }
}
