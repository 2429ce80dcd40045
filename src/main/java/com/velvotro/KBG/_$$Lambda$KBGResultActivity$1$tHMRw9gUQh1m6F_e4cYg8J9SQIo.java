package com.velvotro.KBG;

import com.google.gson.Gson;
import com.velvotro.networkResponce.KBGGameResultHistoryResponse;
import com.velvotro.utils.VariableBag;

import java.util.Collections;
import java.util.Iterator;

/**
 * Applies the result history on the UI. Any status other than SUCCESS_CODE hides the list and the
 * share row and shows the no-data layout.
 */
public final class _$$Lambda$KBGResultActivity$1$tHMRw9gUQh1m6F_e4cYg8J9SQIo implements Runnable {
    public final KBGResultActivity$1 f$0;
    public final KBGGameResultHistoryResponse f$1;

    public _$$Lambda$KBGResultActivity$1$tHMRw9gUQh1m6F_e4cYg8J9SQIo(KBGResultActivity$1 callback, KBGGameResultHistoryResponse response) {
        this.f$0 = callback;
        this.f$1 = response;
    }

    @Override
    public final void run() {
        KBGResultActivity$1 callback = this.f$0;
        KBGGameResultHistoryResponse response = this.f$1;
        callback.this$0.progressResultList.setVisibility(8);
        new Gson().toJson(response);
        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            callback.this$0.rvGameResultList.setVisibility(0);
            callback.this$0.linLayNoData.setVisibility(8);
            callback.this$0.winnerUser = response.getWinnerUsers();
            // Share is offered only when the current user is among the winners
            boolean isWinner = false;
            // If no winner list came back, isWinner stays false and the share row stays hidden.
            if (callback.this$0.winnerUser != null) {
                Iterator<KBGGameResultHistoryResponse.WinnerUser> it = callback.this$0.winnerUser.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    KBGGameResultHistoryResponse.WinnerUser next = it.next();
                    // A match needs both the society id and the user id, each compared ignoring
                    // case.
                    if (next.getSocietyId().equalsIgnoreCase(callback.this$0.preferenceManager.getSocietyId()) && next.getUserId().equalsIgnoreCase(callback.this$0.preferenceManager.getRegisteredUserId())) {
                        isWinner = true;
                        break;
                    }
                }
            }
            if (!isWinner) {
                callback.this$0.lin_share.setVisibility(8);
            } else if (callback.this$0.preferenceManager.getMenuTimeline()) {
                callback.this$0.lin_share.setVisibility(8);
            } else {
                callback.this$0.lin_share.setVisibility(0);
            }
            // Sort failures are only printed, including one caused by a missing list. The adapter
            // is still built with the list as it stands.
            try {
                Collections.sort(response.getWinnerUsers(), _$$Lambda$KBGResultActivity$1$BCZIueI_o6PbI9FMLro7JBXWZEg.INSTANCE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            KBGResultActivity activity = callback.this$0;
            activity.kbgGameResultAdapter = new KBGGameResultAdapter(activity, response.getWinnerUsers());
            KBGResultActivity recyclerActivity = callback.this$0;
            recyclerActivity.rvGameResultList.setAdapter(recyclerActivity.kbgGameResultAdapter);
            callback.this$0.kbgGameResultAdapter.setOnClickListener(new KBGResultActivity$1$1(callback));
            return;
        }
        callback.this$0.lin_share.setVisibility(8);
        callback.this$0.rvGameResultList.setVisibility(8);
        callback.this$0.linLayNoData.setVisibility(0);
    }
}
