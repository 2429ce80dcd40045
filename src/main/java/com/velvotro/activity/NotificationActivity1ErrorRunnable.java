package com.velvotro.activity;

import android.util.Log;

import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * Runs the failure branch of the notification request. Every failure is shown as a "no internet
 * connection" toast, whatever the cause, while the list area switches to the no-data panel.
 */
public final class NotificationActivity1ErrorRunnable implements Runnable {
    public final NotificationActivity$1 observer;
    public final Throwable error;

    public NotificationActivity1ErrorRunnable(NotificationActivity$1 observer, Throwable th) {
        this.observer = observer;
        this.error = th;
    }

    @Override
    public void run() {
        NotificationActivity$1 observer = this.observer;
        Throwable th = this.error;
        // 8 is View.GONE and 0 is View.VISIBLE. The loader and list are hidden so only the no-data
        // panel shows.
        observer.this$0.lin_ps_load.setVisibility(8);
        observer.this$0.lin_nodata.setVisibility(0);
        observer.this$0.recyclerView.setVisibility(8);
        observer.this$0.tv_no_Data.setText(observer.this$0.preferenceManager.getJSONKeyStringObject("no_data"));
        Tools.toast(observer.this$0, "" + ((BaseActivityClass) observer.this$0).preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        StringBuilder sb = new StringBuilder();
        sb.append("onError: ");
        sb.append(th.getMessage());
        // getMessage() can be null, which logs as "onError: null".
        Log.i("error", sb.toString());
    }
}
