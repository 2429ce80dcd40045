/*
 * Finds RequestYourSocietyActivity's seven bound views under a root view, assigns them to its
 * public fields, and clears them again on unbind. No click handlers are bound here, so unbind has
 * no listener to detach and the save button's handler is the one set in the activity's
 * onViewReady.
 */
package com.velvotro.selectsociety;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.contryCodePicker.CountryCodePicker;
import com.velvotro.utils.FincasysButton;
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.NoGifEditText;

public class RequestYourSocietyActivity_ViewBinding implements Unbinder {
  private RequestYourSocietyActivity target;

  @UiThread
  public RequestYourSocietyActivity_ViewBinding(RequestYourSocietyActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestYourSocietyActivity_ViewBinding(RequestYourSocietyActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if the id is missing or the view is not of the
    // stated type; the custom classes must match the layout's views or be their supertypes.
    target.addRequestActivityCcp = Utils.findRequiredViewAsType(source, R.id.addRequestActivityCcp, "field 'addRequestActivityCcp'", CountryCodePicker.class);
    target.contactsFincasysEtName = Utils.findRequiredViewAsType(source, R.id.contactsFincasysEtName, "field 'contactsFincasysEtName'", FincasysEditText.class);
    target.contactsFincasysEtMobile = Utils.findRequiredViewAsType(source, R.id.contactsFincasysEtMobile, "field 'contactsFincasysEtMobile'", FincasysEditText.class);
    target.contactsFincasysEtEmail = Utils.findRequiredViewAsType(source, R.id.contactsFincasysEtEmail, "field 'contactsFincasysEtEmail'", FincasysEditText.class);
    target.contactsFincasysEtFeedbackMassage = Utils.findRequiredViewAsType(source, R.id.contactsFincasysEtFeedbackMassage, "field 'contactsFincasysEtFeedbackMassage'", NoGifEditText.class);
    target.contactsFincasysBtnFeedBackSave = Utils.findRequiredViewAsType(source, R.id.contactsFincasysBtnFeedBackSave, "field 'contactsFincasysBtnFeedBackSave'", FincasysButton.class);
    // The toolbar field must be set before the activity calls setSupportActionBar with it.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestYourSocietyActivity target = this.target;
    // Throws on a second unbind; clearing target on the next line is what makes this check trip.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addRequestActivityCcp = null;
    target.contactsFincasysEtName = null;
    target.contactsFincasysEtMobile = null;
    target.contactsFincasysEtEmail = null;
    target.contactsFincasysEtFeedbackMassage = null;
    target.contactsFincasysBtnFeedBackSave = null;
    target.toolBar = null;
  }
}
