/*
 * Screen that loads housie game information from the server and has a button that opens the winner
 * history screen. onCreate binds the views, builds the RestCall service from stored settings and
 * sets the label texts. onResume checks that the app process is in the foreground, then rebuilds
 * the service, shows the loading view and requests the game info through getInfoData. The response
 * goes on the main thread to a HousieGameInfoSubscriber, which receives this activity.
 * ReSetLastGame clears the saved ticket progress in preferences and in Paper storage.
 */
package com.velvotro.housie;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.HousieGameInfoResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HosieInfoPageActivity extends AppCompatActivity {
    public PreferenceManager preferenceManager;
    @BindView(R.id.lyt_loading)
    public LinearLayout lyt_loading;
    @BindView(R.id.lyt_no_data)
    public LinearLayout lyt_no_data;
    @BindView(R.id.recy_game)
    public RecyclerView recy_game;
    @BindView(R.id.tvLoading)
    public TextView tvLoading;
    @BindView(R.id.tvNoGameAvailable)
    public TextView tvNoGameAvailable;
    @BindView(R.id.Buttonhistory2)
    public Button Buttonhistory2;
    @BindView(R.id.lin_game_data)
    public LinearLayout lin_game_data;
    public RestCall call;
    public HousieGameInfoResponse.Game game;
    public FincasysDialog fincasysDialog;
    public boolean Gameover;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hosie_info_page);
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        // Paper must be initialised with a context before Paper.book() is used, as ReSetLastGame
        // does.
        Paper.init(this);
        // The service carries the base url, API key, user id and a password that
        // Tools.getCurrentPassword computes from the society id, user id and stored mobile.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), (preferenceManager.getRegisteredUserId()), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        fincasysDialog = new FincasysDialog(this, FincasysDialog.WARNING_TYPE);
        // Label texts are looked up by key through getJSONKeyStringObject rather than taken from
        // string resources.
        tvLoading.setText(preferenceManager.getJSONKeyStringObject("loading"));
        Buttonhistory2.setText(preferenceManager.getJSONKeyStringObject("history"));
        tvNoGameAvailable.setText(preferenceManager.getJSONKeyStringObject("no_game_available"));
        Buttonhistory2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HosieInfoPageActivity.this, WinnerHistory.class));

            }
        });
        recy_game.setLayoutManager(new LinearLayoutManager(this));
        // A fixed size lets the RecyclerView skip re-measuring itself when its adapter contents
        // change.
        recy_game.setHasFixedSize(true);
    }

    private void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            boolean isInForeground = false;
            // The check runs directly, so onResume does not wait on the shared task queue.
            // An exception from it is caught below and skips the refresh.
            isInForeground = new ForegroundCheckTask().doInBackground(this);
            // Only a foreground process triggers a refresh; when the check returns false, the
            // screen keeps what it showed before.
            if (isInForeground) {
                // Any warning dialog still open is dismissed before the reload.
                if (fincasysDialog != null) {
                    fincasysDialog.dismiss();
                }
                // Preferences and the service are rebuilt on every resume, so values changed while
                // the screen was away are used for the request.
                preferenceManager = new PreferenceManager(this);
                Paper.init(this);
                call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), (preferenceManager.getRegisteredUserId()), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
                // Stale game data is hidden while the new request runs.
                lyt_loading.setVisibility(View.VISIBLE);
                lin_game_data.setVisibility(View.GONE);
                getInfoData();
                initData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the warning dialog whenever the screen stops being visible.
        if (fincasysDialog != null) {
            fincasysDialog.cancel();
        }
    }

    /**
     * Foreground test written as an AsyncTask; onResume calls doInBackground directly, so it runs
     * on the calling thread.
     */
    public static class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Context... params) {
            // params must hold at least one context, or indexing throws; the application context
            // is used for the system service and package name.
            final Context context = params[0].getApplicationContext();
            return isAppOnForeground(context);
        }

        private boolean isAppOnForeground(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            // A null process list counts as not in the foreground.
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // A process matches only if its name equals the package name exactly and its
                // importance is IMPORTANCE_FOREGROUND.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
    }

    // housie game info
    private void getInfoData() {
        // Sends action getGameNew for the current society, user and language; the call runs on the
        // io scheduler and results arrive on the main thread, where views can be touched.
        call.getHousieGameInfo("getGameNew", preferenceManager.getSocietyId(), (preferenceManager.getRegisteredUserId()), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HousieGameInfoSubscriber(this));
    }

    /**
     * Resets the stored progress of the last game. The ticket flag is cleared, the click, line and
     * question counters go to 0, the room and stage values go to "0", and the saved ticket details
     * are deleted from Paper.
     */
    public void ReSetLastGame() {
        preferenceManager.setKeyValueBoolean("TicketGenerate", false);
        preferenceManager.setKeyValueInt("click_count", 0);
        preferenceManager.setKeyValueInt("fist_two_line", 0);
        preferenceManager.setKeyValueInt("last_two_line", 0);
        preferenceManager.setKeyValueInt("middleline", 0);
        preferenceManager.setKeyValueInt("QuesCounter", 0);
        preferenceManager.setKeyValueString("RoomNo", "0");
        preferenceManager.setKeyValueString("RoomId", "0");
        preferenceManager.setKeyValueString("StageTicketAns", "0");
        preferenceManager.setKeyValueString("StageId", "0");
        Paper.book().delete("saveTicketDetails");

    }
}
