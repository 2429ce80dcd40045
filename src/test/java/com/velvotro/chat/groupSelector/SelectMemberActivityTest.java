package com.velvotro.chat.groupSelector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.chat.ChatMainActivity;
import com.velvotro.chat.ChatTest;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SelectMemberActivityTest {

    @Test
    public void createAGroupOfTwoMembers() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        // the chat home's groups tab: its button opens the member picker
        ChatMainActivity home = ChatTest.chatHome();
        home.viewPager.setCurrentItem(1);
        home.fab_create.performClick();
        SelectMemberActivity select = DashboardMenu.follow(home, SelectMemberActivity.class);
        RecyclerView members = select.findViewById(R.id.recyclermember);
        TestBackend.idleUntil(() -> ChatTest.shows(members, "Amit Desai"));
        ChatTest.row(members, "Amit Desai").performClick();
        ChatTest.row(members, "Neha Patel").performClick();
        TestBackend.idleUntil(() -> true);
        select.findViewById(R.id.fab_create).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // a blank name is refused before anything is sent
        ((TextView) dialog.findViewById(R.id.et_g_name)).setText("  ");
        dialog.findViewById(R.id.btn_yes).performClick();
        assertEquals("Please enter the group name", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.et_g_name)).setText("Tower committee");
        dialog.findViewById(R.id.btn_yes).performClick();
        TestBackend.idleUntil(select::isFinishing);
        Map<String, Object> group = Backend.get().store().find("chat_groups", "group_name", "Tower committee");
        assertNotNull(group);
        assertEquals(3, Backend.get().store().where("chat_group_members", "group_id", group.get("group_id")).size());
    }
}
