/*
 * Shows the polls of one tab with their question, description, date range and status. It keeps the
 * full list and a filtered copy that is the list actually displayed. search rebuilds the copy and
 * toggles the no-data view. A tap opens a PollingDetails dialog with the poll's id, question and
 * completed flag.
 */
package com.velvotro.poll;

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
import com.velvotro.networkResponce.VotingListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The polls of one tab, searchable by question.
 */
public class PollingAdapter extends RecyclerView.Adapter<PollingAdapter.PollHolder> {
    private final Context context;
    private final FragmentManager fragmentManager;
    private final List<VotingListResponse.Voting> all;
    /**
     * The filtered list that is shown. It starts as a copy of all, so filtering never changes the
     * caller's list.
     */
    private List<VotingListResponse.Voting> shown;

    public PollingAdapter(Context context, List<VotingListResponse.Voting> votings, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.all = votings;
        this.shown = new ArrayList<>(votings);
    }

    /**
     * Keeps the polls whose question holds the text; with none left the no-data view shows instead of the list.
     */
    public void search(CharSequence text, LinearLayout linLayNoData, RecyclerView recyclerView) {
        // The query is lowercased in the default locale and trimmed. An empty query matches every
        // poll, since contains("") is true. For example, "Water " becomes "water" and matches
        // "Water tank repair?".
        String query = text.toString().toLowerCase(Locale.getDefault()).trim();
        // Each search starts over from all, so narrowing and then widening the query brings back
        // polls that were filtered out.
        shown = new ArrayList<>();
        for (VotingListResponse.Voting voting : all) {
            if (voting.getVotingQuestion().toLowerCase(Locale.getDefault()).contains(query)) {
                shown.add(voting);
            }
        }
        // With no matches the no-data view shows and the list hides; with any match it is the
        // other way round.
        linLayNoData.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
        // A full refresh, because any number of items can appear or disappear in one search.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PollHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PollHolder(LayoutInflater.from(context).inflate(R.layout.item_survey_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PollHolder holder, int position) {
        VotingListResponse.Voting voting = shown.get(position);
        holder.tvTitle.setText(voting.getVotingQuestion());
        holder.tvDescription.setText(voting.getVotingDescription());
        // Start and end are joined with " - ", so start "A" and end "B" show as "A - B".
        holder.tvDate.setText(voting.getVotingStartDate() + " - " + voting.getVotingEndDate());
        holder.tvStatus.setText(voting.getVotingStatus());
        // Completed is true only for the exact string "1". The dialog is shown on the given
        // FragmentManager under the tag "PollingDetails".
        holder.itemView.setOnClickListener(v -> PollingDetails.newInstance(voting.getVotingId(), voting.getVotingQuestion(),
                "1".equals(voting.getCompleted())).show(fragmentManager, "PollingDetails"));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class PollHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvDescription;
        final TextView tvDate;
        final TextView tvStatus;

        PollHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.SurveyAdapterList_tvTitle);
            tvDescription = itemView.findViewById(R.id.SurveyAdapterList_tvDescription);
            tvDate = itemView.findViewById(R.id.SurveyAdapterList_tvDate);
            tvStatus = itemView.findViewById(R.id.SurveyAdapterList_tvStatus);
        }
    }
}
