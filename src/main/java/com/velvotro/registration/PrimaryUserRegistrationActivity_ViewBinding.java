/*
 * Connects PrimaryUserRegistrationActivity to its layout. The constructor looks up each required
 * view by id, stores it in the activity's field, and wires three taps to activity methods; unbind
 * undoes all of this. A lookup fails at once with an exception naming the field or method when its
 * view is absent or of the wrong type. The binding keeps the activity and the three tapped views
 * so unbind can clear them, so it must be created after the activity's content view is set and
 * unbound at most once.
 */
package com.velvotro.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.FincasysTextView;

/**
 * Binds PrimaryUserRegistrationActivity's views by id and routes the profile picture and gender taps to its methods.
 */
public class PrimaryUserRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees null and throws.
   */
  private PrimaryUserRegistrationActivity target;
  /**
   * The three tapped views are kept only so unbind can detach their listeners.
   */
  private View registrationActivityImgChangeProfileView;
  private View registrationActivityLlFemaleView;
  private View registrationActivityLlMaleView;

  @UiThread
  public PrimaryUserRegistrationActivity_ViewBinding(PrimaryUserRegistrationActivity target) {
    // With no source given, the search starts at the window's decor view, which holds the whole
    // content view; it must run after setContentView or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrimaryUserRegistrationActivity_ViewBinding(final PrimaryUserRegistrationActivity target, View source) {
    this.target = target;
    // Each lookup throws when the id is missing or the view is not of the given class; the quoted
    // text names the field in that message.
    target.registrationActivityEt_first_name = Utils.findRequiredViewAsType(source, R.id.registrationActivityEt_first_name, "field 'registrationActivityEt_first_name'", EditText.class);
    target.registrationActivityEt_last_name = Utils.findRequiredViewAsType(source, R.id.registrationActivityEt_last_name, "field 'registrationActivityEt_last_name'", EditText.class);
    target.registrationActivityEt_owner_house = Utils.findRequiredViewAsType(source, R.id.registrationActivityEt_owner_house, "field 'registrationActivityEt_owner_house'", EditText.class);
    target.registrationActivityEt_email = Utils.findRequiredViewAsType(source, R.id.registrationActivityEt_email, "field 'registrationActivityEt_email'", EditText.class);
    target.registrationActivityEt_mobile = Utils.findRequiredViewAsType(source, R.id.registrationActivityEt_mobile, "field 'registrationActivityEt_mobile'", EditText.class);
    // The country code picker is a custom view, bound the same way as the platform views.
    target.registrationActivityCcp = Utils.findRequiredViewAsType(source, R.id.registrationActivityCcp, "field 'registrationActivityCcp'", CountryCodePicker.class);
    target.registrationActivityTv_user_type = Utils.findRequiredViewAsType(source, R.id.registrationActivityTv_user_type, "field 'registrationActivityTv_user_type'", TextView.class);
    // The company name and company number fields are cast to FincasysEditText, so the layout must
    // use that class for them.
    target.registrationActivityEt_company_name = Utils.findRequiredViewAsType(source, R.id.registrationActivityEt_company_name, "field 'registrationActivityEt_company_name'", FincasysEditText.class);
    target.registrationActivityTv_save = Utils.findRequiredViewAsType(source, R.id.registrationActivityTv_save, "field 'registrationActivityTv_save'", TextView.class);
    target.registrationActivityImgTFemale = Utils.findRequiredViewAsType(source, R.id.registrationActivityImgTFemale, "field 'registrationActivityImgTFemale'", ImageView.class);
    target.registrationActivityImgTMale = Utils.findRequiredViewAsType(source, R.id.registrationActivityImgTMale, "field 'registrationActivityImgTMale'", ImageView.class);
    target.registrationActivityTvFeMale = Utils.findRequiredViewAsType(source, R.id.registrationActivityTvFeMale, "field 'registrationActivityTvFeMale'", TextView.class);
    target.registrationActivityTvMale = Utils.findRequiredViewAsType(source, R.id.registrationActivityTvMale, "field 'registrationActivityTvMale'", TextView.class);
    target.registrationActivityLin_company_name = Utils.findRequiredViewAsType(source, R.id.registrationActivityLin_company_name, "field 'registrationActivityLin_company_name'", LinearLayout.class);
    // The appcompat Toolbar class is used here, so the layout must hold that toolbar and not the
    // platform one.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.registrationActivityPg_bar = Utils.findRequiredViewAsType(source, R.id.registrationActivityPg_bar, "field 'registrationActivityPg_bar'", ProgressBar.class);
    target.registrationActivityTvTitleOT = Utils.findRequiredViewAsType(source, R.id.registrationActivityTvTitleOT, "field 'registrationActivityTvTitleOT'", TextView.class);
    target.registrationActivityUser_profile = Utils.findRequiredViewAsType(source, R.id.registrationActivityUser_profile, "field 'registrationActivityUser_profile'", CircularImageView.class);
    target.tv_area_value = Utils.findRequiredViewAsType(source, R.id.tv_area_value, "field 'tv_area_value'", FincasysTextView.class);
    // tv_area_name is the field that FloorListSubscriber later gives its floor picker listener.
    target.tv_area_name = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tv_area_name'", FincasysTextView.class);
    target.registrationActivityEt_company_number = Utils.findRequiredViewAsType(source, R.id.registrationActivityEt_company_number, "field 'registrationActivityEt_company_number'", FincasysEditText.class);
    target.iv_pick = Utils.findRequiredViewAsType(source, R.id.iv_pick, "field 'iv_pick'", ImageView.class);
    // Click-only views are looked up without a type because only setOnClickListener is needed; the
    // message names the method they call.
    registrationActivityImgChangeProfileView = Utils.findRequiredView(source, R.id.registrationActivityImgChangeProfile, "method 'registrationActivityImgChangeProfile'");
    // DebouncingOnClickListener lets one tap through and drops further taps until the main thread
    // has moved on, so a double tap does not run the handler twice.
    registrationActivityImgChangeProfileView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registrationActivityImgChangeProfile();
      }
    });
    // Taps on the female row call registrationActivityLlFemale on the activity.
    registrationActivityLlFemaleView = Utils.findRequiredView(source, R.id.registrationActivityLlFemale, "method 'registrationActivityLlFemale'");
    registrationActivityLlFemaleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registrationActivityLlFemale();
      }
    });
    // Taps on the male row call registrationActivityLlMale on the activity.
    registrationActivityLlMaleView = Utils.findRequiredView(source, R.id.registrationActivityLlMale, "method 'registrationActivityLlMale'");
    registrationActivityLlMaleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registrationActivityLlMale();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrimaryUserRegistrationActivity target = this.target;
    // The target is cleared on the first unbind, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;
    // Each field set in the constructor is nulled here, so a field added there must also be added
    // here.
    target.registrationActivityEt_first_name = null;
    target.registrationActivityEt_last_name = null;
    target.registrationActivityEt_owner_house = null;
    target.registrationActivityEt_email = null;
    target.registrationActivityEt_mobile = null;
    target.registrationActivityCcp = null;
    target.registrationActivityTv_user_type = null;
    target.registrationActivityEt_company_name = null;
    target.registrationActivityTv_save = null;
    target.registrationActivityImgTFemale = null;
    target.registrationActivityImgTMale = null;
    target.registrationActivityTvFeMale = null;
    target.registrationActivityTvMale = null;
    target.registrationActivityLin_company_name = null;
    target.toolBar = null;
    target.registrationActivityPg_bar = null;
    target.registrationActivityTvTitleOT = null;
    target.registrationActivityUser_profile = null;
    target.tv_area_value = null;
    target.tv_area_name = null;
    target.registrationActivityEt_company_number = null;
    target.iv_pick = null;
    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    registrationActivityImgChangeProfileView.setOnClickListener(null);
    registrationActivityImgChangeProfileView = null;
    registrationActivityLlFemaleView.setOnClickListener(null);
    registrationActivityLlFemaleView = null;
    registrationActivityLlMaleView.setOnClickListener(null);
    registrationActivityLlMaleView = null;
  }
}
