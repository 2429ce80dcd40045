/*
 * Runs one private conversation screen. It loads the conversation from the server, shows it in a
 * RecyclerView through ChatViewAdapter, and sends text, contact, location, image and document
 * messages. Most outgoing messages are first appended to chatRespData's list as local rows with
 * status "0", then sent; a successful answer reloads everything with getChats("0"), which replaces
 * those rows with the server's copy. State shared across methods is chatRespData, chatViewAdapter,
 * the reply fields (chatReplyId, chatReplyMessage, isImageReply), selfBlock and filePathstemp.
 * onCreate binds the views, builds the RestCall service and reads the extras, and initCodeData's
 * getChats("1") makes the first load, which also marks messages read.
 */
package com.velvotro.chat;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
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
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.android.tools.r8.GeneratedOutlineSupport;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.chat.adaptor.ChatImageHelper;
import com.velvotro.chat.adaptor.ChatViewAdapter;
import com.velvotro.chat.adaptor.EmojiFragmentPagerAdapter;
import com.velvotro.chat.messageSwipe.MessageSwipeController;
import com.velvotro.chat.view.recorder.RecordButton;
import com.velvotro.chat.view.recorder.RecordView;
import com.velvotro.exoplayer.ExoPlayerView;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.ChatResponse;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.helper.EmojiHelper;
import com.velvotro.networkResponce.EmojiResponse;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.UploadSingleChatFile;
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

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is also its own ActionMode.Callback, so the long-press selection mode reports
 * create, item clicks and destroy back to this instance. Selection state lives in isMultiSelect,
 * selectedMessage and actionMode, and onDestroyActionMode resets all three however the mode ends.
 */
