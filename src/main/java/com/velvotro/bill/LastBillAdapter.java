/*
 * Lists a bill's earlier months, one row each, with the month and the unit count. A tap goes
 * through LastBillAdapterItemClickListener with the row position, and that listener reaches the
 * ClickListBill given to setUp.
 */
package com.velvotro.bill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.BillResponse;

import java.util.List;

/**
 * A bill's earlier months: the month and the units used; a tap opens that month's bill.
 */
public class LastBillAdapter extends RecyclerView.Adapter<LastBillAdapter.LastBillHolder> {
    private final Context context;
    /**
     * Public so the item listener can look up the tapped entry by position.
     */
    public final List<BillResponse.LastBill> lastBill;
    /**
     * Null until setUp; the item listener must allow for that, because rows can be tapped before
     * it is set.
     */
    public ClickListBill clickListBill;

    public interface ClickListBill {
        void clicklList(BillResponse.LastBill lastBill);
    }

    public LastBillAdapter(Context context, List<BillResponse.LastBill> lastBill) {
        this.context = context;
        this.lastBill = lastBill;
    }

    public void setUp(ClickListBill clickListBill) {
        this.clickListBill = clickListBill;
    }

    @NonNull
    @Override
    public LastBillHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LastBillHolder(LayoutInflater.from(context).inflate(R.layout.item_last_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LastBillHolder holder, int position) {
        holder.tvMonth.setText(lastBill.get(position).getBill_month());
        holder.tvUnits.setText(lastBill.get(position).getNo_of_unit());
        // The position is fixed when the row is bound and is replaced each time the row is
        // rebound.
        holder.itemView.setOnClickListener(new LastBillAdapterItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return lastBill.size();
    }

    static class LastBillHolder extends RecyclerView.ViewHolder {
        final TextView tvMonth;
        final TextView tvUnits;

        LastBillHolder(@NonNull View itemView) {
            super(itemView);
            tvMonth = itemView.findViewById(R.id.tv_last_bill_month);
            tvUnits = itemView.findViewById(R.id.tv_last_bill_units);
        }
    }
}
