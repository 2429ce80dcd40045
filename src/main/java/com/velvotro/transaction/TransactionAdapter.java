/*
 * Lists online transactions in a RecyclerView. onCreateViewHolder inflates a row and the holder
 * binds its views with ButterKnife. onBindViewHolder then fills the title, date, amount and
 * payment mode from the transaction at that position. The list is kept by reference, so the
 * caller's later changes appear only after the adapter is notified.
 */
package com.velvotro.transaction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.AppLevel;
import com.velvotro.R;
import com.velvotro.networkResponce.OnlineTransactionResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionHolder> {

    private final List<OnlineTransactionResponse.Transaction> transactions;
    private final PreferenceManager preferenceManager;

    /**
     * preferenceManager is built from the application instance, so the adapter needs no Context;
     * it supplies the currency prefix.
     */
    public TransactionAdapter(List<OnlineTransactionResponse.Transaction> transactions) {
        this.transactions = transactions;
        preferenceManager = new PreferenceManager(AppLevel.getInstance());
    }

    @Override
    public int getItemCount() {
        // The constructor stores the list as given, so it must be non-null for this count.
        return transactions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionHolder holder, int position) {

        // The amount shows the stored currency text followed directly by the amount; for example,
        // "$" and "250" show "$250". Every row gets the same red colour.
        holder.tv_tran_amount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + "" + transactions.get(position).getTransectionAmount());
        holder.tv_tran_amount.setTextColor(ContextCompat.getColor(AppLevel.getInstance(), R.color.red_500));
        holder.tv_tran_title.setText(transactions.get(position).getPaymentForName());
        // The downward arrow is rotated 180 degrees, so each row shows an upward arrow.
        holder.iv_change.setImageResource(R.drawable.ic_arrow_downward);
        holder.iv_change.setRotation(180);

        holder.tv_tran_date.setText(transactions.get(position).getTransectionDate());
        holder.tv_tran_remain_amount.setText(transactions.get(position).getPaymentMode());

    }

    @NonNull
    @Override
    public TransactionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_onile_transection, parent, false);
        return new TransactionHolder(v);
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter.
     */
    public class TransactionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tran_title)
        public TextView tv_tran_title;

        @BindView(R.id.tv_tran_date)
        public TextView tv_tran_date;

        @BindView(R.id.tv_tran_amount)
        public TextView tv_tran_amount;
        @BindView(R.id.tv_tran_remain_amount)
        public TextView tv_tran_remain_amount;

        @BindView(R.id.iv_change)
        public ImageView iv_change;

        public TransactionHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
