/*
 * Lists a poll's options as text rows, showing the highlighted one in the primary colour and the
 * rest in black. A tap only reports the option and its current adapter position to an optional
 * PollInterface. The highlight moves when the screen calls update with a position, which redraws
 * every row.
 */
package com.velvotro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.VotingOptionResponse;

import java.util.List;

/**
 * A poll's options to vote on: a tap hands the option to the screen, which marks it with update(position).
 */
public class TextViewAdapter extends RecyclerView.Adapter<TextViewAdapter.OptionHolder> {
    private final Context activity;
    private final List<VotingOptionResponse.Option> options;
    private PollInterface pollInterface;
    /**
     * -1 means nothing is highlighted, since no row position equals it.
     */
    private int selected = -1;

    public interface PollInterface {
        void click(VotingOptionResponse.Option object, int position);
    }

    public TextViewAdapter(Context activity, List<VotingOptionResponse.Option> options) {
        this.activity = activity;
        this.options = options;
    }

    public void setUpInterface(PollInterface pollInterface) {
        this.pollInterface = pollInterface;
    }

    /**
     * Any int is accepted; a position outside 0 to size - 1 leaves every row black.
     */
    public void update(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(activity).inflate(R.layout.item_poll_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        VotingOptionResponse.Option option = options.get(position);
        holder.tvOption.setText(option.getOptionName());
        holder.tvOption.setTextColor(ContextCompat.getColor(activity, position == selected ? R.color.colorPrimary : R.color.black));
        holder.itemView.setOnClickListener(v -> {
            if (pollInterface != null) {
                // getAdapterPosition is read at tap time, so it is the row's current index, or -1
                // (NO_POSITION) while a layout change is pending.
                pollInterface.click(option, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    static class OptionHolder extends RecyclerView.ViewHolder {
        final TextView tvOption;

        OptionHolder(@NonNull View itemView) {
            super(itemView);
            tvOption = itemView.findViewById(R.id.PollOption_tvName);
        }
    }
}
