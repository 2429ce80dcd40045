package com.velvotro.survey;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * One question per page, side by side; the member cannot swipe between them, only next moves on.
 */
public class QuestionPageLayoutManager extends LinearLayoutManager {
    public final SurveyQuestionSubscriber subscriber;

    public QuestionPageLayoutManager(SurveyQuestionSubscriber subscriber, Context context) {
        super(context, HORIZONTAL, false);
        this.subscriber = subscriber;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
