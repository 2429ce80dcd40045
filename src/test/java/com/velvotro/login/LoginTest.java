/*
 * Robolectric tests of the login screen against a local stub backend, for both the server-sent OTP
 * path and the Firebase path. Each test points PreferenceManager at a society's URL and key,
 * starts LoginActivity, hands it a push token through TokenSuccessListener, types a mobile number
 * and taps login, then waits for the OTP dialog. The code is then supplied by typing it, by an SMS
 * Retriever broadcast or by the dialog's setOtp. The outcome is read from stored preferences, the
 * latest toast and the next started activity, and TestBackend.idleUntil runs the looper until each
 * asynchronous reply has landed.
 */
package com.velvotro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import com.google.firebase.auth.PhoneAuthProvider;
import com.velvotro.selectsociety.SelectSocietyActivity;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.utils.PreferenceManager;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** The society SelectSocietyActivity stored, the extras it passes, and the push token the device gives. */
    private static LoginActivity open() {
        // Returns only the activity and drops the controller, so a test that must recreate the
        // screen calls start() instead.
        return start().get();
    }

    private static ActivityController<LoginActivity> start() {
        // TestBackend.start() gives the stub's base URL, and appending society/1/ points the
        // screen's requests at society 1; the preferences are written before the activity is built
        // so they are in place when it starts.
        String url = TestBackend.start();
        PreferenceManager preferenceManager = new PreferenceManager(RuntimeEnvironment.getApplication());
        preferenceManager.setSocietyId("1");
        preferenceManager.setBaseUrl(url + "society/1/");
        preferenceManager.setApikey("greenpark-key");
        // isFirebase false picks the server-sent OTP dialog (payBillDialogFragment); the Firebase
        // tests pass true and get otpDialogFirebaseFragment instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("sName", "Green Park Residency").putExtra("isFirebase", false)
                .putExtra("countryId", "101").putExtra("societyAddress", "12 Park Road, Ahmedabad");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        // The token is fed straight to the listener instead of coming from a push service; the
        // first test later checks it was saved under the key token.
        new TokenSuccessListener(controller.get()).onSuccess("device-push-token");
        return controller;
    }

    @Test
    public void memberLogsInWithTheOtpTheServerSent() {
        LoginActivity login = open();
        login.loginActivityEtLoginMobile_Email.setText("9876543210");
        login.loginActivityBtnLogin.performClick();
        // The field is null until the dialog is created, so it is checked before isVisible is
        // called on it.
        TestBackend.idleUntil(() -> login.payBillDialogFragment != null && login.payBillDialogFragment.isVisible());
        // Backend.otpOf returns the code the stub issued for this number, so the correct OTP is
        // typed.
        login.payBillDialogFragment.OTPDialogFragOtp_view.setText(Backend.otpOf("9876543210"));
        login.payBillDialogFragment.OTPDialogFragDone_btn.performClick();
        // The activity finishing is the signal that verification succeeded and the dashboard was
        // started.
        TestBackend.idleUntil(login::isFinishing);

        PreferenceManager preferenceManager = new PreferenceManager(login);
        assertTrue(preferenceManager.getLoginSession());
        assertEquals("1", preferenceManager.getRegisteredUserId());
        assertEquals("device-push-token", preferenceManager.getKeyValueString("token"));
        assertEquals("com.velvotro.activity.DashBoardActivity", shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongOtpKeepsTheDialogOpen() {
        LoginActivity login = open();
        login.loginActivityEtLoginMobile_Email.setText("9876543210");
        login.loginActivityBtnLogin.performClick();
        TestBackend.idleUntil(() -> login.payBillDialogFragment != null && login.payBillDialogFragment.isVisible());
        login.payBillDialogFragment.OTPDialogFragOtp_view.setText("0000");
        login.payBillDialogFragment.OTPDialogFragDone_btn.performClick();
        // A refused code shows the Wrong OTP toast and leaves the done button enabled and the
        // activity running, so the member can retry.
        TestBackend.idleUntil(() -> "Wrong OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(login.payBillDialogFragment.OTPDialogFragDone_btn.isEnabled());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void anUnregisteredMobileGetsNoOtp() {
        LoginActivity login = open();
        login.loginActivityEtLoginMobile_Email.setText("9000000001");
        login.loginActivityBtnLogin.performClick();
        TestBackend.idleUntil(() -> "This mobile number is not registered in this society".equals(ShadowToast.getTextOfLatestToast()));
        // No dialog was ever created: the unregistered number 9000000001 is turned away with a
        // toast before any OTP is sent.
        assertEquals(null, login.payBillDialogFragment);
    }

    @Test
    public void theOtpTextIsReadAndLogsIn() {
        LoginActivity login = open();
        login.loginActivityEtLoginMobile_Email.setText("9876543210");
        login.loginActivityBtnLogin.performClick();
        TestBackend.idleUntil(() -> login.payBillDialogFragment != null && login.payBillDialogFragment.isVisible());
        // the SMS Retriever hands the text to the receiver the screen registered
        login.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Code " + Backend.otpOf("9876543210") + " is your Velvotro OTP"));
        // The code sits inside the message text; the screen picks it out and logs in without the
        // done button being pressed.
        TestBackend.idleUntil(login::isFinishing);
        assertTrue(new PreferenceManager(login).getLoginSession());
    }

    @Test
    public void theOtpTextIsReadAfterTheScreenTurns() {
        ActivityController<LoginActivity> controller = start();
        LoginActivity login = controller.get();
        login.loginActivityEtLoginMobile_Email.setText("9876543210");
        login.loginActivityBtnLogin.performClick();
        TestBackend.idleUntil(() -> login.payBillDialogFragment != null && login.payBillDialogFragment.isVisible());
        // recreate() destroys this instance and builds a new one, and idling the main looper lets
        // restored fragments and posted work settle; from here the old login reference is stale.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        LoginActivity turned = controller.get();
        // The recreated instance is given the token again, just as start() did for the first one.
        new TokenSuccessListener(turned).onSuccess("device-push-token");
        // Sent through the new instance, so the login can only complete through a receiver that
        // the recreated screen registered.
        turned.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Code " + Backend.otpOf("9876543210") + " is your Velvotro OTP"));
        TestBackend.idleUntil(turned::isFinishing);
        assertTrue(new PreferenceManager(turned).getLoginSession());
    }

    @Test
    public void aMemberOfAFirebaseSocietyLogsInWithTheCodeFirebaseSent() {
        // Backend only; SelectSocietyActivity writes the society preferences itself when a society
        // is chosen.
        TestBackend.start();
        // the society list of the city, where the society that signs in by Firebase is chosen
        SelectSocietyActivity select = Robolectric.buildActivity(SelectSocietyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SelectSocietyActivity.class).putExtra("countryId", "101").putExtra("stateId", "1").putExtra("cityId", "1")).setup().get();
        // The adapter field is set once the city's society list has loaded.
        TestBackend.idleUntil(() -> select.adepter != null);
        // The query narrows the list so that the first row clicked is the society matching palm.
        select.selectSocietyActivitysv_society.setQuery("palm", false);
        TestBackend.idleUntil(() -> select.selectSocietyActivityRecy_society_list.getChildCount() > 0);
        select.selectSocietyActivityRecy_society_list.getChildAt(0).performClick();
        select.selectSocietyActivityBtn_continue.performClick();
        LoginActivity login = FromDashboard.started(select, LoginActivity.class);
        new TokenSuccessListener(login).onSuccess("device-push-token");
        login.loginActivityEtLoginMobile_Email.setText("9876500060");
        login.loginActivityBtnLogin.performClick();
        TestBackend.idleUntil(() -> login.otpDialogFirebaseFragment != null && login.otpDialogFirebaseFragment.isVisible());
        // codeOf gives the code the stub PhoneAuthProvider sent to this number in its +91 form.
        String code = PhoneAuthProvider.codeOf("+919876500060");

        // the last box typed verifies the code: a wrong one is refused, the one sent logs in
        login.otpDialogFirebaseFragment.OTPDialogFragOtp_view.setText("000000".equals(code) ? "111111" : "000000");
        // The wrong code is picked so it can never match: if the real code were 000000 the test
        // types 111111, otherwise it types 000000.
        TestBackend.idleUntil(() -> "The SMS verification code is invalid".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the same dialog stays up, so the real code is typed into the same view
        // next.
        assertTrue(login.otpDialogFirebaseFragment.isVisible());
        login.otpDialogFirebaseFragment.OTPDialogFragOtp_view.setText(code);
        TestBackend.idleUntil(login::isFinishing);
        // Member 60 is the stub's user for 9876500060 in this society.
        assertEquals("60", new PreferenceManager(login).getRegisteredUserId());
        assertEquals("com.velvotro.activity.DashBoardActivity", shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCodeFirebaseReadIsVerifiedOnce() {
        // Society 3 is configured by hand here instead of through the select screen;
        // Backend.get().url builds the same kind of per-society base URL.
        TestBackend.start();
        PreferenceManager preferenceManager = new PreferenceManager(RuntimeEnvironment.getApplication());
        preferenceManager.setSocietyId("3");
        preferenceManager.setBaseUrl(Backend.get().url("society/3/"));
        preferenceManager.setApikey("palmgrove-key");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("sName", "Palm Grove Apartments").putExtra("isFirebase", true).putExtra("countryId", "101")).setup().get();
        new TokenSuccessListener(login).onSuccess("device-push-token");
        login.loginActivityEtLoginMobile_Email.setText("9876500060");
        login.loginActivityBtnLogin.performClick();
        TestBackend.idleUntil(() -> login.otpDialogFirebaseFragment != null && login.otpDialogFirebaseFragment.isVisible());
        // The verify handler is wrapped to count calls; the original is kept so the wrapper can
        // delegate to it and be swapped back afterwards.
        AtomicInteger verifications = new AtomicInteger();
        Backend.Handler verify = Backend.get().handler("user_verify_new_country");
        Backend.get().on("user_verify_new_country", req -> {
            verifications.incrementAndGet();
            return verify.handle(req);
        });
        // what the activity does with the code Firebase read from the SMS itself
        login.otpDialogFirebaseFragment.setOtp(PhoneAuthProvider.codeOf("+919876500060"));
        TestBackend.idleUntil(login::isFinishing);
        // Puts the original handler back so later tests see the stub unwrapped.
        Backend.get().on("user_verify_new_country", verify);
        // Exactly one verify request: a code Firebase read by itself must not be verified more
        // than once.
        assertEquals(1, verifications.get());
    }
}
