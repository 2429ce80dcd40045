package com.velvotro.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.activity.CircularViewActivity;
import com.velvotro.networkResponce.SliderResponse;
import com.velvotro.testing.TestBackend;
import com.velvotro.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The dashboard's circulars strip, filled from the society's getSlider answer.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeStripsTest {

    @Test
    public void aCircularOpensItsNotice() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PreferenceManager preferenceManager = new PreferenceManager(activity);
        SliderResponse slider = com.velvotro.network.RestClient.createService(com.velvotro.network.RestCall.class,
                preferenceManager.getBaseUrl(), preferenceManager.getApiKey())
                .getSliderData("getSlider", preferenceManager.getSocietyId(), preferenceManager.getBlockId(), preferenceManager.getLanguageId())
                .toBlocking().first();
        RecyclerView strip = new RecyclerView(activity);
        strip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(new CircularsHomeAdapter(activity, slider.getNotice()));
        activity.setContentView(strip);
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 400);

        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircularViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Annual general meeting", ((SliderResponse.Notice) opened.getSerializableExtra("notice")).getNoticeTitle());
    }
}
