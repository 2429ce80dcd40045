package com.velvotro.classified.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velvotro.R;
import com.velvotro.classified.activity.AllClassifiedItemDetailsActivity;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ClassifiedTest {

    @Before
    public void setUp() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    @Test
    public void browseOthersOpenOneThenDeleteMine() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClassifiedFragment classified = new ClassifiedFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, classified).commitNow();
        TestBackend.idleUntil(() -> classified.getChildFragmentManager().getFragments().size() == 1
                && ((AllClassifiedFragment) classified.getChildFragmentManager().getFragments().get(0)).allClassifiedItemAdapter != null);
        AllClassifiedFragment all = (AllClassifiedFragment) classified.getChildFragmentManager().getFragments().get(0);
        // only other members' items: the seeded sofa, not the member's own bicycle
        assertEquals(1, all.allClassifiedItemAdapter.getItemCount());

        laidOut(all.recy_classified).getLayoutManager().findViewByPosition(0).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        AllClassifiedItemDetailsActivity details = Robolectric.buildActivity(AllClassifiedItemDetailsActivity.class, open).setup().get();
        assertEquals("Three seater sofa", ((TextView) details.findViewById(R.id.classifiedDetailsTvTitle)).getText().toString());

        TabLayout tabs = classified.getView().findViewById(R.id.classifiedFragmentTabLayout);
        tabs.getTabAt(1).select();
        TestBackend.idleUntil(() -> classified.getChildFragmentManager().getFragments().get(0) instanceof MyClassifiedFragment
                && ((MyClassifiedFragment) classified.getChildFragmentManager().getFragments().get(0)).myClassFiedAdapter != null);
        MyClassifiedFragment mine = (MyClassifiedFragment) classified.getChildFragmentManager().getFragments().get(0);
        laidOut(mine.recy_classified).getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
        TestBackend.idleUntil(() -> Backend.get().store().find("classifieds", "classified_add_title", "Kids bicycle") == null);
        assertNull(Backend.get().store().find("classifieds", "classified_master_id", "2"));
    }
}
