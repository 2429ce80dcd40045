package com.velvotro.fireChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.PopupMenu;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.velvotro.R;
import com.velvotro.fireChat.model.RecentChat;
import com.velvotro.testing.TestBackend;
import com.velvotro.utils.SeeMoreTextView;

import io.paperdb.Paper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FireChatGroupViewActivityTest {

    @Test
    public void sendsToTheGroupAndMutesIt() {
        FireChatTestData.login(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Paper.book().write("userData", FireChatTestData.me());
        RecentChat group = FireChatTestData.recent("group-chat-1", false, "Tower A", FireChatTestData.kiran(), FireChatTestData.me());

        Bundle extras = new Bundle();
        extras.putSerializable("RecentChat", group);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FireChatGroupViewActivity.class).putExtras(extras);
        FireChatGroupViewActivity activity = Robolectric.buildActivity(FireChatGroupViewActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> activity.recy_chat_quotation.getAdapter() != null);

        activity.et_msg_chat.setText("Meeting at 6");
        activity.iv_btn_send.performClick();
        TestBackend.idleUntil(() -> activity.recy_chat_quotation.getChildCount() == 1);
        SeeMoreTextView shown = activity.recy_chat_quotation.getChildAt(0).findViewById(R.id.tv_msg_chat);
        assertEquals("Meeting at 6", shown.getText().toString());
        assertEquals(1, FirebaseFirestore.getInstance().collection("Society").document("1").collection("Chat")
                .document("group-chat-1").collection("group-chat-1").get().getResult().size());

        // mute: the menu's item, then the confirmation
        activity.btn_more.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_block));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnDialogConfirm).performClick();
        TestBackend.idleUntil(() -> {
            DocumentSnapshot recent = FirebaseFirestore.getInstance().collection("Society").document("1").collection("Recent")
                    .document("group-chat-1").get().getResult();
            return ((List<?>) recent.get("userSilentSetting")).contains(FireChatTestData.ME);
        });
    }
}
