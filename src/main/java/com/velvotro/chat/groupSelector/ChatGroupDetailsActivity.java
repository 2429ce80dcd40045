/*
 * Shows a chat group's header and member list, lets the viewer filter members, and offers group
 * actions that depend on who is viewing. The launching intent supplies the group's id, name, icon,
 * member count and a userId. When the registered user's id matches that userId, the edit button,
 * add-member button and a delete/add menu appear; otherwise only a leave option is offered.
 * Members are refetched through RestCall on every resume, and separate observer classes handle the
 * responses. The rename dialog's icon picker runs through the permission handler chain and returns
 * via waitResultForPhoto into filePathstemp and flgPic, which editGroup then uploads.
 */
package com.velvotro.chat.groupSelector;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.askPermission.Permissions;
import com.velvotro.chat.ChatViewActivity;
import com.velvotro.chat.adaptor.ChatGroupDetailsAdapter;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint("Registered")
public class ChatGroupDetailsActivity extends AppCompatActivity {


    @BindView(R.id.recyclermember)
    public RecyclerView recyclermember;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    @BindView(R.id.back)
    public ImageView imgArrow;
    @BindView(R.id.et_search)
    public EditText et_search;
    @BindView(R.id.btn_edit)
    public ImageView btn_edit;
    @BindView(R.id.btn_audio_call)
    public ImageView btn_audio_call;
    @BindView(R.id.cir_user_pic)
    public CircularImageView cir_user_pic;
    @BindView(R.id.user_name)
    public TextView user_name;
    @BindView(R.id.user_size)
    public TextView user_size;
    @BindView(R.id.fab_create)
    public FloatingActionButton fab_create;
    @BindView(R.id.bt_clear)
    public ImageButton bt_clear;
    public Tools tools;
    /**
     * Compared case-insensitively with the registered user id to decide which controls and menu
     * items appear. It defaults to "0" when the extra is absent.
     */
    public String userId;
    public String group_id;
    public String group_name;
    public String group_icon;
    public Intent returnIntent;
    public PreferenceManager preferenceManager;
    public RestCall restCall;
    /**
     * Holds the full result of the last fetch. The search filter always works from this list and
     * hands subsets to the adapter, so clearing the query restores every member.
     */
    public MemberListResponse memberList;
    /**
     * Both memberList and this adapter may still be null before the first response; the watcher
     * checks both before touching them.
     */
    public ChatGroupDetailsAdapter newChatAdaptor;

