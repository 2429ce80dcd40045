/*
 * Tests the about-me screen: editing basic info from the dashboard by touch, and changing the
 * mobile number through the contact info sheet, which asks for an OTP. setUp starts the backend,
 * logs in member 1 and keeps a copy of the row, and After refills the same stored map from that
 * copy. askOtpFor is the shared first half of the mobile tests: it opens the contact sheet, types
 * the number, taps update and waits until the OTP dialog's input exists. The tests then type a
 * right or a wrong code.
 */
package com.velvotro.NewProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.login.OTPDialogFragment;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.ButterKnifeClicks;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YourAboutInfoActivityTest {
    private Map<String, Object> member;
    private Map<String, Object> seeded;

    @Before
    public void setUp() {
        TestBackend.start();
        ButterKnifeClicks.enable();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        // The store's own row map, which the After method clears and refills to undo the test's
        // changes.
        member = Backend.get().store().find("members", "user_id", "1");
        seeded = new LinkedHashMap<>(member);
    }

    @After
    public void keepTheSeededMember() {
        member.clear();
        member.putAll(seeded);
    }

    private YourAboutInfoActivity open() {
        // as the profile menu's "about me" opens it
        return Robolectric.buildActivity(YourAboutInfoActivity.class).setup().get();
    }

    /** The contact info sheet, after its Update asked for an OTP to confirm the new mobile. */
    private static ContactInfoFragment askOtpFor(YourAboutInfoActivity activity, String mobile) {
        Touch.tap(activity.yourAboutInfoActivityLinEditContactInfo);
        // The sheet's mobile field is null until the sheet has been created, so the test polls for
        // it instead of reading it right after the tap.
        TestBackend.idleUntil(() -> activity.contactInfoFragment.contactInfoFragEtMobile != null);
        ContactInfoFragment sheet = activity.contactInfoFragment;
        sheet.contactInfoFragEtMobile.setText(mobile);
        Touch.tap(sheet.requireView().findViewById(R.id.contactInfoFragLlBtnUpdate));
        // Both the OTP dialog and its input view must exist before a code can be typed into it.
        TestBackend.idleUntil(() -> sheet.payBillDialogFragment != null && sheet.payBillDialogFragment.OTPDialogFragOtp_view != null);
        return sheet;
    }

    @Test
    public void editsBasicInfo() {
        // the dashboard's Profile tile, About me, its basic info's Edit, by touch
        DashBoardActivity dashboard = FromDashboard.open();
        NewProfileFragment profile = FromDashboard.menu(dashboard, "Profile");
        TestBackend.idleUntil(() -> profile.paymentData != null);
        Touch.tap(dashboard, R.id.newProfileFragMenuAboutInfo);
        YourAboutInfoActivity activity = FromDashboard.started(dashboard, YourAboutInfoActivity.class);
        ButterKnifeClicks.enable();
        Touch.tap(activity.yourAboutInfoActivityLinEditBasicInfo);
        TestBackend.idleUntil(() -> activity.basicInfoFragment.basicInfoFragEtFirstName != null);
        BasicInfoFragment sheet = activity.basicInfoFragment;
        sheet.basicInfoFragEtFirstName.setText("Ravindra");
        sheet.basicInfoFragEtLastName.setText("Shah");
        Touch.tap(sheet.basicInfoFragRdFemale);
        Touch.save(sheet.getDialog().getWindow().getDecorView(), "basic-info");
        Touch.tap(sheet.basicInfoFragLlBtnUpdate);
        // The screen's first name changes only after the save's round trip, so this waits for the
        // text before reading the store.
        TestBackend.idleUntil(() -> "Ravindra".equals(activity.yourAboutInfoActivityTvFirstName.getText().toString()));

        Map<String, Object> me = Backend.get().store().find("members", "user_id", "1");
        assertEquals("Ravindra", me.get("user_first_name"));
        // The Female radio tap is stored as the word Female in gender.
        assertEquals("Female", me.get("gender"));
    }

    @Test
    public void aNewMobileIsConfirmedWithTheOtpAndRestartsTheApp() {
        YourAboutInfoActivity activity = open();
        ContactInfoFragment sheet = askOtpFor(activity, "9123456780");

        // Backend.otpOf gives the code the backend expects for that number.
        sheet.payBillDialogFragment.OTPDialogFragOtp_view.setText(Backend.otpOf("9123456780"));
        Touch.tap(sheet.payBillDialogFragment.OTPDialogFragDone_btn);
        // peek waits without consuming the intent, which the next line then takes.
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        // A confirmed code writes the new number both to the stored row and to the USER_Mobile
        // preference, and the app goes back to DashBoardActivity.
        assertEquals("9123456780", member.get("user_mobile"));
        assertEquals("9123456780", new PreferenceManager(activity).getKeyValueString(VariableBag.USER_Mobile));
    }

    @Test
    public void aWrongOtpKeepsTheOldNumber() {
        YourAboutInfoActivity activity = open();
        ContactInfoFragment sheet = askOtpFor(activity, "9000000001");

        // This is always a code that differs from the expected one: 1111 when the expected code is
        // 0000, otherwise 0000.
        sheet.payBillDialogFragment.OTPDialogFragOtp_view.setText("0000".equals(Backend.otpOf("9000000001")) ? "1111" : "0000");
        Touch.tap(sheet.payBillDialogFragment.OTPDialogFragDone_btn);
        TestBackend.idleUntil(() -> "Wrong OTP".equals(ShadowToast.getTextOfLatestToast()));

        // The row keeps the mobile it had before, 9876543210, and Done is enabled again so the
        // member can retry.
        assertEquals("9876543210", member.get("user_mobile"));
        assertTrue(sheet.payBillDialogFragment.OTPDialogFragDone_btn.isEnabled());
    }

    @Test
    public void theOtpDialogTurnedWithThePhoneStillChecksTheCode() {
        ActivityController<YourAboutInfoActivity> controller = Robolectric.buildActivity(YourAboutInfoActivity.class).setup();
        askOtpFor(controller.get(), "9000000001");
        // recreate destroys and rebuilds the activity as a rotation does; the idle lets the
        // restored fragments attach.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // After recreation, the sheet and its OTP dialog are found by tag, since the old
        // references point to destroyed instances.
        ContactInfoFragment turned = (ContactInfoFragment) controller.get().getSupportFragmentManager().findFragmentByTag("Contact Info");
        OTPDialogFragment otp = (OTPDialogFragment) turned.getChildFragmentManager().findFragmentByTag("OTP");
        // The restored OTP dialog still shows the member's country code and, below, still rejects
        // a wrong code.
        assertEquals(member.get("country_code"), otp.OTPDialogFragTvCountryCode.getText().toString());
        otp.OTPDialogFragOtp_view.setText("0000".equals(Backend.otpOf("9000000001")) ? "1111" : "0000");
        Touch.tap(otp.OTPDialogFragDone_btn);
        TestBackend.idleUntil(() -> "Wrong OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(otp.OTPDialogFragDone_btn.isEnabled());
    }
}
