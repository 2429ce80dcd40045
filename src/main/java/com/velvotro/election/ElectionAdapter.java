/*
 * Lists elections in rows, keeping the list it was given and a filtered copy that the rows are
 * drawn from. search rebuilds the copy from the full list and switches between the no-data view
 * and the list. A tap on a row opens ApplyElectionForm with that election's id and status, shown
 * through the fragment manager given to the constructor.
 */
package com.velvotro.election;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.ElectionResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The elections of one tab, searchable by name.
 */
public class ElectionAdapter extends RecyclerView.Adapter<ElectionAdapter.ElectionHolder> {
    private final Context context;
    private final FragmentManager fragmentManager;
    /**
     * This is the caller's list object, not a copy. Later changes the caller makes to it reach the
     * next search, but notifyDataSetChanged is not called for them.
     */
    private final List<ElectionResponse.Election> all;
    private List<ElectionResponse.Election> shown;

    public ElectionAdapter(Context context, List<ElectionResponse.Election> elections, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.all = elections;
        // The rows start as a copy of every election, so nothing is filtered before the first
        // search.
        this.shown = new ArrayList<>(elections);
    }

    /**
     * Keeps the elections whose name holds the text; with none left the no-data view shows instead of the list.
     */
    public void search(CharSequence text, LinearLayout linLayNoData, RecyclerView recyclerView) {
        // The text is lowercased and trimmed, so "  Board " becomes "board" and matches an
        // election named "Annual Board Vote". A blank query matches every election.
        String query = text.toString().toLowerCase(Locale.getDefault()).trim();
        shown = new ArrayList<>();
        for (ElectionResponse.Election election : all) {
            // Every election name must be non-null here, or the search throws.
            if (election.getElectionName().toLowerCase(Locale.getDefault()).contains(query)) {
                shown.add(election);
            }
        }
        linLayNoData.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ElectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ElectionHolder(LayoutInflater.from(context).inflate(R.layout.item_survey_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ElectionHolder holder, int position) {
        ElectionResponse.Election election = shown.get(position);
        holder.tvTitle.setText(election.getElectionName());
        holder.tvDescription.setText(election.getElectionDescription());
        holder.tvDate.setText(election.getElectionDate());
        // The status is shown as the string the server returned, the same value the dialog later
        // branches on.
        holder.tvStatus.setText(election.getElectionStatus());
        // Each tap shows a new dialog under the same tag, with the id and status of the election
        // captured when the row was bound.
        holder.itemView.setOnClickListener(v -> ApplyElectionForm.newInstance(election.getElectionId(), election.getElectionStatus())
                .show(fragmentManager, "ApplyElectionForm"));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /**
     * The holder reuses the survey list row layout and its view ids.
     */
    static class ElectionHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvDescription;
        final TextView tvDate;
        final TextView tvStatus;

        ElectionHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.SurveyAdapterList_tvTitle);
            tvDescription = itemView.findViewById(R.id.SurveyAdapterList_tvDescription);
            tvDate = itemView.findViewById(R.id.SurveyAdapterList_tvDate);
            tvStatus = itemView.findViewById(R.id.SurveyAdapterList_tvStatus);
        }
    }
}
