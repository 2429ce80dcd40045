package com.velvotro.survey;

import android.widget.Toast;

public final /* synthetic */ class _$$Lambda$SurveyActivity$3$1E16KhRY8UJusrZwJU0NbwvKdDo implements Runnable {
    public final /* synthetic */ SurveyActivity$3 f$0;
    public final /* synthetic */ Throwable f$1;

    public /* synthetic */ _$$Lambda$SurveyActivity$3$1E16KhRY8UJusrZwJU0NbwvKdDo(SurveyActivity$3 subscriber, Throwable th) {
        this.f$0 = subscriber;
        this.f$1 = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SurveyActivity$3 subscriber = this.f$0;
        Throwable th = this.f$1;
        // The loading indicator is stopped before the error toast, so it never outlives a failed
        // submission.
        subscriber.this$0.tools.stopLoading();
        Toast.makeText(subscriber.this$0, "" + th.getLocalizedMessage(), 0).show();
    }
}
