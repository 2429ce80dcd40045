package com.velvotro.payment;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.R;
import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

/**
 * The camera choice of the proof photo, once its permissions are held.
 */
public class AlreadyPaymentDoneActivity$7 extends PermissionHandler {
    public final AlreadyPaymentDoneActivity this$0;
    private final DialogInterface dialog;
    private final boolean isGallery;

    public AlreadyPaymentDoneActivity$7(AlreadyPaymentDoneActivity activity, DialogInterface dialog) {
        this(activity, dialog, false);
    }

    AlreadyPaymentDoneActivity$7(AlreadyPaymentDoneActivity activity, DialogInterface dialog, boolean isGallery) {
        this.this$0 = activity;
        this.dialog = dialog;
        this.isGallery = isGallery;
    }

    @Override
    public void onGranted() {
        dialog.dismiss();
        // Resetting before launch means that backing out of the picker leaves no
        // photo attached, and picCount 1 limits the result to a single image.
        this$0.filePathstemp.clear();
        this$0.flgPic = false;
        this$0.imgTransactionPhoto.setImageResource(R.drawable.addphotos);

        Intent i = new Intent(this$0, ClickImageActivity.class);
        i.putExtra("picCount", 1);
        i.putExtra("isGallery", isGallery);
        this$0.waitResultForPhoto.launch(i, null);
    }
}
