/*
 * Exercises the chat screens, reached from the dashboard's chat menu or built directly with the
 * recent list's extras. It covers the chat home's tabs, one-to-one, group and gatekeeper
 * conversations, group details, attachments, emoji, blocking and rotations. Helpers open screens
 * by touch, then follow the intent each tap started into a built activity. Lists are read through
 * texts, which lays a RecyclerView out at a fixed size so its rows exist, then collects their text
 * recursively. Many tests wait for the list to reload with what was sent, so no backend answer is
 * still pending when the test ends. Sends, removals and blocks are also checked directly against
 * the backend store.
 */
package com.velvotro.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.velvotro.NewProfile.primaryUser.PrimaryUserEditProfessionInfoActivityTest;
import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.activity.DashBoardActivityTest;
import com.velvotro.chat.fragment.FullScreenVideoViewFragment;
import com.velvotro.chat.groupSelector.ChatGroupDetailsActivity;
import com.velvotro.fireChat.FireChatTestData;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat jobs, from the dashboard's "chat" menu entry (the chat home); group creation is tested in
 * groupSelector.SelectMemberActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatTest {

    @Before
    public void setUp() {
        // Each test starts with a member logged in, before any chat screen is built.
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    /** The chat home, opened as the user does: the dashboard's menu, its "chat" entry. */
    public static ChatMainActivity chatHome() {
        // Opens the dashboard's menu entry, then builds ChatMainActivity from the intent that the
        // entry started.
        return DashboardMenu.follow(DashboardMenu.open("chat"), ChatMainActivity.class);
    }

    static Activity open(Class<? extends Activity> type, Intent intent) {
        // The intent's class is set to the given type, so callers may pass an intent holding only
        // extras.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** The texts shown in a list, after laying it out. */
    static List<String> texts(View view) {
        if (view instanceof RecyclerView) {
            // A RecyclerView creates rows only when laid out, so it is measured at exactly 1000 by
            // 4000 pixels; rows past 4000 px are not created and their text is missed.
            view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1000, 4000);
        }
        List<String> texts = new ArrayList<>();
        // The walk is depth first: a TextView, including subclasses such as buttons and fields,
        // gives its text; groups recurse; any other view adds nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static boolean shows(View list, String text) {
        // A contains match, so part of a message is enough; for example, "see you at the meeting"
        // finds the full sent text.
        return texts(list).stream().anyMatch(t -> t.contains(text));
    }

    public static View row(RecyclerView list, String text) {
        // Called for its layout side effect only, so the rows exist before they are searched.
        texts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        // The failure lists every text found, which shows what the list did hold.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Taps the row showing this text where the screen lays the list out, as a finger does. */
    static void tapRow(RecyclerView list, String text) {
        Touch.tap(shownRow(list, text));
    }

    /** The row showing this text where the screen lays the list out. */
    static View shownRow(RecyclerView list, String text) {
        // Unlike row, which lays the list out at 1000 by 4000, this re-lays it out at the screen's
        // own size, so the returned row sits where a finger would touch it.
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " shown");
    }

    /** The pager slides to the page its tab chose, frame by frame as the screen draws (Robolectric draws no frames). */
    static void slide(ViewPager pager) {
        // Runs at most 60 frames of 16 ms, about one second, and stops when scrollX reaches page
        // index times width; for example, page 2 of a 400 px pager stops at 800.
        for (int frame = 0; frame < 60 && pager.getScrollX() != pager.getCurrentItem() * pager.getWidth(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // computeScroll moves the pager's scroller on to its position for the time elapsed.
            pager.computeScroll();
        }
    }

    /** Types the message and taps send, by touch. */
    static void send(Activity chat, String message) {
        // The field is tapped first to focus it, as a member does, before the text is set.
        Touch.tap(chat, R.id.et_msg_chat);
        ((TextView) chat.findViewById(R.id.et_msg_chat)).setText(message);
        Touch.tap(chat, R.id.iv_btn_send);
    }

    static void grantStorage() {
        // Storage and camera permissions are granted up front, so the attachment and photo flows
        // find them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
    }

    /** A recent one-to-one chat, opened from the chat home's first tab. */
    static ChatViewActivity recentChat(ChatMainActivity home, String name) {
        RecyclerView recent = home.recentMemberChatFragment.recy_recent;
        // The recent chats arrive from the backend, so the tap waits until the name is listed.
        TestBackend.idleUntil(() -> shows(recent, name));
        tapRow(recent, name);
        return DashboardMenu.follow(home, ChatViewActivity.class);
    }

    /** A group chat, opened by touch from the chat home's groups tab. */
    static ChatViewGroupActivity groupChat(ChatMainActivity home, String name) {
        // Tab 1 is the groups tab, and the pager is slid to it before its list is read.
        Touch.tap(home.tabLayout.getTabAt(1).view);
        slide(home.viewPager);
        RecyclerView groups = home.chatGroupRecentFragment.recy_recent;
        TestBackend.idleUntil(() -> shows(groups, name));
        tapRow(groups, name);
        return DashboardMenu.follow(home, ChatViewGroupActivity.class);
    }

    /** A swipe to the right on the row showing this text, which quotes it. */
    static void quote(RecyclerView list, String text) {
        View message = row(list, text);
        // The swipe runs along the row's vertical centre in the list's coordinates.
        float y = message.getTop() + message.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Ten events: DOWN at x 0, MOVE at 100 through 800, and UP at 900, since the action for
        // each step is chosen after x has grown; the event times run from 0 to 90 ms after down.
        for (int x = 0, action = MotionEvent.ACTION_DOWN; x <= 900; x += 100, action = x < 900 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + x / 10, action, x, y, 0));
        }
        // The second of idle lets the swipe's animation settle before the reply bar is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void chatHomeListsRecentChatsGroupsAndGatekeepers() {
        ChatMainActivity home = chatHome();
        ViewPager pager = home.viewPager;
        TestBackend.idleUntil(() -> shows(pager, "Neha Patel"));
        // The pager is switched directly here, without a tab tap, because only each page's loaded
        // text is checked.
        pager.setCurrentItem(1);
        TestBackend.idleUntil(() -> shows(pager, "Block A residents"));
        pager.setCurrentItem(2);
        TestBackend.idleUntil(() -> shows(pager, "Ramesh Gate"));
    }

    @Test
    public void aMemberInNoGroupSeesTheGroupsTabDoneLoading() {
        // Removes user 1 from every chat group, so the groups request returns none.
        Backend.get().store().delete("chat_group_members", "user_id", "1");
        ChatMainActivity home = chatHome();
        Touch.tap(home.tabLayout.getTabAt(1).view);
        slide(home.viewPager);
        // the backend answers "no groups yet": the loader goes and no group row is left
        TestBackend.idleUntil(() -> home.chatGroupRecentFragment.ps_bar.getVisibility() == View.GONE);
        // With no groups, the list itself is hidden as well as the loader.
        assertEquals(View.GONE, home.chatGroupRecentFragment.recy_recent.getVisibility());
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newChatListsMembersAndOpensTheChat() {
        ChatMainActivity home = chatHome();
        Touch.tap(home.fab_create);
        NewMessageListActivity list = DashboardMenu.follow(home, NewMessageListActivity.class);
        RecyclerView members = list.recyclermember;
        TestBackend.idleUntil(() -> members.getChildCount() > 0);
        Touch.save(list, "new-message");
        // the list's last row, scrolled to as a finger does
        int last = members.getAdapter().getItemCount() - 1;
        // The last row is off screen until the list is scrolled, and findViewByPosition returns
        // only a laid-out row.
        members.scrollToPosition(last);
        shadowOf(Looper.getMainLooper()).idle();
        View row = members.getLayoutManager().findViewByPosition(last);
        assertTrue(shows(row, "Amit Desai"));
        Touch.tap(row);
        // Tapping a member starts a one-to-one chat, carrying that member's user id as an extra.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(ChatViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("22", started.getStringExtra("userId"));
        // a family member still waiting for approval is not offered
        assertFalse(shows(members, "Kiran Shah"));
    }

    @Test
    public void aMembersSavedDesignationAndCompanyShowOnTheirRowInTheNewMessageList() {
        // Amit Desai, who holds a designation and company of his own, saves new ones
        PrimaryUserEditProfessionInfoActivityTest.save("9876500003", "Architect", "Desai Studio");
        // then Ravi Shah logs in and opens the New message list from the chat home
        DashBoardActivity dashboard = FromDashboard.open("9876543210");
        DashBoardActivityTest.openMenu(dashboard, "chat");
        ChatMainActivity home = DashboardMenu.follow(dashboard, ChatMainActivity.class);
        Touch.tap(home.fab_create);
        NewMessageListActivity list = DashboardMenu.follow(home, NewMessageListActivity.class);
        TestBackend.idleUntil(() -> shows(list.recyclermember, "Amit Desai"));
        View amitRow = shownRow(list.recyclermember, "Amit Desai");
        Touch.save(list, "new-message-designation");
        // The assertion message prints the row's texts, so a failure shows what the row held
        // instead.
        assertTrue(texts(amitRow).toString(), shows(amitRow, "Architect") && shows(amitRow, "Desai Studio"));
        // and Amit's dashboard header, when he logs in again (it reads them from his units then)
        DashBoardActivity amit = FromDashboard.open("9876500003");
        // The unit name fills in once the dashboard has loaded the member's units, and the header
        // is read only after that.
        TestBackend.idleUntil(() -> amit.tv_spin_unit_name.length() > 0);
        DashBoardActivityTest.drawer(amit);
        Touch.save(amit, "dashboard-drawer-designation");
        // The drawer header joins the designation and the company with a spaced dash.
        assertEquals("Architect - Desai Studio", amit.tv_block_name.getText().toString());
    }

    @Test
    public void oneToOneChatReadsSendsAndBlocks() {
        grantStorage();
        ChatViewActivity chat = recentChat(chatHome(), "Neha Patel");
        RecyclerView messagesList = chat.findViewById(R.id.recy_chat_quotation);
        TestBackend.idleUntil(() -> shows(messagesList, "is the lift working"));
        // The list is laid out again after the messages arrive, so the screenshot shows them in
        // place.
        messagesList.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        Touch.save(chat, "chat-view");

        send(chat, "Thanks, see you at the meeting");
        TestBackend.idleUntil(() -> shows(messagesList, "see you at the meeting"));
        // Exactly one stored row, so the message was saved once and not sent twice.
        TestBackend.idleUntil(() -> Backend.get().store().where("chat_messages", "msg_data", "Thanks, see you at the meeting").size() == 1);

        // block from the menu: the server keeps the block and refuses messages until it is lifted
        Touch.tap(chat, R.id.btn_more);
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Touch.tap(menu, R.id.menuBlock);
        // The block asks for confirmation; confirming is what sends it to the server.
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
        // the server keeps the block before the screen hides the message bar
        TestBackend.idleUntil(() -> !Backend.get().store().where("chat_blocks", "user_id", "1").isEmpty()
                && chat.findViewById(R.id.linLayMessage).getVisibility() == View.GONE);
    }

    @Test
    public void groupChatReadsAndSends() {
        grantStorage();
        ChatViewGroupActivity group = groupChat(chatHome(), "Block A residents");
        RecyclerView messagesList = group.findViewById(R.id.recy_chat_quotation);
        TestBackend.idleUntil(() -> shows(messagesList, "Meeting on Sunday"));
        messagesList.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        Touch.save(group, "group-chat-view");

        send(group, "I will bring the chairs");
        TestBackend.idleUntil(() -> shows(messagesList, "I will bring the chairs")
                && Backend.get().store().find("chat_messages", "msg_data", "I will bring the chairs") != null);
        // The group message is stored against group 1, the group that was opened.
        assertEquals("1", Backend.get().store().find("chat_messages", "msg_data", "I will bring the chairs").get("group_id"));
    }

    @Test
    public void aClosedGroupChatLeavesNoReceiverBehind() {
        grantStorage();
        ChatMainActivity home = chatHome();
        Touch.tap(home.tabLayout.getTabAt(1).view);
        slide(home.viewPager);
        TestBackend.idleUntil(() -> shows(home.chatGroupRecentFragment.recy_recent, "Block A residents"));
        tapRow(home.chatGroupRecentFragment.recy_recent, "Block A residents");
        // The controller is kept, so the activity can be driven through pause, stop and destroy.
        ActivityController<ChatViewGroupActivity> group = Robolectric.buildActivity(ChatViewGroupActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        Touch.tap(group.get(), R.id.back);
        group.pause().stop().destroy();
        // After destroy, no receiver for the screen's broadcast action may still be registered
        // with the application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("com.northwindpartners.utils")).isEmpty());
    }

    @Test
    public void aClosedOneToOneChatLeavesNoReceiverBehind() {
        grantStorage();
        ChatMainActivity home = chatHome();
        TestBackend.idleUntil(() -> shows(home.recentMemberChatFragment.recy_recent, "Neha Patel"));
        tapRow(home.recentMemberChatFragment.recy_recent, "Neha Patel");
        ActivityController<ChatViewActivity> chat = Robolectric.buildActivity(ChatViewActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        Touch.tap(chat.get(), R.id.back);
        chat.pause().stop().destroy();
        // Checks the same for the one-to-one screen, which listens on a broadcast action of its
        // own.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("com.exampleassociation.utils")).isEmpty());
    }

    @Test
    public void groupChatSendsAPlaceFromTheAttachmentSheet() {
        grantStorage();
        ChatViewGroupActivity group = groupChat(chatHome(), "Block A residents");
        Touch.tap(group, R.id.imgAttachment);
        // The sheet is a fragment whose view exists only after it has been shown, so the helper
        // waits for it.
        TestBackend.idleUntil(() -> group.bottomSheetDialog.getView() != null);
        // the sheet's fourth entry is the place picker, which hands back the member's place
        ((ViewGroup) group.bottomSheetDialog.getView().findViewById(R.id.llOptions)).getChildAt(3).performClick();
        // The place picker's result carries a latitude, a longitude and an address.
        shadowOf(group).receiveResult(shadowOf(group).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra(PingPlacePicker.EXTRA_LATITUDE, 19.5).putExtra(PingPlacePicker.EXTRA_LONGITUDE, 72.25)
                .putExtra(PingPlacePicker.EXTRA_ADDRESS, "Club house"));
        TestBackend.idleUntil(() -> Backend.get().store().find("chat_messages", "msg_data", "Club house") != null);
        // The stored message keeps the place as latitude and longitude joined by a comma.
        assertEquals("19.5,72.25", Backend.get().store().find("chat_messages", "msg_data", "Club house").get("location_lat_long"));
        // the list reloads with it, dated as stored (the row shown at once has no date), so no answer to the send is still on its way when the test ends
        String sent = (String) Backend.get().store().find("chat_messages", "msg_data", "Club house").get("msg_date");
        // The stored date appears in the row only after the list reloads from the server.
        TestBackend.idleUntil(() -> shows(row(group.recy_chat_quotation, "Club house"), sent));
    }

    @Test
    public void groupChatReplyClosedSendsAPlainMessage() {
        grantStorage();
        ChatViewGroupActivity group = groupChat(chatHome(), "Block A residents");
        RecyclerView messagesList = group.recy_chat_quotation;
        TestBackend.idleUntil(() -> shows(messagesList, "Meeting on Sunday"));
        // a swipe to the right on Amit's message quotes it
        quote(messagesList, "Meeting on Sunday");
        TestBackend.idleUntil(() -> group.rlReplyLayout.getVisibility() == View.VISIBLE);

        // Closing the reply bar must drop the quote, so the next send goes out without it.
        Touch.tap(group.ivReplyClose);
        TestBackend.idleUntil(() -> group.rlReplyLayout.getVisibility() == View.GONE);
        send(group, "Count me in");
        // the list reloads with it, so no answer to the send is still on its way when the test ends
        TestBackend.idleUntil(() -> shows(messagesList, "Count me in"));
        // The stored reply id is 0, which the test name calls a plain message.
        assertEquals("0", Backend.get().store().find("chat_messages", "msg_data", "Count me in").get("chat_id_reply"));
    }

    /** The attachment sheet's third entry, the file picker: the member picks a PDF in the system's picker, and it is sent. */
    static void sendAFile(ChatViewGroupActivity group, String name) throws java.io.IOException {
        Touch.tap(group, R.id.imgAttachment);
        TestBackend.idleUntil(() -> group.bottomSheetDialog.getView() != null);
        ((ViewGroup) group.bottomSheetDialog.getView().findViewById(R.id.llOptions)).getChildAt(2).performClick();
        // The file entry starts PickFileActivity for a result.
        Intent open = shadowOf(group).getNextStartedActivityForResult().intent;
        java.io.File pdf = new java.io.File(group.getCacheDir(), name);
        // Only a PDF header is written; the test needs a file on disk, not a readable document.
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        com.velvotro.PickFileActivity pick = Robolectric.buildActivity(com.velvotro.PickFileActivity.class, open).setup().get();
        // PickFileActivity starts the system picker itself; that is answered here with the file's
        // URI.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // PickFileActivity's own result is passed back to the group, as the system would.
        shadowOf(group).receiveResult(open, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    }

    @Test
    public void groupChatSendsAFileAfterItsFirstLoadFailed() throws Exception {
        grantStorage();
        ChatMainActivity home = chatHome();
        // the group's first load fails: the server is down as it opens
        ChatViewGroupActivity[] opened = new ChatViewGroupActivity[1];
        // getPrvChatNewDesc fails only while this block runs, so the group opens with a failed
        // load and its progress bar must still hide.
        TestBackend.failing("getPrvChatNewDesc", () -> {
            opened[0] = groupChat(home, "Block A residents");
            TestBackend.idleUntil(() -> opened[0].progressBar.getVisibility() == View.GONE);
        });
        // The array lets the failing block hand the opened activity out of the lambda.
        ChatViewGroupActivity group = opened[0];
        sendAFile(group, "rules.pdf");
        // the upload reloads the list, which shows the file this time
        TestBackend.idleUntil(() -> group.chatRespData != null
                && group.chatRespData.getChat().stream().anyMatch(m -> "rules.pdf".equals(m.getFile_original_name())));
        assertEquals("1", Backend.get().store().find("chat_messages", "file_original_name", "rules.pdf").get("group_id"));
    }

    @Test
    public void groupChatShowsEachMessageOnceAfterSendingAFile() throws Exception {
        grantStorage();
        ChatViewGroupActivity group = groupChat(chatHome(), "Block A residents");
        TestBackend.idleUntil(() -> shows(group.recy_chat_quotation, "Meeting on Sunday"));
        sendAFile(group, "rules.pdf");
        // the upload reloads the list with the file as stored
        TestBackend.idleUntil(() -> group.chatRespData.getChat().stream().anyMatch(m -> "rules.pdf".equals(m.getFile_original_name()) && !"0".equals(m.getChatId())));
        // The adapter's count must equal the group's stored messages, so no message is listed
        // twice after the reload.
        assertEquals(Backend.get().store().where("chat_messages", "group_id", "1").size(), group.recy_chat_quotation.getAdapter().getItemCount());
    }

    @Test
    public void gatekeeperChatOpensFromTheGatekeeperTabAndSends() {
        grantStorage();
        ChatMainActivity home = chatHome();
        // The tab layout's first child holds the tab views, so its third child is the gatekeeper
        // tab's own view.
        Touch.tap(((ViewGroup) home.tabLayout.getChildAt(0)).getChildAt(2));
        slide(home.viewPager);
        RecyclerView gatekeepers = home.chatGatekeeperFragment.recy_chat_list;
        TestBackend.idleUntil(() -> shows(gatekeepers, "Suresh Guard"));
        tapRow(gatekeepers, "Suresh Guard");
        ChatViewActivity chat = DashboardMenu.follow(home, ChatViewActivity.class);
        // The chat screen takes the gatekeeper's id and the sentTo extra from the row's intent.
        assertEquals("2", chat.userId);
        assertEquals("1", chat.sentTo);
        // The send button is not clickable until the chat has loaded, so the test waits for it.
        TestBackend.idleUntil(() -> chat.iv_btn_send.isClickable());
        send(chat, "Please let the plumber in");
        // the list reloads with it (the chat had no messages, so nothing shows it before), so no answer to the send is still on its way when the test ends
        TestBackend.idleUntil(() -> shows(chat.recy_chat_quotation, "Please let the plumber in"));
        // The stored message keeps the sentTo value the screen was opened with.
        assertEquals("1", Backend.get().store().find("chat_messages", "msg_data", "Please let the plumber in").get("sent_to"));
    }

    /** User 1 created "Garden club"; the group chat's header opens its details. */
    private static ChatGroupDetailsActivity gardenClubDetails() {
        grantStorage();
        ChatViewGroupActivity group = groupChat(chatHome(), "Garden club");
        // Tapping the group header opens the group's details.
        Touch.tap(group, R.id.lin_group_div);
        return DashboardMenu.follow(group, ChatGroupDetailsActivity.class);
    }

    @Test
    public void groupAdminSearchesRemovesAMemberAndGoesBack() {
        ChatGroupDetailsActivity details = gardenClubDetails();
        RecyclerView list = details.recyclermember;
        TestBackend.idleUntil(() -> shows(list, "Amit Desai") && shows(list, "Neha Patel"));
        // Re-lays out the list at screen size before the screenshot, so the rows show in place.
        shownRow(list, "Neha Patel");
        Touch.save(details, "group-details");
        // the search field under the header takes the member's typing, and the list narrows to the match
        Touch.tap(details.et_search);
        assertTrue(details.et_search.hasFocus());
        details.et_search.setText("amit");
        // Filtering is immediate on setText, with no looper idle needed before the check.
        assertFalse(shows(list, "Neha Patel"));
        View amit = shownRow(list, "Amit Desai");
        Touch.save(details, "group-details-search");
        // The row's iv_count icon removes the member, after a confirming dialog.
        Touch.tap(amit.findViewById(R.id.iv_count));
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
        // The removal is done once the group's stored membership drops to two.
        TestBackend.idleUntil(() -> Backend.get().store().where("chat_group_members", "group_id", "2").size() == 2);
        Touch.tap(details.imgArrow);
        assertTrue(details.isFinishing());
        // The back arrow finishes the details with RESULT_OK for the chat that opened them.
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }

    @Test
    public void groupAdminPicksTheGroupsIconFromTheGallery() {
        ChatGroupDetailsActivity details = gardenClubDetails();
        // Edit shows only once the details have loaded, and the test waits for it.
        TestBackend.idleUntil(() -> details.btn_edit.getVisibility() == View.VISIBLE);
        Touch.tap(details.btn_edit);
        Touch.tap(details.cir_group_icon);
        // the chooser is a phone's dialog wide, each choice named on one line
        android.app.Dialog chooser = ShadowDialog.getLatestDialog();
        // Saves the chooser at a phone dialog's width, keyed to its two choice views.
        Touch.savePhoneDialog(chooser, "group-icon-chooser", R.id.txt_gallery, R.id.txt_camara);
        TextView gallery = chooser.findViewById(R.id.txt_gallery);
        assertEquals("Gallery", gallery.getText().toString());
        assertEquals("Camera", ((TextView) chooser.findViewById(R.id.txt_camara)).getText().toString());
        Touch.tap(gallery);
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(details).getNextStartedActivity();
        assertEquals("com.velvotro.activity.ClickImageActivity", picker.getComponent().getClassName());
        // The gallery choice starts ClickImageActivity with isGallery set to true; the default
        // passed here is false, so the extra must be present.
        assertTrue(picker.getBooleanExtra("isGallery", false));
    }

    @Test
    public void emojiFromTheChatHomeGoIntoAMessage() {
        grantStorage();
        ChatMainActivity home = chatHome();
        TestBackend.idleUntil(() -> {
            // Waits until the chat home has written two emoji entries into the Paper cache before
            // the chat is opened.
            List<?> cached = io.paperdb.Paper.book().read("emojiHelperList");
            return cached != null && cached.size() == 2;
        });
        ChatViewActivity chat = recentChat(home, "Neha Patel");
        ViewPager emoji = chat.findViewById(R.id.viewPagerSticker);
        TestBackend.idleUntil(() -> emoji.getAdapter() != null);
        // The keyboard icon switches the input area to the emoji pager.
        Touch.tap(chat, R.id.iv_keyboard_icon);
        TestBackend.idleUntil(() -> shows(emoji, "\uD83D\uDE00"));
        RecyclerView grid = emoji.findViewById(R.id.recyclerViewEmoji);
        tapRow(grid, "\uD83D\uDE00");
        // The field holds only the tapped emoji, since nothing was typed before it.
        assertEquals("\uD83D\uDE00", ((TextView) chat.findViewById(R.id.et_msg_chat)).getText().toString());
    }

    @Test
    public void emojiGoIntoAMessageAfterARotation() {
        grantStorage();
        ChatMainActivity home = chatHome();
        TestBackend.idleUntil(() -> {
            List<?> cached = io.paperdb.Paper.book().read("emojiHelperList");
            return cached != null && cached.size() == 2;
        });
        RecyclerView recent = home.recentMemberChatFragment.recy_recent;
        TestBackend.idleUntil(() -> shows(recent, "Neha Patel"));
        tapRow(recent, "Neha Patel");
        ActivityController<ChatViewActivity> chat = Robolectric.buildActivity(ChatViewActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        // This pager belongs to the activity before the rotation; the one shown after recreate is
        // looked up again below.
        ViewPager shown = chat.get().findViewById(R.id.viewPagerSticker);
        TestBackend.idleUntil(() -> shown.getAdapter() != null);
        Touch.tap(chat.get(), R.id.iv_keyboard_icon);
        TestBackend.idleUntil(() -> shows(shown, "\uD83D\uDE00"));
        chat.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager emoji = chat.get().findViewById(R.id.viewPagerSticker);
        // The emoji pager must be opened again after the rotation before an emoji can be tapped.
        Touch.tap(chat.get(), R.id.iv_keyboard_icon);
        TestBackend.idleUntil(() -> shows(emoji, "\uD83D\uDE00"));
        tapRow(emoji.findViewById(R.id.recyclerViewEmoji), "\uD83D\uDE00");
        assertEquals("\uD83D\uDE00", ((TextView) chat.get().findViewById(R.id.et_msg_chat)).getText().toString());
    }

    /** The keyboard the member opens by tapping the message field stays open for typing once the stickers are there. */
    @Test
    public void theKeyboardOpenedFromTheMessageFieldStaysOpen() {
        ChatViewActivity chat = nehasChat();
        // The keyboard test waits for the sticker pager's adapter, since the keyboard must stay
        // open once the stickers are there.
        TestBackend.idleUntil(() -> chat.viewPagerSticker.getAdapter() != null);
        Touch.tap(chat, R.id.et_msg_chat);
        FireChatTestData.keyboard(chat, 400);
        assertTrue(shadowOf(chat.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }

    /** The camera, chosen on a chat's attachment sheet, opens with the photo's file handed over through the app's file provider. */
    @Test
    public void theCameraOpensFromTheAttachmentSheet() {
        ChatViewActivity chat = nehasChat();
        Touch.tap(chat, R.id.imgAttachment);
        TestBackend.idleUntil(() -> chat.bottomSheetDialog.getView() != null);
        ((ViewGroup) chat.bottomSheetDialog.getView().findViewById(R.id.llOptions)).getChildAt(1).performClick();
        PreviewCameraActivity camera = Robolectric.buildActivity(PreviewCameraActivity.class, shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();
        Uri photo = shadowOf(camera).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A content scheme means the photo's location is handed to the camera app through a
        // content provider rather than as a file path.
        assertEquals("content", photo.getScheme());
    }

    /** A full screen video turned with the phone plays the same video. */
    @Test
    public void theFullScreenVideoKeepsItsVideoThroughARotation() {
        grantStorage();
        List<DataSource> played = new ArrayList<>();
        // Records each source the media player is given; add always returns true, so every video
        // gets media info and can play.
        ShadowMediaPlayer.setMediaInfoProvider(video -> played.add(video) ? new ShadowMediaPlayer.MediaInfo() : null);
        ActivityController<ChatViewActivity> chat = Robolectric.buildActivity(ChatViewActivity.class, nehasChat().getIntent()).setup();
        // The fragment is shown before the rotation, which must restore it with its video.
        new FullScreenVideoViewFragment("https://example.com/chat/lift.mp4").show(chat.get().getSupportFragmentManager(), "video");
        shadowOf(Looper.getMainLooper()).idle();
        chat.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Two sources in all: one from before the rotation and one from after, and the second must
        // be the same video.
        assertEquals(2, played.size());
        assertEquals(DataSource.toDataSource("https://example.com/chat/lift.mp4"), played.get(1));
    }

    /** Neha's chat, with the extras the recent chats list passes. */
    static ChatViewActivity nehasChat() {
        grantStorage();
        // Builds the chat directly with the extras the recent chats list passes, skipping the chat
        // home.
        return (ChatViewActivity) open(ChatViewActivity.class, new Intent().putExtra("userType", "Resident").putExtra("userId", "21")
                .putExtra("userName", "Neha Patel").putExtra("sentTo", "0").putExtra("recidentMobile", "9876500002")
                .putExtra("publicMobile", "0").putExtra("block_name", "A-A-102").putExtra("from", "1"));
    }

    /** The attachment sheet's gallery: the member picks one photo in the system's picker; the chat's preview of it opens. */
    static PreviewImagesForChatActivity pickAPhoto(ChatViewActivity chat, String name) {
        Touch.tap(chat, R.id.imgAttachment);
        TestBackend.idleUntil(() -> chat.bottomSheetDialog.getView() != null);
        ((ViewGroup) chat.bottomSheetDialog.getView().findViewById(R.id.llOptions)).getChildAt(0).performClick();
        Intent open = shadowOf(chat).getNextStartedActivityForResult().intent;
        ImageVideoActivity gallery = Robolectric.buildActivity(ImageVideoActivity.class, open).setup().get();
        Uri photo = Uri.parse("content://media/external/images/media/" + name);
        // Gives the photo's URI three bytes of content, so reading it succeeds.
        shadowOf(gallery.getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(new byte[]{1, 2, 3}));
        // ImageVideoActivity starts the system picker for a result; it is answered with the photo,
        // and its own result is then forwarded to the chat.
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
        shadowOf(chat).receiveResult(open, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // A second of idle lets the chat act on the pick and start its preview for a result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return Robolectric.buildActivity(PreviewImagesForChatActivity.class, shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void aSecondPhotoPickPreviewsOnlyThatPhoto() {
        ChatViewActivity chat = nehasChat();
        TestBackend.idleUntil(() -> shows(chat.recy_chat_quotation, "is the lift working"));
        PreviewImagesForChatActivity first = pickAPhoto(chat, "1");
        Touch.tap(first.findViewById(R.id.tv_post));
        // the list reloads with the sent photo, so no answer to the upload is still on its way
        TestBackend.idleUntil(() -> Backend.get().store().where("chat_messages", "msg_type", "1").size() == 1
                && chat.chatRespData.getChat().stream().noneMatch(m -> "0".equals(m.getChatId())));
        PreviewImagesForChatActivity second = pickAPhoto(chat, "2");
        // The second preview counts one of one, so the first pick's photo was not kept.
        assertEquals("1/1", ((TextView) second.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void aReplyThatFailedToSendLeavesTheNextMessagePlain() {
        ChatViewActivity chat = nehasChat();
        RecyclerView messagesList = chat.recy_chat_quotation;
        TestBackend.idleUntil(() -> shows(messagesList, "is the lift working"));
        quote(messagesList, "is the lift working");
        TestBackend.idleUntil(() -> chat.rlReplyLayout.getVisibility() == View.VISIBLE);
        // the reply goes out while the server is down; its bar is gone, so the next message is a plain one
        TestBackend.failing("addChatNew", () -> TestBackend.answeredAfter(() -> send(chat, "Yes, since Monday")));
        send(chat, "See you later");
        // the list reloads with it, so no answer to the send is still on its way when the test ends
        TestBackend.idleUntil(() -> chat.chatRespData.getChat().stream().anyMatch(m -> "See you later".equals(m.getMsgData()) && m.getChatId() != null));
        assertEquals("0", Backend.get().store().find("chat_messages", "msg_data", "See you later").get("chat_id_reply"));
    }

    @Test
    public void onlyOwnMessagesCanBeSelectedForDeleting() {
        Activity chat = nehasChat();
        RecyclerView messagesList = chat.findViewById(R.id.recy_chat_quotation);
        TestBackend.idleUntil(() -> shows(messagesList, "is the lift working"));
        // A long press on the other member's message is refused with a toast, and nothing is
        // selected.
        row(messagesList, "is the lift working").performLongClick();
        assertEquals("You can only delete your own messages", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChatThePartnerBlockedCannotBeUnblockedByMe() {
        // Stores a block made by user 21 against user 1, before the chat opens.
        Backend.get().store().insert("chat_blocks", java.util.Map.of("user_id", "21", "other_user_id", "1", "blocked_date", "17 Dec 2026"));
        ChatViewActivity chat = nehasChat();
        TestBackend.idleUntil(() -> chat.tv_block_data.getVisibility() == View.VISIBLE);
        assertEquals("Neha Patel blocked this chat", chat.tv_block_data.getText().toString());
        // While the chat is blocked, the message bar stays hidden.
        assertEquals(View.GONE, chat.linLayMessage.getVisibility());

        Touch.tap(chat, R.id.btn_more);
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Touch.tap(menu, R.id.menuBlock);
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
        // The unblock attempt is refused by the server, and its message comes back as a toast.
        TestBackend.idleUntil(() -> "only the member who blocked can unblock".equals(ShadowToast.getTextOfLatestToast()));
        // The other member's block is still stored after the refused unblock.
        assertEquals(1, Backend.get().store().where("chat_blocks", "user_id", "21").size());
    }
}
