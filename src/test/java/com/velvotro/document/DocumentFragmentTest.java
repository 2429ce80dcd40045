/*
 * Covers the documents list opened from the dashboard: showing and opening a document, deleting
 * the member's own one, showing no data when loading fails, and narrowing by search. open() waits
 * until rows are laid out, and name() reads a row's title text.
 */
package com.velvotro.document;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DocumentFragmentTest {

    private DocumentFragment open() {
        DocumentFragment fragment = FromDashboard.menu(FromDashboard.open(), "Documents");
        TestBackend.idleUntil(() -> fragment.recy_doc.getChildCount() > 0);
        return fragment;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_doc_name)).getText().toString();
    }

    @Test
    public void listsOpensAndDeletesOwnDocument() {
        DocumentFragment fragment = open();
        int count = fragment.recy_doc.getAdapter().getItemCount();
        View own = fragment.recy_doc.getChildAt(0);
        assertEquals("Society bye-laws", name(own));
        // Only the member's own document shows the delete icon; the second row's icon is hidden.
        assertEquals(View.GONE, fragment.recy_doc.getChildAt(1).findViewById(R.id.iv_delete).getVisibility());

        own.performClick();
        Intent view = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        // Opening a row starts an intent whose data is the file's URL on the stub backend, and the
        // stored read_status for that document then becomes "1".
        assertEquals(Backend.get().url("files/document.pdf"), view.getDataString());
        TestBackend.idleUntil(() -> "1".equals(Backend.get().store().find("documents", "document_id", "1").get("read_status")));

        own.findViewById(R.id.iv_delete).performClick();
        // Deleting needs the confirm button in the dialog; the row then leaves the store and the
        // list shrinks by one.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
        TestBackend.idleUntil(() -> Backend.get().store().find("documents", "document_id", "1") == null);
        TestBackend.idleUntil(() -> fragment.recy_doc.getAdapter().getItemCount() == count - 1);
    }

    @Test
    public void aListThatFailsToLoadStopsLoadingAndShowsNoData() {
        DashBoardActivity dashboard = FromDashboard.open();
        // Only inside this block does the "getDoc" call fail; the loading view must hide and the
        // no-data view must show.
        TestBackend.failing("getDoc", () -> {
            DocumentFragment fragment = FromDashboard.menu(dashboard, "Documents");
            TestBackend.idleUntil(() -> fragment.lin_ps_load.getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, fragment.linLayNoData.getVisibility());
        });
    }

    @Test
    public void searchNarrowsByNameAndShowsNoDataWhenNothingMatches() {
        DocumentFragment fragment = open();
        fragment.etSearch.setText("budget");
        // Checked with no idling, so the search filters the adapter inside setText; "budget"
        // matches one document.
        assertEquals(1, fragment.recy_doc.getAdapter().getItemCount());
        fragment.etSearch.setText("swimming pool");
        assertEquals(View.VISIBLE, fragment.linLayNoData.getVisibility());
        // With no match, the no-data view shows and the list is hidden.
        assertEquals(View.GONE, fragment.recy_doc.getVisibility());
    }
}
