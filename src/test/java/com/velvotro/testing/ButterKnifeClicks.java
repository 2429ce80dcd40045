package com.velvotro.testing;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife ignores clicks while its static "enabled" flag is off; a click turns it off and a main-looper message
 * turns it on again. A test that ends before that message runs leaves the flag off, and every ButterKnife click of the
 * later tests in the same JVM is ignored: tests that click ButterKnife-bound views turn it on first.
 */
public final class ButterKnifeClicks {

    private ButterKnifeClicks() {
    }

    public static void enable() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
