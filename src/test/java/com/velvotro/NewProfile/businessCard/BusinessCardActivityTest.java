/*
 * Tests the business card screen reached from the profile's share-card entry. The main test waits
 * for the professional details and the template list, and checks that saving without a template
 * only shows a toast. It then chooses two templates from the Choose Card sheet, checking each time
 * that the form's seven details lie inside the card, saves, and fetches the uploaded image to
 * compare its size with the card view. The card's text views are static fields of
 * BusinessCardActivity, so the helper reads them without the instance. The second test recreates
 * the activity while the template sheet is open and checks that the sheet still fills its list.
 */
package com.velvotro.NewProfile.businessCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.NewProfile.NewProfileFragment;
import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.ButterKnifeClicks;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

/** Profile → Share business card on a phone's screen, by touch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusinessCardActivityTest {

    @Test
    public void designsAndSavesTheCard() {
        DashBoardActivity dashboard = FromDashboard.open();
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewProfileFragment profile = FromDashboard.menu(dashboard, "Profile");
        // Waiting on paymentData makes sure the profile has loaded before its menu entry is
        // tapped.
        TestBackend.idleUntil(() -> profile.paymentData != null);
        ButterKnifeClicks.enable();
        Touch.tap(dashboard, R.id.newProfileFragMenuShareCard);
        // the card shows the saved professional details and the templates (the screen starts with an empty
        // CardResponse, the server's list comes after the details)
        BusinessCardActivity activity = FromDashboard.started(dashboard, BusinessCardActivity.class);
        Object company = Backend.get().store().find("professional_details", "user_id", "1").get("company_name");
        // The company name in the form must match the stored one, which shows that the details
        // request has answered as well as the template list.
        TestBackend.idleUntil(() -> activity.cardResponse != null && activity.cardResponse.getVisitCard() != null
                && company.equals(activity.activityBusinessCardEtCompanyName.getText().toString()));

        ButterKnifeClicks.enable();
        Touch.tap(activity, R.id.lin_visit_card);
        // Save before any template is chosen answers with this toast.
        TestBackend.idleUntil(() -> "Choose your template first".equals(ShadowToast.getTextOfLatestToast()));

        ButterKnifeClicks.enable();
        Touch.tap(activity.activityBusinessCardBrowseCard);
        TestBackend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("Choose Card") != null);
        ChooseCardFragment chooser = (ChooseCardFragment) activity.getSupportFragmentManager().findFragmentByTag("Choose Card");
        // The sheet's list fills after the sheet shows, so the first row's holder is polled for;
        // null means it is not laid out yet.
        TestBackend.idleUntil(() -> chooser.rvCards != null && chooser.rvCards.findViewHolderForAdapterPosition(0) != null);
        Touch.save(chooser.getDialog().getWindow().getDecorView(), "business-card-templates");
        RecyclerView.ViewHolder first = chooser.rvCards.findViewHolderForAdapterPosition(0);
        ButterKnifeClicks.enable();
        // The row holder is cast to CardsAdapter.ImageViewHolder to reach its ivCard image, which
        // is what a member taps.
        Touch.tap(((CardsAdapter.ImageViewHolder) first).ivCard);
        // Save shows once the template's picture, fetched from the server, has loaded
        TestBackend.idleUntil(() -> activity.findViewById(R.id.lin_visit_card).getVisibility() == View.VISIBLE);
        Touch.save(activity, "business-card");
        showsTheDetailsOnTheCard(activity);
        int[] firstNameAt = new int[2];
        // Where the full name sits in the window with the first template, for comparison with the
        // second template below.
        BusinessCardActivity.fullName.getLocationInWindow(firstNameAt);

        // another template, chosen by tapping the card
        ButterKnifeClicks.enable();
        Touch.tap(activity.activityBusinessCardBrowseCard);
        // The instanceof test also covers a missing fragment, since null is not an instance, and
        // the row at position 1 must be laid out before it is tapped.
        TestBackend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("Choose Card") instanceof ChooseCardFragment
                && ((ChooseCardFragment) activity.getSupportFragmentManager().findFragmentByTag("Choose Card")).rvCards != null
                && ((ChooseCardFragment) activity.getSupportFragmentManager().findFragmentByTag("Choose Card")).rvCards
                        .findViewHolderForAdapterPosition(1) != null);
        ChooseCardFragment again = (ChooseCardFragment) activity.getSupportFragmentManager().findFragmentByTag("Choose Card");
        ButterKnifeClicks.enable();
        Touch.tap(((CardsAdapter.ImageViewHolder) again.rvCards.findViewHolderForAdapterPosition(1)).ivCard);
        TestBackend.idleUntil(() -> activity.findViewById(R.id.lin_visit_card).getVisibility() == View.VISIBLE);
        Touch.save(activity, "business-card-second");
        // Row position 1, the second template, sets the static currentLayoutType to 2.
        assertEquals(2, BusinessCardActivity.currentLayoutType);
        showsTheDetailsOnTheCard(activity);
        int[] secondNameAt = new int[2];
        BusinessCardActivity.fullName.getLocationInWindow(secondNameAt);
        // The same x for the name under both templates would mean the second layout moved nothing.
        assertNotEquals("the second template lays the card out otherwise", firstNameAt[0], secondNameAt[0]);

        ButterKnifeClicks.enable();
        Touch.tap(activity, R.id.lin_visit_card);
        // The save stores an uploads/ address in visiting_card; String.valueOf also turns a
        // missing value into "null", which keeps the wait from throwing.
        TestBackend.idleUntil(() -> String.valueOf(Backend.get().store().find("professional_details", "user_id", "1")
                .get("visiting_card")).contains("uploads/"));
        // the stored upload is a picture of the card at the card's size
        String upload = String.valueOf(Backend.get().store().find("professional_details", "user_id", "1").get("visiting_card"));
        BufferedImage card;
        try {
            // The address is fetched over the backend's URL; any IOException becomes an
            // AssertionError, so the test fails with its cause.
            card = ImageIO.read(new URL(upload));
            // A copy is written as a PNG under target/screens so the result can be looked at.
            ImageIO.write(card, "png", new File("target/screens/business-card-upload.png"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        assertEquals(activity.activityBusinessCardBrowseCard.getWidth(), card.getWidth());
        assertEquals(activity.activityBusinessCardBrowseCard.getHeight(), card.getHeight());
        // Heights of 150 pixels or less fail, so an image of a single strip of the card does not
        // pass.
        assertTrue("a card, not a strip: " + card.getHeight(), card.getHeight() > 150);

        // a company phone written with a space saves too
        activity.activityBusinessCardEtPhone.setText("98123 45678");
        ButterKnifeClicks.enable();
        Touch.tap(activity, R.id.lin_visit_card);
        // A new upload gives a different address, so a changed visiting_card shows that the phone
        // with a space was saved.
        TestBackend.idleUntil(() -> !upload.equals(String.valueOf(Backend.get().store().find("professional_details", "user_id", "1")
                .get("visiting_card"))));
    }

    @Test
    public void theTemplatePickerSurvivesARotation() {
        DashBoardActivity dashboard = FromDashboard.open();
        NewProfileFragment profile = FromDashboard.menu(dashboard, "Profile");
        TestBackend.idleUntil(() -> profile.paymentData != null);
        ButterKnifeClicks.enable();
        Touch.tap(dashboard, R.id.newProfileFragMenuShareCard);
        // The card activity is rebuilt from the intent the dashboard started, so the test owns a
        // controller that can recreate it.
        ActivityController<BusinessCardActivity> card = Robolectric.buildActivity(BusinessCardActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup();
        TestBackend.idleUntil(() -> card.get().cardResponse != null && card.get().cardResponse.getVisitCard() != null);
        ButterKnifeClicks.enable();
        Touch.tap(card.get().activityBusinessCardBrowseCard);
        TestBackend.idleUntil(() -> card.get().getSupportFragmentManager().findFragmentByTag("Choose Card") != null);
        // recreate tears down and rebuilds the activity; the idle lets the restored Choose Card
        // sheet attach before it is looked up.
        card.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ChooseCardFragment chooser = (ChooseCardFragment) card.get().getSupportFragmentManager().findFragmentByTag("Choose Card");
        // A restored sheet that never filled its list would leave this wait unmet.
        TestBackend.idleUntil(() -> chooser.rvCards.findViewHolderForAdapterPosition(0) != null);
    }

    /** The member's name, job title, phone, e-mail, address, company and website show on the card, as the form holds them. */
    private static void showsTheDetailsOnTheCard(BusinessCardActivity activity) {
        View holder = activity.activityBusinessCardBrowseCard;
        int[] card = new int[2];
        holder.getLocationInWindow(card);
        // The two arrays pair by index: the card's full name with the form's full name, and so on
        // through to the website.
        TextView[] onCard = {BusinessCardActivity.fullName, BusinessCardActivity.jobTitle, BusinessCardActivity.phone,
                BusinessCardActivity.email, BusinessCardActivity.address, BusinessCardActivity.company, BusinessCardActivity.website};
        EditText[] form = {activity.activityBusinessCardEtFullName, activity.activityBusinessCardEtJobTitle,
                activity.activityBusinessCardEtPhone, activity.activityBusinessCardEtEmail, activity.activityBusinessCardEtCompanyAddress,
                activity.activityBusinessCardEtCompanyName, activity.activityBusinessCardEtCompanyWebsite};
        for (int i = 0; i < onCard.length; i++) {
            TextView text = onCard[i];
            assertFalse(form[i].getText().toString().trim().isEmpty());
            // Both sides are trimmed, so spaces the card adds around a value do not matter.
            assertEquals(form[i].getText().toString().trim(), text.getText().toString().trim());
            int[] at = new int[2];
            text.getLocationInWindow(at);
            assertTrue(text.getText() + " shows", text.isShown() && text.getWidth() > 0 && text.getHeight() > 0);
            // Each text's box must lie wholly inside the card view's box in window coordinates;
            // for example, a card at y 100 with a height of 300 accepts texts from y 100 down to
            // bottoms at 400.
            assertTrue(text.getText() + " lies on the card", at[1] >= card[1] && at[1] + text.getHeight() <= card[1] + holder.getHeight()
                    && at[0] >= card[0] && at[0] + text.getWidth() <= card[0] + holder.getWidth());
        }
        // The website icon must be shown and have a width.
        assertTrue(BusinessCardActivity.iv_website.isShown() && BusinessCardActivity.iv_website.getWidth() > 0);
    }
}
