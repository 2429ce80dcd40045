package com.velvotro.compaint;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * Offline path for the delete request. It stops the loader and shows an error toast; the list is
 * not reloaded.
 */
public final class ComplainFragmentNoInternetRunnable implements Runnable {
    public final ComplainFragment$3$1$1 owner;

    @Override // java.lang.Runnable
    public final void run() {
        ComplainFragment$3$1$1 parent = this.owner;
        parent.this$2.this$1.this$0.tools.stopLoading();

        Tools.toast(parent.this$2.this$1.this$0.getActivity(), GeneratedOutlineSupport.outline70("").append(parent.this$2.this$1.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection")).toString(), VariableBag.ERROR);
    }

    public ComplainFragmentNoInternetRunnable(ComplainFragment$3$1$1 parent) {
        this.owner = parent;
    }
}
