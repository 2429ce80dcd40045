/*
 * Reacts to the use-wallet checkbox by recomputing the payable amount and choosing which payment
 * controls to show from a gateway response. Every toggle first clears the three gateway radio
 * buttons and resets payWith to 0. Checking it with a positive wallet balance shows the wallet
 * deduction, then either lists the gateways when an amount is still due or shows a lone Pay Now
 * button. Unchecking restores the full amount and the gateway list. All state lives on the
 * activity reached through owner.parent.activity.
 */
package com.velvotro.payment;

import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.velvotro.R;
import com.velvotro.networkResponce.PaymentGatewayResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

final class PaymentFetchDataWalletCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final GatewayObserverResponseRunnable owner;

    private final PaymentGatewayResponse gatewayResponse;

    private final String label;

    PaymentFetchDataWalletCheckedListener(final GatewayObserverResponseRunnable owner, final PaymentGatewayResponse gatewayResponse, final String label) {
        this.owner = owner;
        this.gatewayResponse = gatewayResponse;
        this.label = label;
    }

    public final void onCheckedChanged(final CompoundButton view, final boolean isChecked) {
        // Clearing the radio buttons before either branch drops any earlier gateway choice, so the
        // user must pick again.
        owner.parent.activity.paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
        owner.parent.activity.paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
        owner.parent.activity.paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
        owner.parent.activity.payWith = 0;
        // The wallet branch needs both a walletAmount above zero and the box now checked. Checking
        // it with an empty wallet falls through to the unchecked branch.
        if (owner.parent.activity.walletAmount > 0f && isChecked) {
            // Amounts arrive as strings. parseFloat throws NumberFormatException on an empty or
            // non-numeric value.
            owner.parent.activity.paymentFetchDataActivityTVPaymentAmount.setText(owner.parent.activity.preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + Tools.round(Float.parseFloat(gatewayResponse.getTransactionAmountUsingWallet()), 2));
            owner.parent.activity.payableAmount =  Float.parseFloat(gatewayResponse.getTransactionAmountUsingWallet());
            // The remaining balance is shown only when both strings are non-empty. For example, a
            // balance of "500" with "120" used displays 380. Otherwise the balance label keeps its
            // earlier text.
            if (gatewayResponse.getWalletBalance().length() > 0 && gatewayResponse.getWallet_balance_used().length() > 0) {
                float walletAmount = Float.parseFloat(gatewayResponse.getWalletBalance()) - Float.parseFloat(gatewayResponse.getWallet_balance_used());
                owner.parent.activity.tvWalletBalance.setText(owner.parent.activity.preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + Tools.round(walletAmount, 2));
            }
            owner.parent.activity.paymentFetchDataActivityLinWalletUseAmount.setVisibility(View.VISIBLE);
            owner.parent.activity.paymentFetchDataActivityLinViewAmount.setVisibility(View.VISIBLE);

            owner.parent.activity.paymentFetchDataActivityTVWalletUseAmount.setText(owner.parent.activity.preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " -" + gatewayResponse.getWallet_balance_used());
            // A positive remainder means the wallet does not cover the bill. The single pay button
            // is hidden, and setUpViewPayment runs once for each gateway index.
            if (owner.parent.activity.payableAmount > 0) {
                owner.parent.activity.paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(owner.parent.activity, R.drawable.capsule_shape_grey));
                owner.parent.activity.paymentFetchDataActivityFBPay.setVisibility(View.GONE);
                if (gatewayResponse.getPaymentsGateways() != null && gatewayResponse.getPaymentsGateways().size() > 0) {
                    for (int i2 = 0; i2 < gatewayResponse.getPaymentsGateways().size(); i2++) {
                        owner.parent.activity.setUpViewPayment(gatewayResponse, i2);
                    }
                }
            } else {
                // A remainder of zero or less means the wallet covers everything. The used amount
                // is recorded on the payload, and only the Pay Now button stays visible while
                // every gateway section is hidden.
                owner.parent.activity.paymentPayload.setWalletAmountUsed(gatewayResponse.getWallet_balance_used());
                owner.parent.activity.paymentFetchDataActivityFBPay.setText("Pay Now");
                owner.parent.activity.paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(owner.parent.activity, R.drawable.capsule_shape_colorprimery));
                owner.parent.activity.paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
                owner.parent.activity.paymentFetchDataActivityLLPayUMoney.setVisibility(View.GONE);
                owner.parent.activity.paymentFetchDataActivityLLRazorPay.setVisibility(View.GONE);
                owner.parent.activity.paymentFetchDataActivityLLUPI.setVisibility(View.GONE);
                owner.parent.activity.paymentFetchDataActivityLLFlutterWave.setVisibility(View.GONE);
            }
        } else {
            // This branch covers an unchecked box, or a check with no wallet balance. The
            // deduction rows are hidden and the full wallet balance is shown again.
            owner.parent.activity.paymentFetchDataActivityLinWalletUseAmount.setVisibility(View.GONE);
            owner.parent.activity.paymentFetchDataActivityLinViewAmount.setVisibility(View.GONE);
            owner.parent.activity.tvWalletBalance.setText(owner.parent.activity.preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + Tools.round(Float.parseFloat(gatewayResponse.getWalletBalance()), 2));
            // The payload's full amount replaces this value at the end of this branch, so that is
            // the value payableAmount keeps.
            owner.parent.activity.payableAmount = Float.parseFloat(gatewayResponse.getTransactionAmountUsingWallet());
            // setUpi is called only when getUpiEnabled is true. The label and the wallet amount
            // used pass through unchanged.
            if (gatewayResponse.getUpiEnabled()) {
                owner.parent.activity.setUpi(gatewayResponse.getUpiId(), gatewayResponse.getRemark(), gatewayResponse.getMerchantName(), label, gatewayResponse.getUpiEnabled(), gatewayResponse.getWallet_balance_used());
            }
            owner.parent.activity.paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(owner.parent.activity, R.drawable.capsule_shape_grey));
            owner.parent.activity.paymentFetchDataActivityFBPay.setVisibility(View.GONE);
            if (gatewayResponse.getPaymentsGateways() != null && gatewayResponse.getPaymentsGateways().size() > 0) {
                for (int i2 = 0; i2 < gatewayResponse.getPaymentsGateways().size(); i2++) {
                    owner.parent.activity.setUpViewPayment(gatewayResponse, i2);
                }
            }
            // The shown and payable amounts both come back to the payload's payment amount, which
            // undoes any wallet deduction. For example, "1000" displays as the currency followed
            // by Tools.round(1000, 2).
            owner.parent.activity.paymentFetchDataActivityTVPaymentAmount.setText(owner.parent.activity.preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + Tools.round(Float.parseFloat(owner.parent.activity.paymentPayload.getPaymentAmount()), 2));
            owner.parent.activity.payableAmount = Float.parseFloat(owner.parent.activity.paymentPayload.getPaymentAmount());
        }
    }

}
