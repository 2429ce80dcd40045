/*
 * Runs one group chat screen backed by Firestore. The screen opens with a RecentChat from the
 * intent extras. Once storage access is granted, RefreshPermissionHandler fills the header and
 * emoji panel and binds a live adapter to the group's message subcollection. Every outgoing
 * message (text, contact, location, uploaded image or document) is written as a ChatData document
 * under Society/{societyId}/Chat/{recentId}/{recentId}. A successful write then updates the
 * summary and unread fields of the Recent document and posts an FCM message to the topic named by
 * recentId. The nested static handler and listener classes hold a back-reference to the activity
 * and work through its shared fields: recentId, recentChat, userMyData, the reply fields and the
 * selection state.
 */
package com.velvotro.fireChat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.PickFileActivity;
import com.velvotro.R;
import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.chat.adaptor.ChatImageHelper;
import com.velvotro.helper.EmojiHelper;
import com.velvotro.chat.adaptor.EmojiFragmentPagerAdapter;
import com.velvotro.chat.messageSwipe.MessageSwipeController;
import com.velvotro.chat.messageSwipe.SwipeControllerActions;
import com.velvotro.chat.view.recorder.RecordButton;
import com.velvotro.chat.view.recorder.RecordView;
import com.velvotro.fireChat.adapter.ChatDataGroupAdapter;
import com.velvotro.fireChat.fragment.AttachmentPickFragment;
import com.velvotro.fireChat.fragment.ChatImagesPrevFragment;
import com.velvotro.fireChat.model.ChatData;
import com.velvotro.fireChat.model.MembersData;
import com.velvotro.fireChat.model.RecentChat;
import com.velvotro.fireChat.model.UnReadData;
import com.velvotro.fireChat.network.MySingleton;
import com.velvotro.fireChat.network.Sender;
import com.velvotro.fragment.ImageViewFragment;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.EmojiResponse;
import com.velvotro.networkResponce.UploadResponse;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocpsoft.prettytime.PrettyTime;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class FireChatGroupViewActivity extends AppCompatActivity implements ActionMode.Callback {
    /**
     * Scratch list of picked paths, emptied by the camera, storage and contact permission handlers
     * before each pick starts; the field is final, so it is cleared in place and never replaced.
     */
    final ArrayList < String > filePathstemp = new ArrayList<>();
    @BindView(R.id.back)
    public ImageView imgArrow;
    @BindView(R.id.iv_keyboard_icon)
    public ImageView iv_keyboard_icon;
    @BindView(R.id.et_msg_chat)
    public FincasysEditText et_msg_chat;
    @BindView(R.id.progress_bar_chat)
    public ProgressBar progress_bar_chat;
    @BindView(R.id.cir_user_pic)
    public CircularImageView cir_user_pic;
    @BindView(R.id.user_name)
    public TextView user_name;
    @BindView(R.id.user_status)
    public TextView user_status;
    @BindView(R.id.lin_details)
    public LinearLayout lin_details;
    @BindView(R.id.rel_chat)
    public RelativeLayout rel_chat;
    @BindView(R.id.tv_stat_chat)
    public TextView tv_stat_chat;
    @BindView(R.id.recy_chat_quotation)
    public RecyclerView recy_chat_quotation;
    @BindView(R.id.rel_emojikey)
    public RelativeLayout rel_emojikey;
    @BindView(R.id.tabLayoutSticker)
    public TabLayout tabLayoutSticker;
    @BindView(R.id.viewPagerSticker)
    public ViewPager viewPagerSticker;
    @BindView(R.id.iv_btn_send)
    public ImageView iv_btn_send;
    @BindView(R.id.btn_more)
    public ImageView btn_more;
    @BindView(R.id.imgAttachment)
    public ImageView imgAttachment;
    public ChatDataGroupAdapter chatDataAdapter;
    @BindView(R.id.tv_type)
    public TextView tv_type;
    public String strBlockUnBlock = "Block";
    public boolean selfBlock = false;
    @BindView(R.id.fabAudio)
    public RecordButton recordButton;
    @BindView(R.id.record_view)
    public RecordView recordView;
    @BindView(R.id.mainLayout)
    public RelativeLayout mainLayout;
    @BindView(R.id.linAudio)
    public LinearLayout linAudio;
    @BindView(R.id.linDocument)
    public LinearLayout linDocument;
    @BindView(R.id.tvDocName)
    public TextView tvDocName;
    @BindView(R.id.linLocation)
    public LinearLayout linLocation;
    @BindView(R.id.tvLocName)
    public TextView tvLocName;
    @BindView(R.id.ivReplyClose)
    public ImageView ivReplyClose;
    @BindView(R.id.ivReplyImage)
    public ImageView ivReplyImage;
    @BindView(R.id.tvReplyMessage)
    public TextView tvReplyMessage;
    @BindView(R.id.rlReplyLayout)
    public RelativeLayout rlReplyLayout;
    @BindView(R.id.linContact)
    public LinearLayout linContact;
    @BindView(R.id.tvContactName)
    public TextView tvContactName;
    @BindView(R.id.linLayMessage)
    public LinearLayout linLayMessage;
    @BindView(R.id.tv_block_data)
    public TextView tv_block_data;
    @BindView(R.id.tv_block_text)
    public TextView tv_block_text;
    @BindView(R.id.tv_block_date)
    public TextView tv_block_date;
    @BindView(R.id.swipeRefreshChat)
    public SwipeRefreshLayout swipeRefreshChat;
    /**
     * "0" means the next message is not a reply; every send path and ivReplyClose put it back to
     * "0".
     */
    public String chatReplyId = "0";
    public boolean isImageReply = false;
    public String chatReplyMessage = "";
    /**
     * Group record taken from the "RecentChat" extra and replaced by the edited copy after
     * EDIT_GROUP; updateRecentData, updateChatCount and the silent-list methods change this local
     * copy alongside their Firestore writes.
     */
    public RecentChat recentChat;
    /**
     * One value with three uses: the Recent document id, the name of the message subcollection
     * (used twice in each message path), and the FCM topic that notifications go to.
     */
    public String recentId;
    public PreferenceManager preferenceManager;
    /**
     * REST service built in onCreate from the stored base URL, API key, user id and a password
     * from Tools; it serves the upload and file-delete calls.
     */
    public RestCall call;
    public PrettyTime p = new PrettyTime();
    // init Firebase Fire Store
    private FirebaseFirestore db;
    /**
     * Listener registrations removed in onDestroy when set.
     */
    public ListenerRegistration registerUserWatch;
    public ListenerRegistration registerUserType;
    /**
     * The current user's member record, read from the Paper book "userData"; its chat id drives
     * the mute check and the unread count, and the whole object is serialized into each
     * notification.
     */
    MembersData userMyData;
    /**
     * Keyboard height estimate, recomputed on each layout pass in initEmojiView as mainHeight
     * minus afterHeight.
     */
    public int heightDiff = 0;
    /**
     * Largest root view height seen so far, taken as the screen height with no keyboard.
     */
    public int mainHeight = 0;
    /**
     * Bottom of the visible window frame at the last layout pass.
     */
    public int afterHeight = 0;
    /**
     * Both popups are anchored to btn_more; their menus are inflated in onCreate only when extras
     * were passed.
     */
    public PopupMenu popupMenuSilent, popupMenuUnSilent;
    @BindView(R.id.relLayNewMessage)
    public RelativeLayout relLayNewMessage;
    /**
     * Attachment sheet created by AttachmentPermissionHandler; back press and postImagesToServer
     * dismiss it while it is visible.
     */
    AttachmentPickFragment bottomSheetDialog;
    /**
     * True while the user's chat id is in the group's userSilentSetting list; OptionsMenuListener
     * uses it to choose between the mute and un-mute popups.
     */
    public boolean isSilentAllReady = false;
    /**
     * Used only in vibrate ringer mode for a 20 ms send buzz.
     */
    public Vibrator vibe;
    // new Chat Delete
    private ActionMode actionMode;
    private final int PICK_IMAGE_MULTIPLE = 1;
    private final int PICK_VIDEO_MULTIPLE = 4;
    private final int PICK_FILE_MULTIPLE = 2;
    private final int PICK_AUDIO_MULTIPLE = 3;
    private final int palyView = -1;
    /**
     * Turned on by the first deleteChat callback; while on, taps on messages toggle their
     * selection.
     */
    private boolean isMultiSelect = false;
    /**
     * Messages picked for deletion; replaced by a new empty list whenever selection mode ends.
     */
    private ArrayList < ChatData > selectedMessage = new ArrayList<>();
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    private static final int PLACE_PICKER_REQUEST = 111;
    private static final int PICK_CONTACT = 555;
    private static final int EDIT_GROUP = 768;
    /**
     * Appended to the external storage root to build the folder where received contacts are saved
     * as vCard files.
     */
    private static final String VCF_DIRECTORY = "/ChatApp/ChatAppContacts";
    /**
     * Phone number of the last picked contact; it is reset to "" for each pick, so a contact
     * without a phone yields an empty number.
     */
    private String ContactNumber;
    private String file;

    /**
     * All three launchers are registered in onCreate; the activity result API requires
     * registration before the activity reaches STARTED.
     */
    public ActivityResultLauncher < Intent > waitResultForPhoto;
    public ActivityResultLauncher < Intent > waitResultForGallery;
    public ActivityResultLauncher < Intent > waitResultForFile;

    /**
     * Instance helper that shows and hides the blocking loading indicator during uploads.
     */
    public Tools tools;

    public FireChatGroupViewActivity() {
    }

    /**
     * Builds the screen, reads the chat passed in, and ends at a storage permission check whose
     * handler does the real setup.
     */
    @SuppressLint({ "InlinedApi", "ClickableViewAccessibility" })
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fire_chat_group_view);

        // The soft keyboard stays hidden when the chat opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // ButterKnife must bind before any @BindView field is used, and Paper must be initialised
        // before the Paper.book reads below.
        ButterKnife.bind(this);
        Paper.init(this);
        preferenceManager = new PreferenceManager(this);
        // Publishes the block-date view and this activity through static Delegate fields; onPause
        // and onDestroy set the activity reference back to null.
        Delegate.tv_block_date = tv_block_date;
        db = FirebaseFirestore.getInstance();
        Delegate.fireChatGroupViewActivity = this;

        vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        popupMenuSilent = new PopupMenu(this, btn_more);
        popupMenuUnSilent = new PopupMenu(this, btn_more);

        MessageSwipeController swipeController = new MessageSwipeController(this, new SwipeControllerActions() {
            @Override
            public void showReplyUI(int position) {
            }
        });

        // Attaches the swipe gesture controller to the message list.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeController);
        itemTouchHelper.attachToRecyclerView(recy_chat_quotation);
        // The user's credentials go into the client once, so later upload and delete calls need no
        // extra auth arguments.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        Bundle b = getIntent().getExtras();
        tools = new Tools(this);

        // Recorder folder in the external storage root; mkdir creates only this single level when
        // it is missing, and the record view saves audio there.
        File file = new File(android.os.Environment.getExternalStorageDirectory(), "Recorder");
        if (!file.exists())
            file.mkdir();
        recordView.setAudioDirectory(file);
        tv_stat_chat.setText(preferenceManager.getJSONKeyStringObject("start_chat"));
        et_msg_chat.setHint(preferenceManager.getJSONKeyStringObject("type_message"));
        // Send button shown and record button hidden, so text always goes through chatSend.
        iv_btn_send.setVisibility(View.VISIBLE);
        recordButton.setVisibility(View.GONE);
        iv_btn_send.setClickable(true);
        btn_more.setClickable(true);
        iv_btn_send.setEnabled(true);
        btn_more.setEnabled(true);
        imgAttachment.setEnabled(true);
        imgAttachment.setVisibility(View.VISIBLE);
        // With no extras the screen closes at once.
        if (b != null) {
            recentChat = (RecentChat) b.getSerializable("RecentChat");
            userMyData = Paper.book().read("userData");

            popupMenuSilent.getMenuInflater().inflate(R.menu.chat_menu_mute, popupMenuSilent.getMenu());
            popupMenuUnSilent.getMenuInflater().inflate(R.menu.chat_menu_un_mute, popupMenuUnSilent.getMenu());

            // Only a non-empty recentId goes on to the mute check and the permission request;
            // otherwise the screen stays open with no chat loaded.
            if (recentChat != null && recentChat.getRecentId() != null && recentChat.getRecentId().length() > 0) {
                recentId = recentChat.getRecentId();

                isSilentAllReady = false;
                if (recentChat.getUserSilentSetting() != null) {
                    // Case-insensitive scan for the user's chat id; the first match sets the flag
                    // and stops the loop.
                    for (String userId: recentChat.getUserSilentSetting()) {
                        if (userId.equalsIgnoreCase(userMyData.getUserChatId())) {
                            isSilentAllReady = true;
                            break;
                        }
                    }
                }

                String[] permissions = new String[] {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                // The storage permission gates the whole chat: RefreshPermissionHandler loads it
                // on grant and closes the activity on denial.
                Permissions.check(this, permissions, getString(R.string.storege_per), null, new RefreshPermissionHandler(this));
            }
        } else
            finish();

        // The more button opens the mute or un-mute popup, depending on isSilentAllReady at the
        // moment of the click.
        btn_more.setOnClickListener(new OptionsMenuListener(this));
        // Photo

        waitResultForPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ImageLoadCallback(this));

        // Gallery

        waitResultForGallery = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ImageLoadRetryCallback(this));

        // Files

        waitResultForFile = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new DocPostCallback(this));

    }

    /**
     * Posts the FCM topic change to the UI thread; only success is logged.
     */
    public void unSubscribeToTopic(String topic) {
        runOnUiThread(() -> FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnSuccessListener(aVoid -> {
            Log.e("###", "onSuccess: " + topic);
        }));
    }

    /**
     * Same as unSubscribeToTopic, but it joins the topic.
     */
    public void subscribeToTopic(String topic) {
        runOnUiThread(() -> FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnSuccessListener(aVoid -> {
            Log.e("###", "onSuccess: " + topic);
        }));
    }

    /**
     * Sets up the emoji pager from the list cached under "emojiHelperList". If the cache is
     * missing, empty or unreadable, it fetches from the server instead; EmojiSubscriber caches the
     * result and calls this method again.
     */
    final void initEmojiView() {
        List < EmojiHelper > emojiDataHelpers = null;
        try {
            // A failed read leaves the list null, which leads to the server fetch below.
            emojiDataHelpers = Paper.book().read("emojiHelperList");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ( emojiDataHelpers != null && emojiDataHelpers.size() > 0 ) {
            PagerAdapter pagerAdapter = new EmojiFragmentPagerAdapter(getSupportFragmentManager(), emojiDataHelpers, true, false, false, false);
            viewPagerSticker.setAdapter( pagerAdapter );
            tabLayoutSticker.setupWithViewPager( viewPagerSticker );
            et_msg_chat.clearFocus();
            // Runs on every layout pass. Example: the largest root height is 2000 and the visible
            // frame bottom is 1200, so heightDiff is 800, which is over 100. The keyboard is taken
            // as open, the icon switches, and the hidden emoji panel takes the 800 px height so it
            // can later replace the keyboard with the same size.
            mainLayout.getViewTreeObserver().addOnGlobalLayoutListener( () -> {
                // Keeping the maximum means the keyboard-open layout passes never lower the
                // reference height.
                if ( mainHeight < mainLayout.getRootView().getHeight() ) {
                    mainHeight = mainLayout.getRootView().getHeight();
                }
                Rect keyHeight = new Rect();
                mainLayout.getWindowVisibleDisplayFrame( keyHeight );
                afterHeight = keyHeight.bottom;
                heightDiff = mainHeight - afterHeight;

                ViewGroup.LayoutParams params = rel_emojikey.getLayoutParams();
                int oldHeight = params.height;
                // Differences of 100 px or less (system bars, for example) count as no keyboard,
                // and the panel falls back to MATCH_PARENT.
                if ( heightDiff > 100 ) {
                    iv_keyboard_icon.setImageDrawable( ContextCompat.getDrawable( getApplicationContext(), R.drawable.key_board_icon_toggle_chat ));
                    params.height = heightDiff;
                    rel_emojikey.setVisibility( View.GONE );

                } else {
                    params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                }
                // Only a changed height is applied: setLayoutParams lays the screen out again.
                if ( params.height != oldHeight ) {
                    rel_emojikey.setLayoutParams( params );
                }
            } );
            // Toggles between the emoji panel and the keyboard: showing the panel hides the
            // keyboard, and hiding the panel focuses the field and shows the keyboard again.
            iv_keyboard_icon.setOnClickListener(v -> {
                if ( rel_emojikey.getVisibility()==View.GONE ) {
                    iv_keyboard_icon.setImageDrawable( ContextCompat.getDrawable( getApplicationContext(), R.drawable.key_board_icon_toggle_chat ));
                    rel_emojikey.setVisibility( View.VISIBLE );
                    Tools.hideSoftKeyboard( FireChatGroupViewActivity.this , et_msg_chat);

                } else {
                    iv_keyboard_icon.setImageDrawable( ContextCompat.getDrawable( getApplicationContext(), R.drawable.ic_smile_icon_toggle_chat ));
                    rel_emojikey.setVisibility( View.GONE );
                    et_msg_chat.requestFocus();
                    Tools.showSoftKeyboard( FireChatGroupViewActivity.this, et_msg_chat);

                }
            });
        } else {
            getEmojies();
        }
    }

    /**
     * Posts one uploaded file as a message. docPaths goes into msgImg and docMsg is the caption;
     * postDocToServer passes an empty caption and postImagesToServer the image's own text. The
     * reply fields are reset before the message is built.
     */
    final void addDocMsgFirebase( String docMsg, String docPaths, String msgType) {
        // document() makes a random id on the client without writing anything; that id becomes the
        // message's document id and its chatId.
        String chatUser = db.collection("Society").document(preferenceManager.getSocietyId()).collection("Chat").document().getId();
        chatReplyId = "0";
        chatReplyMessage = "";
        ChatData chatData = new ChatData();
        chatData.setChatId( chatUser );
        chatData.setSocietyId( preferenceManager.getSocietyId() );
        chatData.setMsgBy( preferenceManager.getChatUserId() );
        chatData.setMsgFor( "" );
        chatData.setSenderId( preferenceManager.getChatUserId() );
        chatData.setSenderName( preferenceManager.getUserName() );
        chatData.setSenderProfile( preferenceManager.getKeyValueString(VariableBag.USER_PROFILE) );
        chatData.setMsgType( msgType );
        chatData.setMsgImg(docPaths );
        chatData.setMsgData( docMsg );
        // New messages start as sent; the adapter's readData callback later sets msgStatus to
        // read.
        chatData.setMsgStatus(VariableBag.MSG_SENDED );
        // An empty msgDelete means no member has deleted the message yet; deleteMessage relies on
        // this.
        chatData.setMsgDelete("");
        chatData.setMsgDate( Tools.getCurrentDateTime() );
        chatData.setUploading( false );

        // The write goes to the group subcollection named twice by recentId; the follow-up steps
        // run only after Firestore confirms it.
        db.collection("Society").document(preferenceManager.getSocietyId()).collection("Chat")
                .document(recentId).collection(recentId).document(chatUser)
                .set(chatData)
                .addOnSuccessListener(aVoid -> {
                    Log.e("##", "User Created/Updated");
                    et_msg_chat.getText().clear();
                    playSendSound();
                    if (chatDataAdapter != null) {
                        // Scrolls only if the adapter exists; a send can finish before getChatData
                        // has run.
                        recy_chat_quotation.scrollToPosition( chatDataAdapter.getItemCount() - 1);
                    }
                    // The group summary shows the caption, which is empty for plain documents.
                    updateRecentData( docMsg, preferenceManager.getChatUserId() );

                    // Members are notified only after the message document exists.
                    sendFcmToUser( recentId, chatData );
                })
                .addOnFailureListener(e -> Log.w("##", "Error adding document", e));

    }

    /**
     * Un-mutes: arrayRemove drops the id from the group's silent list. Only on success do the flag
     * and the local list change, so after a failure the mute popup state stays as it was.
     */
    final void removeIdToSilentArrayFCM(String userChatId) {
        db.collection("Society").document(preferenceManager.getSocietyId()).collection("Recent")
                .document(recentId)
                .update("userSilentSetting", FieldValue.arrayRemove(userChatId))
                .addOnSuccessListener(new OnSuccessListener < Void >() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        isSilentAllReady = false;
                        recentChat.getUserSilentSetting().remove( userChatId );
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                });
    }

    /**
     * Mutes: arrayUnion adds the id to the stored list only if it is absent. On success the flag
     * and local list are updated, and the next menu click shows the un-mute popup.
     */
    final void addIdToSilentArrayFCM(String userChatId) {
        db.collection("Society").document(preferenceManager.getSocietyId()).collection("Recent")
                .document(recentId)
                .update("userSilentSetting", FieldValue.arrayUnion(userChatId))
                .addOnSuccessListener(new OnSuccessListener < Void >() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        isSilentAllReady = true;
                        recentChat.getUserSilentSetting().add( userChatId );
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                });
    }

    /**
     * Sends a picked place. strLatLong is "lat,lng" from onActivityResult and locMsg is the
     * address; the group summary reads just "Location".
     */
    private void addLocationChat(String strLatLong, String locMsg, String msgType) {
        rlReplyLayout.setVisibility(View.GONE);
        String chatUser = db.collection("Society").document(preferenceManager.getSocietyId()).collection("Chat").document().getId();
        chatReplyId = "0";
        chatReplyMessage = "";
        ChatData chatData = new ChatData();
        chatData.setChatId( chatUser );
        chatData.setSocietyId( preferenceManager.getSocietyId() );
        chatData.setMsgBy( preferenceManager.getChatUserId() );
        chatData.setMsgFor( "" );
        chatData.setSenderId( preferenceManager.getChatUserId() );
        chatData.setSenderName( preferenceManager.getUserName() );
        chatData.setSenderProfile( preferenceManager.getKeyValueString(VariableBag.USER_PROFILE) );
        chatData.setMsgType( msgType );
        chatData.setMsgImg("");
        chatData.setMsgData( locMsg );
        chatData.setLocation_lat_long( strLatLong );
        chatData.setMsgStatus(VariableBag.MSG_SENDED );
        chatData.setMsgDelete("");
        chatData.setMsgDate( Tools.getCurrentDateTime() );
        chatData.setUploading( false );


        db.collection("Society").document(preferenceManager.getSocietyId()).collection("Chat")
                .document(recentId).collection(recentId).document(chatUser)
                .set(chatData)
                .addOnSuccessListener(aVoid -> {
                    Log.e("##", "User Created/Updated");
                    et_msg_chat.getText().clear();
                    playSendSound();
                    recy_chat_quotation.scrollToPosition(chatDataAdapter.getItemCount() - 1);
                    updateRecentData( "Location", preferenceManager.getChatUserId() );

                    sendFcmToUser( recentId, chatData );
                })
                .addOnFailureListener(e -> Log.w("##", "Error adding document", e));
    }

    /**
     * Sends text, and also contacts, which arrive as "name@number" with type contact.
     */
    private void addTextMsg(String msg, String msgTypeText) {
        rlReplyLayout.setVisibility(View.GONE);

        String chatUser = db.collection("Society").document(preferenceManager.getSocietyId()).collection("Chat").document().getId();
        chatReplyId = "0";
        chatReplyMessage = "";
        ChatData chatData = new ChatData();
        chatData.setChatId( chatUser );
        chatData.setSocietyId( preferenceManager.getSocietyId() );
        chatData.setMsgBy( preferenceManager.getChatUserId() );
        chatData.setSenderId( preferenceManager.getChatUserId() );
        chatData.setSenderName( preferenceManager.getUserName() );
        chatData.setSenderProfile( preferenceManager.getKeyValueString(VariableBag.USER_PROFILE) );
        chatData.setMsgFor( "" );
        chatData.setMsgType( msgTypeText );
        chatData.setMsgImg("");
        chatData.setMsgData( msg );
        chatData.setMsgStatus(VariableBag.MSG_SENDED );
        chatData.setMsgDelete("");
        chatData.setMsgDate( Tools.getCurrentDateTime() );
        chatData.setUploading( false );

        db.collection("Society").document(preferenceManager.getSocietyId()).collection("Chat")
                .document(recentId).collection(recentId).document(chatUser)
                .set(chatData)
                .addOnSuccessListener(aVoid -> {
                    Log.e("##", "User Created/Updated");
                    et_msg_chat.getText().clear();
                    playSendSound();
                    if (chatDataAdapter != null) {
                        recy_chat_quotation.scrollToPosition( chatDataAdapter.getItemCount() - 1);
                    } else {
                        // With no adapter yet, the first message sent builds the list through
                        // getChatData, provided recentId is set.
                        if (recentId != null)
                            getChatData();
                    }

                    // For contacts the summary reads "Contact". msgData is then set to "Contact"
                    // after the write, so the stored document keeps "name@number" while the
                    // notification built next reads "Contact : Contact".
                    if ( msgTypeText.equalsIgnoreCase( VariableBag.MSG_TYPE_CONTACT ) ) {
                        updateRecentData( "Contact", preferenceManager.getChatUserId() );
                        chatData.setMsgData( "Contact" );
                    } else {
                        updateRecentData( msg, preferenceManager.getChatUserId() );
                    }

                    sendFcmToUser( recentId, chatData );
                })
                .addOnFailureListener(e -> Log.w("##", "Error adding document", e));
    }

    // Deletes the message for everyone once the other side has already deleted it, otherwise only marks it deleted by me
    private void deleteMessage(final ChatData chat ) {
        // Example: with my id u1, msgDelete "" is updated to "u1" (soft delete), and msgDelete
        // "u2" removes the document. msgDelete "u1" takes the update path again and writes the
        // same value.
        if ( chat.getMsgDelete() != null && chat.getMsgDelete().length() > 0 && !chat.getMsgDelete().equalsIgnoreCase( preferenceManager.getChatUserId() ) ) {
            db.collection("Society").document(preferenceManager.getSocietyId()).collection("Chat")
                    .document(recentId).collection(recentId).document( chat.getChatId() )
                    .delete()
                    .addOnSuccessListener(new OnSuccessListener < Void >() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Log.e( "###", "onSuccess: "+chat.getChatId() );
                        }
                    });

            // Server file removal happens only on the hard-delete path and only for image and file
            // messages; msgImg carries the stored path the server should drop.
            if ( chat.getMsgType().equalsIgnoreCase( VariableBag.MSG_TYPE_IMAGE ) || chat.getMsgType().equalsIgnoreCase( VariableBag.MSG_TYPE_FILE ) ) {
                List < RequestBody > partsDeleteList = new ArrayList<>();

                partsDeleteList.add( RequestBody.create(MediaType.parse("text/plain"), chat.getMsgImg()) );
                RequestBody mType = RequestBody.create(MediaType.parse("text/plain"), "deleteDoc");
                RequestBody sId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
                RequestBody uId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
                // The result is only logged; it is observed on a new thread, so these callbacks
                // must not touch views.
                call.deleteFileToServer(mType, sId, uId, partsDeleteList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber < CommonResponse >() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("retrofitCall", "onError: " + e.getMessage());
                            }

                            @Override
                            public void onNext(CommonResponse commonResponse) {
                                Log.e("########", "onNext: " + commonResponse.getMessage() );
                            }
                        });
            }
        } else {
            // Soft delete: only msgDelete is changed, and the other fields of the message stay as
            // they are.
            final HashMap < String, Object > data = new HashMap<>();
            data.put("msgDelete", preferenceManager.getChatUserId());
            db.collection("Society").document(preferenceManager.getSocietyId()).collection("Chat")
                    .document(recentId).collection(recentId).document(chat.getChatId())
                    .update(data)
                    .addOnSuccessListener(new OnSuccessListener < Void >() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Log.e( "###", "onSuccess: "+chat.getChatId() );

                        }
                    });
        }
    }

    /**
     * Rebuilds the live message list for recentId and wires the adapter callbacks that open files,
     * contacts and images, drive selection and mark messages read.
     */
    private void getChatData() {
        // Shows the progress state; showChatRecycle or showStartChat replaces it once the count is
        // known.
        showProgress();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // stackFromEnd keeps a short list pinned to the bottom, where the newest message sits.
        linearLayoutManager.setStackFromEnd(true);
        recy_chat_quotation.setLayoutManager( linearLayoutManager );
        // Messages live at Society/{societyId}/Chat/{recentId}/{recentId}. Ascending timeStamp
        // order with limitToLast(500) returns the newest 500 documents.
        final Query query = FirebaseFirestore.getInstance().collection("Society").document(preferenceManager.getSocietyId()).collection("Chat")
                .document(recentId).collection(recentId)
                .orderBy("timeStamp")
                .limitToLast(500);

        final FirestoreRecyclerOptions < ChatData > response = new FirestoreRecyclerOptions.Builder < ChatData >()
                .setQuery(query, ChatData.class)
                .build();
        // Stops the old adapter first, so a refresh does not leave two Firestore listeners feeding
        // the list.
        if ( chatDataAdapter != null ) chatDataAdapter.stopListening();
        chatDataAdapter = new ChatDataGroupAdapter( response );
        recy_chat_quotation.setAdapter(chatDataAdapter);
        chatDataAdapter.startListening();
        // The first check may run before any snapshot has arrived; dataChanged checks the count
        // again whenever the adapter reports a change.
        if ( chatDataAdapter.getItemCount() > 0 ) {
            showChatRecycle();
        } else {
            showStartChat();
        }
        chatDataAdapter.setUp(new ChatDataGroupAdapter.ChatInterFace() {

            // A plain tap only matters in selection mode, where it toggles that message.
            @Override public void onClick(ChatData chatData) {
                if (isMultiSelect)
                    multiSelect(chatData);
        }

        // The adapter passes a file path string, and openFile picks a viewer from its extension.
        @Override public void onDocClick(String chatData) {
            openFile( new File( chatData ) );
        }

        // Saves a received contact as a vCard 3.0 file named with the current millis, then asks a
        // viewer app to open it.
        @Override
        public void ContactAdd(ChatData chatData) {

            try {
                File vcfDirectory = new File(Environment.getExternalStorageDirectory() + VCF_DIRECTORY);
                if (!vcfDirectory.exists()) {
                    vcfDirectory.mkdirs();
                }

                File file = new File( vcfDirectory , "chatapp_contacts_" + Calendar.getInstance().getTimeInMillis() + ".vcf" );

                // Splits at the first "@" only: "Ann@98765" gives FN:Ann and TEL:98765.
                String[] chatDataSplit = chatData.getMsgData().split( "@", 2 );

                FileWriter fw = new FileWriter(file);
                fw.write("BEGIN:VCARD\r\n");
                fw.write("VERSION:3.0\r\n");
                fw.write("FN:" + chatDataSplit[0] + "\r\n");
                fw.write("TEL;TYPE=WORK,VOICE:" + chatDataSplit[1] + "\r\n");
                fw.write("END:VCARD\r\n");
                fw.close();

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri apkURI = FileProvider.getUriForFile(
                            FireChatGroupViewActivity.this,
                            "com.app.velvotro.droidninja.filepicker.provider", file);
                    intent.setDataAndType(apkURI, "text/x-vcard");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } catch (Exception e) {
                    Tools.log("**** Error - ",  e.getMessage() );

                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Shows the image at msgImg in a dialog.
        @Override public void onImageClick(ChatData chatData) {
            ImageViewFragment dialog = new ImageViewFragment(chatData.getMsgImg(), false);
            dialog.show(getSupportFragmentManager(), "dialogPop");
        }

        // Keeps the view state in step with the data and jumps to the newest message on each
        // change.
        @Override public void dataChanged() {
            if (chatDataAdapter.getItemCount() > 0) {
                showChatRecycle();
                recy_chat_quotation.scrollToPosition( chatDataAdapter.getItemCount() - 1);
            } else {
                showStartChat();
            }
        }

        // The first call opens the contextual bar and starts a fresh selection; every call then
        // toggles this message.
        @Override public void deleteChat(ChatData chatData) {
            if (!isMultiSelect) { // multi selection disabled
                selectedMessage = new ArrayList<>();
                isMultiSelect = true;
                if (actionMode == null)
                    actionMode = startSupportActionMode(FireChatGroupViewActivity.this);
            }
            multiSelect(chatData);
        }

            // The adapter decides when a message counts as seen; this only sets msgStatus to read
            // on that document.
            @Override
            public void readData(ChatData chatData) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("msgStatus", VariableBag.MSG_READED);
                db.collection("Society").document(preferenceManager.getSocietyId()).collection("Chat")
                        .document(recentId).collection(recentId).document(chatData.getChatId())
                        .update(data)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Log.e("###", "onSuccess: " + chatData.getChatId());

                            }
                        });

            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Toggles one message in the selection and keeps the bar title as the count. Example: tapping
     * own message A gives title "1"; tapping A again gives 0, which finishes the bar, and
     * onDestroyActionMode then resets the selection state.
     */
    private void multiSelect(ChatData chatData) {
        if (chatData != null && actionMode != null) {
            // only the sender may select a message for deletion
            if (chatData.getMsgBy().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                if (selectedMessage.contains(chatData)) {
                    selectedMessage.remove(chatData);
                } else {
                    selectedMessage.add(chatData);
                }
            } else {
                Tools.toast(this, "You can only delete your own messages", Toast.LENGTH_SHORT);
            }
            if (selectedMessage.size() > 0) {
                actionMode.setTitle(String.valueOf(selectedMessage.size()));
            } else {
                actionMode.setTitle("");
                actionMode.finish();
            }
            // Hands the current selection to the adapter so it can mark the selected rows.
            chatDataAdapter.setSelectedIds(selectedMessage);
        }
    }

    /**
     * Confirms a send according to the ringer mode: nothing when silent, a 20 ms vibration in
     * vibrate mode, and the tweet.mp3 asset at half volume in normal mode when the notification
     * sound setting is on.
     */
    private void playSendSound() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            switch (audioManager.getRingerMode()) {
                case AudioManager.RINGER_MODE_SILENT:
                    Log.i("MyApp", "Silent mode");
                    break;
                case AudioManager.RINGER_MODE_VIBRATE:
                    Log.i("MyApp", "Vibrate mode");
                    vibe.vibrate(20);
                    break;
                case AudioManager.RINGER_MODE_NORMAL:
                    Log.i("MyApp", "Normal mode");
                    if (preferenceManager.getNotificationSoundSetting()) {
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        try {
                            AssetFileDescriptor descriptor = getAssets().openFd("tweet.mp3");
                            // An asset lives inside the APK, so the player needs the descriptor's
                            // start offset and length, not only the descriptor.
                            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                            descriptor.close();
                            mediaPlayer.prepare();
                            mediaPlayer.setVolume(0.5f, 0.5f);
                            mediaPlayer.setLooping(false);
                            // The player releases itself when playback ends; the catch below
                            // releases it when setup fails.
                            mediaPlayer.setOnCompletionListener(mp -> mp.release());
                            mediaPlayer.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mediaPlayer.release();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Uses a separate client built on the common URL and main key, not the per-user service; it is
     * observed on a new thread, so EmojiSubscriber moves its work to the UI thread.
     */
    public void getEmojies() {
        RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY).getEmoji("getEmoji")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new EmojiSubscriber(this));
    }

    /**
     * Opens a local file in an outside app. The MIME type comes from the first extension substring
     * found in the order below, so "notes.docx" matches ".doc" and "a.pdf.txt" is treated as PDF.
     * If starting the viewer fails, a second intent carrying only the raw path is tried, and if
     * that fails too a toast is shown.
     */
    public void openFile(File url) {
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            Uri uri = Uri.fromFile(url);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Check what kind of file you are trying to open, by comparing the url with extensions.
            // When the if condition is matched, plugin sets the correct intent (mime) type,
            // so Android knew what application to use to open the file
            if (url.toString().contains(".doc") || url.toString().contains(".docx")) {
                // Word document
                intent.setDataAndType(uri, "application/msword");
            } else if (url.toString().contains(".pdf")) {
                // PDF file
                intent.setDataAndType(uri, "application/pdf");
            } else if (url.toString().contains(".ppt") || url.toString().contains(".pptx")) {
                // Powerpoint file
                intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
            } else if (url.toString().contains(".xls") || url.toString().contains(".xlsx")) {
                // Excel file
                intent.setDataAndType(uri, "application/vnd.ms-excel");
            } else if (url.toString().contains(".zip") || url.toString().contains(".rar")) {
                // ZIP or RAR archive
                intent.setDataAndType(uri, url.toString().contains(".zip") ? "application/zip" : "application/x-rar-compressed");
            } else if (url.toString().contains(".rtf")) {
                // RTF file
                intent.setDataAndType(uri, "application/rtf");
            } else if (url.toString().contains(".wav") || url.toString().contains(".mp3")) {
                // WAV audio file
                intent.setDataAndType(uri, "audio/x-wav");
            } else if (url.toString().contains(".gif")) {
                // GIF file
                intent.setDataAndType(uri, "image/gif");
            } else if (url.toString().contains(".jpg") || url.toString().contains(".jpeg")
                    || url.toString().contains(".png")) {
                // JPG file
                intent.setDataAndType(uri, "image/jpeg");
            } else if (url.toString().contains(".txt")) {
                // Text file
                intent.setDataAndType(uri, "text/plain");
            } else if (url.toString().contains(".3gp") || url.toString().contains(".mpg")
                    || url.toString().contains(".mpeg") || url.toString().contains(".mpe")
                    || url.toString().contains(".mp4") || url.toString().contains(".avi")) {
                // Video files
                intent.setDataAndType(uri, "video/*");
            } else {
                // No listed extension matched, so any app may offer to open the file.
                intent.setDataAndType(uri, "*/*");
            }
            // NEW_TASK starts the viewer in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The fallback intent carries the path as data with no type.
                i.setData(Uri.parse(url.getAbsolutePath()));
                startActivity(i);
            } catch ( Exception e2 ) {
                e2.printStackTrace();
                Tools.toast( FireChatGroupViewActivity.this, "No any document viewer found", Toast.LENGTH_LONG);
            }
        }

    }

//  showProgress
    public void showProgress() {
        // Loading state: the chat area is visible with only the progress bar shown in it.
        rel_chat.setVisibility(View.VISIBLE);
        linLayMessage.setVisibility( View.VISIBLE );
        swipeRefreshChat.setVisibility(View.GONE);
        recy_chat_quotation.setVisibility(View.GONE);
        progress_bar_chat.setVisibility(View.VISIBLE);
        tv_stat_chat.setVisibility( View.GONE );
    }

//  showChatRecycle
    public void showChatRecycle() {
        // List state: the refresh layout and list are shown, and the spinner and start text
        // hidden.
        rel_chat.setVisibility(View.VISIBLE);
        swipeRefreshChat.setVisibility(View.VISIBLE);
        recy_chat_quotation.setVisibility( View.VISIBLE );
        linLayMessage.setVisibility( View.VISIBLE );
        progress_bar_chat.setVisibility( View.GONE );
        tv_stat_chat.setVisibility( View.GONE );
    }

//  showStartChat
    public void showStartChat() {
        // Empty state: the whole chat area, progress bar included, is hidden and the start prompt
        // shown; the input row stays.
        rel_chat.setVisibility(View.GONE);
        tv_stat_chat.setVisibility( View.VISIBLE );
        linLayMessage.setVisibility( View.VISIBLE );
    }

//  Set Default View
    public void initCodeData() {
        // Fills the header from recentChat and wires the back arrow and header tap. It runs again
        // after a group edit, so each listener is set anew each time. The member line counts
        // userChatIds: 5 ids give "5 Members".
        recordButton.setEnabled(false);
        user_name.setText( Tools.capitalize( recentChat.getRecentGroupName() ) );
        user_status.setText( ""+ recentChat.getUserChatIds().size() + " Members");
        user_name.setSelected(true);
        Tools.displayImageURL(this, cir_user_pic, recentChat.getRecentGroupProfile());
        Tools.hideSoftKeyboard(this, mainLayout);

        imgArrow.setOnClickListener(v -> finish());
        et_msg_chat.requestFocus();
        imgAttachment.setVisibility(View.VISIBLE);
        iv_btn_send.setVisibility(View.VISIBLE);
        recordButton.setVisibility(View.GONE);
        // The header opens the group profile for a result; onActivityResult applies an edited
        // RecentChat returned under EDIT_GROUP.
        lin_details .setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(FireChatGroupViewActivity.this, GroupProfileActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("RecentChat", recentChat);
                bundle.putSerializable("userMyData", userMyData);
                intent.putExtras(bundle);
                startActivityForResult( intent, EDIT_GROUP );
            }
        });
    }

