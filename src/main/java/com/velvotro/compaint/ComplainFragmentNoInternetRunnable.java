/*
 * Handles the delete request failing to reach the server by stopping the fragment's loader and
 * showing the localized no-internet error. Unlike the delete reply path, it does not reload the
 * list, so the row stays as it was.
 */
package com.velvotro.compaint;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class ComplainFragmentNoInternetRunnable implements Runnable {
    public final ComplainDeleteSubscriber owner;

    @Override
    public final void run() {
        owner.listener.subscriber.fragment.tools.stopLoading();

        Tools.toast(owner.listener.subscriber.fragment.getActivity(), GeneratedOutlineSupport.newBuilder("").append(owner.listener.subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection")).toString(), VariableBag.ERROR);
    }

    public ComplainFragmentNoInternetRunnable(ComplainDeleteSubscriber parent) {
        this.owner = parent;
    }
}
