package com.velvotro.Maintenance;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.adapter.MaintenanceAdapter;
import com.velvotro.networkResponce.MaintenanceResponse;
import com.velvotro.utils.VariableBag;

/**
 * Runs on the UI thread with a finished MaintenanceResponse and applies it to the views of the
 * fragment held by the listener.
 */
public final class _$$Lambda$MaintenanceFragment$1$t9DhQTiRNxw2jxMBauAgpKR4ggg implements Runnable {
    public final MaintenanceFragment.AnonymousClass1 listener;
    public final MaintenanceResponse response;

    @Override public final void run() {
      MaintenanceFragment.AnonymousClass1 listener = this.listener;
      MaintenanceResponse response = this.response;
      // Stops the pull-to-refresh spinner on both outcomes. The refresh listener turned it on
      // before reloading.
      listener.outer.swipeRefreshLayout.setRefreshing(false);
              new Gson().toJson(response);
              // Only status "200" counts as success, compared case-insensitively. Any other status
              // switches to the no-data state.
              if (response.getStatus().equalsIgnoreCase("200")) {
                  listener.outer.lin_ps_load.setVisibility(View.GONE);
                  listener.outer.linLayNoData.setVisibility(View.GONE);
                  listener.outer.llBottom.setVisibility(View.VISIBLE);
                  listener.outer.ListOfMaintanence.setVisibility(View.VISIBLE);

                  listener.outer.ListOfMaintanence.setVisibility(View.VISIBLE);
                  listener.outer.ListOfMaintanence.setLayoutManager(new LinearLayoutManager(listener.outer.getActivity()));
                  // A new adapter is built for each response, so a refresh replaces the list
                  // rather than appending to it.
                  MaintenanceAdapter vehicleListAdapter= new MaintenanceAdapter(listener.outer.getActivity(), response);
                  listener.outer.ListOfMaintanence.setAdapter(vehicleListAdapter);

                  // The due label is only set when the amount is non-null and non-empty. Otherwise
                  // it keeps whatever text it had before.
                  if (response.getRemaining_maintenance() != null && response.getRemaining_maintenance().length() > 0) {

                      listener.outer.Tvdue.setText(listener.outer.preferenceManager.getJSONKeyStringObject("due")+" : "+" "+
                              listener.outer.preferenceManager.getKeyValueString(VariableBag.CURRENCY)+"  "+response.getRemaining_maintenance());
                  }

                  // The paid label follows the same rule as the due label.
                  if (response.getPaid_maintenance() != null && response.getPaid_maintenance().length() > 0) {

                      listener.outer.Tvpaid.setText(listener.outer.preferenceManager.getJSONKeyStringObject("paid")+" : "+" "+
                              listener.outer.preferenceManager.getKeyValueString(VariableBag.CURRENCY)+" "+response.getPaid_maintenance());
                  }

              } else {
                  // The list and the bottom bar are hidden here so that only the no-data message
                  // remains.
                  listener.outer.MaintenanceFragmenttxt_NoData.setText(listener.outer.preferenceManager.getJSONKeyStringObject("no_data"));
                  listener.outer.lin_ps_load.setVisibility(View.GONE);

                  listener.outer.llBottom.setVisibility(View.GONE);
                  listener.outer.ListOfMaintanence.setVisibility(View.GONE);

          listener.outer.linLayNoData.setVisibility(View.VISIBLE);

              }
    }

    public _$$Lambda$MaintenanceFragment$1$t9DhQTiRNxw2jxMBauAgpKR4ggg(MaintenanceFragment.AnonymousClass1 listener,
            MaintenanceResponse response) {
        this.listener = listener;
        this.response = response;
    }
}
