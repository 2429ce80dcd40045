/*
 * Assigns the dialog's bound view fields from an inflated layout and clears them again on unbind.
 * The constructor looks up each annotated id in the source view and casts it to the field's
 * declared type. The binding keeps the target fragment until unbind is called once.
 */
package com.velvotro.serviceProvider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

public class ServiceProviderShareFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, and this doubles as the already-unbound marker.
     */
    private ServiceProviderShareFragment target;

    /**
     * Runs on the UI thread because it reads from the view hierarchy. If an id is missing from the
     * layout or its view has a different class, the lookup fails with an exception naming the
     * field.
     */
    @UiThread
    public ServiceProviderShareFragment_ViewBinding(ServiceProviderShareFragment target, View source) {
        this.target = target;

        // The string describes the field in that failure message, so it should match the field
        // name in the fragment.
        target.linView = Utils.findRequiredViewAsType(source, R.id.lin_View, "field 'linView'", LinearLayout.class);
        target.spImg = Utils.findRequiredViewAsType(source, R.id.sp_img, "field 'spImg'", ImageView.class);
        target.spName = Utils.findRequiredViewAsType(source, R.id.sp_name, "field 'spName'", FincasysTextView.class);
        target.spTick = Utils.findRequiredViewAsType(source, R.id.sp_tick, "field 'spTick'", ImageView.class);
        target.spAvRating = Utils.findRequiredViewAsType(source, R.id.sp_av_rating, "field 'spAvRating'", FincasysTextView.class);
        target.spRate = Utils.findRequiredViewAsType(source, R.id.sp_rate, "field 'spRate'", RatingBar.class);
        target.spReviewCount = Utils.findRequiredViewAsType(source, R.id.sp_review_count, "field 'spReviewCount'", FincasysTextView.class);
        target.spAddress = Utils.findRequiredViewAsType(source, R.id.sp_address, "field 'spAddress'", FincasysTextView.class);
        target.linTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'linTime'", LinearLayout.class);
        target.spTime = Utils.findRequiredViewAsType(source, R.id.sp_time, "field 'spTime'", FincasysTextView.class);
        target.sp_open = Utils.findRequiredViewAsType(source, R.id.sp_open, "field 'sp_open'", FincasysTextView.class);
        target.linEmail = Utils.findRequiredViewAsType(source, R.id.lin_email, "field 'linEmail'", LinearLayout.class);
        target.spEmail = Utils.findRequiredViewAsType(source, R.id.sp_email, "field 'spEmail'", FincasysTextView.class);
        target.spMobile = Utils.findRequiredViewAsType(source, R.id.sp_mobile, "field 'spMobile'", FincasysTextView.class);
        target.linWeb = Utils.findRequiredViewAsType(source, R.id.lin_web, "field 'linWeb'", LinearLayout.class);
        target.spWeb = Utils.findRequiredViewAsType(source, R.id.sp_web, "field 'spWeb'", FincasysTextView.class);
        target.linDesc = Utils.findRequiredViewAsType(source, R.id.lin_desc, "field 'linDesc'", LinearLayout.class);
        target.spDesc = Utils.findRequiredViewAsType(source, R.id.sp_desc, "field 'spDesc'", FincasysTextView.class);
        target.fabBack = Utils.findRequiredViewAsType(source, R.id.fab_back, "field 'fabBack'", FloatingActionButton.class);
        target.fabShare = Utils.findRequiredViewAsType(source, R.id.fab_share, "field 'fabShare'", FloatingActionButton.class);
        target.sp_review_catName = Utils.findRequiredViewAsType(source, R.id.sp_review_catName, "field 'sp_review_catName'", FincasysTextView.class);
    }

    /**
     * A second call throws IllegalStateException because target was already cleared. Subclasses
     * overriding this must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        ServiceProviderShareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer points at the fragment even while
        // the fields are being reset.
        this.target = null;

        // Nulling the fields lets the views be collected while the fragment itself lives on. After
        // this, the fragment's view fields must not be used until the layout is bound again.
        target.linView = null;
        target.spImg = null;
        target.spName = null;
        target.spTick = null;
        target.spAvRating = null;
        target.spRate = null;
        target.spReviewCount = null;
        target.spAddress = null;
        target.linTime = null;
        target.spTime = null;
        target.sp_open = null;
        target.linEmail = null;
        target.spEmail = null;
        target.spMobile = null;
        target.linWeb = null;
        target.spWeb = null;
        target.linDesc = null;
        target.spDesc = null;
        target.fabBack = null;
        target.fabShare = null;
        target.sp_review_catName = null;
    }
}
