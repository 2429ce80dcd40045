/*
 * Fills the fifteen view fields of an EventDateAdapter.EventViewHolder from a row layout and later
 * clears them. The constructor looks up each view by id under the given root and stores it on the
 * holder. unbind nulls the same fields and drops the holder reference, so each binding can be
 * undone only once.
 */
package com.velvotro.events;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

public class EventDateAdapter$EventViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. It becomes null after unbind, and that is how a
   * second unbind is detected.
   */
  private EventDateAdapter.EventViewHolder target;

  /**
   * Must run on the UI thread. source is the root searched for every id; EventViewHolder passes
   * its itemView through ButterKnife.bind.
   */
  @UiThread
  public EventDateAdapter$EventViewHolder_ViewBinding(EventDateAdapter.EventViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.llEntreeFee = Utils.findRequiredViewAsType(source, R.id.EventDateAdapter_llEntreeFee, "field 'llEntreeFee'", LinearLayout.class);
    target.relLayAdult = Utils.findRequiredViewAsType(source, R.id.EventDateAdapter_relLayAdult, "field 'relLayAdult'", LinearLayout.class);
    target.tvAdultCharge = Utils.findRequiredViewAsType(source, R.id.EventDateAdapter_tvAdultCharge, "field 'tvAdultCharge'", TextView.class);
    target.tvAdultChargeTitle = Utils.findRequiredViewAsType(source, R.id.EventDateAdapter_tvAdultChargeTitle, "field 'tvAdultChargeTitle'", TextView.class);
    target.relLayChild = Utils.findRequiredViewAsType(source, R.id.EventDateAdapter_relLayChild, "field 'relLayChild'", LinearLayout.class);
    target.tvChildCharges = Utils.findRequiredViewAsType(source, R.id.EventDateAdapter_tvChildCharges, "field 'tvChildCharges'", TextView.class);
    target.tvChildChargesTitle = Utils.findRequiredViewAsType(source, R.id.EventDateAdapter_tvChildChargesTitle, "field 'tvChildChargesTitle'", TextView.class);
    target.relGuest = Utils.findRequiredViewAsType(source, R.id.EventDateAdapter_relGuest, "field 'relGuest'", LinearLayout.class);
    target.tvGuestCharge = Utils.findRequiredViewAsType(source, R.id.EventDateAdapter_tvGuestCharge, "field 'tvGuestCharge'", TextView.class);
    target.tvGuestChargesTitle = Utils.findRequiredViewAsType(source, R.id.EventDateAdapter_tvGuestChargesTitle, "field 'tvGuestChargesTitle'", TextView.class);
    target.TvEventPersonAttend = Utils.findRequiredViewAsType(source, R.id.EventDateAdapter_TvEventPersonAttend, "field 'TvEventPersonAttend'", TextView.class);
    target.txt_eventDayName = Utils.findRequiredViewAsType(source, R.id.EventDateAdapter_txt_eventDayName, "field 'txt_eventDayName'", TextView.class);
    target.BtnBookEvent = Utils.findRequiredViewAsType(source, R.id.EventDateAdapter_BtnBookEvent, "field 'BtnBookEvent'", Button.class);
    target.tvEventTime = Utils.findRequiredViewAsType(source, R.id.EventDateAdapter_tvEventTime, "field 'tvEventTime'", TextView.class);
    target.tvEventDateAdapter_TvEventPersonAttendTitle = Utils.findRequiredViewAsType(source, R.id.EventDateAdapter_TvEventPersonAttendTitle, "field 'tvEventDateAdapter_TvEventPersonAttendTitle'", TextView.class);
  }

  /**
   * CallSuper requires any override to call this, so the holder's fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    EventDateAdapter.EventViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above fails on any later call.
    this.target = null;

    // Nulling each field drops the holder's hold on the views. The fields are unusable until the
    // holder is bound again.
    target.llEntreeFee = null;
    target.relLayAdult = null;
    target.tvAdultCharge = null;
    target.tvAdultChargeTitle = null;
    target.relLayChild = null;
    target.tvChildCharges = null;
    target.tvChildChargesTitle = null;
    target.relGuest = null;
    target.tvGuestCharge = null;
    target.tvGuestChargesTitle = null;
    target.TvEventPersonAttend = null;
    target.txt_eventDayName = null;
    target.BtnBookEvent = null;
    target.tvEventTime = null;
    target.tvEventDateAdapter_TvEventPersonAttendTitle = null;
  }
}
