/*
 * Shows the member's unpaid penalties in a vertical list under a titled toolbar with an up arrow,
 * and reloads them through PenaltyFragment.loadUnpaid every time the screen resumes.
 */
package com.velvotro.NewProfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.penalty.PenaltyFragment;

import java.util.Objects;

/**
 * The member's unpaid penalties, opened from the profile; a penalty opens its details.
 */
public class PenaltyListActivity extends BaseActivityClass {

    @Override
    public int getContentView() {
        return R.layout.activity_penalty_list;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(findViewById(R.id.toolBar));
        // requireNonNull throws if setting the toolbar yields no action bar; the next line calls
        // getSupportActionBar again and relies on that check.
        Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("penalty"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((RecyclerView) findViewById(R.id.recy_penalty)).setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading happens in onResume rather than onViewReady, so the list is fetched again each
        // time the user comes back to this screen.
        PenaltyFragment.loadUnpaid(preferenceManager, findViewById(R.id.recy_penalty), findViewById(R.id.tv_penalty_no_data), findViewById(R.id.ps_penalty));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; super is still called for every item, including home.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
