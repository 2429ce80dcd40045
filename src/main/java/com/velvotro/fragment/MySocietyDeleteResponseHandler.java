/*
 * Applies the answer to a unit deregistration, after stopping the loader. On status "200" the
 * message is toasted, and a registered onClickListener is told the delete succeeded before the
 * fragment is dismissed. Otherwise the listener is told the delete failed and the message is
 * toasted.
 */
package com.velvotro.fragment;

import android.content.Context;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

import java.util.Objects;

public final class MySocietyDeleteResponseHandler implements Runnable {
    public final MySocietyUnitDeregisterSubscriber observer;
    public final CommonResponse response;

    @Override
    public final void run() {
        Objects.requireNonNull(observer);
        new Gson().toJson(response);
        observer.listener.adapter.fragment.tools.stopLoading();
        if (response.getStatus().equalsIgnoreCase("200")) {
            Context context = observer.listener.adapter.getContext();
            String message = response.getMessage();
            Tools.toast(context, message, 2);
            // Without an onClickListener, a successful delete only shows the toast and the
            // fragment stays open.
            if (observer.listener.adapter.fragment.onClickListener != null) {
                observer.listener.adapter.fragment.onClickListener.onUnitDelete(true);
                observer.listener.adapter.fragment.dismiss();
                return;
            }
            return;
        }
        // On failure the listener hears false before the toast, and the fragment is not dismissed.
        if (observer.listener.adapter.fragment.onClickListener != null) {
            observer.listener.adapter.fragment.onClickListener.onUnitDelete(false);
        }
        Context context2 = observer.listener.adapter.getContext();
        String message2 = response.getMessage();
        Tools.toast(context2, message2, 1);
    }

    public MySocietyDeleteResponseHandler(MySocietyUnitDeregisterSubscriber observer, CommonResponse response) {
        this.observer = observer;
        this.response = response;
    }
}
