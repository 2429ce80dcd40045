/*
 * Lets the user pick members from a server-loaded list, either to create a new group chat or to
 * add members to an existing one, as chosen by the fromFlg extra. onCreate binds the views, builds
 * the REST client and starts the member fetch through initCode, while the text watcher filters
 * memberList into the adapter without changing memberList itself. The selection lives in
 * listSelected, which is kept in step with each member's selected flag, the horizontal chip list,
 * the count text and the visibility of the selected card and floating button. fab_create either
 * posts the added members directly or asks for a group name and an optional icon. The icon picker
 * goes through the permission handlers and back into waitResultForPhoto before createGroup uploads
 * everything.
 */
package com.velvotro.chat.groupSelector;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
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
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.askPermission.Permissions;
import com.velvotro.chat.adaptor.GroupNewChatAdaptor;
import com.velvotro.chat.adaptor.SelectedMemberAdaptor;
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
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SelectMemberActivity extends AppCompatActivity {

    /**
     * Members chosen so far, in the order they were picked; it backs the chip list adapter and
     * supplies the ids and first names sent to the server.
     */
    private final List<MemberListResponse.Member> listSelected = new ArrayList<>();
    /**
     * Group name typed in the name dialog and read by createGroup.
     */
    public String strGrouName;
    public String group_id;
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    public CircularImageView cir_group_icon;
    public PreferenceManager preferenceManager;
    public SelectedMemberAdaptor selectedMemberAdaptor;
    public RestCall restCall;
    public Tools tools;
    /**
     * Full member list from the server; search builds new lists from it, and selection state is
     * kept in each member's selected flag.
     */
    List<MemberListResponse.Member> memberList;
    /**
     * Server action name passed to GetMemberList, set in onCreate from fromFlg.
     */
    public String tag;
    /**
     * A value of 2 means adding members to the existing group_id; any other value means creating a
     * new group.
     */
    public int fromFlg;
    public GroupNewChatAdaptor newChatAdaptor;
    @SuppressLint("all")
    @BindView(R.id.selectedCard)
    public CardView selectedCard;
    @SuppressLint("all")
    @BindView(R.id.tv_count)
    public TextView tv_count;
    @SuppressLint("all")
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    @SuppressLint("all")
    @BindView(R.id.recyclermember)
    public RecyclerView recyclermember;
    @SuppressLint("all")
    @BindView(R.id.recy_selected_user)
    public RecyclerView recy_selected_user;
    @SuppressLint("all")
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    @SuppressLint("all")
    @BindView(R.id.rel_fab)
    public RelativeLayout rel_fab;
    @SuppressLint("all")
    @BindView(R.id.tvSelectAll)
    public TextView tvSelectAll;
    @SuppressLint("all")
    @BindView(R.id.tvUnselectAll)
    public TextView tvUnselectAll;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @SuppressLint("all")
    @BindView(R.id.bt_clear)
    public ImageButton bt_clear;
    @SuppressLint("all")
    @BindView(R.id.et_search)
    public EditText et_search;
    @SuppressLint("all")
    @BindView(R.id.llBtnsSelection)
    public LinearLayout llBtnsSelection;

    @SuppressLint("all")
    @BindView(R.id.search_bar)
    public CardView search_bar;
    public String fileStr;
    /**
     * True once a group icon has been picked; createGroup attaches the icon only when this is set,
     * and the dialog's cancel button resets it.
     */
    private boolean flgPic = false;
    /**
     * Holds the picked icon path; each photo result replaces its contents, so createGroup reads
     * index 0.
     */
    private final List<String> filePathstemp = new ArrayList<>();
    /**
     * Live filter for et_search; only onTextChanged does any work.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // An empty or whitespace-only query hides the clear button and gives the adapter the
            // whole list again.
            if (s.toString().trim().length() == 0) {

                bt_clear.setVisibility(View.GONE);
                if (memberList != null) {
                    if (newChatAdaptor != null) {
                        newChatAdaptor.upDateData(memberList);

                        recyclermember.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);
                    }
                }
            } else {
                bt_clear.setVisibility(View.VISIBLE);
                if (memberList != null) {
                    if (newChatAdaptor != null) {
                        // With an empty memberList, a non-empty query changes nothing on screen.
                        if (memberList.size() > 0) {

                            List<MemberListResponse.Member> stringList = new ArrayList<>();
                            boolean flgLink = false;
                            for (int i = 0; i < memberList.size(); i++) {
                                // Case-insensitive substring match on block, unit or full name;
                                // for example the query "ab" keeps a member named "Abhi" or one in
                                // block "Lab". The query is not trimmed here, so a trailing space
                                // takes part in the match.
                                if (memberList.get(i).getBlockName().toLowerCase().contains(s.toString().toLowerCase()) ||
                                        memberList.get(i).getUnitName().toLowerCase().contains(s.toString().toLowerCase()) ||
                                        memberList.get(i).getUserFullName().toLowerCase().contains(s.toString().toLowerCase())) {
                                    flgLink = true;

                                    stringList.add(memberList.get(i));
                                }
                            }

                            // When nothing matched, the list is hidden and the empty-data text is
                            // shown instead.
                            if (flgLink) {

                                newChatAdaptor.upDateData(stringList);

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
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Posts the new group as multipart form fields built from stored preferences, the typed name
     * and the selection; it requires at least two members, the same rule fab_create checks before
     * opening the dialog.
     */
    private void createGroup() {
        if (listSelected.size() > 1) {
            MediaType MEDIA_TYPE_J = MediaType.parse("multipart/form-data");
            RequestBody action = RequestBody.create(MEDIA_TYPE_J, "createGroup");
            RequestBody societyId = RequestBody.create(MEDIA_TYPE_J, preferenceManager.getSocietyId());
            RequestBody userId = RequestBody.create(MEDIA_TYPE_J, preferenceManager.getRegisteredUserId());
            RequestBody strGroupName = RequestBody.create(MEDIA_TYPE_J, strGrouName);
            RequestBody userName = RequestBody.create(MEDIA_TYPE_J, preferenceManager.getUserName());
            RequestBody blockId = RequestBody.create(MEDIA_TYPE_J, preferenceManager.getBlockId());
            RequestBody creatorName = RequestBody.create(MEDIA_TYPE_J, preferenceManager.getUserName());

            StringBuilder strUserIdsBu = new StringBuilder();
            StringBuilder strUserFirstName = new StringBuilder();


            // Joins the selected ids with "~" and the first names with ","; for example, ids 5 and
            // 9 give "5~9~", which is trimmed to "5~9" further down.
            for (int i = 0; i < listSelected.size(); i++) {
                strUserIdsBu.append(listSelected.get(i).getUserId());
                strUserIdsBu.append("~");


                strUserFirstName.append(listSelected.get(i).getUserFirstName());
                strUserFirstName.append(",");

            }


            MultipartBody.Part filaBody = null;
            // The icon is sent only if one was picked through waitResultForPhoto; it is compressed
            // first and sent as the group_icon part, otherwise that part stays null.
            if (flgPic) {

                File fileImgProf = new File(Tools.compressImage(this, filePathstemp.get(0)));


                RequestBody requestBodyProfile = RequestBody.create(MediaType.parse("multipart/form-data"), fileImgProf);
                filaBody = MultipartBody.Part.createFormData("group_icon", fileImgProf.getName(), requestBodyProfile);
            }


            // Drops the trailing separator; the size check above guarantees both builders are
            // non-empty at this point.
            RequestBody strUserIds = RequestBody.create(MEDIA_TYPE_J, strUserIdsBu.substring(0, strUserIdsBu.length() - 1));
            RequestBody strFirstNames = RequestBody.create(MEDIA_TYPE_J, strUserFirstName.substring(0, strUserFirstName.length() - 1));
            RequestBody lagId = RequestBody.create(MEDIA_TYPE_J, preferenceManager.getLanguageId());
            // The loading indicator is shown before subscribing; the call runs on the io scheduler
            // and SelectMemberCreateGroupSubscriber receives the result on a new thread.
            tools.showLoading();
            restCall.createGroupChat(action, societyId, userId, strGroupName, userName, blockId, strUserIds, filaBody, strFirstNames, creatorName, lagId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new SelectMemberCreateGroupSubscriber(this));
        } else {
            Tools.toast(this, "Please select two or more members", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Sends the selected members to the existing group_id; unlike creation, one member is enough.
     * Ids and names are joined and trimmed the same way as in createGroup.
     */
    private void addGroupMember() {
        if (listSelected.size() > 0) {
            MediaType MEDIA_TYPE_J = MediaType.parse("multipart/form-data");
            RequestBody action = RequestBody.create(MEDIA_TYPE_J, "addMoreMember");
            RequestBody strGroup_id = RequestBody.create(MEDIA_TYPE_J, group_id);
            RequestBody strSocietyId = RequestBody.create(MEDIA_TYPE_J, preferenceManager.getSocietyId());
            RequestBody userId = RequestBody.create(MEDIA_TYPE_J, preferenceManager.getRegisteredUserId());
            RequestBody strBlockId = RequestBody.create(MEDIA_TYPE_J, preferenceManager.getBlockId());
            RequestBody creatorName = RequestBody.create(MEDIA_TYPE_J, preferenceManager.getUserName());


            StringBuilder strUserIdsBu = new StringBuilder();
            StringBuilder strUserFirstName = new StringBuilder();


            for (int i = 0; i < listSelected.size(); i++) {
                strUserIdsBu.append(listSelected.get(i).getUserId())
                        .append("~");


                strUserFirstName.append(listSelected.get(i).getUserFirstName())
                        .append(",");

            }


            RequestBody strUserIds = RequestBody.create(MEDIA_TYPE_J, strUserIdsBu.substring(0, strUserIdsBu.length() - 1));
            RequestBody strFirstNames = RequestBody.create(MEDIA_TYPE_J, strUserFirstName.substring(0, strUserFirstName.length() - 1));
            RequestBody lagId = RequestBody.create(MEDIA_TYPE_J, preferenceManager.getLanguageId());
            // The loading indicator is shown before the request; SelectMemberAddMemberSubscriber
            // receives the result on a new thread.
            tools.showLoading();
            restCall.addMemberGroupChat(action, strSocietyId, userId, strBlockId, strGroup_id, strUserIds,
                            creatorName,
                            strFirstNames,
                            lagId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new SelectMemberAddMemberSubscriber(this));
        } else {
            Tools.toast(this, "Please select members", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Handler of the floating button: in add mode the selection goes straight to the server, while
     * create mode first needs two or more members and a name entered in a dialog.
     */
    @OnClick(R.id.fab_create)
    @SuppressLint("all")
    public void fab_create() {
        if (fromFlg == 2) {
            addGroupMember();
        } else {
            if (listSelected.size() > 1) {
                EditText et_g_name;
                Dialog dialog = new Dialog(this);
                // A transparent window background lets the dialog layout's own background show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so the dialog closes only through its buttons or a successful
                // create.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_group_name);

                et_g_name = dialog.findViewById(R.id.et_g_name);
                TextInputLayout ti_hint = dialog.findViewById(R.id.ti_hint);
                // Kept in a field so the photo result callback can show the picked image on this
                // dialog's icon.
                cir_group_icon = dialog.findViewById(R.id.cir_group_icon);
                ti_hint.setHint(preferenceManager.getJSONKeyStringObject("enter_group_name"));
                Button btn_no = dialog.findViewById(R.id.btn_no);
                btn_no.setText(preferenceManager.getJSONKeyStringObject("cancel"));
                btn_no.setOnClickListener((v -> {
                    // Forgets any picked icon so that a later create does not upload it.
                    flgPic = false;
                    dialog.dismiss();
                }));
                Button btn_yes = dialog.findViewById(R.id.btn_yes);
                btn_yes.setText(preferenceManager.getJSONKeyStringObject("create"));
                btn_yes.setOnClickListener((v -> {
                    strGrouName = et_g_name.getText().toString();
                    // A whitespace-only name is rejected with a toast and the dialog stays open.
                    if (strGrouName.trim().length() > 0) {

                        dialog.dismiss();
                        createGroup();
                    } else {
                        Tools.toast(SelectMemberActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_group_name"), Toast.LENGTH_SHORT);

                    }
                }));
                // Let the user pick the group icon from the camera or the gallery
                cir_group_icon.setOnClickListener(view1 -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SelectMemberActivity.this);
                    builder.setItems(new String[]{"Camera", "Gallery"}, (dialogInterface, which) -> {
                        // Index 0 is Camera. The camera path asks for the camera permission and
                        // then storage, the gallery path asks for read storage and then read and
                        // write storage, and both end by launching ClickImageActivity.
                        if (which == 0) {
                            Permissions.check(SelectMemberActivity.this, new String[]{
                                    Manifest.permission.CAMERA}, null, null, new SelectMemberCameraPermissionHandler(SelectMemberActivity.this, dialogInterface));
                        } else {
                            Permissions.check(SelectMemberActivity.this, new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE}, null, null, new SelectMemberGalleryPermissionHandler(SelectMemberActivity.this, dialogInterface));
                        }
                    });
                    builder.show();
                });
                dialog.show();
            } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_select_two_or_more_members"), Toast.LENGTH_SHORT);


            }
        }
    }

    @SuppressLint("all")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_member);
        // Binds the @BindView fields and @OnClick methods; every view access below depends on this
        // call.
        ButterKnife.bind(this);
        Paper.init(this);
        preferenceManager = new PreferenceManager(this);
        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("select_group_members"));
        tools = new Tools(this);
        // The REST client is built from the stored base URL, key and user id, plus a password
        // value that Tools.getCurrentPassword derives from the society id, user id and stored
        // mobile number.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        recyclermember.setHasFixedSize(true);
        recyclermember.setLayoutManager(new LinearLayoutManager(this));
        recy_selected_user.setHasFixedSize(true);
        recy_selected_user.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Without extras no member list is fetched and memberList stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Loading state: only the progress bar is visible until the fetch result arrives.
            progress_bar.setVisibility(View.VISIBLE);
            recyclermember.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.GONE);
            rel_fab.setVisibility(View.GONE);
            // Every time the screen is created, it starts with an empty selection.
            listSelected.clear();
            tag = "getMemberList";
            // Defaults to 1 (create mode); a value of 2 switches the server action and carries the
            // group to extend.
            fromFlg = bundle.getInt("fromFlg", 1);
            if (fromFlg == 2) {

                group_id = bundle.getString("group_id");
                tag = "getMemberListGroupAddMember";
            }
            initCode();

        }
        bt_clear.setVisibility(View.GONE);
        bt_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the watcher, which hides this button and restores the
                // full list.
                et_search.setText("");
                hideKeyboard();
            }
        });


        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {


            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                // Only the search key is consumed; other editor actions fall through to default
                // handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    handled = true;
                }
                return handled;
            }
        });
        et_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                if (event.getAction() == MotionEvent.ACTION_UP) {
                    et_search.setCursorVisible(true);
                }
                // Returning false keeps the EditText's own touch handling, such as focus and
                // cursor placement.
                return false;
            }
        });

        et_search.addTextChangedListener(textWatcher);
        et_search.setHint(preferenceManager.getJSONKeyStringObject("search_member"));
        tvSelectAll.setText(preferenceManager.getJSONKeyStringObject("select_all"));
        tvUnselectAll.setText(preferenceManager.getJSONKeyStringObject("unselect_all"));

        // The Activity Result API requires registration before the activity reaches the started
        // state, so this is done in onCreate; the launch handlers use it later.
        waitResultForPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            Intent data = result.getData();
                            // The picked file path arrives in the onPhotoTaken extra and replaces
                            // any earlier pick.
                            String str = data.getStringExtra("onPhotoTaken");
                            filePathstemp.clear();
                            filePathstemp.add(str);
                            if (filePathstemp.size() > 0) {
                                // cir_group_icon is set only after the name dialog has been built.
                                if (cir_group_icon != null) {
                                    Tools.displayImageBanner(SelectMemberActivity.this,
                                            cir_group_icon, filePathstemp.get(0));
                                }
                                // Marks the icon for upload in createGroup.
                                flgPic = true;
                            } else {
                                Tools.displayImage(SelectMemberActivity.this,
                                        cir_group_icon, R.drawable.addphotos);
                            }
                        }
                    }
                });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.create_group, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the screen without setting a result.
        if (item.getItemId() == android.R.id.home) {


            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the soft keyboard using the token of whichever view has focus; with no focused view it
     * does nothing.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Fetches members with the tag chosen in onCreate; group_id is null unless fromFlg is 2.
     * SelectMemberListObserver handles the response on a new thread.
     */
    private void initCode() {

        restCall.GetMemberList(tag,
                        preferenceManager.getSocietyId(),
                        preferenceManager.getUnitId(),
                        group_id,
                        preferenceManager.getKeyValueString("userType"),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getLanguageId()).
                subscribeOn(Schedulers.io()).
                observeOn(Schedulers.newThread()).
                subscribe(new SelectMemberListObserver(this));
    }

    /**
     * Hooks row taps on newChatAdaptor and does nothing until that adapter exists. On a tap, a
     * member whose selected flag is set is added once, and one whose flag is cleared is removed by
     * user id.
     */
    @SuppressLint("all")
    final void setUpInterface() {
        if (newChatAdaptor != null) {
            newChatAdaptor.setUpInterface(new GroupNewChatAdaptor.NewChatInterface() {
                @Override
                public void click(MemberListResponse.Member member, int pos) {
                    if (member.isSelected()) {
                        if (!listSelected.contains(member)) {
                            listSelected.add(member);
                            selectedCard.setVisibility(View.VISIBLE);
                            rel_fab.setVisibility(View.VISIBLE);
                            // The count shows the size after the add.
                            tv_count.setText("" + listSelected.size());
                            newChatAdaptor.notifyDataSetChanged();
                            if (selectedMemberAdaptor != null) {
                                selectedMemberAdaptor.upDateData(listSelected);
                            } else {

                                // The chip adapter is created on the first selection and reused
                                // after that.
                                selectedMemberAdaptor = new SelectedMemberAdaptor(SelectMemberActivity.this, listSelected);
                                recy_selected_user.setAdapter(selectedMemberAdaptor);

                            }

                            // Clearing the query restores the full list through the watcher, so
                            // the next tap sees every member.
                            et_search.getText().clear();
                            hideKeyboard();
                            // Rebinds the chip remove callback, which also covers an adapter
                            // created just above.
                            setSelectedInterFace();
                        }
                    } else {
                        reMoveFromList(member.getUserId());
                    }
                }

                @Override
                public void isBlock(MemberListResponse.Member member, int pos) {
                }
            });
        }
    }

    /**
     * Chip taps remove the member from listSelected, clear its flag in memberList and refresh the
     * count. When nothing is left, the card and button are hidden instead of refreshing the chips.
     */
    @SuppressLint("all")
    private void setSelectedInterFace() {
        if (selectedMemberAdaptor != null) {
            selectedMemberAdaptor.setUpInterface((user, pos) -> {
                listSelected.remove(user);
                reMoveSelectorFromList(user.getUserId());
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

    /**
     * Removes selected entries whose user id matches, ignoring case, and then refreshes the chips.
     * From API 24 it uses removeIf; below that level an index loop does the removal.
     */
    @SuppressLint("all")
    private void reMoveFromList(String user_Id) {


        if (listSelected != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                boolean removeSelectLink = listSelected.removeIf(finduserId -> finduserId.getUserId().equalsIgnoreCase(user_Id));
                if (removeSelectLink) {

                    selectedMemberAdaptor.notifyDataSetChanged();
                    if (listSelected.size() < 1) {
                        selectedCard.setVisibility(View.GONE);
                        rel_fab.setVisibility(View.GONE);
                        tv_count.setText("");
                    }
                }

            } else {
                for (int i = 0; i < listSelected.size(); i++) {
                    if (listSelected.get(i).getUserId().equalsIgnoreCase(user_Id)) {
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
            // This last write shows the numeric size, so an emptied selection reads "0" rather
            // than the blank text set above.
            tv_count.setText("" + listSelected.size());

        }
    }

    /**
     * Clears the selected flag of each member with a matching id, so the main list no longer shows
     * it as chosen; the list adapter is refreshed once per match.
     */
    private void reMoveSelectorFromList(String user_Id) {
        if (memberList != null) {
            for (int i = 0; i < memberList.size(); i++) {
                if (memberList.get(i).getUserId().equalsIgnoreCase(user_Id)) {
                    memberList.get(i).setSelected(false);
                    newChatAdaptor.notifyDataSetChanged();

                }
            }

        }
    }


    /**
     * Marks every loaded member as selected and appends any not yet in listSelected, updating the
     * count, chips and views after each one; it returns at once if no list has loaded.
     */
    @OnClick(R.id.tvSelectAll)
    public void tvSelectAll() {
        if (memberList == null) {
            return;
        }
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

                        selectedMemberAdaptor = new SelectedMemberAdaptor(SelectMemberActivity.this, listSelected);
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
     * Clears every member's flag through reMoveSelectorFromList and then empties the selection, so
     * the count shows 0 and the card and button are hidden.
     */
    @OnClick(R.id.tvUnselectAll)
    public void tvUnselectAll() {
        if (memberList != null) {
            for (int i = 0; i < memberList.size(); i++) {
                reMoveSelectorFromList(memberList.get(i).getUserId());
            }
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
