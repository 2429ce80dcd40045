/*
 * Runs one payment through the PayUMoney SDK and records the result on the app's server. onCreate
 * reads a PaymentPayload and a gateway record from the intent extras, builds the SDK payment
 * parameters and passes them to generateHashFromServer. That method posts selected fields to the
 * server through GetHashesFromServerTask, and once a hash comes back the task attaches it and
 * starts the SDK payment screen. The SDK answers in onActivityResult, which parses the gateway
 * JSON and, on a success status, hands the fields to transactionDetail before a
 * PaymentInfoFragment is shown. The fields paymentParam and payment_txnidStr carry state between
 * these steps, so the steps only work in that order.
 */
package com.velvotro.payment.payUMoney;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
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
import com.payumoney.core.PayUmoneyConfig;
import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint("Registered")
public class PayWithPayUMoneyActivity extends AppCompatActivity {
    public Tools tools;
    public RestCall call;
    public PreferenceManager preferenceManager;
    /**
     * Gateway record from the intent. Wherever an amount or charge is read from it,
     * paymentPayload.isUseWalletBalance() picks the wallet variant or the plain variant.
     */
    PaymentGatewayResponse.PaymentsGateway payCurrentGateway;
    /**
     * Payment details from the intent, read again when the transaction is posted and when each
     * result fragment is built.
     */
    PaymentPayload paymentPayload;
    @BindView(R.id.PayWithPayUMoneyActivityLLoading)
    public LinearLayout PayWithPayUMoneyActivityLLoading;
    /**
     * Gateway transaction id. onActivityResult resets and sets it before transactionDetail runs,
     * and every PaymentInfoFragment shows it. It is still null if the SDK returns without a
     * parsable response and nothing set it earlier.
     */
    public String payment_txnidStr;
    /**
     * Built in onCreate and kept here so that GetHashesFromServerTask.onPostExecute can attach the
     * server hash to the same object before it starts the SDK flow.
     */
    private PayUmoneySdkInitializer.PaymentParam paymentParam;

