/*
 * Renders each penalty in the raw_bills row: the name with marquee, the date, the
 * currency-prefixed amount and a paid or unpaid badge. The badge text comes from
 * PreferenceManager's translated strings. Paid state colours the amount and the badge green or
 * red. Tapping a row starts PenaltyDetailsActivity with the penalty serialized in the extras under
 * "Penalty".
 */
package com.velvotro.penalty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.PenaltyResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

import java.util.List;

/**
 * The unit's penalties: name, date, amount and whether paid; a tap opens the penalty (PenaltyDetailsActivity, extra
 * "Penalty").
 */
public class PenaltyAdapter extends RecyclerView.Adapter<PenaltyAdapter.PenaltyHolder> {
    private final Context context;
    private final List<PenaltyResponse.Penalty> list;
    /**
     * Created once per adapter from the given context and reused on every bind for the currency
     * and the translated labels.
     */
    private final PreferenceManager preferenceManager;

    public PenaltyAdapter(Context context, List<PenaltyResponse.Penalty> list) {
        this.context = context;
        this.list = list;
        this.preferenceManager = new PreferenceManager(context);
    }

    @NonNull
    @Override
    public PenaltyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PenaltyHolder(LayoutInflater.from(context).inflate(R.layout.raw_bills, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PenaltyHolder holder, int position) {
        PenaltyResponse.Penalty penalty = list.get(position);
        // Only the exact string "0" counts as unpaid. "1", any other text, or a null status all
        // give paid = true, because "0".equals(null) is false.
        boolean paid = !"0".equals(penalty.getPaidStatus());
        holder.name.setTextWithMarquee(penalty.getPenaltyName());
        holder.date.setText(penalty.getPenaltyDate());
        // The text is the stored currency, a space, then the formatted amount. For example,
        // currency "INR" and amount view "500.00" give "INR 500.00".
        holder.amount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + penalty.getPenaltyAmountView());
        holder.amount.setTextColor(ContextCompat.getColor(context, paid ? R.color.green_400 : R.color.red_400));
        holder.status.setText(preferenceManager.getJSONKeyStringObject(paid ? "paid" : "unpaid"));
        holder.status.setBackground(ContextCompat.getDrawable(context, paid ? R.drawable.bg_corner_green : R.drawable.bg_corner_red));
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The Penalty object must be Serializable to go into the bundle, and the receiving
            // screen has to read it back under this same "Penalty" key.
            bundle.putSerializable("Penalty", penalty);
            context.startActivity(new Intent(context, PenaltyDetailsActivity.class).putExtras(bundle));
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class PenaltyHolder extends RecyclerView.ViewHolder {
        final FincasysTextView name;
        final FincasysTextView date;
        final FincasysTextView amount;
        final FincasysTextView status;

        PenaltyHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.bill_Name);
            date = itemView.findViewById(R.id.bill_Date);
            amount = itemView.findViewById(R.id.bill_Amount);
            status = itemView.findViewById(R.id.bill_status);
        }
    }
}
