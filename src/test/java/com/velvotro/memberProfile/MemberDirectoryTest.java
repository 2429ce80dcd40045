package com.velvotro.memberProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velvotro.testing.TestBackend;
import com.velvotro.utils.Delegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemberDirectoryTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsTheBlocksAndTheirFloors() {
        // as the dashboard's members menu opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberListActivity.class)
                .putExtra("vid", "0").putExtra("title", "Members");
        MemberListActivity activity = Robolectric.buildActivity(MemberListActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> activity.tabs.getTabCount() > 0 && Delegate.memberListFragment != null
                && Delegate.memberListFragment.recy_data.getAdapter() != null);

        assertTrue(activity.tabs.getTabAt(0).getText().toString().startsWith("A"));
        assertTrue(Delegate.memberListFragment.recy_data.getAdapter().getItemCount() > 0);
    }

    @Test
    public void showsAMembersProfile() {
        // as a unit's "profile" in the directory opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewMemberDetailsActivity.class)
                .putExtra("recidentId", "2").putExtra("recidentName", "Meera Shah");
        NewMemberDetailsActivity activity = Robolectric.buildActivity(NewMemberDetailsActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> activity.newMemberRespons != null);

        assertEquals("Meera Shah", activity.tv_userName.getText().toString());
    }
}
