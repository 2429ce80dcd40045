package com.velvotro.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Taps a view bound with ButterKnife's @OnClick. Its DebouncingOnClickListener ignores taps until the main looper
 * re-enables it, and its flag is static: a test that ends right after a tap would leave it off for the next test.
 */
public class BoundClick {

    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }
}
