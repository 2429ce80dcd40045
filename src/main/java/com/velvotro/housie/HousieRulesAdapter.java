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
 * A housie room's winning rules, each with how many have won it; a tap shows the winners, or claims a rule no one has won.
 */
public class HousieRulesAdapter extends RecyclerView.Adapter<JoinRoomUsersAdapter.RowHolder> {
    private final Activity activity;
    private final List<HousieRulesResponse.Rule> list;

    public HousieRulesAdapter(Activity activity, List<HousieRulesResponse.Rule> list) {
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
        HousieRulesResponse.Rule item = list.get(position);
        holder.tvName.setText(item.getRuleName());
        holder.tvSecond.setText("" + (item.getRulewinnerList() == null ? 0 : item.getRulewinnerList().size()));
        // a rule with winners opens their list in the ticket screen; one not yet won is claimed with the ticket
        holder.itemView.setOnClickListener(v -> {
            if (item.getRulewinnerList() != null && item.getRulewinnerList().size() > 0) {
                ((TicketViewActivity) activity).ShowWinnerList(item.getRulewinnerList(), item.getRuleName());
            } else {
                ((TicketViewActivity) activity).ClaimTicket(Integer.parseInt(item.getMasterRuleId()), item.getClaimPoints(), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
