/*
 * Tests adding and editing family members. setUp starts the test backend, turns on
 * ButterKnifeClicks and logs a member in. open builds the screen in add mode, and addWithoutLogin
 * fills in names and a relation, leaves the login box unchecked, submits and waits for the screen
 * to finish. The tests check the stored member row, edit a member added through the profile, edit
 * a member with no stored birth date, and reject a login with a short mobile number.
 */
package com.velvotro.familyProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.velvotro.NewProfile.NewProfileFragment;
import com.velvotro.R;
import com.velvotro.networkResponce.FamilyMemberResponse;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.ButterKnifeClicks;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddEditFamilyActivityTest {

    @Before
    public void setUp() {
        // The backend is started before login in every test.
        TestBackend.start();
        ButterKnifeClicks.enable();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    private AddEditFamilyActivity open() {
        // as the profile's "add member" opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEditFamilyActivity.class).putExtra("isEdit", false);
        return Robolectric.buildActivity(AddEditFamilyActivity.class, intent).setup().get();
    }

    /** Adds Asha Shah, mother, without a login. */
    private static AddEditFamilyActivity addWithoutLogin(AddEditFamilyActivity activity) {
        activity.addEditFamilyActivityEtMemberFirstName.setText("Asha");
        activity.addEditFamilyActivityEtMemberLastName.setText("Shah");
        activity.addEditFamilyActivityEtEmergencyRelation.setText("Mother");
        // An unchecked box means the member gets no login, so no mobile number is typed.
        activity.addEditFamilyActivityChMember.setChecked(false);
        activity.addEditFamilyActivityBtnAdd.performClick();
        // The screen finishes only after the save; the looper is idled until then.
        TestBackend.idleUntil(activity::isFinishing);
        return activity;
    }

    @Test
    public void addsAFamilyMember() {
        AddEditFamilyActivity activity = addWithoutLogin(open());

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        Map<String, Object> added = Backend.get().store().find("members", "user_first_name", "Asha");
        assertNotNull(added);
        // The stored row must carry unit id 1 and the relation typed in.
        assertEquals("1", added.get("unit_id"));
        assertEquals("Mother", added.get("member_relation_name"));
    }

    @Test
    public void aMemberAddedWithoutALoginIsEditedWithoutAMobile() {
        NewProfileFragment profile = DashboardMenu.open("My Profile", new NewProfileFragment());
        profile.newProfileFragLlAddMember.performClick();
        // Popping the intent the profile launched lets the add screen be built with exactly the
        // profile's extras.
        Intent addIntent = Shadows.shadowOf(profile.requireActivity()).getNextStartedActivityForResult().intent;
        AddEditFamilyActivity add = addWithoutLogin(Robolectric.buildActivity(AddEditFamilyActivity.class, addIntent).setup().get());
        // Handing the add screen's result back as the profile's activity result, the test then
        // waits for the new row to appear in the family list.
        Shadows.shadowOf(profile.requireActivity()).receiveResult(addIntent, Activity.RESULT_OK, Shadows.shadowOf(add).getResultIntent());

        TestBackend.idleUntil(() -> DashboardMenu.row(profile.newProfileFragRcyFamilyMembers, "Asha") != null);
        DashboardMenu.row(profile.newProfileFragRcyFamilyMembers, "Asha").findViewById(R.id.itemFamilyTvEdit).performClick();
        AddEditFamilyActivity edit = DashboardMenu.follow(profile.requireActivity(), AddEditFamilyActivity.class);
        // The edit screen must keep the login box unchecked, as the member was added without a
        // login.
        assertFalse(edit.addEditFamilyActivityChMember.isChecked());
        edit.addEditFamilyActivityEtEmergencyRelation.setText("Aunt");
        // With the box unchecked, saving goes through with no mobile number entered.
        edit.addEditFamilyActivityBtnAdd.performClick();
        TestBackend.idleUntil(edit::isFinishing);
        assertEquals("Aunt", Backend.get().store().find("members", "user_first_name", "Asha").get("member_relation_name"));
    }

    @Test
    public void aMemberWithoutAStoredBirthDateIsEdited() {
        // as the profile's edit opens Kiran, whose birth date the server never stored
        Map<String, Object> kiran = new java.util.LinkedHashMap<>(Backend.get().store().find("members", "user_id", "3"));
        kiran.remove("member_date_of_birth");
        Gson gson = new Gson();
        // The map is turned into JSON and back with Gson to build the same Member object the
        // profile hands over.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEditFamilyActivity.class).putExtra("isEdit", true)
                .putExtra("member", gson.fromJson(gson.toJson(kiran), FamilyMemberResponse.Member.class));
        AddEditFamilyActivity edit = Robolectric.buildActivity(AddEditFamilyActivity.class, intent).setup().get();
        edit.addEditFamilyActivityEtEmergencyRelation.setText("Nephew");
        edit.addEditFamilyActivityBtnAdd.performClick();
        TestBackend.idleUntil(edit::isFinishing);
        assertEquals("Nephew", Backend.get().store().find("members", "user_id", "3").get("member_relation_name"));
    }

    @Test
    public void aLoginNeedsAValidMobileNumber() {
        AddEditFamilyActivity activity = open();
        activity.addEditFamilyActivityEtMemberFirstName.setText("Dev");
        activity.addEditFamilyActivityEtMemberLastName.setText("Shah");
        activity.addEditFamilyActivityEtEmergencyRelation.setText("Brother");
        activity.addEditFamilyActivityChMember.setChecked(true);
        // Five digits is not a valid mobile number, so the save must be refused.
        activity.addEditFamilyActivityEtMemberMobile.setText("98765");
        activity.addEditFamilyActivityBtnAdd.performClick();
        // Idling runs any queued work before the checks that nothing was saved.
        ShadowLooper.idleMainLooper();

        // The screen stays open and no member is stored under that first name.
        assertTrue(!activity.isFinishing());
        assertNull(Backend.get().store().find("members", "user_first_name", "Dev"));
    }
}
