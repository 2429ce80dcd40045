/*
 * Adapter for a RecyclerView that shows one row per receipt from a maintenance details response,
 * with the date, the amount prefixed by the stored currency, and the payment mode. Rows are
 * inflated once per holder, and binding only copies the receipt's strings into the cached text
 * views.
 */
package com.velvotro.Maintenance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.MaintenanceDetailsResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

import java.util.List;

/**
 * The payments received against a maintenance due: date, amount and how it was paid.
 */
public class MaintenancePaidReciptAdapter extends RecyclerView.Adapter<MaintenancePaidReciptAdapter.ReceiptHolder> {
    private final Context context;
    /**
     * The list reference is kept as passed, so getItemCount follows later changes to it, which
     * still need a notify call to redraw.
     */
    private final List<MaintenanceDetailsResponse.Receipt> list;
    private final PreferenceManager preferenceManager;

    public MaintenancePaidReciptAdapter(Context context, List<MaintenanceDetailsResponse.Receipt> list) {
        this.context = context;
        this.list = list;
        // Created once here so every bind reads the currency from the same manager.
        this.preferenceManager = new PreferenceManager(context);
    }

    @NonNull
    @Override
    public ReceiptHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout params but not attached, because RecyclerView attaches
        // the row itself.
        return new ReceiptHolder(LayoutInflater.from(context).inflate(R.layout.item_maintenance_receipt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReceiptHolder holder, int position) {
        MaintenanceDetailsResponse.Receipt receipt = list.get(position);
        holder.tvDate.setText(receipt.getReceiptDate());
        // With currency X and amount 250, the row reads "X 250"; the amount string is used as
        // given, without formatting.
        holder.tvAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + receipt.getReceiptAmount());
        holder.tvMode.setText(receipt.getPaymentMode());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding does no view searches.
     */
    static class ReceiptHolder extends RecyclerView.ViewHolder {
        final TextView tvDate;
        final TextView tvAmount;
        final TextView tvMode;

        ReceiptHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_receipt_date);
            tvAmount = itemView.findViewById(R.id.tv_receipt_amount);
            tvMode = itemView.findViewById(R.id.tv_receipt_mode);
        }
    }
}
