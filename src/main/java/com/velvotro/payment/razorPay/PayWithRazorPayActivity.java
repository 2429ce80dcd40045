/*
 * Runs a Razorpay checkout for a payment described by a PaymentPayload and a chosen gateway, both
 * passed as Intent extras, then reports the result to the backend. onCreate builds the REST client
 * and calls startPayment only when both extras are present. startPayment creates a Razorpay order
 * on a worker thread and opens checkout with that order's id. Razorpay then calls onPaymentSuccess
 * or onPaymentError. Success posts the transaction through transactionDetail and shows a
 * PaymentInfoFragment whose callback returns RESULT_OK, while an error returns RESULT_CANCELED.
 * The razorpay client is shared state: startPayment sets it and onPaymentSuccess uses it to
 * capture.
 */
package com.velvotro.payment.razorPay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.razorpay.Checkout;
import com.razorpay.Order;
import com.razorpay.Payment;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.razorpay.RazorpayClient;
import com.razorpay.RazorpayException;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class PayWithRazorPayActivity extends AppCompatActivity implements PaymentResultWithDataListener {
    public RestCall call;
    public PreferenceManager preferenceManager;
    public Tools tools;
    /**
     * Assigned on the worker thread in startPayment and read later in onPaymentSuccess for the
     * capture call; it stays null until the order step runs.
     */
    public RazorpayClient razorpay = null;
    public Order order = null;
    public JSONObject jsonObjectOrder;
    /**
     * Id read from the created order's JSON and sent to checkout as order_id, so the checkout
     * payment is tied to that order.
     */
    public String orderId;
    /**
     * Both this and payCurrentGateway come from the Intent extras in onCreate; startPayment is
     * only reached when neither is null.
     */
    PaymentPayload paymentPayload;
    PaymentGatewayResponse.PaymentsGateway payCurrentGateway;
    @SuppressLint({})
    @BindView(R.id.PayWithRazorPayActivityLLoading)
    public LinearLayout PayWithRazorPayActivityLLoading;

    /**
     * Posts the completed payment to paymentTransactions, combining society, user and unit ids
     * from PreferenceManager with the payload fields. The amount and the charges are the wallet
     * variants whenever isUseWalletBalance is true. The request runs on an io thread and its
     * callbacks arrive on a new thread, so each callback switches to the UI thread before touching
     * the loader, toasts or dialogs.
     */
    private void transactionDetail(String razorpayPaymentID) {
        tools.showLoading();

        // Arguments are positional and must keep the order of RestCall.paymentTransactions; the
        // empty strings fill slots this gateway leaves blank, and the status is always "success".
        call.paymentTransactions("pay", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                        paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), paymentPayload.getPaymentTypeFor(),
                        razorpayPaymentID, paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"),
                        preferenceManager.getKeyValueString("email"), "",
                        "", "", "",
                        "", "success", "",
                        paymentPayload.getPaymentDiscount(), paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                        paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPaymentReceivedMaintenanceId(),
                        paymentPayload.getPaymentBalanceSheetId(),
                        paymentPayload.getMonth(), paymentPayload.getBookedDate(),
                        paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getBlockUnitName(), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(),
                        paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(),
                        paymentPayload.getEventDayId(), paymentPayload.getEventId(),
                        paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getBookingSelectedIds(),
                        paymentPayload.getMaintenanceAmount(), paymentPayload.getCustomAmount(), "RazorPay", paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() : payCurrentGateway.getTransactionCharges(), paymentPayload.getPaymentDiscountAmount(), paymentPayload.isUseWalletBalance(), paymentPayload.getWalletAmount(), paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, whether network or parsing, is reported with the same
                        // no_internet_connection text from preferences.
                        runOnUiThread(() -> {
                            e.printStackTrace();
                            tools.stopLoading();
                            Tools.toast(PayWithRazorPayActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        });
                    }

                    @Override
                    public void onNext(final CommonResponse registerResponse) {
                        runOnUiThread(() -> {
                            new Gson().toJson(registerResponse);
                            tools.stopLoading();
                            // A non-null response without the success code shows a non-cancelable
                            // alert that finishes the activity on OK. A null response only stops
                            // the loader and leaves the activity open.
                            if (registerResponse != null && registerResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                Tools.toast(PayWithRazorPayActivity.this, registerResponse.getMessage(), VariableBag.SUCCESS);
                                // A non-empty event id marks the payment as an event payment in
                                // preferences.
                                if (paymentPayload.getEventId() != null && paymentPayload.getEventId().length() > 0) {
                                    preferenceManager.setKeyValueBoolean("isEventPayment", true);
                                }
                                PaymentInfoFragment fragment = new PaymentInfoFragment(paymentPayload
                                        , paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                                        razorpayPaymentID, payCurrentGateway.getPaymentGetwayLogo(), "success", payCurrentGateway.getPaymentGetwayName());
                                fragment.show(getSupportFragmentManager(), "payInfo");
                                // Only inside this callback is RESULT_OK set and the activity
                                // finished. For facility payments it also flips
                                // FacilityConnector's state and closes the facility details screen
                                // held by Delegate, if that screen is still alive.
                                fragment.setUp(() -> {
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                                        FacilityConnector.getInstance().changeState(true);
                                        if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                                            Delegate.facilityDetails.finish();
                                        }
                                    }
                                    finish();
                                });
                            } else if (registerResponse != null) {
                                new android.app.AlertDialog.Builder(PayWithRazorPayActivity.this)
                                        .setTitle("Payment Alert")
                                        .setMessage(registerResponse.getMessage())
                                        .setCancelable(false)
                                        .setPositiveButton("ok", (dialog, which) -> {
                                            dialog.dismiss();
                                            finish();
                                        }).show();
                            }
                        });
                    }
                });
    }

    /**
     * Returns a value from min up to max minus one: for (1000, 9999) the result is 1000 to 9998.
     * max must be greater than min, or nextInt throws IllegalArgumentException.
     */
    public int getRandomNumber(final int min, final int max) {
        return (new Random()).nextInt((max - min)) + min;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tools.toast(this, "" + data.getDataString(), 1);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_with_razor_pay);
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        //RestCall
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // Preload Checkout before the payment drawer is opened
        Checkout.preload(getApplicationContext());
        // Without extras, or without either required object, the activity ends with a "Payment
        // data missing" toast and checkout never opens.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            paymentPayload = (PaymentPayload) extras.getSerializable("paymentPayload");
            payCurrentGateway = (PaymentGatewayResponse.PaymentsGateway) extras.getSerializable("payCurrentGateway");
            if (paymentPayload != null && payCurrentGateway != null)
                startPayment();
            else {
                finish();
                Tools.toast(PayWithRazorPayActivity.this, "Payment data missing", VariableBag.ERROR);
            }
        } else {
            finish();
            Tools.toast(PayWithRazorPayActivity.this, "Payment data missing", VariableBag.ERROR);
        }
    }


    /**
     * Any error reported by checkout ends the activity with RESULT_CANCELED and an empty Intent;
     * the code and message from Razorpay are not passed back.
     */
    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData) {
        // The backend call is asynchronous, so the capture below starts without waiting for the
        // server's reply.
        transactionDetail(razorpayPaymentID);
        try {
            JSONObject captureParams = new JSONObject();
            // Converts to the smallest currency unit with double arithmetic: "250.50" becomes
            // 25050.0. The currency sent here is INR, while the order used the gateway's currency.
            double aD = paymentPayload.isUseWalletBalance() ? Double.parseDouble(payCurrentGateway.getTransactionAmountUsingWallet()) * 100 : Double.parseDouble(payCurrentGateway.getTransactionAmount()) * 100;
            captureParams.put("amount", aD);
            captureParams.put("currency", "INR");
            // Uses the client created in startPayment. Razorpay and JSON failures are only logged,
            // so the user-facing result depends solely on transactionDetail.
            Payment payment = razorpay.Payments.capture(razorpayPaymentID, captureParams);
            JSONObject jsonObject = payment.toJson();
            Log.e("***", "Data - " + jsonObject.toString());
        } catch (RazorpayException e) {
            System.out.println(e.getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checkout is keyed with the gateway's merchant id before the worker thread starts. The thread
     * creates the client and the order over the network, then opens checkout with the order id and
     * a matching amount. Exceptions inside the thread finish the activity through runOnUiThread
     * with a toast. The outer catch only covers the setup done before the thread starts.
     */
    public void startPayment() {
        try {
            final Checkout checkout = new Checkout();
            checkout.setKeyID(payCurrentGateway.getMerchantId());
            checkout.setImage(R.drawable.logo_finca);
            final Activity activity = this;
            new Thread(() -> {
                try {
                    razorpay = new RazorpayClient(payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey());
                    JSONObject orderRequest = new JSONObject();
                    // Float math, then truncation to int, gives the smallest unit: "250.50"
                    // becomes 25050. The same amount is used for the order and for the checkout
                    // options.
                    int aD = (int) (Float.parseFloat(paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount()) * 100);

                    orderRequest.put("amount", aD); // amount in the smallest currency unit
                    // The receipt is "txn_" plus a random four-digit number from getRandomNumber.
                    orderRequest.put("receipt", "txn_" + getRandomNumber(1000, 9999));
                    orderRequest.put("currency", payCurrentGateway.getCurrency());
                    orderRequest.put("payment_capture", true);

                    order = razorpay.Orders.create(orderRequest);

                    // The order's string form is parsed back into JSON only to read its "id"
                    // field.
                    jsonObjectOrder = new JSONObject(String.valueOf(order));
                    orderId = jsonObjectOrder.getString("id");

                    JSONObject options = new JSONObject();
                    options.put("name", paymentPayload.getUserName());
                    options.put("description", paymentPayload.getFacilityName());
                    options.put("currency", payCurrentGateway.getCurrency());
                    options.put("order_id", orderId);
                    options.put("payment_capture", true);
                    options.put("send_sms_hash", true);
                    options.put("amount", aD);

                    JSONObject themeColor = new JSONObject();
                    JSONObject theme = new JSONObject();
                    themeColor.put("color", "#96c43d");

                    theme.put("theme", themeColor);
                    // themeColor sits directly under "theme", and the wrapper object holding it
                    // goes under DASH_OPTIONS.
                    options.put("theme", themeColor);
                    options.put("DASH_OPTIONS", theme);

                    JSONObject preFill = new JSONObject();
                    // An email of four characters or fewer is replaced by a fixed fallback address
                    // before prefilling.
                    preFill.put("email", (preferenceManager.getKeyValueString("email").length() > 4 ? preferenceManager.getKeyValueString("email") : "contact@app.com"));
                    preFill.put("contact", preferenceManager.getKeyValueString(VariableBag.USER_Mobile));

                    JSONObject retryObj = new JSONObject();
                    retryObj.put("enabled", true);
                    retryObj.put("max_count", 0);

                    options.put("retry", retryObj);
                    options.put("prefill", preFill);
                    // The outcome of this checkout returns through this activity's
                    // onPaymentSuccess or onPaymentError, since the activity is the result
                    // listener.
                    checkout.open(activity, options);
                } catch (Exception e) {
                    runOnUiThread(() -> {
                        Log.e("TAG", "startPayment: " + e.getLocalizedMessage());
                        finish();
                        Tools.toast(PayWithRazorPayActivity.this, "Payment data missing " + e.getLocalizedMessage(), VariableBag.ERROR);
                    });
                }
            }).start();
        } catch (Exception e) {
            Log.e("TAG", "startPayment: " + e.getLocalizedMessage());
            finish();
            Tools.toast(PayWithRazorPayActivity.this, "Payment data missing " + e.getLocalizedMessage(), VariableBag.ERROR);
        }
    }
}
