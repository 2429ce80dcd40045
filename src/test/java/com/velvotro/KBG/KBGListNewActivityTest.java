package com.velvotro.KBG;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The quiz games the games menu ("KBGActivity") opens, in the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class KBGListNewActivityTest {

    @Test
    public void listsTheQuizGames() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        KBGListNewActivity activity = Robolectric.buildActivity(KBGListNewActivity.class).setup().get();
        TestBackend.idleUntil(() -> activity.wingPicker.getVisibility() == View.VISIBLE);
        assertEquals(1, activity.gameListAdpter.getItemCount());
        assertEquals(View.GONE, activity.linLayNoData.getVisibility());
    }
}
