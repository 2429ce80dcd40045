/*
 * Loads the balance-sheet category list from the REST service each time the fragment resumes and
 * again on swipe-to-refresh. Every load goes through callNetWork, which builds a client from the
 * values stored in PreferenceManager and hands the response to BalancesheetSubscriber. Before each
 * new request, the single stored subscription is cancelled. The request is also cancelled when the
 * fragment pauses, so only one request is ever in flight.
 */
package com.velvotro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.adapter.BalancesheetAdapter;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.BalanceSheetCatResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.Objects;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class BalancesheetFragment extends Fragment {

    @BindView(R.id.ListOfBill)
    public RecyclerView balanceSheetList;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.tvNoData)
    public TextView tvNoData;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    BalancesheetAdapter balancesheetAdapter;
    private RestCall call;
    PreferenceManager preferenceManager;
    /**
     * Holds the only request that can be in flight; cancelBalanceRequest replaces or clears it.
     */
    private Subscription balanceSubscription;

    /**
     * Handles both a request that was never started and one that already completed. The field is
     * reset to null either way, so the next check starts fresh.
     */
    private void cancelBalanceRequest() {
        if (balanceSubscription != null && !balanceSubscription.isUnsubscribed()) {
            balanceSubscription.unsubscribe();
        }
        balanceSubscription = null;
    }

    /**
     * Rebuilds PreferenceManager and the service client on every call, so a changed base URL, API
     * key or user id takes effect on the next load.
     */
    private void callNetWork() {
        preferenceManager = new PreferenceManager((Context) Objects.requireNonNull(getActivity()));
        call = RestClient.createService((RestCall.class), preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // Cancelling before subscribing means that a refresh during a pending load replaces it
        // rather than running two requests whose results could arrive in either order.
        cancelBalanceRequest();
        // The network work is subscribed on the IO scheduler. The subscriber receives this
        // fragment so it can update the views bound above.
        balanceSubscription = call.getBalanceCategory("balancesheet_pdf", preferenceManager.getKeyValueString("userType"), preferenceManager.getRegisteredUserId(), preferenceManager.getSocietyId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new BalancesheetSubscriber(this));
    }

    /**
     * Shows only the loading layout, hiding both the list and the no-data layout, before the
     * request starts.
     */
    private void intCode() {
        lin_ps_load.setVisibility(View.VISIBLE);
        linLayNoData.setVisibility(View.GONE);
        balanceSheetList.setVisibility(View.GONE);
        callNetWork();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balancesheet, container, false);
        ButterKnife.bind(this, view);
        Paper.init(Objects.requireNonNull(getActivity()));

        preferenceManager = new PreferenceManager(getActivity());

        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads whenever the fragment returns to the
        // foreground.
        intCode();
    }

    @Override
    public void onPause() {
        // Cancelling before super.onPause stops a late response from reaching a fragment that is
        // no longer active.
        cancelBalanceRequest();
        super.onPause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Refresh calls callNetWork directly rather than intCode, so the current list stays
        // visible under the spinner instead of switching to the loading layout.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            callNetWork();
        });
    }
}
