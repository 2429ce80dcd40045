/*
 * Tests the profile fragment against the test backend: its lists and unpaid penalty total, picking
 * and uploading a new photo through the crop screen, and removing the photo. setUp starts the
 * backend, logs in member 1 with camera and storage granted, marks the member as a resident in
 * preferences and builds a plain themed host activity. The After method restores member 1's row
 * from the copy taken in setUp and deletes the emergency contact that one test inserts. The photo
 * tests replace the host with the dashboard through openInDashboard and drive the photo options
 * dialog by list position.
 */
package com.velvotro.NewProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.velvotro.R;
import com.velvotro.cropProfile.CropResultActivity;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.ButterKnifeClicks;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.Photos;
import com.velvotro.testing.TestBackend;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NewProfileFragmentTest {
    private AppCompatActivity host;
    /**
     * The store's row for user 1 as find returns it; the After method clears and refills this same
     * map to undo the test's edits.
     */
    private Map<String, Object> member;
    /**
     * A separate copy of that row, taken before any test step, so later changes to member do not
     * reach it.
     */
    private Map<String, Object> seeded;

    @Before
    public void setUp() {
        TestBackend.start();
        ButterKnifeClicks.enable();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        member = Backend.get().store().find("members", "user_id", "1");
        seeded = new LinkedHashMap<>(member);
        // a resident (not a team member), as the login stores it
        new PreferenceManager(RuntimeEnvironment.getApplication()).setKeyValueString(VariableBag.USER_MEMBER_STATUS, "0");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
    }

    @After
    public void keepTheSeededMember() {
        member.clear();
        member.putAll(seeded);
        // Only the first test inserts a contact named Dr. Patel; in the others this delete matches
        // nothing.
        Backend.get().store().delete("emergency_contacts", "person_name", "Dr. Patel");
    }

    /** As the dashboard's "my profile" menu adds it. */
    private NewProfileFragment open() {
        NewProfileFragment fragment = new NewProfileFragment();
        // commitNow adds the fragment synchronously, so its views exist when open returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** In the dashboard itself, whose header a photo answer also updates; the member's photo when they tap. */
    private NewProfileFragment openInDashboard(String photo) {
        NewProfileFragment fragment = DashboardMenu.open("My Profile", new NewProfileFragment());
        host = (AppCompatActivity) fragment.requireActivity();
        // the dashboard's login refresh stores the member anew
        member = Backend.get().store().find("members", "user_id", "1");
        // The photo is set both in the stored row and in USER_PROFILE, so the two start out equal
        // before the member taps.
        member.put("user_profile_pic", photo);
        new PreferenceManager(host).setKeyValueString(VariableBag.USER_PROFILE, photo);
        return fragment;
    }

    /** Taps an entry of the photo options dialog. */
    private static void chooseOption(int position) {
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the list row by position with no view; the photo tests use 1 to pick from the
        // gallery and 2 to remove the photo.
        options.getListView().performItemClick(null, position, position);
    }

    @Test
    public void showsFamilyEmergencyNumbersCommercialLoginsAndUnpaidPenalty() {
        LinkedHashMap<String, Object> contact = new LinkedHashMap<>();
        contact.put("society_id", "1");
        contact.put("user_id", "1");
        contact.put("unit_id", "1");
        contact.put("person_name", "Dr. Patel");
        contact.put("person_mobile", "9811111111");
        contact.put("relation", "Doctor");
        Backend.get().store().insert("emergency_contacts", "emergency_contact_id", contact);
        // the society fines the unit again: the profile's due is both of its unpaid penalties
        LinkedHashMap<String, Object> penalty = new LinkedHashMap<>(Backend.get().store().find("penalties", "penalty_id", "1"));
        // Dropping penalty_id keeps the copy from carrying the seeded row's key, while every other
        // seeded field, such as the unit, stays.
        penalty.remove("penalty_id");
        penalty.put("penalty_amount", "100.00");
        Backend.get().store().insert("penalties", "penalty_id", penalty);
        NewProfileFragment fragment = open();
        TestBackend.idleUntil(() -> fragment.newProfileFragRcyFamilyMembers.getAdapter() != null
                && fragment.newProfileFragRecyEmergencyNumbers.getAdapter() != null
                && fragment.newProfileFragRcyCommercialPortal.getAdapter() != null
                && fragment.newProfileFragTvUnpaidPenalty.getText().length() > 0);

        assertEquals(1, fragment.newProfileFragRcyFamilyMembers.getAdapter().getItemCount());
        // At least one rather than exactly one, since the list may hold seeded contacts besides
        // Dr. Patel.
        assertTrue(fragment.newProfileFragRecyEmergencyNumbers.getAdapter().getItemCount() >= 1);
        assertEquals(1, fragment.newProfileFragRcyCommercialPortal.getAdapter().getItemCount());
        // Both unpaid penalties summed: with the copy at 100.00, a total of 350.00 means the
        // seeded penalty is 250.00.
        assertEquals("350.00", fragment.newProfileFragTvUnpaidPenalty.getText().toString());
    }

    @Test
    public void aPickedPhotoIsCroppedAndUploaded() throws IOException {
        NewProfileFragment fragment = openInDashboard("");
        fragment.requireView().findViewById(R.id.newProfileFragImgChangeProfile).performClick();
        chooseOption(1);

        ShadowActivity shadow = shadowOf(host);
        // The pick is answered before me.jpg exists; the file only has to exist by the time the
        // crop result names its path below.
        Photos.pick(host, 1);
        File photo = new File(host.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CropResultActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen's answer carries the file's path under the img extra, which leads to the
        // upload waited for next.
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("img", photo.getAbsolutePath()));
        // the server stores the picture before the screen keeps its address
        TestBackend.idleUntil(() -> new PreferenceManager(host).getKeyValueString(VariableBag.USER_PROFILE).contains("uploads/1_"));

        // After the upload, the stored member row and the preference hold the same address.
        assertEquals(member.get("user_profile_pic"), new PreferenceManager(host).getKeyValueString(VariableBag.USER_PROFILE));
    }

    @Test
    public void removesThePhoto() {
        // The member starts with an uploaded photo under the backend's address, so removal has
        // something to clear.
        NewProfileFragment fragment = openInDashboard(Backend.get().url("uploads/1_old.jpg"));
        fragment.requireView().findViewById(R.id.newProfileFragImgChangeProfile).performClick();
        chooseOption(2);
        TestBackend.idleUntil(() -> "".equals(new PreferenceManager(host).getKeyValueString(VariableBag.USER_PROFILE)));

        // Removal empties both the preference, waited for above, and the stored row's picture
        // field.
        assertEquals("", member.get("user_profile_pic"));
    }
}
