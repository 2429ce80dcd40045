/*
 * Lists games that are over, using NewGameAdapter's GameHolder and kbg-game layout with the same
 * name and date text. Each row also gets a WinnerHistoryClickListener, built with this adapter and
 * the position the row was bound at.
 */
package com.velvotro.housie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.HousieGameInfoResponse;

import java.util.List;

/**
 * The housie games already played; a row opens that room's winners (WinnerHistoryClickListener).
 */
public class WinnerHistoryAdapter extends RecyclerView.Adapter<NewGameAdapter.GameHolder> {
    public final Context context;
    public final List<HousieGameInfoResponse.Game> gameList;

    public WinnerHistoryAdapter(Context context, List<HousieGameInfoResponse.Game> gameList) {
        this.context = context;
        this.gameList = gameList;
    }

    @NonNull
    @Override
    public NewGameAdapter.GameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewGameAdapter.GameHolder(LayoutInflater.from(context).inflate(R.layout.item_kbg_game, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewGameAdapter.GameHolder holder, int position) {
        HousieGameInfoResponse.Game game = gameList.get(position);
        holder.tvGameName.setText(game.getGameName());
        // Null date or time parts appear as the text "null", as in NewGameAdapter.
        holder.tvGameDate.setText(game.getGameDate() + " " + game.getGameStartTime());
        // A new listener is made on each bind and keeps the position from that bind. The list must
        // not change without a notify call, or a row's position can point at a different game.
        holder.itemView.setOnClickListener(new WinnerHistoryClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // There is no null guard, so the list passed to the constructor must not be null.
        return gameList.size();
    }
}
