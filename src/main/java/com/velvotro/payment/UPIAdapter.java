/*
 * Lists installed UPI apps in a RecyclerView, each row showing the icon and simple name of an
 * EvalInstalledAppInfo. A caller registers a UpiInterface through setUp, and a tapped row passes
 * its EvalInstalledAppInfo to it. The adapter keeps a reference to the caller's list rather than a
 * copy, so changes to that list appear only after a notify call.
 */
package com.velvotro.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;

import java.util.List;

/**
 * The installed UPI apps at checkout, icon and name; a tap hands the app to the checkout to pay with.
 */
public class UPIAdapter extends RecyclerView.Adapter<UPIAdapter.UpiHolder> {
    private final Context context;
    private final List<EvalInstalledAppInfo> list;
    /**
     * Not final and null until setUp runs; a tap made before that is ignored by the check in the
     * click listener.
     */
    private UpiInterface upiInterface;

    public interface UpiInterface {
        void onClick(EvalInstalledAppInfo info);
    }

    public UPIAdapter(Context context, List<EvalInstalledAppInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setUp(UpiInterface upiInterface) {
        this.upiInterface = upiInterface;
    }

    @NonNull
    @Override
    public UpiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UpiHolder(LayoutInflater.from(context).inflate(R.layout.item_upi_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UpiHolder holder, int position) {
        EvalInstalledAppInfo info = list.get(position);
        holder.ivIcon.setImageDrawable(info.getIcon());
        holder.tvName.setText(info.getSimpleName());
        // The listener captures this position's info, and a recycled holder gets a new listener
        // each time it is bound, so a tap always reports the app currently shown in the row.
        holder.itemView.setOnClickListener(v -> {
            if (upiInterface != null) {
                upiInterface.onClick(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read from the held list on each call.
        return list.size();
    }

    static class UpiHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;

        UpiHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_upi_app_icon);
            tvName = itemView.findViewById(R.id.tv_upi_app_name);
        }
    }
}
