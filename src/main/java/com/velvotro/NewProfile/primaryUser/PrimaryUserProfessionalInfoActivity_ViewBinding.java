/*
 * Connects a screen's view fields to the views in its layout and routes taps on two floating
 * buttons to methods on that screen. The constructor searches a root view for each layout id and
 * assigns the match to the named field on the target. It keeps the two button views and attaches a
 * click listener to each. unbind() reverses this: it nulls every field, removes both listeners and
 * drops its own references. It must run once, after a successful constructor call; a second call
 * throws.
 */
package com.velvotro.NewProfile.primaryUser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

/**
 * Implements ButterKnife's Unbinder, so the screen can hold this object and call unbind() when its
 * views should be released.
 */
public class PrimaryUserProfessionalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled in; it becomes null in unbind(), and that null is how a
   * repeated unbind() is detected.
   */
  private PrimaryUserProfessionalInfoActivity target;

  /**
   * Kept apart from the screen's typed field so unbind() can still reach the view and clear its
   * listener after that field is nulled.
   */
  private View shareFabView;

  /**
   * Same role as shareFabView, for the second floating button.
   */
  private View editFabView;

  /**
   * Convenience form that uses the activity window's decor view as the search root, so every id
   * lookup below succeeds only once the activity's layout has been set into its window.
   */
  @UiThread
  public PrimaryUserProfessionalInfoActivity_ViewBinding(PrimaryUserProfessionalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main constructor: every lookup searches the hierarchy under source, and any id not found there
   * or of the wrong type stops binding with an exception.
   */
  @UiThread
  public PrimaryUserProfessionalInfoActivity_ViewBinding(final PrimaryUserProfessionalInfoActivity target,
      View source) {
    this.target = target;

    // Holds the raw view of each button, which needs both a typed field and a click listener.
    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class; the quoted text
    // names the field in the error thrown if the id is missing or the cast fails.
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
    // Container rows are cast to LinearLayout, so the layout must use that class, or a subclass,
    // at these ids.
    target.professionalInfoActivityLlData = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityLlData, "field 'professionalInfoActivityLlData'", LinearLayout.class);
    target.professionalInfoActivityTv_profession_info = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTv_profession_info, "field 'professionalInfoActivityTv_profession_info'", TextView.class);
    target.professionalInfoActivityLin_pro_info = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityLin_pro_info, "field 'professionalInfoActivityLin_pro_info'", LinearLayout.class);
    target.professionalInfoActivityLin_profession_type = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityLin_profession_type, "field 'professionalInfoActivityLin_profession_type'", LinearLayout.class);
    target.professionalInfoActivityTv_company_name = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTv_company_name, "field 'professionalInfoActivityTv_company_name'", TextView.class);
    target.professionalInfoActivityLin_company_info = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityLin_company_info, "field 'professionalInfoActivityLin_company_info'", LinearLayout.class);
    target.professionalInfoActivityLin_keyword_info = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityLin_keyword_info, "field 'professionalInfoActivityLin_keyword_info'", LinearLayout.class);
    target.professionalInfoActivityTv_descibe = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTv_descibe, "field 'professionalInfoActivityTv_descibe'", TextView.class);
    target.professionalInfoActivityLin_describe_info = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityLin_describe_info, "field 'professionalInfoActivityLin_describe_info'", LinearLayout.class);
    // The button is first fetched as a plain View rather than typed in one step, so the same
    // reference can be stored, cast and given a listener; the message names both the field and the
    // handler method.
    view = Utils.findRequiredView(source, R.id.professionalInfoActivityFabShare, "field 'professionalInfoActivityFabShare' and method 'professionalInfoActivityFabShare'");
    // castView checks that the already-found view is a FloatingActionButton and throws with the
    // field name if it is not.
    target.professionalInfoActivityFabShare = Utils.castView(view, R.id.professionalInfoActivityFabShare, "field 'professionalInfoActivityFabShare'", FloatingActionButton.class);
    // Stored before the listener is attached, so unbind() always has this reference to detach.
    shareFabView = view;
    // The debouncing listener ignores a further click until it re-enables clicks on the main
    // thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, not this.target, so the call still reaches the
        // screen; unbind() removes the listener so this cannot fire afterwards.
        target.professionalInfoActivityFabShare();
      }
    });
    target.professionalInfoActivityIvCompanyLogo = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityIvCompanyLogo, "field 'professionalInfoActivityIvCompanyLogo'", ImageView.class);
    // These labels are cast to the app's own FincasysTextView, so the layout must declare that
    // class, or a subclass, at these ids.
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
    // Same find, cast, store and listen sequence as the share button, for the edit button.
    view = Utils.findRequiredView(source, R.id.professionalInfoActivityFabEdit, "field 'professionalInfoActivityFabEdit' and method 'professionalInfoActivityFabEdit'");
    target.professionalInfoActivityFabEdit = Utils.castView(view, R.id.professionalInfoActivityFabEdit, "field 'professionalInfoActivityFabEdit'", FloatingActionButton.class);
    editFabView = view;
    // A separate listener instance, debounced in the same way, routes taps to the edit handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.professionalInfoActivityFabEdit();
      }
    });
    // The rest are plain lookups with no listener: location row and text, map image, brochure row,
    // visiting-card row, text and image.
    target.lin_lat_long = Utils.findRequiredViewAsType(source, R.id.lin_lat_long, "field 'lin_lat_long'", LinearLayout.class);
    target.tv_lat_long = Utils.findRequiredViewAsType(source, R.id.tv_lat_long, "field 'tv_lat_long'", FincasysTextView.class);
    target.iv_map = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'iv_map'", ImageView.class);
    target.lin_brochure = Utils.findRequiredViewAsType(source, R.id.lin_brochure, "field 'lin_brochure'", LinearLayout.class);
    target.professionalInfoActivityTvBroTitle = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvBroTitle, "field 'professionalInfoActivityTvBroTitle'", FincasysTextView.class);
    target.professionalInfoActivityTvBro = Utils.findRequiredViewAsType(source, R.id.professionalInfoActivityTvBro, "field 'professionalInfoActivityTvBro'", FincasysTextView.class);
    target.lin_visit_card = Utils.findRequiredViewAsType(source, R.id.lin_visit_card, "field 'lin_visit_card'", LinearLayout.class);
    target.tv_visit_card = Utils.findRequiredViewAsType(source, R.id.tv_visit_card, "field 'tv_visit_card'", FincasysTextView.class);
    target.iv_visit_card = Utils.findRequiredViewAsType(source, R.id.iv_visit_card, "field 'iv_visit_card'", ImageView.class);
    // Cast to the AndroidX AppCompat Toolbar, so the layout must use that widget rather than the
    // platform android.widget.Toolbar.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy keeps the screen reachable for the nulling below after the field is cleared.
    PrimaryUserProfessionalInfoActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step throws.
    this.target = null;

    // Each view field the constructor filled is set back to null, so the screen no longer holds
    // those views.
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
    // The share button's field is cleared here, but its listener is removed through shareFabView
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
    target.professionalInfoActivityFabEdit = null;
    target.lin_lat_long = null;
    target.tv_lat_long = null;
    target.iv_map = null;
    target.lin_brochure = null;
    target.professionalInfoActivityTvBroTitle = null;
    target.professionalInfoActivityTvBro = null;
    target.lin_visit_card = null;
    target.tv_visit_card = null;
    target.iv_visit_card = null;
    // Last view field; only the two stored button views remain to be handled.
    target.toolBar = null;

    // The listener is removed first, so a late tap cannot reach the screen; the stored reference
    // is then dropped.
    shareFabView.setOnClickListener(null);
    shareFabView = null;
    // Same cleanup for the edit button, ending with no references held by this object.
    editFabView.setOnClickListener(null);
    editFabView = null;
  }
}
