/*
 * Covers the member's bills and maintenance screens reached from the dashboard's Bills tile. It
 * opens bill and maintenance invoices from either tab, pays a bill or a custom maintenance amount
 * through checkout, cancels an offline payment report, submits a meter reading, and keeps screen
 * state through rotations. Most tests reach an invoice through openTabAndClick. That helper starts
 * the dashboard, taps a tab and a row through tapRow, and returns the intent the row started,
 * which the test builds into the invoice activity. Extra seed records are added through addCopy
 * inside the records callback, so they exist before the member logs in. The public static helpers
 * beside, titleColour and tapRow are shared with other tests.
 */
package com.velvotro.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.velvotro.Maintenance.MaintenanceInvoice;
import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.activity.DashBoardActivityTest;
import com.velvotro.fragment.InvoiceFragment;
import com.velvotro.networkResponce.BillResponse;
import com.velvotro.payment.PaymentPayload;
import com.velvotro.stub.backend.Backend;
import com.velvotro.payment.PaymentFetchDataActivity;
import com.velvotro.payment.razorPay.PayWithRazorPayActivity;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.Photos;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillsTest {

    @Before
    public void login() {
        // Resets the RxAndroid main-thread scheduler before each test, so none is carried over
        // from an earlier test.
        AndroidSchedulers.reset();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    /** The bills screen from the dashboard's Bills tile, on the tab the member taps (0 maintenance, 1 bills), a row of its list tapped. */
    private Intent openTabAndClick(int tab, int row) {
        // The empty callback adds no records to the seed.
        return openTabAndClick(tab, row, () -> { });
    }

    /** As openTabAndClick, with records added to the backend's seed before the member logs in. */
    private Intent openTabAndClick(int tab, int row, Runnable records) {
        // The dashboard starter runs the records callback before the dashboard is built, so any
        // added records exist before login loads the lists.
        DashBoardActivity host = DashBoardActivityTest.start(records).get();
        tapRow(host, tab, row);
        // The intent the row started is returned, not an activity; each caller builds the screen
        // it expects from it.
        return shadowOf(host).getNextStartedActivity();
    }

    /** The list on the dashboard's Bills tile, on the tab the member taps (0 maintenance, 1 bills), a row of it tapped. */
    public static void tapRow(DashBoardActivity host, int tab, int row) {
        // Opens the Bills tile through the dashboard's menu and returns the bills fragment it
        // shows.
        BillsFragment bills = FromDashboard.menu(host, "Bills");
        Touch.tap(((TabLayout) bills.requireView().findViewById(R.id.billsFragmentTabLayout)).getTabAt(tab).view);
        // the pager slides to the tab as the frames are drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Touch.save(host, "bills-tab" + tab);
        // Tab 0 is the maintenance list; any other tab number reads the bills list.
        int listId = tab == 0 ? R.id.ListOfMaintanence : R.id.ListOfBill;
        // The page's list exists only once the pager has created that page, and it holds rows only
        // after its adapter is set, so both are awaited.
        TestBackend.idleUntil(() -> host.findViewById(listId) != null && ((RecyclerView) host.findViewById(listId)).getAdapter() != null);
        RecyclerView list = host.findViewById(listId);
        shadowOf(Looper.getMainLooper()).idle();
        // The row must already be laid out; a position with no bound view holder has no item view
        // to tap.
        Touch.tap(list.findViewHolderForAdapterPosition(row).itemView);
    }

    private BillInvoice openUnpaidBill(Runnable records) {
        // The bills tab's second row is the unpaid bill these tests expect.
        BillInvoice invoice = Robolectric.buildActivity(BillInvoice.class, openTabAndClick(1, 1, records)).setup().get();
        // The invoice shows its scroll view only once its details have loaded.
        TestBackend.idleUntil(() -> invoice.scroll.getVisibility() == View.VISIBLE);
        return invoice;
    }

    /** Adds to the backend's seed a copy of the record whose key is id, under newId, with these fields and values changed. */
    private static void addCopy(String table, String key, String id, String newId, String... changes) {
        // The found record is copied into a new map, so the changes below go only into the new
        // row; the record with that id must exist.
        Map<String, Object> row = new LinkedHashMap<>(Backend.get().store().find(table, key, id));
        row.put(key, newId);
        // The changes are field and value pairs, so i steps by two; for example ("payment_type",
        // "1", "receive_maintenance_status", "1") sets two fields, and an odd count runs past the
        // end of the array.
        for (int i = 0; i < changes.length; i += 2) {
            row.put(changes[i], changes[i + 1]);
        }
        Backend.get().store().insert(table, row);
    }

    /** The place on the screen of a value that shows this text on its label's line, right of it. */
    public static int beside(TextView label, TextView value, String text) {
        int[] at = new int[2];
        int[] labelAt = new int[2];
        value.getLocationOnScreen(at);
        label.getLocationOnScreen(labelAt);
        assertEquals(text, value.getText().toString());
        // The value counts as beside its label when both are shown, the value starts further
        // right, and its top is within one label height of the label's top; a 40 px label at 300
        // passes a value at 320 but not one at 345.
        assertTrue(value.isShown() && label.isShown() && at[0] > labelAt[0] && Math.abs(at[1] - labelAt[1]) < label.getHeight());
        // The value's screen y is returned, so callers can check that one line sits above another.
        return at[1];
    }

    /** The colour the toolbar draws its title in. */
    public static int titleColour(Toolbar bar) {
        ArrayList<View> title = new ArrayList<>();
        // The text search matches any view whose text contains the toolbar title, ignoring case,
        // and the first view found is the one whose colour is read.
        bar.findViewsWithText(title, bar.getTitle(), View.FIND_VIEWS_WITH_TEXT);
        return ((TextView) title.get(0)).getCurrentTextColor();
    }

    @Test
    public void opensAnUnpaidBillItsCheckoutAndAnEarlierMonth() {
        BillInvoice invoice = openUnpaidBill(() -> { });
        assertEquals("Water", invoice.tvBillName.getText().toString());
        // Ravi has no photo: the default picture beside his name
        assertTrue(Photos.showsDefault(invoice.user_pic));
        assertEquals(Color.WHITE, titleColour(invoice.toolBar));
        // each reading date on its label's line, the previous one first, scrolled to as a member does
        invoice.tv_unitReadDate.requestRectangleOnScreen(new Rect(0, 0, 1, invoice.tv_unitReadDate.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Touch.save(invoice, "bill-invoice-reading-dates");
        int previous = beside(invoice.BillInvoiceUnitReadingDateTitle, invoice.tv_prevUnitDate, "01 Nov 2026");
        // The previous reading's line must be above the current one, so its y is the smaller.
        assertTrue(previous < beside(invoice.BillInvoicetvCurrentUnitTitle, invoice.tv_unitReadDate, "01 Dec 2026"));

        Touch.tap(invoice.btnPayNow);
        // Pay Now starts checkout, carrying the amount and the bill id as a serializable payload.
        PaymentPayload payload = (PaymentPayload) shadowOf(invoice).getNextStartedActivity().getSerializableExtra("paymentPayload");
        assertEquals("450.00", payload.getPaymentAmount());
        assertEquals("2", payload.getPaymentReceivedBillId());

        // Tapping the first row of the earlier bills starts that bill's invoice, carrying the bill
        // as an extra.
        Touch.tap(invoice.recy_last_bill.getChildAt(0));
        BillResponse.Bill earlier = (BillResponse.Bill) shadowOf(invoice).getNextStartedActivity().getSerializableExtra("billData");
        assertEquals("1", earlier.getReceiveBillId());
    }

    /** The bills screen a bill's notification opened, turned with the phone, still shows the bills tab. */
    @Test
    public void theBillsScreenKeepsItsTabThroughARotation() {
        ActivityController<DashBoardActivity> controller = DashBoardActivityTest.start();
        // The notification icon starts the notification list for a result.
        Touch.tap(controller.get().fram_noti);
        Intent list = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        // The list answers with the click action Bill, which brings up the bills screen on its
        // second tab.
        shadowOf(controller.get()).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("clickAction", "Bill"));
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity, as a rotation does.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        BillsFragment turned = (BillsFragment) FromDashboard.shown(controller.get());
        // Pager item 1 is the bills tab; item 0 would mean the tab was lost.
        assertEquals(1, ((ViewPager) turned.requireView().findViewById(R.id.billsFragmentViewPager)).getCurrentItem());
    }

    @Test
    public void showsAPaidBillsReceipt() {
        // The bills tab's first row is the paid bill.
        BillInvoice invoice = Robolectric.buildActivity(BillInvoice.class, openTabAndClick(1, 0)).setup().get();
        TestBackend.idleUntil(() -> invoice.scroll.getVisibility() == View.VISIBLE);
        Touch.save(invoice, "bill-invoice-paid");
        // the pay date, then how it was paid, a space between
        assertEquals("10 Nov 2026 Online", invoice.tvBillPaymentDate.getText().toString());
        // November's is the first Water bill: December's, later, is not among its last months
        assertEquals(View.GONE, invoice.lin_last_bill.getVisibility());
        assertEquals(View.VISIBLE, invoice.btnDownloadBill.getVisibility());
        // Download shows the invoice page as a dialog fragment tagged invoiceDialog.
        invoice.btnDownloadBill.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, invoice.getSupportFragmentManager().findFragmentByTag("invoiceDialog") != null);
    }

    /** A paid bill's receipt, turned with the phone, still loads the bill's page. */
    @Test
    public void aBillsReceiptKeepsItsPageThroughARotation() {
        // The controller is kept, rather than only the activity, so that it can be recreated
        // below.
        ActivityController<BillInvoice> invoice = Robolectric.buildActivity(BillInvoice.class, openTabAndClick(1, 0)).setup();
        TestBackend.idleUntil(() -> invoice.get().scroll.getVisibility() == View.VISIBLE);
        invoice.get().btnDownloadBill.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The URL the fragment's WebView last loaded before the rotation is captured for
        // comparison.
        String page = shadowOf(((InvoiceFragment) invoice.get().getSupportFragmentManager().findFragmentByTag("invoiceDialog")).webView).getLastLoadedUrl();
        invoice.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After the rotation the fragment is found again by its tag and must load the same page.
        InvoiceFragment turned = (InvoiceFragment) invoice.get().getSupportFragmentManager().findFragmentByTag("invoiceDialog");
        assertEquals(page, shadowOf(turned.webView).getLastLoadedUrl());
    }

    @Test
    public void cancelsAPendingOfflinePaymentReport() {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("user_id", "1");
        request.put("receive_bill_id", "2");
        request.put("request_status", "0");
        // A one-element array lets the records lambda hand back the generated id, since a lambda
        // may only capture effectively final variables.
        String[] id = new String[1];
        // The insert returns the stored row, including its generated payment_request_id, and the
        // request is made against the unpaid bill.
        BillInvoice invoice = openUnpaidBill(() -> id[0] = String.valueOf(Backend.get().store().insert("payment_requests", request).get("payment_request_id")));
        Touch.tap(invoice.btnAlreadyPaid);
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
        // The invoice finishes once the cancellation has been answered.
        TestBackend.idleUntil(invoice::isFinishing);
        // The cancelled request's row must be gone from the store.
        assertNull(Backend.get().store().find("payment_requests", "payment_request_id", id[0]));
    }

    @Test
    public void paysACustomMaintenanceAmountNotBelowTheMinimum() {
        ActivityController<DashBoardActivity> home = DashBoardActivityTest.start();
        DashBoardActivity dashboard = home.get();
        // The maintenance tab's first row is the unpaid month.
        tapRow(dashboard, 0, 0);
        // Builds the MaintenanceInvoice that the dashboard's tap started.
        MaintenanceInvoice invoice = FromDashboard.started(dashboard, MaintenanceInvoice.class);
        TestBackend.idleUntil(() -> invoice.maintenanceDetailsResponseNew != null);
        Touch.save(invoice, "maintenance-invoice");
        assertEquals(Color.WHITE, titleColour(invoice.toolBar));
        assertEquals("Discount (0.00 %)", invoice.MaintenanceInvoicenew_tvDis.getText().toString());
        // Pay Now opens the sheet that chooses between paying the full amount and a custom one.
        Touch.tap(invoice.new_btn_pay_now);
        Touch.save(invoice, "maintenance-choose-amount");
        Touch.tap(invoice.customPay);
        invoice.etv_custom_pay.setText("300");
        Touch.tap(invoice.btn_pay_custom);
        // An amount below the minimum is refused with a toast and starts nothing.
        assertEquals("Enter at least 500", ShadowToast.getTextOfLatestToast());
        // a lone decimal point is no amount either
        ShadowToast.reset();
        Touch.tap(invoice.customPay);
        invoice.etv_custom_pay.setText(".");
        Touch.tap(invoice.btn_pay_custom);
        assertEquals("Enter at least 500", ShadowToast.getTextOfLatestToast());
        // the choice sheet closes with its Close; Pay opens it again
        Touch.tap(invoice.findViewById(R.id.imgClose));
        // Close hides the choice sheet, and Pay Now must then open it again.
        assertEquals(View.GONE, invoice.payInfoBottomSheet.getVisibility());
        Touch.tap(invoice.new_btn_pay_now);

        Touch.tap(invoice.customPay);
        invoice.etv_custom_pay.setText("500");
        Touch.save(invoice, "maintenance-custom-amount");
        assertEquals("Close", ((TextView) invoice.findViewById(R.id.imgClose2)).getText().toString());
        // 500 meets the minimum, so this tap starts checkout.
        Touch.tap(invoice.btn_pay_custom);
        PaymentFetchDataActivity checkout = FromDashboard.started(invoice, PaymentFetchDataActivity.class);
        PaymentPayload payload = (PaymentPayload) checkout.getIntent().getSerializableExtra("paymentPayload");
        // The payload carries exactly the amount as typed, with no decimals added.
        assertEquals("500", payload.getPaymentAmount());
        assertEquals("2", payload.getCustomAmount());

        // the gateway stand-in cancels: nothing is recorded and the month stays unpaid
        TestBackend.idleUntil(() -> checkout.paymentFetchDataActivityNVData.getVisibility() == View.VISIBLE);
        Touch.save(checkout, "maintenance-checkout");
        // The gateway option is selected first; the Pay tap below then starts that gateway for a
        // result.
        Touch.tap(checkout.paymentFetchDataActivityLLRazorPay);
        Touch.tap(checkout.paymentFetchDataActivityFBPay);
        Intent gatewayIntent = shadowOf(checkout).getNextStartedActivityForResult().intent;
        // The gateway activity finishes on its own, and its result code and intent are handed back
        // to checkout as the system would.
        PayWithRazorPayActivity gateway = Robolectric.buildActivity(PayWithRazorPayActivity.class, gatewayIntent).setup().get();
        TestBackend.idleUntil(gateway::isFinishing);
        shadowOf(checkout).receiveResult(gatewayIntent, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        assertNull(Backend.get().store().find("payment_transactions", "payment_for_name", "Maintenance December"));
        // The month's status stays 0 after the cancelled payment.
        assertEquals("0", Backend.get().store().find("maintenance_dues", "receive_maintenance_id", "1").get("receive_maintenance_status"));

        // the member pays it from the wallet (500) instead; opened again from the bills list, the month is part paid
        Touch.tap(checkout.chbUseWallet);
        // a second later than the first Pay, which the button would take for a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The wallet is checked and the one-second wait has passed, so this Pay completes without
        // the gateway.
        Touch.tap(checkout.paymentFetchDataActivityFBPay);
        // Checkout finishes once the wallet payment has been answered.
        TestBackend.idleUntil(checkout::isFinishing);
        // The dashboard's maintenance list is still shown, so its first row is tapped again to
        // reopen the month.
        Touch.tap(((RecyclerView) dashboard.findViewById(R.id.ListOfMaintanence)).findViewHolderForAdapterPosition(0).itemView);
        MaintenanceInvoice reopened = FromDashboard.started(dashboard, MaintenanceInvoice.class);
        TestBackend.idleUntil(() -> reopened.maintenanceDetailsResponseNew != null);
        Touch.save(reopened, "maintenance-invoice-part-paid");
        assertEquals("Partial", reopened.btnUnpaid.getText().toString());
        beside(reopened.MaintenanceInvoiceReceivedAmountTitle, reopened.new_tvTotalAmount, "\u20b9 500.00");
        beside(reopened.MaintenanceInvoicePayableAmountTitle, reopened.new_tvPaybaleAmount, "\u20b9 1000.00");
        assertEquals("\u20b9 500.00", ((TextView) reopened.payment_recipt.getChildAt(0).findViewById(R.id.tv_receipt_amount)).getText().toString());
        // back on the bills list, which reloads as it shows again, the month's row reads part paid with what is paid of it
        RecyclerView months = dashboard.findViewById(R.id.ListOfMaintanence);
        // Pausing and resuming the dashboard makes the list reload, as it does when the list shows
        // again.
        home.pause().resume();
        TestBackend.idleUntil(() -> "Partial".equals(((TextView) months.getChildAt(0).findViewById(R.id.bill_status)).getText().toString()));
        Touch.save(dashboard, "bills-part-paid");
        // The list row writes two spaces between the symbol and the amount, unlike the invoice's
        // single space.
        assertEquals("\u20b9  500.00", ((TextView) months.getChildAt(0).findViewById(R.id.bill_Amount)).getText().toString());
    }

    @Test
    public void showsAPaidMaintenanceMonthsPayDateAndType() {
        // a month the society recorded as paid by cheque
        MaintenanceInvoice invoice = Robolectric.buildActivity(MaintenanceInvoice.class, openTabAndClick(0, 1, () -> addCopy("maintenance_dues",
                "receive_maintenance_id", "1", "2", "receive_maintenance_status", "1", "receive_maintenance_date", "09 Dec 2026", "payment_type", "1"))).setup().get();
        TestBackend.idleUntil(() -> invoice.maintenanceDetailsResponseNew != null);
        Touch.save(invoice, "maintenance-invoice-paid");
        // The pay date is followed by the wording for the payment type.
        assertEquals("09 Dec 2026 By cheque", invoice.tvBillPaymentDate.getText().toString());
    }

    @Test
    public void showsTheInvoiceOfABillWithNoReadingYetFromAnEarlierMonth() {
        // a read electricity month, January: its invoice lists the December bill, which has no reading yet, as an earlier one
        BillInvoice read = Robolectric.buildActivity(BillInvoice.class, openTabAndClick(1, 3, () -> addCopy("bills",
                "receive_bill_id", "1", "4", "bill_category_name", "Electricity", "bill_genrate_date", "01 Jan 2027"))).setup().get();
        TestBackend.idleUntil(() -> read.scroll.getVisibility() == View.VISIBLE);
        Touch.tap(read.recy_last_bill.getChildAt(0));
        // The earlier bill's invoice is built from the intent the read bill's row started.
        BillInvoice invoice = Robolectric.buildActivity(BillInvoice.class, shadowOf(read).getNextStartedActivity()).setup().get();
        TestBackend.idleUntil(() -> invoice.scroll.getVisibility() == View.VISIBLE);
        Touch.save(invoice, "bill-invoice-no-reading");
        assertEquals("Electricity", invoice.tvBillName.getText().toString());
        ArrayList<View> nulls = new ArrayList<>();
        // The search matches text containing null in any case, so any view whose text includes the
        // word fails the check.
        invoice.scroll.findViewsWithText(nulls, "null", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(nulls.isEmpty());
    }

    @Test
    public void submitsAMeterReadingThatPricesTheBill() {
        // The bills tab's third row starts the meter-reading screen rather than an invoice.
        CalculateBillUnitActivity screen = Robolectric.buildActivity(CalculateBillUnitActivity.class, openTabAndClick(1, 2)).setup().get();
        screen.etCurrentUnit.setText("490");
        Touch.tap(screen, R.id.btnCalculate);
        // The login's welcome toast is the latest until the reading's answer arrives, so the test
        // waits for any other toast.
        TestBackend.idleUntil(() -> !"Welcome Ravi Shah".equals(ShadowToast.getTextOfLatestToast()));
        // 490 is below the previous reading of 500, so it is refused with a message that names the
        // previous reading.
        assertEquals("The reading is below the previous reading 500", ShadowToast.getTextOfLatestToast());

        screen.etCurrentUnit.setText("530");
        Touch.tap(screen, R.id.btnCalculate);
        // A reading above the previous one is accepted, and the screen finishes.
        TestBackend.idleUntil(screen::isFinishing);
        // The accepted reading prices bill 3, and the stored payable amount is checked.
        assertEquals("240.00", Backend.get().store().find("bills", "receive_bill_id", "3").get("paybale_amount"));
    }
}
