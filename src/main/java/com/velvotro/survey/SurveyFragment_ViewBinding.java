/*
 * Binds SurveyFragment's annotated view fields to views found in the inflated layout and wires the
 * close icon's click to the fragment's imgClose method; unbind reverses all of this. The
 * constructor runs on the UI thread with the layout already inflated, and each lookup fails if its
 * id is missing or the view has another type. After unbind the binding cannot be reused, because a
 * second unbind throws.
 */
package com.velvotro.survey;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

public class SurveyFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private SurveyFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View imgCloseView;

    @UiThread
    public SurveyFragment_ViewBinding(final SurveyFragment target, View source) {
        this.target = target;

        target.ReVoting = Utils.findRequiredViewAsType(source, R.id.Re_Voting, "field 'ReVoting'", RecyclerView.class);
        target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
        target.fragmentSurvey_noData = Utils.findRequiredViewAsType(source, R.id.fragmentSurvey_noData, "field 'fragmentSurvey_noData'", TextView.class);
        target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
        target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.relativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        // imgClose is both a field and a click target, so it is fetched untyped first and cast
        // separately, keeping the raw View for the listener.
        View view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'imgClose'");
        target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap does not run imgClose twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgClose();
            }
        });
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SurveyFragment target = this.target;
        // Guards against a second unbind, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ReVoting = null;
        target.lin_ps_load = null;
        target.fragmentSurvey_noData = null;
        target.linLayNoData = null;
        target.relativeSearchCart = null;
        target.etSearch = null;
        target.imgClose = null;
        target.imgIcon = null;
        target.swipeRefreshLayout = null;
        target.rel_root = null;

        // Detaching the listener drops its reference to the fragment, which the anonymous class
        // captured through the final target parameter.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }
}
