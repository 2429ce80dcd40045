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
public class PrimaryUserRegistrationActivity$2 extends Subscriber {
    public final PrimaryUserRegistrationActivity this$0;

    public PrimaryUserRegistrationActivity$2(PrimaryUserRegistrationActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(() -> {
            this$0.tools.stopLoading();
            Tools.toast(this$0, e.getLocalizedMessage(), VariableBag.ERROR);
        });

    }

    @Override
    public void onNext(Object floorUnitResponce) {
        FloorUnitResponse response = (FloorUnitResponse) floorUnitResponce;
        this$0.runOnUiThread(() -> {
            this$0.tools.stopLoading();
            // This response carries an integer code, not a string status. The area click
            // handler is installed only on success, so tapping the area field does nothing
            // until a list has arrived.
            if (response != null && response.code == 200) {
                this$0.floors = response.data.floors;
                // A missing floor list becomes empty, so the dialog's size checks and
                // loops never see null.
                if (this$0.floors == null)
                    this$0.floors = new ArrayList<>();
                // Floors are offered as selectable areas in the area dialog
                List<LocationHelper> areas = new ArrayList<>();
                for (FloorUnitResponse.Floor floor : this$0.floors) {
                    LocationHelper area = new LocationHelper();
                    area.id = floor.floor_id;
                    area.name = floor.floor_name;
                    areas.add(area);
                }
                this$0.tv_area_name.setOnClickListener(new FloorAreaClickListener(this$0, areas));
            } else if (response != null) {
                Tools.toast(this$0, response.message, VariableBag.ERROR);
            }
        });
    }
}
