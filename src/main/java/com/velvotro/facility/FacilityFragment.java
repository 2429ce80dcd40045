/*
 * Hosts two tabs, all facilities and the member's bookings, over one child container. Selecting a
 * tab replaces the container's fragment with a new AllFacilityFragment or MyFacilityFragment, so
 * each switch loads that list again.
 */
package com.velvotro.facility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.velvotro.R;
import com.velvotro.utils.PreferenceManager;

/**
 * Facilities on the dashboard: all the society's facilities and the member's bookings, as two tabs.
 */
public class FacilityFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_facility, container, false);
        PreferenceManager preferenceManager = new PreferenceManager(requireActivity());
        TabLayout tabLayout = view.findViewById(R.id.facilityFragmentTabLayout);
        // Tab titles come from the stored language strings; tab 0 is all facilities and tab 1 the
        // bookings, matching the choice in show.
        tabLayout.addTab(tabLayout.newTab().setText(preferenceManager.getJSONKeyStringObject("all_facilities")));
        tabLayout.addTab(tabLayout.newTab().setText(preferenceManager.getJSONKeyStringObject("my_bookings")));
        // The listener is added after both tabs, so the automatic selection of the first tab fires
        // no callback; the first page is placed below instead.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // After recreation the child fragment manager restores the container's fragment itself,
        // and adding another here would duplicate it.
        if (savedInstanceState == null) {
            show(0);
        }
        return view;
    }

    private void show(int tab) {
        // Any position other than 0 opens the bookings; reselecting the current tab does nothing,
        // so it does not reload.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.facilityFragmentContainer, tab == 0 ? new AllFacilityFragment() : new MyFacilityFragment())
                .commit();
    }
}
