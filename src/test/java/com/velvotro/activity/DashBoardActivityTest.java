/*
 * Drives the dashboard end to end against the test backend. start() logs the member in through the
 * login screen's OTP flow and builds the dashboard from the intent that login starts. The other
 * helpers open the drawer, tap menu tiles, open the society and unit picker, add a second society
 * or a unit, and report which activity or fragment a tap opened. Backend answers arrive on the
 * main looper, so the tests wait on conditions with TestBackend.idleUntil instead of asserting
 * straight after a tap. The one handler replaced here, getAppMenu, is put back in a finally block.
 */
package com.velvotro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.NewProfile.NewProfileFragment;
import com.velvotro.R;
import com.velvotro.addMoreSociety.AddMoreLoginActivity;
import com.velvotro.addMoreSociety.AddMorePreferenceManager;
import com.velvotro.fragment.MySocietyListFragment;
import com.velvotro.fragment.PopUpFragment;
import com.velvotro.login.LoginActivity;
import com.velvotro.registration.PrimaryUserRegistrationActivity;
import com.velvotro.registration.RegistrationTest;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;
import com.velvotro.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The dashboard as the member reaches it on a phone: logged in with the OTP the server sent, opened with the intent the
 * login screen starts, its tour skipped, its controls tapped where they show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashBoardActivityTest {

    /**
     * Adds nothing to the seed.
     */
    public static ActivityController<DashBoardActivity> start() {
        return start(() -> { });
    }

    /** As start(), with records added to the backend's seed first. */
    public static ActivityController<DashBoardActivity> start(Runnable records) {
        Application app = RuntimeEnvironment.getApplication();
        // The backend starts before records runs, so records can add to or change the seed it
        // creates, and the returned url becomes the society's base.
        String url = TestBackend.start();
        records.run();
        PreferenceManager preferenceManager = new PreferenceManager(app);
        // Society 1, its path under the backend's url and its API key are stored before the login
        // screen is built.
        preferenceManager.setSocietyId("1");
        preferenceManager.setBaseUrl(url + "society/1/");
        preferenceManager.setApikey("greenpark-key");
        Intent intent = new Intent(app, LoginActivity.class).putExtra("sName", "Green Park Residency").putExtra("isFirebase", false)
                .putExtra("countryId", "101").putExtra("societyAddress", "12 Park Road, Ahmedabad");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // A fixed push token is set on the field before the login button sends its request.
        login.tokenStr = "device-push-token";
        login.loginActivityEtLoginMobile_Email.setText("9876543210");
        login.loginActivityBtnLogin.performClick();
        // The OTP dialog appears only after the login request is answered, so the OTP is entered
        // once it is visible.
        TestBackend.idleUntil(() -> login.payBillDialogFragment != null && login.payBillDialogFragment.isVisible());
        // Backend.otpOf returns the OTP the backend issued for this mobile number.
        login.payBillDialogFragment.OTPDialogFragOtp_view.setText(Backend.otpOf("9876543210"));
        login.payBillDialogFragment.OTPDialogFragDone_btn.performClick();
        // Login finishing itself is the sign that the OTP was accepted and the next screen
        // started.
        TestBackend.idleUntil(login::isFinishing);
        // The dashboard is built from the very intent login started, so it gets the extras a real
        // login gives it.
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        DashBoardActivity dashboard = controller.get();
        // A menu adapter with at least one item shows the home menu answer has arrived, and only
        // after that is the tour skipped.
        TestBackend.idleUntil(() -> dashboard.homeMenuAdapter != null && dashboard.homeMenuAdapter.getItemCount() > 0);
        FromDashboard.skipTour(dashboard);
        return controller;
    }

    /** The screen a tap opened: the activity started, else the fragment in the dashboard's container. */
    public static String opened(DashBoardActivity dashboard) {
        // The condition always holds, so this waits only as long as idleUntil does before its
        // first check.
        TestBackend.idleUntil(() -> true);
        // getNextStartedActivity removes the intent it returns, so a second call without a new tap
        // sees null. A started activity is reported before any fragment.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        if (next != null) {
            return next.getComponent().getClassName();
        }
        // Fragments opened in the container are looked up under the MY_FRAGMENT tag, and null
        // means the tap opened neither an activity nor a fragment.
        Fragment fragment = dashboard.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        return fragment == null ? null : fragment.getClass().getName();
    }

    /** Opens the drawer with the toolbar's button, as a member does, and waits for it to slide in. */
    public static void drawer(DashBoardActivity dashboard) {
        ArrayList<View> button = new ArrayList<>();
        // The toggle is found by its content description, the navigation_drawer_open string.
        // get(0) throws if no such view exists.
        dashboard.toolbar.findViewsWithText(button, dashboard.getString(R.string.navigation_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        Touch.tap(button.get(0));
        // Idling a second of clock time lets the slide's timed steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the slide moves on as the screen draws its frames, which Robolectric does not: one frame's step, once it is over
        dashboard.drawer.computeScroll();
    }

    /** Taps the dashboard's menu entry with this key (the tour skipped first). */
    public static void openMenu(DashBoardActivity dashboard, String key) {
        FromDashboard.skipTour(dashboard);
        // The adapter's list is searched for the entry whose menuClick equals key. For example,
        // ProfileFragment taps the tile at whatever position that entry holds. A key with no entry
        // ends the loop and raises AssertionError.
        for (int i = 0; i < dashboard.homeMenuAdapter.getItemCount(); i++) {
            if (dashboard.homeMenuAdapter.list.get(i).getMenuClick().equals(key)) {
                // The tile is looked up before holding starts.
                View tile = menuItem(dashboard, i);
                // the stand-in holds its answers until the screen is shown (FromDashboard.menu says why)
                Backend.get().holding(() -> {
                    Touch.tap(tile);
                    // Pending transactions run inside holding, so the fragment is added before the
                    // held answers are released.
                    dashboard.getSupportFragmentManager().executePendingTransactions();
                });
                return;
            }
        }
        throw new AssertionError("no menu entry " + key);
    }

    /** The grid's tile at this position. */
    public static View menuItem(DashBoardActivity dashboard, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // works only for tiles inside the 400 by 800 dp screen set by Config.
        return dashboard.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void everyMenuEntryOpensItsScreen() {
        // Maps each menuClick key to the class name that tapping it must open. The loop below
        // follows the adapter's order, not this map's.
        Map<String, String> screens = new LinkedHashMap<>();
        screens.put("AnnouncementFragment", "com.velvotro.fragment.NoticeBoardFragment");
        screens.put("EmergencyNumberFragment", "com.velvotro.fragment.EmergencyNumberFragment");
        screens.put("BuildingDetailsFragment", "com.velvotro.fragment.BuildingDetailsFragment");
        screens.put("BalancesheetFragment", "com.velvotro.fragment.BalancesheetFragment");
        screens.put("MemberFragment", "com.velvotro.memberProfile.MemberListActivity");
        screens.put("settings", "com.velvotro.settings.SettingsActivity");
        screens.put("EventDetailsFragment", "com.velvotro.events.EventsFragment");
        screens.put("ServiceProviderFragment", "com.velvotro.serviceProvider.ServiceProviderDetailActivity");
        screens.put("FacilityFragment", "com.velvotro.facility.FacilityFragment");
        screens.put("ComplainFragment", "com.velvotro.compaint.ComplainFragment");
        screens.put("BillsFragment", "com.velvotro.bill.BillsFragment");
        screens.put("PollFragment", "com.velvotro.poll.PollFragment");
        screens.put("ElectionFragment", "com.velvotro.election.ElectionFragment");
        screens.put("DocumentFragment", "com.velvotro.document.DocumentFragment");
        screens.put("GalleryFragment", "com.velvotro.gallery.NewGalleryFragment");
        screens.put("OfferActivity", "com.velvotro.offer.activity.OfferActivity");
        screens.put("ProfileFragment", "com.velvotro.NewProfile.NewProfileFragment");
        screens.put("ContactsFincasysFragment", "com.velvotro.fragment.ContactsFincasysFragment");
        screens.put("LostAndFoundFragment", "com.velvotro.loastandfound.LostAndFoundFragment");
        screens.put("SearchOccupationFragment", "com.velvotro.fragment.SearchOccupationFragment");
        screens.put("PenaltyFragment", "com.velvotro.penalty.PenaltyFragment");
        screens.put("ClassifiedFragment", "com.velvotro.classified.fragment.ClassifiedFragment");
        screens.put("SurveyFragment", "com.velvotro.survey.SurveyFragment");
        screens.put("KhataBookFragment", "com.velvotro.finBook.KhataBookFragment");
        screens.put("EntertainmentFragment", "com.velvotro.entertainment.EntertainmentFragment");
        screens.put("DiscussionFragment", "com.velvotro.discussion.DiscussionFragment");
        screens.put("UtilityFragment", "com.velvotro.utility.UtilityFragment");
        screens.put("PropertyTransferFragment", "com.velvotro.propertyTransfer.PropertyTransferFragment");
        screens.put("WalletHomeActivity", "com.velvotro.wallet.WalletHomeActivity");
        screens.put("VisitingCardFragment", "com.velvotro.NewProfile.businessCard.BusinessCardActivity");
        screens.put("SeasonalFragment", "com.velvotro.seasonalGreetingsNew.ListOfGreetingsActivity");
        screens.put("chat", "com.velvotro.chat.ChatMainActivity");

        ActivityController<DashBoardActivity> controller = start();
        DashBoardActivity dashboard = controller.get();
        // Location permissions are granted before any tile is tapped.
        shadowOf(dashboard.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Mismatches are collected as "key -> opened screen", so one run lists every wrong entry
        // instead of stopping at the first.
        ArrayList<String> wrong = new ArrayList<>();
        for (int i = 0; i < dashboard.homeMenuAdapter.getItemCount(); i++) {
            String key = dashboard.homeMenuAdapter.list.get(i).getMenuClick();
            // Entries whose key the map does not name are skipped and go unchecked.
            if (!screens.containsKey(key)) {
                continue;
            }
            Touch.tap(menuItem(dashboard, i));
            String screen = opened(dashboard);
            if (!String.valueOf(screens.get(key)).equals(screen)) {
                wrong.add(key + " -> " + screen);
            }
            // Pausing and resuming, then tapping home, brings the dashboard back to its home state
            // before the next tile is tapped.
            controller.pause().resume();
            Touch.tap(dashboard.lin_home);
        }
        // Comparing with an empty list prints every collected mismatch when it fails.
        assertEquals(new ArrayList<>(), wrong);
    }

    @Test
    public void logOutClearsTheSessionAndReturnsToTheStart() {
        DashBoardActivity dashboard = start().get();
        drawer(dashboard);
        // Logout is reached from the drawer, and the confirm button of the dialog it opens logs
        // out of the current society.
        Touch.tap(dashboard.tv_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
        // After logout the dashboard finishes and starts the splash screen, the login session flag
        // is false, and the backend's member record has an empty user_token.
        TestBackend.idleUntil(dashboard::isFinishing);
        assertEquals(SplashScreen.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new PreferenceManager(dashboard).getLoginSession());
        assertEquals("", Backend.get().store().find("members", "user_id", "1").get("user_token"));
    }

    @Test
    public void aSpokenMenuNameOpensItsScreen() {
        DashBoardActivity dashboard = start().get();
        Touch.tap(dashboard.voice_search);
        // The voice button starts the speech recognizer for a result. Clearing the started list
        // afterwards keeps opened() from reporting the recognizer as the opened screen.
        Intent speech = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        shadowOf(dashboard).clearNextStartedActivities();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        // The spoken word comes back as the recognizer's result list, and "notice" must open the
        // notice board fragment.
        shadowOf(dashboard).receiveResult(speech, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("notice"))));
        assertEquals("com.velvotro.fragment.NoticeBoardFragment", opened(dashboard));
    }

    @Test
    public void aSpokenWordMatchingNoMenuShowsNoData() {
        DashBoardActivity dashboard = start().get();
        Touch.tap(dashboard.voice_search);
        Intent speech = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        shadowOf(dashboard).clearNextStartedActivities();
        shadowOf(dashboard).receiveResult(speech, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("zebra"))));
        // A word that names no menu entry shows the no-data dialog with its picture visible, and
        // nothing is opened.
        assertTrue(dashboard.dialogBuilder.isShowing());
        assertEquals(View.VISIBLE, dashboard.dialogBuilder.findViewById(R.id.img_no_data_found).getVisibility());
        assertNull(opened(dashboard));
        Touch.savePhoneDialog(dashboard.dialogBuilder, "voice-no-match", R.id.cancel_bt);
        // the no-match picture is a placeholder that shows, and the button says it closes, light on its dark colour
        assertDraws(dashboard.dialogBuilder.findViewById(R.id.img_no_data_found));
        Button close = dashboard.dialogBuilder.findViewById(R.id.cancel_bt);
        assertEquals("Close", close.getText().toString());
        Touch.assertReadable(close);
        Touch.tap(close);
        assertFalse(dashboard.dialogBuilder.isShowing());
    }

    @Test
    public void anSosPushShowsWhoAndWhyWholeAndItsCloseControlClosesIt() {
        // start() logs in first. The push's dashboard is a second instance, built from an intent
        // carrying the SOS extras.
        start();
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(app, DashBoardActivity.class).putExtra("callVid", "4").putExtra("sos_by", "Neha Patel, B-204, Green Park Residency")
                .putExtra("sos_title", "Fire in the ground floor parking near the Block B entrance lobby").putExtra("otime", "10:42 PM");
        Robolectric.buildActivity(DashBoardActivity.class, push).setup();
        // The latest dialog is taken as the SOS one only once it has a tv_userName view.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_userName) != null);
        android.app.Dialog sos = ShadowDialog.getLatestDialog();
        Touch.savePhoneDialog(sos, "sos-dialog");
        TextView who = sos.findViewById(R.id.tv_userName);
        // The text joins sos_by and sos_title as the sender, two spaces, "for", two spaces, then
        // the title in brackets.
        assertEquals("Neha Patel, B-204, Green Park Residency  for  (Fire in the ground floor parking near the Block B entrance lobby)", who.getText().toString());
        // every line of the text is drawn whole inside the view: none ellipsized, the last within its height
        int last = who.getLayout().getLineCount() - 1;
        // The last line ending at the text's length means no text was left after it.
        assertEquals(who.getText().length(), who.getLayout().getLineEnd(last));
        assertEquals(0, who.getLayout().getEllipsisCount(last));
        assertTrue(who.getLayout().getLineBottom(last) <= who.getHeight() - who.getTotalPaddingTop() - who.getTotalPaddingBottom());
        // otime is shown unchanged in tv_time.
        assertEquals("10:42 PM", ((TextView) sos.findViewById(R.id.tv_time)).getText().toString());
        ImageView closeControl = sos.findViewById(R.id.close_dialog);
        assertDraws(closeControl);
        Touch.tap(closeControl);
        assertFalse(sos.isShowing());
    }

    /** The image view shows a picture that draws: a drawable of some size, not the white behind it at its centre. */
    private static void assertDraws(ImageView image) {
        // isShown needs the view and all its parents visible and attached. A zero width or height
        // would also make Bitmap.createBitmap below throw.
        assertTrue(image.isShown() && image.getWidth() > 0 && image.getHeight() > 0);
        assertNotNull(image.getDrawable());
        assertFalse(image.getDrawable().getBounds().isEmpty());
        Bitmap drawn = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        // The bitmap starts white, so a centre pixel that is still white means nothing was drawn
        // there. For a 48 by 48 view the pixel checked is (24, 24). Real drawing relies on the
        // NATIVE graphics mode set on the class.
        drawn.eraseColor(Color.WHITE);
        image.draw(new Canvas(drawn));
        assertNotEquals(Color.WHITE, drawn.getPixel(image.getWidth() / 2, image.getHeight() / 2));
    }

    @Test
    public void shareAndRateOpenTheirApps() {
        DashBoardActivity dashboard = start().get();
        // Camera and storage permissions are granted before the drawer's share and rate entries
        // are tapped.
        shadowOf(dashboard.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        drawer(dashboard);
        Touch.tap(dashboard.tv_share);
        // Share starts a chooser, whose EXTRA_INTENT holds the ACTION_SEND intent with the app's
        // store link in its text.
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=com.velvotro"));

        Touch.tap(dashboard, R.id.llRateApp);
        // Rate starts an intent whose data is a market uri for the app's package.
        assertEquals("market://details?id=com.velvotro", shadowOf(dashboard).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPushMessageOpensItsScreenInTheDashboard() {
        ActivityController<DashBoardActivity> first = start();
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast uses the Firebase Cloud Messaging receive action, addressed to this
        // package, as a data message whose menuClick and click_action name the notice board.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("msg_id", "2001").putExtra("title", "Notice").putExtra("body", "Annual general meeting")
                .putExtra("menuClick", "AnnouncementFragment").putExtra("click_action", "AnnouncementFragment"));
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The push is handled asynchronously, and exactly one notification must be posted.
        TestBackend.idleUntil(() -> shadowOf(manager).getAllNotifications().size() == 1);
        // The saved intent of the notification's content PendingIntent is what a tap would start,
        // so the dashboard is built from it.
        Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, tap).setup().get();
        // The fragment is added only once this dashboard has loaded, hence the wait before
        // opened().
        TestBackend.idleUntil(() -> dashboard.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT") != null);
        assertEquals("com.velvotro.fragment.NoticeBoardFragment", opened(dashboard));
    }

    @Test
    public void theHeaderOpensMemberSearchAndACircular() {
        DashBoardActivity dashboard = start().get();
        dashboard.search_member.performClick();
        assertEquals(SearchMemberActivity.class.getName(), opened(dashboard));
        // The circular list loads asynchronously, so its first child is tapped only once the
        // adapter has rows.
        TestBackend.idleUntil(() -> dashboard.recy_circuler.getAdapter() != null && dashboard.recy_circuler.getAdapter().getItemCount() > 0);
        Touch.tap(dashboard.recy_circuler.getChildAt(0));
        assertEquals(CircularViewActivity.class.getName(), opened(dashboard));
    }


    @Test
    public void noMenuEntryOpensWhileAVpnIsOn() {
        DashBoardActivity dashboard = start().get();
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) dashboard.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The active network is given VPN transport, so the dashboard sees a VPN when the menu
        // entry is tapped.
        android.net.NetworkCapabilities vpn = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(android.net.NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), vpn);
        openMenu(dashboard, "AnnouncementFragment");
        // No screen opens, and the latest AlertDialog is showing instead.
        assertNull(opened(dashboard));
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
    }

    /** The member adds Sunrise Heights from the drawer (same mobile, its own OTP); the dashboard it starts is returned. */
    public static DashBoardActivity addSecondSociety(DashBoardActivity first) {
        Application app = RuntimeEnvironment.getApplication();
        // The add-more preferences hold society 2, its path under the backend and its key, apart
        // from the first society's PreferenceManager.
        AddMorePreferenceManager addMore = new AddMorePreferenceManager(app);
        addMore.setSocietyId("2");
        addMore.setBaseUrl(Backend.get().url("society/2/"));
        addMore.setApikey("sunrise-key");
        Intent intent = new Intent(app, AddMoreLoginActivity.class).putExtra("societyId", "2")
                .putExtra("sName", "Sunrise Heights").putExtra("isSociety", true).putExtra("isFirebase", false);
        AddMoreLoginActivity login = Robolectric.buildActivity(AddMoreLoginActivity.class, intent).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.loginActivityEtLoginMobile_Email)).setText("9876543210");
        login.findViewById(R.id.loginActivityBtnLogin).performClick();
        TestBackend.idleUntil(() -> login.payBillDialogFragment != null && login.payBillDialogFragment.isVisible());
        login.payBillDialogFragment.OTPDialogFragOtp_view.setText(Backend.otpOf("9876543210"));
        login.payBillDialogFragment.OTPDialogFragDone_btn.performClick();
        // Unlike start(), this waits for a started activity rather than for login to finish.
        // peekNextStartedActivity leaves the intent queued for the build below.
        TestBackend.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The first dashboard is finished before the one for the new society is built.
        first.finish();
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The header's society name changing to the second society shows its data has loaded.
        TestBackend.idleUntil(() -> "Sunrise Heights".equals(dashboard.tv_spin_society_name.getText().toString()));
        return dashboard;
    }

    @Test
    public void logOutOfAllSocieties() {
        DashBoardActivity dashboard = addSecondSociety(start().get());
        drawer(dashboard);
        Touch.tap(dashboard.tv_logout);
        // The neutral button logs out of every society, so both member records, users 1 and 20,
        // lose their token.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogNeutral).performClick();
        TestBackend.idleUntil(dashboard::isFinishing);
        assertEquals(SplashScreen.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new PreferenceManager(dashboard).getLoginSession());
        assertEquals("", Backend.get().store().find("members", "user_id", "1").get("user_token"));
        assertEquals("", Backend.get().store().find("members", "user_id", "20").get("user_token"));
    }


    @Test
    public void logOutOfTheCurrentSocietyKeepsTheOther() {
        DashBoardActivity dashboard = addSecondSociety(start().get());
        drawer(dashboard);
        Touch.tap(dashboard.tv_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
        // Confirm logs out of the current, second society only. User 20's token empties, the
        // dashboard switches back to society 1 and stays open, and societyIds keeps only "1".
        TestBackend.idleUntil(() -> "".equals(Backend.get().store().find("members", "user_id", "20").get("user_token")));
        TestBackend.idleUntil(() -> "Green Park Residency".equals(dashboard.tv_spin_society_name.getText().toString()));
        assertEquals("1", dashboard.preferenceManager.getSocietyId());
        assertEquals(Arrays.asList("1"), dashboard.preferenceManager.getArrayList("societyIds"));
        assertFalse(dashboard.isFinishing());
    }

    /** The society/unit picker the drawer's picker opens, once it shows its rows. */
    static ListView picker(DashBoardActivity dashboard, View header) {
        drawer(dashboard);
        // header is the drawer's society row or unit row. Both open MySocietyListFragment under
        // the society_select tag.
        Touch.tap(header);
        // The transaction runs now so the fragment can be found at once.
        dashboard.getSupportFragmentManager().executePendingTransactions();
        ListView list = ((MySocietyListFragment) dashboard.getSupportFragmentManager().findFragmentByTag("society_select")).listViewMember;
        // the sheet's window is attached on the main looper (its answers are dropped while it is not shown)
        TestBackend.idleUntil(() -> list.getWindowToken() != null && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void switchesBetweenTheMembersSocieties() {
        DashBoardActivity dashboard = addSecondSociety(start().get());
        ListView societies = picker(dashboard, dashboard.lin_select_society);
        // The two rows are the member's two societies. Row 0 is society 1, and choosing it sets
        // the society and registered user ids back to 1.
        assertEquals(2, societies.getCount());
        Touch.tap(societies.getChildAt(0).findViewById(R.id.lin_view));
        TestBackend.idleUntil(() -> "Green Park Residency".equals(dashboard.tv_spin_society_name.getText().toString()));
        assertEquals("1", dashboard.preferenceManager.getSocietyId());
        assertEquals("1", dashboard.preferenceManager.getRegisteredUserId());
    }

    @Test
    public void switchesToAnApprovedUnitButNotToAPendingOne() {
        // The added member_units row gives user 1 an approved unit 5, so with the seed's two units
        // the picker has three rows.
        DashBoardActivity dashboard = start(() -> Backend.get().store().insert("member_units",
                Map.of("user_id", "1", "society_id", "1", "unit_id", "5", "block_id", "2", "floor_id", "3", "unit_status", "1"))).get();
        TestBackend.idleUntil(() -> dashboard.rowItems != null && dashboard.rowItems.size() == 3);
        ListView units = picker(dashboard, dashboard.lin_select_unit);
        Touch.tap(units.getChildAt(1).findViewById(R.id.lin_view));
        // Row 1 is a unit awaiting approval: the toast shows the wait_unit_approval text and the
        // unit id stays 1.
        assertEquals(dashboard.preferenceManager.getJSONKeyStringObject("wait_unit_approval"), ShadowToast.getTextOfLatestToast());
        assertEquals("1", dashboard.preferenceManager.getUnitId());
        Touch.tap(units.getChildAt(2).findViewById(R.id.lin_view));
        // Row 2 is the inserted unit 5, and its name shows in the header once it is chosen.
        TestBackend.idleUntil(() -> "1-B Wing".equals(dashboard.tv_spin_unit_name.getText().toString()));
        assertEquals("5", dashboard.preferenceManager.getUnitId());
    }

    @Test
    public void cancellingAPendingUnitFromThePicker() {
        DashBoardActivity dashboard = start().get();
        TestBackend.idleUntil(() -> dashboard.rowItems != null && dashboard.rowItems.size() == 2);
        // The delete icon on row 1 asks for confirmation. Confirming removes unit 3 from the
        // backend, leaves one row and closes the picker.
        Touch.tap(picker(dashboard, dashboard.lin_select_unit).getChildAt(1).findViewById(R.id.ivDelete));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
        TestBackend.idleUntil(() -> Backend.get().store().where("member_units", "user_id", "1").stream().noneMatch(row -> "3".equals(row.get("unit_id"))));
        TestBackend.idleUntil(() -> dashboard.rowItems.size() == 1);
        assertNull(dashboard.getSupportFragmentManager().findFragmentByTag("society_select"));
    }

    @Test
    public void theUnitPickerOpenAtARotationClosesAndOpensAgain() {
        ActivityController<DashBoardActivity> controller = start();
        TestBackend.idleUntil(() -> controller.get().rowItems != null && controller.get().rowItems.size() == 2);
        picker(controller.get(), controller.get().lin_select_unit);
        // recreate() destroys and rebuilds the activity, and afterwards no picker is restored
        // under its tag, while a freshly opened one still lists both units.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DashBoardActivity dashboard = controller.get();
        assertNull(dashboard.getSupportFragmentManager().findFragmentByTag("society_select"));
        TestBackend.idleUntil(() -> dashboard.rowItems != null && dashboard.rowItems.size() == 2);
        assertEquals(2, picker(dashboard, dashboard.lin_select_unit).getCount());
    }

    /** The festival popup the home menu answer asks for shows its picture. */
    @Test
    public void theFestivalPopupShowsItsPicture() {
        withFestivalPopup(() -> {
            DashBoardActivity dashboard = start().get();
            TestBackend.idleUntil(() -> popUp(dashboard) != null);
            ImageView picture = popUp(dashboard).requireDialog().findViewById(R.id.iv_image);
            TestBackend.idleUntil(() -> picture.getDrawable() != null);
        });
    }

    /** The festival popup turned with the phone still shows its picture. */
    @Test
    public void theFestivalPopupKeepsItsPictureThroughARotation() {
        withFestivalPopup(() -> {
            ActivityController<DashBoardActivity> controller = start();
            TestBackend.idleUntil(() -> popUp(controller.get()) != null);
            controller.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            // the popup the phone's turn brought back comes first, before any the dashboard's reload opens
            ImageView picture = popUp(controller.get()).requireDialog().findViewById(R.id.iv_image);
            TestBackend.idleUntil(() -> picture.getDrawable() != null);
        });
    }

    /** Runs {@code work} while the home menu answer asks for the festival popup, with a picture the stand-in serves. */
    @SuppressWarnings("unchecked")
    private static void withFestivalPopup(Runnable work) {
        TestBackend.start();
        // The current getAppMenu handler is wrapped, and every answer it gives gets the popup
        // fields set, with a picture the backend serves.
        Backend.Handler menu = Backend.get().handler("getAppMenu");
        Backend.get().on("getAppMenu", req -> {
            Map<String, Object> answer = (Map<String, Object>) menu.handle(req);
            answer.put("active_status", "1");
            answer.put("view_status", "0");
            answer.put("advertisement_url", Backend.get().url("files/photo.png"));
            return answer;
        });
        // finally puts the original handler back even when work fails, so later tests get the
        // plain menu answer.
        try {
            work.run();
        } finally {
            Backend.get().on("getAppMenu", menu);
        }
    }

    /** The first festival popup on the dashboard, or null. */
    private static PopUpFragment popUp(DashBoardActivity dashboard) {
        // All fragments are searched rather than one tag, and the first PopUpFragment in the
        // manager's order is returned.
        return (PopUpFragment) dashboard.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PopUpFragment).findFirst().orElse(null);
    }

    @Test
    public void anAddedUnitWaitsForApprovalInTheUnitPicker() {
        DashBoardActivity dashboard = start().get();
        TestBackend.idleUntil(() -> dashboard.rowItems != null);
        addUnit(dashboard, "A Wing", "Shah and Co");
        // the member's dashboard, opened again, lists the unit as waiting for approval
        DashBoardActivity reopened = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // Three rows are the two seeded units plus the added one, which comes last at position 2.
        TestBackend.idleUntil(() -> reopened.rowItems != null && reopened.rowItems.size() == 3);
        Touch.tap(picker(reopened, reopened.lin_select_unit).getChildAt(2).findViewById(R.id.lin_view));
        assertEquals(reopened.preferenceManager.getJSONKeyStringObject("wait_unit_approval"), ShadowToast.getTextOfLatestToast());
        assertEquals("1", reopened.preferenceManager.getUnitId());
    }

    @Test
    public void aUnitIsAddedWhileTheStoredPictureDoesNotLoad() {
        DashBoardActivity dashboard = start(() -> Backend.get().store().find("members", "user_id", "1")
                .put("user_profile_pic", Backend.get().url("uploads/1_gone.jpg"))).get(); // answered 404
        TestBackend.idleUntil(() -> dashboard.rowItems != null);
        addUnit(dashboard, "Tower C", "Kulkarni Interiors");
        // The new unit C-102 belongs to user 1, and the success toast shows although the stored
        // picture failed to load.
        assertEquals("1", Backend.get().store().find("member_units", "unit_name", "C-102").get("user_id"));
        assertEquals("Registration successful. The society will approve your request.", ShadowToast.getTextOfLatestToast());
    }

    /** Drawer, Unit "Add more", the block's free unit, the company, Register, until the form closes. */
    private static void addUnit(DashBoardActivity dashboard, String block, String company) {
        drawer(dashboard);
        Touch.tap(dashboard.lin_add_area);
        // chooseBlockAndFreeUnit takes the registration intent the drawer started and returns its
        // form with the block's free unit chosen.
        PrimaryUserRegistrationActivity form = RegistrationTest.chooseBlockAndFreeUnit(shadowOf(dashboard).getNextStartedActivity(), block);
        form.registrationActivityEt_company_name.setText(company);
        form.registrationActivityTv_save.performClick();
        TestBackend.idleUntil(form::isFinishing);
    }

    @Test
    public void aRiskyAppOnTheDeviceIsShownUntilIgnored() {
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo risky = new android.content.pm.PackageInfo();
        risky.packageName = "org.sample.screenreader";
        // The installed package name matches the security_alert_apps row that the seed gets below.
        shadowOf(app.getPackageManager()).installPackage(risky);
        DashBoardActivity dashboard = start(() -> {
            Backend.get().store().insert("security_alert_apps", Map.of("app_name", "Screen Reader", "app_package_name", "org.sample.screenreader"));
        }).get();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.appList) != null);
        android.app.Dialog alert = ShadowDialog.getLatestDialog();
        // The alert lists exactly that one app. Ignoring it closes the alert and stores
        // IgnoreSecurity as true.
        assertEquals(1, ((RecyclerView) alert.findViewById(R.id.appList)).getAdapter().getItemCount());
        alert.findViewById(R.id.btn_ignore).performClick();
        assertFalse(alert.isShowing());
        assertTrue(dashboard.preferenceManager.getKeyValueBoolean("IgnoreSecurity"));
    }

    @Test
    public void aTappedNotificationOpensItsScreen() {
        DashBoardActivity dashboard = start().get();
        Touch.tap(dashboard.fram_noti);
        // The bell starts the notification list for a result, and a result with clickAction Bill
        // must open the bills fragment in the dashboard.
        Intent list = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        shadowOf(dashboard).clearNextStartedActivities();
        assertEquals(NotificationActivity.class.getName(), list.getComponent().getClassName());
        shadowOf(dashboard).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("clickAction", "Bill"));
        assertEquals("com.velvotro.bill.BillsFragment", opened(dashboard));
    }

    @Test
    public void theBadgeShowsTheUnreadNotifications() {
        DashBoardActivity dashboard = start().get();
        TestBackend.idleUntil(() -> dashboard.tv_noti_count.getVisibility() == View.VISIBLE);
        // The badge shows the number of notification rows stored for user 1.
        assertEquals(String.valueOf(Backend.get().store().where("notifications", "user_id", "1").size()), dashboard.tv_noti_count.getText().toString());
    }

    @Test
    public void myProfileOffersAddMemberAndProfessionDetailsWhenTheSocietyAllowsThem() {
        DashBoardActivity dashboard = start().get();
        // The profile is opened only once the badge shows.
        TestBackend.idleUntil(() -> dashboard.tv_noti_count.getVisibility() == View.VISIBLE);
        openMenu(dashboard, "ProfileFragment");
        NewProfileFragment profile = (NewProfileFragment) dashboard.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        assertEquals(View.VISIBLE, profile.newProfileFragLlAddMember.getVisibility());
        assertEquals(View.VISIBLE, profile.newProfileFragMenuProfessionDetails.getVisibility());
    }

    @Test
    public void theFirstDashboardAfterLoginShowsEachSlideOnce() {
        DashBoardActivity dashboard = start().get();
        TestBackend.idleUntil(() -> dashboard.viewPager.getAdapter() != null);
        // One indicator per slider row of society 1 means no slide is added twice.
        assertEquals(Backend.get().store().where("sliders", "society_id", "1").size(), dashboard.viewPager.getIndicatorCount());
    }

    @Test
    public void bothSpokenWordsOpenTheNotifications() {
        ActivityController<DashBoardActivity> controller = start();
        DashBoardActivity dashboard = controller.get();
        // The singular and plural words must both open the notification list. Between the words
        // the started list is cleared and the dashboard is paused and resumed.
        for (String word : Arrays.asList("notification", "notifications")) {
            Touch.tap(dashboard.voice_search);
            Intent speech = shadowOf(dashboard).getNextStartedActivityForResult().intent;
            shadowOf(dashboard).clearNextStartedActivities();
            shadowOf(dashboard).receiveResult(speech, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(word))));
            assertEquals(NotificationActivity.class.getName(), opened(dashboard));
            shadowOf(dashboard).clearNextStartedActivities();
            controller.pause().resume();
        }
    }
}
