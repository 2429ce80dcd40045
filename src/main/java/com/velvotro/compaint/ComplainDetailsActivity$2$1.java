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
public final class ComplainDetailsActivity$2$1 implements ComplainDetailsAdapter.TrackClickListener {
    public final ComplainDetailsActivity$2 this$1;

    public ComplainDetailsActivity$2$1(ComplainDetailsActivity$2 subscriber) {
        this$1 = subscriber;
    }

    @Override
    public void onPhotoClick(ComplainResponse.Track track) {
        ArrayList<NewsFeedResponse.FeedImg> images = new ArrayList<>();
        NewsFeedResponse.FeedImg image = new NewsFeedResponse.FeedImg();
        image.setFeedImg(track.getPhoto());
        images.add(image);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isGallery", false);
        bundle.putSerializable("images", images);
        this$1.this$0.startActivity(new Intent(this$1.this$0, GalleryViewActivity.class).putExtras(bundle));
    }
}