    /**
     * Filters on every keystroke. The trimmed text only decides whether the query is empty, while
     * matching uses the untrimmed lowercase text, so a trailing space narrows the results.
     */
    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
        }

        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            // An empty or whitespace-only query hides the clear button and gives the adapter the
            // full list again.
            if (s.toString().trim().length() == 0) {
                bt_clear.setVisibility(View.GONE);
                if (memberList != null && newChatAdaptor != null) {
                    newChatAdaptor.upDateData(memberList.getMember());

                    recyclermember.setVisibility(View.VISIBLE);
                    tv_no_data.setVisibility(View.GONE);
                }
            } else {
                bt_clear.setVisibility(View.VISIBLE);
                if (memberList != null && newChatAdaptor != null) {
                    // With no members loaded, a non-empty query changes neither the list nor the
                    // empty-state view.
                    if (memberList.getMember() != null && memberList.getMember().size() > 0) {
                        ArrayList<MemberListResponse.Member> filteredList = new ArrayList<>();
                        boolean flg = false;

                        // The else-if chain adds each member at most once, on the first field that
                        // matches: block name, unit name, full name, then the combined block-unit
                        // label. Example: block "A", unit "101" and query "a-1" fail the first two
                        // tests; with a name lacking "a-1" the member still matches through
                        // "a-101".
                        for (int i = 0; i < memberList.getMember().size(); i++) {
                            if (memberList.getMember().get(i).getBlockName().toLowerCase().contains(s.toString().toLowerCase())) {
                                filteredList.add(memberList.getMember().get(i));
                                flg = true;
                            } else if (memberList.getMember().get(i).getUnitName().toLowerCase().contains(s.toString().toLowerCase())) {
                                filteredList.add(memberList.getMember().get(i));
                                flg = true;
                            } else if (memberList.getMember().get(i).getUserFullName().toLowerCase().contains(s.toString().toLowerCase())) {
                                filteredList.add(memberList.getMember().get(i));
                                flg = true;
                            } else if ((memberList.getMember().get(i).getBlockName().toLowerCase() + "-" + memberList.getMember().get(i).getUnitName().toLowerCase()).contains(s.toString().toLowerCase())) {
                                filteredList.add(memberList.getMember().get(i));
                                flg = true;
                            }
                        }
                        // flg is set exactly when filteredList gained an entry. With no match, the
                        // adapter keeps its previous data and only the empty-state text shows.
                        if (flg) {
                            newChatAdaptor.upDateData(filteredList);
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

        @Override
        public void afterTextChanged(Editable arg0) {

        }
    };

    /**
     * Holds the name that editGroup sends. It starts from the intent and is replaced by the dialog
     * text on submit.
     */
    public String strGrouName;
    /**
     * Set once onPhotoTaken stores a picked image, and cleared by the rename dialog's cancel
     * button. editGroup attaches an icon file only while it is true.
     */
    private boolean flgPic = false;


    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_group_details);
        ButterKnife.bind(this);
        Paper.init(this);
        tools = new Tools(this);
        preferenceManager = new PreferenceManager(this);
        // The REST client is built from the stored base URL, API key and user id, plus a password
        // that Tools derives from the society id, user id and mobile number.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        et_search.addTextChangedListener(textWatcher);

        recyclermember.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclermember.setLayoutManager(layoutManager);
        bt_clear.setVisibility(View.GONE);
        // Clearing the text fires the watcher, which restores the full list.
        bt_clear.setOnClickListener(view -> {
            et_search.setText("");
            hideKeyboard();
        });
        imgArrow.setOnClickListener(v -> onBackPressed());

        // The search action only dismisses the keyboard, because filtering already happened as the
        // text changed. Other actions return false so default handling applies.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                handled = true;
            }
            return handled;
        });

        // Returning false lets the EditText still handle the touch after it takes focus.
        et_search.setOnTouchListener((view, motionEvent) -> {
            et_search.requestFocus();
            return false;
        });
        Bundle extras = getIntent().getExtras();
        // Created even without extras, so onBackPressed can always fill it.
        returnIntent = new Intent();
        // Without extras none of the group fields are set, and the views keep their layout
        // defaults.
        if (extras != null) {
            progress_bar.setVisibility(View.VISIBLE);
            recyclermember.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.GONE);
            group_id = extras.getString("group_id");
            group_name = extras.getString("group_name");
            group_icon = extras.getString("group_icon");
            // parseInt throws if the extra is present but not numeric. The header counts the
            // viewer separately: for example, member_count 5 shows "You & 4 Members".
            member_count = Integer.parseInt(extras.getString("member_count", "0"));
            userId = extras.getString("userId", "0");
            user_name.setText(group_name);
            strGrouName = group_name;
            user_size.setText("You & " + (member_count - 1)
                    + " Members");
            Tools.displayImageURLGroup(this, cir_user_pic, group_icon);
            // The edit icon and add-member button are shown only when the registered user's id
            // equals userId, ignoring case.
            if (preferenceManager.getRegisteredUserId().equalsIgnoreCase(userId)) {
                btn_edit.setVisibility(View.VISIBLE);
                fab_create.show();
            } else {
                btn_edit.setVisibility(View.GONE);
                fab_create.hide();
            }
        }
        // Registered in onCreate because AndroidX requires launchers to be registered before the
        // activity starts; the capture handlers launch it later.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPhotoTaken);
    }


    /**
     * Fetches the group's members. The request is subscribed on the IO scheduler, but results
     * arrive on a new background thread, so any view update made from them needs the main thread.
     * It runs from onResume, so it repeats after returning from SelectMemberActivity.
     */
    final void initCode() {
        restCall.GetMemberList("getMemberListGroup",
                preferenceManager.getSocietyId(),
                preferenceManager.getUnitId(),
                group_id,
                preferenceManager.getKeyValueString("userType"),
                preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId()
        ).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new ChatGroupDetailsMemberListObserver(this));
    }

    /**
     * Attaches the member click listener. It does nothing until the adapter exists, so it must run
     * after newChatAdaptor is assigned.
     */
    final void setUpInterface() {
        if (newChatAdaptor != null) {
            newChatAdaptor.setUpInterface(new ChatGroupDetailsMemberClickListener(this));
        }
    }

    @OnClick(R.id.btn_audio_call)
    public void btn_audio_call() {
        // Opens a popup anchored on btn_audio_call. The matching user gets delete-group and
        // add-member items; everyone else gets a single leave item.
        if (preferenceManager.getRegisteredUserId().equalsIgnoreCase(userId)) {

            PopupMenu popupMenu = new PopupMenu(ChatGroupDetailsActivity.this, btn_audio_call);
            Menu menu = popupMenu.getMenu();
            menu.add(1, R.id.delete_group, 1, preferenceManager.getJSONKeyStringObject("delete")+" "+ preferenceManager.getJSONKeyStringObject("chat_group"));
            popupMenu.getMenu().add(2, R.id.add_new_member, 2, preferenceManager.getJSONKeyStringObject("add_new_member"));
            popupMenu.setOnMenuItemClickListener(this::onMenuItemSelected);
            popupMenu.show();
        } else {
            PopupMenu popupMenu = new PopupMenu(ChatGroupDetailsActivity.this, btn_audio_call);
            popupMenu.getMenu().add(1, R.id.leave_group, 1, preferenceManager.getJSONKeyStringObject("leave"));
            // The only item is leave, so the listener ignores which item was clicked and always
            // asks for confirmation.
            popupMenu.setOnMenuItemClickListener(variableItem -> {
                FincasysDialog fincasysDialog = new FincasysDialog(ChatGroupDetailsActivity.this, FincasysDialog.CUSTOM_IMAGE_TYPE);
                fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_to_exit_group"));
                fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("leave"));
                fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);
                fincasysDialog.setConfirmClickListener(this::leaveGroupConfirmed);

                fincasysDialog.show();
                return true;
            });
            popupMenu.show();
        }
    }

    @OnClick(R.id.btn_edit)
    @SuppressLint("SetTextI18n")
    public void btn_edit() {

        // Builds a non-cancelable rename dialog pre-filled with group_name; only its buttons close
        // it.
        Dialog dialog = new Dialog(ChatGroupDetailsActivity.this);
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_group_name);
        EditText et_g_name = dialog.findViewById(R.id.et_g_name);
        et_g_name.setText(group_name);
        // Kept in a field so onPhotoTaken can preview the picked image inside this dialog.
        cir_group_icon = dialog.findViewById(R.id.cir_group_icon);
        Tools.displayImageURLGroup(ChatGroupDetailsActivity.this, cir_group_icon, group_icon);
        Button btnCancel = dialog.findViewById(R.id.btn_no);
        btnCancel.setOnClickListener(view -> {
            // Cancel drops any picked image so that a later submit does not upload it.
            flgPic = false;
            dialog.dismiss();
        });

        Button btnSubmit = dialog.findViewById(R.id.btn_yes);
        btnSubmit.setText("Update");
        et_g_name.setSelectAllOnFocus(true);
        btnSubmit.setOnClickListener(v -> {
            // A blank name keeps the dialog open and shows a toast. Otherwise the untrimmed text
            // is stored and editGroup sends it.
            strGrouName = et_g_name.getText().toString();
            if (strGrouName.trim().length() > 0) {

                dialog.dismiss();
                editGroup();

            } else {
                Tools.toast(ChatGroupDetailsActivity.this, preferenceManager.getJSONKeyStringObject("please") + " " + preferenceManager.getJSONKeyStringObject("enter_group_name"), 0);
            }

        });
        // The icon opens a second dialog with gallery and camera options. Each option starts a
        // permission chain that ends in launching ClickImageActivity, whose result returns through
        // onPhotoTaken.
        cir_group_icon.setOnClickListener(v -> {

            Dialog dialog2 = new Dialog(ChatGroupDetailsActivity.this);
            dialog2.getWindow().setBackgroundDrawable(new
                    ColorDrawable(Color.TRANSPARENT));
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog2.setCancelable(false);
            dialog2.setContentView(R.layout.custom_select_photo2);
            TextView txt_gallery = dialog2.findViewById(R.id.txt_gallery);
            TextView txt_camara = dialog2.findViewById(R.id.txt_camara);
            txt_gallery.setOnClickListener(v1 -> Permissions.check(ChatGroupDetailsActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, getString(R.string.camera_storege_per),
                    null, new GalleryPermissionHandler(ChatGroupDetailsActivity.this, dialog2)));
            txt_camara.setOnClickListener(v12 -> Permissions.check(ChatGroupDetailsActivity.this, new String[]{"android.permission.CAMERA"}, getString(R.string.camera_storege_per),
                    null, new CameraPermissionHandler(ChatGroupDetailsActivity.this, dialog2)));

            Button btnCancel2 = dialog2.findViewById(R.id.btn_cancel);
            btnCancel2.setOnClickListener(view -> dialog2.dismiss());
            dialog2.show();
        });

        dialog.show();
    }

    @OnClick(R.id.fab_create)
    public void fab_create() {
        // Clearing the text resets the filter through the watcher before SelectMemberActivity
        // opens.
        et_search.setText("");
        hideKeyboard();
        addNewMember();
    }


    private void addNewMember() {
        Intent intent = new Intent(this, SelectMemberActivity.class);
        intent.putExtra("fromFlg", 2);
        intent.putExtra("group_id", group_id);
        startActivity(intent);
    }

    /**
     * Taken from the launching intent and returned to the caller in onBackPressed.
     */
    public int member_count;

    // isSelf: the logged-in user leaves the group; otherwise the admin removes another member
    final void leaveGroup(String useId, boolean isSelf, String userame) {
        // Loading is shown before the request. The subscriber receives isSelf so it can tell a
        // self-leave from a removal.
        tools.showLoading();
        RequestBody param = RequestBody.create(MediaType.parse("multipart/form-data"), "leaveGroup");
        RequestBody society_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getSocietyId());
        RequestBody user_id = RequestBody.create(MediaType.parse("multipart/form-data"), useId);
        RequestBody group_id1 = RequestBody.create(MediaType.parse("multipart/form-data"), group_id);
        // This delete_flg part carries the user name that was passed in.
        RequestBody delete_flg = RequestBody.create(MediaType.parse("multipart/form-data"), userame);
        RequestBody language_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getLanguageId());

        // The admin's own name is sent only when removing another member; for a self-leave this
        // part is null.
        RequestBody group_by_admin;
        if (!isSelf) {
            group_by_admin = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getUserName());
        } else {
            group_by_admin = null;
        }
        restCall.leaveGroup(param, society_id, group_id1, user_id, delete_flg, group_by_admin, language_id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new ChatGroupDetailsLeaveGroupSubscriber(this, isSelf));
    }

    /**
     * Reached only from the confirm dialog in onMenuItemSelected. It sends the registered user's
     * id together with the group id.
     */
    private void deleteGroup() {
        RequestBody param = RequestBody.create(MediaType.parse("multipart/form-data"), "deleteGroup");
        RequestBody society_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getSocietyId());
        RequestBody user_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getRegisteredUserId());
        RequestBody group_id1 = RequestBody.create(MediaType.parse("multipart/form-data"), group_id);
        RequestBody language_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getLanguageId());
        tools.showLoading();
        restCall.deleteGroup(param, society_id, group_id1, user_id, language_id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new ChatGroupDetailsDeleteGroupSubscriber(this));
    }

    /**
     * Holds at most one path: the capture handlers clear it before launching, and onPhotoTaken
     * clears it before adding the result.
     */
    final List<String> filePathstemp = new ArrayList<>();

    /**
     * Posts the new name and, when flgPic is set, the picked image as the group_icon part. It
     * reads index 0 only under flgPic, which onPhotoTaken sets right after adding a path.
     */
    private void editGroup() {
        RequestBody param = RequestBody.create(MediaType.parse("multipart/form-data"), "editGroup");
        RequestBody society_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getSocietyId());
        RequestBody user_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getRegisteredUserId());
        RequestBody group_name1 = RequestBody.create(MediaType.parse("multipart/form-data"), strGrouName);
        RequestBody group_id1 = RequestBody.create(MediaType.parse("multipart/form-data"), group_id);
        RequestBody user_name = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getUserName());
        RequestBody language_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getLanguageId());
        MultipartBody.Part file = null;
        if (flgPic) {
            // The image is compressed first, and the upload uses the compressed file and its name.
            File file2 = new File(Tools.compressImage(this, filePathstemp.get(0)));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
            file = MultipartBody.Part.createFormData("group_icon", file2.getName(), requestBody);
        }
        tools.showLoading();
        restCall.editGroupChat(param, society_id, user_id, group_name1, group_id1, file, user_name, language_id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Callbacks arrive on a background thread, so the loading state and the
                        // toast are handled through runOnUiThread.
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            e.printStackTrace();
                            Tools.toast(ChatGroupDetailsActivity.this, "Something went wrong, please try again", 0);
                        });
                    }

                    @Override
                    public void onNext(final CommonResponse commonResponce) {
                        tools.stopLoading();
                        runOnUiThread(() -> {
                            Tools.toast(ChatGroupDetailsActivity.this, commonResponce.getMessage(), 0);
                            // Only a "200" status updates the header text. group_name itself is
                            // unchanged, so the next rename dialog starts from the intent's name.
                            if (commonResponce.getStatus().equalsIgnoreCase("200")) {
                                ChatGroupDetailsActivity.this.user_name.setText(strGrouName);
                            }
                        });

                    }
                });

    }

    /**
     * Set when the rename dialog opens and null before that, which onPhotoTaken checks before
     * previewing.
     */
    public CircularImageView cir_group_icon;
    public ActivityResultLauncher<Intent> waitResultForPhoto;

    /**
     * Reads the path from the "onPhotoTaken" string extra. A cancelled result or missing data
     * changes nothing here.
     */
    public void onPhotoTaken(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String URI = data.getStringExtra("onPhotoTaken");
                filePathstemp.clear();
                filePathstemp.add(URI);
                if (filePathstemp.size() > 0) {
                    if (cir_group_icon != null) {
                        Tools.displayImageViewURI(this, cir_group_icon, Uri.parse(filePathstemp.get(0)));
                    }
                    flgPic = true;
                }

            }
        }
    }

    /**
     * Handles the matching user's popup. Delete goes through a confirmation dialog first, and
     * every item returns true so the menu treats it as consumed.
     */
    public boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_new_member) {
            addNewMember();
        }else if (item.getItemId() == R.id.delete_group) {
            FincasysDialog cDialog = new FincasysDialog(this, FincasysDialog.CUSTOM_IMAGE_TYPE);
            cDialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_to_delete") + "?");
            cDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
            cDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
            cDialog.setCancelClickListener(AppCompatDialog::dismiss);
            cDialog.setConfirmClickListener(dialog -> {
                dialog.dismiss();
                deleteGroup();
            });
            cDialog.show();
        }
        return true;
    }

    /**
     * Hides the soft keyboard using the focused view's window token; with no focused view there is
     * nothing to hide.
     */
    final void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Confirm action of the leave dialog: leaves using the registered user's own id and name, with
     * isSelf true.
     */
    final void leaveGroupConfirmed(FincasysDialog dialog) {
        dialog.dismiss();
        leaveGroup(preferenceManager.getRegisteredUserId(), true, preferenceManager.getUserName());
    }

    @Override
    public void onBackPressed() {

        // Always returns RESULT_OK with isFinish false and the current member_count, then
        // finishes.
        returnIntent.putExtra("isFinish", false);
        returnIntent.putExtra("memberCount", member_count);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up members added in SelectMemberActivity when the user comes back.
        initCode();
    }
}
