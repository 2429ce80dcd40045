/*
 * Opens the customer detail screen when a customer row is clicked, with the customer stored under
 * the customer key in a bundle. The fragment is reached through the subscriber that holds it.
 */
package com.velvotro.finBook;

import android.content.Intent;
import android.os.Bundle;

import com.velvotro.networkResponce.KhataCustomerListResponse;

public final class KhataBookFragmentCustomerClickListener implements KhataBookAdapter.OnClickListener {
    public final KhataBookFragmentCustomerSubscriber subscriber;

    public KhataBookFragmentCustomerClickListener(KhataBookFragmentCustomerSubscriber khataBookFragmentCustomerSubscriber) {
        this.subscriber = khataBookFragmentCustomerSubscriber;
    }

    @Override
    public final void onClickItem(KhataCustomerListResponse.Customer customer) {
        KhataBookFragment fragment = this.subscriber.fragment;
        // Prevents opening the details screen more than once
        if (fragment.isNewIntent) {
            fragment.isNewIntent = false;
            Intent intent = new Intent(fragment.getContext(), KhataBookDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("customer", customer);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }
    }
}
