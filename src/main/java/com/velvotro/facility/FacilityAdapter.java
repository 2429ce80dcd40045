/*
 * Binds FacilityResponse.Facility items to item_facility rows, one row per item in list order.
 * onCreateViewHolder inflates a row and FacilityHolder looks up its photo and three text views
 * once. onBindViewHolder fills them for a position and sets a tap handler that passes the
 * facility's id, name and description to the FacilityInterFace given through setUpInterface.
 */
package com.velvotro.facility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.FacilityResponse;
import com.velvotro.utils.Tools;

import java.util.List;

/**
 * Rows of facilities: photo, name, description and charge; a tap opens the facility.
 */
public class FacilityAdapter extends RecyclerView.Adapter<FacilityAdapter.FacilityHolder> {
    private final Context context;
    private final List<FacilityResponse.Facility> facilities;
    /**
     * Null until setUpInterface is called; the tap lambda reads it only at tap time, so it must be
     * set before any row is tapped.
     */
    private FacilityInterFace facilityInterFace;

    public FacilityAdapter(Context context, List<FacilityResponse.Facility> facilities) {
        this.context = context;
        this.facilities = facilities;
    }

    public void setUpInterface(FacilityInterFace facilityInterFace) {
        this.facilityInterFace = facilityInterFace;
    }

    @NonNull
    @Override
    public FacilityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FacilityHolder(LayoutInflater.from(context).inflate(R.layout.item_facility, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FacilityHolder holder, int position) {
        // position is always below getItemCount, so a null list is never indexed here.
        FacilityResponse.Facility facility = facilities.get(position);
        Tools.displayImage(context, holder.ivPhoto, facility.getFacilityPhoto());
        holder.tvName.setText(facility.getFacilityName());
        holder.tvDescription.setText(facility.getFacilityDescription());
        // The amount is shown exactly as the server sends it, without formatting.
        holder.tvAmount.setText(facility.getFacilityAmount());
        // A recycled row gets a new listener on each bind, so a tap reports the facility now shown
        // in it, not an earlier one.
        holder.itemView.setOnClickListener(v -> facilityInterFace.click(facility.getFacilityId(), facility.getFacilityName(), facility.getFacilityDescription()));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return facilities == null ? 0 : facilities.size();
    }

    public interface FacilityInterFace {
        void click(String id, String name, String desc);
    }

    static class FacilityHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;
        final TextView tvName;
        final TextView tvDescription;
        final TextView tvAmount;

        FacilityHolder(@NonNull View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.itemFacilityIvPhoto);
            tvName = itemView.findViewById(R.id.itemFacilityTvName);
            tvDescription = itemView.findViewById(R.id.itemFacilityTvDescription);
            tvAmount = itemView.findViewById(R.id.itemFacilityTvAmount);
        }
    }
}
