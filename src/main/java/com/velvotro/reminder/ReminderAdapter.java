/*
 * Binds reminders to rows and passes each row's complete and delete taps, together with that row's
 * reminder, to the ReminderInterface given through setUpInterFace. The list is held by reference,
 * so changes to it show once the adapter is notified.
 */
package com.velvotro.reminder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.ReminderResponse;

import java.util.List;

/**
 * Rows of reminders: text, date and time, with complete and delete actions.
 */
public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ReminderHolder> {
    private final Context context;
    private final List<ReminderResponse.Reminder> reminders;
    /**
     * Must be set before any row action is tapped, because the click lambdas call it without a
     * null check.
     */
    private ReminderInterface reminderInterface;

    public ReminderAdapter(Context context, List<ReminderResponse.Reminder> reminders) {
        this.context = context;
        this.reminders = reminders;
    }

    public void setUpInterFace(ReminderInterface reminderInterface) {
        this.reminderInterface = reminderInterface;
    }

    @NonNull
    @Override
    public ReminderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReminderHolder(LayoutInflater.from(context).inflate(R.layout.item_reminder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReminderHolder holder, int position) {
        ReminderResponse.Reminder reminder = reminders.get(position);
        holder.tvText.setText(reminder.getReminderText());
        holder.tvDate.setText(reminder.getReminderDateView());
        // Listeners are set again on every bind, so a recycled row reports its current reminder
        // rather than the one it showed before.
        holder.ivComplete.setOnClickListener(v -> reminderInterface.onCompleteClick(reminder));
        holder.ivDelete.setOnClickListener(v -> reminderInterface.onDeleteClick(reminder));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and no get is attempted on it.
        return reminders == null ? 0 : reminders.size();
    }

    /**
     * Implemented by ReminderActivity's action listener, which asks for confirmation before
     * acting.
     */
    public interface ReminderInterface {
        void onCompleteClick(ReminderResponse.Reminder reminder);

        void onDeleteClick(ReminderResponse.Reminder reminder);
    }

    static class ReminderHolder extends RecyclerView.ViewHolder {
        final TextView tvText;
        final TextView tvDate;
        final ImageView ivComplete;
        final ImageView ivDelete;

        ReminderHolder(@NonNull View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.itemReminderTvText);
            tvDate = itemView.findViewById(R.id.itemReminderTvDate);
            ivComplete = itemView.findViewById(R.id.itemReminderIvComplete);
            ivDelete = itemView.findViewById(R.id.itemReminderIvDelete);
        }
    }
}
