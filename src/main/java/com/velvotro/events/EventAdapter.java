/*
 * Turns a list of events into rows of the event_raw layout, one row per list element.
 * onCreateViewHolder inflates a row and wraps it in an EventViewHolder whose fields are bound
 * once. onBindViewHolder then fills those fields from the event at the given position, and makes a
 * tap open EventDetailsActivity with that event's id. The constructor keeps the caller's list
 * reference rather than a copy, so callers that change the list must notify the adapter
 * themselves.
 */
package com.velvotro.events;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.velvotro.R;
import com.velvotro.networkResponce.EventResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {

    private final List<EventResponse.Event> eventList;
    public PreferenceManager preferenceManager;
    private final Context context;
    public boolean isMyEvent = false;

    /**
     * The PreferenceManager is built once here from the context and supplies the label text for
     * every bound row.
     */
    public EventAdapter(Context context, List<EventResponse.Event> eventList, boolean isMyEvent) {
        this.context = context;
        this.eventList = eventList;
        this.isMyEvent = isMyEvent;
        preferenceManager = new PreferenceManager(this.context);

    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull EventViewHolder holder, final int i) {

        // Both labels are looked up by key on every bind and prefixed with a space.
        holder.EventAdapter_Day.setText(" " + preferenceManager.getJSONKeyStringObject("day"));
        holder.EventAdapter_EndDate.setText(" " + preferenceManager.getJSONKeyStringObject("end_date"));

        holder.TvEventName.setText(Tools.capitalize(eventList.get(i).getEventTitle()));
        holder.tvEventDate.setText(eventList.get(i).getEventDayOnly());
        holder.tvEventMonthYear.setText(eventList.get(i).getEventMonthYearOnly());
        holder.tvEventEndDate.setText(eventList.get(i).getEventEndViewOnly());
        holder.tvNoOfDays.setText(eventList.get(i).getNoOfDays());

        Tools.displayImageBanner(context, holder.eventImage, eventList.get(i).getEventImage());
        // A tap starts EventDetailsActivity through the constructor's context, passing the event's
        // id under the extra "eventId".
        holder.itemView.setOnClickListener((View v) -> {
            Bundle args = new Bundle();
            Intent intent = new Intent(context, EventDetailsActivity.class);
            intent.putExtra("eventId", eventList.get(i).getEventId());
            intent.putExtras(args);
            context.startActivity(intent);
        });
        // The paid-status view is hidden for every row, whatever the event.
        holder.tvPaidStatus.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.event_raw, parent, false);

        return new EventViewHolder(view);
    }

    public static class EventViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.EventAdapter_TvEventName)
        public TextView TvEventName;
        @BindView(R.id.EventAdapter_Day)
        public TextView EventAdapter_Day;
        @BindView(R.id.EventAdapter_EndDate)
        public TextView EventAdapter_EndDate;


        @BindView(R.id.EventAdapter_eventImage)
        public PorterShapeImageView eventImage;
        @BindView(R.id.EventAdapter_tv_paid_status)
        public TextView tvPaidStatus;
        @BindView(R.id.EventAdapter_tvEventDate)
        public TextView tvEventDate;
        @BindView(R.id.EventAdapter_tvEventMonthYear)
        public TextView tvEventMonthYear;
        @BindView(R.id.EventAdapter_tvNoOfDays)
        public TextView tvNoOfDays;
        @BindView(R.id.EventAdapter_tvEventEndDate)
        public TextView tvEventEndDate;

        @SuppressLint("CutPasteId")
        public EventViewHolder(@NonNull View view) {
            super(view);
            // Because binding happens once per holder here, onBindViewHolder only sets values and
            // never looks views up.
            ButterKnife.bind(this, view);

        }
    }

}
