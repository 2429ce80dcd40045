/*
 * Binds a list of PointsModel rungs to rows in list order. Each row shows the rung's display text
 * on an accent background when the rung is reached and a white one otherwise. The adapter keeps
 * the caller's list as given and sorts nothing, so the caller must supply it highest rung first,
 * and size changes show through getItemCount.
 */
package com.velvotro.KBG;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;

import java.util.List;

/**
 * The quiz points ladder, highest rung first; rungs the player has reached are marked.
 */
public class PointsAdapter extends RecyclerView.Adapter<PointsAdapter.PointHolder> {
    private final Activity activity;
    private final List<PointsModel> listPoints;

    public PointsAdapter(Activity activity, List<PointsModel> listPoints) {
        this.activity = activity;
        this.listPoints = listPoints;
    }

    @NonNull
    @Override
    public PointHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached, because RecyclerView
        // attaches rows itself.
        return new PointHolder(LayoutInflater.from(activity).inflate(R.layout.item_kbg_point, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PointHolder holder, int position) {
        PointsModel point = listPoints.get(position);
        holder.tvPoint.setText(point.getWinPointView());
        // Both colours are set on every bind because holders are reused; setting only the reached
        // colour would leave a recycled row stuck on the accent.
        holder.tvPoint.setBackgroundColor(ContextCompat.getColor(activity, point.isReached() ? R.color.colorAccent : R.color.white));
    }

    @Override
    public int getItemCount() {
        return listPoints.size();
    }

    /**
     * Looks up the text view once per holder, so binding does not repeat findViewById.
     */
    static class PointHolder extends RecyclerView.ViewHolder {
        final TextView tvPoint;

        PointHolder(@NonNull View itemView) {
            super(itemView);
            tvPoint = itemView.findViewById(R.id.PointsAdapter_tvPoint);
        }
    }
}
