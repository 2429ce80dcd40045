/*
 * Exercises the checkout screen, PaymentFetchDataActivity, against the test backend: paying from
 * the wallet alone, splitting between the wallet and a gateway, asking for a missing e-mail, and
 * handing the payment to PayWithRazorPayActivity or PayWithPayUMoneyActivity. A checkout is
 * reached from the dashboard's Bills tile through BillInvoice or MaintenanceInvoice, or directly
 * by openCheckout with a PaymentPayload extra; either way the test waits for its data view before
 * any check. Each hop takes the started intent from the previous activity's shadow, and a
 * gateway's result is fed back with receiveResult. The payment_transactions and wallets rows in
 * the store show whether money moved.
 */
package com.velvotro.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.Maintenance.MaintenanceInvoice;
import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.bill.BillInvoice;
import com.velvotro.bill.BillsTest;
import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.sdkui.ui.activities.PayUmoneyActivity;
import com.velvotro.payment.payUMoney.PayWithPayUMoneyActivity;
import com.velvotro.payment.razorPay.PayWithRazorPayActivity;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentFetchDataActivityTest {

    @Before
    public void login() {
        // Resets RxAndroid's scheduler state before each test, ahead of the login.
        AndroidSchedulers.reset();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    /** The checkout as BillInvoice opens it for a bill. */
    private PaymentFetchDataActivity openCheckout(String txnFor, String amount) {
        PaymentPayload payload = new PaymentPayload();
        // A bill-type payload whose name and description are the same text, so a test can find the
        // payment by that name.
        payload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_BILL);
        payload.setPaymentForName(txnFor);
        payload.setPaymentDesc(txnFor);
        payload.setPaymentAmount(amount);
        payload.setPaymentFor("Bill");
        payload.setPaymentBalanceSheetId("1");
        Bundle extras = new Bundle();
        extras.putSerializable("paymentPayload", payload);
        PaymentFetchDataActivity activity = Robolectric.buildActivity(PaymentFetchDataActivity.class, new Intent().putExtras(extras)).setup().get();
        // The data view turns visible only once the checkout has loaded, so every test starts
        // after that.
        TestBackend.idleUntil(() -> activity.paymentFetchDataActivityNVData.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** The dashboard after the member tapped a row of the Bills tile's tab (0 maintenance, 1 bills). */
    private static DashBoardActivity tapBillsRow(int tab, int row) {
        DashBoardActivity dashboard = FromDashboard.open();
        BillsTest.tapRow(dashboard, tab, row);
        return dashboard;
    }

    private static PaymentFetchDataActivity loaded(PaymentFetchDataActivity checkout) {
        // The same wait as openCheckout, for checkouts reached by navigation.
        TestBackend.idleUntil(() -> checkout.paymentFetchDataActivityNVData.getVisibility() == View.VISIBLE);
        return checkout;
    }

    /** Saves the screen as it shows once the tapped boxes' tick animations ended (their end drawn at once here). */
    private static void save(PaymentFetchDataActivity activity, String name) {
        // Ends any running drawable state changes; without it the saved image would depend on how
        // far a tick animation had run.
        activity.getWindow().getDecorView().jumpDrawablesToCurrentState();
        Touch.save(activity, name);
    }

    /** The member gives the e-mail the checkout asks for before it pays, by touch, in a phone's dialog whose buttons' words each sit on one line. */
    private static void giveEmail(String email) {
        // The e-mail dialog is the latest one shown, opened by the pay tap in place of starting
        // the gateway.
        Dialog emailDialog = ShadowDialog.getLatestDialog();
        Touch.savePhoneDialog(emailDialog, "checkout-email", R.id.btn_no, R.id.btn_yes);
        ((EditText) emailDialog.findViewById(R.id.et_g_name)).setText(email);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Touch.tap(emailDialog.findViewById(R.id.btn_yes));
    }

    @Test
    public void paysABillFromAWalletThatCoversIt() {
        // the unpaid water bill of 450 from the dashboard; the seeded wallet holds 500
        DashBoardActivity dashboard = tapBillsRow(1, 1);
        BillInvoice invoice = FromDashboard.started(dashboard, BillInvoice.class);
        TestBackend.idleUntil(() -> invoice.scroll.getVisibility() == View.VISIBLE);
        Touch.tap(invoice.btnPayNow);
        PaymentFetchDataActivity activity = loaded(FromDashboard.started(invoice, PaymentFetchDataActivity.class));
        save(activity, "checkout-bill");
        // Before the wallet is ticked, it shows 500 and the whole 450 is payable.
        BillsTest.beside(activity.chbUseWallet, activity.tvWalletBalance, "\u20b9 500.0");
        BillsTest.beside(activity.paymentFetchDataActivityTVPayableAmountView, activity.paymentFetchDataActivityTVPaymentAmount, "\u20b9 450.0");

        Touch.tap(activity.chbUseWallet);
        save(activity, "checkout-wallet-covers");
        // With the wallet ticked, all 450 comes from it, shown as -450.00 with two decimals, so
        // 450 - 450 leaves 0.0 payable.
        BillsTest.beside(activity.paymentFetchDataActivityTVPaymentAmountView, activity.paymentFetchDataActivityTVViewAmount, "\u20b9 450.0");
        BillsTest.beside(activity.paymentFetchDataActivityTVWalletAmountAppliedView, activity.paymentFetchDataActivityTVWalletUseAmount, "\u20b9 -450.00");
        BillsTest.beside(activity.paymentFetchDataActivityTVPayableAmountView, activity.paymentFetchDataActivityTVPaymentAmount, "\u20b9 0.0");
        // Nothing is left for a gateway, so the gateway choice is hidden and the button reads Pay
        // Now.
        assertEquals(View.GONE, activity.paymentFetchDataActivityLLRazorPay.getVisibility());
        assertEquals("Pay Now", activity.paymentFetchDataActivityFBPay.getText().toString());
        Touch.tap(activity.paymentFetchDataActivityFBPay);

        TestBackend.idleUntil(activity::isFinishing);
        // The payment is found by the bill's name; paying 450 out of 500 leaves 50.00 in member
        // 1's wallet.
        Map<String, Object> paid = Backend.get().store().find("payment_transactions", "payment_for_name", "Water bill December");
        assertEquals("Wallet", paid.get("payment_mode"));
        assertEquals("450.00", paid.get("transection_amount"));
        assertEquals("50.00", Backend.get().store().find("wallets", "user_id", "1").get("wallet_balance"));

        // the invoice closed for the payment: back on the bills list, the member opens the bill again, paid today online
        Touch.tap(((RecyclerView) dashboard.findViewById(R.id.ListOfBill)).findViewHolderForAdapterPosition(1).itemView);
        BillInvoice reopened = FromDashboard.started(dashboard, BillInvoice.class);
        TestBackend.idleUntil(() -> reopened.scroll.getVisibility() == View.VISIBLE);
        Touch.save(reopened, "bill-invoice-just-paid");
        // The paid date is today in dd MMM yyyy with US month names, followed by " Online", so a
        // wallet payment is shown as online.
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()) + " Online", reopened.tvBillPaymentDate.getText().toString());
    }

    @Test
    public void aWalletSmallerThanTheDueLeavesTheRestToAGatewayThatCancels() {
        // the month's maintenance of 1500 in full, from the dashboard; the wallet's 500 does not cover it
        DashBoardActivity dashboard = tapBillsRow(0, 0);
        MaintenanceInvoice invoice = FromDashboard.started(dashboard, MaintenanceInvoice.class);
        TestBackend.idleUntil(() -> invoice.maintenanceDetailsResponseNew != null);
        Touch.tap(invoice.new_btn_pay_now);
        // Choosing the full payment sends the whole 1500 to the checkout.
        Touch.tap(invoice.card_full_pay);
        PaymentFetchDataActivity activity = loaded(FromDashboard.started(invoice, PaymentFetchDataActivity.class));

        // the wallet first: the rest is to pay through a gateway, which the member then picks
        Touch.tap(activity.chbUseWallet);
        // The wallet's 500 is taken first, so 1500 - 500 leaves 1000 payable.
        BillsTest.beside(activity.paymentFetchDataActivityTVPayableAmountView, activity.paymentFetchDataActivityTVPaymentAmount, "\u20b9 1000.0");
        // The pay button stays hidden until a gateway is picked.
        assertEquals(View.GONE, activity.paymentFetchDataActivityFBPay.getVisibility());
        Touch.tap(activity.paymentFetchDataActivityLLRazorPay);
        save(activity, "checkout-wallet-and-razorpay");
        assertTrue(activity.paymentFetchDataActivityFBPay.isEnabled());
        assertEquals("Pay With Razorpay", activity.paymentFetchDataActivityFBPay.getText().toString());
        Touch.tap(activity.paymentFetchDataActivityFBPay);

        // The gateway is started for a result, so the wait is on the next activity started that
        // way.
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent gatewayIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        PaymentPayload sent = (PaymentPayload) gatewayIntent.getSerializableExtra("paymentPayload");
        // The payload handed to the gateway says the wallet is used, for 500.00 of the amount.
        assertTrue(sent.isUseWalletBalance());
        assertEquals("500.00", sent.getWalletAmountUsed());
        PayWithRazorPayActivity gateway = Robolectric.buildActivity(PayWithRazorPayActivity.class, gatewayIntent).setup().get();
        TestBackend.idleUntil(gateway::isFinishing);
        // The gateway activity finishes cancelled.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gateway).getResultCode());
        // The cancelled result is handed back to the checkout, as the platform returns it.
        shadowOf(activity).receiveResult(gatewayIntent, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        assertEquals("Error:Something Went Wrong", ShadowToast.getTextOfLatestToast());
        // After the cancel, no transaction is stored and the wallet still holds 500.00, so the
        // wallet's share is not taken when the gateway fails.
        assertNull(Backend.get().store().find("payment_transactions", "payment_for_name", "Maintenance December"));
        assertEquals("500.00", Backend.get().store().find("wallets", "user_id", "1").get("wallet_balance"));

        // the wallet unticked: the full amount is payable again
        Touch.tap(activity.chbUseWallet);
        save(activity, "checkout-wallet-unticked");
        // Unticking the wallet makes the whole 1500 payable again and hides the wallet row.
        BillsTest.beside(activity.paymentFetchDataActivityTVPayableAmountView, activity.paymentFetchDataActivityTVPaymentAmount, "\u20b9 1500.0");
        assertEquals(View.GONE, activity.paymentFetchDataActivityLinWalletUseAmount.getVisibility());
        // the gateway is picked again with one tap
        Touch.tap(activity.paymentFetchDataActivityLLRazorPay);
        // After the failed attempt, one tap on the gateway's row both shows the pay button and
        // checks its radio button.
        assertTrue(activity.paymentFetchDataActivityFBPay.isShown() && activity.paymentFetchDataActivityRBRazorPayPayType.isChecked());
    }

    @Test
    public void asksAMemberWithNoEmailForOneBeforeTheGateway() {
        // The logged-in member has no e-mail, so paying must first ask for one.
        PaymentFetchDataActivity activity = openCheckout("Club house", "400");
        Touch.tap(activity.paymentFetchDataActivityLLRazorPay);
        Touch.tap(activity.paymentFetchDataActivityFBPay);
        // The pay tap starts no gateway while the e-mail is missing.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
        giveEmail("ravi.shah@example.com");
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(PayWithRazorPayActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The e-mail given in the dialog is saved on member 1's row.
        assertEquals("ravi.shah@example.com", Backend.get().store().find("members", "user_id", "1").get("user_email"));
    }

    /** The result of a payment the gateway cancelled, turned with the phone, still shows what was paid for. */
    @Test
    public void aCancelledPaymentsResultKeepsItsDataThroughARotation() {
        // An e-mail stored under "email" means the checkout does not stop to ask for one.
        new PreferenceManager(RuntimeEnvironment.getApplication()).setKeyValueString("email", "ravi@example.com");
        PaymentFetchDataActivity activity = openCheckout("Club house", "400");
        activity.paymentFetchDataActivityLLPayUMoney.performClick();
        activity.paymentFetchDataActivityFBPay.performClick();
        // PayWithPayUMoneyActivity is built from the intent the checkout started for a result.
        ActivityController<PayWithPayUMoneyActivity> payU = Robolectric.buildActivity(PayWithPayUMoneyActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup();
        TestBackend.idleUntil(() -> shadowOf(payU.get()).peekNextStartedActivityForResult() != null);
        Intent screen = shadowOf(payU.get()).getNextStartedActivityForResult().intent;
        PayUmoneyActivity gateway = Robolectric.buildActivity(PayUmoneyActivity.class, screen).setup().get();
        // The gateway screen's result goes back to PayWithPayUMoneyActivity, which then shows the
        // payment's result.
        shadowOf(payU.get()).receiveResult(screen, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Rebuilding the activity as a rotation does, so the "payInfo" fragment must come back
        // from saved state with what was paid for.
        payU.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        PaymentInfoFragment info = (PaymentInfoFragment) payU.get().getSupportFragmentManager().findFragmentByTag("payInfo");
        assertEquals("Club house", ((TextView) info.requireView().findViewById(R.id.tv_payment_info_for)).getText().toString());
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
        // the gateway's salt stays on the server: it is no field of the payment the gateway gets
        PayUmoneySdkInitializer.PaymentParam param = ReflectionHelpers.getField(payU, "paymentParam");
        assertFalse(param.getParams().containsValue("gpPayUSalt"));
        PayUmoneyActivity gateway = Robolectric.buildActivity(PayUmoneyActivity.class, screen).setup().get();
        // The gateway screen, built with no member action, answers RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gateway).getResultCode());
    }
}
