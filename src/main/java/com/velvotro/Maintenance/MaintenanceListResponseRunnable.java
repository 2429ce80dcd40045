/*
 * Shows the result of a maintenance list request on the fragment that the subscriber wraps. A
 * status of "200" hides the loader and the no-data panel, shows the list and bottom bar, and fills
 * the due and paid totals. Any other status shows the localized no-data message instead. All views
 * are reached through subscriber.outer, so this must run on the UI thread while that fragment's
 * views exist.
 */
package com.velvotro.Maintenance;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.adapter.MaintenanceAdapter;
import com.velvotro.networkResponce.MaintenanceResponse;
import com.velvotro.utils.VariableBag;

/**
 * Runs on the UI thread with a finished MaintenanceResponse and applies it to the views of the
 * fragment held by the subscriber.
 */
public final class MaintenanceListResponseRunnable implements Runnable {
    /**
     * Gives access to the fragment (through outer) whose views and preference manager are updated.
     */
    public final MaintenanceFragment.MaintenanceListSubscriber subscriber;
    public final MaintenanceResponse response;

    @Override public final void run() {
      // The refresh spinner is stopped before the branch, so it stops whichever way the status
      // goes.
      subscriber.outer.swipeRefreshLayout.setRefreshing(false);
              new Gson().toJson(response);
              // The status is compared to "200" ignoring case, and every other value takes the
              // no-data branch.
              if (response.getStatus().equalsIgnoreCase("200")) {
                  subscriber.outer.lin_ps_load.setVisibility(View.GONE);
                  subscriber.outer.linLayNoData.setVisibility(View.GONE);
                  subscriber.outer.llBottom.setVisibility(View.VISIBLE);
                  subscriber.outer.ListOfMaintanence.setVisibility(View.VISIBLE);

                  subscriber.outer.ListOfMaintanence.setVisibility(View.VISIBLE);
                  subscriber.outer.ListOfMaintanence.setLayoutManager(new LinearLayoutManager(subscriber.outer.getActivity()));
                  // A new adapter holding the whole response replaces any earlier one on each run.
                  MaintenanceAdapter vehicleListAdapter= new MaintenanceAdapter(subscriber.outer.getActivity(), response);
                  subscriber.outer.ListOfMaintanence.setAdapter(vehicleListAdapter);

                  // The due text is only set when the amount is non-empty, so an empty amount
                  // leaves the earlier text in place; with amount 1500 the text is the localized
                  // word for due, " :  ", the currency, two spaces and "1500".
                  if (response.getRemaining_maintenance() != null && response.getRemaining_maintenance().length() > 0) {

                      subscriber.outer.Tvdue.setText(subscriber.outer.preferenceManager.getJSONKeyStringObject("due")+" : "+" "+
                              subscriber.outer.preferenceManager.getKeyValueString(VariableBag.CURRENCY)+"  "+response.getRemaining_maintenance());
                  }

                  if (response.getPaid_maintenance() != null && response.getPaid_maintenance().length() > 0) {

                      // Built like the due text, except there is a single space between the
                      // currency and the amount.
                      subscriber.outer.Tvpaid.setText(subscriber.outer.preferenceManager.getJSONKeyStringObject("paid")+" : "+" "+
                              subscriber.outer.preferenceManager.getKeyValueString(VariableBag.CURRENCY)+" "+response.getPaid_maintenance());
                  }

              } else {
                  subscriber.outer.MaintenanceFragmenttxt_NoData.setText(subscriber.outer.preferenceManager.getJSONKeyStringObject("no_data"));
                  subscriber.outer.lin_ps_load.setVisibility(View.GONE);

                  subscriber.outer.llBottom.setVisibility(View.GONE);
                  subscriber.outer.ListOfMaintanence.setVisibility(View.GONE);

          // The no-data panel is shown only after the loader, bottom bar and list are hidden.
          subscriber.outer.linLayNoData.setVisibility(View.VISIBLE);

              }
    }

    public MaintenanceListResponseRunnable(MaintenanceFragment.MaintenanceListSubscriber subscriber,
            MaintenanceResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }
}
