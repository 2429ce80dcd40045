/*
 * Exercises the events section through Robolectric. Three static helpers are shared by the tests:
 * page finds a child page of the events fragment by type, details opens an upcoming event's screen
 * by title, and book books a given day for one adult. The tests cover listing events and a
 * completed event's gallery, a receipt tap made while backend answers are held, a completed
 * event's receipt page, booking a free day, sending a paid day to payment, and cancelling a
 * booking. Results are checked in the backend store, in the payment intent's payload or in the
 * views.
 */
package com.velvotro.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velvotro.R;
import com.velvotro.fragment.InvoiceFragment;
import com.velvotro.gallery.GalleryViewActivity;
import com.velvotro.payment.PaymentFetchDataActivity;
import com.velvotro.payment.PaymentPayload;
import com.velvotro.stub.backend.Backend;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.testing.ButterKnifeClicks;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

/**
 * The dashboard's "Events" entry: upcoming and completed events, an event's details with its days, booking a free
 * day and starting the payment of a paid one; my bookings, a booking's passes and cancelling attendance; a completed
 * event's receipt of the member's booking.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsFragmentTest {

    /**
     * Waits until the child fragment manager holds a fragment of the requested type and returns
     * the first one. Without the wait, findFirst().get() throws NoSuchElementException if the page
     * does not exist yet.
     */
    static <T extends Fragment> T page(Fragment events, Class<T> type) {
        TestBackend.idleUntil(() -> events.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(events.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /**
     * Waits for the titled row, clicks it and follows the activity that click started. It returns
     * only once the days list has an adapter, which callers need for item counts and view holders.
     */
    static EventDetailsActivity details(EventsFragment events, String title) {
        UpcomingEventsFragment upcoming = page(events, UpcomingEventsFragment.class);
        TestBackend.idleUntil(() -> DashboardMenu.row(upcoming.recy_up_event, title) != null);
        DashboardMenu.row(upcoming.recy_up_event, title).performClick();
        EventDetailsActivity details = DashboardMenu.follow(events.requireActivity(), EventDetailsActivity.class);
        TestBackend.idleUntil(() -> details.rvEventDate.getAdapter() != null);
        return details;
    }

    /**
     * day is an adapter position in the details' days list. Scrolling to it and idling binds that
     * row, since findViewHolderForAdapterPosition returns null for a position with no bound
     * holder. One adult is added before saving, which gives the "1~0~0" person value checked in
     * sendsAPaidDayToPayment.
     */
    static EventPaymentActivity book(EventDetailsActivity details, int day) {
        details.rvEventDate.scrollToPosition(day);
        shadowOf(Looper.getMainLooper()).idle();
        DashboardMenu.row(details.rvEventDate, "");
        View bookButton = details.rvEventDate.findViewHolderForAdapterPosition(day).itemView.findViewById(R.id.EventDateAdapter_BtnBookEvent);
        // performClick would call the listener even on a hidden view, so the book button's
        // visibility is asserted first.
        assertEquals(View.VISIBLE, bookButton.getVisibility());
        bookButton.performClick();
        EventPaymentActivity booking = DashboardMenu.follow(details, EventPaymentActivity.class);
        booking.findViewById(R.id.EventPaymentActivity_iv_add_adult).performClick();
        // Idling lets the adult count change take effect before save is clicked.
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

        // Page 2 of the pager is the completed tab; page 1, used further down, is the member's
        // bookings.
        events.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        CompletedEventsFragment completed = page(events, CompletedEventsFragment.class);
        TestBackend.idleUntil(() -> DashboardMenu.row(completed.recy_up_event, "Annual Sports Day") != null);
        // a completed event's photos open full screen
        DashboardMenu.row(completed.recy_up_event, "Annual Sports Day").performClick();
        EventDetailsActivity sports = DashboardMenu.follow(events.requireActivity(), EventDetailsActivity.class);
        // eventDataIntent is set once the event's data has arrived; the gallery is not tapped
        // before then.
        TestBackend.idleUntil(() -> sports.eventDataIntent != null);
        // Both storage permissions are granted to the application before the gallery is opened.
        shadowOf(sports.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sports.findViewById(R.id.EventDetailsActivity_gallery).performClick();
        // The gallery must receive the completed event's two media items.
        assertEquals(2, DashboardMenu.follow(sports, GalleryViewActivity.class).scroll_gallery_view.getMedia().size());
    }

    @Test
    public void aTapOnTheReceiptBeforeTheEventHasComeWaitsForIt() {
        EventsFragment events = DashboardMenu.open("Events", new EventsFragment());
        UpcomingEventsFragment upcoming = page(events, UpcomingEventsFragment.class);
        TestBackend.idleUntil(() -> DashboardMenu.row(upcoming.recy_up_event, "Diwali Celebration") != null);
        DashboardMenu.row(upcoming.recy_up_event, "Diwali Celebration").performClick();
        // the stand-in holds the event's answer while its screen opens and the receipt is tapped
        EventDetailsActivity[] details = new EventDetailsActivity[1];
        // The details screen opens and the receipt is tapped while the backend holds its answers.
        // The wait below then lets the answers through and checks that the screen still fills in
        // the event title.
        Backend.get().holding(() -> {
            details[0] = DashboardMenu.follow(events.requireActivity(), EventDetailsActivity.class);
            ButterKnifeClicks.enable();
            details[0].downloadEventRecept.performClick();
        });
        TestBackend.idleUntil(() -> details[0].eventDataIntent != null);
        assertEquals("Diwali Celebration", details[0].TvNameOfEvent.getText().toString());
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheReceiptOfTheMembersBookingOfACompletedEventAsAPage() throws Exception {
        EventsFragment events = FromDashboard.menu(FromDashboard.open(), "Events");
        ButterKnifeClicks.enable();
        Touch.tap(events.completed);
        // idleFor advances the main looper clock by one second, running posts delayed up to then,
        // so the tab switch settles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CompletedEventsFragment completed = page(events, CompletedEventsFragment.class);
        TestBackend.idleUntil(() -> DashboardMenu.shown(completed.recy_up_event, "Annual Sports Day") != null);
        Touch.tap(DashboardMenu.shown(completed.recy_up_event, "Annual Sports Day"));
        EventDetailsActivity sports = FromDashboard.started(events.requireActivity(), EventDetailsActivity.class);
        TestBackend.idleUntil(() -> sports.eventDataIntent != null);
        Touch.save(sports, "event-completed-details");
        ButterKnifeClicks.enable();
        Touch.tap(sports.downloadEventRecept);
        // The receipt is shown as a dialog fragment under the "invoiceDialog" tag.
        InvoiceFragment receipt = (InvoiceFragment) sports.getSupportFragmentManager().findFragmentByTag("invoiceDialog");
        Touch.save(receipt.requireDialog().getWindow().getDecorView(), "event-receipt");
        // the page the sheet loads: the stand-in's receipt of the member's seeded booking (2 adults, 1 child, day 1)
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(receipt.webView).getLastLoadedUrl()).openConnection();
        assertEquals("text/html", page.getContentType().split(";")[0]);
        String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The HTML is passed as the assertion message, so a failure prints the whole page.
        assertTrue(html, html.contains("Annual Sports Day") && html.contains("Booking no. 1, Day 1 (10 Nov 2026)")
                && html.contains("Adults 2, children 1, guests 0") && html.contains("Paid 125"));
    }

    @Test
    public void booksAFreeDay() {
        EventsFragment events = DashboardMenu.open("Events", new EventsFragment());
        EventDetailsActivity details = details(events, "Diwali Celebration");
        book(details, 0);
        // The save is asynchronous, so the test polls until exactly one event_attend row exists
        // for day id 1.
        TestBackend.idleUntil(() -> Backend.get().store().where("event_attend", "events_day_id", "1").size() == 1);
    }

    @Test
    public void sendsAPaidDayToPayment() {
        EventsFragment events = DashboardMenu.open("Events", new EventsFragment());
        // the dashboard shows the member's unit: its answer gave the society's currency
        TestBackend.idleUntil(() -> ((DashBoardActivity) events.requireActivity()).tv_spin_unit_name.length() > 0);
        // Day position 1 is the paid day; the booking screen starts payment instead of saving.
        EventPaymentActivity paid = book(details(events, "Diwali Celebration"), 1);
        assertEquals("Total amount (₹)", paid.tvGrandTotalTitle.getText().toString());
        Intent payment = shadowOf(paid).getNextStartedActivity();
        assertEquals(PaymentFetchDataActivity.class.getName(), payment.getComponent().getClassName());
        PaymentPayload payload = (PaymentPayload) payment.getSerializableExtra("paymentPayload");
        // The payload carries the amount as a string, so it is parsed and compared to 100 within a
        // small tolerance.
        assertEquals(100f, Float.parseFloat(payload.getPaymentAmount()), 0.001f);
        // Matches the single adult added in book, with the other two counts at zero.
        assertEquals("1~0~0", payload.getPerson());
    }

    @Test
    public void showsMyBookingsPassesAndCancelsAttendance() {
        EventsFragment events = DashboardMenu.open("Events", new EventsFragment());
        // The booking is inserted straight into the store before the bookings tab is shown, so
        // that tab's load includes it. Its two adults give the two passes checked below.
        Backend.get().store().insert("event_attend", "event_attend_id", Map.of("event_id", "1", "events_day_id", "1",
                "user_id", "1", "society_id", "1", "unit_id", "1", "going_adult", "2", "going_child", "0", "going_guest", "0"));
        events.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        MyBookedEventFragment booked = page(events, MyBookedEventFragment.class);
        TestBackend.idleUntil(() -> DashboardMenu.row(booked.recy_up_event, "Diwali Celebration") != null);
        View booking = DashboardMenu.row(booked.recy_up_event, "Diwali Celebration");
        booking.performClick();
        MyEventPassActivity pass = DashboardMenu.follow(events.requireActivity(), MyEventPassActivity.class);
        TestBackend.idleUntil(() -> DashboardMenu.row(pass.rvPasses, "Adult") != null);
        // Two passes, one for each adult booked.
        assertEquals(2, pass.rvPasses.getAdapter().getItemCount());

        // The cancel button is clicked on the row view captured before the passes screen was
        // opened.
        booking.findViewById(R.id.MyEventAdapter_btnCancelPass).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
        // The store must lose the event 1 booking before the list is expected to drop the row.
        TestBackend.idleUntil(() -> Backend.get().store().where("event_attend", "event_id", "1").isEmpty());
        // the member's booking of the completed sports day stays listed
        TestBackend.idleUntil(() -> DashboardMenu.row(booked.recy_up_event, "Diwali Celebration") == null);
        // Exactly one booking is left in the list after the cancellation.
        assertEquals(1, booked.recy_up_event.getAdapter().getItemCount());
    }
}