//  sendFcmToUser
    private void sendFcmToUser(String recentId, final ChatData chatData) {

        // Builds the group notification from a sent message. recentChat and userMyData are turned
        // into JSON through Gson; if either fails to parse, nothing is sent.
        JSONObject jsonDataUser = null;
        JSONObject jsonUserData = null;
        try {

            String response = new Gson().toJson( recentChat );
            jsonDataUser = new JSONObject( response );
            response = new Gson().toJson( userMyData );
            jsonUserData = new JSONObject( response );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonDataUser != null && jsonUserData != null) {

            Sender sender = new Sender();
            // Sent to the topic named by recentId, so every device subscribed to this group's
            // topic receives it.
            sender.setTo( "/topics/" + recentId );
            Sender.Data data = new Sender.Data();
            data.setTitle( chatData.getSenderName() + " sent you message" );

            // Only text, image, contact and location get a body; other types, such as files, are
            // sent without one.
            if ( chatData.getMsgType().equalsIgnoreCase( VariableBag.MSG_TYPE_TEXT )) {
                data.setMessage( ""+ chatData.getMsgData() );
            } else if ( chatData.getMsgType().equalsIgnoreCase( VariableBag.MSG_TYPE_IMAGE )) {
                data.setMessage( "Image : "+ chatData.getMsgData() );
            } else if ( chatData.getMsgType().equalsIgnoreCase( VariableBag.MSG_TYPE_CONTACT )) {
                data.setMessage( "Contact : "+ chatData.getMsgData() );
            } else if ( chatData.getMsgType().equalsIgnoreCase( VariableBag.MSG_TYPE_LOCATION )) {
                data.setMessage( "Location : "+ chatData.getMsgData() );
            }

            if ( chatData.getMsgType().equalsIgnoreCase( VariableBag.MSG_TYPE_IMAGE )) {
                data.setImage( chatData.getMsgImg() );
            }

            // A timestamp id in yyyyMMddHHmmss form; a send at 14:05:09 gives an id ending in
            // 140509.
            data.setMsg_id( Tools.getCurrentDateTime( "yyyyMMddHHmmss" ));
            data.setJsonDataRecent( jsonDataUser.toString() );
            data.setJsonDataMyUser( jsonUserData.toString() );
            data.setMsgType( chatData.getMsgType() );
            data.setBy( chatData.getSenderId() );
            // Both click fields carry the group chat constant for whatever code handles the
            // notification on arrival.
            data.setClick_action( VariableBag.FIRE_CHAT_GROUP );
            data.setMenuClick(VariableBag.FIRE_CHAT_GROUP);
            sender.setData( data );
            Log.e( "sended data","sendUpstream: " +new Gson().toJson( sender ) );
            try {
                sendNotification(new JSONObject( new Gson().toJson( sender ) ));
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
                Log.e("###", "sendUpstream: "+jsonException.getLocalizedMessage() );
            }
        }

    }

