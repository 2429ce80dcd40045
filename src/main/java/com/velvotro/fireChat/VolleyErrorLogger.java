/*
 * A shared stateless Volley error callback that logs a fixed error line tagged "*******". The
 * details of the VolleyError are not included in the log.
 */
package com.velvotro.fireChat;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorLogger implements Response.ErrorListener {
    public static final VolleyErrorLogger INSTANCE = new VolleyErrorLogger();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Log.e("*******", "onErrorResponse: Didn't work");
    }
}
