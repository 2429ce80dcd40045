/*
 * Stores the area a user taps in the search list on the registration activity's Temp fields, then
 * hides the soft keyboard. The floor select listener later reads TempPosition and TempcountryName
 * from those same fields.
 */
package com.velvotro.registration;

import com.velvotro.adapter.SpinAdapter;
import com.velvotro.utils.Tools;

public final class PrimaryUserAreaClickListener implements SpinAdapter.AreaSingleClickListener {
    public final PrimaryUserRegistrationActivity owner;
    public final SpinAdapter spinAdapter;

    public PrimaryUserAreaClickListener(PrimaryUserRegistrationActivity owner, SpinAdapter spinAdapter) {
        this.owner = owner;
        this.spinAdapter = spinAdapter;
    }

    @Override
    public final void onItemClickListener(String countryName, String countryId, int position) {
        PrimaryUserRegistrationActivity activity = this.owner;
        SpinAdapter spinAdapter = this.spinAdapter;
        // The adapter is called before the Temp fields change; TempcountryId, TempPosition and
        // TempcountryName together hold the pending choice.
        spinAdapter.selectedItem();
        activity.TempcountryId = countryId;
        activity.TempPosition = position;
        activity.TempcountryName = countryName;
        Tools.hideSoftKeyboard(activity);
    }
}
