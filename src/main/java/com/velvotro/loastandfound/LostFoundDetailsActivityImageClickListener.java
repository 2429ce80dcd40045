/*
 * Opens the item's single image full screen when the image view is clicked. It wraps the image
 * string in a one-entry FeedImg list and passes that list to GalleryViewActivity, with isGallery
 * set to false.
 */
package com.velvotro.loastandfound;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvotro.gallery.GalleryViewActivity;
import com.velvotro.networkResponce.NewsFeedResponse;

import java.util.ArrayList;

/**
 * Opens the item's image in GalleryViewActivity when the item has an image
 */
public final  class LostFoundDetailsActivityImageClickListener implements View.OnClickListener {

	// Initialized attributes
	private final LostFoundDetailsActivity activity;

	public LostFoundDetailsActivityImageClickListener(final LostFoundDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		final LostFoundDetailsActivity currentActivity = this.activity;

			ArrayList<NewsFeedResponse.FeedImg> imagesFeed = new ArrayList<NewsFeedResponse.FeedImg>();
		// A null value, or one of three characters or fewer, counts as no image, so an empty
		// string makes the click do nothing. A four-character value opens the gallery.
		if(currentActivity.data.getLostFoundImage()!=null && currentActivity.data.getLostFoundImage().length()>3) {
			NewsFeedResponse.FeedImg newsFeed =new NewsFeedResponse.FeedImg();
			newsFeed.setFeedImg(currentActivity.data.getLostFoundImage());
			imagesFeed.add(newsFeed);
			Bundle bundle = new Bundle();
			bundle.putBoolean("isGallery", false);
			bundle.putSerializable("images", imagesFeed);
			Intent in = new Intent(currentActivity, GalleryViewActivity.class);
			in.putExtras(bundle);
			currentActivity.startActivity(in);
		}

	}

}
