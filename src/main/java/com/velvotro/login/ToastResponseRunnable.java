/*
 * Shows a CommonResponse's message as a short toast on the subscriber's login activity. Nothing is
 * shown when the response is null, and a null subscriber throws before that check.
 */
package com.velvotro.login;

import android.widget.Toast;

import com.velvotro.networkResponce.CommonResponse;

import java.util.Objects;

final class ToastResponseRunnable implements Runnable {
    private final LoginActivity.CommonResponseSubscriber subscriber;
    private final CommonResponse response;

    ToastResponseRunnable(LoginActivity.CommonResponseSubscriber subscriber, CommonResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    @Override
    public final void run() {
        LoginActivity.CommonResponseSubscriber subscriber = this.subscriber;
        CommonResponse response = this.response;
        Objects.requireNonNull(subscriber);
        if (response != null) {
            LoginActivity loginActivity = subscriber.activity;
            String message = response.getMessage();
            // Appending the message to an empty builder makes a null message show as the text
            // "null" rather than leaving the toast empty.
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(message);
            Toast.makeText(loginActivity, sb.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
