/*
 * Lists a closed poll's counted result: each row shows an option's name with its vote count and
 * share, read from the response on every bind. PollingOptionResultAdapter also uses its
 * ResultHolder, so a change to the holder or to the row ids affects both lists.
 */
package com.velvotro.poll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.ElectionResultResponse;

/**
 * A closed poll's count: each option with its votes and share.
 */
public class PollingResultAdapter extends RecyclerView.Adapter<PollingResultAdapter.ResultHolder> {
    private final Context context;
    /**
     * The whole response is kept, and its result list is fetched again on each count and bind.
     */
    private final ElectionResultResponse response;

    public PollingResultAdapter(Context context, ElectionResultResponse response) {
        this.context = context;
        this.response = response;
    }

    @NonNull
    @Override
    public ResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResultHolder(LayoutInflater.from(context).inflate(R.layout.item_poll_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResultHolder holder, int position) {
        ElectionResultResponse.Result result = response.getResult().get(position);
        holder.tvName.setText(result.getOptionName());
        // A count of 12 with a share of 40 reads "12 (40%)".
        holder.tvShare.setText(result.getVotingCount() + " (" + result.getVotingPercentage() + "%)");
    }

    @Override
    public int getItemCount() {
        // A response with no result list shows an empty list instead of failing.
        return response.getResult() == null ? 0 : response.getResult().size();
    }

    /**
     * Looks up the name and share views once when the row is created, so binding only sets text.
     */
    public static class ResultHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvShare;

        ResultHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.PollOption_tvName);
            tvShare = itemView.findViewById(R.id.PollOption_tvShare);
        }
    }
}
