/*
 * TextView that lets the user pinch to zoom its text. Every touch event goes to the normal
 * TextView handling and also to a ScaleGestureDetector. The detector's ScaleListener multiplies a
 * running scale factor, keeps it between 1 and zoomLimit, and sets the text size to that factor
 * times the size the text had when the view was built. Because the factor persists between
 * gestures, each new pinch continues from the last zoom level.
 */
package com.velvotro.NewProfile.businessCard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvotro.utils.Tools;

@SuppressLint("AppCompatCustomView")
public class ZoomTextView extends TextView {
    private static final String TAG = "ZoomTextView";
    private ScaleGestureDetector mScaleDetector;
    /**
     * Running zoom multiplier kept in the range from 1 to zoomLimit.
     */
    private float mScaleFactor = 1.f;
    private float zoomLimit = 3.f;
    /**
     * Base size in pixels; zooming scales from this value, not from the current size.
     */
    private float defaultSize;

    public ZoomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public ZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ZoomTextView(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        // Read once here, after the superclass constructor has applied any XML text size, so later
        // zoom changes never alter the base.
        defaultSize = this.getTextSize();
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        // Let the ScaleGestureDetector inspect all events.
        super.onTouchEvent(ev);
        mScaleDetector.onTouchEvent(ev);
        // Returning true keeps this view receiving the rest of the gesture, so the detector sees
        // the moves that follow.
        return true;
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Scaling compounds: two steps of 1.2 give 1.44, and with a 40 px base the text
            // becomes 57.6 px. A factor above the limit is clamped, so a limit of 3 caps the text
            // at 120 px.
            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(1f, Math.min(mScaleFactor, zoomLimit));
            ZoomTextView.this.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScaleFactor * defaultSize);
            Tools.log(TAG, String.valueOf(mScaleFactor));
            return true;
        }
    }

    /**
     * The current text size is left as it is; the new limit applies from the next scale event. A
     * limit below 1 keeps the factor at 1.
     */
    public void setZoomLimit(float zoomLimit) {
        this.zoomLimit = zoomLimit;
    }
}
