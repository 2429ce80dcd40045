package com.velvotro.fireChat.createGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.fireChat.ChatRecentMainActivity;
import com.velvotro.fireChat.FireChatTestData;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreateGroupSelectMemberActivityTest {

    @Test
    public void createsAGroupOfThePickedMembers() {
        FireChatTestData.login(RuntimeEnvironment.getApplication());
        DashBoardActivity dashboard = FromDashboard.open();
        // the dashboard's poll stores the society's switches as it shows the unread count
        TestBackend.idleUntil(() -> dashboard.tv_noti_count.getVisibility() == View.VISIBLE);
        dashboard.lin_chat.performClick();

        // the recent chats' menu: new group
        ChatRecentMainActivity recent = DashboardMenu.follow(dashboard, ChatRecentMainActivity.class);
        Touch.tap(recent.iv_more);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.one));
        Intent open = shadowOf(recent).getNextStartedActivity();
        CreateGroupSelectMemberActivity activity = Robolectric.buildActivity(CreateGroupSelectMemberActivity.class, open).setup().get();

        RecyclerView members = activity.findViewById(R.id.recyclermember);
        TestBackend.idleUntil(() -> row(members, "Kiran Mehta") != null && row(members, "Pooja Rao") != null);
        row(members, "Kiran Mehta").performClick();
        row(members, "Pooja Rao").performClick();
        activity.findViewById(R.id.fab_yes).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_g_name)).setText("Garden Club");
        name.findViewById(R.id.btn_yes).performClick();

        TestBackend.idleUntil(() -> group("Garden Club") != null);
        List<?> ids = (List<?>) group("Garden Club").get("userChatIds");
        assertEquals(3, ids.size());
        assertTrue(ids.contains(FireChatTestData.ME) && ids.contains(FireChatTestData.KIRAN));
    }

    private static DocumentSnapshot group(String name) {
        for (DocumentSnapshot d : FirebaseFirestore.getInstance().collection("Society").document("1").collection("Recent")
                .whereEqualTo("recentGroupName", name).get().getResult().getDocuments()) {
            return d;
        }
        return null;
    }

    /** The row of the member with this name once the list holds it (scrolled into view), or null. */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && ((TextView) holder.itemView.findViewById(R.id.tv_username)).getText().toString().startsWith(name)) {
                return holder.itemView;
            }
        }
        return null;
    }
}
