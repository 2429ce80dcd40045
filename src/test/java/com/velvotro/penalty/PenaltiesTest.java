package com.velvotro.penalty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.NewProfile.PenaltyListActivity;
import com.velvotro.R;
import com.velvotro.bill.BillsTest;
import com.velvotro.payment.AlreadyPaymentDonePayload;
import com.velvotro.payment.PaymentPayload;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import rx.android.schedulers.AndroidSchedulers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PenaltiesTest {

    @Before
    public void login() {
        AndroidSchedulers.reset();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    private Intent firstPenalty(AppCompatActivity host) {
        TestBackend.idleUntil(() -> ((RecyclerView) host.findViewById(R.id.recy_penalty)).getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        Touch.tap(((RecyclerView) host.findViewById(R.id.recy_penalty)).findViewHolderForAdapterPosition(0).itemView);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void opensAPenaltyFromTheListAndPaysIt() {
        DashBoardActivity dashboard = FromDashboard.open();
        FromDashboard.menu(dashboard, "Penalties");
        PenaltyDetailsActivity details = Robolectric.buildActivity(PenaltyDetailsActivity.class, firstPenalty(dashboard)).setup().get();
        Touch.save(details, "penalty-details");
        assertEquals("Parking in the fire lane", details.tvPenaltDesc.getText().toString());
        // the screen's full width: the title in the toolbar is not cut
        assertEquals(details.getWindow().getDecorView().getWidth(), details.toolBar.getWidth());
        assertEquals(Color.WHITE, BillsTest.titleColour(details.toolBar));

        Touch.tap(details.btnPay);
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
