// Stands in for Saripaar's ValidationError (com.mobsandgeeks:android-saripaar, not served by Maven Central).
package com.mobsandgeeks.saripaar;

import android.content.Context;
import android.view.View;

/**
 * One view that failed its rule, with the rule's message.
 */
public class ValidationError {
    private final View view;
    private final String message;

    public ValidationError(View view, String message) {
        this.view = view;
        this.message = message;
    }

    public View getView() {
        return view;
    }

    public String getCollatedErrorMessage(Context context) {
        return message;
    }
}
