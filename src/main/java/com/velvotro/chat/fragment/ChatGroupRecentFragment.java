/*
 * Shows the user's recent chats, both group and one-to-one, in a searchable pull-to-refresh list,
 * and lets rows be picked for deletion. onViewCreated draws the list from the Paper entry
 * "recentChatMemberGroup". initCode runs on every resume and every swipe; it fetches the list,
 * rewrites that entry and refreshes the same NewChatAdaptor. While no row is selected, a row click
 * opens its chat; otherwise the click toggles the row's id in ids and tells the host
 * ChatMainActivity to update its action mode. The count view handed in through setTextView shows
 * the stored group count.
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
import android.view.inputmethod.EditorInfo;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotro.R;
import com.velvotro.chat.ChatMainActivity;
import com.velvotro.chat.ChatViewActivity;
import com.velvotro.chat.ChatViewGroupActivity;
import com.velvotro.chat.adaptor.NewChatAdaptor;
import com.velvotro.helper.ChatDeleteHelper;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Observer;
import rx.schedulers.Schedulers;

public class ChatGroupRecentFragment extends Fragment {
    @BindView(R.id.recy_recent)
    public RecyclerView recy_recent;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;
    @BindView(R.id.rlNoData)
    public RelativeLayout rlNoData;
    @BindView(R.id.relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    /**
     * Null until a non-empty list, cached or fetched, has been drawn; the cache path and initCode
     * share it, so both update one adapter.
     */
    public NewChatAdaptor newChatAdaptor;
    PreferenceManager preferenceManager;
    /**
     * Rebuilt on every initCode call from the stored base URL, key and credentials.
     */
    private RestCall restCall;
    /**
     * Count view owned by the host and handed in through setTextView; it stays null until then,
     * and every update checks for that.
     */
    TextView tvCount;


    /**
     * Chats picked for deletion, each kept with its group flag. While the list is non-empty, row
     * clicks select rows instead of opening chats.
     */
    public List<ChatDeleteHelper> ids = new ArrayList<>();

    // Toggles the chat id in the selection and returns the number of selected chats
    private int manageIds(String id, boolean isGroup) {
        boolean isExit = false;
        for (int i = 0; i < ids.size(); i++) {
            // Ids match without regard to case: if ids holds only "a7", passing "A7" removes it
            // and returns 0, while passing "b2" adds it and returns 2.
            if (ids.get(i).id.equalsIgnoreCase(id)) {
                ids.remove(i);
                isExit = true;
            }
        }

        if (!isExit) {
            ids.add(new ChatDeleteHelper(isGroup, id));
        }

        return ids.size();
    }

    /**
     * Registers row callbacks only once an adapter exists; it runs again after each reload and
     * replaces the earlier callbacks.
     */
    final void setUpInterface() {
        if (newChatAdaptor != null) {
            newChatAdaptor.setUpInterface(new NewChatAdaptor.NewChatInterface() {
                @Override
                public void click(MemberListResponse.Member datas, int pos) {
                    // With nothing selected, a click opens a chat. Flag "2" marks a group, which
                    // opens only when it has a chat id; any other or null flag opens a one-to-one
                    // chat.
                    if (ids.size() < 1) {
                        if (datas.getFlag() != null && datas.getFlag().equalsIgnoreCase("2")) {
                            if (datas.getChatId() != null) {
                                Tools.hideSoftKeyboard(getActivity(), etSearch);
                                Intent intent = new Intent(getActivity(), ChatViewGroupActivity.class);
                                intent.putExtra("group_id", datas.getChatId());
                                intent.putExtra("userId", datas.getUserId());
                                intent.putExtra("group_name", datas.getUserFullName());
                                intent.putExtra("group_icon", datas.getUserProfilePic());
                                intent.putExtra("member_count", datas.getMember_size());
                                intent.putExtra("unread_count", datas.getChatCount());
                                startActivity(intent);
                            }
                        } else {
                            Tools.hideSoftKeyboard(getActivity(), etSearch);
                            Intent intent = new Intent(getActivity(), ChatViewActivity.class);
                            intent.putExtra("userType", "Resident");
                            intent.putExtra("userId", datas.getUserId());
                            intent.putExtra("userProfile", datas.getUserProfilePic());
                            // First and last name are joined with a single space.
                            intent.putExtra("userName", datas.getUserFirstName() + " " + datas.getUserLastName());
                            intent.putExtra("from", "1");
                            intent.putExtra("sentTo", "0");
                            // Block and unit are joined with a dash, so block "B" and unit "204"
                            // give "B-204"; a null part appears as the text "null".
                            intent.putExtra("block_name", datas.getBlockName() + "-" + datas.getUnitName());
                            intent.putExtra("recidentMobile", datas.getUser_mobile());
                            intent.putExtra("publicMobile", datas.getPublicMobile());
                            startActivity(intent);
                        }
                    } else {

                        ((ChatMainActivity) getActivity()).enableActionMode(pos, false);
                        // The host is cast to ChatMainActivity just above, so this branch works
                        // only inside that activity. The toggle uses the same group test as
                        // opening a chat, and the adapter's selections are cleared once the
                        // selection becomes empty.
                        if (manageIds(datas.getChatId(), (datas.getFlag() != null && datas.getFlag().equalsIgnoreCase("2"))) < 1) {
                            newChatAdaptor.clearSelections();
                        }

                    }
                }

                @Override
                public void onItemLongClick(MemberListResponse.Member datas, int pos) {
                }

                @Override
                public void clear() {
                    // Resets the Paper entry "recentChatMember" to an empty list.
                    Paper.book().write("recentChatMember", new ArrayList<>());
                }

            });
        }
    }

    @OnClick({R.id.imgClose})
    public void imgClose() {
        etSearch.setText("");
        imgClose.setVisibility(View.GONE);
    }

    public void initCode() {

        // Needs preferenceManager, which onCreateView sets; onCreateView always runs before
        // onResume or a swipe can reach this.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        // subscribeOn(io) runs the request off the UI thread, and observeOn(newThread) delivers
        // the result on a fresh background thread, so every view change is posted back with
        // runOnUiThread.
        restCall.getGroupListRecent("getGroupListRecent", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new Observer<MemberListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("retrofitCall", "onError: " + e.getMessage());
                        // Results that arrive while the fragment is not visible are dropped; once
                        // it is detached, getActivity() is null and requireNonNull would throw.
                        if (isVisible()) {
                            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                                // Stops the swipe spinner however the call ends, so a failed pull
                                // does not leave it running.
                                swipe.setRefreshing(false);
                                ps_bar.setVisibility(View.GONE);
                                // The no-data view appears only when no cached rows are already on
                                // screen.
                                if (newChatAdaptor == null || newChatAdaptor.getItemCount() < 1) {
                                    rlNoData.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(final MemberListResponse memberListchatResponce) {

                        if (isVisible()) {

                            Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Stops the spinner before the status is checked, so every
                                    // response ends the pull.
                                    swipe.setRefreshing(false);
                                    if (memberListchatResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        // Every success response is cached, even an empty one, so
                                        // an empty result also empties the list that onViewCreated
                                        // draws next time.
                                        Paper.book().write("recentChatMemberGroup", memberListchatResponce.getResult());
                                        List<MemberListResponse.Member> resultArray = memberListchatResponce.getResult();
                                        if (resultArray.size() > 0) {
                                            ps_bar.setVisibility(View.GONE);
                                            rlNoData.setVisibility(View.GONE);
                                            recy_recent.setVisibility(View.VISIBLE);
                                            relativeSearchCart.setVisibility(View.VISIBLE);
                                            if (newChatAdaptor != null) {
                                                newChatAdaptor.upDateData(resultArray);
                                            } else {
                                                // The assignment inside setAdapter keeps the field
                                                // and the RecyclerView on the same adapter.
                                                recy_recent.setAdapter(newChatAdaptor = new NewChatAdaptor(getActivity(), resultArray));
                                            }
                                            // The count comes from stored preferences, not from
                                            // the response: a stored group count of 5 shows "5",
                                            // while 0 or less empties the view and hides it.
                                            if (preferenceManager.getChatGROUPCurrentCount() > 0) {
                                                if (tvCount != null) {
                                                    tvCount.setText("" + preferenceManager.getChatGROUPCurrentCount());
                                                    tvCount.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                if (tvCount != null) {
                                                    tvCount.setText("");
                                                    tvCount.setVisibility(View.GONE);
                                                }
                                            }
                                            setUpInterface();
                                            // Returning here skips the no-data steps below, which
                                            // every other outcome reaches.
                                            return;
                                        }
                                    }
                                    // An empty result, or the failure status with an empty result
                                    // that a member in no group gets, shows the no-data view.
                                    ps_bar.setVisibility(View.GONE);
                                    recy_recent.setVisibility(View.GONE);
                                    rlNoData.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_group_recent, container, false);
        ButterKnife.bind(this, view);
        // The keyboard's action key shows Done instead of moving focus to another field.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Order matters: preferenceManager has to exist before initCode builds the service and
        // before onViewCreated reads the count and the hint.
        preferenceManager = new PreferenceManager(Objects.requireNonNull(getActivity()));
        // Paper has to be initialised before onViewCreated reads the cached list.
        Paper.init(getActivity());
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
        // Starts in the loading state, with the spinner on and the list hidden, until the cache or
        // the network fills it.
        ps_bar.setVisibility(View.VISIBLE);
        recy_recent.setVisibility(View.GONE);
        recy_recent.setHasFixedSize(true);
        recy_recent.setLayoutManager(new LinearLayoutManager(getActivity()));

        List<MemberListResponse.Member> resultArray = null;

        try {
            // A missing entry gives the empty default list, and a read error leaves resultArray
            // null; either way, nothing cached is drawn.
            resultArray = Paper.book().read("recentChatMemberGroup", new ArrayList());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (resultArray != null && resultArray.size() > 0) {
            // If drawing cached rows throws, the "recentChatMemberGroup" entry is reset to an empty
            // list.
            try {
                ps_bar.setVisibility(View.GONE);
                recy_recent.setVisibility(View.VISIBLE);
                relativeSearchCart.setVisibility(View.VISIBLE);
                if (newChatAdaptor != null) {
                    newChatAdaptor.upDateData(resultArray);
                } else {
                    recy_recent.setAdapter(newChatAdaptor = new NewChatAdaptor(getActivity(), resultArray));
                }
                if (preferenceManager.getChatGROUPCurrentCount() > 0) {
                    if (tvCount != null) {
                        tvCount.setText("" + preferenceManager.getChatGROUPCurrentCount());
                        tvCount.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tvCount != null) {
                        tvCount.setText("");
                        tvCount.setVisibility(View.GONE);
                    }
                }
                setUpInterface();
            } catch (Exception e) {
                e.printStackTrace();
                Paper.book().write("recentChatMemberGroup", new ArrayList<>());

            }
        }
        // Pull-to-refresh runs the same fetch as onResume.
        swipe.setOnRefreshListener(this::initCode);
        // The hint is looked up by key through PreferenceManager rather than taken from a layout
        // string.
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_group"));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering needs rows; with no adapter, or an empty one, the text only affects
                // the close icon.
                if (newChatAdaptor != null && newChatAdaptor.getItemCount() > 0) {
                    imgClose.setVisibility(View.VISIBLE);
                    newChatAdaptor.search(s, rlNoData, recy_recent);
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
