/*
 * Fetches the societies of one country, state and city and lets the user filter them by name.
 * onViewReady wires the views, reads the three ids from the extras and starts loadSocieties. The
 * answer arrives on a background thread in SocietyListSubscriber, which hands it to
 * ShowSocietyListRunnable or ShowNoSocietyRunnable on the UI thread. onQueryTextChange then
 * filters the full list held in societyResponce1 into the adapter. Continue opens the login screen
 * by class name with the chosen society's fields.
 */
package com.velvotro.selectsociety;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.adapter.SocietyAdapter;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.networkResponce.SocietyResponse;
import com.velvotro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The societies of the chosen city (extras countryId, stateId, cityId): the list shows once at least three letters of
 * a name are typed; the chosen society's server, api key and name are stored and Continue opens its login. A society
 * not found may be requested.
 */
public class SelectSocietyActivity extends BaseActivityClass implements SearchView.OnQueryTextListener {

    public SearchView selectSocietyActivitysv_society;
    public ProgressBar selectSocietyActivityPs_bar;
    public RelativeLayout selectSocietyActivityRel_nodata;
    public RecyclerView selectSocietyActivityRecy_society_list;
    public Button selectSocietyActivityBtn_continue;
    public TextView selectSocietyActivityTv_no_data;
    public TextView tv_request_society;

    /**
     * The full list that onQueryTextChange filters; every search starts again from it.
     */
    public List<SocietyResponse.Society> societyResponce1 = new ArrayList<>();
    /**
     * While this is null, onQueryTextChange returns at once without filtering.
     */
    public SocietyAdapter adepter;
    /**
     * countryId, stateId and cityId default to "0" and keep that value only when the intent
     * carries no extras at all.
     */
    public String societyId, sName, societyAddress, countryId = "0", stateId = "0", cityId = "0";
    public boolean isSociety = true;
    public boolean isFirebase = false;
    /**
     * Controls whether the request-your-society link may appear in onQueryTextChange.
     */
    public boolean isRequestApply = false;

    @Override
    public int getContentView() {
        return R.layout.activity_select_society;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        selectSocietyActivitysv_society = findViewById(R.id.selectSocietyActivitysv_society);
        selectSocietyActivityPs_bar = findViewById(R.id.selectSocietyActivityPs_bar);
        selectSocietyActivityRel_nodata = findViewById(R.id.selectSocietyActivityRel_nodata);
        selectSocietyActivityRecy_society_list = findViewById(R.id.selectSocietyActivityRecy_society_list);
        selectSocietyActivityBtn_continue = findViewById(R.id.selectSocietyActivityBtn_continue);
        selectSocietyActivityTv_no_data = findViewById(R.id.selectSocietyActivityTv_no_data);
        tv_request_society = findViewById(R.id.tv_request_society);

        selectSocietyActivitysv_society.setInputType(InputType.TYPE_NULL);
        selectSocietyActivitysv_society.setOnQueryTextListener(this);
        // Continue starts disabled. When pressed it sends sName, isFirebase, countryId and
        // societyAddress to the login screen.
        selectSocietyActivityBtn_continue.setEnabled(false);
        selectSocietyActivityBtn_continue.setOnClickListener(v -> {
            Intent login = new Intent().setClassName(this, "com.velvotro.login.LoginActivity");
            login.putExtra("sName", sName);
            login.putExtra("isFirebase", isFirebase);
            login.putExtra("countryId", countryId);
            login.putExtra("societyAddress", societyAddress);
            startActivity(login);
        });
        tv_request_society.setOnClickListener(v -> startActivity(new Intent(this, RequestYourSocietyActivity.class)));
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // getString returns null for a missing key, so once any extras exist, an absent id
            // becomes null rather than "0".
            countryId = extras.getString("countryId");
            stateId = extras.getString("stateId");
            cityId = extras.getString("cityId");
        }
        loadSocieties();
    }

    private void loadSocieties() {
        selectSocietyActivityPs_bar.setVisibility(View.VISIBLE);
        selectSocietyActivityRecy_society_list.setVisibility(View.GONE);
        // Every field is sent as a multipart/form-data part, and the first part names the server
        // action.
        MediaType type = MediaType.parse("multipart/form-data");
        // observeOn(Schedulers.newThread()) delivers the answer off the UI thread, which is why
        // SocietyListSubscriber hands it over with runOnUiThread.
        callMainUrl.getSocietyList(RequestBody.create(type, "getSociety"), RequestBody.create(type, countryId),
                        RequestBody.create(type, stateId), RequestBody.create(type, cityId),
                        RequestBody.create(type, preferenceManager.getLanguageId()))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new SocietyListSubscriber(this));
    }

    /**
     * Restarts the screen with its original intent, which runs the load again.
     */
    public void reload() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves the submit to the SearchView's default handling; filtering
        // happens as the text changes.
        return false;
    }

    /**
     * Three letters or more filter the societies by name; fewer hide the list again.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (adepter == null) {
            return false;
        }
        List<SocietyResponse.Society> found = new ArrayList<>();
        // More than two trimmed characters are needed. Example: "ab" leaves found empty and shows
        // the search_society hint, while "abc" with no match shows no_society_found.
        if (newText.trim().length() > 2) {
            for (SocietyResponse.Society society : societyResponce1) {
                // A case-insensitive substring match on the society name.
                if (society.getSocietyName().toLowerCase().contains(newText.trim().toLowerCase())) {
                    found.add(society);
                }
            }
        }
        adepter.Update(found);
        selectSocietyActivityRecy_society_list.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
        selectSocietyActivityRel_nodata.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        selectSocietyActivityTv_no_data.setText(preferenceManager.getJSONKeyStringObject(
                newText.trim().length() > 2 ? "no_society_found" : "search_society"));
        // The request link shows only when a search of three or more characters found nothing, and
        // only if isRequestApply is set.
        tv_request_society.setVisibility(found.isEmpty() && newText.trim().length() > 2 && isRequestApply ? View.VISIBLE : View.GONE);
        return false;
    }

    /**
     * The society list's answer, handed to the UI thread.
     */
    public static class SocietyListSubscriber extends Subscriber<Object> {
        public final SelectSocietyActivity activity;

        public SocietyListSubscriber(SelectSocietyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // A failed request shows the no-society state on the UI thread; the error itself is
            // not logged.
            activity.runOnUiThread(new ShowNoSocietyRunnable(this));
        }

        @Override
        public void onNext(Object o) {
            // The subscriber is typed as Object, so the answer is cast to SocietyResponse before
            // the UI-thread runnable gets it.
            activity.runOnUiThread(new ShowSocietyListRunnable(this, (SocietyResponse) o));
        }
    }
}
