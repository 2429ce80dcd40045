/*
 * Robolectric tests of SoundSettingsActivity that cover resetting a stored SOS sound, opening the
 * ringtone picker dialog fragment from a sound row, and keeping that picker's title and button
 * text when the activity is recreated. Before each test the member is signed in and both storage
 * permissions are granted, before any activity is built.
 */
package com.velvotro.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.velvotro.testing.TestBackend;
import com.velvotro.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SoundSettingsActivityTest {
    private PreferenceManager preferenceManager;

    @Before
    public void login() {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.loginMember(app);
        // Granted on the shadow application before the activity exists, so the screen finds them
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        preferenceManager = new PreferenceManager(app);
    }

    @Test
    public void resetGoesBackToTheAppSounds() {
        // Seeded before the activity is built, so the screen shows "Bell" from its first layout.
        preferenceManager.setRingtoneSOS(Uri.parse("content://media/internal/audio/media/7"));
        preferenceManager.setRingtoneSOSName("Bell");
        SoundSettingsActivity activity = Robolectric.buildActivity(SoundSettingsActivity.class).setup().get();
        assertEquals("Bell", activity.soundSettingTxtSOSSoundName.getText().toString());
        activity.soundSettingBtnReset.performClick();
        // Reset clears the stored SOS uri to null. The label is only checked for no longer being
        // "Bell", not for any particular replacement text.
        assertEquals(null, preferenceManager.getRingtoneSOS());
        assertTrue(!"Bell".equals(activity.soundSettingTxtSOSSoundName.getText().toString()));
    }

    @Test
    public void aSoundRowOpensThePicker() {
        SoundSettingsActivity activity = Robolectric.buildActivity(SoundSettingsActivity.class).setup().get();
        activity.soundSettingLinVisitorSound.performClick();
        // The picker is shown through a fragment transaction, and running it now lets the lookup
        // by "ringtone_picker" find it.
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ringtone_picker");
        assertTrue(picker.getDialog().isShowing());
    }

    /** The sound picker turned with the phone still shows the row's title and its buttons. */
    @Test
    public void thePickerKeepsItsTitleAndButtonsThroughARotation() {
        ActivityController<SoundSettingsActivity> controller = Robolectric.buildActivity(SoundSettingsActivity.class).setup();
        controller.get().soundSettingLinVisitorSound.performClick();
        controller.get().getSupportFragmentManager().executePendingTransactions();
        // recreate destroys the activity and builds a new one, and the fragment manager restores
        // the picker under the same tag.
        controller.recreate();
        // Idling the main looper lets the restored dialog be created before it is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // controller.get() now returns the recreated activity, not the one clicked above.
        DialogFragment picker = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("ringtone_picker");
        assertEquals("Select visitor sound", ((TextView) picker.getDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("SET SOUND", ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
