/*
 * Sends a picked due date to the server for the current customer and shows the loading indicator
 * while the request runs. The reply goes to KhataBookDetailDueDateSubscriberOne together with the
 * date string. The activity, with its call service, preferences and customer, is read from the
 * wrapped KhataBookDetailDueDateListener.
 */
package com.velvotro.finBook;

import com.velvotro.fragment.DateSelectDialogFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class KhataBookDetailDueDateListenerTwo implements DateSelectDialogFragment.OnDateSelectListener {
    public final KhataBookDetailDueDateListener listener;

    public KhataBookDetailDueDateListenerTwo(KhataBookDetailDueDateListener khataBookDetailDueDateListener) {
        this.listener = khataBookDetailDueDateListener;
    }

    @Override
    public final void onDateSelect(String str) {
        KhataBookDetailActivity activity = this.listener.activity;
        activity.tools.showLoading();
        // The request runs on the io scheduler and delivers on the main thread, so the subscriber
        // can update views directly; user and language ids come from the preference manager.
        activity.call.setKhataCustomerDueDate("setDueDate", str, activity.preferenceManager.getRegisteredUserId(),
                activity.customer.getFinbookCustomerId(), activity.preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KhataBookDetailDueDateSubscriberOne(this.listener, str));
    }
}
