/*
 * Shows a dialog with either a reminder or a payment-request title and a message. On send it opens
 * an SMS chooser addressed to the customer's mobile, with that message as the body. The
 * constructor's values are also stored in the arguments bundle, so a fragment recreated through
 * the empty constructor can read them back in onCreateView.
 */
package com.velvotro.finBook;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velvotro.R;
import com.velvotro.networkResponce.KhataCustomerListResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

/**
 * Sends a khata customer a payment reminder (or a payment request) for the due amount: the server's reminder text,
 * shared by SMS to the customer's mobile.
 */
public class PaymentReminderDialogFragment extends DialogFragment {
    private KhataCustomerListResponse.Customer customer;
    private String dueAmount;
    private String reminderMsg;
    private boolean isReminder;

    // The framework uses this constructor when it recreates the dialog; onCreateView then reads the
    // values back from the arguments.
    public PaymentReminderDialogFragment() {
    }

    public PaymentReminderDialogFragment(KhataCustomerListResponse.Customer customer, String dueAmount, String reminderMsg, boolean isReminder) {
        this.customer = customer;
        this.dueAmount = dueAmount;
        this.reminderMsg = reminderMsg;
        this.isReminder = isReminder;
        // Unlike the fields, the bundle survives recreation; putSerializable requires Customer to
        // be Serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("customer", customer);
        bundle.putString("dueAmount", dueAmount);
        bundle.putString("reminderMsg", reminderMsg);
        bundle.putBoolean("isReminder", isReminder);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_payment_reminder, container, false);
        // The fields are filled from the arguments only when customer is null, which is the case
        // after recreation through the empty constructor.
        if (customer == null && getArguments() != null) {
            customer = (KhataCustomerListResponse.Customer) getArguments().getSerializable("customer");
            dueAmount = getArguments().getString("dueAmount");
            reminderMsg = getArguments().getString("reminderMsg");
            isReminder = getArguments().getBoolean("isReminder");
        }
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        // The server's reminder text wins when it is non-empty. Otherwise, for a due amount of
        // 250, the text is the customer name, a space, the currency, a space and 250; a null due
        // amount shows 0.
        String message = reminderMsg != null && reminderMsg.length() > 0 ? reminderMsg
                : customer.getCustomerName() + " " + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + (dueAmount != null ? dueAmount : "0");
        ((TextView) view.findViewById(R.id.tv_reminder_title)).setText(preferenceManager.getJSONKeyStringObject(isReminder ? "send_reminder" : "payment_request"));
        ((TextView) view.findViewById(R.id.tv_reminder_message)).setText(message);
        Button btnSend = view.findViewById(R.id.btn_reminder_send);
        btnSend.setOnClickListener(v -> {
            // The smsto URI addresses the message to the customer's mobile, and sms_body pre-fills
            // the text; the chooser lets the user pick the messaging app.
            Intent intent = new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("smsto:" + customer.getCustomerMobile()));
            intent.putExtra("sms_body", message);
            startActivity(Intent.createChooser(intent, null));
            // The dialog closes right after handing off to the messaging app, whether or not the
            // SMS is then sent.
            dismiss();
        });
        view.findViewById(R.id.btn_reminder_cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
