/*
 * Opens the full-screen gallery directly, with the extras a gallery list would pass, and checks
 * the pager and its counter. Gson parses two photo entries from JSON into GalleryResponse.Gallery
 * objects. They go into a Bundle as a serializable list, with isGallery set to true and position
 * set to 1, and the activity is built through setup with those extras.
 */
package com.velvotro.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.velvotro.networkResponce.GalleryResponse;
import com.velvotro.testing.TestBackend;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GalleryViewActivityTest {

    @Test
    public void showsTheEventPhotosFromTheOneTapped() {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.loginMember(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GalleryResponse.Gallery[] photos = new Gson().fromJson(
                "[{\"gallery_photo\":\"https://example.org/gallery/garba-1.jpg\"},{\"gallery_photo\":\"https://example.org/gallery/garba-2.jpg\"}]",
                GalleryResponse.Gallery[].class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("galleries", new ArrayList<>(Arrays.asList(photos)));
        bundle.putBoolean("isGallery", true);
        // Index 1 is the second photo, so the pager should open on it and the counter should read
        // "2 / 2": the page number counted from one, over the list size.
        bundle.putInt("position", 1);
        GalleryViewActivity activity = Robolectric.buildActivity(GalleryViewActivity.class,
                new Intent(app, GalleryViewActivity.class).putExtras(bundle)).setup().get();

        assertEquals(2, activity.scroll_gallery_view.getAdapter().getCount());
        assertEquals(1, activity.scroll_gallery_view.getCurrentItem());
        assertEquals("2 / 2", activity.tv_count.getText().toString());
        // Moving the pager back to page 0 checks that the counter follows page changes, and it now
        // reads "1 / 2".
        activity.scroll_gallery_view.setCurrentItem(0);
        assertEquals("1 / 2", activity.tv_count.getText().toString());
    }
}
