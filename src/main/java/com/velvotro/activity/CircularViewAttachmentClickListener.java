package com.velvotro.activity;

import android.view.View;

import com.velvotro.fragment.ImageViewFragment;

/**
 * Picks a viewer for the current notice's attachment when it is tapped.
 */
public final class CircularViewAttachmentClickListener implements View.OnClickListener {
    private final CircularViewActivity activity;

    public CircularViewAttachmentClickListener(CircularViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String noticeAttachment = activity.notice.getNoticeAttachment();
        // This is a case-insensitive test on the file extension at the end of the path.
        // The attachment must be non-null.
        if (noticeAttachment.toLowerCase().endsWith(".jpg") || noticeAttachment.toLowerCase().endsWith(".jpeg") || noticeAttachment.toLowerCase().endsWith(".png")) {
            new ImageViewFragment(noticeAttachment, false, true).show(activity.getSupportFragmentManager(), "dialogPop");
        } else {
            activity.openFile(noticeAttachment);
        }
    }
}
