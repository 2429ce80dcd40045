/*
 * Lists one category's offers a page at a time. onViewReady reads the category, sets up the list
 * and asks for page 1 with refresh false. CategoryOffersSubscriber posts each reply or error to
 * the UI thread, and the helpers reach this activity's public fields. CategoryOffersScrollListener
 * calls loadMore when the last row shows and no request is running. loadMore then asks for the
 * next page with refresh true.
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
import com.velvotro.offer.adapter.CategoryOfferAdapter;
import com.velvotro.offer.responses.CategoryListResponse;
import com.velvotro.offer.responses.CategoryOfferListResponse;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The offers of one category (extra "categoryList"), a page at a time; an offer opens its details.
 */
public class CategoryOffersActivity extends BaseActivityClass {
    public boolean isNewIntent = true;
    /**
     * Guards against a second request while one is running: it is set true before each request,
     * and the scroll listener skips loadMore while it stays true.
     */
    public boolean isLoading;
    public RecyclerView rvCategoryOffer;
    public ProgressBar progressCategoryOffer;
    public ProgressBar progressLoadMore;
    public LinearLayout linLayNoData;
    public TextView tvNoData;
    public CategoryOfferListResponse offerListResponse;
    public List<CategoryOfferListResponse.OffersList> offersLists = new ArrayList<>();
    public CategoryOfferAdapter offerCategoryAdapter;
    private CategoryListResponse.CategoryList item;
    /**
     * Pages count from 1: the first request sends "1", and each loadMore adds one before asking.
     */
    private int page = 1;

    @Override
    public int getContentView() {
        return R.layout.activity_offer_list;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        item = (CategoryListResponse.CategoryList) intent.getSerializableExtra("categoryList");
        ((TextView) findViewById(R.id.tv_title)).setText(item.getCategoryName());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        rvCategoryOffer = findViewById(R.id.rvOffers);
        progressCategoryOffer = findViewById(R.id.progressOffers);
        progressLoadMore = findViewById(R.id.progressLoadMore);
        linLayNoData = findViewById(R.id.linLayNoData);
        tvNoData = findViewById(R.id.tvNoData);
        rvCategoryOffer.setLayoutManager(new LinearLayoutManager(this));
        // Set before the first request, so a scroll during it starts no second page.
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
        // Example: with totalPages 3, pages 2 and 3 are fetched, then 3 < 3 fails and nothing more
        // is asked. A null reply, data or total stops any further request.
        if (offerListResponse != null && offerListResponse.getData() != null && offerListResponse.getData().getTotalPages() != null && page < offerListResponse.getData().getTotalPages()) {
            page++;
            isLoading = true;
            progressLoadMore.setVisibility(View.VISIBLE);
            getOffers(true);
        }
    }

    private void getOffers(boolean refresh) {
        getCallSociety().getCategoryOffers(item.getCategoryId(), String.valueOf(page), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CategoryOffersSubscriber(this, refresh));
    }
}
