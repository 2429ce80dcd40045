/*
 * Shows the balance sheet entries of one response object as rows and opens each entry's file when
 * it is tapped. onBindViewHolder fills each row from the response's balancesheet list, takes
 * caption text from PreferenceManager keys, and hands the row's file URL to openFile on a single
 * click. openFile picks a viewer from the URL text. Word and PDF files go to an external
 * ACTION_VIEW activity with an explicit MIME type, and any other file opens in an InvoiceFragment
 * dialog on the DashBoardActivity. UpDateData swaps the whole response and redraws every row.
 */
package com.velvotro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.fragment.InvoiceFragment;
import com.velvotro.networkResponce.BalanceSheetCatResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

public class BalancesheetAdapter extends RecyclerView.Adapter<BalancesheetAdapter.BalancesheetViewHolder> {
    /**
     * Supplies the caption strings for the "created by" and "file" labels, looked up by key on
     * every bind.
     */
    public PreferenceManager preferenceManager;
    private final Context context;
    private BalanceSheetInterFace balanceSheetInterFace;
    private BalanceSheetCatResponse balanceSheetCatResponce;

    public BalancesheetAdapter(Context context, BalanceSheetCatResponse billList) {
        this.context = context;
        this.balanceSheetCatResponce = billList;
        preferenceManager = new PreferenceManager(context);
    }

    /**
     * The type test uses contains, so a URL with ".doc" or ".pdf" anywhere in it, even in a query
     * string, takes that branch, and a ".docx" URL already matches the ".doc" test.
     */
    private void openFile(Context context, String url, Uri photoURI) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (url.contains(".doc") || url.contains(".docx")) {
            // Word document
            intent.setDataAndType(photoURI, "application/msword");
            try {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the stored context is
                // not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // If no app accepts the typed intent, this retries with only the URI so Android
                // can choose a handler from the data alone. This retry has no catch of its own, so
                // a failure here reaches the click handler in onBindViewHolder.
                Intent intent1 = new Intent(Intent.ACTION_VIEW, photoURI);
                context.startActivity(intent1);
            }
        } else if (url.contains(".pdf")) {
            // PDF file
            intent.setDataAndType(photoURI, "application/pdf");
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Intent intent1 = new Intent(Intent.ACTION_VIEW, photoURI);
                context.startActivity(intent1);

            }

        } else {
            // Any other file is shown in the invoice dialog
            DashBoardActivity actionBarActivity = (DashBoardActivity) context;
            // The cast just above requires the context to be a DashBoardActivity. Any other
            // context throws ClassCastException, which the click handler catches before it falls
            // back to a plain browser intent.
            InvoiceFragment invoiceFragment = new InvoiceFragment(url);
            invoiceFragment.show(actionBarActivity.getSupportFragmentManager(), "invoiceDialog");
        }
    }

    /**
     * Replaces the response reference and calls notifyDataSetChanged, so every visible row is
     * rebound rather than diffed.
     */
    public void UpDateData(BalanceSheetCatResponse balanceSheetCatResponce) {
        this.balanceSheetCatResponce = balanceSheetCatResponce;
        notifyDataSetChanged();
    }


    public void updateData() {
    }

    @Override
    public int getItemCount() {
        // Reads the list size straight from the response, so the response and its balancesheet
        // list must be non-null before the RecyclerView lays out.
        return balanceSheetCatResponce.getBalancesheet().size();
    }

    public void setUpInterFace(BalanceSheetInterFace balanceSheetInterFace) {
        this.balanceSheetInterFace = balanceSheetInterFace;
    }

    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull BalancesheetViewHolder holder, final int position) {
        // Prefixing "" turns a null name into the text "null" instead of passing null to
        // capitalize.
        holder.BillName.setText(Tools.capitalize("" + balanceSheetCatResponce.getBalancesheet().get(position).getBalancesheetName()));
        holder.tvFileName.setText(balanceSheetCatResponce.getBalancesheet().get(position).getFileName());
        holder.tvCreatedBy.setText(Tools.capitalize("" + balanceSheetCatResponce.getBalancesheet().get(position).getCreatedBy()));
        holder.tvBalanceSheetCreatedBy.setText(preferenceManager.getJSONKeyStringObject("created_by") + " : ");
        holder.tvBalanceSheetFileName.setText(preferenceManager.getJSONKeyStringObject("balance_sheet_file") + " : ");
        if (balanceSheetCatResponce.getBalancesheet().get(position).getCreatedDate() != null) {
            try {
                // Expects at least three space-separated parts in day, month, year order. With
                // only two parts, the date and month are set and indexing [2] throws, so the year
                // view keeps whatever text the recycled holder last showed.
                String[] dateVise = balanceSheetCatResponce.getBalancesheet().get(position).getCreatedDate().split(" ");
                holder.tv_date.setText(dateVise[0]);
                holder.tv_month.setText(dateVise[1]);
                holder.tv_year.setText(dateVise[2]);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The listener captures the bind-time position. This stays correct because UpDateData
        // rebinds all rows.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                try {
                    // The same string serves both as the text for the extension test and, once
                    // parsed, as the intent data.
                    openFile(context, balanceSheetCatResponce.getBalancesheet().get(position).getBalanceSheetPDF(), Uri.parse(balanceSheetCatResponce.getBalancesheet().get(position).getBalanceSheetPDF()));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Runs when openFile throws, for example on the cast or on a failed retry. The
                    // inner catch swallows a second failure, so the tap then does nothing visible.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(balanceSheetCatResponce.getBalancesheet().get(position).getBalanceSheetPDF()));
                    try {
                        context.startActivity(browserIntent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

    }

    @NonNull
    @Override
    public BalancesheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_balancesheet, parent, false);
        return new BalancesheetViewHolder(view);
    }

    /**
     * Callback carrying a label, a position and a URL; it is stored by setUpInterFace.
     */
    public interface BalanceSheetInterFace {
        void Click(String str, int pos, String url);
    }

    public class BalancesheetViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout linearBill;
        public FincasysTextView BillName, tv_year, tv_date, tv_month, tvCreatedBy, tvBalanceSheetCreatedBy, tvBalanceSheetFileName, tvFileName;

        public BalancesheetViewHolder(@NonNull View itemView) {

            super(itemView);
            BillName = itemView.findViewById(R.id.txt_Mainbalance);
            linearBill = itemView.findViewById(R.id.linBalancesheet);
            tv_year = itemView.findViewById(R.id.tv_year);

            tv_date = itemView.findViewById(R.id.tv_date);
            tv_month = itemView.findViewById(R.id.tv_month);
            tvCreatedBy = itemView.findViewById(R.id.tvCreatedBy);
            tvFileName = itemView.findViewById(R.id.tvFileName);
            tvBalanceSheetCreatedBy = itemView.findViewById(R.id.tvBalanceSheetCreatedBy);
            tvBalanceSheetFileName = itemView.findViewById(R.id.tvBalanceSheetFileName);

        }
    }
}
