/*
 * Shows winners in rows built from the item_poll_option layout with
 * JoinRoomUsersAdapter.RowHolder. The full name goes in tvName and the winning point in tvSecond.
 * A tap on a row passes that row's winner to the OnWinnerClickListener, if one is set.
 */
package com.velvotro.KBG;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velvotro.R;
import com.velvotro.housie.JoinRoomUsersAdapter;
import com.velvotro.networkResponce.KBGGameResultHistoryResponse;

import java.util.List;

/**
 * A quiz game's winners with their points.
 */
public class KBGGameResultAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<JoinRoomUsersAdapter.RowHolder> {
    private final Activity activity;
    private final List<KBGGameResultHistoryResponse.WinnerUser> winnerUsers;
    private OnWinnerClickListener onClickListener;

    public interface OnWinnerClickListener {
        void onClick(KBGGameResultHistoryResponse.WinnerUser winnerUser);
    }

    public KBGGameResultAdapter(Activity activity, List<KBGGameResultHistoryResponse.WinnerUser> winnerUsers) {
        this.activity = activity;
        // The list is kept as given, so its order, as sorted by the caller, is the row order.
        this.winnerUsers = winnerUsers;
    }

    public void setOnClickListener(OnWinnerClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public JoinRoomUsersAdapter.RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new JoinRoomUsersAdapter.RowHolder(LayoutInflater.from(activity).inflate(R.layout.item_poll_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull JoinRoomUsersAdapter.RowHolder holder, int position) {
        KBGGameResultHistoryResponse.WinnerUser winner = winnerUsers.get(position);
        holder.tvName.setText(winner.getUserFullName());
        holder.tvSecond.setText(winner.getWiningPoint());
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                // The listener is read at tap time and gets the winner captured at bind time, not
                // one looked up by position.
                onClickListener.onClick(winner);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return winnerUsers == null ? 0 : winnerUsers.size();
    }
}
