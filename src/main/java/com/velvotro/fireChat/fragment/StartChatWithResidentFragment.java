/*
 * Shows the residents a user can open a chat with, filters them locally as the user types, and
 * opens a chat screen when one is tapped. The list first comes from a response cached with Paper,
 * then from a network call whose result replaces it and is cached again. Two fields carry state
 * across these paths: memberList holds the last full successful response, and newChatAdaptor is
 * created once and then refilled. Views must be bound in onCreateView before onViewCreated uses
 * them, and restCall must be built before initCode sends the request.
 */
package com.velvotro.fireChat.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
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

import rx.Observer;
import rx.schedulers.Schedulers;

public class StartChatWithResidentFragment extends Fragment {
    @BindView(R.id.et_search)
    public EditText et_search;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    @BindView(R.id.recyclermember)
    public RecyclerView recyclerview;
    /**
     * Stays null until the first successful list arrives, from the cache or the network. After
     * that it is reused and refilled through upDateData, both on refresh and while filtering.
     */
    public MemberListNewChatAdapter newChatAdaptor;
    public PreferenceManager preferenceManager;
    @BindView(R.id.bt_clear)
    public ImageButton bt_clear;
    public RestCall restCall;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    /**
     * Holds the full, unfiltered successful response. Search always filters from this, not from
     * the adapter's current rows, so clearing the search brings every member back.
     */
    public MemberListResponse memberList;

    public StartChatWithResidentFragment() {
        // Required empty public constructor
    }

