/*
 * Draws a stroked arc clockwise from twelve o'clock whose sweep is progress out of max. Only while
 * touch is enabled, it turns the angle of a touch around the centre into progress and reports it
 * with fromUser true. A setProgress call from code redraws but notifies no listener.
 */
package com.velvotro.KBG;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A round progress dial (the housie and quiz answer timers): an arc of progress out of max, which a touch
 * moves only when touch is enabled.
 */
public class CircularSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;
    private boolean touchEnabled = true;
    private OnCircularSeekBarChangeListener listener;

    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        // Values above max are cut to max; lower ones, negatives included, are kept, and a later
        // setMax does not re-cap the stored value.
        this.progress = Math.min(progress, max);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setIsTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            // Returning false leaves the touch to other views and changes nothing.
            return false;
        }
        // atan2 counts from three o'clock with y growing downward, so adding 90 puts zero at
        // twelve o'clock; a touch straight below the centre gives 90 + 90 = 180.
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f)) + 90;
        // Adding 360 before the modulo folds the -90..270 range into 0..360. With max 30, 180
        // degrees gives round(0.5 * 30) = 15.
        setProgress((int) Math.round(((angle + 360) % 360) / 360 * max));
        if (listener != null) {
            listener.onProgressChanged(this, progress, true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF oval = new RectF(8, 8, getWidth() - 8, getHeight() - 8);
        // With max 0 the sweep is 0 rather than a division by zero; progress 15 of max 30 sweeps
        // 180 degrees.
        canvas.drawArc(oval, -90, max == 0 ? 0 : 360f * progress / max, false, paint);
    }
}
