/*
 * Looks up each view the about-info screen needs inside a root view and stores it in the matching
 * field of YourAboutInfoActivity. It also attaches a click listener to each of the three edit
 * rows, and each listener calls the activity method of the same name. The one-argument constructor
 * uses the window's decor view as that root, so the layout must already be set. unbind reverses
 * both steps: it nulls every field it filled and detaches the three listeners. It works only once
 * per binding object.
 */
package com.velvotro.NewProfile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

/**
 * Fills the YourAboutInfoActivity fields from its layout and wires its click handlers (ButterKnife's binding for the
 * annotations in YourAboutInfoActivity.java).
 */
public class YourAboutInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here is how unbind recognises a second
   * call and throws.
   */
  private YourAboutInfoActivity target;

  /**
   * The three rows that received click listeners are kept here as well. unbind nulls the target's
   * own row fields before it detaches the listeners, so it needs these copies.
   */
  private View view_yourAboutInfoActivityLinEditBasicInfo;
  private View view_yourAboutInfoActivityLinEditContactInfo;
  private View view_yourAboutInfoActivityLinEditSocialLinks;

  /**
   * Binds against the window's decor view, which contains the activity's content view. If the
   * layout has not been inflated yet, the first required lookup throws.
   */
  @UiThread
  public YourAboutInfoActivity_ViewBinding(YourAboutInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any view that holds the layout. Each findRequiredViewAsType throws if its id is
   * missing or the view is not the stated class. The description string names the field in that
   * error.
   */
  @UiThread
  public YourAboutInfoActivity_ViewBinding(final YourAboutInfoActivity target, View source) {
    // Stored so unbind can reach the same activity later. The field is cleared there, while the
    // listeners below capture the final parameter instead.
    this.target = target;

    // One local reused for the three click targets, each of which is then saved in its own field.
    View view;
    // The toolbar is looked up by id like every other view. If it is missing, binding fails here,
    // before any listener is attached.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.yourAboutInfoActivityTvFirstName = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvFirstName, "field 'yourAboutInfoActivityTvFirstName'", FincasysTextView.class);
    target.yourAboutInfoActivityTvLastName = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvLastName, "field 'yourAboutInfoActivityTvLastName'", FincasysTextView.class);
    target.yourAboutInfoActivityTvDOB = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvDOB, "field 'yourAboutInfoActivityTvDOB'", TextView.class);
    target.yourAboutInfoActivityTvGender = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvGender, "field 'yourAboutInfoActivityTvGender'", TextView.class);
    target.yourAboutInfoActivityTvEmailId = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvEmailId, "field 'yourAboutInfoActivityTvEmailId'", FincasysTextView.class);
    target.yourAboutInfoActivityTvMobileNoContactinfo = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvMobileNoContactinfo, "field 'yourAboutInfoActivityTvMobileNoContactinfo'", TextView.class);
    target.yourAboutInfoActivityTvAltMobileNo = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvAltMobileNo, "field 'yourAboutInfoActivityTvAltMobileNo'", TextView.class);
    target.yourAboutInfoActivityTvBloodGroup = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvBloodGroup, "field 'yourAboutInfoActivityTvBloodGroup'", TextView.class);
    target.yourAboutInfoActivityTvFaceBookLink = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvFaceBookLink, "field 'yourAboutInfoActivityTvFaceBookLink'", TextView.class);
    target.yourAboutInfoActivityTvInstagramLink = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvInstagramLink, "field 'yourAboutInfoActivityTvInstagramLink'", TextView.class);
    target.yourAboutInfoActivityTvLinkedInLink = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvLinkedInLink, "field 'yourAboutInfoActivityTvLinkedInLink'", TextView.class);
    target.yourAboutInfoActivityTvLastNameTitle = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvLastNameTitle, "field 'yourAboutInfoActivityTvLastNameTitle'", FincasysTextView.class);
    target.yourAboutInfoActivityTvDateOfBirth = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvDateOfBirth, "field 'yourAboutInfoActivityTvDateOfBirth'", FincasysTextView.class);
    target.yourAboutInfoActivityTvGendetTitle = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvGendetTitle, "field 'yourAboutInfoActivityTvGendetTitle'", FincasysTextView.class);
    target.yourAboutInfoActivityTvEmaiIdTitle = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvEmaiIdTitle, "field 'yourAboutInfoActivityTvEmaiIdTitle'", FincasysTextView.class);
    target.yourAboutInfoActivityTvMobileNoTitleCoInFo = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvMobileNoTitleCoInFo, "field 'yourAboutInfoActivityTvMobileNoTitleCoInFo'", FincasysTextView.class);
    target.yourAboutInfoActivityTvAlternateMobileNoTitle = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvAlternateMobileNoTitle, "field 'yourAboutInfoActivityTvAlternateMobileNoTitle'", FincasysTextView.class);
    target.yourAboutInfoActivityTvBloodGroupTitle = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvBloodGroupTitle, "field 'yourAboutInfoActivityTvBloodGroupTitle'", FincasysTextView.class);
    target.yourAboutInfoActivityTvFirstNameTitle = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvFirstNameTitle, "field 'yourAboutInfoActivityTvFirstNameTitle'", FincasysTextView.class);
    // The three edit rows are stored as LinearLayout fields here. They are looked up again below
    // for their listeners, and both lookups resolve the same id, so they are the same views.
    target.yourAboutInfoActivityLinEditBasicInfo = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityLinEditBasicInfo, "field 'yourAboutInfoActivityLinEditBasicInfo'", LinearLayout.class);
    target.yourAboutInfoActivityLinEditContactInfo = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityLinEditContactInfo, "field 'yourAboutInfoActivityLinEditContactInfo'", LinearLayout.class);
    target.yourAboutInfoActivityLinEditSocialLinks = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityLinEditSocialLinks, "field 'yourAboutInfoActivityLinEditSocialLinks'", LinearLayout.class);
    target.yourAboutInfoActivityTvHouseNo = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvHouseNo, "field 'yourAboutInfoActivityTvHouseNo'", TextView.class);
    target.yourAboutInfoActivityTvOwnerName = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvOwnerName, "field 'yourAboutInfoActivityTvOwnerName'", FincasysTextView.class);
    target.yourAboutInfoActivityTvBasicInfo = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvBasicInfo, "field 'yourAboutInfoActivityTvBasicInfo'", FincasysTextView.class);
    target.yourAboutInfoActivityTvBasicInfoEdit = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvBasicInfoEdit, "field 'yourAboutInfoActivityTvBasicInfoEdit'", FincasysTextView.class);
    target.yourAboutInfoActivityTvContactInfo = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvContactInfo, "field 'yourAboutInfoActivityTvContactInfo'", FincasysTextView.class);
    target.yourAboutInfoActivityTvContactInfoEdit = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvContactInfoEdit, "field 'yourAboutInfoActivityTvContactInfoEdit'", FincasysTextView.class);
    target.yourAboutInfoActivityTvSocialAccountLink = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvSocialAccountLink, "field 'yourAboutInfoActivityTvSocialAccountLink'", FincasysTextView.class);
    target.yourAboutInfoActivityTvSocialAccountLinkEdit = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvSocialAccountLinkEdit, "field 'yourAboutInfoActivityTvSocialAccountLinkEdit'", FincasysTextView.class);
    target.yourAboutInfoActivityTvOwnerDetails = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvOwnerDetails, "field 'yourAboutInfoActivityTvOwnerDetails'", FincasysTextView.class);
    target.yourAboutInfoActivityTvOwnerNameTitle = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvOwnerNameTitle, "field 'yourAboutInfoActivityTvOwnerNameTitle'", FincasysTextView.class);
    // The owner-details block is bound like the rest, so the layout must contain it even when the
    // screen keeps it hidden.
    target.yourAboutInfoActivityLlOwnerDetails = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityLlOwnerDetails, "field 'yourAboutInfoActivityLlOwnerDetails'", LinearLayout.class);
    target.yourAboutInfoActivityTvMobileNoTitle = Utils.findRequiredViewAsType(source, R.id.yourAboutInfoActivityTvMobileNoTitle, "field 'yourAboutInfoActivityTvMobileNoTitle'", FincasysTextView.class);
    // The description text begins with "method", so a failed lookup names the click handler rather
    // than a field.
    view = Utils.findRequiredView(source, R.id.yourAboutInfoActivityLinEditBasicInfo, "method 'yourAboutInfoActivityLinEditBasicInfo'");
    // Kept so unbind can remove this listener even after target's fields are cleared.
    view_yourAboutInfoActivityLinEditBasicInfo = view;
    // DebouncingOnClickListener drops a click that comes in right after another, so a fast double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity directly with no arguments, so the clicked view passed as p0 is not
        // used.
        target.yourAboutInfoActivityLinEditBasicInfo();
      }
    });
    // Same steps for the contact-info row: look it up, keep it, attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.yourAboutInfoActivityLinEditContactInfo, "method 'yourAboutInfoActivityLinEditContactInfo'");
    view_yourAboutInfoActivityLinEditContactInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yourAboutInfoActivityLinEditContactInfo();
      }
    });
    // Same steps for the social-links row, the last of the three click targets.
    view = Utils.findRequiredView(source, R.id.yourAboutInfoActivityLinEditSocialLinks, "method 'yourAboutInfoActivityLinEditSocialLinks'");
    view_yourAboutInfoActivityLinEditSocialLinks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yourAboutInfoActivityLinEditSocialLinks();
      }
    });
  }

  /**
   * Must be called at most once. A second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // activity.
    YourAboutInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means a repeated unbind throws instead of running twice.
    this.target = null;

    // Drops every view reference the constructor set, so the activity no longer holds views after
    // unbinding.
    target.toolBar = null;
    target.yourAboutInfoActivityTvFirstName = null;
    target.yourAboutInfoActivityTvLastName = null;
    target.yourAboutInfoActivityTvDOB = null;
    target.yourAboutInfoActivityTvGender = null;
    target.yourAboutInfoActivityTvEmailId = null;
    target.yourAboutInfoActivityTvMobileNoContactinfo = null;
    target.yourAboutInfoActivityTvAltMobileNo = null;
    target.yourAboutInfoActivityTvBloodGroup = null;
    target.yourAboutInfoActivityTvFaceBookLink = null;
    target.yourAboutInfoActivityTvInstagramLink = null;
    target.yourAboutInfoActivityTvLinkedInLink = null;
    target.yourAboutInfoActivityTvLastNameTitle = null;
    target.yourAboutInfoActivityTvDateOfBirth = null;
    target.yourAboutInfoActivityTvGendetTitle = null;
    target.yourAboutInfoActivityTvEmaiIdTitle = null;
    target.yourAboutInfoActivityTvMobileNoTitleCoInFo = null;
    target.yourAboutInfoActivityTvAlternateMobileNoTitle = null;
    target.yourAboutInfoActivityTvBloodGroupTitle = null;
    target.yourAboutInfoActivityTvFirstNameTitle = null;
    // The row fields are nulled here, but the rows themselves are still reachable through the
    // view_ fields used next.
    target.yourAboutInfoActivityLinEditBasicInfo = null;
    target.yourAboutInfoActivityLinEditContactInfo = null;
    target.yourAboutInfoActivityLinEditSocialLinks = null;
    target.yourAboutInfoActivityTvHouseNo = null;
    target.yourAboutInfoActivityTvOwnerName = null;
    target.yourAboutInfoActivityTvBasicInfo = null;
    target.yourAboutInfoActivityTvBasicInfoEdit = null;
    target.yourAboutInfoActivityTvContactInfo = null;
    target.yourAboutInfoActivityTvContactInfoEdit = null;
    target.yourAboutInfoActivityTvSocialAccountLink = null;
    target.yourAboutInfoActivityTvSocialAccountLinkEdit = null;
    target.yourAboutInfoActivityTvOwnerDetails = null;
    target.yourAboutInfoActivityTvOwnerNameTitle = null;
    target.yourAboutInfoActivityLlOwnerDetails = null;
    target.yourAboutInfoActivityTvMobileNoTitle = null;
    // Detaches each listener through the stored view and then forgets the view. Without this, a
    // click after unbind would still call the activity.
    view_yourAboutInfoActivityLinEditBasicInfo.setOnClickListener(null);
    view_yourAboutInfoActivityLinEditBasicInfo = null;
    view_yourAboutInfoActivityLinEditContactInfo.setOnClickListener(null);
    view_yourAboutInfoActivityLinEditContactInfo = null;
    view_yourAboutInfoActivityLinEditSocialLinks.setOnClickListener(null);
    view_yourAboutInfoActivityLinEditSocialLinks = null;
  }
}
