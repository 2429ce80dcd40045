package com.velvotro.KBG;

import android.content.Intent;

import com.velvotro.networkResponce.KBGGameResultHistoryResponse;

/**
 * A tap on a winner shares the line "name: points" as plain text.
 */
public class KBGResultActivity$1$1 implements KBGGameResultAdapter.OnWinnerClickListener {
    public final KBGResultActivity$1 callback;

    public KBGResultActivity$1$1(KBGResultActivity$1 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(KBGGameResultHistoryResponse.WinnerUser winnerUser) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, winnerUser.getUserFullName() + ": " + winnerUser.getWiningPoint());
        callback.this$0.startActivity(Intent.createChooser(intent, null));
    }
}
