/*
 * Binds each occasion to a row holding its title and a stack of images created at bind time. Each
 * image's click listener reads the MainGreetingClick field only when tapped, so SetUpInterface may
 * be called after the adapter is attached. The adapter keeps the caller's list rather than a copy
 * and reports its current size.
 */
package com.velvotro.seasonalGreetingsNew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.SeasonalGreeatingNewResponse;
import com.velvotro.utils.Tools;

import java.util.List;

/**
 * One row per occasion: its title and its greeting images; tapping an image hands it to MainGreetingClick.
 */
public class ListMainGreetingAdapter extends RecyclerView.Adapter<ListMainGreetingAdapter.GreetingHolder> {
    private final Context context;
    private final List<SeasonalGreeatingNewResponse.SeasonalGreeting> greetings;
    /**
     * May stay null; taps are then ignored.
     */
    private MainGreetingClick mainGreetingClick;

    public ListMainGreetingAdapter(Context context, List<SeasonalGreeatingNewResponse.SeasonalGreeting> greetings) {
        this.context = context;
        this.greetings = greetings;
    }

    public void SetUpInterface(MainGreetingClick mainGreetingClick) {
        this.mainGreetingClick = mainGreetingClick;
    }

    @NonNull
    @Override
    public GreetingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GreetingHolder(LayoutInflater.from(context).inflate(R.layout.item_main_greeting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GreetingHolder holder, int position) {
        SeasonalGreeatingNewResponse.SeasonalGreeting greeting = greetings.get(position);
        holder.tv_greeting_title.setText(greeting.getGreetingTitle());
        // Holders are reused, so the images of the previously bound row are removed first; without
        // this they would pile up.
        holder.lin_images.removeAllViews();
        // An occasion with no image array keeps just its title.
        if (greeting.getImageArray() == null) {
            return;
        }
        for (SeasonalGreeatingNewResponse.ImageArray imageArray : greeting.getImageArray()) {
            ImageView imageView = new ImageView(context);
            imageView.setContentDescription(imageArray.getTitle());
            Tools.displayImageBanner(context, imageView, imageArray.getImage());
            imageView.setOnClickListener(v -> {
                if (mainGreetingClick != null) {
                    // The position is read at tap time rather than captured at bind, so it follows
                    // later moves of the row.
                    mainGreetingClick.MainClick(holder.getAdapterPosition(), imageArray);
                }
            });
            // Each image spans the row's width, is 300 pixels tall and is added below the previous
            // one in lin_images.
            holder.lin_images.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300));
        }
    }

    @Override
    public int getItemCount() {
        return greetings.size();
    }

    public interface MainGreetingClick {
        void MainClick(int pos, SeasonalGreeatingNewResponse.ImageArray imageArray);
    }

    static class GreetingHolder extends RecyclerView.ViewHolder {
        final TextView tv_greeting_title;
        final LinearLayout lin_images;

        GreetingHolder(View itemView) {
            super(itemView);
            tv_greeting_title = itemView.findViewById(R.id.tv_greeting_title);
            lin_images = itemView.findViewById(R.id.lin_images);
        }
    }
}
