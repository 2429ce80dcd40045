package com.velvotro.NewProfile.primaryUser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PrimaryUserEditProfessionInfoActivityTest {

    @Test
    public void savesTheProfessionalDetails() {
        TestBackend.start();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        Map<String, Object> seeded = new LinkedHashMap<>(Backend.get().store().find("professional_details", "user_id", "1"));
        // as the professional info screen's edit button opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrimaryUserEditProfessionInfoActivity.class)
                .putExtra("str", "Cloth wholesale since 2005");
        PrimaryUserEditProfessionInfoActivity activity = Robolectric.buildActivity(PrimaryUserEditProfessionInfoActivity.class, intent).setup().get();

        activity.professionalDetailsActivityEt_company_name.setText("Shah Fabrics");
        activity.professionalDetailsActivityEtKeyword.setText("silk");
        activity.professionalDetailsActivityEtKeyword.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // the map location: the tap opens the place picker (a map) once the location settings are checked; it answers
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        activity.linAddMarker.performClick();
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(PingPlacePicker.EXTRA_LATITUDE, 21.17).putExtra(PingPlacePicker.EXTRA_LONGITUDE, 72.83));
        activity.professionalDetailsActivityBtn_save.performClick();
        TestBackend.idleUntil(activity::isFinishing);

        Map<String, Object> details = Backend.get().store().find("professional_details", "user_id", "1");
        Map<String, Object> saved = new LinkedHashMap<>(details);
        details.clear();
        details.putAll(seeded);
        assertEquals("Shah Fabrics", saved.get("company_name"));
        assertEquals("silk", saved.get("search_keyword"));
        assertEquals("Cloth wholesale since 2005", saved.get("employment_description"));
        assertEquals("21.17", saved.get("plot_lattitude"));
    }
}
