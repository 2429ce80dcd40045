/*
 * Shows the member list used to start a new chat and lets the user filter it by typing. onCreate
 * binds the views and builds the RestCall client. It wires the search, clear and back controls and
 * starts a network fetch through initCode. It then shows any successful member list cached by
 * Paper under "memberListchatResponce" straight away. memberList holds the full unfiltered
 * response, which textWatcher filters into newChatAdaptor. setUpInterface makes each tapped member
 * open ChatViewActivity.
 */
package com.velvotro.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.chat.adaptor.CraeteNewChatAdaptor;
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

@SuppressLint("Registered")
public class NewMessageListActivity extends AppCompatActivity {

    /**
     * Created lazily when the first member list is shown and reused afterwards through upDateData.
     */
    public CraeteNewChatAdaptor newChatAdaptor;
    @BindView(R.id.recyclermember)
    public RecyclerView recyclermember;
    @BindView(R.id.bt_clear)
    public ImageButton bt_clear;
    @BindView(R.id.bt_back)
    public ImageButton bt_back;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    @BindView(R.id.et_search)
    public EditText et_search;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    /**
     * Built in onCreate from stored preferences, so it is null before onCreate runs.
     */
    public RestCall restCall;
    public PreferenceManager preferenceManager;

    /**
     * Full member list that every search filters; the adapter only ever receives this list or a
     * subset of it.
     */
    public MemberListResponse memberList;
    @SuppressLint("Registered")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_message_list);
        ButterKnife.bind(this);
        Paper.init(this);
        preferenceManager = new PreferenceManager(this);
        // The client is built from the stored base URL, API key and user id, plus a password that
        // Tools derives from the society id, user id and stored mobile number.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        et_search.addTextChangedListener(textWatcher);
        recyclermember.setHasFixedSize(true);
        recyclermember.setLayoutManager(new LinearLayoutManager(NewMessageListActivity.this));

        // Hidden until the search text is non-blank; onTextChanged toggles it.
        bt_clear.setVisibility(View.GONE);
        bt_clear.setOnClickListener(view -> {
            et_search.setText("");
            hideKeyboard();
        });
        bt_back.setOnClickListener(view -> {
            supportFinishAfterTransition();
        });
        // The search key only closes the keyboard, because filtering already happens on every
        // keystroke.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                handled = true;
            }
            return handled;
        });
        et_search.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // index of the right-hand compound drawable
                final int DRAWABLE_RIGHT = 2;
                // Compares the touch's raw X with the field's right edge minus the width of its
                // right drawable; with a right edge of 1000 and a 48-wide drawable, touches at X
                // 952 or more hide the keyboard and are consumed.
                if (event.getRawX() >= (et_search.getRight() - et_search.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
        // Loading state: only the spinner is visible until cached or fetched data replaces it.
        progress_bar.setVisibility(View.VISIBLE);
        recyclermember.setVisibility(View.GONE);
        tv_no_data.setVisibility(View.GONE);

        // The request starts before the cache is read, so the cached list appears at once while
        // fresh data is fetched.
        initCode();
        MemberListResponse memberListchatResponce = null;
        try {
            memberListchatResponce = Paper.book().read("memberListchatResponce");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The cache is used only if it exists, its status matches SUCCESS_CODE case-insensitively,
        // and it has at least one member.
        if (memberListchatResponce != null && memberListchatResponce.getStatus() != null && memberListchatResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) && memberListchatResponce.getMember() != null && memberListchatResponce.getMember().size() > 0) {
            try {
                memberList = memberListchatResponce;
                progress_bar.setVisibility(View.GONE);
                recyclermember.setVisibility(View.VISIBLE);
                tv_no_data.setVisibility(View.GONE);
                if (newChatAdaptor != null) {
                    newChatAdaptor.upDateData(memberListchatResponce.getMember());
                } else {
                    newChatAdaptor = new CraeteNewChatAdaptor(NewMessageListActivity.this, memberListchatResponce.getMember());
                    recyclermember.setAdapter(newChatAdaptor);
                }
                setUpInterface();
            } catch (Exception e) {
                e.printStackTrace();
                // If showing the cached list fails, the cache entry is overwritten with a new
                // MemberListResponse so the failing data is not read back on a later launch.
                Paper.book().write("memberListchatResponce", new MemberListResponse());
            }
        }
    }
    /**
     * Does nothing when no view has focus, since there is no window token to hide the keyboard
     * from.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * The observer's callbacks run on a new background thread rather than the UI thread, because
     * of observeOn(Schedulers.newThread()).
     */
    private void initCode() {
        restCall.GetMemberList("getMemberList", preferenceManager.getSocietyId(), preferenceManager.getUnitId(), "", preferenceManager.getKeyValueString("userType"), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new NewMessageMemberListObserver(this));
    }

    /**
     * Only takes effect once newChatAdaptor exists, so it has to be called after the adapter is
     * created.
     */
    final void setUpInterface() {
        if (newChatAdaptor != null) {
            newChatAdaptor.setUpInterface(new CraeteNewChatAdaptor.NewChatInterface() {
                @Override
                public void click(MemberListResponse.Member member) {
                    Tools.hideSoftKeyboard(NewMessageListActivity.this);

                    Intent intent = new Intent(NewMessageListActivity.this, ChatViewActivity.class);
                    intent.putExtra("userType", "Resident");
                    intent.putExtra("userId", member.getUserId());
                    intent.putExtra("userProfile", member.getUserProfilePic());
                    // First and last names are joined with a single space, for example "Asha Rao".
                    intent.putExtra("userName", member.getUserFirstName() + " " + member.getUserLastName());
                    intent.putExtra("from", "1");
                    intent.putExtra("sentTo", "0");
                    // Block and unit are joined with a hyphen, for example block "A" and unit
                    // "101" give "A-101".
                    intent.putExtra("block_name", member.getBlockName()+ "-"+ member.getUnitName());
                    intent.putExtra("recidentMobile", member.getUser_mobile());
                    intent.putExtra("publicMobile", member.getPublicMobile());
                    startActivity(intent);
                }

                // Long presses on a member are ignored.
                @Override
                public void clickLong(MemberListResponse.Member emergencyContacts) {

                }
            });
        }
    }

    /**
     * Filters locally on each keystroke and never calls the server; the adapter receives either
     * the full memberList or a new filtered copy.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // A blank or whitespace-only query restores the full list. If memberList or the
            // adapter is still null, only the clear button is hidden.
            if (s.toString().trim().length() == 0) {
                bt_clear.setVisibility(View.GONE);
                if (memberList != null && newChatAdaptor != null) {
                    newChatAdaptor.upDateData(memberList.getMember());
                    recyclermember.setVisibility(View.VISIBLE);
                    tv_no_data.setVisibility(View.GONE);
                }
            } else {
                bt_clear.setVisibility(View.VISIBLE);
                // Matching is a case-insensitive substring test on block, company, unit, full
                // name, or the combined "block-unit" text. The query itself is not trimmed here,
                // so leading or trailing spaces count.
                if (memberList != null && newChatAdaptor != null && memberList.getMember() != null && memberList.getMember().size() > 0) {
                    ArrayList<MemberListResponse.Member> memberArrayList = new ArrayList<>();
                    boolean isFound = false;
                    // The else-if chain adds each member at most once, even when several fields
                    // match. For example, "a-1" matches block "A" with unit "101" only through the
                    // combined "a-101" check.
                    for (int i = 0; i < memberList.getMember().size(); i++) {
                        if (memberList.getMember().get(i).getBlockName().toLowerCase().contains(s.toString().toLowerCase())) {
                            isFound = true;
                            memberArrayList.add(memberList.getMember().get(i));
                        } else if (memberList.getMember().get(i).getCompany_name().toLowerCase().contains(s.toString().toLowerCase())) {
                            isFound = true;
                            memberArrayList.add(memberList.getMember().get(i));
                        } else if (memberList.getMember().get(i).getUnitName().toLowerCase().contains(s.toString().toLowerCase())) {
                            isFound = true;
                            memberArrayList.add(memberList.getMember().get(i));
                        } else if (memberList.getMember().get(i).getUserFullName().toLowerCase().contains(s.toString().toLowerCase())) {
                            isFound = true;
                            memberArrayList.add(memberList.getMember().get(i));
                        } else if ((memberList.getMember().get(i).getBlockName().toLowerCase() + "-" + memberList.getMember().get(i).getUnitName().toLowerCase()).contains(s.toString().toLowerCase())) {
                            isFound = true;
                            memberArrayList.add(memberList.getMember().get(i));
                        }
                    }
                    // With no match the list is hidden and the no-data text shown, and the adapter
                    // keeps its previous data.
                    if (isFound) {
                        newChatAdaptor.upDateData(memberArrayList);
                        recyclermember.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);
                    } else {
                        recyclermember.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
}
