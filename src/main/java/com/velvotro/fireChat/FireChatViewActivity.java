/*
 * Runs a one-to-one chat screen on Cloud Firestore. It finds or creates a "recent" conversation
 * document shared by the two participants, streams the last 500 messages of that conversation into
 * a RecyclerView, and writes outgoing text, contact, location and uploaded-file messages into a
 * subcollection named after the recent id. The value of sentTo picks the storage tree:
 * service-provider chats use the top-level SP_Chat and SP_Recent collections, and all others use
 * Chat and Recent under Society/{societyId}. After each successful send, the code refreshes the
 * recent document's summary, recounts the peer's unread messages, writes the recent document back,
 * and pushes an FCM message to the peer's token. Snapshot listeners track the peer's presence and
 * the recent document's typing and block fields until onDestroy removes them.
 */
package com.velvotro.fireChat;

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
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.chat.adaptor.ChatImageHelper;
import com.velvotro.chat.adaptor.EmojiFragmentPagerAdapter;
import com.velvotro.chat.messageSwipe.MessageSwipeController;
import com.velvotro.chat.messageSwipe.SwipeControllerActions;
import com.velvotro.chat.view.recorder.RecordButton;
import com.velvotro.chat.view.recorder.RecordView;
import com.velvotro.fireChat.adapter.ChatDataAdapter;
import com.velvotro.fireChat.fragment.AttachmentPickFragment;
import com.velvotro.fireChat.fragment.ChatImagesPrevFragment;
import com.velvotro.fireChat.model.ChatData;
import com.velvotro.fireChat.model.MembersData;
import com.velvotro.fireChat.model.RecentChat;
import com.velvotro.fireChat.model.TypeData;
import com.velvotro.fireChat.model.UnReadData;
import com.velvotro.fireChat.network.MySingleton;
import com.velvotro.fireChat.network.Sender;
import com.velvotro.fragment.ImageViewFragment;
import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.EmojiResponse;
import com.velvotro.networkResponce.UploadResponse;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocpsoft.prettytime.PrettyTime;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class FireChatViewActivity extends BaseActivityClass implements ActionMode.Callback {
    /**
     * Request code checked in onActivityResult for the contact-picker result, which is turned into
     * a "name@number" contact message.
     */
    private static final int PICK_CONTACT = 555;
    /**
     * Request code checked in onActivityResult for the place-picker result, which becomes a
     * location message holding "lat,long" and the address.
     */
    private static final int PLACE_PICKER_REQUEST = 111;
    /**
     * Appended to the external storage root in the ContactAdd callback. The folder is created on
     * first use and holds the generated .vcf files.
     */
    private static final String VCF_DIRECTORY = "/Fincasys/FincasysContacts";
    @BindView(R.id.relLayNewMessage)
    public RelativeLayout relLayNewMessage;
    @BindView(R.id.mainLayout)
    public RelativeLayout mainLayout;
    @BindView(R.id.progress_bar_chat)
    public ProgressBar progress_bar_chat;
    @BindView(R.id.imgAttachment)
    public ImageView imgAttachment;
    @BindView(R.id.tabLayoutSticker)
    public TabLayout tabLayoutSticker;
    @BindView(R.id.viewPagerSticker)
    public ViewPager viewPagerSticker;
    @BindView(R.id.rel_emojikey)
    public RelativeLayout rel_emojikey;
    @BindView(R.id.tvContactName)
    public TextView tvContactName;
    @BindView(R.id.tvLocName)
    public TextView tvLocName;
    @BindView(R.id.tvDocName)
    public TextView tvDocName;
    @BindView(R.id.linLayMessage)
    public LinearLayout linLayMessage;
    @BindView(R.id.btn_more)
    public ImageView btn_more;
    @BindView(R.id.cir_user_pic)
    public CircularImageView cir_user_pic;
    @BindView(R.id.user_name)
    public TextView user_name;
    public String userName;
    public String userType;
    @BindView(R.id.user_status)
    public TextView user_status;
    @BindView(R.id.tv_type)
    public TextView tv_type;
    @BindView(R.id.iv_btn_send)
    public ImageView iv_btn_send;
    @BindView(R.id.rel_chat)
    public RelativeLayout rel_chat;
    @BindView(R.id.recy_chat_quotation)
    public RecyclerView recy_chat_quotation;
    @BindView(R.id.iv_keyboard_icon)
    public ImageView iv_keyboard_icon;
    @BindView(R.id.et_msg_chat)
    public FincasysEditText et_msg_chat;
    @BindView(R.id.back)
    public ImageView imgArrow;
    @BindView(R.id.tv_block_date)
    public TextView tv_block_date;
    @BindView(R.id.swipeRefreshChat)
    public SwipeRefreshLayout swipeRefreshChat;
    @BindView(R.id.tv_stat_chat)
    public TextView tv_stat_chat;
    public Vibrator vibe;
    @BindView(R.id.rlReplyLayout)
    public RelativeLayout rlReplyLayout;
    @BindView(R.id.ivReplyClose)
    public ImageView ivReplyClose;
    @BindView(R.id.ivReplyImage)
    public ImageView ivReplyImage;
    @BindView(R.id.tvReplyMessage)
    public TextView tvReplyMessage;
    @BindView(R.id.tv_block_text)
    public TextView tv_block_text;
    @BindView(R.id.tv_block_data)
    public TextView tv_block_data;
    @BindView(R.id.btn_audio_call)
    public ImageView btn_audio_call;
    @BindView(R.id.linAudio)
    public LinearLayout linAudio;
    @BindView(R.id.linDocument)
    public LinearLayout linDocument;
    @BindView(R.id.linContact)
    public LinearLayout linContact;
    @BindView(R.id.linLocation)
    public LinearLayout linLocation;
    @BindView(R.id.fabAudio)
    public RecordButton recordButton;
    @BindView(R.id.record_view)
    public RecordView recordView;
    /**
     * Label for the block menu entry. listenTyping rewrites it on every snapshot of the recent
     * document, depending on who, if anyone, is stored in recentBlockById.
     */
    public String strBlockUnBlock = "block";
    /**
     * Companion label for service-provider chats. listenTyping switches it between closing and
     * starting the conversation.
     */
    public String strCloseConversation = "close conversation";
    /**
     * Checked by imgAttachment: when true, tapping the attachment icon shows the unblock warning
     * dialog instead of the picker.
     */
    public boolean selfBlock = false;
    /**
     * Reply state. Every send path resets it to "0" and an empty message, and ivReplyClose also
     * clears isImageReply and hides the reply bar.
     */
    public String chatReplyId = "0";
    public boolean isImageReply = false;
    public String chatReplyMessage = "";
    public String userProfileUrl;
    /**
     * mainHeight is the first visible-frame bottom seen by the layout listener in initEmojiView.
     * afterHeight is the last different bottom seen, so mainHeight minus afterHeight is the space
     * the keyboard takes.
     */
    public int heightDiff = 0;
    public int mainHeight = 0;
    public int afterHeight = 0;
    /**
     * Shared by the photo, gallery and file result launchers. Each launcher appends to this list
     * and then passes the whole list on, so paths from earlier results stay in it.
     */
    final ArrayList<String> filePathstemp = new ArrayList<>();
    /**
     * Read from the "sentTo" intent extra. It is compared against the gatekeeper and
     * service-provider constants throughout to pick Firestore collections, menus and which buttons
     * are visible.
     */
    public String sentTo;
    private ActionMode actionMode;
    public PopupMenu popupMenu;
    AttachmentPickFragment bottomSheetDialog;
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    public ActivityResultLauncher<Intent> waitResultForGallery;
    public ActivityResultLauncher<Intent> waitResultForFile;
    private FirebaseFirestore db;
    private final int PICK_IMAGE_MULTIPLE = 1;
    private final int PICK_VIDEO_MULTIPLE = 4;
    private final int PICK_FILE_MULTIPLE = 2;
    private final int PICK_AUDIO_MULTIPLE = 3;
    private final int palyView = -1;
    private ChatDataAdapter chatDataAdapter;
    private String file;
    private String ContactNumber;
    private boolean isMultiSelect = false;
    /**
     * Messages chosen during multi-select. Only messages sent by the current user are added. The
     * list is replaced with a fresh one whenever the action mode starts, ends or deletes.
     */
    private ArrayList<ChatData> selectedMessage = new ArrayList<>();
    public String userChatId;
    public String userMobile;
    public String userPublicMobile;
    public String userBlockUnitName;
    private MembersData userData;
    private MembersData userMyData;
    /**
     * Id of the shared recent document, which also names the message subcollection. It stays null
     * until it is taken from the RecentChat extra, matched in getRecent, or built in
     * createRecentUser. Every Firestore path built from it needs it set first.
     */
    public String recentId = null;
    /**
     * Scratch counter that getUnreadChatMagCount fills. It is a field because the lambda in the
     * forEach branch cannot update a local variable.
     */
    public int countC = 0;
    /**
     * Local mirror of the recent document. updateChatCount writes this object back with set(), so
     * any field changed here, such as the unread counts, summary or member list, replaces what
     * Firestore holds.
     */
    private RecentChat recentChat = null;
    /**
     * Registrations for the peer's presence listener and the recent-document listener. onDestroy
     * removes both when they are non-null.
     */
    public ListenerRegistration registerUserWatch;
    public ListenerRegistration registerUserType;
    public PrettyTime p = new PrettyTime();

    final void addDocMsgFirebase(String msg, String imgUrl, String msgType) {

        // document().getId() only generates a random id on the client without writing anything.
        // The id is reused as both the chatId field and the document key in whichever tree the
        // message is written to.
        String id = db.collection("Society").document(preferenceManager.getSocietyId()).collection("Chat").document().getId();
        // The reply fields are cleared before the message is built, so a document message never
        // carries a pending reply.
        chatReplyId = "0";
        chatReplyMessage = "";
        ChatData data = new ChatData();
        data.setChatId(id);
        data.setSocietyId(preferenceManager.getSocietyId());
        data.setMsgBy(preferenceManager.getChatUserId());
        data.setSenderName(preferenceManager.getUserName());
        data.setMsgFor(userData.getUserChatId());
        // msgType comes from the caller, and the uploaded file's URL goes into msgImg while msg
        // goes into msgData. sendFcmToUser and deleteMessage later pick their behaviour from this
        // type.
        data.setMsgType(msgType);
        data.setMsgImg(imgUrl);
        data.setMsgData(msg);
        data.setMsgStatus(VariableBag.MSG_SENDED);
        data.setMsgDelete("");
        data.setMsgDate(Tools.getCurrentDateTime());
        data.setUploading(false);


        // Service-provider conversations live under SP_Chat/{recentId}/{recentId}. Every other
        // conversation lives under Society/{societyId}/Chat/{recentId}/{recentId}. Both branches
        // run the same success steps.
        if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {
            db.collection("SP_Chat").document(recentId).collection(recentId).document(id).set(data).addOnSuccessListener(aVoid -> {
                playSendSound();
                Log.e("##", "User Created/Updated");
                // The follow-up steps run only after Firestore confirms the write. They clear the
                // input, jump to the newest row, refresh the recent summary (which also recounts
                // unread messages), and notify the peer.
                et_msg_chat.getText().clear();
                if (chatDataAdapter != null) {
                    recy_chat_quotation.scrollToPosition(chatDataAdapter.getItemCount() - 1);

                }

                updateRecentData(msg, preferenceManager.getChatUserId());
                // recentId is already non-null here because the write path was built from it. The
                // check only guards the FCM push, which serializes recentChat.
                if (recentId != null) {
                    sendFcmToUser(userData.getUserToken(), data);
                }

            }).addOnFailureListener(e -> {

            });
        } else {
            db.collection("Society").document(preferenceManager.getSocietyId()).collection("Chat").document(recentId).collection(recentId).document(id).set(data).addOnSuccessListener(aVoid -> {
                playSendSound();
                Log.e("##", "User Created/Updated");
                et_msg_chat.getText().clear();
                if (chatDataAdapter != null) {
                    recy_chat_quotation.scrollToPosition(chatDataAdapter.getItemCount() - 1);

                }

                updateRecentData(msg, preferenceManager.getChatUserId());
                if (recentId != null) {
                    sendFcmToUser(userData.getUserToken(), data);
                }

            }).addOnFailureListener(e -> {

            });
        }


    }

    private void addLocationChat(String latLong, String address, String msgTypeLocation) {
        // Hides any open reply bar, matching the reset of chatReplyId and chatReplyMessage a few
        // lines below.
        rlReplyLayout.setVisibility(View.GONE);
        String id = db.collection("Society").document(preferenceManager.getSocietyId()).collection("Chat").document().getId();
        chatReplyId = "0";
        chatReplyMessage = "";
        ChatData data = new ChatData();
        data.setChatId(id);
        data.setSocietyId(preferenceManager.getSocietyId());
        data.setMsgBy(preferenceManager.getChatUserId());
        data.setSenderName(preferenceManager.getUserName());
        data.setMsgFor(userData.getUserChatId());
        data.setMsgType(msgTypeLocation);
        data.setMsgImg("");
        // The address text goes into msgData and the coordinates go separately into
        // location_lat_long, for example "12.97,77.59" as built in onActivityResult.
        data.setMsgData(address);
        data.setLocation_lat_long(latLong);
        data.setMsgStatus(VariableBag.MSG_SENDED);
        data.setMsgDelete("");
        data.setMsgDate(Tools.getCurrentDateTime());
        data.setUploading(false);


        // This path writes only under Society/{societyId}/Chat, whatever sentTo holds.
        db.collection("Society").document(preferenceManager.getSocietyId()).collection("Chat").document(recentId).collection(recentId).document(id).set(data).addOnSuccessListener(aVoid -> {
            Log.e("##", "User Created/Updated");

            playSendSound();
            et_msg_chat.getText().clear();
            if (chatDataAdapter != null) {
                recy_chat_quotation.scrollToPosition(chatDataAdapter.getItemCount() - 1);
            }
            // The recent summary shows the fixed word "Location" rather than the address, the same
            // label createRecentUser and recentLabel use.
            updateRecentData("Location", preferenceManager.getChatUserId());
            if (recentId != null) {
                sendFcmToUser(userData.getUserToken(), data);
            }

        }).addOnFailureListener(e -> {

        });
    }

    /**
     * Sends a text or contact message, depending on msgType, into the conversation named by
     * recentId. On success it plays the send feedback, starts the live message list if none is
     * running yet, updates the recent summary, and pushes an FCM notification to the peer.
     */
    void addTextMsg(String msg, String msgType) {
        rlReplyLayout.setVisibility(View.GONE);
        String id = db.collection("Society").document(preferenceManager.getSocietyId()).collection("Chat").document().getId();
        chatReplyId = "0";
        chatReplyMessage = "";
        ChatData data = new ChatData();
        data.setChatId(id);
        data.setSocietyId(preferenceManager.getSocietyId());
        data.setMsgBy(preferenceManager.getChatUserId());
        data.setSenderName(preferenceManager.getUserName());
        data.setMsgFor(userData.getUserChatId());
        data.setMsgType(msgType);
        data.setMsgImg("");
        data.setMsgData(msg);
        data.setMsgStatus(VariableBag.MSG_SENDED);
        data.setMsgDelete("");
        data.setMsgDate(Tools.getCurrentDateTime());
        data.setUploading(false);

        if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {
            db.collection("SP_Chat").document(recentId).collection(recentId).document(id).set(data).addOnSuccessListener(aVoid -> {
                Log.e("##", "User Created/Updated");
                playSendSound();

                // When chatDataAdapter is still null, this is the first message of a conversation
                // that createRecentUser has just created. The success handler therefore starts the
                // message query and the typing/block listener here instead of only scrolling.
                if (chatDataAdapter != null) {
                    recy_chat_quotation.scrollToPosition(chatDataAdapter.getItemCount() - 1);
                } else {
                    if (recentId != null) {
                        getChatData();
                        listenTyping();
                    }
                }

                // Contact messages carry "name@number" in msgData, but the recent summary shows
                // only the word "Contact".
                if (msgType.equalsIgnoreCase(VariableBag.MSG_TYPE_CONTACT)) {
                    updateRecentData("Contact", preferenceManager.getChatUserId());

                } else {
                    updateRecentData(msg, preferenceManager.getChatUserId());

                }


                if (recentId != null) {
                    sendFcmToUser(userData.getUserToken(), data);
                }


            }).addOnFailureListener(e -> {
                // Only this send path reports a failed write to the user. The listener runs after
                // the input was already cleared by chatSend.
                Tools.toast(FireChatViewActivity.this, "Message not sent", 1);
            });
        } else {
            db.collection("Society").document(preferenceManager.getSocietyId()).collection("Chat").document(recentId).collection(recentId).document(id).set(data).addOnSuccessListener(aVoid -> {
                Log.e("##", "User Created/Updated");
                playSendSound();

                if (chatDataAdapter != null) {
                    recy_chat_quotation.scrollToPosition(chatDataAdapter.getItemCount() - 1);
                } else {
                    if (recentId != null) {
                        getChatData();
                        listenTyping();
                    }
                }

                if (msgType.equalsIgnoreCase(VariableBag.MSG_TYPE_CONTACT)) {
                    updateRecentData("Contact", preferenceManager.getChatUserId());

                } else {
                    updateRecentData(msg, preferenceManager.getChatUserId());

                }


                if (recentId != null) {
                    sendFcmToUser(userData.getUserToken(), data);
                }


            }).addOnFailureListener(e -> {
                Tools.toast(FireChatViewActivity.this, "Message not sent", 1);
            });
        }

    }

    /**
     * Creates the recent conversation document on the first message, then sends that message. The
     * recent write and the message write are issued back to back without waiting for each other.
     * isDoc and msgTypeText choose among addDocMsgFirebase, addLocationChat and addTextMsg, and
     * urlImg and latLong are passed only to the matching one.
     */
    final void createRecentUser(String msg, String msgTypeText, boolean isDoc, String urlImg, String latLong) {
        // The id is the current user's chat id followed by the peer's, for example "u12" and "u34"
        // give "u12u34". getRecent matches on the userChatIds array rather than on this string, so
        // a conversation the peer created as "u34u12" is still found.
        recentId = preferenceManager.getChatUserId() + userData.getUserChatId();
        RecentChat chat = new RecentChat();
        chat.setRecentId(recentId);
        // The summary text follows the same rule as recentLabel: a fixed word for locations and
        // contacts, and the raw text otherwise.
        if (msgTypeText.equalsIgnoreCase(VariableBag.MSG_TYPE_LOCATION)) {
            chat.setRecentMsg("Location");
        } else if (msgTypeText.equalsIgnoreCase(VariableBag.MSG_TYPE_CONTACT)) {
            chat.setRecentMsg("Contact");
        } else {
            chat.setRecentMsg(msg);
        }
        chat.setRecentMsgDate(Tools.getCurrentDateTime());
        chat.setRecentMsgSenderId(preferenceManager.getChatUserId());
        chat.setRecentCreatedById(preferenceManager.getChatUserId());
        chat.setRecentMsgSenderName(preferenceManager.getUserName());
        chat.setSocietyId(preferenceManager.getSocietyId());
        // getRecent filters on single == true, so a recent document without this flag would not be
        // found again on the next open.
        chat.setSingle(true);

        // The order is [peer, me]. getRecent accepts either order, and the gatekeeper branch of
        // updateChatCount looks at index 0 of the user list to keep that order.
        ArrayList<String> userChatIds = new ArrayList<>();
        userChatIds.add(userData.getUserChatId());
        userChatIds.add(preferenceManager.getChatUserId());
        chat.setUserChatIds(userChatIds);
        chat.setWithChat(userType);
        chat.setSentTo(sentTo);

        ArrayList<TypeData> typeDataList = new ArrayList<>();
        ArrayList<UnReadData> unReadDataList = new ArrayList<>();
        // Starts with one typing entry for the current user, set to false, and zero unread counts
        // for both users. updateChatCount later finds entries in unReadData by userChatId.
        typeDataList.add(new TypeData(userMyData.getUserChatId(), false));
        unReadDataList.add(new UnReadData(userData.getUserChatId(), "0"));
        unReadDataList.add(new UnReadData(userMyData.getUserChatId(), "0"));
        chat.setUnReadData(unReadDataList);
        chat.setTypeData(typeDataList);

        ArrayList<MembersData> userDataList = new ArrayList<>();
        userDataList.add(userData);
        userDataList.add(userMyData);
        chat.setUserDataList(userDataList);

        // Assigned before any write so the send path's FCM payload and later updateChatCount calls
        // work on this object.
        recentChat = chat;

        if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {
            db.collection("SP_Recent").document(recentId).set(chat).addOnSuccessListener(aVoid -> {

            }).addOnFailureListener(e -> {

            });
        } else {
            db.collection("Society").document(preferenceManager.getSocietyId()).collection("Recent").document(recentId).set(chat).addOnSuccessListener(aVoid -> {

            }).addOnFailureListener(e -> {

            });
        }

        // isDoc takes priority over the location check, so a document upload is sent as a document
        // message whatever msgTypeText holds.
        if (isDoc) {
            addDocMsgFirebase(msg, urlImg, msgTypeText);
        } else if (msgTypeText.equalsIgnoreCase(VariableBag.MSG_TYPE_LOCATION)) {
            addLocationChat(latLong, msg, VariableBag.MSG_TYPE_LOCATION);
        } else {
            addTextMsg(msg, msgTypeText);
        }
    }

    /**
     * Deletes in two stages. The first delete only stamps the current user's id into msgDelete. A
     * delete by a different user, once msgDelete is already set, removes the document, and for
     * image and file messages also asks the server to remove the stored file. For example, if A
     * deletes, msgDelete becomes "A". If B deletes next, the document is removed. If A deletes
     * again, "A" is written again.
     */
    private void deleteMessage(ChatData chat) {

        // The comparison ignores case, matching the rest of this class. A null or empty msgDelete
        // always falls to the first-stage update in the else branch.
        if (chat.getMsgDelete() != null && chat.getMsgDelete().length() > 0 && !chat.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {


            if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {

                db.collection("SP_Chat").document(recentId).collection(recentId).document(chat.getChatId())
                        .delete()
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Log.e("###", "onSuccess: " + chat.getChatId());
                            }
                        });


            } else {

                db.collection("Society").document(preferenceManager.getSocietyId()).collection("Chat").document(recentId).collection(recentId).document(chat.getChatId())
                        .delete()
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Log.e("###", "onSuccess: " + chat.getChatId());
                            }
                        });
            }


            // Only image and file messages have an uploaded file. Its URL from msgImg is sent as a
            // one-element list alongside the action name "deleteDoc", the society id and the
            // registered user id.
            if (chat.getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_IMAGE) || chat.getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_FILE)) {
                ArrayList<RequestBody> imgList = new ArrayList<>();
                RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), chat.getMsgImg());
                imgList.add(requestBody);
                RequestBody requestBody1 = RequestBody.create(MediaType.parse("text/plain"), "deleteDoc");
                RequestBody requestBody2 = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
                RequestBody requestBody3 = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());

                // The server reply is only logged, and errors are dropped. The Firestore delete
                // above is issued independently, so the message can disappear even if removing the
                // file fails.
                getCallSociety().deleteFileToServer(requestBody1, requestBody2, requestBody3, imgList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber<CommonResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(CommonResponse response) {
                                Log.e("########", "onNext: " + response.getMessage());
                            }
                        });
            }

        } else {

            // First-stage delete: the message stays in the collection and only msgDelete is set to
            // the current user's chat id.
            Map<String, Object> data = new HashMap<>();
            data.put("msgDelete", preferenceManager.getChatUserId());


            if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {
                db.collection("SP_Chat").document(recentId).collection(recentId).document(chat.getChatId())
                        .update(data).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.e("###", "onSuccess: " + chat.getChatId());

                    }
                });

            } else {

                db.collection("Society").document(preferenceManager.getSocietyId()).collection("Chat").document(recentId).collection(recentId).document(chat.getChatId())
                        .update(data).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.e("###", "onSuccess: " + chat.getChatId());

                    }
                });


            }

        }


    }

    /**
     * Builds a live FirestoreRecyclerAdapter over the conversation named by recentId and installs
     * the callbacks that handle clicks, long-presses, read receipts and data changes. Each call
     * replaces the adapter and the RecyclerView's layout manager.
     */
    private void getChatData() {

        showProgress();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // stackFromEnd anchors the list to the bottom so the newest messages show first without
        // scrolling.
        linearLayoutManager.setStackFromEnd(true);
        recy_chat_quotation.setLayoutManager(linearLayoutManager);

        Query query;

        if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {
            {
                // limitToLast needs an orderBy clause, so the query keeps the 500 messages with
                // the highest timeStamp and presents them oldest first.
                query = FirebaseFirestore.getInstance().collection("SP_Chat").document(recentId).collection(recentId).orderBy("timeStamp").limitToLast(500);
            }
        } else {
            {
                query = FirebaseFirestore.getInstance().collection("Society").document(preferenceManager.getSocietyId()).collection("Chat").document(recentId).collection(recentId).orderBy("timeStamp").limitToLast(500);
            }
        }
        FirestoreRecyclerOptions<ChatData> options = new FirestoreRecyclerOptions.Builder<ChatData>().setQuery(query, ChatData.class).build();

        chatDataAdapter = new ChatDataAdapter(options);

        recy_chat_quotation.setAdapter(chatDataAdapter);
        // Snapshots arrive asynchronously after startListening, so the count checked just below is
        // usually still 0 and the start-chat view shows. dataChanged switches to the list once
        // data lands.
        chatDataAdapter.startListening();

        if (chatDataAdapter.getItemCount() > 0) {
            showChatRecycle();
        } else {
            showStartChat();
        }


        chatDataAdapter.setUp(new ChatDataAdapter.ChatInterFace() {
            @Override
            public void onImageClick(ChatData model) {

                new ImageViewFragment(model.getMsgImg(), false).show(getSupportFragmentManager(), "dialogPop");
            }

            @Override
            public void onDocClick(String filePath) {
                openFile(new File(filePath));
            }

            @Override
            public void ContactAdd(ChatData model) {

                // Rebuilds a vCard from msgData, which the contact path formats as "name@number".
                // split("@", 2) cuts at the first '@' only, so "Ann@98765" gives FN "Ann" and TEL
                // "98765". A name containing '@' moves the rest into the number part.
                try {
                    File sdCard = Environment.getExternalStorageDirectory();
                    File fileSaveLoc = new File(sdCard + VCF_DIRECTORY);
                    if (!fileSaveLoc.exists()) {
                        fileSaveLoc.mkdirs();
                    }
                    // The file name carries the current time in milliseconds, so each tap writes a
                    // new .vcf file rather than overwriting an earlier one.
                    File file = new File(fileSaveLoc, "fincasys_contacts_" + Calendar.getInstance().getTimeInMillis() + ".vcf");
                    String[] fullName = model.getMsgData().split("@", 2);
                    FileWriter fw = new FileWriter(file);
                    fw.write("BEGIN:VCARD\r\n");
                    fw.write("VERSION:3.0\r\n");
                    fw.write("FN:" + fullName[0] + "\r\n");
                    fw.write("TEL;TYPE=WORK,VOICE:" + fullName[1] + "\r\n");
                    fw.write("END:VCARD\r\n");
                    fw.close();

                    try {

                        Intent VCFintent = new Intent(Intent.ACTION_VIEW);
                        // FileProvider.getUriForFile needs an authority declared in the manifest
                        // whose paths cover the .vcf folder. The read-grant flag lets the viewing
                        // app open the content Uri.
                        VCFintent.setDataAndType(FileProvider.getUriForFile(FireChatViewActivity.this, "com.app.velvotro.droidninja.filepicker.provider", file), "text/x-vcard");
                        VCFintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(VCFintent);
                    } catch (Exception e) {
                        Tools.log("**** Error - ", e.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onClick(ChatData chatData) {
                // A plain tap does something only while multi-select is active, where it toggles
                // the tapped message.
                if (isMultiSelect) {
                    multiSelect(chatData);
                }
            }

            @Override
            public void deleteChat(ChatData chatData) {
                // The adapter's deleteChat callback starts the multi-select action mode when none
                // is open, then toggles the message. startSupportActionMode calls back into
                // onCreateActionMode in this class.
                if (!isMultiSelect) {
                    selectedMessage = new ArrayList<>();
                    isMultiSelect = true;

                    if (actionMode == null) {
                        actionMode = startSupportActionMode(FireChatViewActivity.this);


                    }
                }

                multiSelect(chatData);

            }

            @Override
            public void readData(ChatData chatData) {
                // Marks a single message as read by setting msgStatus to MSG_READED.
                // getUnreadChatMagCount counts the sender's messages still at MSG_SENDED, so this
                // update lowers the peer-side unread count on the next recount.
                Map<String, Object> data = new HashMap<>();
                data.put("msgStatus", VariableBag.MSG_READED);
                if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {
                    db.collection("SP_Chat").document(recentId).collection(recentId).document(chatData.getChatId())
                            .update(data).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Log.e("###", "onSuccess: " + chatData.getChatId());

                        }
                    });
                } else {
                    db.collection("Society").document(preferenceManager.getSocietyId()).collection("Chat").document(recentId).collection(recentId).document(chatData.getChatId())
                            .update(data).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Log.e("###", "onSuccess: " + chatData.getChatId());

                        }
                    });

                }


            }

            @Override
            public void dataChanged() {

                // Runs whenever the adapter's data changes. A non-empty list is shown and scrolled
                // to its last row, and an empty one brings back the start-chat prompt.
                if (chatDataAdapter.getItemCount() > 0) {
                    showChatRecycle();
                    recy_chat_quotation.scrollToPosition(chatDataAdapter.getItemCount() - 1);

                } else {
                    showStartChat();
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Looks for an existing one-to-one conversation between the current user and the peer. The
     * query keeps recent documents whose userChatIds contains the current user and whose single
     * flag is true. Each result is then checked on the client for the peer id, in either array
     * position. On a match it stores the id and object, starts the message and typing listeners,
     * and zeroes the current user's unread count.
     */
    private void getRecent() {


        if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {
            db.collection("SP_Recent").whereArrayContains("userChatIds", preferenceManager.getChatUserId()).whereEqualTo("single", true).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                Log.e("####", "onComplete: " + task.toString());
                                for (DocumentSnapshot document : task.getResult()) {

                                    Log.e("####", "onComplete: " + document);
                                    // userChatIds holds exactly two ids, as built by
                                    // createRecentUser. Index 0 and index 1 are compared against
                                    // both users, so a document created by either side matches.
                                    List<String> data = (List<String>) document.get("userChatIds");
                                    if (data.get(0).equalsIgnoreCase(preferenceManager.getChatUserId())) {
                                        if (data.get(1).equalsIgnoreCase(userData.getUserChatId())) {
                                            recentId = document.getString("recentId");
                                            recentChat = document.toObject(RecentChat.class);

                                            if (recentId != null) {
                                                getChatData();
                                                listenTyping();
                                                // updateProfile is true, so besides zeroing the
                                                // current user's unread count, updateChatCount
                                                // re-reads the peer's profile and writes the
                                                // refreshed member list back to the recent document.
                                                updateChatCount(userMyData.getUserChatId(), "0", true);
                                            }
                                        }

                                    } else if (data.get(1).equalsIgnoreCase(preferenceManager.getChatUserId())) {
                                        if (data.get(0).equalsIgnoreCase(userData.getUserChatId())) {
                                            recentId = document.getString("recentId");
                                            recentChat = document.toObject(RecentChat.class);

                                            if (recentId != null) {
                                                getChatData();
                                                listenTyping();
                                                updateChatCount(userMyData.getUserChatId(), "0", true);
                                            }
                                        }

                                    }
                                    Log.e("###", document.getId() + " => " + document.getData());
                                }
                            } else {
                                Log.e("###", "Error getting documents: ", task.getException());
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.e("###", "Error getting documents: " + e.getMessage());
                        }
                    });
        } else {
            db.collection("Society").document(preferenceManager.getSocietyId()).collection("Recent").whereArrayContains("userChatIds", preferenceManager.getChatUserId()).whereEqualTo("single", true).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                Log.e("####", "onComplete: " + task.toString());
                                for (DocumentSnapshot document : task.getResult()) {


                                    Log.e("####", "onComplete: " + document);
                                    List<String> data = (List<String>) document.get("userChatIds");
                                    if (data.get(0).equalsIgnoreCase(preferenceManager.getChatUserId())) {
                                        if (data.get(1).equalsIgnoreCase(userData.getUserChatId())) {
                                            recentId = document.getString("recentId");
                                            recentChat = document.toObject(RecentChat.class);

                                            if (recentId != null) {
                                                getChatData();
                                                listenTyping();
                                                updateChatCount(userMyData.getUserChatId(), "0", true);
                                            }
                                        }

                                    } else if (data.get(1).equalsIgnoreCase(preferenceManager.getChatUserId())) {
                                        if (data.get(0).equalsIgnoreCase(userData.getUserChatId())) {
                                            recentId = document.getString("recentId");
                                            recentChat = document.toObject(RecentChat.class);

                                            if (recentId != null) {
                                                getChatData();
                                                listenTyping();
                                                updateChatCount(userMyData.getUserChatId(), "0", true);
                                            }
                                        }

                                    }
                                    Log.e("###", document.getId() + " => " + document.getData());
                                }
                            } else {
                                Log.e("###", "Error getting documents: ", task.getException());
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.e("###", "Error getting documents: " + e.getMessage());
                        }
                    });
        }
    }

    /**
     * Sets up the emoji/sticker pager from the list cached in Paper under "emojiHelperList". When
     * there is no cached list it calls getEmojies instead, and none of the keyboard-tracking below
     * is installed.
     */
    final void initEmojiView() {

        List emojiList = null;
        try {
            // Paper errors are caught and leave emojiList null, which leads to the network fetch
            // below.
            emojiList = Paper.book().read("emojiHelperList");
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (emojiList != null && emojiList.size() > 0) {

            EmojiFragmentPagerAdapter emojiFragmentPagerAdapter = new EmojiFragmentPagerAdapter(getSupportFragmentManager(), emojiList, false, false, false, false);
            viewPagerSticker.setAdapter(emojiFragmentPagerAdapter);
            tabLayoutSticker.setupWithViewPager(viewPagerSticker);

            et_msg_chat.clearFocus();
            // The soft keyboard is detected from the visible window frame. The first layout
            // records the full bottom. For example, with a full bottom of 2000 and a bottom of
            // 1250 while typing, onKeyboardShown runs once with afterHeight 1250, and returning to
            // 2000 runs onKeyboardHidden once.
            mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                Rect rect = new Rect();
                mainLayout.getWindowVisibleDisplayFrame(rect);
                // Acts only when the visible bottom changes: both handlers scroll the list, which
                // lays it out again.
                if (mainHeight == 0) {
                    mainHeight = rect.bottom;
                } else if (rect.bottom != mainHeight) {
                    if (rect.bottom != afterHeight) {
                        afterHeight = rect.bottom;
                        runOnUiThread(this::onKeyboardShown);
                    }
                } else if (afterHeight != mainHeight) {
                    afterHeight = mainHeight;
                    runOnUiThread(this::onKeyboardHidden);
                }
            });
            // The keyboard icon swaps the emoji panel back for the soft keyboard by focusing the
            // input, showing the IME and hiding the panel and the icon.
            iv_keyboard_icon.setOnClickListener(v -> {

                et_msg_chat.requestFocus();
                Tools.showSoftKeyboard(FireChatViewActivity.this, et_msg_chat);
                rel_emojikey.setVisibility(View.GONE);
                iv_keyboard_icon.setVisibility(View.GONE);

            });
        } else {
            getEmojies();
        }
    }

    /**
     * Listens to the recent document for live typing and block state and keeps the header, the
     * message bar and the block labels in line with it. The registration goes into
     * registerUserType so onDestroy can remove it. Nothing happens while recentId is null.
     */
    private void listenTyping() {

        if (recentId != null) {

            if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {
                registerUserType = db.collection("SP_Recent").document(recentId).addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.e("##", "Listen failed.", e);
                            return;
                        }

                        if (snapshot != null && snapshot.exists()) {
                            Log.e("##", "Current data: " + snapshot.getData());
                            RecentChat model = snapshot.toObject(RecentChat.class);

                            if (model != null && model.getTypeData() != null) {
                                // The typing line shows as soon as an entry belongs to the peer
                                // with typing set, and the loop stops there. Any earlier entry
                                // that does not match hides the line, so the outcome depends only
                                // on whether a matching entry exists.
                                for (TypeData chat : model.getTypeData()) {
                                    if (chat.getUserChatId().equalsIgnoreCase(userData.getUserChatId()) && chat.isTyping()) {
                                        tv_type.setVisibility(View.VISIBLE);
                                        tv_type.setText(userData.getUserName() + " is typing");
                                        break;

                                    } else {
                                        tv_type.setVisibility(View.GONE);
                                    }

                                }

                            } else {
                                tv_type.setVisibility(View.GONE);
                            }

                            // recentBlockById decides the bar state. If it holds the peer's id,
                            // the peer blocked the current user: the menu and the input bar are
                            // hidden. If it holds the current user's id, the menu stays, offering
                            // unblock, and the input is hidden. Any other value, or a missing
                            // field, restores normal sending.
                            if (snapshot.contains("recentBlockById")) {

                                if (snapshot.getString("recentBlockById") != null && snapshot.getString("recentBlockById").equalsIgnoreCase(userData.getUserChatId())) {
                                    btn_more.setVisibility(View.GONE);
                                    linLayMessage.setVisibility(View.GONE);
                                    tv_block_text.setText("" + userData.getUserName() + "  blocked you");
                                    tv_block_text.setVisibility(View.VISIBLE);
                                } else if (snapshot.getString("recentBlockById") != null && snapshot.getString("recentBlockById").equalsIgnoreCase(preferenceManager.getChatUserId())) {
                                    strBlockUnBlock = "unblock";
                                    strCloseConversation = "start conversation";
                                    btn_more.setVisibility(View.VISIBLE);
                                    linLayMessage.setVisibility(View.GONE);
                                    // Service-provider chats describe the self-block as a closed
                                    // conversation, matching the close-conversation menu inflated
                                    // in onViewReady.
                                    if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {
                                        tv_block_text.setText("you closed conversation with " + userData.getUserName());

                                    } else {
                                        tv_block_text.setText("you blocked " + userData.getUserName());
                                    }
                                    tv_block_text.setVisibility(View.VISIBLE);
                                } else {
                                    strBlockUnBlock = "block";
                                    strCloseConversation = "close Conversation";
                                    btn_more.setVisibility(View.VISIBLE);
                                    linLayMessage.setVisibility(View.VISIBLE);
                                    tv_block_text.setText("");
                                    tv_block_text.setVisibility(View.GONE);
                                }
                            } else {
                                strBlockUnBlock = "block";
                                strCloseConversation = "close conversation";
                                btn_more.setVisibility(View.VISIBLE);
                                linLayMessage.setVisibility(View.VISIBLE);
                                tv_block_text.setText("");
                                tv_block_text.setVisibility(View.GONE);
                            }

                        } else {
                            Log.e("##", "Current data: null");
                        }
                    }
                });
            } else {
                registerUserType = db.collection("Society").document(preferenceManager.getSocietyId()).collection("Recent").document(recentId).addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.e("##", "Listen failed.", e);
                            return;
                        }

                        if (snapshot != null && snapshot.exists()) {
                            Log.e("##", "Current data: " + snapshot.getData());
                            RecentChat model = snapshot.toObject(RecentChat.class);

                            if (model != null && model.getTypeData() != null) {
                                for (TypeData chat : model.getTypeData()) {
                                    if (chat.getUserChatId().equalsIgnoreCase(userData.getUserChatId()) && chat.isTyping()) {
                                        tv_type.setVisibility(View.VISIBLE);
                                        tv_type.setText(userData.getUserName() + " is typing");
                                        break;

                                    } else {
                                        tv_type.setVisibility(View.GONE);
                                    }

                                }

                            } else {
                                tv_type.setVisibility(View.GONE);
                            }

                            if (snapshot.contains("recentBlockById")) {

                                if (snapshot.getString("recentBlockById") != null && snapshot.getString("recentBlockById").equalsIgnoreCase(userData.getUserChatId())) {
                                    btn_more.setVisibility(View.GONE);
                                    linLayMessage.setVisibility(View.GONE);
                                    tv_block_text.setText("" + userData.getUserName() + "  blocked you");
                                    tv_block_text.setVisibility(View.VISIBLE);
                                } else if (snapshot.getString("recentBlockById") != null && snapshot.getString("recentBlockById").equalsIgnoreCase(preferenceManager.getChatUserId())) {
                                    // Same block decision as the service-provider listener above,
                                    // but this branch updates only strBlockUnBlock and keeps the
                                    // existing strCloseConversation.
                                    strBlockUnBlock = "Unblock";
                                    btn_more.setVisibility(View.VISIBLE);
                                    linLayMessage.setVisibility(View.GONE);
                                    tv_block_text.setText("You blocked " + userData.getUserName());
                                    tv_block_text.setVisibility(View.VISIBLE);
                                } else {
                                    strBlockUnBlock = "Block";
                                    btn_more.setVisibility(View.VISIBLE);
                                    linLayMessage.setVisibility(View.VISIBLE);
                                    tv_block_text.setText("");
                                    tv_block_text.setVisibility(View.GONE);
                                }
                            } else {
                                strBlockUnBlock = "block";
                                strCloseConversation = "close conversation";
                                btn_more.setVisibility(View.VISIBLE);
                                linLayMessage.setVisibility(View.VISIBLE);
                                tv_block_text.setText("");
                                tv_block_text.setVisibility(View.GONE);
                            }

                        } else {
                            Log.e("##", "Current data: null");
                        }
                    }
                });
            }
        }
    }

    /**
     * Toggles one message in the selection while the action mode is open. Messages from the peer
     * are refused with a toast. The action-mode title shows the count, and an empty selection
     * finishes the mode, which in turn runs onDestroyActionMode.
     */
    private void multiSelect(ChatData data) {
        if (data != null) {
            if (actionMode != null) {

                // Ownership is decided by msgBy against the current chat user id, so only the
                // sender's own messages can be queued for deleteMessage.
                if (data.getMsgBy().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                    if (selectedMessage.contains(data)) {
                        selectedMessage.remove(data);
                    } else {
                        selectedMessage.add(data);
                    }
                } else
                    Tools.toast(FireChatViewActivity.this, "You can only delete your own messages", 0);

                if (selectedMessage.size() > 0) {
                    actionMode.setTitle(String.valueOf(selectedMessage.size()));
                } else {
                    actionMode.setTitle("");
                    actionMode.finish();
                }


                // The adapter receives the same list object, so it can highlight the selected
                // rows.
                chatDataAdapter.setSelectedIds(selectedMessage);
            }
        }
    }

    /**
     * Plays the send feedback according to the ringer mode. Silent does nothing, vibrate pulses
     * for 20 ms, and normal plays the bundled "tweet.mp3" asset at half volume, but only when the
     * notification-sound preference is on.
     */
    private void playSendSound() {

        AudioManager am;

        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        if (am != null) switch (am.getRingerMode()) {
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
                    MediaPlayer mPlayer = new MediaPlayer();
                    AssetFileDescriptor descriptor;
                    try {
                        // The asset is read through a file descriptor with an offset and length
                        // because assets stay packed in the APK. The descriptor can be closed once
                        // setDataSource has copied those values.
                        descriptor = getAssets().openFd("tweet.mp3");
                        mPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                        descriptor.close();
                        mPlayer.prepare();
                        mPlayer.setVolume(0.5f, 0.5f);
                        mPlayer.setLooping(false);
                        // Each send creates a new player. It releases itself when playback
                        // completes, and on any setup error the catch block releases it
                        // immediately.
                        mPlayer.setOnCompletionListener(MediaPlayer::release);
                        mPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        mPlayer.release();
                    }
                    break;
                }

        }
    }

    /**
     * Uploads files as multipart parts named chat_doc[0], chat_doc[1] and so on, uncompressed.
     * When video is given, that same part is added once for each path instead. DocUploadCallback
     * receives the response along with msgType and the original paths.
     */
    final void postDocToServer(final List<String> paths, String msgType, MultipartBody.Part video) {
        tools.showLoading();

        ArrayList<MultipartBody.Part> imgList = new ArrayList<>();
        int index = 0;
        for (String path : paths) {
            if (video == null)
                imgList.add(prepareFilePart("chat_doc[" + index + "]", path, false));
            else
                imgList.add(video);

            index++;

        }


        // Text form fields sent with every upload: the action name "addChatDoc", the society id
        // and the registered user id.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), "addChatDoc");
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());

        getCallSociety().addDocToServer(requestBody, requestBody1, requestBody2, imgList)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new DocUploadCallback(this, msgType, paths));

    }

    /**
     * Wraps one local file as a multipart form part. The part keeps the file's own name as its
     * filename. With withCommpress set, the path returned by Tools.compressImage is uploaded
     * instead of the original.
     */
    private MultipartBody.Part prepareFilePart(String partName, String fileUri, boolean withCommpress) {
        File file;
        if (withCommpress) {
            file = new File(Tools.compressImage(FireChatViewActivity.this, fileUri));
        } else {
            file = new File(fileUri);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestBody);
    }

    @OnClick(R.id.btn_more)
    public void btn_more() {
        showMenu(btn_more);
    }

    /**
     * Builds the FCM payload for a sent message. The recent conversation and the current user's
     * profile are serialized to JSON strings so the receiver can open the chat from the
     * notification. Gson turns a null recentChat into "null", which JSONObject rejects, and in
     * that case no notification is sent.
     */
    private void sendFcmToUser(String userToken, ChatData msgData) {
        JSONObject recData = null;
        JSONObject myUser = null;
        try {
            recData = new JSONObject(new Gson().toJson(recentChat));
            myUser = new JSONObject(new Gson().toJson(userMyData));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (recData != null && myUser != null) {
            Sender sender = new Sender();
            sender.setTo(userToken);
            Sender.Data data = new Sender.Data();
            // The body text depends on the type. Text is sent as is, and image, contact and
            // location messages get a prefix. Other types, such as files, get only the title.
            data.setTitle(msgData.getSenderName() + " sent you message");

            if (msgData.getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_TEXT))
                data.setMessage("" + msgData.getMsgData());

            else if (msgData.getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_IMAGE))
                data.setMessage("Image : " + msgData.getMsgData());
            else if (msgData.getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_CONTACT))
                data.setMessage("Contact : " + msgData.getMsgData());
            else if (msgData.getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_LOCATION))
                data.setMessage("Location : " + msgData.getMsgData());


            if (msgData.getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_IMAGE))
                data.setImage(msgData.getMsgImg());

            // The message id is the current time formatted as "yyyyMMddHHmmss", so two sends
            // within the same second share an id.
            data.setMsg_id(Tools.getCurrentDateTime("yyyyMMddHHmmss"));
            data.setJsonDataRecent(recData.toString());
            data.setJsonDataMyUser(myUser.toString());
            data.setMsgType(msgData.getMsgType());
            data.setBy(msgData.getSenderId());
            data.setClick_action(VariableBag.FIRE_CHAT);
            data.setMenuClick(VariableBag.FIRE_CHAT);
            sender.setData(data);


            // The same Sender object is serialized once for the log and again for the request
            // body.
            Log.e("*******", "sendUpstream: " + new Gson().toJson(sender));
            try {
                sendNotification(new JSONObject(new Gson().toJson(sender)));

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("*******", "sendUpstream: " + e.getLocalizedMessage());
            }
        }


    }

    /**
     * Posts the payload to the FCM HTTP send endpoint with an Authorization header of "key="
     * followed by the configured server key and a JSON content type. The response is only logged,
     * errors are dropped, and the request goes onto the app-wide Volley queue held by MySingleton.
     */
    private void sendNotification(JSONObject notification) {
        String FCM_API = "https://fcm.googleapis.com/fcm/send";
        String serverKey = "key=" + VariableBag.SERVER_KEY;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(FCM_API, notification, response -> Log.e("******", "onResponse: " + response.toString()), error -> {
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", serverKey);
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Marks the current user as typing by adding the map {typing: true, userChatId: my id} to the
     * recent document's typeData array. arrayUnion skips an element equal to one already present,
     * so repeated focus events do not stack copies. The path uses the recentId field.
     */
    private void upDateTyping(boolean isRemove, String recentId, boolean isTyping) {

        if (this.recentId != null && this.recentId.length() > 0) {
            Map<String, Object> data = new HashMap<>();
            // The map must stay identical to the one upDateTypingAndBlock removes. arrayRemove
            // deletes only elements equal to the whole map.
            data.put("typing", true);
            data.put("userChatId", userMyData.getUserChatId());

            if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {

                db.collection("SP_Recent").document(this.recentId).update("typeData", FieldValue.arrayUnion(data)).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {


                    }
                });
            } else {

                db.collection("Society").document(preferenceManager.getSocietyId()).collection("Recent").document(this.recentId).update("typeData", FieldValue.arrayUnion(data)).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {


                    }
                });

            }
        }
    }

    /**
     * Does one of two jobs, depending on isBlock. With isBlock true, the recentId parameter is an
     * id stored as recentBlockById, and it is mirrored into recentChat so later whole-document
     * writes keep it. With isBlock false, it removes the current user's typing entry. onPause and
     * loss of input focus call it with ("", false).
     */
    final void upDateTypingAndBlock(String recentId, boolean isBlock) {

        if (this.recentId != null && this.recentId.length() > 0) {
            Map<String, Object> data = new HashMap<>();

            if (isBlock) {


                data.put("recentBlockById", recentId);
                // Mirrors the value into the local copy so the next set() from updateChatCount
                // keeps the block instead of overwriting it.
                recentChat.setRecentBlockById(recentId);


                if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {
                    db.collection("SP_Recent").document(this.recentId).update(data).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {

                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {


                        }
                    });
                } else {

                    db.collection("Society").document(preferenceManager.getSocietyId()).collection("Recent").document(this.recentId).update(data).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {

                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {


                        }
                    });
                }
            } else {

                // arrayRemove matches whole elements, so only the exact {typing: true, userChatId:
                // my id} map added by upDateTyping is removed. The entry createRecentUser added
                // with typing false stays.
                data.put("typing", true);
                data.put("userChatId", userMyData.getUserChatId());


                if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {

                    db.collection("SP_Recent").document(this.recentId).update("typeData", FieldValue.arrayRemove(data)).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {

                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {


                        }
                    });
                } else {

                    db.collection("Society").document(preferenceManager.getSocietyId()).collection("Recent").document(this.recentId).update("typeData", FieldValue.arrayRemove(data)).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {

                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {


                        }
                    });

                }
            }
        }
    }

    /**
     * Refreshes the recent document's summary fields after a send, with a partial update() so
     * other fields stay untouched. It then recounts the peer's unread messages, which writes the
     * whole local copy back through updateChatCount.
     */
    private void updateRecentData(String msg, String sentId) {


        Map<String, Object> updateData = new HashMap<>();
        updateData.put("recentMsgDate", Tools.getCurrentDateTime());
        updateData.put("recentMsg", msg);
        updateData.put("recentMsgSenderId", sentId);
        updateData.put("recentMsgSenderName", preferenceManager.getUserName());
        // An empty recentMsgDeletedById clears any earlier deleted-by marker for the summary,
        // because it now describes a new message.
        updateData.put("recentMsgDeletedById", "");
        // The local copy takes the new summary too, as updateChatCount writes it back whole.
        if (recentChat != null) {
            recentChat.setRecentMsg(msg);
            recentChat.setRecentMsgDate((String) updateData.get("recentMsgDate"));
            recentChat.setRecentMsgSenderId(sentId);
            recentChat.setRecentMsgSenderName(preferenceManager.getUserName());
            recentChat.setRecentMsgDeletedById("");
        }

        if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {
            db.collection("SP_Recent").document(recentId).update(updateData)
                    .addOnSuccessListener(documentReference -> {
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Tools.log("ClearFromRecentService", "Error adding document" + e.getLocalizedMessage());
                        }
                    });
        } else {

            db.collection("Society").document(preferenceManager.getSocietyId()).collection("Recent").document(recentId).update(updateData)
                    .addOnSuccessListener(documentReference -> {
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Tools.log("ClearFromRecentService", "Error adding document" + e.getLocalizedMessage());
                        }
                    });
        }
        // Runs right after the update is issued, without waiting for it, so the whole-document
        // write that follows relies on the local mirror above carrying the same values.
        getUnreadChatMagCount();
    }

    /**
     * Shows the peer's presence in the header. The document is read from GateKeeper under the
     * society, from top-level SP_Service_Provider, or from Members under the society, depending on
     * sentTo. A true online field shows "Online". Otherwise lastSeen, as "yyyy-MM-dd HH:mm:ss", is
     * shown relative to now through PrettyTime, for example "last seen 5 minutes ago".
     */
    private void watchUser(String userChatId) {
        if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_GATEKEEPER)) {
            registerUserWatch = db.collection("Society").document(preferenceManager.getSocietyId()).collection("GateKeeper").document(userChatId).addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                    if (e != null) {
                        Log.e("##", "Listen failed.", e);
                        return;
                    }

                    if (snapshot != null && snapshot.exists()) {
                        Log.e("##", "Current data: " + snapshot.getData());

                        if (snapshot.getBoolean("online")) {
                            user_status.setText("Online");
                        } else {
                            // String.valueOf turns a missing lastSeen into "null". That fails to
                            // parse, the exception is only logged, and the status text keeps its
                            // previous value.
                            String pastData = String.valueOf(snapshot.get("lastSeen"));


                            SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                            Date date = null;
                            try {
                                date = formate.parse(pastData);
                                user_status.setText("last seen " + p.format(date));

                                System.out.println(date);


                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }


                    } else {
                        Log.e("##", "Current data: null");
                    }
                }
            });
        } else if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {
            registerUserWatch = db.collection("SP_Service_Provider").document(userChatId).addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                    if (e != null) {
                        Log.e("##", "Listen failed.", e);
                        return;
                    }

                    if (snapshot != null && snapshot.exists()) {
                        Log.e("##", "Current data: " + snapshot.getData());

                        if (snapshot.getBoolean("online")) {
                            user_status.setText("Online");
                        } else {
                            String pastData = String.valueOf(snapshot.get("lastSeen"));


                            SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                            Date date = null;
                            try {
                                date = formate.parse(pastData);
                                user_status.setText("last seen " + p.format(date));

                                System.out.println(date);


                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }


                    } else {
                        Log.e("##", "Current data: null");
                    }
                }
            });
        } else {
            registerUserWatch = db.collection("Society").document(preferenceManager.getSocietyId()).collection("Members").document(userChatId).addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                    if (e != null) {
                        Log.e("##", "Listen failed.", e);
                        return;
                    }

                    if (snapshot != null && snapshot.exists()) {
                        Log.e("##", "Current data: " + snapshot.getData());

                        if (snapshot.getBoolean("online")) {
                            user_status.setText("Online");
                        } else {
                            String pastData = String.valueOf(snapshot.get("lastSeen"));


                            SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                            Date date = null;
                            try {
                                date = formate.parse(pastData);
                                user_status.setText("last seen " + p.format(date));

                                System.out.println(date);


                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }


                    } else {
                        Log.e("##", "Current data: null");
                    }
                }
            });
        }

    }

    @OnClick(R.id.btn_audio_call)
    public void AudioCall() {
        // The dial target is the peer's mobile taken from the intent's UserData. initCodeData
        // decides whether this button is visible at all.
        Tools.callDialer(this, userMobile);
    }

    /**
     * Sends the typed text after trimming it, and ignores input that is empty or only spaces. An
     * existing conversation goes straight to addTextMsg, and otherwise createRecentUser creates
     * the recent document first. The input is cleared as soon as the write is issued, not when it
     * succeeds.
     */
    @OnClick(R.id.iv_btn_send)
    public void chatSend() {
        Editable text = et_msg_chat.getText();
        String msg = Objects.requireNonNull(text).toString().trim();
        if (msg.length() > 0) {
            if (recentId != null && recentId.length() > 0) {
                addTextMsg(msg, VariableBag.MSG_TYPE_TEXT);
            } else {
                createRecentUser(msg, VariableBag.MSG_TYPE_TEXT, false, "", "");
            }
            et_msg_chat.getText().clear();
        }
    }

    public void getEmojies() {
        // The emoji list is fetched with the common URL and key, run on an IO thread, and handed
        // to FireChatEmojiSubscriber on a new thread.
        RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY).getEmoji("getEmoji")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new FireChatEmojiSubscriber(this));
    }

    public String getFileName(String uri) {
        // Returns only the last path segment, for example "/storage/docs/plan.pdf" gives
        // "plan.pdf".
        return new File(uri).getName();
    }

    public int getRandomNumber(int min, int max) {
        // Random.nextInt(bound) returns a value from 0 to bound minus 1, so the result lies in
        // [min, max). For example, min 1 and max 5 give 1 to 4. max must be greater than min, or
        // nextInt throws IllegalArgumentException.
        return new Random().nextInt(max - min) + min;
    }

    /**
     * Counts the current user's loaded messages still at MSG_SENDED, which are those the peer has
     * not yet marked read, and stores the count as the peer's unread number. Each match also
     * overwrites recentChat's summary, so the last unread message in timestamp order wins. For
     * example, three own messages of which two are still sent give countC 2. With no adapter yet,
     * it starts loading and still writes a count of 0.
     */
    public void getUnreadChatMagCount() {
        countC = 0;
        // forEach on the snapshot list needs API 24. The else branch does the same with a for loop
        // on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (chatDataAdapter != null) {
                chatDataAdapter.getSnapshots().forEach(chatData -> {
                    if (chatData.getMsgBy().equalsIgnoreCase(userMyData.getUserChatId()) && chatData.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                        countC++;
                        if (recentChat != null) {
                            recentChat.setRecentMsg(recentLabel(chatData));
                        }
                    }
                });
            } else {
                getChatData();
            }
        } else {
            if (chatDataAdapter != null) {
                for (ChatData chatData : chatDataAdapter.getSnapshots()) {
                    if (chatData.getMsgBy().equalsIgnoreCase(userMyData.getUserChatId()) && chatData.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                        countC++;
                        if (recentChat != null) {
                            recentChat.setRecentMsg(recentLabel(chatData));
                        }
                    }
                }
            } else {
                getChatData();
            }
        }
        // updateProfile is false, so updateChatCount only patches the peer's unread entry and
        // writes the local copy back with set().
        updateChatCount(userData.getUserChatId(), String.valueOf(countC), false);
    }

    /**
     * Summary text for a message: fixed words for location and contact messages, and the message
     * text for everything else.
     */
    private String recentLabel(ChatData chatData) {
        if (chatData.getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_LOCATION)) {
            return "Location";
        } else if (chatData.getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_CONTACT)) {
            return "Contact";
        }
        return chatData.getMsgData();
    }

    @OnClick(R.id.imgAttachment)
    public void imgAttachment() {


        if (!selfBlock) {
            // Storage read and write permissions are requested before the picker opens. Gatekeeper
            // and service-provider chats open the picker with its second flag true, and all other
            // chats with false.
            Permissions.check(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, getString(R.string.storege_per), null, new PermissionHandler() {
                @Override
                public void onGranted() {


                    if (!sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_GATEKEEPER) && !sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER))
                        bottomSheetDialog = AttachmentPickFragment.newInstance(false, false);
                    else
                        bottomSheetDialog = AttachmentPickFragment.newInstance(false, true);

                    bottomSheetDialog.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                    bottomSheetDialog.setCancelable(true);
                    // The listener is attached after show(), and it receives this activity so its
                    // choices can reach the result launchers and upload methods here.
                    bottomSheetDialog.setup(new AttachmentOptionListener(FireChatViewActivity.this));

                }
            });
        } else {

            // While selfBlock is true the picker is replaced by a warning dialog. Both of its
            // buttons only dismiss it.
            FincasysDialog dialog = new FincasysDialog(FireChatViewActivity.this, FincasysDialog.WARNING_TYPE);
            dialog.setTitleText(userName + " is block by you unblock to send message");

            dialog.setCancelText("Cancel");
            dialog.setConfirmText("Unblock");
            dialog.setCancelable(false);

            dialog.setCancelClickListener(AppCompatDialog::dismiss);

            dialog.setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss());
            dialog.show();

        }

    }

    /**
     * Prepares the header and input bar from the peer fields set in onViewReady. It shows name and
     * avatar, decides which call, menu, send and record controls are visible, and starts loading
     * messages when recentId is already known.
     */
    public void initCodeData() {

        Tools.log("@@", userProfileUrl);

        // The call button depends on publicMobile: "1" hides it, any other non-blank value shows
        // it, and a null or blank value hides it. Gatekeeper and service-provider chats then show
        // it regardless.
        if (userPublicMobile != null && userPublicMobile.trim().length() > 0) {
            if (userPublicMobile.equalsIgnoreCase("1")) {
                btn_audio_call.setVisibility(View.GONE);
            } else {
                btn_audio_call.setVisibility(View.VISIBLE);
            }
        } else {
            btn_audio_call.setVisibility(View.GONE);
        }


        if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_GATEKEEPER) || sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {
            btn_more.setVisibility(View.GONE);
            btn_audio_call.setVisibility(View.VISIBLE);
        } else {
            btn_more.setVisibility(View.VISIBLE);
        }

        recordButton.setEnabled(false);


        // The length check requires at least two characters. An id from createRecentUser always
        // has two concatenated chat ids.
        if (recentId != null && recentId.length() > 1) {
            getChatData();
        }


        user_name.setText(Tools.capitalize(userName));
        user_name.setSelected(true);
        Tools.displayImageURL(this, cir_user_pic, userProfileUrl);
        Tools.hideSoftKeyboard(this, mainLayout);

        imgArrow.setOnClickListener(view -> {


            // Position -1 is passed to the adapter before leaving, the same call onBackPressed
            // makes.
            if (chatDataAdapter != null)
                chatDataAdapter.notifyItemChanged(-1);


            finish();
        });

        // Profile navigation is skipped for gatekeepers. For everyone else, both the avatar and
        // the name open the member details screen with the peer's user id under "recidentId".
        if (!userType.equalsIgnoreCase(VariableBag.GATEKEEPER)) {
            cir_user_pic.setOnClickListener(v -> {

                Intent new_details = new Intent(FireChatViewActivity.this, NewMemberDetailsActivity.class);
                new_details.putExtra("recidentId", userData.getUserId());
                startActivity(new_details);
            });

            user_name.setOnClickListener(v -> {
                Intent new_details = new Intent(FireChatViewActivity.this, NewMemberDetailsActivity.class);
                new_details.putExtra("recidentId", userData.getUserId());
                startActivity(new_details);
            });
        }

        et_msg_chat.requestFocus();

        // Both branches leave the same state: send and attachment visible, record button hidden.
        if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_GATEKEEPER) || sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {

            iv_btn_send.setVisibility(View.VISIBLE);
            recordButton.setVisibility(View.GONE);
            imgAttachment.setVisibility(View.VISIBLE);
        } else {
            imgAttachment.setVisibility(View.VISIBLE);
            iv_btn_send.setVisibility(View.VISIBLE);
            recordButton.setVisibility(View.GONE);


        }

    }

    @OnClick(R.id.ivReplyClose)
    public void ivReplyClose() {
        // Cancels the pending reply by hiding the bar and restoring the reply fields to their
        // no-reply values.
        rlReplyLayout.setVisibility(View.GONE);
        chatReplyId = "0";
        chatReplyMessage = "";
        isImageReply = false;

    }

    @OnClick(R.id.iv_delete_char)
    public void iv_delete_char() {
        // Sends a DEL key-down to the input, so the emoji panel's delete button behaves like the
        // keyboard's backspace and removes the character or selection before the cursor.
        et_msg_chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    // Sizes the emoji panel to the height taken by the soft keyboard and shows it.
    final void onKeyboardShown() {

        ViewGroup.LayoutParams params = rel_emojikey.getLayoutParams();
        // mainHeight minus afterHeight is the keyboard height in pixels. For example, 2000 minus
        // 1200 gives an 800 px panel. The parameters object is changed in place and takes effect
        // on the next layout pass, which setVisibility below triggers.
        params.height = mainHeight - afterHeight;


        rel_emojikey.setVisibility(View.VISIBLE);
        iv_keyboard_icon.setVisibility(View.VISIBLE);
        if (recy_chat_quotation != null && chatDataAdapter != null) {
            recy_chat_quotation.scrollToPosition(chatDataAdapter.getItemCount() - 1);
        }
    }

    /**
     * Only restores the emoji icon and jumps to the newest row. The emoji panel's visibility is
     * left for the back handler and the keyboard icon to change.
     */
    final void onKeyboardHidden() {
        iv_keyboard_icon.setImageResource(R.drawable.emoji);
        iv_keyboard_icon.setVisibility(View.VISIBLE);
        if (recy_chat_quotation != null && chatDataAdapter != null) {
            recy_chat_quotation.scrollToPosition(chatDataAdapter.getItemCount() - 1);
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        // Deletes each selected message through the two-stage deleteMessage, then closes the
        // action mode and clears the selection both here and in the adapter's highlight.
        if (item.getItemId() == R.id.action_delete) {

            for (int i = 0; i < selectedMessage.size(); i++) {
                deleteMessage(selectedMessage.get(i));
            }

            actionMode.finish();
            isMultiSelect = false;
            selectedMessage = new ArrayList<>();
            chatDataAdapter.setSelectedIds(new ArrayList<>());

            return true;
        }


        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // The place result is turned into "latitude,longitude" text plus the address. With a known
        // conversation it goes to addLocationChat. Otherwise createRecentUser receives the address
        // as the message and the coordinates as latLong. Picker errors are logged and nothing is
        // sent.
        if (requestCode == PLACE_PICKER_REQUEST) {

            if (data != null) {
                try {
                    Place place = PingPlacePicker.getPlace(data);
                    if (place != null) {
                        if (recentId != null && recentId.length() > 0) {
                            addLocationChat(place.getLatLng().latitude + "," + place.getLatLng().longitude, place.getAddress(), VariableBag.MSG_TYPE_LOCATION);
                        } else {
                            createRecentUser(place.getAddress(), VariableBag.MSG_TYPE_LOCATION, false, "", place.getLatLng().latitude + "," + place.getLatLng().longitude);
                        }
                    }
                } catch (Exception e) {
                    Tools.log("@@", "Selected Exception " + e.getMessage());
                }
            }


        } else {
            try {
                // A picked contact is read in two steps: the contact row for its id, display name
                // and HAS_PHONE_NUMBER flag, then the phone table filtered by that id, of which
                // only the first number is used. The result is sent as "name@number", the format
                // ContactAdd splits later.
                if (requestCode == PICK_CONTACT && resultCode == RESULT_OK) {
                    String id;
                    Uri contactData = data.getData();
                    Cursor c = getContentResolver().query(contactData, null, null, null, null);
                    if (c.moveToFirst()) {
                        id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String hasNumber = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                        ContactNumber = "";
                        // HAS_PHONE_NUMBER comes back as the string "1" when the contact has a
                        // number. Otherwise ContactNumber stays empty and the message becomes
                        // "name@".
                        if (hasNumber.equalsIgnoreCase("1")) {
                            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                            phones.moveToFirst();
                            ContactNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            Log.i("phoneNUmber", "The phone number is " + ContactNumber);
                            phones.close();
                        }

                        ContactNumber = Tools.getOnlyDigits(ContactNumber);

                        String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                        String strFullname = name + "@" + ContactNumber;

                        if (recentId != null && recentId.length() > 0) {
                            addTextMsg(strFullname, VariableBag.MSG_TYPE_CONTACT);
                        } else {
                            createRecentUser(strFullname, VariableBag.MSG_TYPE_CONTACT, false, "", "");
                        }
                    }
                    c.close();
                }
            } catch (Exception e) {
                // Any failure while reading the contact, including a cancelled pick that returns
                // no data, is only logged and no message is sent.
                Tools.log("@@", "Selected Exception " + e.getMessage());
            }


        }
        // super is called last for every request code, so results meant for fragments still reach
        // them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes overlays one at a time: first an open attachment sheet, then a visible emoji
        // panel, and only when neither is showing does the activity go back.
        if (chatDataAdapter != null) {
            chatDataAdapter.notifyItemChanged(-1);

        }
        if (bottomSheetDialog != null && bottomSheetDialog.isVisible()) {
            bottomSheetDialog.dismiss();
        } else if (rel_emojikey != null && rel_emojikey.getVisibility() == View.VISIBLE) {
            rel_emojikey.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        // The inflated menu supplies the action_delete item that onActionItemClicked handles.
        inflater.inflate(R.menu.chat_select_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {

        // Removes both snapshot listeners and stops the adapter's live query so no callbacks reach
        // a destroyed activity. The static delegate reference is cleared too.
        if (registerUserWatch != null) {
            registerUserWatch.remove();
        }

        if (registerUserType != null) {
            registerUserType.remove();
        }

        if (chatDataAdapter != null) {
            chatDataAdapter.stopListening();
        }
        Delegate.fireChatViewActivity = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs however the mode ends, whether by back, by finish() from multiSelect, or after a
        // delete. It resets every multi-select field and the adapter's highlight, so the next
        // long-press starts fresh.
        actionMode = null;
        isMultiSelect = false;
        selectedMessage = new ArrayList<>();
        chatDataAdapter.setSelectedIds(new ArrayList<>());
    }

    @Override
    public void onPause() {


        // Leaving the screen removes the current user's typing entry so the peer does not keep
        // seeing "is typing". The static delegate is cleared so other code no longer reaches this
        // paused screen.
        upDateTypingAndBlock("", false);
        Delegate.fireChatViewActivity = null;
        super.onPause();
    }

    @Override
    public void onResume() {
        // Restarts the live query on return. The static delegate points back at this activity
        // while it is in the foreground.
        if (chatDataAdapter != null) {
            chatDataAdapter.startListening();
        }

        Delegate.fireChatViewActivity = this;
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Wires up the screen once its views are bound. It reads the peer's MembersData and the
     * optional RecentChat from the intent, and the current user's profile from Paper. It starts
     * the presence watch and the lookup for an existing conversation, and registers the three
     * attachment result launchers. Without extras the activity finishes at once.
     */
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        db = FirebaseFirestore.getInstance();
        popupMenu = new PopupMenu(FireChatViewActivity.this, btn_more);
        // Static references let code outside this class reach the open chat screen and its
        // block-date label.
        Delegate.fireChatViewActivity = this;
        Delegate.tv_block_date = tv_block_date;

        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Adds swipe handling to the message list. The reply action is left empty, so a swipe
        // starts no reply here.
        MessageSwipeController swipeController = new MessageSwipeController(this, new SwipeControllerActions() {
            @Override
            public void showReplyUI(int position) {

            }
        });

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeController);

        itemTouchHelper.attachToRecyclerView(recy_chat_quotation);

        Bundle bundl = getIntent().getExtras();
        tools = new Tools(this);
        // A "Recorder" folder is created at the external storage root and given to the record view
        // as its output directory.
        File file = new File(android.os.Environment.getExternalStorageDirectory(), "Recorder");
        if (!file.exists()) {
            file.mkdir();
        }
        recordView.setAudioDirectory(file);

        // The start-chat prompt and the input hint are localized strings read from the JSON stored
        // in preferences.
        tv_stat_chat.setText(preferenceManager.getJSONKeyStringObject("start_chat"));
        et_msg_chat.setHint(preferenceManager.getJSONKeyStringObject("type_message"));

        iv_btn_send.setVisibility(View.VISIBLE);
        recordButton.setVisibility(View.GONE);
        iv_btn_send.setClickable(true);
        btn_more.setClickable(true);


        iv_btn_send.setEnabled(true);
        btn_more.setEnabled(true);
        imgAttachment.setEnabled(true);
        imgAttachment.setVisibility(View.VISIBLE);


        showStartChat();

        if (bundl != null) {

            et_msg_chat.requestFocus();

            // The peer comes from the "UserData" extra. The current user's own profile is read
            // from Paper under "userData", and many later calls use it for its chat id.
            userData = (MembersData) bundl.getSerializable("UserData");
            userMyData = (MembersData) Paper.book().read("userData");

            userName = userData.getUserName();
            userType = userData.getUserType();
            userChatId = userData.getUserChatId();
            userProfileUrl = userData.getUserProfile();
            sentTo = bundl.getString("sentTo");
            userBlockUnitName = userData.getUserBlockName();
            userMobile = userData.getUserMobile();
            userPublicMobile = userData.getPublicMobile();

            // The presence watch starts before any conversation lookup because it needs only the
            // peer's chat id.
            watchUser(userData.getUserChatId());


            recentChat = (RecentChat) bundl.getSerializable("RecentChat");

            if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {

                popupMenu.getMenuInflater().inflate(R.menu.chat_menu_close_conver, popupMenu.getMenu());
            } else {
                popupMenu.getMenuInflater().inflate(R.menu.chat_menu, popupMenu.getMenu());
            }

            // An id from the RecentChat extra lets the send path append to that conversation.
            // getRecent below still runs and can set the id and start the listeners again when it
            // finds the match.
            if (recentChat != null && recentChat.getRecentId() != null && recentChat.getRecentId().length() > 0) {
                recentId = recentChat.getRecentId();
            }


            getRecent();


            Permissions.check(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, getString(R.string.storege_per), null,

                    new FireChatRefreshPermissionHandler(this));

            // Input focus drives the typing indicator. Gaining focus adds the current user's
            // typing entry and losing it removes the entry.
            et_msg_chat.setOnFocusChangeListener((v, hasFocus) -> {

                if (hasFocus) {
                    upDateTyping(true, "", false);
                } else {
                    upDateTypingAndBlock("", false);
                }


            });
        } else {
            finish();
        }


        // The camera result carries one path in "onPhotoTaken". It is appended to the shared list,
        // and the whole list is shown in the image preview dialog.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();

                if (data != null) {
                    String path = data.getStringExtra("onPhotoTaken");
                    filePathstemp.add(path);
                    if (filePathstemp.size() > 0) {
                        runOnUiThread(() -> {
                            setHandelImage(filePathstemp);
                        });
                    }
                }
            }
        });

        // The gallery result carries a list under "listPic". All of it is appended to the shared
        // list before the preview dialog opens.
        waitResultForGallery = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                ArrayList<String> imgList = result.getData().getStringArrayListExtra("listPic");
                filePathstemp.addAll(imgList);
                if (filePathstemp.size() > 0) {

                    runOnUiThread(() -> {

                        setHandelImage(filePathstemp);

                    });
                }

            }
        });

        // A picked document arrives under "filePath" and is uploaded straight away with every path
        // in the shared list. It is sent as a MULTIFILE message without compression, because the
        // video argument is null.
        waitResultForFile = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {

                filePathstemp.add(result.getData().getStringExtra("filePath"));

                runOnUiThread(() -> {
                    postDocToServer(filePathstemp, VariableBag.MULTIFILE, null);
                });
            }
        });

    }

    public void openFile(File urlFile) {
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            Uri uri = Uri.fromFile(urlFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);

            String doc = ".doc";
            String docx = ".docx";
            // Word document
            if (urlFile.toString().contains(doc) || urlFile.toString().contains(docx)) {
                intent.setDataAndType(uri, "application/msword");
            }
            // PDF file
            else if (urlFile.toString().contains(".pdf")) {
                intent.setDataAndType(uri, "application/pdf");
            }
            // Powerpoint file
            else if (urlFile.toString().contains(".ppt") || urlFile.toString().contains(".pptx")) {
                intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
            }
            // Excel file
            else if (urlFile.toString().contains(".xls") || urlFile.toString().contains(".xlsx")) {
                intent.setDataAndType(uri, "application/vnd.ms-excel");
            }
            // ZIP file
            else if (urlFile.toString().contains(".zip") || urlFile.toString().contains(".rar")) {
                intent.setDataAndType(uri, urlFile.toString().contains(".zip") ? "application/zip" : "application/x-rar-compressed");
            }
            // RTF file
            else if (urlFile.toString().contains(".rtf")) {
                intent.setDataAndType(uri, "application/rtf");
            }
            // WAV audio file
            else if (urlFile.toString().contains(".wav") || urlFile.toString().contains(".mp3")) {
                intent.setDataAndType(uri, "audio/x-wav");
            }
            // GIF file
            else if (urlFile.toString().contains(".gif")) {
                intent.setDataAndType(uri, "image/gif");
            }
            // JPG file
            else if (urlFile.toString().contains(".jpg") || urlFile.toString().contains(".jpeg") || urlFile.toString().contains(".png")) {
                intent.setDataAndType(uri, "image/jpeg");
            }
            // Text file
            else if (urlFile.toString().contains(".txt")) {
                intent.setDataAndType(uri, "text/plain");
            }
            // Video files
            else if (urlFile.toString().contains(".3gp") || urlFile.toString().contains(".mpg") || urlFile.toString().contains(".mpeg") || urlFile.toString().contains(".mpe") || urlFile.toString().contains(".mp4") || urlFile.toString().contains(".avi")) {
                intent.setDataAndType(uri, "video/*");
            } else {
                // Unknown extension: let the user choose any app
                intent.setDataAndType(uri, "*/*");
            }

            // NEW_TASK lets the viewer open in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // If no app takes the typed intent, it retries with a bare ACTION_VIEW on the absolute
            // path parsed as a Uri. Only when that also fails does the user see the no-viewer
            // toast.
            try {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(urlFile.getAbsolutePath()));
                startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
                Tools.toast(FireChatViewActivity.this, "No any document viewer found", 1);
            }
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the action-mode menu was not changed.
        return false;
    }

    /**
     * Uploads chosen images as multipart parts named chat_doc[0], chat_doc[1] and so on, each
     * compressed first through prepareFilePart. The attachment sheet is closed before the upload
     * starts, and ImageUploadCallback receives the response together with the original helper
     * list.
     */
    public void postImagesToServer(final List<ChatImageHelper> paths) {
        tools.showLoading();
        if (bottomSheetDialog != null && bottomSheetDialog.isVisible()) {
            bottomSheetDialog.dismiss();
        }

        ArrayList<MultipartBody.Part> imgList = new ArrayList<>();
        int index = 0;
        for (ChatImageHelper path : paths) {

            imgList.add(prepareFilePart("chat_doc[" + index + "]", path.getImgPath(), true));
            index++;

        }


        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), "addChatDoc");
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());

        getCallSociety().addDocToServer(requestBody, requestBody1, requestBody2, imgList)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new ImageUploadCallback(this, paths));

    }

    @OnClick(R.id.relLayNewMessage)
    public void relLayNewMessage() {
        // Dismisses the new-message banner and jumps to the newest row.
        relLayNewMessage.setVisibility(View.GONE);
        if (recy_chat_quotation != null && chatDataAdapter != null) {
            recy_chat_quotation.scrollToPosition(chatDataAdapter.getItemCount() - 1);

        }
    }

    public void setEmoji(String item) {
        // Inserts the emoji at the cursor or replaces the selected text. A missing selection of -1
        // is clamped to 0, so the emoji goes at the start. min and max handle a selection made
        // backwards, for example start 5 and end 2 replace characters 2 to 5.
        int startPosition = Math.max(et_msg_chat.getSelectionStart(), 0);
        int endPosition = Math.max(et_msg_chat.getSelectionEnd(), 0);
        et_msg_chat.getText().replace(Math.min(startPosition, endPosition),
                Math.max(startPosition, endPosition),
                item, 0, item.length());
    }

    public void setHandelImage(ArrayList<String> imagesPath) {

        Handler handler = new Handler();
        // The preview opens after a 500 ms delay. Every path currently in the list becomes a
        // ChatImageHelper with an empty second field, and any exception from showing the dialog is
        // dropped.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                ArrayList<ChatImageHelper> listPic = new ArrayList<>();
                for (String path : imagesPath) {
                    listPic.add(new ChatImageHelper(path, ""));
                }

                try {
                    new ChatImagesPrevFragment(listPic, false).show(getSupportFragmentManager(), "DialogViewImages");
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        }, 500);


    }

    /**
     * View state once messages exist: the list and the input bar are visible, and the spinner and
     * start-chat prompt are hidden.
     */
    public void showChatRecycle() {
        rel_chat.setVisibility(View.VISIBLE);
        swipeRefreshChat.setVisibility(View.VISIBLE);
        recy_chat_quotation.setVisibility(View.VISIBLE);
        linLayMessage.setVisibility(View.VISIBLE);
        progress_bar_chat.setVisibility(View.GONE);
        tv_stat_chat.setVisibility(View.GONE);
    }

    public void showMenu(View v) {


        // The block/close menu listener is reattached on every open and given this activity. The
        // menu itself was inflated once in onViewReady.
        popupMenu.setOnMenuItemClickListener(new FireChatBlockMenuItemListener(this));


        popupMenu.show();
    }

    /**
     * Loading state used by getChatData: the spinner is visible, the list and refresh container
     * are hidden, and the input bar stays usable.
     */
    public void showProgress() {
        rel_chat.setVisibility(View.VISIBLE);
        linLayMessage.setVisibility(View.VISIBLE);
        swipeRefreshChat.setVisibility(View.GONE);
        recy_chat_quotation.setVisibility(View.GONE);
        progress_bar_chat.setVisibility(View.VISIBLE);
        tv_stat_chat.setVisibility(View.GONE);
    }

    /**
     * Empty-conversation state: the whole chat container is hidden and only the prompt and the
     * input bar remain.
     */
    public void showStartChat() {
        rel_chat.setVisibility(View.GONE);
        tv_stat_chat.setVisibility(View.VISIBLE);
        linLayMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the unread count of the matching users in the local recentChat and then writes the
     * recent document back with set(). Without merge, set() replaces every field with the local
     * copy. With updateProfile true, it first re-reads the peer's profile from the collection that
     * sentTo selects and rebuilds the two-member list. Nothing happens while recentChat or its
     * unread data is null.
     */
    public void updateChatCount(String user_chat_id, String countC, boolean updateProfile) {


        if (recentChat != null && recentChat.getUnReadData() != null) {

            for (int i = 0; i < recentChat.getUnReadData().size(); i++) {
                // Every entry whose userChatId matches is updated, so duplicate entries for one
                // user all get the same count.
                if (user_chat_id.equalsIgnoreCase(recentChat.getUnReadData().get(i).getUserChatId())) {

                    recentChat.getUnReadData().get(i).setCountUnread(countC);

                }

            }

            if (updateProfile) {


                if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {
                    db.collection("SP_Service_Provider").document(userData.getUserChatId()).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {

                            if (task != null && task.isSuccessful()) {

                                DocumentSnapshot document = task.getResult();
                                if (document != null && userData != null) {

                                    // Values are copied with string concatenation, so a missing
                                    // field becomes the text "null". The refreshed token is the
                                    // one the next FCM push uses.
                                    userData.setUserToken("" + document.getData().get("userToken"));
                                    userData.setUserName("" + document.getData().get("userName"));
                                    userData.setUserBlockName("" + document.getData().get("userBlockName"));
                                    userData.setUserProfile("" + document.getData().get("userProfile"));
                                    userData.setPublicMobile("" + document.getData().get("publicMobile"));

                                    ArrayList<MembersData> userDataList = new ArrayList<>();

                                    userDataList.add(userData);
                                    userDataList.add(userMyData);

                                    recentChat.setUserDataList(userDataList);

                                    db.collection("SP_Recent").document(recentId).set(recentChat).addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void aVoid) {

                                        }
                                    }).addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {

                                        }
                                    });
                                }
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                        }
                    });
                } else if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_GATEKEEPER)) {

                    db.collection("Society").document(preferenceManager.getSocietyId()).
                            collection("GateKeeper").document(userData.getUserChatId()).get()
                            .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                @Override
                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                    if (task.isSuccessful()) {

                                        DocumentSnapshot document = task.getResult();


                                        userData.setUserToken("" + document.getData().get("userToken"));
                                        userData.setUserName("" + document.getData().get("userName"));
                                        userData.setUserBlockName("" + document.getData().get("userBlockName"));
                                        userData.setUserProfile("" + document.getData().get("userProfile"));
                                        userData.setPublicMobile("" + document.getData().get("publicMobile"));


                                        ArrayList<MembersData> userDataList = new ArrayList<>();

                                        // In the gatekeeper branch the member list keeps the order
                                        // already stored in recentChat, checked by whether index 0
                                        // is the current user. The other branches always put the
                                        // peer first.
                                        if (recentChat.getUserDataList().get(0).getUserChatId().equalsIgnoreCase(userMyData.getUserChatId())) {
                                            userDataList.add(userMyData);
                                            userDataList.add(userData);
                                        } else {
                                            userDataList.add(userData);
                                            userDataList.add(userMyData);
                                        }


                                        recentChat.setUserDataList(userDataList);


                                        db.collection("Society")
                                                .document(preferenceManager.getSocietyId()).collection("Recent").
                                                document(recentId).set(recentChat).addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {

                                            }
                                        }).addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {

                                            }
                                        });
                                    }
                                }


                            }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                        }
                    });


                } else {
                    db.collection("Society").document(preferenceManager.getSocietyId()).
                            collection("Members").document(userData.getUserChatId()).get()
                            .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                @Override
                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                    if (task.isSuccessful()) {

                                        DocumentSnapshot document = task.getResult();


                                        userData.setUserToken("" + document.getData().get("userToken"));
                                        userData.setUserName("" + document.getData().get("userName"));
                                        userData.setUserBlockName("" + document.getData().get("userBlockName"));
                                        userData.setUserProfile("" + document.getData().get("userProfile"));
                                        userData.setPublicMobile("" + document.getData().get("publicMobile"));


                                        ArrayList<MembersData> userDataList = new ArrayList<>();


                                        userDataList.add(userData);
                                        userDataList.add(userMyData);


                                        recentChat.setUserDataList(userDataList);


                                        db.collection("Society")
                                                .document(preferenceManager.getSocietyId()).collection("Recent").
                                                document(recentId).set(recentChat).addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {

                                            }
                                        }).addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {

                                            }
                                        });
                                    }
                                }


                            }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                        }
                    });
                }

            } else {

                // Without a profile refresh, only the local copy with its new counts and summary
                // is written, replacing the whole recent document.
                if (sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {
                    db.collection("SP_Recent")
                            .document(recentId)
                            .set(recentChat).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {

                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                        }
                    });
                } else {
                    db.collection("Society")
                            .document(preferenceManager.getSocietyId()).collection("Recent")
                            .document(recentId)
                            .set(recentChat).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {

                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                        }
                    });
                }

            }
        }


    }

    @Override
    public int getContentView() {
        // Layout id used by the base activity class to inflate this screen before binding views
        // and calling onViewReady.
        return R.layout.activity_fire_chat_view;
    }

}
