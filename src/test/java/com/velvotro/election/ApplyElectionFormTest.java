/*
 * Drives the election nomination dialog through Robolectric. Before each test a member is logged
 * into the test backend, and the dialog is hosted in a bare AppCompat activity. The test applies
 * to an open election, then opens a fresh dialog for the same election to check that it now
 * reports the nomination as pending.
 */
package com.velvotro.election;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * An election whose nominations are open: the member applies, and the form then shows the nomination under review.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyElectionFormTest {
    private AppCompatActivity activity;

    @Before
    public void login() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        // setup() runs the activity through create, start and resume, so its fragment manager can
        // commit the dialog straight away.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private ApplyElectionForm open(String electionId, String status) {
        ApplyElectionForm form = ApplyElectionForm.newInstance(electionId, status);
        form.show(activity.getSupportFragmentManager(), "ApplyElectionForm");
        // Executing the pending transaction commits show() at once, so the dialog's views exist
        // before the caller reads lyt_open or other fields.
        activity.getSupportFragmentManager().executePendingTransactions();
        return form;
    }

    @Test
    public void appliesThenSeesTheNominationUnderReview() {
        ApplyElectionForm form = open("3", "0");
        // The open-nominations layout turns visible only after the backend answers for the
        // election, so the main looper is idled until it does.
        TestBackend.idleUntil(() -> form.lyt_open.getVisibility() == View.VISIBLE);
        form.lyt_open.findViewById(com.velvotro.R.id.btnApply).performClick();
        // The test expects the dialog to remove itself after the apply call succeeds; the toast is
        // read only once that has happened.
        TestBackend.idleUntil(() -> !form.isAdded());
        assertEquals("Nomination submitted", ShadowToast.getTextOfLatestToast());

        // A new instance with the same arguments has to load the election again from the backend,
        // so the under-review text proves the nomination was stored.
        ApplyElectionForm again = open("3", "0");
        TestBackend.idleUntil(() -> again.lyt_nom_text.getVisibility() == View.VISIBLE);
        assertEquals("Your nomination is under review", again.tv_no_status.getText().toString());
    }
}
