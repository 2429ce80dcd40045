package com.velvotro.familyProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.ButterKnifeClicks;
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
        TestBackend.start();
        ButterKnifeClicks.enable();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    private AddEditFamilyActivity open() {
        // as the profile's "add member" opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEditFamilyActivity.class).putExtra("isEdit", false);
        return Robolectric.buildActivity(AddEditFamilyActivity.class, intent).setup().get();
    }

    @Test
    public void addsAFamilyMember() {
        AddEditFamilyActivity activity = open();
        activity.addEditFamilyActivityEtMemberFirstName.setText("Asha");
        activity.addEditFamilyActivityEtMemberLastName.setText("Shah");
        activity.addEditFamilyActivityEtEmergencyRelation.setText("Mother");
        activity.addEditFamilyActivityChMember.setChecked(false);
        activity.addEditFamilyActivityBtnAdd.performClick();
        TestBackend.idleUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        Map<String, Object> added = Backend.get().store().find("members", "user_first_name", "Asha");
        assertNotNull(added);
        assertEquals("1", added.get("unit_id"));
        assertEquals("Mother", added.get("member_relation_name"));
    }

    @Test
    public void aLoginNeedsAValidMobileNumber() {
        AddEditFamilyActivity activity = open();
        activity.addEditFamilyActivityEtMemberFirstName.setText("Dev");
        activity.addEditFamilyActivityEtMemberLastName.setText("Shah");
        activity.addEditFamilyActivityEtEmergencyRelation.setText("Brother");
        activity.addEditFamilyActivityChMember.setChecked(true);
        activity.addEditFamilyActivityEtMemberMobile.setText("98765");
        activity.addEditFamilyActivityBtnAdd.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(!activity.isFinishing());
        assertNull(Backend.get().store().find("members", "user_first_name", "Dev"));
    }
}
