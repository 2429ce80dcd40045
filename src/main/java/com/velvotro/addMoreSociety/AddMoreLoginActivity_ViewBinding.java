/*
 * Connects an AddMoreLoginActivity to its layout. The constructor looks up each required view by
 * id, casts it and stores it in the activity's fields, and it hooks three views to click methods
 * on the activity. unbind reverses this by nulling those fields and detaching the listeners, and
 * it works once per binding. The single-argument constructor searches the activity's whole window,
 * so the activity's content view has to be set before binding.
 */
package com.velvotro.addMoreSociety;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.contryCodePicker.CountryCodePicker;

/**
 * Binds AddMoreLoginActivity's views by id and routes login, register and "select other society" clicks.
 */
public class AddMoreLoginActivity_ViewBinding implements Unbinder {
  private AddMoreLoginActivity target;
  /**
   * Kept only so unbind can detach their click listeners; the society row has no field on the
   * activity, so this is its only reference.
   */
  private View view_loginActivityBtnLogin;
  private View view_loginActivityTxt_register;
  private View view_loginActivityLlSelectSociety;

  @UiThread
  public AddMoreLoginActivity_ViewBinding(AddMoreLoginActivity target) {
    // The decor view is the search root, so every id below is looked for in the whole activity
    // layout; binding before the layout is set leaves the ids unfound, and the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMoreLoginActivity_ViewBinding(final AddMoreLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is of another
    // class, so a layout that drops one of these ids fails here instead of later with a null
    // field.
    target.loginActivityCcp = Utils.findRequiredViewAsType(source, R.id.loginActivityCcp, "field 'loginActivityCcp'", CountryCodePicker.class);
    target.lin_setUp = Utils.findRequiredViewAsType(source, R.id.lin_setUp, "field 'lin_setUp'", LinearLayout.class);
    target.loginActivityEtLoginMobile_Email = Utils.findRequiredViewAsType(source, R.id.loginActivityEtLoginMobile_Email, "field 'loginActivityEtLoginMobile_Email'", EditText.class);
    target.lin_login = Utils.findRequiredViewAsType(source, R.id.lin_login, "field 'lin_login'", LinearLayout.class);
    target.loginActivityTvSelectOtherBuilding = Utils.findRequiredViewAsType(source, R.id.loginActivityTvSelectOtherBuilding, "field 'loginActivityTvSelectOtherBuilding'", TextView.class);
    target.loginActivityTvDontHaveAccount = Utils.findRequiredViewAsType(source, R.id.loginActivityTvDontHaveAccount, "field 'loginActivityTvDontHaveAccount'", TextView.class);
    target.loginActivityTvTerms1 = Utils.findRequiredViewAsType(source, R.id.loginActivityTvTerms1, "field 'loginActivityTvTerms1'", TextView.class);
    target.loginActivityLlTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.loginActivityLlTermsAndConditions, "field 'loginActivityLlTermsAndConditions'", LinearLayout.class);
    target.loginActivityByCont = Utils.findRequiredViewAsType(source, R.id.loginActivityByCont, "field 'loginActivityByCont'", TextView.class);
    target.loginActivityTv_society_name = Utils.findRequiredViewAsType(source, R.id.loginActivityTv_society_name, "field 'loginActivityTv_society_name'", TextView.class);
    // One lookup serves both the field and the click method: findRequiredView returns a plain
    // View, castView narrows it to Button, and the same View then gets the listener.
    view = Utils.findRequiredView(source, R.id.loginActivityBtnLogin, "field 'loginActivityBtnLogin' and method 'loginActivityBtnLogin'");
    target.loginActivityBtnLogin = Utils.castView(view, R.id.loginActivityBtnLogin, "field 'loginActivityBtnLogin'", Button.class);
    view_loginActivityBtnLogin = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls loginActivityBtnLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginActivityBtnLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginActivityTxt_register, "field 'loginActivityTxt_register' and method 'loginActivityTxt_register'");
    target.loginActivityTxt_register = Utils.castView(view, R.id.loginActivityTxt_register, "field 'loginActivityTxt_register'", TextView.class);
    view_loginActivityTxt_register = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginActivityTxt_register();
      }
    });
    // This view has no field on the activity and is looked up only to receive clicks, which is why
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.loginActivityLlSelectSociety, "method 'loginActivityLlSelectSociety'");
    view_loginActivityLlSelectSociety = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginActivityLlSelectSociety();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMoreLoginActivity target = this.target;
    // A second unbind throws because target was already cleared, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginActivityCcp = null;
    target.lin_setUp = null;
    target.loginActivityEtLoginMobile_Email = null;
    target.lin_login = null;
    target.loginActivityTvSelectOtherBuilding = null;
    target.loginActivityTvDontHaveAccount = null;
    target.loginActivityTvTerms1 = null;
    target.loginActivityLlTermsAndConditions = null;
    target.loginActivityByCont = null;
    target.loginActivityTv_society_name = null;
    target.loginActivityBtnLogin = null;
    target.loginActivityTxt_register = null;

    // Clearing the listeners stops these views from holding the anonymous classes, each of which
    // refers to the activity.
    view_loginActivityBtnLogin.setOnClickListener(null);
    view_loginActivityBtnLogin = null;
    view_loginActivityTxt_register.setOnClickListener(null);
    view_loginActivityTxt_register = null;
    view_loginActivityLlSelectSociety.setOnClickListener(null);
    view_loginActivityLlSelectSociety = null;
  }
}
