/*
 * Checks document upload: the add button opens a list dialog whose third option starts
 * PickFileActivity. A PDF written to the cache is passed back through that picker, and uploading
 * under a title stores a documents row whose type and file name are then checked.
 */
package com.velvotro.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddDocumentActivityTest {

    @Test
    public void uploadsAPickedFileUnderItsTitle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.loginMember(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AddDocumentActivity activity = Robolectric.buildActivity(AddDocumentActivity.class).setup().get();

        BoundClick.click(activity.findViewById(R.id.llAdd));
        // The options come from the latest AlertDialog's ListView; position 2 must start
        // PickFileActivity, as the next assertion checks.
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getChildAt(2), 2, 2);
        Intent pickRequest = shadowOf(activity).getNextStartedActivity();
        assertEquals(PickFileActivity.class.getName(), pickRequest.getComponent().getClassName());

        // the member picks a PDF in the system file picker
        File pdf = new File(app.getCacheDir(), "minutes.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4 minutes".getBytes());
        }
        PickFileActivity pick = Robolectric.buildActivity(PickFileActivity.class, pickRequest).setup().get();
        // The picker answers the request it launched with the PDF's file Uri and must finish at
        // once; its result is then delivered to the upload screen as the answer to the original
        // request.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        assertTrue(pick.isFinishing());
        shadowOf(activity).receiveResult(pickRequest, Activity.RESULT_OK, shadowOf(pick).getResultIntent());

        // The title is set after the file is attached; the stored row is looked up by this title.
        activity.et_title.setText("Meeting minutes");
        BoundClick.click(activity.findViewById(R.id.btn_upload));
        TestBackend.idleUntil(activity::isFinishing);
        Map<String, Object> doc = Backend.get().store().find("documents", "document_name", "Meeting minutes");
        // Choosing the third option stores the document type "Rules".
        assertEquals("Rules", doc.get("document_type"));
        assertTrue(String.valueOf(doc.get("document_file")).endsWith("minutes.pdf"));
    }
}
