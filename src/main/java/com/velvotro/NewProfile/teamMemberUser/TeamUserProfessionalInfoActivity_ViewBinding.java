/*
 * Fills the activity's view fields from its layout and hooks the share button's click to the
 * activity's handler, then clears them all on unbind. The lookup root is either the window's decor
 * view or a root the caller supplies. Every id must exist below that root and be of the stated
 * widget type, or an IllegalStateException naming the field is thrown. The share button is the
 * only view given a listener, so it is the only view reference kept beyond the constructor. unbind
 * nulls every field the constructor filled and may be called once per binding.
 */
package com.velvotro.NewProfile.teamMemberUser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

/**
 * Implements Unbinder so the owner can release all bindings through one unbind call.
 */
public class TeamUserProfessionalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means unbind has already run and any
   * further call fails.
   */
  private TeamUserProfessionalInfoActivity target;

  /**
   * Holds the share button so unbind can remove its listener even after the activity's own field
   * has been nulled.
   */
  private View fabShareView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window; call it
   * only after the content view is set, or the required lookups below fail.
   */
  @UiThread
  public TeamUserProfessionalInfoActivity_ViewBinding(TeamUserProfessionalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first missing or mistyped view, so an exception
   * leaves the earlier activity fields set and the later ones untouched.
   */
  @UiThread
  public TeamUserProfessionalInfoActivity_ViewBinding(final TeamUserProfessionalInfoActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType combines the null check and the cast; the quoted string only feeds
    // the error message, so a typo there does not change which view is bound.
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", CoordinatorLayout.class);
    // The value views are bound as plain TextView, so any TextView subclass at these ids passes
    // the cast.
    target.professionalInfoActivityTvBusinessTypeValue = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvBusinessTypeValue, "field 'professionalInfoActivityTvBusinessTypeValue'", TextView.class);
    target.professionalInfoActivityTvCompanyName = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvCompanyName, "field 'professionalInfoActivityTvCompanyName'", TextView.class);
    target.professionalInfoActivityTvDesignation = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvDesignation, "field 'professionalInfoActivityTvDesignation'", TextView.class);
    target.professionalInfoActivityTvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvCompanyAddress, "field 'professionalInfoActivityTvCompanyAddress'", TextView.class);
    target.professionalInfoActivityTvContactNo = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvContactNo, "field 'professionalInfoActivityTvContactNo'", TextView.class);
    target.professionalInfoActivityTvNoDate = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvNoDate, "field 'professionalInfoActivityTvNoDate'", TextView.class);
    target.professionalInfoActivityTvWebsite = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvWebsite, "field 'professionalInfoActivityTvWebsite'", TextView.class);
    target.professionalInfoActivityTvSearchKeyword = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvSearchKeyword, "field 'professionalInfoActivityTvSearchKeyword'", TextView.class);
    target.professionalInfoActivityTvMoreAboutProfession = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvMoreAboutProfession, "field 'professionalInfoActivityTvMoreAboutProfession'", TextView.class);
    target.professionalInfoActivityTvEmailAddress = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvEmailAddress, "field 'professionalInfoActivityTvEmailAddress'", TextView.class);
    // Container layouts are bound as LinearLayout, so changing one of these to another layout
    // class in the XML makes the cast fail at construction.
    target.professionalInfoActivityLlData = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityLlData, "field 'professionalInfoActivityLlData'", LinearLayout.class);
    target.professionalInfoActivityTv_profession_info = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTv_profession_info, "field 'professionalInfoActivityTv_profession_info'", TextView.class);
    target.professionalInfoActivityLin_pro_info = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityLin_pro_info, "field 'professionalInfoActivityLin_pro_info'", LinearLayout.class);
    target.professionalInfoActivityLin_profession_type = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityLin_profession_type, "field 'professionalInfoActivityLin_profession_type'", LinearLayout.class);
    target.professionalInfoActivityTv_company_name = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTv_company_name, "field 'professionalInfoActivityTv_company_name'", TextView.class);
    target.professionalInfoActivityLin_company_info = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityLin_company_info, "field 'professionalInfoActivityLin_company_info'", LinearLayout.class);
    target.professionalInfoActivityLin_keyword_info = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityLin_keyword_info, "field 'professionalInfoActivityLin_keyword_info'", LinearLayout.class);
    target.professionalInfoActivityTv_descibe = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTv_descibe, "field 'professionalInfoActivityTv_descibe'", TextView.class);
    target.professionalInfoActivityLin_describe_info = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityLin_describe_info, "field 'professionalInfoActivityLin_describe_info'", LinearLayout.class);
    View view;
    // The description names both the field and the method because this one lookup serves both the
    // field assignment and the click binding.
    view = Utils.findRequiredView(source, R.id.professionalInfoActivityFabShare, "field 'professionalInfoActivityFabShare' and method 'professionalInfoActivityFabShare'");
    target.professionalInfoActivityFabShare = Utils.castView(view, R.id.professionalInfoActivityFabShare, "field 'professionalInfoActivityFabShare'", FloatingActionButton.class);
    // Stored separately because unbind clears the activity field before it removes the listener.
    fabShareView = view;
    // The debounced listener ignores clicks that arrive before its re-enable step has run on the
    // main thread, so a quick double tap calls professionalInfoActivityFabShare once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.professionalInfoActivityFabShare();
      }
    });
    target.professionalInfoActivityIvCompanyLogo = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityIvCompanyLogo, "field 'professionalInfoActivityIvCompanyLogo'", ImageView.class);
    // These title labels are bound as FincasysTextView, so the view at each id must be that class
    // or a subclass of it, or the cast throws.
    target.professionalInfoActivityTvBusinessType = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvBusinessType, "field 'professionalInfoActivityTvBusinessType'", FincasysTextView.class);
    target.professionalInfoActivityTvCompanyNameTitle = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvCompanyNameTitle, "field 'professionalInfoActivityTvCompanyNameTitle'", FincasysTextView.class);
    target.professionalInfoActivityDesignationTitle = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityDesignationTitle, "field 'professionalInfoActivityDesignationTitle'", FincasysTextView.class);
    target.professionalInfoActivityTvEmailAddressTitle = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvEmailAddressTitle, "field 'professionalInfoActivityTvEmailAddressTitle'", FincasysTextView.class);
    target.professionalInfoActivityTvComanyWebsite = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvComanyWebsite, "field 'professionalInfoActivityTvComanyWebsite'", FincasysTextView.class);
    target.professionalInfoActivityTvCmpAddressTitle = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvCmpAddressTitle, "field 'professionalInfoActivityTvCmpAddressTitle'", FincasysTextView.class);
    target.professionalInfoActivityTvContactNumberTitle = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvContactNumberTitle, "field 'professionalInfoActivityTvContactNumberTitle'", FincasysTextView.class);
    target.professionalInfoActivityTvKeyWordTitle = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvKeyWordTitle, "field 'professionalInfoActivityTvKeyWordTitle'", FincasysTextView.class);
    target.professionalInfoActivityTvMaxFiveKeyword = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvMaxFiveKeyword, "field 'professionalInfoActivityTvMaxFiveKeyword'", FincasysTextView.class);
    target.professionalInfoActivityTvSearchKeywordTitle = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvSearchKeywordTitle, "field 'professionalInfoActivityTvSearchKeywordTitle'", FincasysTextView.class);
    target.professionalInfoActivityTvMoreAboutProfessionTitle = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvMoreAboutProfessionTitle, "field 'professionalInfoActivityTvMoreAboutProfessionTitle'", FincasysTextView.class);
    // The location, brochure and visiting-card groups each bind a container plus its inner views,
    // all as required, so every one of them must be present in the layout.
    target.lin_lat_long = Utils.findRequiredViewAsType(source, R.id.lin_lat_long, "field 'lin_lat_long'", LinearLayout.class);
    target.tv_lat_long = Utils.findRequiredViewAsType(source, R.id.tv_lat_long, "field 'tv_lat_long'", FincasysTextView.class);
    target.iv_map = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'iv_map'", ImageView.class);
    target.lin_brochure = Utils.findRequiredViewAsType(source, R.id.lin_brochure, "field 'lin_brochure'", LinearLayout.class);
    target.professionalInfoActivityTvBroTitle = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvBroTitle, "field 'professionalInfoActivityTvBroTitle'", FincasysTextView.class);
    target.professionalInfoActivityTvBro = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvBro, "field 'professionalInfoActivityTvBro'", FincasysTextView.class);
    target.lin_visit_card = Utils.findRequiredViewAsType(source, R.id.lin_visit_card, "field 'lin_visit_card'", LinearLayout.class);
    target.tv_visit_card = Utils.findRequiredViewAsType(source, R.id.tv_visit_card, "field 'tv_visit_card'", FincasysTextView.class);
    target.iv_visit_card = Utils.findRequiredViewAsType(source, R.id.iv_visit_card, "field 'iv_visit_card'", ImageView.class);
    // Bound as the AppCompat Toolbar, so a platform android.widget.Toolbar at this id fails the
    // cast.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // The edit icon is bound as a field only, with no click listener attached here.
    target.iv_about_edit = Utils.findRequiredViewAsType(source, R.id.iv_about_edit, "field 'iv_about_edit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying into a local lets the field be nulled at once; the rest of the method works through
    // the copy, and a repeat call hits the guard.
    TeamUserProfessionalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on the view tree; code in the activity that
    // reads them after unbind sees null.
    target.rel_root = null;
    target.professionalInfoActivityTvBusinessTypeValue = null;
    target.professionalInfoActivityTvCompanyName = null;
    target.professionalInfoActivityTvDesignation = null;
    target.professionalInfoActivityTvCompanyAddress = null;
    target.professionalInfoActivityTvContactNo = null;
    target.professionalInfoActivityTvNoDate = null;
    target.professionalInfoActivityTvWebsite = null;
    target.professionalInfoActivityTvSearchKeyword = null;
    target.professionalInfoActivityTvMoreAboutProfession = null;
    target.professionalInfoActivityTvEmailAddress = null;
    target.professionalInfoActivityLlData = null;
    target.professionalInfoActivityTv_profession_info = null;
    target.professionalInfoActivityLin_pro_info = null;
    target.professionalInfoActivityLin_profession_type = null;
    target.professionalInfoActivityTv_company_name = null;
    target.professionalInfoActivityLin_company_info = null;
    target.professionalInfoActivityLin_keyword_info = null;
    target.professionalInfoActivityTv_descibe = null;
    target.professionalInfoActivityLin_describe_info = null;
    // Only the field is cleared here; the button itself is still reached through fabShareView
    // below.
    target.professionalInfoActivityFabShare = null;
    target.professionalInfoActivityIvCompanyLogo = null;
    target.professionalInfoActivityTvBusinessType = null;
    target.professionalInfoActivityTvCompanyNameTitle = null;
    target.professionalInfoActivityDesignationTitle = null;
    target.professionalInfoActivityTvEmailAddressTitle = null;
    target.professionalInfoActivityTvComanyWebsite = null;
    target.professionalInfoActivityTvCmpAddressTitle = null;
    target.professionalInfoActivityTvContactNumberTitle = null;
    target.professionalInfoActivityTvKeyWordTitle = null;
    target.professionalInfoActivityTvMaxFiveKeyword = null;
    target.professionalInfoActivityTvSearchKeywordTitle = null;
    target.professionalInfoActivityTvMoreAboutProfessionTitle = null;
    target.lin_lat_long = null;
    target.tv_lat_long = null;
    target.iv_map = null;
    target.lin_brochure = null;
    target.professionalInfoActivityTvBroTitle = null;
    target.professionalInfoActivityTvBro = null;
    target.lin_visit_card = null;
    target.tv_visit_card = null;
    target.iv_visit_card = null;
    target.toolBar = null;
    target.iv_about_edit = null;

    // Removing the listener breaks the link from the button back to the activity, which the
    // anonymous listener class holds.
    fabShareView.setOnClickListener(null);
    fabShareView = null;
  }
}
