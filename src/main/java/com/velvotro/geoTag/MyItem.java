/*
 * Wraps a geo-tag member record as a map clustering item with a fixed position. The clustering
 * library reads its position, and callers can read or replace the attached record.
 */
package com.velvotro.geoTag;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.velvotro.networkResponce.GeoTagMembersResponse;

public class MyItem implements ClusterItem {
    private final LatLng mPosition;
    private final String mTitle;
    private final String mSnippet;
    /**
     * Public and mutable; setGeoTagList and direct writes both replace the attached record.
     */
    public GeoTagMembersResponse.GeoTagList geoTagList;
    public MyItem(LatLng position, String title, String snippet, GeoTagMembersResponse.GeoTagList geoTagList) {
        mPosition = position;
        mTitle = title;
        mSnippet = snippet;
        this.geoTagList=geoTagList;
    }

    public GeoTagMembersResponse.GeoTagList getGeoTagList() {
        return geoTagList;
    }

    @NonNull
    @Override
    public LatLng getPosition() {
        return mPosition;
    }
    public void setGeoTagList(GeoTagMembersResponse.GeoTagList geoTagList) {
        this.geoTagList=geoTagList;
    }
    @Nullable
    @Override
    public String getTitle() {
        // Returns null whatever title the constructor received, so the clustering library gets no
        // title for this item.
        return null;
    }

    @Nullable
    @Override
    public String getSnippet() {
        // Returns null regardless of the snippet passed in, so no snippet reaches the clustering
        // library.
        return null;
    }
}
