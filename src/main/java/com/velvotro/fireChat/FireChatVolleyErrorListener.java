/*
 * Volley error callback, shared through the stateless INSTANCE, that logs one fixed line and never
 * reads the VolleyError it is given.
 */
package com.velvotro.fireChat;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FireChatVolleyErrorListener implements Response.ErrorListener {
    public static final FireChatVolleyErrorListener INSTANCE = new FireChatVolleyErrorListener();

    public FireChatVolleyErrorListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError it) {
        Log.e("*******", "onErrorResponse: Didn't work");
    }
}
