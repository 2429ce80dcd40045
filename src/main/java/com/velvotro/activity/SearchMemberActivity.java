/*
 * Shows a searchable list of members. A member list cached under the Paper key
 * "memberListchatResponce" is shown first, and a fresh list is requested from the network. Each
 * text change filters the stored list held in memberList and passes the result to the adapter.
 * Tapping a member opens its detail screen, and the back arrow closes the activity. The filter
 * works only once memberList and searchMemberAdapter are both set, which happens in the cache
 * branch of onViewReady.
 */
package com.velvotro.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvotro.R;
import com.velvotro.adapter.SearchMemberAdapter;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import rx.Observer;
import rx.schedulers.Schedulers;

public class SearchMemberActivity extends BaseActivityClass {

    /**
     * Created on the first successful cache load and then reused. The filter and setUpInterface
     * skip their work while it is null.
     */
    public SearchMemberAdapter searchMemberAdapter;

    @BindView(R.id.recyclermember)
    public RecyclerView recyclerMember;
    @BindView(R.id.rel_no_data)
    public RelativeLayout rel_no_data;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    @BindView(R.id.etSearch)
    public EditText et_search;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    @BindView(R.id.relativeSearchMember)
    public RelativeLayout relativeSearchMember;
    @BindView(R.id.lin_root)
    public LinearLayout lin_root;
    @BindView(R.id.tv_no_text)
    public TextView tv_no_text;
    @BindView(R.id.ivSearch)
    public ImageView ivSearch;

