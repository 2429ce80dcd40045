/*
 * Flattens a block's floors into one list of unit tiles, keeping beside each unit the id of the
 * floor it came from so both lists share an index. Each tile shows the unit name on a colour
 * marking it free (status "0") or taken. A tap on a free unit calls clickBlock and on a taken one
 * clickBlockAsFamily, with the name, floor id, unit id, position and unit. The listener must be
 * set through setUpInterface or setUpData before any tap.
 */
package com.velvotro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.FloorUnitResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The units of a block, floor by floor: a free unit (status "0") is offered for registration as its primary member,
 * an occupied one for registration into its family.
 */
public class FilterFoolUnitAdapter extends RecyclerView.Adapter<FilterFoolUnitAdapter.UnitViewHolder> {

    private final Context context;
    /**
     * units and floorIds are filled together and never changed afterwards, so floorIds.get(i) is
     * always the floor of units.get(i).
     */
    private final List<FloorUnitResponse.Unit> units = new ArrayList<>();
    private final List<String> floorIds = new ArrayList<>();
    private FilterBlockInterface filterBlockInterface;

    public FilterFoolUnitAdapter(Context context, FloorUnitResponse floorUnitResponse) {
        this.context = context;
        // A null floor list or a floor with null units adds nothing; e.g. floor A with units 101
        // and 102 and floor B with 201 give units [101, 102, 201] and floorIds [A, A, B].
        if (floorUnitResponse.getFloors() != null) {
            for (FloorUnitResponse.Floor floor : floorUnitResponse.getFloors()) {
                if (floor.units != null) {
                    for (FloorUnitResponse.Unit unit : floor.units) {
                        units.add(unit);
                        floorIds.add(floor.floor_id);
                    }
                }
            }
        }
    }

    public FilterFoolUnitAdapter(Context context, FloorUnitResponse floorUnitResponse, boolean isAddMore, String type, boolean isAddMoreUnit) {
        this(context, floorUnitResponse);
    }

    public interface FilterBlockInterface {
        void clickBlock(String data, String floorId, String unitId, int pos, FloorUnitResponse.Unit uData);

        void clickBlockAsFamily(String data, String floorId, String unitId, int pos, FloorUnitResponse.Unit uData);
    }

    public void setUpData(String blockId, String societyId, FilterBlockInterface filterBlockInterface) {
        this.filterBlockInterface = filterBlockInterface;
    }

    public void setUpInterface(FilterBlockInterface filterBlockInterface) {
        this.filterBlockInterface = filterBlockInterface;
    }

    @Override
    public int getItemCount() {
        return units.size();
    }

    @NonNull
    @Override
    public UnitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UnitViewHolder(LayoutInflater.from(context).inflate(R.layout.unit_list_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UnitViewHolder holder, int position) {
        FloorUnitResponse.Unit unit = units.get(position);
        // Any status other than exactly "0", null included, counts as taken.
        boolean free = "0".equals(unit.unit_status);
        holder.tv_unit_name.setText(unit.unit_name);
        holder.tv_unit_name.setBackgroundColor(ContextCompat.getColor(context, free ? R.color.unitAvailable : R.color.unitOccupied));
        holder.itemView.setOnClickListener(v -> {
            if (free) {
                // position is the bound index captured here, used both to look up the floor id and
                // to pass on to the listener.
                filterBlockInterface.clickBlock(unit.unit_name, floorIds.get(position), unit.unit_id, position, unit);
            } else {
                filterBlockInterface.clickBlockAsFamily(unit.unit_name, floorIds.get(position), unit.unit_id, position, unit);
            }
        });
    }

    public static class UnitViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_unit_name;

        public UnitViewHolder(View itemView) {
            super(itemView);
            tv_unit_name = itemView.findViewById(R.id.tv_unit_name);
        }
    }
}
