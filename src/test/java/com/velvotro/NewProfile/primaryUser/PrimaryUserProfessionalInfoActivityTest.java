/*
 * Checks the primary user's professional details screen against the test backend. It shows the
 * company name stored for user 1, and its edit button starts the edit screen carrying the about
 * text it shows.
 */
package com.velvotro.NewProfile.primaryUser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.ButterKnifeClicks;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrimaryUserProfessionalInfoActivityTest {

    @Test
    public void showsTheDetailsAndOpensTheEditScreenWithTheAboutText() {
        // The backend starts, click bindings are enabled and the member logs in before the
        // activity is built, which then loads its details from that backend.
        TestBackend.start();
        ButterKnifeClicks.enable();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        // as the profile menu's professional details open it for the primary user
        PrimaryUserProfessionalInfoActivity activity = Robolectric.buildActivity(PrimaryUserProfessionalInfoActivity.class).setup().get();
        Object company = Backend.get().store().find("professional_details", "user_id", "1").get("company_name");
        // The details arrive asynchronously, so the test waits until the text view shows the
        // stored company instead of asserting at once.
        TestBackend.idleUntil(() -> company.equals(activity.professionalInfoActivityTvCompanyName.getText().toString()));

        activity.findViewById(com.velvotro.R.id.professionalInfoActivityFabEdit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrimaryUserEditProfessionInfoActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets the about text under the "str" extra, and it must equal what this
        // screen shows.
        assertEquals(activity.professionalInfoActivityTvMoreAboutProfession.getText().toString(), edit.getStringExtra("str"));
    }
}
