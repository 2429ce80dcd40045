package com.velvotro.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

@RunWith(RobolectricTestRunner.class)
public class ProfileSetupScreenActivityTest {

    @Test
    public void completesTheBusinessProfileAndOpensTheDashboard() {
        AndroidSchedulers.reset();
        TestBackend.start();
        // a member whose business profile is still to complete lands on it after login
        ProfileSetupScreenActivity activity = FromDashboard.started(FromDashboard.login("9876500050"), ProfileSetupScreenActivity.class);
        TestBackend.idleUntil(() -> activity.lin_data.getVisibility() == View.VISIBLE);

        // submit refuses while no business type is chosen
        activity.tv_submit.performClick();
        assertEquals(activity.preferenceManager.getJSONKeyStringObject("select_your_business_type"), ShadowToast.getTextOfLatestToast());

        activity.tv_btype_value.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.area_list_rv);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((Button) dialog.findViewById(R.id.done_btn)).performClick();
        activity.etDesignation.setText("Director");
        activity.etAddress.setText("12 Market Road");
        // the place picker (a map) answers with the picked place
        activity.waitResultForPlace.launch(new PingPlacePicker.IntentBuilder().build(activity));
        Intent picked = new Intent().putExtra(PingPlacePicker.EXTRA_LATITUDE, 18.52).putExtra(PingPlacePicker.EXTRA_LONGITUDE, 73.85)
                .putExtra(PingPlacePicker.EXTRA_ADDRESS, "Pune");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, picked);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.tv_submit.performClick();
        TestBackend.idleUntil(activity::isFinishing);
        assertEquals(DashBoardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> member = Backend.get().store().find("members", "user_mobile", "9876500050");
        assertEquals("1", member.get("business_type"));
        assertEquals("Director", member.get("designation"));
        assertEquals("18.52", member.get("company_latitude"));
    }
}
