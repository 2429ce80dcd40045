/*
 * Opens a complaint history entry's photo in GalleryViewActivity by wrapping its one photo in a
 * single-item image list.
 */
package com.velvotro.compaint;

import android.content.Intent;
import android.os.Bundle;

import com.velvotro.gallery.GalleryViewActivity;
import com.velvotro.networkResponce.ComplainResponse;
import com.velvotro.networkResponce.NewsFeedResponse;

import java.util.ArrayList;

/**
 * A history entry's photo opens full screen.
 */
public final class ComplainTrackPhotoClickListener implements ComplainDetailsAdapter.TrackClickListener {
    public final ComplainDetailsSubscriber subscriber;

    public ComplainTrackPhotoClickListener(ComplainDetailsSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onPhotoClick(ComplainResponse.Track track) {
        // The gallery takes a list of feed images, so the track's one photo becomes a one-element
        // list.
        ArrayList<NewsFeedResponse.FeedImg> images = new ArrayList<>();
        NewsFeedResponse.FeedImg image = new NewsFeedResponse.FeedImg();
        image.setFeedImg(track.getPhoto());
        images.add(image);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isGallery", false);
        // ArrayList is Serializable, and FeedImg must be too for this extra to be written.
        bundle.putSerializable("images", images);
        subscriber.activity.startActivity(new Intent(subscriber.activity, GalleryViewActivity.class).putExtras(bundle));
    }
}
