/*
 * Shows income and expense records for one balance sheet, filtered by a month and a year chosen in
 * two spinners. The balance sheet id and current amount come from the launching intent; with no
 * extras the activity finishes. The year spinner offers the current year and the four years before
 * it. A change in either spinner calls initCode, which rebuilds the two-page ViewPager2 and its
 * tab bar so each page fragment receives the newly selected month and year.
 */
package com.velvotro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.fragment.ExpensesBalancesheetFragment;
import com.velvotro.fragment.IncomeBalanceSheetFragment;
import com.velvotro.utils.Tools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

@SuppressLint({})
public class BalanceSheetTransactionActivity extends BaseActivityClass {
    // Both values come from intent extras. bId goes to both pages; currentAmount goes only to the
    // expenses page.
    public String bId, currentAmount;
    @BindView(R.id.spinner_year)
    public Spinner sip_year;
    @BindView(R.id.spinner_month)
    public Spinner spi_month;
    @BindView(R.id.tabBills)
    public TabLayout tabBills;
    @BindView(R.id.pager)
    public ViewPager2 pager;
    // Kept so the previous mediator can be detached before a new adapter is installed.
    private TabLayoutMediator tabMediator;

    // Builds page 0 as the income fragment and page 1 as the expenses fragment for the filter
    // values it was created with. Because those values are fixed per adapter, a new adapter is
    // made on every filter change.
    public static class CustomPagerAdapter extends FragmentStateAdapter {
        public String month, year, bId;
        public String currentAmount;

        public CustomPagerAdapter(@NonNull FragmentActivity fa, String year, String month, String bId, String currentAmount) {
            super(fa);
            this.currentAmount = currentAmount;
            this.month = month;
            this.year = year;
            this.bId = bId;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (position == 0) {
                Tools.log("@@", "22" + month + "  " + year);
                return new IncomeBalanceSheetFragment(year, month, bId);
            } else {
                Tools.log("@@", "33" + month + "  " + year);
                return new ExpensesBalancesheetFragment(year, month, bId, currentAmount);
            }

        }


        @Override
        public int getItemCount() {
            // Fixed at two, matching the two tab titles set in initCode.
            return 2;
        }
    }


    @Override
    public int getContentView() {
        return R.layout.activity_balance_sheet_transaction;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // FLAG_SECURE keeps this window's content out of screenshots and out of non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.bId = bundle.getString("bId");
            this.currentAmount = bundle.getString("currentAmount");
            ArrayList<String> years = new ArrayList<>();
            // With current year Y, the loop adds Y, Y-1, Y-2, Y-3 and Y-4: five entries, newest
            // first, so the first entry is the current year.
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            int oldYear = currentYear - 5;
            while (currentYear > oldYear) {
                years.add(String.valueOf(currentYear));
                currentYear--;
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, years);
            sip_year.setAdapter(adapter);
            // Each listener reads the other spinner's current selection, so changing either one
            // reloads with the complete month and year pair.
            spi_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    Tools.log("@@", "666" + parent.getSelectedItem().toString() + "  " + sip_year.getSelectedItem().toString());
                    initCode(parent.getSelectedItem().toString(), sip_year.getSelectedItem().toString(), currentAmount);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            sip_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    initCode(spi_month.getSelectedItem().toString(), parent.getSelectedItem().toString(), currentAmount);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            finish();
        }
        //for back button
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    }

    // Detaching the old mediator first stops it from driving the tab layout before the adapter is
    // replaced. The new mediator then labels position 0 as Income and position 1 as Expenses.
    private void initCode(String month, String year, String currentAmount) {
        if (tabMediator != null) {
            tabMediator.detach();
        }
        CustomPagerAdapter pagerAdapter = new CustomPagerAdapter(this, year, month, bId, currentAmount);
        pager.setAdapter(pagerAdapter);
        String[] titles = new String[]{"Income", "Expenses"};
        tabMediator = new TabLayoutMediator(tabBills, pager, (tab, position) -> tab.setText(titles[position]));
        tabMediator.attach();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow hides the keyboard and closes the screen; the super call still runs
            // afterwards.
            case android.R.id.home:
                Tools.hideSoftKeyboard(this);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
