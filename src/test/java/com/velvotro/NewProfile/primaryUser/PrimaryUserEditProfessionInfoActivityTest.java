/*
 * Tests the professional details edit form in two ways: directly with an intent, and by touch from
 * the dashboard through Profile and Professional details. The direct test fills in the company, a
 * keyword and a picked map location, saves, and checks the stored row after restoring it. The
 * touch tests check layout and legibility on a phone-sized screen, picking a company logo from the
 * gallery, and the permission requests a fresh phone shows before the gallery and the map. Static
 * helpers share the steps: open reaches the form, logoChooser and tapRow drive the logo chooser,
 * answer goes through a permission request, and top and bottom give window positions. save is a
 * public entry that runs the whole touch path for a given mobile.
 */
package com.velvotro.NewProfile.primaryUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.velvotro.NewProfile.NewProfileFragment;
import com.velvotro.R;
import com.velvotro.askPermission.PermissionsActivity;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.ButterKnifeClicks;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PrimaryUserEditProfessionInfoActivityTest {

    @Test
    public void savesTheProfessionalDetails() {
        TestBackend.start();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        // A copy of member 1's professional details, taken before the form saves, used to refill
        // the stored row afterwards.
        Map<String, Object> seeded = new LinkedHashMap<>(Backend.get().store().find("professional_details", "user_id", "1"));
        // as the professional info screen's edit button opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrimaryUserEditProfessionInfoActivity.class)
                .putExtra("str", "Cloth wholesale since 2005");
        // The str extra ends up as employment_description, as the last assertions check.
        PrimaryUserEditProfessionInfoActivity activity = Robolectric.buildActivity(PrimaryUserEditProfessionInfoActivity.class, intent).setup().get();

        activity.professionalDetailsActivityEt_company_name.setText("Shah Fabrics");
        activity.professionalDetailsActivityEtKeyword.setText("silk");
        // The Done action on the keyword field is what enters silk; the row's search_keyword is
        // checked below.
        activity.professionalDetailsActivityEtKeyword.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // the map location: the tap opens the place picker (a map) once the location settings are checked; it answers
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Location is granted first, so the tap goes on to start the place picker, whose started
        // intent is then answered with a latitude and a longitude.
        activity.linAddMarker.performClick();
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(PingPlacePicker.EXTRA_LATITUDE, 21.17).putExtra(PingPlacePicker.EXTRA_LONGITUDE, 72.83));
        activity.professionalDetailsActivityBtn_save.performClick();
        // The form finishes itself once the save has answered, so isFinishing marks the end of the
        // round trip.
        TestBackend.idleUntil(activity::isFinishing);

        Map<String, Object> details = Backend.get().store().find("professional_details", "user_id", "1");
        Map<String, Object> saved = new LinkedHashMap<>(details);
        details.clear();
        // Saved values are copied out and the stored row refilled before the assertions, so a
        // failure still leaves the seeded details.
        details.putAll(seeded);
        assertEquals("Shah Fabrics", saved.get("company_name"));
        assertEquals("silk", saved.get("search_keyword"));
        assertEquals("Cloth wholesale since 2005", saved.get("employment_description"));
        // The latitude is stored as the string 21.17 under plot_lattitude.
        assertEquals("21.17", saved.get("plot_lattitude"));
    }

    /**
     * The edit form as a member opens it by touch from the dashboard: Profile (its lists loaded first, so the entries
     * below them stay where they are), Professional details, its edit button.
     */
    private static PrimaryUserEditProfessionInfoActivity open(DashBoardActivity dashboard) {
        NewProfileFragment profile = FromDashboard.menu(dashboard, "Profile");
        // With all three progress bars gone, the family, emergency and commercial lists have
        // loaded, so the entries below them stop moving before the tap.
        TestBackend.idleUntil(() -> profile.paymentData != null && profile.newProfileFragPbFamilyMember.getVisibility() == View.GONE
                && profile.newProfileFragPbEmergencyNumbers.getVisibility() == View.GONE && profile.newProfileFragPbCommercialEntry.getVisibility() == View.GONE);
        ButterKnifeClicks.enable();
        Touch.tap(dashboard, R.id.newProfileFragMenuProfessionDetails);
        PrimaryUserProfessionalInfoActivity info = FromDashboard.started(dashboard, PrimaryUserProfessionalInfoActivity.class);
        ButterKnifeClicks.enable();
        Touch.tap(info.professionalInfoActivityFabEdit);
        // FromDashboard.started is given the info screen, whose edit button starts the form.
        return FromDashboard.started(info, PrimaryUserEditProfessionInfoActivity.class);
    }

    /** The member of this mobile logs in from the app's start and saves a designation and company through Professional details, by touch. */
    public static void save(String mobile, String designation, String company) {
        PrimaryUserEditProfessionInfoActivity edit = open(FromDashboard.open(mobile));
        Touch.tap(edit.professionalDetailsActivityEt_company_name);
        edit.professionalDetailsActivityEt_company_name.setText(company);
        Touch.tap(edit.professionalDetailsActivityEt_company_designation);
        edit.professionalDetailsActivityEt_company_designation.setText(designation);
        Touch.save(edit, "professional-details-edit");
        Touch.tap(edit.professionalDetailsActivityBtn_save);
        // Returns only after the form is finishing, so a caller can go on to check what the save
        // changed.
        TestBackend.idleUntil(edit::isFinishing);
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachTitleShowsAboveItsFieldUnderTheToolbarAndSaveReads() {
        PrimaryUserEditProfessionInfoActivity edit = open(FromDashboard.open());
        Touch.save(edit, "professional-details-edit-top");

        EditText name = edit.professionalDetailsActivityEt_company_name;
        EditText designation = edit.professionalDetailsActivityEt_company_designation;
        assertTitleAbove(edit, edit.professionalDetailsActivityTvCompnNameTitle, name);
        assertTitleAbove(edit, edit.professionalDetailsActivityTvDesignationTitle, designation);
        EditText[] fields = {name, designation, edit.professionalDetailsActivityEt_email, edit.professionalDetailsActivityEt_website,
                edit.professionalDetailsActivityEt_company_address, edit.professionalDetailsActivityEt_company_contact,
                edit.professionalDetailsActivityEtProfessionTypeOther, edit.professionalDetailsActivityEtKeyword, edit.professionalDetailsActivityEt_desc_more};
        for (EditText field : fields) {
            // The window y of each field's top must be at least the toolbar's bottom; for example,
            // a toolbar from 0 to 56 allows fields from 56 down.
            assertTrue(bottom(edit.toolBar) <= top(field));
        }
        // Tapping the designation field focuses it before the swipe below.
        Touch.tap(designation);
        // the rest of the form, up to the map location, as the finger scrolls it
        Touch.swipe(edit.professionalDetailsActivityEt_company_contact, 0, -600);
        // The saved bitmap is kept because its pixels give the background for the contrast check
        // at the end.
        Bitmap screen = Touch.save(edit, "professional-details-edit-bottom");
        Touch.assertReadable(edit.professionalDetailsActivityBtn_save);
        // every title and heading the form shows has words; the logo's control shows its word to tap
        TextView[] titles = {edit.professionalDetailsActivityTv_profession_info, edit.professionalDetailsActivityTvBusinessType,
                edit.professionalDetailsActivityProfTypeNameTitle, edit.professionalDetailsActivityTv_company_name,
                edit.professionalDetailsActivityTvCompnNameTitle, edit.professionalDetailsActivityTvDesignationTitle,
                edit.professionalDetailsActivityTvEmailAddrTitle, edit.professionalDetailsActivityTvCompnWebsTitle,
                edit.professionalDetailsActivityTvAddressTitle, edit.professionalDetailsActivityTvContNumTitle,
                edit.professionalDetailsActivityCompnLogoTitle, edit.professionalDetailsActivityTvKeywordsTitle,
                edit.professionalDetailsActivityTvMaxFiveWord, edit.professionalDetailsActivityTv_descibe,
                edit.professionalDetailsActivityCompnBroTitle, edit.professionalDetailsActivityTvSelectLogo, edit.tvAddMarker};
        for (TextView title : titles) {
            String id = edit.getResources().getResourceEntryName(title.getId());
            // A hidden title passes; a shown one must hold non-blank text.
            assertTrue(id + " shows no words", !title.isShown() || !title.getText().toString().trim().isEmpty());
        }
        TextView selectLogo = edit.professionalDetailsActivityTvSelectLogo;
        // The select-logo text must show between the toolbar and the Save button, not under either
        // of them.
        assertTrue(selectLogo.isShown() && bottom(edit.toolBar) <= top(selectLogo) && bottom(selectLogo) <= top(edit.professionalDetailsActivityBtn_save));
        int[] at = new int[2];
        selectLogo.getLocationInWindow(at);
        // its words on the form's colour as drawn just above them
        assertTrue(ColorUtils.calculateContrast(selectLogo.getCurrentTextColor(), screen.getPixel(at[0] + 1, at[1] + 1)) >= 4.5);
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLogoPickedFromTheGalleryShowsOnTheFormAndInProfessionalDetails() {
        DashBoardActivity dashboard = FromDashboard.open();
        PrimaryUserEditProfessionInfoActivity edit = open(dashboard);
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Cancel on the chooser: the form stays as it was
        Drawable placeholder = edit.professionalDetailsActivityIvCompanyLogo.getDrawable();
        AlertDialog chooser = logoChooser(edit);
        Touch.savePhoneDialog(chooser, "professional-details-logo-chooser");
        // Row 2 is Cancel, and the chooser must close.
        tapRow(chooser, 2);
        assertFalse(chooser.isShowing());
        // Two seconds of main looper time give any delayed image load a chance to run before the
        // identity check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSame(placeholder, edit.professionalDetailsActivityIvCompanyLogo.getDrawable());

        // Row 1 is Choose from gallery; Photos.pick then answers the gallery with a picture.
        tapRow(logoChooser(edit), 1);
        Photos.pick(edit, 1);
        // A BitmapDrawable in the logo view means the picked picture replaced the placeholder.
        TestBackend.idleUntil(() -> edit.professionalDetailsActivityIvCompanyLogo.getDrawable() instanceof BitmapDrawable);
        // The card holding the logo becomes visible along with it.
        assertTrue(edit.professionalDetailsActivityCard_logo.isShown());
        Touch.save(edit, "professional-details-edit-logo");
        Touch.tap(edit.professionalDetailsActivityBtn_save);
        TestBackend.idleUntil(edit::isFinishing);

        // Professional details, opened again from the profile
        ButterKnifeClicks.enable();
        // The dashboard still shows Profile after the form finishes, so the entry can be tapped
        // again without reopening it.
        Touch.tap(dashboard, R.id.newProfileFragMenuProfessionDetails);
        PrimaryUserProfessionalInfoActivity info = FromDashboard.started(dashboard, PrimaryUserProfessionalInfoActivity.class);
        // The info screen loads the saved logo itself, so a bitmap here shows that the save
        // reached it.
        TestBackend.idleUntil(() -> info.professionalInfoActivityIvCompanyLogo.getDrawable() instanceof BitmapDrawable);
        assertTrue(info.professionalInfoActivityIvCompanyLogo.isShown());
        Touch.save(info, "professional-details-logo");
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAFreshPhoneTheGalleryAndTheMapAskFirstAndGoOnOnlyOnceGranted() {
        PrimaryUserEditProfessionInfoActivity edit = open(FromDashboard.open());
        Drawable placeholder = edit.professionalDetailsActivityIvCompanyLogo.getDrawable();
        // refused: no gallery, the form as it was
        tapRow(logoChooser(edit), 1);
        // When refused, the PermissionsActivity closes and nothing else starts, so no gallery
        // opens.
        answer(edit, "Storage is needed to choose a file.", false);
        assertEquals(null, shadowOf(edit).peekNextStartedActivity());
        assertSame(placeholder, edit.professionalDetailsActivityIvCompanyLogo.getDrawable());
        // granted: the gallery, and the picture on the form
        tapRow(logoChooser(edit), 1);
        answer(edit, "Storage is needed to choose a file.", true);
        // When granted, the gallery opens this time and Photos.pick answers it.
        Photos.pick(edit, 1);
        TestBackend.idleUntil(() -> edit.professionalDetailsActivityIvCompanyLogo.getDrawable() instanceof BitmapDrawable);
        // the map location: location asked for, then the place picker
        Touch.swipe(edit.professionalDetailsActivityEt_company_contact, 0, -600);
        Touch.tap(edit.linAddMarker);
        answer(edit, "Location permission is needed to find where you are.", true);
        TestBackend.idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        // The started intent's action identifies the place picker.
        assertEquals("com.ajit.pingplacepicker.PICK_PLACE", shadowOf(edit).getNextStartedActivity().getAction());
    }

    /** The request over the form: its rationale, OK, then the system's request, which the member grants or refuses. */
    private static void answer(PrimaryUserEditProfessionInfoActivity edit, String rationale, boolean grant) {
        // The permission screen is started over the form and taken from the form's started
        // intents.
        PermissionsActivity ask = FromDashboard.started(edit, PermissionsActivity.class);
        AlertDialog why = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(rationale, ((TextView) why.findViewById(android.R.id.message)).getText().toString());
        // The saved name uses the rationale's first word: Storage gives permission-Storage and
        // Location gives permission-Location.
        Touch.savePhoneDialog(why, "permission-" + rationale.split(" ")[0], android.R.id.button1);
        Touch.tap(why.getButton(DialogInterface.BUTTON_POSITIVE));
        // SystemPermissions.answer gives the system dialog's reply, after which the permission
        // screen must be finishing.
        SystemPermissions.answer(ask, grant);
        assertTrue(ask.isFinishing());
        // Idling lets the form react to the permission screen's result before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The select-logo tap's chooser: Take photo, Choose from gallery, Cancel. */
    private static AlertDialog logoChooser(PrimaryUserEditProfessionInfoActivity edit) {
        ButterKnifeClicks.enable();
        Touch.tap(edit.professionalDetailsActivityTvSelectLogo);
        assertTrue("no chooser shows", ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 1 must read Choose from gallery, which pins the row positions that tapRow callers
        // use.
        assertEquals("Choose from gallery", ((TextView) chooser.getListView().getChildAt(1)).getText().toString());
        return chooser;
    }

    /** A finger on the chooser's row; the list clicks it once the press ends. */
    private static void tapRow(AlertDialog chooser, int row) {
        Touch.tap(chooser.getListView().getChildAt(row));
        // A second of looper time lets the list turn the finished press into its item click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The title's bottom is at or above the field's top in the window, and no other field of the form lies between. */
    private static void assertTitleAbove(PrimaryUserEditProfessionInfoActivity edit, View title, EditText field) {
        assertTrue(title.isShown() && bottom(title) <= top(field));
        for (View other : edit.findViewById(android.R.id.content).getFocusables(View.FOCUS_DOWN)) {
            // Any other EditText must start above the title's bottom or at or below the field's
            // top: with a title ending at 200 and the field starting at 240, an EditText starting
            // at 220 fails.
            assertTrue(other == field || !(other instanceof EditText) || top(other) < bottom(title) || top(other) >= top(field));
        }
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // These are window coordinates, so views in different parents compare directly.
        return at[1];
    }

    private static int bottom(View view) {
        return top(view) + view.getHeight();
    }
}
