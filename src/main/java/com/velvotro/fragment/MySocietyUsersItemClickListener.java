/*
 * Row click for a society entry. It passes the societyId entry at the row's position, and that
 * position, to the fragment's onClickListener, then dismisses the fragment.
 */
package com.velvotro.fragment;

import android.view.View;

public final class MySocietyUsersItemClickListener implements View.OnClickListener {
    public final MySocietyListFragment.UsersAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        if (adapter.fragment.onClickListener != null) {
            // position must be a valid index into societyId.
            adapter.fragment.onClickListener.onClick(adapter.fragment.societyId.get(position), position);
            adapter.fragment.dismiss();
        }
    }

    public MySocietyUsersItemClickListener(MySocietyListFragment.UsersAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