    /**
     * Posts a finished payment to the app's server through RestCall.paymentTransactions, combining
     * gateway response values with the payload and the stored preferences. It then shows either a
     * success fragment or an alert. In both cases the activity stays open until the user dismisses
     * what is shown.
     */
    private void transactionDetail(String studentFeeId, String customer_id, String mobile, String payment_mode, String payment_transection_amount, String payment_transection_date, String payment_status, String id, String payment_txnid, String payment_firstname, String payment_phone, String payment_email, String bank_refno, String bankcode, String error_message, String name_on_card, String card_num, String isFlag) {
        // The loading view shown here is stopped in both onError and onNext, each time on the UI
        // thread.
        tools.showLoading();

        // The wallet flag picks the charge variant sent to the server. When the wallet is not
        // used, the wallet amount used is sent as "0" and not as the payload's value. The literal
        // "PayUMoney" names the gateway for the server.
        call.paymentTransactions("pay", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                        paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), paymentPayload.getPaymentTypeFor(),
                        payment_txnid, paymentPayload.getPaymentDesc(), payment_firstname, mobile, payment_email, customer_id,
                        bank_refno, bankcode, error_message, name_on_card, payment_status, card_num,paymentPayload.getPaymentDiscount(),
                        payment_transection_amount, paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPaymentReceivedMaintenanceId(),paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(),paymentPayload.getFacilityType(),
                        paymentPayload.getPerson(),paymentPayload.getFacilityId(),preferenceManager.getBlockUnitName(),paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPaymentMaintenanceId(),paymentPayload.getPaymentLateFee(),
                        paymentPayload.getEventDayId(), paymentPayload.getEventId(),paymentPayload.getBookingStartTimeDays(),paymentPayload.getBookingEndTimeDays(),paymentPayload.getBookingSelectedIds(),paymentPayload.getMaintenanceAmount(),paymentPayload.getCustomAmount(),"PayUMoney",
                        paymentPayload.isUseWalletBalance()?payCurrentGateway.getTransactionChargesUsingWallet():payCurrentGateway.getTransactionCharges(),paymentPayload.getPaymentDiscountAmount(), paymentPayload.isUseWalletBalance(), paymentPayload.getWalletAmount(),paymentPayload.isUseWalletBalance()?paymentPayload.getWalletAmountUsed():"0",
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    // Nothing is needed on completion, because onNext handles the single response.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // observeOn(Schedulers.newThread()) delivers callbacks off the main
                        // thread, so toasts and dialogs are posted with runOnUiThread. Every
                        // failure shows the no-internet message and leaves the activity open.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                Tools.toast(PayWithPayUMoneyActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                                e.printStackTrace();
                            }
                        });

                    }

                    @Override
                    public void onNext(Object obj) {
                        // The raw Subscriber receives Object, so the result is cast to
                        // CommonResponse before it is used.
                        CommonResponse response = (CommonResponse) obj;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Gson gson = new Gson();
                                String json = gson.toJson(response);
                                tools.stopLoading();
                                // The status is compared case-insensitively with
                                // VariableBag.SUCCESS_CODE. A null response or any other status
                                // falls through to the alert dialog, which shows the server
                                // message or a generic one.
                                if (response!=null&&response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    Tools.toast(PayWithPayUMoneyActivity.this,response.getMessage(), VariableBag.SUCCESS);
                                    // A non-empty event id stores the boolean preference
                                    // isEventPayment as true.
                                    if(paymentPayload.getEventId()!=null&&paymentPayload.getEventId().length()>0){
                                        preferenceManager.setKeyValueBoolean("isEventPayment",true);
                                    }
                                    // The success fragment gets the same wallet or non-wallet
                                    // amount that was charged, the gateway transaction id and the
                                    // gateway logo.
                                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload,paymentPayload.isUseWalletBalance()?payCurrentGateway.getTransactionAmountUsingWallet():payCurrentGateway.getTransactionAmount(), payment_txnidStr, payCurrentGateway.getPaymentGetwayLogo(),"success","PayUMoney");
                                    paymentInfoFragment.show(getSupportFragmentManager(), "payInfo");
                                    // The activity finishes only when the fragment's cancel
                                    // callback fires, and it returns RESULT_OK with an empty
                                    // intent to the caller.
                                    paymentInfoFragment.setUp(new PaymentInfoFragment.CancelFragmentDialog() {
                                        @Override
                                        public void onCancel() {
                                            Intent intent = new Intent();
                                            setResult(RESULT_OK, intent);
                                            // For facility payments the shared FacilityConnector
                                            // state is changed. The facility details activity held
                                            // in Delegate is also closed, so the user does not
                                            // return to it.
                                            if(paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)){
                                                FacilityConnector.getInstance().changeState(true);
                                                // The null check and the isDestroyed check stop
                                                // finish from being called on an absent or already
                                                // destroyed activity.
                                                if(Delegate.facilityDetails!=null){
                                                    if(!Delegate.facilityDetails.isDestroyed()){
                                                        Delegate.facilityDetails.finish();
                                                    }
                                                }

                                            }
                                            finish();
                                        }
                                    });
                                } else {
                                    // Because the dialog cannot be cancelled, the user must press
                                    // OK, which finishes the activity without setting a result.
                                    new AlertDialog.Builder(PayWithPayUMoneyActivity.this)
                                            .setTitle("Payment Alert")
                                            .setMessage(response != null ? response.getMessage() : preferenceManager.getJSONKeyStringObject("something_went_wrong_please_try_again_later"))
                                            .setCancelable(false)
                                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            })
                                            .show();

                                }
                            }
                        });
                    }
                });
    }

    /**
     * Form-encodes one key/value pair and always appends '&'. For example, key "amount" with value
     * "10.50 INR" gives "amount=10.50+INR&". A null value becomes the text "null" through
     * String.valueOf. The catch branch returns the value unencoded, but UTF-8 is always available
     * in Java.
     */
    public String concatParams(String key, String value) {
        try {
            return key + "=" + URLEncoder.encode(String.valueOf(value), "UTF-8") + "&";
        } catch (UnsupportedEncodingException e) {
            return key + "=" + value + "&";
        }
    }

    /**
     * Builds the form body from fixed names in a fixed order: key, amount, txnid, email,
     * productinfo, firstname and udf1 to udf5. Values are read from the SDK parameter map under
     * productInfo and firstName but sent as productinfo and firstname. The server hash is then
     * requested asynchronously.
     */
    public void generateHashFromServer(PayUmoneySdkInitializer.PaymentParam paymentParam) {
        StringBuilder postParamsBuffer = new StringBuilder();
        try {
        HashMap<String, String> params = paymentParam.getParams();
        postParamsBuffer.append(concatParams("key", params.get("key")));
        postParamsBuffer.append(concatParams("amount", params.get("amount")));
        postParamsBuffer.append(concatParams("txnid", params.get("txnid")));
        postParamsBuffer.append(concatParams("email", params.get("email")));
        postParamsBuffer.append(concatParams("productinfo", params.get("productInfo")));
        postParamsBuffer.append(concatParams("firstname", params.get("firstName")));
        postParamsBuffer.append(concatParams("udf1", params.get("udf1")));
        postParamsBuffer.append(concatParams("udf2", params.get("udf2")));
        postParamsBuffer.append(concatParams("udf3", params.get("udf3")));
        postParamsBuffer.append(concatParams("udf4", params.get("udf4")));
        postParamsBuffer.append(concatParams("udf5", params.get("udf5")));

        // Drop the trailing '&'
        String postParams = postParamsBuffer.charAt(postParamsBuffer.length() - 1) == '&' ? postParamsBuffer.substring(0, postParamsBuffer.length() - 1).toString() : postParamsBuffer.toString();

        // execute runs doInBackground on a background thread, and the SDK flow starts only from
        // onPostExecute. If anything above throws, the exception is printed and no payment screen
        // opens.
        new GetHashesFromServerTask().execute(postParams);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The task is a non-static inner class, so it holds a reference to the activity, which it uses
     * for the dialog, preferences and SDK launch. The annotation silences the lint warning about
     * that reference.
     */
    @SuppressLint("StaticFieldLeak")
    public class GetHashesFromServerTask extends AsyncTask<String, String, String> {
        /**
         * Created in onPreExecute on the UI thread and dismissed in onPostExecute, so it covers
         * the whole network request.
         */
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(PayWithPayUMoneyActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... postParams) {
            // Stays empty on any failure: a bad URL, a network error, an HTTP error status
            // (getInputStream throws on one), a non-JSON body or a missing payment_hash key.
            // onPostExecute treats empty as "no hash".
            String merchantHash = "";
            HttpURLConnection connection = null;
            try {
                // The endpoint is the server base URL from preferences followed by hash_key.php.
                URL url = new URL(preferenceManager.getBaseUrl() + "hash_key.php");
                byte[] postParamsByte = postParams[0].getBytes(StandardCharsets.UTF_8);
                // Firebase Performance wraps the connection so the request is timed. The wrapped
                // object is cast back to HttpURLConnection for the POST setup.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // Content-Length is the UTF-8 byte count of the body. After URL encoding the body
                // is ASCII, so this equals its character count.
                connection.setRequestProperty("Content-Length", String.valueOf(postParamsByte.length));
                connection.setDoOutput(true);
                OutputStream outputStream = connection.getOutputStream();
                outputStream.write(postParamsByte);
                outputStream.close();
                InputStream responseInputStream = connection.getInputStream();
                StringBuffer responseStringBuffer = new StringBuffer();
                byte[] byteContainer = new byte[1024];
                // Reads up to 1024 bytes at a time until read returns -1 at the end of the stream,
                // appending each chunk.
                for (int i; (i = responseInputStream.read(byteContainer)) != -1; ) {
                    responseStringBuffer.append(new String(byteContainer, 0, i));
                }
                responseInputStream.close();
                JSONObject response = new JSONObject(responseStringBuffer.toString());
                // Only the value under "payment_hash" is taken, and every other key in the
                // response is ignored.
                Iterator<String> payuHashIterator = response.keys();
                while (payuHashIterator.hasNext()) {
                    String key = payuHashIterator.next();
                    if ("payment_hash".equals(key)) {
                        merchantHash = response.getString(key);
                        Tools.log("**** Merchant Hash - ", merchantHash);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return merchantHash;
        }

        @Override
        protected void onPostExecute(String merchantHash) {
            super.onPostExecute(merchantHash);
            try {
            // The dialog is dismissed before the branch so it closes on both outcomes.
            progressDialog.dismiss();
            // With no hash the user only sees a toast. The activity stays open and the SDK flow is
            // not started.
            if (merchantHash.isEmpty()) {
                Tools.toast(PayWithPayUMoneyActivity.this, "Could not generate hash",VariableBag.ERROR);
            } else {
                // The hash must be set on the same paymentParam built in onCreate before the flow
                // starts.
                paymentParam.setMerchantHash(merchantHash);
                // The code expects the SDK result back in onActivityResult under
                // PayUmoneyFlowManager.REQUEST_CODE_PAYMENT.
                PayUmoneyFlowManager.startPayUMoneyFlow(paymentParam, PayWithPayUMoneyActivity.this, R.style.AppTheme_Green, true);
            }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Result Code is -1 send from Payumoney activity
            Log.d("AboutSelfActivity", "request code " + requestCode + " resultcode " + resultCode);

            // All three conditions must hold before either parcelable is read. Otherwise the else
            // branch at the end shows the failure fragment.
            if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && data != null) {
                // Two extras may be present. The transaction response is checked first, and the
                // ResultModel error only when that response or its gateway text is null.
                TransactionResponse transactionResponse = data.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);
                ResultModel resultModel = data.getParcelableExtra("result");

                // Check which object is non-null
                if (transactionResponse != null && transactionResponse.getPayuResponse() != null) {

                    transactionResponse.getTransactionStatus().equals(TransactionResponse.TransactionStatus.SUCCESSFUL);

                    String payuResponse = transactionResponse.getPayuResponse();
                    String merchantResponse = transactionResponse.getTransactionDetails();

                    Tools.log("%%%%%", "Payu's Data : " + payuResponse + "\n\n\n Merchant's Data: " + merchantResponse);

                    try {
                        JSONObject obj = new JSONObject(payuResponse);
                        // getJSONObject throws when "result" is missing, which sends control to
                        // the catch below, and that catch finishes the activity.
                        JSONObject jsonObject = obj.getJSONObject("result");
                        Tools.log("*** Payment Response - ", jsonObject.toString());
                        // Every field defaults to "" when its key is absent, so the status
                        // comparison and the server call never receive null from here.
                        String phone = "";
                        if (jsonObject.has("phone")) {
                            phone=jsonObject.getString("phone");
                        }
                        String mode = "";
                        if (jsonObject.has("mode")) {
                            mode= jsonObject.getString("mode");
                        }
                        String amount= "";
                        if (jsonObject.has("amount")) {
                            amount=jsonObject.getString("amount");
                        }
                        String addon= "";
                        if (jsonObject.has("addedon")) {
                            addon=jsonObject.getString("addedon");
                        }
                        String status= "";
                        if (jsonObject.has("status")) {
                            status=jsonObject.getString("status");
                        }
                        // paymentId falls back to encryptedPaymentId and then to "".
                        String paymentId = "";
                        if (jsonObject.has("paymentId")) {
                            paymentId = jsonObject.getString("paymentId");
                        } else if (jsonObject.has("encryptedPaymentId")) {
                            paymentId = jsonObject.getString("encryptedPaymentId");
                        } else {
                            paymentId = "";
                        }
                        String id = "";
                        if (jsonObject.has("txnid")) {
                            id = jsonObject.getString("txnid");
                        }
                        // Reset to "" first so that a value from an earlier result does not carry
                        // over when the response has no txnid.
                        payment_txnidStr= "";
                        if (jsonObject.has("txnid")) {
                            payment_txnidStr = jsonObject.getString("txnid");
                        }
                        String payment_firstnameStr= "";
                        if (jsonObject.has("firstname")) {
                            payment_firstnameStr = jsonObject.getString("firstname");
                        }
                        String payment_phoneStr= "";
                        if (jsonObject.has("phone")) {
                            payment_phoneStr = jsonObject.getString("phone");
                        }
                        String payment_emailStr= "";
                        if (jsonObject.has("email")) {
                            payment_emailStr = jsonObject.getString("email");
                        }
                        String bank_refno_statusStr= "";
                        if (jsonObject.has("bank_ref_num")) {
                            bank_refno_statusStr = jsonObject.getString("bank_ref_num");
                        }
                        String bankcodeStr= "";
                        if (jsonObject.has("bankcode")) {
                            bankcodeStr = jsonObject.getString("bankcode");
                        }
                        String error_messageStr= "";
                        if (jsonObject.has("error_Message")) {
                            error_messageStr = jsonObject.getString("error_Message");
                        }
                        String name_on_cardStr= "";
                        if (jsonObject.has("name_on_card")) {
                            name_on_cardStr = jsonObject.getString("name_on_card");
                        }
                        String card_numStr= "";
                        if (jsonObject.has("cardnum")) {
                            card_numStr = jsonObject.getString("cardnum");
                        }
                        // udf1 was filled with the merchant key in onCreate, and this reads
                        // whatever the response carries under that key.
                        String isFlagStr= "";
                        if (jsonObject.has("udf1")) {
                            isFlagStr = jsonObject.getString("udf1");
                        }
                        // The comparison ignores case, so "Success" and "success" both pass. A
                        // missing status is "" and goes to the failure fragment.
                        if (status.equalsIgnoreCase("success")) {
                            Tools.log("***** Transaction Id - ", id);
                            // Arguments map by position: the registered user id goes to
                            // studentFeeId, a single space to customer_id, the response phone to
                            // mobile, paymentId to id and the txnid to payment_txnid.
                            String mobile = preferenceManager.getRegisteredUserId();
                            transactionDetail(mobile, " ", phone, mode, amount, addon, status, paymentId, id,
                                    payment_firstnameStr, payment_phoneStr, payment_emailStr, bank_refno_statusStr, bankcodeStr, error_messageStr, name_on_cardStr, card_numStr, isFlagStr);
                        } else {
                            // On a non-success status the fragment shows "Failed", and closing it
                            // finishes the activity without setting a result.
                            PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload,paymentPayload.isUseWalletBalance()?payCurrentGateway.getTransactionAmountUsingWallet():payCurrentGateway.getTransactionAmount(), payment_txnidStr, payCurrentGateway.getPaymentGetwayLogo(),"Failed","PayUMoney");
                            paymentInfoFragment.show(getSupportFragmentManager(), "payInfo");
                            paymentInfoFragment.setUp(new PaymentInfoFragment.CancelFragmentDialog() {
                                @Override
                                public void onCancel() {
                                    finish();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }

                } else if (resultModel != null && resultModel.getError() != null) {
                    Tools.log("Main", "Error response : " + resultModel.getError().getTransactionResponse());
                    finish();
                } else {
                    Tools.log("Main", "Both objects are null!");
                    finish();
                }
            } else {
                // Reached for any other request code, for a non-OK result code such as a cancel,
                // or for missing data. The fragment shows "Failed", but closing it still returns
                // RESULT_OK to the caller.
                PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload,paymentPayload.isUseWalletBalance()?payCurrentGateway.getTransactionAmountUsingWallet():payCurrentGateway.getTransactionAmount(), payment_txnidStr, payCurrentGateway.getPaymentGetwayLogo(),"Failed","PayUMoney");

                paymentInfoFragment.show(getSupportFragmentManager(), "payInfo");
                paymentInfoFragment.setUp(new PaymentInfoFragment.CancelFragmentDialog() {
                    @Override
                    public void onCancel() {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

            }
        } catch (Exception e) {
            Tools.log("@@",e.getMessage());
            Tools.log("Main2", "Both objects are null!");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_with_pay_u_money);
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        // RestCall is built from the base URL, the API key, the registered user id and a value
        // from Tools.getCurrentPassword, which is computed from the society id, user id and stored
        // mobile.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both extras are Serializable objects placed by the launching screen under these
            // keys.
            paymentPayload = (PaymentPayload) bundle.getSerializable("paymentPayload");
            payCurrentGateway = (PaymentGatewayResponse.PaymentsGateway) bundle.getSerializable("payCurrentGateway");
            // Both objects are needed to build the payment, so a missing one finishes the activity
            // with a toast.
            if(paymentPayload!=null&&payCurrentGateway!=null){
                try {
                PayUmoneyConfig payUmoneyConfig = PayUmoneyConfig.getInstance();
                //Use this to set your custom text on result screen button
                    payUmoneyConfig.setDoneButtonText("Done");
                //Use this to set your custom title for the activity
                    payUmoneyConfig.setPayUmoneyActivityTitle(getString(R.string.app_name));
                PayUmoneySdkInitializer.PaymentParam.Builder builder = new PayUmoneySdkInitializer.PaymentParam.Builder();
                // The wallet flag picks the charged amount, which is the same choice used later
                // for the result fragments.
                String amount = paymentPayload.isUseWalletBalance()?payCurrentGateway.getTransactionAmountUsingWallet():payCurrentGateway.getTransactionAmount();

                    // The transaction id is the current time in milliseconds as a decimal string,
                    // and it is also posted as txnid for the hash.
                    String txnId = System.currentTimeMillis() + "";
                String phone = preferenceManager.getKeyValueString(VariableBag.USER_Mobile);
                String productName = "acmePayService";
                String firstName = preferenceManager.getUserName();
                String email = preferenceManager.getKeyValueString("email").length()>4? preferenceManager.getKeyValueString("email"):"contact@app.com";
                // udf1 and udf2 carry the merchant key and merchant id, and both are among the
                // fields sent to the server for hashing.
                String udf1 = payCurrentGateway.getMerchantKey();
                String udf2 = payCurrentGateway.getMerchantId();
                String udf3 = "";
                String udf4 = "";
                String udf5 = "";
                String surl = "https://www.payumoney.com/mobileapp/payumoney/success.php";
                String furl = "https://www.payumoney.com/mobileapp/payumoney/failure.php";

                // setIsDebug takes the gateway's test-mode flag, and the key and merchant id come
                // from the same gateway record as the udf values.
                builder.setAmount(amount)
                        .setTxnId(txnId)
                        .setPhone(phone)
                        .setProductName(productName)
                        .setFirstName(firstName)
                        .setEmail(email)
                        .setsUrl(surl)
                        .setfUrl(furl)
                        .setUdf1(udf1)
                        .setUdf2(udf2)
                        .setUdf3(udf3)
                        .setUdf4(udf4)
                        .setUdf5(udf5)
                        .setIsDebug(payCurrentGateway.getTestMode())
                        .setKey(payCurrentGateway.getMerchantKey())
                        .setMerchantId(payCurrentGateway.getMerchantId());
                // If build() throws, the exception message appears in a dialog that cannot be
                // cancelled and whose OK finishes the activity. A failure inside
                // generateHashFromServer is caught there instead.
                try {
                        paymentParam = builder.build();
                    // The hash is generated on the server before the payment flow starts
                    generateHashFromServer(paymentParam);
                } catch (Exception e) {
                    new AlertDialog.Builder(PayWithPayUMoneyActivity.this)
                            .setTitle("PayUMoney Message")
                            .setMessage(e.getMessage())
                            .setCancelable(false)
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .show();
                }
                } catch (Exception e) {
                    // Failures in the SDK config or builder setup are only printed, which leaves
                    // the activity open with no payment started.
                    e.printStackTrace();
                }
            }else {
                // finish does not return from onCreate, so the toast below still shows while the
                // activity closes.
                finish();
                Tools.toast(this,"Payment data missing",VariableBag.ERROR);
            }
        } else {
            // Same path as a missing payload when the intent has no extras at all.
            finish();Tools.toast(this,"Payment data missing",VariableBag.ERROR);
        }
    }
}
