// Stands in for OtpView's completion listener (com.github.mukeshsolanki:android-otpview-pinview, not served by Maven
// Central).
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
