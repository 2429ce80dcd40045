/*
 * Walks the member through the questions page by page and sends all answers in one request. page
 * is the zero-based index of the question on screen. optionSelected, indexed by page, says whether
 * that page has an answer, and questionsId with optionsId hold the chosen pairs in matching order.
 * This class only reads those lists and serveyList; they start empty, and SurveyQuestionSubscriber
 * receives this activity. The progress label grows by progressForEach on each page.
 */
package com.velvotro.survey;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.SurveyQuestionResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * Answers a survey ("survey_id", "survey_status" from SurveyAdapterList) one question per page: next moves on once
 * the page is answered, the last page offers submit. SurveyQuestionSubscriber shows the questions, SurveyAnswerSubscriber the
 * submission (SurveySubmissionDialogFragment thanks the member and closes the screen).
 */
public class SurveyActivity extends AppCompatActivity {
    public PreferenceManager preferenceManager;
    public Tools tools;
    public RecyclerView rvSurvey;
    public LinearLayout linLayNoData;
    public LinearLayout linLaySubmit;
    public ProgressBar ps_classified;
    public TextView tvProgressPer;
    public Button btnNext;
    public SurveyAdapter surveyAdapter;
    public List<SurveyQuestionResponse.Survey> serveyList = new ArrayList<>();
    /**
     * Parallel lists: the question and option at the same index form one answer, and their order
     * is the order in which they are sent.
     */
    public List<String> optionsId = new ArrayList<>();
    public List<String> questionsId = new ArrayList<>();
    /**
     * One flag per page, looked up by page index in next.
     */
    public List<Boolean> optionSelected = new ArrayList<>();
    public int page;
    /**
     * Whole-number step added per page; progressStatus is a double, so with a step of 25 the label
     * reads "75.0 %" after three pages.
     */
    public int progressForEach;
    public double progressStatus;
    public String surveyStatus;
    public String surveyId;
    /**
     * Built once in onCreate and reused by submit.
     */
    public RestCall call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        rvSurvey = findViewById(R.id.rvSurvey);
        linLayNoData = findViewById(R.id.linLayNoData);
        linLaySubmit = findViewById(R.id.linLaySubmit);
        ps_classified = findViewById(R.id.ps_classified);
        tvProgressPer = findViewById(R.id.tvProgressPer);
        btnNext = findViewById(R.id.btnNext);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        surveyId = getIntent().getStringExtra("survey_id");
        surveyStatus = getIntent().getStringExtra("survey_status");
        btnNext.setText(preferenceManager.getJSONKeyStringObject("next"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        btnNext.setOnClickListener(v -> next());
        findViewById(R.id.btnSubmit).setOnClickListener(v -> submit());
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The reply is observed on a new background thread and handed to SurveyQuestionSubscriber
        // with this activity.
        call.getSurveyQuestion("getSurveyQuestion", preferenceManager.getSocietyId(), surveyId,
                preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new SurveyQuestionSubscriber(this));
    }

    // the page must be answered before the next one shows; the last page shows submit instead
    private void next() {
        // The size check prevents an index error when no flag exists yet for this page: on page 2
        // with only two flags, the member gets the please-select message.
        if (optionSelected.size() <= page || !optionSelected.get(page)) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_select_option"), VariableBag.ERROR);
            return;
        }
        // Moves only when a later page exists; on the last page a tap changes nothing except
        // through the check below.
        if (page < serveyList.size() - 1) {
            page++;
            progressStatus += progressForEach;
            tvProgressPer.setText(progressStatus + " %");
            // The list is kept layout-suppressed so it ignores scrolls; suppression is lifted just
            // long enough for scrollToPosition to take effect, then restored.
            rvSurvey.suppressLayout(false);
            rvSurvey.scrollToPosition(page);
            rvSurvey.suppressLayout(true);
        }
        // Checked after advancing, so arriving on the last page swaps next for submit at once;
        // with a single question, the first answered tap does it.
        if (page == serveyList.size() - 1) {
            btnNext.setVisibility(View.GONE);
            linLaySubmit.setVisibility(View.VISIBLE);
        }
    }

    // one answer per question, sent as comma-separated question and option ids in the same order
    private void submit() {
        // Only the count is checked: with three questions, any three or more collected question
        // ids let the answers go.
        if (questionsId.size() < serveyList.size()) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_select_option"), VariableBag.ERROR);
            return;
        }
        tools.showLoading();
        // Joined in list order, so question ids 4 and 7 with options 12 and 30 become "4,7" and
        // "12,30", paired by position; the unit id is sent too.
        call.addSurveyAnswer("addSurveyAnswer", preferenceManager.getSocietyId(), surveyId, preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(), TextUtils.join(",", questionsId), TextUtils.join(",", optionsId),
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new SurveyAnswerSubscriber(this));
    }
}
