/*
 * A dialog for one election, built through newInstance so that the election id and status travel
 * in its arguments. onCreateView finds the views, reads those arguments, and wires the apply and
 * vote buttons. Its first request depends on the status: "2" loads the result, and any other
 * status loads the member's election status. Each request builds a fresh RestCall through call(),
 * and its answer goes to a subscriber that holds this form. The subscribers reach the public
 * fields, and they can call getOptions to load the nominees.
 */
package com.velvotro.election;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.VotingOptionResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.schedulers.Schedulers;

/**
 * One election (ElectionAdapter). Its status: "0" nominations open (apply, or see the nomination's state),
 * "1" voting open, "2" result out, "3" closed. The subscribers (ElectionResultSubscriber, ElectionStatusSubscriber,
 * ApplyElectionSubscriber, ElectionOptionsSubscriber, ElectionVoteSubscriber) hand the answers to the runnables.
 */
public class ApplyElectionForm extends DialogFragment {
    /**
     * This comes from the arguments and is compared with "2" in onCreateView, so it must not be
     * null. newInstance therefore needs a non-null status.
     */
    public String status;
    public View loading;
    public LinearLayout lyt_result_wait;
    public LinearLayout lyt_nom_text;
    public TextView tv_no_status;
    public LinearLayout votingDetails;
    public LinearLayout lyt_open;
    public LinearLayout lyt_option;
    public LinearLayout lyt_thanku;
    public LinearLayout lyt_close;
    public RecyclerView rvElection;
    public RecyclerView ElectionResult;
    public TextView total_votes;
    public TextView tv_text_total;
    public TextView tv_result;
    /**
     * This stays null until the options are loaded. The vote button then sends "" as the option
     * id.
     */
    public ElectionAnsAdapter electionAnsAdapter;
    public VotingOptionResponse votingOptionResponse2;
    public PreferenceManager preferenceManager;
    public Tools tools;
    private String electionId;
    private EditText etReason;

    /**
     * The id and status go into the arguments Bundle instead of fields, so they are still there
     * when the framework recreates the dialog.
     */
    public static ApplyElectionForm newInstance(String electionId, String status) {
        ApplyElectionForm form = new ApplyElectionForm();
        Bundle bundle = new Bundle();
        bundle.putString("election_id", electionId);
        bundle.putString("status", status);
        form.setArguments(bundle);
        return form;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_apply_election, container, false);
        loading = view.findViewById(R.id.loading);
        lyt_result_wait = view.findViewById(R.id.lyt_result_wait);
        lyt_nom_text = view.findViewById(R.id.lyt_nom_text);
        tv_no_status = view.findViewById(R.id.tv_no_status);
        votingDetails = view.findViewById(R.id.votingDetails);
        lyt_open = view.findViewById(R.id.lyt_open);
        lyt_option = view.findViewById(R.id.lyt_option);
        lyt_thanku = view.findViewById(R.id.lyt_thanku);
        lyt_close = view.findViewById(R.id.lyt_close);
        rvElection = view.findViewById(R.id.rvElection);
        ElectionResult = view.findViewById(R.id.ElectionResult);
        total_votes = view.findViewById(R.id.total_votes);
        tv_text_total = view.findViewById(R.id.tv_text_total);
        tv_result = view.findViewById(R.id.tv_result);
        etReason = view.findViewById(R.id.etReason);
        // These are created before the buttons are wired and any request is made, because call()
        // and both click handlers read them.
        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(requireActivity());
        // requireArguments throws if the dialog was built without arguments, for example by its
        // plain constructor instead of newInstance.
        electionId = requireArguments().getString("election_id");
        status = requireArguments().getString("status");
        ElectionResult.setLayoutManager(new LinearLayoutManager(getContext()));
        Button btnApply = view.findViewById(R.id.btnApply);
        // The button labels are looked up by key from the stored language strings, not from
        // resources.
        btnApply.setText(preferenceManager.getJSONKeyStringObject("apply"));
        // The loading indicator starts before the request. The error paths of the subscribers stop
        // it.
        btnApply.setOnClickListener(v -> {
            tools.showLoading();
            // The reason is sent as typed, so it can be empty. subscribeOn(io) and
            // observeOn(newThread) make the answer arrive off the UI thread, which is why every
            // subscriber posts its work through runOnUiThread.
            call().applyElection("applyElection", preferenceManager.getSocietyId(), electionId, preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(), etReason.getText().toString())
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ApplyElectionSubscriber(this));
        });
        Button btnVote = view.findViewById(R.id.btnVote);
        btnVote.setText(preferenceManager.getJSONKeyStringObject("vote"));
        btnVote.setOnClickListener(v -> {
            tools.showLoading();
            // With no options loaded, or no option tapped yet, the vote carries "", the initial
            // selectedOptionId of ElectionAnsAdapter.
            call().addElectionVote("addElectionVote", preferenceManager.getSocietyId(), electionId,
                    electionAnsAdapter == null ? "" : electionAnsAdapter.selectedOptionId,
                    preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId())
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ElectionVoteSubscriber(this));
        });
        // Status "2" is the only case that loads the result; each other status goes to the status
        // request, and ElectionStatusSubscriber decides what to show.
        if (status.equals("2")) {
            call().getElectionResult("getElectionResult", preferenceManager.getSocietyId(), electionId, preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ElectionResultSubscriber(this));
        } else {
            call().getElectionStatus("getElectionStatus", preferenceManager.getSocietyId(), electionId, preferenceManager.getRegisteredUserId())
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ElectionStatusSubscriber(this));
        }
        return view;
    }

    /**
     * A new service is built for every request from the stored base URL, API key and user id,
     * together with a password that Tools derives from the society id, user id and stored mobile
     * number. Changed preferences are therefore picked up on the next call.
     */
    private RestCall call() {
        return RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
    }

    /**
     * This is public so the answer handlers, which hold this form, can load the election's
     * options. It starts no loading indicator of its own, and the answer goes to
     * ElectionOptionsSubscriber.
     */
    public void getOptions() {
        call().getElectionOptions("getElectionOptions", preferenceManager.getSocietyId(), electionId, preferenceManager.getRegisteredUserId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ElectionOptionsSubscriber(this));
    }
}
