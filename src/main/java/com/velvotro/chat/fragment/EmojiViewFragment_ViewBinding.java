/*
 * Binds the emoji fragment's grid and progress bar from source into its public fields. unbind
 * nulls those fields again and throws IllegalStateException on a second call, because the first
 * call has already cleared target.
 */
package com.velvotro.chat.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

public class EmojiViewFragment_ViewBinding implements Unbinder {
    private EmojiViewFragment target;

    @UiThread
    public EmojiViewFragment_ViewBinding(EmojiViewFragment target, View source) {
        this.target = target;

        // Throws if source lacks either id or has a view of another type under it.
        target.recyclerViewEmoji = Utils.findRequiredViewAsType(source, R.id.recyclerViewEmoji, "field 'recyclerViewEmoji'", RecyclerView.class);
        target.progressEmoji = Utils.findRequiredViewAsType(source, R.id.progressEmoji, "field 'progressEmoji'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmojiViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewEmoji = null;
        target.progressEmoji = null;
    }
}
