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

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class TeamUserProfessionalInfoActivityTest {

    @Test
    public void writesTheTeamMembersAbout() {
        TestBackend.start();
        ButterKnifeClicks.enable();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        // as the profile menu's professional details open it for a team member
        TeamUserProfessionalInfoActivity activity = Robolectric.buildActivity(TeamUserProfessionalInfoActivity.class).setup().get();
        TestBackend.idleUntil(() -> activity.professionalInfoActivityTvMoreAboutProfession.getText().length() > 0);

        activity.findViewById(R.id.iv_about_edit).performClick();
        TestBackend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("commentDialog") != null);
        AddAboutFragment about = (AddAboutFragment) activity.getSupportFragmentManager().findFragmentByTag("commentDialog");
        TestBackend.idleUntil(() -> about.et_comment != null);
        about.et_comment.setText("Handles the society's accounts");
        about.requireView().findViewById(R.id.bt_submit).performClick();
        TestBackend.idleUntil(() -> "Handles the society's accounts".equals(activity.professionalInfoActivityTvMoreAboutProfession.getText().toString()));

        assertEquals("Handles the society's accounts",
                Backend.get().store().find("professional_details", "user_id", "1").get("employment_description"));
    }

    @Test
    public void aRefusedSaveKeepsTheDialogAndSaysWhy() {
        TestBackend.start();
        ButterKnifeClicks.enable();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        TeamUserProfessionalInfoActivity activity = Robolectric.buildActivity(TeamUserProfessionalInfoActivity.class).setup().get();
        TestBackend.idleUntil(() -> activity.professionalInfoActivityTvMoreAboutProfession.getText().length() > 0);
        activity.findViewById(R.id.iv_about_edit).performClick();
        TestBackend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("commentDialog") != null);
        AddAboutFragment about = (AddAboutFragment) activity.getSupportFragmentManager().findFragmentByTag("commentDialog");
        TestBackend.idleUntil(() -> about.et_comment != null);
        about.et_comment.setText("Handles the society's accounts");
        Backend.Handler saves = Backend.get().handler("setTeamAbout");
        Backend.get().on("setTeamAbout", req -> Backend.fail("About not saved"));
        about.requireView().findViewById(R.id.bt_submit).performClick();
        TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null || !about.isAdded());
        Backend.get().on("setTeamAbout", saves);

        assertEquals("About not saved", ShadowToast.getTextOfLatestToast());
        assertTrue(about.isAdded());
        assertEquals("Handles the society's accounts", about.et_comment.getText().toString());
    }

    @Test
    public void anEmojiAnswerAfterTheDialogClosedIsDropped() {
        TestBackend.start();
        ButterKnifeClicks.enable();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        TeamUserProfessionalInfoActivity activity = Robolectric.buildActivity(TeamUserProfessionalInfoActivity.class).setup().get();
        TestBackend.idleUntil(() -> activity.professionalInfoActivityTvMoreAboutProfession.getText().length() > 0);
        // the dialog asks for the emoji sets (none cached yet); their answer comes once it is closed
        TestScheduler later = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxJavaHooks.setOnNewThreadScheduler(s -> later);
        try {
            activity.findViewById(R.id.iv_about_edit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AddAboutFragment about = (AddAboutFragment) activity.getSupportFragmentManager().findFragmentByTag("commentDialog");
            about.requireView().findViewById(R.id.bt_cancel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(about.isAdded());
            later.triggerActions();
        } finally {
            RxJavaHooks.reset();
        }
    }
}
