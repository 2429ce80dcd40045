/*
 * Shows another member's classified item, read from the serialized "listedItem" extra: its first
 * photo, its text fields and the seller's name. It also shows a call label read by key from
 * PreferenceManager, and tapping that label opens the dialer with the seller's number. The back
 * icon closes the screen.
 */
package com.velvotro.classified.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvotro.R;
import com.velvotro.networkResponce.OtherClassifiedItemsResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

/**
 * Another member's classified item (extra "listedItem"): photo, title, price, details and the seller, whom the member
 * can call.
 */
public class AllClassifiedItemDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_classified_item_details);
        PreferenceManager preferenceManager = new PreferenceManager(this);
        // The extra must be present and of this type; a missing extra gives null, and the first
        // getter call below throws.
        OtherClassifiedItemsResponse.ListedItem listedItem = (OtherClassifiedItemsResponse.ListedItem) getIntent().getSerializableExtra("listedItem");
        // Only the first image is shown. Its URL is the item's base image_url with the file name
        // appended, e.g. "base/" plus "a.jpg" gives "base/a.jpg". With a null or empty list the
        // view keeps its layout default.
        if (listedItem.getImages() != null && !listedItem.getImages().isEmpty()) {
            Tools.displayImageBanner(this, (ImageView) findViewById(R.id.classifiedDetailsIvImage), listedItem.getImage_url() + listedItem.getImages().get(0));
        }
        ((TextView) findViewById(R.id.classifiedDetailsTvTitle)).setText(listedItem.getClassifiedAddTitle());
        ((TextView) findViewById(R.id.classifiedDetailsTvPrice)).setText(listedItem.getClassifiedExpectedPrice());
        ((TextView) findViewById(R.id.classifiedDetailsTvBrand)).setText(listedItem.getClassifiedBrandName());
        ((TextView) findViewById(R.id.classifiedDetailsTvYear)).setText(listedItem.getClassifiedManufacturingYear());
        ((TextView) findViewById(R.id.classifiedDetailsTvCategory)).setText(listedItem.getClassifiedCategoryName());
        ((TextView) findViewById(R.id.classifiedDetailsTvDescription)).setText(listedItem.getClassifiedDescribeSelling());
        ((TextView) findViewById(R.id.classifiedDetailsTvFeatures)).setText(listedItem.getClassifiedFeatures());
        ((TextView) findViewById(R.id.classifiedDetailsTvSeller)).setText(listedItem.getUserName());
        TextView tvCall = findViewById(R.id.classifiedDetailsTvCall);
        tvCall.setText(preferenceManager.getJSONKeyStringObject("call"));
        // ACTION_DIAL only fills the dialer with "tel:" plus the number, so the member still
        // places the call and no call permission is needed.
        tvCall.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + listedItem.getUserMobile()))));
        // Finishing returns to whichever screen started this one.
        findViewById(R.id.classifiedDetailsIvBack).setOnClickListener(v -> finish());
    }
}