    /**
     * The unfiltered source list. Filtering always reads from here, so narrowing the query and
     * then widening it can bring back members that were hidden.
     */
    public MemberListResponse memberList;


    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s,
                                      int start,
                                      int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s,
                                  int start,
                                  int before,
                                  int count) {
            // The trimmed text is checked only for emptiness, so a query of only spaces counts as
            // empty and restores the full list.
            if (s.toString().trim().length() == 0) {
                imgClose.setVisibility(View.GONE);
                if (memberList != null && searchMemberAdapter != null) {
                    // empty query: show the full member list again
                    searchMemberAdapter.upDateData(memberList.getMember());
                    recyclerMember.setVisibility(View.VISIBLE);
                    rel_no_data.setVisibility(View.GONE);
                }
            } else {
                imgClose.setVisibility(View.VISIBLE);
                if (memberList != null && searchMemberAdapter != null) {
                    if (memberList.getMember() != null) {
                        if (memberList.getMember().size() > 0) {
                            ArrayList<MemberListResponse.Member> filterList = new ArrayList<>();
                            boolean value = false;
                            for (int i = 0; i < memberList.getMember().size(); i++) {
                                // A member matches when any of four fields contains the query,
                                // ignoring case. For example, the query "Sh" becomes "sh" and
                                // matches the full name "Ashok". The untrimmed query is used here,
                                // so a trailing space changes what matches.
                                if (memberList.getMember().get(i).getBlockName().toLowerCase().contains(s.toString().toLowerCase()) ||
                                        memberList.getMember().get(i).getUserDesignation().toLowerCase().contains(s.toString().toLowerCase()) ||
                                        memberList.getMember().get(i).getUserFullName().toLowerCase().contains(s.toString().toLowerCase()) ||
                                        memberList.getMember().get(i).getCompany_name().toLowerCase().contains(s.toString().toLowerCase())) {
                                    filterList.add(memberList.getMember().get(i));
                                    value = true;
                                }
                            }
                            // When nothing matches, the adapter keeps its previous rows and only
                            // the no-data panel is shown. The next matching query replaces those
                            // rows.
                            if (value) {
                                searchMemberAdapter.upDateData(filterList);
                                recyclerMember.setVisibility(View.VISIBLE);
                                rel_no_data.setVisibility(View.GONE);
                            } else {
                                recyclerMember.setVisibility(View.GONE);
                                rel_no_data.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }


        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public int getContentView() {
        return R.layout.activity_member_list;
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        // Focus and the implicit soft keyboard make the screen ready for typing as soon as it
        // opens.
        et_search.requestFocus();

        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_search, InputMethodManager.SHOW_IMPLICIT);

        et_search.addTextChangedListener(textWatcher);
        recyclerMember.setHasFixedSize(true);
        recyclerMember.setLayoutManager(new LinearLayoutManager(this));

        ivSearch.setImageResource(R.drawable.ic_arrow_back_black_24dp);
        imgClose.setVisibility(View.GONE);
        // Clearing the text fires onTextChanged with an empty query, which hides this icon and
        // restores the full list.
        imgClose.setOnClickListener(view -> {
            et_search.getText().clear();
            hideKeyboardThis();
        });
        // The empty-state text and the hint are looked up by key through preferenceManager, not
        // read from string resources.
        tv_no_text.setText(preferenceManager.getJSONKeyStringObject("no_member_data"));
        et_search.setHint((preferenceManager.getJSONKeyStringObject("search_member")));

        // Search is live on every keystroke, so the IME search action only hides the keyboard.
        // Returning true consumes the action.
        et_search.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboardThis();
                return true;
            }
            return false;
        });

        // Returns false so the touch is not consumed and the field handles it normally.
        et_search.setOnTouchListener((view, motionEvent) -> {

            return false;
        });

        // Loading state: the spinner is shown and the list and empty panel are hidden until the
        // cached data below replaces them.
        progress_bar.setVisibility(View.VISIBLE);
        recyclerMember.setVisibility(View.GONE);
        rel_no_data.setVisibility(View.GONE);

        // Starts the network request before the cache read. Its result is handled by the observer,
        // which receives this activity.
        initCode();
        // show the cached member list while the fresh one loads
        MemberListResponse memberListchatResponce = null;
        try {
            memberListchatResponce = Paper.book().read("memberListchatResponce");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The cache is used only when the status equals VariableBag.SUCCESS_CODE (ignoring case)
        // and the member list is non-empty. In every other case the spinner stays visible.
        if (memberListchatResponce != null) {
            if (memberListchatResponce.getStatus() != null && memberListchatResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                if (memberListchatResponce.getMember() != null && memberListchatResponce.getMember().size() > 0) {
                    try {
                        memberList = memberListchatResponce;
                        progress_bar.setVisibility(View.GONE);
                        recyclerMember.setVisibility(View.VISIBLE);
                        relativeSearchMember.setVisibility(View.VISIBLE);
                        rel_no_data.setVisibility(View.GONE);
                        if (searchMemberAdapter != null) {
                            searchMemberAdapter.upDateData(memberListchatResponce.getMember());
                        } else {
                            searchMemberAdapter = new SearchMemberAdapter(this, memberListchatResponce.getMember());
                            recyclerMember.setAdapter(searchMemberAdapter);
                        }
                        // Must run after the adapter exists, because setUpInterface does nothing
                        // while searchMemberAdapter is null.
                        setUpInterface();

                    } catch (Exception e) {
                        e.printStackTrace();
                        // If showing the cached data throws, an empty MemberListResponse
                        // overwrites the cache entry. A later read of this entry then fails the
                        // status check above.
                        Paper.book().write("memberListchatResponce", new MemberListResponse());
                    }
                }
            }
        }
        // Any scroll state change, including the start of a drag, hides the keyboard.
        recyclerMember.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Tools.hideSoftKeyboard(SearchMemberActivity.this, lin_root);
            }
        });

        // The search icon was replaced with a back arrow above, so a tap here hides the keyboard
        // and closes the screen.
        ivSearch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                hideKeyboardThis();
                finish();
            }
        });
    }


    private void initCode() {

        // Requests the member list for the stored society, unit, user type, user and language. The
        // fourth argument is passed as an empty string. Work is subscribed on the io scheduler,
        // and results are delivered on a new thread.
        getCallSociety().GetMemberList(
                "getMemberList",
                preferenceManager.getSocietyId(),
                preferenceManager.getUnitId(),
                "",
                preferenceManager.getKeyValueString("userType"),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getLanguageId()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new MemberSearchObserver(this));
    }




    /**
     * Uses the window token of the focused view, so it does nothing when no view has focus.
     */
    private void hideKeyboardThis() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Registers the row callbacks on the adapter.
     */
    final void setUpInterface() {

        if (searchMemberAdapter != null) {
            searchMemberAdapter.setUpInterface(new SearchMemberAdapter.NewChatInterface() {
                @Override
                public void click(MemberListResponse.Member userList) {
                    // Forwards the member's name, profile picture, id, unit status and owner
                    // mobile to NewMemberDetailsActivity as extras.
                    Intent i = new Intent(SearchMemberActivity.this, NewMemberDetailsActivity.class);
                    i.putExtra("recidentName", userList.getUserFullName());
                    i.putExtra("recidentProfile", userList.getUserProfilePic());
                    i.putExtra("recidentId", userList.getUserId());
                    i.putExtra("recidentType", userList.getUnitStatus());
                    i.putExtra("recidentMobile", userList.getOwnerMobile());
                    startActivity(i);
                }

                // Long presses on a row have no effect.
                @Override
                public void clickLong(MemberListResponse.Member userList) {

                }
            });
        }
    }


}
