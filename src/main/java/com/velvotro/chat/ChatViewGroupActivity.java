/*
 * An activity that shows one group's chat: it loads the message list from the server, sends text,
 * image, file, location and contact messages, and lets the user quote, download and delete
 * messages. For media and file sends, the code first adds a placeholder row with chat id "0" and
 * uploading set to the shared ChatResponse held in chatRespData. It then uploads through
 * UploadGroupChatFile and reloads the whole list with getChats once the upload succeeds. Text and
 * contact messages go out through addChatMsgGroup with no placeholder. The quote state
 * (chatReplyId, chatReplyMessage, isImageReply) is set by swiping a row and is reset after each
 * send. The activity registers itself in Delegate.chatWebViewgroup, so other code can ask it to
 * refresh, and it clears that link in onDestroy.
 */
package com.velvotro.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.chat.adaptor.ChatImageHelper;
import com.velvotro.chat.adaptor.ChatViewGroupAdapter;
import com.velvotro.chat.adaptor.EmojiFragmentPagerAdapter;
import com.velvotro.chat.fragment.ChatImagesFragment;
import com.velvotro.chat.groupSelector.ChatGroupDetailsActivity;
import com.velvotro.chat.groupSelector.SelectMemberActivity;
import com.velvotro.chat.messageSwipe.MessageSwipeController;
import com.velvotro.chat.messageSwipe.SwipeControllerActions;
import com.velvotro.chat.view.recorder.RecordButton;
import com.velvotro.chat.view.recorder.RecordView;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.ChatResponse;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.EmojiResponse;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.FileUtils;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.NoGifEditText;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.UploadGroupChatFile;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Also serves as the ActionMode callback for multi-select delete, so the four ActionMode methods
 * below work with multiSelect and the selectedMessage list.
 */
