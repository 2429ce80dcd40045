/*
 * Hosts the classified screens: a tab bar, a child container and an add button that opens
 * AddMyClassifiedActivity. The tab bar has two tabs whose labels come from PreferenceManager keys.
 * The container holds AllClassifiedFragment for the first tab and MyClassifiedFragment for the
 * second. Each tab selection builds a fresh child fragment, so a tab's list is not kept across
 * switches.
 */
package com.velvotro.classified.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.velvotro.R;
import com.velvotro.classified.activity.AddMyClassifiedActivity;
import com.velvotro.utils.PreferenceManager;

/**
 * Classifieds on the dashboard: other members' items and the member's own, as two tabs; the button adds an item.
 */
public class ClassifiedFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classified, container, false);
        PreferenceManager preferenceManager = new PreferenceManager(requireActivity());
        TabLayout tabLayout = view.findViewById(R.id.classifiedFragmentTabLayout);
        tabLayout.addTab(tabLayout.newTab().setText(preferenceManager.getJSONKeyStringObject("all_classified")));
        tabLayout.addTab(tabLayout.newTab().setText(preferenceManager.getJSONKeyStringObject("my_classified")));
        // The listener is attached after both tabs exist, so selecting the first tab while it is
        // added does not call show; the initial fill is done below instead.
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
        FloatingActionButton fabAdd = view.findViewById(R.id.classifiedFragmentFabAdd);
        fabAdd.setOnClickListener(v -> startActivity(new Intent(getActivity(), AddMyClassifiedActivity.class)));
        // On recreation the child fragment manager restores the previous child itself, so
        // replacing it here would only throw the restored one away.
        if (savedInstanceState == null) {
            show(0);
        }
        return view;
    }

    /**
     * Position 0 selects other members' items and every other position the member's own. commit is
     * asynchronous, so the child appears on a later main-thread pass.
     */
    private void show(int tab) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.classifiedFragmentContainer, tab == 0 ? new AllClassifiedFragment() : new MyClassifiedFragment())
                .commit();
    }
}
