/*
 * Robolectric tests of SettingsActivity against the test backend's store. Each test starts signed
 * in as the seeded member, opens the screen, clicks its switches or icons, and then checks the
 * store rows, the PreferenceManager values, the latest toast or the next started intent. Server
 * round trips are awaited with TestBackend.idleUntil on a condition rather than a fixed wait. The
 * refusal and failure tests delete the member row or make a named call fail, then check that the
 * switch and its stored preference keep their earlier state, and that a failed call can be
 * repeated.
 */
package com.velvotro.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.velvotro.R;
import com.velvotro.registration.SelectBlockRegistrationActivity;
import com.velvotro.stub.backend.Backend;
import com.velvotro.stub.backend.Store;
import com.velvotro.testing.TestBackend;
import com.velvotro.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Reads back what the activity wrote to local preferences, for the same application the
     * activity runs in.
     */
    private PreferenceManager preferenceManager;
    /**
     * The backend's tables, taken after login so the tests can read or change the rows the
     * screen's calls use.
     */
    private Store store;

    /**
     * Runs before every test, so each one opens the screen already signed in.
     */
    @Before
    public void login() {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.loginMember(app);
        preferenceManager = new PreferenceManager(app);
        store = Backend.get().store();
    }

    /** Opens the screen as the dashboard does and waits for the profile's switches. */
    private SettingsActivity open() {
        // setup() takes the activity through create, start and resume before the wait below.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TestBackend.idleUntil(() -> activity.settingActivitySwitchVisitor.isOn());
        return activity;
    }

    @Test
    public void privacySwitchesReachTheServer() {
        SettingsActivity activity = open();
        activity.settingActivitySwitchprivacy.performClick();
        // The key is spelled exactly as the preference is stored, so the wait ends only once the
        // answer has been saved locally.
        TestBackend.idleUntil(() -> preferenceManager.getKeyValueBoolean("privecy"));
        // The server side of the same click is the member row with user_id "1", whose
        // public_mobile must now be "1".
        assertEquals("1", store.find("members", "user_id", "1").get("public_mobile"));
        activity.settingActivitySwitchDob.performClick();
        // This switch writes to a separate table, privacy_settings, so its own wait checks
        // dob_hide there.
        TestBackend.idleUntil(() -> "1".equals(store.find("privacy_settings", "user_id", "1").get("dob_hide")));
    }

    @Test
    public void flatAwayClosesTheUnitAtTheGate() {
        SettingsActivity activity = open();
        activity.settingActivitySwitchhome.performClick();
        // The wait ends once the local unit_status is "5", and the store must then hold the same
        // value for unit "1".
        TestBackend.idleUntil(() -> "5".equals(preferenceManager.getKeyValueString("unit_status")));
        assertEquals("5", store.find("units", "unit_id", "1").get("unit_status"));
    }

    @Test
    public void deletingTheTenantRemovesTheirAccount() {
        LinkedHashMap<String, Object> tenant = new LinkedHashMap<>();
        tenant.put("society_id", "1");
        tenant.put("unit_id", "1");
        tenant.put("user_type", "1");
        tenant.put("user_full_name", "Asha Rao");
        // insert gives back the stored row, which carries the user_id the store assigned to it, so
        // the deletion can be checked by that id.
        String tenantId = (String) store.insert("members", tenant).get("user_id");
        SettingsActivity activity = open();
        activity.settingActivityIv_delete_tenant.performClick();
        // The delete icon only opens a confirmation dialog, and the call is made when its confirm
        // button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
        TestBackend.idleUntil(() -> "Tenant deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(store.find("members", "user_id", tenantId));
    }

    @Test
    public void addTenantOpensTenantRegistration() {
        SettingsActivity activity = open();
        activity.settingActivityIv_add_tenant.performClick();
        // getNextStartedActivity gives the intent the activity asked to start, without building
        // that activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectBlockRegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
    }

    @Test
    public void localAlertAndLockSwitchesAreStored() {
        SettingsActivity activity = open();
        // These two switches are checked right after their clicks, with no wait, because their
        // values are read from preferences at once.
        activity.settingActivitySwitchLock.performClick();
        activity.settingActivitySwitchSound.performClick();
        assertTrue(preferenceManager.getSystemLockSetting());
        assertFalse(preferenceManager.getNotificationSoundSetting());
    }

    @Test
    public void aRefusedPrivacyChangeKeepsTheOldState() {
        SettingsActivity activity = open();
        // The row is removed after the screen has loaded, so the screen still shows the member but
        // the server call answers "No member found".
        store.delete("members", "user_id", "1");
        activity.settingActivitySwitchprivacy.performClick();
        TestBackend.idleUntil(() -> "No member found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(preferenceManager.getKeyValueBoolean("privecy"));
    }

    @Test
    public void aRefusedVisitorApprovalChangeKeepsTheOldState() {
        // The member's user_type is changed before the screen opens, so the screen loads the
        // profile with that type.
        store.find("members", "user_id", "1").put("user_type", "1");
        SettingsActivity activity = open();
        store.delete("members", "user_id", "1");
        activity.settingActivitySwitchVisitor.performClick();
        TestBackend.idleUntil(() -> "No member found".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, both the visible switch and the stored preference must still be on.
        assertTrue(activity.settingActivitySwitchVisitor.isOn());
        assertTrue(preferenceManager.getKeyValueBoolean("visitor_approved"));
    }

    @Test
    public void aFailedFlatAwayCanBeTriedAgain() {
        SettingsActivity activity = open();
        // Inside this block the named call fails, and the switch is expected to fall back to off.
        TestBackend.failing("switchCloseGatekeeper", () -> {
            activity.settingActivitySwitchhome.performClick();
            TestBackend.idleUntil(() -> !activity.settingActivitySwitchhome.isOn());
        });
        // Outside the block the call succeeds again, so a second click must reach the units row.
        activity.settingActivitySwitchhome.performClick();
        TestBackend.idleUntil(() -> "5".equals(store.find("units", "unit_id", "1").get("unit_status")));
    }
}
