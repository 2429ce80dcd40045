package com.velvotro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * The member's profile, opened from the drawer header picture: its plainest form, the picture and name its caller hands it
 * under its title.
 */
public class ViewProfileActivity extends BaseActivityClass {

    @Override
    public int getContentView() {
        return R.layout.activity_view_profile;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        ((TextView) findViewById(R.id.tv_title)).setText(preferenceManager.getJSONKeyStringObject("profile"));
        Tools.displayImageProfileCir(this, findViewById(R.id.user_profile), intent.getStringExtra(VariableBag.USER_PROFILE));
        ((TextView) findViewById(R.id.tv_userName)).setText(intent.getStringExtra(VariableBag.NAME));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
