/*
 * Applies a game results response on the UI thread, hiding the progress bar first. On a status
 * equal to SUCCESS_CODE, ignoring case, it stores the winners on the activity and shows or hides
 * the share option. It then sorts the winners with WinnerPointsComparator and shows them in a new
 * adapter whose row taps go to WinnerShareClickListener. Any other status hides the share option
 * and the list and shows the no-data layout.
 */
package com.velvotro.KBG;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.KBGGameResultHistoryResponse;
import com.velvotro.utils.VariableBag;

import java.util.Collections;
import java.util.Iterator;

public final class GameResultResponseRunnable implements Runnable {
    public final GameResultSubscriber callback;
    public final KBGGameResultHistoryResponse response;

    public GameResultResponseRunnable(GameResultSubscriber callback, KBGGameResultHistoryResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        callback.activity.progressResultList.setVisibility(View.GONE);
        new Gson().toJson(response);
        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            callback.activity.rvGameResultList.setVisibility(View.VISIBLE);
            callback.activity.linLayNoData.setVisibility(View.GONE);
            callback.activity.winnerUser = response.getWinnerUsers();
            // Share is offered only when the current user is among the winners
            boolean isWinner = false;
            if (callback.activity.winnerUser != null) {
                Iterator<KBGGameResultHistoryResponse.WinnerUser> it = callback.activity.winnerUser.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    KBGGameResultHistoryResponse.WinnerUser next = it.next();
                    // A row counts as the current user only when both the society id and the user
                    // id match the stored ones, ignoring case; the loop stops at the first match.
                    if (next.getSocietyId().equalsIgnoreCase(callback.activity.preferenceManager.getSocietyId()) && next.getUserId().equalsIgnoreCase(callback.activity.preferenceManager.getRegisteredUserId())) {
                        isWinner = true;
                        break;
                    }
                }
            }
            if (!isWinner) {
                callback.activity.lin_share.setVisibility(View.GONE);
            } else if (callback.activity.preferenceManager.getMenuTimeline()) {
                callback.activity.lin_share.setVisibility(View.GONE);
            } else {
                callback.activity.lin_share.setVisibility(View.VISIBLE);
            }
            try {
                // A failed sort is printed and the winners keep the order received. If
                // getWinnerUsers gives null, the sort throws here, and KBGGameResultAdapter then
                // counts the null list as zero rows.
                Collections.sort(response.getWinnerUsers(), WinnerPointsComparator.INSTANCE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            KBGResultActivity activity = callback.activity;
            activity.kbgGameResultAdapter = new KBGGameResultAdapter(activity, response.getWinnerUsers());
            KBGResultActivity recyclerActivity = callback.activity;
            recyclerActivity.rvGameResultList.setAdapter(recyclerActivity.kbgGameResultAdapter);
            callback.activity.kbgGameResultAdapter.setOnClickListener(new WinnerShareClickListener(callback));
            return;
        }
        callback.activity.lin_share.setVisibility(View.GONE);
        callback.activity.rvGameResultList.setVisibility(View.GONE);
        callback.activity.linLayNoData.setVisibility(View.VISIBLE);
    }
}
