/*
 * Sizes a bottom sheet to its content: it sets the sheet's BottomSheetBehavior peek height to the
 * view's measured height and makes the root view's parent transparent. It must run after layout,
 * since getMeasuredHeight is zero before measuring. The sheet's parent must carry
 * CoordinatorLayout.LayoutParams holding a BottomSheetBehavior, or the casts throw
 * ClassCastException.
 */
package com.velvotro.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class PopUpPeekHeightRunnable implements Runnable {
    public final View bottomSheetView;
    public final View rootView;

    @Override
    public final void run() {
        ((BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) bottomSheetView.getParent()).getLayoutParams()).getBehavior()).setPeekHeight(bottomSheetView.getMeasuredHeight());
        ((View) rootView.getParent()).setBackgroundColor(Color.TRANSPARENT);
    }

    public PopUpPeekHeightRunnable(View bottomSheetView, View rootView) {
        this.bottomSheetView = bottomSheetView;
        this.rootView = rootView;
    }
}
