/*
 * Applies a floor-list response to the owning activity after stopping the loader. Status "200"
 * with at least one floor stores the floors and converts each to a LocationHelper that uses the
 * floor name as both name and search name. It then preselects the first floor and wires
 * tv_area_value to open the picker over that list. Any other outcome, including a null or empty
 * floor list, toasts the server message and finishes the activity.
 */
package com.velvotro.registration;

import com.google.gson.Gson;
import com.velvotro.networkResponce.FloorUnitResponse;
import com.velvotro.selectsociety.LocationHelper;
import com.velvotro.utils.Tools;

import java.util.ArrayList;

public final class PrimaryUserFloorsResponseRunnable implements Runnable {
    public final FloorListSubscriber owner;
    public final FloorUnitResponse floorsResponse;

    public PrimaryUserFloorsResponseRunnable(FloorListSubscriber owner, FloorUnitResponse floorsResponse) {
        this.owner = owner;
        this.floorsResponse = floorsResponse;
    }

    @Override
    public final void run() {
        FloorListSubscriber subscriber = this.owner;
        FloorUnitResponse floorsResponse = this.floorsResponse;
        subscriber.owner.tools.stopLoading();
        new Gson().toJson(floorsResponse);
        // The size check runs before get(0) below, so the preselection cannot fail on an empty
        // list.
        if (floorsResponse.getStatus().equalsIgnoreCase("200") && floorsResponse.getFloors() != null && floorsResponse.getFloors().size() > 0) {
            subscriber.owner.floors = floorsResponse.getFloors();
            ArrayList floor_list = new ArrayList<>();
            int i = 0;

            for (int i2 = floorsResponse.getFloors().size(); i < i2; ++i) {
                floor_list.add(new LocationHelper((floorsResponse.getFloors()).get(i).getFloorName(), (floorsResponse.getFloors()).get(i).getFloorName(), (floorsResponse.getFloors()).get(i).getFloorId()));
            }

            // The first floor is the default, so floorId is set even if the user never opens the
            // picker.
            subscriber.owner.floorId = (floorsResponse.getFloors()).get(0).getFloorId();
            subscriber.owner.tv_area_value.setText((floorsResponse.getFloors()).get(0).getFloorName());
            subscriber.owner.tv_area_value.setOnClickListener((new FloorFieldClickListener(subscriber, floor_list)));
        } else {
            Tools.toast(subscriber.owner, "" + floorsResponse.getMessage(), 1);
            subscriber.owner.finish();
        }
    }
}
