/*
 * Runnable that logs the message of a failed call's throwable at error level under the
 * retrofitCall tag.
 */
package com.velvotro.chat;

import android.util.Log;

public final class CallErrorLogTask implements Runnable {
	public final Throwable throwable;

	@Override
	public final void run() {
		Log.e("retrofitCall", "onError: " + throwable.getMessage());
	}

	public CallErrorLogTask(Throwable throwable) {
		this.throwable = throwable;
	}
}
