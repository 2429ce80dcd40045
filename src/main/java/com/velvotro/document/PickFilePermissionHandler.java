/*
 * Handles the storage permission result for the file-picker option. When permission is granted it
 * closes the chooser and launches the file picker.
 */
package com.velvotro.document;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.PickFileActivity;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.utils.VariableBag;

public class PickFilePermissionHandler extends PermissionHandler {
    private final DialogInterface dialog;
    private final AddDocumentActivity activity;

    public PickFilePermissionHandler(AddDocumentActivity activity, DialogInterface dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onGranted() {
        dialog.dismiss();
        // The flags make the activity only display the returned path. The shared part is cleared
        // so only a part stored during this pick is used.
        activity.isDocForPDF = true;
        activity.isDocConvertPDF = false;
        VariableBag.partsFilePick = null;
        Intent i = new Intent(activity, PickFileActivity.class);
        i.putExtra("partValue", "doc_file");
        activity.waitResultForFile.launch(i);
    }
}
