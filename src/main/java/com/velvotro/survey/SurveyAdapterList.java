/*
 * Shows a list of surveys in a RecyclerView and narrows it by title on request. Two lists are
 * kept: all holds the full set from the constructor or the last UpDtaeData call, and shown is a
 * copy that search rebuilds and that the bind and count methods read. Each row shows title,
 * description, date and a localized status label. Tapping a row starts ResultActivity or
 * SurveyActivity, passing the survey id and status as extras.
 */
package com.velvotro.survey;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.SurveyListResponse;
import com.velvotro.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The society's surveys, searchable by title.
 */
public class SurveyAdapterList extends RecyclerView.Adapter<SurveyAdapterList.SurveyHolder> {
    private final Context context;
    private final PreferenceManager preferenceManager;
    /**
     * The unfiltered list, held by reference; search always filters from it, never from the
     * previous result.
     */
    private List<SurveyListResponse.Survey> all;
    /**
     * What the RecyclerView displays; each assignment creates a new ArrayList, so filtering never
     * changes all.
     */
    private List<SurveyListResponse.Survey> shown;

    public SurveyAdapterList(Context context, List<SurveyListResponse.Survey> surveys) {
        this.context = context;
        this.preferenceManager = new PreferenceManager(context);
        this.all = surveys;
        this.shown = new ArrayList<>(surveys);
    }

    public SurveyAdapterList(Context context, SurveyListResponse response) {
        this(context, response.getResponse());
    }

    /**
     * Replaces both lists with the response's surveys and redraws; an active search filter is
     * dropped, so every survey shows again.
     */
    public void UpDtaeData(SurveyListResponse response) {
        all = response.getResponse();
        shown = new ArrayList<>(all);
        notifyDataSetChanged();
    }

    /**
     * Keeps the surveys whose title holds the text; with none left the no-data view shows instead of the list.
     */
    public void search(CharSequence text, LinearLayout linLayNoData, RecyclerView recyclerView) {
        // Lower-cases with the default locale and trims, so "  Meet " matches the title "Annual
        // meeting"; an empty query matches every title, since contains("") is true.
        String query = text.toString().toLowerCase(Locale.getDefault()).trim();
        shown = new ArrayList<>();
        for (SurveyListResponse.Survey survey : all) {
            if (survey.getSurveyTitle().toLowerCase(Locale.getDefault()).contains(query)) {
                shown.add(survey);
            }
        }
        linLayNoData.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SurveyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SurveyHolder(LayoutInflater.from(context).inflate(R.layout.item_survey_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SurveyHolder holder, int position) {
        // position indexes shown, not all, so a filtered list binds the right survey.
        SurveyListResponse.Survey survey = shown.get(position);
        holder.tvTitle.setText(survey.getSurveyTitle());
        holder.tvDescription.setText(survey.getSurveyDescription());
        holder.tvDate.setText(survey.getSurveyDate());
        // The label depends only on isAnswered being "1", while the click below also checks survey
        // status, so an unanswered survey whose status isn't "1" reads take_survey but opens
        // ResultActivity.
        holder.tvStatus.setText(preferenceManager.getJSONKeyStringObject("1".equals(survey.getIsAnswered()) ? "view_result" : "take_survey"));
        // an answered or closed survey opens its result, an open one its questions
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context,
                "1".equals(survey.getIsAnswered()) || !"1".equals(survey.getSurveyStatus()) ? ResultActivity.class : SurveyActivity.class)
                .putExtra("survey_id", survey.getSurveyId()).putExtra("survey_status", survey.getSurveyStatus())));
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so the adapter shrinks and grows with each search.
        return shown.size();
    }

    static class SurveyHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvDescription;
        final TextView tvDate;
        final TextView tvStatus;

        SurveyHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.SurveyAdapterList_tvTitle);
            tvDescription = itemView.findViewById(R.id.SurveyAdapterList_tvDescription);
            tvDate = itemView.findViewById(R.id.SurveyAdapterList_tvDate);
            tvStatus = itemView.findViewById(R.id.SurveyAdapterList_tvStatus);
        }
    }
}
