package com.velvotro.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.login.LoginActivity;
import com.velvotro.stub.backend.Backend;
import com.velvotro.utils.PreferenceManager;

import org.robolectric.Robolectric;
import java.time.Duration;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;

/** Opens screens the way a member does: from the dashboard the app shows after login. */
public final class FromDashboard {

    /** The seeded member logged in with the OTP the server sent, then the dashboard the login opens, menu loaded. */
    public static DashBoardActivity open() {
        TestBackend.start();
        return open(String.valueOf(Backend.get().store().find("members", "user_id", "1").get("user_mobile")));
    }

    /** The member of this mobile logged in the same way, on the running server; the dashboard, menu loaded. */
    public static DashBoardActivity open(String mobile) {
        DashBoardActivity dashboard = started(login(mobile), DashBoardActivity.class);
        TestBackend.idleUntil(() -> dashboard.recyclerView.getAdapter() != null && dashboard.recyclerView.getAdapter().getItemCount() > 0);
        return dashboard;
    }

    /** The login screen of Green Park Residency, finished once a member of this mobile entered the OTP the server sent. */
    public static LoginActivity login(String mobile) {
        Map<String, Object> society = Backend.get().store().find("societies", "society_id", "1");
        // a phone of its own: no answers cached for another member (the units the dashboard shows first, say)
        io.paperdb.Paper.book().destroy();
        // the society SelectSocietyActivity stored and the extras it passes
        PreferenceManager preferenceManager = new PreferenceManager(RuntimeEnvironment.getApplication());
        preferenceManager.setSocietyId(String.valueOf(society.get("society_id")));
        preferenceManager.setBaseUrl(Backend.get().url(String.valueOf(society.get("society_base_url"))));
        preferenceManager.setApikey(String.valueOf(society.get("api_key")));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("sName", String.valueOf(society.get("society_name"))).putExtra("isFirebase", false)
                .putExtra("countryId", String.valueOf(society.get("country_id")))).setup().get();
        login.tokenStr = "device-push-token"; // what the device's push service hands the login screen
        login.loginActivityEtLoginMobile_Email.setText(mobile);
        login.loginActivityBtnLogin.performClick();
        TestBackend.idleUntil(() -> login.payBillDialogFragment != null && login.payBillDialogFragment.isVisible());
        login.payBillDialogFragment.OTPDialogFragOtp_view.setText(Backend.otpOf(mobile));
        login.payBillDialogFragment.OTPDialogFragDone_btn.performClick();
        TestBackend.idleUntil(login::isFinishing);
        return login;
    }

    /** Taps the menu tile with this title in the dashboard's grid (the tour skipped first) and gives the screen it shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T menu(DashBoardActivity dashboard, String title) {
        skipTour(dashboard);
        RecyclerView menu = dashboard.recyclerView;
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (title.equals(((TextView) menu.getChildAt(i).findViewById(R.id.tv_menu_title)).getText().toString())) {
                View tile = menu.getChildAt(i);
                // A screen drops an answer that comes while the fragment manager still keeps its new view invisible;
                // a network answers later than that, the stand-in within a millisecond: it holds its answers until
                // the tap's screen is shown.
                Backend.get().holding(() -> Touch.tap(tile));
                TestBackend.idleUntil(() -> shown(dashboard) != null && shown(dashboard).getView() != null);
                return (T) shown(dashboard);
            }
        }
        throw new AssertionError("no menu tile " + title);
    }

    /** Skips the tour the first dashboard shows over its window, when it shows (its Skip, by touch). */
    public static void skipTour(DashBoardActivity dashboard) {
        if (dashboard.findViewById(R.id.btn_dismiss) != null) {
            Touch.tap(tourStep(dashboard).findViewById(R.id.btn_dismiss));
        }
    }

    /** The step of the tour the first dashboard shows over its window, once it has its texts and buttons (200 ms on). */
    public static View tourStep(DashBoardActivity dashboard) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (View) dashboard.findViewById(R.id.tvMain).getParent();
    }

    /** The screen the dashboard shows in its frame. */
    public static Fragment shown(DashBoardActivity dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
    }

    /** Opens the screen that this one started last, with the intent it was given. */
    public static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
