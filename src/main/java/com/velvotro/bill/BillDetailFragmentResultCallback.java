/*
 * Receives the result of an activity launched from the bill fragment and calls reFresh() only when
 * the result code is RESULT_OK; canceled or other results leave the list as it is.
 */
package com.velvotro.bill;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class BillDetailFragmentResultCallback implements ActivityResultCallback {
    public final BillDetailFragment fragment;

    public BillDetailFragmentResultCallback(BillDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        // -1 is RESULT_OK
        if (activityResult.getResultCode() == -1) {
            this.fragment.reFresh();
        }
    }
}
