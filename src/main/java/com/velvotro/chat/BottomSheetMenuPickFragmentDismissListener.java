/*
 * Click handler that closes the bottom sheet fragment it was built with, whichever view was
 * clicked.
 */
package com.velvotro.chat;

import android.view.View;

public final class BottomSheetMenuPickFragmentDismissListener implements View.OnClickListener {
	public final BottomSheetMenuPickFragment fragment;

	@Override
	public final void onClick(View v) {
		fragment.dismiss();
	}

	public BottomSheetMenuPickFragmentDismissListener(BottomSheetMenuPickFragment fragment) {
		this.fragment = fragment;
	}
}
