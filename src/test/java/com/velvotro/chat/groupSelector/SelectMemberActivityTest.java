/*
 * Drives the chat home through creating a group, from the groups tab's create button to the member
 * picker and the group name dialog, then checks what reached the backend store. The steps must run
 * in order: log in, open the home, switch tabs, pick members once their rows have loaded, then
 * name the group. The name dialog is checked twice: a blank name must produce a toast, and a real
 * name must finish the picker. The last checks read the stored group and its member records back
 * by the group's id.
 */
package com.velvotro.chat.groupSelector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.chat.ChatMainActivity;
import com.velvotro.chat.ChatTest;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SelectMemberActivityTest {

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createAGroupOfTwoMembers() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        // the chat home's groups tab: its button opens the member picker
        ChatMainActivity home = ChatTest.chatHome();
        Touch.tap(home.tabLayout.getTabAt(1).view);
        Touch.tap(home.fab_create);
        SelectMemberActivity select = DashboardMenu.follow(home, SelectMemberActivity.class);
        RecyclerView members = select.findViewById(R.id.recyclermember);
        // The member list fills in asynchronously, so rows are looked up only once at least one
        // child exists.
        TestBackend.idleUntil(() -> members.getChildCount() > 0);
        Touch.tap(row(members, "Amit Desai"));
        Touch.tap(row(members, "Neha Patel"));
        Touch.save(select, "select-group-members");
        Touch.tap(select.findViewById(R.id.fab_create));
        // The latest dialog is the name dialog that the picker's create button just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Touch.save(dialog.getWindow().getDecorView(), "group-name");
        // a blank name is refused before anything is sent
        ((TextView) dialog.findViewById(R.id.et_g_name)).setText("  ");
        Touch.tap(dialog.findViewById(R.id.btn_yes));
        assertEquals("Please enter the group name", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.et_g_name)).setText("Tower committee");
        Touch.tap(dialog.findViewById(R.id.btn_yes));
        // Saving the group is asynchronous, and the picker finishing is the signal that it
        // completed.
        TestBackend.idleUntil(select::isFinishing);
        Map<String, Object> group = Backend.get().store().find("chat_groups", "group_name", "Tower committee");
        assertNotNull(group);
        // Two rows were tapped, yet three member records are expected under the new group's id, so
        // one member beyond the tapped rows is stored with it.
        assertEquals(3, Backend.get().store().where("chat_group_members", "group_id", group.get("group_id")).size());
    }

    /** The row showing this name, as the list lays it out on the screen. */
    private static View row(RecyclerView list, String name) {
        // Only rows currently attached to the list are searched, which the fixed 400x800dp screen
        // keeps within reach. A name scrolled off screen fails here, and if several rows match,
        // the first one wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ChatTest.shows(list.getChildAt(i), name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }
}
