package com.velvotro.fireChat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.fireChat.fragment.AttachmentPickFragment;
import com.velvotro.fireChat.model.ChatData;
import com.velvotro.fireChat.model.MembersData;
import com.velvotro.fireChat.model.RecentChat;
import com.velvotro.fireChat.model.TypeData;
import com.velvotro.fireChat.model.UnReadData;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/** The seeded member's chat session and chats in the Firestore stand-in, as other members' apps would leave them. */
public final class FireChatTestData {
    public static final String ME = "19876543210";
    public static final String KIRAN = "19876500041";

    public static void login(Context context) {
        TestBackend.loginMember(context);
        PreferenceManager pm = new PreferenceManager(context);
        pm.setChatUserId(ME);
        pm.setKeyValueString("user_name", "Ravi Shah");
        // the Firestore stand-in lives as long as the test JVM: each test starts with no chats
        for (DocumentSnapshot chat : FirebaseFirestore.getInstance().collection("Society").document("1").collection("Recent")
                .get().getResult().getDocuments()) {
            chat.getReference().delete();
        }
        // each member's dashboard stores the member's chat profile
        for (MembersData m : new MembersData[]{me(), kiran()}) {
            FirebaseFirestore.getInstance().collection("Society").document("1").collection("Members").document(m.getUserChatId()).set(m);
        }
    }

    public static MembersData member(String chatId, String userId, String name, String mobile) {
        MembersData m = new MembersData();
        m.setUserChatId(chatId);
        m.setUserId(userId);
        m.setUserName(name);
        m.setUserMobile(mobile);
        m.setPublicMobile("0");
        m.setUserType(VariableBag.RESIDENT);
        m.setUserBlockName("A-101");
        m.setUserToken("");
        m.setLastSeen("2026-01-01 10:00:00");
        return m;
    }

    public static MembersData me() {
        return member(ME, "1", "Ravi Shah", "9876543210");
    }

    public static MembersData kiran() {
        return member(KIRAN, "41", "Kiran Mehta", "9876500041");
    }

    /** A chat of the seeded member with the given members, stored in Society/1/Recent. */
    public static RecentChat recent(String id, boolean single, String groupName, MembersData... members) {
        RecentChat chat = new RecentChat();
        chat.setRecentId(id);
        chat.setSingle(single);
        chat.setRecentGroupName(groupName);
        chat.setRecentCreatedById(ME);
        chat.setRecentMsg("Hello");
        chat.setRecentMsgDeletedById("");
        chat.setSentTo(VariableBag.CHAT_WITH_RESIDENT);
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<TypeData> typing = new ArrayList<>();
        ArrayList<UnReadData> unread = new ArrayList<>();
        for (MembersData m : members) {
            ids.add(m.getUserChatId());
            typing.add(new TypeData(m.getUserChatId(), false));
            unread.add(new UnReadData(m.getUserChatId(), "0"));
        }
        chat.setUserChatIds(ids);
        chat.setTypeData(typing);
        chat.setUnReadData(unread);
        chat.setUserDataList(new ArrayList<>(Arrays.asList(members)));
        chat.setUserSilentSetting(new ArrayList<>());
        FirebaseFirestore.getInstance().collection("Society").document("1").collection("Recent").document(id).set(chat);
        return chat;
    }

    /** The dashboard's chat button, then the chat of this name in the recent chats, by touch; gives the chat screen. */
    public static <T extends Activity> T fromDashboard(String name, Class<T> screen) {
        return fromDashboard(FromDashboard.open(), name, screen);
    }

    /** The same from this dashboard. */
    public static <T extends Activity> T fromDashboard(DashBoardActivity dashboard, String name, Class<T> screen) {
        return fromRecent(recentChats(dashboard), name, screen);
    }

    /** The dashboard's chat button by touch; gives the recent chats. */
    public static ChatRecentMainActivity recentChats(DashBoardActivity dashboard) {
        FromDashboard.skipTour(dashboard);
        Touch.tap(dashboard.lin_chat);
        return FromDashboard.started(dashboard, ChatRecentMainActivity.class);
    }

