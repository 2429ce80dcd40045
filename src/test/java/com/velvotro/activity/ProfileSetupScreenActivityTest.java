package com.velvotro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.addMoreSociety.AddMoreSocietyTest;
import com.velvotro.stub.backend.Backend;
import com.velvotro.stub.backend.CoreApi;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileSetupScreenActivityTest {

    /** Taps the business type field and, in the chooser it shows, the row at this position; the chooser. */
    private static Dialog chooseBusinessType(ProfileSetupScreenActivity activity, int position) {
        Touch.tap(activity.tv_btype_value);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.area_list_rv);
        Touch.tap(rows.findViewHolderForAdapterPosition(position).itemView);
        return dialog;
    }

    @Test
    public void completesTheBusinessProfileAndOpensTheDashboard() {
        AndroidSchedulers.reset();
        TestBackend.start();
        // the words the language screen keeps before the login
        new PreferenceManager(RuntimeEnvironment.getApplication()).setJSONPref(VariableBag.LANGUAGE_JSON, new Gson().toJson(CoreApi.languageValues(Backend.get().store(), "1")));
        // a member whose business profile is still to complete lands on it after login
        ProfileSetupScreenActivity activity = FromDashboard.started(FromDashboard.login("9876500050"), ProfileSetupScreenActivity.class);
        TestBackend.idleUntil(() -> activity.lin_data.getVisibility() == View.VISIBLE);

        // submit refuses while no business type is chosen; the "other" type's field waits for that type
        Touch.tap(activity.tv_submit);
        assertEquals(activity.preferenceManager.getJSONKeyStringObject("select_your_business_type"), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.et_other_b_type.isShown());
        Touch.save(activity, "profile-setup");

        Dialog dialog = chooseBusinessType(activity, 2); // other
        // the chooser is a phone's dialog wide, each button's word on one line
        Touch.savePhoneDialog(dialog, "profile-setup-business-types", R.id.cancel_bt, R.id.done_btn);
        // its rows show without the no-data text, which a search that matches nothing shows
        AddMoreSocietyTest.noDataOnlyForASearchWithNoMatch(dialog, R.id.spEditText, "profile-setup-business-types").setText("");
        Touch.tap(dialog.findViewById(R.id.done_btn));
        assertTrue(activity.et_other_b_type.isShown());
        Touch.save(activity, "profile-setup-other");
        // the field shows, with its hint, just below the business type it completes
        assertEquals(activity.tv_btype_value.getBottom(), activity.et_other_b_type.getTop());
        assertEquals("", activity.et_other_b_type.getText().toString());
        assertFalse(TextUtils.isEmpty(activity.et_other_b_type.getHint()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the type's field ignores a second tap within a second
        Touch.tap(chooseBusinessType(activity, 0).findViewById(R.id.done_btn)); // Doctor
        assertFalse(activity.et_other_b_type.isShown());
        activity.etDesignation.setText("Director");
        activity.etAddress.setText("12 Market Road");
        // the place picker (a map) answers with the picked place
        activity.waitResultForPlace.launch(new PingPlacePicker.IntentBuilder().build(activity));
        Intent picked = new Intent().putExtra(PingPlacePicker.EXTRA_LATITUDE, 18.52).putExtra(PingPlacePicker.EXTRA_LONGITUDE, 73.85)
                .putExtra(PingPlacePicker.EXTRA_ADDRESS, "Pune");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, picked);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Touch.tap(activity.tv_submit);
        TestBackend.idleUntil(activity::isFinishing);
        assertEquals(DashBoardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> member = Backend.get().store().find("members", "user_mobile", "9876500050");
        assertEquals("1", member.get("business_type"));
        assertEquals("Director", member.get("designation"));
        assertEquals("18.52", member.get("company_latitude"));
    }

    @Test
    public void savesTheBusinessTypeChosenFromASearch() {
        AndroidSchedulers.reset();
        TestBackend.start();
        new PreferenceManager(RuntimeEnvironment.getApplication()).setJSONPref(VariableBag.LANGUAGE_JSON, new Gson().toJson(CoreApi.languageValues(Backend.get().store(), "1")));
        ProfileSetupScreenActivity activity = FromDashboard.started(FromDashboard.login("9876500050"), ProfileSetupScreenActivity.class);
        TestBackend.idleUntil(() -> activity.lin_data.getVisibility() == View.VISIBLE);
        // the member searches the chooser for "eng" and picks its one row, Engineer (category 2)
        Touch.tap(activity.tv_btype_value);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.spEditText)).setText("eng");
        shadowOf(Looper.getMainLooper()).idle();
        Touch.tap(((RecyclerView) dialog.findViewById(R.id.area_list_rv)).findViewHolderForAdapterPosition(0).itemView);
        Touch.tap(dialog.findViewById(R.id.done_btn));
        assertEquals("Engineer", activity.tv_btype_value.getText().toString());
        activity.etDesignation.setText("Director");
        activity.etAddress.setText("12 Market Road");
        activity.waitResultForPlace.launch(new PingPlacePicker.IntentBuilder().build(activity));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra(PingPlacePicker.EXTRA_LATITUDE, 18.52).putExtra(PingPlacePicker.EXTRA_LONGITUDE, 73.85).putExtra(PingPlacePicker.EXTRA_ADDRESS, "Pune"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Touch.tap(activity.tv_submit);
        TestBackend.idleUntil(activity::isFinishing);
        assertEquals("2", Backend.get().store().find("members", "user_mobile", "9876500050").get("business_type"));
    }
}
