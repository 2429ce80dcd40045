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
 * or failed. Closing it hands over to the screen that showed it; a dialog recreated by a rotation keeps its values
 * through the arguments but not that screen's listener, so closing it then only closes it.
 */
public class PaymentInfoFragment extends DialogFragment {
    private PaymentPayload paymentPayload;
    private String amount;
    private String txnId;
    private String logoUrl;
    private String status;
    private String gatewayName;
    private CancelFragmentDialog cancelFragmentDialog;

    public interface CancelFragmentDialog {
        void onCancel();
    }

    // The framework uses this constructor when it recreates the dialog; onCreateView then reads the
    // values back from the arguments.
    public PaymentInfoFragment() {
    }

    public PaymentInfoFragment(PaymentPayload paymentPayload, String amount, String txnId, String logoUrl, String status, String gatewayName) {
        this.paymentPayload = paymentPayload;
        this.amount = amount;
        this.txnId = txnId;
        this.logoUrl = logoUrl;
        this.status = status;
        this.gatewayName = gatewayName;
        Bundle bundle = new Bundle();
        bundle.putSerializable("paymentPayload", paymentPayload);
        bundle.putString("amount", amount);
        bundle.putString("txnId", txnId);
        bundle.putString("logoUrl", logoUrl);
        bundle.putString("status", status);
        bundle.putString("gatewayName", gatewayName);
        setArguments(bundle);
    }

    public void setUp(CancelFragmentDialog cancelFragmentDialog) {
        this.cancelFragmentDialog = cancelFragmentDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCancelable(false);
        View view = inflater.inflate(R.layout.fragment_payment_info, container, false);
        if (paymentPayload == null && getArguments() != null) {
            paymentPayload = (PaymentPayload) getArguments().getSerializable("paymentPayload");
            amount = getArguments().getString("amount");
            txnId = getArguments().getString("txnId");
            logoUrl = getArguments().getString("logoUrl");
            status = getArguments().getString("status");
            gatewayName = getArguments().getString("gatewayName");
        }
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
