// Stands in for the device's audio recorder: Robolectric's MediaRecorder shadow keeps the recorder's state but writes
// no file; this one also writes a few bytes to the output file when the recording stops, as a device writes the note.
// Tests that record use it through @Config(shadows = ShadowMediaRecorderFile.class).
package com.velvotro.testing;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

@Implements(MediaRecorder.class)
public class ShadowMediaRecorderFile extends ShadowMediaRecorder {

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', '3', 'g', 'p', '4'});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
