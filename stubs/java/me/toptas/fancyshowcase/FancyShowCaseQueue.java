/*
 * Stand-in for the FancyShowCaseView library's queue (see FancyShowCaseView): shows its steps one after another, the
 * next when the current one hides.
 */
package me.toptas.fancyshowcase;

import java.util.LinkedList;
import java.util.Queue;

public class FancyShowCaseQueue {
    public final Queue<FancyShowCaseView> queue = new LinkedList<>();
    public FancyShowCaseView current;

    public FancyShowCaseQueue add(FancyShowCaseView view) {
        queue.add(view);
        return this;
    }

    public void show() {
        current = queue.poll();
        if (current != null) {
            current.onHide = this::show;
            current.show();
        }
    }
}
