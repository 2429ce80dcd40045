package com.velvotro.chat.groupSelector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SelectMemberActivityTest {

    private static boolean rowShows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (rowShows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View row(RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (rowShows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void createAGroupOfTwoMembers() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        // the chat home's groups tab opens the member picker with fromFlg 1
        SelectMemberActivity select = Robolectric.buildActivity(SelectMemberActivity.class,
                new Intent().putExtra("fromFlg", 1)).setup().get();
        RecyclerView members = select.findViewById(R.id.recyclermember);
        TestBackend.idleUntil(() -> row(members, "Amit Desai") != null);
        row(members, "Amit Desai").performClick();
        row(members, "Neha Patel").performClick();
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
