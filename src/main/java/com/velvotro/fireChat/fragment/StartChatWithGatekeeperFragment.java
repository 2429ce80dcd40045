/*
 * Lists gatekeepers the user can start a chat with, filters them live from a search box and opens
 * a chat screen for the one tapped. onViewCreated prepares the views and the REST service, starts
 * the network request, then shows any successful cached list from Paper straight away so the user
 * sees data while the request runs. memberList holds the full list that the text watcher filters
 * into the adapter, and setUpInterface attaches the tap handler that builds the chat user and
 * starts FireChatViewActivity.
 */
package com.velvotro.fireChat.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.fireChat.FireChatViewActivity;
import com.velvotro.fireChat.adapter.MemberListNewChatAdapter;
import com.velvotro.fireChat.model.MembersData;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.ArrayList;

import rx.Completable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StartChatWithGatekeeperFragment extends Fragment {
    public PreferenceManager preferenceManager;
    public RestCall restCall;
    public MemberListNewChatAdapter newChatAdaptor;
    /**
     * Full unfiltered list; the search watcher always filters from this, never from what the
     * adapter currently shows.
     */
    public MemberListResponse memberList;

    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    @BindView(R.id.bt_clear)
    public ImageButton bt_clear;
    @BindView(R.id.et_search)
    public EditText et_search;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    @BindView(R.id.recyclermember)
    public RecyclerView recyclerview;

    /**
     * Does nothing when no view has focus, since there is then no window token to hide the
     * keyboard from.
     */
    private void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private void initCode() {
        // Results are delivered on a new background thread rather than the UI thread;
        // preferenceManager and restCall must already be built, which onViewCreated does before
        // calling this.
        restCall.GetSecurityListChatNew("getekeeperListNew", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new StartChatWithGatekeeperObserver(this));
    }

    public static StartChatWithGatekeeperFragment newInstance() {
        StartChatWithGatekeeperFragment fragment = new StartChatWithGatekeeperFragment();
        return fragment;
    }

    /**
     * Does nothing while the adapter is null, so it must run after the adapter is created.
     */
    final void setUpInterface() {
        if (newChatAdaptor != null) {
            newChatAdaptor.setUpInterface(new MemberListNewChatAdapter.NewChatInterface() {
                @Override
                public void click(MemberListResponse.Member member) {
                    Tools.hideSoftKeyboard(getActivity());
                    Intent intent = new Intent(getActivity(), FireChatViewActivity.class);
                    Bundle bundle = new Bundle();
                    MembersData user = new MembersData();
                    // The chat id joins the society id, member user id and member mobile in that
                    // order.
                    user.setUserChatId(preferenceManager.getSocietyId() + member.getUserId() + member.getUser_mobile());
                    user.setUserId(member.getUserId());
                    user.setPublicMobile(member.getPublicMobile());
                    user.setUserMobile(member.getUser_mobile());
                    user.setUserProfile(member.getUserProfilePic());
                    user.setUserType(VariableBag.GATEKEEPER);
                    user.setGender(member.getGender());
                    // Shown as block and unit joined by a hyphen, e.g. block B and unit 203 give
                    // B-203.
                    user.setUserBlockName(member.getBlockName() + "-" + member.getUnitName());
                    user.setUserName(member.getUserFullName());
                    user.setUserToken(member.getToken());
                    intent.putExtra("sentTo", VariableBag.CHAT_WITH_GATEKEEPER);
                    bundle.putSerializable("UserData", user);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public void clickLong(MemberListResponse.Member member) {

                }
            });
        }
    }

    public StartChatWithGatekeeperFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_start_chat_with_gatekeeper, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Filters on every keystroke; an empty or blank query restores the full list, anything else
     * keeps members whose block, unit, name or block-unit text contains it, ignoring case.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, int start, int before, int count) {
            // Trimming is used only for this emptiness check; matching below uses the untrimmed
            // text, so a leading space must also appear in the field to match.
            if (s.toString().trim().length() == 0) {
                bt_clear.setVisibility(View.GONE);
                // With no list loaded yet, only the clear button changes.
                if (memberList != null && newChatAdaptor != null) {
                    newChatAdaptor.upDateData(memberList.getMember());
                    recyclerview.setVisibility(View.VISIBLE);
                    tv_no_data.setVisibility(View.GONE);
                }
            } else {
                bt_clear.setVisibility(View.VISIBLE);
                if (memberList != null && newChatAdaptor != null && memberList.getMember() != null && memberList.getMember().size() > 0) {
                    Boolean isGet = false;
                    ArrayList<MemberListResponse.Member> memberArrayList = new ArrayList<>();
                    for (int i = 0; i < memberList.getMember().size(); i++) {
                        if (memberList.getMember().get(i).getBlockName().toLowerCase().contains(s.toString().toLowerCase()) ||
                                memberList.getMember().get(i).getUnitName().toLowerCase().contains(s.toString().toLowerCase()) ||
                                memberList.getMember().get(i).getUserFullName().toLowerCase().contains(s.toString().toLowerCase())
                                ||
                                (memberList.getMember().get(i).getBlockName().toLowerCase() + "-" + memberList.getMember().get(i).getUnitName().toLowerCase()).contains(s.toString().toLowerCase())
                        ) {
                            memberArrayList.add(memberList.getMember().get(i));
                            isGet = true;
                        }
                    }
                    if (isGet) {
                        newChatAdaptor.upDateData(memberArrayList);
                        recyclerview.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);
                    } else {
                        // When nothing matches, the adapter keeps its previous rows and is only
                        // hidden behind the no-data text.
                        recyclerview.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(final Editable editable) {
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paper must be initialised before the cache read further down.
        Paper.init(getActivity());
        preferenceManager = new PreferenceManager(getActivity());
        et_search.addTextChangedListener(textWatcher);
        et_search.setHint(preferenceManager.getJSONKeyStringObject("search_gatekeeper"));
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The service is created with the stored base URL, API key, user id and a password from
        // Tools.getCurrentPassword built from society id, user id and mobile.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        bt_clear.setVisibility(View.GONE);
        bt_clear.setOnClickListener((bt_clear) -> {
            // Clearing the text triggers the watcher, which hides this button and restores the
            // full list.
            et_search.setText("");
            hideKeyboard();
        });
        et_search.setOnEditorActionListener(((v, actionId, keyEvent) -> {
            boolean handled = false;
            // Filtering already happens as the user types, so the search key only hides the
            // keyboard and reports the action handled.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                handled = true;
            }
            return handled;
        }));
        // Loading state shown until the cache below or the request result replaces it.
        progress_bar.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        tv_no_data.setVisibility(View.GONE);
        // The request starts before the cache is read, so cached rows appear while it is still in
        // flight.
        initCode();
        MemberListResponse list = null;
        try {
            list = Paper.book().read("memberListchatResponce");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cache is used only with a success status and at least one member; otherwise the
        // loading state stays.
        if (list != null && list.getStatus() != null && list.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) && list.getMember() != null && list.getMember().size() > 0) {
            try {
                memberList = list;
                progress_bar.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                tv_no_data.setVisibility(View.GONE);
                // Reuses an existing adapter so a later refresh updates rows in place instead of
                // replacing the adapter.
                if (newChatAdaptor != null) {
                    newChatAdaptor.upDateData(list.getMember());
                } else {
                    newChatAdaptor = new MemberListNewChatAdapter(getActivity(), list.getMember());
                    recyclerview.setAdapter(newChatAdaptor);
                }
                // Runs after the adapter exists so tapped rows open a chat.
                setUpInterface();
            } catch (Exception e) {
                e.printStackTrace();
                // A cache entry that fails to display is overwritten with a fresh empty response.
                Paper.book().write("memberListchatResponce", new MemberListResponse());
            }
        }
    }
}
