/*
 * Handles the response of a details screen request. The loading indicator always stops first,
 * whatever the status. Only a status of 200 closes the screen and asks the visible
 * LostAndFoundFragment to reload.
 */
package com.velvotro.loastandfound;

import androidx.fragment.app.Fragment;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

/**
 * Stops loading and, on success, closes the details screen and reloads the visible list
 */

public final  class LostFoundDetailsActivityResponseRunnable implements Runnable {

    @Override
    public final void run() {

        final LostFoundDetailsActivity.RequestCallback.ResponseSubscriber callback = this.callback;
        final CommonResponse response = this.response;
        callback.parent.activity.tools.stopLoading();
        // Any other status leaves the details screen open, with loading stopped and no message
        // shown.
        if (response.getStatus().equalsIgnoreCase("200")) {
            callback.parent.activity.finish();

            Fragment fragment = Tools.getVisibleFragment();
            // No reload happens if the visible fragment is null or is not a LostAndFoundFragment.
            // An exception from callNetwork is printed and swallowed, so the finish call already
            // made is unaffected.
            try {
                if (fragment != null) {
                    if (fragment instanceof LostAndFoundFragment) {
                        ((LostAndFoundFragment) fragment).callNetwork();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    // Initialized attributes
    private final LostFoundDetailsActivity.RequestCallback.ResponseSubscriber callback;
    private final CommonResponse response;

    public LostFoundDetailsActivityResponseRunnable(final LostFoundDetailsActivity.RequestCallback.ResponseSubscriber callback,
                                             final CommonResponse response) {
        this.callback = callback;
        this.response = response;
    }

}
