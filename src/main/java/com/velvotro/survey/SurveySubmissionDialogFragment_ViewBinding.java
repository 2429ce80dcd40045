/*
 * Wires SurveySubmissionDialogFragment's views in ButterKnife's binding pattern. The constructor
 * looks up the thank-you TextView and the cancel view and routes clicks on the cancel view to
 * target.cancel(). unbind reverses this and may run only once, since it clears target.
 */
package com.velvotro.survey;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

/**
 * Binds the thank-you text and the close button of SurveySubmissionDialogFragment.
 */
public class SurveySubmissionDialogFragment_ViewBinding implements Unbinder {
    private SurveySubmissionDialogFragment target;

    private View cancelView;

    @UiThread
    public SurveySubmissionDialogFragment_ViewBinding(final SurveySubmissionDialogFragment target, View source) {
        this.target = target;

        // Required lookups throw an exception naming the field or method when the layout lacks the
        // id, instead of leaving a null view.
        target.tvTitleThankYou = Utils.findRequiredViewAsType(source, R.id.tvTitleThankYou, "field 'tvTitleThankYou'", TextView.class);
        cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap calls cancel once.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SurveySubmissionDialogFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleThankYou = null;
        // Removing the listener stops the view from holding the fragment through the anonymous
        // class.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
