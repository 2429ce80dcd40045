package com.velvotro.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.Maintenance.MaintenanceInvoice;
import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.networkResponce.BillResponse;
import com.velvotro.payment.PaymentPayload;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    @Before
    public void login() {
        AndroidSchedulers.reset();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    /** The bills screen from the dashboard menu, on the tab the user picks (0 maintenance, 1 bills), a row of its list tapped. */
    private Intent openTabAndClick(int tab, int row) {
        DashBoardActivity host = DashboardMenu.open("BillsFragment");
        ((ViewPager) host.findViewById(R.id.billsFragmentViewPager)).setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        int listId = tab == 0 ? R.id.ListOfMaintanence : R.id.ListOfBill;
        TestBackend.idleUntil(() -> host.findViewById(listId) != null && ((RecyclerView) host.findViewById(listId)).getAdapter() != null);
        RecyclerView list = host.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    private BillInvoice openUnpaidBill() {
        BillInvoice invoice = Robolectric.buildActivity(BillInvoice.class, openTabAndClick(1, 1)).setup().get();
        TestBackend.idleUntil(() -> invoice.scroll.getVisibility() == View.VISIBLE);
        return invoice;
    }

    @Test
    public void opensAnUnpaidBillItsCheckoutAndAnEarlierMonth() {
        BillInvoice invoice = openUnpaidBill();
        assertEquals("Water", invoice.tvBillName.getText().toString());

        invoice.btnPayNow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PaymentPayload payload = (PaymentPayload) shadowOf(invoice).getNextStartedActivity().getSerializableExtra("paymentPayload");
        assertEquals("450.00", payload.getPaymentAmount());
        assertEquals("2", payload.getPaymentReceivedBillId());

        invoice.recy_last_bill.measure(0, 0);
        invoice.recy_last_bill.layout(0, 0, 1000, 1000);
        invoice.recy_last_bill.getChildAt(0).performClick();
        BillResponse.Bill earlier = (BillResponse.Bill) shadowOf(invoice).getNextStartedActivity().getSerializableExtra("billData");
        assertEquals("1", earlier.getReceiveBillId());
    }

    @Test
    public void showsAPaidBillsReceipt() {
        BillInvoice invoice = Robolectric.buildActivity(BillInvoice.class, openTabAndClick(1, 0)).setup().get();
        TestBackend.idleUntil(() -> invoice.scroll.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, invoice.btnDownloadBill.getVisibility());
        invoice.btnDownloadBill.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, invoice.getSupportFragmentManager().findFragmentByTag("invoiceDialog") != null);
    }

    @Test
    public void cancelsAPendingOfflinePaymentReport() {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("user_id", "1");
        request.put("receive_bill_id", "2");
        request.put("request_status", "0");
        String id = String.valueOf(Backend.get().store().insert("payment_requests", request).get("payment_request_id"));
        BillInvoice invoice = openUnpaidBill();
        invoice.btnAlreadyPaid.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
        TestBackend.idleUntil(invoice::isFinishing);
        assertNull(Backend.get().store().find("payment_requests", "payment_request_id", id));
    }

    @Test
    public void paysACustomMaintenanceAmountNotBelowTheMinimum() {
        MaintenanceInvoice invoice = Robolectric.buildActivity(MaintenanceInvoice.class, openTabAndClick(0, 0)).setup().get();
        TestBackend.idleUntil(() -> invoice.maintenanceDetailsResponseNew != null);
        invoice.new_btn_pay_now.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        invoice.customPay.performClick();
        invoice.etv_custom_pay.setText("300");
        invoice.btn_pay_custom.performClick();
        assertEquals("Enter at least 500", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        invoice.customPay.performClick();
        invoice.etv_custom_pay.setText("700");
        invoice.btn_pay_custom.performClick();
        PaymentPayload payload = (PaymentPayload) shadowOf(invoice).getNextStartedActivity().getSerializableExtra("paymentPayload");
        assertEquals("700", payload.getPaymentAmount());
        assertEquals("2", payload.getCustomAmount());
    }

    @Test
    public void submitsAMeterReadingThatPricesTheBill() {
        CalculateBillUnitActivity screen = Robolectric.buildActivity(CalculateBillUnitActivity.class, openTabAndClick(1, 2)).setup().get();
        screen.etCurrentUnit.setText("490");
        screen.findViewById(R.id.btnCalculate).performClick();
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The reading is below the previous reading 500", ShadowToast.getTextOfLatestToast());

        screen.etCurrentUnit.setText("530");
        screen.findViewById(R.id.btnCalculate).performClick();
        TestBackend.idleUntil(screen::isFinishing);
        assertEquals("240.00", Backend.get().store().find("bills", "receive_bill_id", "3").get("paybale_amount"));
    }
}
