/*
 * Lists an open poll's options with each one's percentage, reusing PollingResultAdapter's holder
 * and row layout, so both lists use the same row.
 */
package com.velvotro.poll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.VotingOptionResponse;

import java.util.List;

/**
 * An open poll's options with the share of votes each has had, once this member has voted.
 */
public class PollingOptionResultAdapter extends RecyclerView.Adapter<PollingResultAdapter.ResultHolder> {
    private final Context context;
    /**
     * Held as given; the adapter reads this list on every bind and count.
     */
    private final List<VotingOptionResponse.Option> options;

    public PollingOptionResultAdapter(Context context, List<VotingOptionResponse.Option> options) {
        this.context = context;
        this.options = options;
    }

    @NonNull
    @Override
    public PollingResultAdapter.ResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same item_poll_option row as the closed-poll result, so the holder finds its
        // two text views by the same ids.
        return new PollingResultAdapter.ResultHolder(LayoutInflater.from(context).inflate(R.layout.item_poll_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PollingResultAdapter.ResultHolder holder, int position) {
        VotingOptionResponse.Option option = options.get(position);
        holder.tvName.setText(option.getOptionName());
        // Only the percentage is shown, followed by a percent sign: a share of 40 reads "40%".
        holder.tvShare.setText(option.getVotingPercentage() + "%");
    }

    @Override
    public int getItemCount() {
        // The list must not be null here, because its size is read directly.
        return options.size();
    }
}
