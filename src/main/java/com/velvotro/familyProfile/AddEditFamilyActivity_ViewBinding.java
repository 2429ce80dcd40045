/*
 * Connects AddEditFamilyActivity to its views and clicks. The two-argument constructor looks up
 * twenty views by id under source and stores each in the activity's field, failing at once if one
 * is missing or of the wrong type. It then installs debounced click listeners on five of them that
 * call the activity's handler methods. unbind reverses all of this: it nulls every field, removes
 * each listener and drops the activity, and it can run only once.
 */
package com.velvotro.familyProfile;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.contryCodePicker.CountryCodePicker;

/**
 * Fills the AddEditFamilyActivity fields from its layout and wires its click handlers (ButterKnife's binding for the
 * annotations in AddEditFamilyActivity.java).
 */
public class AddEditFamilyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is how unbind detects a second call.
   */
  private AddEditFamilyActivity target;

  /**
   * The five clickable views are kept apart from the activity's fields so unbind can still reach
   * them to remove listeners after those fields are cleared.
   */
  private View view_addEditFamilyActivityImgChangeProfile;
  private View view_addEditFamilyActivityLlMale;
  private View view_addEditFamilyActivityLlFemale;
  private View view_addEditFamilyActivityImgContact;
  private View view_addEditFamilyActivityBtnAdd;

  @UiThread
  public AddEditFamilyActivity_ViewBinding(AddEditFamilyActivity target) {
    // With only the activity given, its window's decor view is the search root, so setContentView
    // must already have run for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditFamilyActivity_ViewBinding(final AddEditFamilyActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn; each value is copied to its field
    // before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws IllegalStateException quoting the description string when the
    // id is missing or the view has another type, so a layout change surfaces here rather than as
    // a later null.
    target.addEditFamilyActivityCir_profile = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityCir_profile, "field 'addEditFamilyActivityCir_profile'", CircularImageView.class);
    target.addEditFamilyActivityImgChangeProfile = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityImgChangeProfile, "field 'addEditFamilyActivityImgChangeProfile'", ImageView.class);
    target.addEditFamilyActivityEtMemberFirstName = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityEtMemberFirstName, "field 'addEditFamilyActivityEtMemberFirstName'", EditText.class);
    target.addEditFamilyActivityEtMemberLastName = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityEtMemberLastName, "field 'addEditFamilyActivityEtMemberLastName'", EditText.class);
    target.addEditFamilyActivityImgTMale = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityImgTMale, "field 'addEditFamilyActivityImgTMale'", ImageView.class);
    target.addEditFamilyActivityTvMale = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityTvMale, "field 'addEditFamilyActivityTvMale'", TextView.class);
    target.addEditFamilyActivityLlMale = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityLlMale, "field 'addEditFamilyActivityLlMale'", LinearLayout.class);
    target.addEditFamilyActivityImgTFemale = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityImgTFemale, "field 'addEditFamilyActivityImgTFemale'", ImageView.class);
    target.addEditFamilyActivityTvFemale = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityTvFemale, "field 'addEditFamilyActivityTvFemale'", TextView.class);
    target.addEditFamilyActivityLlFemale = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityLlFemale, "field 'addEditFamilyActivityLlFemale'", LinearLayout.class);
    target.addEditFamilyActivityEtDob = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityEtDob, "field 'addEditFamilyActivityEtDob'", EditText.class);
    // Library and app view classes such as CircularImageView and CountryCodePicker are
    // type-checked the same way as platform views.
    target.addEditFamilyActivityCcp = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityCcp, "field 'addEditFamilyActivityCcp'", CountryCodePicker.class);
    target.addEditFamilyActivityEtMemberMobile = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityEtMemberMobile, "field 'addEditFamilyActivityEtMemberMobile'", EditText.class);
    target.addEditFamilyActivityImgContact = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityImgContact, "field 'addEditFamilyActivityImgContact'", ImageView.class);
    target.addEditFamilyActivityLinMemberMobile = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityLinMemberMobile, "field 'addEditFamilyActivityLinMemberMobile'", LinearLayout.class);
    target.addEditFamilyActivityChMember = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityChMember, "field 'addEditFamilyActivityChMember'", CheckBox.class);
    target.addEditFamilyActivityEtEmergencyRelation = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityEtEmergencyRelation, "field 'addEditFamilyActivityEtEmergencyRelation'", EditText.class);
    target.addEditFamilyActivityBtnAdd = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityBtnAdd, "field 'addEditFamilyActivityBtnAdd'", Button.class);
    target.addEditFamilyActivityLin_roort = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityLin_roort, "field 'addEditFamilyActivityLin_roort'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // Each clickable view was already bound as a field above; here it is looked up again only for
    // presence, and the same view instance is returned.
    view = Utils.findRequiredView(source, R.id.addEditFamilyActivityImgChangeProfile, "method 'addEditFamilyActivityImgChangeProfile'");
    view_addEditFamilyActivityImgChangeProfile = view;
    // DebouncingOnClickListener ignores further debounced clicks until a posted message re-enables
    // them on the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEditFamilyActivityImgChangeProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.addEditFamilyActivityLlMale, "method 'addEditFamilyActivityLlMale'");
    view_addEditFamilyActivityLlMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEditFamilyActivityLlMale();
      }
    });
    view = Utils.findRequiredView(source, R.id.addEditFamilyActivityLlFemale, "method 'addEditFamilyActivityLlFemale'");
    view_addEditFamilyActivityLlFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEditFamilyActivityLlFemale();
      }
    });
    // The contact icon calls ContactPicker, not a method named after the view, so renaming either
    // side must keep this pair in step.
    view = Utils.findRequiredView(source, R.id.addEditFamilyActivityImgContact, "method 'ContactPicker'");
    view_addEditFamilyActivityImgContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ContactPicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.addEditFamilyActivityBtnAdd, "method 'addEditFamilyActivityBtnAdd'");
    view_addEditFamilyActivityBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEditFamilyActivityBtnAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first so the fields can still be cleared through it after
    // this.target is nulled.
    AddEditFamilyActivity target = this.target;
    // A second unbind fails here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be freed even while the activity object is
    // still referenced.
    target.addEditFamilyActivityCir_profile = null;
    target.addEditFamilyActivityImgChangeProfile = null;
    target.addEditFamilyActivityEtMemberFirstName = null;
    target.addEditFamilyActivityEtMemberLastName = null;
    target.addEditFamilyActivityImgTMale = null;
    target.addEditFamilyActivityTvMale = null;
    target.addEditFamilyActivityLlMale = null;
    target.addEditFamilyActivityImgTFemale = null;
    target.addEditFamilyActivityTvFemale = null;
    target.addEditFamilyActivityLlFemale = null;
    target.addEditFamilyActivityEtDob = null;
    target.addEditFamilyActivityCcp = null;
    target.addEditFamilyActivityEtMemberMobile = null;
    target.addEditFamilyActivityImgContact = null;
    target.addEditFamilyActivityLinMemberMobile = null;
    target.addEditFamilyActivityChMember = null;
    target.addEditFamilyActivityEtEmergencyRelation = null;
    target.addEditFamilyActivityBtnAdd = null;
    target.addEditFamilyActivityLin_roort = null;
    target.toolBar = null;
    // Each anonymous listener holds the activity, so removing it breaks the link from the view
    // back to the activity before the stored view is dropped.
    view_addEditFamilyActivityImgChangeProfile.setOnClickListener(null);
    view_addEditFamilyActivityImgChangeProfile = null;
    view_addEditFamilyActivityLlMale.setOnClickListener(null);
    view_addEditFamilyActivityLlMale = null;
    view_addEditFamilyActivityLlFemale.setOnClickListener(null);
    view_addEditFamilyActivityLlFemale = null;
    view_addEditFamilyActivityImgContact.setOnClickListener(null);
    view_addEditFamilyActivityImgContact = null;
    view_addEditFamilyActivityBtnAdd.setOnClickListener(null);
    view_addEditFamilyActivityBtnAdd = null;
  }
}
