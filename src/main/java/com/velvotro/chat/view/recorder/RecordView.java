package com.velvotro.chat.view.recorder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.io.File;

/**
 * The voice note bar of the chat screens; recordings are kept in the audio directory.
 */
public class RecordView extends LinearLayout {
    private File audioDirectory;

    public RecordView(Context context) {
        super(context);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioDirectory(File audioDirectory) {
        this.audioDirectory = audioDirectory;
    }

    public File getAudioDirectory() {
        return audioDirectory;
    }
}
