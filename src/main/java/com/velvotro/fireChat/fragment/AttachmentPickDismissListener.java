/*
 * Closes the attachment picker when the user taps the view this listener is attached to, by
 * dismissing the fragment it holds.
 */
package com.velvotro.fireChat.fragment;

import android.view.View;

public final class AttachmentPickDismissListener implements View.OnClickListener {
    public final AttachmentPickFragment fragment;

    public AttachmentPickDismissListener(AttachmentPickFragment attachmentPickFragment) {
        this.fragment = attachmentPickFragment;
    }

    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
