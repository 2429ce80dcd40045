package com.velvotro.timeline;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedFragmentTest {

    static NewsFeedFragment open() {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.loginMember(app);
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        NewsFeedFragment fragment = new NewsFeedFragment(false, null, "", 0);
        dashboard.addFrag(fragment, "Timeline", -1);
        TestBackend.idleUntil(() -> fragment.recy_feed.getChildCount() > 0);
        return fragment;
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestBackend.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void browsesTheFeedAndLikesAPost() {
        NewsFeedFragment fragment = open();
        View first = fragment.recy_feed.getChildAt(0);
        first.findViewById(R.id.lin_like).performClick();
        TestBackend.idleUntil(() -> Backend.get().store().where("feed_likes", "feed_id", "2").size() == 1);
    }
}
