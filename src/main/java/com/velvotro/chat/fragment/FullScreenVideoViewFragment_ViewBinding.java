/*
 * Binds a FullScreenVideoViewFragment to its layout. It stores the player view on the fragment's
 * exoPlayerView field and gives the back view a debounced click listener that calls the fragment's
 * ivBack. unbind nulls the player field and detaches the listener. It may run only once, since the
 * first call clears target and a second call throws.
 */
package com.velvotro.chat.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.exoplayer.ExoPlayerView;

public class FullScreenVideoViewFragment_ViewBinding implements Unbinder {
    private FullScreenVideoViewFragment target;

    /**
     * Held only so unbind can reach the back view and remove its listener.
     */
    private View view7f0a065a;

    @UiThread
    public FullScreenVideoViewFragment_ViewBinding(final FullScreenVideoViewFragment target, View source) {
        this.target = target;

        View view;
        target.exoPlayerView = Utils.findRequiredViewAsType(source, R.id.exoPlayerView, "field 'exoPlayerView'", ExoPlayerView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
        view7f0a065a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FullScreenVideoViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exoPlayerView = null;

        // Detaching the listener means a tap arriving after unbind no longer calls ivBack on the
        // released fragment.
        view7f0a065a.setOnClickListener(null);
        view7f0a065a = null;
    }
}
