/*
 * Handles a tap in the photo source dialog of EditLostAndFoundActivity by comparing the tapped
 * entry's text with localized labels from the activity's preferenceManager. Taking a photo
 * requests camera and storage permissions, and choosing from the gallery requests storage only.
 * After that, the matching intent method on the activity runs and the dialog is dismissed, both
 * inside the permission callback. Cancel dismisses the dialog directly.
 */
package com.velvotro.loastandfound;

import android.content.DialogInterface;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Handles the choice made in the photo source dialog of EditLostAndFoundActivity
 */
public final  class EditLostAndFoundActivityPhotoDialogListener implements DialogInterface.OnClickListener {

	// Initialized attributes
	private final  EditLostAndFoundActivity activity;
	/**
	 * Must list the same texts as the dialog in the same order, since which is used as a direct
	 * index into it.
	 */
	private final CharSequence[] _sequences;

	public EditLostAndFoundActivityPhotoDialogListener(final  EditLostAndFoundActivity activity,
												final  CharSequence[] mSequences) {
		this.activity = activity;
		this._sequences = mSequences;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		final  EditLostAndFoundActivity currentActivity = this.activity;
		final CharSequence[] currentSequences = this._sequences;
		// Selection is decided by comparing text, so if the labels change and stop matching these
		// entries, the tap does nothing and the dialog stays open.
		if (currentSequences[which].equals(currentActivity.preferenceManager.getJSONKeyStringObject("take_photo"))) {

			Permissions.check(currentActivity, new String[]{CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
					currentActivity.getString(R.string.camera_storege_per), null, new Permissions.Callback() {
						@Override
						public void onPermissionsGiven(String[] permissionshandle) {
							currentActivity.selectPhotoIntent();
							dialog.dismiss();
						}
					});

		} else if (currentSequences[which].equals(currentActivity.preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {

			Permissions.check(currentActivity, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
					currentActivity.getString(R.string.storege_per), null, new Permissions.Callback() {
						@Override
						public void onPermissionsGiven(String[] permissionshandle) {
							currentActivity.openGalleryIntent();
							dialog.dismiss();
						}
					});
		} else if (currentSequences[which].equals(currentActivity.preferenceManager.getJSONKeyStringObject("cancel"))) {
			dialog.dismiss();
		}
	}

}
