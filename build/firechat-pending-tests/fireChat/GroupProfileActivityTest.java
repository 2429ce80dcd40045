package com.velvotro.fireChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.velvotro.R;
import com.velvotro.fireChat.model.RecentChat;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupProfileActivityTest {

    @Test
    public void adminRenamesTheGroupAndRemovesAMember() {
        FireChatTestData.login(RuntimeEnvironment.getApplication());
        RecentChat group = FireChatTestData.recent("group-profile-1", false, "Tower A", FireChatTestData.me(), FireChatTestData.kiran());

        // as the group chat's header opens it
        Bundle extras = new Bundle();
        extras.putSerializable("RecentChat", group);
        extras.putSerializable("userMyData", FireChatTestData.me());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupProfileActivity.class).putExtras(extras);
        GroupProfileActivity activity = Robolectric.buildActivity(GroupProfileActivity.class, intent).setup().get();

        activity.findViewById(R.id.btn_edit).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_g_name)).setText("Tower A Residents");
        name.findViewById(R.id.btn_yes).performClick();
        TestBackend.idleUntil(() -> "Tower A Residents".equals(recent().getString("recentGroupName")));

        // the remove mark beside Kiran, then the confirmation
        RecyclerView members = activity.findViewById(R.id.recyclermember);
        TestBackend.idleUntil(() -> members.getChildCount() == 2);
        View kiran = null;
        for (int i = 0; i < members.getChildCount(); i++) {
            if ("Kiran Mehta".equals(((TextView) members.getChildAt(i).findViewById(R.id.tv_username)).getText().toString())) {
                kiran = members.getChildAt(i);
            }
        }
        kiran.findViewById(R.id.iv_count).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
        TestBackend.idleUntil(() -> ((List<?>) recent().get("userChatIds")).size() == 1);
        assertFalse(((List<?>) recent().get("userChatIds")).contains(FireChatTestData.KIRAN));
        assertEquals(1, ((List<?>) recent().get("userDataList")).size());
    }

    private static DocumentSnapshot recent() {
        return FirebaseFirestore.getInstance().collection("Society").document("1").collection("Recent")
                .document("group-profile-1").get().getResult();
    }
}
