/*
 * Shows a group chat's profile (name, icon and members) with a live member search. It lets the
 * group's creator rename the group, change its icon and add members, and it removes members
 * through leaveGroup. Every path edits one RecentChat read from the launch intent, and that object
 * is returned to the caller on back press. Renames and removals update the group's document at
 * Society/{society}/Recent/{recentId} in Firestore, a new icon first goes through a multipart REST
 * upload, and a removed member gets a Firebase Cloud Messaging push. Photo picking runs through
 * the storage permission handlers, whose picker result fills filePathstemp and sets flgPic for
 * editGroup.
 */
package com.velvotro.fireChat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.askPermission.Permissions;
import com.velvotro.fireChat.adapter.GroupDetailsMemberListAdapter;
import com.velvotro.fireChat.createGroup.AddMoreMemberGroupActivity;
import com.velvotro.fireChat.model.MembersData;
import com.velvotro.fireChat.model.RecentChat;
import com.velvotro.fireChat.network.MySingleton;
import com.velvotro.fireChat.network.Sender;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({"NonConstantResourceId", "CheckResult"})
public class GroupProfileActivity extends AppCompatActivity {

    @BindView(R.id.cir_user_pic)
    public CircularImageView cir_user_pic;

    @BindView(R.id.user_name)
    public TextView user_name;

    @BindView(R.id.user_size)
    public TextView user_size;

    @BindView(R.id.et_search)
    public EditText et_search;


    @BindView(R.id.btn_edit)
    public ImageView btn_edit;

    @BindView(R.id.btn_audio_call)
    public ImageView btn_audio_call;

    @BindView(R.id.bt_clear)
    public ImageButton bt_clear;

    @BindView(R.id.back)
    public ImageView imgArrow;

    @BindView(R.id.fab_create)
    public FloatingActionButton fab_create;

    @BindView(R.id.recyclermember)
    public RecyclerView recyclermember;

    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;

    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;

    public PreferenceManager preferenceManager;
    public RestCall restCall;
    public Tools tools;
    private FirebaseFirestore db;
    public Intent returnIntent;
    public RecentChat recentChat;
    // Set to true only when a picked photo path arrives. editGroup reads it to choose between the
    // multipart icon upload and a name-only Firestore update, and the dialog's cancel button
    // clears it.
    boolean flgPic = false;
    // Points at the icon view inside the most recently opened edit dialog, so the photo callback
    // can preview the picked image there. It stays null until the dialog is first shown.
    public CircularImageView cir_group_icon;
    public String fileStr;
    // Starts as the name from the intent and is overwritten with the dialog text when Update is
    // pressed; editGroup sends this value.
    public String strGrouName;
    public MembersData userMyData;
    public GroupDetailsMemberListAdapter newChatAdaptor;
    public ActivityResultLauncher<Intent> waitResultForPhoto;

