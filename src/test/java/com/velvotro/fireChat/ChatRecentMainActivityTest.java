package com.velvotro.fireChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.firestore.FirebaseFirestore;
import com.velvotro.R;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatRecentMainActivityTest {

    @Test
    public void listsMyChatsAndDeletingOneHidesItForMeOnly() {
        FireChatTestData.login(RuntimeEnvironment.getApplication());
        FireChatTestData.recent("recent-list-1", true, null, FireChatTestData.kiran(), FireChatTestData.me());
        FireChatTestData.recent("recent-list-2", false, "Tower A", FireChatTestData.kiran(), FireChatTestData.me());
        FireChatTestData.recent("recent-not-mine", true, null, FireChatTestData.kiran());

        ChatRecentMainActivity activity = Robolectric.buildActivity(ChatRecentMainActivity.class).setup().get();
        RecyclerView list = activity.recy_recent_chat_data;
        TestBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("Kiran Mehta", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Tower A", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        // long press selects the one-to-one chat, delete marks it deleted by me
        list.getChildAt(0).performLongClick();
        activity.onActionItemClicked(null, new RoboMenuItem(R.id.action_delete));
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        Map<String, Object> stored = FirebaseFirestore.getInstance().collection("Society").document("1").collection("Recent")
                .document("recent-list-1").get().getResult().getData();
        assertEquals(FireChatTestData.ME, stored.get("recentMsgDeletedById"));
        assertTrue(((java.util.List<?>) stored.get("userChatIds")).contains(FireChatTestData.KIRAN));
    }
}
