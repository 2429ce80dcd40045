package com.velvotro.election;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velvotro.poll.PollFragmentTest;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The elections the dashboard menu "ElectionFragment" opens; search narrows the list by name.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectionFragmentTest {

    @Test
    public void listsUpcomingElectionsAndSearchesThem() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ElectionFragment fragment = new ElectionFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        UpcomingElectionFragment upcoming = PollFragmentTest.tab(fragment, UpcomingElectionFragment.class);
        TestBackend.idleUntil(() -> upcoming.electionAdapter != null);
        assertEquals(2, upcoming.electionAdapter.getItemCount());

        upcoming.etSearch.setText("treasurer");
        assertEquals(View.VISIBLE, upcoming.linLayNoData.getVisibility());
        assertEquals(0, upcoming.electionAdapter.getItemCount());
    }
}
