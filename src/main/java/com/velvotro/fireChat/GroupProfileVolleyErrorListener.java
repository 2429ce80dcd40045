/*
 * Volley error callback, shared through the stateless INSTANCE, that logs the same fixed tag and
 * text as the fireChat listener and ignores the VolleyError.
 */
package com.velvotro.fireChat;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GroupProfileVolleyErrorListener implements Response.ErrorListener {
    public static final GroupProfileVolleyErrorListener INSTANCE = new GroupProfileVolleyErrorListener();

    public GroupProfileVolleyErrorListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError it) {
        Log.e("*******", "onErrorResponse: Didn't work");
    }
}
