package com.velvotro.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat jobs, from the chat home the dashboard opens. The screens join the build with the dashboard hub (they
 * name utils.Delegate): move this file to src/test/java/com/velvotro/chat then (group creation is tested in
 * groupSelector.SelectMemberActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    @SuppressWarnings("unchecked")
    static Activity open(String screen, Intent intent) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName("com.velvotro.chat." + screen);
        } catch (ClassNotFoundException e) {
            assumeTrue(screen + " is not in the build yet", false);
            return null;
        }
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts shown in a list, after laying it out. */
    static List<String> texts(View view) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1000, 4000);
        }
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static boolean shows(View list, String text) {
        return texts(list).stream().anyMatch(t -> t.contains(text));
    }

    @Test
    public void chatHomeListsRecentChatsGroupsAndGatekeepers() {
        Activity home = open("ChatMainActivity", new Intent());
        ViewPager pager = home.findViewById(R.id.viewPager);
        TestBackend.idleUntil(() -> shows(pager, "Neha Patel"));
        pager.setCurrentItem(1);
        TestBackend.idleUntil(() -> shows(pager, "Block A residents"));
        pager.setCurrentItem(2);
        TestBackend.idleUntil(() -> shows(pager, "Ramesh Gate"));
    }

    static Intent chatWith(String userId, String name, String mobile, String sentTo) {
        // the extras the recent chats list and the gatekeeper list pass
        return new Intent().putExtra("userType", sentTo.equals("1") ? "gaurd" : "Resident").putExtra("userId", userId)
                .putExtra("userName", name).putExtra("sentTo", sentTo).putExtra("recidentMobile", mobile)
                .putExtra("publicMobile", "0").putExtra("block_name", "A-A-102").putExtra("from", "1");
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
    }

    static void clickRow(RecyclerView list, String text) {
        texts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    static long messages(String key, String value) {
        return Backend.get().store().where("chat_messages", key, value).size();
    }

    @Test
    public void newChatListsMembersAndOpensTheChat() {
        Activity list = open("NewMessageListActivity", new Intent());
        RecyclerView members = list.findViewById(R.id.recyclermember);
        TestBackend.idleUntil(() -> shows(members, "Amit Desai"));
        clickRow(members, "Amit Desai");
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals("com.velvotro.chat.ChatViewActivity", started.getComponent().getClassName());
        assertEquals("22", started.getStringExtra("userId"));
    }

    @Test
    public void oneToOneChatReadsSendsAndBlocks() {
        grantStorage();
        Activity chat = open("ChatViewActivity", chatWith("21", "Neha Patel", "9876500002", "0"));
        RecyclerView messagesList = chat.findViewById(R.id.recy_chat_quotation);
        TestBackend.idleUntil(() -> shows(messagesList, "is the lift working"));

        ((TextView) chat.findViewById(R.id.et_msg_chat)).setText("Thanks, see you at the meeting");
        chat.findViewById(R.id.iv_btn_send).performClick();
        TestBackend.idleUntil(() -> shows(messagesList, "see you at the meeting"));
        assertEquals(1, Backend.get().store().where("chat_messages", "msg_data", "Thanks, see you at the meeting").size());

        // block from the menu: the server keeps the block and refuses messages until it is lifted
        chat.findViewById(R.id.btn_more).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menuBlock));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
        TestBackend.idleUntil(() -> !Backend.get().store().where("chat_blocks", "user_id", "1").isEmpty());
        assertEquals(View.GONE, chat.findViewById(R.id.linLayMessage).getVisibility());
    }

    @Test
    public void groupChatReadsAndSends() {
        grantStorage();
        Activity group = open("ChatViewGroupActivity", new Intent().putExtra("group_id", "1").putExtra("userId", "22")
                .putExtra("group_name", "Block A residents").putExtra("group_icon", "").putExtra("member_count", "3")
                .putExtra("unread_count", "0"));
        RecyclerView messagesList = group.findViewById(R.id.recy_chat_quotation);
        TestBackend.idleUntil(() -> shows(messagesList, "Meeting on Sunday"));

        ((TextView) group.findViewById(R.id.et_msg_chat)).setText("I will bring the chairs");
        group.findViewById(R.id.iv_btn_send).performClick();
        TestBackend.idleUntil(() -> shows(messagesList, "I will bring the chairs"));
        assertEquals("1", Backend.get().store().find("chat_messages", "msg_data", "I will bring the chairs").get("group_id"));
    }

    @Test
    public void gatekeeperChatOpensFromTheGatekeeperTab() {
        Activity home = open("ChatMainActivity", new Intent());
        ViewPager pager = home.findViewById(R.id.viewPager);
        pager.setCurrentItem(2);
        TestBackend.idleUntil(() -> shows(pager, "Suresh Guard"));
        RecyclerView gatekeepers = pager.findViewById(R.id.recy_call_list);
        clickRow(gatekeepers, "Suresh Guard");
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("2", started.getStringExtra("userId"));
        assertEquals("1", started.getStringExtra("sentTo"));
    }

    @Test
    public void groupAdminRemovesAMember() {
        // the group chat opens the details with these extras; user 1 created "Garden club"
        Activity details = open("groupSelector.ChatGroupDetailsActivity", new Intent().putExtra("fromFlg", 2)
                .putExtra("group_id", "2").putExtra("userId", "1").putExtra("group_name", "Garden club")
                .putExtra("group_icon", "").putExtra("member_count", "3"));
        RecyclerView list = details.findViewById(R.id.recyclermember);
        TestBackend.idleUntil(() -> shows(list, "Amit Desai"));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains("Amit Desai"))) {
                list.getChildAt(i).findViewById(R.id.iv_count).performClick();
            }
        }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
        TestBackend.idleUntil(() -> Backend.get().store().where("chat_group_members", "group_id", "2").size() == 2);
    }

    @Test
    public void emojiFromTheChatHomeGoIntoAMessage() {
        grantStorage();
        open("ChatMainActivity", new Intent());
        TestBackend.idleUntil(() -> {
            java.util.List<?> cached = io.paperdb.Paper.book().read("emojiHelperList");
            return cached != null && cached.size() == 2;
        });
        Activity chat = open("ChatViewActivity", chatWith("22", "Amit Desai", "9876500003", "0"));
        ViewPager emoji = chat.findViewById(R.id.viewPagerSticker);
        TestBackend.idleUntil(() -> shows(emoji, "\uD83D\uDE00"));
        RecyclerView grid = emoji.findViewById(R.id.recyclerViewEmoji);
        clickRow(grid, "\uD83D\uDE00");
        assertEquals("\uD83D\uDE00", ((TextView) chat.findViewById(R.id.et_msg_chat)).getText().toString());
    }

    @Test
    public void onlyOwnMessagesCanBeSelectedForDeleting() {
        grantStorage();
        Activity chat = open("ChatViewActivity", chatWith("21", "Neha Patel", "9876500002", "0"));
        RecyclerView messagesList = chat.findViewById(R.id.recy_chat_quotation);
        TestBackend.idleUntil(() -> shows(messagesList, "is the lift working"));
        for (int i = 0; i < messagesList.getChildCount(); i++) {
            if (texts(messagesList.getChildAt(i)).stream().anyMatch(t -> t.contains("is the lift working"))) {
                messagesList.getChildAt(i).performLongClick();
            }
        }
        assertEquals("You can only delete your own messages", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
