/*
 * Builds one page per question from response.getSurvey() and rebuilds the option buttons on every
 * bind, because holders are recycled across questions. A checked option is reported through the
 * CLickListener given to setOnClickListener, passing the question, the option id read from the
 * button's tag, the page position and true. With no listener set, picks are not reported.
 */
package com.velvotro.survey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.SurveyQuestionResponse;

/**
 * One page per survey question with its options to pick one from; options stay locked unless the survey is open
 * (survey_status "1").
 */
public class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.QuestionHolder> {
    private final Context context;
    private final SurveyQuestionResponse response;
    private final String surveyStatus;
    /**
     * Optional; it may be set after construction and is read at the moment of each pick.
     */
    private CLickListener cLickListener;

    public interface CLickListener {
        void OnCLick(SurveyQuestionResponse.Survey survey, String optionId, int position, boolean isSelected);
    }

    public SurveyAdapter(Context context, SurveyQuestionResponse response, String surveyStatus) {
        this.context = context;
        this.response = response;
        this.surveyStatus = surveyStatus;
    }

    public void setOnClickListener(CLickListener cLickListener) {
        this.cLickListener = cLickListener;
    }

    @NonNull
    @Override
    public QuestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionHolder(LayoutInflater.from(context).inflate(R.layout.item_survey_question, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionHolder holder, int position) {
        SurveyQuestionResponse.Survey survey = response.getSurvey().get(position);
        // Numbers from 1: position 0 shows "1. " before the question.
        holder.tvQuestion.setText((position + 1) + ". " + survey.getSurveyQuestion());
        // Detached before the buttons are removed, so the recycled holder's old listener, which
        // captured the previous question, reports nothing during the rebuild.
        holder.rgOptions.setOnCheckedChangeListener(null);
        holder.rgOptions.removeAllViews();
        for (SurveyQuestionResponse.Option option : survey.getOption()) {
            RadioButton radioButton = new RadioButton(context);
            radioButton.setText(option.getSurveyOption());
            // The option id rides on the tag and is read back when the button is checked.
            radioButton.setTag(option.getSurveyOptionId());
            // Enabled only when the status is exactly "1"; null or any other value leaves every
            // option locked.
            radioButton.setEnabled("1".equals(surveyStatus));
            holder.rgOptions.addView(radioButton);
        }
        holder.rgOptions.setOnCheckedChangeListener((group, checkedId) -> {
            // RadioGroup gives the added buttons generated ids, and checkedId refers to one of
            // them; NO_ID comes when the check is cleared and is ignored.
            if (cLickListener != null && checkedId != View.NO_ID) {
                // getAdapterPosition is read at pick time, so it gives the holder's current place
                // and can be NO_POSITION if the holder was just detached.
                cLickListener.OnCLick(survey, (String) group.findViewById(checkedId).getTag(), holder.getAdapterPosition(), true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return response.getSurvey().size();
    }

    static class QuestionHolder extends RecyclerView.ViewHolder {
        final TextView tvQuestion;
        final RadioGroup rgOptions;

        QuestionHolder(@NonNull View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.SurveyAdapter_tvQuestion);
            rgOptions = itemView.findViewById(R.id.SurveyAdapter_rgOptions);
        }
    }
}
