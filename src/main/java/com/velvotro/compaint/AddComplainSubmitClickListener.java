package com.velvotro.compaint;

import android.view.View;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * Runs the form validator only when trimmedLength returns a positive value for the title field.
 * Otherwise it focuses the title and shows an error toast.
 */
public final class AddComplainSubmitClickListener implements View.OnClickListener {
    public final AddComplain complain;

    @Override
    public final void onClick(View view) {
        if (GeneratedOutlineSupport.trimmedLength(complain.addComplainEtcomplainname) > 0) {
            complain.validator.validate();
        } else {
            complain.addComplainEtcomplainname.requestFocus();
            Tools.toast(complain, complain.preferenceManager.getJSONKeyStringObject("please_add_complaint_title"), VariableBag.ERROR);
        }
    }

    public AddComplainSubmitClickListener(AddComplain complain) {
        this.complain = complain;
    }
}