//  send Notification
    private void sendNotification(final JSONObject notification) {
        // Posts the built JSON to the FCM HTTP send endpoint with the configured server key in the
        // Authorization header; the response and any error are only logged.
        String FCM_API = "https://fcm.googleapis.com/fcm/send";
        String serverKey = "key=" + VariableBag.SERVER_KEY;

        String contentType = "application/json";

        // With a non-null JSON body and no method given, Volley's JsonObjectRequest sends a POST.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(FCM_API, notification, new Response.Listener < JSONObject >() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("******", "onResponse: " + response.toString());
            }
        }, error -> Log.e("******", "onError: " + error.getMessage() )) {

            @Override
            public Map < String, String > getHeaders() throws AuthFailureError {
                Map < String, String > params = new HashMap<>();
                params.put("Authorization", serverKey);
                params.put("Content-Type", contentType);
                return params;
            }
        };
        // Queued on the app-wide singleton request queue, so delivery does not depend on this
        // activity staying alive.
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue( jsonObjectRequest );
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Inflates the delete menu into the selection bar when it opens.
        mode.getMenuInflater().inflate(R.menu.chat_select_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Nothing in the menu changes after creation.
        return false;
    }

    // Delete the selected messages
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Each selected message goes through deleteMessage, whose soft or hard delete runs on its
        // own without waiting. Finishing the bar also runs onDestroyActionMode, which clears the
        // same state again.
        switch ( item .getItemId() ) {
            case R.id.action_delete:
                for (int i = 0; i < selectedMessage.size(); i++) {
                    deleteMessage( selectedMessage.get(i) );
                }
                actionMode.finish();
                isMultiSelect = false;
                selectedMessage = new ArrayList<>();
                chatDataAdapter.setSelectedIds( new ArrayList <>() );
                break;

            default:
                return false;
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Resetting here covers every way the bar can close, including the back arrow, so the next
        // deleteChat call starts a new selection.
        actionMode = null;
        isMultiSelect = false;
        selectedMessage = new ArrayList<>();
        chatDataAdapter.setSelectedIds( new ArrayList <>() );
    }

    @OnClick(R.id.iv_btn_send)
    public void chatSend() {
        // Trimmed text: input of only spaces sends nothing.
        String textMsg = Objects.requireNonNull(et_msg_chat.getText()).toString().trim();
        if ( textMsg.length() > 0 ) {
            if ( recentId != null && recentId.length() > 0 )
                addTextMsg( textMsg, VariableBag.MSG_TYPE_TEXT );
        }
    }

    /**
     * Hides the reply preview and resets the reply fields to their no-reply values.
     */
    @OnClick(R.id.ivReplyClose)
    public void ivReplyClose() {
        rlReplyLayout.setVisibility(View.GONE);
        chatReplyId = "0";
        chatReplyMessage = "";
        isImageReply = false;
    }

    @OnClick(R.id.iv_delete_char)
    public void iv_delete_char() {
        // Sends a single delete key-down, so one character before the cursor is removed, as a
        // hardware backspace would.
        et_msg_chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /**
     * Storage access comes first; AttachmentPermissionHandler then opens the attachment sheet.
     */
    @OnClick(R.id.imgAttachment)
    public void imgAttachment() {

        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        Permissions.check(this, permissions, getString( R.string.storege_per ), null, new AttachmentPermissionHandler(this));
    }

    /**
     * Handles results from the place picker, the contact picker and the group profile; the three
     * launchers handle photo, gallery and file results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            if (requestCode == PLACE_PICKER_REQUEST) {
                if(data!=null){
                      Place place = PingPlacePicker.getPlace(data);

                     if (place != null) {
                        if (recentId != null && recentId.length() > 0) {
                            // The coordinates are joined as "lat,lng", for example 12.9 and 77.6
                            // give "12.9,77.6"; the address becomes the message text.
                            addLocationChat( place.getLatLng().latitude +","+place.getLatLng().longitude, place.getAddress(), VariableBag.MSG_TYPE_LOCATION);

                        }
                    }
                }
            } else if (requestCode == PICK_CONTACT) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                    if ( cursor.moveToFirst()) {
                        String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                        ContactNumber = "";
                        // HAS_PHONE_NUMBER is "1" only when the contact has a number; only the
                        // first phone row is read.
                        if (hasPhone.equalsIgnoreCase("1")) {
                            Cursor phones = getContentResolver().query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                            phones.moveToFirst();
                            ContactNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            Log.i("phoneNUmber", "The phone number is " + ContactNumber);
                            phones.close();
                        }
                        // Passes the number through Tools.getOnlyDigits before it is stored.
                        ContactNumber = Tools.getOnlyDigits( ContactNumber );

                        // Name and number are joined with "@"; ContactAdd on the receiving side
                        // splits them at the first "@".
                        String nameAndNumber = cursor.getString(cursor.getColumnIndex( ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME )) + "@" +ContactNumber;

                        if ( recentId != null && recentId.length() > 0 ) {
                            addTextMsg( nameAndNumber, VariableBag.MSG_TYPE_CONTACT );
                        }
                    }
                    cursor.close();
                }
            } else if (requestCode == EDIT_GROUP) {
                // Replaces the local group record with the edited one and redraws the header;
                // recentId stays the same.
                if (resultCode == RESULT_OK) {
                    Bundle b = data.getExtras();
                    if(b != null) {
                        recentChat = (RecentChat) b.getSerializable("recentChatEdit");
                        initCodeData();
                    }
                }
            }
        }catch (Exception ex){
            Log.e("@@","Selected Exception "+ex.getMessage());
        }
        // super runs last so fragment results still reach their fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes the attachment sheet first, then the emoji panel, and only then leaves the
        // chat.
        if ( bottomSheetDialog != null && bottomSheetDialog.isVisible() ) {
            bottomSheetDialog.dismiss();
        } else {
            if ( rel_emojikey !=null && rel_emojikey.getVisibility()==View.VISIBLE ) {
                rel_emojikey.setVisibility( View.GONE );
            } else {
                super.onBackPressed();
            }
        }
    }


//    updateData
    private void updateRecentData(String RecentMsg, String chatUserId) {
        // Writes the group's last-message summary and clears recentMsgDeletedById. Firestore
        // update fails if the Recent document does not exist, and such failures are only logged.
        final HashMap < String, Object > data = new HashMap<>();
        data.put("recentMsgDate", Tools.getCurrentDateTime());
        data.put("recentMsg", RecentMsg);
        data.put("recentMsgSenderId", chatUserId);
        data.put("recentMsgSenderName", preferenceManager.getUserName());
        data.put("recentMsgDeletedById", "");

        db.collection("Society").document(preferenceManager.getSocietyId()).collection("Recent")
                .document( recentId )
                .update(data)
                .addOnSuccessListener(aVoid -> {
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Tools.log("ClearFromRecentService", "Error adding document" + e.getLocalizedMessage());
                    }
                });
        // The local copy takes the new summary too.
        recentChat.setRecentMsg( RecentMsg );
        // The local copy is changed at once, without waiting for the write, and then the user's
        // unread entry is refreshed.
        recentChat.setRecentMsgDate( (String) data.get("recentMsgDate") );
        recentChat.setRecentMsgSenderId( chatUserId );
        recentChat.setRecentMsgSenderName( preferenceManager.getUserName() );
        updateChatCount( userMyData.getUserChatId() );
    }

    /**
     * Sets the given user's unread entry and the overall unReadCount to the number of messages the
     * adapter holds, which the query caps at 500. Example: 42 loaded messages give "42". Every
     * entry matching the id case-insensitively is updated; with no match a new entry is appended.
     */
    public void updateChatCount( String userChId ) {
        if ( recentChat != null && recentChat.getUnReadData() != null ) {
            boolean found = false;
            for (int i = 0; i < recentChat.getUnReadData().size(); i++) {
                if ( userChId.equalsIgnoreCase( recentChat.getUnReadData().get( i ).getUserChatId() ) ) {
                    recentChat.getUnReadData().get( i ).setCountUnread( String.valueOf( chatDataAdapter.getItemCount() ) );
                    found = true;
                }
            }
            if ( !found ) {
                recentChat.getUnReadData().add( new UnReadData( userChId, String.valueOf( chatDataAdapter.getItemCount() ) ) );
            }
            recentChat.setUnReadCount( String.valueOf( chatDataAdapter.getItemCount() ) );
            // Only the unread fields of the local RecentChat are written; other fields of the
            // Recent document, including silent settings and members, keep their stored state.
            db.collection("Society").document(preferenceManager.getSocietyId()).collection("Recent")
                    .document(recentId)
                    .set(recentChat, SetOptions.mergeFields("unReadData", "unReadCount"))
                    .addOnSuccessListener(aVoid -> {
                    })
                    .addOnFailureListener(e -> {

                    });
        }
    }

    @SuppressLint("all")
    public void setEmoji( String strChar ) {
        // Emoji are appended at the end of the text whatever the cursor position, and the cursor
        // then moves to the end.
        et_msg_chat.setText(et_msg_chat.getText().toString() + strChar);
        et_msg_chat.setSelection(et_msg_chat.getText().length());
    }

    /**
     * After a 500 ms delay, shows the picked images in a preview dialog, each with an empty
     * caption. new Handler() binds to the calling thread's looper, so this must be called from a
     * looper thread such as the UI thread. Errors from showing the dialog are dropped.
     */
    public void setHandelImage( final ArrayList < String > imagesPath ) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ArrayList < ChatImageHelper > chatImageHelpers = new ArrayList<>();
                for ( Iterator < String > it = imagesPath.iterator(); it.hasNext(); ) {
                    chatImageHelpers.add(new ChatImageHelper( it.next(), ""));
                }
                try {
                    ChatImagesPrevFragment dialog = new ChatImagesPrevFragment( chatImageHelpers, true );
                    dialog.show(getSupportFragmentManager(), "DialogViewImages");
                } catch ( Exception e ) {
                    e.getLocalizedMessage();
                }
            }
        },500);
    }

    // Upload the picked documents and post each returned file as a chat message
    final void postDocToServer( List < String > path , String msgType, MultipartBody.Part parts ) {
        // Uploads documents and posts one message for each path the server returns. Without a
        // prebuilt part, each path becomes an uncompressed part named chat_doc[0], chat_doc[1] and
        // so on. With one, that same part is added once for each entry in path.
        tools.showLoading();
        List < MultipartBody.Part > partsList = new ArrayList<>();
        int i = 0;
        for ( String paths: path ) {
            if ( parts == null ) {
                partsList.add(prepareFilePart("chat_doc[" + i + "]", paths, false ));
            } else {
                partsList.add( parts );
            }
            i++;
        }

        // "addChatDoc" names the server action; the society and user ids travel as plain-text
        // parts.
        RequestBody mType = RequestBody.create(MediaType.parse("text/plain"), "addChatDoc");
        RequestBody sId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        RequestBody uId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        // Work happens on an io thread and results come back on a new thread, so both callbacks
        // post to the UI thread before touching views or the loading indicator.
        call.addDocToServer(mType, sId, uId, partsList)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber < UploadResponse >() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            Tools.toast(FireChatGroupViewActivity.this, "Upload failed", Toast.LENGTH_SHORT);
                        });
                    }
                    @Override
                    public void onNext(UploadResponse commonResponse) {

                        runOnUiThread(() -> {
                            // Each returned path becomes its own message with an empty caption and
                            // the caller's msgType; an empty or missing array only stops the
                            // loading indicator.
                            if ( commonResponse != null && commonResponse.getImageArray() != null && commonResponse.getImageArray().size() > 0 ) {
                                for ( int i = 0; i < commonResponse.getImageArray().size(); i++ ) {

                                    if (recentId != null && recentId.length() > 0) {
                                        addDocMsgFirebase( "",commonResponse.getImageArray().get( i ), msgType );
                                    }
                                }
                            }
                            tools.stopLoading();
                        });

                    }
                });
    }

