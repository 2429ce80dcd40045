package com.velvotro.survey;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * One question per page, side by side; the member cannot swipe between them, only next moves on.
 */
public class SurveyActivity$2$1 extends LinearLayoutManager {
    public final SurveyActivity$2 this$1;

    public SurveyActivity$2$1(SurveyActivity$2 subscriber, Context context) {
        super(context, HORIZONTAL, false);
        this.this$1 = subscriber;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
