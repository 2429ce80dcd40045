/*
 * Shows a quiz game's result list. onCreate inflates the layout, looks up the list, progress,
 * empty and share views, and asks the server for the result of the game whose id came in the
 * launching intent. The answer is observed on a new background thread and handed, together with
 * this activity, to GameResultSubscriber. The views, the winner list and the adapter are public
 * fields, and the last two are not filled in here.
 */
package com.velvotro.KBG;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.KBGGameResultHistoryResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.List;

import rx.schedulers.Schedulers;

/**
 * A quiz game's winners, most points first ("kbg_game_id"); a winner may share the result.
 * GameResultSubscriber applies the answer.
 */
public class KBGResultActivity extends AppCompatActivity {
    public PreferenceManager preferenceManager;
    public ProgressBar progressResultList;
    public RecyclerView rvGameResultList;
    public LinearLayout linLayNoData;
    public LinearLayout lin_share;
    /**
     * Neither this list nor the adapter below is assigned anywhere in this class.
     */
    public List<KBGGameResultHistoryResponse.WinnerUser> winnerUser;
    public KBGGameResultAdapter kbgGameResultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kbg_result);
        progressResultList = findViewById(R.id.progressResultList);
        rvGameResultList = findViewById(R.id.rvGameResultList);
        linLayNoData = findViewById(R.id.linLayNoData);
        lin_share = findViewById(R.id.lin_share);
        preferenceManager = new PreferenceManager(this);
        // A RecyclerView lays out no rows until it has a layout manager; this one stacks them
        // vertically.
        rvGameResultList.setLayoutManager(new LinearLayoutManager(this));
        // The service is built from the stored base URL, API key and user id, plus the value
        // Tools.getCurrentPassword returns for the society id, user id and stored mobile number.
        // These preferences must already be set when this screen opens.
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // If the intent has no "kbg_game_id" extra, getStringExtra returns null and null is sent
        // as the game id. Results arrive on a new thread, not the UI thread, so the subscriber
        // must switch threads before it touches views.
        call.getKBGGameResult("getKbgGameResult", preferenceManager.getSocietyId(), getIntent().getStringExtra("kbg_game_id"),
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new GameResultSubscriber(this));
    }
}
