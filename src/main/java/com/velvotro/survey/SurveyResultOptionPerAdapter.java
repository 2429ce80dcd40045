/*
 * Binds a fixed list of result options to rows. Each row shows the option text, its percentage as
 * text, and the same percentage on a progress bar.
 */
package com.velvotro.survey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.SurveyResultResponse;

import java.util.List;

/**
 * A result question's options, each with the share of answers it got.
 */
public class SurveyResultOptionPerAdapter extends RecyclerView.Adapter<SurveyResultOptionPerAdapter.OptionHolder> {
    private final Context context;
    /**
     * Held by reference and never changed here; getItemCount reads its size directly.
     */
    private final List<SurveyResultResponse.QuestionOption> options;

    public SurveyResultOptionPerAdapter(Context context, List<SurveyResultResponse.QuestionOption> options) {
        this.context = context;
        this.options = options;
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(context).inflate(R.layout.item_survey_result_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        SurveyResultResponse.QuestionOption option = options.get(position);
        holder.tvOption.setText(option.getSurveyOption());
        // The percentage string is shown as sent with " %" appended, so "42.5" reads "42.5 %".
        holder.tvPercentage.setText(option.getPercentage() + " %");
        // The bar takes an int, so the string is parsed as a double and cast, truncating toward
        // zero: "42.5" gives 42 and "99.9" gives 99. A non-numeric string throws
        // NumberFormatException during binding.
        holder.progressOption.setProgress((int) Double.parseDouble(option.getPercentage()));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /**
     * Looks up the three row views once per inflated row, so rebinding only sets their values.
     */
    static class OptionHolder extends RecyclerView.ViewHolder {
        final TextView tvOption;
        final TextView tvPercentage;
        final ProgressBar progressOption;

        OptionHolder(@NonNull View itemView) {
            super(itemView);
            tvOption = itemView.findViewById(R.id.SurveyResultOptionPerAdapter_tvOption);
            tvPercentage = itemView.findViewById(R.id.SurveyResultOptionPerAdapter_tvPercentage);
            progressOption = itemView.findViewById(R.id.SurveyResultOptionPerAdapter_progressOption);
        }
    }
}
