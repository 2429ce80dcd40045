/*
 * Applies a lost and found list response to the fragment reached through the subscriber. It stores
 * the response with Paper, then either shows the list or falls back to the no data view. When
 * showing the list, it fills an existing adapter or creates and attaches a new one. Search text is
 * cleared after a successful load, and the adapter reference is dropped whenever nothing is shown.
 */
package com.velvotro.loastandfound;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.adapter.LostFoundAdapter;
import com.velvotro.networkResponce.LostFoundResponse;

import io.paperdb.Paper;

/**
 * Caches the lost and found response and shows either the list or the no data view
 */

public final  class LostAndFoundFragmentResponseRunnable implements Runnable {

	@Override
	public final void run() {
		// Nothing is cached or changed when the fragment is not visible.
		if (this.callback.fragment.isVisible()) {
			Gson gson = new Gson();
			String jsonObject = gson.toJson(response);
			// The cache write comes before the status check, so a non-200 or empty response also
			// replaces the stored lostFoundResponse.
			Paper.book().write("lostFoundResponse", response);

			// Status is compared as text, ignoring case. For example, "200" with two items shows
			// the list, and "200" with an empty or null list shows the no data view. Any other
			// status also shows the no data view.
			if (response.getStatus().equalsIgnoreCase("200")) {
				if (response.getLostfound() != null && response.getLostfound().size() > 0) {
					this.callback.fragment.relativeFoundLost.setVisibility(View.GONE);
					this.callback.fragment.lin_ps_load.setVisibility(View.GONE);
					this.callback.fragment.rel_nodata.setVisibility(View.GONE);
					this.callback.fragment. recy_list.setVisibility(View.VISIBLE);
					this.callback.fragment. relativeSearchCart.setVisibility(View.VISIBLE);
					this.callback.fragment. imgFilter.setVisibility(View.VISIBLE);

					this.callback.fragment.  data = response.getLostfound();

					if (this.callback.fragment. lostFoundAdapter != null) {
						this.callback.fragment. lostFoundAdapter.upDateData(this.callback.fragment.data);
					} else {
						this.callback.fragment.   lostFoundAdapter = new LostFoundAdapter(this.callback.fragment.getActivity(),this.callback.fragment.  data);
						this.callback.fragment. recy_list.setAdapter(this.callback.fragment. lostFoundAdapter);
					}

					this.callback.fragment. etSearch.setText("");
					this.callback.fragment.imgClose.setVisibility(View.GONE);
				} else {
					// Clearing the adapter makes the next non-empty response create and attach a
					// fresh adapter instead of calling upDateData.
					this.callback.fragment. lostFoundAdapter = null;

					this.callback.fragment. lin_ps_load.setVisibility(View.GONE);
					this.callback.fragment.rel_nodata.setVisibility(View.VISIBLE);
					this.callback.fragment. recy_list.setVisibility(View.GONE);
					this.callback.fragment.  relativeSearchCart.setVisibility(View.GONE);
					this.callback.fragment. relativeFoundLost.setVisibility(View.GONE);
					this.callback.fragment. fragment_add_and_lost_no_data.setText(this.callback.fragment. preferenceManager.
							getJSONKeyStringObject("no_data"));
				}
			} else {
				this.callback.fragment. lostFoundAdapter = null;

				this.callback.fragment. lin_ps_load.setVisibility(View.GONE);
				this.callback.fragment. rel_nodata.setVisibility(View.VISIBLE);
				this.callback.fragment. recy_list.setVisibility(View.GONE);
				this.callback.fragment. relativeSearchCart.setVisibility(View.GONE);
				this.callback.fragment. relativeFoundLost.setVisibility(View.GONE);
				this.callback.fragment. fragment_add_and_lost_no_data.setText(this.callback.fragment. preferenceManager.
						getJSONKeyStringObject("no_data"));


			}
		}
	}

	// Initialized attributes
	private final LostAndFoundFragment.LostFoundSubscriber callback;
	private final LostFoundResponse response;

	public LostAndFoundFragmentResponseRunnable(final LostAndFoundFragment.LostFoundSubscriber callback,
																				final LostFoundResponse response) {
		this.callback = callback;
		this.response = response;
	}

}
