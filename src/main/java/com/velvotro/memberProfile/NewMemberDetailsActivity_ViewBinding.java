/*
 * Binds the views of NewMemberDetailsActivity. The constructor looks up each view by its resource
 * id under a root view, checks its type and stores it in the matching public field of the
 * activity; unbind later sets those same fields back to null. One binding serves one activity, and
 * unbind may run only once, after which the binding no longer holds the activity.
 */
package com.velvotro.memberProfile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

public class NewMemberDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it becomes null in unbind, which is how a second unbind is
     * detected.
     */
    private NewMemberDetailsActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set when
     * this runs.
     */
    @UiThread
    public NewMemberDetailsActivity_ViewBinding(NewMemberDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws, using the quoted field text in its message, when the id is absent under
     * source or the view has another type, so a layout that drops or retypes one of these views
     * fails here at bind time.
     */
    @UiThread
    public NewMemberDetailsActivity_ViewBinding(NewMemberDetailsActivity target, View source) {
        this.target = target;

        // Every @BindView field of the activity gets exactly one assignment here and a matching
        // null assignment in unbind; the order of assignments has no effect on the result.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.memberTab, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.Fragmentviewpager, "field 'viewPager'", ViewPager2.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.lin_call = Utils.findRequiredViewAsType(source, R.id.lin_call, "field 'lin_call'", LinearLayout.class);
        target.lin_mail = Utils.findRequiredViewAsType(source, R.id.lin_mail, "field 'lin_mail'", LinearLayout.class);
        target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        target.lin_view_timeline = Utils.findRequiredViewAsType(source, R.id.lin_view_timeline, "field 'lin_view_timeline'", LinearLayout.class);
        target.lin_chat = Utils.findRequiredViewAsType(source, R.id.lin_chat, "field 'lin_chat'", LinearLayout.class);
        target.lin_location = Utils.findRequiredViewAsType(source, R.id.lin_location, "field 'lin_location'", LinearLayout.class);
        target.lost_found_iv_img_ob = Utils.findRequiredViewAsType(source, R.id.lost_found_iv_img_ob, "field 'lost_found_iv_img_ob'", PorterShapeImageView.class);
        target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", FincasysTextView.class);
        target.tv_designation = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'tv_designation'", FincasysTextView.class);
        target.tv_companyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tv_companyName'", FincasysTextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
        target.lin_data = Utils.findRequiredViewAsType(source, R.id.lin_data, "field 'lin_data'", LinearLayout.class);
        target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
        target.call_txt = Utils.findRequiredViewAsType(source, R.id.call_txt, "field 'call_txt'", FincasysTextView.class);
        target.email_txt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'email_txt'", FincasysTextView.class);
        target.timeline_txt = Utils.findRequiredViewAsType(source, R.id.timeline_txt, "field 'timeline_txt'", FincasysTextView.class);
        target.txt_chat = Utils.findRequiredViewAsType(source, R.id.txt_chat, "field 'txt_chat'", FincasysTextView.class);
        target.txt_geotag = Utils.findRequiredViewAsType(source, R.id.txt_geotag, "field 'txt_geotag'", FincasysTextView.class);
        target.AddContact = Utils.findRequiredViewAsType(source, R.id.AddContact, "field 'AddContact'", ImageView.class);
        target.lyt_download_broucher = Utils.findRequiredViewAsType(source, R.id.lyt_download_broucher, "field 'lyt_download_broucher'", LinearLayout.class);
        target.txt_download_broucher = Utils.findRequiredViewAsType(source, R.id.txt_download_broucher, "field 'txt_download_broucher'", FincasysTextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMemberDetailsActivity target = this.target;
        // A second unbind throws IllegalStateException instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference to the activity before the fields are cleared.
        this.target = null;

        // From here on the activity's view fields are null, so any later code that uses them
        // without a check fails with a NullPointerException.
        target.tabLayout = null;
        target.viewPager = null;
        target.iv_back = null;
        target.lin_call = null;
        target.lin_mail = null;
        target.app_bar = null;
        target.lin_view_timeline = null;
        target.lin_chat = null;
        target.lin_location = null;
        target.lost_found_iv_img_ob = null;
        target.tv_userName = null;
        target.tv_designation = null;
        target.tv_companyName = null;
        target.header = null;
        target.lin_data = null;
        target.ps_bar = null;
        target.call_txt = null;
        target.email_txt = null;
        target.timeline_txt = null;
        target.txt_chat = null;
        target.txt_geotag = null;
        target.AddContact = null;
        target.lyt_download_broucher = null;
        target.txt_download_broucher = null;
        target.tv_title = null;
    }
}
