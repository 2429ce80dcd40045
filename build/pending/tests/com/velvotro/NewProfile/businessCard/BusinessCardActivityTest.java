package com.velvotro.NewProfile.businessCard;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.ButterKnifeClicks;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BusinessCardActivityTest {

    @Test
    public void designsAndSavesTheCard() {
        TestBackend.start();
        ButterKnifeClicks.enable();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        // as the dashboard's business card menu opens it
        BusinessCardActivity activity = Robolectric.buildActivity(BusinessCardActivity.class).setup().get();
        TestBackend.idleUntil(() -> activity.cardResponse != null);

        activity.lin_visit_card();
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(!activity.isShareEnable);

        activity.activityBusinessCardBrowseCard.performClick();
        TestBackend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("Choose Card") != null);
        ChooseCardFragment chooser = (ChooseCardFragment) activity.getSupportFragmentManager().findFragmentByTag("Choose Card");
        TestBackend.idleUntil(() -> chooser.rvCards != null && chooser.rvCards.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder first = chooser.rvCards.findViewHolderForAdapterPosition(0);
        ((CardsAdapter.ImageViewHolder) first).ivCard.performClick();
        activity.activityBusinessCardEtFullName.setText("Ravi Shah");
        activity.activityBusinessCardEtCompanyName.setText("Shah Traders");
        activity.activityBusinessCardEtCompanyAddress.setText("5 Market Lane");
        activity.activityBusinessCardEtPhone.setText("9876543210");
        activity.lin_visit_card();
        TestBackend.idleUntil(() -> String.valueOf(Backend.get().store().find("professional_details", "user_id", "1")
                .get("visiting_card")).contains("uploads/"));
    }
}
