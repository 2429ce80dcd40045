/*
 * Shows the winners of one housie rule with JoinRoomUsersAdapter's RowHolder and the same
 * poll-option layout. The first view gets the winner's full name and the second the win date. The
 * constructor takes the activity first and the list second, which is the reverse of
 * JoinRoomUsersAdapter's order.
 */
package com.velvotro.housie;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.HousieRulesResponse;

import java.util.List;

/**
 * The winners of one housie rule, with when they won.
 */
public class RulesWinnerListAdapter extends RecyclerView.Adapter<JoinRoomUsersAdapter.RowHolder> {
    private final Activity activity;
    private final List<HousieRulesResponse.RulewinnerList> list;

    public RulesWinnerListAdapter(Activity activity, List<HousieRulesResponse.RulewinnerList> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public JoinRoomUsersAdapter.RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new JoinRoomUsersAdapter.RowHolder(LayoutInflater.from(activity).inflate(R.layout.item_poll_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull JoinRoomUsersAdapter.RowHolder holder, int position) {
        HousieRulesResponse.RulewinnerList item = list.get(position);
        holder.tvName.setText(item.getUserFullName());
        holder.tvSecond.setText(item.getWinDate());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        return list == null ? 0 : list.size();
    }
}
