/*
 * Opens the Gallery entry of the dashboard menu, waits for the event list to lay out rows, and
 * taps the second photo of the first event. The launched intent is then read back from the
 * fragment's activity. It must target GalleryViewActivity and carry that photo's position and the
 * event's photo list.
 */
package com.velvotro.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.GalleryResponse;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewGalleryFragmentTest {

    @Test
    public void listsEventsWithPhotosAndOpensOneFullScreen() {
        NewGalleryFragment fragment = FromDashboard.menu(FromDashboard.open(), "Gallery");
        TestBackend.idleUntil(() -> fragment.recyclerView.getChildCount() > 0);

        // the event without photos is left out
        assertEquals(1, fragment.recyclerView.getAdapter().getItemCount());
        View section = fragment.recyclerView.getChildAt(0);
        assertEquals("Navratri Night", ((TextView) section.findViewById(R.id.tv_event_title)).getText().toString());
        RecyclerView photos = section.findViewById(R.id.rvPhotos);
        // Child 1 of the inner photo list is the second photo, so the expected position extra is
        // 1.
        photos.getChildAt(1).performClick();

        Intent opened = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(GalleryViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("position", -1));
        // The list comes back through the serializable extra with an unchecked cast. Its entry at
        // index 1, the same index as the position extra, must be titled "Prizes".
        List<GalleryResponse.Gallery> galleries = (List<GalleryResponse.Gallery>) opened.getSerializableExtra("galleries");
        assertEquals("Prizes", galleries.get(1).getGalleryTitle());
    }
}
