/*
 * Keeps AddComplain.selectCatId matched to the category spinner by reading the id at the selected
 * position from complainCatId, whose order matches the spinner labels.
 */
package com.velvotro.compaint;

import android.view.View;
import android.widget.AdapterView;

public class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    private final AddComplain complain;

    public CategorySpinnerListener(final AddComplain complain) {
        this.complain=complain;
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Position 0 is the placeholder, so choosing it sets selectCatId to "0".
        this.complain.selectCatId = this.complain.complainCatId.get(position);
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {

    }
}
