/*
 * Binds the settings screen's views into fields of a SettingsActivity, wires click handlers on
 * five of them, and undoes all of this on unbind. The constructor looks up each view by resource
 * id under a source view, checks and casts it to the field's type, and assigns it to the activity.
 * For the five clickable views it also keeps the untyped View in a field of this class and
 * installs a listener that forwards taps to a method on the activity. unbind() then drops the
 * target reference, nulls every bound field on the activity, and detaches the five listeners. The
 * constructor must have completed before unbind() is called, and unbind() works once only: a
 * second call throws.
 */
package com.velvotro.settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;

/**
 * Holds the activity plus the five clickable views, so unbind() can reverse exactly what the
 * constructor set up.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets it to null, and that null is how a repeated
   * unbind() is detected.
   */
  private SettingsActivity target;

  /**
   * Kept only so unbind() can remove the click listener; the activity's own field for the same
   * view is nulled before the listener is detached.
   */
  private View ivDeleteTenantView;

  private View btnSosAlertView;

  private View btnNotAlertView;

  private View btnNotNotificationView;

  private View changeSoundView;

  /**
   * Shortcut for binding an activity to its whole window.
   */
  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be in
    // the window, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // Reused for each view that also gets a click handler, because those need the untyped View
    // kept as well as the typed field.
    View view;
    // findRequiredViewAsType looks up the id under source and casts the result; the quoted text
    // names the field in the exception thrown when the view is missing or of the wrong class.
    target.settingActivitySwitchprivacy = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchprivacy, "field 'settingActivitySwitchprivacy'", LabeledSwitch.class);
    target.settingActivitySwitchVisitor = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchVisitor, "field 'settingActivitySwitchVisitor'", LabeledSwitch.class);
    target.settingActivitySwitchhome = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchhome, "field 'settingActivitySwitchhome'", LabeledSwitch.class);
    target.settingActivitySwitchDob = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchDob, "field 'settingActivitySwitchDob'", LabeledSwitch.class);
    target.settingActivitySwitchAccount = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchAccount, "field 'settingActivitySwitchAccount'", LabeledSwitch.class);
    target.settingActivitySwitchMobileGaurdPrivacy = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchMobileGaurdPrivacy, "field 'settingActivitySwitchMobileGaurdPrivacy'", LabeledSwitch.class);
    target.settingActivityLin_view_tenant_data = Utils.findRequiredViewAsType(source, R.id.settingActivityLin_view_tenant_data, "field 'settingActivityLin_view_tenant_data'", LinearLayout.class);
    target.settingActivityLin_add_tenant = Utils.findRequiredViewAsType(source, R.id.settingActivityLin_add_tenant, "field 'settingActivityLin_add_tenant'", LinearLayout.class);
    target.settingActivityIv_add_tenant = Utils.findRequiredViewAsType(source, R.id.settingActivityIv_add_tenant, "field 'settingActivityIv_add_tenant'", ImageView.class);
    target.settingActivityTv_tenant_text = Utils.findRequiredViewAsType(source, R.id.settingActivityTv_tenant_text, "field 'settingActivityTv_tenant_text'", TextView.class);
    target.settingActivityTvApartment = Utils.findRequiredViewAsType(source, R.id.settingActivityTvApartment, "field 'settingActivityTvApartment'", TextView.class);
    target.settingActivityTvContactResident = Utils.findRequiredViewAsType(source, R.id.settingActivityTvContactResident, "field 'settingActivityTvContactResident'", TextView.class);
    target.settingActivityLin_view_tenant = Utils.findRequiredViewAsType(source, R.id.settingActivityLin_view_tenant, "field 'settingActivityLin_view_tenant'", LinearLayout.class);
    target.settingActivityCir_tenant_pro = Utils.findRequiredViewAsType(source, R.id.settingActivityCir_tenant_pro, "field 'settingActivityCir_tenant_pro'", CircularImageView.class);
    target.settingActivityTv_tenant_name = Utils.findRequiredViewAsType(source, R.id.settingActivityTv_tenant_name, "field 'settingActivityTv_tenant_name'", TextView.class);
    // Lookup and cast are split here so the plain View can be stored and given a listener; the
    // description names both the field and the handler method, so a missing view points at both.
    view = Utils.findRequiredView(source, R.id.settingActivityIv_delete_tenant, "field 'settingActivityIv_delete_tenant' and method 'ivDeleteTenant'");
    target.settingActivityIv_delete_tenant = Utils.castView(view, R.id.settingActivityIv_delete_tenant, "field 'settingActivityIv_delete_tenant'", ImageView.class);
    ivDeleteTenantView = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still being handled,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter rather than this.target, so the listener keeps a
        // reference to the activity until unbind() detaches it.
        target.ivDeleteTenant();
      }
    });
    // The plain field lookups below do not depend on one another; their order only decides which
    // missing view is reported first.
    target.settingActivityLin_visitor_setting = Utils.findRequiredViewAsType(source, R.id.settingActivityLin_visitor_setting, "field 'settingActivityLin_visitor_setting'", LinearLayout.class);
    target.settingActivityLin_notification_permission = Utils.findRequiredViewAsType(source, R.id.settingActivityLin_notification_permission, "field 'settingActivityLin_notification_permission'", LinearLayout.class);
    target.settingActivitySwitchSoundVibration = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchSoundVibration, "field 'settingActivitySwitchSoundVibration'", LabeledSwitch.class);
    target.settingActivitySwitchSound = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchSound, "field 'settingActivitySwitchSound'", LabeledSwitch.class);
    target.settingActivitySwitchLock = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchLock, "field 'settingActivitySwitchLock'", LabeledSwitch.class);
    target.settingActivityLin_visitor_setting_group = Utils.findRequiredViewAsType(source, R.id.settingActivityLin_visitor_setting_group, "field 'settingActivityLin_visitor_setting_group'", LinearLayout.class);
    target.settingActivityLlGateKeeper = Utils.findRequiredViewAsType(source, R.id.settingActivityLlGateKeeper, "field 'settingActivityLlGateKeeper'", LinearLayout.class);
    target.settingActivitySwitchVisitor_group = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchVisitor_group, "field 'settingActivitySwitchVisitor_group'", LabeledSwitch.class);
    target.settingActivityLin_child_sec = Utils.findRequiredViewAsType(source, R.id.settingActivityLin_child_sec, "field 'settingActivityLin_child_sec'", LinearLayout.class);
    target.settingActivitySwitchChildSec = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchChildSec, "field 'settingActivitySwitchChildSec'", LabeledSwitch.class);
    target.settingActivityLin_private_from_tenant = Utils.findRequiredViewAsType(source, R.id.settingActivityLin_private_from_tenant, "field 'settingActivityLin_private_from_tenant'", LinearLayout.class);
    target.settingActivityTvGeneralSetting = Utils.findRequiredViewAsType(source, R.id.settingActivityTvGeneralSetting, "field 'settingActivityTvGeneralSetting'", TextView.class);
    target.settingActivityTvNotification = Utils.findRequiredViewAsType(source, R.id.settingActivityTvNotification, "field 'settingActivityTvNotification'", TextView.class);
    target.settingActivityTvApplySysLock = Utils.findRequiredViewAsType(source, R.id.settingActivityTvApplySysLock, "field 'settingActivityTvApplySysLock'", TextView.class);
    target.settingActivitySetSosPin = Utils.findRequiredViewAsType(source, R.id.settingActivitySetSosPin, "field 'settingActivitySetSosPin'", TextView.class);
    target.settingActivityTvNotificationVibrate = Utils.findRequiredViewAsType(source, R.id.settingActivityTvNotificationVibrate, "field 'settingActivityTvNotificationVibrate'", TextView.class);
    target.settingActivityTvPrivacySetting = Utils.findRequiredViewAsType(source, R.id.settingActivityTvPrivacySetting, "field 'settingActivityTvPrivacySetting'", TextView.class);
    target.settingActivityTvContNoPrivaForGate = Utils.findRequiredViewAsType(source, R.id.settingActivityTvContNoPrivaForGate, "field 'settingActivityTvContNoPrivaForGate'", TextView.class);
    target.settingActivityTvVisitorApproval = Utils.findRequiredViewAsType(source, R.id.settingActivityTvVisitorApproval, "field 'settingActivityTvVisitorApproval'", TextView.class);
    target.settingActivityTvTaxiCourierandDelivery = Utils.findRequiredViewAsType(source, R.id.settingActivityTvTaxiCourierandDelivery, "field 'settingActivityTvTaxiCourierandDelivery'", TextView.class);
    target.settingActivityTvSosAlert = Utils.findRequiredViewAsType(source, R.id.settingActivityTvSosAlert, "field 'settingActivityTvSosAlert'", TextView.class);
    target.settingActivityTvPrivateAccForBulTenants = Utils.findRequiredViewAsType(source, R.id.settingActivityTvPrivateAccForBulTenants, "field 'settingActivityTvPrivateAccForBulTenants'", TextView.class);
    target.settingActivityTvDateofBirthPrivacy = Utils.findRequiredViewAsType(source, R.id.settingActivityTvDateofBirthPrivacy, "field 'settingActivityTvDateofBirthPrivacy'", TextView.class);
    target.settingActivityTvChildSecurityApprovalOnGate = Utils.findRequiredViewAsType(source, R.id.settingActivityTvChildSecurityApprovalOnGate, "field 'settingActivityTvChildSecurityApprovalOnGate'", TextView.class);
    target.settingActivityTvUnitSetting = Utils.findRequiredViewAsType(source, R.id.settingActivityTvUnitSetting, "field 'settingActivityTvUnitSetting'", TextView.class);
    target.settingActivityTvAddTenant = Utils.findRequiredViewAsType(source, R.id.settingActivityTvAddTenant, "field 'settingActivityTvAddTenant'", TextView.class);
    target.settingActivityTvNotReceivingSosAlt = Utils.findRequiredViewAsType(source, R.id.settingActivityTvNotReceivingSosAlt, "field 'settingActivityTvNotReceivingSosAlt'", TextView.class);
    // Same keep-and-listen pattern as the delete-tenant icon, here for the SOS alert button,
    // forwarding to ib_sos_help().
    view = Utils.findRequiredView(source, R.id.settingActivityBtn_sos_alert, "field 'settingActivityBtn_sos_alert' and method 'ib_sos_help'");
    target.settingActivityBtn_sos_alert = Utils.castView(view, R.id.settingActivityBtn_sos_alert, "field 'settingActivityBtn_sos_alert'", Button.class);
    btnSosAlertView = view;
    // Each tap runs on the UI thread and calls the activity's handler with no arguments; the
    // clicked view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_sos_help();
      }
    });
    target.settingActivityTvNotGettingAnyNotif = Utils.findRequiredViewAsType(source, R.id.settingActivityTvNotGettingAnyNotif, "field 'settingActivityTvNotGettingAnyNotif'", TextView.class);
    // Same pattern for the notification alert button, which forwards taps to ib_notifi_help().
    view = Utils.findRequiredView(source, R.id.settingActivityBtn_not_alert, "field 'settingActivityBtn_not_alert' and method 'ib_notifi_help'");
    target.settingActivityBtn_not_alert = Utils.castView(view, R.id.settingActivityBtn_not_alert, "field 'settingActivityBtn_not_alert'", Button.class);
    btnNotAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_notifi_help();
      }
    });
    target.settingActivityAllowNotiAcceForFincApp = Utils.findRequiredViewAsType(source, R.id.settingActivityAllowNotiAcceForFincApp, "field 'settingActivityAllowNotiAcceForFincApp'", TextView.class);
    target.settingActivityChangeLanguage = Utils.findRequiredViewAsType(source, R.id.settingActivityChangeLanguage, "field 'settingActivityChangeLanguage'", TextView.class);
    // The field and the handler method share one name; the description string mentions both.
    view = Utils.findRequiredView(source, R.id.settingActivityBtn_not_notification, "field 'settingActivityBtn_not_notification' and method 'settingActivityBtn_not_notification'");
    target.settingActivityBtn_not_notification = Utils.castView(view, R.id.settingActivityBtn_not_notification, "field 'settingActivityBtn_not_notification'", Button.class);
    btnNotNotificationView = view;
    // Forwards taps to the activity method of the same name as the button field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingActivityBtn_not_notification();
      }
    });
    // A TextView rather than a Button; setting a click listener makes the view clickable even if
    // the layout did not.
    view = Utils.findRequiredView(source, R.id.settingActivityChangeSound, "field 'settingActivityChangeSound' and method 'settingActivityChangeSound'");
    target.settingActivityChangeSound = Utils.castView(view, R.id.settingActivityChangeSound, "field 'settingActivityChangeSound'", TextView.class);
    changeSoundView = view;
    // Forwards taps to the activity method named like the sound field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingActivityChangeSound();
      }
    });
    // The toolbar is bound last but has no click handler, so it is looked up with the single typed
    // call.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  /**
   * Reverses the constructor: clears references from the activity to its views, then detaches the
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before clearing the field, so the nulling below can still reach the
    // activity after this.target is gone.
    SettingsActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops referring to the activity even if a later step throws.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer holds views after
    // unbinding; any field added to the constructor needs a matching line here.
    target.settingActivitySwitchprivacy = null;
    target.settingActivitySwitchVisitor = null;
    target.settingActivitySwitchhome = null;
    target.settingActivitySwitchDob = null;
    target.settingActivitySwitchAccount = null;
    target.settingActivitySwitchMobileGaurdPrivacy = null;
    target.settingActivityLin_view_tenant_data = null;
    target.settingActivityLin_add_tenant = null;
    target.settingActivityIv_add_tenant = null;
    target.settingActivityTv_tenant_text = null;
    target.settingActivityTvApartment = null;
    target.settingActivityTvContactResident = null;
    target.settingActivityLin_view_tenant = null;
    target.settingActivityCir_tenant_pro = null;
    target.settingActivityTv_tenant_name = null;
    target.settingActivityIv_delete_tenant = null;
    target.settingActivityLin_visitor_setting = null;
    target.settingActivityLin_notification_permission = null;
    target.settingActivitySwitchSoundVibration = null;
    target.settingActivitySwitchSound = null;
    target.settingActivitySwitchLock = null;
    target.settingActivityLin_visitor_setting_group = null;
    target.settingActivityLlGateKeeper = null;
    target.settingActivitySwitchVisitor_group = null;
    target.settingActivityLin_child_sec = null;
    target.settingActivitySwitchChildSec = null;
    target.settingActivityLin_private_from_tenant = null;
    target.settingActivityTvGeneralSetting = null;
    target.settingActivityTvNotification = null;
    target.settingActivityTvApplySysLock = null;
    target.settingActivitySetSosPin = null;
    target.settingActivityTvNotificationVibrate = null;
    target.settingActivityTvPrivacySetting = null;
    target.settingActivityTvContNoPrivaForGate = null;
    target.settingActivityTvVisitorApproval = null;
    target.settingActivityTvTaxiCourierandDelivery = null;
    target.settingActivityTvSosAlert = null;
    target.settingActivityTvPrivateAccForBulTenants = null;
    target.settingActivityTvDateofBirthPrivacy = null;
    target.settingActivityTvChildSecurityApprovalOnGate = null;
    target.settingActivityTvUnitSetting = null;
    target.settingActivityTvAddTenant = null;
    target.settingActivityTvNotReceivingSosAlt = null;
    target.settingActivityBtn_sos_alert = null;
    target.settingActivityTvNotGettingAnyNotif = null;
    target.settingActivityBtn_not_alert = null;
    target.settingActivityAllowNotiAcceForFincApp = null;
    target.settingActivityChangeLanguage = null;
    target.settingActivityBtn_not_notification = null;
    target.settingActivityChangeSound = null;
    target.toolBar = null;

    // The listeners capture the activity, so removing them lets the views stop referring to it;
    // these kept fields are non-null only when the constructor finished, which holds for any
    // successfully built binding.
    ivDeleteTenantView.setOnClickListener(null);
    // Dropped after its listener is removed, because this field is the binding's only remaining
    // handle to the view.
    ivDeleteTenantView = null;
    btnSosAlertView.setOnClickListener(null);
    btnSosAlertView = null;
    btnNotAlertView.setOnClickListener(null);
    btnNotAlertView = null;
    btnNotNotificationView.setOnClickListener(null);
    btnNotNotificationView = null;
    // Last of the five listeners; the kept-view fields are cleared in the same order the
    // constructor set them.
    changeSoundView.setOnClickListener(null);
    changeSoundView = null;
  }
}
