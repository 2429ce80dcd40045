/*
 * Lists employee types as radio buttons in a RecyclerView for picking one. The checked row is
 * chosen by matching each type's name against the stored selection text, not by position, and
 * selectedItem changes that text and redraws every row. A row tap records its position and, if a
 * listener is set, reports the type's name, position and id. updateSearch replaces the list.
 */
package com.velvotro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.selectsociety.EmployeeTypeHelper;

import java.util.List;

public class EmployeeTypeAdapter extends RecyclerView.Adapter<EmployeeTypeAdapter.EmpTypeListViewHolder> {

    /**
     * Held per instance, so setting a listener affects only this adapter.
     */
    private EmpTypeSingleClickListener sClickListener;
    private final Context context;
    private List<EmployeeTypeHelper> EmpTypeHelpers;
    /**
     * Name of the selected type; rows whose name equals it, after trimming and ignoring case, are
     * checked.
     */
    private String selecTexted;

    /**
     * Starts at -1 and is overwritten by the constructor and by row taps, but checked state is
     * worked out from selecTexted alone.
     */
    private int sSelected = -1;

    public EmployeeTypeAdapter(Context context, List<EmployeeTypeHelper> EmpTypeHeplists, int subSelected, String selectTextedStr) {
        this.context = context;
        this.EmpTypeHelpers = EmpTypeHeplists;
        this.sSelected = subSelected;
        this.selecTexted = selectTextedStr;
    }

    @Override
    public int getItemCount() {
        return EmpTypeHelpers.size();
    }

    public void selectedItem(String s)
    {
        // Rebinding every row is what moves the check mark, since each bind recomputes it from
        // this text.
        this.selecTexted = s;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(EmpTypeSingleClickListener empTypeSingleClickListener) {
        this.sClickListener = empTypeSingleClickListener;
    }

    public interface EmpTypeSingleClickListener {
        void onItemClickListener(String empTypeName, int pos, int empTypeId);
    }

    @NonNull
    @Override
    public EmpTypeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with the adapter's own context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.emp_type_list_raw, parent, false);
        return new EmpTypeListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmpTypeListViewHolder holder, int position) {

        holder.selectEmpTypeRb.setText(EmpTypeHelpers.get(position).name);

        // A null or blank selection leaves every row unchecked; otherwise " Driver " checks a row
        // named "driver". Setting the state on every bind also clears a check left over in a
        // recycled holder.
        holder.selectEmpTypeRb.setChecked((selecTexted != null && selecTexted.trim().length() > 0) && (selecTexted.trim().equalsIgnoreCase(EmpTypeHelpers.get(position).name)));

        holder.itemView.setOnClickListener(view -> {

            try {
                // A tap does not change selecTexted, so the check mark moves only when the caller
                // then calls selectedItem.
                this.sSelected = position;
                if (sClickListener != null){

                    sClickListener.onItemClickListener(EmpTypeHelpers.get(position).name,
                            position,EmpTypeHelpers.get(position).id);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }
    public void updateSearch(List<EmployeeTypeHelper> newList){
        // Checked state carries over to the new list because it is matched by name, not by index.
        this.EmpTypeHelpers = newList;
        notifyDataSetChanged();
    }

    public class EmpTypeListViewHolder extends RecyclerView.ViewHolder{

        public RadioButton selectEmpTypeRb;

        public EmpTypeListViewHolder(View itemView) {
            super(itemView);

            selectEmpTypeRb = itemView.findViewById(R.id.select_emp_type_rb);

        }
    }
}
