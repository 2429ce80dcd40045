/*
 * Failure listener for a Task on AddMoreLoginActivity. It shows a long toast with the fixed text
 * "Error"; the exception is neither displayed nor logged.
 */
package com.velvotro.addMoreSociety;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

public final class ToastErrorFailureListener implements OnFailureListener {
    public final AddMoreLoginActivity activity;

    @Override
    public final void onFailure(Exception exc) {
        AddMoreLoginActivity activity2 = this.activity;
        // requireNonNull makes a listener built with a null activity throw here before any toast
        // is made.
        Objects.requireNonNull(activity2);
        Toast.makeText(activity2, "Error", Toast.LENGTH_LONG).show();
    }

    public ToastErrorFailureListener(AddMoreLoginActivity activity2) {
        this.activity = activity2;
    }
}