//    UploadParsFiles
    private MultipartBody.Part prepareFilePart(String partName, String fileUri, boolean isCompress ) {
        // Wraps one file as a multipart form part under partName with the file's own name; images
        // are first replaced by Tools.compressImage's output.
        File file;
        if ( isCompress ) {
            file = new File(Tools.compressImage( FireChatGroupViewActivity.this, fileUri ));
        } else {
            file = new File( fileUri );
        }
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Uploads picked images, each compressed as chat_doc[i], and posts one image message per
     * returned path.
     */
    public void postImagesToServer( List <ChatImageHelper> paths ) {
        tools.showLoading();
        // The attachment sheet is closed before the upload starts.
        if ( bottomSheetDialog != null && bottomSheetDialog.isVisible() ) {
            bottomSheetDialog.dismiss();
        }
        List < MultipartBody.Part > partsList = new ArrayList<>();
        int i = 0;
        for ( ChatImageHelper paths2: paths ) {

            partsList.add( prepareFilePart("chat_doc[" + i + "]", paths2.getImgPath(), true) );
            i++;
        }

        RequestBody mType = RequestBody.create(MediaType.parse("text/plain"), "addChatDoc");
        RequestBody sId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        RequestBody uId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        call.addDocToServer(mType, sId, uId, partsList)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber < UploadResponse >() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            Tools.toast(FireChatGroupViewActivity.this, "Upload failed", Toast.LENGTH_SHORT);
                        });
                    }

                    @Override
                    public void onNext(UploadResponse commonResponse) {
                        runOnUiThread(() -> {
                            if ( commonResponse != null && commonResponse.getImageArray() != null && commonResponse.getImageArray().size() > 0 ) {
                                // Returned paths are paired with captions by index, so the i-th
                                // server path is posted with the i-th picked image's caption.
                                for ( int i = 0; i < commonResponse.getImageArray().size(); i++ ) {
                                    if (recentId != null && recentId.length() > 0) {
                                        addDocMsgFirebase(paths.get( i ).getImgeMsg(),commonResponse.getImageArray().get( i ), VariableBag.MSG_TYPE_IMAGE);
                                    }
                                }
                            }
                            tools.stopLoading();
                        });

                    }
                });
    }

    @Override
    public void onResume() {
        // Restarts the adapter's listener if one exists and publishes this screen through Delegate
        // again.
        if( chatDataAdapter !=null ) {
            chatDataAdapter.startListening();
        }
        Delegate.fireChatGroupViewActivity = this;
        super.onResume();
    }

    @Override
    public void onPause() {
        // Only the Delegate reference is cleared on pause; the message listener keeps running
        // until onDestroy.
        Delegate.fireChatGroupViewActivity = null;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Removes any registered listeners and stops the adapter so nothing fires into a destroyed
        // screen.
        if ( registerUserWatch != null ) registerUserWatch.remove();
        if ( registerUserType != null ) registerUserType.remove();
        if ( chatDataAdapter != null ) chatDataAdapter.stopListening();
        Delegate.fireChatGroupViewActivity = null;
        super.onDestroy();
    }

    /**
     * The menu button: a member in the group's silent list gets the un-mute menu, others the mute
     * menu. Both popups use R.id.action_block for their single item.
     */
    public static final class OptionsMenuListener extends OnSingleClickListener {
        /**
         * Back-reference used to read isSilentAllReady and reach the two popups.
         */
        public final FireChatGroupViewActivity activity;

        public OptionsMenuListener(FireChatGroupViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSingleClick(View v) {
            // The listener is set on each click: the un-mute popup gets SubscribeMenuItemListener
            // and the mute popup gets UnsubscribeMenuItemListener.
            if (activity.isSilentAllReady) {
                activity.popupMenuUnSilent.setOnMenuItemClickListener(new SubscribeMenuItemListener(this));
                activity.popupMenuUnSilent.show();
            } else {
                activity.popupMenuSilent.setOnMenuItemClickListener(new UnsubscribeMenuItemListener(this));
                activity.popupMenuSilent.show();
            }
        }

        /**
         * Shared by both popups. Items other than action_block return false so the popup handles
         * them as usual. For action_block it shows a warning dialog with Cancel and Ok and returns
         * true to consume the click; Ok runs onConfirm.
         */
        final boolean confirm(MenuItem item, String title, FincasysDialog.FincasysDialogListener onConfirm) {
            if (item.getItemId() != R.id.action_block) {
                return false;
            }
            FincasysDialog fincasysDialog = new FincasysDialog(activity, FincasysDialog.WARNING_TYPE);
            fincasysDialog.setTitleText(title);
            fincasysDialog.setCancelText("Cancel");
            fincasysDialog.setConfirmText("Ok");
            // Not cancelable, so neither back nor an outside tap dismisses it; only the two
            // buttons do.
            fincasysDialog.setCancelable(false);
            fincasysDialog.setCancelClickListener(btn -> btn.dismiss());
            fincasysDialog.setConfirmClickListener(onConfirm);
            fincasysDialog.show();
            return true;
        }

        /**
         * Un-mute item: asks for confirmation and passes a SubscribeDialogListener holding this
         * listener.
         */
        public static final class SubscribeMenuItemListener implements PopupMenu.OnMenuItemClickListener {
            public final OptionsMenuListener parent;

            public SubscribeMenuItemListener(OptionsMenuListener parent) {
                this.parent = parent;
            }

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return parent.confirm(item, "Are you sure to un-mute this group?", new SubscribeDialogListener(this));
            }
        }

        /**
         * Mute item: asks for confirmation and passes an UnsubscribeDialogListener holding this
         * listener.
         */
        public static final class UnsubscribeMenuItemListener implements PopupMenu.OnMenuItemClickListener {
            public final OptionsMenuListener parent;

            public UnsubscribeMenuItemListener(OptionsMenuListener parent) {
                this.parent = parent;
            }

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return parent.confirm(item, "Are you sure to mute this group?", new UnsubscribeDialogListener(this));
            }
        }
    }

    /**
     * Storage granted: opens the attachment sheet, whose choice (AttachmentPickListener) asks that
     * type's own permissions before picking.
     */
    public static final class AttachmentPermissionHandler extends PermissionHandler {
        /**
         * Back-reference shared by the nested handlers through their parent field.
         */
        public final FireChatGroupViewActivity activity;

        public AttachmentPermissionHandler(FireChatGroupViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            // A new sheet is made on each grant; setup runs after show with an
            // AttachmentPickListener holding this handler.
            activity.bottomSheetDialog = AttachmentPickFragment.newInstance(true, false);
            activity.bottomSheetDialog.show(activity.getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
            activity.bottomSheetDialog.setCancelable(true);
            activity.bottomSheetDialog.setup(new AttachmentPickListener(this));
        }

        public static final class CameraPermissionHandler extends PermissionHandler {
            public final AttachmentPermissionHandler parent;

            public CameraPermissionHandler(AttachmentPermissionHandler parent) {
                this.parent = parent;
            }

            /**
             * Opens ClickImageActivity in camera mode with a count of 4. It is launched through
             * waitResultForGallery, so the result goes to the callback registered for that
             * launcher.
             */
            @Override
            public void onGranted() {
                parent.activity.filePathstemp.clear();
                Intent intent = new Intent(parent.activity, ClickImageActivity.class);
                intent.putExtra("picCount", 4);
                intent.putExtra("isGallery", false);
                parent.activity.waitResultForGallery.launch(intent, null);
            }
        }

        public static final class StoragePermissionHandler extends PermissionHandler {
            public final AttachmentPermissionHandler parent;

            public StoragePermissionHandler(AttachmentPermissionHandler parent) {
                this.parent = parent;
            }

            @Override
            public void onGranted() {
                // VariableBag.partsFilePick is reset to null before picking. The picker gets
                // "chat_doc[0]" as its part name, and its result goes to waitResultForFile's
                // callback.
                parent.activity.filePathstemp.clear();
                VariableBag.partsFilePick = null;
                Intent i = new Intent(parent.activity, PickFileActivity.class);
                i.putExtra("partValue", "chat_doc[0]");
                parent.activity.waitResultForFile.launch(i, null);
            }
        }

        public static final class LocationPermissionHandler extends PermissionHandler {
            public final AttachmentPermissionHandler parent;

            public LocationPermissionHandler(AttachmentPermissionHandler parent) {
                this.parent = parent;
            }

            @Override
            public void onGranted() {
                // One string resource supplies both the Android and the Maps key; the picked place
                // comes back to onActivityResult under PLACE_PICKER_REQUEST.
                PingPlacePicker.IntentBuilder builder = new PingPlacePicker.IntentBuilder();
                builder.setAndroidApiKey(parent.activity.getString(R.string.google_places_api_key))
                        .setMapsApiKey(parent.activity.getString(R.string.google_places_api_key));
                try {
                    // If the picker cannot start, the user only gets a toast.
                    parent.activity.startActivityForResult(builder.build(parent.activity), PLACE_PICKER_REQUEST);
                } catch (Exception ex) {
                    Tools.toast(parent.activity, "Location picker is not available", Toast.LENGTH_SHORT);
                }
            }
        }

        public static final class ContactPermissionHandler extends PermissionHandler {
            public final AttachmentPermissionHandler parent;

            public ContactPermissionHandler(AttachmentPermissionHandler parent) {
                this.parent = parent;
            }

            @Override
            public void onGranted() {
                // The system contact picker's result is read in onActivityResult under
                // PICK_CONTACT.
                parent.activity.filePathstemp.clear();
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                parent.activity.startActivityForResult(intent, PICK_CONTACT);
            }
        }
    }

    /**
     * Storage granted: the chat opens and a pull reloads it (SwipeRefreshListener and
     * StopRefreshRunnable name this handler); refused closes the chat.
     */
    public static final class RefreshPermissionHandler extends PermissionHandler {
        /**
         * Back-reference through which the grant triggers the chat setup.
         */
        public final FireChatGroupViewActivity activity;

        public RefreshPermissionHandler(FireChatGroupViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            // Enables the controls and draws the header and emoji panel before the first load, so
            // the screen is usable while messages stream in.
            activity.iv_btn_send.setEnabled(true);
            activity.btn_more.setEnabled(true);
            activity.imgAttachment.setEnabled(true);
            activity.initCodeData();
            activity.initEmojiView();
            activity.swipeRefreshChat.setOnRefreshListener(() -> {
                // Refresh reloads only for a recentId of two or more characters.
                // The spinner is stopped either way so it does not stay on.
                if (activity.recentId != null && activity.recentId.length() > 1) {
                    activity.getChatData();
                }
                activity.swipeRefreshChat.setRefreshing(false);
            });
            // The first load uses the same recentId length test as the refresh.
            if (activity.recentId != null && activity.recentId.length() > 1) {
                activity.getChatData();
            }
        }

        @Override
        public void onDenied(Context context, ArrayList<String> deniedPermissions) {
            super.onDenied(context, deniedPermissions);
            activity.finish();
        }
    }

    /**
     * The emoji call's answer (SaveEmojiListRunnable names it): a "200" list is cached and shown.
     */
    public static final class EmojiSubscriber extends Subscriber < EmojiResponse > {
        /**
         * Back-reference used to cache the list and rebuild the emoji panel.
         */
        public final FireChatGroupViewActivity activity;

        public EmojiSubscriber(FireChatGroupViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Errors are only logged, and the emoji panel stays empty.
            activity.runOnUiThread(() -> {
                Tools.log( e.getLocalizedMessage() );
            });

        }

        @Override
        public void onNext(EmojiResponse commonResponse) {
            activity.runOnUiThread(() -> {
                // Only a status equal to VariableBag.SUCCESS_CODE counts; any other status leaves
                // the cache and panel as they were.
                if ( VariableBag.SUCCESS_CODE.equals( commonResponse.getStatus() ) ) {
                    List < EmojiHelper > emojiDataHelpers = commonResponse.getEmojiHelperList();

                    // Written under the key initEmojiView reads, so the call below finds the list
                    // and later openings skip the network.
                    Paper.book().write( "emojiHelperList", emojiDataHelpers );
                    activity.initEmojiView();
                }
            });
        }
    }
}
