/*
 * Binds fourteen views of the event details screen into the activity's fields and attaches six
 * debounced click handlers that call the activity's methods. Each clickable view is also kept in a
 * private field here so that unbind can detach its listener. unbind then nulls the activity's
 * fields and these references, and it works only once.
 */
package com.velvotro.events;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.SeeMoreTextView;

/**
 * Binds EventDetailsActivity's views and click handlers onto it; unbind() undoes this once.
 */
public class EventDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is what makes a second unbind fail.
     */
    private EventDetailsActivity target;

    /**
     * Held only so unbind can remove the listeners. Without them, the listeners, which capture
     * target, would stay on the views after unbinding.
     */
    private View viewdownloadPass;
    private View viewdownloadEventRecept;
    private View viewivBack;
    private View viewimgEventImage;
    private View viewTvEventAddress;
    private View viewGallerry;

    @UiThread
    public EventDetailsActivity_ViewBinding(EventDetailsActivity target) {
        // With only the activity given, the window's decor view is the root, so ids are found
        // anywhere in the window's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventDetailsActivity_ViewBinding(final EventDetailsActivity target, View source) {
        // target is final so that the anonymous listeners below can capture it.
        this.target = target;

        // Each lookup checks the view's class against the given type, so a layout that uses a
        // different class for an id fails here rather than later.
        target.ps_bar = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_ps_bar, "field 'ps_bar'", ProgressBar.class);
        target.imgEventImage = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_imgEventImage, "field 'imgEventImage'", ImageView.class);
        // TvNameOfEvent and TvEventDescription require the app's own text view classes, not a
        // plain TextView.
        target.TvNameOfEvent = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_TvNameOfEvent, "field 'TvNameOfEvent'", FincasysTextView.class);
        target.TvEventAddress = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_TvEventAddress, "field 'TvEventAddress'", TextView.class);
        target.TvEventDate = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_TvEventDate, "field 'TvEventDate'", TextView.class);
        target.TvEventDescription = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_TvEventDescription, "field 'TvEventDescription'", SeeMoreTextView.class);
        target.linLayBottom = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_linLayBottom, "field 'linLayBottom'", LinearLayout.class);
        // The edit and yes buttons are bound as fields only; no click handler is set for them
        // here.
        target.BtnEVentEdit = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_BtnEVentEdit, "field 'BtnEVentEdit'", Button.class);
        target.BtnEVentYes = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_BtnEVentYes, "field 'BtnEVentYes'", Button.class);
        target.llEntreeFee = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_llEntreeFee, "field 'llEntreeFee'", LinearLayout.class);
        target.linLayReceipt = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_linLayReceipt, "field 'linLayReceipt'", LinearLayout.class);
        target.rvEventDate = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_rvEventDate, "field 'rvEventDate'", RecyclerView.class);
        // downloadPass and downloadEventRecept are both fields and click targets, so each is
        // looked up twice: once typed and once as a plain View.
        target.downloadPass = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_downloadPass, "field 'downloadPass'", TextView.class);
        target.downloadEventRecept = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_downloadEventRecept, "field 'downloadEventRecept'", TextView.class);
        viewdownloadPass = Utils.findRequiredView(source, R.id.EventDetailsActivity_downloadPass, "method 'downloadPass'");
        // The debouncing listener ignores further clicks until the current one has been handled
        // and clicks are re-enabled on the main thread, so a fast double tap calls downloadPass
        // once.
        viewdownloadPass.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.downloadPass();
            }
        });
        viewdownloadEventRecept = Utils.findRequiredView(source, R.id.EventDetailsActivity_downloadEventRecept, "method 'downloadEventRecept'");
        viewdownloadEventRecept.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.downloadEventRecept();
            }
        });
        // The back icon and the gallery view are only click targets; this binding gives the
        // activity no field for them.
        viewivBack = Utils.findRequiredView(source, R.id.EventDetailsActivity_ivBack, "method 'ivBack'");
        viewivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBack();
            }
        });
        // imgEventImage, like TvEventAddress below, is both a bound field and a clickable view.
        viewimgEventImage = Utils.findRequiredView(source, R.id.EventDetailsActivity_imgEventImage, "method 'imgEventImage'");
        viewimgEventImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgEventImage();
            }
        });
        viewTvEventAddress = Utils.findRequiredView(source, R.id.EventDetailsActivity_TvEventAddress, "method 'TvEventAddress'");
        viewTvEventAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.TvEventAddress();
            }
        });
        // The id ends in gallery, and the called method is spelled Gallerry.
        viewGallerry = Utils.findRequiredView(source, R.id.EventDetailsActivity_gallery, "method 'Gallerry'");
        viewGallerry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Gallerry();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EventDetailsActivity target = this.target;
        // A second call throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ps_bar = null;
        target.imgEventImage = null;
        target.TvNameOfEvent = null;
        target.TvEventAddress = null;
        target.TvEventDate = null;
        target.TvEventDescription = null;
        target.linLayBottom = null;
        target.BtnEVentEdit = null;
        target.BtnEVentYes = null;
        target.llEntreeFee = null;
        target.linLayReceipt = null;
        target.rvEventDate = null;
        target.downloadPass = null;
        target.downloadEventRecept = null;
        // Each listener is removed before its reference is dropped, because nulling first would
        // leave no handle to detach it.
        viewdownloadPass.setOnClickListener(null);
        viewdownloadPass = null;
        viewdownloadEventRecept.setOnClickListener(null);
        viewdownloadEventRecept = null;
        viewivBack.setOnClickListener(null);
        viewivBack = null;
        viewimgEventImage.setOnClickListener(null);
        viewimgEventImage = null;
        viewTvEventAddress.setOnClickListener(null);
        viewTvEventAddress = null;
        viewGallerry.setOnClickListener(null);
        viewGallerry = null;
    }
}
