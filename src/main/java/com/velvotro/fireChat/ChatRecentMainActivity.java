/*
 * Shows the signed-in user's recent one-to-one and group conversations for the selected society,
 * kept live by a Firestore snapshot listener on that society's Recent collection, filtered by the
 * user's chat id. onCreate first writes the user's chat profile to Paper storage, then starts the
 * listener, then reads the profile back into userMyData, which the group-leave path later passes
 * to arrayRemove. Each snapshot event merges added, modified and removed documents into one list
 * held by the listener, then rebuilds the adapter, which reports taps and long-presses back
 * through an interface. A long-press opens a contextual action mode in which taps toggle
 * selection, and the delete action hides, leaves or removes each selected conversation.
 */
package com.velvotro.fireChat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.FirebaseMessaging;
import com.velvotro.R;
import com.velvotro.fireChat.adapter.RecentChatListAdapterWithQuery;
import com.velvotro.fireChat.model.MembersData;
import com.velvotro.fireChat.model.RecentChat;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;
import com.velvotro.videoplay.FullscreenVideoActivity;
import com.velvotro.videoplay.VideoActivity;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as its own ActionMode.Callback, so the contextual bar started on a long-press calls back
 * into the menu, click and teardown methods below.
 */
public class ChatRecentMainActivity extends AppCompatActivity implements ActionMode.Callback {
    private FirebaseFirestore db;
    /**
     * Profile read back from Paper under "userData". It is used only when leaving a group, where
     * arrayRemove drops userDataList entries equal to it.
     */
    private MembersData userMyData;
    @BindView(R.id.ps_bar_load)
    public ProgressBar ps_bar_load;

    @BindView(R.id.iv_back)
    public ImageView iv_back;


    @BindView(R.id.iv_play)
    public ImageView iv_play;

    @BindView(R.id.iv_home)
    public ImageView iv_home;

    @BindView(R.id.tvTitleChat)
    public FincasysTextView tvTitleChat;

    @BindView(R.id.tv_no_recent)
    public FincasysTextView tv_no_recent;

    @BindView(R.id.recy_recent_chat_data)
    public RecyclerView recy_recent_chat_data;

    @BindView(R.id.fab_new_messsage)
    public FloatingActionButton fab_new_message;
    @BindView(R.id.iv_more)
    public ImageView iv_more;

    public Tools tools;

    public PreferenceManager preferenceManager;
    public RecentChatListAdapterWithQuery adapter;


    @BindView(R.id.tool_bar_chat)
    public Toolbar toolbar;
    /**
     * Handle of the Recent snapshot listener. Removing it stops further onEvent calls; back, home
     * and onDestroy each remove it.
     */
    public ListenerRegistration registerUserRecent;

