/*
 * Decides what a cancel-pass tap in the booked-events list does. Free events go to the fragment's
 * confirm-and-cancel flow. Any other event type only shows a one-button notice whose title comes
 * from the localized "cancel_pass_by_admin" string.
 */
package com.velvotro.events;

import androidx.appcompat.app.AppCompatDialog;

import com.velvotro.adapter.MyEventAdapter;
import com.velvotro.networkResponce.MyEventResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.VariableBag;

/**
 * Holds the fragment so both branches can reuse its context, its preference strings and its cancel
 * call.
 */
class CancelPassClickListener implements MyEventAdapter.Click {
    private final MyBookedEventFragment fragment;

    public CancelPassClickListener(MyBookedEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void CancelPasses(MyEventResponse.MyEvent myEvent) {

        // Case is ignored when matching the free type. Paid or any other value falls to the notice
        // dialog, which sends nothing to the server and closes on either button.
        if (myEvent.getEventType().equalsIgnoreCase(VariableBag.EVENT_FREE)) {
            fragment.CancelPassesCall(myEvent);
        } else {
            FincasysDialog dialog = new FincasysDialog(fragment.requireContext(), FincasysDialog.CUSTOM_IMAGE_TYPE);
            dialog.setTitleText(fragment.preferenceManager.getJSONKeyStringObject("cancel_pass_by_admin"));
            dialog.setConfirmText(fragment.preferenceManager.getJSONKeyStringObject("ok"));
            dialog.setCancelable(true);
            dialog.setCancelClickListener(AppCompatDialog::dismiss);
            dialog.setConfirmClickListener(confirmDialog -> dialog.dismiss());
            dialog.show();
        }
    }

}
