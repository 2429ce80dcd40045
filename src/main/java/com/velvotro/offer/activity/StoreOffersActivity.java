/*
 * Lists one store's offers a page at a time. onViewReady reads the store from the "storeList"
 * extra, sets up a vertical list and asks for page 1 with refresh false. StoreOffersSubscriber
 * posts each reply or error to the UI thread, and the helpers reach the public fields.
 * StoreOffersScrollListener calls loadMore at the list's end while no request runs. loadMore
 * relies on offerResponse for the page count.
 */
package com.velvotro.offer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.offer.adapter.StoreOfferAdapter;
import com.velvotro.offer.responses.StoreListResponse;
import com.velvotro.offer.responses.StoreOfferResponse;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The offers of one store (extra "storeList"), a page at a time; an offer opens its details.
 */
public class StoreOffersActivity extends BaseActivityClass {
    public boolean isNewIntent = true;
    /**
     * Set true before each request, and the scroll listener calls loadMore only while it is false,
     * so pages are never asked for twice at once.
     */
    public boolean isLoading;
    public RecyclerView rvStoreOffer;
    public ProgressBar progressStoreOffer;
    public ProgressBar progressLoadMore;
    public LinearLayout linLayNoData;
    public TextView tvNoData;
    public StoreOfferResponse offerResponse;
    public List<StoreOfferResponse.OffersList> offersLists = new ArrayList<>();
    public StoreOfferAdapter storeOfferAdapter;
    private StoreListResponse.StoreList item;
    /**
     * Pages count from 1, and the current value is sent as text in each request.
     */
    private int page = 1;

    @Override
    public int getContentView() {
        return R.layout.activity_offer_list;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        item = (StoreListResponse.StoreList) intent.getSerializableExtra("storeList");
        ((TextView) findViewById(R.id.tv_title)).setText(item.getStoreName());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        rvStoreOffer = findViewById(R.id.rvOffers);
        progressStoreOffer = findViewById(R.id.progressOffers);
        progressLoadMore = findViewById(R.id.progressLoadMore);
        linLayNoData = findViewById(R.id.linLayNoData);
        tvNoData = findViewById(R.id.tvNoData);
        rvStoreOffer.setLayoutManager(new LinearLayoutManager(this));
        // Marked as loading before the first request, so a scroll during it starts nothing.
        isLoading = true;
        getOffers(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isNewIntent = true;
    }

    /**
     * The next page, once the one shown says there are more.
     */
    void loadMore() {
        // Example: with totalPages 2, only page 2 is fetched, and then 2 < 2 ends the paging. A
        // null reply, data or total means no further page is asked for.
        if (offerResponse != null && offerResponse.getData() != null && offerResponse.getData().getTotalPages() != null && page < offerResponse.getData().getTotalPages()) {
            page++;
            isLoading = true;
            progressLoadMore.setVisibility(View.VISIBLE);
            getOffers(true);
        }
    }

    private void getOffers(boolean refresh) {
        getCallSociety().getStoreOffers(item.getStoreId(), String.valueOf(page), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreOffersSubscriber(this, refresh));
    }
}
