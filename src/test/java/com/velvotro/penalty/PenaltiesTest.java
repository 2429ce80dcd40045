/*
 * Drives the penalties flow under Robolectric on a 400x800 dp phone with native graphics, each
 * test starting from a logged-in member. One test opens the first penalty from the dashboard's
 * Penalties menu and checks the details screen and its toolbar. It then starts payment, checks the
 * payload, pays from the wallet, waits for the list row to read Paid, and reads the invoice page
 * the web view loads. The other test opens the same penalty from the profile's penalty list and
 * reports it paid offline. Both use firstPenalty, which returns the intent a tap on the list's top
 * row starts, and build the next activity from that intent themselves.
 */
package com.velvotro.penalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.NewProfile.PenaltyListActivity;
import com.velvotro.R;
import com.velvotro.bill.BillsTest;
import com.velvotro.fragment.InvoiceFragment;
import com.velvotro.payment.PaymentFetchDataActivity;
import com.velvotro.payment.AlreadyPaymentDonePayload;
import com.velvotro.payment.PaymentPayload;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.activity.DashBoardActivityTest;
import com.velvotro.testing.ButterKnifeClicks;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import rx.android.schedulers.AndroidSchedulers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PenaltiesTest {

    @Before
    public void login() {
        // Clears RxAndroid's scheduler hooks before each test so main-thread work is scheduled
        // afresh rather than through a hook an earlier test left behind.
        AndroidSchedulers.reset();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    /**
     * Waits for the penalty list's adapter and idles the main looper so the rows are laid out. It
     * then taps row 0 and returns the intent that tap started. The list must have at least one
     * row, or the view holder lookup gives null and the tap fails.
     */
    private Intent firstPenalty(AppCompatActivity host) {
        TestBackend.idleUntil(() -> ((RecyclerView) host.findViewById(R.id.recy_penalty)).getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        Touch.tap(((RecyclerView) host.findViewById(R.id.recy_penalty)).findViewHolderForAdapterPosition(0).itemView);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void opensAPenaltyFromTheListAndPaysIt() throws Exception {
        ActivityController<DashBoardActivity> home = DashBoardActivityTest.start();
        DashBoardActivity dashboard = home.get();
        FromDashboard.menu(dashboard, "Penalties");
        // Robolectric does not start the activity the tap asked for, so the test builds the
        // details screen from the captured intent.
        PenaltyDetailsActivity details = Robolectric.buildActivity(PenaltyDetailsActivity.class, firstPenalty(dashboard)).setup().get();
        Touch.save(details, "penalty-details");
        assertEquals("Parking in the fire lane", details.tvPenaltDesc.getText().toString());
        // the screen's full width: the title in the toolbar is not cut
        assertEquals(details.getWindow().getDecorView().getWidth(), details.toolBar.getWidth());
        // White, so the title shows on the toolbar's background; the colour is read through the
        // helper shared with the bills tests.
        assertEquals(Color.WHITE, BillsTest.titleColour(details.toolBar));

        Touch.tap(details.btnPay);
        Intent pay = shadowOf(details).getNextStartedActivity();
        // The details screen hands the payment screen a serialized payload; amount and penalty id
        // must match the penalty shown.
        PaymentPayload payload = (PaymentPayload) pay.getSerializableExtra("paymentPayload");
        assertEquals("250.00", payload.getPaymentAmount());
        assertEquals("1", payload.getPenaltyId());

        // paid from the wallet (500 covers it); back on the list, which reloads as it shows again, the member opens it
        // again and taps Invoice: the sheet loads the penalty's receipt page
        PaymentFetchDataActivity checkout = Robolectric.buildActivity(PaymentFetchDataActivity.class, pay).setup().get();
        // The wallet checkbox and pay button are tapped only once the fetched payment data is on
        // screen.
        TestBackend.idleUntil(() -> checkout.paymentFetchDataActivityNVData.getVisibility() == View.VISIBLE);
        Touch.tap(checkout.chbUseWallet);
        Touch.tap(checkout.paymentFetchDataActivityFBPay);
        TestBackend.idleUntil(checkout::isFinishing);
        home.pause().resume();
        RecyclerView list = dashboard.findViewById(R.id.recy_penalty);
        // Reads the status view of the list's first child, which is the same penalty that was just
        // paid.
        TestBackend.idleUntil(() -> "Paid".equals(((TextView) list.getChildAt(0).findViewById(R.id.bill_status)).getText().toString()));
        PenaltyDetailsActivity paid = Robolectric.buildActivity(PenaltyDetailsActivity.class, firstPenalty(dashboard)).setup().get();
        Touch.save(paid, "penalty-details-paid");
        assertEquals("Invoice", paid.btnInvoice.getText().toString());
        ButterKnifeClicks.enable();
        Touch.tap(paid.btnInvoice);
        // The invoice sheet is added under the tag "new", so it is looked up by that tag after the
        // tap.
        InvoiceFragment invoice = (InvoiceFragment) paid.getSupportFragmentManager().findFragmentByTag("new");
        Touch.save(invoice.requireDialog().getWindow().getDecorView(), "penalty-invoice");
        // Fetches the page the web view last loaded from its URL and decodes it as UTF-8, so the
        // check reads the real receipt text.
        String html = new String(new URL(shadowOf(invoice.webView).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The page itself is the failure message, so a failed check shows what the receipt held.
        assertTrue(html, html.contains("Parking in the fire lane") && html.contains("Paid 250.00"));
    }

    @Test
    public void reportsAnUnpaidPenaltyFromTheProfileListAsPaidOffline() {
        // The profile's own list screen hosts the same recy_penalty list, so firstPenalty works on
        // it as on the dashboard.
        PenaltyListActivity list = Robolectric.buildActivity(PenaltyListActivity.class).setup().get();
        PenaltyDetailsActivity details = Robolectric.buildActivity(PenaltyDetailsActivity.class, firstPenalty(list)).setup().get();
        // A plain click is enough here, since only the started intent is checked.
        details.btnAlreadyPaid.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlreadyPaymentDonePayload payload = (AlreadyPaymentDonePayload) shadowOf(details).getNextStartedActivity().getSerializableExtra("paymentPayload");
        // Request type "2" and the full 250.00 are what the offline report must send for this
        // penalty.
        assertEquals("2", payload.getRequestType());
        assertEquals("250.00", payload.getTransactionAmount());
    }
}