    @Override
    @SuppressLint({"NonConstantResourceId", "CheckResult"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_profile);
        ButterKnife.bind(this);
        Paper.init(this);
        tools = new Tools(this);
        db = FirebaseFirestore.getInstance();
        preferenceManager = new PreferenceManager(this);
        // The REST client authenticates with a password that Tools derives from the stored society
        // id, user id and mobile number.
        String currentPass = Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile));
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), currentPass);

        // textWatcher is a field initialised during construction, so it is already non-null when
        // onCreate runs.
        et_search.addTextChangedListener(textWatcher);
        recyclermember.setHasFixedSize(true);
        recyclermember.setLayoutManager(new LinearLayoutManager(this));
        bt_clear.setVisibility(View.GONE);
        // Setting empty text fires textWatcher with an empty query, which hides this button and
        // restores the full member list.
        bt_clear.setOnClickListener(view -> {
            et_search.setText("");
            hideKeyboard();
        });

        imgArrow.setOnClickListener(view -> onBackPressed());

        et_search.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            boolean handled = false;
            // The search action only closes the keyboard, because filtering already runs on every
            // keystroke in textWatcher.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                handled = true;
            }
            return handled;
        });

        // Let the search field take focus when touched.
        et_search.setOnTouchListener((view, motionEvent) -> {
            et_search.setFocusableInTouchMode(true);
            return false;
        });

        Bundle bundle = this.getIntent().getExtras();
        returnIntent = new Intent();

        // Without extras, recentChat stays null and initCode is never called, so the member list
        // is never filled.
        if (bundle != null) {
            progress_bar.setVisibility(View.VISIBLE);
            recyclermember.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.GONE);

            recentChat = (RecentChat) bundle.getSerializable("RecentChat");
            userMyData = (MembersData) bundle.getSerializable("userMyData");
            user_name.setText(recentChat.getRecentGroupName());
            strGrouName = recentChat.getRecentGroupName();
            // The count assumes the member list includes the current user: a group of five members
            // shows "You & 4 Members".
            user_size.setText("You & " + (recentChat.getUserDataList().size() - 1) + " Members");
            Tools.displayImageURLGroup(this, cir_user_pic, recentChat.getRecentGroupProfile());

            // Only the group's creator, matched case-insensitively by chat user id, sees the edit
            // and add-member buttons. initCode applies the same test to choose the adapter's admin
            // flag.
            if (preferenceManager.getChatUserId().equalsIgnoreCase(recentChat.getRecentCreatedById())) {
                btn_edit.setVisibility(View.VISIBLE);
                fab_create.show();
            } else {
                btn_edit.setVisibility(View.GONE);
                fab_create.hide();
            }

            initCode();

        }

        // The Activity Result API requires registration before the activity is started, so this
        // stays in onCreate. GalleryPermissionHandler launches it later.
        waitResultForPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // The picker returns one file path under "onPhotoTaken". Clearing the list
                        // first leaves exactly that path, which editGroup reads as entry 0.
                        String path = data.getStringExtra("onPhotoTaken");
                        filePathstemp.clear();
                        filePathstemp.add(path);
                        if (filePathstemp.size() > 0) {

                            if (cir_group_icon != null) {
                                Tools.displayImageBanner(this, cir_group_icon, filePathstemp.get(0));
                            }
                            // Marks that the next Update should upload this image instead of
                            // keeping the current icon URL.
                            flgPic = true;
                        }
                    }
                });


    }

    // Hides the soft keyboard using the window token of whichever view has focus; it does nothing
    // when no view is focused.
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    // Every back press, including the arrow button, returns the possibly edited recentChat (name,
    // icon and members) under "recentChatEdit" with RESULT_OK.
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("recentChatEdit", recentChat);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();

    }

    // Shows the members of the current recentChat and keeps the scroll position across refreshes.
    // It reads the first visible row, then either pushes the list into the existing adapter or
    // builds a new one with the admin flag. It re-attaches the click listener and scrolls back. It
    // runs from onCreate and again after members are added.
    @SuppressLint({"LogNotTimber", "CheckResult"})
    private void initCode() {
        progress_bar.setVisibility(View.GONE);
        recyclermember.setVisibility(View.VISIBLE);
        tv_no_data.setVisibility(View.GONE);

        // Example: if row 7 was the first visible row and the new list has 5 members, the size
        // check below skips the scroll; with 10 members it returns to row 7.
        int pos = 0;
        LinearLayoutManager manager = ((LinearLayoutManager) recyclermember.getLayoutManager());
        if (manager != null && manager instanceof LinearLayoutManager) {
            pos = manager.findFirstVisibleItemPosition();
            Log.e("@@", "initView: pos " + pos);
        }
        if (newChatAdaptor != null) {
            newChatAdaptor.upDateData(recentChat.getUserDataList());

        } else {

            if (preferenceManager.getChatUserId().equalsIgnoreCase(recentChat.getRecentCreatedById())) {
                newChatAdaptor = new GroupDetailsMemberListAdapter(this, recentChat.getUserDataList(), true, preferenceManager.getChatUserId());
            } else {
                newChatAdaptor = new GroupDetailsMemberListAdapter(this, recentChat.getUserDataList(), false, preferenceManager.getChatUserId());

            }

            recyclermember.setAdapter(newChatAdaptor);
        }
        // The listener is attached on every call, including when the adapter is only updated.
        setUpInterface();

        // Failures while restoring the scroll are only logged, so they never stop the list from
        // showing.
        try {
            if (recentChat.getUserDataList().size() > pos) {
                Tools.log("@@", "initView: scroll " + pos);
                recyclermember.scrollToPosition(pos);
            }

        } catch (Exception e) {
            Log.e("@@", "initView: " + e);
        }

    }

    // Removes one member from the group's Firestore document. arrayRemove drops the chat id from
    // userChatIds and, from userDataList, only entries equal to the serialized MembersData. The
    // local list and adapter change only after the write succeeds, and pos is used as an index
    // into recentChat's member list. The removed user then receives a push.
    @SuppressLint("NotifyDataSetChanged")
    final void leaveGroup(MembersData userData, boolean isRemove, int pos) {
        Map<String, Object> mapModal = new HashMap<>();
        mapModal.put("userChatIds", FieldValue.arrayRemove(userData.getUserChatId()));
        mapModal.put("userDataList", FieldValue.arrayRemove(userData));
        db.collection("Society")
                .document(preferenceManager.getSocietyId())
                .collection("Recent")
                .document(recentChat.getRecentId())
                .update(mapModal)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        recentChat.getUserDataList().remove(pos);
                        newChatAdaptor.notifyDataSetChanged();

                        sendFcmToUser(userData.getUserToken(), recentChat.getRecentId());
                        Log.e("###", "onSuccess: " + recentChat.getRecentId());
                    }
                });
    }

    // Builds the removal push. Sender is serialized with Gson and reparsed into a JSONObject for
    // Volley. click_action carries the group id, menuClick is UNSUBSCRIBE, and msg_id is the
    // current time as a 14-digit yyyyMMddHHmmss string. If parsing throws a JSONException, it is
    // logged and no push is sent.
    private void sendFcmToUser(String userToken, String recentId) {

        Sender sender = new Sender();
        sender.setTo(userToken);
        Sender.Data data = new Sender.Data();
        data.setTitle("You were removed from " + recentChat.getRecentGroupName());
        data.setMessage("removed by admin");
        data.setMsg_id(Tools.getCurrentDateTime("yyyyMMddHHmmss"));
        data.setClick_action(recentId);
        data.setMenuClick(VariableBag.UNSUBSCRIBE);
        sender.setData(data);

        try {
            JSONObject jsonObject = new JSONObject(new Gson().toJson(sender));
            sendNotification(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("###", "sendUpstream: " + e.getLocalizedMessage());
        }

    }

    // Posts the payload to the Firebase Cloud Messaging send endpoint through the shared Volley
    // queue. The response and any error are only logged, and nothing on screen changes.
    private void sendNotification(JSONObject data) {

        String authkey = "key=" + VariableBag.SERVER_KEY;
        String FCM_API = "https://fcm.googleapis.com/fcm/send";
        JsonObjectRequest request = new JsonObjectRequest(FCM_API, data,
                response -> Log.e("******", "onResponse: " + response.toString()), error -> Log.i("TAG", "onErrorResponse: Didn't work")) {

            // Volley asks for headers when it sends the request. The server key goes into
            // Authorization prefixed with "key=", alongside a JSON content type.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                HashMap<String, String> params = new HashMap<>();
                params.put("Authorization", authkey);
                params.put("Content-Type", "application/json");

                return params;

            }

        };
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    // Gives the adapter a GroupProfileMemberClickListener bound to this activity, and does nothing
    // while no adapter exists.
    @SuppressLint("CheckResult")
    private void setUpInterface() {
        if (newChatAdaptor != null) {
            newChatAdaptor.setUpInterface(new GroupProfileMemberClickListener(this));
        }
    }

    // Writes the group name and icon URL to the group's Firestore document. On success, the same
    // values are copied into recentChat so that onBackPressed returns them, and the header name is
    // updated. Both success and failure end the loading indicator. Callers that keep the icon pass
    // the current profile URL.
    @SuppressLint("LogNotTimber")
    final void updateGroupToFirebase(String name, String profile) {
        Map<String, Object> mapModal = new HashMap<>();
        mapModal.put("recentGroupName", name);
        mapModal.put("recentGroupProfile", profile);

        db.collection("Society")
                .document(preferenceManager.getSocietyId())
                .collection("Recent")
                .document(recentChat.getRecentId())
                .update(mapModal)
                .addOnSuccessListener(aVoid -> {
                    recentChat.setRecentGroupName(name);
                    recentChat.setRecentGroupProfile(profile);
                    user_name.setText(name);
                    tools.stopLoading();
                })
                .addOnFailureListener(e -> {
                    Log.e("@@", "onFailure: ");
                    tools.stopLoading();
                    Tools.toast(this, "Failed to update group", Toast.LENGTH_SHORT);
                });
    }

    // Filters members live by matching the trimmed query case-insensitively as a substring of each
    // member's name or block name; for example, " ab " matches "Abhay". Each pass starts from
    // recentChat's full list, so deleting characters widens the results again. An empty query
    // restores the full list, and no match hides the list and shows the empty-state text. If the
    // member list is empty, a non-empty query leaves the views unchanged.
    public TextWatcher textWatcher = new TextWatcher() {
        @SuppressLint({"LogNotTimber", "CheckResult"})
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().trim().length() == 0) {
                bt_clear.setVisibility(View.GONE);
                if (recentChat.getUserDataList() != null && newChatAdaptor != null) {
                    newChatAdaptor.upDateData(recentChat.getUserDataList());
                    recyclermember.setVisibility(View.VISIBLE);
                    tv_no_data.setVisibility(View.GONE);
                }

            } else {
                bt_clear.setVisibility(View.VISIBLE);

                if (recentChat.getUserDataList() != null) {
                    if (newChatAdaptor != null) {
                        if (recentChat.getUserDataList() != null && recentChat.getUserDataList().size() > 0) {
                            boolean flgC = false;
                            List<MembersData> follow_list = new ArrayList<>();
                            for (int i = 0; i < recentChat.getUserDataList().size(); i++) {

                                if (recentChat.getUserDataList().get(i).getUserName().toLowerCase().contains(s.toString().trim().toLowerCase()) ||
                                        recentChat.getUserDataList().get(i).getUserBlockName().toLowerCase().contains(s.toString().trim().toLowerCase())) {
                                    flgC = true;
                                    follow_list.add(recentChat.getUserDataList().get(i));
                                }
                            }

                            // flgC records whether anything matched. When nothing does, the
                            // adapter keeps its previous rows but the list is hidden.
                            if (flgC) {
                                newChatAdaptor.upDateData(follow_list);
                                recyclermember.setVisibility(View.VISIBLE);
                                tv_no_data.setVisibility(View.GONE);

                            } else {
                                recyclermember.setVisibility(View.GONE);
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

    // Opens the non-cancelable rename dialog, prefilled with the current name and icon. Cancel
    // clears flgPic, so a photo picked in an abandoned dialog is not uploaded later. Update uses
    // trimming only for the empty check and keeps the untrimmed text in strGrouName for editGroup.
    // Tapping the icon offers item 0 for the camera path and any other item for the gallery path,
    // each behind a storage permission check.
    @SuppressLint({"NonConstantResourceId", "InflateParams", "CheckResult"})
    @OnClick(R.id.btn_edit)
    public void btn_edit() {

        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog_group_name);

        EditText et_g_name = dialog.findViewById(R.id.et_g_name);
        et_g_name.setText(recentChat.getRecentGroupName());
        // Kept in the field so the photo callback can preview the chosen image inside this dialog.
        cir_group_icon = dialog.findViewById(R.id.cir_group_icon);
        Tools.displayImageURLGroup(GroupProfileActivity.this, cir_group_icon, recentChat.getRecentGroupProfile());

        Button btn_no = dialog.findViewById(R.id.btn_no);
        btn_no.setOnClickListener(view -> {
            flgPic=false;
            dialog.dismiss();
        });

        Button btn_yes = dialog.findViewById(R.id.btn_yes);
        btn_yes.setText("Update");
        et_g_name.setSelectAllOnFocus(true);

        btn_yes.setOnClickListener(view -> {
            strGrouName = et_g_name.getText().toString();
            if (strGrouName.trim().length() > 0) {
                dialog.dismiss();
                editGroup();
            } else {
                Tools.toast(this, "Please enter group name", Toast.LENGTH_SHORT);
            }

        });

        cir_group_icon.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(GroupProfileActivity.this);
            builder.setItems(VariableBag.onPhotoTaken, (dialog1, which) -> {
                if (which == 0) {
                    openCamera(dialog1);
                } else {
                    openGallery(dialog1);
                }
            });
            AlertDialog dialogTemp = builder.create();
            dialogTemp.show();
        });

        dialog.show();
    }

    // Pending picked image paths; after each pick the list holds only the latest path, and
    // editGroup reads it at index 0.
    final List<String> filePathstemp = new ArrayList<>();

    // Asks for read and write storage access and hands the chooser dialog to
    // StoragePermissionHandler, which chains the next permission step.
    private void openCamera(DialogInterface dialog) {
        Activity activity = GroupProfileActivity.this;
        Permissions.check(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, activity.getString(R.string.storege_per),
                null, new StoragePermissionHandler(this, dialog));

    }

    // Runs the same storage check; when access is granted, GalleryPermissionHandler closes the
    // chooser and opens the picker in gallery mode.
    private void openGallery(DialogInterface dialog) {
        Activity activity = GroupProfileActivity.this;
        Permissions.check(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, activity.getString(R.string.storege_per),
                null, new GalleryPermissionHandler(this, dialog));


    }

    // With a new photo (flgPic), compresses the first picked path and posts the name and image as
    // multipart form parts, with the file under "group_icon". The result goes to
    // GroupProfileIconUploadSubscriber, observed off the main thread. Without a new photo, only
    // Firestore is updated and the current icon URL is kept. The loading indicator is shown only
    // on the upload path.
    @SuppressLint({"CheckResult", "TimberArgCount"})
    private void editGroup() {
        RequestBody apiKey = RequestBody.create(MediaType.parse("multipart/form-data"), "editGroup");
        RequestBody societyId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getSocietyId());
        RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getRegisteredUserId());
        RequestBody groupName = RequestBody.create(MediaType.parse("multipart/form-data"), strGrouName);
        RequestBody languageId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getLanguageId());


        if (flgPic) {
            String fileCompressor = Tools.compressImage(this, filePathstemp.get(0));
            File file = new File(fileCompressor);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("group_icon", file.getName(), requestFile);
            tools.showLoading();

            restCall.createGroupProfile(apiKey, societyId, userId, groupName, body, languageId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new GroupProfileIconUploadSubscriber(this));
        } else {
            updateGroupToFirebase(strGrouName, recentChat.getRecentGroupProfile());
        }

    }

    // Clears the search first so the screen shows the full list again, then opens the add-member
    // screen.
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.fab_create)
    public void fab_create() {
        et_search.setText("");
        hideKeyboard();
        addNewMember();
    }

    // Passes the group and the ids of its current members to AddMoreMemberGroupActivity. Request
    // code 987 routes the result back to onActivityResult.
    private void addNewMember() {
        List<String> userIds = new ArrayList<>();
        for (MembersData data : recentChat.getUserDataList()) {
            userIds.add(data.getUserId());
        }

        Intent intent = new Intent(this, AddMoreMemberGroupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("recentChat", recentChat);
        bundle.putSerializable("userIds", (Serializable) userIds);
        intent.putExtras(bundle);
        startActivityForResult(intent, 987);
    }

    // Handles only request 987 with RESULT_OK. It replaces the member list and chat-id list with
    // those returned under "recentChatNewMember" and "userIdsNew", refreshes the count and re-runs
    // initCode, which updates the existing adapter. A null intent or an extra of the wrong type
    // throws inside the try and is only logged, so the old list stays.
    @SuppressLint({"LogNotTimber", "NotifyDataSetChanged"})
    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        if (requestCode == 987 && resultCode == RESULT_OK) {
            try {
                Bundle bundle = data.getExtras();
                recentChat.setUserDataList((List<MembersData>) bundle.getSerializable("recentChatNewMember"));
                recentChat.setUserChatIds((List<String>) bundle.getSerializable("userIdsNew"));
                user_size.setText("You & " + (recentChat.getUserDataList().size() - 1) + " Members");
                initCode();
            } catch (Exception e) {
                Log.e("@@", "Selected Exception " + e);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
