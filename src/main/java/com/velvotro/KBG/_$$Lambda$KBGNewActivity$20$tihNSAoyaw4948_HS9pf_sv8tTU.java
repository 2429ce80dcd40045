package com.velvotro.KBG;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.networkResponce.KBGQuestionResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;

/**
 * Applies the question set on the UI. Progress is hidden and the data area shown before the status
 * is checked, so the data area appears on the failure path too.
 */
public final class _$$Lambda$KBGNewActivity$20$tihNSAoyaw4948_HS9pf_sv8tTU implements Runnable {
    public final KBGNewActivity$20 f$0;
    public final KBGQuestionResponse f$1;

    public _$$Lambda$KBGNewActivity$20$tihNSAoyaw4948_HS9pf_sv8tTU(KBGNewActivity$20 subscriber, KBGQuestionResponse response) {
        this.f$0 = subscriber;
        this.f$1 = response;
    }

    @Override
    public final void run() {
        KBGNewActivity$20 subscriber = this.f$0;
        KBGQuestionResponse response = this.f$1;
        new Gson().toJson(response);
        subscriber.this$0.progressQuestion.setVisibility(8);
        subscriber.this$0.llData.setVisibility(0);
        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            subscriber.this$0.listPoints = new ArrayList();
            // Points ladder is built from the second-to-last question down to the first
            for (int size = response.getQuestion().size() - 2; size >= 0; size--) {
                // With 5 questions this adds indices 3, 2, 1 and 0. The ladder then has 4 rows,
                // and the last question has none.
                subscriber.this$0.listPoints.add(new PointsModel(response.getQuestion().get(size).getWinPoint(), ((KBGQuestionResponse.Question) response.getQuestion().get(size)).getWinPointView(), null, false));
            }
            subscriber.this$0.questionList.addAll(response.getQuestion());
            subscriber.this$0.rvPoints.setHasFixedSize(true);
            KBGNewActivity activity = subscriber.this$0;
            activity.rvPoints.setLayoutManager(new LinearLayoutManager(activity, 1, false));
            KBGNewActivity adapterActivity = subscriber.this$0;
            adapterActivity.pointsAdapter = new PointsAdapter(adapterActivity, adapterActivity.listPoints);
            KBGNewActivity recyclerActivity = subscriber.this$0;
            recyclerActivity.rvPoints.setAdapter(recyclerActivity.pointsAdapter);
            KBGNewActivity scrollActivity = subscriber.this$0;
            // Scrolls to the last row, which holds the first question's points.
            scrollActivity.rvPoints.scrollToPosition(scrollActivity.listPoints.size() - 1);
            KBGNewActivity answerActivity = subscriber.this$0;
            // Set to questionList.size() - 2. With 5 questions added to an empty list this is 3.
            answerActivity.questionPositionRightAns = answerActivity.questionList.size() - 2;
            KBGNewActivity questionActivity = subscriber.this$0;
            questionActivity.setQuestion(questionActivity.questionPosition);
            return;
        }
        // Any other status is treated as the game already played. The dialog cannot be cancelled,
        // so its confirm button is the only way out.
        FincasysDialog alertDialog = new FincasysDialog(subscriber.this$0, 3);
        alertDialog.setContentText(subscriber.this$0.preferenceManager.getJSONKeyStringObject("you_already_have_played_this_game"));
        alertDialog.setConfirmText(subscriber.this$0.preferenceManager.getJSONKeyStringObject("ok"));
        alertDialog.setCancelable(false);
        alertDialog.setConfirmClickListener(new _$$Lambda$KBGNewActivity$20$J5xhZNVEDPzvIGglCDKVCExqLkk(subscriber));
        // Showing a dialog for a destroyed activity fails, so it is skipped in that case.
        if (!subscriber.this$0.isDestroyed() && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }
}
