package com.velvotro.survey;

import com.velvotro.networkResponce.SurveyQuestionResponse;
import com.velvotro.utils.Tools;

public final /* synthetic */ class _$$Lambda$SurveyActivity$2$tvRjsym7q0iYeQ4faO7G0xXfHgg implements SurveyAdapter.CLickListener {
    public final /* synthetic */ SurveyActivity$2 f$0;

    public /* synthetic */ _$$Lambda$SurveyActivity$2$tvRjsym7q0iYeQ4faO7G0xXfHgg(SurveyActivity$2 subscriber) {
        this.f$0 = subscriber;
    }

    @Override
    public final void OnCLick(SurveyQuestionResponse.Survey survey, String optionId, int position, boolean isSelected) {
        SurveyActivity$2 subscriber = this.f$0;
        // Drop any earlier answer to this question before recording the new one
        for (int index = 0; index < subscriber.this$0.questionsId.size(); index++) {
            if (((String) subscriber.this$0.questionsId.get(index)).equalsIgnoreCase(survey.getSurveyQuestionId().trim())) {
                subscriber.this$0.questionsId.remove(index);
                subscriber.this$0.optionsId.remove(index);
                subscriber.this$0.optionSelected.remove(index);
            }
        }
        // Only a selection records ids. Deselecting just leaves the question with no answer.
        if (isSelected) {
            subscriber.this$0.optionsId.add(optionId.trim());
            subscriber.this$0.questionsId.add(survey.getSurveyQuestionId().trim());
            subscriber.this$0.optionSelected.add(position, true);
        } else {
            subscriber.this$0.optionSelected.add(position, false);
        }
        Tools.log("%% OptionId", "onClickTime: " + subscriber.this$0.optionsId.toString());
        Tools.log("%% QuestionId", "onClickTime: " + subscriber.this$0.questionsId.toString());
        // progressStatus is shown only while it is at most 100; this listener never changes it.
        if (subscriber.this$0.progressStatus <= 100.0) {
            subscriber.this$0.tvProgressPer.setText(subscriber.this$0.progressStatus + " %");
        }
    }
}
