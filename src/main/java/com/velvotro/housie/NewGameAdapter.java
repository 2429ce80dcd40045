/*
 * Lists housie games with the kbg-game item layout, one row per game. Each row shows the game's
 * name, and a date line made by joining the date and the start time with a single space.
 * GameHolder is static and package-visible so that WinnerHistoryAdapter builds identical rows. The
 * adapter sets no click handling, so its rows only display data.
 */
package com.velvotro.housie;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.HousieGameInfoResponse;

import java.util.List;

/**
 * The housie games: name, date and start time of each.
 */
public class NewGameAdapter extends RecyclerView.Adapter<NewGameAdapter.GameHolder> {
    private final List<HousieGameInfoResponse.Game> gameList;
    private final Activity activity;

    public NewGameAdapter(List<HousieGameInfoResponse.Game> gameList, Activity activity) {
        this.gameList = gameList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public GameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameHolder(LayoutInflater.from(activity).inflate(R.layout.item_kbg_game, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GameHolder holder, int position) {
        HousieGameInfoResponse.Game game = gameList.get(position);
        holder.tvGameName.setText(game.getGameName());
        // This is string concatenation, so a null date or time shows as the text "null" rather
        // than being left out.
        holder.tvGameDate.setText(game.getGameDate() + " " + game.getGameStartTime());
    }

    @Override
    public int getItemCount() {
        // There is no null check here, unlike the room-user adapters, so a null game list throws a
        // NullPointerException as soon as the RecyclerView asks for the count.
        return gameList.size();
    }

    static class GameHolder extends RecyclerView.ViewHolder {
        final TextView tvGameName;
        final TextView tvGameDate;

        GameHolder(@NonNull View itemView) {
            super(itemView);
            tvGameName = itemView.findViewById(R.id.GameListAdpter_tvGameName);
            tvGameDate = itemView.findViewById(R.id.GameListAdpter_tvGameDate);
        }
    }
}
