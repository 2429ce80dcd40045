/*
 * On click, opens the gallery screen with the details screen's images list, passing isGallery as
 * false. A click does nothing while images is still null.
 */
package com.velvotro.facility;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvotro.gallery.GalleryViewActivity;

import java.io.Serializable;

class FacilityDetailsImagesClickListener implements View.OnClickListener {
    private final FacilityDetails details;

    FacilityDetailsImagesClickListener(FacilityDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View it) {

        FacilityDetails facilityDetails =details;

        if (facilityDetails.images != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isGallery", false);
            // The stored images list is cast to Serializable, so its runtime type must implement
            // that interface or the cast throws before the activity starts.
            bundle.putSerializable("images", (Serializable) (details.images));
            Intent intent = new Intent(details, GalleryViewActivity.class);
            intent.putExtras(bundle);
            details.startActivity(intent);
        }
    }
}
