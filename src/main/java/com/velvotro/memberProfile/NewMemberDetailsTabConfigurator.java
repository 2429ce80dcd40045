/*
 * TabLayoutMediator callback that labels the tab at each position with titles[position]; a
 * position past the array's end throws ArrayIndexOutOfBoundsException.
 */
package com.velvotro.memberProfile;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/* Sets each tab's text from the given titles. */
public final class NewMemberDetailsTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final String[] titles;

    public NewMemberDetailsTabConfigurator(String[] titles) {
        this.titles = titles;
    }

    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(this.titles[position]);
    }
}
