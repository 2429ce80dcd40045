package com.velvotro.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.velvotro.R;
import com.payumoney.sdkui.ui.activities.PayUmoneyActivity;
import com.velvotro.payment.payUMoney.PayWithPayUMoneyActivity;
import com.velvotro.payment.razorPay.PayWithRazorPayActivity;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

@RunWith(RobolectricTestRunner.class)
public class PaymentFetchDataActivityTest {

    @Before
    public void login() {
        AndroidSchedulers.reset();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    /** The checkout as BillInvoice opens it for a bill. */
    private PaymentFetchDataActivity openCheckout(String txnFor, String amount) {
        PaymentPayload payload = new PaymentPayload();
        payload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_BILL);
        payload.setPaymentForName(txnFor);
        payload.setPaymentDesc(txnFor);
        payload.setPaymentAmount(amount);
        payload.setPaymentFor("Bill");
        payload.setPaymentBalanceSheetId("1");
        Bundle extras = new Bundle();
        extras.putSerializable("paymentPayload", payload);
        PaymentFetchDataActivity activity = Robolectric.buildActivity(PaymentFetchDataActivity.class, new Intent().putExtras(extras)).setup().get();
        TestBackend.idleUntil(() -> activity.paymentFetchDataActivityNVData.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void paysFromTheWalletOnceAnEmailIsGiven() {
        PaymentFetchDataActivity activity = openCheckout("Water bill", "150");
        assertEquals("Pay With Razorpay", activity.paymentFetchDataActivityRBRazorPayPayType.getText().toString());

        activity.chbUseWallet.setChecked(true);
        activity.paymentFetchDataActivityFBPay.performClick();
        Dialog emailDialog = ShadowDialog.getLatestDialog();
        ((EditText) emailDialog.findViewById(R.id.et_g_name)).setText("ravi.shah@example.com");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        emailDialog.findViewById(R.id.btn_yes).performClick();

        TestBackend.idleUntil(activity::isFinishing);
        Map<String, Object> paid = Backend.get().store().find("payment_transactions", "payment_for_name", "Water bill");
        assertEquals("Wallet", paid.get("payment_mode"));
        assertEquals("150.00", paid.get("transection_amount"));
        assertEquals("50.00", Backend.get().store().find("wallets", "user_id", "1").get("wallet_balance"));
        assertEquals("ravi.shah@example.com", Backend.get().store().find("members", "user_id", "1").get("user_email"));
    }

    @Test
    public void aCancelledGatewayPaymentRecordsNothing() {
        new PreferenceManager(RuntimeEnvironment.getApplication()).setKeyValueString("email", "ravi@example.com");
        PaymentFetchDataActivity activity = openCheckout("Club house", "400");
        activity.paymentFetchDataActivityLLRazorPay.performClick();
        activity.paymentFetchDataActivityFBPay.performClick();

        Intent gatewayIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        PayWithRazorPayActivity gateway = Robolectric.buildActivity(PayWithRazorPayActivity.class, gatewayIntent).setup().get();
        TestBackend.idleUntil(gateway::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gateway).getResultCode());
        shadowOf(activity).receiveResult(gatewayIntent, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        assertEquals("Error:Something Went Wrong", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.get().store().find("payment_transactions", "payment_for_name", "Club house"));
    }

    @Test
    public void payUMoneyReachesItsGatewayScreenWhichAnswersCancelled() {
        new PreferenceManager(RuntimeEnvironment.getApplication()).setKeyValueString("email", "ravi@example.com");
        PaymentFetchDataActivity activity = openCheckout("Club house", "400");
        activity.paymentFetchDataActivityLLPayUMoney.performClick();
        activity.paymentFetchDataActivityFBPay.performClick();

        PayWithPayUMoneyActivity payU = Robolectric.buildActivity(PayWithPayUMoneyActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        // the society server's payment hash comes first; then the gateway's screen opens
        TestBackend.idleUntil(() -> shadowOf(payU).peekNextStartedActivityForResult() != null);
        Intent screen = shadowOf(payU).getNextStartedActivityForResult().intent;
        assertEquals(PayUmoneyActivity.class.getName(), screen.getComponent().getClassName());
        PayUmoneyActivity gateway = Robolectric.buildActivity(PayUmoneyActivity.class, screen).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gateway).getResultCode());
    }
}
