/*
 * Lets the user pick members from the society member list and create a group chat from them.
 * onCreate loads the list through restCall.GetMemberList, and member clicks, select-all and
 * unselect-all keep listSelected, the horizontal selected-member strip and the count label in step
 * with the selected flags on memberList. The floating button opens a name dialog whose icon can be
 * taken by camera or gallery through the two permission handlers, which share filePathstemp and
 * waitResultForPhoto with this activity. createGroup then either uploads the compressed icon first
 * or goes straight to createGroupRecentOnFireBase, which writes a group Recent document to
 * Firestore and, once it is written, notifies the members over FCM and subscribes this device to
 * the group's topic.
 */
package com.velvotro.fireChat.createGroup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.askPermission.Permissions;
import com.velvotro.chat.adaptor.GroupNewChatAdaptor;
import com.velvotro.chat.adaptor.SelectedMemberAdaptor;
import com.velvotro.fireChat.model.MembersData;
import com.velvotro.fireChat.model.RecentChat;
import com.velvotro.fireChat.model.TypeData;
import com.velvotro.fireChat.model.UnReadData;
import com.velvotro.fireChat.network.MySingleton;
import com.velvotro.fireChat.network.SenderReg;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({"CheckResult", "SetTextI18n"})
public class CreateGroupSelectMemberActivity extends AppCompatActivity {

