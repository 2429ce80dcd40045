/*
 * Robolectric tests for choosing a society. The first test picks country, state and city in
 * FilterActivity's dialogs and follows Next to the language screen. It passes those extras on to
 * SelectSocietyActivity, searches, picks a society and continues, then checks that
 * PreferenceManager holds the society's id, base URL and key and that login is started. The other
 * tests check that Next without a country only shows a toast, and that the request-a-society form
 * rejects an empty name and saves a filled form to the backend store. Every test runs after the
 * @Before setup of backend, permissions and connectivity broadcast.
 */
package com.velvotro.selectsociety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.addMoreSociety.AddMoreSocietyTest;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;
import com.velvotro.utils.PreferenceManager;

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

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooseSocietyTest {

    @Before
    public void device() {
        // Starts the stub backend before any activity is built, so the first requests already
        // reach it.
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // A sticky broadcast is kept by the system, so receivers registered later by the
        // activities still get this connectivity action.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Taps a picker; the dialog it shows. */
    private static Dialog open(View picker) {
        Touch.tap(picker);
        // The dialog can appear only after asynchronous work, so this polls until the most
        // recently shown dialog exists and is showing.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the picker's first row and Done; waits for the next level's list when there is one. */
    private static void pickFirst(Dialog dialog) {
        RecyclerView rv = dialog.findViewById(R.id.area_list_rv);
        // The picker's rows load asynchronously; tapping before any exists would find no child.
        TestBackend.idleUntil(() -> rv.getChildCount() > 0);
        Touch.tap(rv.getChildAt(0));
        Touch.tap(dialog.findViewById(R.id.done_btn));
    }

    @Test
    public void countryStateCityThenSocietyStoresItsServer() {
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class).setup().get();
        // Pickers are opened only after the country list has loaded.
        TestBackend.idleUntil(() -> !filter.country.isEmpty());
        // before a country, the state picker has no rows and says so
        Dialog states = open(filter.filterActivityLinState);
        assertTrue(states.findViewById(R.id.tv_title_no_data).isShown());
        // Closes the empty state picker before the country picker is opened.
        Touch.tap(states.findViewById(R.id.cancel_bt));
        // the picker is a phone's dialog wide, each button's word on one line
        Dialog countries = open(filter.filterActivityLinCountry);
        Touch.savePhoneDialog(countries, "filter-countries", R.id.cancel_bt, R.id.done_btn);
        // one search line, and a search that matches nothing says so
        assertFalse(countries.findViewById(R.id.spEditText).isShown());
        // The helper returns the search field it used; clearing it restores the full country list
        // before the first row is picked.
        AddMoreSocietyTest.noDataOnlyForASearchWithNoMatch(countries, R.id.etSearch, "filter-countries").setText("");
        pickFirst(countries);
        // Each level's list loads only after the previous level is picked, so the test waits
        // before opening the next picker.
        TestBackend.idleUntil(() -> !filter.states.isEmpty());
        pickFirst(open(filter.filterActivityLinState));
        TestBackend.idleUntil(() -> !filter.city.isEmpty());
        pickFirst(open(filter.filterActivityLinCity));
        // With the seeded data, the first row at every level leads to this city.
        assertEquals("Ahmedabad", filter.filterActivityTvCity.getText().toString());
        Touch.tap(filter.filterActivityBtnNext);
        Intent language = shadowOf(filter).getNextStartedActivity();
        assertEquals("com.velvotro.language.ChooseLanguageActivity", language.getComponent().getClassName());

        // the language screen hands the three ids on to the society list
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectSocietyActivity.class).putExtras(language);
        SelectSocietyActivity select = Robolectric.buildActivity(SelectSocietyActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> select.adepter != null);
        // Passing false filters the list by the query without submitting it.
        select.selectSocietyActivitysv_society.setQuery("green", false);
        TestBackend.idleUntil(() -> select.selectSocietyActivityRecy_society_list.getChildCount() > 0);
        select.selectSocietyActivityRecy_society_list.getChildAt(0).performClick();
        select.selectSocietyActivityBtn_continue.performClick();

        PreferenceManager preferenceManager = new PreferenceManager(select);
        assertEquals("1", preferenceManager.getSocietyId());
        // The expected base URL is the value TestBackend.start() returns followed by the chosen
        // society's path.
        assertEquals(TestBackend.start() + "society/1/", preferenceManager.getBaseUrl());
        assertEquals("greenpark-key", preferenceManager.getApiKey());
        Intent login = shadowOf(select).getNextStartedActivity();
        assertEquals("com.velvotro.login.LoginActivity", login.getComponent().getClassName());
        assertEquals("Green Park Residency", login.getStringExtra("sName"));
        // The default passed here is true, so the assert holds only if the extra is present and
        // false.
        assertFalse(login.getBooleanExtra("isFirebase", true));
    }

    @Test
    public void nextNeedsACountryFirst() {
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class).setup().get();
        filter.filterActivityBtnNext.performClick();
        assertEquals("Select country", ShadowToast.getTextOfLatestToast());
        // No country: only a toast, and no next activity is started.
        assertTrue(shadowOf(filter).getNextStartedActivity() == null);
    }

    @Test
    public void aSocietyNotFoundCanBeRequested() {
        // The ids are put on the intent directly, so this test starts at the society list without
        // the filter screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectSocietyActivity.class)
                .putExtra("countryId", "101").putExtra("stateId", "1").putExtra("cityId", "1");
        SelectSocietyActivity select = Robolectric.buildActivity(SelectSocietyActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> select.adepter != null);
        select.selectSocietyActivitysv_society.setQuery("Lake View", false);
        select.tv_request_society.performClick();
        Intent next = shadowOf(select).getNextStartedActivity();
        RequestYourSocietyActivity request = Robolectric.buildActivity(RequestYourSocietyActivity.class, next).setup().get();

        request.contactsFincasysBtnFeedBackSave.performClick();
        // Saving with every field empty sets an error on the name field.
        assertTrue(request.contactsFincasysEtName.getError() != null);

        request.contactsFincasysEtName.setText("Meena Patel");
        request.contactsFincasysEtMobile.setText("9988776655");
        request.contactsFincasysEtFeedbackMassage.setText("Lake View Towers, Ahmedabad");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the save button ignores a second tap within a second
        request.contactsFincasysBtnFeedBackSave.performClick();
        // The request screen finishes once the save has gone through, so waiting on that ensures
        // the row is stored.
        TestBackend.idleUntil(request::isFinishing);
        Map<String, Object> stored = Backend.get().store().find("society_requests", "contact_person_mobile", "9988776655");
        assertEquals("Meena Patel", stored.get("contact_person_name"));
        // The test never enters a country code, so this value comes from the request screen.
        assertEquals("+91", stored.get("country_code"));
    }
}
