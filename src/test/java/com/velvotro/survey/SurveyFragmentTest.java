package com.velvotro.survey;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The survey list the dashboard menu "SurveyFragment" opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyFragmentTest {

    @Before
    public void login() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsTheSocietySurveysAndSearchesThem() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SurveyFragment fragment = new SurveyFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestBackend.idleUntil(() -> fragment.ReVoting.getAdapter() != null);
        assertEquals(2, fragment.ReVoting.getAdapter().getItemCount());

        fragment.etSearch.setText("water");
        assertEquals(1, fragment.ReVoting.getAdapter().getItemCount());
        fragment.etSearch.setText("parking");
        assertEquals(View.VISIBLE, fragment.linLayNoData.getVisibility());
    }
}
