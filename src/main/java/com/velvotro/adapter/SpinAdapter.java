/*
 * Drives a single-choice location list in a picker. Each row shows a LocationHelper's name, and
 * the row whose id equals selectedId shows a check mark. A tap records that row's id and position
 * and notifies up to two optional listeners, but does not redraw. The mark moves only after
 * selectedItem, setSelectedPosition or a list replacement. updateSearch, updateData and updateList
 * all swap in a new list by reference.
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
import com.velvotro.selectsociety.LocationHelper;

import java.util.List;

/**
 * Single-choice list of a location picker. The chosen row (by id) shows a check mark; a tap reports name, id and
 * position.
 */
public class SpinAdapter extends RecyclerView.Adapter<SpinAdapter.SpinViewHolder> {

    private final Context context;
    private List<LocationHelper> list;
    private AreaSingleClickListener clickListener;
    /**
     * The selection is matched by id rather than by position, so the mark stays on the same
     * location when a search filters the list and rows shift.
     */
    private String selectedId;
    private int selected;

    public SpinAdapter(Context context, List<LocationHelper> list, int selected, String selectedId) {
        this.context = context;
        this.list = list;
        this.selected = selected;
        this.selectedId = selectedId;
    }

    public interface AreaSingleClickListener {
        void onItemClickListener(String name, String id, int position);
    }

    /**
     * Sets the listener that gets name, id and position. An overload of the same name sets the
     * view-and-position listener, and a tap calls both if both are set.
     */
    public void setOnItemClickListener(AreaSingleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Redraws the rows so the check mark follows the last tapped row.
     */
    public void selectedItem() {
        notifyDataSetChanged();
    }

    public void updateSearch(List<LocationHelper> newList) {
        this.list = newList;
        notifyDataSetChanged();
    }

    public void updateData(List<LocationHelper> newList) {
        updateSearch(newList);
    }

    /**
     * position must index the current list, or get throws IndexOutOfBoundsException. For a
     * filtered list it refers to the filtered rows, and the id found there becomes the selection.
     */
    public void setSelectedPosition(int position) {
        selected = position;
        selectedId = list.get(position).id;
        notifyDataSetChanged();
    }

    public List<LocationHelper> getlist() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public SpinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpinViewHolder(LayoutInflater.from(context).inflate(R.layout.spin_list_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SpinViewHolder holder, int position) {
        LocationHelper item = list.get(position);
        holder.tv_name.setText(item.name);
        // A row with a null id is never marked, even when selectedId is also null.
        holder.icn_done.setVisibility(item.id != null && item.id.equals(selectedId) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            selectedId = item.id;
            // The bind-time index of the row within the list shown at that moment.
            selected = position;
            if (clickListener != null) {
                clickListener.onItemClickListener(item.name, item.id, position);
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, position);
            }
        });
    }

    public static class SpinViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public ImageView icn_done;

        public SpinViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            icn_done = itemView.findViewById(R.id.icn_done);
        }
    }

    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Sets the second, independent listener, which receives the tapped row's view and position.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void updateList(List<LocationHelper> newList) {
        updateSearch(newList);
    }
}
