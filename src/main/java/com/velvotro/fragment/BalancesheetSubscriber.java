/*
 * Takes the balance sheet categories answer and switches the fragment between its loading panel,
 * the list and the no-data panel. Each answer builds a fresh layout manager and adapter, replacing
 * whatever the list showed before; a refresh works the same way. A failure, a status other than
 * "1" and an empty list all end the same way: the no-data panel shows and the list is hidden.
 */
package com.velvotro.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvotro.adapter.BalancesheetAdapter;
import com.velvotro.networkResponce.BalanceSheetCatResponse;

import java.util.Objects;

import rx.Subscriber;

/**
 * The balance sheet list's subscriber, under the name its split-out handlers (BalancesheetResponseHandler,
 * BalancesheetErrorHandler) use. Results arrive on a new background thread, so every view change is posted with
 * runOnUiThread.
 */
public class BalancesheetSubscriber extends Subscriber {
    /**
     * The fragment whose bound views every callback changes; it must still have its views bound
     * when a result arrives.
     */
    public final BalancesheetFragment fragment;

    public BalancesheetSubscriber(BalancesheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(final Throwable e) {
        // A result that arrives while the fragment is hidden or detached is dropped, and no view
        // is touched.
        if (fragment.isVisible())
            Objects.requireNonNull(fragment.getActivity()).runOnUiThread(() -> {
                fragment.lin_ps_load.setVisibility(View.GONE);
                fragment.swipe.setRefreshing(false);
                fragment.linLayNoData.setVisibility(View.VISIBLE);
                fragment.balanceSheetList.setVisibility(View.GONE);
            });
    }

    @Override
    public void onNext(final Object balanceSheetCatResponce) {
        // The cast happens on the background thread, outside the try below, so an object of
        // another type is not caught there.
        BalanceSheetCatResponse balanceSheetRespoce = ((BalanceSheetCatResponse) balanceSheetCatResponce);
        if (fragment.isVisible())
            Objects.requireNonNull(fragment.getActivity()).runOnUiThread(() -> {
                // The loader and the refresh spinner stop before the try, so they are off even if
                // building the list throws.
                fragment.lin_ps_load.setVisibility(View.GONE);
                fragment.swipe.setRefreshing(false);
                try {
                    // Status "1" marks success; any other status shows the no-data panel.
                    if (balanceSheetRespoce.getStatus().equals("1")) {
                        fragment.linLayNoData.setVisibility(View.GONE);
                        fragment.balanceSheetList.setVisibility(View.VISIBLE);

                        // A successful answer with a null or empty balance sheet list still shows
                        // the no-data panel. For example, status "1" with zero entries takes the
                        // else branch.
                        if (balanceSheetRespoce != null && balanceSheetRespoce.getBalancesheet() != null && balanceSheetRespoce.getBalancesheet().size() > 0) {
                            fragment.balanceSheetList.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.VERTICAL, false));
                            fragment.balancesheetAdapter = new BalancesheetAdapter(fragment.getActivity(), balanceSheetRespoce);
                            fragment.balanceSheetList.setAdapter(fragment.balancesheetAdapter);
                        } else {
                            fragment.linLayNoData.setVisibility(View.VISIBLE);
                            fragment.balanceSheetList.setVisibility(View.GONE);
                        }
                    } else {
                        fragment.linLayNoData.setVisibility(View.VISIBLE);
                        fragment.balanceSheetList.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any exception while filling the list is only printed; the panels keep
                    // whatever state they had reached.
                    e.printStackTrace();
                }
            });
    }

}
