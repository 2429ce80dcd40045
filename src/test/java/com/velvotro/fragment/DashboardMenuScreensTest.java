/*
 * Starts the dashboard through DashBoardActivityTest, opens each menu screen by its fragment name,
 * and finds that fragment under the tag MY_FRAGMENT. Each test then drives the fragment directly
 * through its fields. Lists are measured and laid out at a fixed size before any holder is read,
 * because findViewHolderForAdapterPosition gives nothing for a list that was never laid out.
 * Results are checked against the stub Backend's store tables and URLs, and against the intents
 * Robolectric records as started.
 */
package com.velvotro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.activity.DashBoardActivityTest;
import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;
import java.util.Map;

/**
 * Screens the dashboard menu opens that have no other way in: members by profession and the support desk.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardMenuScreensTest {

    /**
     * Exact 1080 by 1920 pixel specs give the list a size without a window, so holders at the
     * first positions are created and bound.
     */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void findsAMemberByProfessionAndOpensTheProfile() {
        DashBoardActivity dashboard = DashBoardActivityTest.start().get();
        DashBoardActivityTest.openMenu(dashboard, "SearchOccupationFragment");
        SearchOccupationFragment fragment = (SearchOccupationFragment) dashboard.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        TestBackend.idleUntil(() -> fragment.getOccupationAdapter() != null);
        RecyclerView list = fragment.searchOccupationFragRecy_data;
        // One profession entry comes from the seeded data before any search.
        assertEquals(1, list.getAdapter().getItemCount());

        // The no-data view is checked with no idle, so the filter must act as soon as the text is
        // set.
        fragment.etSearch.setText("zzz");
        assertEquals(View.VISIBLE, fragment.searchOccupationFragLinNodataFound.getVisibility());
        fragment.etSearch.setText("textile");
        // The list is laid out again after filtering, so position 0 holds the textile match.
        layout(list);
        TextView details = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.occupationAdapterTvDetails);
        details.performClick();
        Intent profile = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(NewMemberDetailsActivity.class.getName(), profile.getComponent().getClassName());
        // The profile receives the member's id under the key recidentId, as written.
        assertEquals("1", profile.getStringExtra("recidentId"));
    }

    @Test
    public void supportDeskShowsItsContactsAndTakesAMessage() {
        DashBoardActivity dashboard = DashBoardActivityTest.start().get();
        DashBoardActivityTest.openMenu(dashboard, "ContactsFincasysFragment");
        ContactsFincasysFragment fragment = (ContactsFincasysFragment) dashboard.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        TestBackend.idleUntil(() -> fragment.contactsFincasysLin_view_data.getVisibility() == View.VISIBLE);
        assertEquals("5550100001", fragment.contactsFincasysTvFincaMobileNo.getText().toString());
        assertEquals(2, fragment.contactsFincasysRecyclerViewFincaTeam.getAdapter().getItemCount());

        // no subject: nothing is sent
        fragment.contactsFincasysEtFeedbackMassage.setText("The app logs me out every day");
        fragment.contactsFincasysBtnFeedBackSave.performClick();
        // Waiting on a constant true drains pending work once, so a send, had one started, would
        // reach the store before the emptiness check.
        TestBackend.idleUntil(() -> true);
        assertTrue(Backend.get().store().table("fincasys_feedback").isEmpty());

        fragment.contactsFincasysEtSubject.setText("Logged out");
        fragment.contactsFincasysBtnFeedBackSave.performClick();
        // The subject field being cleared marks the send as finished.
        TestBackend.idleUntil(() -> fragment.contactsFincasysEtSubject.getText().length() == 0);
        // get(0) works because the table was empty before, so its only row is this send.
        Map<String, Object> sent = Backend.get().store().table("fincasys_feedback").get(0);
        assertEquals("The app logs me out every day", sent.get("message"));
        assertEquals("1", sent.get("user_id"));
        assertEquals("Message sent to the support team", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSupportDeskAttachmentIsCopiedIntoTheCache() {
        DashBoardActivity dashboard = DashBoardActivityTest.start().get();
        DashBoardActivityTest.openMenu(dashboard, "ContactsFincasysFragment");
        ContactsFincasysFragment fragment = (ContactsFincasysFragment) dashboard.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        TestBackend.idleUntil(() -> fragment.contactsFincasysLin_view_data.getVisibility() == View.VISIBLE);

        // another app's file, whose name comes with a folder in front
        Uri picked = Uri.parse("content://com.example.files/document/7");
        // RoboCursor supplies the provider's answer to the display-name query for the picked uri:
        // one row in the DISPLAY_NAME column.
        RoboCursor named = new RoboCursor();
        named.setColumnNames(Arrays.asList(OpenableColumns.DISPLAY_NAME));
        named.setResults(new Object[][]{{"../receipt.pdf"}});
        shadowOf(dashboard.getContentResolver()).setCursor(picked, named);
        // The registered stream supplies the file's bytes when the screen opens the uri.
        shadowOf(dashboard.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("%PDF-1.4".getBytes()));
        fragment.contactsFincasysIvAttachFile.performClick();
        // The picker intent the click started is answered with RESULT_OK and the picked uri, as a
        // file picker returns it.
        shadowOf(dashboard).receiveResult(shadowOf(dashboard).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The copy must land directly in the cache directory under the name's last part only.
        assertTrue(new File(dashboard.getCacheDir(), "receipt.pdf").exists());
    }

    @Test
    public void aBalanceSheetOpensItsPdf() {
        DashBoardActivity dashboard = DashBoardActivityTest.start().get();
        DashBoardActivityTest.openMenu(dashboard, "BalancesheetFragment");
        BalancesheetFragment fragment = (BalancesheetFragment) dashboard.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        TestBackend.idleUntil(() -> fragment.balanceSheetList.getAdapter() != null);
        layout(fragment.balanceSheetList);
        fragment.balanceSheetList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The PDF opens through an intent whose data is the backend's URL for the document file.
        assertEquals(Backend.get().url("files/document.pdf"), shadowOf(dashboard).getNextStartedActivity().getDataString());
    }
}
