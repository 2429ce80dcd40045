package com.velvotro.fireChat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velvotro.R;
import com.velvotro.fireChat.fragment.StartChatWithGatekeeperFragment;
import com.velvotro.fireChat.fragment.StartChatWithResidentFragment;
import com.velvotro.fireChat.model.MembersData;
import com.velvotro.testing.TestBackend;
import com.velvotro.utils.VariableBag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartNewChatActivityTest {

    @Test
    public void picksAResidentOrAGatekeeperToChatWith() {
        FireChatTestData.login(RuntimeEnvironment.getApplication());
        // the recent chats' button opens the new chat screen
        ChatRecentMainActivity recent = Robolectric.buildActivity(ChatRecentMainActivity.class).setup().get();
        recent.fab_new_message.performClick();
        Intent open = shadowOf(recent).getNextStartedActivity();
        StartNewChatActivity activity = Robolectric.buildActivity(StartNewChatActivity.class, open).setup().get();

        StartChatWithResidentFragment residents = (StartChatWithResidentFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TestBackend.idleUntil(() -> residents.memberList != null && residents.recyclerview.getChildCount() > 0);
        residents.et_search.setText("kiran");
        TestBackend.idleUntil(() -> residents.recyclerview.getChildCount() == 1);
        assertEquals("Kiran Mehta", ((TextView) residents.recyclerview.getChildAt(0).findViewById(R.id.tv_username)).getText().toString());
        residents.recyclerview.getChildAt(0).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(FireChatViewActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(VariableBag.CHAT_WITH_RESIDENT, chat.getStringExtra("sentTo"));
        assertEquals("19876500004", ((MembersData) chat.getSerializableExtra("UserData")).getUserChatId());

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        TestBackend.idleUntil(() -> activity.getSupportFragmentManager().getFragments().size() == 2);
        StartChatWithGatekeeperFragment gatekeepers = (StartChatWithGatekeeperFragment) activity.getSupportFragmentManager().getFragments().get(1);
        TestBackend.idleUntil(() -> gatekeepers.memberList != null && gatekeepers.recyclerview.getChildCount() > 0);
        gatekeepers.et_search.setText("mohan");
        TestBackend.idleUntil(() -> gatekeepers.recyclerview.getChildCount() == 1);
        gatekeepers.recyclerview.getChildAt(0).performClick();
        Intent gate = shadowOf(activity).getNextStartedActivity();
        assertEquals(VariableBag.CHAT_WITH_GATEKEEPER, gate.getStringExtra("sentTo"));
        assertEquals(VariableBag.GATEKEEPER, ((MembersData) gate.getSerializableExtra("UserData")).getUserType());
    }
}
