/*
 * Shows the housie games that are already over. onCreate makes a RecyclerView in code the whole
 * content view, builds the REST service from stored preferences, and requests "getGameNew" for the
 * society, user and language. The response is handled on the main thread: games whose over flag is
 * set are copied into a new list that backs a WinnerHistoryAdapter, and an error shows a
 * no-connection toast. The subscription is kept in a field so onDestroy can cancel a request that
 * is still pending.
 */
package com.velvotro.housie;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.HousieGameInfoResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The housie games already played (HosieInfoPageActivity's history button).
 */
public class WinnerHistory extends AppCompatActivity {
    public RecyclerView recyclerView;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no layout resource, so the list itself is the entire screen.
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        PreferenceManager preferenceManager = new PreferenceManager(this);
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The request runs on an io thread and its callbacks run on the main thread, so the view
        // work inside them happens on the UI thread.
        subscription = call.getHousieGameInfo("getGameNew", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<HousieGameInfoResponse.Game> played = new ArrayList<>();
                    // A null game list leaves played empty, so the screen shows an empty list
                    // instead of failing.
                    if (response.getGame() != null) {
                        for (HousieGameInfoResponse.Game game : response.getGame()) {
                            if (game.getGame_over()) {
                                played.add(game);
                            }
                        }
                    }
                    // Until this runs the RecyclerView has no adapter and shows nothing; it runs
                    // once for each response.
                    recyclerView.setAdapter(new WinnerHistoryAdapter(this, played));
                }, e -> Tools.toast(this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR));
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing drops a response that arrives after destruction, so no adapter is set on a
        // finished activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
