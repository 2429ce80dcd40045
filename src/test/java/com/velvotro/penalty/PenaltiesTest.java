package com.velvotro.penalty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.NewProfile.PenaltyListActivity;
import com.velvotro.R;
import com.velvotro.payment.AlreadyPaymentDonePayload;
import com.velvotro.payment.PaymentPayload;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.android.schedulers.AndroidSchedulers;

@RunWith(RobolectricTestRunner.class)
public class PenaltiesTest {

    @Before
    public void login() {
        AndroidSchedulers.reset();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    private Intent firstPenalty(AppCompatActivity host) {
        TestBackend.idleUntil(() -> ((RecyclerView) host.findViewById(R.id.recy_penalty)).getAdapter() != null);
        RecyclerView list = host.findViewById(R.id.recy_penalty);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void opensAPenaltyFromTheListAndPaysIt() {
        PenaltyDetailsActivity details = Robolectric.buildActivity(PenaltyDetailsActivity.class, firstPenalty(DashboardMenu.open("PenaltyFragment"))).setup().get();
        assertEquals("Parking in the fire lane", details.tvPenaltDesc.getText().toString());

        details.btnPay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PaymentPayload payload = (PaymentPayload) shadowOf(details).getNextStartedActivity().getSerializableExtra("paymentPayload");
        assertEquals("250.00", payload.getPaymentAmount());
        assertEquals("1", payload.getPenaltyId());
    }

    @Test
    public void reportsAnUnpaidPenaltyFromTheProfileListAsPaidOffline() {
        PenaltyListActivity list = Robolectric.buildActivity(PenaltyListActivity.class).setup().get();
        PenaltyDetailsActivity details = Robolectric.buildActivity(PenaltyDetailsActivity.class, firstPenalty(list)).setup().get();
        details.btnAlreadyPaid.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlreadyPaymentDonePayload payload = (AlreadyPaymentDonePayload) shadowOf(details).getNextStartedActivity().getSerializableExtra("paymentPayload");
        assertEquals("2", payload.getRequestType());
        assertEquals("250.00", payload.getTransactionAmount());
    }
}
