package com.velvotro.timeline;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velvotro.R;

/**
 * Binds the views of MyTimelinePostFragment that its @BindView fields name (ButterKnife's generated binding).
 */
public class MyTimelinePostFragment_ViewBinding implements Unbinder {
    private MyTimelinePostFragment target;

    @UiThread
    public MyTimelinePostFragment_ViewBinding(final MyTimelinePostFragment target, View source) {
        this.target = target;

    }

    @Override
    @CallSuper
    public void unbind() {
        MyTimelinePostFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

    }
}
