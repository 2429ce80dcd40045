/*
 * Task cancel listener that ignores the event; the shared INSTANCE holds no state, so one object
 * serves every caller.
 */
package com.velvotro.addMoreSociety;

import com.google.android.gms.tasks.OnCanceledListener;

public final class NoOpCanceledListener implements OnCanceledListener {
    public static final NoOpCanceledListener INSTANCE = new NoOpCanceledListener();

    @Override
    public final void onCanceled() {
    }
}
