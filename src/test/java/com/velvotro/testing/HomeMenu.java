package com.velvotro.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.activity.DashBoardActivity;
import com.velvotro.adapter.HomeMenuAdapter;
import com.velvotro.login.LoginActivity;
import com.velvotro.stub.backend.Backend;
import com.velvotro.utils.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

/**
 * The member on the dashboard: logs in with the OTP the server sent (as after choosing the seeded society), opens the
 * dashboard the login opens, waits for the society's home menu and taps an entry by its title.
 */
public final class HomeMenu {

    private HomeMenu() {
    }

    public static DashBoardActivity open() {
        TestBackend.start();
        Map<String, Object> society = Backend.get().store().find("societies", "society_id", "1");
        PreferenceManager preferenceManager = new PreferenceManager(RuntimeEnvironment.getApplication());
        preferenceManager.setSocietyId("1");
        preferenceManager.setBaseUrl(Backend.get().url(String.valueOf(society.get("society_base_url"))));
        preferenceManager.setApikey(String.valueOf(society.get("api_key")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("sName", String.valueOf(society.get("society_name"))).putExtra("isFirebase", false)
                .putExtra("countryId", String.valueOf(society.get("country_id")));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // the push token the device gives
        login.tokenStr = "device-push-token";
        login.loginActivityEtLoginMobile_Email.setText("9876543210");
        login.loginActivityBtnLogin.performClick();
        TestBackend.idleUntil(() -> login.payBillDialogFragment != null && login.payBillDialogFragment.isVisible());
        login.payBillDialogFragment.OTPDialogFragOtp_view.setText(Backend.otpOf("9876543210"));
        login.payBillDialogFragment.OTPDialogFragDone_btn.performClick();
        TestBackend.idleUntil(login::isFinishing);
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        TestBackend.idleUntil(() -> dashboard.recyclerView.getAdapter() instanceof HomeMenuAdapter);
        return dashboard;
    }

    /** Taps the entry; the screen it starts, if it starts one. */
    public static Intent tap(DashBoardActivity dashboard, String title) {
        RecyclerView menu = dashboard.recyclerView;
        int position = -1;
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            if (title.equals(((HomeMenuAdapter) menu.getAdapter()).list.get(i).getMenuTitle())) {
                position = i;
            }
        }
        if (position < 0) {
            throw new AssertionError("no menu entry " + title);
        }
        // a member's taps are more than a second apart
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        menu.scrollToPosition(position);
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 20000);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestBackend.idleUntil(() -> true);
        return shadowOf(dashboard).getNextStartedActivity();
    }
}
