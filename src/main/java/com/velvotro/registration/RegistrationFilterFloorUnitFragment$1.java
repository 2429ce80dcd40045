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
public class RegistrationFilterFloorUnitFragment$1 extends Subscriber<Object> {
    public final RegistrationFilterFloorUnitFragment this$0;

    public RegistrationFilterFloorUnitFragment$1(RegistrationFilterFloorUnitFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

      // Results that arrive after the dialog is no longer visible are dropped, so the views
      // of a closed dialog are never touched.
      if (this$0.isVisible()) {
        Objects.requireNonNull(this$0.getActivity()).runOnUiThread(() -> {

          this$0.filterFloorUnitFragPs_bar.setVisibility(View.GONE);
          this$0.FilterFloorUnitFragLin_root.setVisibility(View.VISIBLE);
          Toast.makeText(this$0.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        });
      }
    }

    @Override
    public void onNext(final Object floorUnitResponce) {

      // The response object is cast to FloorUnitResponse. Any other type throws
      // ClassCastException on the background thread.
      FloorUnitResponse floorUnitResponse = (FloorUnitResponse) floorUnitResponce;
      if (this$0.isVisible()) {
        Objects.requireNonNull(this$0.getActivity()).runOnUiThread(() -> {
          this$0.filterFloorUnitFragPs_bar.setVisibility(View.GONE);
          this$0.FilterFloorUnitFragLin_root.setVisibility(View.VISIBLE);
          this$0.filterFloorUnitFragRecyclerview_filterblock.setVisibility(View.VISIBLE);
          // A new adapter is built for each response. It gets blockId and societyId so they
          // can be reported back with each tap.
          FilterFoolUnitAdapter filterFoolUnitAdapter = new FilterFoolUnitAdapter(this$0.getContext(), floorUnitResponse);
          filterFoolUnitAdapter.setUpData(this$0.blockId, this$0.societyId,new RegistrationFilterFloorUnitFragment$1$1(this));
          this$0.filterFloorUnitFragRecyclerview_filterblock.setHasFixedSize(true);
          this$0.filterFloorUnitFragRecyclerview_filterblock.setLayoutManager(new GridLayoutManager(this$0.getContext(), 3));
          this$0.filterFloorUnitFragRecyclerview_filterblock.setAdapter(filterFoolUnitAdapter);

        });
      }
    }
}
