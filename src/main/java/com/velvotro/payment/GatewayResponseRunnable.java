/*
 * Applies the merchant and gateway details returned by the server to the payment activity's views
 * and shared fields, and it must run on the UI thread because it touches views. A response with
 * status "200" swaps the loading view for the content and fills each recognised gateway row
 * through setUpViewPayment. It sets up the UPI app grid through setUpi when UPI is enabled, and it
 * either shows the wallet section or hides it and charges the full amount. Any other status, or a
 * null response, only shows a toast. A NumberFormatException from any amount string ends the
 * method early.
 */
package com.velvotro.payment;

import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.velvotro.networkResponce.PaymentGatewayResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public class GatewayResponseRunnable implements Runnable {
    private final PaymentFetchDataActivity activity;
    private final PaymentGatewayResponse paymentGatewayResponse;

    public GatewayResponseRunnable(PaymentFetchDataActivity activity, PaymentGatewayResponse paymentGatewayResponse) {
        this.activity = activity;
        this.paymentGatewayResponse = paymentGatewayResponse;
    }

    @Override
    public void run() {
        // Views changed before a failed parse keep their new state, because the catch only prints
        // the stack trace. For example, with wallet credit applied and a balance of "abc", the
        // loading view is already hidden and the content shown, but no gateway row, UPI grid or
        // wallet row has been set up.
        try {
            Gson gson = new Gson();
            gson.toJson(paymentGatewayResponse);
            // The null check comes first, so a null response reaches the toast branch instead of
            // throwing. The status is compared with the text "200", ignoring case.
            if (paymentGatewayResponse != null && paymentGatewayResponse.getStatus().equalsIgnoreCase("200")) {
                activity.paymentFetchDataActivityLLLoading.setVisibility(View.GONE);
                activity.paymentFetchDataActivityNVData.setVisibility(View.VISIBLE);
                // getWalletApplied returns a boxed Boolean, so null counts the same as false here
                // and at the second wallet check below.
                if (paymentGatewayResponse.getWalletApplied() != null && paymentGatewayResponse.getWalletApplied()) {
                    // This plain number is replaced by the currency-prefixed text set further
                    // down, because that branch runs under the same condition.
                    activity.tvWalletBalance.setText("" + Tools.round(Float.parseFloat(paymentGatewayResponse.getWalletBalance()), 2));
                }
                // Each index is passed on separately. setUpViewPayment looks up the gateway at
                // that index and ignores names it does not recognise, so an empty or null list
                // leaves every gateway row untouched.
                if (paymentGatewayResponse.getPaymentsGateways() != null && paymentGatewayResponse.getPaymentsGateways().size() > 0) {
                    for (int i = 0; i < paymentGatewayResponse.getPaymentsGateways().size(); i++) {
                        activity.setUpViewPayment(paymentGatewayResponse, i);
                    }
                }
                String mCode;
                // An empty or missing merchant code falls back to the literal "0000", so the UPI
                // link always carries an mc value.
                if (paymentGatewayResponse.getmCode() != null && paymentGatewayResponse.getmCode().length() > 0) {
                    mCode = paymentGatewayResponse.getmCode();
                } else {
                    mCode = "0000";
                }
                // When UPI is disabled, the UPI section's visibility is not changed here.
                if (paymentGatewayResponse.getUpiEnabled()) {
                    activity.setUpi(paymentGatewayResponse.getUpiId(), paymentGatewayResponse.getRemark(), paymentGatewayResponse.getMerchantName(), mCode, paymentGatewayResponse.getUpiEnabled(), paymentGatewayResponse.getWallet_balance_used());
                }

                // walletAmount keeps the parsed float for the activity's arithmetic and its
                // transaction record, while the payload keeps the server's original string. For
                // example, a balance of "250.5" gives walletAmount 250.5f and a payload wallet
                // amount of "250.5".
                if (paymentGatewayResponse.getWalletApplied() != null && paymentGatewayResponse.getWalletApplied()) {
                    activity.walletAmount = Float.parseFloat(paymentGatewayResponse.getWalletBalance());
                    activity.paymentPayload.setWalletAmount(paymentGatewayResponse.getWalletBalance());
                    // The text is the value stored under VariableBag.CURRENCY, then a space, then
                    // the number.
                    activity.tvWalletBalance.setText(activity.preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + Tools.round(Float.parseFloat(paymentGatewayResponse.getWalletBalance()), 2));
                    activity.rel_wallet_view.setVisibility(View.VISIBLE);
                    activity.chbUseWallet.setOnCheckedChangeListener(new PaymentFetchDataWalletCheckedListener((GatewayObserverResponseRunnable) this, paymentGatewayResponse, mCode));
                    CompoundButton.OnCheckedChangeListener unregistered = (compoundButton, b) -> {

                        if (b) {
                            activity.paymentFetchDataActivityLinWalletUseAmount.setVisibility(View.VISIBLE);
                            activity.paymentFetchDataActivityLinViewAmount.setVisibility(View.GONE);
                            if (activity.walletAmount > Float.parseFloat(paymentGatewayResponse.getPaymentAmount())) {
                                activity.payableAmount = Float.parseFloat(paymentGatewayResponse.getTransactionAmountUsingWallet());
                                activity.paymentPayload.setWalletAmountUsed(paymentGatewayResponse.getWallet_balance_used());
                                activity.paymentFetchDataActivityFBPay.setText(activity.preferenceManager.getJSONKeyStringObject("pay"));
                                activity.paymentFetchDataActivityTVWalletUseAmount.setText("" + Tools.round(Float.parseFloat(paymentGatewayResponse.getPaymentAmount()), 2));
                                activity.paymentFetchDataActivityRVUPI.setVisibility(View.GONE);
                                activity.paymentFetchDataActivityLLRazorPay.setVisibility(View.GONE);
                                activity.paymentFetchDataActivityLLPayUMoney.setVisibility(View.GONE);
                                activity.paymentFetchDataActivityLLFlutterWave.setVisibility(View.GONE);
                                activity.paymentFetchDataActivityLLUPI.setVisibility(View.GONE);
                                activity.paymentFetchDataActivityFBPay.setEnabled(true);
                            } else {
                                activity.paymentFetchDataActivityTVWalletUseAmount.setText("" + Tools.round(activity.walletAmount, 2));
                                activity.payableAmount = Float.parseFloat(paymentGatewayResponse.getPaymentAmount()) - activity.walletAmount;
                                activity.paymentFetchDataActivityFBPay.setText(activity.preferenceManager.getJSONKeyStringObject("continue"));
                                activity.paymentPayload.setWalletAmountUsed(paymentGatewayResponse.getWallet_balance_used());
                                activity.paymentFetchDataActivityRVUPI.setVisibility(View.VISIBLE);
                                activity.paymentFetchDataActivityLLRazorPay.setVisibility(View.VISIBLE);
                                activity.paymentFetchDataActivityLLPayUMoney.setVisibility(View.VISIBLE);
                                activity.paymentFetchDataActivityLLFlutterWave.setVisibility(View.VISIBLE);
                                activity.paymentFetchDataActivityLLUPI.setVisibility(View.VISIBLE);
                                if (activity.payWith != 0) {
                                    activity.paymentFetchDataActivityFBPay.setEnabled(true);
                                } else {
                                    activity.paymentFetchDataActivityFBPay.setEnabled(false);
                                }

                            }
                            activity.paymentFetchDataActivityTVViewAmount.setText("" + Tools.round(activity.payableAmount, 2));
                        } else {
                            activity.paymentFetchDataActivityLinWalletUseAmount.setVisibility(View.GONE);
                            activity.paymentFetchDataActivityLinViewAmount.setVisibility(View.VISIBLE);
                            activity.paymentFetchDataActivityTVViewAmount.setText("" + Tools.round(Float.parseFloat(paymentGatewayResponse.getPaymentAmount()), 2));
                            activity.payableAmount = Float.parseFloat(paymentGatewayResponse.getPaymentAmount());
                            activity.paymentFetchDataActivityFBPay.setText(activity.preferenceManager.getJSONKeyStringObject("continue"));
                            activity.paymentPayload.setWalletAmountUsed("0");
                            activity.paymentFetchDataActivityTVWalletUseAmount.setText("0.00");
                            activity.paymentFetchDataActivityRVUPI.setVisibility(View.VISIBLE);
                            activity.paymentFetchDataActivityLLRazorPay.setVisibility(View.VISIBLE);
                            activity.paymentFetchDataActivityLLPayUMoney.setVisibility(View.VISIBLE);
                            activity.paymentFetchDataActivityLLFlutterWave.setVisibility(View.VISIBLE);
                            activity.paymentFetchDataActivityLLUPI.setVisibility(View.VISIBLE);
                            if (activity.payWith != 0) {
                                activity.paymentFetchDataActivityFBPay.setEnabled(true);
                            } else {
                                activity.paymentFetchDataActivityFBPay.setEnabled(false);
                            }
                        }
                    };
                } else {

                    // Without wallet credit, the payable amount is the payload's full amount (the
                    // same value onCreate already set), and the wallet row is hidden.
                    activity.payableAmount = Float.parseFloat(activity.paymentPayload.getPaymentAmount());
                    activity.rel_wallet_view.setVisibility(View.GONE);
                }
            } else {
                // In this case the content stays hidden and the loading view stays visible, since
                // neither visibility is changed.
                Tools.toast(activity, "Payment data missing", VariableBag.ERROR);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
