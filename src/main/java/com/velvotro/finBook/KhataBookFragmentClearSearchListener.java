/*
 * On click, empties the fragment's search box and hides the close icon, which then takes up no
 * layout space.
 */
package com.velvotro.finBook;

import android.view.View;

public final class KhataBookFragmentClearSearchListener implements View.OnClickListener {
    public final KhataBookFragment fragment;

    public KhataBookFragmentClearSearchListener(KhataBookFragment khataBookFragment) {
        this.fragment = khataBookFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.etSearch.getText().clear();
        this.fragment.imgClose.setVisibility(View.GONE);
    }
}
