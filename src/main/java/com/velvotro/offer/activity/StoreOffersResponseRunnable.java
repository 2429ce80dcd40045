/*
 * Applies one page of store offers to its activity in the same way as the category offers flow.
 * The indicators are hidden, isLoading is cleared, the response is stored, and offers whose end
 * day is not over are appended to the shared list. A non-empty list refreshes the existing store
 * offer adapter or binds a new one, and then the click and scroll listeners are reattached. A
 * failed status, an unsuccessful payload or an empty list shows the no-data panel.
 */
package com.velvotro.offer.activity;

import android.view.View;

import com.velvotro.offer.adapter.StoreOfferAdapter;
import com.velvotro.offer.responses.StoreOfferResponse;
import com.velvotro.utils.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class StoreOffersResponseRunnable implements Runnable {
    public final StoreOffersSubscriber subscriber;
    public final StoreOfferResponse response;
    public final boolean refresh;

    public StoreOffersResponseRunnable(StoreOffersSubscriber storeOffersSubscriber, StoreOfferResponse storeOfferResponse, boolean refresh) {
        this.subscriber = storeOffersSubscriber;
        this.response = storeOfferResponse;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        StoreOffersSubscriber storeOffersSubscriber = this.subscriber;
        StoreOfferResponse offerResponce = this.response;
        boolean isRefresh = this.refresh;
        storeOffersSubscriber.activity.progressStoreOffer.setVisibility(View.GONE);
        storeOffersSubscriber.activity.progressLoadMore.setVisibility(View.GONE);
        storeOffersSubscriber.activity.linLayNoData.setVisibility(View.GONE);
        storeOffersSubscriber.activity.rvStoreOffer.setVisibility(View.VISIBLE);
        // isLoading ends false whether or not the page succeeds, because it is cleared ahead of
        // the status check.
        storeOffersSubscriber.activity.isLoading = false;
        storeOffersSubscriber.activity.offerResponse = offerResponce;
        // getStatus is unboxed with intValue, so a null status or null data throws instead of
        // falling through to the no-data branch.
        if (offerResponce.getStatus().intValue() == 200 && offerResponce.getData().getSuccess()) {
            // Only offers whose end date has not passed yet are shown
            for (StoreOfferResponse.OffersList next : offerResponce.getData().getOffersList()) {
                // An end date parses to midnight at the start of that day. An offer therefore
                // stays until its end day is over.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // A date not in yyyy-MM-dd form throws ParseException; that offer is then
                    // dropped without a log line and the loop carries on.
                    Date parse = simpleDateFormat.parse(next.getEndDate());
                    Date date = new Date();
                    Calendar endOfDay = Calendar.getInstance();
                    endOfDay.setTime(parse);
                    // Worked example: end date D parses to 00:00 of D, and adding one day gives
                    // 00:00 of D+1. At 18:00 on D the offer is kept, and at 00:00 of D+1 it is
                    // logged as after and left out.
                    endOfDay.add(Calendar.DATE, 1);
                    if (!date.before(endOfDay.getTime())) {
                        Tools.log("$$$", "after: " + next.getEndDate());
                    } else {
                        // Each page appends here without clearing, so offersLists holds every
                        // offer kept so far.
                        storeOffersSubscriber.activity.offersLists.add(next);
                        Tools.log("$$$", "before: " + next.getEndDate());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // The test is on the filtered, accumulated list, so a page where every offer has ended
            // still shows data if an earlier page kept some.
            if (storeOffersSubscriber.activity.offersLists == null || storeOffersSubscriber.activity.offersLists.size() <= 0) {
                storeOffersSubscriber.activity.progressStoreOffer.setVisibility(View.GONE);
                storeOffersSubscriber.activity.progressLoadMore.setVisibility(View.GONE);
                storeOffersSubscriber.activity.rvStoreOffer.setVisibility(View.GONE);
                storeOffersSubscriber.activity.linLayNoData.setVisibility(View.VISIBLE);
                storeOffersSubscriber.activity.tvNoData.setText(storeOffersSubscriber.activity.preferenceManager.getJSONKeyStringObject("no_data"));
                return;
            }
            // The refresh path relies on storeOfferAdapter having been built by an earlier
            // non-refresh page.
            if (isRefresh) {
                storeOffersSubscriber.activity.storeOfferAdapter.UpdateStoreOfferData(storeOffersSubscriber.activity.offersLists);
            } else {
                storeOffersSubscriber.activity.storeOfferAdapter = new StoreOfferAdapter(storeOffersSubscriber.activity, storeOffersSubscriber.activity.offersLists);
                // This checks the page's raw list. With offersLists already non-empty, it fails
                // only when this page was empty and the kept offers came from earlier pages.
                if (offerResponce.getData().getOffersList().size() > 0) {
                    storeOffersSubscriber.activity.rvStoreOffer.setAdapter(storeOffersSubscriber.activity.storeOfferAdapter);
                } else {
                    storeOffersSubscriber.activity.progressStoreOffer.setVisibility(View.GONE);
                    storeOffersSubscriber.activity.progressLoadMore.setVisibility(View.GONE);
                    storeOffersSubscriber.activity.rvStoreOffer.setVisibility(View.GONE);
                    storeOffersSubscriber.activity.linLayNoData.setVisibility(View.VISIBLE);
                    storeOffersSubscriber.activity.tvNoData.setText(storeOffersSubscriber.activity.preferenceManager.getJSONKeyStringObject("no_data"));
                }
            }
            // This runs on every successful page, refresh or not, and each run replaces the
            // scroll listener.
            storeOffersSubscriber.activity.storeOfferAdapter.setOnClickListener(new StoreOffersClickListener(storeOffersSubscriber));
            storeOffersSubscriber.activity.rvStoreOffer.clearOnScrollListeners();
            storeOffersSubscriber.activity.rvStoreOffer.addOnScrollListener(new StoreOffersScrollListener(storeOffersSubscriber));
            return;
        }
        // Reached on a status other than 200 or an unsuccessful payload; previously kept offers
        // stay in the list.
        storeOffersSubscriber.activity.progressStoreOffer.setVisibility(View.GONE);
        storeOffersSubscriber.activity.progressLoadMore.setVisibility(View.GONE);
        storeOffersSubscriber.activity.rvStoreOffer.setVisibility(View.GONE);
        storeOffersSubscriber.activity.linLayNoData.setVisibility(View.VISIBLE);
        storeOffersSubscriber.activity.tvNoData.setText(storeOffersSubscriber.activity.preferenceManager.getJSONKeyStringObject("no_data"));
    }
}
