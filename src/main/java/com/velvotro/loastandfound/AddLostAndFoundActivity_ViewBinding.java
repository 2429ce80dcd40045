/*
 * Connects AddLostAndFoundActivity's view fields to the views in its layout and wires four click
 * listeners to the activity's submit, lost toggle, found toggle and add-picture methods. The
 * constructor looks up each view by id and fails with an exception naming the field when a
 * required view is missing or has the wrong type. unbind reverses all of this: it nulls the
 * activity's fields and detaches the listeners from the four stored views, and it may be called
 * only once.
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

public class AddLostAndFoundActivity_ViewBinding implements Unbinder
{
    private AddLostAndFoundActivity target;

    /**
     * The four view fields keep the views that received click listeners, so unbind can detach them
     * later.
     */
    private View view7f0a027c;

    private View view7f0a0284;

    private View view7f0a0282;

    private View view7f0a027f;

    @UiThread
    public AddLostAndFoundActivity_ViewBinding(AddLostAndFoundActivity target)
    {
        // Uses the window's decor view as the search root, so the layout must already be set, as
        // onCreate does with setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddLostAndFoundActivity_ViewBinding(final AddLostAndFoundActivity target, View source)
    {
        this.target = target;

        View view;
        target.et_what = Utils.findRequiredViewAsType(source, R.id.addlostandfound_et_what, "field 'et_what'", EditText.class);
        target.et_where = Utils.findRequiredViewAsType(source, R.id.addlostandfound_et_where, "field 'et_where'", EditText.class);
        // findRequiredView followed by castView lets the same view serve as both the field value
        // and the click listener target.
        view = Utils.findRequiredView(source, R.id.addlostandfound_btn_sub_mit, "field 'btn_sub_mit' and method 'btn_sub_mit'");
        target.btn_sub_mit = Utils.castView(view, R.id.addlostandfound_btn_sub_mit, "field 'btn_sub_mit'", Button.class);
        view7f0a027c = view;
        // Clicks that arrive before the re-enable step posted by the previous click has run are
        // dropped, and that flag is shared by all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.btn_sub_mit();
            }
        });
        view = Utils.findRequiredView(source, R.id.addlostandfound_tvLost, "field 'tvLost' and method 'tvLost'");
        target.tvLost = Utils.castView(view, R.id.addlostandfound_tvLost, "field 'tvLost'", TextView.class);
        view7f0a0284 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.tvLost();
            }
        });
        view = Utils.findRequiredView(source, R.id.addlostandfound_tvFound, "field 'addlostandfound_tvFound' and method 'addlostandfound_tvFound'");
        target.addlostandfound_tvFound = Utils.castView(view, R.id.addlostandfound_tvFound, "field 'addlostandfound_tvFound'", TextView.class);
        view7f0a0282 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.addlostandfound_tvFound();
            }
        });
        target.addlostandfound_tvOR = Utils.findRequiredViewAsType(source, R.id.addlostandfound_tvOR, "field 'addlostandfound_tvOR'", TextView.class);
        target.addlostandfound_llDetails = Utils.findRequiredViewAsType(source, R.id.addlostandfound_llDetails, "field 'addlostandfound_llDetails'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.addlostandfound_iv_add_pic, "field 'iv_add_pic' and method 'addPic'");
        target.iv_add_pic = Utils.castView(view, R.id.addlostandfound_iv_add_pic, "field 'iv_add_pic'", PorterShapeImageView.class);
        view7f0a027f = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.addPic();
            }
        });
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        AddLostAndFoundActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.et_what = null;
        target.et_where = null;
        target.btn_sub_mit = null;
        target.tvLost = null;
        target.addlostandfound_tvFound = null;
        target.addlostandfound_tvOR = null;
        target.addlostandfound_llDetails = null;
        target.iv_add_pic = null;
        target.toolBar = null;

        // Detaching the listeners drops the activity references that the anonymous listener
        // classes hold.
        view7f0a027c.setOnClickListener(null);
        view7f0a027c = null;
        view7f0a0284.setOnClickListener(null);
        view7f0a0284 = null;
        view7f0a0282.setOnClickListener(null);
        view7f0a0282 = null;
        view7f0a027f.setOnClickListener(null);
        view7f0a027f = null;
    }
}
