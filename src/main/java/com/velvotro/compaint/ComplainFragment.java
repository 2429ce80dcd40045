/*
 * Lists the member's complaints and lets the member filter, refresh, open or file one. Each
 * onResume calls initCode, which builds a service from stored credentials and hands the answer,
 * with the call, to ComplainListSubscriber. The adapter, isBlocked and blockMsg are public fields
 * this class reads but never assigns. The search box filters through the adapter, and the add
 * button either shows blockMsg as a toast or opens AddComplain.
 */
package com.velvotro.compaint;

import android.content.Intent;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The member's complaints on the dashboard: search, pull to refresh, open one, delete one; the button files a new one
 * unless the society has blocked complaints for the member.
 */
public class ComplainFragment extends Fragment {
    public RecyclerView complainFragRe_Complains;
    public RelativeLayout complainFragRelativeSearchCart;
    public LinearLayout complainFragLin_ps_load;
    public LinearLayout complainFragLinLayNoData;
    public TextView complainFragTv_no_data;
    public FloatingActionButton complainFragFabAdd;
    public SwipeRefreshLayout complainFragPullToRefresh;
    public EditText etSearch;
    public ImageView imgClose;
    /**
     * Null until a list answer creates it, so text typed before then filters nothing.
     */
    public ComplainAdapter complainAdapter;
    public PreferenceManager preferenceManager;
    public Tools tools;
    /**
     * Read by the add button; never assigned in this class, so it is false until set from outside.
     */
    public boolean isBlocked;
    public String blockMsg;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complain, container, false);
        complainFragRe_Complains = view.findViewById(R.id.complainFragRe_Complains);
        complainFragRelativeSearchCart = view.findViewById(R.id.complainFragRelativeSearchCart);
        complainFragLin_ps_load = view.findViewById(R.id.complainFragLin_ps_load);
        complainFragLinLayNoData = view.findViewById(R.id.complainFragLinLayNoData);
        complainFragTv_no_data = view.findViewById(R.id.complainFragTv_no_data);
        complainFragFabAdd = view.findViewById(R.id.complainFragFabAdd);
        complainFragPullToRefresh = view.findViewById(R.id.complainFragPullToRefresh);
        etSearch = view.findViewById(R.id.complainFragEtSearch);
        imgClose = view.findViewById(R.id.complainFragImgClose);
        // requireActivity throws when the fragment is not attached, and onCreateView runs while it
        // is attached.
        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(requireActivity());
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search"));
        // Refresh handling lives in ComplainFragmentRefreshListener, which receives this fragment.
        complainFragPullToRefresh.setOnRefreshListener(new ComplainFragmentRefreshListener(this));
        imgClose.setOnClickListener(v -> {
            // Clearing the text fires the watcher with an empty string, which restores the full
            // list and hides the close icon again.
            etSearch.getText().clear();
            imgClose.setVisibility(View.GONE);
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The close icon appears only while the box holds text.
                imgClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (complainAdapter != null) {
                    // Each keystroke filters again from the adapter's full list, not from the
                    // previous result.
                    complainAdapter.search(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        complainFragFabAdd.setOnClickListener(v -> {
            // A blocked member gets the message instead of the form. Other members open
            // AddComplain, which receives the same message as "blockMsg".
            if (isBlocked) {
                Tools.toast(getActivity(), blockMsg, VariableBag.ERROR);
            } else {
                startActivity(new Intent(getActivity(), AddComplain.class).putExtra("blockMsg", blockMsg));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from filing or replying: the list is read again.
        initCode();
    }

    /**
     * Public so ComplainDeleteSubscriber can reload the list after a delete. Each call starts a
     * new request and does not cancel an earlier one.
     */
    public void initCode() {
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The call object is passed to ComplainListSubscriber along with the fragment.
        call.getComplain("getComplain", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ComplainListSubscriber(this, call));
    }
}
