/*
 * Tests the member details tabs in isolation. OverviewFragment, CompanyProfileFragment and
 * TeamsFragment are added to a bare AppCompatActivity, and each is given a profile that anil()
 * fetches from the stub backend through the app's own RestCall. One test checks the contact fields
 * and the intents behind the WhatsApp and Facebook icons. The other recreates the host and checks
 * that all three fragments still show the member.
 */
package com.velvotro.memberProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.NewMemberResponse;
import com.velvotro.testing.TestBackend;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OverviewFragmentTest {

    @Test
    public void showsAMembersProfileAndOpensAChatWithThem() {
        NewMemberResponse member = anil();
        member.setFacebook("http://facebook.com/anil.patel");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The app theme is set before any fragment is added so their views inflate with the app's
        // styles.
        host.setTheme(R.style.AppTheme);
        OverviewFragment fragment = new OverviewFragment(member);
        // commitNow attaches the fragment synchronously; idling the looper then runs anything it
        // posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        assertEquals("9876500004", fragment.tvMemberContact.getText().toString());
        assertEquals("anil@example.com", fragment.tvMemberEmailId.getText().toString());
        fragment.imgWhatsapp.performClick();
        Intent chat = Shadows.shadowOf(host).getNextStartedActivity();
        // The WhatsApp icon opens a link whose query carries the member's number.
        assertTrue(chat.getData().toString().contains("phone=9876500004"));

        // a link the member gave with the plain http scheme opens as given
        fragment.imgFacebook.performClick();
        assertEquals("http://facebook.com/anil.patel", Shadows.shadowOf(host).getNextStartedActivity().getDataString());
    }

    @Test
    public void keepsTheMembersProfileAcrossARotation() {
        NewMemberResponse member = anil();
        member.setCompanyName("Mehta Tiles");
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().setTheme(R.style.AppTheme);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OverviewFragment(member), "overview")
                .add(android.R.id.content, new CompanyProfileFragment(member), "company").add(android.R.id.content, new TeamsFragment(member), "teams").commitNow();
        // recreate() rebuilds the host and the FragmentManager restores the three fragments under
        // their tags; the checks below confirm that the member handed to each constructor
        // survived.
        host.recreate();
        ShadowLooper.idleMainLooper();

        OverviewFragment fragment = (OverviewFragment) host.get().getSupportFragmentManager().findFragmentByTag("overview");
        assertEquals("9876500004", fragment.tvMemberContact.getText().toString());
        assertEquals("anil@example.com", fragment.tvMemberEmailId.getText().toString());
        // the details screen's other two tabs keep the member too
        assertEquals("Mehta Tiles", ((CompanyProfileFragment) host.get().getSupportFragmentManager().findFragmentByTag("company")).tvCompanyName.getText().toString());
        assertEquals(View.VISIBLE, ((TeamsFragment) host.get().getSupportFragmentManager().findFragmentByTag("teams")).recy_view.getVisibility());
    }

    /** Anil's profile (member 4), loaded the way the member's details screen loads it and hands it to its tabs. */
    private static NewMemberResponse anil() {
        TestBackend.start();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        PreferenceManager pm = new PreferenceManager(RuntimeEnvironment.getApplication());
        // Built with the same base URL, API key, user id and derived password the app uses, so the
        // request carries the same credentials as the app's own calls.
        RestCall call = RestClient.createService(RestCall.class, pm.getBaseUrl(), pm.getApiKey(), pm.getRegisteredUserId(),
                Tools.getCurrentPassword(pm.getSocietyId(), pm.getRegisteredUserId(), pm.getKeyValueString(VariableBag.USER_Mobile)));
        // Member id 4 is Anil; toBlocking().first() waits on this thread for the first emission
        // and throws if the call errors.
        return call.getProfileData("getMemberProfileData", pm.getUnitId(), "false", "4", pm.getSocietyId(),
                pm.getLanguageId()).toBlocking().first();
    }
}
