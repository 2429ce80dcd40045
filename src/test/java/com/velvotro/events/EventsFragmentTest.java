package com.velvotro.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velvotro.R;
import com.velvotro.payment.PaymentFetchDataActivity;
import com.velvotro.payment.PaymentPayload;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dashboard's "Events" entry: upcoming and completed events, an event's details with its days, booking a free
 * day and starting the payment of a paid one.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsFragmentTest {

    static <T extends Fragment> T page(Fragment events, Class<T> type) {
        TestBackend.idleUntil(() -> events.requireActivity().getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(events.requireActivity().getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    static EventDetailsActivity details(EventsFragment events, String title) {
        UpcomingEventsFragment upcoming = page(events, UpcomingEventsFragment.class);
        TestBackend.idleUntil(() -> DashboardMenu.row(upcoming.recy_up_event, title) != null);
        DashboardMenu.row(upcoming.recy_up_event, title).performClick();
        EventDetailsActivity details = DashboardMenu.follow(events.requireActivity(), EventDetailsActivity.class);
        TestBackend.idleUntil(() -> details.rvEventDate.getAdapter() != null);
        return details;
    }

    static EventPaymentActivity book(EventDetailsActivity details, int day) {
        details.rvEventDate.scrollToPosition(day);
        shadowOf(Looper.getMainLooper()).idle();
        DashboardMenu.row(details.rvEventDate, "");
        details.rvEventDate.findViewHolderForAdapterPosition(day).itemView.findViewById(R.id.EventDateAdapter_BtnBookEvent).performClick();
        EventPaymentActivity booking = DashboardMenu.follow(details, EventPaymentActivity.class);
        booking.findViewById(R.id.EventPaymentActivity_iv_add_adult).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        booking.findViewById(R.id.EventPaymentActivity_BtnSave).performClick();
        return booking;
    }

    @Test
    public void listsUpcomingAndCompletedEventsAndShowsAnEventsDays() {
        EventsFragment events = DashboardMenu.open("Events", new EventsFragment());
        EventDetailsActivity details = details(events, "Diwali Celebration");
        assertEquals("Diwali Celebration", details.TvNameOfEvent.getText().toString());
        assertEquals(2, details.rvEventDate.getAdapter().getItemCount());

        events.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        CompletedEventsFragment completed = page(events, CompletedEventsFragment.class);
        TestBackend.idleUntil(() -> DashboardMenu.row(completed.recy_up_event, "Annual Sports Day") != null);
    }

    @Test
    public void booksAFreeDay() {
        EventsFragment events = DashboardMenu.open("Events", new EventsFragment());
        EventDetailsActivity details = details(events, "Diwali Celebration");
        book(details, 0);
        TestBackend.idleUntil(() -> Backend.get().store().where("event_attend", "events_day_id", "1").size() == 1);
    }

    @Test
    public void sendsAPaidDayToPayment() {
        EventsFragment events = DashboardMenu.open("Events", new EventsFragment());
        EventPaymentActivity paid = book(details(events, "Diwali Celebration"), 1);
        Intent payment = shadowOf(paid).getNextStartedActivity();
        assertEquals(PaymentFetchDataActivity.class.getName(), payment.getComponent().getClassName());
        PaymentPayload payload = (PaymentPayload) payment.getSerializableExtra("paymentPayload");
        assertEquals(100f, Float.parseFloat(payload.getPaymentAmount()), 0.001f);
        assertEquals("1~0~0", payload.getPerson());
    }
}
