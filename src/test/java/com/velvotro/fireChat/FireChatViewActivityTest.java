package com.velvotro.fireChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.velvotro.R;
import com.velvotro.chat.adaptor.ChatImageHelper;
import com.velvotro.fireChat.fragment.ChatImagesPrevFragment;
import com.velvotro.stub.backend.Backend;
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
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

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

        // typed text and a tapped emoji (the emoji sets come from the server)
        activity.et_msg_chat.setText("Is the lift working? ");
        activity.et_msg_chat.setSelection(activity.et_msg_chat.length());
        TestBackend.idleUntil(() -> activity.viewPagerSticker.getAdapter() != null && activity.viewPagerSticker.getChildCount() > 0);
        RecyclerView emojis = activity.viewPagerSticker.getChildAt(0).findViewById(R.id.recyclerViewEmoji);
        TestBackend.idleUntil(() -> emojis.getChildCount() > 0);
        emojis.getChildAt(0).performClick();
        activity.iv_btn_send.performClick();
        TestBackend.idleUntil(() -> activity.recy_chat_quotation.getChildCount() == 1);
        SeeMoreTextView shown = activity.recy_chat_quotation.getChildAt(0).findViewById(R.id.tv_msg_chat);
        assertEquals("Is the lift working? \uD83D\uDE00", shown.getText().toString());

        QuerySnapshot messages = FirebaseFirestore.getInstance().collection("Society").document("1").collection("Chat")
                .document("chat-1to1").collection("chat-1to1").get().getResult();
        assertEquals(1, messages.size());
        assertEquals(FireChatTestData.KIRAN, messages.getDocuments().get(0).getString("msgFor"));
        TestBackend.idleUntil(() -> "Is the lift working? \uD83D\uDE00".equals(FirebaseFirestore.getInstance().collection("Society").document("1")
                .collection("Recent").document("chat-1to1").get().getResult().getString("recentMsg")));
    }

    @Test
    public void sendsAPictureThroughTheServerAndDeletesIt() throws Exception {
        FireChatTestData.login(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Paper.book().write("userData", FireChatTestData.me());
        RecentChat recent = FireChatTestData.recent("chat-picture", true, null, FireChatTestData.kiran(), FireChatTestData.me());
        Bundle extras = new Bundle();
        extras.putSerializable("UserData", FireChatTestData.kiran());
        extras.putSerializable("RecentChat", recent);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FireChatViewActivity.class)
                .putExtra("sentTo", VariableBag.CHAT_WITH_RESIDENT).putExtras(extras);
        FireChatViewActivity activity = Robolectric.buildActivity(FireChatViewActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> activity.recy_chat_quotation.getAdapter() != null);

        // a picked picture, posted from the preview
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lift.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        new ChatImagesPrevFragment(new ArrayList<>(Collections.singletonList(new ChatImageHelper(picture.getPath(), ""))), false)
                .show(activity.getSupportFragmentManager(), "DialogViewImages");
        TestBackend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DialogViewImages").getView() != null);
        ((ChatImagesPrevFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogViewImages")).getView()
                .findViewById(R.id.tv_post).performClick();
        TestBackend.idleUntil(() -> activity.recy_chat_quotation.getChildCount() == 1);
        String stored = messages("chat-picture").getDocuments().get(0).getString("msgImg");
        assertTrue(stored, stored.startsWith(Backend.get().url("chat_doc/")));
        int files = Backend.get().store().table("chat_docs").size();

        // Kiran has deleted it on his side; when I delete it too, the message and the file go
        String id = messages("chat-picture").getDocuments().get(0).getId();
        FirebaseFirestore.getInstance().collection("Society").document("1").collection("Chat").document("chat-picture")
                .collection("chat-picture").document(id).update("msgDelete", FireChatTestData.KIRAN);
        TestBackend.idleUntil(() -> activity.recy_chat_quotation.getChildCount() == 1);
        activity.recy_chat_quotation.getChildAt(0).findViewById(R.id.rootView).performLongClick();
        activity.onActionItemClicked(null, new RoboMenuItem(R.id.action_delete));
        TestBackend.idleUntil(() -> Backend.get().store().table("chat_docs").size() == files - 1);
        assertTrue(messages("chat-picture").isEmpty());
    }

    private static QuerySnapshot messages(String recentId) {
        return FirebaseFirestore.getInstance().collection("Society").document("1").collection("Chat")
                .document(recentId).collection(recentId).get().getResult();
    }
}
