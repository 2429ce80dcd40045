/*
 * Connects the views of an EditLostAndFoundActivity screen to the activity's fields, routes taps
 * on four of them to activity methods of the same name, and undoes all of it in unbind. The
 * constructor looks up each view by id under one root view. The ButterKnife lookup helpers throw
 * if an id is missing or the view has the wrong type, so a layout without any of these ids fails
 * at bind time. The four clickable views are also kept here, so unbind can detach their listeners.
 * unbind may run only once; a second call throws because target is already null.
 */
package com.velvotro.loastandfound;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.velvotro.R;

public class EditLostAndFoundActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; its being null is how a repeated unbind is detected.
     */
    private EditLostAndFoundActivity target;

    /**
     * Held apart from target's fields so unbind can still reach these views after nulling those
     * fields.
     */
    private View btnSubMitView;
    private View tvLostView;
    private View tvChangeImageView;
    private View tvFoundView;

    @UiThread
    public EditLostAndFoundActivity_ViewBinding(EditLostAndFoundActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditLostAndFoundActivity_ViewBinding(final EditLostAndFoundActivity target, View source) {
        this.target = target;

        View view;
        target.et_what = Utils.findRequiredViewAsType(source, R.id.addlostandfound_et_what, "field 'et_what'", EditText.class);
        target.et_where = Utils.findRequiredViewAsType(source, R.id.addlostandfound_et_where, "field 'et_where'", EditText.class);
        // One lookup serves both the field and the click handler; the description names both so a
        // failure message points at either use.
        view = Utils.findRequiredView(source, R.id.addlostandfound_btn_sub_mit, "field 'btn_sub_mit' and method 'btn_sub_mit'");
        target.btn_sub_mit = Utils.castView(view, R.id.addlostandfound_btn_sub_mit, "field 'btn_sub_mit'", Button.class);
        btnSubMitView = view;
        // The debouncing listener passes on one tap and drops further taps until it re-arms, so a
        // quick double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_sub_mit();
            }
        });
        view = Utils.findRequiredView(source, R.id.addlostandfound_tvLost, "field 'addlostandfound_tvLost' and method 'addlostandfound_tvLost'");
        target.addlostandfound_tvLost = Utils.castView(view, R.id.addlostandfound_tvLost, "field 'addlostandfound_tvLost'", TextView.class);
        tvLostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addlostandfound_tvLost();
            }
        });
        view = Utils.findRequiredView(source, R.id.addlostandfound_tvChangeImage, "field 'tvChangeImage' and method 'tvChangeImage'");
        target.tvChangeImage = Utils.castView(view, R.id.addlostandfound_tvChangeImage, "field 'tvChangeImage'", TextView.class);
        tvChangeImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvChangeImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.addlostandfound_tvFound, "field 'addlostandfound_tvFound' and method 'addlostandfound_tvFound'");
        target.addlostandfound_tvFound = Utils.castView(view, R.id.addlostandfound_tvFound, "field 'addlostandfound_tvFound'", TextView.class);
        tvFoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addlostandfound_tvFound();
            }
        });
        target.addlostandfound_llDetails = Utils.findRequiredViewAsType(source, R.id.addlostandfound_llDetails, "field 'addlostandfound_llDetails'", LinearLayout.class);
        target.addlostandfound_tvOR = Utils.findRequiredViewAsType(source, R.id.addlostandfound_tvOR, "field 'addlostandfound_tvOR'", TextView.class);
        target.iv_add_pic = Utils.findRequiredViewAsType(source, R.id.addlostandfound_iv_add_pic, "field 'iv_add_pic'", PorterShapeImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditLostAndFoundActivity target = this.target;
        // Guard against a second unbind, which would otherwise act on a cleared binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a later call hits the guard above even if this one fails
        // partway.
        this.target = null;

        target.et_what = null;
        target.et_where = null;
        target.btn_sub_mit = null;
        target.addlostandfound_tvLost = null;
        target.tvChangeImage = null;
        target.addlostandfound_tvFound = null;
        target.addlostandfound_llDetails = null;
        target.addlostandfound_tvOR = null;
        target.iv_add_pic = null;
        target.toolBar = null;

        // Each anonymous listener holds a reference to target, so removing them stops these views
        // from keeping the activity reachable.
        btnSubMitView.setOnClickListener(null);
        btnSubMitView = null;
        tvLostView.setOnClickListener(null);
        tvLostView = null;
        tvChangeImageView.setOnClickListener(null);
        tvChangeImageView = null;
        tvFoundView.setOnClickListener(null);
        tvFoundView = null;
    }
}
