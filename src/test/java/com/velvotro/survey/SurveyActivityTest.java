package com.velvotro.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Answering an open survey page by page and submitting it; the result of a survey others answered.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyActivityTest {

    @Before
    public void login() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    private static void pick(RecyclerView list, int page, int option) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(page);
        RadioGroup group = holder.itemView.findViewById(R.id.SurveyAdapter_rgOptions);
        ((RadioButton) group.getChildAt(option)).setChecked(true);
    }

    @Test
    public void answersEachPageAndSubmits() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurveyActivity.class)
                .putExtra("survey_id", "1").putExtra("survey_status", "1");
        SurveyActivity activity = Robolectric.buildActivity(SurveyActivity.class, intent).setup().visible().get();
        TestBackend.idleUntil(() -> activity.rvSurvey.getVisibility() == View.VISIBLE);

        activity.btnNext.performClick();
        assertEquals(0, activity.page);
        assertEquals(View.GONE, activity.linLaySubmit.getVisibility());

        pick(activity.rvSurvey, 0, 1);
        activity.btnNext.performClick();
        assertEquals(1, activity.page);
        pick(activity.rvSurvey, 1, 0);
        activity.btnNext.performClick();
        assertEquals(View.VISIBLE, activity.linLaySubmit.getVisibility());

        activity.findViewById(R.id.btnSubmit).performClick();
        TestBackend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("surveySubmissionDialogFragment") != null);
        assertEquals(2, Backend.get().store().where("survey_answers", "survey_id", "1").size());
        assertEquals("2", Backend.get().store().where("survey_answers", "survey_id", "1").get(0).get("survey_option_id"));
    }

    @Test
    public void showsEachOptionsShareOfTheAnswers() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("survey_id", "2");
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().visible().get();
        TestBackend.idleUntil(() -> activity.recy_survey_result.getAdapter() != null);
        assertTrue(activity.tv_total.getText().toString().contains("4"));
        RecyclerView options = activity.recy_survey_result.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recy_options);
        assertNotNull(options.getAdapter());
        assertEquals(2, options.getAdapter().getItemCount());
    }
}
