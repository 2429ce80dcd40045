/*
 * Shows each MyFacilityResponse.BookedFacility as one item_my_facility row in list order: facility
 * name, booking date with time slot, amount and payment status. BookingHolder finds the four text
 * views once per row, and onBindViewHolder only copies strings into them; rows get no tap handler.
 */
package com.velvotro.facility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.MyFacilityResponse;

import java.util.List;

/**
 * Rows of the member's bookings: facility, date and slot, amount and whether it is paid.
 */
public class MyFacilityAdapter extends RecyclerView.Adapter<MyFacilityAdapter.BookingHolder> {
    private final Context context;
    private final List<MyFacilityResponse.BookedFacility> bookings;

    public MyFacilityAdapter(Context context, List<MyFacilityResponse.BookedFacility> bookings) {
        this.context = context;
        this.bookings = bookings;
    }

    @NonNull
    @Override
    public BookingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookingHolder(LayoutInflater.from(context).inflate(R.layout.item_my_facility, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookingHolder holder, int position) {
        MyFacilityResponse.BookedFacility booking = bookings.get(position);
        holder.tvName.setText(booking.getFacilityName());
        // Date and slot are joined with one space; string concatenation prints a null part as the
        // word null.
        holder.tvDate.setText(booking.getBookingDate() + " " + booking.getTimeSlot());
        // Amount and status are shown exactly as the server sends them.
        holder.tvAmount.setText(booking.getBookingAmount());
        holder.tvStatus.setText(booking.getPaymentStatus());
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, so onBindViewHolder never indexes it.
        return bookings == null ? 0 : bookings.size();
    }

    static class BookingHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvDate;
        final TextView tvAmount;
        final TextView tvStatus;

        BookingHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.itemMyFacilityTvName);
            tvDate = itemView.findViewById(R.id.itemMyFacilityTvDate);
            tvAmount = itemView.findViewById(R.id.itemMyFacilityTvAmount);
            tvStatus = itemView.findViewById(R.id.itemMyFacilityTvStatus);
        }
    }
}