@SuppressLint({})
public class ChatViewActivity extends AppCompatActivity implements ActionMode.Callback {
    // Created once, on the first successful getChats answer; later answers go through UpdateData.
    // Until then it is null, so the methods that add local rows (addLocationChat, postDocToServer,
    // postImagesToServer) check it before touching the list.
    public ChatViewAdapter chatViewAdapter;
    public String userName = "";
    // Id of the other party, read from the extras in onCreate. It is sent as the receiver on every
    // chat request and handed to the gallery, camera and picker screens as "reciverId".
    public String userId;
    private String ContactNumber;
    public String userProfile;
    // Passed unchanged to every chat request. In initCodeData the value "1" forces the call button
    // to show and hides the attachment button.
    public String sentTo;
    public Tools tools;
    public RestCall call;
    public String userType;
    public String block_name;
    public PreferenceManager preferenceManager;
    // Set to "Block" or "Unblock" by each successful getChats from the isBlocked flag. The same
    // string is the JSON key for the confirm label in showMenu and picks the request in
    // onBlockConfirmed, so its spelling must match both checks.
    public String strBlockUnBlock = "Block";
    // Read by the download's empty listeners (the split-out lambdas); never set.
    public static boolean assertionsOff;
    // Mirrors isBlocked from the last successful chat load. While it is true, chatSend and
    // imgAttachment show an unblock prompt instead of sending.
    public boolean selfBlock = false;
    // Chat id of the quoted row, where "0" means the next message is not a reply.
    // showQuotedMessage sets it together with chatReplyMessage and isImageReply; addTextMsg and
    // ivReplyClose put all three back to these defaults.
    public String chatReplyId = "0";
    // True when the quoted row has type "1". addTextMsg then stores chatReplyMessage in the reply
    // image field and leaves the reply text empty.
    public boolean isImageReply = false;
    public String chatReplyMessage = "";
    // Number handed to the dialer by AudioCall, read from the "recidentMobile" extra.
    public String recidentMobile;
    // Read from the "publicMobile" extra; initCodeData uses it to decide whether the call button
    // shows.
    public String publicMobile;
    @BindView(R.id.back)
    public ImageView imgArrow;
    @BindView(R.id.btn_more)
    public ImageView btn_more;
    @BindView(R.id.btn_audio_call)
    public ImageView btn_audio_call;
    @BindView(R.id.recy_chat_quotation)
    public RecyclerView recy_chat_quotation;
    @BindView(R.id.user_name)
    public TextView user_name;
    @BindView(R.id.tv_stat_chat)
    public TextView tv_stat_chat;
    @BindView(R.id.cir_user_pic)
    public CircularImageView cir_user_pic;
    @BindView(R.id.iv_keyboard_icon)
    public ImageView iv_keyboard_icon;
    @BindView(R.id.iv_btn_send)
    public ImageView iv_btn_send;
    @BindView(R.id.et_msg_chat)
    public FincasysEditText et_msg_chat;
    @BindView(R.id.fabAudio)
    public RecordButton recordButton;
    @BindView(R.id.record_view)
    public RecordView recordView;
    @BindView(R.id.linLayMessage)
    public LinearLayout linLayMessage;
    @BindView(R.id.imgAttachment)
    public ImageView imgAttachment;
    @BindView(R.id.tv_block_date)
    public TextView tv_block_date;
    @BindView(R.id.tv_block_data)
    public TextView tv_block_data;
    @BindView(R.id.rel_chat)
    public RelativeLayout root;
    @BindView(R.id.rlReplyLayout)
    public RelativeLayout rlReplyLayout;
    @BindView(R.id.ivReplyClose)
    public ImageView ivReplyClose;
    @BindView(R.id.tvReplyMessage)
    public TextView tvReplyMessage;
    @BindView(R.id.linAudio)
    public LinearLayout linAudio;
    @BindView(R.id.linDocument)
    public LinearLayout linDocument;
    @BindView(R.id.linLocation)
    public LinearLayout linLocation;
    @BindView(R.id.tvDocName)
    public TextView tvDocName;
    @BindView(R.id.tvLocName)
    public TextView tvLocName;
    @BindView(R.id.rel_emojikey)
    public RelativeLayout rel_emojikey;
    // The feature bar the split-out ChatViewEmojiToggleListener hides; this screen's layout has none.
    public RelativeLayout rel_chatfeature;
    @BindView(R.id.viewPagerSticker)
    public ViewPager viewPagerSticker;
    @BindView(R.id.tabLayoutSticker)
    public TabLayout tabLayoutSticker;
    @BindView(R.id.ivReplyImage)
    public ImageView ivReplyImage;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.tvContactName)
    public TextView tvContactName;
    @BindView(R.id.linContact)
    public LinearLayout linContact;
    @BindView(R.id.swipeRefreshChat)
    public SwipeRefreshLayout swipeRefreshChat;
    @BindView(R.id.relLayNewMessage)
    public RelativeLayout relLayNewMessage;
    // The last successful chat answer. Its chat list is the list the adapter was first built on,
    // so rows appended here appear once the adapter is notified. Each later successful getChats
    // replaces the whole object.
    ChatResponse chatRespData;
    private NotificationManager mNotifyManager;
    // A single builder serves every upload. Each upload retitles it with its file names and posts
    // it under its own random id, so the builder holds the title of the most recent upload.
    private NotificationCompat.Builder mBuilder;
    private NotificationReceiver nReceiver;
    public PopupMenu popupMenu;
    @BindView(R.id.mainLayout)
    public RelativeLayout mainLayout;
    // Used by the layout listener in initEmojiView. mainHeight starts at 0, so the first layout
    // pass always counts as a change: a visible height of 1800 gives heightDiff -1800, and
    // mainHeight becomes 1800 as the baseline for later passes.
    public int heightDiff = 0, mainHeight = 0, afterHeight = 0;
    // A new sheet is created on each granted attachment tap. onBackPressed and postImagesToServer
    // dismiss it if it is still visible.
    BottomSheetMenuPickFragment bottomSheetDialog;
    // Collects paths from the camera, gallery and file picker before they are previewed or
    // uploaded; emptied as each pick starts.
    final ArrayList<String> filePathstemp = new ArrayList<>();
    ActionMode actionMode;
    // Labels shown by the picker sheet. Their positions 0 and 1 must match the gallery and camera
    // cases of the switch in imgAttachment.
    public String[] animals;
    // Player view of the audio row now playing; palyView holds that row's adapter position, and -1
    // means none. A tap on another incoming audio row refreshes the old position and releases this
    // player before starting the new one.
    ExoPlayerView viewPlay;
    public ActivityResultLauncher<Intent> waitResultForPhoto, waitResultForGallery, waitResultForFile, waitResultForPlace, waitResultForContact;
    int palyView = -1;

    // True from the first long press on an own message until the action mode ends. While it is
    // set, every long press goes straight to multiSelect.
    boolean isMultiSelect = false;
    ArrayList<ChatResponse.Chat> selectedMessage = new ArrayList<>();
    // Position the first load scrolls to, taken from the "dataCount" extra. When it is below the
    // last index, the new-message banner shows.
    int lastCount = 0;

    // Shows the picked place at once as an uploading location row with chat id "0", then sends it
    // with addChatNew. The coordinates travel as "lat,long": 12.5 and 77.25 give "12.5,77.25", the
    // string the tap handler later splits on the comma. The local row is added only after a chat
    // has loaded, but the request goes out either way.
    private void addLocationChat(double latitude, double longitude, String address) {
        GeneratedOutlineSupport.clearVmPolicy();
        if (chatRespData != null && chatViewAdapter != null) {
            List<ChatResponse.Chat> chatList = chatRespData.getChat();
            ChatResponse.Chat chatData = new ChatResponse.Chat();
            chatData.setChatId("0");
            chatData.setDate(false);
            chatData.setMsgType(VariableBag.MSG_TYPE_LOCATION);
            chatData.setMyMsg("1");
            chatData.setMsgBy(preferenceManager.getRegisteredUserId());
            chatData.setMsgDate("Just now");
            chatData.setMsgStatus("0");
            chatData.setUploading(true);
            chatData.setMsgDateView("");
            chatData.setMsgData(address);
            chatData.setMsgImg("");
            chatData.setLocation_lat_long(latitude + "," + longitude);
            chatList.add(chatData);

            chatViewAdapter.UpdateData(chatRespData);
            // The new row is last, so its index is size minus one.
            recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);
        }

        // The callbacks are observed on a fresh background thread, not the UI thread, so each
        // callback wraps its view work in runOnUiThread.
        call.addChatMsg("addChatNew", preferenceManager.getSocietyId(), chatReplyId,
                preferenceManager.getRegisteredUserId(), userId, address,
                sentTo, preferenceManager.getUserName(), preferenceManager.getKeyValueString(VariableBag.USER_PROFILE),
                preferenceManager.getUserName(), preferenceManager.getKeyValueString(VariableBag.BLOCK_NAME),
                preferenceManager.getKeyValueString(VariableBag.Country_Code) + preferenceManager.getKeyValueString("mobile"),
                VariableBag.MSG_TYPE_LOCATION, latitude + "," + longitude, preferenceManager.getKeyValueBoolean("privecy") ? "0" : "1")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // A failure is only logged. The local uploading row stays until the next
                        // reload.
                        runOnUiThread(() -> Tools.log("retrofitCall", "onError: " + e.getMessage()));
                    }

                    @Override
                    public void onNext(final Object commonResponce) {
                        final CommonResponse response = (CommonResponse) commonResponce;
                        runOnUiThread(() -> {
                            if (tools != null) {
                                tools.stopLoading();
                            }
                            String responseCode = GeneratedOutlineSupport.stopLoadingAndGetStatus(tools, response);
                            if (responseCode.equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                // On success the chat is reloaded with "0": the local uploading
                                // row is replaced by the server's copy, and callReadToUser is not
                                // called again.
                                getChats("0");
                            } else {
                                // On a non-success status the server's message is shown as a
                                // toast.
                                Tools.toast(ChatViewActivity.this, response.getMessage(), 1);
                            }
                        });
                    }
                });
    }

    // Sends text and contact messages. The box is cleared and the reply bar hidden first. A local
    // row with status "0" is then appended so the message shows before the server answers. The
    // request arguments read chatReplyId while they are built, so the reply fields can only be
    // reset after the call.
    private void addTextMsg(String message, String msgType) {
        et_msg_chat.setText("");
        rlReplyLayout.setVisibility(View.GONE);

        if (chatRespData != null) {
            ChatResponse.Chat chatData = new ChatResponse.Chat();
            chatData.setMyMsg("1");
            chatData.setMsgData(message);
            chatData.setMsgDate("Just Now");
            chatData.setMsgStatus("0");
            chatData.setMsgType(msgType);
            chatData.setChatIdReply(chatReplyId);
            // For an image reply, chatReplyMessage goes into the reply image field and the reply
            // text is left empty; for any other quoted type it is the other way round. This
            // matches what showQuotedMessage stored.
            if (isImageReply) {
                chatData.setReplyMsgType("1");
                chatData.setReplyMsgImg(chatReplyMessage);
                chatData.setReplyMsg("");
            } else {
                chatData.setReplyMsgType("0");
                chatData.setReplyMsgImg("");
                chatData.setReplyMsg(chatReplyMessage);
            }
            // With no chat loaded yet, no local row is added, but the request below is still sent.
            chatRespData.getChat().add(chatData);

            if (chatViewAdapter != null) {
                chatViewAdapter.notifyDataSetChanged();
                recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);
            }
        }

        // The privacy flag is inverted for the server: a stored true sends "0" and false sends
        // "1". The mobile number is the country code followed by the stored number.
        call.addChatMsg("addChatNew",
                        preferenceManager.getSocietyId(),
                        chatReplyId,
                        preferenceManager.getRegisteredUserId(),
                        userId,
                        message,
                        sentTo,
                        preferenceManager.getUserName(),
                        preferenceManager.getKeyValueString(VariableBag.USER_PROFILE),
                        preferenceManager.getUserName(),
                        preferenceManager.getKeyValueString(VariableBag.BLOCK_NAME),
                        preferenceManager.getKeyValueString(VariableBag.Country_Code) + preferenceManager.getKeyValueString("mobile"),
                        msgType, "", preferenceManager.getKeyValueBoolean("privecy") ? "0" : "1")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new ChatViewTextMessageSubscriber(this));
        // The quoted row goes with this message only, as the hidden reply bar shows; the next one
        // is a reply only if a row is quoted again.
        chatReplyId = "0";
        chatReplyMessage = "";
        isImageReply = false;

    }

    // Shows the loader and asks the server to block userId. Unlike the chat calls, this one is
    // observed on the main thread, so its subscriber's callbacks run on the UI thread.
    private void callNetworkBlock() {
        tools.showLoading();
        call.blockChatUser("chatBlock",
                preferenceManager.getRegisteredUserId(),
                userId, preferenceManager.getSocietyId(),
                preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatViewBlockSubscriber(this));
    }

    // Counterpart of callNetworkBlock, reached from the block menu and from the unblock prompts in
    // chatSend and imgAttachment.
    private void callNetworkUnBlock() {
        tools.showLoading();
        call.unBlockChatUser("chatUnBlock",
                preferenceManager.getRegisteredUserId(),
                userId, preferenceManager.getSocietyId(),
                preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatViewUnblockSubscriber(this));
    }

    // Registered in onCreate for the action set there and unregistered in onDestroy. It only logs
    // the "not_key" extra; requireNonNull makes a broadcast without extras throw instead of
    // logging null.
    public static class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            Log.i("NotificationReceiver", "NotificationReceiver onReceive : " + Objects.requireNonNull(bundle).getString("not_key"));
        }
    }

    // Tells the server this user has read the conversation with userId. getChats calls it only
    // after a load made with "1". The answer is only logged, and failures are logged too.
    final void callReadToUser() {
        call.readChatMsg("readMyMessage", userId, sentTo, preferenceManager.getSocietyId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        GeneratedOutlineSupport.appendLocalizedMessageAndLogNetwork(e, new StringBuilder("onError: "), "retrofitCall");
                    }

                    @Override
                    public void onNext(Object chatResponse) {
                        final CommonResponse response = (CommonResponse) chatResponse;
                        Tools.log("##", "onNext: " + response.getMessage());
                    }
                });
    }

    // chatId may hold several ids joined by commas, as built in onActionItemClicked, and one
    // request deletes them all. The loader is shown before the request.
    private void deleteMessage(String chatId) {
        tools.showLoading();
        call.deleteChatMulti("deleteChatMulti", preferenceManager.getRegisteredUserId(), chatId, preferenceManager.getSocietyId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new ChatViewDeleteSubscriber(this));
    }

    // Builds the sticker pager from the list Paper cached under "emojiHelperList". A read failure
    // is logged and treated like an empty cache. In both cases the method falls through to
    // getEmojies, which fetches the list from the server.
    final void initEmojiView() {
        List<EmojiHelper> emojiHelperList = null;
        try {
            emojiHelperList = Paper.book().read("emojiHelperList");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (emojiHelperList != null && emojiHelperList.size() > 0) {
            EmojiFragmentPagerAdapter adapter = new EmojiFragmentPagerAdapter(getSupportFragmentManager(),
                    emojiHelperList, false, false, false, false);
            viewPagerSticker.setAdapter(adapter);
            tabLayoutSticker.setupWithViewPager(viewPagerSticker);
            et_msg_chat.clearFocus();
            // Each layout pass compares the visible window height with mainHeight. A change of
            // more than 200 px either way counts as the keyboard opening or closing: mainHeight
            // takes the new height and, while the sticker panel shows, the keyboard is hidden, so
            // it does not overlap the panel. For example, 1800 then 1100 gives a difference of 700.
            mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                final Rect r = new Rect();
                mainLayout.getWindowVisibleDisplayFrame(r);
                afterHeight = r.height();
                heightDiff = mainHeight - afterHeight;
                if (heightDiff > 200 || heightDiff < -200) {
                    mainHeight = r.height();
                    if (rel_emojikey.getVisibility() == View.VISIBLE)
                        Tools.hideSoftKeyboard(ChatViewActivity.this, mainLayout);
                }
            });
            // Switches between the sticker panel and the keyboard. If the panel shows, it is
            // hidden and the keyboard opened on the message box; otherwise the keyboard is hidden
            // first and the panel shown.
            iv_keyboard_icon.setOnClickListener(view -> {
                if (rel_emojikey.getVisibility() == View.VISIBLE) {
                    et_msg_chat.clearFocus();
                    rel_emojikey.setVisibility(View.GONE);
                    Tools.shwoSoftKeyboard(ChatViewActivity.this, et_msg_chat);
                } else {
                    Tools.hideSoftKeyboard(ChatViewActivity.this, mainLayout);
                    rel_emojikey.setVisibility(View.VISIBLE);
                }
            });
        } else {
            ChatViewActivity.this.getEmojies();
        }
    }

    // Toggles the row at position in the selection, but only while an action mode exists and only
    // for rows sent by this user. The title shows the count: selecting rows 4 and 7 gives "2", and
    // tapping row 7 again gives "1". Removing the last row finishes the mode, which clears the
    // selection through onDestroyActionMode.
    final void multiSelect(int position) {
        ChatResponse.Chat data = chatViewAdapter.getItem(position);
        if (data != null) {
            if (actionMode != null && data.getMsgBy() != null) {
                if (data.getMsgBy().equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                    // contains and remove match rows with ChatResponse.Chat's equals, so a second
                    // tap on the same object removes it.
                    if (selectedMessage.contains(data))
                        selectedMessage.remove(data);
                    else
                        selectedMessage.add(data);
                } else {
                    Tools.toast(ChatViewActivity.this, "You can only delete your own messages", 0);
                }

                // The adapter gets the selection after each change so it can redraw the selected
                // rows.
                if (selectedMessage.size() > 0)
                    actionMode.setTitle(String.valueOf(selectedMessage.size()));
                else {
                    actionMode.setTitle("");
                    actionMode.finish();
                }

                chatViewAdapter.setSelectedIds(selectedMessage);

            }
        }
    }

    // Refreshes only the rows whose chat id matches, instead of reloading the whole list.
    private void notifyAdapter(String msgId) {
        if (chatViewAdapter != null && chatRespData != null && msgId != null) {
            for (int i = 0; i < chatRespData.getChat().size(); i++) {
                if (chatRespData.getChat().get(i).getChatId() != null &&
                        chatRespData.getChat().get(i).getChatId().equalsIgnoreCase(msgId))
                    chatViewAdapter.notifyItemChanged(i);
            }
        }
    }

    // Wraps one file as a multipart part named partName, such as "chat_doc[0]", with the file's
    // own name. With withCommpress, the path returned by Tools.compressImage is sent instead of
    // fileUri itself. The body is labelled multipart/form-data whatever the file contains.
    private MultipartBody.Part prepareFilePart(String partName, String fileUri, boolean withCommpress) {
        GeneratedOutlineSupport.clearVmPolicy();
        File file;
        if (withCommpress) {
            file = new File(Tools.compressImage(this, fileUri));
        } else {
            file = new File(fileUri);
        }

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    @OnClick(R.id.btn_audio_call)
    public void AudioCall() {
        // Hands recidentMobile to the dialer helper.
        Tools.callDialer(this, recidentMobile);
    }

    @OnClick(R.id.btn_more)
    public void btn_more() {
        showMenu(btn_more);
    }

    @OnClick(R.id.iv_btn_send)
    public void chatSend() {
        // Text that is empty after trimming does nothing. Otherwise it is sent, unless this chat
        // is blocked, in which case an unblock prompt is offered.
        String txtMsg = Objects.requireNonNull(et_msg_chat.getText()).toString().trim();
        if (txtMsg.length() > 0) {
            if (!selfBlock) {
                addTextMsg(txtMsg, VariableBag.MSG_TYPE_TEXT);
            } else {
                FincasysDialog alertDialog = new FincasysDialog(this, FincasysDialog.WARNING_TYPE);
                alertDialog.setTitleText(userName + " " + preferenceManager.getJSONKeyStringObject("block_chat_msg"));
                alertDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                alertDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("unblock"));
                alertDialog.showCancelButton(false);

                alertDialog.setCancelClickListener(sweetAlertDialog -> alertDialog.dismiss());
                // Confirming dismisses the prompt and requests an unblock; the message typed is
                // not sent.
                alertDialog.setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    callNetworkUnBlock();
                });

                alertDialog.show();
            }
        }
    }

    // Saves url as <external files dir>/ExampleCo/<FolderTemp_name>/<filename><extension>. This is
    // the path the document tap checks before downloading, so a second tap on a saved document
    // opens it locally. The folder is created if absent. When the download completes,
    // notifyAdapter gets filename and refreshes any row whose chat id equals it. Errors are only
    // logged.
    public void downloadFile(String url, final String filename, ChatResponse.Chat chat, String FolderTemp_name, String extension) {
        Tools.log("@@@", "downloadfile: url " + url);
        Tools.log("@@@", "downloadfile: filename " + filename);
        String fileName = filename + extension;
        File folder = new File(this.getExternalFilesDir(null) + "/" + "ExampleCo" + "/");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        String Path = folder.getPath() + File.separator + FolderTemp_name;

        // Replaces the VM policy with one built with no detections before the download starts.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        PRDownloader.download(url, Path, fileName)
                .build()
                .setOnStartOrResumeListener(ChatViewDownloadStartListener.INSTANCE)
                .setOnPauseListener(ChatViewDownloadPauseListener.INSTANCE)
                .setOnCancelListener(ChatViewDownloadCancelListener.INSTANCE)
                .setOnProgressListener(ChatViewDownloadProgressListener.INSTANCE).start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        notifyAdapter(filename);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Tools.log("@@@@", "onError: " + error.getServerErrorMessage());
                    }

                });
    }


    // Loads the whole conversation. The first load from initCodeData passes "1": it scrolls to the
    // "dataCount" position and then calls callReadToUser. Reloads after sends, uploads and
    // refreshFcm pass "0" and scroll to the end. Callbacks arrive on a new background thread and
    // move to the UI thread.
    public void getChats(String IsChatRead) {
        call.getPrvChat("getPrvChatNew",
                        preferenceManager.getRegisteredUserId(),
                        userId,
                        preferenceManager.getSocietyId(),
                        sentTo,
                        IsChatRead, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // On failure the spinner is hidden so the screen does not stay loading.
                        // The list stays as it was: still hidden if no load has succeeded yet.
                        runOnUiThread(() -> {
                            if (tools != null) {
                                tools.stopLoading();
                            }
                            progressBar.setVisibility(View.GONE);
                            Tools.log("retrofitCall", "onError: " + e.getMessage());
                        });
                    }

                    @Override
                    public void onNext(final Object chatResponse) {
                        final ChatResponse response = (ChatResponse) chatResponse;
                        runOnUiThread(() -> {
                            if (tools != null) {
                                tools.stopLoading();
                            }
                            String responseCode = response.getStatus();
                            // Send and attachment take a tap once the chat answers (a chat with no
                            // messages yet too), unless it is blocked.
                            iv_btn_send.setClickable(!response.getIsBlocked());
                            imgAttachment.setClickable(!response.getIsBlocked());
                            if (VariableBag.SUCCESS_CODE.equalsIgnoreCase(responseCode)) {
                                // The new answer replaces chatRespData, so rows added locally
                                // since the last load are dropped in favour of the server's list.
                                chatRespData = response;
                                progressBar.setVisibility(View.GONE);
                                recy_chat_quotation.setVisibility(View.VISIBLE);
                                // Example: with a "dataCount" extra of 10 and 14 rows, lastCount
                                // is 10, so the list stops at row 10 and, since 10 is less than
                                // 13, the new-message banner shows. Without the extra, lastCount
                                // defaults to 13 and no banner shows.
                                if (IsChatRead.equalsIgnoreCase("1")) {
                                    try {
                                        lastCount = (int) getIntent().getLongExtra("dataCount", chatRespData.getChat().size() - 1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        lastCount = chatRespData.getChat().size() - 1;
                                    }
                                    recy_chat_quotation.scrollToPosition(lastCount);
                                    if (lastCount < chatRespData.getChat().size() - 1) {
                                        relLayNewMessage.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    recy_chat_quotation.scrollToPosition(response.getChat().size() - 1);
                                }

                                // A blocked chat swaps the input bar for the block notice with its
                                // date and the blocker's name, and the menu label becomes
                                // "Unblock".
                                selfBlock = response.getIsBlocked();

                                if (!selfBlock) {
                                    linLayMessage.setVisibility(View.VISIBLE);
                                    tv_block_data.setVisibility(View.GONE);
                                    strBlockUnBlock = "Block";
                                } else {
                                    strBlockUnBlock = "Unblock";
                                    recy_chat_quotation.scrollToPosition(response.getChat().size() - 1);
                                    tv_block_data.setVisibility(View.VISIBLE);
                                    linLayMessage.setVisibility(View.GONE);
                                    tv_block_date.setText(response.getBlocked_date());
                                    tv_block_data.setText(response.getBlocked_by() + preferenceManager.getJSONKeyStringObject("block"));
                                }

                                if (chatRespData != null) {
                                    tv_stat_chat.setVisibility(View.GONE);
                                    // The adapter is built only once, on this answer's list. Later
                                    // answers go to UpdateData, so the RecyclerView keeps the same
                                    // adapter instance.
                                    if (chatViewAdapter == null) {
                                        // The tap listener branches on message type: "3" plays
                                        // audio, "2" opens or downloads a document, the location
                                        // and contact types open navigation or a dial prompt, and
                                        // any other type opens the image full screen in
                                        // SliderImageActivity.
                                        chatViewAdapter = new ChatViewAdapter(ChatViewActivity.this, chatRespData.getChat(), (position, view, data) -> {
                                            if (data.getMsgType().equalsIgnoreCase("3")) {
                                                // Only incoming audio plays here; a tap on an own
                                                // audio row does nothing.
                                                if (!data.getMyMsg().equalsIgnoreCase("1")) {
                                                    // Only one row plays at a time. The previous row is
                                                    // refreshed and its player released before the
                                                    // tapped row's player is set up and remembered in
                                                    // palyView and viewPlay.
                                                    if (palyView != -1 && viewPlay != null) {
                                                        chatViewAdapter.notifyItemChanged(palyView);
                                                        viewPlay.exoPlayerRealse(chatViewAdapter);
                                                    }
                                                    palyView = position;
                                                    viewPlay = view.findViewById(R.id.playerview);
                                                    viewPlay.exoPlayerInit(data.getMsgImg(), R.drawable.ic_mic_black_24dp, view, chatViewAdapter);
                                                }
                                            } else if (data.getMsgType().equalsIgnoreCase("2")) {
                                                final String docPath = data.getMsgImg();
                                                tools.showLoading();
                                                PRDownloader.initialize(getApplicationContext());
                                                // The first match wins, so each longer form is
                                                // tested before its prefix: ".docx" before ".doc",
                                                // ".pptx" before ".ppt", ".xlsx" before ".xls". The
                                                // default is ".pdf". Example: ".../report.docx"
                                                // gives ".docx", and since getFileName yields
                                                // "report.docx", the local file is
                                                // "report.docx.docx".
                                                String extension = ".pdf";
                                                if (docPath.contains(".docx")) {
                                                    extension = ".docx";
                                                } else if (docPath.contains(".doc")) {
                                                    extension = ".doc";
                                                } else if (docPath.contains(".pdf")) {
                                                    extension = ".pdf";
                                                } else if (docPath.contains(".pptx")) {
                                                    extension = ".pptx";
                                                } else if (docPath.contains(".ppt")) {
                                                    extension = ".ppt";
                                                } else if (docPath.contains(".xlsx")) {
                                                    extension = ".xlsx";
                                                } else if (docPath.contains(".xls")) {
                                                    extension = ".xls";
                                                } else if (docPath.contains(".jpg")) {
                                                    extension = ".jpg";
                                                } else if (docPath.contains(".png")) {
                                                    extension = ".png";
                                                }
                                                String filename = getFileName(docPath);
                                                String folderName = "Docs";

                                                File docFile = new File(getExternalFilesDir(null) + "/ExampleCo/" + folderName + File.separator + filename + extension);
                                                // If the file is not saved yet, it is downloaded.
                                                // The loader stops as soon as the download is
                                                // queued, not when it finishes, so this tap does not
                                                // open the file.
                                                if (!docFile.exists()) {
                                                    downloadFile(docPath, filename, data, folderName, extension);
                                                    tools.stopLoading();
                                                } else {
                                                    tools.stopLoading();
                                                    openFile(docFile);
                                                }
                                            } else if (data.getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_LOCATION)) {
                                                // The field holds "lat,long"; anything that does not
                                                // split into exactly two parts is ignored. The
                                                // navigation intent is bound to one maps package and
                                                // starts only if that package can handle it.
                                                String[] strLaLo = data.getLocation_lat_long().split(",");
                                                if (strLaLo.length == 2) {

                                                    Uri gmmIntentUri = Uri.parse("google.navigation:q=" + strLaLo[0] + "," + strLaLo[1]);
                                                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                                                    mapIntent.setPackage("com.google.android.apps.maps");
                                                    if (mapIntent.resolveActivity(getPackageManager()) != null)
                                                        startActivity(mapIntent);
                                                }
                                            } else if (data.getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_CONTACT)) {
                                                String contact = data.getMsgData();
                                                // Contact messages are written as "name@digits" by
                                                // onContactResult. "Front Desk@12345" gives title
                                                // "Front Desk" and number "12345". A name that
                                                // contains "@" splits into more than two parts and
                                                // falls to the else branch, which shows and dials
                                                // the whole string.
                                                String[] phoneArray = contact.split("@");
                                                if (phoneArray.length == 2) {
                                                    FincasysDialog pDialog = new FincasysDialog(ChatViewActivity.this, FincasysDialog.CUSTOM_IMAGE_TYPE);
                                                    pDialog.setTitleText(phoneArray[0]);
                                                    pDialog.setContentText(phoneArray[1]);
                                                    pDialog.setCustomImage(R.mipmap.phonebook);
                                                    pDialog.setCanceledOnTouchOutside(true);
                                                    pDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("call"));
                                                    pDialog.setCancelText(preferenceManager.getJSONKeyStringObject("no"));

                                                    pDialog.setConfirmClickListener(sDialog -> {
                                                        Tools.callDialer(ChatViewActivity.this, phoneArray[1]);
                                                        pDialog.dismiss();
                                                    });
                                                    pDialog.show();
                                                } else {
                                                    // Also reached by "Name@" from a contact without a
                                                    // phone number, because split drops the trailing
                                                    // empty part and leaves one element.
                                                    FincasysDialog pDialog = new FincasysDialog(ChatViewActivity.this, FincasysDialog.CUSTOM_IMAGE_TYPE);
                                                    pDialog.setTitleText(data.getMsgData());
                                                    pDialog.setContentText("Contact");
                                                    pDialog.setCustomImage(R.mipmap.phonebook);
                                                    pDialog.setCanceledOnTouchOutside(true);
                                                    pDialog.showCancelButton(false);
                                                    pDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("call"));
                                                    pDialog.setCancelText(preferenceManager.getJSONKeyStringObject("no"));

                                                    pDialog.setConfirmClickListener(sDialog -> {
                                                        Tools.callDialer(ChatViewActivity.this, data.getMsgData());

                                                        pDialog.dismiss();
                                                    });
                                                    pDialog.show();
                                                }

                                            } else {
                                                ArrayList<String> mArrayUri = new ArrayList<>();
                                                mArrayUri.add(data.getMsgImg());
                                                Intent intent = new Intent(ChatViewActivity.this, SliderImageActivity.class);
                                                intent.putExtra("images", mArrayUri);
                                                intent.putExtra("position", 0);
                                                startActivity(intent);
                                            }
                                        }, (position, view) -> {
                                            if (isMultiSelect) {
                                                multiSelect(position);
                                            } else {
                                                ChatResponse.Chat data = chatViewAdapter.getItem(position);
                                                if (data != null && data.getMsgBy() != null) {
                                                    if (data.getMsgBy().equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                                                        if (actionMode == null) {
                                                            actionMode = ChatViewActivity.this.startSupportActionMode(ChatViewActivity.this);
                                                            isMultiSelect = true;
                                                        }
                                                        multiSelect(position);
                                                    } else {
                                                        Tools.toast(ChatViewActivity.this, "You can only delete your own messages", 0);
                                                    }
                                                }
                                            }
                                        });
                                        recy_chat_quotation.setAdapter(chatViewAdapter);
                                    } else {
                                        chatViewAdapter.UpdateData(chatRespData);
                                    }
                                    // When the screen was opened with extras, a "task_id" extra
                                    // moves lastCount up to at least the last index; for example,
                                    // 10 with 14 rows becomes 13. Extras without "task_id" keep
                                    // the earlier scroll. With no extras at all, the list goes to
                                    // the end.
                                    if (getIntent().getExtras() != null) {
                                        if (getIntent().getStringExtra("task_id") != null) {
                                            if (lastCount < chatRespData.getChat().size() - 1)
                                                lastCount = chatRespData.getChat().size() - 1;
                                            recy_chat_quotation.scrollToPosition(lastCount);
                                        }
                                    } else {
                                        recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);
                                    }
                                }

                                // Only the "1" load reports the chat as read, so reloads after
                                // sending do not repeat the read call.
                                if (IsChatRead.equalsIgnoreCase("1")) {
                                    // marks the conversation as read on the server
                                    callReadToUser();
                                }
                            } else {
                                Tools.toast(ChatViewActivity.this, response.getMessage(), 1);
                            }
                        });
                    }
                });
    }

    public void getEmojies() {
        // Uses its own service built on the common URL and key rather than the per-user call
        // field.
        RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY)
                .getEmoji("getEmoji").subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new ChatViewEmojiSubscriber(this));
    }

    public String getFileName(String img_path) {
        File file = new File(img_path);
        String filename = file.getName();
        return filename;
    }


    // Returns a value from start up to end minus one; end must be greater than start, or nextInt
    // throws. The upload code calls it with (0, 1000), so notification ids fall between 0 and 999.
    public int getRandomNumber(int start, int end) {
        Random r = new Random();
        int Low = start;
        int High = end;
        int R = r.nextInt(High - Low) + Low;
        return R;
    }

    @OnClick(R.id.imgAttachment)
    public void imgAttachment() {
        // Blocked chats get the unblock prompt instead. Otherwise the picker sheet opens only
        // after storage permission is granted, and a denial goes to the permission dialog.
        if (!selfBlock) {
            Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    String strGallery = preferenceManager.getJSONKeyStringObject("gallery");
                    String strCamera = preferenceManager.getJSONKeyStringObject("camera");
                    String strDocuments = preferenceManager.getJSONKeyStringObject("documents");
                    String strAudioClip = preferenceManager.getJSONKeyStringObject("audio_clip");
                    String strVideoClip = preferenceManager.getJSONKeyStringObject("video");
                    String strLocation = preferenceManager.getJSONKeyStringObject("location");
                    String strContact = preferenceManager.getJSONKeyStringObject("contact");
                    // Only gallery and camera are offered, though the sheet also receives the
                    // labels for the other types.
                    animals = new String[]{"Gallery", "Camera"};
                    bottomSheetDialog = BottomSheetMenuPickFragment.newInstance(userId, animals, new OnPickerOptionSelectedListener() {
                        @Override
                        public void onPickerOptionSelected(int position) {
                            // Each pick starts from an empty list, so files sent before are not
                            // previewed or uploaded again.
                            filePathstemp.clear();
                            switch (position) {
                                case 0:
                                    Intent intent = new Intent(ChatViewActivity.this, ImageVideoActivity.class);
                                    intent.putExtra("regId", preferenceManager.getRegisteredUserId());
                                    intent.putExtra("reciverId", userId);
                                    waitResultForGallery.launch(intent);
                                    break;
                                case 1:
                                    Intent intentCamera = new Intent(ChatViewActivity.this, PreviewCameraActivity.class);
                                    intentCamera.putExtra("regId", preferenceManager.getRegisteredUserId());
                                    intentCamera.putExtra("reciverId", userId);
                                    waitResultForPhoto.launch(intentCamera);
                                    break;
                            }
                            bottomSheetDialog.dismiss();
                        }
                    }, strGallery, strCamera, strDocuments, strAudioClip, strVideoClip, strLocation, strContact);
                    bottomSheetDialog.show(getSupportFragmentManager(), VariableBag.BAS_FRAG);
                }

                @Override
                public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                    super.onDenied(context, deniedPermissions);
                    tools.permissionDailog(deniedPermissions, "External Storage");
                }
            });
        } else {
            FincasysDialog alertDialog = new FincasysDialog(ChatViewActivity.this, FincasysDialog.WARNING_TYPE);
            alertDialog.setTitleText(userName + " " + preferenceManager.getJSONKeyStringObject("block_chat_msg"));
            alertDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
            alertDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("unblock"));
            alertDialog.showCancelButton(false);

            alertDialog.setCancelClickListener(sweetAlertDialog -> alertDialog.dismiss());
            alertDialog.setConfirmClickListener(sweetAlertDialog -> {
                sweetAlertDialog.dismiss();
                callNetworkUnBlock();
            });

            alertDialog.show();
        }

    }

    // Prepares the first load: the spinner shows and the list stays hidden until getChats answers.
    // Call button rule: publicMobile "1" hides it, any other non-blank value shows it, blank or
    // null hides it, and sentTo "1" then shows it regardless. Example: publicMobile "0" with
    // sentTo "0" shows the button.
    public void initCodeData() {
        Tools.log("@@", userProfile);
        progressBar.setVisibility(View.VISIBLE);
        recy_chat_quotation.setVisibility(View.GONE);
        tv_stat_chat.setVisibility(View.GONE);
        if (publicMobile != null && publicMobile.trim().length() > 0) {
            if (publicMobile.equalsIgnoreCase("1")) {
                btn_audio_call.setVisibility(View.GONE);
            } else {
                btn_audio_call.setVisibility(View.VISIBLE);
            }
        } else {
            btn_audio_call.setVisibility(View.GONE);
        }
        if (sentTo.equalsIgnoreCase("1"))
            btn_audio_call.setVisibility(View.VISIBLE);
        // The record button is disabled here and hidden below, so voice notes cannot be started
        // from this screen.
        recordButton.setEnabled(false);


        // The first load is made with "1" so the conversation is marked read once it arrives.
        getChats("1");
        user_name.setText(Tools.capitalize(userName));
        user_name.setSelected(true);
        Tools.displayImageURL(ChatViewActivity.this,
                cir_user_pic,
                userProfile);
        Tools.hideSoftKeyboard(ChatViewActivity.this, mainLayout);

        // The playing row is refreshed before leaving, so the adapter rebinds it.
        imgArrow.setOnClickListener(view -> {
            if (chatViewAdapter != null) {
                chatViewAdapter.notifyItemChanged(palyView);
            }

            finish();
        });

        if (!userType.equalsIgnoreCase("gaurd")) {

            cir_user_pic.setOnClickListener(v -> {
            });

            user_name.setOnClickListener(v -> {
            });
        }


        et_msg_chat.requestFocus();

        // sentTo "1" hides attachments and leaves only text sending; both cases keep the send
        // button and hide the recorder.
        if (sentTo.equalsIgnoreCase("1")) {
            iv_btn_send.setVisibility(View.VISIBLE);
            recordButton.setVisibility(View.GONE);
            imgAttachment.setVisibility(View.GONE);
        } else {
            imgAttachment.setVisibility(View.VISIBLE);
            iv_btn_send.setVisibility(View.VISIBLE);
            recordButton.setVisibility(View.GONE);
        }
    }

    // Drops the quoted row: the reply bar hides and the reply fields return to "0", "" and false,
    // so the next message is sent as a plain message.
    @OnClick(R.id.ivReplyClose)
    public void ivReplyClose() {
        rlReplyLayout.setVisibility(View.GONE);
        chatReplyId = "0";
        chatReplyMessage = "";
        isImageReply = false;
    }

    @OnClick(R.id.iv_delete_char)
    public void iv_delete_char() {
        // Sends a single backspace key-down to the message box, deleting one character or emoji
        // before the cursor.
        et_msg_chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    // The camera screen returns one path under "onPhotoTaken". It joins filePathstemp, which was
    // emptied when the pick began, and goes to the preview through setHandelImage.
    private void onPhotoResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String photoPath = data.getStringExtra("onPhotoTaken");
                filePathstemp.add(photoPath);
                if (filePathstemp.size() > 0) {
                    runOnUiThread(() -> {
                        setHandelImage(filePathstemp);
                        Tools.toast(this, "Loading wait please", VariableBag.ERROR);
                    });
                }
            }
        }
    }

    // The gallery returns its paths under "listPic". The size check keeps an empty selection from
    // opening the preview.
    private void onGalleryResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                filePathstemp.addAll(data.getStringArrayListExtra("listPic"));
                if (filePathstemp.size() > 0) {
                    runOnUiThread(() -> {
                        setHandelImage(filePathstemp);
                        Tools.toast(this, "Loading wait please", VariableBag.ERROR);
                    });
                }
            }
        }
    }

    // A picked file skips the preview and goes straight to postDocToServer with the shared
    // partsFilePick part.
    private void onFileResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                filePathstemp.add(data.getStringExtra("filePath"));
                runOnUiThread(() -> {
                    postDocToServer(filePathstemp, VariableBag.MSG_TYPE_FILE, VariableBag.partsFilePick);
                    Tools.toast(this, "Loading wait please", VariableBag.ERROR);
                });
            }
        }
    }

    // A place without coordinates makes requireNonNull throw; a null place is ignored.
    private void onPlaceResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Place place = PingPlacePicker.getPlace(data);
                if (place != null) {
                    addLocationChat(Objects.requireNonNull(place.getLatLng()).latitude, place.getLatLng().longitude, place.getAddress());
                }
            }
        }
    }

    // Reads the picked contact's id and display name. If has_phone_number is "1", the number comes
    // from the data1 column of the contact's first phone row. Only its digits are kept, and the
    // message is sent as "name@digits". Without a number the text becomes "name@", which the tap
    // handler shows whole.
    private void onContactResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri contactUri = data.getData();
                Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
                if (cursor.moveToFirst()) {
                    String contactId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    ContactNumber = "";
                    if (cursor.getString(cursor.getColumnIndex("has_phone_number")).equalsIgnoreCase("1")) {
                        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                "contact_id = ?", new String[]{contactId}, null);
                        phones.moveToFirst();
                        ContactNumber = phones.getString(phones.getColumnIndex("data1"));
                        Log.i("phoneNUmber", "The phone number is " + ContactNumber);
                        phones.close();
                    }
                    ContactNumber = Tools.getOnlyDigits(ContactNumber);
                    addTextMsg(cursor.getString(cursor.getColumnIndex("display_name")) + "@" + ContactNumber,
                            VariableBag.MSG_TYPE_CONTACT);
                }
                cursor.close();
            }
        }
    }

    // Back closes things in order: first the picker sheet, then the sticker panel, and only then
    // the screen. If Delegate holds no dashboard, DashBoardActivity is started with CLEAR_TOP and
    // CLEAR_TASK before this screen finishes, so leaving the chat lands there.
    @Override
    public void onBackPressed() {
        if (chatViewAdapter != null) {
            chatViewAdapter.notifyItemChanged(palyView);
        }
        if (bottomSheetDialog != null && bottomSheetDialog.isVisible()) {
            bottomSheetDialog.dismiss();
        } else if (rel_emojikey != null && rel_emojikey.getVisibility() == View.VISIBLE) {
            rel_emojikey.setVisibility(View.GONE);
        } else {
            if (Delegate.dashBoardActivity == null) {
                Intent intent = new Intent(ChatViewActivity.this, DashBoardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            finish();
        }
    }

    // Order matters: setContentView comes before ButterKnife.bind, which must run before any view
    // is used; preferenceManager must exist before call and the extras are read. The five result
    // launchers are registered here because androidx requires registration before the activity is
    // started.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_view);
        // The keyboard stays hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        ButterKnife.bind(this);
        Paper.init(ChatViewActivity.this);
        // Publishes this instance through Delegate.chatWebView so other code can reach methods
        // such as refreshFcm and updateReadAll.
        Delegate.chatWebView = ChatViewActivity.this;
        preferenceManager = new PreferenceManager(this);

        LinearLayoutManager lytm = new LinearLayoutManager(this);
        // stackFromEnd keeps a short conversation at the bottom of the list, next to the input
        // bar.
        lytm.setStackFromEnd(true);
        recy_chat_quotation.setLayoutManager(lytm);
        recy_chat_quotation.setHasFixedSize(true);

        popupMenu = new PopupMenu(this, btn_more);
        popupMenu.getMenuInflater().inflate(R.menu.chat_menu, popupMenu.getMenu());


        // Swiping a row calls showQuotedMessage with its position to start a reply.
        MessageSwipeController messageSwipeController = new MessageSwipeController(this, this::showQuotedMessage);
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(messageSwipeController);
        itemTouchhelper.attachToRecyclerView(recy_chat_quotation);

        // Every chat request goes through this service, built from the stored base URL and API
        // key, the user id and the value from Tools.getCurrentPassword.
        call = RestClient.createService(RestCall.class,
                preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)
                )
        );
        Bundle bundle = getIntent().getExtras();

        tools = new Tools(ChatViewActivity.this);
        // The recorder directory sits under external storage; mkdir creates only that one level.
        File dir = new File(Environment.getExternalStorageDirectory(), "Recorder");

        if (!dir.exists()) {
            dir.mkdir();
        }
        recordView.setAudioDirectory(dir);

        iv_btn_send.setVisibility(View.VISIBLE);
        recordButton.setVisibility(View.GONE);
        // Send and attachment stay disabled until the storage permission is granted, since
        // disabled views ignore their click bindings; send takes a tap once the chat answers.
        iv_btn_send.setClickable(false);
        iv_btn_send.setEnabled(false);
        imgAttachment.setEnabled(false);


        if (bundle != null) {
            et_msg_chat.requestFocus();
            userName = bundle.getString("userName");
            userType = bundle.getString("userType");
            userId = bundle.getString("userId");
            userProfile = bundle.getString("userProfile");
            sentTo = bundle.getString("sentTo");
            block_name = bundle.getString("block_name");
            recidentMobile = bundle.getString("recidentMobile");
            publicMobile = bundle.getString("publicMobile");

            Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new ChatViewStoragePermissionHandler(this));
        } else {
            // Without extras the screen finishes, but the rest of onCreate still runs, so the
            // receiver is registered and onDestroy can unregister it.
            finish();
        }

        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(ChatViewActivity.this, "payu_surepay_channel");
        // Channels exist only from API 26. Below that, NotificationCompat ignores the channel id
        // given to the builder.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("payu_surepay_channel", "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});
            mBuilder.setChannelId("payu_surepay_channel");
            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        // The enabled-listeners setting is read only to log whether this package has notification
        // access.
        String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        final boolean enabled = flat != null && flat.contains(getPackageName());
        if (!enabled) {
            Log.i("ACC", "Dont Have Notification access");
        } else {
            Log.i("ACC", "Have Notification access");
        }

        nReceiver = new NotificationReceiver();
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.exampleassociation.utils");
        // A failure to register is logged and creation continues.
        try {
            registerReceiver(nReceiver, iFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPhotoResult);
        waitResultForGallery = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGalleryResult);
        waitResultForFile = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onFileResult);
        waitResultForPlace = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPlaceResult);
        waitResultForContact = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onContactResult);
    }

    @Override
    public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        // Inflates the delete menu for the selection bar; returning true lets the mode start.
        mode.getMenuInflater().inflate(R.menu.chat_select_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        // Returning false tells the framework nothing in the menu changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
        // Joins the selected ids with commas, which leaves a trailing comma, such as "41,42,".
        // That string is passed through Tools.removeLastCharacter before one delete request. The
        // mode is then finished and the selection cleared.
        if (item.getItemId() == R.id.action_delete) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < selectedMessage.size(); i++) {
                stringBuilder.append(selectedMessage.get(i).getChatId()).append(",");
            }
            deleteMessage(Tools.removeLastCharacter(stringBuilder.toString()));
            actionMode.finish();
            isMultiSelect = false;
            selectedMessage = new ArrayList<>();
            chatViewAdapter.setSelectedIds(new ArrayList<>());
            return true;
        } else {
            // Any other item is not handled here.
            return false;
        }
    }

    @Override
    public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
        actionMode = null;
        isMultiSelect = false;
        selectedMessage = new ArrayList<>();
        chatViewAdapter.setSelectedIds(new ArrayList<>());
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(nReceiver);
        super.onDestroy();
    }

    // Chooses a MIME type by substring, and the first matching branch wins. "report.docx.docx"
    // contains ".doc" and opens as application/msword, and ".pptx" falls under ".ppt". Any
    // exception from the first attempt triggers a second one with the bare absolute path and no
    // type. If that also fails, a toast is shown.
    public void openFile(File url) {
        try {
            Uri uri = Uri.fromFile(url);

            Intent intent = new Intent(Intent.ACTION_VIEW);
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
                // JPG file
                intent.setDataAndType(uri, "image/jpeg");
            } else if (url.toString().contains(".txt")) {
                // Text file
                intent.setDataAndType(uri, "text/plain");
            } else if (url.toString().contains(".3gp") || url.toString().contains(".mpg") ||
                    url.toString().contains(".mpeg") || url.toString().contains(".mpe") || url.toString().contains(".mp4") || url.toString().contains(".avi")) {
                // Video files
                intent.setDataAndType(uri, "video/*");
            } else {
                // An unknown extension lets any app offer to open the file.
                intent.setDataAndType(uri, "*/*");
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url.getAbsolutePath()));
                startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
                Tools.toast(ChatViewActivity.this, "No any document viewer found", 1);
            }
        }
    }

    // Uploads files as one addChatWithDoc request. If a chat and adapter exist, each path first
    // gets a local uploading row. parts, when given, is reused for every path; otherwise each path
    // becomes "chat_doc[i]". A notification under a random id shows while UploadSingleChatFile
    // runs, and its listener reports back through onDocUploaded.
    public void postDocToServer(final List<String> paths, String msgType, MultipartBody.Part parts) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        RequestBody userProfileB = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
        RequestBody usernameB = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
        RequestBody designationB = RequestBody.create(MediaType.parse("text/plain"), msgType);
        RequestBody blocknameB = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.BLOCK_NAME));
        RequestBody mobileB = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Country_Code) + preferenceManager.getKeyValueString("mobile"));
        RequestBody privecy = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueBoolean("privecy") ? "0" : "1");
        String duration = "00:00";
        // Only audio and video get a duration, taken from the first path; other types send
        // "00:00".
        if (msgType.equalsIgnoreCase(VariableBag.MSG_TYPE_AUDIO) || msgType.equalsIgnoreCase(VariableBag.MSG_TYPE_VIDEO))
            duration = Tools.getDuration(new File(paths.get(0)));
        RequestBody dur = RequestBody.create(MediaType.parse("text/plain"), duration);
        if (chatRespData != null && chatViewAdapter != null) {
            List<ChatResponse.Chat> chatList = chatRespData.getChat();
            ChatResponse.Chat chatData;
            ArrayList<MultipartBody.Part> fileToUploadsA = new ArrayList<>();
            ArrayList<RequestBody> chatDataListA = new ArrayList<>();
            int i = 0;
            StringBuilder fileNames = new StringBuilder();
            for (String path : paths) {
                chatData = new ChatResponse.Chat();
                chatData.setChatId("0");
                chatData.setDate(false);
                chatData.setMsgType(msgType);
                chatData.setFile_original_name(getFileName(path));
                // The size is stored in whole kilobytes, truncated: 2,500,000 bytes gives 2441.
                chatData.setFile_size(String.valueOf(Integer.parseInt(String.valueOf((new File(path).length() / 1024)))));
                chatData.setMyMsg("1");
                chatData.setMsgDate("Just now");
                chatData.setMsgStatus("0");
                chatData.setUploading(true);
                chatData.setMsgDateView("");
                chatData.setMsgData("");
                chatData.setMsgImg(path);
                chatList.add(chatData);
                Tools.log("@@@", "postDocToServer: " + path);
                // Each file gets an empty caption, in the same order as the parts.
                chatDataListA.add(RequestBody.create(MediaType.parse("text/plain"), ""));
                if (parts == null) {
                    MultipartBody.Part submitFile = prepareFilePart("chat_doc[" + i + "]", path, false);
                    fileToUploadsA.add(submitFile);
                } else {
                    fileToUploadsA.add(parts);
                }
                i++;
                fileNames.append(getFileName(path)).append("\n");
            }

            chatViewAdapter.UpdateData(chatRespData);
            recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);
            RequestBody action = RequestBody.create(MediaType.parse("text/plain"), "addChatWithDoc");
            RequestBody societyId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
            RequestBody registeredUserId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
            RequestBody userId1 = RequestBody.create(MediaType.parse("text/plain"), userId);
            RequestBody sendTo = RequestBody.create(MediaType.parse("text/plain"), sentTo);
            RequestBody userName1 = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
            RequestBody msg = RequestBody.create(MediaType.parse("text/plain"), "");

            mBuilder.setContentTitle(fileNames);
            mBuilder.setContentText("Upload in progress");
            mBuilder.setAutoCancel(false);
            // Passing true for indeterminate shows a moving bar, and the 100 of 100 is ignored.
            mBuilder.setProgress(100, 100, true);
            mBuilder.setLights(Color.RED, 1000, 300);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setVibrate(new long[]{2, 2});
            mBuilder.setSmallIcon(R.drawable.logo);
            // The same id goes to notify and to the listener, so a finished upload cancels its own
            // notification.
            int randomNumber = getRandomNumber(0, 1000);
            mNotifyManager.notify(randomNumber, mBuilder.build());
            UploadSingleChatFile uploadSingleChatFile = new UploadSingleChatFile(randomNumber, mBuilder, mNotifyManager, userProfileB, dur, usernameB, designationB, blocknameB, mobileB,
                    privecy, action, societyId, registeredUserId, userId1, sendTo, userName1, msg, fileToUploadsA, chatDataListA, call, new ChatViewDocUploadListener(this, randomNumber));
            uploadSingleChatFile.execute();
        } else {
            // With no chat loaded, the same request is built but no local rows are added; the
            // reload after success shows the files.
            ArrayList<MultipartBody.Part> fileToUploads = new ArrayList<>();
            ArrayList<RequestBody> chatDataList = new ArrayList<>();
            int i = 0;
            StringBuilder fileNames = new StringBuilder();
            for (String path : paths) {
                chatDataList.add(RequestBody.create(MediaType.parse("text/plain"), ""));

                if (parts == null) {
                    MultipartBody.Part submitFile = prepareFilePart("chat_doc[" + i + "]", path, false);
                    fileToUploads.add(submitFile);
                } else {
                    fileToUploads.add(parts);
                }
                i++;
                fileNames.append(getFileName(path)).append("\n");
            }

            RequestBody action = RequestBody.create(MediaType.parse("text/plain"), "addChatWithDoc");
            RequestBody societyId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
            RequestBody registeredUserId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
            RequestBody userId1 = RequestBody.create(MediaType.parse("text/plain"), userId);
            RequestBody sendTo = RequestBody.create(MediaType.parse("text/plain"), sentTo);
            RequestBody userName1 = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
            RequestBody msg = RequestBody.create(MediaType.parse("text/plain"), "");
            mBuilder.setContentTitle(fileNames);
            mBuilder.setContentText("Upload in progress");
            mBuilder.setAutoCancel(false);
            mBuilder.setProgress(100, 100, true);
            mBuilder.setLights(Color.RED, 1000, 300);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setVibrate(new long[]{2, 2});
            mBuilder.setSmallIcon(R.drawable.logo);

            int randomNumber = getRandomNumber(0, 1000);
            mNotifyManager.notify(randomNumber, mBuilder.build());


            UploadSingleChatFile uploadSingleChatFile =
                    new UploadSingleChatFile(randomNumber, mBuilder, mNotifyManager, userProfileB, dur,
                            usernameB, designationB, blocknameB, mobileB, privecy, action, societyId,
                            registeredUserId, userId1, sendTo, userName1, msg, fileToUploads, chatDataList,
                            call, new ChatViewDocUploadNoRowsListener(this, randomNumber));
            uploadSingleChatFile.execute();
        }
    }

    // The upload answers (documents and images), run on the UI thread by the split-out lambdas: a
    // finished upload reloads the chat and clears its progress notification.
    final void onDocUploaded(boolean isSuccess, int randomNumber) {
        // A failed upload leaves its notification showing and the chat as it was.
        if (isSuccess) {
            getChats("0");
            mNotifyManager.cancel(randomNumber);
        }
    }

    final void onDocUploadedNoRows(boolean isSuccess, int randomNumber) {
        // Both document listeners end in the same handling.
        onDocUploaded(isSuccess, randomNumber);
    }

    // Uploads images picked in the preview, with their captions. Each file is compressed before
    // sending. Caption i travels in chatDataList at index i, beside part "chat_doc[i]". With a
    // chat loaded, each image first shows as an uploading row; otherwise only the request is sent.
    public void postImagesToServer(final List<ChatImageHelper> paths) {
        if (bottomSheetDialog != null && bottomSheetDialog.isVisible()) {
            bottomSheetDialog.dismiss();
        }
        RequestBody dur = RequestBody.create(MediaType.parse("text/plain"), "00:00");
        RequestBody userProfileB = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
        RequestBody usernameB = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
        RequestBody blocknameB = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.BLOCK_NAME));
        RequestBody mobileB = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.Country_Code) + preferenceManager.getKeyValueString("mobile"));
        RequestBody privecy = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueBoolean("privecy") ? "0" : "1");
        RequestBody msg = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody designationB = RequestBody.create(MediaType.parse("text/plain"), VariableBag.MSG_TYPE_IMAGE);
        if (chatRespData != null && chatViewAdapter != null) {
            List<ChatResponse.Chat> chatList = chatRespData.getChat();
            ChatResponse.Chat chatData;
            ArrayList<MultipartBody.Part> fileToUploadsA = new ArrayList<>();
            ArrayList<RequestBody> chatDataListA = new ArrayList<>();
            int i = 0;
            StringBuilder fileNames = new StringBuilder();
            for (ChatImageHelper path : paths) {
                chatData = new ChatResponse.Chat();
                chatData.setChatId("0");
                chatData.setDate(false);
                chatData.setMsgType(VariableBag.MSG_TYPE_IMAGE);
                chatData.setMyMsg("1");
                chatData.setMsgDate("Just now");
                chatData.setMsgStatus("0");
                chatData.setUploading(true);
                chatData.setMsgDateView("");
                chatData.setMsgData("" + path.getImgeMsg());
                chatData.setMsgImg(path.getImgPath());
                chatList.add(chatData);
                chatDataListA.add(RequestBody.create(MediaType.parse("text/plain"), path.getImgeMsg()));
                MultipartBody.Part submitFile = prepareFilePart("chat_doc[" + i + "]", path.getImgPath(), true);
                fileToUploadsA.add(submitFile);
                i++;
                fileNames.append(getFileName(path.getImgPath())).append("\n");
            }
            chatViewAdapter.UpdateData(chatRespData);
            recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);
            RequestBody action = RequestBody.create(MediaType.parse("text/plain"), "addChatWithDoc");
            RequestBody societyId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
            RequestBody registeredUserId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
            RequestBody userId1 = RequestBody.create(MediaType.parse("text/plain"), userId);
            RequestBody sendTo = RequestBody.create(MediaType.parse("text/plain"), sentTo);
            // In this branch the sender name carries the designation in parentheses, as
            // "name(designation)".
            RequestBody userName1 = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName() + "(" + preferenceManager.getKeyValueString(VariableBag.Designation) + ")");

            mBuilder.setContentTitle(fileNames);
            mBuilder.setContentText("Upload in progress");
            mBuilder.setAutoCancel(false);
            mBuilder.setProgress(100, 100, true);
            mBuilder.setLights(Color.RED, 1000, 300);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setVibrate(new long[]{2, 2});
            mBuilder.setSmallIcon(R.drawable.logo);
            int randomNumber = getRandomNumber(0, 1000);
            mNotifyManager.notify(randomNumber, mBuilder.build());
            UploadSingleChatFile uploadSingleChatFile = new UploadSingleChatFile(randomNumber, mBuilder, mNotifyManager, userProfileB, dur, usernameB, designationB, blocknameB, mobileB, privecy, action, societyId, registeredUserId, userId1, sendTo, userName1, msg, fileToUploadsA, chatDataListA, call, new ChatViewImageUploadListener(this, randomNumber));
            uploadSingleChatFile.execute();
        } else {
            ArrayList<MultipartBody.Part> fileToUploads = new ArrayList<>();
            ArrayList<RequestBody> chatDataList = new ArrayList<>();
            int i = 0;
            StringBuilder fileNames = new StringBuilder();
            for (ChatImageHelper path : paths) {
                chatDataList.add(RequestBody.create(MediaType.parse("text/plain"), path.getImgeMsg()));
                MultipartBody.Part submitFile = prepareFilePart("chat_doc[" + i + "]", path.getImgPath(), true);
                fileToUploads.add(submitFile);
                i++;
                fileNames.append(getFileName(path.getImgPath())).append("\n");
            }

            RequestBody action = RequestBody.create(MediaType.parse("text/plain"), "addChatWithDoc");
            RequestBody societyId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
            RequestBody registeredUserId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
            RequestBody userId1 = RequestBody.create(MediaType.parse("text/plain"), userId);
            RequestBody sendTo = RequestBody.create(MediaType.parse("text/plain"), sentTo);
            RequestBody userName1 = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());

            mBuilder.setContentTitle(fileNames);
            mBuilder.setContentText("Upload in progress");
            mBuilder.setAutoCancel(false);
            mBuilder.setProgress(100, 100, true);
            mBuilder.setLights(Color.RED, 1000, 300);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setVibrate(new long[]{2, 2});
            mBuilder.setSmallIcon(R.drawable.logo);
            int randomNumber = getRandomNumber(0, 1000);
            mNotifyManager.notify(randomNumber, mBuilder.build());
            UploadSingleChatFile uploadSingleChatFile =
                    new UploadSingleChatFile(randomNumber, mBuilder, mNotifyManager, userProfileB, dur,
                            usernameB, designationB, blocknameB, mobileB, privecy, action, societyId,
                            registeredUserId, userId1, sendTo, userName1, msg, fileToUploads, chatDataList,
                            call, new ChatViewImageUploadNoRowsListener(this, randomNumber));
            uploadSingleChatFile.execute();
        }
    }

    final void onImagesUploaded(boolean isSuccess, int randomNumber) {
        // Image uploads end in the same reload and notification cancel as documents.
        onDocUploaded(isSuccess, randomNumber);
    }

    final void onImagesUploadedNoRows(boolean isSuccess, int randomNumber) {
        onDocUploaded(isSuccess, randomNumber);
    }

    public void refreshFcm() {
        // Can be called off the UI thread, so the reload is posted to it; "0" keeps it from
        // marking the chat read again.
        runOnUiThread(() -> getChats("0"));
    }

    @OnClick(R.id.relLayNewMessage)
    public void relLayNewMessage() {
        // Hides the banner and jumps to the adapter's last item.
        relLayNewMessage.setVisibility(View.GONE);
        if (recy_chat_quotation != null && chatViewAdapter != null) {
            recy_chat_quotation.scrollToPosition(chatViewAdapter.getItemCount() - 1);
        }
    }

    @SuppressLint({})
    public void setEmoji(String str) {
        // A selection of -1 (no cursor) is clamped to 0. The two ends are ordered before
        // replacing, so a backwards selection 5..2 replaces characters 2 to 5 with str; with no
        // selection, str is inserted at the cursor.
        int start = Math.max(et_msg_chat.getSelectionStart(), 0);
        int end = Math.max(et_msg_chat.getSelectionEnd(), 0);

        et_msg_chat.getText().replace(Math.min(start, end), Math.max(start, end), str, 0, str.length());
    }

    public void setHandelImage(final ArrayList<String> filePathstemp) {
        // The preview starts after 500 ms and reads the list at that moment. Every image starts
        // with an empty caption. Its result comes back under
        // VariableBag.PREVIEW_ACTIVITY_REQUEST_CODE.
        new Handler().postDelayed(() -> {
            List<ChatImageHelper> alUri = new ArrayList<>();
            for (String imgFile : filePathstemp) {
                ChatImageHelper chatImageHelper = new ChatImageHelper();
                chatImageHelper.setImgPath(imgFile);
                chatImageHelper.setImgeMsg("");
                alUri.add(chatImageHelper);
            }
            Intent intent = new Intent(ChatViewActivity.this, PreviewImagesForChatActivity.class);
            intent.putParcelableArrayListExtra("imgList", (ArrayList<? extends Parcelable>) alUri);
            startActivityForResult(intent, VariableBag.PREVIEW_ACTIVITY_REQUEST_CODE);
        }, 500);
    }

    public void showMenu(View view) {
        // The listener is set again on each open, then the shared popup built in onCreate is
        // shown. "Chat history" simply closes this screen.
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menuBlock) {
                FincasysDialog alertDialog = new FincasysDialog(ChatViewActivity.this, FincasysDialog.WARNING_TYPE);
                alertDialog.setTitleText(userName + " " + preferenceManager.getJSONKeyStringObject("will_not_be_able_to_contact_you"));
                alertDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                // strBlockUnBlock is used as the translation key, so the button reads block or
                // unblock to match the current state.
                String unBlock = preferenceManager.getJSONKeyStringObject(strBlockUnBlock);
                alertDialog.setConfirmText(unBlock);
                alertDialog.showCancelButton(false);
                alertDialog.setCancelClickListener(sweetAlertDialog -> alertDialog.dismiss());
                alertDialog.setConfirmClickListener(this::onBlockConfirmed);

                alertDialog.show();
            } else if (item.getItemId() == R.id.menuChatHistory) {
                finish();
            }

            return true;
        });
        popupMenu.show();

    }

    // The block menu's confirm (also named by the split-out ChatViewBlockMenuListener).
    final void onBlockConfirmed(FincasysDialog sweetAlertDialog) {
        // Dismisses first, then sends the request named by strBlockUnBlock. Any other value sends
        // nothing.
        sweetAlertDialog.dismiss();
        if (strBlockUnBlock.equalsIgnoreCase("Block"))
            callNetworkBlock();
        else if (strBlockUnBlock.equalsIgnoreCase("Unblock")) {
            callNetworkUnBlock();
        }
    }

    @SuppressLint("SetTextI18n")
    public void showQuotedMessage(int position) {
        if (!chatRespData.getChat().get(position).isDate()) {
            rlReplyLayout.setVisibility(View.VISIBLE);
            et_msg_chat.requestFocus();
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // The keyboard opens on the message box so the reply can be typed at once.
            manager.showSoftInput(et_msg_chat, InputMethodManager.SHOW_IMPLICIT);
            if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("1")) {
                ivReplyImage.setVisibility(View.VISIBLE);
                tvReplyMessage.setVisibility(View.GONE);
                linAudio.setVisibility(View.GONE);
                linLocation.setVisibility(View.GONE);
                Tools.displayImage(
                        ChatViewActivity.this,
                        ivReplyImage,
                        chatRespData.getChat().get(position).getMsgImg());
                linDocument.setVisibility(View.GONE);
                isImageReply = true;
                linContact.setVisibility(View.GONE);

            } else if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("2")) {
                ivReplyImage.setVisibility(View.GONE);
                linDocument.setVisibility(View.VISIBLE);
                linAudio.setVisibility(View.GONE);
                linLocation.setVisibility(View.GONE);
                tvDocName.setText(chatRespData.getChat().get(position).getFile_original_name());
                tvReplyMessage.setVisibility(View.GONE);

                isImageReply = false;
                linContact.setVisibility(View.GONE);

            } else if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("3")) {
                ivReplyImage.setVisibility(View.GONE);
                linDocument.setVisibility(View.GONE);
                linLocation.setVisibility(View.GONE);
                linAudio.setVisibility(View.VISIBLE);
                tvReplyMessage.setVisibility(View.GONE);
                isImageReply = false;
                linContact.setVisibility(View.GONE);

            } else if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("4")) {
                linDocument.setVisibility(View.GONE);
                ivReplyImage.setVisibility(View.GONE);
                linAudio.setVisibility(View.GONE);
                linLocation.setVisibility(View.VISIBLE);
                tvReplyMessage.setVisibility(View.GONE);
                linContact.setVisibility(View.GONE);
                tvLocName.setText(chatRespData.getChat().get(position).getMsgData());
                isImageReply = false;

            } else if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("5")) {
                linDocument.setVisibility(View.GONE);
                ivReplyImage.setVisibility(View.GONE);
                linAudio.setVisibility(View.GONE);
                linLocation.setVisibility(View.GONE);
                linContact.setVisibility(View.VISIBLE);
                tvReplyMessage.setVisibility(View.GONE);
                tvContactName.setText(chatRespData.getChat().get(position).getMsgData());
                isImageReply = false;

            } else {
                linLocation.setVisibility(View.GONE);
                isImageReply = false;
                linContact.setVisibility(View.GONE);

                linAudio.setVisibility(View.GONE);
                ivReplyImage.setVisibility(View.GONE);
                tvReplyMessage.setVisibility(View.VISIBLE);
                tvReplyMessage.setText("" + chatRespData.getChat().get(position).getMsgData());
            }
            // These two fields only take effect when the next message is sent.
            chatReplyId = chatRespData.getChat().get(position).getChatId();
            chatReplyMessage = chatRespData.getChat().get(position).getMsgData();
        }
    }

    // Marks every loaded row as read (status "1") locally and redraws the list, without a request.
    // It can be called from any thread, since the work runs on the UI thread.
    public void updateReadAll() {
        runOnUiThread(() -> {
            if (chatRespData != null && chatViewAdapter != null) {
                for (ChatResponse.Chat chat : chatRespData.getChat()) {
                    chat.setMsgStatus("1");
                }
                chatViewAdapter.notifyDataSetChanged();
            }
        });
    }
}
