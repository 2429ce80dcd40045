package com.velvotro.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.GalleryResponse;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewGalleryFragmentTest {

    @Test
    public void listsEventsWithPhotosAndOpensOneFullScreen() {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.loginMember(app);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewGalleryFragment fragment = new NewGalleryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestBackend.idleUntil(() -> fragment.recyclerView.getChildCount() > 0);

        // the event without photos is left out
        assertEquals(1, fragment.recyclerView.getAdapter().getItemCount());
        View section = fragment.recyclerView.getChildAt(0);
        assertEquals("Navratri Night", ((TextView) section.findViewById(R.id.tv_event_title)).getText().toString());
        RecyclerView photos = section.findViewById(R.id.rvPhotos);
        photos.getChildAt(1).performClick();

        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(GalleryViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("position", -1));
        List<GalleryResponse.Gallery> galleries = (List<GalleryResponse.Gallery>) opened.getSerializableExtra("galleries");
        assertEquals("https://example.org/gallery/garba-2.jpg", galleries.get(1).getGalleryPhoto());
    }
}
