/*
 * Turns a floor and unit response into the fragment's list. On success a RecyclerView gets a
 * vertical LinearLayoutManager and a FilterFoolUnitAdapter built from the whole response plus the
 * fragment's isAddMore, type and isAddMoreUnit flags. Taps on units are then routed to a
 * UnitGridClickListener that shares this subscriber.
 */
package com.velvotro.registration;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.adapter.FilterFoolUnitAdapter;
import com.velvotro.networkResponce.FloorUnitResponse;
import com.velvotro.utils.Tools;

/**
 * Builds the floor and unit list once the request returns. Status "200" hides the progress bar
 * (GONE) and shows the content root (VISIBLE). Any other status hides both and shows
 * the server message.
 */
public final class RegistrationFilterFloorUnitsResponseRunnable implements Runnable {
    public final FloorUnitListSubscriber owner;
    public final FloorUnitResponse floorUnitResponse;

    public RegistrationFilterFloorUnitsResponseRunnable(FloorUnitListSubscriber owner, FloorUnitResponse floorUnitResponse) {
        this.owner = owner;
        this.floorUnitResponse = floorUnitResponse;
    }

    @Override
    public final void run() {
        FloorUnitListSubscriber subscriber = this.owner;
        FloorUnitResponse floorUnitResponse = this.floorUnitResponse;
        new Gson().toJson(floorUnitResponse);
        // getStatus must not be null, or equalsIgnoreCase throws before either branch runs.
        if (floorUnitResponse.getStatus().equalsIgnoreCase("200")) {
            subscriber.owner.filterFloorUnitFragPs_bar.setVisibility(View.GONE);
            subscriber.owner.FilterFloorUnitFragLin_root.setVisibility(View.VISIBLE);
            // Layout manager, animator and adapter are set on every successful response, so a
            // repeated response replaces the previous adapter rather than adding to it.
            subscriber.owner.filterFloorUnitFragRecyclerview_filterblock.setHasFixedSize(true);
            subscriber.owner.filterFloorUnitFragRecyclerview_filterblock.setLayoutManager(new LinearLayoutManager(subscriber.owner.getActivity()));
            subscriber.owner.filterFloorUnitFragRecyclerview_filterblock.setItemAnimator(new DefaultItemAnimator());
            RegistrationFilterFloorUnitFragment fragment = subscriber.owner;
            FilterFoolUnitAdapter filterBlockAdapter = new FilterFoolUnitAdapter(fragment.getActivity(), floorUnitResponse, fragment.isAddMore, fragment.type, fragment.isAddMoreUnit);
            subscriber.owner.filterFloorUnitFragRecyclerview_filterblock.setAdapter(filterBlockAdapter);
            // The click interface goes to the adapter just created, so each new adapter gets its
            // own UnitGridClickListener.
            filterBlockAdapter.setUpInterface(new UnitGridClickListener(subscriber));
        } else {
            subscriber.owner.filterFloorUnitFragPs_bar.setVisibility(View.GONE);
            subscriber.owner.FilterFloorUnitFragLin_root.setVisibility(View.GONE);
            // String concatenation turns a null message into the text "null".
            Tools.toast(subscriber.owner.getActivity(), "" + floorUnitResponse.getMessage(), 1);
        }
    }
}
