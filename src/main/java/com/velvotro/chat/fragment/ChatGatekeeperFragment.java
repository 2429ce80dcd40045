/*
 * Shows a searchable list of gatekeepers that the user can phone or open a chat with.
 * onViewCreated first tries to fill the list from the Paper cache entry "gatekeeperListResponse".
 * Every onResume then calls initCode, which fetches the list through the REST service on a
 * background thread and posts the result back to the UI thread. Both paths either create the
 * CallListAdapter or pass it new data, refresh the count view handed in through setTextView, and
 * register the row callbacks again with setInterface. The search box filters through the adapter,
 * and the close icon clears it.
 */
package com.velvotro.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotro.R;
import com.velvotro.chat.ChatViewActivity;
import com.velvotro.chat.adaptor.CallListAdapter;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.GatekeeperListResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.Objects;

import rx.Observer;
import rx.schedulers.Schedulers;

public class ChatGatekeeperFragment extends Fragment {
    @BindView(R.id.recy_call_list)
    public RecyclerView recy_chat_list;
    @BindView(R.id.tv_no_chat)
    public TextView tv_no_chat;
    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;
    @BindView(R.id.relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    /**
     * Null until a list, cached or fetched, has been drawn; the search watcher, onError and the
     * reload paths all test for that before using it.
     */
    CallListAdapter callListAdapter;
    /**
     * Built once in onCreateView, so initCode depends on the view having been created; onResume
     * always comes after onCreateView.
     */
    private RestCall restCall;
    PreferenceManager preferenceManager;
    /**
     * Count view owned by the host and handed in through setTextView; it stays null until then,
     * and every update checks for that.
     */
    TextView tvCount;

    /**
     * Does not test callListAdapter for null, so both callers invoke it only right after the
     * adapter has been assigned. Each call replaces the earlier callbacks with identical ones.
     */
    final void setInterface() {
        callListAdapter.setUpInterface(new CallListAdapter.MyCallHistoryInterface() {
            @Override
            public void Call(boolean call, boolean vidcall, GatekeeperListResponse.Gatekeeper gaurdData) {
                // Both the voice and the video flag send the gatekeeper's mobile number to the
                // phone dialer; with neither flag set, nothing happens.
                if (call) {
                    Tools.callDialer(getActivity(), gaurdData.getEmp_mobile());
                } else if (vidcall) {
                    Tools.callDialer(getActivity(), gaurdData.getEmp_mobile());

                }

            }

            @Override
            public void Click(String datas, int pos, GatekeeperListResponse.Gatekeeper gaurdData) {
                // Closes the keyboard before ChatViewActivity starts, so it does not stay open
                // after leaving the list.
                Tools.hideSoftKeyboard(getActivity(), etSearch);
                Intent intent = new Intent(getActivity(), ChatViewActivity.class);
                // The receiving screen reads these extras under these exact keys, so renaming a
                // key or changing a fixed value such as "gaurd" or "1" must be matched where they
                // are read.
                intent.putExtra("userType", "gaurd");
                intent.putExtra("userId", gaurdData.getEmpId());
                intent.putExtra("userProfile", gaurdData.getEmpProfile());
                intent.putExtra("userName", gaurdData.getEmpName());
                intent.putExtra("block_name", "Gatekeeper");
                intent.putExtra("sentTo", "1");
                intent.putExtra("recidentMobile", gaurdData.getEmp_mobile());
                intent.putExtra("publicMobile", "1");
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.imgClose})
    public void imgClose() {
        // Setting empty text fires the watcher added in onViewCreated, which passes the empty
        // query to the adapter search when the list has rows.
        etSearch.setText("");
        imgClose.setVisibility(View.GONE);
    }

    public void initCode() {
        // The request is started from the UI thread, and the PreferenceManager is rebuilt from the
        // activity before the society, user, unit and language ids are read for it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                preferenceManager = new PreferenceManager(getActivity());
                // subscribeOn(io) runs the request off the UI thread, and observeOn(newThread)
                // delivers the result on a fresh background thread. That is why both callbacks
                // post back with runOnUiThread before they touch any view.
                restCall.GetSecurityList("getekeeperList", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())

                        .subscribe(new Observer<GatekeeperListResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure keeps the cached list, or ends the loading state.
                                Log.e("retrofitCall", "onError: " + e.getMessage());
                                // Results that arrive while the fragment is not visible are
                                // dropped; once the fragment is detached, getActivity() is null
                                // and requireNonNull would throw.
                                if (isVisible()) {
                                    Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                                        ps_bar.setVisibility(View.GONE);
                                        // The empty message appears only when no cached rows are
                                        // already on screen.
                                        if (callListAdapter == null || callListAdapter.getItemCount() < 1) {
                                            tv_no_chat.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onNext(final GatekeeperListResponse gaurdListResponse) {
                                if (isVisible()) {
                                    Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The status is compared without regard to case, and
                                            // any other status leaves the screen as it was.
                                            if (gaurdListResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                                ps_bar.setVisibility(View.GONE);
                                                recy_chat_list.setVisibility(View.VISIBLE);
                                                relativeSearchCart.setVisibility(View.VISIBLE);
                                                // Reuses the adapter built from the cache when there
                                                // is one, so the RecyclerView keeps the same adapter
                                                // and only its data changes.
                                                if (callListAdapter != null) {
                                                    callListAdapter.upDateData(gaurdListResponse.getGatekeeper());
                                                } else {
                                                    callListAdapter = new CallListAdapter(getActivity(), gaurdListResponse.getGatekeeper());
                                                    recy_chat_list.setAdapter(callListAdapter);
                                                }

                                                // The count comes from stored preferences, not from
                                                // the response: a stored count of 3 shows "3", while
                                                // 0 or less empties the view and hides it.
                                                if (preferenceManager.getChatGateCurrentCount() > 0) {
                                                    if (tvCount != null) {
                                                        tvCount.setText("" + preferenceManager.getChatGateCurrentCount());
                                                        tvCount.setVisibility(View.VISIBLE);
                                                    }
                                                } else {
                                                    if (tvCount != null) {
                                                        tvCount.setText("");
                                                        tvCount.setVisibility(View.GONE);
                                                    }
                                                }
                                                // Runs only after the adapter exists, which
                                                // setInterface needs.
                                                setInterface();
                                            }
                                        }
                                    });
                                }

                            }
                        });


            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_gatekeeper, container, false);
        ButterKnife.bind(this, view);
        // Order matters: preferenceManager has to exist before restCall is built from its base
        // URL, key and credentials, and before onViewCreated reads the hint.
        preferenceManager = new PreferenceManager(Objects.requireNonNull(getActivity()));
        // Paper has to be initialised before onViewCreated reads the cached list.
        Paper.init(getActivity());
        // The password argument is derived by Tools from the society id, the registered user id
        // and the stored mobile number.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        recy_chat_list.setHasFixedSize(true);
        recy_chat_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume fetches the list again, including a return from a chat screen.
        initCode();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The hint is looked up by key through PreferenceManager rather than taken from a layout
        // string.
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_gatekeeper"));

        // Show the cached gatekeeper list until the network call returns
        try {
            // Any failure while reading or drawing the cache is only printed; the fetch in
            // onResume still runs.
            GatekeeperListResponse gaurdListResponse = Paper.book().read("gatekeeperListResponse");
            // The cache is used only when it holds a success status and at least one gatekeeper;
            // otherwise the screen keeps its layout state until initCode answers.
            if (gaurdListResponse != null && gaurdListResponse.getStatus() != null && gaurdListResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) && gaurdListResponse.getGatekeeper() != null && gaurdListResponse.getGatekeeper().size() > 0) {
                ps_bar.setVisibility(View.GONE);
                recy_chat_list.setVisibility(View.VISIBLE);
                relativeSearchCart.setVisibility(View.VISIBLE);
                tv_no_chat.setVisibility(View.GONE);
                if (callListAdapter != null) {
                    callListAdapter.upDateData(gaurdListResponse.getGatekeeper());
                } else {
                    callListAdapter = new CallListAdapter(getActivity(), gaurdListResponse.getGatekeeper());
                    recy_chat_list.setAdapter(callListAdapter);
                }

                if (preferenceManager.getChatGateCurrentCount() > 0) {
                    if (tvCount != null) {
                        tvCount.setText("" + preferenceManager.getChatGateCurrentCount());
                        tvCount.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tvCount != null) {
                        tvCount.setText("");
                        tvCount.setVisibility(View.GONE);
                    }
                }
                setInterface();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filtering needs rows; with no adapter, or an empty one, the text only affects
                // the close icon.
                if (callListAdapter != null && callListAdapter.getItemCount() > 0) {
                    imgClose.setVisibility(View.VISIBLE);
                    callListAdapter.search(s, tv_no_chat, recy_chat_list);
                }
                // The close icon is hidden once the search text is empty.
                if (s.length() < 1) {
                    imgClose.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Called by the host to pass in the count view; until then, no count is shown.
     */
    public void setTextView(TextView tvCount) {
        this.tvCount = tvCount;
    }
}
