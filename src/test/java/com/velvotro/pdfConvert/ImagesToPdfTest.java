/*
 * Checks that pictures picked from the gallery on AddDocumentActivity become one PDF, which is
 * then uploaded under the typed title. ShadowPdfDocument is installed for the whole class through
 * @Config, so Robolectric uses it in place of the class it shadows while the activity builds the
 * file. The test reads the finished file back from disk, checks its header and page count, and
 * then compares its name with the stored document_file.
 */
package com.velvotro.pdfConvert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.velvotro.R;
import com.velvotro.document.AddDocumentActivity;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.BoundClick;
import com.velvotro.testing.Photos;
import com.velvotro.testing.ShadowPdfDocument;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfDocument.class)
public class ImagesToPdfTest {

    @Test
    public void picturesFromTheGalleryAreUploadedAsOnePdf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.loginMember(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AddDocumentActivity activity = Robolectric.buildActivity(AddDocumentActivity.class).setup().get();

        BoundClick.click(activity.findViewById(R.id.llAdd));
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Chooses the option at position 1, passing its laid-out child view.
        options.performItemClick(options.getChildAt(1), 1, 1);
        // the member picks two pictures
        Photos.pick(activity, 2);

        // one PDF of two pages replaces the pictures
        File pdf = new File(activity.tvDocName.getText().toString());
        String content = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII);
        // Every PDF file starts with "%PDF", and "/Count 2" is the page count of the page tree:
        // one page for each of the two pictures.
        assertTrue(content.startsWith("%PDF"));
        assertTrue(content.contains("/Count 2"));

        activity.et_title.setText("Parking passes");
        BoundClick.click(activity.findViewById(R.id.btn_upload));
        TestBackend.idleUntil(activity::isFinishing);
        // The uploaded document is found by the title typed above.
        String file = String.valueOf(Backend.get().store().find("documents", "document_name", "Parking passes").get("document_file"));
        // Only the part after the last '/' is compared, so any path before the file name does not
        // matter.
        assertEquals(pdf.getName(), file.substring(file.lastIndexOf('/') + 1));
    }
}