    /**
     * Selection state for the action mode: isMultiSelect, actionMode and selectedMessage are set
     * together on the first long-press and reset together in onDestroyActionMode.
     */
    private boolean isMultiSelect = false;
    private ActionMode actionMode;
    private ArrayList<RecentChat> selectedMessage = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_recent_main);
        ButterKnife.bind(this);
        Paper.init(this);
        setSupportActionBar(toolbar);

        // Only the progress bar shows at first; checkSizeData swaps it for the list or the empty
        // text once the first snapshot arrives.
        recy_recent_chat_data.setVisibility(View.GONE);
        ps_bar_load.setVisibility(View.VISIBLE);
        tv_no_recent.setVisibility(View.GONE);

        db = FirebaseFirestore.getInstance();
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recy_recent_chat_data.setLayoutManager(linearLayoutManager);

        // Store the current user's chat profile
        checkLoginFireBase();
        // set up chat
        setUpChat();

        // Reads the profile that checkLoginFireBase just wrote, so it holds the values built from
        // preferences above.
        userMyData = Paper.book().read("userData");
        tvTitleChat.setText(preferenceManager.getJSONKeyStringObject("chat"));
        tv_no_recent.setText(preferenceManager.getJSONKeyStringObject("tv_no_recent"));

        fab_new_message.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(ChatRecentMainActivity.this, StartNewChatActivity.class);
                tools.activity_anim(ChatRecentMainActivity.this);
                startActivity(intent);
            }
        });

        // The group menu button appears only when the CREATE_GROUP preference is true.
        if (preferenceManager.getKeyValueBoolean(VariableBag.CREATE_GROUP)) {
            iv_more.setVisibility(View.VISIBLE);
        } else {
            iv_more.setVisibility(View.GONE);
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detaches the listener before finishing, so no snapshot callback rebuilds the
                // adapter of a finishing activity.
                if (registerUserRecent != null) {
                    registerUserRecent.remove();
                }
                finish();
            }
        });

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (registerUserRecent != null) {
                    registerUserRecent.remove();
                }
                finish();
            }
        });

        // The tutorial icon shows only when chatVideo is non-null, is not "0" and has more than
        // three characters. The click handler repeats the test because it reads the static field
        // again at click time.
        if (VariableBag.chatVideo != null && !VariableBag.chatVideo.equalsIgnoreCase("0") && VariableBag.chatVideo.length() > 3) {
            iv_play.setVisibility(View.VISIBLE);
        } else {
            iv_play.setVisibility(View.GONE);
        }

        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VariableBag.chatVideo != null && !VariableBag.chatVideo.equalsIgnoreCase("0") && VariableBag.chatVideo.length() > 3) {
                    Intent intent;
                    if (VariableBag.chatVideo.startsWith("https://")) {
                        intent = new Intent(ChatRecentMainActivity.this, FullscreenVideoActivity.class);
                        intent.putExtra("url", VariableBag.chatVideo);
                    } else {
                        intent = new Intent(ChatRecentMainActivity.this, VideoActivity.class);
                        intent.putExtra(VideoActivity.ARG_VIDEO_URL, VariableBag.chatVideo);
                    }
                    tools.activity_anim(ChatRecentMainActivity.this);
                    startActivity(intent);
                } else
                    Tools.toast(ChatRecentMainActivity.this, "No Tutorial Available", Toast.LENGTH_SHORT);

            }
        });
    }

    /**
     * Builds the current user's MembersData from stored preferences, with the user type fixed to
     * RESIDENT, and saves it to Paper under "userData". No Firebase call is made here.
     */
    private void checkLoginFireBase() {
        final MembersData chatUserData = new MembersData();
        chatUserData.setUserChatId(preferenceManager.getChatUserId());
        chatUserData.setUserId(preferenceManager.getRegisteredUserId());
        chatUserData.setPublicMobile(preferenceManager.getKeyValueString(VariableBag.USER_PUBLIC_MOBILE));
        chatUserData.setUserMobile(preferenceManager.getKeyValueString(VariableBag.USER_Mobile));
        chatUserData.setUserProfile(preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
        chatUserData.setUserType(VariableBag.RESIDENT);

        chatUserData.setGender(preferenceManager.getUserGender());
        chatUserData.setUserBlockName(preferenceManager.getBlockUnitName());
        chatUserData.setUserName(preferenceManager.getUserName());
        chatUserData.setUserToken(preferenceManager.getKeyValueString("token"));
        Paper.book().write("userData", chatUserData);
    }

    /**
     * Hides the progress bar in both cases, then shows the list when the adapter has rows or the
     * empty-state text when it has none. It runs after every snapshot.
     */
    private void checkSizeData() {
        if (adapter.getItemCount() > 0) {
            recy_recent_chat_data.setVisibility(View.VISIBLE);
            ps_bar_load.setVisibility(View.GONE);
            tv_no_recent.setVisibility(View.GONE);
        } else {
            recy_recent_chat_data.setVisibility(View.GONE);
            ps_bar_load.setVisibility(View.GONE);
            tv_no_recent.setVisibility(View.VISIBLE);
        }
    }


    private void setUpChat() {
        withQuery();
    }


    /**
     * recentChatModels is a local list captured by the listener, so it survives across events and
     * is the only merged copy of the conversations.
     */
    private void withQuery() {
        final List<RecentChat> recentChatModels = new ArrayList<>();
        recentChatModels.clear();


        // Listens to Society/{societyId}/Recent for documents whose userChatIds array contains
        // this user's chat id. The first event reports every match as ADDED; later events carry
        // only the changes.
        registerUserRecent = db.collection("Society").document(preferenceManager.getSelectedSocietyId())
                .collection("Recent").whereArrayContains("userChatIds", preferenceManager.getChatUserId())
                .addSnapshotListener(new com.google.firebase.firestore.EventListener<QuerySnapshot>() {

                    @Override
                    public void onEvent(@Nullable QuerySnapshot snapshots,
                                        @Nullable FirebaseFirestoreException e) {
                        // On a listener error the list and adapter are left unchanged; if the very
                        // first event fails, the progress bar stays visible.
                        if (e != null) {
                            Log.e("##", "listen:error", e);
                            return;
                        }

                        // snapshots is non-null here because Firestore supplies either a snapshot
                        // or an exception.
                        for (DocumentChange dc : snapshots.getDocumentChanges()) {
                            // An added conversation is kept unless recentMsgDeletedById equals
                            // this user's chat id, ignoring case, which means the user hid it.
                            // When the list already has items, an entry that contains() reports as
                            // present is also skipped.
                            if (dc.getType() == DocumentChange.Type.ADDED) {
                                RecentChat userFromFirebase = dc.getDocument().toObject(RecentChat.class);
                                Log.e("##", "New city: " + dc.getDocument().getData());
                                if (recentChatModels.size() > 0) {

                                    if (!recentChatModels.contains(userFromFirebase)) {

                                        if (userFromFirebase.getRecentMsgDeletedById() != null) {
                                            if (!userFromFirebase.getRecentMsgDeletedById().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                                                recentChatModels.add(userFromFirebase);
                                            }
                                        } else
                                            recentChatModels.add(userFromFirebase);
                                    }

                                } else {
                                    if (userFromFirebase.getRecentMsgDeletedById() != null) {
                                        if (!userFromFirebase.getRecentMsgDeletedById().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                                            recentChatModels.add(userFromFirebase);
                                        }
                                    } else
                                        recentChatModels.add(userFromFirebase);
                                }
                            }
                            // A modified conversation is found by recentId and updated field by
                            // field on the existing instance, rather than replaced, unless this
                            // user has now hidden it, in which case it is removed.
                            if (dc.getType() == DocumentChange.Type.MODIFIED) {
                                RecentChat userFromFirebase = dc.getDocument().toObject(RecentChat.class);

                                Log.e("##", "Modified city: " + dc.getDocument().getData());
                                if (recentChatModels.size() > 0) {
                                    boolean found = false;
                                    for (int i = 0; i < recentChatModels.size(); i++) {
                                        if (recentChatModels.get(i).getRecentId().equalsIgnoreCase(userFromFirebase.getRecentId())) {
                                            found = true;
                                            // Removal needs a deleter id longer than two
                                            // characters that equals this user's id. Any other
                                            // value, including null, falls through to the field
                                            // copy.
                                            if (userFromFirebase.getRecentMsgDeletedById() != null && userFromFirebase.getRecentMsgDeletedById().length() > 2 && userFromFirebase.getRecentMsgDeletedById().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                                                recentChatModels.remove(i);
                                            } else {

                                                recentChatModels.get(i).setTypeData(userFromFirebase.getTypeData());
                                                recentChatModels.get(i).setUnReadData(userFromFirebase.getUnReadData());
                                                recentChatModels.get(i).setUnReadCount(userFromFirebase.getUnReadCount());
                                                recentChatModels.get(i).setUserSilentSetting(userFromFirebase.getUserSilentSetting());
                                                recentChatModels.get(i).setUserChatIds(userFromFirebase.getUserChatIds());
                                                recentChatModels.get(i).setUserDataList(userFromFirebase.getUserDataList());

                                                recentChatModels.get(i).setSingle(userFromFirebase.isSingle());
                                                recentChatModels.get(i).setRecentId(userFromFirebase.getRecentId());
                                                recentChatModels.get(i).setRecentMsgDate(userFromFirebase.getRecentMsgDate());
                                                recentChatModels.get(i).setRecentMsgSenderId(userFromFirebase.getRecentMsgSenderId());
                                                recentChatModels.get(i).setRecentMsgSenderName(userFromFirebase.getRecentMsgSenderName());
                                                recentChatModels.get(i).setRecentMsg(userFromFirebase.getRecentMsg());
                                                recentChatModels.get(i).setRecentCreatedById(userFromFirebase.getRecentCreatedById());
                                                recentChatModels.get(i).setRecentGroupProfile(userFromFirebase.getRecentGroupProfile());
                                                recentChatModels.get(i).setRecentGroupName(userFromFirebase.getRecentGroupName());
                                                recentChatModels.get(i).setRecentMsgDeletedById(userFromFirebase.getRecentMsgDeletedById());
                                            }
                                        }
                                    }
                                    // A document absent from the list, for example one skipped
                                    // earlier while hidden by this user, is appended once its
                                    // deleter id is null or belongs to someone else.
                                    if (!found && (userFromFirebase.getRecentMsgDeletedById() == null || !userFromFirebase.getRecentMsgDeletedById().equalsIgnoreCase(preferenceManager.getChatUserId()))) {
                                        recentChatModels.add(userFromFirebase);
                                    }

                                } else {
                                    if (userFromFirebase.getRecentMsgDeletedById() != null) {
                                        if (!userFromFirebase.getRecentMsgDeletedById().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                                            recentChatModels.add(userFromFirebase);
                                        }
                                    } else
                                        recentChatModels.add(userFromFirebase);
                                }

                            }
                            // Removed documents are dropped by recentId. Firestore also reports a
                            // document as REMOVED once it stops matching the query, as after this
                            // user leaves a group.
                            if (dc.getType() == DocumentChange.Type.REMOVED) {
                                RecentChat userFromFirebase = dc.getDocument().toObject(RecentChat.class);
                                Log.e("##", "Removed city: " + dc.getDocument().getData());
                                for (int i = 0; i < recentChatModels.size(); i++) {
                                    if (recentChatModels.get(i).getRecentId().equalsIgnoreCase(userFromFirebase.getRecentId())) {
                                        recentChatModels.remove(i);
                                    }
                                }
                            }
                        }
                        // Every event rebuilds the adapter around the same list instance.
                        setUpAdapter(recentChatModels);
                    }
                });
    }

    /**
     * A new adapter is built on each call, so the current selection is pushed back into it while
     * in multi-select, and the click interface is attached again.
     */
    private void setUpAdapter(List<RecentChat> recentChatModels) {
        adapter = new RecentChatListAdapterWithQuery(recentChatModels);
        recy_recent_chat_data.setAdapter(adapter);
        if (isMultiSelect) {
            adapter.setSelectedIds(selectedMessage);
        }
        checkSizeData();

        adapter.setUpInterface(new RecentChatListAdapterWithQuery.RecentChatInterFace() {
            @Override
            public void deleteChat(RecentChat recentChat) {

            }

            @Override
            public void click(RecentChat recentChat, MembersData memberData, boolean toUser) {
                // In multi-select a tap toggles selection instead of opening the chat. toUser
                // picks the one-to-one view, which receives the member, the recent entry and
                // sentTo. Otherwise the group view opens after subscribing to a messaging topic
                // named by the recentId.
                if (isMultiSelect) {
                    multiSelect(recentChat);
                } else if (toUser) {
                    Intent intent = new Intent(ChatRecentMainActivity.this, FireChatViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("UserData", memberData);
                    bundle.putSerializable("RecentChat", recentChat);
                    intent.putExtra("sentTo", recentChat.getSentTo());
                    intent.putExtras(bundle);
                    tools.activity_anim(ChatRecentMainActivity.this);
                    startActivity(intent);
                } else {
                    subscribeToTopic(recentChat.getRecentId());
                    Intent intent = new Intent(ChatRecentMainActivity.this, FireChatGroupViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("RecentChat", recentChat);
                    intent.putExtras(bundle);
                    tools.activity_anim(ChatRecentMainActivity.this);
                    startActivity(intent);
                }
            }

            @Override
            public void longClick(RecentChat recentChat) {
                // Only the first long-press starts the action mode with an empty selection; later
                // long-presses just toggle the pressed item like a tap.
                if (!isMultiSelect) {
                    selectedMessage = new ArrayList<RecentChat>();
                    isMultiSelect = true;
                    if (actionMode == null) {
                        actionMode = startSupportActionMode(ChatRecentMainActivity.this); //show ActionMode.
                    }

                }
                multiSelect(recentChat);
            }

            @Override
            public void dataChanged() {

            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Opens the group popup menu. Its single item starts group creation unless a joiner is active,
     * in which case the joiner warning is shown.
     */
    @OnClick(R.id.iv_more)
    public void iv_more() {
        //Creating the instance of PopupMenu
        PopupMenu popup = new PopupMenu(this, iv_more);
        //Inflating the Popup using xml file
        popup.getMenuInflater().inflate(R.menu.group_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.one:
                        if (VariableBag.isJoinerActive)
                            tools.showError(preferenceManager.getJSONKeyStringObject("joiner_warning"));
                        else {
                            new CreateGroupMenuItemListener(ChatRecentMainActivity.this).onMenuItemClick(item);
                        }

                        break;
                }
                return true;
            }
        });

        popup.show();//showing popup menu

        // The item title is replaced with the localized "new_group" string from preferences after
        // the menu is shown.
        popup.getMenu().findItem(R.id.one).setTitle(preferenceManager.getJSONKeyStringObject("new_group"));
    }


    /**
     * Toggles one conversation in the selection, but only while an action mode exists. The bar
     * title shows the count; when the count drops to zero the mode is finished, and
     * onDestroyActionMode clears the state. Example: select two items, untap both, size becomes 0,
     * the mode ends.
     */
    private void multiSelect(RecentChat data) {

        if (data != null && actionMode != null) {


            if (selectedMessage.contains(data))
                selectedMessage.remove(data);
            else {
                selectedMessage.add(data);

            }


            if (selectedMessage.size() > 0) {
                actionMode.setTitle(String.valueOf(selectedMessage.size()));
            } else {
                actionMode.setTitle("");
                actionMode.finish();
            }

            adapter.setSelectedIds(selectedMessage);

        }
    }


    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Inflate a menu resource providing context menu items
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.chat_select_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false reports that the menu was not changed on prepare.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                // Each delete is an asynchronous Firestore write, so the list updates later
                // through the snapshot listener rather than here.
                for (int i = 0; i < selectedMessage.size(); i++) {
                    deleteMessage(selectedMessage.get(i));
                }
                // Finishing triggers onDestroyActionMode, which performs the same reset as the
                // three lines that follow.
                actionMode.finish();
                isMultiSelect = false;
                selectedMessage = new ArrayList<RecentChat>();
                adapter.setSelectedIds(new ArrayList<>());
                return true;

            default:
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing actionMode lets the next long-press start a new mode, since longClick starts
        // one only when this is null.
        actionMode = null;
        isMultiSelect = false;
        selectedMessage = new ArrayList<RecentChat>();
        adapter.setSelectedIds(new ArrayList<>());

    }


    /**
     * Handles three cases. If another member already hid the chat, meaning the deleter id is
     * longer than six characters and not this user's, the Recent and Chat documents are deleted,
     * except for a one-to-one chat this user created, where nothing is written. Otherwise a
     * one-to-one chat gets this user's id as deleter, which the MODIFIED branch then removes from
     * the list. A group instead drops this user from its arrays, so the document leaves the query.
     */
    private void deleteMessage(RecentChat getData) {
        if (getData.getRecentMsgDeletedById() != null && getData.getRecentMsgDeletedById().length() > 6 && !getData.getRecentMsgDeletedById().equalsIgnoreCase(preferenceManager.getChatUserId())) {
            // Already hidden by another member: remove the recent entry and its chat
            if (!getData.isSingle() || !preferenceManager.getChatUserId().equalsIgnoreCase(getData.getRecentCreatedById())) {
                db.collection("Society").document(preferenceManager.getSelectedSocietyId()).collection("Recent").document(getData.getRecentId()).delete()
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Log.e("###", "onSuccess: " + getData.getRecentId());
                            }
                        });
                // The Chat document shares its id with the recent entry.
                db.collection("Society").document(preferenceManager.getSelectedSocietyId()).collection("Chat").document(getData.getRecentId()).delete()
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Log.e("###", "onSuccess: " + getData.getRecentId());
                            }
                        });
            }
        } else {
            if (getData.isSingle()) {
                HashMap<String, Object> data1 = new HashMap<>();
                data1.put("recentMsgDeletedById", preferenceManager.getChatUserId());
                db.collection("Society").document(preferenceManager.getSelectedSocietyId())
                        .collection("Recent").document(getData.getRecentId()).update(data1)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Log.e("###", "onSuccess: " + getData.getRecentId());
                            }
                        });
            } else {
                HashMap<String, Object> data1 = new HashMap<>();
                data1.put("userChatIds", FieldValue.arrayRemove(preferenceManager.getChatUserId()));
                // arrayRemove deletes only userDataList elements equal to the stored profile as a
                // whole.
                data1.put("userDataList", FieldValue.arrayRemove(userMyData));

                db.collection("Society").document(preferenceManager.getSelectedSocietyId())
                        .collection("Recent").document(getData.getRecentId())
                        .update(data1).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // The unsubscribe waits for the update to succeed; it reverses the topic
                        // subscription made when a group is opened.
                        unSubscribeToTopic(getData.getRecentId());
                        Log.e("###", "onSuccess: " + getData.getRecentId());
                    }
                });
            }
        }

    }


    @Override
    public void onDestroy() {
        // Removes the listener so snapshot events stop reaching the destroyed activity's views.
        super.onDestroy();   // Always call the superclass
        if (registerUserRecent != null) {
            registerUserRecent.remove();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up button hides the keyboard and finishes; the item is still passed on
            // to the superclass.
            case android.R.id.home:
                Tools.hideSoftKeyboard(this);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Subscribes to a messaging topic from the UI thread; success is only logged and failure is
     * not handled.
     */
    public void subscribeToTopic(String topicName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FirebaseMessaging.getInstance().subscribeToTopic(topicName).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.e("###", "onSuccess: " + topicName);
                    }
                });
            }
        });

    }

    /**
     * Mirror of subscribeToTopic for leaving a topic, called once a group leave has been written.
     */
    public void unSubscribeToTopic(String topicName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topicName).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.e("###", "onSuccess: " + topicName);
                    }
                });
            }
        });

    }

}
