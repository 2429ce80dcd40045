/*
 * Drives the add-society login against the stub backend. otpAsked stores the chosen society's id,
 * base URL and key, opens the login with the society extras, submits a mobile and waits for the
 * OTP dialog fragment. The tests then finish the login in one of three ways: by typing the stub's
 * code, by typing it after the activity is recreated, or through an SMS Retriever broadcast. Each
 * checks the saved society id, and the first also checks the dashboard launch. The SMS test wraps
 * the verify handler to count its calls and puts the original back after the wait.
 */
package com.velvotro.addMoreSociety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.PhoneAuthProvider;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;
import com.velvotro.utils.PreferenceManager;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AddMoreLoginTest {

    /** The add-society login for Sunrise Heights, its OTP asked for 9876543210 and its dialog shown. */
    private static ActivityController<AddMoreLoginActivity> otpAsked() {
        // Society 2 with the server OTP, not Firebase, for mobile 9876543210.
        return otpAsked("2", "Sunrise Heights", "sunrise-key", false, "9876543210");
    }

    /** The add-society login for a society, its OTP (by the server or by Firebase) asked for a mobile and its dialog shown. */
    private static ActivityController<AddMoreLoginActivity> otpAsked(String societyId, String sName, String apiKey, boolean isFirebase, String mobile) {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.loginMember(app);
        // what AddMoreSelectSocietyActivity stored for the chosen society, and the extras it passes
        AddMorePreferenceManager addMore = new AddMorePreferenceManager(app);
        addMore.setSocietyId(societyId);
        // Each society gets its own base URL under the stub's society/<id>/ path, which the login
        // screen's calls go to.
        addMore.setBaseUrl(Backend.get().url("society/" + societyId + "/"));
        addMore.setApikey(apiKey);
        Intent intent = new Intent(app, AddMoreLoginActivity.class).putExtra("societyId", societyId)
                .putExtra("sName", sName).putExtra("isSociety", true).putExtra("isFirebase", isFirebase);
        // setup() takes the activity through create, start and resume. The controller is returned,
        // not just the activity, so a test can recreate it.
        ActivityController<AddMoreLoginActivity> controller = Robolectric.buildActivity(AddMoreLoginActivity.class, intent).setup();
        AddMoreLoginActivity login = controller.get();

        login.loginActivityEtLoginMobile_Email.setText(mobile);
        login.loginActivityBtnLogin.performClick();
        // The wait ends only once the dialog fragment exists and is visible, so its OTP fields are
        // ready to fill.
        TestBackend.idleUntil(() -> login.payBillDialogFragment != null && login.payBillDialogFragment.isVisible());
        return controller;
    }

    @Test
    public void theNewSocietyIsSavedAndTheDashboardOpens() {
        AddMoreLoginActivity login = otpAsked().get();
        // The code the stub backend gives for this number is typed straight into the OTP view.
        login.payBillDialogFragment.OTPDialogFragOtp_view.setText(Backend.otpOf("9876543210"));
        login.payBillDialogFragment.OTPDialogFragDone_btn.performClick();
        TestBackend.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        PreferenceManager preferenceManager = new PreferenceManager(login);
        // Society 2 must now be in societyIds and be the current society, with registered user id
        // '20' stored for it.
        assertTrue(preferenceManager.getArrayList("societyIds").contains("2"));
        assertTrue(preferenceManager.getKeyValueBoolean("isMore"));
        assertEquals("2", preferenceManager.getSocietyId());
        assertEquals("20", preferenceManager.getRegisteredUserId());
        assertEquals("com.velvotro.activity.DashBoardActivity", shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOtpIsVerifiedAfterARotation() {
        ActivityController<AddMoreLoginActivity> controller = otpAsked();
        // recreate() rebuilds the activity as a rotation does. The dialog is looked up again by
        // its tag, must still show the mobile, and must still save society 2 once the code is
        // entered.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        AddMoreLoginActivity login = controller.get();
        AddMoreOTPDialogFragment otp = (AddMoreOTPDialogFragment) login.getSupportFragmentManager().findFragmentByTag("PayBillDialogFragment");
        assertEquals("9876543210", otp.OTPDialogFragEt_mobile_register.getText().toString());
        otp.OTPDialogFragOtp_view.setText(Backend.otpOf("9876543210"));
        otp.OTPDialogFragDone_btn.performClick();
        TestBackend.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("2", new PreferenceManager(login).getSocietyId());
    }

    @Test
    public void theCodeReadFromTheSmsIsVerifiedOnce() {
        AddMoreLoginActivity login = otpAsked("3", "Palm Grove Apartments", "palmgrove-key", true, "9876500060").get();
        AtomicInteger verifications = new AtomicInteger();
        // The existing handler is kept so the counting wrapper can pass each request on to it and
        // be swapped back afterwards.
        Backend.Handler verify = Backend.get().handler("user_verify_new_country");
        Backend.get().on("user_verify_new_country", req -> {
            verifications.incrementAndGet();
            return verify.handle(req);
        });
        // the SMS Retriever hands the text to the receiver the screen registered; the code fills all six boxes
        login.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Code " + PhoneAuthProvider.codeOf("+919876500060") + " is your Velvotro OTP"));
        TestBackend.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The original handler is put back after the wait. A count of exactly 1 shows the code
        // read from the SMS was verified once; a second verification would make it 2.
        Backend.get().on("user_verify_new_country", verify);
        assertEquals(1, verifications.get());
        assertEquals("3", new PreferenceManager(login).getSocietyId());
    }
}
