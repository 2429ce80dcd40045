/*
 * Runs a Flutterwave (Rave) checkout for a payment described by a PaymentPayload and gateway
 * settings passed in the launching intent, then records the outcome with the app's backend.
 * onCreate reads both extras, builds a time-based transaction reference and the REST client, and
 * calls startPayment, which configures and launches the library's payment screen. That screen's
 * result comes back in onActivityResult. Success posts the transaction through transactionDetail,
 * an error shows a failure summary after a short delay, and cancellation closes the activity. The
 * amount shown and sent always depends on whether the payload uses wallet balance.
 */
package com.velvotro.payment.flutterWave;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.flutterwave.raveandroid.RavePayActivity;
import com.flutterwave.raveandroid.RaveUiManager;
import com.flutterwave.raveandroid.rave_core.models.SavedCard;
import com.flutterwave.raveandroid.rave_presentation.FeeCheckListener;
import com.flutterwave.raveandroid.rave_presentation.card.Card;
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentCallback;
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentManager;
import com.flutterwave.raveandroid.rave_presentation.card.SavedCardsListener;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.facility.FacilityConnector;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.PaymentGatewayResponse;
import com.velvotro.payment.PaymentInfoFragment;
import com.velvotro.payment.PaymentPayload;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class PayWithFlutterWaveActivity extends AppCompatActivity implements FeeCheckListener, SavedCardsListener, CardPaymentCallback {
    /**
     * Set only from the intent extras in onCreate, together with payCurrentGateway. Every payment
     * step reads both, so both must be non-null before startPayment runs.
     */
    PaymentPayload paymentPayload;
    PaymentGatewayResponse.PaymentsGateway payCurrentGateway;
    PreferenceManager preferenceManager;
    public RestCall call;
    public Tools tools;
    public ProgressDialog progressDialog;
    /**
     * Built once per activity instance as "txn_" plus whole seconds. The same value goes to Rave
     * as its reference, into the failure summary, and to the backend as the payment id on success.
     */
    public String txRef;
    public RaveUiManager raveManager;
    public String publicKeyEt;
    private CardPaymentManager cardPayManager;
    private Card card;

    /**
     * Shows the payment summary with status "fail" 300 ms later on the main looper. Dismissing it
     * returns RESULT_OK with an empty intent and closes the activity.
     */
    private void paymentDetailScreen() {
        // Nothing is posted once the activity is finishing, so the fragment is not shown on a
        // screen that is closing.
        if (!isFinishing()) {
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable runnable = new Runnable() {
                @Override
                public void run() {

                    // The amount shown follows the wallet flag, matching what was charged in
                    // startPayment.
                    PaymentInfoFragment info = new PaymentInfoFragment(paymentPayload, paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(), txRef, payCurrentGateway.getPaymentGetwayLogo(), "fail", payCurrentGateway.getPaymentGetwayName());
                    info.show(getSupportFragmentManager(), "payInfo");
                    info.setUp(new PaymentInfoFragment.CancelFragmentDialog() {
                        @Override
                        public void onCancel() {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });

                }
            };
            handler.postDelayed(runnable, 300);


        }
    }


    /**
     * Builds the Rave UI manager and launches its payment screen with initialize(). The result
     * arrives later in onActivityResult. Every channel except barter is enabled, and card saving
     * is allowed.
     */
    private void startPayment() {
        raveManager = new RaveUiManager(this)
                .acceptMpesaPayments(true)
                .acceptAccountPayments(true)
                .acceptCardPayments(true)
                .allowSaveCardFeature(true,true)
                .acceptAchPayments(true)
                .acceptGHMobileMoneyPayments(true)
                .acceptUgMobileMoneyPayments(true)
                .acceptZmMobileMoneyPayments(true)
                .acceptRwfMobileMoneyPayments(true)
                .acceptUkPayments(true)
                .acceptSaBankPayments(true)
                .acceptFrancMobileMoneyPayments(true)
                .acceptBankTransferPayments(true)
                .acceptUssdPayments(true)
                .acceptBarterPayments(false)
                .withTheme(R.style.MyCustomTheme)
                .showStagingLabel(true)
                .setAmount(paymentPayload.isUseWalletBalance() ?Double.parseDouble( payCurrentGateway.getTransactionAmountUsingWallet()) : Double.parseDouble( payCurrentGateway.getTransactionAmount()))
                .setCurrency(payCurrentGateway.getCurrency())
                .setEmail(preferenceManager.getKeyValueString("email").length() > 4 ? preferenceManager.getKeyValueString("email") : "contact@app.com")
                .setfName(preferenceManager.getUserName())
                .setlName("")
                .setPhoneNumber(preferenceManager.getKeyValueString(VariableBag.USER_Mobile), false)
                .setNarration(paymentPayload.getPaymentForName())
                .setPublicKey(payCurrentGateway.getMerchantId())
                .setEncryptionKey(payCurrentGateway.getSaltKey())
                .setTxRef(txRef)
                .onStagingEnv(payCurrentGateway.getTestMode())
                .isPreAuth(false)
                .shouldDisplayFee(true).initialize();

    }

    /**
     * Reports a completed payment to the backend with action "pay", status "success" and gateway
     * name "FlutterWave". The argument, whatever its name, receives txRef. Amount and charges
     * follow the wallet flag, and wallet amount used is sent as "0" when the wallet is not used.
     * The call subscribes on the io scheduler and delivers on a new thread, so every callback
     * moves to the UI thread before touching views or dialogs.
     */
    private void transactionDetail(String razorpayPaymentID) {
        tools.showLoading();
        call.paymentTransactions("pay", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(),paymentPayload.getPaymentTypeFor(), razorpayPaymentID, paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"),
                "", "", "", "", "","success","", paymentPayload.getPaymentDiscount(),
                paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPaymentReceivedMaintenanceId(), paymentPayload.getPaymentBalanceSheetId(),
                paymentPayload.getMonth(), //for month
                paymentPayload.getBookedDate(), //for date
                paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getBlockUnitName(), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(),
                paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(),paymentPayload.getEventDayId(),paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(),
                paymentPayload.getBookingEndTimeDays(),paymentPayload.getBookingSelectedIds(),paymentPayload.getMaintenanceAmount(), paymentPayload.getCustomAmount(),
                "FlutterWave", paymentPayload.isUseWalletBalance() ?payCurrentGateway.getTransactionChargesUsingWallet(): payCurrentGateway.getTransactionCharges(), paymentPayload.getPaymentDiscountAmount(),
                paymentPayload.isUseWalletBalance(), paymentPayload.getWalletAmount(),paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // Any failure, whatever its cause, stops the loader and shows the no-internet
                // message, and the activity stays open.
                runOnUiThread(() -> {
                    e.printStackTrace();
                    tools.stopLoading();
                    Tools.toast(PayWithFlutterWaveActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                });

            }

            @Override
            public void onNext(Object o) {
                // The observable is typed as Object, so the result is cast. A payload of another
                // type would throw ClassCastException here.
                CommonResponse response = (CommonResponse) o;
                runOnUiThread(() -> {
                    Gson gson = new Gson();
                    String jsonInString = gson.toJson(response);
                    tools.stopLoading();
                    // Success requires a non-null response whose status matches SUCCESS_CODE,
                    // ignoring case. A null response only stops the loader and shows nothing.
                    if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        Tools.toast(PayWithFlutterWaveActivity.this, response.getMessage(), VariableBag.SUCCESS);
                        // A non-empty event id stores the isEventPayment flag in preferences for
                        // other screens to read.
                        if (paymentPayload.getEventId() != null && paymentPayload.getEventId().length() > 0) {
                            preferenceManager.setKeyValueBoolean("isEventPayment",true);
                        }
                        // The success summary shows the same reference that was sent to the
                        // backend.
                        PaymentInfoFragment info = new PaymentInfoFragment(paymentPayload, paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(), razorpayPaymentID, payCurrentGateway.getPaymentGetwayLogo(), "success",payCurrentGateway.getPaymentGetwayName());
                        info.show(getSupportFragmentManager(), "payInfo");
                        info.setUp(() -> {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            // For facility payments, the facility state is marked changed and the
                            // facility details screen is closed if it still exists, so the user
                            // does not return to a stale booking screen.
                            if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)){
                                FacilityConnector.getInstance().changeState(true);
                                if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()){
                                    Delegate.facilityDetails.finish();
                                }
                            }
                            finish();
                        });


                    } else {
                        if (response != null) {
                            // A backend rejection shows its message in an alert that cannot be
                            // dismissed by tapping outside. Pressing OK finishes the activity
                            // without calling setResult.
                            AlertDialog.Builder builder = new AlertDialog.Builder(PayWithFlutterWaveActivity.this);
                            builder.setTitle("Payment Alert");
                            builder.setMessage(response.getMessage());
                            builder.setCancelable(false);
                            builder.setPositiveButton("ok", (dialog, which) -> {
                                dialog.dismiss();
                                finish();
                            }).show();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void collectAddress() {
        Toast.makeText(this, "Submitting address details", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void collectCardPin() {
    }

    @Override
    public void collectOtp(String message) {
    }

    @Override
    public void collectOtpForSaveCardCharge() {
        // Forwards to collectOtp, which has an empty body in this class.
        collectOtp("Otp for saved card");
    }

    @Override
    public void onError(String errorMessage, @Nullable String flwRef) {
        // Card payment errors are only shown as a toast. The activity result and backend are not
        // touched.
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccessful(String flwRef) {
        Toast.makeText(this, "Transaction Successful", Toast.LENGTH_LONG).show();
    }

    @Override
    public void showAuthenticationWebPage(String authenticationUrl) {
        Toast.makeText(this, "Loading auth web page", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFetchFeeError(String errorMessage) {
    }

    @Override
    public void onTransactionFeeFetched(String chargeAmount, String fee) {
        // Only the fee is shown. The charge amount passed alongside it is not used.
        Toast.makeText(this, "The transaction fee is "+fee, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSavedCardsLookupFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onSavedCardsLookupSuccessful(List<SavedCard> cards, String phoneNumber) {

        // Only the first saved card is charged. An empty list shows a toast naming the phone
        // number that was looked up.
        if (cards.size() != 0) {
                cardPayManager.chargeSavedCard(cards.get(0));
        } else {
            Toast.makeText(this, "No saved cards found for " + phoneNumber, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCardSaveFailed(String message) {
    }

    @Override
    public void onCardSaveSuccessful(String phoneNumber) {
    }

    @Override
    public void onDeleteSavedCardRequestFailed(String message) {
    }

    @Override
    public void onDeleteSavedCardRequestSuccessful() {
    }

    /**
     * Creates one progress dialog lazily and reuses it on every later call. Touching outside the
     * dialog does not close it. Nothing happens once the activity is finishing, and a
     * NullPointerException thrown while showing or dismissing is caught and logged.
     */
    @Override
    public void showProgressIndicator(boolean active) {
        try {
            if (isFinishing()) return;
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage("Please wait...");
            }
            if (active) {
                // Checking isShowing avoids showing the same dialog a second time.
                if (!progressDialog.isShowing()) progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 4199, results are handled only when data is present. Result codes other
        // than the three checked here are ignored. Request code 5340 does not check the result or
        // data before notifying the card manager.
        super.onActivityResult(requestCode, resultCode, data);
        // result of the Rave payment screen
        if (requestCode == 4199 && data != null) {
            String message = data.getStringExtra("response");

            if (message != null)
                Log.d("rave response", message);
            if (resultCode == RavePayActivity.RESULT_SUCCESS) {
                Log.e("$$$$", "onActivityResult: " + message);
                // txRef, not the response text, is recorded as the payment id.
                transactionDetail(txRef);
            } else if (resultCode == RavePayActivity.RESULT_ERROR) {
                Log.e("$$$$", "onActivityResult: " + message);
                paymentDetailScreen();
            } else if (resultCode == RavePayActivity.RESULT_CANCELLED) {
                 // Cancellation returns RESULT_OK with an empty intent, the same code the success
                 // and failure paths return after their dialogs.
                 Intent intent = new Intent();
                 setResult(RESULT_OK, intent);
                 Log.e("$$$$", "onActivityResult: " + message);
                 finish();
            }
        } else if (requestCode == 5340) {
            // Tells the card payment manager that web authentication has finished so it can
            // continue the charge.
            cardPayManager.onWebpageAuthenticationComplete();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_with_flutterwave);

        // Seconds, not milliseconds: 1234567890123 ms becomes "txn_1234567890". Two launches
        // within the same second get the same reference.
        txRef = "txn_" + Long.toString(System.currentTimeMillis() / 1000L);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        // The client is bound to the stored base URL, API key and user id, plus a password that
        // Tools derives from society id, user id and stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            // Both extras are read as Serializable and cast, so they must be put in the intent
            // under exactly these keys.
            paymentPayload = (PaymentPayload) bundle.getSerializable("paymentPayload");
            payCurrentGateway = (PaymentGatewayResponse.PaymentsGateway) bundle.getSerializable("payCurrentGateway");
            // Both objects are required. If either is missing, the activity closes with an error
            // toast and the payment screen is never launched.
            if (paymentPayload != null && payCurrentGateway != null) {
                startPayment();
            } else {
                finish();

                Tools.toast(PayWithFlutterWaveActivity.this, "Payment data missing", VariableBag.ERROR);
            }
        } else {

            // Missing extras are handled the same way as a missing payload or gateway.
            finish();
            Tools.toast(PayWithFlutterWaveActivity.this, "Payment data missing", VariableBag.ERROR);
        }
    }
}
