/*
 * Stand-in for the Flutterwave Rave SDK (a billing service that can't be had): the called members only. No payment is
 * ever made: the payment screen answers that it was cancelled.
 */
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;

/**
 * Keeps only the amount, currency and transaction reference, and ignores every other option, the
 * keys included, unlike the Rave SDK, whose payment screen uses them; initialize opens the stub
 * screen, which answers cancelled at once.
 */
public class RaveUiManager {
    public static final int RAVE_REQUEST_CODE = 4199;
    private final Activity activity;
    private String txRef;
    private double amount;
    private String currency;

    public RaveUiManager(Activity activity) {
        this.activity = activity;
    }

    public RaveUiManager acceptMpesaPayments(boolean v) { return this; }
    public RaveUiManager acceptAccountPayments(boolean v) { return this; }
    public RaveUiManager acceptCardPayments(boolean v) { return this; }
    public RaveUiManager allowSaveCardFeature(boolean v, boolean w) { return this; }
    public RaveUiManager acceptAchPayments(boolean v) { return this; }
    public RaveUiManager acceptGHMobileMoneyPayments(boolean v) { return this; }
    public RaveUiManager acceptUgMobileMoneyPayments(boolean v) { return this; }
    public RaveUiManager acceptZmMobileMoneyPayments(boolean v) { return this; }
    public RaveUiManager acceptRwfMobileMoneyPayments(boolean v) { return this; }
    public RaveUiManager acceptUkPayments(boolean v) { return this; }
    public RaveUiManager acceptSaBankPayments(boolean v) { return this; }
    public RaveUiManager acceptFrancMobileMoneyPayments(boolean v) { return this; }
    public RaveUiManager acceptBankTransferPayments(boolean v) { return this; }
    public RaveUiManager acceptUssdPayments(boolean v) { return this; }
    public RaveUiManager acceptBarterPayments(boolean v) { return this; }
    public RaveUiManager withTheme(int theme) { return this; }
    public RaveUiManager showStagingLabel(boolean v) { return this; }
    public RaveUiManager setAmount(double amount) { this.amount = amount; return this; }
    public RaveUiManager setCurrency(String currency) { this.currency = currency; return this; }
    public RaveUiManager setEmail(String v) { return this; }
    public RaveUiManager setfName(String v) { return this; }
    public RaveUiManager setlName(String v) { return this; }
    public RaveUiManager setPhoneNumber(String v, boolean editable) { return this; }
    public RaveUiManager setNarration(String v) { return this; }
    public RaveUiManager setPublicKey(String v) { return this; }
    public RaveUiManager setEncryptionKey(String v) { return this; }
    public RaveUiManager setTxRef(String txRef) { this.txRef = txRef; return this; }
    public RaveUiManager onStagingEnv(String v) { return this; }
    public RaveUiManager isPreAuth(boolean v) { return this; }
    public RaveUiManager shouldDisplayFee(boolean v) { return this; }

    /** Opens the payment screen; it answers the activity (request code 4199) with the outcome. */
    public RaveUiManager initialize() {
        activity.startActivityForResult(new Intent(activity, RavePayActivity.class).putExtra("txRef", txRef)
                .putExtra("amount", amount).putExtra("currency", currency), RAVE_REQUEST_CODE);
        return this;
    }
}
