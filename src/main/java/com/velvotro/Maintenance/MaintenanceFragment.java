/*
 * Loads and shows the unit's maintenance list. onCreateView looks up the views, creates the
 * PreferenceManager and hooks up a pull-to-refresh listener; onResume then calls init, so the list
 * reloads each time the fragment returns to the front. init requests the list for the stored
 * society, unit, user and language and observes the answer on a new thread.
 * MaintenanceListSubscriber moves the outcome onto the UI thread: results go to
 * MaintenanceListResponseRunnable, and errors stop both loading indicators and show a toast. The
 * view fields are public, and the subscriber exposes the fragment as outer.
 */
package com.velvotro.Maintenance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.MaintenanceResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The unit's maintenance dues (the bills screen's maintenance tab): each due with its status, and the paid and due
 * totals; a due opens its invoice (MaintenanceAdapter).
 */
public class MaintenanceFragment extends Fragment {
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout lin_ps_load;
    public LinearLayout linLayNoData;
    public LinearLayout llBottom;
    public RecyclerView ListOfMaintanence;
    public FincasysTextView Tvdue;
    public FincasysTextView Tvpaid;
    public FincasysTextView MaintenanceFragmenttxt_NoData;
    public PreferenceManager preferenceManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintenance, container, false);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        lin_ps_load = view.findViewById(R.id.lin_ps_load);
        linLayNoData = view.findViewById(R.id.linLayNoData);
        llBottom = view.findViewById(R.id.llBottom);
        ListOfMaintanence = view.findViewById(R.id.ListOfMaintanence);
        Tvdue = view.findViewById(R.id.Tvdue);
        Tvpaid = view.findViewById(R.id.Tvpaid);
        MaintenanceFragmenttxt_NoData = view.findViewById(R.id.MaintenanceFragmenttxt_NoData);
        // Created here because onCreateView runs before onResume, and init reads it.
        preferenceManager = new PreferenceManager(requireContext());
        swipeRefreshLayout.setOnRefreshListener(new MaintenanceRefreshListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new request and nothing cancels an earlier one, so answers from
        // overlapping calls can each arrive and be applied.
        init();
    }

    public void init() {
        // The service is rebuilt from stored credentials on every call, so changed preferences
        // take effect on the next load.
        RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                        preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                                preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)))
                .getMaintenanceList("getMaintenanceList", preferenceManager.getSocietyId(), preferenceManager.getUnitId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new MaintenanceListSubscriber(this));
    }

    /** The maintenance list's receiver: the answer is applied on the UI thread. */
    public static class MaintenanceListSubscriber extends Subscriber<MaintenanceResponse> {
        /**
         * Public so code given this subscriber can reach the fragment's views and preferences.
         */
        public final MaintenanceFragment outer;

        MaintenanceListSubscriber(MaintenanceFragment outer) {
            this.outer = outer;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // getActivity() returns null once the fragment is detached; the error is then dropped,
            // since there are no views on screen to reset.
            if (outer.getActivity() != null) {
                outer.getActivity().runOnUiThread(() -> {
                    // Clears both loading indicators so neither keeps spinning after a failure.
                    outer.swipeRefreshLayout.setRefreshing(false);
                    outer.lin_ps_load.setVisibility(View.GONE);
                    Tools.toast(outer.getActivity(), outer.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                });
            }
        }

        @Override
        public void onNext(MaintenanceResponse response) {
            // Same detach check as onError; a result for a detached fragment is discarded.
            if (outer.getActivity() != null) {
                outer.getActivity().runOnUiThread(new MaintenanceListResponseRunnable(this, response));
            }
        }
    }
}
