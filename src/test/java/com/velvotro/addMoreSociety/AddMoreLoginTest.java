package com.velvotro.addMoreSociety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;
import com.velvotro.utils.PreferenceManager;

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
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.loginMember(app);
        // what AddMoreSelectSocietyActivity stored for the chosen society, and the extras it passes
        AddMorePreferenceManager addMore = new AddMorePreferenceManager(app);
        addMore.setSocietyId("2");
        addMore.setBaseUrl(Backend.get().url("society/2/"));
        addMore.setApikey("sunrise-key");
        Intent intent = new Intent(app, AddMoreLoginActivity.class).putExtra("societyId", "2")
                .putExtra("sName", "Sunrise Heights").putExtra("isSociety", true).putExtra("isFirebase", false);
        ActivityController<AddMoreLoginActivity> controller = Robolectric.buildActivity(AddMoreLoginActivity.class, intent).setup();
        AddMoreLoginActivity login = controller.get();

        login.loginActivityEtLoginMobile_Email.setText("9876543210");
        login.loginActivityBtnLogin.performClick();
        TestBackend.idleUntil(() -> login.payBillDialogFragment != null && login.payBillDialogFragment.isVisible());
        return controller;
    }

    @Test
    public void theNewSocietyIsSavedAndTheDashboardOpens() {
        AddMoreLoginActivity login = otpAsked().get();
        login.payBillDialogFragment.OTPDialogFragOtp_view.setText(Backend.otpOf("9876543210"));
        login.payBillDialogFragment.OTPDialogFragDone_btn.performClick();
        TestBackend.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        PreferenceManager preferenceManager = new PreferenceManager(login);
        assertTrue(preferenceManager.getArrayList("societyIds").contains("2"));
        assertTrue(preferenceManager.getKeyValueBoolean("isMore"));
        assertEquals("2", preferenceManager.getSocietyId());
        assertEquals("20", preferenceManager.getRegisteredUserId());
        assertEquals("com.velvotro.activity.DashBoardActivity", shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOtpIsVerifiedAfterARotation() {
        ActivityController<AddMoreLoginActivity> controller = otpAsked();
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
}
