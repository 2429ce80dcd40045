/*
 * Lists emergency contacts from DialogEmergencyNumberHelper entries in a RecyclerView. Each row
 * shows name, number and relation, with an optional delete icon. The Boolean var passed at
 * construction decides for all rows whether that icon shows. A delete tap hands the entry's emerId
 * and row position to the EmergencyClick set through setEgUpInterFace. updateData replaces the
 * list and redraws.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.helper.DialogEmergencyNumberHelper;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;

import java.util.List;

public class DialogEmergencyNumberAdapter extends RecyclerView.Adapter<DialogEmergencyNumberAdapter.EmergencyNumberHolder> {
    private List<DialogEmergencyNumberHelper> listDialog;
    private EmergencyClick emergencyClick;
    /**
     * Final, so the delete-icon choice cannot change after construction; switching it takes a new
     * adapter.
     */
    private final Boolean var;
    public Context context;

    public DialogEmergencyNumberAdapter(List<DialogEmergencyNumberHelper> listDialog, Context context, Boolean var) {
        this.listDialog = listDialog;
        this.context = context;
        this.var = var;
    }

    @Override
    public int getItemCount() {
        return listDialog.size();
    }

    public void setEgUpInterFace(final EmergencyClick emergencyClickInt){
        this.emergencyClick = emergencyClickInt;
    }

    public interface EmergencyClick{
        /**
         * click1 is declared here, but the bind code shown invokes only delete.
         */
        void click1(String name, String number, String relationy, int emergencyNoId, String emerId);
        void delete(String emerId, int position);
    }

    public void updateData(List<DialogEmergencyNumberHelper> listDialog){
        this.listDialog = listDialog;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull EmergencyNumberHolder holder, final int i) {

        // The name goes through Tools.toCamelCase; the number is shown as stored.
        holder.emergencyname.setText(Tools.toCamelCase(listDialog.get(i).emergencyName));
        holder.emergencynumber.setText(listDialog.get(i).emergencyNumber);
        // The relation is wrapped in parentheses, so "Brother" shows as "(Brother)".
        holder.emergencyrelation.setText("(" + listDialog.get(i).emergencyRelation + ")");
        // The delete icon is hidden when the flag is set
        if(var){
            holder.iv_delete.setVisibility(View.GONE);
        }else{
            holder.iv_delete.setVisibility(View.VISIBLE);
        }

        holder.iv_delete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Sends the entry's emerId and the position this row was bound at; the adapter's
                // own list is not changed here.
                emergencyClick.delete(listDialog.get(i).emerId, i);
            }
        });


    }

    @NonNull
    @Override
    public EmergencyNumberHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Rows are inflated without attaching, so the RecyclerView adds them itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dialog_emergency_member, viewGroup, false);
        return new EmergencyNumberHolder(view);
    }

    public class EmergencyNumberHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview_emergencyname)
        public TextView emergencyname;
        @BindView(R.id.textview_emergencynumber)
        public TextView emergencynumber;
        @BindView(R.id.textview_emegencyrelation)
        public TextView emergencyrelation;
        @BindView(R.id.iv_delete)
        public ImageView iv_delete;

        public EmergencyNumberHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