    @BindView(R.id.rel_fab)
    RelativeLayout rel_fab;
    @BindView(R.id.selectedCard)
    CardView selectedCard;
    @BindView(R.id.recy_selected_user)
    RecyclerView recy_selected_user;
    @BindView(R.id.recyclermember)
    RecyclerView recyclermember;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.bt_clear)
    ImageButton bt_clear;
    @BindView(R.id.tvSelectAll)
    TextView tvSelectAll;
    @BindView(R.id.tvUnselectAll)
    TextView tvUnselectAll;
    @BindView(R.id.search_bar)
    CardView search_bar;
    @BindView(R.id.llBtnsSelection)
    public LinearLayout llBtnsSelection;
    // True once a photo result has been stored in filePathstemp; the dialog's cancel button resets
    // it, and createGroup reads it to choose between uploading an icon and creating the group with
    // an empty icon URL.
    private boolean flgPic = false;


    // Requires at least two selected members. It rebuilds membersDataList from listSelected, then
    // either sends a multipart createGroupProfile request with the icon and hands the response to
    // the subscriber, or writes the Firestore group directly.
    private void createGroup() {
        if (listSelected.size() > 1) {
            RequestBody calllog = RequestBody.create(MediaType.parse("multipart/form-data"), "createGroupProfile");
            RequestBody societyId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getSocietyId());
            RequestBody user_id_p = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getRegisteredUserId());
            RequestBody group_name_p = RequestBody.create(MediaType.parse("multipart/form-data"), strGrouName);
            RequestBody lang = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getLanguageId());
            // Cleared first so a second attempt from the same screen does not append the members
            // twice.
            membersDataList.clear();
            for (int i = 0; i < listSelected.size(); i++) {
                MembersData membersData = new MembersData();
                // The chat ID is the society ID joined to the mobile number with no separator,
                // e.g. society "7" and mobile "5550001" give "75550001"; it must match the form
                // this screen uses for preferenceManager.getChatUserId() entries.
                membersData.setUserChatId(preferenceManager.getSocietyId() + listSelected.get(i).getUser_mobile());
                membersData.setUserId(listSelected.get(i).getUserId());
                membersData.setPublicMobile(listSelected.get(i).getPublicMobile());
                membersData.setUserMobile(listSelected.get(i).getUser_mobile());
                membersData.setUserProfile(listSelected.get(i).getUserProfilePic());
                membersData.setUserType(VariableBag.RESIDENT);
                membersData.setUserToken(listSelected.get(i).getToken());
                membersData.setGender(listSelected.get(i).getGender());
                // Block and unit are joined with a dash, e.g. block "A" and unit "101" give
                // "A-101".
                membersData.setUserBlockName(listSelected.get(i).getBlockName() + "-" + listSelected.get(i).getUnitName());
                membersData.setUserName(listSelected.get(i).getUserFullName());
                membersDataList.add(membersData);
            }
            if (flgPic) {
                tools.showLoading();
                // Only the first stored path is used; the image is compressed by Tools before
                // being wrapped as the "group_icon" form part.
                File file1 = new File(Tools.compressImage(this, filePathstemp.get(0)));
                RequestBody requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                MultipartBody.Part group_iconF = MultipartBody.Part.createFormData("group_icon", file1.getName(), requestFile1);
                // Work runs on the IO scheduler and results are observed on a new background
                // thread, not on the main thread.
                restCall.createGroupProfile(calllog, societyId, user_id_p, group_name_p, group_iconF, lang)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new CreateGroupSelectMemberActivityCreateGroupSubscriber(this));
            } else {
                // Without an icon the group is created with an empty profile URL and no server
                // request.
                createGroupRecentOnFireBase("", strGrouName);
            }
        } else {
            Tools.toast(CreateGroupSelectMemberActivity.this, "Please select two or more members", 0);
        }
    }

    // Set from the name dialog just before createGroup runs; it keeps the text as typed, the blank
    // check being done on the trimmed copy.
    String strGrouName;
    // Assigned when the name dialog is built; the photo result previews into it only when it is
    // not null, i.e. after the dialog has been opened.
    private CircularImageView cir_group_icon;
    // Generates a fresh document ID under the society's Recent collection without writing
    // anything, then prefixes it with the creator's chat ID to form recentId. The creator is
    // placed first in userChatIds and userDatas, while typing, unread and FCM entries are built
    // only for the selected members: with three members, userChatIds holds four IDs and each of
    // the other lists holds three.
    void createGroupRecentOnFireBase(String gpIconUrl, String gpName) {
        String mChatID = this.db.collection("Society")
                .document(this.preferenceManager.getSocietyId())
                .collection("Recent")
                .document().getId();
        recentId = preferenceManager.getChatUserId() + mChatID;
        RecentChat recentChat = new RecentChat();
        recentChat.setRecentId(recentId);
        recentChat.setRecentMsg("Created By " + preferenceManager.getUserName());
        recentChat.setRecentMsgDate(Tools.getCurrentDateTime());
        recentChat.setRecentMsgSenderId(preferenceManager.getChatUserId());
        recentChat.setRecentCreatedById(preferenceManager.getChatUserId());
        recentChat.setRecentMsgSenderName(preferenceManager.getUserName());
        recentChat.setSingle(false);

        recentChat.setRecentGroupName(gpName);
        recentChat.setRecentGroupProfile(gpIconUrl);
        // userSilentSetting starts empty, so no member begins with the group muted.
        ArrayList<String> userChatIds = new ArrayList<>();
        ArrayList<String> userSilentSetting = new ArrayList<>();
        recentChat.setUserSilentSetting(userSilentSetting);

        List<String> fcms = new ArrayList<>();
        ArrayList<MembersData> userDatas = new ArrayList<>();
        ArrayList<TypeData> typeDataList = new ArrayList<>();
        ArrayList<UnReadData> unReadDataList = new ArrayList<>();

        userChatIds.add(preferenceManager.getChatUserId());
        userDatas.add(userMyData);

        for (MembersData data : membersDataList) {
            userChatIds.add(data.getUserChatId());
            userDatas.add(data);
            typeDataList.add(new TypeData(data.getUserChatId(), false));
            // Every member starts with an unread count of "0".
            unReadDataList.add(new UnReadData(data.getUserChatId(), "0"));
            fcms.add(data.getUserToken());
        }

        recentChat.setUserChatIds(userChatIds);
        recentChat.setUnReadData(unReadDataList);
        recentChat.setTypeData(typeDataList);
        recentChat.setWithChat("Group");
        recentChat.setSentTo("0");
        recentChat.setUserDataList(userDatas);
        // The notification and topic subscription happen only after the write succeeds; on failure
        // the user gets a toast and nothing else is sent.
        db.collection("Society")
                .document(preferenceManager.getSocietyId())
                .collection("Recent").document(recentId).set(recentChat)
                .addOnSuccessListener(aVoid -> {
                    Log.e("@@", "DocumentSnapshot successfully written!");
                    sendFcmToUser(fcms, recentChat.getRecentId());
                })
                .addOnFailureListener(e -> {
                    Log.w("@@", "Error writing document", e);
                    Tools.toast(CreateGroupSelectMemberActivity.this, "Failed to create group, please try again", 0);
                });
    }

    // Uses the focused view's window token; when nothing has focus the keyboard is left alone.
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.create_group, menu);
        return true;
    }

    // Request tag passed to GetMemberList; set to "getMemberList" in onCreate before initCode
    // runs.
    private String tag;
    // The creator's own member record, read from Paper storage in onCreate and put first in the
    // group's member data.
    private MembersData userMyData;
    // Group member records built by createGroup from listSelected; createGroupRecentOnFireBase
    // reads it.
    private final List<MembersData> membersDataList = new ArrayList<>();

    public PreferenceManager preferenceManager;
    // Members picked so far, in pick order. contains and remove(Object) here rely on the Member
    // type's equality, while removal by ID compares user IDs ignoring case.
    private final List<MemberListResponse.Member> listSelected = new ArrayList<>();
    private FirebaseFirestore db;
    public String recentId = null;
    public SelectedMemberAdaptor selectedMemberAdaptor;
    // fab_create does nothing when this is 2; it is not assigned in this class.
    public int fromFlg;
    public String fileStr;
    // Full member list backing newChatAdaptor; the search filter builds subsets of it and
    // select-all and unselect-all walk it, so these need it to be set.
    List<MemberListResponse.Member> memberList;
    GroupNewChatAdaptor newChatAdaptor;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_member);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        final Bundle mExtra = getIntent().getExtras();
        ButterKnife.bind(this);
        Paper.init(this);
        preferenceManager = new PreferenceManager(this);
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("select_group_members"));
        tools = new Tools(this);
        // The REST client is built with the base URL, API key, user ID and a password derived by
        // Tools from society ID, user ID and mobile number.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        this.db = FirebaseFirestore.getInstance();
        recyclermember.setHasFixedSize(true);
        recyclermember.setLayoutManager(new LinearLayoutManager(this));
        et_search.setHint(preferenceManager.getJSONKeyStringObject("search_member"));
        tvSelectAll.setText(preferenceManager.getJSONKeyStringObject("select_all"));
        tvUnselectAll.setText(preferenceManager.getJSONKeyStringObject("unselect_all"));
        recy_selected_user.setHasFixedSize(true);
        recy_selected_user.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        userMyData = (MembersData) Paper.book().read("userData");
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("select_group_members"));
        // While the list loads, the progress bar is shown and the list, empty label and create
        // button are hidden; any earlier selection is dropped.
        if (mExtra != null) {
            progress_bar.setVisibility(View.VISIBLE);
            recyclermember.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.GONE);
            rel_fab.setVisibility(View.GONE);
            listSelected.clear();
            tag = "getMemberList";
            initCode();
        }
        bt_clear.setVisibility(View.GONE);
        // Clearing the text goes through textWatcher, which restores the full list.
        bt_clear.setOnClickListener(view -> {
            et_search.setText("");
            hideKeyboard();
        });
        et_search.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                return true;
            }
            return false;
        });
        // Returning false lets the EditText handle the touch as usual after focus is requested.
        et_search.setOnTouchListener((view, motionEvent) -> {
            et_search.requestFocus();
            et_search.findFocus();
            return false;
        });
        et_search.addTextChangedListener(textWatcher);
        // Registered in onCreate because the Activity Result API requires registration before the
        // activity is started. Both permission handlers launch this one launcher; on RESULT_OK the
        // path in the "onPhotoTaken" extra replaces whatever filePathstemp held, is previewed in
        // the dialog's icon and sets flgPic.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent intent = result.getData();
                        String filepath = intent.getStringExtra("onPhotoTaken");
                        filePathstemp.clear();
                        filePathstemp.add(filepath);
                        if (filePathstemp.size() > 0) {
                            if (cir_group_icon != null) {
                                final String path = filePathstemp.get(0);
                                Tools.displayImageBanner(this, cir_group_icon, path);
                            }
                            flgPic = true;
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Posts the topic subscription to the main thread; only success is logged, a failure is
    // silent.
    public void subscribeToTopic(String SUBSCRIBE_TOPIC) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FirebaseMessaging.getInstance().subscribeToTopic(SUBSCRIBE_TOPIC)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Log.e("@@@", "Success to subscribe " + SUBSCRIBE_TOPIC);
                            }
                        });
            }
        });

    }

    // Copies the member tokens into the registration_ids array and builds a data payload whose
    // click_action is the group's recent ID, which is also the topic this device subscribes to.
    // msg_id is the current time as 14 digits (yyyyMMddHHmmss). If the Gson output cannot be
    // parsed as JSON the notification is skipped, but the topic subscription still runs.
    private void sendFcmToUser(List<String> fcms, String SUBSCRIBE_TOPIC) {
        SenderReg senderData = new SenderReg();
        String[] strings = new String[fcms.size()];
        for (int i = 0; i < fcms.size(); i++) {
            strings[i] = fcms.get(i);
        }
        Log.e("^^^^^^^", "sendFcmToUser: " + Arrays.toString(strings));
        senderData.setRegistration_ids(strings);
        SenderReg.Data data = new SenderReg.Data();
        data.setTitle("You are added in to group ");
        data.setMessage("New group created ");
        data.setClick_action(SUBSCRIBE_TOPIC);
        data.setMenuClick(VariableBag.SUBSCRIBE);
        data.setMsg_id(Tools.getCurrentDateTime("yyyyMMddHHmmss"));
        senderData.setData(data);
        Gson gson = new Gson();
        Log.e("sended data", "sendUpstream: " + gson.toJson(senderData));
        try {
            sendNotification(new JSONObject(new Gson().toJson(senderData)));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("###", "sendUpstream: " + e.getLocalizedMessage());
        }
        subscribeToTopic(SUBSCRIBE_TOPIC);
    }

    RestCall restCall;
    Tools tools;

    // Builds a Volley JSON request to the FCM send endpoint; with a non-null body and no explicit
    // method, Volley sends it as a POST. The Authorization header is "key=" followed by
    // VariableBag.SERVER_KEY, and the request is queued on the shared MySingleton queue. Both the
    // response and the error are only logged.
    private void sendNotification(JSONObject notification) {
        String auth = "key=" + VariableBag.SERVER_KEY;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("https://fcm.googleapis.com/fcm/send", notification,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "onResponse: " + response.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("******", "onResponse: " + error.networkResponse);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", auth);
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    // Shows the group-name dialog when at least two members are selected. The dialog cannot be
    // dismissed by back or outside taps, so only its two buttons close it; cancel also resets
    // flgPic so an earlier photo is not used.
    @SuppressLint("SetTextI18n")
    @OnClick(R.id.fab_yes)
    public void fab_create() {
        if (fromFlg != 2) {
            if (listSelected.size() > 1) {
                final Dialog dialog = new Dialog(this);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_group_name);
                EditText et_g_name = dialog.findViewById(R.id.et_g_name);
                TextInputLayout ti_hint = dialog.findViewById(R.id.ti_hint);
                ti_hint.setHint(preferenceManager.getJSONKeyStringObject("enter_group_name"));
                // Kept in a field so the photo result callback can preview the chosen image here.
                cir_group_icon = dialog.findViewById(R.id.cir_group_icon);
                Button btn_dis = dialog.findViewById(R.id.btn_no);
                btn_dis.setText(preferenceManager.getJSONKeyStringObject("cancel"));
                btn_dis.setOnClickListener(view -> {
                    flgPic = false;
                    dialog.dismiss();
                });
                Button btn_ok = dialog.findViewById(R.id.btn_yes);
                btn_ok.setText(preferenceManager.getJSONKeyStringObject("create"));
                btn_ok.setOnClickListener(view ->
                {
                    // The name must contain a non-space character; otherwise the dialog stays open
                    // and a toast asks for a name.
                    strGrouName = et_g_name.getText().toString();
                    if (strGrouName.trim().length() > 0) {
                        dialog.dismiss();
                        createGroup();
                    } else {
                        Tools.toast(CreateGroupSelectMemberActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_group_name"), 0);
                    }
                });

                // Tapping the icon opens a cancelable chooser; each choice runs a permission check
                // whose handler dismisses the chooser and starts the image activity once granted.
                cir_group_icon.setOnClickListener(view -> {
                    final Dialog dialogPicker = new Dialog(CreateGroupSelectMemberActivity.this, R.style.CustomDialogTheme);
                    dialogPicker.setContentView(R.layout.alert_choser);//your custom view.
                    dialogPicker.setCancelable(true);
                    Button btnCamera = dialogPicker.findViewById(R.id.btnCamera);
                    btnCamera.setText("Camera");
                    Button btnGallary = dialogPicker.findViewById(R.id.btnGallary);
                    btnGallary.setText("Gallery");
                    Button btnCancle = dialogPicker.findViewById(R.id.btnCancle);
                    btnCancle.setText("Cancel");
                    btnCamera.setOnClickListener(v -> {
                        Permissions.check(CreateGroupSelectMemberActivity.this, VariableBag.camera, null, new CameraPermissionHandler(this, dialogPicker));
                    });

                    btnGallary.setOnClickListener(v -> {
                        Permissions.check(CreateGroupSelectMemberActivity.this, VariableBag.gallery, null, new GalleryPermissionHandler(this, dialogPicker));
                    });
                    btnCancle.setOnClickListener(v -> {
                        dialogPicker.dismiss();
                    });

                    dialogPicker.show();

                });
                dialog.show();
            } else {
                Tools.toast(CreateGroupSelectMemberActivity.this, preferenceManager.getJSONKeyStringObject("please_select_two_or_more_members"), 0);
            }
        }
    }

    // Holds at most one image path after a result; package-private so the permission handlers can
    // empty it before a new pick.
    final List<String> filePathstemp = new ArrayList<>();

    // A blank query (after trimming) restores memberList in the adapter. Otherwise members whose
    // block, unit or full name contains the query ignoring case are shown, e.g. "a1" matches unit
    // "A101". With no match the list is hidden and the no-data label shown, leaving the adapter's
    // previous data unchanged.
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // when Text is Changed.
            if (s.toString().trim().length() == 0) {
                bt_clear.setVisibility(View.GONE);
                if (memberList != null)
                    if (newChatAdaptor != null) {
                        newChatAdaptor.upDateData(memberList);
                        recyclermember.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);
                    }
            } else { // not  empty
                bt_clear.setVisibility(View.VISIBLE);
                if (memberList != null)
                    if (newChatAdaptor != null && memberList.size() > 0) {
                        boolean isDisplayFlg = false;
                        ArrayList<MemberListResponse.Member> temp = new ArrayList<>();
                        for (int i = 0; i < memberList.size(); i++) {
                            if (memberList.get(i).getBlockName().toLowerCase().contains(s.toString().toLowerCase()) ||
                                    memberList.get(i).getUnitName().toLowerCase().contains(s.toString().toLowerCase()) ||
                                    memberList.get(i).getUserFullName().toLowerCase().contains(s.toString().toLowerCase())) {
                                temp.add(memberList.get(i));
                                isDisplayFlg = true;
                            }
                        }
                        if (isDisplayFlg) {
                            newChatAdaptor.upDateData(temp);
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
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
            // when Text in a EditText is Changed
            // to something else.

        }

        @Override
        public void afterTextChanged(Editable s) {
            // when Text in a EditText is changed one or more time.

        }
    };

    // Requests the member list for the user's society and unit with an empty third filter; the
    // response goes to the list observer on a background thread.
    private void initCode() {
        restCall.GetMemberList(tag, preferenceManager.getSocietyId(),
                preferenceManager.getUnitId(), "",
                preferenceManager.getKeyValueString("userType"),
                preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new CreateGroupSelectMemberActivityMemberListObserver(this));
    }

    // Launcher shared with the camera and gallery permission handlers; it is null until onCreate
    // registers it.
    ActivityResultLauncher<Intent> waitResultForPhoto;

    // Removes the member with the given user ID from the selection, using removeIf on API 24 and
    // up and an index loop below that. When the selection becomes empty the strip and create
    // button are hidden; the count label is always reset to the current size at the end.
    @SuppressLint("NotifyDataSetChanged")
    private void reMoveFromList(String userId) {
        if (listSelected != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (listSelected.removeIf(b -> b.getUserId().equalsIgnoreCase(userId))) {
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
            tv_count.setText("" + listSelected.size());
        }
    }

    // Clears the selected flag on every memberList entry with the given user ID, ignoring case,
    // and refreshes the main list so its checkmarks match.
    @SuppressLint("NotifyDataSetChanged")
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

    // Registers the callback for removing a member from the selected strip: it drops the member
    // from listSelected, clears its flag in the main list and updates the count. The strip and
    // create button are hidden once nothing is left.
    void setSelectedInterFace() {
        if (selectedMemberAdaptor != null) {
            selectedMemberAdaptor.setUpInterface((member, pos) -> {
                listSelected.remove(member);
                reMoveSelectorFromList(member.getUserId());
                tv_count.setText("" + listSelected.size());
                if (listSelected.size() > 0) {
                    selectedMemberAdaptor.upDateData(listSelected);
                } else {
                    selectedCard.setVisibility(View.GONE);
                    rel_fab.setVisibility(View.GONE);
                }
            });
        }
    }

    // Handles taps in the main list using the member's isSelected state as passed in. A newly
    // selected member is added once, the selected strip adapter is created on the first add and
    // refreshed after that, and the search box is cleared, which brings back the full list. A
    // deselected member is removed by user ID.
    void setUpInterface() {
        if (newChatAdaptor != null) {
            newChatAdaptor.setUpInterface(new GroupNewChatAdaptor.NewChatInterface() {
                @SuppressLint("SetTextI18n")
                @Override
                public void click(MemberListResponse.Member members, int p) {
                    if (members.isSelected()) {
                        if (!listSelected.contains(members)) {
                            listSelected.add(members);
                            selectedCard.setVisibility(View.VISIBLE);
                            rel_fab.setVisibility(View.VISIBLE);
                            tv_count.setText("" + listSelected.size());
                            newChatAdaptor.notifyDataSetChanged();
                            if (selectedMemberAdaptor != null) {
                                selectedMemberAdaptor.upDateData(listSelected);
                            } else {
                                selectedMemberAdaptor = new SelectedMemberAdaptor(CreateGroupSelectMemberActivity.this, listSelected);
                                recy_selected_user.setAdapter(selectedMemberAdaptor);
                            }
                            et_search.getText().clear();
                            hideKeyboard();
                            // Re-registered after each add so a newly created strip adapter gets
                            // the removal callback.
                            setSelectedInterFace();
                        }
                    } else {
                        reMoveFromList(members.getUserId());
                    }
                }

                @Override
                public void isBlock(MemberListResponse.Member member, int pos) {

                }
            });
        }
    }

    // Marks every loaded member as selected and adds each not already in listSelected, repeating
    // the single-tap add steps per member, so the count ends at the full list size.
    @OnClick(R.id.tvSelectAll)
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
                        selectedMemberAdaptor = new SelectedMemberAdaptor(CreateGroupSelectMemberActivity.this, listSelected);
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

    // Clears the selected flag on every loaded member, empties the selection and sets the count to
    // 0, which hides the strip and the create button.
    @OnClick(R.id.tvUnselectAll)
    public void tvUnselectAll() {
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
}
