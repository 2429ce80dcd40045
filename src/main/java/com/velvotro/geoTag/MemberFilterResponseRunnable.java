/*
 * Applies a member response to the geo-tag activity, optionally keeping only units within a given
 * radius. On a non-200 status it just stops the loading indicator. Otherwise it stores either the
 * whole response or a pruned copy in the activity's memberResponce1. It then builds the filter
 * fragment from that data, shows the filter dialog when a map exists and closes the marker info.
 * It touches the activity's views, so it must run on the main thread.
 */
package com.velvotro.geoTag;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.memberProfile.fragment.FilterMemberFragment;
import com.velvotro.networkResponce.MemberResponse;

import java.util.ArrayList;
import java.util.Objects;

public final class MemberFilterResponseRunnable implements Runnable {
    public final GeoTagActivity activity;
    public final MemberResponse memberResponse;
    /**
     * Radius text from the filter; null or empty means no distance filtering.
     */
    public final String radius;

    public MemberFilterResponseRunnable(GeoTagActivity activity, MemberResponse memberResponse, String radius) {
        this.activity = activity;
        this.memberResponse = memberResponse;
        this.radius = radius;
    }

    @Override
    public final void run() {
        // Throws NullPointerException at once if no activity was captured.
        Objects.requireNonNull(activity);
        new Gson().toJson(memberResponse);
        activity.tools.stopLoading();
        // The status is compared case-insensitively to "200"; any other value returns after the
        // loading indicator stops, leaving the activity's data unchanged.
        if (!memberResponse.getStatus().equalsIgnoreCase("200")) {
            return;
        }
        // An empty or null radius stores the original response object itself, not a copy.
        if (radius == null || radius.length() <= 0) {
            activity.memberResponce1 = memberResponse;
        } else {
            // keep only the units that lie within the selected radius
            MemberResponse memberResponse2 = new MemberResponse();
            // Strips every non-digit before parsing, so "10 km" becomes 10.0; text with no digits
            // leaves an empty string, and parseFloat then throws NumberFormatException.
            float parseFloat = Float.parseFloat(radius.replaceAll("\\D+", ""));
            ArrayList<MemberResponse.Block> blocks = new ArrayList<>();
            for (int blockIndex = 0; blockIndex < memberResponse.getBlock().size(); blockIndex++) {
                ArrayList<MemberResponse.Floor> floors = new ArrayList<>();
                for (int floorIndex = 0; floorIndex < memberResponse.getBlock().get(blockIndex).getFloors().size(); floorIndex++) {
                    ArrayList<MemberResponse.Unit> units = new ArrayList<>();
                    for (int unitIndex = 0; unitIndex < memberResponse.getBlock().get(blockIndex).getFloors().get(floorIndex).getUnits().size(); unitIndex++) {
                        // A unit is kept only when its radius distance is non-null and parses to
                        // at most the limit, inclusive; with limit 10, "10" is kept and "10.5" is
                        // dropped. A non-numeric distance throws NumberFormatException.
                        if (memberResponse.getBlock().get(blockIndex).getFloors().get(floorIndex).getUnits().get(unitIndex).getRadiusDistance() != null && Float.parseFloat(memberResponse.getBlock().get(blockIndex).getFloors().get(floorIndex).getUnits().get(unitIndex).getRadiusDistance()) <= parseFloat) {
                            units.add(memberResponse.getBlock().get(blockIndex).getFloors().get(floorIndex).getUnits().get(unitIndex));
                        }
                    }
                    // Floors left with no matching unit are dropped, while each block is kept even
                    // if all of its floors were dropped.
                    if (units.size() > 0) {
                        MemberResponse.Floor floor = new MemberResponse.Floor();
                        floor.setUnits(units);
                        floor.setFloorId(memberResponse.getBlock().get(blockIndex).getFloors().get(floorIndex).getFloorId());
                        floor.setFloorName(memberResponse.getBlock().get(blockIndex).getFloors().get(floorIndex).getFloorName());
                        floor.setFloorStatus(memberResponse.getBlock().get(blockIndex).getFloors().get(floorIndex).getFloorStatus());
                        floor.setSocietyId(memberResponse.getBlock().get(blockIndex).getFloors().get(floorIndex).getSocietyId());
                        floor.setBlockId(memberResponse.getBlock().get(blockIndex).getFloors().get(floorIndex).getBlockId());
                        floors.add(floor);
                    }
                }
                MemberResponse.Block block = new MemberResponse.Block();
                block.setBlockId(memberResponse.getBlock().get(blockIndex).getBlockId());
                block.setBlockName(memberResponse.getBlock().get(blockIndex).getBlockName());
                block.setBlockStatus(memberResponse.getBlock().get(blockIndex).getBlockStatus());
                block.setSocietyId(memberResponse.getBlock().get(blockIndex).getSocietyId());
                block.setFloors(floors);
                blocks.add(block);
            }
            // The pruned response carries only the rebuilt block list; no status or other fields
            // from the original are set on it.
            memberResponse2.setBlock(blocks);
            activity.memberResponce1 = memberResponse2;
        }
        activity.linLayMarker.setVisibility(View.GONE);
        // The filter fragment is rebuilt every time from whichever response was stored above.
        activity.filterMemberFragment = new FilterMemberFragment(activity.memberResponce1);
        if (activity.memberResponce1 != null && activity.mMap != null) {
            // The dialog is shown only once the map exists; without it the fragment is still built
            // but not shown.
            activity.showFilterDialog();
        }
        activity.imgCloseMarkerInfo();
    }
}
