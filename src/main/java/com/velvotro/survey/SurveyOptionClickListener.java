/*
 * Records the user's option choice for a survey question in lists held by SurveyActivity. It first
 * removes an earlier entry for the same question, then appends the new question and option ids
 * when the option is selected. It then logs both id lists and refreshes the progress percentage
 * text.
 */
package com.velvotro.survey;

import com.velvotro.networkResponce.SurveyQuestionResponse;
import com.velvotro.utils.Tools;

public final class SurveyOptionClickListener implements SurveyAdapter.CLickListener {
    public final SurveyQuestionSubscriber subscriber;

    public SurveyOptionClickListener(SurveyQuestionSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void OnCLick(SurveyQuestionResponse.Survey survey, String optionId, int position, boolean isSelected) {
        // Drop any earlier answer to this question before recording the new one
        for (int index = 0; index < subscriber.activity.questionsId.size(); index++) {
            // Question ids are matched trimmed and case-insensitively; questionsId and optionsId
            // are removed from at the same index because entry i of one pairs with entry i of the
            // other.
            if (((String) subscriber.activity.questionsId.get(index)).equalsIgnoreCase(survey.getSurveyQuestionId().trim())) {
                subscriber.activity.questionsId.remove(index);
                subscriber.activity.optionsId.remove(index);
                subscriber.activity.optionSelected.remove(index);
            }
        }
        if (isSelected) {
            // Appending both ids together keeps the two id lists index-aligned.
            subscriber.activity.optionsId.add(optionId.trim());
            subscriber.activity.questionsId.add(survey.getSurveyQuestionId().trim());
            subscriber.activity.optionSelected.add(position, true);
        } else {
            subscriber.activity.optionSelected.add(position, false);
        }
        Tools.log("%% OptionId", "onClickTime: " + subscriber.activity.optionsId.toString());
        Tools.log("%% QuestionId", "onClickTime: " + subscriber.activity.questionsId.toString());
        // The text shows progressStatus as it stands; a value above 100.0 leaves the previous text
        // in place.
        if (subscriber.activity.progressStatus <= 100.0) {
            subscriber.activity.tvProgressPer.setText(subscriber.activity.progressStatus + " %");
        }
    }
}
