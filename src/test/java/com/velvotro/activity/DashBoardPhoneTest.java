/*
 * Robolectric tests drive the dashboard on a 400x800dp phone screen with native graphics, entirely
 * by taps. They cover the first-login tour, the screen each home control and drawer entry opens,
 * the drawer header for two members, the profile page's default picture, and the geo tag location
 * question, including a rotation and a cancelled request. Taps and screenshots go through Touch.
 * Waits go through TestBackend.idleUntil. The screen a tap led to is read back with opened, so
 * each step needs the previous step's screen to have settled.
 */
package com.velvotro.activity;

import static com.velvotro.activity.DashBoardActivityTest.drawer;
import static com.velvotro.activity.DashBoardActivityTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velvotro.R;
import com.velvotro.askPermission.PermissionsActivity;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.Photos;
import com.velvotro.testing.SystemPermissions;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** The dashboard on a phone, as a new member meets it after the OTP login: everything by touch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashBoardPhoneTest {

    @Test
    public void aNewMemberTakesTheTourThenReachesEachControl() {
        // Location permissions are granted before any tap, unlike the geo tag tests below, which
        // start without them and meet PermissionsActivity first.
        DashBoardActivity dashboard = FromDashboard.open();
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the tour: each step's title and text, Next, and Finish on the last
        ArrayList<String> steps = new ArrayList<>();
        // The array picks the button tapped at each of the three tour steps: Next on the first
        // two, then the dismiss button on the last. This yields exactly three entries in steps.
        for (int next : new int[]{R.id.btn_next, R.id.btn_next, R.id.btn_dismiss}) {
            View step = FromDashboard.tourStep(dashboard);
            // Each entry reads "title: text [dismiss label]", so the expected text also proves the
            // dismiss label turns from Skip into Finish on the last step.
            steps.add(((TextView) step.findViewById(R.id.tvMain)).getText() + ": " + ((TextView) step.findViewById(R.id.tvSub)).getText()
                    + " [" + ((TextView) step.findViewById(R.id.btn_dismiss)).getText() + "]");
            // Only the first step is saved, and it is saved before its button is tapped.
            if (steps.size() == 1) {
                Touch.save(dashboard, "dashboard-tour");
            }
            Touch.tap(step.findViewById(next));
        }
        assertEquals("[Notifications: View all your notifications here [Skip], Timeline: Post, view and like what your neighbours share [Skip], "
                + "Chat: Chat directly with the members of your building [Finish]]", steps.toString());
        Touch.save(dashboard, "dashboard");

        // LinkedHashMap keeps insertion order, so the timeline is tapped last and its toolbar is
        // still present for the saved-posts and notification checks after the loop.
        Map<View, String> screens = new LinkedHashMap<>();
        screens.put(dashboard.fram_noti, NotificationActivity.class.getName());
        screens.put(dashboard.lin_greeting, "com.velvotro.seasonalGreetingsNew.ListOfGreetingsActivity");
        screens.put(dashboard.lin_chat, "com.velvotro.fireChat.ChatRecentMainActivity");
        screens.put(dashboard.lin_geoTag, "com.velvotro.geoTag.GeoTagActivity");
        screens.put(dashboard.rel_timline_menu, "com.velvotro.timeline.NewsFeedFragment");
        // Mismatches are collected rather than asserted one by one, so a single run reports every
        // wrong control at once.
        ArrayList<String> wrong = new ArrayList<>();
        for (Map.Entry<View, String> entry : screens.entrySet()) {
            Touch.tap(entry.getKey());
            // the geo tag's map opens once the location settings check answered
            TestBackend.idleUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null || FromDashboard.shown(dashboard) != null);
            String screen = opened(dashboard);
            if (!entry.getValue().equals(screen)) {
                // The resource entry name of the tapped view keeps the report readable, for
                // example a line of the form "lin_chat -> <what opened>".
                wrong.add(dashboard.getResources().getResourceEntryName(entry.getKey().getId()) + " -> " + screen);
            }
        }
        // the timeline's saved posts and its notifications, in the toolbar once its feed came
        TestBackend.idleUntil(() -> dashboard.rel_timline_noti.isShown());
        Touch.tap(dashboard.iv_save_post);
        assertEquals("com.velvotro.timeline.SavedFeedActivity", opened(dashboard));
        Touch.tap(dashboard.iv_not_timeline);
        assertEquals("com.velvotro.timeline.TimelineNotificationActivity", opened(dashboard));
        // Tapping home must bring the home view back after the timeline replaced it.
        Touch.tap(dashboard.lin_home);
        assertEquals(View.VISIBLE, dashboard.rel_home_view.getVisibility());

        // the drawer, from the toolbar's button: the member's header (once the member's units came), then its entries
        TestBackend.idleUntil(() -> dashboard.tv_spin_unit_name.length() > 0);
        // The drawer is opened only once the unit name is non-empty, because the header is filled
        // after the member's units arrive.
        drawer(dashboard);
        Touch.save(dashboard, "dashboard-drawer");
        assertEquals("Ravi Shah", dashboard.tv_userName.getText().toString());
        assertEquals("Owner - Shah Traders", dashboard.tv_block_name.getText().toString());
        Map<View, String> entries = new LinkedHashMap<>();
        entries.put(dashboard.user_profile, "com.velvotro.activity.ViewProfileActivity");
        entries.put(dashboard.tv_profile_title, "com.velvotro.activity.ProfileCompletionAcitvity");
        entries.put(dashboard.lin_add_asso, "com.velvotro.addMoreSociety.AddMoreFilterActivity");
        entries.put(dashboard.menuMyActivity, "com.velvotro.activity.MyActivity");
        entries.put(dashboard.findViewById(R.id.menuMyTransection), "com.velvotro.transaction.TransactionActivity");
        entries.put(dashboard.menuMyWallet, "com.velvotro.wallet.WalletHomeActivity");
        entries.put(dashboard.findViewById(R.id.menu_reminder), "com.velvotro.reminder.ReminderActivity");
        entries.put(dashboard.findViewById(R.id.menu_settings), "com.velvotro.settings.SettingsActivity");
        // Contact Us has no field on the activity, so its view is found by its visible text.
        entries.put(shows(dashboard.navigationView, "Contact Us"), "com.velvotro.fragment.ContactUsFragment");
        for (Map.Entry<View, String> entry : entries.entrySet()) {
            Touch.tap(entry.getKey());
            String screen = opened(dashboard);
            if (!entry.getValue().equals(screen)) {
                // The view's own toString is used here, since an entry found by text may have no
                // id for getResourceEntryName.
                wrong.add(entry.getKey() + " -> " + screen);
            }
        }
        // Comparing with an empty list makes a failure print every wrong entry.
        assertEquals(new ArrayList<>(), wrong);
    }

    @Test
    public void aSeededMembersDrawerShowsHerUnitAndDesignation() {
        // Neha Patel (A-102: A Wing, floor 1; a teacher at City School) logs in from the start and opens the drawer
        TestBackend.start();
        // The backend is started before opening with this member's phone number, so the seeded
        // member logs in instead of the default one.
        DashBoardActivity dashboard = FromDashboard.open("9876500002");
        FromDashboard.skipTour(dashboard);
        // Waiting for rowItems ensures the unit list has arrived before the header is read.
        TestBackend.idleUntil(() -> dashboard.rowItems != null);
        drawer(dashboard);
        Touch.save(dashboard, "dashboard-drawer-neha");
        assertEquals("Neha Patel", dashboard.tv_userName.getText().toString());
        // The unit shows as floor, then wing: floor 1 of A Wing gives "1-A Wing".
        assertEquals("1-A Wing", dashboard.tv_spin_unit_name.getText().toString());
        assertEquals("Teacher - City School", dashboard.tv_block_name.getText().toString());
    }

    @Test
    public void theDrawerHeaderPictureOpensTheMembersNameAndDefaultPicture() {
        // Ravi has no photo: his page shows his name and the default picture; back returns to the dashboard
        DashBoardActivity dashboard = FromDashboard.open();
        FromDashboard.skipTour(dashboard);
        drawer(dashboard);
        Touch.tap(dashboard.user_profile);
        ViewProfileActivity profile = FromDashboard.started(dashboard, ViewProfileActivity.class);
        TestBackend.idleUntil(() -> true);
        Touch.save(profile, "view-profile");
        TextView name = profile.findViewById(R.id.tv_userName);
        ImageView picture = profile.findViewById(R.id.user_profile);
        assertTrue(name.isShown() && picture.isShown());
        assertEquals("Ravi Shah", name.getText().toString());
        assertTrue(Photos.showsDefault(picture));
        // drawn round, as the invoices draw it: the default grey in the middle, not in the corner
        Bitmap drawn = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(drawn));
        int grey = profile.getColor(R.color.defultIconTintColor);
        // Grey must appear somewhere in the drawing, but the 1x1 crop at the top-left corner must
        // not be grey, because that corner lies outside the circle.
        assertTrue(Photos.near(grey, drawn) && !Photos.near(grey, Bitmap.createBitmap(drawn, 0, 0, 1, 1)));
        Touch.tap(profile, R.id.iv_back);
        assertTrue(profile.isFinishing());
    }

    @Test
    public void theGeoTagLocationQuestionStaysOnATurnedPhoneAndItsOkStillOpensGeoTag() {
        DashBoardActivity dashboard = FromDashboard.open();
        FromDashboard.skipTour(dashboard);
        Touch.tap(dashboard.lin_geoTag);
        // PermissionsActivity is built from the intent the dashboard started, and setup runs it
        // through to resumed, which shows the rationale dialog.
        ActivityController<PermissionsActivity> ask = Robolectric.buildActivity(PermissionsActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup();
        Dialog before = ShadowDialog.getLatestDialog();
        // the phone turns to landscape while the rationale shows: the window is made again, with the rationale
        RuntimeEnvironment.setQualifiers("+land");
        ask.configurationChange();
        // Idling the main looper lets the recreated activity show its dialog again before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog why = (AlertDialog) ShadowDialog.getLatestDialog();
        // A different dialog instance proves the rationale was shown anew after recreation, not
        // merely left over.
        assertNotSame(before, why);
        assertTrue(why.isShowing());
        assertEquals(dashboard.getString(R.string.location_per), ((TextView) why.findViewById(android.R.id.message)).getText().toString());
        Touch.savePhoneDialog(why, "permission-location-landscape", android.R.id.button1, android.R.id.button2);
        Touch.tap(why.getButton(DialogInterface.BUTTON_POSITIVE));
        // The system permission prompt is answered as granted, which should lead the dashboard on
        // to geo tag.
        SystemPermissions.answer(ask.get(), true);
        TestBackend.idleUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        assertEquals("com.velvotro.geoTag.GeoTagActivity", opened(dashboard));
    }

    @Test
    public void aCancelledLocationRequestOpensNoGeoTag() {
        DashBoardActivity dashboard = FromDashboard.open();
        FromDashboard.skipTour(dashboard);
        Touch.tap(dashboard.lin_geoTag);
        PermissionsActivity ask = FromDashboard.started(dashboard, PermissionsActivity.class);
        Touch.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Tapping OK on the rationale must launch the system permission request intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(ask).getNextStartedActivity().getAction());
        // the system cancels the request (another one, say): no permission and no answer in it
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertTrue(ask.isFinishing());
        assertEquals(null, opened(dashboard));
    }

    /** The view under a member's finger where this text shows. */
    static View shows(View in, String text) {
        ArrayList<View> found = new ArrayList<>();
        in.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches views whose text contains the given text, ignoring case. The
        // first match is returned, and an empty result throws IndexOutOfBoundsException.
        return found.get(0);
    }
}
