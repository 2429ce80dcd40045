/*
 * Holds the full event list and a shown list, which onBindViewHolder and getItemCount read.
 * updateData resets both to a copy of the caller's list, and search narrows shown by matching each
 * event's formatted date. Each bound section gets its own three-column grid adapter over that
 * event's photos. Tapping a photo starts GalleryViewActivity with the event's whole photo list,
 * the isGallery flag and the tapped index.
 */
package com.velvotro.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.GalleryResponse;
import com.velvotro.utils.Tools;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One section per event: its title and date over a grid of its photos; the header folds the grid
 * (SectionCollapseClickListener) and a photo opens the event's photos full screen (GalleryViewActivity).
 */
public class NewGalleryAdapter extends RecyclerView.Adapter<NewGalleryAdapter.SectionViewHolder> {
    private final Context context;
    /**
     * events holds the full copy from updateData; shown is either that same list or a new filtered
     * list from search.
     */
    private List<GalleryResponse.Event> events;
    private List<GalleryResponse.Event> shown;

    public NewGalleryAdapter(Context context, List<GalleryResponse.Event> events) {
        this.context = context;
        updateData(events);
    }

    public void updateData(List<GalleryResponse.Event> events) {
        // The copy keeps later changes to the caller's list out of the adapter; a null list makes
        // the ArrayList constructor throw.
        this.events = new ArrayList<>(events);
        this.shown = this.events;
        notifyDataSetChanged();
    }

    /**
     * Only the events of the day given as "dd MMM yyyy"; an empty text shows all again.
     */
    public void search(String date, View noData, RecyclerView list) {
        // A new list is built each time, so events keeps every event and a later search with an
        // empty text brings them all back.
        shown = new ArrayList<>();
        for (GalleryResponse.Event event : events) {
            // The filter text is compared with the text showDate produces, so it must use the dd
            // MMM yyyy pattern in the device's default locale.
            if (date.isEmpty() || date.equals(showDate(event.getEventDate()))) {
                shown.add(event);
            }
        }
        // Only the views the caller passes are toggled: noData shows and the list hides when
        // nothing matches.
        noData.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        list.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
        notifyDataSetChanged();
    }

    /**
     * Parses yyyy-MM-dd with the US locale and reformats it with the device locale, so month names
     * follow the device language; a text that fails to parse comes back unchanged, and a null
     * comes back as "null".
     */
    private static String showDate(String date) {
        try {
            return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (Exception e) {
            return String.valueOf(date);
        }
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gallery_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        GalleryResponse.Event event = shown.get(position);
        holder.tv_event_title.setText(event.getEventTitle());
        holder.tv_event_date.setText(showDate(event.getEventDate()));
        // A new grid manager and photo adapter are made on every bind, because a recycled holder
        // may last have shown another event.
        holder.rvPhotos.setLayoutManager(new GridLayoutManager(context, 3));
        holder.rvPhotos.setAdapter(new PhotoAdapter(event.getGallery()));
        // The listener gets this holder so that it acts on this row's views.
        holder.iv_collapse_img.setOnClickListener(new SectionCollapseClickListener(holder));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_event_title;
        public final TextView tv_event_date;
        public final ImageView iv_collapse_img;
        public final View v1;
        public final RecyclerView rvPhotos;

        SectionViewHolder(View itemView) {
            super(itemView);
            tv_event_title = itemView.findViewById(R.id.tv_event_title);
            tv_event_date = itemView.findViewById(R.id.tv_event_date);
            iv_collapse_img = itemView.findViewById(R.id.iv_collapse_img);
            v1 = itemView.findViewById(R.id.v1);
            rvPhotos = itemView.findViewById(R.id.rvPhotos);
        }
    }

    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<GalleryResponse.Gallery> photos;

        PhotoAdapter(List<GalleryResponse.Gallery> photos) {
            this.photos = photos;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(context);
            // Each cell fills its grid column and is 100 dp tall, converted to pixels by
            // Tools.dpToPx.
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.dpToPx(context, 100)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GalleryResponse.Gallery photo = photos.get(position);
            holder.itemView.setContentDescription(photo.getGalleryTitle());
            Tools.displayImageBanner(context, (ImageView) holder.itemView, photo.getGalleryPhoto());
            holder.itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // The event's whole photo list is sent, so the full-screen view can page through
                // all of it; the list from getGallery must be Serializable for this cast to hold.
                bundle.putSerializable("galleries", (Serializable) photos);
                bundle.putBoolean("isGallery", true);
                // Read at tap time, so it is the photo's current index within the grid;
                // GalleryViewActivity clamps it to the list range.
                bundle.putInt("position", holder.getAdapterPosition());
                context.startActivity(new Intent(context, GalleryViewActivity.class).putExtras(bundle));
            });
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
