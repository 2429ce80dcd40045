/*
 * Filters the area list each time the search text changes and hands the result to the adapter. A
 * non-empty query keeps only LocationHelper entries whose nameSearch or name contains it. An empty
 * query passes the full source list back, which restores the unfiltered view. layoutView serves as
 * the no-results indicator and is toggled from the filtered size.
 */
package com.velvotro.registration;

import android.view.View;
import android.widget.LinearLayout;

import com.velvotro.adapter.SpinAdapter;
import com.velvotro.selectsociety.LocationHelper;
import com.velvotro.spsEditText.SpsEditText;

import java.util.ArrayList;
import java.util.List;

public final class PrimaryUserAreaSearchListener implements SpsEditText.OnChangeTextListener {
    public final SpsEditText searchField;
    /**
     * Raw list whose elements are cast to LocationHelper, so any other element type throws
     * ClassCastException during filtering.
     */
    public final List listSource;
    public final LinearLayout layoutView;
    public final SpinAdapter spinAdapter;

    public PrimaryUserAreaSearchListener(SpsEditText searchField, List listSource, LinearLayout layoutView, SpinAdapter spinAdapter) {
        this.searchField = searchField;
        this.listSource = listSource;
        this.layoutView = layoutView;
        this.spinAdapter = spinAdapter;
    }

    @Override
    public final void onEvent() {
        List list = this.listSource;
        String searchText = this.searchField.GetText();
        ArrayList filtered = new ArrayList<>();
        if (searchText.length() > 0) {
            // match on either the search name or the display name, ignoring case
            for (int i = 0; i < list.size(); i++) {
                if (((LocationHelper) list.get(i)).nameSearch.toLowerCase().contains(searchText.toLowerCase())
                        || ((LocationHelper) list.get(i)).name.toLowerCase().contains(searchText.toLowerCase())) {
                    filtered.add((LocationHelper) list.get(i));
                }
            }
            // layoutView becomes VISIBLE only when a non-empty query matches nothing. In every
            // other case it is GONE.
            if (filtered.size() > 0) {
                this.layoutView.setVisibility(View.GONE);
            } else {
                this.layoutView.setVisibility(View.VISIBLE);
            }
            // Only a non-empty query swaps in the filtered copy; e.g. query "a" over three names
            // where one matches passes a one-item list to updateSearch.
            list = filtered;
        } else {
            this.layoutView.setVisibility(View.GONE);
        }
        this.spinAdapter.updateSearch(list);
    }
}