@SuppressLint({})
public class ChatViewGroupActivity extends AppCompatActivity implements ActionMode.Callback {
    @BindView(R.id.back)
    public ImageView imgArrow;
    @BindView(R.id.cir_user_pic)
    public CircularImageView cir_user_pic;
    @BindView(R.id.user_name)
    public TextView user_name;
    @BindView(R.id.user_size)
    public TextView user_size;
    @BindView(R.id.recy_chat_quotation)
    public RecyclerView recy_chat_quotation;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.et_msg_chat)
    public NoGifEditText et_msg_chat;
    @BindView(R.id.iv_btn_send)
    public ImageView iv_btn_send;

    @BindView(R.id.tv_stat_chat)
    public TextView tv_stat_chat;
    // Id passed in by the caller and handed on unchanged to the group details screen; "0" when the
    // extra is absent.
    public String userId;

    @BindView(R.id.swipeRefreshChat)
    public SwipeRefreshLayout swipeRefreshChat;
    // Sent as the read flag on every getChats call and set back to "1" after each successful
    // upload.
    public String flag_read = "1";
    @BindView(R.id.txt_disable_chat)
    public FincasysTextView txt_disable_chat;
    @BindView(R.id.llNoChat)
    public LinearLayout llNoChat;
    @BindView(R.id.iv_keyboard_icon)
    public ImageView iv_keyboard_icon;
    @BindView(R.id.viewPagerSticker)
    public ViewPager viewPagerSticker;
    @BindView(R.id.tabLayoutSticker)
    public TabLayout tabLayoutSticker;
    @BindView(R.id.lin_type_msg)
    public LinearLayout lin_type_msg;
    @BindView(R.id.rel_emojikey)
    public RelativeLayout rel_emojikey;
    @BindView(R.id.Lin_mainLayout)
    public LinearLayout mainLayout;
    // Baseline bottom edge of the visible window frame, taken on the first layout pass; 0 means
    // not yet measured. afterHeight holds the latest reading after that.
    public int mainHeight = 0;
    public int afterHeight = 0;

    @BindView(R.id.rlReplyLayout)
    public RelativeLayout rlReplyLayout;
    @BindView(R.id.tvReplyMessageName)
    public TextView tvReplyMessageName;
    @BindView(R.id.tvRplyImgName)
    public TextView tvRplyImgName;
    @BindView(R.id.tvReplyMessage)
    public TextView tvReplyMessage;
    // Chat id of the quoted message, or "0" when no message is quoted; it is sent as the reply id
    // with text, location and image messages.
    public String chatReplyId = "0";
    // True only when the quoted row is an image (type "1"); every other quote type and every reset
    // set it back to false.
    public boolean isImageReply = false;
    public String chatReplyMessage = "";
    @BindView(R.id.llReplyMsgData)
    public LinearLayout llReplyMsgData;
    @BindView(R.id.ivReplyClose)
    public ImageView ivReplyClose;
    @BindView(R.id.llReplyImgData)
    public LinearLayout llReplyImgData;
    @BindView(R.id.ivReplyImage)
    public ImageView ivReplyImage;


    @BindView(R.id.linDocument)
    public LinearLayout linDocument;
    @BindView(R.id.tvDocName)
    public TextView tvDocName;
    @BindView(R.id.tvDocSenderName)
    public TextView tvDocSenderName;


    @BindView(R.id.linAudio)
    public LinearLayout linAudio;
    @BindView(R.id.tvAudioSenderName)
    public TextView tvAudioSenderName;

    @BindView(R.id.linLocation)
    public LinearLayout linLocation;
    @BindView(R.id.tvLocName)
    public TextView tvLocName;
    @BindView(R.id.tvLocSenderName)
    public TextView tvLocSenderName;


    @BindView(R.id.linContact)
    public LinearLayout linContact;
    @BindView(R.id.tvContactSenderName)
    public TextView tvContactSenderName;
    @BindView(R.id.tvContactName)
    public TextView tvContactName;


    @BindView(R.id.rel_chat)
    public RelativeLayout root;
    @BindView(R.id.record_view)
    public RecordView recordView;
    @BindView(R.id.fabAudio)
    public RecordButton recordButton;
    // These four group values come from the launch intent extras and are sent with every message,
    // so the server gets the group's name, icon and member count each time.
    public String group_id;
    public String group_name;
    public String group_icon;
    public String member_count;
    // Parsed from the "unread_count" extra, sent with each getChats call and raised by one after
    // each successful upload.
    int unread_Count;
    public PreferenceManager preferenceManager;
    public RestCall call;
    // The loaded chat response; its chat list is changed in place when placeholder rows are added,
    // and it stays null until the first load fills it.
    ChatResponse chatRespData;
    public ChatViewGroupAdapter chatViewAdapter;
    public Tools tools;

    @BindView(R.id.linLayMessage)
    public LinearLayout linLayMessage;
    @BindView(R.id.tv_block_date)
    public TextView tv_block_date;
    private String imageEncoded;

    // The manager and builder are shared by every upload, so each upload rewrites the same builder
    // before it posts a notification under its own random id.
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    private NotificationReceiver nReceiver;
    // Tasks that killTasks cancels when the receiver gets a "REMOVED" key.
    private ArrayList<AsyncTask<String, String, Void>> arr;

    // Request code matched in onActivityResult to read the picked place.
    private final static int PLACE_PICKER_REQUEST = 111;
    private static final String VCF_DIRECTORY = "/Nimbus/NimbusContacts";
    private String ContactNumber;


    // Wiring runs in a fixed order: ButterKnife must bind before any view field is touched, and
    // the REST service must exist before the permission handler or any sender uses call.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with the keyboard hidden; the input field still asks for focus further down.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_chat_view_group);
        // Paper must be set up before initEmojiView reads the cached emoji list from its book.
        Paper.init(this);
        ButterKnife.bind(this);
        // Publishes this instance so refreshFcm can be reached from outside the activity.
        Delegate.chatWebViewgroup = this;
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        recy_chat_quotation.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Stacks items from the bottom so the newest message sits above the input bar, as in most
        // chat screens.
        linearLayoutManager.setStackFromEnd(true);
        recy_chat_quotation.setLayoutManager(linearLayoutManager);
        // The service is built once with the stored base URL, API key, user id and a password that
        // Tools derives from the society id, user id and mobile number; every chat call below
        // reuses it.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));


        // When the group chat status flag is true, the input row is hidden and the disabled-chat
        // text from the stored JSON is shown instead, so nothing can be typed.
        if (preferenceManager.getKeyValueBoolean(VariableBag.GROUP_CHAT_STATUS)) {
            llNoChat.setVisibility(View.VISIBLE);
            lin_type_msg.setVisibility(View.GONE);
            txt_disable_chat.setText(preferenceManager.getJSONKeyStringObject("group_chat_is_disable_by_association_admin"));

        } else {
            llNoChat.setVisibility(View.GONE);
            lin_type_msg.setVisibility(View.VISIBLE);
        }
        // Swiping a row calls showQuotedMessage with that row's position, which fills the reply
        // bar.
        MessageSwipeController messageSwipeController = new MessageSwipeController(
                this,
                new SwipeControllerActions() {
                    @Override
                    public void showReplyUI(int position) {
                        showQuotedMessage(position);
                    }
                });

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(messageSwipeController);
        itemTouchHelper.attachToRecyclerView(recy_chat_quotation);
        // Recordings go to a "Recorder" folder at the root of external storage; mkdir creates only
        // that last folder.
        File folder = new File(Environment.getExternalStorageDirectory(), "Recorder");
        if (!folder.exists())
            folder.mkdir();
        recordView.setAudioDirectory(folder);
        // The record button starts hidden and the send icon starts shown; the same pair is set
        // again further down in onCreate.
        recordButton.setVisibility(View.GONE);
        iv_btn_send.setVisibility(View.VISIBLE);


        // With no extras, the group fields stay null, and the storage permission check below does
        // not run.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            group_id = bundle.getString("group_id", "0");
            group_name = bundle.getString("group_name");
            group_icon = bundle.getString("group_icon");
            member_count = bundle.getString("member_count", "0");
            userId = bundle.getString("userId", "0");
            // Integer.parseInt throws if the extra is not a whole number, e.g. "3" gives 3 but
            // "three" stops onCreate.
            unread_Count = Integer.parseInt(bundle.getString("unread_count", "0"));
            // Asks for storage read and write access; what happens after the grant is handled in
            // ChatViewGroupStoragePermissionHandler.
            Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    getString(R.string.storege_per), null, new ChatViewGroupStoragePermissionHandler(this));
        }
        imgArrow.setOnClickListener(view -> {
            finish();
        });

        // Builds the emoji panel from the cache, or fetches the emoji list when nothing is cached.
        initEmojiView();

        et_msg_chat.requestFocus();

        recordButton.setVisibility(View.GONE);
        iv_btn_send.setVisibility(View.VISIBLE);
        // From Android O on, a notification only shows if its channel exists, so the channel is
        // created here before any upload posts one; on older versions the builder works without
        // it.
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this, "payu_surepay_channel");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;//Set the importance level
            NotificationChannel notificationChannel = new NotificationChannel("payu_surepay_channel", "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});
            mBuilder.setChannelId("payu_surepay_channel");//Channel id
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        // Reads the system list of enabled notification listeners and only logs whether this
        // package is in it; nothing else depends on the result.
        String notificationListeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        String packageName = getPackageName();
        if (notificationListeners != null && notificationListeners.contains(packageName)) {
            Log.i("ACC", "Have Notification access");
        } else {
            Log.i("ACC", "Dont Have Notification access");
        }
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        nReceiver = new NotificationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.northwindpartners.utils");
        registerReceiver(nReceiver, intentFilter);

        // Result launchers must be registered before the activity is started, which is why all
        // three are created inside onCreate.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    String img = data.getStringExtra("onPhotoTaken");
                    // A single captured photo path is appended to the shared filePathstemp list,
                    // which the preview task then reads.
                    filePathstemp.add(img);
                    // After the add the list is never empty, so the preview task always runs on a
                    // successful result.
                    if (filePathstemp.size() > 0) {
                        runOnUiThread(new ChatViewGroupPhotoPreviewTask(this));
                    }

                }
            }
        });

        // A gallery pick returns its chosen paths under "listPic"; all of them are appended to
        // filePathstemp before the preview.
        waitResultForGallery = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    ArrayList<String> myList;
                    myList = data.getStringArrayListExtra("listPic");
                    // addAll throws if the result holds no "listPic" list.
                    filePathstemp.addAll(myList);
                    if (filePathstemp.size() > 0) {
                        runOnUiThread(new ChatViewGroupGalleryPreviewTask(this));
                    }
                }
            }
        });


        // For files the upload starts at once with no preview; the multipart part is read from
        // VariableBag.partsFilePick in ChatViewGroupFileSendTask.
        waitResultForFile = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only RESULT_OK with non-null data adds the path; cancelling the picker leaves
            // filePathstemp unchanged.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    filePathstemp.add(data.getStringExtra("filePath"));
                    runOnUiThread(new ChatViewGroupFileSendTask(this));
                }
            }
        });

    }

    // Assigned in onCreate and used by other classes to launch the camera, gallery and file
    // pickers.
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    public ActivityResultLauncher<Intent> waitResultForGallery;
    public ActivityResultLauncher<Intent> waitResultForFile;

    // Results are observed on a new background thread, so the subscriber in
    // ChatViewGroupChatSubscriber posts every UI change through runOnUiThread.
    public void getChats() {
        // Calls getPrvChatNewDesc with the user, unit, society, group id, the current read flag
        // and unread count, then a fixed 0.
        call.getPrvChatGroup("getPrvChatNewDesc", preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getSocietyId(), "", group_id, flag_read, unread_Count, 0).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ChatViewGroupChatSubscriber(this));
    }


    // Returns only the last path segment, e.g. "/storage/pics/a.jpg" gives "a.jpg".
    public String getFileName(String path) {
        File file = new File(path);
        return file.getName();
    }

    // Gives a value from min up to max minus one, e.g. (0, 1000) gives 0 to 999; max must be
    // greater than min, or nextInt throws.
    public int getRandomNumber(int min, int max) {
        return (new Random()).nextInt((max - min)) + min;
    }

    // Wraps each path with an empty caption and shows them in a ChatImagesFragment dialog tagged
    // "DialogView".
    public void setHandelImage(ArrayList<String> mArrayUri) {
        ArrayList<ChatImageHelper> mArrayUri1 = new ArrayList<>();
        for (String temp : mArrayUri)
            mArrayUri1.add(new ChatImageHelper(temp, ""));

        ChatImagesFragment addNotice = new ChatImagesFragment(mArrayUri1, true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        addNotice.show(fragmentManager, "DialogView");
    }


    // Sends a batch of captioned images as one multipart request; it does nothing unless the chat
    // has loaded and the adapter exists, but it still clears the quote state at the end.
    public void postImagesToServer(List<ChatImageHelper> mArrayUri) {
        // Closes the attachment picker sheet if it is still showing.
        if (bottomSheetDialog != null && bottomSheetDialog.isVisible()) {
            bottomSheetDialog.dismiss();
        }
        if (chatRespData != null && chatViewAdapter != null) {
            List<ChatResponse.Chat> tempChatList = chatRespData.getChat();
            int index = 0;
            ArrayList<MultipartBody.Part> parts = new ArrayList<>();
            ArrayList<RequestBody> partsMsg = new ArrayList<>();
            StringBuilder filesName = new StringBuilder();
            rlReplyLayout.setVisibility(View.GONE);
            // Each image gets a placeholder row (type "1", own message, "Just now", uploading) so
            // it shows in the list at once, before the server answers.
            for (ChatImageHelper filePath : mArrayUri) {
                ChatResponse.Chat message = new ChatResponse.Chat();
                message.setChatId("0");
                message.setDate(false);
                message.setMsgType("1");
                message.setMyMsg("1");
                message.setMsgDate("Just now");
                message.setMsgStatus("0");
                message.setUploading(true);
                message.setMsgDateView("");
                message.setMsgData("" + filePath.getImgeMsg());
                message.setMsgImg(filePath.getImgPath());
                tempChatList.add(message);

                // Captions go in partsMsg in the same order as the file parts, so caption i
                // belongs to chat_doc[i].
                partsMsg.add(RequestBody.create(MediaType.parse("text/plain"), filePath.getImgeMsg()));
                // Images are compressed by prepareFilePart before upload; part names count up from
                // 0, e.g. three images give chat_doc[0], chat_doc[1], chat_doc[2].
                parts.add(prepareFilePart("chat_doc[" + index + "]", filePath.getImgPath(), true));
                index = index + 1;
                filesName.append(getFileName(filePath.getImgPath()));
                filesName.append("\n");
            }

            // Redraws the list with the new rows and scrolls to the last one.
            chatViewAdapter.UpdateData(chatRespData);
            recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);
            RequestBody fetchType = RequestBody.create(MediaType.parse("text/plain"), "addChatWithDoc");
            RequestBody piroity = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
            RequestBody baseid = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
            RequestBody to = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());

            RequestBody unitId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());


            // textMsg holds a fixed "0" and textMsg1 an empty value; they are passed into
            // UploadGroupChatFile in those two places.
            RequestBody textMsg = RequestBody.create(MediaType.parse("text/plain"), "0");
            RequestBody textMsg1 = RequestBody.create(MediaType.parse("text/plain"), "");

            // The image upload carries the current quoted chat id, so a quote set before picking
            // images goes with them.
            RequestBody msgData1 = RequestBody.create(MediaType.parse("text/plain"), chatReplyId);
            RequestBody id = RequestBody.create(MediaType.parse("text/plain"), group_id);
            RequestBody name = RequestBody.create(MediaType.parse("text/plain"), group_name);
            RequestBody icone = RequestBody.create(MediaType.parse("text/plain"), group_icon);
            RequestBody count = RequestBody.create(MediaType.parse("text/plain"), member_count);
            RequestBody msgFor = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName() + "(" + preferenceManager.getKeyValueString(VariableBag.Company_Name) + ")");
            RequestBody msgImg1 = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
            RequestBody smgDuration = RequestBody.create(MediaType.parse("text/plain"), "00:00");
            RequestBody resident_Name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
            RequestBody msgType = RequestBody.create(MediaType.parse("text/plain"), VariableBag.MSG_TYPE_IMAGE);
            RequestBody msgForUnit = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.BLOCK_NAME));
            RequestBody mobile = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("mobile"));
            // The privacy flag is sent inverted: the stored "privecy" true becomes "0", false
            // becomes "1".
            RequestBody privecy = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueBoolean("privecy") ? "0" : "1");


            // The builder is the shared mBuilder, so these settings replace whatever an earlier
            // upload set on it.
            NotificationCompat.Builder builder = mBuilder;
            builder.setContentTitle(filesName);
            builder.setContentText("Upload in progress");
            builder.setAutoCancel(false);
            // The indeterminate flag makes this an animated bar with no real percentage.
            builder.setProgress(100, 100, true);
            builder.setLights(Color.RED, 1000, 300);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
            builder.setSmallIcon(R.drawable.logo);
            // A random id from 0 to 999 tags this upload's notification so the success callback
            // can cancel just that one.
            int id1 = getRandomNumber(0, 1000);
            mNotifyManager.notify(id1, mBuilder.build());
            // Starts the upload task; the callback may come off the main thread, so its work is
            // posted with runOnUiThread.
            new UploadGroupChatFile(id1, mBuilder, mNotifyManager, msgImg1, smgDuration, resident_Name, msgType, msgForUnit, unitId, mobile, privecy, fetchType, piroity, baseid, to, textMsg, msgFor, textMsg1, msgData1, id, name, icone, count, parts, partsMsg, call, new UploadGroupChatFile.UploadedInterface() {
                @Override
                public void uploaded(boolean isSucess, String message) {
                    runOnUiThread(() -> {
                        if (isSucess) {
                            // On success the placeholders are dropped by a full reload rather than
                            // updated one by one; the notification is cancelled afterwards. A
                            // failed upload changes nothing here.
                            unread_Count = unread_Count + 1;
                            flag_read = "1";
                            rlReplyLayout.setVisibility(View.GONE);
                            getChats();
                            mNotifyManager.cancel(id1);

                        }
                    });

                }
            }).execute();
        }

        // Resets the quote state whether or not an upload started.
        chatReplyId = "0";
        chatReplyMessage = "";
        isImageReply = false;

    }


    // Sends documents, audio or video; when file2 is null, each path becomes its own part,
    // otherwise the one given part is added once per path.
    public void postDocToServer(List<String> mArrayUri, String msgType, MultipartBody.Part file2) {
        // Replaces the VM policy with an empty one, so StrictMode reports nothing for the file
        // URIs used later.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        RequestBody msgImg = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
        RequestBody msgFor = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), msgType);

        RequestBody msgForUnit = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.BLOCK_NAME));
        RequestBody unitId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());

        RequestBody mobile = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("mobile"));
        RequestBody privecy = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueBoolean("privecy") ? "0" : "1");
        RequestBody smgDuration;
        // Audio and video send the duration of the first file only; every other type sends
        // "00:00".
        if (msgType.equalsIgnoreCase(VariableBag.MSG_TYPE_AUDIO) || msgType.equalsIgnoreCase(VariableBag.MSG_TYPE_VIDEO)) {
            String duration = Tools.getDuration(new File(mArrayUri.get(0)));
            smgDuration = RequestBody.create(MediaType.parse("text/plain"), duration);
        } else {
            smgDuration = RequestBody.create(MediaType.parse("text/plain"), "00:00");
        }

        // Before the first load has answered, or after it failed, there is no list to hold the
        // placeholder rows: the files are uploaded all the same, and the reload shows them.
        List<ChatResponse.Chat> tempChatList = chatRespData != null ? chatRespData.getChat() : new ArrayList<>();
        int index = 0;
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        ArrayList<RequestBody> partsMsg = new ArrayList<>();
        StringBuilder fileName1 = new StringBuilder();
        for (String temp : mArrayUri) {

            ChatResponse.Chat message = new ChatResponse.Chat();
            message.setChatId("0");
            message.setDate(false);
            message.setMsgType(msgType);
            message.setFile_original_name(getFileName(temp));
            // Size is in whole kilobytes, rounded down, e.g. 2500 bytes gives "2".
            message.setFile_size(String.valueOf(Integer.parseInt(String.valueOf(new File(temp).length() / 1024))));
            message.setMyMsg("1");
            message.setMsgDate("Just now");
            message.setMsgStatus("0");
            message.setUploading(true);
            message.setMsgDateView("");
            message.setMsgData("");
            message.setMsgImg(temp);
            tempChatList.add(message);
            fileName1.append(getFileName(temp));
            fileName1.append("\n");
            Tools.log("@@@", "postDocToServer: " + temp);
            partsMsg.add(RequestBody.create(MediaType.parse("text/plain"), ""));
            // Part names count up from 0 only when file2 is null; a shared file2 keeps its own
            // name for each copy.
            if (file2 == null) {
                parts.add(prepareFilePart("chat_doc[" + index + "]", temp, false));
            } else {
                parts.add(file2);
            }
            index = index + 1;

        }
        // Only redraws when an adapter exists, which happens once the chat has loaded.
        if (chatViewAdapter != null) {
            chatViewAdapter.UpdateData(chatRespData);
            recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);
        }
        RequestBody fetchType = RequestBody.create(MediaType.parse("text/plain"), "addChatWithDoc");
        RequestBody piroity = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        RequestBody baseid = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        RequestBody to = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
        RequestBody textMsg = RequestBody.create(MediaType.parse("text/plain"), "0");
        RequestBody msgForName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName() + "(" + preferenceManager.getKeyValueString(VariableBag.Company_Name) + ")");
        RequestBody textMsg1 = RequestBody.create(MediaType.parse("text/plain"), "");
        // Unlike image uploads, documents go with an empty reply id, so any quote is not attached
        // to them.
        RequestBody msgData1 = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), group_id);
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), group_name);
        RequestBody icone = RequestBody.create(MediaType.parse("text/plain"), group_icon);
        RequestBody count = RequestBody.create(MediaType.parse("text/plain"), member_count);

        // Same shared builder setup as for images, with the joined file names as the title.
        NotificationCompat.Builder notification = mBuilder;
        notification.setContentTitle(fileName1);
        notification.setContentText("Upload in progress");
        notification.setAutoCancel(false);
        notification.setProgress(100, 100, true);
        notification.setLights(Color.RED, 1000, 300);
        notification.setPriority(NotificationCompat.PRIORITY_MAX);
        notification.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        notification.setSmallIcon(R.drawable.logo);
        // Random notification id from 0 to 999, cancelled only after a successful upload.
        int id1 = getRandomNumber(0, 1000);
        mNotifyManager.notify(id1, mBuilder.build());
        // On success this raises the unread count, resets the read flag to "1" and reloads the
        // chat, as the image path does.
        new UploadGroupChatFile(id1, mBuilder, mNotifyManager, msgImg, smgDuration, msgFor, type, msgForUnit, unitId, mobile, privecy, fetchType, piroity, baseid, to, textMsg, msgForName, textMsg1, msgData1, id, name, icone, count, parts, partsMsg, call, new UploadGroupChatFile.UploadedInterface() {
            @Override
            public void uploaded(boolean isSucess, String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSucess) {
                            unread_Count = unread_Count + 1;
                            flag_read = "1";
                            rlReplyLayout.setVisibility(View.GONE);
                            getChats();
                            mNotifyManager.cancel(id1);

                        }
                    }
                });
            }
        }).execute();
    }


    // Saves the file to <external files dir>/Nimbus/<type>/<filename><ext>; only the base folder
    // is created here.
    public void downloadFile(int position, String url, String filename, ChatResponse.Chat model, String type, String ext) {
        Tools.log("@@@", "downloadfile: url " + url);
        Tools.log("@@@", "downloadfile: filename " + filename);

        // ext must carry its own dot, e.g. filename "42" with ext ".pdf" gives "42.pdf".
        String fullFileName = filename + ext;
        File rootDir = new File(getExternalFilesDir(null) + "/Nimbus/");
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        // Files of each type go in their own subfolder under the base folder.
        String filePath = rootDir.getPath() + File.separator + type;
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // The start, pause, cancel and progress listeners are empty; only completion and error do
        // anything.
        PRDownloader.download(url, filePath, fullFileName).build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
            }
        }).setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {
            }
        }).setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        }).setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {
            }
        }).start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // notifyAdapter matches rows by chat id, so only a call that passes the chat id as
                // filename redraws the row.
                notifyAdapter(filename);
            }

            @Override
            public void onError(com.downloader.Error error) {
                // Errors are only logged; the row is left as it was.
                Tools.log("@@@@", "onError: " + error.getServerErrorMessage());
            }
        });
    }


    // Posts the reload to the main thread, so it can be called from any thread through the
    // Delegate link.
    public void refreshFcm() {
        runOnUiThread(this::getChats);
    }

    @OnClick(R.id.iv_btn_send)
    public void chatSend() {
        // Text is trimmed, so a message of only spaces is not sent.
        String chatMsg = et_msg_chat.getText().toString().trim();

        if (chatMsg.length() > 0) {
            addTextMsg(chatMsg, VariableBag.MSG_TYPE_TEXT);
        }
        // The quote state and the input field are cleared even when nothing was sent.
        chatReplyId = "0";
        chatReplyMessage = "";
        isImageReply = false;
        et_msg_chat.setText("");

    }

    // Hides the reply bar and drops the quote, so the next message is not a reply.
    @OnClick(R.id.ivReplyClose)
    @SuppressLint({})
    public void ivReplyClose() {
        rlReplyLayout.setVisibility(View.GONE);
        chatReplyId = "0";
        chatReplyMessage = "";
        isImageReply = false;
    }

    // Only rows from other members (myMsg "0") that are not date headers can be quoted; swiping
    // any other row changes nothing.
    @SuppressLint({})
    public void showQuotedMessage(int position) {
        if (!chatRespData.getChat().get(position).isDate()) {
            if (chatRespData.getChat().get(position).getMyMsg().equalsIgnoreCase("0")) {
                rlReplyLayout.setVisibility(View.VISIBLE);
                et_msg_chat.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_msg_chat, InputMethodManager.SHOW_IMPLICIT);
                // The message type picks one reply panel and hides the rest: "1" image, "2"
                // document name, "3" audio, "4" location address, "5" contact, anything else the
                // text panel.
                if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("1")) {
                    llReplyImgData.setVisibility(View.VISIBLE);
                    llReplyMsgData.setVisibility(View.GONE);
                    tvRplyImgName.setText(chatRespData.getChat().get(position).getMsgFor());
                    linAudio.setVisibility(View.GONE);
                    linLocation.setVisibility(View.GONE);
                    Tools.displayImage(ChatViewGroupActivity.this, ivReplyImage, chatRespData.getChat().get(position).getMsgImg());
                    linDocument.setVisibility(View.GONE);
                    linContact.setVisibility(View.GONE);
                    isImageReply = true;
                } else if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("2")) {
                    linDocument.setVisibility(View.VISIBLE);
                    linAudio.setVisibility(View.GONE);
                    tvDocSenderName.setText(chatRespData.getChat().get(position).getMsgFor());
                    linLocation.setVisibility(View.GONE);
                    tvDocName.setText(chatRespData.getChat().get(position).getFile_original_name());
                    llReplyImgData.setVisibility(View.GONE);
                    llReplyMsgData.setVisibility(View.GONE);
                    isImageReply = false;
                    linContact.setVisibility(View.GONE);
                } else if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("3")) {
                    llReplyImgData.setVisibility(View.GONE);
                    llReplyMsgData.setVisibility(View.GONE);
                    linDocument.setVisibility(View.GONE);
                    linLocation.setVisibility(View.GONE);
                    linAudio.setVisibility(View.VISIBLE);
                    tvAudioSenderName.setText(chatRespData.getChat().get(position).getMsgFor());
                    isImageReply = false;
                    linContact.setVisibility(View.GONE);
                } else if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("4")) {
                    linDocument.setVisibility(View.GONE);
                    llReplyImgData.setVisibility(View.GONE);
                    llReplyMsgData.setVisibility(View.GONE);
                    linAudio.setVisibility(View.GONE);
                    linLocation.setVisibility(View.VISIBLE);
                    tvLocSenderName.setText(chatRespData.getChat().get(position).getMsgFor());
                    linContact.setVisibility(View.GONE);
                    tvLocName.setText(chatRespData.getChat().get(position).getMsgData());
                    isImageReply = false;
                } else if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("5")) {
                    linDocument.setVisibility(View.GONE);
                    llReplyImgData.setVisibility(View.GONE);
                    llReplyMsgData.setVisibility(View.GONE);
                    linAudio.setVisibility(View.GONE);
                    linLocation.setVisibility(View.GONE);
                    linContact.setVisibility(View.VISIBLE);
                    tvContactSenderName.setText(chatRespData.getChat().get(position).getMsgFor());
                    tvContactName.setText(chatRespData.getChat().get(position).getMsgData());
                    isImageReply = false;

                } else {
                    isImageReply = false;
                    linLocation.setVisibility(View.GONE);
                    linDocument.setVisibility(View.GONE);
                    linContact.setVisibility(View.GONE);
                    linAudio.setVisibility(View.GONE);
                    llReplyImgData.setVisibility(View.GONE);
                    llReplyMsgData.setVisibility(View.VISIBLE);
                    tvReplyMessage.setText("" + chatRespData.getChat().get(position).getMsgData());
                    tvReplyMessageName.setText("" + chatRespData.getChat().get(position).getMsgFor());
                }
                // The quoted id and text are kept for the next send; the panels above only show
                // them.
                chatReplyId = chatRespData.getChat().get(position).getChatId();
                chatReplyMessage = chatRespData.getChat().get(position).getMsgData();
            }
        }
    }


    // Builds the emoji pager only from a non-empty cached list; a missing or unreadable cache
    // falls through to a network fetch.
    final void initEmojiView() {
        List emojiList;
        try {
            // A read that throws is treated the same as an empty cache.
            emojiList = Paper.book().read("emojiHelperList");
        } catch (Exception e) {
            emojiList = null;
            e.printStackTrace();
        }
        if (emojiList != null && emojiList.size() > 0) {
            viewPagerSticker.setAdapter(new EmojiFragmentPagerAdapter(getSupportFragmentManager(), emojiList, true, false, false, false));
            tabLayoutSticker.setupWithViewPager(viewPagerSticker);
            // Clears the focus requested in onCreate, so the keyboard does not open on its own
            // when the emoji panel is set up.
            et_msg_chat.clearFocus();
            // Show the emoji panel when the soft keyboard shrinks the visible area
            mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                // Runs on every layout pass and compares the visible frame's bottom edge with the
                // first one seen.
                Rect rect = new Rect();
                mainLayout.getWindowVisibleDisplayFrame(rect);
                // The first reading is taken as the baseline; later readings are compared with it.
                if (mainHeight == 0)
                    mainHeight = rect.bottom;
                else {
                    afterHeight = rect.bottom;
                }

                // Worked case: baseline 2000 and keyboard up at 1200 gives 800, which is over the
                // 100 px threshold. A smaller difference hides the panel.
                if (mainHeight - afterHeight > 100) {
                    rel_emojikey.setVisibility(View.VISIBLE);
                    iv_keyboard_icon.setImageResource(R.drawable.ic_smiley_svgrepo_com);
                } else if (rel_emojikey.getVisibility() == View.VISIBLE) {
                    rel_emojikey.setVisibility(View.GONE);
                    iv_keyboard_icon.setImageResource(R.drawable.ic_smiley_svgrepo_com);
                }
            });

            // The icon toggles the panel by hand: opening it shows the keyboard icon, closing it
            // shows the smiley.
            iv_keyboard_icon.setOnClickListener(view1 -> {
                if (rel_emojikey.getVisibility() == View.VISIBLE) {
                    rel_emojikey.setVisibility(View.GONE);
                    iv_keyboard_icon.setImageResource(R.drawable.ic_smiley_svgrepo_com);
                } else {
                    rel_emojikey.setVisibility(View.VISIBLE);
                    iv_keyboard_icon.setImageResource(R.drawable.ic_keyboard);
                }
            });
        } else {
            // With no cache, the emoji list is fetched from the common URL; what happens after
            // that is handled by ChatViewGroupEmojiSubscriber.
            getEmojies();
        }

    }

    // Uses a separate service built on the common URL and main key, not the per-user call.
    private void getEmojies() {
        RestCall restCall = RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY);
        restCall.getEmoji("getEmoji").subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ChatViewGroupEmojiSubscriber(this));

    }


    // Sends a delete key press, so one character or emoji before the cursor is removed as if
    // typed.
    @OnClick(R.id.iv_delete_char)
    public void iv_delete_char() {
        et_msg_chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    // Inserts the emoji in place of the selection, or at the cursor when nothing is selected.
    @SuppressLint({})
    public void setEmoji(String emojiItem) {
        int start = et_msg_chat.getSelectionStart();
        int end = et_msg_chat.getSelectionEnd();
        // getSelectionStart and getSelectionEnd give -1 when there is no cursor, so both are
        // clamped to 0 and the emoji goes at the start.
        int cursorStart = Math.max(start, 0);
        int cursorEnd = Math.max(end, 0);
        // min and max handle a reversed selection, e.g. start 5 and end 2 replaces the range 2 to
        // 5.
        Objects.requireNonNull(et_msg_chat.getText()).replace(Math.min(cursorStart, cursorEnd), Math.max(cursorStart, cursorEnd), emojiItem, 0, emojiItem.length());
    }


    // Opens the group details screen; its result comes back in onActivityResult under request code
    // 212.
    @OnClick(R.id.lin_group_div)
    public void lin_group_div() {
        Intent intent = new Intent(ChatViewGroupActivity.this, ChatGroupDetailsActivity.class);
        intent.putExtra("fromFlg", 2);
        intent.putExtra("group_id", group_id);
        intent.putExtra("userId", userId);
        intent.putExtra("group_name", group_name);
        intent.putExtra("group_icon", group_icon);
        intent.putExtra("member_count", member_count);
        // Request code 212 is matched in onActivityResult to finish or refresh.
        startActivityForResult(intent, 212);
    }

    // Opens member selection for this group; no result is awaited.
    private void addNewMember() {
        Intent intent = new Intent(ChatViewGroupActivity.this, SelectMemberActivity.class);
        intent.putExtra("fromFlg", 2);
        intent.putExtra("group_id", group_id);
        startActivity(intent);
    }

    // Shared list of picked paths filled by the result launchers and by request 765, then read by
    // the preview and send tasks.
    final ArrayList<String> filePathstemp = new ArrayList<>();

    // Attachment picker sheet; postImagesToServer and onBackPressed close it if it is showing.
    BottomSheetMenuPickFragment bottomSheetDialog;

    // Each attachment tap asks for storage permission again; the chooser itself is handled in
    // ChatViewGroupAttachmentPermissionHandler.
    @OnClick(R.id.imgAttachment)
    @SuppressLint({})
    public void imgAttachment() {
        Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new ChatViewGroupAttachmentPermissionHandler(this));
    }

    private final int PICK_IMAGE_MULTIPLE = 1;
    private final int PICK_FILE_MULTIPLE = 2;
    private final int PICK_AUDIO_MULTIPLE = 3;

    private static final int PICK_CONTACT = 555;
    private final int PICK_VIDEO_MULTIPLE = 4;


    int palyView = -1;

    // Returning true is what lets the action mode start, with the delete menu inflated.
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Called when the action mode is created; startActionMode() was called
        mode.getMenuInflater().inflate(R.menu.chat_select_menu, menu);
        return true;
    }

    // Returning false tells the framework the menu was not changed.
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    // Delete sends the ids of all selected messages in one call, then closes the mode.
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            // Ids are joined with commas and the last comma is removed, e.g. 12 and 15 give
            // "12,15," and then "12,15".
            StringBuilder deleteIds = new StringBuilder();
            for (int i = 0; i < selectedMessage.size(); i++) {
                deleteIds.append(selectedMessage.get(i).getChatId() + ",");
            }
            deleteMessage(Tools.removeLastCharacter(deleteIds.toString()));
            //finish action mode
            actionMode.finish();
            // These resets repeat what onDestroyActionMode does, so the state is empty either way.
            isMultiSelect = false;
            selectedMessage = new ArrayList<>();
            chatViewAdapter.setSelectedIds(new ArrayList<>());
            return true;
        }
        return false;
    }


    // Runs on any exit from the mode, including back, so the selection and the adapter highlights
    // are always cleared.
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        isMultiSelect = false;
        selectedMessage = new ArrayList<>();
        chatViewAdapter.setSelectedIds(new ArrayList<>());
    }

    // The mode is non-null only while multi-select is active; multiSelect ignores taps when it is
    // null.
    ActionMode actionMode;
    boolean isMultiSelect = false;
    ArrayList<ChatResponse.Chat> selectedMessage = new ArrayList<>();

    // Toggles one row in the selection while the action mode is active, and keeps the title equal
    // to the selection size.
    final void multiSelect(int position) {
        ChatResponse.Chat data = chatViewAdapter.getItem(position);
        if (data != null) {
            // Rows with no sender id are skipped; a row counts as the user's own when its msgBy
            // equals the registered user id.
            if (actionMode != null && data.getMsgBy() != null) {
                if (data.getMsgBy().equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                    // contains and remove use the row objects, so the same row tapped twice is
                    // deselected.
                    if (selectedMessage.contains(data)) {
                        selectedMessage.remove(data);
                    } else {
                        selectedMessage.add(data);
                    }

                } else {
                    Tools.toast(ChatViewGroupActivity.this, "You can only delete your own messages", VariableBag.ERROR);
                }

                // The title shows the count, e.g. "3"; an empty selection ends the mode, which
                // runs onDestroyActionMode.
                if (selectedMessage.size() > 0) {
                    actionMode.setTitle(String.valueOf(selectedMessage.size()));

                } else {
                    actionMode.setTitle("");
                    actionMode.finish();
                }
                // Hands the current list to the adapter so it can draw the selected rows.
                chatViewAdapter.setSelectedIds(selectedMessage);
            }
        }
    }

    // Builds a form-data part named partName; images are first compressed by Tools.compressImage
    // and the compressed file's name is used, while other files are sent as they are.
    private MultipartBody.Part prepareFilePart(String partName, String fileUri, boolean image) {

        File file = null;
        MultipartBody.Part filePart = null;
        if (image) {
            String dest = Tools.compressImage(ChatViewGroupActivity.this, fileUri);
            file = new File(dest);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            filePart = MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
        } else {
            file = new File(fileUri);

            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            filePart = MultipartBody.Part.createFormData(partName, file.getName(), fileBody);

        }


        return filePart;
    }


    // Back closes the picker sheet first, then the emoji panel, and only then leaves the screen.
    @Override
    public void onBackPressed() {
        if (bottomSheetDialog != null && bottomSheetDialog.isVisible()) {
            bottomSheetDialog.dismiss();
        } else if (rel_emojikey != null && rel_emojikey.getVisibility() == View.VISIBLE) {
            rel_emojikey.setVisibility(View.GONE);
        } else {
            // When no dashboard instance is recorded, one is started with CLEAR_TOP and
            // CLEAR_TASK, so leaving the chat lands on the dashboard and not outside the app.
            if (Delegate.dashBoardActivity == null) {
                Intent intent = new Intent(this, DashBoardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            finish();
        }
    }


    // Shows the loading state and sends the comma-joined ids to deleteChatMulti; the answer is
    // handled in ChatViewGroupDeleteSubscriber.
    private void deleteMessage(String chatId) {
        tools.showLoading();
        call.deleteChatMultiGroup("deleteChatMulti", preferenceManager.getRegisteredUserId(), chatId, preferenceManager.getSocietyId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ChatViewGroupDeleteSubscriber(this));
    }

    // Sends a text or contact message with the current quote id; the sender name is the user name
    // with the company name in brackets.
    private void addTextMsg(String msgText, String msgType) {
        rlReplyLayout.setVisibility(View.GONE);
        // Passes a single space where a location message puts its coordinates, and the user name
        // with the block name as the last field.
        call.addChatMsgGroup("addChatNew", preferenceManager.getSocietyId(), chatReplyId, preferenceManager.getRegisteredUserId(), preferenceManager.getUserName() + "(" + preferenceManager.getKeyValueString(VariableBag.Company_Name) + ")", msgText, "", preferenceManager.getUnitId(), group_id, group_name, group_icon, member_count, msgType, " ", (preferenceManager.getKeyValueBoolean("privecy") ? "0" : "1"), preferenceManager.getUserName() + "(" + preferenceManager.getKeyValueString(VariableBag.BLOCK_NAME) + ")").subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ChatViewGroupTextMessageSubscriber(this));
        // The quoted row goes with this message only (a shared contact too), as the hidden reply
        // bar shows; the next one is a reply only if a row is quoted again.
        chatReplyId = "0";
        chatReplyMessage = "";
        isImageReply = false;

    }

    // Adds a placeholder row at once, once the chat has loaded; the coordinates go out as
    // "latitude,longitude", for example "12.9,77.6".
    private void addLocationChat(double latitude, double longitude, String selectedAddress, String img) {
        // Without a loaded chat, the row goes into a throwaway list, so nothing shows until a
        // reload.
        List<ChatResponse.Chat> tempChatList = chatRespData != null ? chatRespData.getChat() : new ArrayList<>();
        ChatResponse.Chat message = new ChatResponse.Chat();
        message.setChatId("0");
        message.setDate(false);
        // Setting msgBy to this user makes the placeholder count as the user's own message for
        // multi-select.
        message.setMsgBy(preferenceManager.getRegisteredUserId());
        message.setMsgType(VariableBag.MSG_TYPE_LOCATION);
        message.setMyMsg("1");
        message.setMsgDate("Just now");
        message.setMsgStatus("0");
        message.setUploading(true);
        message.setMsgDateView("");
        message.setMsgData(selectedAddress);
        message.setMsgImg(img);
        message.setLocation_lat_long(latitude + "," + longitude);
        // The row is added to the shared list before the request starts, so it shows at once.
        tempChatList.add(message);
        if (chatViewAdapter != null) {
            chatViewAdapter.UpdateData(chatRespData);
            recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);
        }
        // The address is the message text, and the coordinates go in the field that text messages
        // leave as a space.
        call.addChatMsgGroup("addChatNew", preferenceManager.getSocietyId(), chatReplyId, preferenceManager.getRegisteredUserId(), preferenceManager.getUserName() + "(" + preferenceManager.getKeyValueString(VariableBag.Company_Name) + ")", selectedAddress, "", preferenceManager.getUnitId(), group_id, group_name, group_icon, member_count, VariableBag.MSG_TYPE_LOCATION, (latitude + "," + longitude), (preferenceManager.getKeyValueBoolean("privecy") ? "0" : "1"), preferenceManager.getUserName() + "(" + preferenceManager.getKeyValueString(VariableBag.BLOCK_NAME) + ")").subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ChatViewGroupLocationMessageSubscriber(this));

    }

    // Path read by request 765 in onActivityResult; that branch does nothing while it is null.
    private String file;

    @Override
    @SuppressLint({})
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 212 comes from the group details screen: "isFinish" closes this chat, otherwise
        // the list reloads and the member count is updated.
        if (requestCode == 212 && resultCode == RESULT_OK) {
            if (data != null && data.getBooleanExtra("isFinish", false)) {
                finish();
            } else if (data != null && !data.getBooleanExtra("isFinish", false)) {
                refreshFcm();
                user_size.setText("" + data.getIntExtra("memberCount", 0) + " Members");
                member_count = String.valueOf(data.getIntExtra("memberCount", 0));
            }
        } else if (requestCode == 765 && resultCode == RESULT_OK) {
            if (file != null) {
                Uri uri = Uri.fromFile(new File(file));
                filePathstemp.add(FileUtils.getRealPath(this, uri));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setHandelImage(filePathstemp);
                        Tools.toast(ChatViewGroupActivity.this, "Loading wait please", VariableBag.INFO);
                    }
                });
            }
        } else if (requestCode == PLACE_PICKER_REQUEST) {
            // The place is read from the result even when resultCode is not RESULT_OK, as long as
            // data is non-null.
            if (data != null) {
                Place place = PingPlacePicker.getPlace(data);
                if (place != null) {
                    addLocationChat(place.getLatLng().latitude, place.getLatLng().longitude, place.getAddress(), "");
                }
            }
        } else if (requestCode == PICK_CONTACT) {
            // Reads the picked contact's id, name and first phone number, then sends them as one
            // contact message.
            if (resultCode == Activity.RESULT_OK) {
                Uri contactData = data.getData();
                // The first row of this query is the picked contact.
                Cursor c = this.getContentResolver().query(contactData, null, null, null, null);
                if (c.moveToFirst()) {
                    String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    String hasNumber = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    ContactNumber = "";
                    // Phone numbers are looked up only when HAS_PHONE_NUMBER is "1"; otherwise the
                    // number stays empty.
                    if (hasNumber.equalsIgnoreCase("1")) {
                        Cursor phones = this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                        phones.moveToFirst();
                        // "data1" is the phone number column of the phone data table; only the
                        // first matching row is read.
                        ContactNumber = phones.getString(phones.getColumnIndex("data1"));
                        Log.i("phoneNUmber", "The phone number is " + ContactNumber);
                        phones.close();
                    }
                    // Keeps digits only, e.g. "+1 (555) 010" becomes "1555010".
                    ContactNumber = Tools.getOnlyDigits(ContactNumber);
                    String contactName = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    // The message text is name@digits, e.g. "Home@1555010"; with no number it ends
                    // with "@".
                    addTextMsg(contactName + "@" + ContactNumber, VariableBag.MSG_TYPE_CONTACT);
                }
                c.close();
            }
        }

    }

    // Opens a local file in another app, picking the MIME type from the file's path.
    public void openFile(File url) {
        try {
            Uri uri = Uri.fromFile(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Tests run in order on the whole path and the first substring match wins, e.g.
            // "slides.pptx" matches ".ppt" and "song.mp3" gets the wav type.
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
            } else if (url.toString().contains(".jpg") || url.toString().contains(".jpeg") || url.toString().contains(".png")) {
                // JPG or PNG image
                intent.setDataAndType(uri, "image/jpeg");
            } else if (url.toString().contains(".txt")) {
                // Text file
                intent.setDataAndType(uri, "text/plain");
            } else if (url.toString().contains(".3gp") || url.toString().contains(".mpg") || url.toString().contains(".mpeg") || url.toString().contains(".mpe") || url.toString().contains(".mp4") || url.toString().contains(".avi")) {
                // Video files
                intent.setDataAndType(uri, "video/*");
            } else {
                intent.setDataAndType(uri, "*/*");
            }
            // NEW_TASK starts the viewer in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // If the typed launch throws, a second try sends the bare path with no type; if that
            // throws too, a toast says no viewer was found.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                File file = url;
                intent.setData(Uri.parse(file.getAbsolutePath()));
                startActivity(intent);
            } catch (Exception e2) {
                e2.printStackTrace();
                Tools.toast(this, "No any document viewer found", 1);
            }
        }
    }


    // Cancels every tracked task and clears all of this app's notifications, but only when the
    // list has at least one entry.
    private void killTasks() {
        if (arr != null && arr.size() > 0) {
            for (AsyncTask<String, String, Void> task : arr) {
                if (task != null) {
                    Log.i("NotificationReceiver", "Killing download thread");
                    task.cancel(true);
                }
            }
            // cancelAll removes every notification from this manager, including those of uploads
            // still running.
            mNotifyManager.cancelAll();
        }
    }

    // Receives the broadcast for the action registered in onCreate, and stops the tasks when its
    // "not_key" extra is "REMOVED".
    public class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with no extras makes requireNonNull throw; a missing key only logs.
            String key = Objects.requireNonNull(intent.getExtras()).getString("not_key");
            Log.i("NotificationReceiver", "NotificationReceiver onReceive : " + key);
            if (key != null) {
                // The key is trimmed first, so " REMOVED " also matches.
                if (key.trim().contentEquals("REMOVED")) {
                    killTasks();
                }
            }
        }

    }

    // Redraws every row whose chat id equals the given name, ignoring case; it does nothing before
    // the chat has loaded.
    private void notifyAdapter(String filename) {
        if (chatViewAdapter != null && chatRespData != null && filename != null) {
            for (int i = 0; i < chatRespData.getChat().size(); i++) {
                // Rows with a null chat id are skipped.
                if (chatRespData.getChat().get(i).getChatId() != null && chatRespData.getChat().get(i).getChatId().equalsIgnoreCase(filename)) {
                    chatViewAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    // Releases the Delegate link and the receiver before the activity is destroyed.
    @Override
    protected void onDestroy() {
        // The link is cleared only when it still points here, so a newer chat screen that took it
        // over is left alone.
        if (Delegate.chatWebViewgroup == this) {
            Delegate.chatWebViewgroup = null;
        }
        // Must pair with the registerReceiver call in onCreate; unregistering a receiver that was
        // never registered throws.
        unregisterReceiver(nReceiver);
        super.onDestroy();
    }
}
