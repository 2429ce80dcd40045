/*
 * Lists units as tiles coloured by their status string and sends taps to one of two callbacks.
 * onBindViewHolder sets the unit name and asks checkStatus for a background drawable. It then
 * clears the click listener and attaches a new one only for status "1" (ClickNextAsFamily) or
 * "0"/"4" (ClickNext), so any other status gets no listener. The isAddMoreUnit flag from the
 * constructor switches checkStatus between a two-drawable scheme and a four-way scheme. The
 * RecyclerOnclick set through ClickIt receives the unit name, unit id, position and unit object.
 */
package com.velvotro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.FloorUnitResponse;
import com.velvotro.utils.OnSingleClickListener;

import java.util.List;

public class BlockNumberAdapter extends RecyclerView.Adapter<BlockNumberAdapter.MyViewHolder> {
    private final List<FloorUnitResponse.Unit> units;
    public Context context;
    private RecyclerOnclick recyclerOnclick;
    private final String type;
    private final boolean isAddMoreUnit;
    private final boolean isAddMore;

    /**
     * Parameter order matters: b becomes isAddMore, block becomes type and ismore becomes
     * isAddMoreUnit, the flag that checkStatus reads.
     */
    public BlockNumberAdapter(List<FloorUnitResponse.Unit> units, Context context, boolean b, String block, boolean ismore) {
        this.units = units;
        this.context = context;
        this.isAddMore = b;
        this.isAddMoreUnit = ismore;
        type = block;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textview_blocknumber);
            CardView cardview = itemView.findViewById(R.id.cardview_floornumber);

        }
    }

    public void ClickIt(RecyclerOnclick recyclerOnclick) {
        this.recyclerOnclick = recyclerOnclick;
    }

    @Override
    public int getItemCount() {
        return units.size();
    }

    @SuppressLint({"ResourceAsColor", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.textView.setText(units.get(position).getUnitName());
        String unitStatus = units.get(position).getUnitStatus();
        checkStatus(holder.textView, unitStatus);
        // Holders are recycled, so the old listener is removed first. Without this, a holder last
        // bound to a status "1" unit would keep that listener after being rebound to a status "2"
        // unit.
        holder.itemView.setOnClickListener(null);

        // getUnitStatus must be non-null here and in checkStatus, or the equalsIgnoreCase call
        // throws.
        if (units.get(position).getUnitStatus().equalsIgnoreCase("1")) {

            holder.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Taps are ignored until ClickIt has set a callback.
                    if (recyclerOnclick != null) {
                        recyclerOnclick.ClickNextAsFamily(units.get(position).getUnitName(), units.get(position).getUnitId(), position, units.get(position));
                    }
                }
            });
        }
        if (units.get(position).getUnitStatus().equalsIgnoreCase("0") || units.get(position).getUnitStatus().equalsIgnoreCase("4")) {
            holder.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (recyclerOnclick != null) {
                        recyclerOnclick.ClickNext(units.get(position).getUnitName(), units.get(position).getUnitId(), position, units.get(position));
                    }
                }
            });

        }

    }

    @SuppressLint("ResourceAsColor")
    private void checkStatus(TextView textView, String status) {
        // In add-more mode, status "0" or "4" shows the available drawable and every other status
        // shows the tenant drawable.
        if (isAddMoreUnit) {
            if (status.equalsIgnoreCase("0") || status.equalsIgnoreCase("4")) {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_gradient_available));
            } else {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_gradient_tenant));
            }
        } else {
            // Otherwise "0" shows available, "1" owner, "3" tenant, and anything else falls to
            // owner. This includes "4", which is still clickable through ClickNext.
            if (status.equalsIgnoreCase("0") || status.equalsIgnoreCase("0")) {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_gradient_available));
            } else if (status.equalsIgnoreCase("1")) {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_gradient_owner));
            } else if (status.equalsIgnoreCase("3")) {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_gradient_tenant));
            } else {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_gradient_owner));
            }
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.available_unit_raw, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * ClickNext serves units with status "0" or "4", and ClickNextAsFamily serves status "1". Both
     * get the name, id, position and unit.
     */
    public interface RecyclerOnclick {
        void ClickNext(String str, String str1, int pos, FloorUnitResponse.Unit unit);

        void ClickNextAsFamily(String str, String str1, int pos, FloorUnitResponse.Unit unit);
    }
}
