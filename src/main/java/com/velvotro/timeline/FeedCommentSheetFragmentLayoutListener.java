/*
 * On every global layout pass, this compares the root view's height with the main layout's height.
 * It uses the gap to decide whether the soft keyboard is up, and records the visible frame height
 * in afterHeight or mainHeight to match.
 */
package com.velvotro.timeline;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.velvotro.utils.Tools;

public final class FeedCommentSheetFragmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FeedCommentSheetFragment fragment;

    public FeedCommentSheetFragmentLayoutListener(FeedCommentSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        FeedCommentSheetFragment fragment = this.fragment;
        RelativeLayout mainLayout = fragment.mainLayout;
        // Nothing is measured while mainLayout is null.
        if (mainLayout != null) {
            // A large height difference means the soft keyboard is shown
            fragment.heightDiff = mainLayout.getRootView().getHeight() - fragment.mainLayout.getHeight();
            // The threshold comes from Tools.dpToPx(context, 200). When the gap is larger, the
            // toggle icon is shown and the emoji panel hidden.
            if (fragment.heightDiff > Tools.dpToPx(fragment.getContext(), 200)) {
                Rect rect = new Rect();
                fragment.mainLayout.getWindowVisibleDisplayFrame(rect);
                // afterHeight is the visible height with the keyboard up, for example a frame from
                // top 0 to bottom 1200 gives 1200.
                fragment.afterHeight = rect.bottom - rect.top;
                fragment.iv_keyboard_icon.setVisibility(View.VISIBLE);
                fragment.rel_emojikey.setVisibility(View.GONE);
            } else {
                Rect rect = new Rect();
                fragment.mainLayout.getWindowVisibleDisplayFrame(rect);
                // mainHeight is the visible height without the keyboard. Of the two heights, only
                // this one is written in this branch.
                fragment.mainHeight = rect.bottom - rect.top;
            }
        }
    }
}
