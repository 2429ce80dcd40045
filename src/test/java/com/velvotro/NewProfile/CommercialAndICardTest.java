/*
 * Covers two profile features for a member of a commercial society, each with a member logged in
 * against the backend. The add-commercial-entry sheet is shown on a fresh host, filled and
 * submitted: matching passwords produce a commercial_users row, and mismatched ones produce none.
 * The i-card screen is built from a serialized member and a block name. Its share button is then
 * pressed and the chooser it starts is inspected.
 */
package com.velvotro.NewProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velvotro.R;
import com.velvotro.networkResponce.NewMemberResponse;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.ButterKnifeClicks;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CommercialAndICardTest {

    @Before
    public void setUp() {
        TestBackend.start();
        ButterKnifeClicks.enable();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    /**
     * Each call builds its own host activity, so the sheet tests share no fragment manager. The
     * one-element array carries the success flag out of the lambda, and idling runs the show so
     * the fields exist.
     */
    private AddCommercialEntryFragment openCommercialEntry(boolean[] reloaded) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        AddCommercialEntryFragment fragment = new AddCommercialEntryFragment();
        fragment.show(host.getSupportFragmentManager(), "Add Commecial Entry");
        fragment.setOnSuccessListeners(z -> reloaded[0] = z);
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    @Test
    public void addsACommercialLogin() {
        boolean[] reloaded = {false};
        AddCommercialEntryFragment fragment = openCommercialEntry(reloaded);
        fragment.addCommercialEntryFragEtName.setText("Ramesh Cook");
        fragment.addCommercialEntryFragEtNumber.setText("9812345678");
        fragment.addCommercialEntryFragEtPassword.setText("secret12");
        fragment.addCommercialEntryFragEtConfirmPass.setText("secret12");
        fragment.addCommercialEntryFragBtnAdd.performClick();
        TestBackend.idleUntil(() -> reloaded[0]);

        // Waiting on the callback first matters: the row is written by the server call, which
        // completes after the click returns.
        assertEquals("1", Backend.get().store().find("commercial_users", "user_full_name", "Ramesh Cook").get("unit_id"));
    }

    @Test
    public void refusesAPasswordThatDoesNotMatch() {
        AddCommercialEntryFragment fragment = openCommercialEntry(new boolean[]{false});
        fragment.addCommercialEntryFragEtName.setText("Mohan Guard");
        fragment.addCommercialEntryFragEtNumber.setText("9812300000");
        fragment.addCommercialEntryFragEtPassword.setText("secret12");
        // The passwords differ by one character. With no callback to wait for, a single looper
        // pass comes before the check that no row exists.
        fragment.addCommercialEntryFragEtConfirmPass.setText("secret13");
        fragment.addCommercialEntryFragBtnAdd.performClick();
        ShadowLooper.idleMainLooper();

        assertNull(Backend.get().store().find("commercial_users", "user_full_name", "Mohan Guard"));
    }

    @Test
    public void sharesTheCommercialICard() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "com.example.messenger";
        target.activityInfo.name = "com.example.messenger.Share";
        // Registers one app that accepts ACTION_SEND with an image type, so the package manager
        // has a share target to resolve.
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), target);
        // as the profile's "share i-card" opens it for a member of a commercial society
        NewMemberResponse.Member member = new NewMemberResponse.Member();
        member.setUserFirstName("Ravi");
        member.setUserLastName("Shah");
        member.setUserMobile("9876543210");
        member.setCompanyName("Shah Traders");
        member.setDesignation("Owner");
        Bundle bundle = new Bundle();
        bundle.putSerializable("member", member);
        // The member travels as a Serializable under "member", alongside the block name extra.
        Intent intent = new Intent(app, CommercialMyICardActivity.class).putExtra("blockName", "A-101").putExtras(bundle);
        CommercialMyICardActivity activity = Robolectric.buildActivity(CommercialMyICardActivity.class, intent).setup().get();

        // The company name fills the field named for the society, and the first and last names are
        // joined with a space.
        assertEquals("Shah Traders", activity.myICardActivityTvSocietyName.getText().toString());
        assertEquals("Ravi Shah", activity.myICardActivityTvUserName.getText().toString());
        activity.myICardActivityIvShare.performClick();
        // Robolectric records the started chooser instead of showing it; the share intent wrapped
        // inside it names the registered target explicitly.
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(new ComponentName("com.example.messenger", "com.example.messenger.Share"), shared.getComponent());
        // The shared image is offered as a content URI under the app's provider authority, not as
        // a raw file path.
        assertTrue(shared.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://com.app.velvotro.droidninja.filepicker.provider/"));
    }
}
