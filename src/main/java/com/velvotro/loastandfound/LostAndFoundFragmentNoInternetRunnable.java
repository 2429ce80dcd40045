/*
 * Runs on the list screen after the list request fails and reaches the fragment's views through
 * the subscriber's fragment field. It shows a localized no internet toast, hides the loader, the
 * list and relativeFoundLost, then shows the no data view with its localized text.
 */
package com.velvotro.loastandfound;

import android.view.View;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * Shows the no internet message and the no data view when the list request fails
 */

public final  class LostAndFoundFragmentNoInternetRunnable implements Runnable {

	@Override
	public final void run() {
		// Makes no view changes and shows no toast once the fragment is no longer visible.
		if (callback.fragment.isVisible()) {
			Tools.toast(callback.fragment.getActivity(), callback.fragment.preferenceManager.
					getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
			callback.fragment.lin_ps_load.setVisibility(View.GONE);
			callback.fragment. rel_nodata.setVisibility(View.VISIBLE);
			callback.fragment. recy_list.setVisibility(View.GONE);
			callback.fragment. relativeFoundLost.setVisibility(View.GONE);
			callback.fragment. fragment_add_and_lost_no_data.setText(callback.fragment. preferenceManager.
					getJSONKeyStringObject("no_data"));

		}
	}

	// Initialized attributes
	private final LostAndFoundFragment.LostFoundSubscriber callback;

	public LostAndFoundFragmentNoInternetRunnable(final LostAndFoundFragment.LostFoundSubscriber callback) {
		this.callback = callback;
	}

}
