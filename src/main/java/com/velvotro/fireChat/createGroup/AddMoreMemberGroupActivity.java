/*
 * Lets the user pick more members for an existing group chat and saves them to Firestore. onCreate
 * reads a RecentChat and a list of user ids from the intent extras, then asks RestCall for
 * candidate members, with the response handled by AddMoreMemberGroupActivityMemberListObserver.
 * Typing in the search box filters memberList into the list adaptor. Picks gather in listSelected
 * and show in a horizontal strip. The fab turns each pick into MembersData and writes the merged
 * id and member lists to the group's Recent document. A successful write sends a push to the new
 * members' tokens.
 */
package com.velvotro.fireChat.createGroup;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.chat.adaptor.GroupNewChatAdaptor;
import com.velvotro.chat.adaptor.SelectedMemberAdaptor;
import com.velvotro.fireChat.model.MembersData;
import com.velvotro.fireChat.model.RecentChat;
import com.velvotro.fireChat.network.MySingleton;
import com.velvotro.fireChat.network.SenderReg;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.schedulers.Schedulers;

public class AddMoreMemberGroupActivity extends AppCompatActivity {
    @BindView(R.id.recyclermember)
    public RecyclerView recyclerview;
    @BindView(R.id.et_search)
    public EditText et_search;
    @BindView(R.id.search_bar)
    public CardView search_bar;
    @BindView(R.id.rel_fab)
    public RelativeLayout rel_fab;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    @BindView(R.id.bt_clear)
    public ImageButton bt_clear;
    @BindView(R.id.recy_selected_user)
    public RecyclerView recy_selected_user;
    @BindView(R.id.tv_count)
    public TextView tv_count;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    @BindView(R.id.selectedCard)
    public CardView selectedCard;
    @BindView(R.id.llBtnsSelection)
    public LinearLayout llBtnsSelection;
    @BindView(R.id.tvSelectAll)
    public TextView tvSelectAll;
    @BindView(R.id.tvUnselectAll)
    public TextView tvUnselectAll;
    public CircularImageView cir_group_icon;
    public GroupNewChatAdaptor newChatAdaptor;
    public SelectedMemberAdaptor selectedMemberAdaptor;
    public PreferenceManager preferenceManager;
    public RestCall restCall;
    public String tag, strGrouName;
    public Tools tools;
    private FirebaseFirestore db;
    public RecentChat recentChat;
    /**
     * Full candidate list; the search filter and the select-all actions read from it, so the
     * adaptor may be showing a filtered subset.
     */
    List<MemberListResponse.Member> memberList;
    /**
     * Current picks, in the order they were added; the selected-strip adaptor is built on this
     * same list object.
     */
    private final List<MemberListResponse.Member> listSelected = new ArrayList<>();
    /**
     * Picks converted for upload; fab_create fills it and the failure handler clears it.
     */
    private final List<MembersData> membersDataList = new ArrayList<>();
    public String recentId = null;
    /**
     * User ids from the intent extras, passed as-is to the member-list request.
     */
    public List<String> userIds;

    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // An empty or all-space query puts the full memberList back into the adaptor; clearing
            // the box after a pick lands here.
            if (s.toString().trim().length() == 0) {
                bt_clear.setVisibility(View.GONE);
                if (memberList != null) {
                    if (newChatAdaptor != null) {
                        newChatAdaptor.upDateData(memberList);
                        recyclerview.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);
                    }
                }
            } else {
                bt_clear.setVisibility(View.VISIBLE);
                if (memberList != null) {
                    if (newChatAdaptor != null) {

                        // With an empty memberList nothing is shown or hidden, so the current
                        // views stay as they are.
                        if (memberList.size() > 0) {
                            List<MemberListResponse.Member> newMembers = new ArrayList<>();
                            boolean flag = false;
                            for (int i = 0; i < memberList.size(); i++) {
                                // The match is a case-insensitive substring test on block, unit or
                                // full name. For example, the query "sha" keeps a member named
                                // "Shah" or a block named "Ashan".
                                if (memberList.get(i).getBlockName().toLowerCase().contains(s.toString().toLowerCase())
                                        || memberList.get(i).getUnitName().toLowerCase().contains(s.toString().toLowerCase())
                                        || memberList.get(i).getUserFullName().toLowerCase().contains(s.toString().toLowerCase())) {
                                    newMembers.add(memberList.get(i));
                                    flag = true;
                                }
                            }

                            // flag is true only when at least one member matched; otherwise the
                            // list is hidden and the no-data text shown.
                            if (flag) {
                                newChatAdaptor.upDateData(newMembers);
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
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public AddMoreMemberGroupActivity() {
    }

    /**
     * Uses the focused view's window token, so nothing happens when no view has focus.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        // hide virtual keyboard
        if (view != null) {
            final InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * tag, userIds and restCall must be set before this call. The request runs on an io thread,
     * and the observer is called back on a new thread rather than the main thread.
     */
    private void initCode() {
        restCall.getMemberListGroupAdd(tag, preferenceManager.getSocietyId(), preferenceManager.getUnitId(), userIds, preferenceManager.getRegisteredUserId(),
                        preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new AddMoreMemberGroupActivityMemberListObserver(this));
    }

    /**
     * Drops every pick whose user id equals userId, ignoring case. When the list becomes empty it
     * hides the strip and the fab.
     */
    @SuppressLint({"NewApi"})
    private void reMoveFromList(String userId) {
        if (listSelected != null) {

            // removeIf needs API 24. Older devices take the index loop below, which removes the
            // same matches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (listSelected.removeIf(d -> d.getUserId().equalsIgnoreCase(userId))) {
                    selectedMemberAdaptor.notifyDataSetChanged();
                    if (listSelected.size() < 1) {
                        selectedCard.setVisibility(View.GONE);
                        rel_fab.setVisibility(View.GONE);
                        tv_count.setText("");
                    }
                }
            } else {
                for (int i = 0; i < listSelected.size(); i++) {
                    if (listSelected.get(i).getUserId().equalsIgnoreCase(userId)) {
                        listSelected.remove(i);
                        selectedMemberAdaptor.notifyDataSetChanged();
                        if (listSelected.size() < 1) {
                            selectedCard.setVisibility(View.GONE);
                            rel_fab.setVisibility(View.GONE);
                            tv_count.setText("");
                        }
                    }
                }
            }
            // This runs after either branch, so an emptied list ends up showing "0" rather than
            // the blank set above.
            tv_count.setText("" + listSelected.size());
        }
    }


    /**
     * Clears the selected flag on every candidate whose id matches, ignoring case. The adaptor is
     * refreshed once per match, and a missing id changes nothing.
     */
    private void reMoveSelectorFromList(String userId) {
        if (memberList != null) {
            for (int i = 0; i < memberList.size(); i++) {
                if (memberList.get(i).getUserId().equalsIgnoreCase(userId)) {
                    memberList.get(i).setSelected(false);
                    newChatAdaptor.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Builds the full member-id and member-data lists by copying the group's existing ones and
     * appending membersDataList, then writes both fields in one update.
     */
    private void createGroupRecentOnFireBase() {
        recentId = recentChat.getRecentId();
        ArrayList<String> chatIds = new ArrayList<>();
        List<String> tokens = new ArrayList<>();
        ArrayList<MembersData> membersData = new ArrayList<>();
        chatIds.addAll(recentChat.getUserChatIds());
        // The copy is taken before the next line appends to recentChat's own list, so new members
        // appear once in membersData, not twice.
        membersData.addAll(recentChat.getUserDataList());
        // This mutates the shared recentChat in place; the failure handler undoes exactly these
        // additions.
        recentChat.getUserDataList().addAll(membersDataList);
        for (MembersData model : membersDataList) {
            chatIds.add(model.getUserChatId());
            membersData.add(model);
            // Only the new members' tokens are collected, so the welcome push goes only to them.
            tokens.add(model.getUserToken());
        }


        HashMap<String, Object> hash = new HashMap<>();
        hash.put("userChatIds", chatIds);
        hash.put("userDataList", membersData);

        // Path is Society/{societyId}/Recent/{recentId}. update() replaces both fields with the
        // full merged lists, not just the new entries. Both success listeners run after a
        // successful write.
        db.collection("Society").document(preferenceManager.getSocietyId())
                .collection("Recent").document(recentId).update(hash)
                .addOnSuccessListener(aVoid -> sendFcmToUser(tokens, recentId))
                .addOnSuccessListener(new AddMoreMemberSuccessListener(this, membersData, chatIds))
                .addOnFailureListener(e -> {
                    // On failure the loading view is closed and the local additions are rolled
                    // back. Clearing membersDataList also stops the next fab press from re-adding
                    // these entries.
                    tools.hideLoading();
                    recentChat.getUserDataList().removeAll(membersDataList);
                    membersDataList.clear();
                    Toast.makeText(AddMoreMemberGroupActivity.this, "Could not add members, please try again", Toast.LENGTH_SHORT).show();
                });

    }

    /**
     * SUBSCRIBE_TOPIC receives the group's recent id, which is sent as the click action together
     * with the SUBSCRIBE menu marker.
     */
    private void sendFcmToUser(List<String> tokens, String SUBSCRIBE_TOPIC) {
        SenderReg senderReg = new SenderReg();
        //set token list to send message
        SenderReg.Data data = new SenderReg.Data();
        // Every token in the list becomes one registration id, so the same payload goes to each
        // new member.
        senderReg.setRegistration_ids(tokens.toArray(new String[tokens.size()]));

        data.setTitle("You were added in to group ");
        data.setMessage("Welcome to " + recentChat.getRecentGroupName());
        data.setClick_action(SUBSCRIBE_TOPIC);
        data.setMenuClick(VariableBag.SUBSCRIBE);

        // The message id is a 14-digit local timestamp in the pattern yyyyMMddHHmmss.
        data.setMsg_id(Tools.getCurrentDateTime("yyyyMMddHHmmss"));
        senderReg.setData(data);

        Log.e("sended data", "sendUpstream: " + new Gson().toJson(senderReg));
        try {
            // The payload goes through Gson and then into a JSONObject because the Volley request
            // takes a JSONObject body. If parsing fails, the error is logged and no push is sent.
            sendNotification(new JSONObject(new Gson().toJson(senderReg)));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("###", "sendUpstream: " + e.getLocalizedMessage());
        }
    }


    /**
     * Passing a non-null body to this JsonObjectRequest constructor makes Volley send a POST. The
     * success response is only logged, and the error listener does nothing.
     */
    private void sendNotification(JSONObject notification) {
        String FCM_API = "https://fcm.googleapis.com/fcm/send";
        String serverKey = "key=" + VariableBag.SERVER_KEY;
        String contentType = "application/json";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(FCM_API, notification,
                response -> Log.e("******", "onResponse: " + response.toString()),
                error -> {

                }) {
            // Headers are built on each request call: the server key as Authorization and a JSON
            // content type.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", serverKey);
                params.put("Content-Type", contentType);
                return params;
            }
        };
        // The request is queued through MySingleton, given the application context rather than
        // this activity.
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Handles taps in the selected strip: the tapped member leaves listSelected and is unchecked
     * in the main list, and the count is updated. This runs after every add, so the handler is
     * re-registered each time.
     */
    @SuppressLint({"NewApi"})
    private void setSelectedInterFace() {
        if (selectedMemberAdaptor != null) {
            selectedMemberAdaptor.setUpInterface((obj, pos) -> {
                listSelected.remove(obj);
                reMoveSelectorFromList(obj.getUserId());
                tv_count.setText("" + listSelected.size());

                // An empty list hides the strip and fab rather than refreshing an empty adaptor.
                if (listSelected.size() > 0) {
                    selectedMemberAdaptor.upDateData(listSelected);
                } else {
                    selectedCard.setVisibility(View.GONE);
                    rel_fab.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Does nothing while newChatAdaptor is null. The callback reads mem.isSelected(): true adds
     * the member, false removes it by user id.
     */
    @SuppressLint({"NewApi", "SetTextI18n"})
    final void setUpInterface() {
        if (newChatAdaptor != null) {
            newChatAdaptor.setUpInterface(new GroupNewChatAdaptor.NewChatInterface() {
                @Override
                public void click(MemberListResponse.Member mem, int pos) {
                    if (mem.isSelected()) {
                        // The contains check keeps a member from being added twice when the same
                        // row reports selected again.
                        if (!listSelected.contains(mem)) {
                            listSelected.add(mem);
                            selectedCard.setVisibility(View.VISIBLE);
                            rel_fab.setVisibility(View.VISIBLE);
                            tv_count.setText("" + listSelected.size());
                            newChatAdaptor.notifyDataSetChanged();
                            if (selectedMemberAdaptor != null) {
                                selectedMemberAdaptor.upDateData(listSelected);
                            } else {
                                // The strip adaptor is created on the first pick and wraps
                                // listSelected itself; later picks only refresh it.
                                selectedMemberAdaptor = new SelectedMemberAdaptor(AddMoreMemberGroupActivity.this, listSelected);
                                recy_selected_user.setAdapter(selectedMemberAdaptor);
                            }

                            // Clearing the search fires the text watcher with an empty query,
                            // which restores the full list after each pick.
                            et_search.getText().clear();
                            hideKeyboard();
                            setSelectedInterFace();
                        }
                    } else {
                        reMoveFromList(mem.getUserId());
                    }
                }

                @Override
                public void isBlock(MemberListResponse.Member mem, int pos) {
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.activity_add_more_member_group);

        // Without extras no member request is made and the progress bar is never shown.
        Bundle bundle = getIntent().getExtras();


        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Add More Members");

        // Binding must come after setContentView, and before any bound view below is touched.
        ButterKnife.bind(this);

        Paper.init(this);


        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        // The REST client is built from stored preferences: base URL, API key, user id, and a
        // password derived from society id, user id and stored mobile.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        db = FirebaseFirestore.getInstance();
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(AddMoreMemberGroupActivity.this));


        recy_selected_user.setHasFixedSize(true);
        recy_selected_user.setLayoutManager(new LinearLayoutManager(AddMoreMemberGroupActivity.this, LinearLayoutManager.HORIZONTAL, false));

        if (bundle != null) {
            recentChat = (RecentChat) bundle.getSerializable("recentChat");
            userIds = (List<String>) bundle.getSerializable("userIds");
            // The list stays hidden behind the progress bar until the member response arrives.
            progress_bar.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.GONE);
            rel_fab.setVisibility(View.GONE);
            listSelected.clear();
            tag = "getMemberListGroup";
            initCode();

        }
        bt_clear.setVisibility(View.GONE);
        bt_clear.setOnClickListener(v -> {
            et_search.setText("");
            hideKeyboard();
        });

        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                return true;
            }
            return false;
        });
        // To initiate drawable left click listener
        et_search.setOnTouchListener((v, event) -> {
            Drawable drawableLeft = et_search.getCompoundDrawables()[0];
            if (event.getAction() == MotionEvent.ACTION_UP && drawableLeft != null
                    && event.getX() <= et_search.getPaddingLeft() + drawableLeft.getBounds().width()) {
                hideKeyboard();
                return true;
            }
            return false;
        });
        // To implement text watcher if we type any specific text/char
        et_search.addTextChangedListener(textWatcher);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The menu only adds items; the home arrow is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.create_group, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        //first menu arrow button working as back press done.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing with no picks. Otherwise each pick becomes a MembersData. For example, society
     * "12" and mobile "345" give chat id "12345", and block "A" with unit "101" gives "A-101".
     */
    @OnClick(R.id.rel_fab)
    public void fab_create() {

        if (listSelected.size() > 0) {
            for (int i = 0; i < listSelected.size(); i++) {
                MembersData members = new MembersData();
                members.setUserChatId(preferenceManager.getSocietyId() + listSelected.get(i).getUser_mobile());
                members.setUserId(listSelected.get(i).getUserId());
                members.setPublicMobile(listSelected.get(i).getPublicMobile());
                members.setUserMobile(listSelected.get(i).getUser_mobile());
                members.setUserProfile(listSelected.get(i).getUserProfilePic());
                members.setUserType(VariableBag.RESIDENT);
                members.setGender(listSelected.get(i).getGender());
                members.setUserBlockName(listSelected.get(i).getBlockName() + "-" + listSelected.get(i).getUnitName());
                members.setUserName(listSelected.get(i).getUserFullName());
                membersDataList.add(members);
            }
            // The loading view stays up until the Firestore update fails; the failure handler
            // hides it.
            tools.showLoading();
            createGroupRecentOnFireBase();
        }

    }

    /**
     * Marks every member in memberList selected, including those hidden by the current search, and
     * adds each one not already in listSelected.
     */
    @OnClick(R.id.tvSelectAll)
    @SuppressLint({"NewApi"})
    public void tvSelectAll() {
        for (int i = 0; i < memberList.size(); i++) {
            memberList.get(i).setSelected(true);
            if (memberList.get(i).isSelected()) {
                if (!listSelected.contains(memberList.get(i))) {
                    listSelected.add(memberList.get(i));
                    selectedCard.setVisibility(View.VISIBLE);
                    rel_fab.setVisibility(View.VISIBLE);
                    tv_count.setText("" + listSelected.size());
                    newChatAdaptor.notifyDataSetChanged();
                    if (selectedMemberAdaptor != null) {
                        selectedMemberAdaptor.upDateData(listSelected);
                    } else {
                        selectedMemberAdaptor = new SelectedMemberAdaptor(AddMoreMemberGroupActivity.this, listSelected);
                        recy_selected_user.setAdapter(selectedMemberAdaptor);
                    }

                    et_search.getText().clear();
                    hideKeyboard();
                    setSelectedInterFace();
                }
            } else {
                reMoveFromList(memberList.get(i).getUserId());
            }
        }
    }

    /**
     * Unchecks each candidate by id and then empties listSelected. The list is always empty at the
     * size check, so the strip and fab are hidden and the count shows "0".
     */
    @SuppressLint({"NewApi"})
    @OnClick(R.id.tvUnselectAll)
    public void tvUnselectedAll() {
        for (int i = 0; i < memberList.size(); i++) {
            reMoveSelectorFromList(memberList.get(i).getUserId());
        }

        listSelected.clear();
        tv_count.setText("" + listSelected.size());

        if (listSelected.size() > 0) {
            selectedMemberAdaptor.upDateData(listSelected);
        } else {
            selectedCard.setVisibility(View.GONE);
            rel_fab.setVisibility(View.GONE);
        }
    }


    /**
     * Posts an AddMoreMember event, with chat ids first and member data second, on the default
     * EventBus, then closes the screen.
     */
    private void backActivity(ArrayList<MembersData> membersData, ArrayList<String> recentChatArrayList) {
        EventBus.getDefault().post(new AddMoreMember(recentChatArrayList, membersData));
        finish();
    }

}
