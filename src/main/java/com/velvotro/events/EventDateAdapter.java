/*
 * Shows one row per event day in a RecyclerView. onCreateViewHolder inflates the row layout, and
 * the holder binds its views through ButterKnife; onBindViewHolder fills the row from the EventDay
 * at that position. Labels come from PreferenceManager's keyed text lookups, and prices are
 * prefixed with the stored currency. The guest, adult and child rows appear only when their
 * maximum pass count is above zero. Tapping the book button opens EventPaymentActivity with the
 * day attached, or shows a warning dialog when a non-free day has isPay() false.
 */
package com.velvotro.events;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.networkResponce.EventDetailsDataResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

import java.io.Serializable;
import java.util.List;

public class EventDateAdapter extends RecyclerView.Adapter<EventDateAdapter.EventViewHolder> {

    /**
     * Supplies the localized labels and the currency prefix read on every bind.
     */
    public PreferenceManager preferenceManager;
    private final List<EventDetailsDataResponse.EventDay> eventList;
    private final Context context;

    public EventDateAdapter(Context context, List<EventDetailsDataResponse.EventDay> eventList) {
        this.context = context;
        // The list is stored as given, not copied, so the caller's later changes show up on the
        // next bind.
        this.eventList = eventList;
        preferenceManager = new PreferenceManager(context);
        preferenceManager = new PreferenceManager(context);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list directly, so a null list would throw here.
        return eventList.size();
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull EventViewHolder holder, final int position) {

        // Title labels are looked up by key on each bind, and the attendee title gets a trailing "
        // : ".
        holder.tvEventDateAdapter_TvEventPersonAttendTitle.setText(preferenceManager.getJSONKeyStringObject("total_attendee") + " : ");
        holder.tvAdultChargeTitle.setText(preferenceManager.getJSONKeyStringObject("adult"));
        holder.tvChildChargesTitle.setText(preferenceManager.getJSONKeyStringObject("child"));
        holder.tvGuestChargesTitle.setText(preferenceManager.getJSONKeyStringObject("guest"));

        // Sold-out is a string flag compared case-insensitively, so "TRUE" and "true" both disable
        // the button. Any other value, including empty, leaves it enabled with the primary
        // background. Both branches set background, text and enabled state, so a recycled row
        // never keeps the state of an earlier day.
        if (eventList.get(position).getSold_out().equalsIgnoreCase("true")) {
           holder.BtnBookEvent.setBackground(context.getResources().getDrawable(R.drawable.bg_corner_grey));
            holder.BtnBookEvent.setText(preferenceManager.getJSONKeyStringObject("sold_out"));
            holder.BtnBookEvent.setEnabled(false);
        } else {
            holder.BtnBookEvent.setBackground(context.getResources().getDrawable(R.drawable.bg_corner_primary));
            holder.BtnBookEvent.setText(preferenceManager.getJSONKeyStringObject("book_event"));
            holder.BtnBookEvent.setEnabled(true);
        }

        holder.TvEventPersonAttend.setText(eventList.get(position).getTotalBooked());
        holder.txt_eventDayName.setText(eventList.get(position).getEventDayName().trim());
        // On a free day all three price fields show the "free" label instead of an amount.
        if (eventList.get(position).getEventType().equalsIgnoreCase(VariableBag.EVENT_FREE)) {
            holder.tvAdultCharge.setText(preferenceManager.getJSONKeyStringObject("free"));
            holder.tvChildCharges.setText(preferenceManager.getJSONKeyStringObject("free"));
            holder.tvGuestCharge.setText(preferenceManager.getJSONKeyStringObject("free"));
        } else {
            // On a paid day the stored currency text is joined to the day's display charge, so
            // currency "$" and adult charge "250" give "$250".
            holder.tvAdultCharge.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + eventList.get(position).getAdultChargeView());
            holder.tvChildCharges.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + eventList.get(position).getChildChargeView());
            holder.tvGuestCharge.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + eventList.get(position).getGuestChargeView());
        }
        holder.tvEventTime.setText(eventList.get(position).getEventDate() + " - " + eventList.get(position).getEvent_time());

        // Per-day booking is a separate string flag. Any value other than "true" removes the
        // button from the layout (GONE), whatever sold-out state was set above.
        if (eventList.get(position).getDay_booking_open().equalsIgnoreCase("true")) {
            holder.BtnBookEvent.setVisibility(View.VISIBLE);
        } else {
           holder.BtnBookEvent.setVisibility(View.GONE);
        }

        // The handler reads the item at the position captured when this row was bound.
        holder.BtnBookEvent.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Paid events can only be booked while online payment is enabled
                if (eventList.get(position).isPay() || eventList.get(position).getEventType().equalsIgnoreCase(VariableBag.EVENT_FREE)) {
                    // The whole EventDay travels under "eventData" as a Serializable, so the cast
                    // throws ClassCastException if the type does not implement Serializable.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("eventData", (Serializable) eventList.get(position));
                    Intent intent = new Intent(context, EventPaymentActivity.class);
                    intent.putExtras(bundle);
                    intent.putExtra("flg", VariableBag.EVENT_I_AM_INTERESTED);
                    context.startActivity(intent);
                } else {
                    // This branch is reached only for a non-free day whose isPay() is false. The
                    // confirm button only closes the dialog.
                    FincasysDialog dialog = new FincasysDialog(context, FincasysDialog.WARNING_TYPE);
                    dialog.setTitleText(preferenceManager.getJSONKeyStringObject("online_payment_off"));
                    dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                    dialog.setConfirmClickListener(AppCompatDialog::dismiss);
                    dialog.show();
                }
            }
        });


        // Each pass row shows only when its maximum count parses to a number above zero: "0" hides
        // it, while "2" or "0.5" shows it. A non-numeric string makes parseFloat throw
        // NumberFormatException, and null throws NullPointerException, so all three counts must
        // arrive as numeric strings.
        if (Float.parseFloat(eventList.get(position).getMaximumPassGuests())>0)
        {
            holder.relGuest.setVisibility(View.VISIBLE);
        }

        else
            holder.relGuest.setVisibility(View.GONE);


        if (Float.parseFloat(eventList.get(position).getMaximumPassAdult())>0)
        {
            holder.relLayAdult.setVisibility(View.VISIBLE);
        }

        else
            holder.relLayAdult.setVisibility(View.GONE);

        if (Float.parseFloat(eventList.get(position).getMaximumPassChildren())>0)
        {
            holder.relLayChild.setVisibility(View.VISIBLE);
        }
        else
            holder.relLayChild.setVisibility(View.GONE);

    }

    @NonNull
    @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row root's layout params resolve.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_event_date_view, parent, false);
        return new EventViewHolder(view);
    }

    /**
     * The view fields are public, so the adapter sets them directly and the ButterKnife binding
     * can assign them.
     */
    public static class EventViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.EventDateAdapter_llEntreeFee)
        public LinearLayout llEntreeFee;

        @BindView(R.id.EventDateAdapter_relLayAdult)
        public LinearLayout relLayAdult;

        @BindView(R.id.EventDateAdapter_tvAdultCharge)
        public TextView tvAdultCharge;

       @BindView(R.id.EventDateAdapter_tvAdultChargeTitle)
        public TextView tvAdultChargeTitle;

       @BindView(R.id.EventDateAdapter_relLayChild)
        public LinearLayout relLayChild;

       @BindView(R.id.EventDateAdapter_tvChildCharges)
        public TextView tvChildCharges;

       @BindView(R.id.EventDateAdapter_tvChildChargesTitle)
        public TextView tvChildChargesTitle;

        @BindView(R.id.EventDateAdapter_relGuest)
        public LinearLayout relGuest;

        @BindView(R.id.EventDateAdapter_tvGuestCharge)
        public TextView tvGuestCharge;

        @BindView(R.id.EventDateAdapter_tvGuestChargesTitle)
        public TextView tvGuestChargesTitle;

        @BindView(R.id.EventDateAdapter_TvEventPersonAttend)
        public TextView TvEventPersonAttend;

        @BindView(R.id.EventDateAdapter_txt_eventDayName)
        public TextView txt_eventDayName;

        @BindView(R.id.EventDateAdapter_BtnBookEvent)
        public Button BtnBookEvent;

        @BindView(R.id.EventDateAdapter_tvEventTime)
        public TextView tvEventTime;

        @BindView(R.id.EventDateAdapter_TvEventPersonAttendTitle)
        public TextView tvEventDateAdapter_TvEventPersonAttendTitle;

        public EventViewHolder(@NonNull View itemView) {
            super(itemView);
            // This fills every BindView field from itemView, and it must run before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }

}
