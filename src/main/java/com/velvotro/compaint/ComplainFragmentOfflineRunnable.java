package com.velvotro.compaint;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * Offline path for this request. It stops the loader and shows a no-internet error toast, leaving
 * the list unchanged.
 */
public final class ComplainFragmentOfflineRunnable implements Runnable {
    public final ComplainFragment$4 owner;

    @Override // java.lang.Runnable
    public final void run() {
        ComplainFragment$4 parent = this.owner;
        parent.this$0.tools.stopLoading();
        Tools.toast(parent.this$0.getActivity(), GeneratedOutlineSupport.outline70("").append(parent.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection")).toString(), VariableBag.ERROR);
    }

    public ComplainFragmentOfflineRunnable(ComplainFragment$4 parent) {
        this.owner = parent;
    }
}
