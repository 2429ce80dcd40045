/*
 * Opens the transaction details screen when a transaction row is clicked. The transaction, the
 * activity's customer and its reminder message go into a bundle, and the screen is launched
 * through the activity's waitResultForBack launcher so a result can come back.
 */
package com.velvotro.finBook;

import android.content.Intent;
import android.os.Bundle;

import com.velvotro.networkResponce.KhataTransactionResponse;

public final class KhataBookDetailTransactionClickListener implements KhatabBookTransectionAdapter.KhtaTranceinterface {
    public final KhataBookDetailTransactionListener listener;

    public KhataBookDetailTransactionClickListener(KhataBookDetailTransactionListener khataBookDetailTransactionListener) {
        this.listener = khataBookDetailTransactionListener;
    }

    @Override
    public final void click(KhataTransactionResponse.Tansaction tansaction) {
        KhataBookDetailActivity activity = this.listener.activity;
        // Prevents opening the details screen more than once
        if (activity.isNewIntent) {
            activity.isNewIntent = false;
            Intent intent = new Intent(activity, KhataBookTransectionDetailsActivity.class);
            Bundle bundle = new Bundle();
            // Both objects are stored with putSerializable, so their types must be serializable
            // for the bundle to be written.
            bundle.putSerializable("tansaction", tansaction);
            bundle.putSerializable("customer", activity.customer);
            bundle.putString("sendReminderMsg", activity.sendReminderMsg);
            intent.putExtras(bundle);
            activity.waitResultForBack.launch(intent, null);
        }
    }
}
