/*
 * Tests the screen that turns typed text on a coloured background into a picture. Both tests log
 * in, grant storage permissions and reset the shared output path before building the activity. On
 * success, the send button saves a non-empty picture as wide as the capture layout and closes the
 * screen. When the pictures folder cannot be made, the screen stays open and the path keeps its
 * reset value.
 */
package com.velvotro.postText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.BitmapFactory;

import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;
import com.velvotro.utils.VariableBag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostStatusActivityTest {

    @Test
    public void savesTheTextOnItsGradientAsAPicture() {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.loginMember(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The path is a static shared across tests, so it is reset before the activity runs and
        // the checks below read only what this run wrote.
        VariableBag.POST_TEXT_STATUS_PATH = "";
        PostStatusActivity activity = Robolectric.buildActivity(PostStatusActivity.class).setup().get();

        activity.edtText.setText("Happy Diwali to all neighbours");
        // Taps the background colour view before the picture is captured.
        Touch.tap(activity.viewBackColors);
        Touch.save(activity, "post-text-status");
        Touch.tap(activity.fabButtonSend);

        assertTrue(activity.isFinishing());
        // The activity stores the saved picture's path in the same static, which is read back
        // here.
        File picture = new File(VariableBag.POST_TEXT_STATUS_PATH);
        assertTrue(picture.length() > 0);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reads only the image's size, without decoding pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picture.getAbsolutePath(), size);
        // The picture's width equals the capture layout's width, so the whole layout was saved at
        // its on-screen size.
        assertEquals(activity.linLayCaptureScreen.getWidth(), size.outWidth);
    }

    @Test
    public void aPictureThatCannotBeWrittenKeepsTheScreenOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.loginMember(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VariableBag.POST_TEXT_STATUS_PATH = "";
        // the pictures folder cannot be made: a file has its name
        new File(com.velvotro.utils.Tools.getDefaultPath(app), "Pictures").createNewFile();
        PostStatusActivity activity = Robolectric.buildActivity(PostStatusActivity.class).setup().get();

        activity.edtText.setText("Happy Diwali to all neighbours");
        Touch.tap(activity.fabButtonSend);

        assertFalse(activity.isFinishing());
        // The path was never set, so no picture was recorded as saved.
        assertEquals("", VariableBag.POST_TEXT_STATUS_PATH);
    }
}
