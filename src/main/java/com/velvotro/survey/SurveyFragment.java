/*
 * Shows the survey list screen. It inflates and binds the layout, then on every resume and every
 * pull-to-refresh shows the loading panel, clears the search box and calls initCode. initCode
 * builds a REST service from stored preferences and subscribes a SurveyListSubscriber, given this
 * fragment, to the getSurvey request. Text typed in the search box goes to votingAdapter.search
 * once that adapter is set, along with the empty-state panel and the list. The views are usable
 * only after onCreateView has bound them, so onViewCreated and onResume rely on that call order.
 */
package com.velvotro.survey;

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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.SurveyListResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SurveyFragment extends Fragment {
    @BindView(R.id.Re_Voting)
    public RecyclerView ReVoting;
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.fragmentSurvey_noData)
    public TextView fragmentSurvey_noData;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rel_root)
    public RelativeLayout rel_root;

    /**
     * Recreated in onCreateView and again on each initCode call, so every request reads the values
     * stored at that moment.
     */
    PreferenceManager preferenceManager;
    /**
     * Nothing in this class assigns it; while it is null, the search watcher only hides the close
     * icon when the text is empty.
     */
    SurveyAdapterList votingAdapter;

    /**
     * Clearing the text fires the watcher with empty text, which also runs an empty search if an
     * adapter is set; the icon is then hidden and the keyboard closed.
     */
    @OnClick(R.id.imgClose)
    public void imgClose() {
        etSearch.getText().clear();
        imgClose.setVisibility(View.GONE);
        Tools.hideSoftKeyboard(Objects.requireNonNull(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_survey, container, false);
        ButterKnife.bind(this, v);
        preferenceManager = new PreferenceManager(Objects.requireNonNull(getActivity()));

        // The empty-state label is looked up by key through PreferenceManager instead of from
        // string resources.
        fragmentSurvey_noData.setText(preferenceManager.getJSONKeyStringObject("no_survey_available"));
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets to the loading state before each fetch: spinner shown, and the list, search bar
        // and empty panel hidden, so earlier results are not shown while initCode fetches again.
        lin_ps_load.setVisibility(View.VISIBLE);
        ReVoting.setVisibility(View.GONE);
        relativeSearchCart.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        initCode();
        // Clearing after initCode still runs the watcher; if an adapter was set by an earlier
        // load, search gets an empty string and the length check leaves the close icon hidden.
        etSearch.getText().clear();
        imgClose.setVisibility(View.GONE);
        Tools.hideSoftKeyboard(Objects.requireNonNull(getActivity()));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_survey"));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "ab" shows the close icon and calls search("ab"); deleting back
                // to "" calls search("") and then the length check below hides the icon again.
                if (votingAdapter != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    votingAdapter.search(s, linLayNoData, ReVoting);
                }
                if (s.length() < 1) {
                    imgClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ReVoting.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Pull-to-refresh repeats the search-box reset that onResume does, then fetches the list
        // again.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            etSearch.getText().clear();
            Tools.hideSoftKeyboard(Objects.requireNonNull(getActivity()));
            imgClose.setVisibility(View.GONE);
            initCode();
        });

        // This is the same loading state that onResume sets; this one is applied first, because
        // onViewCreated runs before onResume.
        lin_ps_load.setVisibility(View.VISIBLE);
        ReVoting.setVisibility(View.GONE);
        relativeSearchCart.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);

        // Any scroll state change, including the start of a drag, hides the keyboard, with
        // rel_root passed to the helper.
        ReVoting.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Tools.hideSoftKeyboard(Objects.requireNonNull(getActivity()), rel_root);
            }
        });
    }

    // Loads the survey list and shows either the list or the empty state.
    private void initCode() {
        preferenceManager = new PreferenceManager(Objects.requireNonNull(getActivity()));
        // The service is built with the base URL, API key, user id and a value that
        // Tools.getCurrentPassword derives from the society id, user id and stored mobile number.
        RestCall apiService = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId()
                        , preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        // Sends action "getSurvey" with the society id, user type, user id, unit id and language
        // id as parameters.
        Observable<SurveyListResponse> movieObservable = apiService.getSurveyList("getSurvey",
                preferenceManager.getSocietyId(), preferenceManager.getKeyValueString("userType"),
                preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                preferenceManager.getLanguageId());

        // The request runs on an IO thread, and results are delivered on a new background thread
        // rather than the main thread to the subscriber that holds this fragment.
        movieObservable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new SurveyListSubscriber(this));
    }
}
