/*
 * Provides a shared click listener that does nothing; a snackbar needs a non-null listener for its
 * action button to appear.
 */
package com.velvotro.login;

import android.view.View;

final class SnackbarDismissListener implements View.OnClickListener {
    static final SnackbarDismissListener INSTANCE = new SnackbarDismissListener();

    @Override
    public final void onClick(View view) {
        //empty lambda body
    }
}
