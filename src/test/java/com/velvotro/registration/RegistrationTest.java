package com.velvotro.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.NewProfile.NewProfileFragment;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.askPermission.PermissionsActivity;
import com.velvotro.familyProfile.PendingFamilyProfileActivity;
import com.velvotro.language.ChooseLanguageActivity;
import com.velvotro.login.LoginActivity;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.ButterKnifeClicks;
import com.velvotro.testing.DashboardMenu;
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

import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationTest {

    /** The extras LoginActivity's "register now" passes for the chosen society, the app's language chosen first. */
    private static Intent fromLogin() {
        String url = TestBackend.start();
        ChooseLanguageActivity language = Robolectric.buildActivity(ChooseLanguageActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChooseLanguageActivity.class)
                .putExtra("countryId", "101").putExtra("stateId", "1").putExtra("cityId", "1")).setup().get();
        TestBackend.idleUntil(language.btn_continue::isEnabled);
        Touch.tap(language.btn_continue);
        TestBackend.idleUntil(() -> shadowOf(language).peekNextStartedActivity() != null);
        return new Intent(RuntimeEnvironment.getApplication(), SelectBlockRegistrationActivity.class)
                .putExtra("societyId", "1").putExtra("sName", "Green Park Residency")
                .putExtra("baseUrl", url + "society/1/").putExtra("apiKey", "greenpark-key")
                .putExtra("isSociety", false).putExtra("isAddMore", false).putExtra("isAddMoreUnit", false)
                .putExtra("societyAddress", "12 Park Road, Ahmedabad").putExtra("type", "0").putExtra("from", "0");
    }

    /** Chooses the block of this name on the block screen the intent opens, then its free unit x-102; the form it opens. */
    public static PrimaryUserRegistrationActivity chooseBlockAndFreeUnit(Intent toBlocks, String block) {
        SelectBlockRegistrationActivity blocks = Robolectric.buildActivity(SelectBlockRegistrationActivity.class, toBlocks).setup().get();
        Touch.tap(chooseBlock(blocks, block).getChildAt(1)); // x-102, free
        Intent next = shadowOf(blocks).getNextStartedActivity();
        return Robolectric.buildActivity(PrimaryUserRegistrationActivity.class, next).setup().get();
    }

    /**
     * Chooses the block of this name on the block screen by touch; the units list of the dialog it shows, loaded: a
     * phone's dialog, each unit's name and each word of its legend on one line.
     */
    private static RecyclerView chooseBlock(SelectBlockRegistrationActivity blocks, String block) {
        RecyclerView blockList = blocks.selectBlockActivitySelectblockrecycler;
        TestBackend.idleUntil(() -> blockList.getAdapter() != null && blockList.getChildCount() == blockList.getAdapter().getItemCount());
        // the units dialog drops an answer that comes before its window is up: the stand-in answers once it is
        Backend.Handler floors = Backend.get().handler("getFloorandUnit");
        CountDownLatch shown = new CountDownLatch(1);
        Backend.get().on("getFloorandUnit", req -> shown.await(10, TimeUnit.SECONDS) ? floors.handle(req) : null);
        for (int i = 0; i < blockList.getChildCount(); i++) {
            if (((TextView) blockList.getChildAt(i).findViewById(R.id.blockname)).getText().toString().equals(block)) {
                Touch.tap(blockList.getChildAt(i));
            }
        }
        TestBackend.idleUntil(() -> blocks.getSupportFragmentManager().findFragmentByTag("dialog") != null
                && blocks.getSupportFragmentManager().findFragmentByTag("dialog").isVisible());
        shown.countDown();
        Backend.get().on("getFloorandUnit", floors);
        RegistrationFilterFloorUnitFragment units = (RegistrationFilterFloorUnitFragment) blocks.getSupportFragmentManager().findFragmentByTag("dialog");
        RecyclerView unitList = units.filterFloorUnitFragRecyclerview_filterblock;
        TestBackend.idleUntil(() -> unitList.getChildCount() > 1);
        Touch.savePhoneDialog(units.requireDialog(), "registration-units");
        assertEquals(1, units.filterFloorUnitFragTv_available.getLineCount());
        assertEquals(1, units.filterFloorUnitFragTvNotAvailableTenant.getLineCount());
        for (int i = 0; i < unitList.getChildCount(); i++) {
            assertEquals(1, ((TextView) unitList.getChildAt(i).findViewById(R.id.tv_unit_name)).getLineCount());
        }
        return unitList;
    }

    @Test
    public void newMemberRegistersForAFreeUnit() {
        PrimaryUserRegistrationActivity form = chooseBlockAndFreeUnit(fromLogin(), "A Wing");
        assertEquals("A Wing", form.registrationActivityEt_owner_house.getText().toString());
        register(form, "Asha", "Mehta", "9123456780");
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> member = Backend.get().store().find("members", "user_mobile", "9123456780");
        assertEquals("2", member.get("unit_id"));
        assertEquals("Asha Mehta", member.get("user_full_name"));
        assertEquals("0", member.get("member_status"));
        assertEquals("", member.get("user_profile_pic"));
        // the new member's dashboard shows the unit
        DashBoardActivity dashboard = FromDashboard.started(FromDashboard.login("9123456780"), DashBoardActivity.class);
        TestBackend.idleUntil(() -> "1-A Wing".equals(dashboard.tv_spin_unit_name.getText().toString()));
    }

    @Test
    public void theUnitsDialogSurvivesARotation() {
        ActivityController<SelectBlockRegistrationActivity> blocks = Robolectric.buildActivity(SelectBlockRegistrationActivity.class, fromLogin()).setup();
        chooseBlock(blocks.get(), "A Wing");
        // as in chooseBlock, the stand-in answers once the recreated dialog's window is up
        Backend.Handler floors = Backend.get().handler("getFloorandUnit");
        CountDownLatch shown = new CountDownLatch(1);
        Backend.get().on("getFloorandUnit", req -> shown.await(10, TimeUnit.SECONDS) ? floors.handle(req) : null);
        blocks.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        RegistrationFilterFloorUnitFragment units = (RegistrationFilterFloorUnitFragment) blocks.get().getSupportFragmentManager().findFragmentByTag("dialog");
        TestBackend.idleUntil(units::isVisible);
        shown.countDown();
        TestBackend.idleUntil(() -> units.filterFloorUnitFragRecyclerview_filterblock.getChildCount() > 1);
        assertEquals("A Wing", units.filterFloorUnitFragTv_block_nameunit.getText().toString());
        Touch.tap(units.filterFloorUnitFragRecyclerview_filterblock.getChildAt(1)); // A-102, free
        PrimaryUserRegistrationActivity form = FromDashboard.started(blocks.get(), PrimaryUserRegistrationActivity.class);
        assertEquals("A Wing", form.registrationActivityEt_owner_house.getText().toString());
    }

    @Test
    public void newMemberRegistersAsFamilyOfAnOccupiedUnitAndIsApproved() {
        SelectBlockRegistrationActivity blocks = Robolectric.buildActivity(SelectBlockRegistrationActivity.class, fromLogin()).setup().get();
        Touch.tap(chooseBlock(blocks, "A Wing").getChildAt(0)); // A-101, Ravi Shah's
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick(); // register as family: yes
        PrimaryUserRegistrationActivity form = FromDashboard.started(blocks, PrimaryUserRegistrationActivity.class);
        photoFromGallery(form, Color.BLUE);
        register(form, "Tara", "Shah", "9123456781");

        // the primary member sees the request in My profile and approves it
        DashBoardActivity dashboard = FromDashboard.open("9876543210");
        NewProfileFragment profile = FromDashboard.menu(dashboard, "Profile");
        RecyclerView requests = profile.newProfileFragRcyFamilyMembersRequest;
        TestBackend.idleUntil(() -> requests.getAdapter() != null && requests.getAdapter().getItemCount() == 2);
        requests.scrollToPosition(1); // the strip shows one request at a time: the new one comes after Kiran's
        DashboardMenu.row(requests, "Tara").performClick();
        PendingFamilyProfileActivity request = DashboardMenu.follow(dashboard, PendingFamilyProfileActivity.class);
        // with the photo the requester registered with
        ImageView photo = request.findViewById(R.id.pendingFamilyIvProfile);
        TestBackend.idleUntil(() -> Photos.shows(photo, Color.BLUE));
        Touch.save(request, "family-request-photo");
        request.pendingFamilyBtnApprove.performClick();
        TestBackend.idleUntil(request::isFinishing);

        // the new member logs in on their own phone (no units cached from the primary's session)
        io.paperdb.Paper.book().destroy();
        LoginActivity login = FromDashboard.login("9123456781");
        assertEquals("1", Backend.get().store().find("members", "user_mobile", "9123456781").get("unit_id"));
        // and reaches the home grid with their unit in the header: no "deactivated" block (the unit is set only once one qualifies)
        DashBoardActivity home = FromDashboard.started(login, DashBoardActivity.class);
        TestBackend.idleUntil(() -> "1".equals(home.unitIdCurrent) && home.recyclerView.getAdapter() != null
                && home.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals("1-A Wing", home.tv_spin_unit_name.getText().toString());
    }

    @Test
    public void newMembersPhotoShowsFromTheGalleryOrTheCameraAndTheServerKeepsIt() throws Exception {
        PrimaryUserRegistrationActivity form = chooseBlockAndFreeUnit(fromLogin(), "Tower C");
        photoFromGallery(form, Color.BLUE);
        ButterKnifeClicks.enable();
        Touch.tap(form, R.id.registrationActivityImgChangeProfile);
        choosePhoto(form, "Take photo");
        Photos.camera(form, Color.RED);
        showsPhoto(form, Color.RED);
        Touch.save(form, "registration-photo");

        register(form, "Asha", "Mehta", "9123456782");
        Map<String, Object> member = Backend.get().store().find("members", "user_mobile", "9123456782");
        Bitmap served = BitmapFactory.decodeStream(new URL((String) member.get("user_profile_pic")).openStream());
        assertTrue(Photos.near(Color.RED, served));
    }

    /** The photo button, by touch: the rationale, then the system's request, granted; the gallery's picture of this colour, cropped. */
    private static void photoFromGallery(PrimaryUserRegistrationActivity form, int colour) {
        ButterKnifeClicks.enable();
        Touch.tap(form, R.id.registrationActivityImgChangeProfile);
        PermissionsActivity ask = FromDashboard.started(form, PermissionsActivity.class);
        Touch.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        SystemPermissions.answer(ask, true);
        choosePhoto(form, "Choose from gallery");
        Photos.pick(form, 1, colour);
        showsPhoto(form, colour);
    }

    /** Fills the form's name, company (the family's "Traders") and mobile, then Register, until the form closes. */
    private static void register(PrimaryUserRegistrationActivity form, String first, String last, String mobile) {
        form.registrationActivityEt_first_name.setText(first);
        form.registrationActivityEt_last_name.setText(last);
        form.registrationActivityEt_company_name.setText(last + " Traders");
        form.registrationActivityEt_mobile.setText(mobile);
        form.registrationActivityTv_save.performClick();
        TestBackend.idleUntil(form::isFinishing);
    }

    /** The photo chooser's option of this text, by touch; the list clicks it once the press ends. */
    private static void choosePhoto(PrimaryUserRegistrationActivity form, String option) {
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        TestBackend.idleUntil(() -> options.getChildCount() == 3);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (((TextView) options.getChildAt(i)).getText().toString().equals(option)) {
                Touch.tap(options.getChildAt(i));
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Crops the picture the form handed the crop screen; the form's circle shows it, of this colour. */
    private static void showsPhoto(PrimaryUserRegistrationActivity form, int colour) {
        Photos.crop(form);
        // the picture loads in the background
        TestBackend.idleUntil(() -> Photos.shows(form.registrationActivityUser_profile, colour));
        assertEquals(1, form.flg);
    }
}
