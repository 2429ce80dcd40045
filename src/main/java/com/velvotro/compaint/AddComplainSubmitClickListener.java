package com.velvotro.compaint;

import android.view.View;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * Runs the form validator only when outline5 returns a positive value for the title field.
 * Otherwise it focuses the title and shows an error toast.
 */
public final class AddComplainSubmitClickListener implements View.OnClickListener {
    public final AddComplain complain;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddComplain comp = this.complain;

        if (GeneratedOutlineSupport.outline5(comp.addComplainEtcomplainname) > 0) {
            comp.validator.validate();
        } else {
            comp.addComplainEtcomplainname.requestFocus();
            Tools.toast(comp, comp.preferenceManager.getJSONKeyStringObject("please_add_complaint_title"), VariableBag.ERROR);
        }
    }

    public AddComplainSubmitClickListener(AddComplain complain) {
        this.complain = complain;
    }
}
