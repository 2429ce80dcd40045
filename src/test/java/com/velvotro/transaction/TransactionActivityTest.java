/*
 * Checks the transactions screen from end to end: a member is signed in through TestBackend, the
 * dashboard's transactions menu entry is clicked, and DashboardMenu follows the click to the
 * TransactionActivity it opened. The test then waits for that activity's list to become visible
 * and checks the first row's texts.
 */
package com.velvotro.transaction;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransactionActivityTest {

    @Test
    public void listsTheMembersOnlinePayments() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        // the dashboard's side menu entry
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        dashboard.findViewById(R.id.menuMyTransection).performClick();
        TransactionActivity activity = DashboardMenu.follow(dashboard, TransactionActivity.class);

        TestBackend.idleUntil(() -> activity.transactionActivityRecy.getVisibility() == View.VISIBLE);
        // Robolectric does not lay views out by itself, so the RecyclerView is measured and given
        // a 1000 by 2000 box; only during layout does it create and bind its rows, and without
        // this getChildAt(0) would return null.
        activity.transactionActivityRecy.measure(0, 0);
        activity.transactionActivityRecy.layout(0, 0, 1000, 2000);
        View row = activity.transactionActivityRecy.getChildAt(0);
        assertEquals("Maintenance October", ((TextView) row.findViewById(R.id.tv_tran_title)).getText().toString());
        assertEquals("UPI", ((TextView) row.findViewById(R.id.tv_tran_remain_amount)).getText().toString());
        // With at least one row shown, the no-data panel must stay hidden.
        assertEquals(View.GONE, activity.transactionActivityLinNoData.getVisibility());
    }
}
