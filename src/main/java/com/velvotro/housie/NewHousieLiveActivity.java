package com.velvotro.housie;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

/**
 * The live housie room a member comes back to (HosieInfoPageActivity's "still ongoing game" prompt): shows the
 * stored room; "congrates" carries a win message, when there is one.
 */
public class NewHousieLiveActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager preferenceManager = new PreferenceManager(this);
        TextView textView = new TextView(this);
        String congrates = getIntent().getStringExtra("congrates");
        textView.setText(preferenceManager.getJSONKeyStringObject("ongoing_game") + " "
                + preferenceManager.getKeyValueString(VariableBag.ROOM_ID) + (congrates == null ? "" : "\n" + congrates));
        setContentView(textView);
    }
}
