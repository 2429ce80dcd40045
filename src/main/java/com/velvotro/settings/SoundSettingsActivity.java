/*
 * Shows a settings screen where the user picks a custom sound for four alert kinds (notification,
 * SOS, visitor, child) or resets them all to the app default. On-screen text comes from
 * preferenceManager.getJSONKeyStringObject. Chosen sound URIs and names are stored only through
 * preferenceManager; the activity keeps no copies. Tapping a row calls openSettings, which checks
 * storage permissions and opens a ringtone picker. The picked sound goes to saveNewRingtone, which
 * stores it under the row's VariableBag key. Startup, a successful save and a reset all end in
 * setData, which redraws every label from the stored values.
 */
package com.velvotro.settings;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.ringtonepicker.RingtonePickerDialog;
import com.velvotro.ringtonepicker.RingtonePickerListener;
import com.velvotro.utils.FincasysButton;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

public class SoundSettingsActivity extends BaseActivityClass {

    /**
     * Tappable rows, one per alert kind; onViewReady gives each a listener that opens the picker
     * for that kind.
     */
    @BindView(R.id.soundSettingLinNotificationSound)
    public LinearLayout soundSettingLinNotificationSound;
    @BindView(R.id.soundSettingLinSOSSound)
    public LinearLayout soundSettingLinSOSSound;
    @BindView(R.id.soundSettingLinVisitorSound)
    public LinearLayout soundSettingLinVisitorSound;
    @BindView(R.id.soundSettingLinChildSound)
    public LinearLayout soundSettingLinChildSound;

    /**
     * Row titles, filled by setData from the localized key lookups.
     */
    @BindView(R.id.soundSettingTxtNotificationSound)
    public TextView soundSettingTxtNotificationSound;
    @BindView(R.id.soundSettingTxtSOSSound)
    public TextView soundSettingTxtSOSSound;
    @BindView(R.id.soundSettingTxtVisitorSound)
    public TextView soundSettingTxtVisitorSound;
    @BindView(R.id.soundSettingTxtChildSound)
    public TextView soundSettingTxtChildSound;

    /**
     * Show the stored sound name for each kind, or the localized app-default text when no usable
     * name is stored.
     */
    @BindView(R.id.soundSettingTxtNotificationSoundName)
    public TextView soundSettingTxtNotificationSoundName;
    @BindView(R.id.soundSettingTxtSOSSoundName)
    public TextView soundSettingTxtSOSSoundName;
    @BindView(R.id.soundSettingTxtVisitorSoundName)
    public TextView soundSettingTxtVisitorSoundName;
    @BindView(R.id.soundSettingTxtChildSoundName)
    public TextView soundSettingTxtChildSoundName;
    @BindView(R.id.soundSettingBtnReset)
    public FincasysButton soundSettingBtnReset;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    @Override
    public int getContentView() {
        return R.layout.activity_sound_settings;
    }

    @SuppressLint("all")
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // The toolbar must become the support action bar before getSupportActionBar is read.
        // Otherwise that call returns null and requireNonNull throws.
        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setTitle(Tools.toCamelCase(preferenceManager.getJSONKeyStringObject("sound_settings")));

