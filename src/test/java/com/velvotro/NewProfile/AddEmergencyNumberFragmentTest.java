/*
 * Opens the add-emergency-contact sheet on a bare AppCompatActivity with a member logged in, fills
 * its fields and presses Add. It then checks the backend's emergency_contacts rows and the success
 * callback. A valid contact is saved and reported, while a two-letter name is turned away with no
 * row written and the sheet left open.
 */
package com.velvotro.NewProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.ButterKnifeClicks;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AddEmergencyNumberFragmentTest {

    private AppCompatActivity host;

    @Before
    public void setUp() {
        TestBackend.start();
        ButterKnifeClicks.enable();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set after setup but before any sheet is shown, so views the sheet inflates
        // later pick up AppTheme.
        host.setTheme(R.style.AppTheme);
    }

    /**
     * The one-element array lets the callback lambda record the value it receives. Idling the main
     * looper runs the show transaction, so the sheet's fields exist before the caller touches
     * them.
     */
    private AddEmergencyNumberFragment open(boolean[] reloaded) {
        // as the profile opens it: shown as a sheet whose success reloads the contacts
        AddEmergencyNumberFragment fragment = new AddEmergencyNumberFragment();
        fragment.show(host.getSupportFragmentManager(), "Add Emergency Member");
        fragment.setOnSuccessListeners(z -> reloaded[0] = z);
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    @Test
    public void addsAnEmergencyContact() {
        boolean[] reloaded = {false};
        AddEmergencyNumberFragment fragment = open(reloaded);
        fragment.addEmergencyNumberFragEtEmergencyName.setText("Ambulance");
        fragment.addEmergencyNumberFragEtNumber.setText("108");
        fragment.addEmergencyNumberFragEtEmergencyRelation.setText("Hospital");
        fragment.addEmergencyNumberFragBtnAdd.performClick();
        // Saving goes through the server asynchronously, so the test polls until the success
        // callback has delivered true.
        TestBackend.idleUntil(() -> reloaded[0]);

        assertTrue(reloaded[0]);
        assertNotNull(Backend.get().store().find("emergency_contacts", "person_name", "Ambulance"));
        assertEquals("108", Backend.get().store().find("emergency_contacts", "person_name", "Ambulance").get("person_mobile"));
    }

    @Test
    public void refusesAShortNameWithoutCallingTheServer() {
        boolean[] reloaded = {false};
        AddEmergencyNumberFragment fragment = open(reloaded);
        fragment.addEmergencyNumberFragEtEmergencyName.setText("Al");
        fragment.addEmergencyNumberFragEtNumber.setText("108");
        fragment.addEmergencyNumberFragBtnAdd.performClick();
        // Drains the looper once. With nothing to wait for, the absent row and the still-visible
        // sheet together show the input was refused.
        ShadowLooper.idleMainLooper();

        assertNull(Backend.get().store().find("emergency_contacts", "person_name", "Al"));
        assertTrue(fragment.isVisible());
    }
}
