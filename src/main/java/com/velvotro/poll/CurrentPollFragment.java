/*
 * Shows the polls that are open for voting. onCreateView finds the views, creates the
 * PreferenceManager and sets up the search watcher and pull-to-refresh. onResume shows the loader
 * and calls initCode, which sends getVotingList and hands the answer to whatever subscriber()
 * returns. Results arrive off the main thread, so the subscriber has to post its UI work. A
 * subclass changes only subscriber() to reuse the views and the request for another list.
 */
package com.velvotro.poll;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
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
 * The polls still open for voting; the response and error runnables fill it from getVotingList.
 */
public class CurrentPollFragment extends Fragment {
    /**
     * These fields are public so the list runnables, which are separate classes, can update the
     * views and set votingAdapter.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout lin_ps_load;
    public RecyclerView ReVoting;
    public LinearLayout linLayNoData;
    public RelativeLayout relativeSearchCart;
    public EditText etSearch;
    public ImageView imgClose;
    public TextView textView;
    /**
     * Set in onCreateView. restCall and initCode read it, so neither may run before the view is
     * created.
     */
    public PreferenceManager preferenceManager;
    /**
     * Null until a response sets it; while it is null, search does nothing.
     */
    public PollingAdapter votingAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_survey, container, false);
        swipeRefreshLayout = view.findViewById(R.id.swipe);
        lin_ps_load = view.findViewById(R.id.lin_ps_load);
        ReVoting = view.findViewById(R.id.Re_Voting);
        linLayNoData = view.findViewById(R.id.linLayNoData);
        relativeSearchCart = view.findViewById(R.id.relativeSearchCart);
        etSearch = view.findViewById(R.id.etSearch);
        imgClose = view.findViewById(R.id.imgClose);
        textView = view.findViewById(R.id.fragmentSurvey_noData);
        preferenceManager = new PreferenceManager(requireActivity());
        ReVoting.setLayoutManager(new LinearLayoutManager(getActivity()));
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search"));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every change, deletions included, using the full current text.
                search(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Pull-to-refresh reruns the same fetch as onResume, but without showing lin_ps_load.
        swipeRefreshLayout.setOnRefreshListener(this::initCode);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loader is shown before each fetch made on resume.
        lin_ps_load.setVisibility(View.VISIBLE);
        initCode();
    }

    protected void search(CharSequence text) {
        if (votingAdapter != null) {
            votingAdapter.search(text, linLayNoData, ReVoting);
        }
    }

    /**
     * Builds a new service for each call, with credentials read from preferences at that moment.
     */
    public RestCall restCall() {
        return RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
    }

    public void initCode() {
        // Results are observed on a new thread, not the main thread, so the subscriber must move
        // its view changes onto the UI thread.
        restCall().getVotingList("getVotingList", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(subscriber());
    }

    /**
     * A package-private hook: CompletedPollFragment overrides it to handle the answer with its own
     * subscriber.
     */
    rx.Subscriber<com.velvotro.networkResponce.VotingListResponse> subscriber() {
        return new CurrentPollListSubscriber(this);
    }
}
