/*
 * Lists maintenance bills from one MaintenanceResponse, colouring each row's amount and status
 * badge by payment status and opening MaintenanceInvoice on tap. The response is fixed at
 * construction with no setter, so every row reads getMaintenance().get(i) from that same object.
 * The currency symbol comes from PreferenceManager under VariableBag.CURRENCY and is prefixed to
 * each amount. getItemId and getItemViewType both return the position itself.
 */
package com.velvotro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.Maintenance.MaintenanceInvoice;
import com.velvotro.R;
import com.velvotro.networkResponce.MaintenanceResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.io.Serializable;

public class MaintenanceAdapter extends RecyclerView.Adapter<MaintenanceAdapter.ViewHolder> {

    /**
     * Final and never replaced; the row count is the size of its maintenance list.
     */
    private final MaintenanceResponse maintenanceResponse;
    private final Context context;
    private final PreferenceManager preferenceManager;

    public MaintenanceAdapter(Context context, MaintenanceResponse maintenanceResponse) {
        this.context = context;
        this.maintenanceResponse = maintenanceResponse;
        preferenceManager = new PreferenceManager(context);
    }

    @Override
    public int getItemCount() {
        return maintenanceResponse.getMaintenance().size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_bills, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder myViewHolder, final int i) {
        myViewHolder.BillName.setTextWithMarquee(maintenanceResponse.getMaintenance().get(i).getMaintenanceName());
        myViewHolder.BillDate.setText(maintenanceResponse.getMaintenance().get(i).getCreatedDate());
        // Default amount text is the currency, two spaces, then the amount as formatted by
        // Tools.getFormattedAmount; the status "2" branch below overwrites it.
        myViewHolder.BillAmount.setText(preferenceManager.getString(VariableBag.CURRENCY) + "  " + Tools.getFormattedAmount(maintenanceResponse.getMaintenance().get(i).getMaintenanceAmount()));
        // Status "0" gets a red amount and a red badge carrying the server-supplied status label.
        if (maintenanceResponse.getMaintenance().get(i).getReceiveMaintenanceStatus().equalsIgnoreCase("0")) {
            myViewHolder.BillAmount.setTextColor(context.getResources().getColor(R.color.red_400));
            myViewHolder.bill_status.setVisibility(View.VISIBLE);
            myViewHolder.bill_status.setText("" + maintenanceResponse.getMaintenance().get(i).getReceive_maintenance_status_view());
            myViewHolder.bill_status.setBackground(context.getResources().getDrawable(R.drawable.bg_corner_red));
            // The offer line is made visible only for a non-null message that is not blank after
            // trimming, and it shows the trimmed text.
            if (maintenanceResponse.getMaintenance().get(i).getOffer_message() != null && !maintenanceResponse.getMaintenance().get(i).getOffer_message().trim().equalsIgnoreCase("")) {
                myViewHolder.bill_Dis.setVisibility(View.VISIBLE);
                myViewHolder.bill_Dis.setTextWithMarquee("" + maintenanceResponse.getMaintenance().get(i).getOffer_message().trim());
            }
        } else if (maintenanceResponse.getMaintenance().get(i).getReceiveMaintenanceStatus().equalsIgnoreCase("2")) {
            myViewHolder.BillAmount.setTextColor(context.getResources().getColor(R.color.pink));
            myViewHolder.bill_status.setVisibility(View.VISIBLE);
            myViewHolder.bill_status.setText("" + maintenanceResponse.getMaintenance().get(i).getReceive_maintenance_status_view());
            myViewHolder.bill_status.setBackground(context.getResources().getDrawable(R.drawable.bg_corner_pink));
            myViewHolder.BillAmount.setText(preferenceManager.getString(VariableBag.CURRENCY) + "  " + maintenanceResponse.getMaintenance().get(i).getPartial_amount());
        } else {
            myViewHolder.BillAmount.setTextColor(context.getResources().getColor(R.color.green_400));
            myViewHolder.bill_status.setVisibility(View.VISIBLE);
            myViewHolder.bill_status.setText("" + maintenanceResponse.getMaintenance().get(i).getReceive_maintenance_status_view());
            myViewHolder.bill_status.setBackground(context.getResources().getDrawable(R.drawable.bg_corner_green));
        }
        // OnSingleClickListener wraps the click. The tapped bill is passed under "maintenanceData"
        // and must be Serializable, otherwise the cast throws ClassCastException at tap time.
        myViewHolder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(context, MaintenanceInvoice.class);
                Bundle b = new Bundle();
                b.putSerializable("maintenanceData", (Serializable) maintenanceResponse.getMaintenance().get(i));
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row a distinct view type, so a holder is only reused
        // for the same position.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FincasysTextView BillName;
        public FincasysTextView BillDate;
        public FincasysTextView BillAmount;
        public FincasysTextView bill_status;
        public FincasysTextView bill_Dis;
        public RelativeLayout linearBill;

        /**
         * Finds views with plain findViewById; a missing id leaves the field null rather than
         * failing here.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            BillName = itemView.findViewById(R.id.bill_Name);
            BillDate = itemView.findViewById(R.id.bill_Date);
            BillAmount = itemView.findViewById(R.id.bill_Amount);
            bill_status = itemView.findViewById(R.id.bill_status);
            bill_Dis = itemView.findViewById(R.id.bill_Dis);
            linearBill = itemView.findViewById(R.id.linBill);
        }
    }
}
