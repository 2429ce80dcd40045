/*
 * Offline path for the generic action subscriber: it stops the fragment's loader and shows the
 * localized no-internet error. Unlike the success path of ComplainFragmentCommonResultRunnable, it
 * does not reload the list.
 */
package com.velvotro.compaint;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class ComplainFragmentOfflineRunnable implements Runnable {
    public final ComplainActionSubscriber owner;

    @Override
    public final void run() {
        owner.fragment.tools.stopLoading();
        Tools.toast(owner.fragment.getActivity(), GeneratedOutlineSupport.newBuilder("").append(owner.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection")).toString(), VariableBag.ERROR);
    }

    public ComplainFragmentOfflineRunnable(ComplainActionSubscriber parent) {
        this.owner = parent;
    }
}
