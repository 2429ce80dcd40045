/*
 * Shows one offer passed as a Serializable extra under the key that offerExtra() returns. The
 * title bar gets the store name, the detail fields get title, description, coupon code and end
 * date, and the picture is loaded through Tools.displayImage. A subclass changes only the extra
 * key, so the layout and binding are shared.
 */
package com.velvotro.offer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.offer.responses.CategoryOfferListResponse;
import com.velvotro.utils.Tools;

/**
 * One offer of a category (extra "categoryOffer"): its picture, title, description, coupon code and last day.
 */
public class CategoryOfferDetailsActivity extends BaseActivityClass {

    @Override
    public int getContentView() {
        return R.layout.activity_offer_details;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // The intent must carry an OffersList under this key, because the cast and every call
        // below rely on it.
        CategoryOfferListResponse.OffersList offer = (CategoryOfferListResponse.OffersList) intent.getSerializableExtra(offerExtra());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(offer.getStoreName());
        ((TextView) findViewById(R.id.tvOfferDetailTitle)).setText(offer.getOfferTitle());
        ((TextView) findViewById(R.id.tvOfferDetailDescription)).setText(offer.getOfferDescription());
        ((TextView) findViewById(R.id.tvOfferDetailCode)).setText(offer.getCouponCode());
        ((TextView) findViewById(R.id.tvOfferDetailEndDate)).setText(offer.getEndDate());
        Tools.displayImage(this, (ImageView) findViewById(R.id.ivOfferDetailImage), offer.getOfferImage());
    }

    /**
     * The extra that carries the offer.
     */
    String offerExtra() {
        return "categoryOffer";
    }
}
