/*
 * Confirm action of the unit delete dialog. It closes the dialog, shows the loader and sends a
 * deRegisterUnit request for the chosen unit, with the society, registered-user and language ids
 * taken from preferenceManager.
 */
package com.velvotro.fragment;

import com.velvotro.helper.UnitItem;
import com.velvotro.utils.FincasysDialog;

import java.util.Objects;

import rx.schedulers.Schedulers;

public final class MySocietyDeleteConfirmListener implements FincasysDialog.FincasysDialogListener {
    public final MySocietyUnitDeleteClickListener listener;
    public final UnitItem item;

    @Override
    public final void onClick(FincasysDialog dialog) {
        Objects.requireNonNull(listener);
        dialog.dismiss();
        listener.adapter.fragment.tools.showLoading();
        // The request runs on the io scheduler and its result is observed on a new thread, so
        // MySocietyUnitDeregisterSubscriber receives it off the main thread.
        listener.adapter.fragment.call.deRegisterUnit("deRegisterUnit", listener.adapter.fragment.preferenceManager.getSocietyId(), item.unitId, item.userId, listener.adapter.fragment.preferenceManager.getRegisteredUserId(), listener.adapter.fragment.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new MySocietyUnitDeregisterSubscriber(listener));
    }

    public MySocietyDeleteConfirmListener(MySocietyUnitDeleteClickListener listener, UnitItem item) {
        this.listener = listener;
        this.item = item;
    }
}
