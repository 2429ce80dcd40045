/*
 * Connects FilterMemberFragment's sixteen view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each id in the given view and assigns the result to the
 * matching public field. unbind sets every one of those fields back to null and drops the target,
 * so a binding can be released only once.
 */
package com.velvotro.memberProfile.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

public class FilterMemberFragment_ViewBinding implements Unbinder
{
    private FilterMemberFragment target;

    @UiThread
    public FilterMemberFragment_ViewBinding(FilterMemberFragment target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the layout or the view has
        // another type, so the layout must contain all sixteen ids with these classes; the quoted
        // string names the field in that error.
        target.lin_back = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'lin_back'", LinearLayout.class);
        target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.tv_loaction = Utils.findRequiredViewAsType(source, R.id.tv_loaction, "field 'tv_loaction'", TextView.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        target.spinner_city = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinner_city'", Spinner.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.spinner_area = Utils.findRequiredViewAsType(source, R.id.spinner_area, "field 'spinner_area'", Spinner.class);
        target.tv_redius = Utils.findRequiredViewAsType(source, R.id.tv_redius, "field 'tv_redius'", TextView.class);
        target.spinner_radius = Utils.findRequiredViewAsType(source, R.id.spinner_radius, "field 'spinner_radius'", Spinner.class);
        target.tv_show_me = Utils.findRequiredViewAsType(source, R.id.tv_show_me, "field 'tv_show_me'", TextView.class);
        target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
        target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
        target.tv_apply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tv_apply'", TextView.class);
        target.tv_team_member = Utils.findRequiredViewAsType(source, R.id.tv_team_member, "field 'tv_team_member'", FincasysTextView.class);
        target.tv_new_member = Utils.findRequiredViewAsType(source, R.id.tv_new_member, "field 'tv_new_member'", FincasysTextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        FilterMemberFragment target = this.target;
        // A second unbind finds target already null and throws, because the first call clears it
        // before touching the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected while the fragment instance lives on; any
        // code that reads them after this point sees null.
        target.lin_back = null;
        target.tv_filter = null;
        target.iv_close = null;
        target.tv_loaction = null;
        target.tv_city = null;
        target.spinner_city = null;
        target.tv_area = null;
        target.spinner_area = null;
        target.tv_redius = null;
        target.spinner_radius = null;
        target.tv_show_me = null;
        target.lin_bottom = null;
        target.tv_reset = null;
        target.tv_apply = null;
        target.tv_team_member = null;
        target.tv_new_member = null;
    }
}
