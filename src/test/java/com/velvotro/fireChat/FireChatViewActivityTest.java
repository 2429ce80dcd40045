/*
 * Robolectric tests of the chat screen, run as the seeded member in a 1:1 chat with Kiran. Each
 * test opens the screen either by touch from the dashboard or through open(), which sends the same
 * extras the recent chats list sends. A test then acts on the views, or writes to Firestore as
 * Kiran's app would, and waits with TestBackend.idleUntil until the screen or the stored documents
 * show the result. The Firestore instance outlives each test, so every test calls prepare() before
 * it stores a chat. The private helpers read back the documents under Society/1.
 */
package com.velvotro.fireChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.velvotro.R;
import com.velvotro.chat.adaptor.ChatImageHelper;
import com.velvotro.fireChat.fragment.ChatImagesPrevFragment;
import com.velvotro.fireChat.model.RecentChat;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;
import com.velvotro.utils.SeeMoreTextView;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * A fixed 400x800dp screen keeps the bubble positions checked in sidesAndDeleteMine and the
 * keyboard's height cut the same on every run; native graphics lets views draw for Touch.save and
 * lets the picture test make a real bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FireChatViewActivityTest {

    @Test
    public void sendsATextThatBothSeeAndUpdatesTheRecentChat() {
        // Login deletes every Recent document, so the chat must be stored after it, not before.
        prepare();
        FireChatTestData.recent("chat-1to1", true, null, FireChatTestData.kiran(), FireChatTestData.me());
        FireChatViewActivity activity = FireChatTestData.fromDashboard("Kiran Mehta", FireChatViewActivity.class);
        // The sticker pager gets its adapter only once the emoji sets arrive from the server; the
        // keyboard step below needs it.
        TestBackend.idleUntil(() -> activity.recy_chat_quotation.getAdapter() != null && activity.viewPagerSticker.getAdapter() != null);
        assertEquals("Kiran Mehta", activity.user_name.getText().toString());

        // typed text and a tapped emoji from the panel the keyboard opens with (the emoji sets come from the server)
        Touch.tap(activity.et_msg_chat);
        // The cursor goes to the end so the tapped emoji lands after the typed text, which gives
        // the "...working? " plus emoji string checked below.
        activity.et_msg_chat.setText("Is the lift working? ");
        activity.et_msg_chat.setSelection(activity.et_msg_chat.length());
        // Shrinking the visible frame by 300px is what makes the screen show its emoji panel.
        FireChatTestData.keyboard(activity, 300);
        TestBackend.idleUntil(() -> activity.viewPagerSticker.isShown() && activity.viewPagerSticker.getChildCount() > 0);
        RecyclerView emojis = activity.viewPagerSticker.getChildAt(0).findViewById(R.id.recyclerViewEmoji);
        TestBackend.idleUntil(() -> emojis.getChildCount() > 0);
        Touch.tap(emojis.getChildAt(0));
        List<DataSource> sounds = new ArrayList<>();
        // Every sound the player opens is recorded; ArrayList.add returns true, so each source
        // gets a MediaInfo and can play. One entry after the send means one sound was played.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> sounds.add(sound) ? new ShadowMediaPlayer.MediaInfo() : null);
        Touch.save(activity, "fire-chat-view");
        Touch.tap(activity.iv_btn_send);
        // The sent message is the list's only row.
        TestBackend.idleUntil(() -> activity.recy_chat_quotation.getChildCount() == 1);
        SeeMoreTextView shown = activity.recy_chat_quotation.getChildAt(0).findViewById(R.id.tv_msg_chat);
        assertEquals("Is the lift working? \uD83D\uDE00", shown.getText().toString());

        QuerySnapshot messages = FirebaseFirestore.getInstance().collection("Society").document("1").collection("Chat")
                .document("chat-1to1").collection("chat-1to1").get().getResult();
        assertEquals(1, messages.size());
        // In a single chat the message is addressed to the other member, not to me.
        assertEquals(FireChatTestData.KIRAN, messages.getDocuments().get(0).getString("msgFor"));
        assertEquals(1, sounds.size());
        TestBackend.idleUntil(() -> "Is the lift working? \uD83D\uDE00".equals(FirebaseFirestore.getInstance().collection("Society").document("1")
                .collection("Recent").document("chat-1to1").get().getResult().getString("recentMsg")));
        // it counts as unread for Kiran, not for me
        TestBackend.idleUntil(() -> "1".equals(countUnread("chat-1to1", FireChatTestData.KIRAN)));
        assertEquals("0", countUnread("chat-1to1", FireChatTestData.ME));
        // writing the count keeps the send's summary
        assertEquals("Is the lift working? \uD83D\uDE00", recent("chat-1to1").get().getResult().getString("recentMsg"));
        // The send also stamps the chat's date, next to its summary.
        assertNotNull(recent("chat-1to1").get().getResult().getString("recentMsgDate"));

        // Kiran answers: his message at the start, mine at the end; I long-press mine and delete it
        FireChatTestData.message("chat-1to1", FireChatTestData.kiran(), FireChatTestData.ME, "Yes, since noon");
        // Kiran's reply makes a second row.
        TestBackend.idleUntil(() -> activity.recy_chat_quotation.getChildCount() == 2);
        Touch.save(activity, "fire-chat-view-messages");
        FireChatTestData.sidesAndDeleteMine(activity, activity.recy_chat_quotation, "Is the lift working? \uD83D\uDE00", "Yes, since noon");
        // Deleting keeps my message document and sets its msgDelete to my chat id, so the test
        // finds my message by msgBy and waits for that mark.
        TestBackend.idleUntil(() -> FireChatTestData.ME.equals(messages("chat-1to1").getDocuments().stream()
                .filter(m -> FireChatTestData.ME.equals(m.getString("msgBy"))).findFirst().get().getString("msgDelete")));
        // The bubble stays but shows the deleted text in place of the message.
        TestBackend.idleUntil(() -> FireChatTestData.messageRow(activity.recy_chat_quotation, "You deleted this message") != null);
        Touch.save(activity, "fire-chat-view-deleted");
    }

    @Test
    public void sendsAPictureThroughTheServerAndDeletesIt() throws Exception {
        FireChatViewActivity activity = open("chat-picture");

        // a picked picture, posted from the preview
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lift.jpg");
        // An 8x8 JPEG in the cache is enough for the preview and the upload to handle a real file.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The tag must match the one the test looks up below and the one the rotation test finds
        // after recreate.
        new ChatImagesPrevFragment(new ArrayList<>(Collections.singletonList(new ChatImageHelper(picture.getPath(), ""))), false)
                .show(activity.getSupportFragmentManager(), "DialogViewImages");
        TestBackend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DialogViewImages").getView() != null);
        ((ChatImagesPrevFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogViewImages")).getView()
                .findViewById(R.id.tv_post).performClick();
        TestBackend.idleUntil(() -> activity.recy_chat_quotation.getChildCount() == 1);
        // The stored image field is a URL under the backend's chat_doc/ path, which shows the file
        // went through the server.
        String stored = messages("chat-picture").getDocuments().get(0).getString("msgImg");
        assertTrue(stored, stored.startsWith(Backend.get().url("chat_doc/")));
        // The file count before deleting; the delete must lower it by exactly one.
        int files = Backend.get().store().table("chat_docs").size();

        // Kiran has deleted it on his side; when I delete it too, the message and the file go
        String id = messages("chat-picture").getDocuments().get(0).getId();
        // Setting msgDelete to Kiran's id is what his app's delete leaves behind.
        FirebaseFirestore.getInstance().collection("Society").document("1").collection("Chat").document("chat-picture")
                .collection("chat-picture").document(id).update("msgDelete", FireChatTestData.KIRAN);
        // Kiran's delete does not hide the message from me, so the row stays.
        TestBackend.idleUntil(() -> activity.recy_chat_quotation.getChildCount() == 1);
        // a finger held on the picture's bubble (the picture itself opens it), then Delete
        Touch.longPress(activity.recy_chat_quotation.getChildAt(0).findViewById(R.id.tv_time_chat));
        Touch.tap(activity.getWindow().getDecorView().findViewById(R.id.action_delete));
        // Because both members have now deleted it, the screen removes the server file and then
        // the message document.
        TestBackend.idleUntil(() -> Backend.get().store().table("chat_docs").size() == files - 1);
        assertTrue(messages("chat-picture").isEmpty());
    }

    @Test
    public void sendsALocationAndAContactFromTheAttachmentMenu() {
        FireChatViewActivity activity = open("chat-attach");
        // With these permissions granted, the place picker and contacts entries start their
        // pickers directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS);

        // the sheet's third entry is the place picker, which hands back the picked place
        shadowOf(activity).receiveResult(FireChatTestData.pick(activity, activity.imgAttachment, 2), Activity.RESULT_OK, new Intent()
                .putExtra(PingPlacePicker.EXTRA_LATITUDE, 19.5).putExtra(PingPlacePicker.EXTRA_LONGITUDE, 72.25)
                .putExtra(PingPlacePicker.EXTRA_ADDRESS, "Gate 2, Tower A"));
        TestBackend.idleUntil(() -> messages("chat-attach").size() == 1);
        DocumentSnapshot location = messages("chat-attach").getDocuments().get(0);
        assertEquals(VariableBag.MSG_TYPE_LOCATION, location.getString("msgType"));
        // Latitude and longitude are joined by a comma: 19.5 and 72.25 give "19.5,72.25".
        assertEquals("19.5,72.25", location.getString("location_lat_long"));
        assertEquals("Gate 2, Tower A", location.getString("msgData"));

        // the fourth is the phone's contacts: the name and the number's digits are sent
        RoboCursor contact = new RoboCursor();
        // The resolver returns this one-row cursor for the contact lookup; data1 holds the phone
        // number.
        contact.setColumnNames(Arrays.asList("_id", "has_phone_number", "display_name", "data1"));
        contact.setResults(new Object[][]{{"7", "1", "Asha Nair", "+91 98765-00077"}});
        shadowOf(activity.getContentResolver()).setCursor(contact);
        // The fourth entry (position 3) is the contacts picker, answered with the contact's uri.
        shadowOf(activity).receiveResult(FireChatTestData.pick(activity, activity.imgAttachment, 3), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        TestBackend.idleUntil(() -> messages("chat-attach").size() == 2);
        // Only the digits of the number are kept, joined to the name with "@": "+91 98765-00077"
        // becomes "Asha Nair@919876500077".
        assertTrue(messages("chat-attach").getDocuments().stream().anyMatch(m -> VariableBag.MSG_TYPE_CONTACT.equals(m.getString("msgType"))
                && "Asha Nair@919876500077".equals(m.getString("msgData"))));
    }

    @Test
    public void showsTheMembersOnlineAndTypingMarksAndStoresMine() {
        FireChatViewActivity activity = open("chat-marks");
        // The status line follows Kiran's member document, so flipping its online field drives it.
        DocumentReference kiran = FirebaseFirestore.getInstance().collection("Society").document("1").collection("Members").document(FireChatTestData.KIRAN);
        kiran.update("online", true);
        TestBackend.idleUntil(() -> "Online".equals(activity.user_status.getText().toString()));
        kiran.update("online", false);
        TestBackend.idleUntil(() -> activity.user_status.getText().toString().startsWith("last seen "));

        Map<String, Object> typing = new HashMap<>();
        typing.put("typing", true);
        typing.put("userChatId", FireChatTestData.KIRAN);
        // arrayUnion adds a second entry for Kiran with typing true next to his seeded false one,
        // and that entry makes the typing line show.
        recent("chat-marks").update("typeData", FieldValue.arrayUnion(typing));
        TestBackend.idleUntil(() -> activity.tv_type.getVisibility() == View.VISIBLE);
        assertEquals("Kiran Mehta is typing", activity.tv_type.getText().toString());

        // my mark is stored while the message field has focus and taken back when I leave
        activity.et_msg_chat.clearFocus();
        // Clearing focus first makes sure requestFocus is a real focus change, so the screen
        // writes my typing mark.
        activity.et_msg_chat.requestFocus();
        TestBackend.idleUntil(() -> typingIds("chat-marks").contains(FireChatTestData.ME));
        activity.et_msg_chat.clearFocus();
        // Losing focus must remove my mark, or set it to false, in the chat's typeData.
        TestBackend.idleUntil(() -> !typingIds("chat-marks").contains(FireChatTestData.ME));
    }

    @Test
    public void blocksAndUnblocksTheMemberAndShowsTheirBlock() {
        FireChatViewActivity activity = open("chat-block");
        // One run of the menu blocks Kiran and stores my chat id as the chat's blocker.
        FireChatTestData.confirmMenuBlock(activity.btn_more);
        TestBackend.idleUntil(() -> FireChatTestData.ME.equals(recent("chat-block").get().getResult().getString("recentBlockById")));
        TestBackend.idleUntil(() -> "You blocked Kiran Mehta".equals(activity.tv_block_text.getText().toString()));
        assertEquals(View.GONE, activity.linLayMessage.getVisibility());

        // The same menu run again unblocks, and the blocker field is emptied.
        FireChatTestData.confirmMenuBlock(activity.btn_more);
        TestBackend.idleUntil(() -> "".equals(recent("chat-block").get().getResult().getString("recentBlockById")));
        TestBackend.idleUntil(() -> activity.linLayMessage.getVisibility() == View.VISIBLE);

        // Kiran blocks me: no menu, no message bar
        recent("chat-block").update("recentBlockById", FireChatTestData.KIRAN);
        // Once the other member has blocked me, the menu button is hidden as well as the message
        // bar.
        TestBackend.idleUntil(() -> activity.btn_more.getVisibility() == View.GONE);
        assertEquals("Kiran Mehta  blocked you", activity.tv_block_text.getText().toString());
        assertEquals(View.GONE, activity.linLayMessage.getVisibility());
    }

    @Test
    public void showsTheDayOfTheMessagesInAnIndianTimeZone() {
        // The default zone is saved and set back in finally, because it is JVM-wide and would leak
        // into later tests.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            FireChatViewActivity activity = open("chat-day");
            FireChatTestData.message("chat-day", FireChatTestData.kiran(), FireChatTestData.ME, "Good morning");
            TestBackend.idleUntil(() -> FireChatTestData.messageRow(activity.recy_chat_quotation, "Good morning") != null);
            // Both the expected date and the screen's date use the default zone set above, so the
            // day header must read today's date in dd-MM-yyyy.
            assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), activity.tv_block_date.getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The preview of the pictures picked on the attachment sheet, turned with the phone, still shows those pictures. */
    @Test
    public void thePicturesPreviewKeepsItsPicturesThroughARotation() {
        // open() stores the chat and builds the intent; a second screen is built from that intent
        // so the test holds the controller that recreate needs.
        FireChatViewActivity opened = open("chat-turn");
        ActivityController<FireChatViewActivity> chat = Robolectric.buildActivity(FireChatViewActivity.class, opened.getIntent()).setup();
        // The first entry (position 0) is the camera or gallery pick, so it needs the camera
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The picker returns the paths of two pictures in listPic.
        shadowOf(chat.get()).receiveResult(FireChatTestData.pick(chat.get(), chat.get().imgAttachment, 0), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("listPic", new ArrayList<>(Arrays.asList("/sdcard/lift.jpg", "/sdcard/gate.jpg"))));
        // the chat shows the preview half a second after the pick
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // recreate runs the same destroy-and-create path as a rotation.
        chat.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ChatImagesPrevFragment turned = (ChatImagesPrevFragment) chat.get().getSupportFragmentManager().findFragmentByTag("DialogViewImages");
        // After the rotation the preview still counts two pictures and shows the first.
        assertEquals("1/2", turned.tv_count.getText().toString());
    }

    /** The seeded member opens the 1:1 chat with Kiran as the recent chats list does. */
    private static FireChatViewActivity open(String recentId) {
        prepare();
        Bundle extras = new Bundle();
        // The other member's profile and the stored chat go in as Serializable extras under the
        // keys the screen reads.
        extras.putSerializable("UserData", FireChatTestData.kiran());
        extras.putSerializable("RecentChat", FireChatTestData.recent(recentId, true, null, FireChatTestData.kiran(), FireChatTestData.me()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FireChatViewActivity.class)
                .putExtra("sentTo", VariableBag.CHAT_WITH_RESIDENT).putExtras(extras);
        FireChatViewActivity activity = Robolectric.buildActivity(FireChatViewActivity.class, intent).setup().get();
        // The list's adapter is set once the screen has loaded the chat, so callers can read rows
        // right away.
        TestBackend.idleUntil(() -> activity.recy_chat_quotation.getAdapter() != null);
        return activity;
    }

    /** The seeded member's chat session, storage granted and the member's chat profile stored. */
    static void prepare() {
        FireChatTestData.login(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The screen reads the signed-in member's profile from the Paper store under "userData".
        Paper.book().write("userData", FireChatTestData.me());
    }

    private static DocumentReference recent(String recentId) {
        return FirebaseFirestore.getInstance().collection("Society").document("1").collection("Recent").document(recentId);
    }

    /**
     * Only entries with typing true count, so Kiran's seeded false entry and my false entry never
     * appear.
     */
    private static List<Object> typingIds(String recentId) {
        List<Object> ids = new ArrayList<>();
        // Firestore returns typeData as a list of maps, not as TypeData objects.
        for (Object mark : (List<?>) recent(recentId).get().getResult().get("typeData")) {
            if (Boolean.TRUE.equals(((Map<?, ?>) mark).get("typing"))) {
                ids.add(((Map<?, ?>) mark).get("userChatId"));
            }
        }
        return ids;
    }

    /**
     * Reads the member's unread count from the stored chat; get() throws if the member has no
     * entry in unReadData.
     */
    private static String countUnread(String recentId, String member) {
        return recent(recentId).get().getResult().toObject(RecentChat.class).getUnReadData().stream()
                .filter(u -> member.equals(u.getUserChatId())).findFirst().get().getCountUnread();
    }

    /**
     * Messages live in a subcollection named after the chat, inside the chat's own document under
     * Chat, which is where FireChatTestData.message writes them.
     */
    private static QuerySnapshot messages(String recentId) {
        return FirebaseFirestore.getInstance().collection("Society").document("1").collection("Chat")
                .document(recentId).collection(recentId).get().getResult();
    }
}
