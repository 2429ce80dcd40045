/*
 * Shows RegistrationFilterFloorUnitFragment's floor/unit answer. Whether the request succeeds or
 * fails, it hides the progress bar and shows the content root. On success it also fills a
 * three-column grid whose clicks go to UnitGridClickListener. All of this happens only while the
 * fragment is visible.
 */
package com.velvotro.registration;

import android.view.View;
import android.widget.Toast;
import androidx.recyclerview.widget.GridLayoutManager;

import com.velvotro.adapter.FilterFoolUnitAdapter;
import com.velvotro.networkResponce.FloorUnitResponse;

import java.util.Objects;

import rx.Subscriber;

/**
 * The floor/unit list's subscriber, under the name its split-out handlers (RegistrationFilterFloorUnits*Runnable)
 * use. Callbacks arrive on a background thread, so the views change on the UI thread.
 */
public class FloorUnitListSubscriber extends Subscriber<Object> {
    public final RegistrationFilterFloorUnitFragment owner;

    public FloorUnitListSubscriber(RegistrationFilterFloorUnitFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

      // A fragment that is no longer visible ignores the error; getActivity must still be non-null
      // here, or requireNonNull throws.
      if (owner.isVisible()) {
        Objects.requireNonNull(owner.getActivity()).runOnUiThread(() -> {

          owner.filterFloorUnitFragPs_bar.setVisibility(View.GONE);
          owner.FilterFloorUnitFragLin_root.setVisibility(View.VISIBLE);
          // The toast shows the throwable's message as it is.
          Toast.makeText(owner.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        });
      }
    }

    @Override
    public void onNext(final Object floorUnitResponce) {

      FloorUnitResponse floorUnitResponse = (FloorUnitResponse) floorUnitResponce;
      if (owner.isVisible()) {
        Objects.requireNonNull(owner.getActivity()).runOnUiThread(() -> {
          owner.filterFloorUnitFragPs_bar.setVisibility(View.GONE);
          owner.FilterFloorUnitFragLin_root.setVisibility(View.VISIBLE);
          owner.filterFloorUnitFragRecyclerview_filterblock.setVisibility(View.VISIBLE);
          FilterFoolUnitAdapter filterFoolUnitAdapter = new FilterFoolUnitAdapter(owner.getContext(), floorUnitResponse);
          // The adapter gets the block and society ids held by the fragment, and gets this
          // subscriber through UnitGridClickListener.
          filterFoolUnitAdapter.setUpData(owner.blockId, owner.societyId,new UnitGridClickListener(this));
          owner.filterFloorUnitFragRecyclerview_filterblock.setHasFixedSize(true);
          // Three cells per row, so seven items fill three rows with one cell in the last.
          owner.filterFloorUnitFragRecyclerview_filterblock.setLayoutManager(new GridLayoutManager(owner.getContext(), 3));
          // Each answer sets a new adapter, replacing any earlier grid.
          owner.filterFloorUnitFragRecyclerview_filterblock.setAdapter(filterFoolUnitAdapter);

        });
      }
    }
}
