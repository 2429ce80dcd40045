/*
 * Opens HousieWinnerActivity for the game row this listener was bound to. It passes that game's
 * room id as a string and sets "sound" to false.
 */
package com.velvotro.housie;

import android.content.Intent;
import android.view.View;

// Click handler for a WinnerHistoryAdapter row: opens the winners of that game's room
public final class WinnerHistoryClickListener implements View.OnClickListener {
    public final WinnerHistoryAdapter adapter;
    public final int position;

    public WinnerHistoryClickListener(WinnerHistoryAdapter winnerHistoryAdapter, int i) {
        this.adapter = winnerHistoryAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, HousieWinnerActivity.class);
        // The position is fixed at construction, so the entry read at click time is whatever
        // gameList holds at that index then. Prefixing "" turns the room id into a String extra.
        intent.putExtra("room_id", "" + this.adapter.gameList.get(this.position).getRoomId());
        intent.putExtra("sound", false);
        this.adapter.context.startActivity(intent);
    }
}
