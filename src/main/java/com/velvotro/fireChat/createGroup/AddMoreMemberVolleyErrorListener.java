/*
 * Shared Volley error listener that ignores the VolleyError's contents and logs the same fixed
 * line under tag "*******" each time it is called.
 */
package com.velvotro.fireChat.createGroup;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AddMoreMemberVolleyErrorListener implements Response.ErrorListener {
    public static final AddMoreMemberVolleyErrorListener INSTANCE = new AddMoreMemberVolleyErrorListener();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Log.e("*******", "onErrorResponse: Didn't work");
    }
}
