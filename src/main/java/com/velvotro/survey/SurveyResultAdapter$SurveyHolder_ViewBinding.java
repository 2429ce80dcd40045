/*
 * Finds the question text view and the nested option list inside one survey result row and stores
 * them on the SurveyHolder; unbind clears both fields and throws if called twice. Each lookup must
 * succeed, or construction fails.
 */
package com.velvotro.survey;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

public class SurveyResultAdapter$SurveyHolder_ViewBinding implements Unbinder {
    private SurveyResultAdapter.SurveyHolder target;

    @UiThread
    public SurveyResultAdapter$SurveyHolder_ViewBinding(SurveyResultAdapter.SurveyHolder target, View source) {
        this.target = target;

        target.tvquestionname = Utils.findRequiredViewAsType(source, R.id.tvquestionname, "field 'tvquestionname'", TextView.class);
        target.recy_options = Utils.findRequiredViewAsType(source, R.id.recy_options, "field 'recy_options'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SurveyResultAdapter.SurveyHolder target = this.target;
        // A null target means this binding has already been unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvquestionname = null;
        target.recy_options = null;
    }
}
