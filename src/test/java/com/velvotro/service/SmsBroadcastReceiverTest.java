/*
 * Tests that SmsBroadcastReceiver calls onOtpReceived with the OTP digits from a successful
 * retrieval's message, and onOtpTimeout for a timeout status. onReceive is called directly, and a
 * list records the callbacks in order.
 */
package com.velvotro.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmsBroadcastReceiverTest {

    @Test
    public void otpTextIsReadAndTimeoutReported() {
        // Both callbacks write to one list, so the assert checks which callbacks fired and in what
        // order.
        List<String> heard = new ArrayList<>();
        SmsBroadcastReceiver receiver = new SmsBroadcastReceiver();
        receiver.setOnOtpListeners(new OtpReceivedInterface() {
            @Override
            public void onOtpReceived(String otp) {
                heard.add(otp);
            }

            @Override
            public void onOtpTimeout() {
                heard.add("timeout");
            }
        });
        // A success status with message text; the OTP pulled from this text is 4821.
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Code 4821 is your Velvotro OTP"));
        // A timeout status carries no message text.
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.TIMEOUT)));
        // One OTP then one timeout: each intent triggers exactly one callback.
        assertEquals(List.of("4821", "timeout"), heard);
    }
}
