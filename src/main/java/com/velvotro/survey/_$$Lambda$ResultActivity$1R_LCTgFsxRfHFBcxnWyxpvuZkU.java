package com.velvotro.survey;

public final /* synthetic */ class _$$Lambda$ResultActivity$1R_LCTgFsxRfHFBcxnWyxpvuZkU implements Runnable {
    public final /* synthetic */ ResultActivity f$0;

    public /* synthetic */ _$$Lambda$ResultActivity$1R_LCTgFsxRfHFBcxnWyxpvuZkU(ResultActivity resultActivity) {
        this.f$0 = resultActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Clears the pull-to-refresh indicator only; no content on the screen is touched.
        this.f$0.refreshLayout.setRefreshing(false);
    }
}
