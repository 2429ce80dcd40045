/*
 * Shows one row per bill in a BillResponse: the bill name as marquee text, the generate date, the
 * payable amount with the stored currency prefix, and a status badge. A status of "3" colours the
 * amount green with a green badge; any other status, null included, shows them red. A tap passes
 * that row's Bill to the BillClick set through ClickIt; without one, taps do nothing.
 */
package com.velvotro.bill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.BillResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * The unit's bills: name, date, amount and status (paid bills green, unpaid red); a tap hands the bill on.
 */
public class BillsAdapter extends RecyclerView.Adapter<BillsAdapter.BillHolder> {
    /**
     * The list is read straight from the response each time it is needed, so the response must not
     * change size unless the adapter is notified.
     */
    private final Context context;
    private final BillResponse billResponse;
    private final PreferenceManager preferenceManager;
    /**
     * Null until ClickIt is called; it may be set or replaced at any time, and later taps use the
     * newest one.
     */
    private BillClick billClick;

    public interface BillClick {
        void click(BillResponse.Bill bill);
    }

    public BillsAdapter(Context context, BillResponse billResponse) {
        this.context = context;
        this.billResponse = billResponse;
        this.preferenceManager = new PreferenceManager(context);
    }

    public void ClickIt(BillClick billClick) {
        this.billClick = billClick;
    }

    @NonNull
    @Override
    public BillHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BillHolder(LayoutInflater.from(context).inflate(R.layout.raw_bills, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BillHolder holder, int position) {
        // The position indexes the response's bill list directly, so row order is the server's
        // order.
        BillResponse.Bill bill = billResponse.getBill().get(position);
        // A constant-first equals, so a null status is simply unpaid rather than an error.
        boolean paid = "3".equals(bill.getReceiveBillStatus());
        holder.billName.setTextWithMarquee(bill.getBillName());
        holder.billDate.setText(bill.getBillGenrateDate());
        // Currency text, two spaces, then the amount as formatted by Tools.getFormattedAmount.
        holder.billAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + "  " + Tools.getFormattedAmount(bill.getPaybale_amount()));
        holder.billAmount.setTextColor(ContextCompat.getColor(context, paid ? R.color.green_400 : R.color.red_400));
        holder.billStatus.setText(bill.getReceive_bill_status_view());
        holder.billStatus.setBackground(ContextCompat.getDrawable(context, paid ? R.drawable.bg_corner_green : R.drawable.bg_corner_red));
        // The listener is replaced on every bind, so a recycled row always reports the bill it now
        // shows.
        holder.itemView.setOnClickListener(v -> {
            if (billClick != null) {
                billClick.click(bill);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The response and its bill list must be non-null; an empty list gives zero rows.
        return billResponse.getBill().size();
    }

    /**
     * Caches the four text views of one row so binding does no lookups.
     */
    static class BillHolder extends RecyclerView.ViewHolder {
        final FincasysTextView billName;
        final FincasysTextView billDate;
        final FincasysTextView billAmount;
        final FincasysTextView billStatus;

        BillHolder(@NonNull View itemView) {
            super(itemView);
            billName = itemView.findViewById(R.id.bill_Name);
            billDate = itemView.findViewById(R.id.bill_Date);
            billAmount = itemView.findViewById(R.id.bill_Amount);
            billStatus = itemView.findViewById(R.id.bill_status);
        }
    }
}
