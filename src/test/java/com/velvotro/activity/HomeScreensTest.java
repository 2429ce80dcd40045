/*
 * Checks two screens against the stub backend, each test starting from the member login in
 * login(). The circular screen shows the notice passed in its intent and adds one notice_reads row
 * for user 1. The terms screen loads a URL that lies under the backend's base URL.
 */
package com.velvotro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.velvotro.networkResponce.SliderResponse;
import com.velvotro.stub.backend.Backend;
import com.velvotro.stub.backend.Store;
import com.velvotro.testing.TestBackend;
import com.velvotro.utils.VariableBag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Before
    public void login() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    @Test
    public void circularShowsTheNoticeAndRecordsItsReading() {
        Store store = Backend.get().store();
        // The stored row becomes a SliderResponse.Notice by a Gson round trip: it is written to
        // JSON, then read back as the class the intent extra carries.
        SliderResponse.Notice notice = new Gson().fromJson(new Gson().toJson(store.find("notices", "notice_board_id", "1")), SliderResponse.Notice.class);
        // Counted before the screen opens, so with 2 existing reads the wait looks for 3 and the
        // new row sits at index 2.
        int reads = store.where("notice_reads", "notice_board_id", "1").size();
        CircularViewActivity activity = Robolectric.buildActivity(CircularViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircularViewActivity.class).putExtra("notice", notice)).setup().get();
        assertEquals("Annual general meeting", activity.tv_title.getText().toString());
        // The wait ends only when exactly one read has been added.
        TestBackend.idleUntil(() -> store.where("notice_reads", "notice_board_id", "1").size() == reads + 1);
        assertEquals("1", store.where("notice_reads", "notice_board_id", "1").get(reads).get("user_id"));
    }

    @Test
    public void termsPageComesFromTheBackend() {
        TermAndConditions activity = Robolectric.buildActivity(TermAndConditions.class).setup().get();
        assertEquals(VariableBag.TERMS_URL, shadowOf(activity.NoticeWeb).getLastLoadedUrl());
        assertTrue(VariableBag.TERMS_URL.startsWith(Backend.get().url()));
    }
}
