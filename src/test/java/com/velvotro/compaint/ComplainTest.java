/*
 * Drives the complaint flow end to end against the stub backend: a member files a complaint from
 * the complaints list, and the stored row is read back from Backend.get().store() to check its
 * category, title and voice file. The first test goes through the dashboard menu and records a
 * voice note under a shadowed recorder. The second hosts the list fragment in a bare activity and
 * files a complaint, then opens the first complaint's details and edits it with a reply and a
 * status change. Every test starts from the logged-in member set up in setUp.
 */
package com.velvotro.compaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.BoundClick;
import com.velvotro.testing.ButterKnifeClicks;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.ShadowMediaRecorderFile;
import com.velvotro.testing.TestBackend;
import com.velvotro.utils.Tools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ComplainTest {

    @Before
    public void setUp() {
        // Runs before each test, so every screen opened below sees a logged-in member; the tests
        // do not log in on their own.
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    @Test
    @Config(shadows = ShadowMediaRecorderFile.class)
    public void fileAComplaintInTheFirstCategoryWithAVoiceNote() {
        ComplainFragment list = FromDashboard.menu(FromDashboard.open(), "Complaints");
        list.complainFragFabAdd.performClick();
        AddComplain add = FromDashboard.started(list.requireActivity(), AddComplain.class);
        // Waits for the category spinner to hold three entries before choosing one, so
        // setSelection(1) lands on a filled adapter; position 1 is stored as "Plumbing", as
        // asserted below.
        TestBackend.idleUntil(() -> add.addComplainLinaSpinnerComplaintCategory.getCount() == 3);
        add.addComplainLinaSpinnerComplaintCategory.setSelection(1);
        add.addComplainEtcomplainname.setText("Dripping tap");
        add.addComplainEtcomplaindescription.setText("Kitchen tap drips all night");
        // The grant comes before the record click, so recording starts without a permission
        // request.
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        BoundClick.click(add.addComplainImgBtRecord);
        // pause at once: the recording indicator bounces while it records, so the main looper never idles
        ButterKnifeClicks.enable();
        add.addComplainImgBtPause.performClick();
        assertEquals(View.VISIBLE, add.addComplainLinFileData.getVisibility());
        // the recording is in the app's own folder
        assertEquals(Tools.getDefaultPath(add), add.fileUp.getParent());
        BoundClick.click(add.addComplainBtnComlainSave);
        // Saving finishes the activity once the backend answers, so waiting on isFinishing marks
        // the point where the stored row can be looked up.
        TestBackend.idleUntil(add::isFinishing);
        Map<String, Object> filed = Backend.get().store().find("complaints", "compalain_title", "Dripping tap");
        assertEquals("Plumbing", filed.get("category_name"));
        // The stored voice file name must end in .mp3.
        assertTrue(String.valueOf(filed.get("complaint_voice")).endsWith(".mp3"));
    }

    @Test
    public void fileAComplaintThenReplyAndCloseIt() {
        // Unlike the first test, the list is hosted in a plain FragmentActivity and committed with
        // commitNow, so it is attached before the next line runs.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComplainFragment list = new ComplainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        TestBackend.idleUntil(() -> list.complainAdapter != null);
        // The stub backend starts with one complaint listed.
        assertEquals(1, list.complainAdapter.getItemCount());

        list.complainFragFabAdd.performClick();
        // AddComplain is built from the intent the add button started, so it gets whatever extras
        // the fragment put in.
        AddComplain add = Robolectric.buildActivity(AddComplain.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TestBackend.idleUntil(() -> add.addComplainLinaSpinnerComplaintCategory.getCount() == 3);
        // Position 2 is stored as "Electricity", as asserted below.
        add.addComplainLinaSpinnerComplaintCategory.setSelection(2);
        add.addComplainEtcomplainname.setText("Lift not working");
        add.addComplainEtcomplaindescription.setText("Lift B stuck on 3rd floor");
        // Runs pending main-looper work from the text and selection changes before save is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        add.addComplainBtnComlainSave.performClick();
        TestBackend.idleUntil(add::isFinishing);
        Map<String, Object> filed = Backend.get().store().find("complaints", "compalain_title", "Lift not working");
        assertEquals("Electricity", filed.get("category_name"));

        // the first complaint's details, then a reply that closes it
        list.complainFragRe_Complains.measure(0, 0);
        // Measures and lays out the list in a 1000 by 4000 area so its rows exist as child views.
        list.complainFragRe_Complains.layout(0, 0, 1000, 4000);
        TestBackend.idleUntil(() -> list.complainAdapter.getItemCount() == 1);
        // The details screen takes a Complain object under "complain"; the stored row for
        // complain_id "1" is turned into JSON and parsed back by Gson, so only map keys that match
        // Complain's JSON field names carry over.
        Intent details = new Intent(host, ComplainDetailsActivity.class)
                .putExtra("complain", new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(
                        Backend.get().store().find("complaints", "complain_id", "1")), com.velvotro.networkResponce.ComplainResponse.Complain.class));
        ComplainDetailsActivity detailsActivity = Robolectric.buildActivity(ComplainDetailsActivity.class, details).setup().get();
        TestBackend.idleUntil(() -> detailsActivity.complainDetailsAdapter != null);
        detailsActivity.complainDetailsActivityFabEdit.performClick();
        EditComplainActivity edit = Robolectric.buildActivity(EditComplainActivity.class, shadowOf(detailsActivity).getNextStartedActivity()).setup().get();
        edit.et_reply_msg.setText("Plumber fixed it");
        // Status position 2 is saved as "Close", which the last assertion checks on the same row.
        edit.spinnerComplaintStatus.setSelection(2);
        edit.saveComplan.performClick();
        TestBackend.idleUntil(edit::isFinishing);
        assertEquals("Close", Backend.get().store().find("complaints", "complain_id", "1").get("complain_status"));
    }
}
