/*
 * Connects the two StickerFragment view fields to views in the inflated layout and clears them
 * again on unbind. unbind works only once; a second call throws IllegalStateException because the
 * target is already null.
 */
package com.velvotro.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velvotro.R;

public class StickerFragment_ViewBinding implements Unbinder {
    private StickerFragment target;

    @UiThread
    public StickerFragment_ViewBinding(StickerFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or has another type; the quoted text names
        // the field in that error.
        target.tabLayoutSticker = Utils.findRequiredViewAsType(source, R.id.tabLayoutSticker, "field 'tabLayoutSticker'", TabLayout.class);
        target.viewPagerSticker = Utils.findRequiredViewAsType(source, R.id.viewPagerSticker, "field 'viewPagerSticker'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StickerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields so that a repeated unbind fails at the check
        // above.
        this.target = null;

        target.tabLayoutSticker = null;
        target.viewPagerSticker = null;
    }
}
