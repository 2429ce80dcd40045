/*
 * Hosts two pages in a ViewPager with tabs: MaintenanceFragment at position 0 and
 * BillDetailFragment at position 1, titled from the stored "maintenance" and "bills" strings. The
 * starting page comes from the "selectedTab" argument, which the int constructor writes; with no
 * arguments, the screen opens on page 0.
 */
package com.velvotro.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvotro.Maintenance.MaintenanceFragment;
import com.velvotro.R;
import com.velvotro.utils.PreferenceManager;

/**
 * The member's bills screen: a maintenance tab (0) and a bills tab (1); the dashboard opens it on the tab its
 * caller names.
 */
public class BillsFragment extends Fragment {
    /**
     * A page index, expected to be 0 or 1.
     */
    private int selectedTab;

    // The framework uses this constructor when it recreates the screen; onCreateView then reads the
    // tab back from the arguments.
    public BillsFragment() {
    }

    /**
     * The tab is also written into the arguments, which the framework keeps when it recreates the
     * fragment; the field alone would be lost.
     */
    public BillsFragment(int selectedTab) {
        this.selectedTab = selectedTab;
        Bundle bundle = new Bundle();
        bundle.putInt("selectedTab", selectedTab);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bills, container, false);
        // The arguments override the field, so a recreated instance restores the tab its caller
        // chose.
        if (getArguments() != null) {
            selectedTab = getArguments().getInt("selectedTab");
        }
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        String[] titles = {preferenceManager.getJSONKeyStringObject("maintenance"), preferenceManager.getJSONKeyStringObject("bills")};
        ViewPager viewPager = view.findViewById(R.id.billsFragmentViewPager);
        // The pages belong to the child fragment manager, so they live and die with this fragment;
        // the chosen behaviour lets only the page on screen reach the resumed state.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the bills page.
                return position == 0 ? new MaintenanceFragment() : new BillDetailFragment();
            }

            @Override
            public int getCount() {
                // Two pages, one per title.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.billsFragmentTabLayout)).setupWithViewPager(viewPager);
        // Set after the tabs are linked, so the tab strip follows the chosen page.
        viewPager.setCurrentItem(selectedTab);
        return view;
    }
}
