package com.velvotro.serviceProvider;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velvotro.utils.Tools;

/**
 * The category spinner's listener: the providers of the picked category around the member.
 */
public final class NearByServiceProviderActivity$3$1 implements AdapterView.OnItemSelectedListener {
    public final NearByServiceProviderActivity$3 this$1;

    public NearByServiceProviderActivity$3$1(NearByServiceProviderActivity$3 subscriber) {
        this$1 = subscriber;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinner positions map one-to-one onto serviceProviderId
        // because both lists are filled in the same loop and order.
        // Setting the adapter makes the spinner report its first item,
        // so this also runs once without a user tap.
        this$1.this$0.selectCatId = this$1.this$0.serviceProviderId.get(position);
        if (this$1.this$0.currentLocation!=null) {
            this$1.this$0.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            this$1.this$0.getServiceProvider(this$1.this$0.selectCatId);
        }else
            Tools.toast(this$1.this$0, this$1.this$0.preferenceManager.getJSONKeyStringObject("failed_to_get_current_location"),1);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
