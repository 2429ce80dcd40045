/*
 * Opens the society logo full screen. A click wraps the logo from the fragment's last
 * building-details response into a one-item image list and starts GalleryViewActivity with it.
 */
package com.velvotro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvotro.gallery.GalleryViewActivity;
import com.velvotro.networkResponce.NewsFeedResponse;

import java.util.ArrayList;
import java.util.Objects;

public final class BuildingDetailsLogoClickListener implements View.OnClickListener {
    public final BuildingDetailsFragment fragment;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(fragment);
        ArrayList<NewsFeedResponse.FeedImg> arrayList = new ArrayList<>();
        NewsFeedResponse.FeedImg feedImg = new NewsFeedResponse.FeedImg();
        // Reads oldbuildingDetailsResponse, so a click works only after a building-details
        // response has been stored on the fragment.
        feedImg.setFeedImg(fragment.oldbuildingDetailsResponse.getSocieaty_logo());
        arrayList.add(feedImg);
        Bundle bundle = new Bundle();
        // isGallery false and the images list travel as bundle extras; the list is put as a
        // Serializable.
        bundle.putBoolean("isGallery", false);
        bundle.putSerializable("images", arrayList);
        Intent intent = new Intent(fragment.getActivity(), GalleryViewActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    public BuildingDetailsLogoClickListener(BuildingDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
