/*
 * Lists societies with name and address and marks a selection through each Society's clicked flag.
 * The flag lives in the model objects, so it survives rebinding and any refresh that reuses those
 * objects. A tap flips the tapped society, clears every other one, and reports the new state to an
 * optional SocietyInterface along with the society's id, name, base URL and api key. After a tap
 * at most one society is selected, but the check marks move only when the owner calls update or
 * Update.
 */
package com.velvotro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.SocietyResponse;

import java.util.List;

/**
 * The societies to choose from: a tap selects one (and clears the others) or deselects it, and reports it with its
 * server's base URL and api key.
 */
public class SocietyAdapter extends RecyclerView.Adapter<SocietyAdapter.SocietyViewHolder> {

    private final Context context;
    private List<SocietyResponse.Society> list;
    private SocietyInterface societyInterface;

    public SocietyAdapter(Context context, List<SocietyResponse.Society> list) {
        this.context = context;
        this.list = list;
    }

    public interface SocietyInterface {
        void click(String societyId, String societyName, int position, String baseUrl, String apiKey,
                   SocietyResponse.Society society, boolean isSelected);
    }

    public void setUpInterface(SocietyInterface societyInterface) {
        this.societyInterface = societyInterface;
    }

    public void update() {
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference. Selection flags come with the new objects, so a selection made
     * in the old list is not carried over.
     */
    public void Update(List<SocietyResponse.Society> newList) {
        this.list = newList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public SocietyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SocietyViewHolder(LayoutInflater.from(context).inflate(R.layout.society_list_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SocietyViewHolder holder, int position) {
        SocietyResponse.Society society = list.get(position);
        holder.tv_society_name.setText(society.getSocietyName());
        holder.tv_society_address.setText(society.getSocietyAddress());
        holder.icn_done.setVisibility(society.isClicked() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Read before the loop, because the loop also clears this society's flag. Tapping the
            // selected row gives selected = false and leaves none selected, while tapping another
            // row selects only that row.
            boolean selected = !society.isClicked();
            for (SocietyResponse.Society other : list) {
                other.setClicked(false);
            }
            society.setClicked(selected);
            if (societyInterface != null) {
                // position is the bind-time index captured by the lambda, which the owner can use
                // to find the row to refresh.
                societyInterface.click(society.getSocietyId(), society.getSocietyName(), position,
                        society.getSocietyBaseUrl(), society.getApiKey(), society, selected);
            }
        });
    }

    public static class SocietyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_society_name;
        public TextView tv_society_address;
        public ImageView icn_done;

        public SocietyViewHolder(View itemView) {
            super(itemView);
            tv_society_name = itemView.findViewById(R.id.tv_society_name);
            tv_society_address = itemView.findViewById(R.id.tv_society_address);
            icn_done = itemView.findViewById(R.id.icn_done);
        }
    }
}
