/*
 * Shows one poll in a dialog and fetches its data over the network: a closed poll loads its
 * counted result, an open poll loads its options, and the Vote button sends the member's vote.
 * call() builds each request from stored credentials. The request runs on an io thread, and its
 * answer is delivered on a new background thread to a subscriber that holds this dialog. Those
 * subscribers pass the answer to runnables on the UI thread, which reach the public view fields
 * below, so onCreateView must set the fields before any request is sent.
 */
package com.velvotro.poll;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.adapter.TextViewAdapter;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.schedulers.Schedulers;

/**
 * One poll (PollingAdapter): an open poll shows its options to vote on, or their shares once voted; a closed
 * poll shows its result. The subscribers VotingOptionsSubscriber, AddVoteSubscriber and VotingResultSubscriber hand
 * the answers to the runnables.
 */
public class PollingDetails extends DialogFragment {
    /**
     * The view fields stay null until onCreateView has inflated the layout and looked each one up.
     */
    public View loading;
    public LinearLayout lyt_open;
    public RecyclerView recy_option;
    public Button BtnVote;
    public TextView total_option_votes;
    public View text_vote_count;
    public LinearLayout lyt_thanku;
    public LinearLayout lyt_close;
    public LinearLayout votingDetails;
    public RecyclerView ElectionResult;
    public TextView total_votes;
    public TextView tv_text_total;
    public TextViewAdapter textViewAdapter;
    /**
     * vote() sends this value unchanged as the chosen option; it starts empty, so a vote sent
     * before anything assigns it carries an empty option id.
     */
    public String pollId = "";
    public PreferenceManager preferenceManager;
    public Tools tools;
    /**
     * Read from the "voting_id" argument in onCreateView and sent with every request.
     */
    private String votingId;

    /**
     * The three argument keys written here are the ones onCreateView reads back, so a renamed key
     * must change in both places.
     */
    public static PollingDetails newInstance(String votingId, String question, boolean completed) {
        PollingDetails pollingDetails = new PollingDetails();
        Bundle bundle = new Bundle();
        bundle.putString("voting_id", votingId);
        bundle.putString("voting_question", question);
        bundle.putBoolean("completed", completed);
        pollingDetails.setArguments(bundle);
        return pollingDetails;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_polling_details, container, false);
        loading = view.findViewById(R.id.loading);
        lyt_open = view.findViewById(R.id.lyt_open);
        recy_option = view.findViewById(R.id.recy_option);
        BtnVote = view.findViewById(R.id.BtnVote);
        total_option_votes = view.findViewById(R.id.total_option_votes);
        text_vote_count = view.findViewById(R.id.text_vote_count);
        lyt_thanku = view.findViewById(R.id.lyt_thanku);
        lyt_close = view.findViewById(R.id.lyt_close);
        votingDetails = view.findViewById(R.id.votingDetails);
        ElectionResult = view.findViewById(R.id.ElectionResult);
        total_votes = view.findViewById(R.id.total_votes);
        tv_text_total = view.findViewById(R.id.tv_text_total);
        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(requireActivity());
        // requireArguments throws when the dialog has no arguments, so the dialog is expected to
        // come from newInstance.
        votingId = requireArguments().getString("voting_id");
        ((TextView) view.findViewById(R.id.tv_question)).setText(requireArguments().getString("voting_question"));
        // The button label comes from the stored translation under "vote" rather than a fixed
        // string.
        BtnVote.setText(preferenceManager.getJSONKeyStringObject("vote"));
        recy_option.setLayoutManager(new LinearLayoutManager(getActivity()));
        ElectionResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        BtnVote.setOnClickListener(v -> vote());
        // A completed poll goes straight to its result; an open poll loads its options with the
        // submitted toast flag set to true.
        if (requireArguments().getBoolean("completed")) {
            getResult();
        } else {
            getOptions(true);
        }
        return view;
    }

    /**
     * Builds a new service for each request from the stored base URL, API key and user id, plus a
     * password that Tools derives from the society id, user id and saved mobile number.
     */
    private RestCall call() {
        return RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
    }

    /**
     * The flag goes unchanged to the subscriber, which passes it on to the runnable that handles
     * the options answer.
     */
    public void getOptions(boolean showSubmittedToast) {
        call().getVotingOptions("getVotingOptions", preferenceManager.getSocietyId(), votingId,
                preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new VotingOptionsSubscriber(this, showSubmittedToast));
    }

    private void vote() {
        // The loading indicator appears before the request is sent, so it is up while the vote is
        // in flight.
        tools.showLoading();
        call().addVote("addVote", preferenceManager.getSocietyId(), votingId, pollId,
                preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new AddVoteSubscriber(this));
    }

    /**
     * Sends only the society, poll and language; unlike the other two requests it sends no user
     * id.
     */
    private void getResult() {
        call().getVotingResult("getVotingResult", preferenceManager.getSocietyId(), votingId, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new VotingResultSubscriber(this));
    }
}
