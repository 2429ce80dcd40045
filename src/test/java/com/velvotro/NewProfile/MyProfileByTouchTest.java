/*
 * Drives the profile screen inside the dashboard by taps alone, at a 400 by 800 dp size with
 * native graphics, and checks where each entry leads. The single test opens the dashboard, grants
 * camera and storage permissions, switches to the Profile menu and waits for its data, then taps
 * the entries in a fixed order. Three helpers share the dashboard field: opens reads the next
 * started intent, showsSheet finds a dialog fragment by tag in the profile's child fragment
 * manager, and showsDialog takes the latest shown dialog. The last two dismiss what they found, so
 * the next tap starts from the bare profile.
 */
package com.velvotro.NewProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.velvotro.NewProfile.businessCard.BusinessCardActivity;
import com.velvotro.NewProfile.primaryUser.PrimaryUserProfessionalInfoActivity;
import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.familyProfile.AddEditFamilyActivity;
import com.velvotro.familyProfile.SwitchPrimaryAccountActivity;
import com.velvotro.myBankAcc.ViewBankAccountActivity;
import com.velvotro.mynote.MyNotesActivity;
import com.velvotro.settings.SettingsActivity;
import com.velvotro.testing.ButterKnifeClicks;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** My profile on a phone's screen, from the dashboard's tile: a member's finger reaches and opens every entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyProfileByTouchTest {

    /**
     * Set at the start of the test and used by every helper, so the helpers only work after
     * FromDashboard.open has run.
     */
    private DashBoardActivity dashboard;

    /** Taps the view with this id and gives the screen it started. */
    private String opens(int id) {
        ButterKnifeClicks.enable();
        Touch.tap(dashboard, id);
        // getNextStartedActivity also removes the intent from the shadow's queue, so each call
        // sees only what the latest tap started, not an earlier entry's screen.
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertNotNull("nothing opened", started);
        // A named screen gives its class name, and an intent without a component gives its action;
        // the share-address entry's chooser intent returns Intent.ACTION_CHOOSER this way.
        return started.getComponent() != null ? started.getComponent().getClassName() : started.getAction();
    }

    /** Taps the view with this id; the sheet it shows under this tag is there, then closed. */
    private void showsSheet(NewProfileFragment profile, int id, String tag) {
        ButterKnifeClicks.enable();
        Touch.tap(dashboard, id);
        DialogFragment shown = (DialogFragment) profile.getChildFragmentManager().findFragmentByTag(tag);
        assertTrue(shown.getDialog().isShowing());
        shown.dismiss();
    }

    /** Taps the view with this id; the dialog it shows is there, then closed. */
    private void showsDialog(int id) {
        ButterKnifeClicks.enable();
        Touch.tap(dashboard, id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
    }

    @Test
    public void everyEntryOpensByTouch() {
        dashboard = FromDashboard.open();
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewProfileFragment profile = FromDashboard.menu(dashboard, "Profile");
        // The row ids tapped later, such as itemFamilyTvEdit and itemCommercialTvDelete, only
        // exist once the family and commercial lists hold at least one laid-out row.
        TestBackend.idleUntil(() -> profile.paymentData != null && profile.newProfileFragRcyFamilyMembers.getChildCount() > 0
                && profile.newProfileFragRcyCommercialPortal.getChildCount() > 0);

        showsDialog(R.id.newProfileFragImgChangeProfile);
        assertEquals(PenaltyListActivity.class.getName(), opens(R.id.lin_penalty_due));
        assertEquals(AddEditFamilyActivity.class.getName(), opens(R.id.newProfileFragLlAddMember));
        // Edit, share and delete act on the family list's row: edit reuses AddEditFamilyActivity,
        // share opens SocietyMyICardActivity and delete only shows a dialog.
        assertEquals(AddEditFamilyActivity.class.getName(), opens(R.id.itemFamilyTvEdit));
        assertEquals(SocietyMyICardActivity.class.getName(), opens(R.id.itemFamilyTvShare));
        showsDialog(R.id.itemFamilyTvDelete);
        assertEquals(SwitchPrimaryAccountActivity.class.getName(), opens(R.id.newProfileFragMenuLinSwitchPrimaryMember));
        showsSheet(profile, R.id.newProfileFragLlAddCommecialEntry, "Add Commecial Entry");
        showsDialog(R.id.itemCommercialTvDelete);
        showsSheet(profile, R.id.newProfileFragLlAddEmergencyNumber, "Add Emergency Member");
        assertEquals(YourAboutInfoActivity.class.getName(), opens(R.id.newProfileFragMenuAboutInfo));
        showsSheet(profile, R.id.newProfileFragMenuMyTimeLine, "Timeline");
        assertEquals(MyNotesActivity.class.getName(), opens(R.id.newProfileFragMenuMyNotes));
        assertEquals(PrimaryUserProfessionalInfoActivity.class.getName(), opens(R.id.newProfileFragMenuProfessionDetails));
        assertEquals(ViewBankAccountActivity.class.getName(), opens(R.id.newProfileFragMenuMyBank));
        assertEquals(SettingsActivity.class.getName(), opens(R.id.newProfileFragMenuSettings));
        assertEquals(Intent.ACTION_CHOOSER, opens(R.id.newProfileFragMenuShareAddress));
        assertEquals(BusinessCardActivity.class.getName(), opens(R.id.newProfileFragMenuShareCard));
        assertEquals(CommercialMyICardActivity.class.getName(), opens(R.id.menuShareICard));
    }
}
