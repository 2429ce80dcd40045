/*
 * Handles a failed request on the details screen by stopping the loading indicator, showing the
 * localized no internet message as a toast and finishing the activity. All of these are reached
 * through the subscriber's parent activity.
 */
package com.velvotro.loastandfound;

import com.velvotro.utils.Tools;

/**
 * Stops loading, shows the no internet message and closes the details screen
 */

public final  class LostFoundDetailsActivityNoInternetRunnable implements Runnable {

	@Override
	public final void run() {
		callback.parent.activity.tools.stopLoading();
		Tools.toast(callback.parent.activity,"" + callback.parent.activity.preferenceManager.
				getJSONKeyStringObject("no_internet_connection"),1);

		callback.parent.activity.finish();
	}

	// Initialized attributes
	private final  LostFoundDetailsActivity.RequestCallback.ResponseSubscriber callback;

	public LostFoundDetailsActivityNoInternetRunnable(final LostFoundDetailsActivity.RequestCallback.ResponseSubscriber callback) {
		this.callback = callback;
	}

}
