/*
 * Drives the Khata Book ledger screens under Robolectric the way a user would. Each test opens the
 * Khata Book fragment from the dashboard menu, taps through to a customer's ledger and then to a
 * single entry. It checks both the widgets shown and the records held by the backend store that
 * `Backend.get().store()` returns. The shared helpers wait on the main looper with
 * `TestBackend.idleUntil` instead of fixed sleeps. `row` scrolls a list until a holder is bound,
 * `openKhataBook` waits for the list adapter, and `openLedger` replays the intent a tap recorded
 * to build the detail activity. Most tests save screenshots on a 400 by 800 dp screen with native
 * graphics.
 */
package com.velvotro.finBook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.activity.ClickImageActivity;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.askPermission.PermissionsActivity;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.Photos;
import com.velvotro.testing.SystemPermissions;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

@RunWith(RobolectricTestRunner.class)
public class KhataBookTest {

    /**
     * Runs before every test, so each one starts with the scheduler hooks cleared and
     * `TestBackend.loginMember` called on the application.
     */
    @Before
    public void login() {
        // Resets any RxAndroid scheduler override left by an earlier test before this test's login
        // runs.
        AndroidSchedulers.reset();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    /** The row at this position as the list shows it on the screen, scrolled to. */
    private static View row(RecyclerView list, int position) {
        // `findViewHolderForAdapterPosition` returns null for a position that is not laid out.
        // Scrolling first, then idling until the holder exists, lets the layout pass bind the row
        // before its view is returned.
        list.scrollToPosition(position);
        TestBackend.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private KhataBookFragment openKhataBook(AppCompatActivity host) {
        // The dashboard menu is expected to hold the fragment under the tag `MY_FRAGMENT`. The
        // wait below means callers never count or tap rows of a list that has no adapter yet.
        KhataBookFragment fragment = (KhataBookFragment) host.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        TestBackend.idleUntil(() -> fragment.recykhataBook.getAdapter() != null);
        return fragment;
    }

    /**
     * Covers both the search filter and the add-customer dialog, including its refusal of a short
     * mobile number.
     */
    @Test
    @Config(qualifiers = "w400dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void searchesAndAddsACustomer() {
        AppCompatActivity host = DashboardMenu.open("KhataBookFragment");
        KhataBookFragment fragment = openKhataBook(host);
        fragment.etSearch.setText("kir");
        // A search for "kir" is expected to leave exactly one of the seeded customers in the list.
        assertEquals(1, fragment.recykhataBook.getAdapter().getItemCount());

        Touch.tap(fragment.relativeAddCustomer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's cancel and add button ids are passed to `Touch.savePhoneDialog` along with
        // the screenshot name.
        Touch.savePhoneDialog(dialog, "khatabook-add-customer", R.id.btn_cemergency_ancel, R.id.btn_emergency_add);
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Sonal Mehta");
        ((EditText) dialog.findViewById(R.id.et_number)).setText("1234567");
        // A seven-digit number is tried first; the dialog must still be showing afterwards, so the
        // same dialog is reused with a ten-digit number.
        Touch.tap(dialog.findViewById(R.id.btn_emergency_add));
        assertEquals(true, dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_number)).setText("9812345678");
        Touch.tap(dialog.findViewById(R.id.btn_emergency_add));
        // The save is awaited by polling the store's `finbook_customers` table for the mobile
        // number, and only then is the stored name compared.
        TestBackend.idleUntil(() -> Backend.get().store().find("finbook_customers", "customer_mobile", "9812345678") != null);
        assertEquals("Sonal Mehta", Backend.get().store().find("finbook_customers", "customer_mobile", "9812345678").get("customer_name"));
    }

    private KhataBookDetailActivity openLedger(AppCompatActivity host, KhataBookFragment fragment) {
        // Opens the customer in the first row of the list.
        return openLedger(host, fragment, 0);
    }

    /** The ledger of the customer in this row, by touch, once its entries are answered (listed, or none yet). */
    private KhataBookDetailActivity openLedger(AppCompatActivity host, KhataBookFragment fragment, int position) {
        Touch.tap(row(fragment.recykhataBook, position));
        // Robolectric records started activities instead of launching them. The intent the tap
        // left on the host is therefore built into a `KhataBookDetailActivity` and taken through
        // `setup`.
        KhataBookDetailActivity ledger = Robolectric.buildActivity(KhataBookDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // `lin_ps_load` going `GONE` is the signal used for the entries request being answered.
        TestBackend.idleUntil(() -> ledger.lin_ps_load.getVisibility() == View.GONE);
        return ledger;
    }

    /**
     * Checks the colour of the edit icon in the saved screenshot, then opens the reminder dialog
     * from each of its two buttons.
     */
    @Test
    @Config(qualifiers = "w400dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void remindsAndRequestsPaymentBesideCall() {
        AppCompatActivity host = DashboardMenu.open("KhataBookFragment");
        KhataBookDetailActivity ledger = openLedger(host, openKhataBook(host));
        Bitmap screen = Touch.save(ledger, "khatabook-ledger");
        // `getLocationInWindow` fills `at` with the icon's left and top in window pixels. Adding
        // half the width and height samples its centre; for example, left 300, top 40 and a 48 by
        // 48 icon give pixel (324, 64).
        int[] at = new int[2];
        ledger.iv_edit.getLocationInWindow(at);
        assertNotEquals(ledger.getColor(R.color.colorPrimary), screen.getPixel(at[0] + ledger.iv_edit.getWidth() / 2, at[1] + ledger.iv_edit.getHeight() / 2));

        PreferenceManager words = new PreferenceManager(ledger);
        int[] buttons = {R.id.relaMessage, R.id.tv_request_payment};
        // The expected titles are read from `PreferenceManager` by key. Index 0 pairs the reminder
        // button (`relaMessage`) with `send_reminder`, and index 1 pairs the payment request with
        // `payment_request`.
        String[] titles = {words.getJSONKeyStringObject("send_reminder"), words.getJSONKeyStringObject("payment_request")};
        for (int i = 0; i < buttons.length; i++) {
            Touch.tap(ledger, buttons[i]);
            // Both buttons are expected to show a `PaymentReminderDialogFragment` under the tag
            // `Dialog`. Only the title tells the two apart.
            PaymentReminderDialogFragment dialog = (PaymentReminderDialogFragment) ledger.getSupportFragmentManager().findFragmentByTag("Dialog");
            assertEquals(titles[i], ((TextView) dialog.requireDialog().findViewById(R.id.tv_reminder_title)).getText().toString());
            Touch.savePhoneDialog(dialog.requireDialog(), "khatabook-reminder-" + i, R.id.btn_reminder_cancel, R.id.btn_reminder_send);
            Touch.tap(dialog.requireDialog().findViewById(R.id.btn_reminder_cancel));
        }
    }

    /** The payment request turned with the phone still shows its message to the customer. */
    @Test
    public void thePaymentRequestKeepsItsMessageThroughARotation() {
        AppCompatActivity host = DashboardMenu.open("KhataBookFragment");
        Touch.tap(row(openKhataBook(host).recykhataBook, 0));
        // The `ActivityController` is kept rather than just the activity, so the ledger can be
        // recreated the way a configuration change does it.
        ActivityController<KhataBookDetailActivity> ledger = Robolectric.buildActivity(KhataBookDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        TestBackend.idleUntil(() -> ledger.get().lin_ps_load.getVisibility() == View.GONE);
        Touch.tap(ledger.get(), R.id.tv_request_payment);
        // The message is read from the dialog fragment's view before the rotation, as the value it
        // must still show afterwards.
        String message = ((TextView) ledger.get().getSupportFragmentManager().findFragmentByTag("Dialog").requireView().findViewById(R.id.tv_reminder_message)).getText().toString();
        ledger.recreate();
        // Recreating replaces the activity and restores its fragments. Idling the main looper lets
        // the restored dialog build its view before `requireView` is called.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up again on the new activity; the reference from before the
        // rotation belongs to the destroyed one.
        PaymentReminderDialogFragment turned = (PaymentReminderDialogFragment) ledger.get().getSupportFragmentManager().findFragmentByTag("Dialog");
        assertEquals(message, ((TextView) turned.requireView().findViewById(R.id.tv_reminder_message)).getText().toString());
    }

    /**
     * The edit dialog uses the same `et_name` and `btn_emergency_add` ids as the add dialog, and
     * here only the name is changed.
     */
    @Test
    @Config(qualifiers = "w400dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editsTheCustomerAndShowsTheNewName() {
        AppCompatActivity host = DashboardMenu.open("KhataBookFragment");
        KhataBookDetailActivity ledger = openLedger(host, openKhataBook(host));
        Touch.tap(ledger.iv_edit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Kiran Traders");
        Touch.tap(dialog.findViewById(R.id.btn_emergency_add));
        // The wait is on the ledger's customer object, not on the title. The last assertion then
        // separately checks that the title was redrawn from it.
        TestBackend.idleUntil(() -> "Kiran Traders".equals(ledger.customer.getCustomerName()));
        Touch.save(ledger, "khatabook-ledger-edited");
        assertEquals("Kiran Traders", ledger.tv_title.getText().toString());
    }

    /**
     * A customer added here has no entries, so the payment request for them must state an amount
     * of 0.
     */
    @Test
    @Config(qualifiers = "w400dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void requestsPaymentOfNothingOwedAsZero() {
        AppCompatActivity host = DashboardMenu.open("KhataBookFragment");
        KhataBookFragment fragment = openKhataBook(host);
        Touch.tap(fragment.relativeAddCustomer);
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_name)).setText("Meera Shah");
        ((EditText) add.findViewById(R.id.et_number)).setText("9823456789");
        Touch.tap(add.findViewById(R.id.btn_emergency_add));
        // A count of 2 is taken to mean the new customer is listed, and it is then opened from
        // position 1.
        TestBackend.idleUntil(() -> fragment.recykhataBook.getAdapter().getItemCount() == 2);
        KhataBookDetailActivity ledger = openLedger(host, fragment, 1);
        // `rel_nodata` is the empty-ledger view, and it must show for a customer with no entries.
        assertEquals(View.VISIBLE, ledger.rel_nodata.getVisibility());

        Touch.tap(ledger, R.id.tv_request_payment);
        Dialog dialog = ((PaymentReminderDialogFragment) ledger.getSupportFragmentManager().findFragmentByTag("Dialog")).requireDialog();
        String message = ((TextView) dialog.findViewById(R.id.tv_reminder_message)).getText().toString();
        Touch.savePhoneDialog(dialog, "khatabook-request-nothing-owed", R.id.btn_reminder_cancel, R.id.btn_reminder_send);
        // The request text is the name, then the currency stored under `VariableBag.CURRENCY`,
        // then 0. For example, with "Rs" stored it reads "Meera Shah Rs 0".
        assertEquals("Meera Shah " + new PreferenceManager(ledger).getKeyValueString(VariableBag.CURRENCY) + " 0", message);
        Touch.tap(dialog.findViewById(R.id.btn_reminder_send));
        // Send starts an intent that wraps another under `EXTRA_INTENT`, as a chooser does. The
        // inner intent's `sms_body` must equal the text the dialog showed.
        Intent sms = shadowOf(ledger).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(message, sms.getStringExtra("sms_body"));
    }

    /**
     * Adds a credit entry through the ledger's give-credit dialog, opens it, and deletes it from
     * its detail screen.
     */
    @Test
    @Config(qualifiers = "w400dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void givesCreditThenDeletesTheEntry() {
        AppCompatActivity host = DashboardMenu.open("KhataBookFragment");
        KhataBookFragment fragment = openKhataBook(host);
        KhataBookDetailActivity ledger = openLedger(host, fragment);
        String customerId = ledger.customer.getFinbookCustomerId();
        // The customer's entry count is taken before the credit is given. The waits below can then
        // tell the new entry from seeded ones, and the count doubles as the new row's list
        // position.
        int before = Backend.get().store().where("finbook_passbook", "finbook_customer_id", customerId).size();

        Touch.tap(ledger.linearGiveCredit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Touch.savePhoneDialog(dialog, "khatabook-give-credit", R.id.btn_cemergency_ancel, R.id.btn_emergency_add);
        ((EditText) dialog.findViewById(R.id.et_address)).setText("120");
        ((EditText) dialog.findViewById(R.id.et_remark)).setText("Milk");
        Touch.tap(dialog.findViewById(R.id.btn_emergency_add));
        TestBackend.idleUntil(() -> Backend.get().store().where("finbook_passbook", "finbook_customer_id", customerId).size() == before + 1);
        List<java.util.LinkedHashMap<String, Object>> entries = Backend.get().store().where("finbook_passbook", "finbook_customer_id", customerId);
        // The last of the customer's entries in the store is taken as the one just added.
        Map<String, Object> added = entries.get(entries.size() - 1);
        assertEquals("120.00", added.get("credit_amount"));

        TestBackend.idleUntil(() -> ledger.recykhataBook.getAdapter().getItemCount() == before + 1);
        // Once the ledger list shows the new entry, two more seconds of looper time let pending
        // main-thread work run before the row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With `before` seeded entries at positions 0 to before-1, the new one is expected at
        // position `before`; for example, 3 seeded entries put it at position 3.
        Touch.tap(row(ledger.recykhataBook, before));
        KhataBookTransectionDetailsActivity entry = Robolectric.buildActivity(KhataBookTransectionDetailsActivity.class,
                shadowOf(ledger).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("Milk", entry.et_note.getText().toString());
        Touch.tap(entry.iv_delete);
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
        // The wait reads the map fetched before the delete. It therefore passes only if the store
        // changes that row in place, setting `active_status` to "1", rather than removing it.
        TestBackend.idleUntil(() -> "1".equals(added.get("active_status")));
    }

    /**
     * Guards the case where a stored remark is empty: it must show as empty and be saved back as
     * empty.
     */
    @Test
    public void updatesAnEntryWithoutARemarkAndKeepsItEmpty() {
        Map<String, Object> seeded = Backend.get().store().find("finbook_passbook", "finbook_passbook_id", "1");
        // The entry with id "1" is given an empty remark in the store before any screen loads it,
        // and it is expected as the first row of the ledger.
        seeded.put("remark", "");
        AppCompatActivity host = DashboardMenu.open("KhataBookFragment");
        KhataBookDetailActivity ledger = openLedger(host, openKhataBook(host));
        Touch.tap(row(ledger.recykhataBook, 0));
        KhataBookTransectionDetailsActivity entry = Robolectric.buildActivity(KhataBookTransectionDetailsActivity.class,
                shadowOf(ledger).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("", entry.et_note.getText().toString());
        Touch.tap(entry.tv_update);
        // The update is awaited until the entry screen is finishing; the stored remark is read
        // only after that.
        TestBackend.idleUntil(entry::isFinishing);
        assertEquals("", seeded.get("remark"));
    }

    /**
     * Opens the share dialog on an entry and then recreates the activity while the dialog is still
     * showing.
     */
    @Test
    public void anEntryWithItsShareDialogOpenSurvivesARotation() {
        AppCompatActivity host = DashboardMenu.open("KhataBookFragment");
        KhataBookDetailActivity ledger = openLedger(host, openKhataBook(host));
        Touch.tap(row(ledger.recykhataBook, 0));
        org.robolectric.android.controller.ActivityController<KhataBookTransectionDetailsActivity> entry = Robolectric.buildActivity(
                KhataBookTransectionDetailsActivity.class, shadowOf(ledger).getNextStartedActivityForResult().intent).setup();
        Touch.tap(entry.get().iv_share);
        shadowOf(Looper.getMainLooper()).idle();
        // The share icon must have put a `DialogRemiderPaymentFragment` under the tag `dialog`
        // before the rotation.
        assertTrue(entry.get().getSupportFragmentManager().findFragmentByTag("dialog") instanceof DialogRemiderPaymentFragment);
        entry.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreating, the restored screen must still show the share icon.
        assertEquals(View.VISIBLE, entry.get().iv_share.getVisibility());
    }

    /**
     * Walks the whole photo flow: the storage request, a refused camera request, and then a
     * granted one whose picture lands on the entry.
     */
    @Test
    @Config(qualifiers = "w400dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anEntrysTakePhotoAsksForTheCameraAndShowsThePictureOnceGranted() {
        // Unlike the other tests, this one reaches Khata Book through the dashboard activity's
        // "Khata Book" menu entry.
        DashBoardActivity dashboard = FromDashboard.open();
        FromDashboard.menu(dashboard, "Khata Book");
        KhataBookDetailActivity ledger = openLedger(dashboard, openKhataBook(dashboard));
        Touch.tap(row(ledger.recykhataBook, 0));
        KhataBookTransectionDetailsActivity entry = FromDashboard.started(ledger, KhataBookTransectionDetailsActivity.class);
        // Take photo asks for storage (no rationale: the system's request at once), then the photo screen asks for the camera
        takePhoto(entry);
        // The storage request is answered as granted in the `PermissionsActivity` that the entry
        // started; the entry then starts the photo screen.
        SystemPermissions.answer(FromDashboard.started(entry, PermissionsActivity.class), true);
        Intent open = shadowOf(entry).getNextStartedActivity();
        ClickImageActivity photos = Robolectric.buildActivity(ClickImageActivity.class, open).setup().get();
        // refused: the toast, no camera
        ShadowActivity.PermissionsRequest asked = SystemPermissions.answer(photos, false);
        // The photo screen must ask with request code 9921 and for `CAMERA` alone.
        assertEquals(9921, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        assertEquals("Approve permissions to open the image picker", ShadowToast.getTextOfLatestToast());
        // After the refusal, no activity may have been started by the photo screen.
        assertNull(shadowOf(photos).peekNextStartedActivity());
        photos.onBackPressed();
        // Robolectric does not route results between activities. The photo screen's result code
        // and intent are therefore handed to the entry by hand after the back press.
        shadowOf(entry).receiveResult(open, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        // granted: the camera, and the picture on the entry
        takePhoto(entry);
        // No storage step is answered this time, so the photo screen is expected to be the entry's
        // next started activity.
        open = shadowOf(entry).getNextStartedActivity();
        photos = Robolectric.buildActivity(ClickImageActivity.class, open).setup().get();
        assertEquals(9921, SystemPermissions.answer(photos, true).requestCode);
        // `Photos.camera` is given the entry, the intent that started the photo screen and the
        // screen itself. The looper is then idled so that what it hands back reaches the entry.
        Photos.camera(entry, open, photos);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, entry.recy_bill_image.getAdapter().getItemCount());
        ImageView picture = row(entry.recy_bill_image, 0).findViewById(R.id.iv_khata_bill_photo);
        // The picture's drawable is set after the adapter count, so the test waits for a
        // `BitmapDrawable` before checking the view is shown.
        TestBackend.idleUntil(() -> picture.getDrawable() instanceof BitmapDrawable);
        assertTrue(picture.isShown());
        Touch.save(entry, "khatabook-entry-photo");
    }

    /** The entry's camera tile, then Take photo on its chooser, as a finger taps them. */
    private static void takePhoto(KhataBookTransectionDetailsActivity entry) {
        Touch.tap(entry.lin_camera);
        // The chooser is taken as an `AlertDialog` and its first list child is tapped. A second of
        // looper time then lets what the tap posts run before callers look for a started activity.
        Touch.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
