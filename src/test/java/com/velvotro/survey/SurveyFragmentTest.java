/*
 * Robolectric tests of SurveyFragment reached through the dashboard. The surveys() helper opens
 * the fragment and waits for its list adapter. pick() binds the survey's rows and checks one radio
 * option on a given page. The flow tests follow the activity a row starts, using
 * DashboardMenu.follow, and then read the results back from the backend store or from the result
 * screen's nested lists.
 */
package com.velvotro.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dashboard's "Surveys" entry: the list and its search, an open survey answered page by page and submitted, a
 * closed one's result.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyFragmentTest {

    /**
     * The adapter is set only once the survey list has been loaded, so waiting for it means the
     * rows are ready to count and search.
     */
    private static SurveyFragment surveys() {
        SurveyFragment fragment = DashboardMenu.open("Surveys", new SurveyFragment());
        TestBackend.idleUntil(() -> fragment.ReVoting.getAdapter() != null);
        return fragment;
    }

    private static void pick(RecyclerView list, int page, int option) {
        // Idling first lets pending layout and binding run, so findViewHolderForAdapterPosition
        // finds the page's row.
        shadowOf(Looper.getMainLooper()).idle();
        RadioGroup group = list.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.SurveyAdapter_rgOptions);
        ((RadioButton) group.getChildAt(option)).setChecked(true);
    }

    @Test
    public void searchesTheListThenAnswersASurveyAndSubmitsIt() {
        SurveyFragment fragment = surveys();
        // The list starts with both seeded surveys.
        assertEquals(2, fragment.ReVoting.getAdapter().getItemCount());
        fragment.etSearch.setText("parking");
        // "parking" matches no survey, so the no-data layout shows instead.
        assertEquals(View.VISIBLE, fragment.linLayNoData.getVisibility());
        fragment.etSearch.setText("gym");
        assertEquals(1, fragment.ReVoting.getAdapter().getItemCount());

        DashboardMenu.row(fragment.ReVoting, "Gym timings").performClick();
        SurveyActivity survey = DashboardMenu.follow(fragment.requireActivity(), SurveyActivity.class);
        TestBackend.idleUntil(() -> survey.rvSurvey.getVisibility() == View.VISIBLE);
        // Pressing Next before any option is picked leaves the survey on page 0.
        survey.btnNext.performClick();
        assertEquals(0, survey.page);
        pick(survey.rvSurvey, 0, 1);
        survey.btnNext.performClick();
        pick(survey.rvSurvey, 1, 0);
        survey.btnNext.performClick();
        // After the answer on the last page, Next shows the submit layout instead of another page.
        assertEquals(View.VISIBLE, survey.linLaySubmit.getVisibility());

        survey.findViewById(R.id.btnSubmit).performClick();
        TestBackend.idleUntil(() -> survey.getSupportFragmentManager().findFragmentByTag("surveySubmissionDialogFragment") != null);
        // Answers are stored in page order: the first row holds option id "2" and the second holds
        // "3".
        assertEquals("2", Backend.get().store().where("survey_answers", "survey_id", "1").get(0).get("survey_option_id"));
        assertEquals("3", Backend.get().store().where("survey_answers", "survey_id", "1").get(1).get("survey_option_id"));
    }

    @Test
    public void aClosedSurveyOpensItsResult() {
        SurveyFragment fragment = surveys();
        DashboardMenu.row(fragment.ReVoting, "Water supply").performClick();
        ResultActivity result = DashboardMenu.follow(fragment.requireActivity(), ResultActivity.class);
        TestBackend.idleUntil(() -> result.recy_survey_result.getAdapter() != null);
        assertTrue(result.tv_total.getText().toString().contains("4"));
        shadowOf(Looper.getMainLooper()).idle();
        // Each result row holds its own RecyclerView of options, and it is taken from the first
        // row after the looper is idled.
        RecyclerView options = result.recy_survey_result.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recy_options);
        View good = DashboardMenu.row(options, "Good");
        assertEquals("75 %", ((TextView) good.findViewById(R.id.SurveyResultOptionPerAdapter_tvPercentage)).getText().toString());
    }

    @Test
    public void aFailedRefreshStopsItsSpinner() {
        SurveyFragment fragment = surveys();
        // The tour shown over the dashboard's window is dismissed before the pull gesture is made.
        FromDashboard.skipTour((com.velvotro.activity.DashBoardActivity) fragment.requireActivity());
        // With getSurvey failing inside the block, the test passes only once the spinner stops.
        TestBackend.failing("getSurvey", () -> {
            Touch.pullToRefresh(fragment.swipeRefreshLayout);
            TestBackend.idleUntil(() -> !fragment.swipeRefreshLayout.isRefreshing());
        });
    }

    @Test
    public void deletingALetterOfTheSearchKeepsItsCloseButton() {
        SurveyFragment fragment = surveys();
        fragment.etSearch.setText("gym");
        // delete(2, 3) removes the last letter and leaves "gy", and the close icon must stay
        // visible while text remains.
        fragment.etSearch.getText().delete(2, 3);
        assertEquals(View.VISIBLE, fragment.imgClose.getVisibility());
    }
}
