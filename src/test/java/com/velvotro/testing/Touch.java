package com.velvotro.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A member's finger on a phone's screen (tests run with {@code @Config(qualifiers = "w400dp-h800dp")} and native
 * graphics): a tap goes to the window at the view's place, so it reaches only what shows there.
 */
public final class Touch {

    /**
     * Scrolls the view into sight as a member would (a scroll view or list that holds it moves), then taps its centre:
     * ACTION_DOWN and ACTION_UP sent to its window's root. Fails when the view shows nothing or lies off the screen.
     */
    public static void tap(View view) {
        if (!view.isShown()) fail("not shown: " + name(view));
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        if (view.getWidth() <= 0 || view.getHeight() <= 0) fail("no size: " + name(view));
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) fail("off the screen: " + name(view) + " at " + x + "," + y);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Holds a finger on the view's centre past the long-press timeout, then lifts it (ACTION_DOWN, the main looper idled
     * past ViewConfiguration.getLongPressTimeout(), ACTION_UP, sent to its window's root).
     */
    public static void longPress(View view) {
        float[] centre = centre(view);
        float x = centre[0];
        float y = centre[1];
        View root = view.getRootView();
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) fail("off the screen: " + name(view) + " at " + x + "," + y);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        down.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100));
        MotionEvent up = MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drags a finger from the view's centre by dx, dy over a third of a second (ACTION_DOWN, ACTION_MOVEs, ACTION_UP sent
     * to its window's root), as a member swipes a list; then lets what it started settle.
     */
    public static void swipe(View view, float dx, float dy) {
        float[] centre = centre(view);
        float x = centre[0];
        float y = centre[1];
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        int steps = 20;
        for (int i = 0; i <= steps + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float f = Math.min(i, steps) / (float) steps;
            MotionEvent event = MotionEvent.obtain(now, now + Math.min(i, steps) * 16L, action, x + dx * f, y + dy * f, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /**
     * Pulls the list in this layout down as a member refreshes it (swipe). The layout starts the refresh once its spinner
     * has slid into place as the screen draws its frames, which Robolectric does not: past the pull's threshold, its
     * refresh listener is called as the end of that slide would. The finger stays on the screen (a dialog closes when a
     * touch ends outside its window).
     */
    public static void pullToRefresh(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) {
        swipe(layout, 0, Math.min(layout.getRootView().getHeight() / 2f, layout.getRootView().getHeight() - 1 - centre(layout)[1]));
        if (!layout.isRefreshing()) fail("the pull started no refresh");
        try {
            java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view's centre in its window; fails when the view shows nothing. */
    private static float[] centre(View view) {
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) fail("not shown: " + name(view));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** Taps the shown popup menu's row for this item, where a finger would; the list clicks it once the press ends. */
    public static void tap(android.widget.PopupMenu menu, int itemId) {
        android.widget.ListView list;
        try {
            Object helper = readField(menu, "mPopup");
            Object popup = helper.getClass().getMethod("getPopup").invoke(helper);
            list = (android.widget.ListView) popup.getClass().getMethod("getListView").invoke(popup);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getItemAtPosition(list.getFirstVisiblePosition() + i) == menu.getMenu().findItem(itemId)) {
                tap(list.getChildAt(i));
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                return;
            }
        }
        fail("the popup shows no row for " + menu.getMenu().findItem(itemId));
    }

    private static Object readField(Object from, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = from.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(from);
    }

    /** Taps the view with this id in the activity's window. */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Saves what the activity's window draws as target/screens/NAME.png, to look at, and answers it. */
    public static Bitmap save(Activity activity, String name) {
        return save(activity.getWindow().getDecorView(), name);
    }

    /** Saves what this window's root (a dialog's, say) draws as target/screens/NAME.png, and answers it. */
    public static Bitmap save(View root, String name) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return bitmap;
    }

    /**
     * Saves the dialog's window as target/screens/NAME.png and checks that it is a phone's dialog: its content at least
     * 300 dp wide, each of these buttons' words on one line.
     */
    public static void savePhoneDialog(Dialog dialog, String name, int... buttons) {
        save(dialog.getWindow().getDecorView(), name);
        View root = dialog.findViewById(android.R.id.content);
        assertTrue(root.getWidth() >= 300 * root.getResources().getDisplayMetrics().density);
        for (int button : buttons) {
            assertEquals(name(dialog.findViewById(button)), 1, ((TextView) dialog.findViewById(button)).getLineCount());
        }
    }

    /** The words read on their own button's colour, taken beside them where it is drawn: contrast at least 4.5 to 1. */
    public static void assertReadable(TextView button) {
        Bitmap drawn = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(drawn));
        int behind = drawn.getPixel(button.getWidth() / 10, button.getHeight() / 2);
        double contrast = ColorUtils.calculateContrast(button.getCurrentTextColor(), behind);
        assertTrue(String.format("text #%08X on #%08X: %.1f", button.getCurrentTextColor(), behind, contrast), contrast >= 4.5);
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }
}
