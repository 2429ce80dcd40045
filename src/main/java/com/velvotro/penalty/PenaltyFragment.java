/*
 * Shows the unit's penalties fetched with the getPenaltyList call. onCreateView finds the list,
 * the no-data text and the progress view, and each onResume fetches all penalties again.
 * loadPenalties is static and takes its views as parameters, so it uses no fragment state and
 * another screen can run it with its own views. The request runs on the io scheduler; results
 * arrive on the main thread, where progress hides and either a new adapter or a message is shown.
 */
package com.velvotro.penalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.PenaltyResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The unit's penalties (the dashboard's penalty screen); a penalty opens its details.
 */
public class PenaltyFragment extends Fragment {
    private RecyclerView recyPenalty;
    private TextView tvNoData;
    private View progress;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_penalty, container, false);
        recyPenalty = view.findViewById(R.id.recy_penalty);
        tvNoData = view.findViewById(R.id.tv_penalty_no_data);
        progress = view.findViewById(R.id.ps_penalty);
        // The layout manager is set once here; each load only replaces the adapter.
        recyPenalty.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new PreferenceManager is made on each resume. requireContext is valid here because
        // onResume runs while the fragment is attached.
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        // Runs on every resume, so coming back from a penalty's details reloads the list from the
        // server.
        loadPenalties(preferenceManager, false, recyPenalty, tvNoData, progress);
    }

    /**
     * Loads the unit's penalties into the list (only the unpaid ones when asked), or shows the no-data text.
     */
    static void loadPenalties(PreferenceManager preferenceManager, boolean unpaidOnly, RecyclerView list, TextView noData, View progress) {
        // The service is built from the base URL, API key and user id, plus a password from
        // Tools.getCurrentPassword(society id, user id, mobile). All of these are read from
        // preferences at call time.
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The fifth argument is the filter: "1" asks for unpaid penalties only, "0" for all of
        // them.
        call.getPenaltyList("getPenaltyList", preferenceManager.getSocietyId(), preferenceManager.getUnitId(),
                        preferenceManager.getRegisteredUserId(), unpaidOnly ? "1" : "0", preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PenaltyResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the progress view hides and the translated no-internet text
                        // is shown in the no-data view.
                        progress.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(preferenceManager.getJSONKeyStringObject("no_internet_connection"));
                    }

                    @Override
                    public void onNext(PenaltyResponse response) {
                        progress.setVisibility(View.GONE);
                        // The list shows only when the status matches SUCCESS_CODE (ignoring case)
                        // and the penalty list is non-null and non-empty. A success with an empty
                        // list falls through to the no-data branch.
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) && response.getPenalty() != null && !response.getPenalty().isEmpty()) {
                            noData.setVisibility(View.GONE);
                            list.setVisibility(View.VISIBLE);
                            // A fresh adapter is made on each load, built with the list's own
                            // context, so it does not depend on the fragment.
                            list.setAdapter(new PenaltyAdapter(list.getContext(), response.getPenalty()));
                        } else {
                            list.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                        }
                    }
                });
    }

    /** What PenaltyListActivity shows: the same list, unpaid penalties only. */
    public static void loadUnpaid(PreferenceManager preferenceManager, RecyclerView list, TextView noData, View progress) {
        loadPenalties(preferenceManager, true, list, noData, progress);
    }
}
