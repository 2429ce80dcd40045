/*
 * Stand-in for the FancyShowCaseView library (a guided tour that dims the screen around one view), which no registry
 * here serves: a full-screen overlay in the activity's window with the builder's custom view; hide() removes it and
 * lets the queue show the next step after it, on the main looper (the library does so once its exit animation ends,
 * so a dismiss that empties the queue right after hide() ends the tour).
 */
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FancyShowCaseView {
    public interface OnViewInflateListener {
        void onViewInflated(View view);
    }

    private final Builder builder;
    private FrameLayout overlay;
    Runnable onHide;

    private FancyShowCaseView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        ViewGroup root = (ViewGroup) builder.activity.getWindow().getDecorView();
        overlay = new FrameLayout(builder.activity);
        overlay.setBackgroundColor(builder.backgroundColor);
        overlay.setClickable(true);
        root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.customViewRes != 0) {
            View view = LayoutInflater.from(builder.activity).inflate(builder.customViewRes, overlay, false);
            overlay.addView(view);
            if (builder.listener != null) {
                builder.listener.onViewInflated(view);
            }
        }
    }

    public void hide() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
        if (onHide != null) {
            new Handler(Looper.getMainLooper()).post(onHide);
        }
    }

    public boolean isShowing() {
        return overlay != null;
    }

    public static class Builder {
        private final Activity activity;
        private int backgroundColor;
        private int customViewRes;
        private OnViewInflateListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder customView(int layoutRes, OnViewInflateListener listener) {
            this.customViewRes = layoutRes;
            this.listener = listener;
            return this;
        }

        public Builder focusCircleRadiusFactor(double factor) {
            return this;
        }

        public Builder focusBorderSize(int size) {
            return this;
        }

        public Builder focusBorderColor(int color) {
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
