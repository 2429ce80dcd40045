/*
 * Receives SMS Retriever broadcasts. It reads the status from the intent extras and passes either
 * the second word of the message or a timeout to the listener set through setOnOtpListeners.
 */
package com.velvotro.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.velvotro.utils.Tools;

public class SmsBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "SmsBroadcastReceiver";

    /**
     * Stays null until setOnOtpListeners is called; while it is null, received codes and timeouts
     * are dropped.
     */
    public OtpReceivedInterface otpReceiveInterface=null;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive: ");
        // Broadcasts with any other action are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status    status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            // Status codes other than SUCCESS and TIMEOUT fall through with no callback.
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    try {
                        String otpReceived = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        Tools.log(TAG, "onReceive: failure ");
                        if (otpReceiveInterface != null) {
                            // the code is the second word of the message
                            String extractedOtp[]=otpReceived.split(" ",3);
                            // For "Your 123456 code", a split with limit 3 gives
                            // ["Your","123456","code"], so "123456" is passed on. A one-word or
                            // null message throws here, and the catch only prints it.
                            otpReceiveInterface.onOtpReceived(extractedOtp[1]);
                        }
                    }catch (Exception e){e.printStackTrace();}
                   break;

                case CommonStatusCodes.TIMEOUT:
                    Tools.log(TAG,"onReceive: failure");
                    if (otpReceiveInterface != null) {
                        otpReceiveInterface.onOtpTimeout();
                    }
                    break;
            }
        }

    }

    public void setOnOtpListeners(OtpReceivedInterface otpReceiveInterface) {
        this.otpReceiveInterface = otpReceiveInterface;
    }
}
