package com.velvotro.NewProfile.businessCard;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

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
        TestBackend.idleUntil(() -> profile.paymentData != null);
        ButterKnifeClicks.enable();
        Touch.tap(dashboard, R.id.newProfileFragMenuShareCard);
        // the card shows the saved professional details and the templates (the screen starts with an empty
        // CardResponse, the server's list comes after the details)
        BusinessCardActivity activity = FromDashboard.started(dashboard, BusinessCardActivity.class);
        Object company = Backend.get().store().find("professional_details", "user_id", "1").get("company_name");
        TestBackend.idleUntil(() -> activity.cardResponse != null && activity.cardResponse.getVisitCard() != null
                && company.equals(activity.activityBusinessCardEtCompanyName.getText().toString()));

        ButterKnifeClicks.enable();
        Touch.tap(activity, R.id.lin_visit_card);
        TestBackend.idleUntil(() -> "Choose your template first".equals(ShadowToast.getTextOfLatestToast()));

        ButterKnifeClicks.enable();
        Touch.tap(activity.activityBusinessCardBrowseCard);
        TestBackend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("Choose Card") != null);
        ChooseCardFragment chooser = (ChooseCardFragment) activity.getSupportFragmentManager().findFragmentByTag("Choose Card");
        TestBackend.idleUntil(() -> chooser.rvCards != null && chooser.rvCards.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder first = chooser.rvCards.findViewHolderForAdapterPosition(0);
        ButterKnifeClicks.enable();
        Touch.tap(((CardsAdapter.ImageViewHolder) first).ivCard);
        // Save shows once the template's picture, fetched from the server, has loaded
        TestBackend.idleUntil(() -> activity.findViewById(R.id.lin_visit_card).getVisibility() == View.VISIBLE);
        Touch.save(activity, "business-card");
        ButterKnifeClicks.enable();
        Touch.tap(activity, R.id.lin_visit_card);
        TestBackend.idleUntil(() -> String.valueOf(Backend.get().store().find("professional_details", "user_id", "1")
                .get("visiting_card")).contains("uploads/"));
    }
}
