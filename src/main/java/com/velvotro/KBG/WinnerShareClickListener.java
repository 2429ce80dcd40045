/*
 * Shares one winner through the system chooser, reaching the activity through the
 * GameResultSubscriber passed in.
 */
package com.velvotro.KBG;

import android.content.Intent;

import com.velvotro.networkResponce.KBGGameResultHistoryResponse;

/**
 * A tap on a winner shares the line "name: points" as plain text.
 */
public class WinnerShareClickListener implements KBGGameResultAdapter.OnWinnerClickListener {
    public final GameResultSubscriber callback;

    public WinnerShareClickListener(GameResultSubscriber callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(KBGGameResultHistoryResponse.WinnerUser winnerUser) {
        // For example, a winner named Team Blue with 120 points shares "Team Blue: 120". A null
        // chooser title lets the system show its default title.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, winnerUser.getUserFullName() + ": " + winnerUser.getWiningPoint());
        callback.activity.startActivity(Intent.createChooser(intent, null));
    }
}
