/*
 * Checks the new-discussion form: a filled form with an attached file is saved to the stub
 * backend's discussions table, while a form missing its title or group is refused and nothing is
 * stored. open() logs in, grants storage access and builds the activity, so both tests begin from
 * the same state.
 */
package com.velvotro.discussion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.velvotro.PickFileActivity;
import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.BoundClick;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddDiscussionActivityTest {

    private AddDiscussionActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.loginMember(app);
        // Storage permissions are granted before the activity is built, so file picking is not
        // held up by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(AddDiscussionActivity.class).setup().get();
    }

    @Test
    public void startsADiscussionWithAFile() throws Exception {
        AddDiscussionActivity activity = open();
        activity.et_title.setText("Lift maintenance");
        activity.et_dis.setText("The lift in block A stops between floors.");
        // Group position 1 is stored as discussion_forum_for "0", as asserted below.
        activity.spinner_group.setSelection(1);

        BoundClick.click(activity.findViewById(R.id.lin_file));
        // Kept so the picker's result can be delivered back as the answer to this exact request.
        Intent pickRequest = shadowOf(activity).getNextStartedActivity();
        // The file must exist with some content before the pick, since the saved discussion file
        // name is checked to end in lift-report.pdf.
        File report = new File(activity.getCacheDir(), "lift-report.pdf");
        try (FileOutputStream out = new FileOutputStream(report)) {
            out.write("%PDF-1.4 lift".getBytes());
        }
        // The file pick goes through two hops: PickFileActivity is started from the captured
        // request and gets a RESULT_OK with the file's Uri as the answer to the picker it
        // launched, then its own result intent is handed back to the discussion activity.
        PickFileActivity pick = Robolectric.buildActivity(PickFileActivity.class, pickRequest).setup().get();
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(report)));
        shadowOf(activity).receiveResult(pickRequest, Activity.RESULT_OK, shadowOf(pick).getResultIntent());

        BoundClick.click(activity.findViewById(R.id.tv_submit));
        TestBackend.idleUntil(activity::isFinishing);
        Map<String, Object> discussion = Backend.get().store().find("discussions", "discussion_forum_title", "Lift maintenance");
        assertEquals("0", discussion.get("discussion_forum_for"));
        assertTrue(String.valueOf(discussion.get("discussion_file")).endsWith("lift-report.pdf"));
    }

    @Test
    public void refusesAMissingTitleOrGroup() {
        AddDiscussionActivity activity = open();
        activity.et_dis.setText("No title given");
        BoundClick.click(activity.findViewById(R.id.tv_submit));
        // The title is checked first: with only a description filled in, the error sits on the
        // title field.
        assertEquals("Enter a title", String.valueOf(activity.et_title.getError()));

        activity.et_title.setText("Noise after 11 pm");
        BoundClick.click(activity.findViewById(R.id.tv_submit));
        // With a title but the group left unset, a toast asks for the group, the activity stays
        // open and no row with that title is stored.
        assertEquals("Select the group that takes part", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(Backend.get().store().find("discussions", "discussion_forum_title", "Noise after 11 pm"));
    }
}
