/*
 * Drives the new-chat screen under Robolectric as a logged-in user reaches it from the recent
 * chats' floating button, then checks the chat intent that a row tap on each tab starts. The
 * resident tab is taken as the first fragment the activity holds. The gatekeeper tab is found by
 * type after a tab tap and a second of main-looper time, because other fragments share the
 * manager. Both lists are read through a row helper that scrolls each adapter position into view,
 * so only bound holders are compared.
 */
package com.velvotro.fireChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velvotro.R;
import com.velvotro.fireChat.adapter.MemberListNewChatAdapter;
import com.velvotro.fireChat.fragment.StartChatWithGatekeeperFragment;
import com.velvotro.fireChat.fragment.StartChatWithResidentFragment;
import com.velvotro.fireChat.model.MembersData;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;
import com.velvotro.utils.VariableBag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartNewChatActivityTest {

    @Test
    public void picksAResidentOrAGatekeeperToChatWith() {
        FireChatTestData.login(RuntimeEnvironment.getApplication());
        // the recent chats' button opens the new chat screen
        ChatRecentMainActivity recent = Robolectric.buildActivity(ChatRecentMainActivity.class).setup().get();
        Touch.tap(recent.fab_new_message);
        // The started intent is handed to the new activity as it is, not copied through a parcel.
        Intent open = shadowOf(recent).getNextStartedActivity();
        StartNewChatActivity activity = Robolectric.buildActivity(StartNewChatActivity.class, open).setup().get();

        // get(0) relies on the resident tab being the first fragment the manager holds once setup
        // ends; the cast fails otherwise.
        StartChatWithResidentFragment residents = (StartChatWithResidentFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TestBackend.idleUntil(() -> row(residents.recyclerview, "Kiran Mehta") != null);
        // The assertion right after reads the filtered adapter with no wait, so the filter must
        // act as soon as the text changes.
        residents.et_search.setText("meht"); // part of her name
        assertNull(row(residents.recyclerview, "Pooja Rao"));
        Touch.tap(row(residents.recyclerview, "Kiran Mehta"));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(FireChatViewActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(VariableBag.CHAT_WITH_RESIDENT, chat.getStringExtra("sentTo"));
        // The member travels as a Serializable extra, so its chat id is read back after the cast.
        assertEquals(FireChatTestData.KIRAN, ((MembersData) chat.getSerializableExtra("UserData")).getUserChatId());

        // Index 1 is the gatekeepers' tab, and tapping the tab's own view follows the same path as
        // a finger.
        Touch.tap(((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).view);
        // the pager slides to the tab as the screen draws its frames
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Touch.save(activity, "new-chat-gatekeepers");
        // the gatekeepers' tab, among the pager's fragments and the image loader's own
        TestBackend.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(StartChatWithGatekeeperFragment.class::isInstance));
        // findFirst().get() would throw if no gatekeeper fragment existed; the wait just above
        // ensures one.
        StartChatWithGatekeeperFragment gatekeepers = activity.getSupportFragmentManager().getFragments().stream()
                .filter(StartChatWithGatekeeperFragment.class::isInstance).map(StartChatWithGatekeeperFragment.class::cast).findFirst().get();
        TestBackend.idleUntil(() -> row(gatekeepers.recyclerview, "Mohan Watch") != null);
        Touch.tap(row(gatekeepers.recyclerview, "Mohan Watch"));
        Intent gate = shadowOf(activity).getNextStartedActivity();
        assertEquals(VariableBag.CHAT_WITH_GATEKEEPER, gate.getStringExtra("sentTo"));
        assertEquals(VariableBag.GATEKEEPER, ((MembersData) gate.getSerializableExtra("UserData")).getUserType());
    }

    /** The row of the member with this name once the list holds it (scrolled into view), or null. */
    private static View row(RecyclerView list, String name) {
        // The cast ties this helper to lists driven by MemberListNewChatAdapter.
        MemberListNewChatAdapter adapter = (MemberListNewChatAdapter) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            list.scrollToPosition(i);
            // Idling after each scroll lets the holder at that position be laid out and bound;
            // findViewHolderForAdapterPosition gives null for a position not on screen.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // The whole name must match exactly, not just a prefix.
            if (holder != null && name.equals(((TextView) holder.itemView.findViewById(R.id.tv_username)).getText().toString())) {
                return holder.itemView;
            }
        }
        // Null both while the adapter is unset and when no row carries the name, which lets
        // idleUntil poll on it.
        return null;
    }
}
