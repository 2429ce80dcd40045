/*
 * Click handler that opens the member's company brochure: it shows the activity's loading
 * indicator, starts an ACTION_VIEW intent on the brochure address, then stops the indicator.
 */
package com.velvotro.memberProfile;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velvotro.networkResponce.NewMemberResponse;
import com.velvotro.utils.OnSingleClickListener;

public class BrochureClickListener extends OnSingleClickListener {
    private final NewMemberResponse newMemberRes;
    private final NewMemberDetailsActivity activity;

   public BrochureClickListener(NewMemberDetailsActivity activity, NewMemberResponse newMemberResponse) {
       this.activity = activity;
       this.newMemberRes = newMemberResponse;
   }

    @Override
    public void onSingleClick(View v) {
        activity.tools.showLoading();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // REORDER_TO_FRONT brings an already running instance of the target activity forward
        // instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setData(Uri.parse(newMemberRes.getCompanyBrochure()));
        activity.startActivity(intent);
        activity.tools.stopLoading();
    }
}
