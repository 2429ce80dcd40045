package com.velvotro.survey;

import android.widget.Toast;

public final /* synthetic */ class _$$Lambda$ResultActivity$1$5kqfqrBbAQbKRXAiVXRU6Hu7RYo implements Runnable {
    public final /* synthetic */ ResultActivity$1 f$0;
    public final /* synthetic */ Throwable f$1;

    public /* synthetic */ _$$Lambda$ResultActivity$1$5kqfqrBbAQbKRXAiVXRU6Hu7RYo(ResultActivity$1 subscriber, Throwable th) {
        this.f$0 = subscriber;
        this.f$1 = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ResultActivity$1 subscriber = this.f$0;
        Throwable th = this.f$1;
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // to makeText.
        Toast.makeText(subscriber.this$0, "" + th.getLocalizedMessage(), 0).show();
        // The no-data panel takes over from both the spinner and the result list.
        subscriber.this$0.linLayNoData.setVisibility(0);
        subscriber.this$0.ps_bar.setVisibility(8);
        subscriber.this$0.tvnoData.setText(subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_data"));
        subscriber.this$0.recy_survey_result.setVisibility(8);
    }
}
