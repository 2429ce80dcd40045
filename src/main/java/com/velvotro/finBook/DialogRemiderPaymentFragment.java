/*
 * A dialog that builds one text line from a customer and a khata transaction, shows it under the
 * customer's name, and offers it to any app through an ACTION_SEND chooser. Both objects come
 * through the two-argument constructor. The no-argument form, which the system uses when it
 * recreates a fragment, leaves them null, and the dialog then closes itself without showing
 * anything.
 */
package com.velvotro.finBook;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velvotro.R;
import com.velvotro.networkResponce.KhataCustomerListResponse;
import com.velvotro.networkResponce.KhataTransactionResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

/**
 * Shares one khata entry with its customer: the date, the amount given or received and the remark.
 */
public class DialogRemiderPaymentFragment extends DialogFragment {
    private final KhataCustomerListResponse.Customer customer;
    private final KhataTransactionResponse.Tansaction tansaction;

    /**
     * The system recreates fragments through this constructor, so a restored dialog has no data.
     */
    public DialogRemiderPaymentFragment() {
        this(null, null);
    }

    public DialogRemiderPaymentFragment(KhataCustomerListResponse.Customer customer, KhataTransactionResponse.Tansaction tansaction) {
        this.customer = customer;
        this.tansaction = tansaction;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning no view after dismiss() avoids inflating a dialog with nothing to show.
        if (customer == null || tansaction == null) {
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_payment_reminder, container, false);
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        // The entry counts as credit when the credit amount parses above zero, e.g. "500" gives
        // credit and "0" gives debit. A value that is not a number throws here.
        boolean isCredit = Float.parseFloat(tansaction.getCreditAmount()) > 0;
        // The result reads "<name>, <date view>: <credit or debit label> <currency> <amount>". "
        // (<remark>)" is appended only when a remark exists and is not empty.
        String message = customer.getCustomerName() + ", " + tansaction.getMsgDateView() + ": "
                + preferenceManager.getJSONKeyStringObject(isCredit ? "credit" : "debit") + " "
                + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " "
                + (isCredit ? tansaction.getCreditAmount() : tansaction.getDebitAmount())
                + (tansaction.getRemark() == null || tansaction.getRemark().isEmpty() ? "" : " (" + tansaction.getRemark() + ")");
        ((TextView) view.findViewById(R.id.tv_reminder_title)).setText(customer.getCustomerName());
        ((TextView) view.findViewById(R.id.tv_reminder_message)).setText(message);
        view.findViewById(R.id.btn_reminder_send).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, message);
            // A null chooser title lets the system pick its own heading. The dialog closes as soon
            // as the chooser opens.
            startActivity(Intent.createChooser(intent, null));
            dismiss();
        });
        view.findViewById(R.id.btn_reminder_cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
