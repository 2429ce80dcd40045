/*
 * Builds its layout in code, with a title text above a list. onCreate requests the room's rules
 * with getRules on an IO thread and receives the answer on the main thread. Every rule's winners
 * are flattened into one list for RulesWinnerListAdapter. The subscription is kept so that
 * onDestroy can stop a request that is still running.
 */
package com.velvotro.housie;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.HousieRulesResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The winners of one housie room ("room_id"; "topic" and "gameDate", when given, head the list), from the ticket screen
 * when the game ends or from the history.
 */
public class HousieWinnerActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        // the ticket screen gives the topic and the date; the history gives the room alone
        List<String> heading = new ArrayList<>();
        // Each missing extra is skipped: with both, the title has two lines; with one, it holds
        // only that one; with neither, it is empty.
        for (String extra : new String[]{"topic", "gameDate"}) {
            if (getIntent().getStringExtra(extra) != null) {
                heading.add(getIntent().getStringExtra(extra));
            }
        }
        title.setText(TextUtils.join("\n", heading));
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        root.addView(title);
        root.addView(recyclerView);
        setContentView(root);
        PreferenceManager preferenceManager = new PreferenceManager(this);
        // The client is built from the saved base URL, API key and user id, plus a password that
        // Tools.getCurrentPassword derives from the society id, user id and saved mobile number.
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // room_id is read as given; if the intent lacks it, the request is made with a null room.
        subscription = call.getRules("getRules", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                getIntent().getStringExtra("room_id"), preferenceManager.getUserName(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Winners are appended rule by rule in the order of the answer, so a member
                    // who won two rules appears twice; rules with no winner list are skipped, and
                    // no rules gives an empty list.
                    List<HousieRulesResponse.RulewinnerList> winners = new ArrayList<>();
                    if (response.getRules() != null) {
                        for (HousieRulesResponse.Rule rule : response.getRules()) {
                            if (rule.getRulewinnerList() != null) {
                                winners.addAll(rule.getRulewinnerList());
                            }
                        }
                    }
                    // This runs on the main thread because of observeOn, so the adapter can be set
                    // directly.
                    recyclerView.setAdapter(new RulesWinnerListAdapter(this, winners));
                }, e -> Tools.toast(this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR));
    }

    @Override
    protected void onDestroy() {
        // A request still running is stopped so that its callback cannot touch views or show a
        // toast after the activity is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
