/*
 * Supplies tab labels for a TabLayoutMediator: each tab gets the title at its position in the
 * given array, which must hold an entry for every tab.
 */
package com.velvotro.activity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class BalanceSheetTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy{
    private final String[] titles;

    public BalanceSheetTabConfigurator(String[] titles) {
        this.titles = titles;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(titles[position]);
    }
}
