/*
 * Sorts winners by winning points in descending order, with one shared instance usable for any
 * sort.
 */
package com.velvotro.KBG;

import com.velvotro.networkResponce.KBGGameResultHistoryResponse;

import java.util.Comparator;

/**
 * Orders winners by winning points, highest first.
 */
public final class WinnerPointsComparator implements Comparator {
    /**
     * The comparator keeps no state, so this single instance can be reused.
     */
    public static final WinnerPointsComparator INSTANCE = new WinnerPointsComparator();

    @Override
    public final int compare(Object first, Object second) {
        KBGGameResultHistoryResponse.WinnerUser user = (KBGGameResultHistoryResponse.WinnerUser) first;
        // Subtracting first from second gives descending order: first 10, second 30 returns 20, so
        // first sorts after second.
        return Integer.valueOf(((KBGGameResultHistoryResponse.WinnerUser) second).getWiningPoint()).intValue()
                - Integer.valueOf(user.getWiningPoint()).intValue();
    }
}
