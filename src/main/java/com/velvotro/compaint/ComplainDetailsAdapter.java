/*
 * Binds each track of a complaint's history to a row. The photo is shown only when the track has
 * one, and photo taps are reported to a listener set from outside. The list is kept as given, not
 * copied.
 */
package com.velvotro.compaint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.ComplainResponse;
import com.velvotro.utils.Tools;

import java.util.List;

/**
 * A complaint's history: who wrote, the message, the status it set, when, and its photo.
 */
public class ComplainDetailsAdapter extends RecyclerView.Adapter<ComplainDetailsAdapter.TrackHolder> {
    private final Context context;
    /**
     * The caller's own list. Changes the caller makes to it appear only once the adapter is told
     * to refresh.
     */
    private final List<ComplainResponse.Track> tracks;
    private TrackClickListener trackClickListener;

    public ComplainDetailsAdapter(Context context, List<ComplainResponse.Track> tracks) {
        this.context = context;
        this.tracks = tracks;
    }

    public void setOnClickListener(TrackClickListener trackClickListener) {
        this.trackClickListener = trackClickListener;
    }

    @NonNull
    @Override
    public TrackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrackHolder(LayoutInflater.from(context).inflate(R.layout.item_complain_track, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TrackHolder holder, int position) {
        ComplainResponse.Track track = tracks.get(position);
        holder.tvBy.setText(track.getMsgBy());
        holder.tvMessage.setText(track.getMessage());
        holder.tvStatus.setText(track.getStatus());
        holder.tvDate.setText(track.getDate());
        // A null or empty photo both count as no photo. The view is hidden in that case so a
        // recycled row does not keep showing an earlier photo.
        boolean hasPhoto = track.getPhoto() != null && !track.getPhoto().isEmpty();
        holder.ivPhoto.setVisibility(hasPhoto ? View.VISIBLE : View.GONE);
        if (hasPhoto) {
            Tools.displayImage(context, holder.ivPhoto, track.getPhoto());
            // The listener is attached only to rows with a photo. A recycled row that loses its
            // photo keeps its old listener, but its view is hidden.
            holder.ivPhoto.setOnClickListener(v -> trackClickListener.onPhotoClick(track));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return tracks == null ? 0 : tracks.size();
    }

    public interface TrackClickListener {
        void onPhotoClick(ComplainResponse.Track track);
    }

    static class TrackHolder extends RecyclerView.ViewHolder {
        final TextView tvBy;
        final TextView tvMessage;
        final TextView tvStatus;
        final TextView tvDate;
        final ImageView ivPhoto;

        TrackHolder(@NonNull View itemView) {
            super(itemView);
            tvBy = itemView.findViewById(R.id.itemComplainTrackTvBy);
            tvMessage = itemView.findViewById(R.id.itemComplainTrackTvMessage);
            tvStatus = itemView.findViewById(R.id.itemComplainTrackTvStatus);
            tvDate = itemView.findViewById(R.id.itemComplainTrackTvDate);
            ivPhoto = itemView.findViewById(R.id.itemComplainTrackIvPhoto);
        }
    }
}
