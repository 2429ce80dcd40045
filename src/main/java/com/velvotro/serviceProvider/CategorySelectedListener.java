/*
 * Reacts to a category choice by storing the chosen id on the activity. When a current location is
 * known, it collapses the bottom sheet and requests the providers for that id; otherwise it shows
 * the failed_to_get_current_location text.
 */
package com.velvotro.serviceProvider;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velvotro.utils.Tools;

/**
 * The category spinner's listener: the providers of the picked category around the member.
 */
public final class CategorySelectedListener implements AdapterView.OnItemSelectedListener {
    public final CategoryListSubscriber subscriber;

    public CategorySelectedListener(CategoryListSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes serviceProviderId, which is built in step with the spinner's names,
        // so position 0 gives the empty id; selectCatId is updated even when the request below is
        // skipped.
        subscriber.activity.selectCatId = subscriber.activity.serviceProviderId.get(position);
        if (subscriber.activity.currentLocation!=null) {
            subscriber.activity.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            subscriber.activity.getServiceProvider(subscriber.activity.selectCatId);
        }else
            Tools.toast(subscriber.activity, subscriber.activity.preferenceManager.getJSONKeyStringObject("failed_to_get_current_location"),1);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
