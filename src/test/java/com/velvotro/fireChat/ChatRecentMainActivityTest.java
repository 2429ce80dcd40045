/*
 * Checks the recent chats list that the dashboard's chat button opens, against chats seeded
 * through `FireChatTestData` into Firestore under `Society/1/Recent`. The tests cover three
 * things. First, which seeded chats the member sees, and that deleting one only marks it for that
 * member. Second, that a group-membership push posts a notification whose intent targets
 * `ChatRecentMainActivity`. Third, how each row's unread badge follows the counts stored on the
 * chat, including a live update while the list is open. Waits poll with `TestBackend.idleUntil`
 * until the list or the stored document reaches the expected state.
 */
package com.velvotro.fireChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.firestore.FirebaseFirestore;
import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.fireChat.model.RecentChat;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;
import com.velvotro.utils.VariableBag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatRecentMainActivityTest {

    @Test
    public void listsMyChatsAndDeletingOneHidesItForMeOnly() {
        FireChatTestData.login(RuntimeEnvironment.getApplication());
        FireChatTestData.recent("recent-list-1", true, null, FireChatTestData.kiran(), FireChatTestData.me());
        FireChatTestData.recent("recent-list-2", false, "Tower A", FireChatTestData.kiran(), FireChatTestData.me());
        // This chat lists only Kiran as a member, so it must stay out of my list; the wait below
        // expects exactly two rows.
        FireChatTestData.recent("recent-not-mine", true, null, FireChatTestData.kiran());

        // the dashboard's chat button
        DashBoardActivity dashboard = FromDashboard.open();
        dashboard.lin_chat.performClick();
        ChatRecentMainActivity activity = FromDashboard.started(dashboard, ChatRecentMainActivity.class);
        RecyclerView list = activity.recy_recent_chat_data;
        // Both the adapter count and the attached children are awaited, because `getChildAt` reads
        // laid-out views, not adapter items.
        TestBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("Kiran Mehta", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The one-to-one chat is labelled with the other member's name, and the group with its own
        // title, "Tower A".
        assertEquals("Tower A", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        // long press selects the one-to-one chat, delete marks it deleted by me
        list.getChildAt(0).performLongClick();
        // The delete action is sent straight to `onActionItemClicked` with a `RoboMenuItem` and no
        // `ActionMode`. The long press just before it is what selects the row.
        activity.onActionItemClicked(null, new RoboMenuItem(R.id.action_delete));
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        Map<String, Object> stored = FirebaseFirestore.getInstance().collection("Society").document("1").collection("Recent")
                .document("recent-list-1").get().getResult().getData();
        assertEquals(FireChatTestData.ME, stored.get("recentMsgDeletedById"));
        // The document itself remains. `recentMsgDeletedById` records my id and Kiran is still in
        // `userChatIds`, so only my list drops the chat.
        assertTrue(((java.util.List<?>) stored.get("userChatIds")).contains(FireChatTestData.KIRAN));
    }

    @Test
    public void aGroupMembershipPushOpensTheRecentChats() {
        Context context = RuntimeEnvironment.getApplication();
        FireChatTestData.login(context);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // added to a group: the push subscribes to its topic and tells the member
        context.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName())
                .putExtra("msg_id", "2001").putExtra("title", "Tower A").putExtra("body", "Ravi added you")
                .putExtra("menuClick", VariableBag.SUBSCRIBE).putExtra("click_action", "group-chat-1"));
        // The broadcast uses the `c2dm RECEIVE` action that Firebase messaging listens on. Exactly
        // one notification is expected, and the saved intent inside its content `PendingIntent`
        // must open `ChatRecentMainActivity`.
        TestBackend.idleUntil(() -> shadowOf(manager).getAllNotifications().size() == 1);
        Intent opens = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(ChatRecentMainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGroupRowShowsTheMessagesIHaveNotSeen() {
        FireChatTestData.login(RuntimeEnvironment.getApplication());
        // Kiran sent Tower A's last three messages, I sent Tower B's last one, Kiran left me one in our chat
        counts(FireChatTestData.recent("recent-badge-1", false, "Tower A", FireChatTestData.kiran(), FireChatTestData.me()), "5", "5", "2");
        counts(FireChatTestData.recent("recent-badge-2", false, "Tower B", FireChatTestData.kiran(), FireChatTestData.me()), "4", "1", "4");
        counts(FireChatTestData.recent("recent-badge-3", true, null, FireChatTestData.kiran(), FireChatTestData.me()), null, "0", "1");

        DashBoardActivity dashboard = FromDashboard.open();
        FromDashboard.skipTour(dashboard);
        Touch.tap(dashboard.lin_chat);
        ChatRecentMainActivity activity = FromDashboard.started(dashboard, ChatRecentMainActivity.class);
        RecyclerView list = activity.recy_recent_chat_data;
        TestBackend.idleUntil(() -> list.getChildCount() == 3);
        Touch.save(activity, "recent-chats-unread");
        assertEquals("3", badge(list, "Tower A"));
        assertEquals("", badge(list, "Tower B"));
        assertEquals("1", badge(list, "Kiran Mehta"));

        // Kiran sends Tower A a fourth message while the list is open
        FirebaseFirestore.getInstance().collection("Society").document("1").collection("Recent").document("recent-badge-1")
                .update("recentMsg", "Lift fixed", "unReadCount", "6");
        // The update raises Tower A's total to 6 while my count stays 2. Once the new text is
        // shown, the badge is expected to go from 3 to 4.
        TestBackend.idleUntil(() -> "Lift fixed".equals(((TextView) FireChatTestData.row(list, "Tower A").findViewById(R.id.tv_msg)).getText().toString()));
        assertEquals("4", badge(list, "Tower A"));

        // opening our chat reads Kiran's message: back on the list, its row has no badge
        FireChatTestData.fromRecent(activity, "Kiran Mehta", FireChatViewActivity.class).finish();
        // `badge` gives an empty string once the count view is hidden, which is how the cleared
        // badge is detected.
        TestBackend.idleUntil(() -> "".equals(badge(list, "Kiran Mehta")));
    }

    /** The counts the members' chat screens left on this chat: all its messages, and what Kiran and I have. */
    private static void counts(RecentChat chat, String messages, String kirans, String mine) {
        // Index 0 of the unread data is Kiran and index 1 is me, matching the order the members
        // were passed to `FireChatTestData.recent`.
        chat.setUnReadCount(messages);
        chat.getUnReadData().get(0).setCountUnread(kirans);
        chat.getUnReadData().get(1).setCountUnread(mine);
        // `set` writes the whole chat over its `Recent` document, so these counts are what the
        // list reads when it opens.
        FirebaseFirestore.getInstance().collection("Society").document("1").collection("Recent").document(chat.getRecentId()).set(chat);
    }

    private static String badge(RecyclerView list, String name) {
        TextView count = FireChatTestData.row(list, name).findViewById(R.id.tv_count);
        // A count view that is not `VISIBLE` reads as an empty string, so callers compare a hidden
        // badge against "".
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }
}
