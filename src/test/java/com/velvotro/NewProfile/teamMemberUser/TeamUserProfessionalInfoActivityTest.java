/*
 * Exercises the team member's professional info screen and its about dialog against the test
 * backend. A submitted text reaches both the screen and the professional_details record of user 1.
 * A refused save leaves the dialog open with its text and shows the backend's message as a toast.
 * An emoji-set answer that arrives after the dialog has closed leaves it closed. open() builds the
 * loaded screen, and about() opens the dialog on it, so about() needs open() first.
 */
package com.velvotro.NewProfile.teamMemberUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.ButterKnifeClicks;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeamUserProfessionalInfoActivityTest {

    @Test
    public void writesTheTeamMembersAbout() {
        TeamUserProfessionalInfoActivity activity = open();
        AddAboutFragment about = about(activity);
        about.et_comment.setText("Handles the society's accounts");
        about.requireView().findViewById(R.id.bt_submit).performClick();
        // The save completes asynchronously, so the test waits for the screen to show the text
        // before it reads the stored record.
        TestBackend.idleUntil(() -> "Handles the society's accounts".equals(activity.professionalInfoActivityTvMoreAboutProfession.getText().toString()));

        assertEquals("Handles the society's accounts",
                Backend.get().store().find("professional_details", "user_id", "1").get("employment_description"));
    }

    @Test
    public void aRefusedSaveKeepsTheDialogAndSaysWhy() {
        AddAboutFragment about = about(open());
        about.et_comment.setText("Handles the society's accounts");
        // The normal setTeamAbout handler is kept so it can be restored after the failing one, and
        // later saves then behave as usual again.
        Backend.Handler saves = Backend.get().handler("setTeamAbout");
        Backend.get().on("setTeamAbout", req -> Backend.fail("About not saved"));
        about.requireView().findViewById(R.id.bt_submit).performClick();
        // Either outcome ends the wait, a toast or the dialog being removed, so the asserts below
        // tell which one happened.
        TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null || !about.isAdded());
        Backend.get().on("setTeamAbout", saves);

        assertEquals("About not saved", ShadowToast.getTextOfLatestToast());
        assertTrue(about.isAdded());
        assertEquals("Handles the society's accounts", about.et_comment.getText().toString());
    }

    @Test
    public void anEmojiAnswerAfterTheDialogClosedIsDropped() {
        TeamUserProfessionalInfoActivity activity = open();
        // the dialog asks for the emoji sets (none cached yet); their answer comes once it is closed
        TestBackend.answeredAfter(() -> {
            activity.findViewById(R.id.iv_about_edit).performClick();
            // Queued main-thread work must run so the dialog fragment is added before it is looked
            // up by its tag.
            shadowOf(Looper.getMainLooper()).idle();
            AddAboutFragment about = (AddAboutFragment) activity.getSupportFragmentManager().findFragmentByTag("commentDialog");
            about.requireView().findViewById(R.id.bt_cancel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The dialog has to be gone before the held emoji answer is delivered, which is the
            // case this test covers.
            assertFalse(about.isAdded());
        });
    }

    /** The screen as the profile menu's professional details open it for a team member, once loaded. */
    private static TeamUserProfessionalInfoActivity open() {
        TestBackend.start();
        ButterKnifeClicks.enable();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        TeamUserProfessionalInfoActivity activity = Robolectric.buildActivity(TeamUserProfessionalInfoActivity.class).setup().get();
        // A non-empty about text marks the end of the screen's load, and about() relies on it.
        TestBackend.idleUntil(() -> activity.professionalInfoActivityTvMoreAboutProfession.getText().length() > 0);
        return activity;
    }

    /** The about dialog that the edit icon opens. */
    private static AddAboutFragment about(TeamUserProfessionalInfoActivity activity) {
        activity.findViewById(R.id.iv_about_edit).performClick();
        // The dialog is shown through a fragment transaction, so the test waits until its tag can
        // be found.
        TestBackend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("commentDialog") != null);
        AddAboutFragment about = (AddAboutFragment) activity.getSupportFragmentManager().findFragmentByTag("commentDialog");
        // et_comment is null until the dialog's view is bound, and the tests write into it
        // straight after this returns.
        TestBackend.idleUntil(() -> about.et_comment != null);
        return about;
    }
}
