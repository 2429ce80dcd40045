/*
 * Shows each user who joined a housie room as one row of the poll-option layout, with the full
 * name in the first text view and the second text view left empty. The constructor keeps the
 * caller's list itself and every bind reads from it, so the caller must call a notify method after
 * changing that list. RowHolder is public and static so that RulesWinnerListAdapter can build the
 * same rows.
 */
package com.velvotro.housie;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.HousieJoinRoomResponse;

import java.util.List;

/**
 * The players who have joined a housie room.
 */
public class JoinRoomUsersAdapter extends RecyclerView.Adapter<JoinRoomUsersAdapter.RowHolder> {
    private final Activity activity;
    private final List<HousieJoinRoomResponse.JoinUser> list;

    public JoinRoomUsersAdapter(List<HousieJoinRoomResponse.JoinUser> list, Activity activity) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(activity).inflate(R.layout.item_poll_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        HousieJoinRoomResponse.JoinUser item = list.get(position);
        holder.tvName.setText(item.getUserFullName());
        // The text is cleared on every bind so the second column stays empty, whatever the layout
        // or an earlier bind of a recycled holder left there.
        holder.tvSecond.setText("");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so it gives zero rows instead of a NullPointerException.
        return list == null ? 0 : list.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;
        public final TextView tvSecond;

        public RowHolder(@NonNull View itemView) {
            super(itemView);
            // The second view is found by the PollOption_tvShare id; the field name tvSecond is
            // what both adapters use.
            tvName = itemView.findViewById(R.id.PollOption_tvName);
            tvSecond = itemView.findViewById(R.id.PollOption_tvShare);
        }
    }
}
