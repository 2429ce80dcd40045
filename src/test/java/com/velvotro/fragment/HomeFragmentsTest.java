/*
 * Hosts each home fragment in a bare AppCompatActivity, logs in a member before every test, and
 * keeps the stub backend's store to seed rows and check what the screens write. host adds the
 * fragment while the backend holds its answers, so they arrive only once the fragment is shown.
 * layout gives lists a size, and click settles the main looper between taps. The notice board
 * tests seed extra notices and swipe to the end of the first page, then check that the next page
 * is appended with no duplicate and no null loading row.
 */
package com.velvotro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.stub.backend.Store;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * The home screens the dashboard opens as fragments, each hosted in a plain activity.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentsTest {
    /**
     * Set afresh in the Before step; the tests read and write its tables directly.
     */
    private Store store;

    @Before
    public void login() {
        // Each test starts logged in as the member, before any fragment is hosted.
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        store = Backend.get().store();
    }

    /**
     * Returns the same fragment after a synchronous commitNow, so its view exists by the time the
     * caller reads its fields.
     */
    static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment drops an answer that comes while its view is still being shown (the fragment manager keeps it
        // invisible until the add ends); a network answers later than that, the stand-in within a millisecond: it
        // holds its answers until the fragment is shown.
        Backend.get().holding(() -> activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow());
        return fragment;
    }

    /**
     * The same fixed 1080 by 1920 layout, so holders at the first positions exist.
     */
    static void layout(RecyclerView recyclerView) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
    }

    /** A click, then the main looper idles (ButterKnife's click debouncing re-enables clicks from there). */
    static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void noticeBoardListsTheSocietyNotices() {
        NoticeBoardFragment fragment = host(new NoticeBoardFragment());
        TestBackend.idleUntil(() -> fragment.recyclerNotice.getVisibility() == View.VISIBLE);
        layout(fragment.recyclerNotice);
        assertEquals(store.where("notices", "society_id", "1").size(), fragment.recyclerNotice.getAdapter().getItemCount());
        TextView title = fragment.recyclerNotice.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_notice_title);
        assertEquals("Annual general meeting", title.getText().toString());
    }

    /** The notice board of the seeded notices and more up to {@code count}, swiped to the first page's end; the next page has come. */
    private NoticeBoardFragment noticeBoardScrolledToItsEnd(int count) {
        // Starts at 3 because the two seeded notices come first: with count 12 it adds notices 3
        // to 12, ten rows, for twelve in all.
        for (int i = 3; i <= count; i++) {
            // Each extra notice copies the second seeded row into a new map, so the stored row
            // itself is left untouched.
            Map<String, Object> notice = new HashMap<>(store.where("notices", "society_id", "1").get(1));
            notice.put("notice_board_id", "");
            // Distinct titles let the paging tests count unique notices afterwards.
            notice.put("notice_title", "Notice " + i);
            store.insert("notices", notice);
        }
        NoticeBoardFragment fragment = host(new NoticeBoardFragment());
        // The wait needs rows on screen, because the swipes need the list's height and children.
        TestBackend.idleUntil(() -> fragment.recyclerNotice.getVisibility() == View.VISIBLE && fragment.recyclerNotice.getChildCount() > 0);
        // three swipes up bring the tenth notice, the first page's last, into view
        TestBackend.answeredAfter(() -> {
            // Each swipe moves up by 80 percent of the list's height, run inside
            // TestBackend.answeredAfter.
            for (int i = 0; i < 3; i++) {
                Touch.swipe(fragment.recyclerNotice, 0, -fragment.recyclerNotice.getHeight() * 0.8f);
            }
        });
        // A last idle lets the next page's rows settle into the list before the fragment is
        // returned.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void noticeBoardScrolledToItsEndAddsTheNextNotices() {
        NoticeBoardFragment fragment = noticeBoardScrolledToItsEnd(12);
        // Twelve distinct titles show that no page was added twice.
        assertEquals(12, fragment.noticeBoardList.stream().filter(n -> n != null).map(n -> n.getNoticeTitle()).distinct().count());
        assertEquals(12, fragment.noticeBoardList.stream().filter(n -> n != null).count());
    }

    @Test
    public void noticeBoardNextPageLeavesNoLoadingRow() {
        NoticeBoardFragment fragment = noticeBoardScrolledToItsEnd(12);
        // The adapter count matches the notices exactly, so no extra loading row stays at the end.
        assertEquals(12, fragment.recyclerNotice.getAdapter().getItemCount());
        assertFalse(fragment.noticeBoardList.contains(null));
    }

    @Test
    public void noticeBoardEmptyNextPageLeavesNoLoadingRow() {
        // With exactly ten notices, the first page ends the list, and the empty next page must
        // still remove the loading row.
        NoticeBoardFragment fragment = noticeBoardScrolledToItsEnd(10);
        assertEquals(10, fragment.recyclerNotice.getAdapter().getItemCount());
        assertFalse(fragment.noticeBoardList.contains(null));
    }

    @Test
    public void buildingDetailsShowTheSocietyAndItsCommittee() {
        BuildingDetailsFragment fragment = host(new BuildingDetailsFragment());
        TestBackend.idleUntil(() -> fragment.main_container.getVisibility() == View.VISIBLE);
        assertEquals("Green Park Residency", fragment.tv_appart_name.getText().toString());
        assertEquals(1, fragment.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void contactUsSendsTheFeedback() {
        ContactUsFragment fragment = host(new ContactUsFragment());
        // The count taken before the send means the new row is found at index before.
        int before = store.table("feedbacks").size();
        fragment.et_feed.setText("The lift light is broken");
        click(fragment.getView().findViewById(R.id.btn_submit));
        TestBackend.idleUntil(() -> store.table("feedbacks").size() == before + 1);
        Map<String, Object> feedback = store.table("feedbacks").get(before);
        assertEquals("The lift light is broken", feedback.get("feedback"));
        // The cleared field marks the send as finished before the toast is read.
        TestBackend.idleUntil(() -> fragment.et_feed.getText().length() == 0);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactUsRefusesAFeedbackTooShort() {
        ContactUsFragment fragment = host(new ContactUsFragment());
        int before = store.table("feedbacks").size();
        // Two characters is under the ten-character minimum that the toast names.
        fragment.et_feed.setText("ok");
        click(fragment.getView().findViewById(R.id.btn_submit));
        assertEquals("Enter feed back minimum 10 character", ShadowToast.getTextOfLatestToast());
        // The store is unchanged, so the refusal happened before any row was written.
        assertEquals(before, store.table("feedbacks").size());
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void emergencyContactIsAddedAndDeleted() {
        // The list shows the society's numbers and the member's own contacts together, so the
        // expected count is the sum of the two queries.
        int listed = store.where("emergency_numbers", "society_id", "1").size() + store.where("emergency_contacts", "user_id", "1").size();
        EmergencyNumberFragment fragment = host(new EmergencyNumberFragment());
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerview_EmergencyNumber);
        TestBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == listed);
        Touch.tap(fragment.getView().findViewById(R.id.addFab));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // a phone's dialog: each button's word on one line, the number's hint whole
        Touch.savePhoneDialog(dialog, "emergency-add", R.id.btn_cemergency_ancel, R.id.btn_emergency_add);
        TextView number = dialog.findViewById(R.id.et_number);
        CharSequence hint = ((com.google.android.material.textfield.TextInputLayout) dialog.findViewById(R.id.et_emergency_noTitle)).getHint();
        // The hint's measured width must fit inside the field's text area, which is its width
        // minus the compound padding on both sides.
        assertTrue(number.getPaint().measureText(hint.toString()) <= number.getWidth() - number.getCompoundPaddingLeft() - number.getCompoundPaddingRight());
        ((TextView) dialog.findViewById(R.id.et_emergency_name)).setText("Asha Shah");
        number.setText("9876511111");
        ((TextView) dialog.findViewById(R.id.etEmergencyRelation)).setText("Sister");
        Touch.tap(dialog.findViewById(R.id.btn_emergency_add));
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == listed + 1);
        assertEquals(1, store.where("emergency_contacts", "person_name", "Asha Shah").size());

        layout(list);
        // The new contact sits at position listed, right after the rows that were there before.
        click(list.findViewHolderForAdapterPosition(listed).itemView.findViewById(R.id.emergencyCallDelete));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == listed);
        assertTrue(store.where("emergency_contacts", "person_name", "Asha Shah").isEmpty());
    }

    @Test
    public void emergencyContactNeedsAName() {
        EmergencyNumberFragment fragment = host(new EmergencyNumberFragment());
        click(fragment.getView().findViewById(R.id.addFab));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_number)).setText("9876511111");
        click(dialog.findViewById(R.id.btn_emergency_add));
        // A blank name keeps the dialog open and puts an error on the name field.
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.et_emergency_name)).getError() != null);
    }

    /** Building details and emergency numbers cache their answer; opened again, it shows before the server answers. */
    @Test
    public void theLastAnswerShowsAtOnceWhenOpenedAgain() {
        BuildingDetailsFragment details = host(new BuildingDetailsFragment());
        TestBackend.idleUntil(() -> details.main_container.getVisibility() == View.VISIBLE);
        EmergencyNumberFragment numbers = host(new EmergencyNumberFragment());
        TestBackend.idleUntil(() -> numbers.recyclerView.getAdapter() != null);
        // The name is read straight after the second host, with no wait, so it can only come from
        // the cached answer.
        assertEquals("Green Park Residency", host(new BuildingDetailsFragment()).tv_appart_name.getText().toString());
        // Likewise, the second emergency list must have its adapter and full count straight after
        // host.
        assertEquals(numbers.recyclerView.getAdapter().getItemCount(), host(new EmergencyNumberFragment()).recyclerView.getAdapter().getItemCount());
    }
}
