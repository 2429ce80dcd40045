/*
 * Lists the member's booked events in a RecyclerView with two actions per row. A tap on the row
 * opens MyEventPassActivity for that booking. The cancel button passes the booking to an optional
 * Click callback. The Fragment constructor takes its context from requireContext, while the
 * Context constructor leaves the callback null until SetUpInterface. The list is held by
 * reference, and a null list counts as empty.
 */
package com.velvotro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.events.MyEventPassActivity;
import com.velvotro.networkResponce.MyEventResponse;
import com.velvotro.utils.Tools;

import java.util.List;

/**
 * The member's booked events; the cancel button hands the booking to the screen's Click.
 */
public class MyEventAdapter extends RecyclerView.Adapter<MyEventAdapter.MyEventHolder> {
    private final Context context;
    private final List<MyEventResponse.MyEvent> list;
    /**
     * Set by the Fragment constructor or by SetUpInterface and read only when a cancel button is
     * tapped, so replacing it also affects rows already on screen.
     */
    private Click click;

    public interface Click {
        void CancelPasses(MyEventResponse.MyEvent myEvent);
    }

    public MyEventAdapter(Fragment fragment, List<MyEventResponse.MyEvent> list, String languageId, Click click) {
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // constructor must run while the fragment has a context.
        this(fragment.requireContext(), list);
        this.click = click;
    }

    public MyEventAdapter(Context context, List<MyEventResponse.MyEvent> list) {
        this.context = context;
        this.list = list;
    }

    public void SetUpInterface(Click click) {
        this.click = click;
    }

    @NonNull
    @Override
    public MyEventHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyEventHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_event, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyEventHolder holder, int position) {
        MyEventResponse.MyEvent myEvent = list.get(position);
        holder.tvEventTitle.setText(Tools.capitalize(myEvent.getEventTitle()));
        holder.tvEventDate.setText(myEvent.getEventStartDate());
        holder.tvEventDay.setText(myEvent.getEventDayName());
        holder.tvPasses.setText(myEvent.getTotalPass());
        Tools.displayImageBanner(context, holder.ivEventImage, myEvent.getEventImage());
        // Opens the pass screen with the booking's attend id and location under the keys
        // eventAttendId and eventLocation, which that screen must read by the same names.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, MyEventPassActivity.class);
            intent.putExtra("eventAttendId", myEvent.getEvent_attend_id());
            intent.putExtra("eventLocation", myEvent.getEventLocation());
            context.startActivity(intent);
        });
        // The adapter leaves cancelling to the callback and neither removes the row nor notifies,
        // so the owner must change the list and refresh it.
        holder.btnCancelPass.setOnClickListener(v -> {
            if (click != null) {
                click.CancelPasses(myEvent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    static class MyEventHolder extends RecyclerView.ViewHolder {
        final ImageView ivEventImage;
        final TextView tvEventTitle;
        final TextView tvEventDate;
        final TextView tvEventDay;
        final TextView tvPasses;
        final Button btnCancelPass;

        MyEventHolder(@NonNull View itemView) {
            super(itemView);
            ivEventImage = itemView.findViewById(R.id.MyEventAdapter_ivEventImage);
            tvEventTitle = itemView.findViewById(R.id.MyEventAdapter_tvEventTitle);
            tvEventDate = itemView.findViewById(R.id.MyEventAdapter_tvEventDate);
            tvEventDay = itemView.findViewById(R.id.MyEventAdapter_tvEventDay);
            tvPasses = itemView.findViewById(R.id.MyEventAdapter_tvPasses);
            btnCancelPass = itemView.findViewById(R.id.MyEventAdapter_btnCancelPass);
        }
    }
}
