package com.velvotro.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;

/**
 * The member's wallet, opened from the menu, the drawer and wallet notifications. Nothing in the app shows more of this screen than its name: its plainest form, a titled page.
 */
public class WalletHomeActivity extends BaseActivityClass {

    @Override
    public int getContentView() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        ((TextView) findViewById(R.id.tv_title)).setText(preferenceManager.getJSONKeyStringObject("my_wallet"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
