/*
 * Butter Knife binding for BalanceSheetTransactionActivity. It looks up the pager, tab layout and
 * two spinners by id in a root view and assigns them to the activity's fields, failing if any view
 * is missing or of another type. unbind sets those fields back to null and can succeed only once.
 */
package com.velvotro.activity;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velvotro.R;

public class BalanceSheetTransactionActivity_ViewBinding implements Unbinder {
    private BalanceSheetTransactionActivity target;

    @UiThread
    public BalanceSheetTransactionActivity_ViewBinding(BalanceSheetTransactionActivity target) {
        // With no explicit root, the window's decor view is searched, which contains the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BalanceSheetTransactionActivity_ViewBinding(BalanceSheetTransactionActivity target, View source) {
        this.target = target;

        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager2.class);
        target.tabBills = Utils.findRequiredViewAsType(source, R.id.tabBills, "field 'tabBills'", TabLayout.class);
        target.sip_year = Utils.findRequiredViewAsType(source, R.id.spinner_year, "field 'sip_year'", Spinner.class);
        target.spi_month = Utils.findRequiredViewAsType(source, R.id.spinner_month, "field 'spi_month'", Spinner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceSheetTransactionActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.tabBills = null;
        target.sip_year = null;
        target.spi_month = null;
    }
}
