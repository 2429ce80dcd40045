package com.velvotro.seasonalGreetingsNew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.velvotro.R;
import com.velvotro.networkResponce.SeasonalGreeatingNewResponse;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ListOfGreetingsActivityTest {

    @Test
    public void listsGreetingsAndOpensOneToShare() {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.loginMember(app);
        ActivityController<ListOfGreetingsActivity> controller = Robolectric.buildActivity(ListOfGreetingsActivity.class).setup();
        ListOfGreetingsActivity activity = controller.get();
        TestBackend.idleUntil(() -> activity.MainList.getChildCount() > 0);
        assertEquals(2, activity.MainList.getAdapter().getItemCount());

        View first = activity.MainList.getChildAt(0);
        assertEquals("Diwali", ((TextView) first.findViewById(R.id.tv_greeting_title)).getText().toString());
        ((LinearLayout) first.findViewById(R.id.lin_images)).getChildAt(1).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateShareGreetingActivity.class.getName(), opened.getComponent().getClassName());
        SeasonalGreeatingNewResponse.ImageArray image = (SeasonalGreeatingNewResponse.ImageArray) opened.getSerializableExtra("ImageArray");
        assertEquals("Diwali Rangoli", image.getTitle());

        CreateShareGreetingActivity share = Robolectric.buildActivity(CreateShareGreetingActivity.class, opened).setup().get();
        share.et_message.setText("From A-101");
        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("From A-101\n" + Backend.get().url("files/photo.png"), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
