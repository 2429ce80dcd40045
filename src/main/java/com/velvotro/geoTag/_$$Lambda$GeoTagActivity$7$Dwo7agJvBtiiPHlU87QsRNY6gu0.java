package com.velvotro.geoTag;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.memberProfile.fragment.FilterMemberFragment;
import com.velvotro.networkResponce.MemberResponse;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Applies a member response on the activity: stops the loader, stores the result (optionally
 * filtered by radius), then opens the filter dialog.
 */
public final class _$$Lambda$GeoTagActivity$7$Dwo7agJvBtiiPHlU87QsRNY6gu0 implements Runnable {
    public final GeoTagActivity f$0;
    public final MemberResponse f$1;
    public final String f$2;

    public _$$Lambda$GeoTagActivity$7$Dwo7agJvBtiiPHlU87QsRNY6gu0(GeoTagActivity subscriber, MemberResponse memberResponse, String str) {
        this.f$0 = subscriber;
        this.f$1 = memberResponse;
        this.f$2 = str;
    }

    @Override
    public final void run() {
        GeoTagActivity subscriber = this.f$0;
        MemberResponse memberResponse = this.f$1;
        String str = this.f$2;
        // Throws NullPointerException at once if no subscriber was captured.
        Objects.requireNonNull(subscriber);
        new Gson().toJson(memberResponse);
        subscriber.tools.stopLoading();
        // Any status other than "200" returns right after the loader stops, and memberResponce1
        // keeps its previous value.
        if (!memberResponse.getStatus().equalsIgnoreCase("200")) {
            return;
        }
        // Null or empty radius text keeps the whole response unfiltered.
        if (str == null || str.length() <= 0) {
            subscriber.memberResponce1 = memberResponse;
        } else {
            // keep only the units that lie within the selected radius
            MemberResponse memberResponse2 = new MemberResponse();
            // Every non-digit is stripped before parsing, so "5 km" becomes 5.0. Text with no
            // digits leaves an empty string, and parseFloat throws NumberFormatException.
            float parseFloat = Float.parseFloat(str.replaceAll("\\D+", ""));
            ArrayList<MemberResponse.Block> blocks = new ArrayList<>();
            for (int blockIndex = 0; blockIndex < memberResponse.getBlock().size(); blockIndex++) {
                ArrayList<MemberResponse.Floor> floors = new ArrayList<>();
                for (int floorIndex = 0; floorIndex < memberResponse.getBlock().get(blockIndex).getFloors().size(); floorIndex++) {
                    ArrayList<MemberResponse.Unit> units = new ArrayList<>();
                    for (int unitIndex = 0; unitIndex < memberResponse.getBlock().get(blockIndex).getFloors().get(floorIndex).getUnits().size(); unitIndex++) {
                        // Units with no radius distance are dropped; a unit exactly at the limit
                        // is kept.
                        if (memberResponse.getBlock().get(blockIndex).getFloors().get(floorIndex).getUnits().get(unitIndex).getRadiusDistance() != null && Float.parseFloat(memberResponse.getBlock().get(blockIndex).getFloors().get(floorIndex).getUnits().get(unitIndex).getRadiusDistance()) <= parseFloat) {
                            units.add(memberResponse.getBlock().get(blockIndex).getFloors().get(floorIndex).getUnits().get(unitIndex));
                        }
                    }
                    // Floors left with no units are omitted, but every block is kept even if its
                    // floor list ends up empty.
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
            memberResponse2.setBlock(blocks);
            subscriber.memberResponce1 = memberResponse2;
        }
        subscriber.linLayMarker.setVisibility(View.GONE);
        subscriber.filterMemberFragment = new FilterMemberFragment(subscriber.memberResponce1);
        if (subscriber.memberResponce1 != null && subscriber.mMap != null) {
            subscriber.showFilterDialog();
        }
        // Runs whether or not the dialog was shown.
        subscriber.imgCloseMarkerInfo();
    }
}
