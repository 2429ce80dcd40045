/*
 * Shows one of the member's own classified items, taken from the serialized "listedItem" extra:
 * first photo, title, price, category, description and added date. The edit label is read by key
 * from PreferenceManager. Tapping it reopens AddMyClassifiedActivity in edit mode with the same
 * item and closes this screen.
 */
package com.velvotro.classified.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvotro.R;
import com.velvotro.networkResponce.MyClassifiedItemsResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

/**
 * One of the member's own classified items (extra "listedItem"), which the member can edit.
 */
public class MyClassifiedDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_classified_details);
        PreferenceManager preferenceManager = new PreferenceManager(this);
        // A missing extra leaves this null, and the first getter call below throws.
        MyClassifiedItemsResponse.ListedItem listedItem = (MyClassifiedItemsResponse.ListedItem) getIntent().getSerializableExtra("listedItem");
        if (listedItem.getImages() != null && !listedItem.getImages().isEmpty()) {
            // The photo URL is the item's base image_url followed by its first image name; with a
            // null or empty list the view keeps its default.
            Tools.displayImageBanner(this, (ImageView) findViewById(R.id.myClassifiedDetailsIvImage), listedItem.getImage_url() + listedItem.getImages().get(0));
        }
        ((TextView) findViewById(R.id.myClassifiedDetailsTvTitle)).setText(listedItem.getClassifiedAddTitle());
        ((TextView) findViewById(R.id.myClassifiedDetailsTvPrice)).setText(listedItem.getClassifiedExpectedPrice());
        ((TextView) findViewById(R.id.myClassifiedDetailsTvCategory)).setText(listedItem.getClassifiedCategoryName());
        ((TextView) findViewById(R.id.myClassifiedDetailsTvDescription)).setText(listedItem.getClassifiedDescribeSelling());
        ((TextView) findViewById(R.id.myClassifiedDetailsTvDate)).setText(listedItem.getItemAddedDate());
        TextView tvEdit = findViewById(R.id.myClassifiedDetailsTvEdit);
        tvEdit.setText(preferenceManager.getJSONKeyStringObject("edit"));
        tvEdit.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("listedItem", listedItem);
            // Passes the item on under the same "listedItem" key it arrived with, plus "isEdit"
            // set to true.
            startActivity(new Intent(this, AddMyClassifiedActivity.class).putExtra("isEdit", true).putExtras(bundle));
            // Because this screen is finished here, backing out of the edit screen skips these
            // details, which would still show the item as it was before editing.
            finish();
        });
        findViewById(R.id.myClassifiedDetailsIvBack).setOnClickListener(v -> finish());
    }
}
