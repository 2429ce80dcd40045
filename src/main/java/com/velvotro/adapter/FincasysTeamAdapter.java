/*
 * Lists the support team, one row per member with name and designation; the list is kept as given
 * and rows only display, with no click handling.
 */
package com.velvotro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.FincasysTeamResponse;

import java.util.List;

/**
 * The platform support team: each member's name and designation.
 */
public class FincasysTeamAdapter extends RecyclerView.Adapter<FincasysTeamAdapter.TeamHolder> {
    /**
     * Held as passed, so changes to the list show only after the owner notifies the adapter.
     */
    private final List<FincasysTeamResponse.Team> team;

    public FincasysTeamAdapter(List<FincasysTeamResponse.Team> team) {
        this.team = team;
    }

    @NonNull
    @Override
    public TeamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so no context is needed at construction.
        return new TeamHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fincasys_team, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TeamHolder holder, int position) {
        holder.tvName.setText(team.get(position).getName());
        holder.tvDesignation.setText(team.get(position).getDesignation());
    }

    @Override
    public int getItemCount() {
        return team.size();
    }

    /**
     * Finds the two text views once per row, so binding only sets text.
     */
    static class TeamHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvDesignation;

        TeamHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.fincasysTeamTvName);
            tvDesignation = itemView.findViewById(R.id.fincasysTeamTvDesignation);
        }
    }
}
