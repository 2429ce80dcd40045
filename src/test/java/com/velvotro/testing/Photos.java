package com.velvotro.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.fxn.pix.Pix;
import com.velvotro.activity.ClickImageActivity;
import com.velvotro.cropProfile.CropResultActivity;
import com.velvotro.filepicker.FilePickerActivity;

import org.robolectric.Robolectric;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Runs the photo screen (ClickImageActivity) that a screen started last, answering its source as a device does:
 * the system's picker with n pictures' content URIs, or the system camera by writing the picture to the file it was
 * given. Each answer goes back to the screen that asked.
 */
public final class Photos {

    public static void pick(Activity caller, int n) {
        pick(caller, n, Color.BLACK);
    }

    /** The same, with pictures of this colour. */
    public static void pick(Activity caller, int n, int colour) {
        answer(caller, FilePickerActivity.class, system -> {
            ClipData picked = null;
            for (int i = 1; i <= n; i++) {
                Uri uri = Uri.parse("content://media/external/images/media/" + i);
                shadowOf(caller.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg(colour)));
                if (picked == null) {
                    picked = ClipData.newRawUri("photos", uri);
                } else {
                    picked.addItem(new ClipData.Item(uri));
                }
            }
            Intent answer = new Intent();
            answer.setClipData(picked);
            return answer;
        });
    }

    public static void camera(Activity caller) {
        camera(caller, Color.BLACK);
    }

    /** The same, with a picture of this colour. */
    public static void camera(Activity caller, int colour) {
        answer(caller, Pix.class, camera(caller.getCacheDir(), colour));
    }

    /** The camera that this photo screen (opened by caller with open) started last, answered the same way. */
    public static void camera(Activity caller, Intent open, ClickImageActivity photos) {
        answer(caller, open, photos, Pix.class, camera(caller.getCacheDir(), Color.BLACK));
    }

    /** The system camera: writes a picture of this colour to the file it was given. */
    private static Device camera(File cache, int colour) {
        return system -> {
            // the FileProvider's address of a file under the cache (xml/profile_provider_paths: <cache-path name="cache">)
            Uri output = system.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Files.write(new File(cache, output.getPath().substring("/cache/".length())).toPath(), jpeg(colour));
            return new Intent();
        };
    }

    private interface Device {
        Intent answer(Intent request) throws IOException;
    }

    private static void answer(Activity caller, Class<? extends Activity> source, Device device) {
        Intent open = shadowOf(caller).getNextStartedActivityForResult().intent;
        answer(caller, open, Robolectric.buildActivity(ClickImageActivity.class, open).setup().get(), source, device);
    }

    private static void answer(Activity caller, Intent open, ClickImageActivity photos, Class<? extends Activity> source, Device device) {
        Intent request = shadowOf(photos).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(source, request).setup().get();
        Intent system = shadowOf(screen).getNextStartedActivityForResult().intent;
        try {
            shadowOf(screen).receiveResult(system, Activity.RESULT_OK, device.answer(system));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(photos).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(caller).receiveResult(open, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
    }

    /** Runs the crop screen that caller started last on the picture it was handed; its answer goes back to caller. */
    public static void crop(Activity caller) {
        Intent crop = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(CropResultActivity.class.getName(), crop.getComponent().getClassName());
        CropResultActivity cropped = Robolectric.buildActivity(CropResultActivity.class, crop).setup().get();
        shadowOf(caller).receiveResult(crop, shadowOf(cropped).getResultCode(), shadowOf(cropped).getResultIntent());
    }

    /** Whether the image shows a picture whose middle is of this colour. */
    public static boolean shows(ImageView image, int colour) {
        return image.getDrawable() instanceof BitmapDrawable && near(colour, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    /** Whether the image shows the default picture (the drawn user_default shape), no loaded picture. */
    public static boolean showsDefault(ImageView image) {
        return image.getDrawable() instanceof GradientDrawable;
    }

    /** Whether the picture's middle is of this colour, as a JPEG keeps it. */
    public static boolean near(int colour, Bitmap picture) {
        int middle = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        return Math.abs(Color.red(colour) - Color.red(middle)) < 40 && Math.abs(Color.green(colour) - Color.green(middle)) < 40
                && Math.abs(Color.blue(colour) - Color.blue(middle)) < 40;
    }

    private static byte[] jpeg(int colour) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap picture = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
