package com.velvotro.poll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A vote sent with no option picked: the server refuses it and nothing is stored. A vote that fails to send.
 */
@RunWith(RobolectricTestRunner.class)
public class PollingDetailsTest {
    /**
     * Plain host activity whose fragment manager shows each PollingDetails dialog under test.
     */
    private AppCompatActivity activity;

    @Before
    public void login() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Runs pending transactions after show so the dialog's views exist when it is returned.
     */
    private PollingDetails open(String votingId, String question, boolean completed) {
        PollingDetails details = PollingDetails.newInstance(votingId, question, completed);
        details.show(activity.getSupportFragmentManager(), "PollingDetails");
        activity.getSupportFragmentManager().executePendingTransactions();
        return details;
    }

    @Test
    public void aVoteWithNoOptionPickedIsRefused() {
        PollingDetails details = open("1", "Paint the gate green?", false);
        TestBackend.idleUntil(() -> details.recy_option.getChildCount() == 2);
        // Taps Vote while the two options are shown but none is picked.
        details.BtnVote.performClick();
        TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("poll closed or no such option", ShadowToast.getTextOfLatestToast());
        // No answer row for poll 1, so the refused vote left the store unchanged.
        assertEquals(0, Backend.get().store().where("voting_answers", "voting_id", "1").size());
    }

    @Test
    public void aVoteThatFailsToSendTakesTheLoadingAway() {
        PollingDetails details = open("1", "Paint the gate green?", false);
        TestBackend.idleUntil(() -> details.recy_option.getChildCount() == 2);
        // Only "addVote" fails inside this block.
        TestBackend.failing("addVote", () -> {
            details.BtnVote.performClick();
            // Taken right after the click, so this is the loading dialog the vote opened.
            Dialog loading = ShadowDialog.getLatestDialog();
            TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
            // Once the failure toast appears, that loading dialog must be closed.
            assertFalse(loading.isShowing());
        });
    }
}
