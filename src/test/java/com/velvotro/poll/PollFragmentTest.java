package com.velvotro.poll;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.velvotro.R;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The polls the dashboard menu "PollFragment" opens: open polls in the first tab, closed ones in the second.
 */
@RunWith(RobolectricTestRunner.class)
public class PollFragmentTest {

    @Test
    public void listsCurrentAndCompletedPolls() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PollFragment fragment = new PollFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        CurrentPollFragment current = tab(fragment, CurrentPollFragment.class);
        TestBackend.idleUntil(() -> current.ReVoting.getChildCount() > 0);
        assertEquals("Paint the gate green?", ((TextView) current.ReVoting.getChildAt(0).findViewById(R.id.SurveyAdapterList_tvTitle)).getText().toString());
        assertEquals(1, current.votingAdapter.getItemCount());

        fragment.viewPager.setCurrentItem(1, false);
        CompletedPollFragment completed = tab(fragment, CompletedPollFragment.class);
        TestBackend.idleUntil(() -> completed.ReVoting.getChildCount() > 0);
        assertEquals("New lift for B wing?", ((TextView) completed.ReVoting.getChildAt(0).findViewById(R.id.SurveyAdapterList_tvTitle)).getText().toString());
    }

    public static <T extends Fragment> T tab(Fragment host, Class<T> type) {
        TestBackend.idleUntil(() -> host.getChildFragmentManager().getFragments().stream().anyMatch(f -> f.getClass() == type && f.isResumed()));
        return type.cast(host.getChildFragmentManager().getFragments().stream().filter(f -> f.getClass() == type).findFirst().get());
    }
}