    /** The chat of this name in the recent chats, by touch; gives the chat screen. */
    public static <T extends Activity> T fromRecent(ChatRecentMainActivity recent, String name, Class<T> screen) {
        RecyclerView list = recent.recy_recent_chat_data;
        TestBackend.idleUntil(() -> row(list, name) != null);
        Touch.tap(row(list, name));
        // on a device the extras reach the chat screen in a Parcel: it gets a copy of the list's chat, not the list's own
        Intent sent = shadowOf(recent).peekNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(sent.getExtras());
        parcel.setDataPosition(0);
        sent.replaceExtras(parcel.readBundle(RecentChat.class.getClassLoader()));
        return FromDashboard.started(recent, screen);
    }

    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The soft keyboard (a device) opens over the bottom of the window: the window's visible frame, which Robolectric
     * takes from the display, loses its height. The window was laid out at its full height before it opens, as on a
     * device, so a layout listener that the screen adds once its emoji sets came from the server first sees that height.
     */
    public static void keyboard(Activity activity, int height) {
        activity.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(frame.height() - height);
        activity.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the chat's menu button, its one item (R.id.action_block: block/unblock, mute/un-mute) and the confirmation. */
    public static void confirmMenuBlock(View more) {
        Touch.tap(more);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Touch.tap(menu, R.id.action_block);
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
    }

    /** Taps the chat's attachment button and the sheet's entry at the position; gives back the picker screen it started. */
    public static Intent pick(AppCompatActivity activity, View attach, int position) {
        attach.performClick();
        TestBackend.idleUntil(() -> {
            AttachmentPickFragment sheet = (AttachmentPickFragment) activity.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment");
            return sheet != null && sheet.recy_view != null && sheet.recy_view.getChildCount() == 4;
        });
        ((AttachmentPickFragment) activity.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment"))
                .recy_view.getChildAt(position).performClick();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** A text message that another member's app stores in the chat. */
    public static void message(String recentId, MembersData from, String to, String text) {
        String id = FirebaseFirestore.getInstance().collection("Society").document("1").collection("Chat").document().getId();
        ChatData data = new ChatData();
        data.setChatId(id);
        data.setSocietyId("1");
        data.setMsgBy(from.getUserChatId());
        data.setSenderName(from.getUserName());
        data.setMsgFor(to);
        data.setMsgType(VariableBag.MSG_TYPE_TEXT);
        data.setMsgImg("");
        data.setMsgData(text);
        data.setMsgStatus(VariableBag.MSG_SENDED);
        data.setMsgDelete("");
        data.setTimeStamp(new Date());
        FirebaseFirestore.getInstance().collection("Society").document("1").collection("Chat").document(recentId)
                .collection(recentId).document(id).set(data);
    }

    /** The shown chat row whose message reads this text, or null. */
    public static View messageRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.tv_msg_chat);
            if (shown != null && text.equals(shown.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Long-presses my message by touch and taps Delete on the bar that then shows; asserts that my message's bubble sits
     * at the list's end and the other member's at its start.
     */
    public static void sidesAndDeleteMine(Activity activity, RecyclerView list, String mine, String theirs) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        View myText = messageRow(list, mine).findViewById(R.id.tv_msg_chat);
        View theirText = messageRow(list, theirs).findViewById(R.id.tv_msg_chat);
        View myBubble = (View) myText.getParent();
        View theirBubble = (View) theirText.getParent();
        int[] mineAt = new int[2];
        int[] theirsAt = new int[2];
        myBubble.getLocationInWindow(mineAt);
        theirBubble.getLocationInWindow(theirsAt);
        int slack = (int) (16 * activity.getResources().getDisplayMetrics().density);
        assertTrue("mine at the end", mineAt[0] + myBubble.getWidth() >= at[0] + list.getWidth() - slack);
        assertTrue("mine leaves the start", mineAt[0] > at[0] + slack);
        assertTrue("theirs at the start", theirsAt[0] <= at[0] + slack);
        assertTrue("theirs leaves the end", theirsAt[0] + theirBubble.getWidth() < at[0] + list.getWidth() - slack);

        Touch.longPress(myText);
        View delete = activity.getWindow().getDecorView().findViewById(R.id.action_delete);
        assertNotNull("the delete control shows after the long press", delete);
        Touch.save(activity, activity.getClass().getSimpleName() + "-selected");
        Touch.tap(delete);
    }
}
