package com.velvotro.utils.snappysmoothscroller;

/**
 * Where a smooth scroll leaves the target item: at the start, the end or the centre of the list, or just visible.
 */
public enum SnapType {
    START, END, CENTER, VISIBLE
}
