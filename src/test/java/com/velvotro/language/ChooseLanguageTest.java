/*
 * Covers the language screen from two entry points. Three tests build ChooseLanguageActivity
 * directly with country, state and city extras after TestBackend.start. One of them succeeds and
 * checks the preferences and the next screen; the other two send a request to an address with
 * nothing listening, to check the failures. The last test goes from the dashboard's settings to
 * the language list, picks Hindi, and checks the menu texts of the new dashboard.
 */
package com.velvotro.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.selectsociety.SelectSocietyActivity;
import com.velvotro.settings.SettingsActivity;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseLanguageTest {

    @Test
    public void chosenLanguageTextsAreStoredThenSocietiesOpen() {
        TestBackend.start();
        // the extras FilterActivity passes
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseLanguageActivity.class)
                .putExtra("countryId", "101").putExtra("stateId", "1").putExtra("cityId", "1");
        ChooseLanguageActivity language = Robolectric.buildActivity(ChooseLanguageActivity.class, intent).setup().get();
        TestBackend.idleUntil(language.btn_continue::isEnabled);
        language.btn_continue.performClick();
        // peek leaves the intent queued, so the getNextStartedActivity call below still returns
        // it.
        TestBackend.idleUntil(() -> shadowOf(language).peekNextStartedActivity() != null);

        Intent next = shadowOf(language).getNextStartedActivity();
        assertEquals(SelectSocietyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("cityId"));
        PreferenceManager preferenceManager = new PreferenceManager(language);
        // By the time the next screen starts, preferences hold language id "1" and its text for
        // the key register_now, "Register Now".
        assertEquals("1", preferenceManager.getLanguageId());
        assertEquals("Register Now", preferenceManager.getJSONKeyStringObject("register_now"));
    }

    @Test
    public void aLanguageListThatFailsStopsTheSpinnerWithAMessage() {
        TestBackend.start();
        // no server answers the language list
        VariableBag.COMMON_URL = "http://127.0.0.1:1/common/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseLanguageActivity.class)
                .putExtra("countryId", "101").putExtra("stateId", "1").putExtra("cityId", "1");
        ChooseLanguageActivity language = Robolectric.buildActivity(ChooseLanguageActivity.class, intent).setup().get();
        // The progress bar going to GONE marks the end of the failed request. By then a toast must
        // have been shown, and the list stays hidden.
        TestBackend.idleUntil(() -> language.ps_bar.getVisibility() == View.GONE);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(View.GONE, language.recy_language.getVisibility());
    }

    @Test
    public void aLanguageWhoseTextsFailKeepsThePreviousLanguage() {
        TestBackend.start();
        // A previous language id of "2" is stored first, so keeping it can be told apart from the
        // id the flow would store.
        new PreferenceManager(RuntimeEnvironment.getApplication()).setLanguageId("2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseLanguageActivity.class)
                .putExtra("countryId", "101").putExtra("stateId", "1").putExtra("cityId", "1");
        ChooseLanguageActivity language = Robolectric.buildActivity(ChooseLanguageActivity.class, intent).setup().get();
        TestBackend.idleUntil(language.btn_continue::isEnabled);
        // the texts are asked of a server that does not answer
        language.callCommonUrl = RestClient.createService(RestCall.class, "http://127.0.0.1:1/common/", VariableBag.MAIN_KEY);
        language.btn_continue.performClick();
        // the loading dialog closes when the request fails
        TestBackend.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        // The language id is still "2" and no activity was started, so a failed text request
        // neither saves the choice nor moves on.
        assertEquals("2", new PreferenceManager(language).getLanguageId());
        assertNull(shadowOf(language).getNextStartedActivity());
    }

    @Test
    public void hindiChosenInSettingsChangesTheMenu() {
        DashBoardActivity dashboard = FromDashboard.open();
        assertEquals("Settings", dashboard.tvMenuSettings.getText().toString());
        dashboard.findViewById(R.id.menu_settings).performClick();
        SettingsActivity settings = DashboardMenu.follow(dashboard, SettingsActivity.class);
        settings.settingActivityChangeLanguage.performClick();
        ChooseLanguageActivity language = DashboardMenu.follow(settings, ChooseLanguageActivity.class);
        TestBackend.idleUntil(() -> language.recy_language.getVisibility() == View.VISIBLE);
        DashboardMenu.row(language.recy_language, "हिन्दी").performClick();
        language.btn_continue.performClick();
        // Waits for the language screen to finish before following to the DashBoardActivity it
        // started.
        TestBackend.idleUntil(language::isFinishing);
        DashBoardActivity hindi = DashboardMenu.follow(language, DashBoardActivity.class);
        TestBackend.idleUntil(() -> "सेटिंग्स".equals(hindi.tvMenuSettings.getText().toString()));
        // The logout label changes too, not only the settings entry that the wait watched.
        assertEquals("लॉगआउट", hindi.tv_logout.getText().toString());
    }
}
