/*
 * Tests the screen where a member reports a bill already paid outside the app, opened with the
 * AlreadyPaymentDonePayload extra the bill invoice hands on. openForTheWaterBill resets
 * RxAndroid's schedulers, logs in, grants camera and storage permissions and builds the activity
 * for a bill whose amount and minimum are both 450. One test meets the missing-remark check first,
 * then sends the report with a picked photo and checks the stored "payment_requests" row. The
 * other enters less than the minimum and checks the form stays open.
 */
package com.velvotro.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.Photos;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

@RunWith(RobolectricTestRunner.class)
public class AlreadyPaymentDoneActivityTest {

    @Test
    public void reportsABillPaidOfflineWithAProofPhoto() throws Exception {
        AlreadyPaymentDoneActivity activity = openForTheWaterBill();

        activity.imgTransactionPhoto.performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Chooses the option at position 1, with no item view; Photos.pick then hands the activity
        // one picture.
        options.getListView().performItemClick(null, 1, 1);
        Photos.pick(activity, 1);

        activity.edtTransactionAmount.setText("450");
        activity.edtTransactionDate.setText("2026-12-01");
        // Type 1 is the value the stored request must carry as transaction_type.
        activity.spinnerTransactionType.setSelection(1);
        // Draining the looper lets the spinner's selection reach the activity before the save.
        shadowOf(Looper.getMainLooper()).idle();
        activity.btnSavePaymentDetails.performClick();
        // With amount, date and type filled in, the save stops on the missing remark with an error
        // on that field.
        assertEquals("Please enter a remark", activity.edtTransactionRemark.getError().toString());

        activity.edtTransactionRemark.setText("Paid in cash at the office");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        activity.btnSavePaymentDetails.performClick();
        TestBackend.idleUntil(activity::isFinishing);
        // The request is found by its remark, which only this test uses.
        Map<String, Object> request = Backend.get().store().find("payment_requests", "remark", "Paid in cash at the office");
        assertEquals("Water bill", request.get("paid_for"));
        assertEquals("7", request.get("bill_master_id"));
        assertEquals("1", request.get("transaction_type"));
        // A positive byte count shows the picked photo was sent with the request.
        assertTrue((Integer) request.get("payment_photo_bytes") > 0);
    }

    /** The report screen as BillInvoice opens it for the water bill of 450 (also its minimum). */
    private static AlreadyPaymentDoneActivity openForTheWaterBill() {
        // Resets RxAndroid's scheduler state so each test starts without one left over from
        // another.
        AndroidSchedulers.reset();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // what BillInvoice hands on for a bill
        AlreadyPaymentDonePayload payload = new AlreadyPaymentDonePayload();
        payload.setBillMasterId("7");
        payload.setReceivedBillId("3");
        payload.setPaidFor("Water bill");
        payload.setTransactionAmount("450");
        // The minimum equals the amount, so any lower amount fails the check the second test
        // relies on.
        payload.setMinimumAmount("450");
        payload.setMaintenance(false);
        payload.setRequestType("1");
        Bundle extras = new Bundle();
        // The payload goes under "paymentPayload", the key the screen reads.
        extras.putSerializable("paymentPayload", payload);
        return Robolectric.buildActivity(AlreadyPaymentDoneActivity.class, new Intent().putExtras(extras)).setup().get();
    }

    @Test
    public void anAmountBelowTheBillsMinimumIsNotSent() {
        AlreadyPaymentDoneActivity activity = openForTheWaterBill();
        // 400 is below the bill's minimum of 450.
        activity.edtTransactionAmount.setText("400");
        activity.edtTransactionDate.setText("2026-12-01");
        activity.spinnerTransactionType.setSelection(1);
        activity.edtTransactionRemark.setText("Paid part in cash");
        shadowOf(Looper.getMainLooper()).idle();
        activity.btnSavePaymentDetails.performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        // Only the start and the end of the toast are checked, the end being the minimum, 450.
        assertTrue(toast, toast != null && toast.startsWith("Please enter an amount greater than or equal to") && toast.endsWith(" 450"));
        // The rejected amount is cleared, and the screen stays open.
        assertEquals("", activity.edtTransactionAmount.getText().toString());
        assertFalse(activity.isFinishing());
    }
}
