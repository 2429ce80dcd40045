/*
 * Walks a logged-in user from the dashboard, through the recent chats' overflow menu, into group
 * creation. It picks two members, names the group and checks the group document that Firestore
 * then holds. Along the way it checks that the group-picture chooser's buttons read clearly. It
 * then sends two messages into the new group and reopens the recent chats to confirm that the
 * user's own messages raise no unread count. The group lookup and the row helper read state once
 * per call, so each wait polls them through TestBackend.idleUntil until the asynchronous writes
 * and layouts land.
 */
package com.velvotro.fireChat.createGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.fireChat.ChatRecentMainActivity;
import com.velvotro.fireChat.FireChatGroupViewActivity;
import com.velvotro.fireChat.FireChatTestData;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateGroupSelectMemberActivityTest {

    @Test
    public void createsAGroupOfThePickedMembers() {
        FireChatTestData.login(RuntimeEnvironment.getApplication());
        DashBoardActivity dashboard = FromDashboard.open();
        // the dashboard's poll stores the society's switches as it shows the unread count
        TestBackend.idleUntil(() -> dashboard.tv_noti_count.getVisibility() == View.VISIBLE);
        FromDashboard.skipTour(dashboard);
        Touch.tap(dashboard.lin_chat);

        // the recent chats' menu: new group
        ChatRecentMainActivity recent = DashboardMenu.follow(dashboard, ChatRecentMainActivity.class);
        Touch.tap(recent.iv_more);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // R.id.one is the menu item that starts the member picker, and the next started intent is
        // used as it is to build that activity.
        Touch.tap(menu, R.id.one);
        Intent open = shadowOf(recent).getNextStartedActivity();
        CreateGroupSelectMemberActivity activity = Robolectric.buildActivity(CreateGroupSelectMemberActivity.class, open).setup().get();

        RecyclerView members = activity.findViewById(R.id.recyclermember);
        // Both rows must be on screen before either tap, because the row helper only sees children
        // already laid out.
        TestBackend.idleUntil(() -> row(members, "Kiran Mehta") != null && row(members, "Pooja Rao") != null);
        Touch.tap(row(members, "Kiran Mehta"));
        Touch.tap(row(members, "Pooja Rao"));
        Touch.save(activity, "create-group-select-members");
        // fab_yes confirms the picks and opens the naming dialog, which is then read as the latest
        // dialog.
        Touch.tap(activity.findViewById(R.id.fab_yes));
        Dialog name = ShadowDialog.getLatestDialog();
        // the group picture's chooser: its three words read against the button drawn behind them
        Touch.tap(name.findViewById(R.id.cir_group_icon));
        // The chooser becomes the latest dialog, which is why the naming dialog was kept in its
        // own variable just before.
        Dialog chooser = ShadowDialog.getLatestDialog();
        Touch.savePhoneDialog(chooser, "create-group-picture-chooser", R.id.btnCamera, R.id.btnGallary, R.id.btnCancle);
        for (int id : new int[] {R.id.btnCamera, R.id.btnGallary, R.id.btnCancle}) {
            Touch.assertReadable(chooser.findViewById(id));
        }
        // Cancelling the chooser returns to the naming dialog held above, which still takes the
        // name.
        Touch.tap(chooser.findViewById(R.id.btnCancle));
        ((EditText) name.findViewById(R.id.et_g_name)).setText("Garden Club");
        Touch.tap(name.findViewById(R.id.btn_yes));

        // The group is found by its name because the test holds no document id for it.
        TestBackend.idleUntil(() -> group("Garden Club") != null);
        List<?> ids = (List<?>) group("Garden Club").get("userChatIds");
        // Three ids means the creator plus the two picked members; only the creator and Kiran are
        // checked by constant.
        assertEquals(3, ids.size());
        assertTrue(ids.contains(FireChatTestData.ME) && ids.contains(FireChatTestData.KIRAN));

        // I write twice to the new group: the recent chats, opened again, do not count my own messages as unread
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FireChatGroupViewActivity chat = FireChatTestData.fromRecent(recent, "Garden Club", FireChatGroupViewActivity.class);
        // The send button is used only once the message list has its adapter.
        TestBackend.idleUntil(() -> chat.recy_chat_quotation.getAdapter() != null);
        for (String text : new String[] {"Two lift quotes due Friday", "Otis sent the second one"}) {
            chat.et_msg_chat.setText(text);
            Touch.tap(chat.iv_btn_send);
            // Each send waits until the group's recentMsg shows that text, so the second message
            // is written only after the first has landed.
            TestBackend.idleUntil(() -> text.equals(group("Garden Club").getString("recentMsg")));
        }
        // A fresh recent-chats screen, so the unread counts come from a new load and not from the
        // screen that was open before the sends.
        ChatRecentMainActivity again = FireChatTestData.recentChats(dashboard);
        RecyclerView chats = again.recy_recent_chat_data;
        TestBackend.idleUntil(() -> DashboardMenu.shown(chats, "Otis sent the second one") != null);
        Touch.save(again, "create-group-recent-after-sending");
        // GONE means the unread badge is hidden altogether, not just showing zero.
        assertEquals(View.GONE, DashboardMenu.shown(chats, "Garden Club").findViewById(R.id.tv_count).getVisibility());
    }

    /**
     * The loop returns on its first document, so null means no group of this name exists yet,
     * which lets idleUntil poll on it.
     */
    private static DocumentSnapshot group(String name) {
        for (DocumentSnapshot d : FirebaseFirestore.getInstance().collection("Society").document("1").collection("Recent")
                .whereEqualTo("recentGroupName", name).get().getResult().getDocuments()) {
            return d;
        }
        return null;
    }

    /** The row of the member with this name as the list lays it out on the screen, or null. */
    private static View row(RecyclerView list, String name) {
        // Only children the RecyclerView has already laid out are searched, with no scrolling, so
        // a member off screen reads as null; startsWith lets the row carry text after the name.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_username)).getText().toString().startsWith(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
