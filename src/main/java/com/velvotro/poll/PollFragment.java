/*
 * Hosts two poll tabs in a ViewPager2. Position 0 is a CurrentPollFragment and position 1 is a
 * CompletedPollFragment, with tab titles taken from the translated "current" and "completed"
 * strings. The FragmentStateAdapter creates each tab's fragment on demand, and TabLayoutMediator
 * keeps the tabs and pages in step.
 */
package com.velvotro.poll;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvotro.R;
import com.velvotro.utils.PreferenceManager;

/**
 * The polls screen (dashboard menu "PollFragment"): a current and a completed tab.
 */
public class PollFragment extends Fragment {
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poll, container, false);
        tabLayout = view.findViewById(R.id.PollFragment_tabs);
        viewPager = view.findViewById(R.id.PollFragment_viewPager);
        PreferenceManager preferenceManager = new PreferenceManager(requireActivity());
        // The adapter is tied to this fragment, so the tab fragments are its child fragments and
        // follow its lifecycle.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return tab(position);
            }

            @Override
            public int getItemCount() {
                // The count is fixed at 2. tab and tabKey treat 0 as current and any other
                // position as completed.
                return 2;
            }
        });
        // attach must come after the adapter is set; TabLayoutMediator throws if the ViewPager2
        // has no adapter yet.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) ->
                tab.setText(preferenceManager.getJSONKeyStringObject(tabKey(position)))).attach();
        return view;
    }

    /**
     * These protected hooks let a subclass change what each tab shows or how it is titled.
     */
    protected Fragment tab(int position) {
        return position == 0 ? new CurrentPollFragment() : new CompletedPollFragment();
    }

    protected String tabKey(int position) {
        return position == 0 ? "current" : "completed";
    }
}
