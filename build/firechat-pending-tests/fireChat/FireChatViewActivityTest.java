package com.velvotro.fireChat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.velvotro.R;
import com.velvotro.fireChat.model.RecentChat;
import com.velvotro.testing.TestBackend;
import com.velvotro.utils.SeeMoreTextView;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FireChatViewActivityTest {

    @Test
    public void sendsATextThatBothSeeAndUpdatesTheRecentChat() {
        FireChatTestData.login(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Paper.book().write("userData", FireChatTestData.me());
        RecentChat recent = FireChatTestData.recent("chat-1to1", true, null, FireChatTestData.kiran(), FireChatTestData.me());

        // as the recent chats list opens it
        Bundle extras = new Bundle();
        extras.putSerializable("UserData", FireChatTestData.kiran());
        extras.putSerializable("RecentChat", recent);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FireChatViewActivity.class)
                .putExtra("sentTo", VariableBag.CHAT_WITH_RESIDENT).putExtras(extras);
        FireChatViewActivity activity = Robolectric.buildActivity(FireChatViewActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> activity.recy_chat_quotation.getAdapter() != null);
        assertEquals("Kiran Mehta", activity.user_name.getText().toString());

        activity.et_msg_chat.setText("Is the lift working?");
        activity.iv_btn_send.performClick();
        TestBackend.idleUntil(() -> activity.recy_chat_quotation.getChildCount() == 1);
        SeeMoreTextView shown = activity.recy_chat_quotation.getChildAt(0).findViewById(R.id.tv_msg_chat);
        assertEquals("Is the lift working?", shown.getText().toString());

        QuerySnapshot messages = FirebaseFirestore.getInstance().collection("Society").document("1").collection("Chat")
                .document("chat-1to1").collection("chat-1to1").get().getResult();
        assertEquals(1, messages.size());
        assertEquals(FireChatTestData.KIRAN, messages.getDocuments().get(0).getString("msgFor"));
        TestBackend.idleUntil(() -> "Is the lift working?".equals(FirebaseFirestore.getInstance().collection("Society").document("1")
                .collection("Recent").document("chat-1to1").get().getResult().getString("recentMsg")));
    }
}
