/*
 * Each onResume shows the progress bar and asks the server, on the io scheduler, for the society's
 * games with the stored user and language; GameListSubscriber posts the outcome to the UI thread.
 * onPause unsubscribes, so a response arriving after the screen leaves the foreground is dropped.
 * The play and result buttons send the kbg_game_id of the centred game to KBGNewActivity or
 * KBGResultActivity. Both do nothing until a non-empty list has arrived.
 */
package com.velvotro.KBG;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * The quiz games of the society in a picker (games menu "KBGActivity"); GameListSubscriber applies the list.
 */
public class KBGListNewActivity extends AppCompatActivity {
    public PreferenceManager preferenceManager;
    public DiscreteScrollView wingPicker;
    public ProgressBar progressGameList;
    public LinearLayout linLayNoData;
    public GameListAdpter gameListAdpter;
    /**
     * Set in onResume and cleared in onPause, so at most one list request is live.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kbg_list_new);
        wingPicker = findViewById(R.id.wingPicker);
        progressGameList = findViewById(R.id.progressGameList);
        linLayNoData = findViewById(R.id.linLayNoData);
        preferenceManager = new PreferenceManager(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // play the game in the centre of the picker
        findViewById(R.id.btnPlay).setOnClickListener(v -> {
            // Before the first response the adapter is null, and an empty list has zero items, so
            // getGame is never asked for a missing position.
            if (gameListAdpter != null && gameListAdpter.getItemCount() > 0) {
                startActivity(new Intent(this, KBGNewActivity.class)
                        .putExtra("kbg_game_id", gameListAdpter.getGame(wingPicker.getCurrentItem()).getKbgGameId()));
            }
        });
        // the results of the game in the centre of the picker
        findViewById(R.id.btnResult).setOnClickListener(v -> {
            if (gameListAdpter != null && gameListAdpter.getItemCount() > 0) {
                startActivity(new Intent(this, KBGResultActivity.class)
                        .putExtra("kbg_game_id", gameListAdpter.getGame(wingPicker.getCurrentItem()).getKbgGameId()));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (subscription != null) {
            // Stops further callbacks to the subscriber, but a runnable already posted to the UI
            // thread still runs.
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        progressGameList.setVisibility(View.VISIBLE);
        // The service is built anew on each resume from the stored base URL, API key and user id.
        // Its password is derived by Tools.getCurrentPassword from the society id, user id and
        // stored mobile.
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        subscription = call.getKBGGameList("getKbgGameList", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new GameListSubscriber(this));
    }
}
