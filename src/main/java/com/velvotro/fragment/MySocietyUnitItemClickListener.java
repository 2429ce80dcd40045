/*
 * Row click for a unit. When the fragment has an onClickListener, it receives the unit's status
 * and the row position, and then the fragment is dismissed.
 */
package com.velvotro.fragment;

import android.view.View;

import com.velvotro.helper.UnitItem;

public final class MySocietyUnitItemClickListener implements View.OnClickListener {
    public final MySocietyListFragment.CustomSpinnerAdapter adapter;
    public final UnitItem item;
    public final int position;

    @Override
    public final void onClick(View view) {
        // With no listener set, the tap does nothing and the fragment stays open.
        if (adapter.fragment.onClickListener != null) {
            adapter.fragment.onClickListener.onClick(item.unitStatus, position);
            adapter.fragment.dismiss();
        }
    }

    public MySocietyUnitItemClickListener(MySocietyListFragment.CustomSpinnerAdapter adapter, UnitItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
