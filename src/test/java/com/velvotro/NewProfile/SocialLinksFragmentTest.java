/*
 * Shows the social links dialog over a plain host, fills in two links, taps update and checks that
 * the backend row, the listener and the preferences received them.
 */
package com.velvotro.NewProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;
import com.velvotro.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SocialLinksFragmentTest {

    @Test
    public void savesTheSocialLinks() {
        TestBackend.start();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        Map<String, Object> member = Backend.get().store().find("members", "user_id", "1");
        Map<String, Object> seeded = new LinkedHashMap<>(member);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        // as the about-me screen opens it
        SocialLinksFragment fragment = new SocialLinksFragment();
        fragment.show(host.getSupportFragmentManager(), "Social Links");
        // A one-element array lets the lambda set a flag that the test reads; the listener passes
        // whether an update happened.
        boolean[] updated = {false};
        fragment.setOnUpdateListeners(isUpdate -> updated[0] = isUpdate);
        // Runs the show transaction, so the dialog's fields exist before their text is set.
        ShadowLooper.idleMainLooper();

        fragment.socialLinksFragmentEtFacebookLink.setText("https://facebook.example/ravi");
        fragment.socialLinksFragmentEtLinkedInLink.setText("https://linkedin.example/ravi");
        fragment.socialLinksFragmentLlBtnUpdate.performClick();
        TestBackend.idleUntil(() -> updated[0]);

        // The stored value is read first and the row restored before any assertion, so a failure
        // still leaves member 1 as seeded.
        Object facebook = member.get("facebook");
        member.clear();
        member.putAll(seeded);
        assertTrue(updated[0]);
        assertEquals("https://facebook.example/ravi", facebook);
        // The LinkedIn link is read back from preferences under the key "linkdin".
        assertEquals("https://linkedin.example/ravi", new PreferenceManager(host).getKeyValueString("linkdin"));
    }
}
