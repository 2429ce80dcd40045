/*
 * Passes a CommonResponse to the data method of the static EditProfileCalls.apiCall listener.
 * apiCall must be assigned before this runs, or the call throws.
 */
package com.velvotro.NewProfile;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.networkResponce.CommonResponse;

public final class EditProfileResponseRunnable implements Runnable {
    public final CommonResponse response;

    @Override
    public final void run() {
        GeneratedOutlineSupport.toJsonAndDiscard(response);
        EditProfileCalls.apiCall.data(response);
    }

    public EditProfileResponseRunnable(CommonResponse response) {
        super();
        this.response = response;
    }
}
