/*
 * Lists the unit's bills. onCreate registers the invoice-result launcher, onCreateView binds the
 * views and starts the first load, and each load builds a client for the member's society and
 * fetches getBillList. The request runs off the main thread and its result goes to
 * BillListSubscriber on the main thread. The refresh listener and reFresh start the same load, and
 * BillDetailFragmentResultCallback receives the invoice screen's result. The public fields are
 * what those helper classes work on.
 */
package com.velvotro.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.BillResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The unit's bills (the bills screen's bills tab) with the paid and due totals; a bill opens its invoice, and the list
 * reloads when the invoice comes back paid.
 */
public class BillDetailFragment extends Fragment {
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout lin_ps_load;
    public LinearLayout linLayNoData;
    public LinearLayout llBottom;
    public RecyclerView ListOfBill;
    public FincasysTextView Nodata;
    public FincasysTextView Tvpaid;
    public FincasysTextView Tvdue;
    public PreferenceManager preferenceManager;
    /**
     * Starts the invoice screen; its result goes to BillDetailFragmentResultCallback.
     */
    ActivityResultLauncher<Intent> waitResultForInvoice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerForActivityResult has to be called before the fragment is started, so it runs
        // here and not when a bill is tapped; one launcher also survives any number of view
        // recreations.
        waitResultForInvoice = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BillDetailFragmentResultCallback(this));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_detail, container, false);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        lin_ps_load = view.findViewById(R.id.lin_ps_load);
        linLayNoData = view.findViewById(R.id.linLayNoData);
        llBottom = view.findViewById(R.id.llBottom);
        ListOfBill = view.findViewById(R.id.ListOfBill);
        Nodata = view.findViewById(R.id.Nodata);
        Tvpaid = view.findViewById(R.id.Tvpaid);
        Tvdue = view.findViewById(R.id.Tvdue);
        // Created before init, which reads the society, unit, member and language ids from it.
        preferenceManager = new PreferenceManager(requireContext());
        swipeRefreshLayout.setOnRefreshListener(new BillDetailFragmentRefreshListener(this));
        init();
        return view;
    }

    public void reFresh() {
        // Only this path shows the loading bar before loading, because init itself does not touch
        // it.
        lin_ps_load.setVisibility(View.VISIBLE);
        init();
    }

    public void init() {
        // A new client is built on each load from the stored base URL, api key, user id and a
        // password derived from society id, user id and mobile, so a change of society or member
        // between loads is picked up.
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The request runs on the io scheduler, and the result is delivered on the main thread so
        // the subscriber can update views.
        call.getBillList("getBillList", preferenceManager.getSocietyId(), preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BillListSubscriber(this));
    }
}
