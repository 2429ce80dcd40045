/*
 * Binds the activity's annotated view fields to the views in its layout and releases them again.
 * The constructor looks up each id under a root view and assigns the matching field. unbind nulls
 * every field and can run once per instance, because a second call finds no target and throws.
 */
package com.velvotro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.FincasysTextView;

public class ProfileSetupScreenActivity_ViewBinding implements Unbinder {
    @UiThread
    public ProfileSetupScreenActivity_ViewBinding(final ProfileSetupScreenActivity target) {
        // Uses the window's decor view as the root, so the lookups search the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfileSetupScreenActivity_ViewBinding(final ProfileSetupScreenActivity target, final View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted field name is used in that error message.
        target.tvBType = Utils.findRequiredViewAsType(source, R.id.tv_b_type, "field 'tvBType'", FincasysTextView.class);
        target.tv_btype_value = Utils.findRequiredViewAsType(source, R.id.tv_btype_value, "field 'tv_btype_value'", FincasysTextView.class);
        target.etDesignation = Utils.findRequiredViewAsType(source, R.id.et_designation, "field 'etDesignation'", FincasysEditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", FincasysEditText.class);
        target.linAddMarker = Utils.findRequiredViewAsType(source, R.id.lin_add_marker, "field 'linAddMarker'", LinearLayout.class);
        target.tvAddMarker = Utils.findRequiredViewAsType(source, R.id.tv_add_marker, "field 'tvAddMarker'", FincasysTextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.linLatLong = Utils.findRequiredViewAsType(source, R.id.lin_lat_long, "field 'linLatLong'", LinearLayout.class);
        target.tvLatLong = Utils.findRequiredViewAsType(source, R.id.tv_lat_long, "field 'tvLatLong'", FincasysTextView.class);
        target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", FincasysTextView.class);

        target.et_other_b_type = Utils.findRequiredViewAsType(source, R.id.et_other_b_type, "field 'et_other_b_type'", EditText.class);
        target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
        target.lin_data = Utils.findRequiredViewAsType(source, R.id.lin_data, "field 'lin_data'", LinearLayout.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    }

    /**
     * Becomes null once unbind runs, which is how a repeated call is detected.
     */
    private ProfileSetupScreenActivity target;

    @Override
    @CallSuper
    public void unbind() {
        final ProfileSetupScreenActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before its fields are nulled, so any further unbind throws at
        // once.
        this.target = null;

        target.tvBType = null;
        target.tv_btype_value = null;
        target.etDesignation = null;
        target.etAddress = null;
        target.linAddMarker = null;
        target.tvAddMarker = null;
        target.ivAdd = null;
        target.linLatLong = null;
        target.tvLatLong = null;
        target.ivMap = null;
        target.tv_submit = null;

        target.et_other_b_type = null;
        target.ps_bar = null;
        target.lin_data = null;
        target.toolBar = null;
    }
}
