/*
 * Hands a pending family member, built by hand with status "0", to the approval screen under the
 * "pendingMember" extra and taps approve. It then waits for the screen to finish and checks both
 * the RESULT_OK result and that the stored member with user id 3 now has status "1".
 */
package com.velvotro.familyProfile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.velvotro.networkResponce.FamilyMemberResponse;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PendingFamilyProfileActivityTest {

    @Test
    public void approvesAPendingMember() {
        TestBackend.start();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        // the profile hands over the pending member of its family list
        FamilyMemberResponse.Member pending = new FamilyMemberResponse.Member();
        // The user id must match a stored member row, because the final check reads that row back
        // by user id 3.
        pending.setUserId("3");
        pending.setUserFirstName("Kiran");
        pending.setUserLastName("Shah");
        pending.setUserStatus("0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PendingFamilyProfileActivity.class).putExtra("pendingMember", pending);
        PendingFamilyProfileActivity activity = Robolectric.buildActivity(PendingFamilyProfileActivity.class, intent).setup().get();

        activity.pendingFamilyBtnApprove.performClick();
        // The screen finishes once the approval call has answered, so the looper is idled until
        // then.
        TestBackend.idleUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals("1", Backend.get().store().find("members", "user_id", "3").get("user_status"));
    }
}
