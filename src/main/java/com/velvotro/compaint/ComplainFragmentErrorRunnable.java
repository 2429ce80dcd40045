package com.velvotro.compaint;

import android.view.View;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * Load failure. It hides the list, search bar and loader, shows the no-data view and a no-internet
 * toast whatever the cause, then logs the error.
 */
public final class ComplainFragmentErrorRunnable implements Runnable {
    public final ComplainFragment$3 owner;
    public final Throwable throwable;

    @Override // java.lang.Runnable
    public final void run() {
        ComplainFragment$3 parent = this.owner;
        Throwable t = this.throwable;

        parent.this$0.complainFragRe_Complains.setVisibility(8);
        parent.this$0.complainFragRelativeSearchCart.setVisibility(8);
        parent.this$0.complainFragLin_ps_load.setVisibility(8);
        parent.this$0.complainFragLinLayNoData.setVisibility(View.VISIBLE);
        parent.this$0.complainFragTv_no_data.setText(parent.this$0.preferenceManager.getJSONKeyStringObject("no_data"));

        Tools.toast(parent.this$0.getActivity(), GeneratedOutlineSupport.outline70("").append(parent.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection")).toString(), VariableBag.ERROR);

        GeneratedOutlineSupport.outline120(t, new StringBuilder().append("onError: "), "error");
    }

    public ComplainFragmentErrorRunnable(ComplainFragment$3 parent, Throwable t) {
        this.owner = parent;
        this.throwable = t;
    }
}
