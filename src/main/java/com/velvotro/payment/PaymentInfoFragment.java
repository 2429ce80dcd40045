package com.velvotro.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velvotro.R;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * The outcome of a payment: what was paid for, the amount, the transaction id, the gateway and whether it succeeded
 * or failed. Closing it hands over to the screen that showed it.
 */
public class PaymentInfoFragment extends DialogFragment {
    private final PaymentPayload paymentPayload;
    private final String amount;
    private final String txnId;
    private final String logoUrl;
    private final String status;
    private final String gatewayName;
    private CancelFragmentDialog cancelFragmentDialog;

    public interface CancelFragmentDialog {
        void onCancel();
    }

    public PaymentInfoFragment(PaymentPayload paymentPayload, String amount, String txnId, String logoUrl, String status, String gatewayName) {
        this.paymentPayload = paymentPayload;
        this.amount = amount;
        this.txnId = txnId;
        this.logoUrl = logoUrl;
        this.status = status;
        this.gatewayName = gatewayName;
    }

    public void setUp(CancelFragmentDialog cancelFragmentDialog) {
        this.cancelFragmentDialog = cancelFragmentDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCancelable(false);
        View view = inflater.inflate(R.layout.fragment_payment_info, container, false);
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        Tools.displayImage(requireContext(), (ImageView) view.findViewById(R.id.iv_payment_info_logo), logoUrl);
        ((TextView) view.findViewById(R.id.tv_payment_info_status)).setText(status);
        ((TextView) view.findViewById(R.id.tv_payment_info_for)).setText(paymentPayload.getPaymentForName());
        ((TextView) view.findViewById(R.id.tv_payment_info_amount)).setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + amount);
        ((TextView) view.findViewById(R.id.tv_payment_info_txn)).setText(txnId);
        ((TextView) view.findViewById(R.id.tv_payment_info_gateway)).setText(gatewayName);
        Button btnClose = view.findViewById(R.id.btn_payment_info_close);
        btnClose.setOnClickListener(v -> {
            dismiss();
            if (cancelFragmentDialog != null) {
                cancelFragmentDialog.onCancel();
            }
        });
        return view;
    }
}
