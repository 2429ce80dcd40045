/*
 * Binds each ledger entry into an item_khata_transaction row showing its dates, credit and debit
 * amounts prefixed with the stored currency, and its remark. Row taps are forwarded to a listener
 * set through setUpInterface; until one is set, taps do nothing.
 */
package com.velvotro.finBook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.KhataTransactionResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

import java.util.List;

/**
 * A khata customer's ledger: each entry's date, the credit given or the payment received, and its remark.
 */
public class KhatabBookTransectionAdapter extends RecyclerView.Adapter<KhatabBookTransectionAdapter.EntryHolder> {
    private final Context context;
    private final List<KhataTransactionResponse.Tansaction> list;
    private final PreferenceManager preferenceManager;
    /**
     * Stays null until setUpInterface is called.
     */
    private KhtaTranceinterface khtaTranceinterface;

    public interface KhtaTranceinterface {
        void click(KhataTransactionResponse.Tansaction tansaction);
    }

    public KhatabBookTransectionAdapter(Context context, List<KhataTransactionResponse.Tansaction> list) {
        this.context = context;
        this.list = list;
        this.preferenceManager = new PreferenceManager(context);
    }

    public void setUpInterface(KhtaTranceinterface khtaTranceinterface) {
        this.khtaTranceinterface = khtaTranceinterface;
    }

    @NonNull
    @Override
    public EntryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EntryHolder(LayoutInflater.from(context).inflate(R.layout.item_khata_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EntryHolder holder, int position) {
        KhataTransactionResponse.Tansaction tansaction = list.get(position);
        // The currency is read from preferences on every bind, so a changed currency shows the
        // next time a row binds.
        String currency = preferenceManager.getKeyValueString(VariableBag.CURRENCY);
        // Shows the display date and the created date joined by a comma and a space.
        holder.tvDate.setText(tansaction.getMsgDateView() + ", " + tansaction.getCreatedDate());
        holder.tvCredit.setText(currency + " " + tansaction.getCreditAmount());
        holder.tvDebit.setText(currency + " " + tansaction.getDebitAmount());
        holder.tvRemark.setText(tansaction.getRemark());
        // Entries whose active status is exactly "1" are drawn at half opacity; any other value,
        // including null, gives full opacity.
        holder.itemView.setAlpha("1".equals(tansaction.getActiveStatus()) ? 0.5f : 1f);
        // The listener field is read at tap time, not bind time, so a listener set after binding
        // still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (khtaTranceinterface != null) {
                khtaTranceinterface.click(tansaction);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the four text views once per inflated row, so binding does no view lookups.
     */
    static class EntryHolder extends RecyclerView.ViewHolder {
        final TextView tvDate;
        final TextView tvCredit;
        final TextView tvDebit;
        final TextView tvRemark;

        EntryHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_khata_entry_date);
            tvCredit = itemView.findViewById(R.id.tv_khata_entry_credit);
            tvDebit = itemView.findViewById(R.id.tv_khata_entry_debit);
            tvRemark = itemView.findViewById(R.id.tv_khata_entry_remark);
        }
    }
}
