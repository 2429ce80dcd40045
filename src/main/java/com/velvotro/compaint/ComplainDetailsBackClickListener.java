/*
 * Closes the complaint details screen when the back view is tapped, by finishing the activity
 * without setting a result.
 */
package com.velvotro.compaint;

import android.view.View;

public final class ComplainDetailsBackClickListener implements View.OnClickListener {
    public final ComplainDetailsActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public ComplainDetailsBackClickListener(ComplainDetailsActivity activity) {
        this.activity = activity;
    }
}
