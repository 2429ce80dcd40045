/*
 * Applies a fetched question response to the KBGNewActivity reached through the subscriber, and
 * does all its work in run(). On a success status it fills the activity's points ladder and
 * question list, sets up the points RecyclerView and shows the current question. On any other
 * status it shows a warning dialog instead, whose confirm handler also receives the subscriber.
 */
package com.velvotro.KBG;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.networkResponce.KBGQuestionResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;

public final class QuestionResponseRunnable implements Runnable {
    /**
     * Gives access to the activity whose fields and views run() updates.
     */
    public final QuestionSubscriber subscriber;
    public final KBGQuestionResponse response;

    public QuestionResponseRunnable(QuestionSubscriber subscriber, KBGQuestionResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    @Override
    public final void run() {
        new Gson().toJson(response);
        subscriber.activity.progressQuestion.setVisibility(View.GONE);
        subscriber.activity.llData.setVisibility(View.VISIBLE);
        // Only a status equal to the success code, ignoring case, builds the game; every other
        // status falls through to the dialog below.
        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            subscriber.activity.listPoints = new ArrayList();
            // Points ladder is built from the second-to-last question down to the first
            for (int size = response.getQuestion().size() - 2; size >= 0; size--) {
                subscriber.activity.listPoints.add(new PointsModel(response.getQuestion().get(size).getWinPoint(), ((KBGQuestionResponse.Question) response.getQuestion().get(size)).getWinPointView(), null, false));
            }
            subscriber.activity.questionList.addAll(response.getQuestion());
            subscriber.activity.rvPoints.setHasFixedSize(true);
            KBGNewActivity activity = subscriber.activity;
            activity.rvPoints.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            KBGNewActivity adapterActivity = subscriber.activity;
            adapterActivity.pointsAdapter = new PointsAdapter(adapterActivity, adapterActivity.listPoints);
            KBGNewActivity recyclerActivity = subscriber.activity;
            recyclerActivity.rvPoints.setAdapter(recyclerActivity.pointsAdapter);
            KBGNewActivity scrollActivity = subscriber.activity;
            // Because the ladder is reversed, the last row belongs to question 0, so the list
            // opens scrolled to the first question's points.
            scrollActivity.rvPoints.scrollToPosition(scrollActivity.listPoints.size() - 1);
            KBGNewActivity answerActivity = subscriber.activity;
            // With questionList starting empty and 5 questions, this is 3, the index of the
            // second-to-last question.
            answerActivity.questionPositionRightAns = answerActivity.questionList.size() - 2;
            KBGNewActivity questionActivity = subscriber.activity;
            questionActivity.setQuestion(questionActivity.questionPosition);
            return;
        }
        FincasysDialog alertDialog = new FincasysDialog(subscriber.activity, FincasysDialog.WARNING_TYPE);
        alertDialog.setContentText(subscriber.activity.preferenceManager.getJSONKeyStringObject("you_already_have_played_this_game"));
        alertDialog.setConfirmText(subscriber.activity.preferenceManager.getJSONKeyStringObject("ok"));
        // Not cancelable, so the confirm listener is the only way to close the dialog.
        alertDialog.setCancelable(false);
        alertDialog.setConfirmClickListener(new AlreadyPlayedConfirmListener(subscriber));
        // Skips showing when the activity is already destroyed or this dialog is already visible.
        if (!subscriber.activity.isDestroyed() && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }
}
