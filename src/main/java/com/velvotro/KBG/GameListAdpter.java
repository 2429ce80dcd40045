/*
 * Adapts the game list given at construction for the picker. Each row shows a game's name and
 * date. A tap passes that name and date, the row's current adapter position and its holder to the
 * WingSelectInterface set through setUpInterface. getGame lets the screen read the game at any
 * position, such as the one centred in the picker.
 */
package com.velvotro.KBG;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.KBGGameListResponse;

import java.util.List;

/**
 * One card per quiz game in the picker; a tap hands the game's name and date to the screen.
 */
public class GameListAdpter extends RecyclerView.Adapter<GameListAdpter.ViewHolder> {
    private final Activity activity;
    /**
     * The caller's list is read directly, so its size and order are the rows.
     */
    private final List<KBGGameListResponse.Game> games;
    private WingSelectInterface wingSelectInterface;

    public interface WingSelectInterface {
        void click(String firstText, String secondText, int position, ViewHolder holder);
    }

    public GameListAdpter(Activity activity, List<KBGGameListResponse.Game> games) {
        this.activity = activity;
        this.games = games;
    }

    public KBGGameListResponse.Game getGame(int position) {
        // Throws for a position outside the list; KBGListNewActivity calls it only after
        // getItemCount is above zero.
        return games.get(position);
    }

    public void setUpInterface(WingSelectInterface wingSelectInterface) {
        this.wingSelectInterface = wingSelectInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent here; RecyclerView adds the row itself, and the parent only
        // supplies layout parameters.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_kbg_game, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KBGGameListResponse.Game game = games.get(position);
        holder.tvGameName.setText(game.getGameName());
        holder.tvGameDate.setText(game.getGameDate());
        // The interface is read at tap time, so one set after binding still gets taps; with none
        // set, a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (wingSelectInterface != null) {
                // Name and date come from the game bound to this row. The position is read at tap
                // time and is -1 (NO_POSITION) while the row is being removed.
                wingSelectInterface.click(game.getGameName(), game.getGameDate(), holder.getAdapterPosition(), holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvGameName;
        public final TextView tvGameDate;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvGameName = itemView.findViewById(R.id.GameListAdpter_tvGameName);
            tvGameDate = itemView.findViewById(R.id.GameListAdpter_tvGameDate);
        }
    }
}
