/*
 * Filters the list behind a SpinAdapter as the user types into an SpsEditText. On each change the
 * query is matched against each LocationHelper's nameSearch and name, ignoring case, and the
 * matches go to updateSearch. The no-data layout is shown only when a non-empty query matches
 * nothing.
 */
package com.velvotro.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.velvotro.adapter.SpinAdapter;
import com.velvotro.selectsociety.LocationHelper;
import com.velvotro.spsEditText.SpsEditText;

import java.util.ArrayList;
import java.util.List;

public final class ProfileSetupScreenActivitySearchTextListener implements SpsEditText.OnChangeTextListener {
    public final SpsEditText searchText;
    public final List items;
    public final LinearLayout noDataLayout;
    public final SpinAdapter adapter;

    public ProfileSetupScreenActivitySearchTextListener(SpsEditText spsEditText, List list, LinearLayout linearLayout, SpinAdapter spinAdapter) {
        this.searchText = spsEditText;
        this.items = list;
        this.noDataLayout = linearLayout;
        this.adapter = spinAdapter;
    }

    @Override
    public void onEvent() {
        SpsEditText spsEditText = this.searchText;
        List list = this.items;
        LinearLayout linearLayout = this.noDataLayout;
        SpinAdapter spinAdapter = this.adapter;
        String query = spsEditText.GetText();
        // A null list leaves both the adapter and the no-data layout untouched.
        if (list != null) {
            List arrayList = new ArrayList();
            if (query.length() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // This is a substring match on either field, lowercased on both sides: the
                    // query "nor" matches the name "North Block".
                    if (((LocationHelper) list.get(i)).nameSearch.toLowerCase().contains(query.toLowerCase())
                            || ((LocationHelper) list.get(i)).name.toLowerCase().contains(query.toLowerCase())) {
                        arrayList.add((LocationHelper) list.get(i));
                    }
                }
                if (arrayList.size() > 0) {
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                }
            } else {
                linearLayout.setVisibility(View.GONE);
                // An empty query restores the full list by passing the original list object
                // itself, not a copy.
                arrayList = list;
            }
            spinAdapter.updateSearch(arrayList);
        }
    }
}
