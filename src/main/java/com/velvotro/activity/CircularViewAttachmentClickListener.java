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
        // This is a case-insensitive substring test, so "png_docs/a.pdf" also opens as an image.
        // The attachment must be non-null.
        if (noticeAttachment.toLowerCase().contains("jpg") || noticeAttachment.toLowerCase().contains("jpeg") || noticeAttachment.toLowerCase().contains("png")) {
            new ImageViewFragment(noticeAttachment, false, true).show(activity.getSupportFragmentManager(), "dialogPop");
        } else {
            activity.openFile(noticeAttachment);
        }
    }
}
