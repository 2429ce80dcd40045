/*
 * Handles the floor list for PrimaryUserRegistrationActivity on the UI thread. Every answer or
 * error stops the loading indicator. A successful answer stores the floors on the activity and
 * makes the area name field open a picker built from them.
 */
package com.velvotro.registration;

import com.velvotro.networkResponce.FloorUnitResponse;
import com.velvotro.selectsociety.LocationHelper;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * The floor list's subscriber, under the name its split-out handlers (PrimaryUserFloors*Runnable) use. Callbacks
 * arrive on a background thread, so the views change on the UI thread.
 */
public class FloorListSubscriber extends Subscriber {
    public final PrimaryUserRegistrationActivity owner;

    public FloorListSubscriber(PrimaryUserRegistrationActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // An error shows its localized message as an error toast.
        owner.runOnUiThread(() -> {
            owner.tools.stopLoading();
            Tools.toast(owner, e.getLocalizedMessage(), VariableBag.ERROR);
        });

    }

    @Override
    public void onNext(Object floorUnitResponce) {
        FloorUnitResponse response = (FloorUnitResponse) floorUnitResponce;
        owner.runOnUiThread(() -> {
            owner.tools.stopLoading();
            // Only code 200 counts as success; any other code shows the server's message, and a
            // null response only stops the loading indicator.
            if (response != null && response.code == 200) {
                owner.floors = response.data.floors;
                // A missing floor list becomes empty, so the loop below runs zero times and the
                // field still gets a listener.
                if (owner.floors == null)
                    owner.floors = new ArrayList<>();
                // Floors are offered as selectable areas in the area dialog
                List<LocationHelper> areas = new ArrayList<>();
                // Each floor becomes one area with the same id and name: a floor with id "4" and
                // name "Fourth" becomes an area with id "4" and name "Fourth".
                for (FloorUnitResponse.Floor floor : owner.floors) {
                    LocationHelper area = new LocationHelper();
                    area.id = floor.floor_id;
                    area.name = floor.floor_name;
                    areas.add(area);
                }
                // The new listener replaces any earlier one, so a repeated load offers only the
                // latest floors.
                owner.tv_area_name.setOnClickListener(new FloorAreaClickListener(owner, areas));
            } else if (response != null) {
                Tools.toast(owner, response.message, VariableBag.ERROR);
            }
        });
    }
}