        // Filled before the listeners are attached, so the rows show current values as soon as the
        // screen appears.
        setData();
        // Each row passes three things: its localized title, the stored URI so the picker can
        // preselect it, and the VariableBag key that saveNewRingtone uses to choose where to store
        // the result.
        soundSettingLinNotificationSound.setOnClickListener(new OnSingleClickListener() {
            @Override public void onSingleClick(View v) {
                openSettings(preferenceManager.getJSONKeyStringObject("select_notification_sound"), preferenceManager.getRingtoneNotification(), VariableBag.RINGTONE_NOTIFICATION);
            }
        });
        soundSettingLinSOSSound.setOnClickListener(new OnSingleClickListener() {
            @Override public void onSingleClick(View v) {
                openSettings(preferenceManager.getJSONKeyStringObject("select_sos_sound"), preferenceManager.getRingtoneSOS(), VariableBag.RINGTONE_SOS);
            }
        });
        soundSettingLinVisitorSound.setOnClickListener(new OnSingleClickListener() {
            @Override public void onSingleClick(View v) {
                openSettings(preferenceManager.getJSONKeyStringObject("select_visitor_sound"), preferenceManager.getRingtoneVisitor(), VariableBag.RINGTONE_VISITOR);
            }
        });
        soundSettingLinChildSound.setOnClickListener(new OnSingleClickListener() {
            @Override public void onSingleClick(View v) {
                openSettings(preferenceManager.getJSONKeyStringObject("select_child_sound"), preferenceManager.getRingtoneChild(), VariableBag.RINGTONE_CHILD);
            }
        });
    }

    /**
     * The picker is built and shown only inside onGranted. If the storage permissions are not
     * granted, the tap opens nothing. The title, last URI and type are captured by the anonymous
     * classes and used when the callbacks run.
     */
    public void openSettings(String title, Uri lastUri, String type) {
        Permissions.check(this/*context*/, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        RingtonePickerDialog.Builder ringtonePickerBuilder = new RingtonePickerDialog.Builder(SoundSettingsActivity.this, getSupportFragmentManager())
                                .setTitle(title)
                                .setCurrentRingtoneUri(lastUri)
                                .displayDefaultRingtone(false)
                                .displaySilentRingtone(false)
                                .setPositiveButtonText("SET SOUND")
                                .setCancelButtonText("CANCEL")
                                .setPlaySampleWhileSelection(true)
                                .setListener(new RingtonePickerListener() {
                                    // type is the key captured from this openSettings call, so a
                                    // pick made from the SOS row is saved under RINGTONE_SOS.
                                    @Override public void OnRingtoneSelected(@NonNull String ringtoneName, Uri ringtoneUri) {
                                        saveNewRingtone(type, ringtoneUri, ringtoneName);
                                    }
                                });
                        // Three ringtone kinds are offered in the picker, added in this order
                        // before it is shown.
                        ringtonePickerBuilder.addRingtoneType(2);
                        ringtonePickerBuilder.addRingtoneType(1);
                        ringtonePickerBuilder.addRingtoneType(4);
                        ringtonePickerBuilder.show();
                    }
                });
    }

    /**
     * Bound to the reset button through the annotation; the binding class routes clicks here.
     */
    @OnClick(R.id.soundSettingBtnReset)
    public void soundSettingBtnReset() {
        resetSound();
    }

    /**
     * Clears stored URIs and names for five keys, including courier, which has no row on this
     * screen. Names are set to empty strings rather than removed. setData treats an empty name as
     * unset and shows the app-default text, so redrawing after the clears updates all four rows.
     */
    private void resetSound() {
        preferenceManager.removePref(this, VariableBag.RINGTONE_NOTIFICATION);
        preferenceManager.removePref(this, VariableBag.RINGTONE_SOS);
        preferenceManager.removePref(this, VariableBag.RINGTONE_VISITOR);
        preferenceManager.removePref(this, VariableBag.RINGTONE_COURIER);
        preferenceManager.removePref(this, VariableBag.RINGTONE_CHILD);

        preferenceManager.setRingtoneNotificationName("");
        preferenceManager.setRingtoneSOSName("");
        preferenceManager.setRingtoneVisitorName("");
        preferenceManager.setRingtoneCourierName("");
        preferenceManager.setRingtoneChildName("");

        setData();
    }

    /**
     * Accepts a pick only when its URI string is longer than two characters. A null URI or an
     * empty one like "" stores nothing and skips the redraw. A type matching none of the five keys
     * also stores nothing, but setData still runs.
     */
    private void saveNewRingtone(String type, Uri newUrl, String name) {
        if (newUrl != null && newUrl.toString().length() > 2) {
            if (VariableBag.RINGTONE_NOTIFICATION.equals(type)) {
                preferenceManager.setRingtoneNotification(newUrl);
                preferenceManager.setRingtoneNotificationName(name);
            } else if (VariableBag.RINGTONE_SOS.equals(type)) {
                preferenceManager.setRingtoneSOS(newUrl);
                preferenceManager.setRingtoneSOSName(name);
            } else if (VariableBag.RINGTONE_VISITOR.equals(type)) {
                preferenceManager.setRingtoneVisitor(newUrl);
                preferenceManager.setRingtoneVisitorName(name);
            } else if (VariableBag.RINGTONE_COURIER.equals(type)) {
                preferenceManager.setRingtoneCourier(newUrl);
                preferenceManager.setRingtoneCourierName(name);
            } else if (VariableBag.RINGTONE_CHILD.equals(type)) {
                preferenceManager.setRingtoneChild(newUrl);
                preferenceManager.setRingtoneChildName(name);
            }
            setData();
        }
    }


    /**
     * Each name label falls back to "app_default" unless the stored name, once trimmed, is longer
     * than one character. For example, "Chime" is shown, while "", "   " or a single letter such
     * as "A" all show the default text.
     */
    @SuppressLint("all")
    private void setData() {
        // Concatenating with "" makes each label a String; a null lookup result would appear as
        // the text null.
        soundSettingTxtNotificationSound.setText("" + preferenceManager.getJSONKeyStringObject("select_notification_sound"));
        soundSettingTxtSOSSound.setText("" + preferenceManager.getJSONKeyStringObject("select_sos_sound"));
        soundSettingTxtVisitorSound.setText("" + preferenceManager.getJSONKeyStringObject("select_visitor_sound"));
        soundSettingTxtChildSound.setText("" + preferenceManager.getJSONKeyStringObject("select_child_sound"));
        soundSettingBtnReset.setText("" + preferenceManager.getJSONKeyStringObject("reset_to_app_default_sound"));

        if (preferenceManager.getRingtoneNotificationName() != null && preferenceManager.getRingtoneNotificationName().trim().length() > 1) {
            soundSettingTxtNotificationSoundName.setText("" + preferenceManager.getRingtoneNotificationName());
        } else {
            soundSettingTxtNotificationSoundName.setText("" + preferenceManager.getJSONKeyStringObject("app_default"));
        }
        if (preferenceManager.getRingtoneSOSName() != null && preferenceManager.getRingtoneSOSName().trim().length() > 1) {
            soundSettingTxtSOSSoundName.setText("" + preferenceManager.getRingtoneSOSName());
        } else {
            soundSettingTxtSOSSoundName.setText("" + preferenceManager.getJSONKeyStringObject("app_default"));
        }
        if (preferenceManager.getRingtoneVisitorName() != null && preferenceManager.getRingtoneVisitorName().trim().length() > 1) {
            soundSettingTxtVisitorSoundName.setText("" + preferenceManager.getRingtoneVisitorName());
        } else {
            soundSettingTxtVisitorSoundName.setText("" + preferenceManager.getJSONKeyStringObject("app_default"));
        }
        if (preferenceManager.getRingtoneChildName() != null && preferenceManager.getRingtoneChildName().trim().length() > 1) {
            soundSettingTxtChildSoundName.setText("" + preferenceManager.getRingtoneChildName());
        } else {
            soundSettingTxtChildSoundName.setText("" + preferenceManager.getJSONKeyStringObject("app_default"));
        }


    }

    /**
     * Up/Home hides the keyboard and finishes the activity, and the item is still passed on to
     * super. Every other item goes straight to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                Tools.hideSoftKeyboard(this);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
