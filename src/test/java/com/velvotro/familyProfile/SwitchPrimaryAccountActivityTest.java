/*
 * Seeds the Paper store with one active family member under "activeFamily" and opens the switch
 * screen. The test lays out the member list by hand, taps its first row and confirms. It then
 * checks the swapped statuses in the backend store: the picked user 2 ends with member status "0"
 * and user 1 with "1".
 */
package com.velvotro.familyProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.velvotro.networkResponce.FamilyMemberResponse;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class SwitchPrimaryAccountActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        // Paper must be initialised before Paper.book() is used, both by this test's write and by
        // the screen's read of the same key.
        Paper.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Measures and lays out the list at exactly 1080 by 1920 pixels. Without a layout pass the
     * RecyclerView has no child views and getChildAt(0) returns null.
     */
    private static void layout(RecyclerView recyclerView) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
    }

    @Test
    public void handsThePrimaryAccountToThePickedMember() {
        // the profile stores the unit's active family members under "activeFamily" before it opens this screen
        FamilyMemberResponse.Member wife = new FamilyMemberResponse.Member();
        wife.setUserId("2");
        wife.setUserFirstName("Meera");
        wife.setUserLastName("Shah");
        wife.setUserStatus("1");
        List<FamilyMemberResponse.Member> active = new ArrayList<>();
        active.add(wife);
        // The list is written before the activity is built, so the screen finds it when it starts.
        Paper.book().write("activeFamily", active);

        SwitchPrimaryAccountActivity activity = Robolectric.buildActivity(SwitchPrimaryAccountActivity.class).setup().get();
        TestBackend.idleUntil(() -> activity.switchPrimaryAccountAdapter != null);
        layout(activity.recy_my_family);
        activity.recy_my_family.getChildAt(0).performClick();
        // Clicking the row must set the selected flag before the confirm button is pressed.
        assertTrue(activity.selected);
        activity.fb_ok.performClick();
        TestBackend.idleUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // The picked member's status becomes "0" and the logged-in member's becomes "1".
        assertEquals("0", Backend.get().store().find("members", "user_id", "2").get("member_status"));
        assertEquals("1", Backend.get().store().find("members", "user_id", "1").get("member_status"));
    }
}
