/*
 * Callback through which a received OTP or a timeout is delivered.
 */
package com.velvotro.service;

public interface OtpReceivedInterface {
    void onOtpReceived(String otp);

    void onOtpTimeout();
}
