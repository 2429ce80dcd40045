/*
 * Serves as the update callback that reloads the lost and found list. It calls callNetwork only
 * when the visible fragment is a LostAndFoundFragment, and it reloads regardless of success or
 * message.
 */
package com.velvotro.loastandfound;

import androidx.fragment.app.Fragment;

import com.velvotro.utils.Tools;
import com.velvotro.utils.UpdateLostFound;

/**
 * Reloads the visible LostAndFoundFragment once an item has been updated
 *
 */

public final  class EditLostAndFoundActivityUploadCallback implements UpdateLostFound.UploadData {
	@Override

	public final  void upload(boolean success, final String message) {

		Fragment fragment = Tools.getVisibleFragment();
		assert  fragment != null;
		try {
			if (fragment != null) {
				if (fragment instanceof LostAndFoundFragment) {
					((LostAndFoundFragment) fragment).callNetwork();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Has no fields, so a single shared instance is enough for every update.
	 */
	public static final  EditLostAndFoundActivityUploadCallback INSTANCE = new EditLostAndFoundActivityUploadCallback();

}
