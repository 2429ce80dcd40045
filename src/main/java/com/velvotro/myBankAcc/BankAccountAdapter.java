/*
 * Shows bank accounts as rows of bank name, holder and account number. A tap on the row reports a
 * view action; the edit, share and delete icons report their own actions. Each action is passed
 * with the row position and its ListData item to a RecyclerOnclickInterFace, which must be set
 * through setUpInterface before the first tap.
 */
package com.velvotro.myBankAcc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.BankAccResponse;
import com.velvotro.utils.FincasysTextView;

import java.util.List;

/**
 * One row per bank account: bank, holder and number, with view, edit, share and delete actions handed to the screen.
 */
public class BankAccountAdapter extends RecyclerView.Adapter<BankAccountAdapter.BankHolder> {
    private final Context context;
    private final List<BankAccResponse.ListData> list;
    /**
     * None of the click lambdas checks this for null. It has to be set before any row can be
     * tapped.
     */
    private RecyclerOnclickInterFace recyclerOnclickInterFace;

    /**
     * The screen implements this interface. Each callback gets both the bound position and the
     * item, so it can act on the data without a second lookup.
     */
    public interface RecyclerOnclickInterFace {
        void onDeleteClick(int position, BankAccResponse.ListData item);

        void onEditClick(int position, BankAccResponse.ListData item);

        void onShareClick(int position, BankAccResponse.ListData item);

        void onViewClick(int position, BankAccResponse.ListData item);
    }

    /**
     * The list is kept as passed in. Rows show whatever it holds when they are bound.
     */
    public BankAccountAdapter(Context context, List<BankAccResponse.ListData> list) {
        this.context = context;
        this.list = list;
    }

    public void setUpInterface(RecyclerOnclickInterFace recyclerOnclickInterFace) {
        this.recyclerOnclickInterFace = recyclerOnclickInterFace;
    }

    @NonNull
    @Override
    public BankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new BankHolder(LayoutInflater.from(context).inflate(R.layout.item_bank_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BankHolder holder, int position) {
        // The item and position are captured by all four lambdas, so each one reports the row as
        // it was at bind time.
        BankAccResponse.ListData item = list.get(position);
        holder.tvBankName.setText(item.getBankName());
        holder.tvHolderName.setText(item.getAccountHolder());
        holder.tvAccountNumber.setText(item.getAccountNumber());
        // Tapping the whole row counts as a view action, separate from the three icons.
        holder.itemView.setOnClickListener(v -> recyclerOnclickInterFace.onViewClick(position, item));
        holder.ivEdit.setOnClickListener(v -> recyclerOnclickInterFace.onEditClick(position, item));
        holder.ivShare.setOnClickListener(v -> recyclerOnclickInterFace.onShareClick(position, item));
        // Delete only reports the tap. Removing the item and refreshing the list are up to the
        // callback.
        holder.ivDelete.setOnClickListener(v -> recyclerOnclickInterFace.onDeleteClick(position, item));
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so the list must not be null.
        return list.size();
    }

    /**
     * Looks up the six views once per holder, so binding only sets text and listeners.
     */
    static class BankHolder extends RecyclerView.ViewHolder {
        final FincasysTextView tvBankName;
        final FincasysTextView tvHolderName;
        final FincasysTextView tvAccountNumber;
        final ImageView ivEdit;
        final ImageView ivShare;
        final ImageView ivDelete;

        BankHolder(@NonNull View itemView) {
            super(itemView);
            tvBankName = itemView.findViewById(R.id.tv_bank_name);
            tvHolderName = itemView.findViewById(R.id.tv_bank_holder_name);
            tvAccountNumber = itemView.findViewById(R.id.tv_bank_account_number);
            ivEdit = itemView.findViewById(R.id.iv_bank_edit);
            ivShare = itemView.findViewById(R.id.iv_bank_share);
            ivDelete = itemView.findViewById(R.id.iv_bank_delete);
        }
    }
}
