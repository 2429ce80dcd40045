/*
 * A RecyclerView adapter over khata customers. It keeps the full list passed in and a shown list
 * that search() replaces with matches. It binds name, mobile and the stored currency plus balance,
 * and reports row taps to the optional OnClickListener.
 */
package com.velvotro.finBook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.KhataCustomerListResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

/**
 * The khata book's customers: name, mobile and balance; search filters by name or mobile.
 */
public class KhataBookAdapter extends RecyclerView.Adapter<KhataBookAdapter.CustomerHolder> {
    private final Context context;
    /**
     * The same list object the caller passed, or a new empty list for null. Searches always filter
     * from it.
     */
    private final List<KhataCustomerListResponse.Customer> allCustomers;
    /**
     * Starts as allCustomers itself. Each search replaces it with a new list.
     */
    private List<KhataCustomerListResponse.Customer> customers;
    private final PreferenceManager preferenceManager;
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClickItem(KhataCustomerListResponse.Customer customer);
    }

    public KhataBookAdapter(Context context, List<KhataCustomerListResponse.Customer> customers) {
        this.context = context;
        // A null list becomes empty, so getItemCount and search never see null.
        this.allCustomers = customers == null ? new ArrayList<>() : customers;
        this.customers = this.allCustomers;
        this.preferenceManager = new PreferenceManager(context);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The caller passes its empty-state view and list so both are toggled after each filter.
     */
    public void search(CharSequence text, RelativeLayout relNoData, RecyclerView recyclerView) {
        // The query is trimmed and lower-cased. E.g. " Ram " becomes "ram" and matches a customer
        // named "Ramesh". An empty query matches every customer, because every string contains "".
        String query = text.toString().trim().toLowerCase();
        List<KhataCustomerListResponse.Customer> filtered = new ArrayList<>();
        for (KhataCustomerListResponse.Customer customer : allCustomers) {
            // Names are compared case-insensitively. Mobiles are compared as stored, which only
            // matters for digits typed in the query.
            if (customer.getCustomerName().toLowerCase().contains(query) || customer.getCustomerMobile().contains(query)) {
                filtered.add(customer);
            }
        }
        customers = filtered;
        notifyDataSetChanged();
        // With no matches, the empty-state view is shown and the list hidden, and the reverse
        // otherwise.
        relNoData.setVisibility(filtered.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(filtered.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public CustomerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomerHolder(LayoutInflater.from(context).inflate(R.layout.item_khata_customer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerHolder holder, int position) {
        KhataCustomerListResponse.Customer customer = customers.get(position);
        holder.tvName.setText(customer.getCustomerName());
        holder.tvMobile.setText(customer.getCustomerMobile());
        // The currency symbol comes from stored preferences and is put before the balance exactly
        // as the server sent it.
        holder.tvBalance.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + customer.getBalance());
        holder.itemView.setOnClickListener(v -> {
            // Taps are ignored until a listener is set.
            if (onClickListener != null) {
                onClickListener.onClickItem(customer);
            }
        });
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    static class CustomerHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvMobile;
        final TextView tvBalance;

        CustomerHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_khata_customer_name);
            tvMobile = itemView.findViewById(R.id.tv_khata_customer_mobile);
            tvBalance = itemView.findViewById(R.id.tv_khata_customer_balance);
        }
    }
}
