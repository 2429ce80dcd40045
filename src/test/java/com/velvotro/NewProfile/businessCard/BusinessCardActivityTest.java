package com.velvotro.NewProfile.businessCard;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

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
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the name as the login stores it
        new PreferenceManager(RuntimeEnvironment.getApplication()).setKeyValueString(VariableBag.FULL_NAME, "Ravi Shah");
        // as the dashboard's business card menu opens it; the card shows the saved professional details and the
        // templates (the screen starts with an empty CardResponse, the server's list comes after the details)
        BusinessCardActivity activity = Robolectric.buildActivity(BusinessCardActivity.class).setup().get();
        Object company = Backend.get().store().find("professional_details", "user_id", "1").get("company_name");
        TestBackend.idleUntil(() -> activity.cardResponse != null && activity.cardResponse.getVisitCard() != null
                && company.equals(activity.activityBusinessCardEtCompanyName.getText().toString()));

        activity.lin_visit_card();
        TestBackend.idleUntil(() -> "Choose your template first".equals(ShadowToast.getTextOfLatestToast()));

        activity.activityBusinessCardBrowseCard.performClick();
        TestBackend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("Choose Card") != null);
        ChooseCardFragment chooser = (ChooseCardFragment) activity.getSupportFragmentManager().findFragmentByTag("Choose Card");
        TestBackend.idleUntil(() -> chooser.rvCards != null && chooser.rvCards.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder first = chooser.rvCards.findViewHolderForAdapterPosition(0);
        ((CardsAdapter.ImageViewHolder) first).ivCard.performClick();
        activity.lin_visit_card();
        TestBackend.idleUntil(() -> String.valueOf(Backend.get().store().find("professional_details", "user_id", "1")
                .get("visiting_card")).contains("uploads/"));
    }
}
