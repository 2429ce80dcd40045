/*
 * Shows survey results as a list of questions, each row holding a question label and a nested list
 * whose SurveyResultOptionPerAdapter receives that question's options. Rows are not reused: each
 * position gets its own view type and every holder is marked unrecyclable. So each bind fills a
 * fresh row with a new layout manager and a new nested adapter.
 */
package com.velvotro.survey;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.networkResponce.SurveyResultResponse;

import java.util.List;

public class SurveyResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<SurveyResultResponse.Survey> surveyResultList;

    public SurveyResultAdapter(Context context, List<SurveyResultResponse.Survey> surveyResultList) {
        this.context = context;
        this.surveyResultList = surveyResultList;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type means no two rows share a type, so a row inflated
        // for one question is never handed to another; for example, position 3 gets type 3.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.raw_survey_result, parent, false);
        return new SurveyHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final SurveyHolder surveyHolder = (SurveyHolder) holder;
        // Together with the per-position view type, this keeps a nested adapter from being carried
        // into another row.
        surveyHolder.setIsRecyclable(false);

        // Example: the question "Rate the event" shows as "Q : Rate the event"; the prefix is
        // hard-coded, which is why the lint warning is suppressed.
        surveyHolder.tvquestionname.setText("Q : " + surveyResultList.get(position).getSurveyQuestion());

        // If setting up the option list fails, the error is logged and the row keeps its question
        // text with no options.
        try {
            surveyHolder.recy_options.setLayoutManager(new LinearLayoutManager(context));
            SurveyResultOptionPerAdapter surveyOptionPerAdapter = new SurveyResultOptionPerAdapter(context, surveyResultList.get(position).getQuestionOption());
            surveyHolder.recy_options.setAdapter(surveyOptionPerAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so its size is read afresh on each call.
        return surveyResultList.size();
    }

    public static class SurveyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvquestionname)
        public TextView tvquestionname;

        @BindView(R.id.recy_options)
        public RecyclerView recy_options;

        public SurveyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
