/*
 * An RxJava subscriber for the unit delete request started from CustomSpinnerAdapter. Its
 * callbacks arrive on a background thread, and each one posts its work to the UI thread, but only
 * while the sheet is visible. A success status dismisses the sheet, reports onUnitDelete(true) and
 * shows the empty-list text if the adapter has no rows; any other status shows the server's
 * message as a toast. Errors show a general loading-error message.
 */
package com.velvotro.fragment;

import android.view.View;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

import rx.Subscriber;

/**
 * A raw Subscriber, so onNext receives an Object and casts it to CommonResponse.
 */
public class UnitDeleteSubscriber extends Subscriber {
    private final MySocietyListFragment fragment;
    private final MySocietyListFragment.CustomSpinnerAdapter adapter;

    UnitDeleteSubscriber(MySocietyListFragment fragment, MySocietyListFragment.CustomSpinnerAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(final Throwable e) {
        if (fragment.isVisible()) {

            Objects.requireNonNull(fragment.getActivity()).runOnUiThread(() -> {

                Tools.showErrorLoadingMessage(fragment.getActivity());

            });
        }
    }

    @Override
    public void onNext(final Object commonResponce) {

        final CommonResponse response = (CommonResponse) commonResponce;
        if (fragment.isVisible()) {
            Objects.requireNonNull(fragment.getActivity()).runOnUiThread(() -> {

                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                    fragment.dismiss();
                    // onClickListener must have been set, or this throws on a successful delete.
                    fragment.onClickListener.onUnitDelete(true);
                    if (adapter.getCount() == 0) {
                        fragment.tvNoMember.setVisibility(View.VISIBLE);
                        fragment.listViewMember.setVisibility(View.GONE);
                    }

                } else {

                    Tools.showToast(fragment.getContext(), response.getMessage(), false);
                }

            });
        }
    }
}
