/*
 * Lists the recent chat members and opens the chat for a tapped entry. onViewCreated first shows
 * whatever list Paper has cached under "recentChatMember". After that, each onResume and each
 * swipe-to-refresh calls initCode, which builds a RestCall from the stored preferences and
 * subscribes a RecentMemberListObserver to the recent-member request. Search text is passed to the
 * adapter for filtering. While ids is empty, a tap opens a group chat or a one-to-one chat. Once
 * ids is non-empty, taps toggle selections through manageIds and ChatMainActivity's action mode.
 */
package com.velvotro.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import rx.schedulers.Schedulers;

public class RecentMemberChatFragment extends Fragment {
    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.rlNoData)
    public RelativeLayout rlNoData;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.recy_recent)
    public RecyclerView recy_recent;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    /**
     * Supplied by the host through setTextView and may stay null, which is why every use checks it
     * first.
     */
    TextView tvCount;
    public NewChatAdaptor newChatAdaptor;
    PreferenceManager preferenceManager;
    private RestCall restCall;
    /**
     * Chats currently selected for an action; while it holds any entry, taps select instead of
     * opening a chat.
     */
    public List<ChatDeleteHelper> ids = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent_member_chat, container, false);
        ButterKnife.bind(this, view);
        // The keyboard's action key shows Done instead of moving to another field.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        preferenceManager = new PreferenceManager(requireActivity());
        // Paper must be initialised before onViewCreated reads the cached list from Paper.book().
        Paper.init(getActivity());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is requested from the server again each time the
        // screen comes back into view.
        initCode();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the cache is absent or empty, the spinner stays on and the list stays hidden here.
        ps_bar.setVisibility(View.VISIBLE);
        recy_recent.setVisibility(View.GONE);
        recy_recent.setHasFixedSize(true);
        recy_recent.setLayoutManager(new LinearLayoutManager(getActivity()));
        try {
            // Any exception during the read is caught by the outer handler and only printed.
            List<MemberListResponse.Member> list = Paper.book().read("recentChatMember");
            if (list != null && list.size() > 0) {
                try {
                    ps_bar.setVisibility(View.GONE);
                    recy_recent.setVisibility(View.VISIBLE);
                    relativeSearchCart.setVisibility(View.VISIBLE);
                    // When the fragment instance outlives its view, the existing adapter is given
                    // the new data instead of being replaced.
                    if (newChatAdaptor != null) {
                        newChatAdaptor.upDateData(list);
                    } else {
                        newChatAdaptor = new NewChatAdaptor(getActivity(), list);
                        recy_recent.setAdapter(newChatAdaptor);
                    }
                    // A stored count of 3 shows "3" on tvCount; a count of 0 or less clears and
                    // hides the label.
                    if (preferenceManager.getChatMemberCurrentCount() > 0 && tvCount != null) {
                        tvCount.setText("" + preferenceManager.getChatMemberCurrentCount());
                        tvCount.setVisibility(View.VISIBLE);
                    } else if (tvCount != null){
                        tvCount.setText("");
                        tvCount.setVisibility(View.GONE);
                    }
                    // Click callbacks are installed only here, once the cached list has been
                    // shown.
                    setUpInterface();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while showing the cache overwrites it with an empty list, so the
                    // next read skips this block.
                    Paper.book().write("recentChatMember", new ArrayList<>());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A pull shows the spinner, hides the list and runs the same request that onResume runs.
        swipe.setOnRefreshListener(() -> {
            ps_bar.setVisibility(View.VISIBLE);
            recy_recent.setVisibility(View.GONE);
            initCode();
        });
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_member"));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering happens only when the adapter exists and has rows; the close icon is
                // shown whenever a search actually runs.
                if (newChatAdaptor != null && newChatAdaptor.getItemCount() > 0) {
                    imgClose.setVisibility(View.VISIBLE);
                    newChatAdaptor.search(charSequence, rlNoData, recy_recent);
                }
                // The close icon is hidden once the search text is empty.
                if (charSequence.length() < 1) {
                    imgClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public void initCode() {
        // The request is built on the main thread. subscribeOn(io) performs it on an IO thread,
        // and observeOn(newThread) delivers the observer's callbacks on a new thread, not the main
        // thread.
        requireActivity().runOnUiThread(() -> {
            preferenceManager = new PreferenceManager(requireActivity());
            // The service is authenticated with the base URL, API key and user id from
            // preferences, plus a password that Tools.getCurrentPassword derives from the society
            // id, user id and stored mobile number.
            restCall = RestClient.createService(RestCall.class,
                    preferenceManager.getBaseUrl(),
                    preferenceManager.getApiKey(),
                    preferenceManager.getRegisteredUserId(),
                    Tools.getCurrentPassword(
                            preferenceManager.getSocietyId(),
                            preferenceManager.getRegisteredUserId(),
                            preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
            restCall.GetMemberListRecent("getRecentChatMember",
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getKeyValueString("userType"),
                    preferenceManager.getUnitId(),
                    preferenceManager.getLanguageId()
            ).
                    subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                    .subscribe(new RecentMemberListObserver(RecentMemberChatFragment.this));
        });
    }

    /**
     * Lets the host hand over the label used to show the unread member count.
     */
    public void setTextView(TextView tv_count) {
        this.tvCount = tv_count;
    }

    /**
     * Has no effect until newChatAdaptor exists.
     */
    final void setUpInterface() {
        if (newChatAdaptor != null) {
            newChatAdaptor.setUpInterface(new NewChatAdaptor.NewChatInterface() {
                @Override
                public void clear() {
                    // The adapter's clear callback empties the cached list, so the next
                    // onViewCreated shows nothing from cache.
                    Paper.book().write("recentChatMember", new ArrayList<>());
                }

                @Override
                public void click(MemberListResponse.Member bean, int pos) {
                    if (ids.size() < 1) {
                        // Flag "2" marks a group chat; a group entry without a chat id is ignored.
                        if (bean.getFlag() != null && bean.getFlag().equalsIgnoreCase("2")) {
                            if (bean.getChatId() != null) {
                                Tools.hideSoftKeyboard(requireActivity(), etSearch);
                                Intent intent = new Intent(getActivity(), ChatViewGroupActivity.class);
                                intent.putExtra("group_id", bean.getChatId());
                                intent.putExtra("userId", bean.getUserId());
                                intent.putExtra("group_name", bean.getUserFullName());
                                intent.putExtra("group_icon", bean.getUserProfilePic());
                                intent.putExtra("member_count", bean.getMember_size());
                                intent.putExtra("unread_count", bean.getChatCount());
                                startActivity(intent);
                            }
                        } else {
                            // Any other flag, including null, opens a one-to-one chat and passes
                            // the member's name, block-unit label and phone numbers as extras.
                            Tools.hideSoftKeyboard(requireActivity(), etSearch);
                            Intent intent = new Intent(getActivity(), ChatViewActivity.class);
                            intent.putExtra("userType", "Resident");
                            intent.putExtra("userId", bean.getUserId());
                            intent.putExtra("userProfile", bean.getUserProfilePic());
                            intent.putExtra("userName", bean.getUserFirstName() + " " + bean.getUserLastName());
                            intent.putExtra("from", "1");
                            intent.putExtra("sentTo", "0");
                            intent.putExtra("block_name", bean.getBlockName() + "-" + bean.getUnitName());
                            intent.putExtra("recidentMobile", bean.getUser_mobile());
                            intent.putExtra("publicMobile", bean.getPublicMobile());
                            startActivity(intent);
                        }
                    } else {
                        ((ChatMainActivity) requireActivity()).enableActionMode(pos, true);
                        // Toggles this chat. If ids held only this chat, tapping it again removes
                        // it, manageIds returns 0 and the adapter's selections are cleared.
                        int msgId = manageIds(bean.getChatId(), bean.getFlag() != null && bean.getFlag().equalsIgnoreCase("2"));
                        if (msgId < 1) {
                            newChatAdaptor.clearSelections();
                        }
                    }
                }

                @Override
                public void onItemLongClick(MemberListResponse.Member bean, int pos) {

                }
            });
        }
    }

    // Toggles the chat in the selection and returns the number of selected chats
    private int manageIds(String id, boolean isGroup) {
        boolean isContain = false;
        // Ids are compared ignoring case. For example, with ids holding "A", the id "a" is removed
        // and 0 is returned, while "B" is added and 2 is returned.
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).id.equalsIgnoreCase(id)) {
                ids.remove(i);
                isContain = true;
            }
        }
        // The chat is added only if no matching entry was removed, which is what makes repeated
        // taps alternate between select and deselect.
        if (!isContain) {
            ids.add(new ChatDeleteHelper(isGroup, id));
        }
        return ids.size();
    }

    @OnClick(R.id.imgClose)
    public void imgClose() {
        // Clearing the text fires onTextChanged with an empty string, so the adapter is searched
        // again with no filter.
        etSearch.setText("");
        imgClose.setVisibility(View.GONE);
    }
}