    public static StartChatWithResidentFragment newInstance() {
        return new StartChatWithResidentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_start_chat_with_resident, container, false);
        // Binding must happen here, because every @BindView field is null until then and
        // onViewCreated uses them right away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paper is initialised before the cache read below and before the write in the network
        // callback.
        Paper.init(getActivity());
        preferenceManager = new PreferenceManager(getActivity());
        et_search.addTextChangedListener(textWatcher);
        et_search.setHint(preferenceManager.getJSONKeyStringObject("search_member"));
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        String path = preferenceManager.getBaseUrl();
        String api = preferenceManager.getApiKey();
        // Builds the client from the stored base URL, the API key and the user id, plus a password
        // that Tools.getCurrentPassword derives from the society id, the user id and the saved
        // mobile number.
        restCall = RestClient.createService(RestCall.class, path, api, preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The clear button stays hidden until the text watcher sees non-blank text.
        bt_clear.setVisibility(View.GONE);
        bt_clear.setOnClickListener(v -> {
            // Setting empty text fires onTextChanged with blank input, which hides this button
            // again and restores the full list.
            et_search.setText("");
            hideKeyboard();
        });
        // The keyboard's search action only hides the keyboard and consumes the event. Filtering
        // has already happened on each keystroke.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                return true;
            }
            return false;
        });
        // Starts in the loading state. The cached list or the network response then replaces it.
        progress_bar.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        tv_no_data.setVisibility(View.GONE);
        // The request goes out before the cache is read. Its result is posted to the main thread,
        // which is busy running this method, so a usable cached list is always drawn first and
        // then overwritten by the network result.
        initCode();
        MemberListResponse memberListchatResponce = null;
        try {
            // A failed read is only logged and leaves the value null, so the screen stays in the
            // loading state until the network answers.
            memberListchatResponce = Paper.book().read("memberListchatResponce");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (memberListchatResponce != null) {
            // The cache is used only for a success status, compared here without case, and a
            // non-empty member list. Stored failure responses are skipped this way.
            if (memberListchatResponce.getStatus() != null && memberListchatResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) && memberListchatResponce.getMember() != null && memberListchatResponce.getMember().size() > 0) {
                try {
                    memberList = memberListchatResponce;
                    progress_bar.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    tv_no_data.setVisibility(View.GONE);
                    if (newChatAdaptor != null) {
                        newChatAdaptor.upDateData(memberListchatResponce.getMember());
                    } else {
                        newChatAdaptor = new MemberListNewChatAdapter(getActivity(), memberListchatResponce.getMember());
                        recyclerview.setAdapter(newChatAdaptor);
                    }
                    setUpInterface();
                } catch (Exception e) {
                    e.printStackTrace();
                    // If drawing the cached data throws, the stored entry is replaced with a
                    // freshly constructed response.
                    Paper.book().write("memberListchatResponce", new MemberListResponse());
                }
            }
        }
    }

    private void initCode() {
        String blockIds = "";
        // The block id list is sent empty. The call is subscribed on the io scheduler and observed
        // on a new thread, so onNext runs off the main thread and must post its UI work.
        restCall.GetMemberList("getMemberList", preferenceManager.getSocietyId(), preferenceManager.getUnitId(), blockIds, preferenceManager.getKeyValueString("userType"), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged. The screen keeps whatever it showed, either the loading
                // state or the cached list.
                Log.e("retrofitCall", "onError: " + e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                MemberListResponse memberListchatResponce = (MemberListResponse) o;
                Activity activity = getActivity();
                // Once the fragment is detached, getActivity returns null and the response is
                // dropped without being cached.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    Gson gson = new Gson();
                    gson.toJson(memberListchatResponce);
                    // Every response is cached, including failures. The status check in
                    // onViewCreated keeps failures from being shown on the next start.
                    Paper.book().write("memberListchatResponce", memberListchatResponce);
                    if (memberListchatResponce.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                        memberList = memberListchatResponce;
                        progress_bar.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);
                        int pos = 0;
                        // The first visible row is captured before the adapter's data changes, so
                        // the scroll can be restored below.
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerview.getLayoutManager();
                        if (linearLayoutManager != null) {
                            pos = linearLayoutManager.findFirstVisibleItemPosition();
                            Log.e("@@", "initView: pos " + pos);
                        }
                        if (newChatAdaptor != null) {
                            newChatAdaptor.upDateData(memberListchatResponce.getMember());
                        } else {
                            newChatAdaptor = new MemberListNewChatAdapter(getActivity(), memberListchatResponce.getMember());
                            recyclerview.setAdapter(newChatAdaptor);
                        }
                        // This runs after the adapter is set, because setUpInterface does nothing
                        // while newChatAdaptor is null.
                        setUpInterface();
                        try {
                            int finalPos = pos;
                            int listSize = memberListchatResponce.getMember().size();
                            // For example, with row 15 first visible and 8 members returned,
                            // nothing scrolls. With row 5 first visible, it scrolls back to row 5.
                            if (listSize > finalPos) {
                                Tools.log("@@", "initView: scroll " + finalPos);
                                recyclerview.scrollToPosition(finalPos);
                            }
                        } catch (Exception e) {
                            Log.e("@@", "initView: " + e.getMessage());
                        }
                    } else {
                        // A non-success status hides the list, including one already drawn from
                        // the cache.
                        progress_bar.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.VISIBLE);
                        Tools.toast(getActivity(), memberListchatResponce.getMessage(), Toast.LENGTH_SHORT);
                    }

                });
            }
        });
    }

    /**
     * Registers the tap handler on the current adapter. It is called again after each refresh, and
     * it has no effect before the adapter exists.
     */
    final void setUpInterface() {
        if (newChatAdaptor != null) {
            newChatAdaptor.setUpInterface(new MemberListNewChatAdapter.NewChatInterface() {
                @Override
                public void click(MemberListResponse.Member obj) {
                    Tools.hideSoftKeyboard(getActivity());
                    Intent intent = new Intent(getActivity(), FireChatViewActivity.class);
                    Bundle extras = new Bundle();
                    MembersData data = new MembersData();
                    // The chat id is the society id joined directly to the member's mobile number.
                    // For example, society 7 and mobile 555 give 7555.
                    data.setUserChatId(preferenceManager.getSocietyId() + obj.getUser_mobile());
                    data.setUserId(obj.getUserId());
                    data.setPublicMobile(obj.getPublicMobile());
                    data.setUserMobile(obj.getUser_mobile());
                    data.setUserProfile(obj.getUserProfilePic());
                    data.setUserType(VariableBag.RESIDENT);
                    data.setGender(obj.getGender());
                    // The unit label joins block and unit with a dash. For example, block A and
                    // unit 101 give A-101.
                    data.setUserBlockName(obj.getBlockName() + "-" + obj.getUnitName());
                    data.setUserName(obj.getUserFullName());
                    data.setUserToken(obj.getToken());
                    extras.putSerializable("UserData", data);
                    // The chat screen receives the target type under sentTo and the member details
                    // as a serializable MembersData under UserData.
                    intent.putExtra("sentTo", VariableBag.CHAT_WITH_RESIDENT);
                    intent.putExtras(extras);
                    startActivity(intent);
                }

                @Override
                public void clickLong(MemberListResponse.Member obj) {
                }
            });
        }
    }

    private void hideKeyboard() {
        // The keyboard is hidden only when some view in the activity has focus, because that
        // view's window token is what identifies the keyboard's window.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Filtering runs in onTextChanged on every change to the search text. The other two callbacks
     * are empty.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Text that is empty or only spaces counts as no search and restores the full
            // memberList in the adapter.
            if (s.toString().trim().length() == 0) {
                bt_clear.setVisibility(View.GONE);
                if (memberList != null) {
                    if (newChatAdaptor != null) {
                        newChatAdaptor.upDateData(memberList.getMember());
                        recyclerview.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);
                    }
                }
            } else {
                bt_clear.setVisibility(View.VISIBLE);
                //search
                if (memberList != null) {
                    // A search filters only when the full list has at least one member. Otherwise
                    // the screen is left as it is.
                    if (newChatAdaptor != null && memberList.getMember() != null && memberList.getMember().size() > 0) {
                        boolean isItem = false;
                        ArrayList<MemberListResponse.Member> originalItems = new ArrayList<MemberListResponse.Member>();
                        // Matches go into a new list in their original order. Only the blank check
                        // trims the text, so a query with a leading space such as " a" matches
                        // only fields that contain " a".
                        for (int i = 0; i < memberList.getMember().size(); i++) {
                            // A member is kept when its block name, unit name, full name, or
                            // "block-unit" label contains the typed text, ignoring case. For example,
                            // typing "A-1" keeps the member in block A, unit 101.
                            if (memberList.getMember().get(i).getBlockName().toLowerCase().contains(s.toString().toLowerCase()) ||
                                    memberList.getMember().get(i).getUnitName().toLowerCase().contains(s.toString().toLowerCase()) ||
                                    memberList.getMember().get(i).getUserFullName().toLowerCase().contains(s.toString().toLowerCase()) ||
                                    (memberList.getMember().get(i).getBlockName().toLowerCase() + "-" + memberList.getMember().get(i).getUnitName().toLowerCase()).contains(s.toString().toLowerCase())) {
                                originalItems.add(memberList.getMember().get(i));
                                isItem = true;
                            }
                        }
                        // When nothing matches, the empty-state text is shown. The adapter keeps
                        // its previous rows and is hidden along with the list.
                        if (isItem) {
                            newChatAdaptor.upDateData(originalItems);
                            recyclerview.setVisibility(View.VISIBLE);
                            tv_no_data.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            tv_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
