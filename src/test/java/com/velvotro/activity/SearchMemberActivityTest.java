/*
 * Checks the member search screen after a member login. Typing filters the adapter, and tapping a
 * result opens that member's profile with the name as an extra. A query with no match swaps the
 * list for the no-data view until the close icon clears it. open() resets the Rx Android
 * schedulers and waits until the adapter is set before any test reads it.
 */
package com.velvotro.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.android.schedulers.AndroidSchedulers;

@RunWith(RobolectricTestRunner.class)
public class SearchMemberActivityTest {

    private SearchMemberActivity open() {
        // Resetting AndroidSchedulers drops any scheduler hook left behind by an earlier test.
        AndroidSchedulers.reset();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        SearchMemberActivity activity = Robolectric.buildActivity(SearchMemberActivity.class).setup().get();
        TestBackend.idleUntil(() -> activity.searchMemberAdapter != null);
        return activity;
    }

    @Test
    public void findsAMemberByDesignationAndOpensTheProfile() {
        SearchMemberActivity activity = open();
        activity.et_search.setText("teacher");
        // No idling happens between the text change and this count, so the filtering must be done
        // by the time setText returns.
        assertEquals(1, activity.searchMemberAdapter.getItemCount());

        // Laying out at 1000 by 2000 creates the view holder for position 0 that is clicked next.
        activity.recyclerMember.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        activity.recyclerMember.layout(0, 0, 1000, 2000);
        activity.recyclerMember.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewMemberDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Neha Patel", opened.getStringExtra("recidentName"));
    }

    @Test
    public void aQueryMatchingNoMemberShowsNoDataUntilItIsCleared() {
        SearchMemberActivity activity = open();
        // The unfiltered count, kept so the test can check that the close icon brings back the
        // full list.
        int all = activity.searchMemberAdapter.getItemCount();
        activity.et_search.setText("zzz");
        assertEquals(View.VISIBLE, activity.rel_no_data.getVisibility());
        assertEquals(View.GONE, activity.recyclerMember.getVisibility());

        activity.imgClose.performClick();
        assertEquals(View.VISIBLE, activity.recyclerMember.getVisibility());
        assertEquals(all, activity.searchMemberAdapter.getItemCount());
    }
}
