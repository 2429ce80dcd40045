package com.velvotro.entertainment;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.velvotro.KBG.KBGListNewActivity;
import com.velvotro.housie.HosieInfoPageActivity;
import com.velvotro.networkResponce.HomeMenuResponse;
import com.velvotro.testing.TestBackend;

import io.paperdb.Paper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The games menu lists the sub-menu of the home menu's "EntertainmentFragment" entry and opens housie or the quiz.
 */
@RunWith(RobolectricTestRunner.class)
public class EntertainmentFragmentTest {

    @Test
    public void opensHousieAndTheQuizFromTheGamesMenu() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().write("menuHome", new Gson().fromJson("{\"appmenu\":[{\"menu_title\":\"Games\",\"menu_click\":\"EntertainmentFragment\","
                + "\"appmenu_sub\":[{\"menu_title\":\"Housie\",\"menu_click\":\"HosieInfoPageActivity\"},"
                + "{\"menu_title\":\"Quiz\",\"menu_click\":\"KBGActivity\"}]}]}", HomeMenuResponse.class));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EntertainmentFragment fragment = new EntertainmentFragment("Games");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestBackend.idleUntil(() -> fragment.recyclerView.getChildCount() == 2);

        fragment.recyclerView.getChildAt(0).performClick();
        assertEquals(HosieInfoPageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        fragment.recyclerView.getChildAt(1).performClick();
        assertEquals(KBGListNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
