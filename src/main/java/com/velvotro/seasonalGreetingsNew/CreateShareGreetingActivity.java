/*
 * Reads the greeting passed in the ImageArray extra and shows its title and image. Its share
 * button builds a plain-text message, joining the typed words and the image's address, and offers
 * it through the system chooser.
 */
package com.velvotro.seasonalGreetingsNew;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.networkResponce.SeasonalGreeatingNewResponse;
import com.velvotro.utils.Tools;

/**
 * Shows the greeting chosen in ListOfGreetingsActivity (extras "pos" and "ImageArray") and shares it, with the
 * member's own words, through the apps that can send it.
 */
public class CreateShareGreetingActivity extends BaseActivityClass {

    public TextView tv_title;
    public ImageView iv_greeting;
    public EditText et_message;

    public SeasonalGreeatingNewResponse.ImageArray imageArray;

    @Override
    public int getContentView() {
        return R.layout.activity_create_share_greeting;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        tv_title = findViewById(R.id.tv_title);
        iv_greeting = findViewById(R.id.iv_greeting);
        et_message = findViewById(R.id.et_message);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.btn_share).setOnClickListener(v -> share());
        // Without the extra there is nothing to show or share, so the screen finishes; the return
        // skips filling the views.
        imageArray = (SeasonalGreeatingNewResponse.ImageArray) intent.getSerializableExtra("ImageArray");
        if (imageArray == null) {
            finish();
            return;
        }
        tv_title.setText(imageArray.getTitle());
        Tools.displayImage(this, iv_greeting, imageArray.getImage());
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, imageArray.getTitle());
        // The message comes first, then the image address on a new line. The outer trim drops the
        // leading newline when no message was typed, so an empty message shares just the address.
        send.putExtra(Intent.EXTRA_TEXT, (et_message.getText().toString().trim() + "\n" + imageArray.getImage()).trim());
        startActivity(Intent.createChooser(send, preferenceManager.getJSONKeyStringObject("share")));
    }
}
