/*
 * Loads the result once on creation and again on every pull-down. Each load builds a fresh REST
 * client from the stored settings. The reply is observed on a new background thread and handed,
 * with this activity, to SurveyResultSubscriber, which can then reach the public views and the
 * adapter field. The refresh spinner is stopped by a runnable posted right after the request
 * starts, so it does not wait for the reply.
 */
package com.velvotro.survey;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.schedulers.Schedulers;

/**
 * A survey's result ("survey_id" from SurveyAdapterList): how many took part and each option's share per
 * question. SurveyResultSubscriber applies the answer; pulling down loads it again.
 */
public class ResultActivity extends AppCompatActivity {
    public PreferenceManager preferenceManager;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recy_survey_result;
    public LinearLayout linLayNoData;
    public LinearLayout lin_total;
    public ProgressBar ps_bar;
    public TextView tvnoData;
    public TextView tv_total;
    public SurveyResultAdapter surveyResultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_result);
        refreshLayout = findViewById(R.id.refreshLayout);
        recy_survey_result = findViewById(R.id.recy_survey_result);
        linLayNoData = findViewById(R.id.linLayNoData);
        lin_total = findViewById(R.id.lin_total);
        ps_bar = findViewById(R.id.ps_bar);
        tvnoData = findViewById(R.id.tvnoData);
        tv_total = findViewById(R.id.tv_total);
        preferenceManager = new PreferenceManager(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        recy_survey_result.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(() -> {
            getResult();
            // Posted rather than called so it runs after this callback returns, stopping the
            // spinner while the request is still under way.
            refreshLayout.post(new ResultRefreshStopRunnable(this));
        });
        getResult();
    }

    /**
     * The survey id is read from the intent on each call; without "survey_id" the request is sent
     * with null.
     */
    private void getResult() {
        // A new client for every load, built from the stored base URL, key and user id, with the
        // password derived from society id, user id and mobile.
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        call.getSurveyResult("getSurveyResult", preferenceManager.getSocietyId(), getIntent().getStringExtra("survey_id"),
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new SurveyResultSubscriber(this));
    }
}
