/*
 * Settings screen that reloads the member's profile from the server on every resume, copies its
 * privacy flags into preferences and then sets the server-backed switches and the visible rows
 * from those flags, the stored user type, the rental flag and the unit status. Toggling one of
 * those switches detaches its listener, shows the loader and sends the new value. The response
 * keeps or reverts the switch, sometimes stores the flag, and then reattaches every such listener
 * through settingActivitySwitchhome(). The sound, vibration and system-lock switches only read and
 * write local preferences. Other rows open system notification or overlay settings, the auto-start
 * and language screens, tenant registration or deletion, and a tutorial video.
 */
package com.velvotro.settings;

import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.mukesh.OtpView;
import com.velvotro.AppLevel;
import com.velvotro.R;
import com.velvotro.askPermission.AutoStartFragment;
import com.velvotro.askPermission.WindowPopUpFragment;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.language.ChooseLanguageActivity;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.NewMemberResponse;
import com.velvotro.pdfConvert.ImageToPDFOptions;
import com.velvotro.registration.SelectBlockRegistrationActivity;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;
import com.velvotro.videoplay.FullscreenVideoActivity;
import com.velvotro.videoplay.VideoActivity;

import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingsActivity extends BaseActivityClass {
    /**
     * Request code passed with the overlay-permission settings screens that
     * checkDrawOverlayPermission opens through startActivityForResult.
     */
    private static final int REQUEST_CODE = 10101;
    /**
     * Find the Views in the layout
     */
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.settingActivityCir_tenant_pro)
    public CircularImageView settingActivityCir_tenant_pro;
    @BindView(R.id.settingActivityTv_tenant_name)
    public TextView settingActivityTv_tenant_name;
    @BindView(R.id.settingActivityIv_delete_tenant)
    public ImageView settingActivityIv_delete_tenant;
    @BindView(R.id.settingActivityIv_add_tenant)
    public ImageView settingActivityIv_add_tenant;
    @BindView(R.id.settingActivityTv_tenant_text)
    public TextView settingActivityTv_tenant_text;
    @BindView(R.id.settingActivityLlGateKeeper)
    public LinearLayout settingActivityLlGateKeeper;
    @BindView(R.id.settingActivityLin_add_tenant)
    public LinearLayout settingActivityLin_add_tenant;
    @BindView(R.id.settingActivityLin_visitor_setting)
    public LinearLayout settingActivityLin_visitor_setting;
    @BindView(R.id.settingActivityLin_visitor_setting_group)
    public LinearLayout settingActivityLin_visitor_setting_group;
    @BindView(R.id.settingActivityLin_private_from_tenant)
    public LinearLayout settingActivityLin_private_from_tenant;
    @BindView(R.id.settingActivityLin_child_sec)
    public LinearLayout settingActivityLin_child_sec;
    @BindView(R.id.settingActivityLin_view_tenant)
    public LinearLayout settingActivityLin_view_tenant;
    @BindView(R.id.settingActivityLin_view_tenant_data)
    public LinearLayout settingActivityLin_view_tenant_data;
    @BindView(R.id.settingActivityLin_notification_permission)
    public LinearLayout settingActivityLin_notification_permission;
    @BindView(R.id.settingActivityTvGeneralSetting)
    public TextView settingActivityTvGeneralSetting;
    @BindView(R.id.settingActivityTvNotification)
    public TextView settingActivityTvNotification;
    @BindView(R.id.settingActivityTvApplySysLock)
    public TextView settingActivityTvApplySysLock;
    @BindView(R.id.settingActivitySetSosPin)
    public TextView settingActivitySetSosPin;
    @BindView(R.id.settingActivityTvNotificationVibrate)
    public TextView settingActivityTvNotificationVibrate;
    @BindView(R.id.settingActivityTvPrivacySetting)
    public TextView settingActivityTvPrivacySetting;
    @BindView(R.id.settingActivityTvUnitSetting)
    public TextView settingActivityTvUnitSetting;
    @BindView(R.id.settingActivityTvApartment)
    public TextView settingActivityTvApartment;
    @BindView(R.id.settingActivityTvContNoPrivaForGate)
    public TextView settingActivityTvContNoPrivaForGate;
    @BindView(R.id.settingActivityTvVisitorApproval)
    public TextView settingActivityTvVisitorApproval;
    @BindView(R.id.settingActivityTvContactResident)
    public TextView settingActivityTvContactResident;
    @BindView(R.id.settingActivityTvTaxiCourierandDelivery)
    public TextView settingActivityTvTaxiCourierandDelivery;
    @BindView(R.id.settingActivityTvSosAlert)
    public TextView settingActivityTvSosAlert;
    @BindView(R.id.settingActivityTvPrivateAccForBulTenants)
    public TextView settingActivityTvPrivateAccForBulTenants;
    @BindView(R.id.settingActivityTvDateofBirthPrivacy)
    public TextView settingActivityTvDateofBirthPrivacy;
    @BindView(R.id.settingActivityTvChildSecurityApprovalOnGate)
    public TextView settingActivityTvChildSecurityApprovalOnGate;
    @BindView(R.id.settingActivityTvAddTenant)
    public TextView settingActivityTvAddTenant;
    @BindView(R.id.settingActivityTvNotReceivingSosAlt)
    public TextView settingActivityTvNotReceivingSosAlt;
    @BindView(R.id.settingActivityBtn_sos_alert)
    public Button settingActivityBtn_sos_alert;
    @BindView(R.id.settingActivityTvNotGettingAnyNotif)
    public TextView settingActivityTvNotGettingAnyNotif;
    @BindView(R.id.settingActivityBtn_not_alert)
    public Button settingActivityBtn_not_alert;
    @BindView(R.id.settingActivityAllowNotiAcceForFincApp)
    public TextView settingActivityAllowNotiAcceForFincApp;
    @BindView(R.id.settingActivityBtn_not_notification)
    public Button settingActivityBtn_not_notification;
    @BindView(R.id.settingActivityChangeLanguage)
    public TextView settingActivityChangeLanguage;
    @BindView(R.id.settingActivityChangeSound)
    public TextView settingActivityChangeSound;
    @BindView(R.id.settingActivitySwitchhome)
    public LabeledSwitch settingActivitySwitchhome;
    @BindView(R.id.settingActivitySwitchSound)
    public LabeledSwitch settingActivitySwitchSound;
    @BindView(R.id.settingActivitySwitchSoundVibration)
    public LabeledSwitch settingActivitySwitchSoundVibration;
    @BindView(R.id.settingActivitySwitchLock)
    public LabeledSwitch settingActivitySwitchLock;
    @BindView(R.id.settingActivitySwitchprivacy)
    public LabeledSwitch settingActivitySwitchprivacy;
    @BindView(R.id.settingActivitySwitchVisitor)
    public LabeledSwitch settingActivitySwitchVisitor;
    @BindView(R.id.settingActivitySwitchVisitor_group)
    public LabeledSwitch settingActivitySwitchVisitor_group;
    @BindView(R.id.settingActivitySwitchMobileGaurdPrivacy)
    public LabeledSwitch settingActivitySwitchMobileGaurdPrivacy;
    @BindView(R.id.settingActivitySwitchAccount)
    public LabeledSwitch settingActivitySwitchAccount;
    @BindView(R.id.settingActivitySwitchDob)
    public LabeledSwitch settingActivitySwitchDob;
    @BindView(R.id.settingActivitySwitchChildSec)
    public LabeledSwitch settingActivitySwitchChildSec;
    public OtpView etSetPin;
    public OtpView etSetConfirmPin;
    /**
     * Set in onViewReady from Tools.getDefaultPath for this activity.
     */
    public String mHomePath;
    /**
     * Created fresh in onViewReady each time the view is ready.
     */
    public ImageToPDFOptions mPdfOptions;

    /**
     * Attaches the toggle listeners of the eight server-backed switches. Each listener first
     * detaches its own switch, then starts one request, and every callback of those requests calls
     * this method again to reattach all eight. It also runs at the end of a successful profile
     * load, so these listeners are first attached only once the switches hold loaded values.
     */
    final void settingActivitySwitchhome() {
        settingActivitySwitchhome.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                // Turning the switch on sends unit status "5". Turning it off sends "1" when the
                // stored userType is "0" and "3" for any other user type. For example, a user of
                // type "2" switching off sends "3", and getProfileData later shows "1" and "3" as
                // off and "5" as on.
                if (isOn) {
                    // With the listener cleared, further toggles of this switch are not handled
                    // until a callback of the request calls settingActivitySwitchhome() again. The
                    // same pattern repeats for every switch below.
                    unRegister(settingActivitySwitchhome);
                    switchClose("5");
                } else {
                    if (preferenceManager.getKeyValueString("userType").equalsIgnoreCase("0")) {
                        unRegister(settingActivitySwitchhome);
                        switchClose("1");
                    } else {
                        unRegister(settingActivitySwitchhome);
                        switchClose("3");
                    }
                }

            }

        });

        // Contact-number privacy: on sends "1" and off sends "0". On success, privacy() stores the
        // value in both "privecy" and the public-mobile preference.
        settingActivitySwitchprivacy.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                if (isOn) {
                    unRegister(settingActivitySwitchprivacy);
                    privacy("1");
                } else {
                    unRegister(settingActivitySwitchprivacy);
                    privacy("0");
                }
            }

        });
        // Visitor approval: on sends "1" and off sends "0". Both the success and the refusal
        // branch write the stored "visitor_approved" flag.
        settingActivitySwitchVisitor.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                if (isOn) {
                    unRegister(settingActivitySwitchVisitor);
                    visitor_approved("1");
                } else {
                    unRegister(settingActivitySwitchVisitor);
                    visitor_approved("0");
                }
            }

        });

        // Group visitor approval: on sends "1" and off sends "0". Its callbacks only move the
        // switch and never write a preference.
        settingActivitySwitchVisitor_group.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                if (isOn) {
                    unRegister(settingActivitySwitchVisitor_group);
                    visitor_approved_group("1");
                } else {
                    unRegister(settingActivitySwitchVisitor_group);
                    visitor_approved_group("0");
                }
            }
        });

        // Date-of-birth privacy: on sends "1" and off sends "0".
        settingActivitySwitchDob.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                if (isOn) {
                    unRegister(settingActivitySwitchDob);
                    updateDob("1");
                } else {
                    unRegister(settingActivitySwitchDob);
                    updateDob("0");
                }

            }
        });

        // Tenant account privacy: on sends "1" and off sends "0". Only a success code writes
        // "changePrivacyTenant".
        settingActivitySwitchAccount.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                if (isOn) {
                    unRegister(settingActivitySwitchAccount);
                    updateTenantPrivacy("1");
                } else {
                    unRegister(settingActivitySwitchAccount);
                    updateTenantPrivacy("0");
                }
            }
        });


        // Gatekeeper contact privacy: on sends "1" and off sends "0". Success reloads the whole
        // profile instead of writing a flag here.
        settingActivitySwitchMobileGaurdPrivacy.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                if (isOn) {
                    unRegister(settingActivitySwitchMobileGaurdPrivacy);
                    upDateGatekeeperPrivacy("1");
                } else {
                    unRegister(settingActivitySwitchMobileGaurdPrivacy);
                    upDateGatekeeperPrivacy("0");
                }
            }
        });


        // Child security is the only switch with a reversed mapping: on sends "0" and off sends
        // "1". getProfileData shows the switch on when the stored "is_child_security" is true.
        settingActivitySwitchChildSec.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                if (isOn) {
                    unRegister(settingActivitySwitchChildSec);
                    upDateChildGateSecurity("0");
                } else {
                    unRegister(settingActivitySwitchChildSec);
                    upDateChildGateSecurity("1");
                }
            }
        });


    }

    //Logic for Update DOB Privacy
    private void updateDob(String value) {
        // Shows the loader; both callbacks below stop it.
        tools.showLoading();
        // Neither callback changes the stored "isDobShow"; a failed or refused change puts the
        // switch back. Both stop the loader and reattach the listeners. The server message is
        // shown in every case.
        getCallSociety().updatePrivacyDob("changeDOBPrivacy", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getKeyValueString("mobile"), value, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        // Example: the user turned the switch on, so value is "1", and
                        // setOn(false) restores the off position. A failed "0" sets it back on.
                        settingActivitySwitchDob.setOn(value.equalsIgnoreCase("0"));
                        Tools.toast(SettingsActivity.this, e.getLocalizedMessage(), 0);
                        settingActivitySwitchhome();
                    }

                    @Override
                    public void onNext(Object aboutResponce) {
                        CommonResponse loginResponce = (CommonResponse) aboutResponce;
                        tools.stopLoading();

                        Gson gson = new Gson();
                        String json = gson.toJson(loginResponce);
                        // Any result of checkRespose other than VariableBag.SUCCESS_CODE counts as
                        // a refusal. On success the switch simply keeps the position the user
                        // chose.
                        if (!tools.checkRespose(loginResponce).equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            settingActivitySwitchDob.setOn(value.equalsIgnoreCase("0"));
                        }
                        Tools.toast(SettingsActivity.this, loginResponce.getMessage(), 0);
                        settingActivitySwitchhome();
                    }
                });
    }

    /**
     * Sends the tenant-account privacy value together with the society, user, unit, country code,
     * mobile and language stored in preferences.
     */
    private void updateTenantPrivacy(String status) {
        tools.showLoading();
        getCallSociety().privaetForTenants("changePrivacyTenant", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getKeyValueString("mobile"), status,
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        // An error reverts the switch without a toast and leaves
                        // "changePrivacyTenant" as it was. A failed "1" turns the switch off, and
                        // a failed "0" turns it on.
                        settingActivitySwitchAccount.setOn(status.equalsIgnoreCase("0"));
                        settingActivitySwitchhome();
                    }


                    @Override
                    public void onNext(Object aboutResponce) {
                        CommonResponse loginResponce = (CommonResponse) aboutResponce;
                        // Only a success code sets the switch to the sent value and stores
                        // "changePrivacyTenant"; a refusal puts the switch back. Both reattach the
                        // listeners. The server message is shown in every case.
                        if (tools.checkRespose(loginResponce).equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            if (status.equalsIgnoreCase("1")) {
                                settingActivitySwitchAccount.setOn(true);
                                preferenceManager.setKeyValueBoolean("changePrivacyTenant", true);
                                settingActivitySwitchhome();
                            } else {
                                settingActivitySwitchAccount.setOn(false);
                                preferenceManager.setKeyValueBoolean("changePrivacyTenant", false);
                                settingActivitySwitchhome();
                            }
                        } else {
                            settingActivitySwitchAccount.setOn(status.equalsIgnoreCase("0"));
                            settingActivitySwitchhome();
                        }
                        Tools.toast(SettingsActivity.this, loginResponce.getMessage(), 0);
                    }
                });
    }

    /**
     * Sends the inverted child-security value. Both callbacks stop the loader and reattach the
     * listeners, whatever the response code; a failed request puts the switch back.
     */
    private void upDateChildGateSecurity(String value) {
        // Shows the loader; both callbacks below stop it.
        tools.showLoading();
        getCallSociety().changeChildSecurityPrivacy("changeChildSecurityPrivacy", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getKeyValueString("mobile"), value,
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        // Example: turning the switch on sends "0", so a failure calls
                        // setOn(false) and the switch is off again. Turning it off sends "1", and
                        // a failure turns it back on.
                        settingActivitySwitchChildSec.setOn(value.equalsIgnoreCase("1"));
                        Tools.toast(SettingsActivity.this, e.getLocalizedMessage(), 0);
                        settingActivitySwitchhome();
                    }

                    @Override
                    public void onNext(Object aboutResponce) {
                        CommonResponse loginResponce = (CommonResponse) aboutResponce;
                        tools.stopLoading();

                        Gson gson = new Gson();
                        String json = gson.toJson(loginResponce);
                        Tools.toast(SettingsActivity.this, loginResponce.getMessage(), 0);
                        settingActivitySwitchhome();
                    }
                });
    }

    /**
     * Confirm dialog. The cancel button is hidden, and confirming deletes the unit's tenant, then
     * reloads the profile.
     */
    private void deleteTenant() {
        FincasysDialog pDialog = new FincasysDialog(SettingsActivity.this, FincasysDialog.CUSTOM_IMAGE_TYPE);
        pDialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_to_delete_this_tenant_account"));
        pDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        pDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        pDialog.showCancelButton(false);
        pDialog.setCancelClickListener(AppCompatDialog::dismiss);

        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            // The request carries only the society, unit, user and language ids, and no loader is
            // shown while it runs.
            getCallSociety().deleteTenant("deleteTenant", preferenceManager.getSocietyId(), preferenceManager.getUnitId(),
                    preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(this::getProfileData)
                    .subscribe(new SettingsSubscriber(this));
            // The dialog closes right after the request is started, before any response arrives.
            pDialog.dismiss();
        });
        pDialog.show();
    }

    /**
     * Sends visitor approval ("1" or "0") with the stored society, user, unit, country code,
     * mobile and language.
     */
    private void visitor_approved(String value) {
        tools.showLoading();
        getCallSociety().changePrivacyVisitor("changePrivacyVisitor", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getKeyValueString("mobile"), value,
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error reverts the switch to the opposite of the sent value and leaves
                        // the stored "visitor_approved" flag untouched.
                        tools.stopLoading();
                        if (value.equalsIgnoreCase("1")) {
                            settingActivitySwitchVisitor.setOn(false);
                            settingActivitySwitchhome();
                        } else {
                            settingActivitySwitchVisitor.setOn(true);
                            settingActivitySwitchhome();
                        }
                    }


                    @Override
                    public void onNext(Object aboutResponce) {
                        CommonResponse loginResponce = (CommonResponse) aboutResponce;
                        // Success: the switch and the stored "visitor_approved" flag both match
                        // the sent value, for example "1" turns the switch on and stores true.
                        if (tools.checkRespose(loginResponce).equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                            if (value.equalsIgnoreCase("1")) {
                                settingActivitySwitchVisitor.setOn(true);
                                preferenceManager.setKeyValueBoolean("visitor_approved", true);
                                settingActivitySwitchhome();
                            } else {
                                settingActivitySwitchVisitor.setOn(false);
                                preferenceManager.setKeyValueBoolean("visitor_approved", false);
                                settingActivitySwitchhome();
                            }

                        } else {
                            // Refusal: the switch and the stored flag both take the opposite of
                            // the sent value. For example, a refused "1" stores false and turns
                            // the switch off.
                            if (value.equalsIgnoreCase("1")) {
                                settingActivitySwitchVisitor.setOn(false);
                                preferenceManager.setKeyValueBoolean("visitor_approved", false);
                                settingActivitySwitchhome();
                            } else {
                                settingActivitySwitchVisitor.setOn(true);
                                preferenceManager.setKeyValueBoolean("visitor_approved", true);
                                settingActivitySwitchhome();

                            }

                        }
                        Tools.toast(SettingsActivity.this, loginResponce.getMessage(), 0);
                    }
                });
    }

    /**
     * Same request shape as visitor_approved, but no preference is written.
     * "changePrivacyVisitorGroup" is stored only when getProfileData reloads the profile.
     */
    private void visitor_approved_group(String value) {
        tools.showLoading();
        getCallSociety().changePrivacyVisitorGroup("changePrivacyVisitorGroup", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getKeyValueString("mobile"), value,
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        // An error reverts the switch: a failed "1" turns it off, and a failed "0"
                        // turns it back on.
                        if (value.equalsIgnoreCase("1")) {
                            settingActivitySwitchVisitor_group.setOn(false);
                            settingActivitySwitchhome();
                        } else {
                            settingActivitySwitchVisitor_group.setOn(true);
                            settingActivitySwitchhome();
                        }
                    }


                    @Override
                    public void onNext(Object aboutResponce) {
                        CommonResponse loginResponce = (CommonResponse) aboutResponce;
                        // Success sets the switch to the sent value. A refusal sets it to the
                        // opposite, so a refused "0" turns it back on.
                        if (tools.checkRespose(loginResponce).equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                            if (value.equalsIgnoreCase("1")) {
                                settingActivitySwitchVisitor_group.setOn(true);
                                settingActivitySwitchhome();
                            } else {
                                settingActivitySwitchVisitor_group.setOn(false);
                                settingActivitySwitchhome();
                            }

                        } else {
                            if (value.equalsIgnoreCase("1")) {
                                settingActivitySwitchVisitor_group.setOn(false);
                                settingActivitySwitchhome();
                            } else {
                                settingActivitySwitchVisitor_group.setOn(true);
                                settingActivitySwitchhome();

                            }

                        }
                        Tools.toast(SettingsActivity.this, loginResponce.getMessage(), 0);
                    }
                });
    }

    /**
     * Passing null clears the switch's listener. Within this class, settingActivitySwitchhome() is
     * the only place that sets the eight server-backed listeners again.
     */
    final void unRegister(LabeledSwitch t) {
        t.setOnToggledListener(null);
    }

    /**
     * Sends the unit status chosen by the home switch ("5", "1" or "3") with the unit, user, user
     * name, society and language.
     */
    private void switchClose(String unit_satus) {
        tools.showLoading();
        getCallSociety().getCloseApartment("switchCloseGatekeeper", unit_satus, preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getUserName(), preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        // An error reverts the home switch and keeps the stored "unit_status": a
                        // failed "5" sets it off, and a failed "1" or "3" sets it on.
                        settingActivitySwitchhome.setOn(!unit_satus.equalsIgnoreCase("5"));
                        settingActivitySwitchhome();
                    }

                    @Override
                    public void onNext(Object commonResponce) {
                        CommonResponse loginResponce = (CommonResponse) commonResponce;
                        // This overload of checkRespose takes the expected code "200" and is used
                        // as a boolean, unlike the string comparison in the other requests.
                        if (tools.checkRespose(loginResponce,"200")) {
                            Tools.toast(SettingsActivity.this, loginResponce.getMessage(), VariableBag.SUCCESS);
                            if (unit_satus.equalsIgnoreCase("5")) {
                                // The sent status becomes the stored "unit_status" that
                                // getProfileData later reads to set this switch and to show or
                                // hide the gatekeeper row.
                                preferenceManager.setKeyValueString("unit_status", unit_satus);
                                settingActivitySwitchhome.setOn(true);
                                settingActivitySwitchhome();
                            } else {
                                preferenceManager.setKeyValueString("unit_status", unit_satus);
                                settingActivitySwitchhome.setOn(false);
                                settingActivitySwitchhome();
                            }
                        } else {
                            // Refusal: no toast is shown, and the switch is reverted the same way
                            // as in onError.
                            settingActivitySwitchhome.setOn(!unit_satus.equalsIgnoreCase("5"));
                            settingActivitySwitchhome();
                        }
                    }
                });
    }

   /**
    * Sends contact-number privacy ("1" or "0") with the stored society, user, unit, country code,
    * mobile and language.
    */
   private void privacy(String value) {
        tools.showLoading();
        getCallSociety().updatePrivacy("changePrivacy", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getKeyValueString("mobile"), value,
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        tools.stopLoading();
                        // An error reverts the switch, so a failed "1" turns it off, and leaves
                        // both stored values unchanged.
                        settingActivitySwitchprivacy.setOn(value.equalsIgnoreCase("0"));
                        settingActivitySwitchhome();
                    }


                    @Override
                    public void onNext(Object aboutResponce) {
                        CommonResponse loginResponce = (CommonResponse) aboutResponce;

                        if (tools.checkRespose(loginResponce).equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            // On success the sent value also becomes the public-mobile preference,
                            // while "privecy" gets true for "1" and false for "0". The switch is
                            // left where the user put it.
                            preferenceManager.setKeyValueString(VariableBag.USER_PUBLIC_MOBILE, value);
                            if (value.equalsIgnoreCase("1")) {
                                preferenceManager.setKeyValueBoolean("privecy", true);
                                settingActivitySwitchhome();
                            } else {
                                preferenceManager.setKeyValueBoolean("privecy", false);
                                settingActivitySwitchhome();
                            }
                        } else {

                            // Refusal: "privecy" and the switch both take the opposite of the sent
                            // value. The public-mobile preference keeps its previous value.
                            if (value.equalsIgnoreCase("1")) {
                                preferenceManager.setKeyValueBoolean("privecy", false);
                                settingActivitySwitchprivacy.setOn(false);
                                settingActivitySwitchhome();
                            } else {
                                preferenceManager.setKeyValueBoolean("privecy", true);
                                settingActivitySwitchprivacy.setOn(true);
                                settingActivitySwitchhome();

                            }

                        }
                        Tools.toast(SettingsActivity.this, loginResponce.getMessage(), 0);
                    }
                });
    }

    /**
     * Sends gatekeeper contact privacy ("1" or "0") with the stored society, user, unit, country
     * code, mobile and language.
     */
    private void   upDateGatekeeperPrivacy(String status) {
        tools.showLoading();
        getCallSociety().privaetForGatekeeper("changePrivacyGatekeeper", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getKeyValueString("mobile"), status,
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        tools.stopLoading();
                        // An error reverts the switch, so a failed "1" turns it off and a failed
                        // "0" turns it on.
                        settingActivitySwitchMobileGaurdPrivacy.setOn(status.equalsIgnoreCase("0"));
                        settingActivitySwitchhome();
                    }


                    @Override
                    public void onNext(Object aboutResponce) {
                        CommonResponse loginResponce = (CommonResponse) aboutResponce;
                        if (tools.checkRespose(loginResponce).equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            // Success reloads the profile, which stores "changePrivacyTenantGate"
                            // from the server, sets every switch from the stored flags and
                            // reattaches the listeners. That is why this branch does none of it
                            // itself.
                            getProfileData();
                        } else {
                            settingActivitySwitchMobileGaurdPrivacy.setOn(status.equalsIgnoreCase("0"));
                            settingActivitySwitchhome();
                        }
                        Tools.toast(SettingsActivity.this, loginResponce.getMessage(), 0);
                    }
                });
    }

    /**
     * Loads the profile and rebuilds the screen from it. It is called from onResume, after a
     * tenant deletion and after a successful gatekeeper privacy change. Results are observed on a
     * new thread rather than the main one, so every view change is posted through runOnUiThread.
     */
    final void getProfileData() {
        tools.showLoading();
        // The server receives the society flag as the text "true" or "false".
        String isSociety="";
        if(preferenceManager.isSociety()){
            isSociety="true";
        }else{
            isSociety="false";
        }
        getCallSociety().getProfileData("getProfileData", preferenceManager.getUnitId(),
                isSociety, preferenceManager.getRegisteredUserId(), preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only stops the loader, so the switches and rows keep whatever
                        // they showed before.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();

                            }

                        });


                    }

                    @Override
                    public void onNext(Object o) {

                        NewMemberResponse profileResponse = (NewMemberResponse) o;


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null response or a non-success code skips every update below,
                                // but the loader is still stopped at the end of this runnable.
                                if (profileResponse != null) {
                                    if (tools.checkRespose(profileResponse).equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        // A stored, non-empty SOS pin switches the label from
                                        // "set" to "change SOS pin".
                                        String u_pin = preferenceManager.getSecurityPin();
                                        if (!Tools.isEmpty(u_pin)) {
                                            settingActivitySetSosPin.setText(preferenceManager.getJSONKeyStringObject("change_sos_pin"));
                                        }
                                        NewMemberResponse.DataBean dataBean = profileResponse.getData();
                                        preferenceManager.setUsetName(preferenceManager.getKeyValueString(VariableBag.USER_NAME));
                                        // The server flags are written to preferences first, and
                                        // the switches below read them back from the same keys.
                                        // The switches therefore always match what was just
                                        // stored.
                                        preferenceManager.setKeyValueBoolean("changePrivacyTenantGate", dataBean.isChangePrivacyTenantGate());
                                        preferenceManager.setKeyValueBoolean("changePrivacyTenant", dataBean.isChangePrivacyTenant());
                                        preferenceManager.setKeyValueBoolean("privecy", dataBean.isPrivecy());
                                        preferenceManager.setKeyValueBoolean("visitor_approved", dataBean.isVisitor_approved());
                                        preferenceManager.setKeyValueBoolean("is_child_security", dataBean.isIs_child_security());
                                        preferenceManager.setKeyValueBoolean("changePrivacyVisitorGroup", dataBean.isChangePrivacyVisitor_all());
                                        preferenceManager.setKeyValueBoolean("isDobShow", dataBean.isIs_dob_hide());
                                        preferenceManager.setKeyValueString("societyId", String.valueOf(dataBean.getSocietyId()));
                                        preferenceManager.setKeyValueString("userId", dataBean.getUserId());
                                        preferenceManager.setUnitId(String.valueOf(dataBean.getUnitDetail().getUnitId()));
                                        // The stored userType and the rental flag decide which
                                        // rows the branches below show. The home-switch and
                                        // add-tenant listeners read the same userType.
                                        preferenceManager.setKeyValueString("userType", String.valueOf(dataBean.getUnitDetail().getUser_type()));
                                        preferenceManager.setKeyValueString(VariableBag.USER_PUBLIC_MOBILE, String.valueOf(dataBean.getUnitDetail().getPublishMobile()));
                                        // Each switch follows its stored flag. For example,
                                        // "isDobShow" true turns the date-of-birth switch on.
                                        if (preferenceManager.getKeyValueBoolean("privecy")) {
                                            settingActivitySwitchprivacy.setOn(true);
                                        } else {
                                            settingActivitySwitchprivacy.setOn(false);
                                        }
                                        if (preferenceManager.getKeyValueBoolean("visitor_approved")) {
                                            settingActivitySwitchVisitor.setOn(true);
                                        } else {
                                            settingActivitySwitchVisitor.setOn(false);
                                        }
                                        if (preferenceManager.getKeyValueBoolean("changePrivacyTenant")) {
                                            settingActivitySwitchAccount.setOn(true);
                                        } else {
                                            settingActivitySwitchAccount.setOn(false);
                                        }
                                        if (preferenceManager.getKeyValueBoolean("changePrivacyTenantGate")) {
                                            settingActivitySwitchMobileGaurdPrivacy.setOn(true);

                                        } else {
                                            settingActivitySwitchMobileGaurdPrivacy.setOn(false);
                                        }
                                        if (preferenceManager.getKeyValueBoolean("is_child_security")) {
                                            settingActivitySwitchChildSec.setOn(true);
                                        } else {
                                            settingActivitySwitchChildSec.setOn(false);
                                        }
                                        if (preferenceManager.getKeyValueBoolean("changePrivacyVisitorGroup")) {
                                            settingActivitySwitchVisitor_group.setOn(true);
                                        } else {
                                            settingActivitySwitchVisitor_group.setOn(false);
                                        }
                                        if (preferenceManager.getKeyValueBoolean("isDobShow")) {
                                            settingActivitySwitchDob.setOn(true);
                                        } else {
                                            settingActivitySwitchDob.setOn(false);
                                        }

                                        // User type "0" hides the private-from-tenant,
                                        // child-security, both visitor-setting and tenant rows,
                                        // and shows the add-tenant icon and the contact and
                                        // privacy texts. The gatekeeper row stays visible only
                                        // when the rental flag is "0".
                                        if (preferenceManager.getKeyValueString("userType").equalsIgnoreCase("0")) {
                                            settingActivityLin_private_from_tenant.setVisibility(View.GONE);
                                            settingActivityIv_add_tenant.setVisibility(View.VISIBLE);
                                            settingActivityLlGateKeeper.setVisibility(View.VISIBLE);
                                            settingActivityLin_child_sec.setVisibility(View.GONE);
                                            settingActivityLin_visitor_setting_group.setVisibility(View.GONE);
                                            settingActivityLin_visitor_setting.setVisibility(View.GONE);
                                            settingActivityTvContactResident.setVisibility(View.VISIBLE);
                                            settingActivityTvPrivacySetting.setVisibility(View.VISIBLE);
                                            settingActivityLin_view_tenant.setVisibility(View.GONE);
                                            settingActivityLin_view_tenant_data.setVisibility(View.GONE);
                                            if (preferenceManager.getKeyValueString(VariableBag.rental).equalsIgnoreCase("0")) {
                                                settingActivityLlGateKeeper.setVisibility(View.VISIBLE);
                                            } else {
                                                settingActivityLlGateKeeper.setVisibility(View.GONE);
                                            }
                                        } else if (preferenceManager.getKeyValueString("userType").equalsIgnoreCase("2")) {
                                            settingActivityLin_child_sec.setVisibility(View.VISIBLE);
                                            settingActivityLin_visitor_setting.setVisibility(View.GONE);
                                            settingActivityLin_visitor_setting_group.setVisibility(View.VISIBLE);
                                            settingActivityLin_view_tenant.setVisibility(View.GONE);
                                            settingActivityLin_view_tenant_data.setVisibility(View.GONE);
                                            settingActivityTvContactResident.setVisibility(View.VISIBLE);
                                            settingActivityTvPrivacySetting.setVisibility(View.VISIBLE);
                                            settingActivityLin_private_from_tenant.setVisibility(View.GONE);
                                            settingActivityIv_add_tenant.setVisibility(View.GONE);
                                            settingActivityLlGateKeeper.setVisibility(View.GONE);
                                        } else {
                                            settingActivityLlGateKeeper.setVisibility(View.GONE);
                                            settingActivityLin_private_from_tenant.setVisibility(View.GONE);
                                            settingActivityLin_child_sec.setVisibility(View.GONE);
                                            settingActivityIv_delete_tenant.setVisibility(View.GONE);
                                            settingActivityIv_add_tenant.setVisibility(View.GONE);
                                            settingActivityLin_view_tenant.setVisibility(View.VISIBLE);

                                            // Rental "0": shows the unit-setting text and the
                                            // private-from-tenant row, and hides both tenant rows.
                                            if (preferenceManager.getKeyValueString(VariableBag.rental).equalsIgnoreCase("0")) {

                                                settingActivityTvUnitSetting.setVisibility(View.VISIBLE);
                                                settingActivityLin_private_from_tenant.setVisibility(View.VISIBLE);
                                                settingActivityLin_view_tenant.setVisibility(View.GONE);
                                                settingActivityLin_view_tenant_data.setVisibility(View.GONE);

                                            } else if (preferenceManager.getKeyValueString(VariableBag.rental).equalsIgnoreCase("1")) {

                                                // Rental "1": shows the unit-setting text and both
                                                // tenant rows, and hides the private-from-tenant
                                                // row.
                                                settingActivityTvUnitSetting.setVisibility(View.VISIBLE);
                                                settingActivityLin_private_from_tenant.setVisibility(View.GONE);
                                                settingActivityLin_view_tenant.setVisibility(View.VISIBLE);
                                                settingActivityLin_view_tenant_data.setVisibility(View.VISIBLE);

                                                // The home switch follows the stored unit status.
                                                // "1" and "3" show it off with the gatekeeper row
                                                // visible, and "5" shows it on with the row hidden.
                                                // Any other value leaves both as they were.
                                                if (preferenceManager.getKeyValueString("unit_status").equalsIgnoreCase("1")) {

                                                    settingActivityLlGateKeeper.setVisibility(View.VISIBLE);

                                                    settingActivitySwitchhome.setOn(false);
                                                } else if (preferenceManager.getKeyValueString("unit_status").equalsIgnoreCase("3")) {

                                                    settingActivityLlGateKeeper.setVisibility(View.VISIBLE);

                                                    settingActivitySwitchhome.setOn(false);
                                                } else if (preferenceManager.getKeyValueString("unit_status").equalsIgnoreCase("5")) {
                                                    settingActivityLlGateKeeper.setVisibility(View.GONE);
                                                    settingActivitySwitchhome.setOn(true);

                                                }

                                            }
                                        }
                                        // The tenant-name label shows the stored USER_NAME.
                                        settingActivityTv_tenant_name.setText(preferenceManager.getKeyValueString(VariableBag.USER_NAME));
                                        // Listeners are attached only after every switch above
                                        // holds the loaded value. Until the first successful load,
                                        // the eight server-backed switches have no listeners from
                                        // this class.
                                        settingActivitySwitchhome();
                                        // Alert badge: more than 9 alerts shows the count raised
                                        // to translationZ 10, 1 to 9 shows the count without the
                                        // raise, and fewer than 1 hides the badge. For example, 12
                                        // shows "12" raised, 4 shows "4" and 0 hides it.
                                        settingActivityTvNotification.setVisibility(View.VISIBLE);
                                        if (preferenceManager.getAlertsCount() > 9) {
                                            ViewCompat.setTranslationZ(settingActivityTvNotification, 10);
                                            settingActivityTvNotification.setBackground(getResources().getDrawable(R.drawable.drawable_red_circle_new_home));
                                            settingActivityTvNotification.setTextColor(getResources().getColor(R.color.white));
                                            settingActivityTvNotification.setText(String.valueOf(preferenceManager.getAlertsCount()));
                                        } else if (preferenceManager.getAlertsCount() < 1) {
                                            settingActivityTvNotification.setVisibility(View.GONE);
                                        } else {
                                            settingActivityTvNotification.setBackground(getResources().getDrawable(R.drawable.drawable_red_circle_new_home));
                                            settingActivityTvNotification.setTextColor(getResources().getColor(R.color.white));
                                            settingActivityTvNotification.setText(String.valueOf(preferenceManager.getAlertsCount()));

                                        }


                                    }
                                }
                                // Runs after any response, null or refused included, and matches
                                // the showLoading call at the start.
                                tools.stopLoading();
                            }
                        });
                    }
                });
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // The base class is called first, which must make the bound views and preferenceManager
        // available before the lines below use them.
        super.onViewReady(savedInstanceState, intent);

        setSupportActionBar(toolBar);
        // Publishes this instance through Delegate.settingsActivity; onDestroy clears it only
        // while it still points here.
        Delegate.settingsActivity = this;

        ActionBar actionBar = getSupportActionBar();

        // setSupportActionBar above installs the toolbar, so the action bar exists here;
        // requireNonNull would throw rather than pass on a null.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(Tools.toCamelCase(preferenceManager.getJSONKeyStringObject("settings")));

        // Fills the translated static texts before the switch labels and listeners are set up.
        setData();

        mPdfOptions = new ImageToPDFOptions();
        mHomePath = Tools.getDefaultPath(SettingsActivity.this);

        /*
         * Set Static Text
         */

        settingActivityTvApartment.setText(preferenceManager.getJSONKeyStringObject("unit_close"));
        settingActivityTvContactResident.setText(preferenceManager.getJSONKeyStringObject("contact_number_privacy"));
        // Ten switches (every one except the vibration switch) get the translated "off" and
        // "on_setting" labels in upper case.
        settingActivitySwitchhome.setLabelOff(preferenceManager.getJSONKeyStringObject("off").toUpperCase());
        settingActivitySwitchSound.setLabelOff(preferenceManager.getJSONKeyStringObject("off").toUpperCase());
        settingActivitySwitchLock.setLabelOff(preferenceManager.getJSONKeyStringObject("off").toUpperCase());
        settingActivitySwitchprivacy.setLabelOff(preferenceManager.getJSONKeyStringObject("off").toUpperCase());
        settingActivitySwitchMobileGaurdPrivacy.setLabelOff(preferenceManager.getJSONKeyStringObject("off").toUpperCase());
        settingActivitySwitchVisitor.setLabelOff(preferenceManager.getJSONKeyStringObject("off").toUpperCase());
        settingActivitySwitchVisitor_group.setLabelOff(preferenceManager.getJSONKeyStringObject("off").toUpperCase());
        settingActivitySwitchAccount.setLabelOff(preferenceManager.getJSONKeyStringObject("off").toUpperCase());
        settingActivitySwitchDob.setLabelOff(preferenceManager.getJSONKeyStringObject("off").toUpperCase());
        settingActivitySwitchChildSec.setLabelOff(preferenceManager.getJSONKeyStringObject("off").toUpperCase());
        settingActivitySwitchhome.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting").toUpperCase());
        settingActivitySwitchSound.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting").toUpperCase());
        settingActivitySwitchLock.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting").toUpperCase());
        settingActivitySwitchprivacy.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting").toUpperCase());
        settingActivitySwitchMobileGaurdPrivacy.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting").toUpperCase());
        settingActivitySwitchVisitor.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting").toUpperCase());
        settingActivitySwitchVisitor_group.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting").toUpperCase());
        settingActivitySwitchAccount.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting").toUpperCase());
        settingActivitySwitchDob.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting").toUpperCase());
        settingActivitySwitchChildSec.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting").toUpperCase());

        // Sound, vibration and lock are purely local switches. They load from and write to
        // preferenceManager with no server call, and their listeners are never detached.
        settingActivitySwitchSound.setOn(preferenceManager.getNotificationSoundSetting());
        settingActivitySwitchSoundVibration.setOn(preferenceManager.getNotificationVibrationSetting());
        settingActivitySwitchSound.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                preferenceManager.setNotificationSoundSetting(isOn);
            }
        });

        settingActivitySwitchSoundVibration.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                preferenceManager.setNotificationVibrationSetting(isOn);
            }
        });

        settingActivitySwitchLock.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                preferenceManager.setSystemLockSetting(isOn);
            }
        });

        // The lock switch starts from the stored system-lock setting.
        if (preferenceManager.getSystemLockSetting()) {
            settingActivitySwitchLock.setOn(true);
        } else {
            settingActivitySwitchLock.setOn(false);
        }

        // getProfileData shows this icon only for user type "0".
        settingActivityIv_add_tenant.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // the tenant registers through block and unit selection as a tenant ("1") of this society
                Intent intent = new Intent(SettingsActivity.this, SelectBlockRegistrationActivity.class);
                // The registration screen receives the society id, type "1", from "1", and the
                // stored base URL and API key.
                intent.putExtra("societyId", preferenceManager.getSocietyId());
                intent.putExtra("type", "1");
                intent.putExtra("from", "1");
                intent.putExtra("baseUrl", preferenceManager.getBaseUrl());
                intent.putExtra("apiKey", preferenceManager.getApiKey());
                startActivity(intent);
            }
        });


        settingActivityChangeLanguage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Opens language choice marked as coming from settings, with the stored country,
                // state and city ids.
                Intent intent = new Intent(SettingsActivity.this, ChooseLanguageActivity.class);
                intent.putExtra("isFromSetting", true);
                intent.putExtra("countryId", preferenceManager.getCountryID());
                intent.putExtra("stateId", preferenceManager.getStateID());
                intent.putExtra("cityId", preferenceManager.getCityID());
                startActivity(intent);
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The play item is hidden when no tutorial video is set or its value is shorter than three
        // characters.
        getMenuInflater().inflate(R.menu.vidplay_menu, menu);
        MenuItem item = menu.findItem(R.id.play_menu);
        if (VariableBag.settingVideo == null || VariableBag.settingVideo.length() < 3) {
            item.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Hides the soft keyboard before the screen finishes.
            Tools.hideSoftKeyboard(this);
            finish();
        } else if (item.getItemId() == R.id.play_menu) {

            // A null value, "0" or any value of at most three characters counts as no tutorial.
            if (VariableBag.settingVideo == null || VariableBag.settingVideo.equalsIgnoreCase("0") || VariableBag.settingVideo.length() <= 3) {
                Tools.toast(SettingsActivity.this, "No Tutorial Available", 0);
            } else {
                Intent intent;
                if (VariableBag.settingVideo.startsWith("https://")) {
                    intent = new Intent(SettingsActivity.this, FullscreenVideoActivity.class);
                    intent.putExtra("url", VariableBag.settingVideo);
                } else {
                    intent = new Intent(SettingsActivity.this, VideoActivity.class);
                    intent.putExtra(VideoActivity.ARG_VIDEO_URL, VariableBag.settingVideo);
                }
                startActivity(intent);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Each return to the screen reloads the profile, so switches and rows are reset from the
        // server, and rechecks whether notifications are enabled.
        super.onResume();
        getProfileData();
        getNotificationPermission();
        internetRestriction();
    }

    @Override
    public void onDestroy() {
        // The reference is cleared only if it still points to this instance, so a newer instance
        // that registered itself keeps its reference.
        if (Delegate.settingsActivity == this) {
            Delegate.settingsActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_settings;
    }


    /**
     * Sets every static label and button text from the translated string table that
     * preferenceManager looks up by key.
     */
    private void setData() {
        settingActivityTvGeneralSetting.setText(preferenceManager.getJSONKeyStringObject("general_setting"));
        settingActivityTvNotification.setText(preferenceManager.getJSONKeyStringObject("notification_sound"));
        settingActivityTvApplySysLock.setText(preferenceManager.getJSONKeyStringObject("apply_system_lock"));
        settingActivitySetSosPin.setText(preferenceManager.getJSONKeyStringObject("set_sos_pin"));
        settingActivityTvNotificationVibrate.setText(preferenceManager.getJSONKeyStringObject("notification_vibration"));
        settingActivityTvPrivacySetting.setText(preferenceManager.getJSONKeyStringObject("privacy_setting"));
        settingActivityTvContNoPrivaForGate.setText(preferenceManager.getJSONKeyStringObject("contact_number_privacy_for_gatekeeper"));
        settingActivityTvVisitorApproval.setText(preferenceManager.getJSONKeyStringObject("visitor_approval"));
        settingActivityTvTaxiCourierandDelivery.setText(preferenceManager.getJSONKeyStringObject("taxi_courier_and_delivery_approval"));
        settingActivityTvSosAlert.setText(preferenceManager.getJSONKeyStringObject("sos_alert"));
        settingActivityTvPrivateAccForBulTenants.setText(preferenceManager.getJSONKeyStringObject("private_account_for_building_tenants"));
        settingActivityTvDateofBirthPrivacy.setText(preferenceManager.getJSONKeyStringObject("date_of_birth_privacy"));
        settingActivityTvChildSecurityApprovalOnGate.setText(preferenceManager.getJSONKeyStringObject("child_security_approval_on_gate"));
        settingActivityTvUnitSetting.setText(preferenceManager.getJSONKeyStringObject("unit_setting"));
        settingActivityTvAddTenant.setText(preferenceManager.getJSONKeyStringObject("add_tenant"));
        settingActivityTvNotReceivingSosAlt.setText(preferenceManager.getJSONKeyStringObject("not_receiving_sos_alerts"));
        settingActivityBtn_sos_alert.setText(preferenceManager.getJSONKeyStringObject("resolve"));
        settingActivityTvNotGettingAnyNotif.setText(preferenceManager.getJSONKeyStringObject("not_getting_any_notifications"));
        settingActivityBtn_not_alert.setText(preferenceManager.getJSONKeyStringObject("resolve"));
        settingActivityAllowNotiAcceForFincApp.setText(preferenceManager.getJSONKeyStringObject("allow_notifications_access_for_fincasys_application"));
        settingActivityBtn_not_notification.setText(preferenceManager.getJSONKeyStringObject("resolve"));
        settingActivityChangeLanguage.setText(preferenceManager.getJSONKeyStringObject("change_language"));
        settingActivityChangeSound.setText(preferenceManager.getJSONKeyStringObject("change_notification_sound"));

    }


    /**
     * Shows the auto-start dialog fragment tagged "autoStartDialog"; the not-getting-notifications
     * resolve button reaches it.
     */
    public void enableAutoStart() {
        AutoStartFragment dialogFragment = new AutoStartFragment();
        dialogFragment.show(getSupportFragmentManager(), "autoStartDialog");
    }

    @OnClick(R.id.settingActivityBtn_not_notification)
    public void settingActivityBtn_not_notification() {

        Intent intent = null;
        try {

            // On API 26 and above this opens the app's notification settings with its package name
            // and channel id; below that it opens the app details screen.
            intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                    new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName())
                            .putExtra(Settings.EXTRA_CHANNEL_ID, "channel_id") : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));

            startActivity(intent);
        } catch (Exception e) {
            // A failure to start the settings screen is only printed, and the screen stays as it
            // is.
            e.printStackTrace();
        }

    }

    @OnClick(R.id.settingActivityChangeSound)
    public void settingActivityChangeSound() {
        // Opens SoundSettingsActivity from the change-sound text.
        startActivity(new Intent(SettingsActivity.this, SoundSettingsActivity.class));
    }

    /**
     * The notification-permission row is visible only while notifications are disabled for the
     * app. onResume runs this, so the row updates after returning from system settings.
     */
    public void getNotificationPermission() {
        AppLevel mContext = AppLevel.getInstance();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(mContext);
        boolean areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled();
        if (areNotificationsEnabled) {

            settingActivityLin_notification_permission.setVisibility(View.GONE);

        } else {
            settingActivityLin_notification_permission.setVisibility(View.VISIBLE);
        }
    }

    public void internetRestriction() {
        // Queries the restrict-background status only on API 24 and above, where that call exists,
        // and only when the active network is metered.
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

            if (connectivityManager.isActiveNetworkMetered()) {
                if (currentapiVersion >= Build.VERSION_CODES.N) {
                    connectivityManager.getRestrictBackgroundStatus();
                }
            }
        }
    }


    private void checkDrawOverlayPermission() {
        // Only runs on API 23 and above; on older versions nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final String brand = Build.BRAND;

            // For the first two brand values, a dialog is shown, and its callback opens a
            // device-specific permission editor component with this package name as an extra.
            if (brand.equalsIgnoreCase("xiaomi") || brand.equalsIgnoreCase("Redmi")) {
                // MIUI needs the pop-up window permission granted in its own permission editor
                WindowPopUpFragment dialogFragment = new WindowPopUpFragment();
                dialogFragment.show(getSupportFragmentManager(), "windowPopUpFragment");
                dialogFragment.setUpInterface(() -> {
                    Intent intent1 = new Intent();
                    intent1.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity"));
                    intent1.putExtra("extra_pkgname", getPackageName());
                    startActivity(intent1);
                });

            } else if (brand.equalsIgnoreCase("oneplus")) {
                // The next brand goes straight to the system overlay-permission screen for this
                // package.
                Intent oneplus = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(oneplus, REQUEST_CODE);

            } else {

                // Every other brand opens the same screen inside a try block, so a failure to
                // start it is only printed.
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        }
    }

    @OnClick(R.id.settingActivityBtn_sos_alert)
    public void ib_sos_help() {
        checkDrawOverlayPermission();
    }


    @OnClick(R.id.settingActivityBtn_not_alert)
    public void ib_notifi_help() {
        enableAutoStart();
    }

    @OnClick(R.id.settingActivityIv_delete_tenant)
    public void ivDeleteTenant() {
        deleteTenant();
    }

}
