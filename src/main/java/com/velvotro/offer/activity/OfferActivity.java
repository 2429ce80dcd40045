/*
 * Builds the offers home. onViewReady finds the views, sets a three-column grid for categories and
 * a horizontal row for stores, and then sends three requests: slider, categories and stores. Each
 * request runs on the io scheduler and is observed on the main thread. Each reply goes to its own
 * subscriber, whose runnables reach this activity's public fields. MyTimerTask posts a
 * TimerTaskRunnable on each tick of the timer, and flg holds the slider page. onDestroy cancels
 * the timer if one exists.
 */
package com.velvotro.offer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvotro.R;
import com.velvotro.adapter.ViewPagerAdapter;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.networkResponce.SliderResponse;
import com.velvotro.offer.adapter.OfferCategoryAdapter;
import com.velvotro.offer.adapter.StoreAdapter;
import com.velvotro.offer.responses.CategoryListResponse;
import com.velvotro.offer.responses.StoreListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The offers home (extras "title", "vid"): the slider, the offer categories and the popular stores; a category or a
 * store opens its offers.
 */
public class OfferActivity extends BaseActivityClass {
    public boolean isNewIntent = true;
    public ViewPager viewPager;
    public ViewPagerAdapter viewPagerAdapter;
    public List<SliderResponse.Slider> sliderImgs = new ArrayList<>();
    public boolean sliderCheck = true;
    public int sliderResponceSize;
    /**
     * The slider's current page index. SliderPageChangeListener writes the page the member swiped
     * to, so the next tick goes on from there.
     */
    public int flg;
    public Timer timer;
    public ProgressBar progressBarCategory;
    public RecyclerView rvOfferCategory;
    public TextView tvViewAllCategory;
    public CategoryListResponse listResponse;
    public List<CategoryListResponse.CategoryList> categoryLists = new ArrayList<>();
    public OfferCategoryAdapter offerCategoryAdapter;
    public ProgressBar progressBarStore;
    public RecyclerView rvStores;
    public TextView tvViewAllStores;
    public StoreListResponse storeResponse;
    public List<StoreListResponse.StoreList> storeLists = new ArrayList<>();
    public StoreAdapter storeAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_offer;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        viewPager = findViewById(R.id.offerViewPager);
        progressBarCategory = findViewById(R.id.progressBarCategory);
        rvOfferCategory = findViewById(R.id.rvOfferCategory);
        tvViewAllCategory = findViewById(R.id.tvViewAllCategory);
        progressBarStore = findViewById(R.id.progressBarStore);
        rvStores = findViewById(R.id.rvStores);
        tvViewAllStores = findViewById(R.id.tvViewAllStores);
        // Categories sit in a three-column grid and stores in one horizontal row, one layout per
        // section.
        rvOfferCategory.setLayoutManager(new GridLayoutManager(this, 3));
        rvStores.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The three requests are independent and may finish in any order, and an error in one does
        // not stop the others. The first argument here is the action name the slider call sends.
        getCallSociety().getSliderData("getSlider", preferenceManager.getSocietyId(), preferenceManager.getBlockId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SliderSubscriber(this));
        getCallSociety().getOfferCategoryList(preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CategorySubscriber(this));
        getCallSociety().getOfferStoreList(preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StoreSubscriber(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isNewIntent = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, so no more page changes are posted after the activity is
        // gone. The field stays null when no timer was made.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Moves the slider on, on the main thread.
     */
    public class MyTimerTask extends TimerTask {
        /**
         * The outer activity is kept as a field so that TimerTaskRunnable can reach it through
         * this task.
         */
        public final OfferActivity activity = OfferActivity.this;

        @Override
        public void run() {
            // TimerTask runs on the Timer's own thread, so the page change is posted to the UI
            // thread, where views may be touched.
            activity.runOnUiThread(new TimerTaskRunnable(this));
        }
    }
}
