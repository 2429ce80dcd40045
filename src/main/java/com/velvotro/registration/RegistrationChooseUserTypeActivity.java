/*
 * Lets a new member choose owner or tenant before registering, then passes that choice on. The two
 * select methods keep the type field and the two check marks in step. onViewReady applies the
 * owner choice first, so Next sends "0" unless the tenant method has run since. Next opens
 * SelectBlockRegistrationActivity with every extra this screen received, plus type.
 */
package com.velvotro.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;

/**
 * Before registering: is the new member the unit's owner ("0") or its tenant ("1")? Next opens the block list of the
 * society with the same extras and the type chosen.
 */
public class RegistrationChooseUserTypeActivity extends BaseActivityClass {
    public TextView chooseUserActivityTvSelectType;
    public RelativeLayout chooseUserActivityOwner;
    public ImageView chooseUserActivityImgOwner;
    public TextView chooseUserActivityTvOwner;
    public ImageView chooseUserActivityImgSelectOwner;
    public ImageView chooseUserActivityImgSelectTenant;
    public RelativeLayout chooseUserActivityRented;
    public ImageView chooseUserActivityImgTenant;
    public TextView chooseUserActivityTvTenant;
    public Button chooseUserActivityBtnNext;
    /**
     * Set to "0" or "1" by the two select methods below and read only when Next is tapped.
     */
    public String type = "0";

    @Override
    public int getContentView() {
        return R.layout.activity_registration_choose_user_type;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        chooseUserActivityTvSelectType.setText(preferenceManager.getJSONKeyStringObject("select_user_type"));
        chooseUserActivityTvOwner.setText(preferenceManager.getJSONKeyStringObject("owner"));
        chooseUserActivityTvTenant.setText(preferenceManager.getJSONKeyStringObject("tenant"));
        // Selects owner at start so the visible check mark matches the default type before any
        // tap.
        chooseUserActivityOwner();
        chooseUserActivityBtnNext.setOnClickListener(v -> {
            Intent next = new Intent(this, SelectBlockRegistrationActivity.class);
            // Copies the incoming extras first and adds type after them, so type replaces any
            // incoming extra of the same name.
            if (getIntent().getExtras() != null) {
                next.putExtras(getIntent().getExtras());
            }
            next.putExtra("type", type);
            startActivity(next);
        });
    }

    /**
     * Owner choice: type becomes "0", the owner mark shows and the tenant mark is removed from
     * layout, so only one mark is visible.
     */
    public void chooseUserActivityOwner() {
        type = "0";
        chooseUserActivityImgSelectOwner.setVisibility(View.VISIBLE);
        chooseUserActivityImgSelectTenant.setVisibility(View.GONE);
    }

    /**
     * Tenant choice: type becomes "1" and the marks swap, the reverse of the owner method.
     */
    public void chooseUserActivityRented() {
        type = "1";
        chooseUserActivityImgSelectOwner.setVisibility(View.GONE);
        chooseUserActivityImgSelectTenant.setVisibility(View.VISIBLE);
    }
}
