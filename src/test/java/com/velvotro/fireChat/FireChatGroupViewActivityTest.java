/*
 * Exercises the group chat screen against Firestore documents under `Society/1`. Each chat's
 * messages live in `Chat/<id>/<id>`, and the group summary read back by `recent`, `silent` and
 * `sendMessage` is `Recent/group-chat-1`. A test opens the group either from the recent chats list
 * or straight from an intent carrying a `RecentChat`, then sends text or a picked place and checks
 * both what is stored and what is shown. The longest test also covers which side each message is
 * drawn on, deleting a message, and muting through the `userSilentSetting` array, with the menu
 * title flipping after reopening. Other tests check that a send keeps another member's mute, and
 * that a long chat shows its newest message.
 */
package com.velvotro.fireChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.velvotro.R;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;
import com.velvotro.utils.SeeMoreTextView;
import com.velvotro.utils.Tools;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FireChatGroupViewActivityTest {

    @Test
    public void sendsToTheGroupMutesAndUnmutesIt() {
        // `FireChatViewActivityTest.prepare` is shared with the one-to-one chat tests. Tower A,
        // with Kiran and me, is then seeded under the id the `recent` helper reads.
        FireChatViewActivityTest.prepare();
        FireChatTestData.recent("group-chat-1", false, "Tower A", FireChatTestData.kiran(), FireChatTestData.me());
        // Kiran's "Hello" of last year is the group's last message
        recent().update("recentMsgDate", "2025-01-01 09:00:00", "recentMsgSenderId", FireChatTestData.KIRAN, "recentMsgSenderName", "Kiran Mehta");
        ChatRecentMainActivity chats = FireChatTestData.recentChats(FromDashboard.open());
        FireChatGroupViewActivity activity = FireChatTestData.fromRecent(chats, "Tower A", FireChatGroupViewActivity.class);
        TestBackend.idleUntil(() -> activity.recy_chat_quotation.getAdapter() != null);

        Touch.tap(activity.et_msg_chat);
        activity.et_msg_chat.setText("Meeting at 6");
        List<DataSource> sounds = new ArrayList<>();
        // The provider is called for each data source the media player loads. Recording it and
        // returning a `MediaInfo` lets playback go ahead, and the count below shows exactly one
        // sound was loaded for the send.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> sounds.add(sound) ? new ShadowMediaPlayer.MediaInfo() : null);
        Touch.save(activity, "fire-chat-group-view");
        // The time is taken before the tap. Because these date strings are written year first, as
        // in "2025-01-01 09:00:00", `compareTo` on them orders them by time.
        String sent = Tools.getCurrentDateTime();
        Touch.tap(activity.iv_btn_send);
        TestBackend.idleUntil(() -> activity.recy_chat_quotation.getChildCount() == 1);
        SeeMoreTextView shown = activity.recy_chat_quotation.getChildAt(0).findViewById(R.id.tv_msg_chat);
        assertEquals("Meeting at 6", shown.getText().toString());
        assertEquals(1, messages("group-chat-1").size());
        assertEquals(1, sounds.size());

        // the group's recent entry holds my message, sent now, and the recent chats I go back to show it, not as unread
        DocumentSnapshot last = recent().get().getResult();
        assertEquals("Meeting at 6", last.getString("recentMsg"));
        // Sender id and name are joined into one string, so a single assertion checks both.
        assertEquals(FireChatTestData.ME + " Ravi Shah", last.getString("recentMsgSenderId") + " " + last.getString("recentMsgSenderName"));
        assertTrue(last.getString("recentMsgDate"), last.getString("recentMsgDate").compareTo(sent) >= 0);
        TestBackend.idleUntil(() -> FireChatTestData.row(chats.recy_recent_chat_data, "Tower A") != null);
        View row = FireChatTestData.row(chats.recy_recent_chat_data, "Tower A");
        assertEquals("Meeting at 6", ((TextView) row.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(last.getString("recentMsgDate"), ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        // The badge stays `GONE`, because my own message leaves nothing unread for me.
        assertEquals(View.GONE, row.findViewById(R.id.tv_count).getVisibility());
        Touch.save(chats, "fire-chat-group-recent");

        // Kiran writes: his message, under his name, at the start, mine at the end; I long-press mine and delete it
        FireChatTestData.message("group-chat-1", FireChatTestData.kiran(), "", "I will be there");
        TestBackend.idleUntil(() -> activity.recy_chat_quotation.getChildCount() == 2);
        Touch.save(activity, "fire-chat-group-view-messages");
        assertEquals("Kiran Mehta", ((TextView) FireChatTestData.messageRow(activity.recy_chat_quotation, "I will be there")
                .findViewById(R.id.tv_msg_from)).getText().toString());
        // `sidesAndDeleteMine` is given my text and Kiran's. The wait then finds my message in the
        // store by `msgBy` and expects `msgDelete` to hold my id.
        FireChatTestData.sidesAndDeleteMine(activity, activity.recy_chat_quotation, "Meeting at 6", "I will be there");
        TestBackend.idleUntil(() -> FireChatTestData.ME.equals(messages("group-chat-1").getDocuments().stream()
                .filter(m -> FireChatTestData.ME.equals(m.getString("msgBy"))).findFirst().get().getString("msgDelete")));
        // The deleted message is expected to stay in the list as a row with the text "You deleted
        // this message".
        TestBackend.idleUntil(() -> FireChatTestData.messageRow(activity.recy_chat_quotation, "You deleted this message") != null);
        Touch.save(activity, "fire-chat-group-view-deleted");

        // mute puts me in the group's silent list and my next message keeps me there, also from the group opened
        // again from the recent chats, whose menu then offers un-mute, which takes me out the same way
        FireChatTestData.confirmMenuBlock(activity.btn_more);
        TestBackend.idleUntil(() -> silent().contains(FireChatTestData.ME));
        sendMessage(activity, "Muted");
        assertTrue(silent().contains(FireChatTestData.ME));
        FireChatGroupViewActivity muted = reopen(chats, activity, R.string.firechat_unmute);
        sendMessage(muted, "Still muted");
        assertTrue(silent().contains(FireChatTestData.ME));
        // Idling a second before the menu is opened again lets pending looper work from the last
        // send run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FireChatTestData.confirmMenuBlock(muted.btn_more);
        TestBackend.idleUntil(() -> !silent().contains(FireChatTestData.ME));
        sendMessage(muted, "Unmuted");
        assertFalse(silent().contains(FireChatTestData.ME));
        // Reopening after un-mute must offer mute again, and a send from that screen must leave me
        // out of the silent list.
        sendMessage(reopen(chats, muted, R.string.firechat_mute), "Still unmuted");
        assertFalse(silent().contains(FireChatTestData.ME));
    }

    /** Back to the recent chats, still open, and the group again from them; its menu offers this. */
    private static FireChatGroupViewActivity reopen(ChatRecentMainActivity chats, FireChatGroupViewActivity activity, int offered) {
        // The back arrow returns to the recent chats activity, which is still alive, so the group
        // is opened again from its list.
        Touch.tap(activity.imgArrow);
        FireChatGroupViewActivity again = FireChatTestData.fromRecent(chats, "Tower A", FireChatGroupViewActivity.class);
        TestBackend.idleUntil(() -> again.recy_chat_quotation.getAdapter() != null);
        Touch.tap(again.btn_more);
        assertEquals(again.getString(offered), ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0).getTitle().toString());
        ShadowPopupMenu.getLatestPopupMenu().dismiss();
        return again;
    }

    private static void sendMessage(FireChatGroupViewActivity activity, String text) {
        activity.et_msg_chat.setText(text);
        Touch.tap(activity.iv_btn_send);
        // The wait reads `Recent/group-chat-1`. It therefore serves only screens showing that
        // group, and returns once the document's `recentMsg` equals the sent text.
        TestBackend.idleUntil(() -> text.equals(recent().get().getResult().getString("recentMsg")));
    }

    @Test
    public void sendsAPlacePickedFromTheAttachmentSheet() {
        FireChatGroupViewActivity activity = open("group-chat-place");
        // Both location permissions are granted before the attachment sheet is used. The picker's
        // result, with latitude, longitude and address, is then delivered by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // the sheet's third entry is the place picker
        shadowOf(activity).receiveResult(FireChatTestData.pick(activity, activity.imgAttachment, 2), Activity.RESULT_OK, new Intent()
                .putExtra(PingPlacePicker.EXTRA_LATITUDE, 19.5).putExtra(PingPlacePicker.EXTRA_LONGITUDE, 72.25)
                .putExtra(PingPlacePicker.EXTRA_ADDRESS, "Club house"));
        TestBackend.idleUntil(() -> messages("group-chat-place").size() == 1);
        // The place is stored as latitude and longitude joined by a comma, so 19.5 and 72.25
        // become "19.5,72.25".
        assertEquals("19.5,72.25", messages("group-chat-place").getDocuments().get(0).getString("location_lat_long"));
    }

    @Test
    public void mySendKeepsWhatAnotherMemberChangedInTheGroup() {
        FireChatGroupViewActivity activity = open("group-chat-1");
        // Kiran mutes the group from his phone while I have it open; my message leaves his setting as it is
        recent().update("userSilentSetting", FieldValue.arrayUnion(FireChatTestData.KIRAN));
        sendMessage(activity, "Lift is fixed");
        // `arrayUnion` added Kiran without touching the other entries. After my send, the array
        // must still hold him.
        assertTrue(silent().contains(FireChatTestData.KIRAN));
    }

    @Test
    public void aLongGroupChatShowsItsNewestMessage() throws InterruptedException {
        // 500 older messages are written first, so the test checks that the screen reaches the
        // newest one rather than stopping among earlier ones.
        for (int i = 0; i < 500; i++) {
            FireChatTestData.message("group-chat-long", FireChatTestData.kiran(), "", "Message " + i);
        }
        // The short sleep makes "The newest" get written at a later time than all 500 earlier
        // messages.
        Thread.sleep(5);
        FireChatTestData.message("group-chat-long", FireChatTestData.kiran(), "", "The newest");
        FireChatGroupViewActivity activity = open("group-chat-long");
        TestBackend.idleUntil(() -> FireChatTestData.messageRow(activity.recy_chat_quotation, "The newest") != null);
    }

    /** The seeded member opens the group chat as the recent chats list does. */
    private static FireChatGroupViewActivity open(String recentId) {
        FireChatViewActivityTest.prepare();
        Bundle extras = new Bundle();
        // The `RecentChat` goes in as a `Serializable` extra under the key "RecentChat". The wait
        // for the adapter means the message list is set up before callers use it.
        extras.putSerializable("RecentChat", FireChatTestData.recent(recentId, false, "Tower A", FireChatTestData.kiran(), FireChatTestData.me()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FireChatGroupViewActivity.class).putExtras(extras);
        FireChatGroupViewActivity activity = Robolectric.buildActivity(FireChatGroupViewActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> activity.recy_chat_quotation.getAdapter() != null);
        return activity;
    }

    private static QuerySnapshot messages(String recentId) {
        // A chat's messages sit in a subcollection named after the chat, inside the `Chat`
        // document of the same id, so the id appears twice in the path.
        return FirebaseFirestore.getInstance().collection("Society").document("1").collection("Chat")
                .document(recentId).collection(recentId).get().getResult();
    }

    private static List<?> silent() {
        // `userSilentSetting` is read as a list of member ids; Firestore's `get` gives null when
        // the field is absent.
        return (List<?>) recent().get().getResult().get("userSilentSetting");
    }

    private static DocumentReference recent() {
        // Returns the Tower A group document used by the mute and send checks, whichever chat the
        // calling test opened.
        return FirebaseFirestore.getInstance().collection("Society").document("1").collection("Recent").document("group-chat-1");
    }
}
