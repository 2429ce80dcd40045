/*
 * Drives the add-another-society flow under Robolectric: the filter screen's country, state and
 * city pickers, the society list with its text and voice search, and the hand-off to the chosen
 * society's login. Before each test a member is logged in, their own society is stored in the
 * preferences, and a connectivity broadcast is sent. The societiesOfTheCity helper walks the
 * filter in order, country then state then city. It waits between steps because each level's list
 * is only checked for content after the previous pick. It then searches the society list, taps the
 * first match and Continue, and returns that screen for the test to inspect.
 */
package com.velvotro.addMoreSociety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.LoginResponse;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fixes the screen at 400 by 800 dp with native graphics, so every test lays out and saves its
 * screens at the same size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddMoreSocietyTest {
    /**
     * The application the setup logs into; the voice test also builds its intent against it.
     */
    private Application app;

    @Before
    public void loggedInMember() {
        app = RuntimeEnvironment.getApplication();
        // The login runs before any screen is built, so each activity created later finds a member
        // already signed in.
        TestBackend.loginMember(app);
        // the member's own society is stored as the login stores it
        new PreferenceManager(app).setObject("1", new LoginResponse());
        // Both permissions are granted up front, so the screens find network access and network
        // state already held.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // The connectivity broadcast is sticky, so a receiver registered later by a screen still
        // gets it as soon as it registers.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Opens a picker, taps its first row and Done. */
    private static void pickFirst(View picker) {
        Touch.tap(picker);
        // The tap shows the picker as a dialog, and getLatestDialog returns that dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(R.id.area_list_rv);
        // Rows appear only once the picker's list has loaded, so the helper waits for at least one
        // child before tapping row 0.
        TestBackend.idleUntil(() -> rv.getChildCount() > 0);
        Touch.tap(rv.getChildAt(0));
        // The choice is confirmed with Done; the callers then wait on the next level's list rather
        // than assuming it is ready.
        Touch.tap(dialog.findViewById(R.id.done_btn));
    }

    /** The dashboard's "add association" opens the filter with no extras; the society list gets the three ids. */
    private AddMoreSelectSocietyActivity societiesOfTheCity(String search) {
        // The filter is built with no intent extras, as the dashboard's entry opens it.
        AddMoreFilterActivity filter = Robolectric.buildActivity(AddMoreFilterActivity.class).setup().get();
        // The country picker is tapped next, so its list must have loaded first.
        TestBackend.idleUntil(() -> !filter.country.isEmpty());
        pickFirst(filter.filterActivityLinCountry);
        // The states fill only after a country is picked, and the cities only after a state, so
        // each pick waits on the next list.
        TestBackend.idleUntil(() -> !filter.states.isEmpty());
        pickFirst(filter.filterActivityLinState);
        TestBackend.idleUntil(() -> !filter.city.isEmpty());
        pickFirst(filter.filterActivityLinCity);
        // Taking the first row at every level must end on this city; the society searches below
        // are run against its list.
        assertEquals("Ahmedabad", filter.filterActivityTvCity.getText().toString());
        Touch.tap(filter.filterActivityBtnNext);
        // The started intent is captured rather than run, then built into the society screen so
        // that screen gets exactly the filter's extras.
        Intent next = shadowOf(filter).getNextStartedActivity();
        assertEquals(AddMoreSelectSocietyActivity.class.getName(), next.getComponent().getClassName());

        AddMoreSelectSocietyActivity select = Robolectric.buildActivity(AddMoreSelectSocietyActivity.class, next).setup().get();
        // A non-null adapter marks the society list as arrived; searching before then would filter
        // nothing.
        TestBackend.idleUntil(() -> select.adepter != null);
        // Passing false sets the query without submitting it, the same as a member typing into the
        // field.
        select.selectSocietyActivitysv_society.setQuery(search, false);
        TestBackend.idleUntil(() -> select.selectSocietyActivityRecy_society_list.getChildCount() > 0);
        select.selectSocietyActivityRecy_society_list.getChildAt(0).performClick();
        select.selectSocietyActivityBtn_continue.performClick();
        // Returned so each test can read what Continue started, or the dialog it showed instead.
        return select;
    }

    @Test
    public void anotherSocietyOfTheCityGoesOnToItsLogin() {
        AddMoreSelectSocietyActivity select = societiesOfTheCity("sunrise");

        // The chosen society's id and key are read from the add-more preferences, which are kept
        // apart from the member's own PreferenceManager.
        AddMorePreferenceManager addMore = new AddMorePreferenceManager(select);
        assertEquals("2", addMore.getSocietyId());
        assertEquals("sunrise-key", addMore.getApiKey());
        Intent login = shadowOf(select).getNextStartedActivity();
        // The login screen is checked by class name only; the test never builds it.
        assertEquals("com.velvotro.addMoreSociety.AddMoreLoginActivity", login.getComponent().getClassName());
        assertEquals("2", login.getStringExtra("societyId"));
        assertEquals("Sunrise Heights", login.getStringExtra("sName"));
        // The default passed here is true, so the check passes only if the intent carries the
        // extra with the value false.
        assertFalse(login.getBooleanExtra("isFirebase", true));
        // the member's current society is untouched until the new login succeeds
        assertEquals("1", new PreferenceManager(select).getSocietyId());
    }

    @Test
    public void aSocietyAlreadyAddedIsRefused() {
        // This search matches a society the member has already added, so Continue must refuse it.
        AddMoreSelectSocietyActivity select = societiesOfTheCity("green");

        // Null means Continue started no activity at all.
        assertNull(shadowOf(select).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The refusal is the dialog's content text, and the dialog must still be on screen.
        assertEquals("This building is already added", ((TextView) dialog.findViewById(R.id.tvDialogContent)).getText().toString());
    }

    @Test
    public void aCountryListThatFailsStopsTheSpinnerWithAMessage() {
        // no server answers the country list
        VariableBag.MAIN_URL = "http://127.0.0.1:1/main/";
        AddMoreFilterActivity filter = Robolectric.buildActivity(AddMoreFilterActivity.class).setup().get();
        // The request fails, and the failure path must hide the progress bar; the test waits for
        // that rather than a fixed time.
        TestBackend.idleUntil(() -> filter.filterActivityPsBar.getVisibility() == View.GONE);
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aSocietyNameSpokenInTwoWordsIsFound() {
        // the extras the filter passes for Ahmedabad
        Intent intent = new Intent(app, AddMoreSelectSocietyActivity.class).putExtra("countryId", "101")
                .putExtra("stateId", "1").putExtra("cityId", "1");
        AddMoreSelectSocietyActivity select = Robolectric.buildActivity(AddMoreSelectSocietyActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> select.adepter != null);
        // The mic icon starts speech recognition for a result instead of typing.
        Touch.tap(select, R.id.iv_mice);
        ShadowActivity.IntentForResult speech = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.getAction());
        // The recogniser is asked for the device's default language, given as a language tag.
        assertEquals(Locale.getDefault().toLanguageTag(), speech.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // The recogniser's answer is fed back in lower case, and the shown row is in title case,
        // so the spoken search must match regardless of case.
        shadowOf(select).receiveResult(speech.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("sunrise heights"))));
        // The result is applied on the main looper, so the looper is idled before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, select.selectSocietyActivityRecy_society_list.getVisibility());
        assertEquals("Sunrise Heights", ((TextView) select.selectSocietyActivityRecy_society_list.getChildAt(0)
                .findViewById(R.id.tv_society_name)).getText().toString());
    }

    /**
     * A chooser (select_area_dialog) shows its rows without the no-data text, and shows it once this search field
     * takes a text that matches nothing (saved as NAME-none); the field.
     */
    public static EditText noDataOnlyForASearchWithNoMatch(Dialog dialog, int searchField, String name) {
        // Before any typing, the no-data text must be hidden while the rows are shown.
        assertFalse(dialog.findViewById(R.id.tv_title_no_data).isShown());
        EditText search = dialog.findViewById(searchField);
        Touch.tap(search);
        // The text is chosen so that no row can match it.
        search.setText("zz");
        // The filter runs on the main looper, so the looper is idled before the no-data text is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.findViewById(R.id.tv_title_no_data).isShown());
        // The screenshot is saved under the caller's name with -none added, alongside the caller's
        // own screenshot of the full list.
        Touch.save(dialog.getWindow().getDecorView(), name + "-none");
        // The field is handed back still holding the no-match text, so the list stays empty for
        // the caller.
        return search;
    }

    @Test
    public void aStateMustBePickedBeforeCitiesLoad() {
        AddMoreFilterActivity filter = Robolectric.buildActivity(AddMoreFilterActivity.class).setup().get();
        TestBackend.idleUntil(() -> !filter.country.isEmpty());
        pickFirst(filter.filterActivityLinCountry);
        TestBackend.idleUntil(() -> !filter.states.isEmpty());
        // The state picker is opened, but no row is ever tapped in it.
        Touch.tap(filter.filterActivityLinState);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the states show without the no-data text, which a search that matches nothing shows
        Touch.save(dialog.getWindow().getDecorView(), "add-society-states");
        assertTrue(((RecyclerView) dialog.findViewById(R.id.area_list_rv)).getChildCount() > 0);
        // The helper leaves the search field holding a no-match text, so the list offers nothing
        // to pick.
        noDataOnlyForASearchWithNoMatch(dialog, R.id.etSearch, "add-society-states");
        // Done is pressed with no state chosen.
        Touch.tap(dialog.findViewById(R.id.done_btn));

        assertEquals("Please select a state", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the picker open and loads no cities.
        assertTrue(dialog.isShowing());
        assertTrue(filter.city.isEmpty());
    }
}
