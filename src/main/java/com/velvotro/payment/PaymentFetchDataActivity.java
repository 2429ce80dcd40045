/*
 * Shows the payment choices for a PaymentPayload passed in the launching intent, then runs the
 * chosen payment and records it with the server. onCreate binds views, builds the RestCall, reads
 * the payload and calls initCode; a runnable applies the reply on the UI thread and calls back
 * into setUpViewPayment and setUpi. The user then selects a gateway row, which sets payWith and
 * payCurrentGateway, or taps an installed UPI app. Each path ends in transactionDetail, whose
 * reply the TransactionSubscriber classes handle. The public fields are shared state that those
 * helper classes read and write directly.
 */
package com.velvotro.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.facility.FacilityConnector;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.HomeMenuResponse;
import com.velvotro.networkResponce.PaymentGatewayResponse;
import com.velvotro.payment.flutterWave.PayWithFlutterWaveActivity;
import com.velvotro.payment.payUMoney.PayWithPayUMoneyActivity;
import com.velvotro.payment.razorPay.PayWithRazorPayActivity;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.FincasysButton;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import rx.Observer;
import rx.schedulers.Schedulers;

public class PaymentFetchDataActivity extends AppCompatActivity {
    private String appName;
    /**
     * ButterKnife.bind in onCreate binds these views, and they are null before that call. They are
     * public so the runnables and listeners in this package can change them directly.
     */
    @BindView(R.id.paymentFetchDataActivityLLLoading)
    public LinearLayout paymentFetchDataActivityLLLoading;
    @BindView(R.id.paymentFetchDataActivityNVData)
    public NestedScrollView paymentFetchDataActivityNVData;
    @BindView(R.id.paymentFetchDataActivityTVPaymentFor)
    public FincasysTextView paymentFetchDataActivityTVPaymentFor;
    @BindView(R.id.paymentFetchDataActivityTVPaymentAmount)
    public FincasysTextView paymentFetchDataActivityTVPaymentAmount;
    @BindView(R.id.paymentFetchDataActivityIVRazorPayImage)
    public ImageView paymentFetchDataActivityIVRazorPayImage;
    @BindView(R.id.paymentFetchDataActivityIVRazorPayDescription)
    public FincasysTextView paymentFetchDataActivityIVRazorPayDescription;
    @BindView(R.id.paymentFetchDataActivityRBRazorPayPayType)
    public RadioButton paymentFetchDataActivityRBRazorPayPayType;
    @BindView(R.id.paymentFetchDataActivityLLRazorPay)
    public LinearLayout paymentFetchDataActivityLLRazorPay;
    @BindView(R.id.paymentFetchDataActivityIVPayUMoneyImage)
    public ImageView paymentFetchDataActivityIVPayUMoneyImage;
    @BindView(R.id.paymentFetchDataActivityIVPayUMoneyDescription)
    public FincasysTextView paymentFetchDataActivityIVPayUMoneyDescription;
    @BindView(R.id.paymentFetchDataActivityRBPayUMoneyPayType)
    public RadioButton paymentFetchDataActivityRBPayUMoneyPayType;
    @BindView(R.id.paymentFetchDataActivityLLPayUMoney)
    public LinearLayout paymentFetchDataActivityLLPayUMoney;
    @BindView(R.id.paymentFetchDataActivityFBPay)
    public FincasysButton paymentFetchDataActivityFBPay;
    @BindView(R.id.paymentFetchDataActivityRVUPI)
    public RecyclerView paymentFetchDataActivityRVUPI;
    @BindView(R.id.paymentFetchDataActivityLLUPI)
    public LinearLayout paymentFetchDataActivityLLUPI;
    @BindView(R.id.paymentFetchDataActivityTVNoUPI)
    public FincasysTextView paymentFetchDataActivityTVNoUPI;
    @BindView(R.id.paymentFetchDataActivityTVUPIRemark)
    public FincasysTextView paymentFetchDataActivityTVUPIRemark;
    @BindView(R.id.paymentFetchDataActivityIVFlutterWaveImage)
    public ImageView paymentFetchDataActivityIVFlutterWaveImage;
    @BindView(R.id.paymentFetchDataActivityIVFlutterWaveDescription)
    public FincasysTextView paymentFetchDataActivityIVFlutterWaveDescription;
    @BindView(R.id.paymentFetchDataActivityRBFlutterWavePayType)
    public RadioButton paymentFetchDataActivityRBFlutterWavePayType;
    @BindView(R.id.paymentFetchDataActivityLLFlutterWave)
    public LinearLayout paymentFetchDataActivityLLFlutterWave;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.tvWalletBalance)
    public FincasysTextView tvWalletBalance;
    @BindView(R.id.chbUseWallet)
    public CheckBox chbUseWallet;
    @BindView(R.id.rel_wallet_view)
    public RelativeLayout rel_wallet_view;
    @BindView(R.id.paymentFetchDataActivityLinWalletUseAmount)
    public LinearLayout paymentFetchDataActivityLinWalletUseAmount;
    @BindView(R.id.paymentFetchDataActivityTVWalletUseAmount)
    public FincasysTextView paymentFetchDataActivityTVWalletUseAmount;
    @BindView(R.id.paymentFetchDataActivityLinViewAmount)
    public LinearLayout paymentFetchDataActivityLinViewAmount;
    @BindView(R.id.paymentFetchDataActivityTVViewAmount)
    public FincasysTextView paymentFetchDataActivityTVViewAmount;
    @BindView(R.id.paymentFetchDataActivityTVPaymentForView)
    public FincasysTextView paymentFetchDataActivityTVPaymentForView;
    @BindView(R.id.paymentFetchDataActivityTVPaymentSummary)
    public FincasysTextView paymentFetchDataActivityTVPaymentSummary;
    @BindView(R.id.paymentFetchDataActivityTVPaymentAmountView)
    public FincasysTextView paymentFetchDataActivityTVPaymentAmountView;
    @BindView(R.id.paymentFetchDataActivityTVWalletAmountAppliedView)
    public FincasysTextView paymentFetchDataActivityTVWalletAmountAppliedView;
    @BindView(R.id.paymentFetchDataActivityTVPayableAmountView)
    public FincasysTextView paymentFetchDataActivityTVPayableAmountView;
    /**
     * Read from the "paymentPayload" extra in onCreate. When it is missing the activity finishes,
     * so every later method assumes it is non-null.
     */
    public PaymentPayload paymentPayload;
    public PreferenceManager preferenceManager;
    public Tools tools;
    /**
     * Selected gateway: 0 means none, and the row handlers set 1, 2 or 4. The pay button's switch
     * launches a gateway only for those three values.
     */
    public int payWith = 0;
    /**
     * The wallet balance parsed from the server reply when wallet credit applies. It stays 0
     * otherwise and is sent as text with each transaction record.
     */
    public float walletAmount = 0;
    public RestCall call;
    public DecimalFormat formatter;
    /**
     * Starts as the payload's full amount and is reassigned by the gateway reply runnable. It is
     * the amount placed in the UPI link and recorded with the transaction. A value of 0 or less
     * makes the pay button record a wallet-only payment instead of opening a gateway.
     */
    public float payableAmount = 0;
    /**
     * These must be registered during onCreate, because the AndroidX result API requires
     * registration before the activity reaches STARTED. Each one handles the reply of one gateway
     * activity.
     */
    public ActivityResultLauncher<Intent> waitResultForPayUMoney, waitResultForFlutterWave, waitResultForRazorPay;
    /**
     * The gateway row tapped last. The deselect branches also assign it, so it can still point at
     * a row the user has just unchecked. It is passed to the gateway activity, and its
     * wallet_balance_used is copied into the payload.
     */
    public PaymentGatewayResponse.PaymentsGateway payCurrentGateway;

    private void bottomDialogAsChooserCustom(String upiId, String remark, String merchant_name, String mCode, String walletUsedAmount) {
        Intent intent = new Intent();
        // This link only serves the package manager query below. Activity resolution matches the
        // upi scheme and pay host, not the query values, so the amount in it does not change which
        // apps are found.
        String upiPaymentDataa = "upi://pay?pa=" + upiId + "&pn=" + merchant_name + "&am=" + paymentPayload.getPaymentAmount() + "&cu=INR&tn=";

        // Only UPI apps from the stored list (or the default list) are offered
        List pkgNameList = (List<HomeMenuResponse.AppPackName>) Paper.book().read("upiList");
        List<String> pkgList = new ArrayList<>();
        // A stored list read from the Paper book key "upiList" takes precedence; Paper.init in
        // onCreate must have run for that read. A missing or empty stored list falls back to the
        // five built-in packages.
        if (pkgNameList != null && pkgNameList.size() > 0) {
            for (HomeMenuResponse.AppPackName appPackName : (List<HomeMenuResponse.AppPackName>) pkgNameList) {
                pkgList.add(appPackName.getAppPackageName());
            }
        } else {
            pkgList.add("net.one97.paytm");
            pkgList.add("com.freecharge.android");
            pkgList.add("com.google.android.apps.nbu.paisa.user");
            pkgList.add("com.phonepe.app");
            pkgList.add("in.org.npci.upiapp");
        }
        // This package is added after either list, so it is always allowed, whichever list
        // supplied the rest.
        pkgList.add("in.amazon.mShop.android.shopping");
        intent.setData(Uri.parse(upiPaymentDataa));
        // Flags 0 return every activity whose intent filter accepts the link. On newer Android
        // versions the result is also limited by the app's package visibility declarations.
        List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(intent, 0);
        List<EvalInstalledAppInfo> appFilteredInfoList = new ArrayList<>();
        if (!resolveInfos.isEmpty()) {
            for (ResolveInfo info : resolveInfos) {
                String packageName = info.activityInfo.packageName;
                // An allowed app with several matching activities gets one entry per activity,
                // because entries are built from activities rather than packages.
                if (pkgList.contains(packageName)) {
                    Drawable evalIcon = new ApkInfoUtil(PaymentFetchDataActivity.this).getAppIconByPackageName(packageName);
                    // Labels are compared in lower case, so any capitalisation of "UPI In-app
                    // payments" gets the fixed replacement name given in the add call.
                    if (String.valueOf(info.activityInfo.loadLabel(getPackageManager())).toLowerCase().equals("UPI In-app payments".toLowerCase())) {
                        appFilteredInfoList.add(new EvalInstalledAppInfo(evalIcon, info.activityInfo.name, info.activityInfo.packageName, "Google Pay"));
                    } else {
                        appFilteredInfoList.add(new EvalInstalledAppInfo(evalIcon, info.activityInfo.name, info.activityInfo.packageName, String.valueOf(info.activityInfo.loadLabel(getPackageManager()))));
                    }
                }
            }
            if (!appFilteredInfoList.isEmpty()) {
                paymentFetchDataActivityTVNoUPI.setVisibility(View.GONE);
                // Sorting uses String.compareTo on the display names, which is case-sensitive.
                // "Zeta" sorts before "alpha" because capital letters have lower code points.
                Collections.sort(appFilteredInfoList, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        EvalInstalledAppInfo evalInstalledAppInfo1 = (EvalInstalledAppInfo) o1;
                        EvalInstalledAppInfo evalInstalledAppInfo2 = (EvalInstalledAppInfo) o2;
                        return evalInstalledAppInfo1.getSimpleName().compareTo(evalInstalledAppInfo2.getSimpleName());
                    }
                });

                UPIAdapter upiAdapter = new UPIAdapter(PaymentFetchDataActivity.this, appFilteredInfoList);
                // Four apps per row.
                paymentFetchDataActivityRVUPI.setLayoutManager(new GridLayoutManager(this, 4));
                paymentFetchDataActivityRVUPI.setAdapter(upiAdapter);
                // The click callback receives the tapped app's entry. Apart from payableAmount and
                // the payload, everything it uses comes from this method's arguments.
                upiAdapter.setUp(info -> {
                    // A new reference is generated on every tap, so retrying after a cancel sends
                    // a different tr value.
                    String upiTransactionPayId = Tools.generateRandomHexToken(16);
                    if (info.getSimpleName().toLowerCase().equals("UPI In-app payments".toLowerCase())) {
                        appName = "Google Pay";
                    } else {
                        appName = info.getSimpleName();
                    }
                    // The server's wallet amount is stored on the payload before launching.
                    // transactionDetail sends it when the UPI reply arrives, provided the
                    // payload's wallet flag is set.
                    paymentPayload.setWalletAmountUsed(walletUsedAmount);
                    // For this one package, the intent also names the exact activity class from
                    // the query result. Other apps are targeted only by package, and the platform
                    // picks the matching activity inside it.
                    if (info.getPackageName().toLowerCase().equalsIgnoreCase("com.phonepe.app")) {
                        // am and mam both take payableAmount through String.valueOf(float), so
                        // 99.5f becomes "99.5" and 100f becomes "100.0". Uri.Builder
                        // percent-encodes each value, so a space in the payment name is sent as
                        // %20. Payee, name and merchant code come from this method's arguments.
                        Uri uri = new Uri.Builder().scheme("upi").authority("pay")
                                .appendQueryParameter("pa", upiId)
                                .appendQueryParameter("pn", merchant_name)
                                .appendQueryParameter("mc", mCode)
                                .appendQueryParameter("tr", upiTransactionPayId)
                                .appendQueryParameter("tn", "pay for " + paymentPayload.getPaymentForName())
                                .appendQueryParameter("am", String.valueOf(payableAmount))
                                .appendQueryParameter("mam", String.valueOf(payableAmount))
                                .appendQueryParameter("cu", "INR")
                                .appendQueryParameter("orgid", "159211")
                                .appendQueryParameter("mode", "01")
                                .appendQueryParameter("purpose", "00")
                                .appendQueryParameter("refUrl", "https://developer.payment-portal.example/img/upi.php?name=pay%20upi")
                                .build();
                        Intent payIntent = new Intent(Intent.ACTION_VIEW, uri);
                        payIntent.setPackage(info.getPackageName());
                        payIntent.setClassName(info.getPackageName(), info.getClassName());
                        // onActivityResult checks for this request code. This
                        // startActivityForResult path is separate from the three result launchers.
                        startActivityForResult(payIntent, 938);
                    } else {
                        // Same link as the branch above; only the way the target app is named
                        // differs.
                        Uri uri = new Uri.Builder().scheme("upi").authority("pay")
                                .appendQueryParameter("pa", upiId)
                                .appendQueryParameter("pn", merchant_name)
                                .appendQueryParameter("mc", mCode)
                                .appendQueryParameter("tr", upiTransactionPayId)
                                .appendQueryParameter("tn", "pay for " + paymentPayload.getPaymentForName())
                                .appendQueryParameter("am", String.valueOf(payableAmount))
                                .appendQueryParameter("mam", String.valueOf(payableAmount))
                                .appendQueryParameter("cu", "INR")
                                .appendQueryParameter("orgid", "159211")
                                .appendQueryParameter("mode", "01")
                                .appendQueryParameter("purpose", "00")
                                .appendQueryParameter("refUrl", "https://developer.payment-portal.example/img/upi.php?name=pay%20upi")
                                .build();
                        Log.d("****", "onClick: uri: " + uri);
                        Intent payIntent = new Intent(Intent.ACTION_VIEW, uri);
                        payIntent.setPackage(info.getPackageName());
                        startActivityForResult(payIntent, 938);
                    }
                });
            } else {
                // Shown when apps resolve the link but none of them is on the allowed list.
                paymentFetchDataActivityTVNoUPI.setVisibility(View.VISIBLE);
            }
        } else {
            paymentFetchDataActivityTVNoUPI.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Asks before leaving the payment screen. Confirming returns RESULT_OK with an empty intent.
     * For facility payments it also flips the FacilityConnector state and closes the facility
     * details screen if it still exists. This is the same sequence PaymentCancelListener and
     * TransactionResultRunnable use. The cancel handler only dismisses the dialog.
     */
    private void exitDialog() {
        FincasysDialog dialog = new FincasysDialog(this, FincasysDialog.PROGRESS_TYPE);
        dialog.setContentText(preferenceManager.getJSONKeyStringObject("sure_to_exit_payment"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("no"))
                .setConfirmText(preferenceManager.getJSONKeyStringObject("yes"))
                .showCancelButton(false).setCancelClickListener(AppCompatDialog::dismiss)
                .setConfirmClickListener(sweetAlertDialog -> {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                        FacilityConnector.getInstance().changeState(true);
                        if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                            Delegate.facilityDetails.finish();
                        }
                    }
                    PaymentFetchDataActivity.this.finish();
                }).show();
    }

    /**
     * Back always goes through the confirmation dialog, because super.onBackPressed is not called.
     */
    @Override
    public void onBackPressed() {
        exitDialog();
    }

    /**
     * The order matters. Views must be bound before any is touched, Paper must be initialised
     * before the UPI list is read, and the preference manager must exist before setData and the
     * RestCall use it. The three result launchers are registered at the end, still inside
     * onCreate. The rest of this method still runs when the activity finishes because the payload
     * is missing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_fetch_data);
        ButterKnife.bind(this);
        Paper.init(this);
        preferenceManager = new PreferenceManager(this);
        setSupportActionBar(toolBar);
        // The toolbar installed just above supplies this action bar, and onOptionsItemSelected
        // handles its up arrow.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // The client carries the base URL, the API key, the user id and a password that
        // Tools.getCurrentPassword derives from the society id, user id and stored mobile number.
        // apiEmail builds a second client with the same arguments.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(this);
        // The content and pay button stay hidden until the gateway reply arrives and a gateway is
        // picked.
        paymentFetchDataActivityLLLoading.setVisibility(View.VISIBLE);
        paymentFetchDataActivityNVData.setVisibility(View.GONE);
        paymentFetchDataActivityFBPay.setVisibility(View.GONE);
        formatter = new DecimalFormat("#.##");
        setData();
        // A missing extras bundle and a bundle without the payload end the screen the same way.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            paymentPayload = (PaymentPayload) bundle.getSerializable("paymentPayload");
            if (paymentPayload != null) {
                // The amount text must parse as a float, or a NumberFormatException escapes
                // onCreate; "250.00" gives 250.0f.
                payableAmount = Float.parseFloat(paymentPayload.getPaymentAmount());
                paymentFetchDataActivityTVPaymentFor.setText(paymentPayload.getPaymentForName());
                paymentFetchDataActivityTVPaymentAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + Tools.round(Float.parseFloat(paymentPayload.getPaymentAmount()), 2));
                paymentFetchDataActivityTVViewAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + Tools.round(Float.parseFloat(paymentPayload.getPaymentAmount()), 2));
                initCode();
            } else {
                // The toast is still shown after finish(), since finishing only schedules the
                // activity's removal.
                finish();
                Tools.toast(this, "Payment data missing", VariableBag.ERROR);
            }
        } else {
            finish();
            Tools.toast(this, "Payment data missing", VariableBag.ERROR);
        }
        // This listener is attached even when the activity is finishing. The handler dereferences
        // paymentPayload, which is non-null whenever the screen stays open.
        paymentFetchDataActivityFBPay.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Requires a stored email longer than four characters that Tools.isValidEmail
                // accepts. Otherwise the email dialog opens, and EmailSubscriber clicks this
                // button again after the server stores the address.
                if (preferenceManager.getKeyValueString("email").length() > 4 && Tools.isValidEmail(preferenceManager.getKeyValueString("email"))) {
                    // The checkbox state is copied now because transactionDetail sends the
                    // payload's wallet amount only when this flag is set.
                    paymentPayload.setUseWalletBalance(chbUseWallet.isChecked());
                    // A payable amount of 0 or less means wallet credit covers the payment. No
                    // gateway opens, and the payment is recorded straight away under "Wallet".
                    if (payableAmount > 0) {
                        paymentPayload.setWalletAmountUsed(payCurrentGateway.getWallet_balance_used());
                        // Dispatches on payWith; 0 (nothing selected) and any other value fall to
                        // default and do nothing. Each case passes the selected gateway and the
                        // payload to its gateway activity as serializable extras under the same
                        // two keys.
                        switch (payWith) {
                            case 1:
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("payCurrentGateway", payCurrentGateway);
                                bundle.putSerializable("paymentPayload", paymentPayload);
                                Intent intentPayUMoney = new Intent(PaymentFetchDataActivity.this, PayWithPayUMoneyActivity.class);
                                intentPayUMoney.putExtras(bundle);
                                waitResultForPayUMoney.launch(intentPayUMoney, null);
                                finish();
                                break;
                            case 2:
                                Bundle bundleRazor = new Bundle();
                                bundleRazor.putSerializable("payCurrentGateway", payCurrentGateway);
                                bundleRazor.putSerializable("paymentPayload", paymentPayload);
                                Intent intentRazor = new Intent(PaymentFetchDataActivity.this, PayWithRazorPayActivity.class);
                                intentRazor.putExtras(bundleRazor);
                                waitResultForRazorPay.launch(intentRazor, null);
                                break;
                            case 4:
                                Bundle bundleFlutter = new Bundle();
                                bundleFlutter.putSerializable("payCurrentGateway", payCurrentGateway);
                                bundleFlutter.putSerializable("paymentPayload", paymentPayload);
                                Intent intentFlutter = new Intent(PaymentFetchDataActivity.this, PayWithFlutterWaveActivity.class);
                                intentFlutter.putExtras(bundleFlutter);
                                waitResultForFlutterWave.launch(intentFlutter, null);
                                finish();
                                break;
                            default:
                                break;
                        }
                    } else {
                        // The current date-time as a long, turned into text, serves as the
                        // transaction id for wallet-only payments.
                        String tnxId = "" + Tools.getCurrentDateTimeLong();
                        transactionDetail(tnxId, "Wallet", false);
                    }
                } else {
                    getEmailFromUser();
                }


            }
        });
        // Each launcher expects RESULT_OK plus a serializable PaymentResponse under "paymentInfo".
        // A status of "success" or "paid", in any case, is recorded through transactionDetail
        // under the gateway's label, and "failure" shows an error toast. Any other status shows
        // the message with toast type 0. A missing response or another result code shows a generic
        // error.
        waitResultForPayUMoney = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Log.d("####", "waitResult: AA2");
                PaymentResponse paymentResponse = (PaymentResponse) result.getData().getSerializableExtra("paymentInfo");
                if (null != paymentResponse) {
                    if (paymentResponse.getStatus().equalsIgnoreCase("success") || paymentResponse.getStatus().equalsIgnoreCase("paid")) {
                        Tools.toast(PaymentFetchDataActivity.this, paymentResponse.getMessage(), 2);
                        transactionDetail(paymentResponse.getTxnId(), "PayUMoney", false);
                    } else if (paymentResponse.getStatus().equalsIgnoreCase("failure")) {
                        Tools.toast(PaymentFetchDataActivity.this, paymentResponse.getMessage(), VariableBag.ERROR);
                    } else {
                        Tools.toast(PaymentFetchDataActivity.this, paymentResponse.getMessage(), 0);
                    }
                } else {
                    Tools.toast(PaymentFetchDataActivity.this, "Error:Something Went Wrong", VariableBag.ERROR);
                }
            } else {
                Tools.toast(PaymentFetchDataActivity.this, "Error:Something Went Wrong", VariableBag.ERROR);
            }
        });
        // Same handling as the launcher above, recorded under this gateway's own payUsing label.
        waitResultForFlutterWave = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Log.d("####", "waitResult: AA2");
                PaymentResponse paymentResponse = (PaymentResponse) result.getData().getSerializableExtra("paymentInfo");
                if (null != paymentResponse) {
                    if (paymentResponse.getStatus().equalsIgnoreCase("success") || paymentResponse.getStatus().equalsIgnoreCase("paid")) {
                        Tools.toast(PaymentFetchDataActivity.this, paymentResponse.getMessage(), 2);
                        transactionDetail(paymentResponse.getTxnId(), "FlutterWave", false);
                    } else if (paymentResponse.getStatus().equalsIgnoreCase("failure")) {
                        Tools.toast(PaymentFetchDataActivity.this, paymentResponse.getMessage(), VariableBag.ERROR);
                    } else {
                        Tools.toast(PaymentFetchDataActivity.this, paymentResponse.getMessage(), 0);
                    }
                } else {
                    Tools.toast(PaymentFetchDataActivity.this, "Error:Something Went Wrong", VariableBag.ERROR);
                }
            } else {
                Tools.toast(PaymentFetchDataActivity.this, "Error:Something Went Wrong", VariableBag.ERROR);
            }
        });
        // Same handling again, with this gateway's own payUsing label.
        waitResultForRazorPay = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Log.d("####", "waitResult: AA2");
                PaymentResponse paymentResponse = (PaymentResponse) result.getData().getSerializableExtra("paymentInfo");
                if (null != paymentResponse) {
                    if (paymentResponse.getStatus().equalsIgnoreCase("success") || paymentResponse.getStatus().equalsIgnoreCase("paid")) {
                        Tools.toast(PaymentFetchDataActivity.this, paymentResponse.getMessage(), 2);
                        transactionDetail(paymentResponse.getTxnId(), "RazorPay", false);
                    } else if (paymentResponse.getStatus().equalsIgnoreCase("failure")) {
                        Tools.toast(PaymentFetchDataActivity.this, paymentResponse.getMessage(), VariableBag.ERROR);
                    } else {
                        Tools.toast(PaymentFetchDataActivity.this, paymentResponse.getMessage(), 0);
                    }
                } else {
                    Tools.toast(PaymentFetchDataActivity.this, "Error:Something Went Wrong", VariableBag.ERROR);
                }
            } else {
                Tools.toast(PaymentFetchDataActivity.this, "Error:Something Went Wrong", VariableBag.ERROR);
            }
        });

    }

    /**
     * Requests the merchant and gateway details for this payment. Results are observed on a new
     * background thread, so each callback posts its work to the UI thread with runOnUiThread
     * before touching views.
     */
    private void initCode() {
        call.getPaymentGateway("getMerchantDetailsNew", paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getPaymentAmount(), preferenceManager.getSocietyId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new PaymentGatewayObserver(this) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        PaymentFetchDataActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On failure the loading view stays visible and only this toast
                                // appears.
                                Tools.toast(PaymentFetchDataActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            }
                        });
                    }

                    @Override
                    public void onNext(PaymentGatewayResponse paymentGatewayResponse) {
                        // The observer itself is passed, along with the reply, to the runnable
                        // that fills in the views.
                        runOnUiThread(new GatewayObserverResponseRunnable(this, paymentGatewayResponse));
                    }
                });

    }

    /**
     * Receives the answer of a UPI app launched with request code 938; other request codes only
     * reach super. Every branch hands a one-element list to upiPaymentDataOperation. The list
     * holds the app's "response" extra when data exists and the text "nothing" otherwise.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 938) {
            if (RESULT_OK == resultCode) {
                if (data != null) {
                    String trxt = data.getStringExtra("response");
                    Log.d("##", "onActivityResult: " + trxt);
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add(trxt);
                    upiPaymentDataOperation(dataList);
                } else {
                    Log.d("##", "onActivityResult: " + "Return data is null");
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add("nothing");
                    upiPaymentDataOperation(dataList);
                }
            } else if (resultCode == 11) {
                if (data != null) {
                    String trxt = data.getStringExtra("response");
                    Log.d("##", "onActivityResult: " + trxt);
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add(trxt);
                    upiPaymentDataOperation(dataList);
                } else {
                    Log.d("###", "onActivityResult: " + "Return data is null");
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add("nothing");
                    upiPaymentDataOperation(dataList);
                }
            } else {
                Log.d("##", "onActivityResult: " + "Return data is null"); //when user simply back without payment
                ArrayList<String> dataList = new ArrayList<>();
                dataList.add("nothing");
                upiPaymentDataOperation(dataList);
            }
        }
    }

    /**
     * Parses the UPI app's answer, a string of key=value pairs, and picks one of three outcomes.
     * For "txnId=T1&Status=SUCCESS&txnRef=R9", status becomes "success" and txnRef "R9", so the
     * payment is recorded. For "nothing", the only segment has no '=', which marks a user cancel.
     */
    private void upiPaymentDataOperation(ArrayList<String> data) {

        String str = data.get(0);
        String paymentCancel = "";
        // A null "response" extra becomes "discard", which then reads as a user cancel.
        if (str == null) str = "discard";
        String txnRef = "";
        String status = "";
        // The UPI app answers with key=value pairs separated by '&'
        String[] response = str.split("&");
        for (int i = 0; i < response.length; i++) {
            String[] equalStr = response[i].split("=");
            // Keys match ignoring case, and only the text between the first and second '=' is
            // kept, so "Status=a=b" yields "a". Both ApprovalRefNo and txnRef feed txnRef, and
            // whichever comes later in the string wins.
            if (equalStr.length >= 2) {
                if (equalStr[0].toLowerCase().equals("Status".toLowerCase())) {
                    status = equalStr[1].toLowerCase();
                } else if (equalStr[0].toLowerCase().equals("ApprovalRefNo".toLowerCase()) || equalStr[0].toLowerCase().equals("txnRef".toLowerCase())) {
                    txnRef = equalStr[1];
                }
            } else {
                // Any segment without '=' sets the cancel marker, even in an otherwise complete
                // answer. A success status is checked first, though, and still wins.
                paymentCancel = "Payment cancel by user.";
            }
        }

        // Only a status of exactly "success" after lower-casing counts; other values such as
        // "submitted" take the failure branch.
        if (status.equals("success")) {
            Tools.toast(this, "Transaction successful.", 2);
            Log.d("@@", "responseStr: " + txnRef);
            // Passing isUPI as true makes TransactionResultRunnable show the info fragment instead
            // of closing straight away.
            transactionDetail(txnRef, "UPI", true);
        } else if ("Payment cancel by user.".equals(paymentCancel)) {
            Tools.toast(PaymentFetchDataActivity.this, "Payment cancel by user.", 0);
            // The fragment receives the payload, the payable amount as text, the reference found
            // in the answer (empty if none), and a logo image address.
            new PaymentInfoFragment(paymentPayload, String.valueOf(payableAmount), txnRef, "https://upload.wikimedia.org/wikipedia/commons/e/e1/UPI-Logo-vector.svg", "Failed", "UPI").show(getSupportFragmentManager(), "payInfo");
        } else {
            new PaymentInfoFragment(paymentPayload, String.valueOf(payableAmount), txnRef, "https://upload.wikimedia.org/wikipedia/commons/e/e1/UPI-Logo-vector.svg", "Failed", "UPI").show(getSupportFragmentManager(), "payInfo");
            Tools.toast(this, "Transaction failed.Please try again", 1);
        }

    }

    /**
     * Fills the fixed labels with texts looked up by key through the preference manager. It runs
     * before the payload is read.
     */
    private void setData() {
        paymentFetchDataActivityTVPaymentForView.setText(preferenceManager.getJSONKeyStringObject("payment_for"));
        chbUseWallet.setText(preferenceManager.getJSONKeyStringObject("use_wallet_balance"));
        paymentFetchDataActivityTVPaymentSummary.setText(preferenceManager.getJSONKeyStringObject("payment_Summary"));
        paymentFetchDataActivityTVPaymentAmountView.setText(preferenceManager.getJSONKeyStringObject("payment_amount"));
        paymentFetchDataActivityTVWalletAmountAppliedView.setText(preferenceManager.getJSONKeyStringObject("wallet_amount_applied"));
        paymentFetchDataActivityTVPayableAmountView.setText(preferenceManager.getJSONKeyStringObject("payable_amount"));
    }

    /**
     * The reply runnable calls this once per gateway index. The name is compared, ignoring case,
     * against three fixed names, and a gateway with any other name gets no row.
     */
    final void setUpViewPayment(PaymentGatewayResponse paymentGatewayResponse, int pos) {
        if (paymentGatewayResponse.getPaymentsGateways().get(pos).getPaymentGetwayName().equalsIgnoreCase("Payumoney")) {
            setPayUMoney(paymentGatewayResponse.getPaymentsGateways().get(pos));
        }
        if (paymentGatewayResponse.getPaymentsGateways().get(pos).getPaymentGetwayName().equalsIgnoreCase("Razorpay")) {
            setRazorPay(paymentGatewayResponse.getPaymentsGateways().get(pos));
        }
        if (paymentGatewayResponse.getPaymentsGateways().get(pos).getPaymentGetwayName().equalsIgnoreCase("Flutterwave")) {
            setFlutterWavePay(paymentGatewayResponse.getPaymentsGateways().get(pos));
        }

    }

    /**
     * Shows this gateway's row with its name, logo and remark, and gives the row and its radio
     * button the same toggle handler. Tapping while payWith is 1 clears all three radio buttons,
     * then greys and hides the pay button. Any other tap selects this gateway with payWith 1,
     * unchecks the other radios and shows the pay button labelled with the gateway name.
     */
    private void setPayUMoney(PaymentGatewayResponse.PaymentsGateway payUMoney) {
        paymentFetchDataActivityLLPayUMoney.setVisibility(View.VISIBLE);
        paymentFetchDataActivityRBPayUMoneyPayType.setText("Pay With " + payUMoney.getPaymentGetwayName());
        Tools.displayImage(this, paymentFetchDataActivityIVPayUMoneyImage, payUMoney.getPaymentGetwayLogo());
        paymentFetchDataActivityIVPayUMoneyDescription.setTextWithMarquee(payUMoney.getRemark());
        paymentFetchDataActivityLLPayUMoney.setOnClickListener(view -> {
            payCurrentGateway = payUMoney;
            if (payWith == 1) {
                payWith = 0;
                paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
                paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
                paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
                paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(this, R.drawable.capsule_shape_grey));
                paymentFetchDataActivityFBPay.setVisibility(View.GONE);
            } else {
                // payCurrentGateway was assigned this gateway just above, so the remark shown is
                // this gateway's own.
                paymentFetchDataActivityIVPayUMoneyDescription.setTextWithMarquee(payCurrentGateway.getRemark());
                payWith = 1;
                paymentFetchDataActivityRBPayUMoneyPayType.setChecked(true);
                paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
                paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
                paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(this, R.drawable.capsule_shape_colorprimery));
                paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
                paymentFetchDataActivityFBPay.setText("Pay With " + payUMoney.getPaymentGetwayName());
            }
        });

        // A radio button checks itself before its click listener runs, so the setChecked(false)
        // calls in the deselect branch are what let a second tap clear it.
        paymentFetchDataActivityRBPayUMoneyPayType.setOnClickListener(view -> {
            payCurrentGateway = payUMoney;
            if (payWith == 1) {
                payWith = 0;
                paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
                paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
                paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
                paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(this, R.drawable.capsule_shape_grey));
                paymentFetchDataActivityFBPay.setVisibility(View.GONE);
            } else {
                paymentFetchDataActivityIVPayUMoneyDescription.setTextWithMarquee(payCurrentGateway.getRemark());
                payWith = 1;
                paymentFetchDataActivityRBPayUMoneyPayType.setChecked(true);
                paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
                paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
                paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(this, R.drawable.capsule_shape_colorprimery));
                paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
                paymentFetchDataActivityFBPay.setText("Pay With " + payUMoney.getPaymentGetwayName());
            }
        });
    }

    /**
     * Same toggle behaviour as the first gateway method above, with payWith 2 for this gateway.
     */
    private void setRazorPay(PaymentGatewayResponse.PaymentsGateway razorPay) {
        paymentFetchDataActivityLLRazorPay.setVisibility(View.VISIBLE);
        paymentFetchDataActivityRBRazorPayPayType.setText("Pay With " + razorPay.getPaymentGetwayName());
        Tools.displayImage(this, paymentFetchDataActivityIVRazorPayImage, razorPay.getPaymentGetwayLogo());
        paymentFetchDataActivityIVRazorPayDescription.setTextWithMarquee(razorPay.getRemark());
        paymentFetchDataActivityLLRazorPay.setOnClickListener(view -> {
            payCurrentGateway = razorPay;
            if (payWith == 2) {
                payWith = 0;
                paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
                paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
                paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
                paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(this, R.drawable.capsule_shape_grey));
                paymentFetchDataActivityFBPay.setVisibility(View.GONE);
            } else {
                paymentFetchDataActivityIVRazorPayDescription.setTextWithMarquee(payCurrentGateway.getRemark());
                payWith = 2;
                paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
                paymentFetchDataActivityRBRazorPayPayType.setChecked(true);
                paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
                paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(this, R.drawable.capsule_shape_colorprimery));
                paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
                paymentFetchDataActivityFBPay.setText("Pay With " + razorPay.getPaymentGetwayName());
            }
        });
        paymentFetchDataActivityRBRazorPayPayType.setOnClickListener(view -> {
            payCurrentGateway = razorPay;
            if (payWith == 2) {
                payWith = 0;
                paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
                paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
                paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
                paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(this, R.drawable.capsule_shape_grey));
                paymentFetchDataActivityFBPay.setVisibility(View.GONE);
            } else {
                paymentFetchDataActivityIVRazorPayDescription.setTextWithMarquee(payCurrentGateway.getRemark());
                payWith = 2;
                paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
                paymentFetchDataActivityRBRazorPayPayType.setChecked(true);
                paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
                paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(this, R.drawable.capsule_shape_colorprimery));
                paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
                paymentFetchDataActivityFBPay.setText("Pay With " + razorPay.getPaymentGetwayName());
            }
        });
    }

    /**
     * Same toggle behaviour again, with payWith 4 for this gateway.
     */
    private void setFlutterWavePay(PaymentGatewayResponse.PaymentsGateway flutterWave) {
        paymentFetchDataActivityLLFlutterWave.setVisibility(View.VISIBLE);
        paymentFetchDataActivityRBFlutterWavePayType.setText("Pay With " + flutterWave.getPaymentGetwayName());
        Tools.displayImage(this, paymentFetchDataActivityIVFlutterWaveImage, flutterWave.getPaymentGetwayLogo());
        paymentFetchDataActivityIVFlutterWaveDescription.setTextWithMarquee(flutterWave.getRemark());
        paymentFetchDataActivityLLFlutterWave.setOnClickListener(view -> {
            payCurrentGateway = flutterWave;
            if (payWith == 4) {
                payWith = 0;
                paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
                paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
                paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
                paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(this, R.drawable.capsule_shape_grey));
                paymentFetchDataActivityFBPay.setVisibility(View.GONE);
            } else {
                paymentFetchDataActivityIVFlutterWaveDescription.setTextWithMarquee(payCurrentGateway.getRemark());
                payWith = 4;
                paymentFetchDataActivityRBFlutterWavePayType.setChecked(true);
                paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
                paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
                paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(this, R.drawable.capsule_shape_colorprimery));
                paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
                paymentFetchDataActivityFBPay.setText("Pay With " + flutterWave.getPaymentGetwayName());
            }
        });
        paymentFetchDataActivityRBFlutterWavePayType.setOnClickListener(view -> {
            payCurrentGateway = flutterWave;
            if (payWith == 4) {
                payWith = 0;
                paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
                paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
                paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
                paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(this, R.drawable.capsule_shape_grey));
                paymentFetchDataActivityFBPay.setVisibility(View.GONE);
            } else {
                paymentFetchDataActivityIVFlutterWaveDescription.setTextWithMarquee(payCurrentGateway.getRemark());
                payWith = 4;
                paymentFetchDataActivityRBFlutterWavePayType.setChecked(true);
                paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
                paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
                paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(this, R.drawable.capsule_shape_colorprimery));
                paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
                paymentFetchDataActivityFBPay.setText("Pay With " + flutterWave.getPaymentGetwayName());
            }
        });
    }

    /**
     * Shows the UPI section with the server's remark, then builds the app grid from the remaining
     * arguments.
     */
    final void setUpi(String upiId, String remark, String merchant_name, String mCode, boolean isEnable, String walletUsedAmount) {
        paymentFetchDataActivityLLUPI.setVisibility(View.VISIBLE);
        paymentFetchDataActivityTVUPIRemark.setText(remark);
        bottomDialogAsChooserCustom(upiId, remark, merchant_name, mCode, walletUsedAmount);

    }

    private static String signSHA256RSA(String input, String strPk) throws Exception {
        byte[] bytePk = Base64.getDecoder().decode(strPk);

        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(bytePk);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        Signature sign = Signature.getInstance("SHA256withRSA");
        sign.initSign(kf.generatePrivate(spec));
        sign.update(input.getBytes(StandardCharsets.UTF_8));
        byte[] signature = sign.sign();
        return Base64.getEncoder().encodeToString(signature);

    }

    /**
     * The toolbar's up arrow opens the same exit confirmation as Back. super is still called for
     * every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                exitDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a non-cancelable dialog for the email address. No only dismisses it, and Yes sends the
     * typed text to the server through apiEmail.
     */
    private void getEmailFromUser() {
        Dialog dialog = new Dialog(PaymentFetchDataActivity.this);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature has to come before setContentView, which is the order used here.
        // The transparent background and missing title leave only the custom layout visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.set_email_dialog);
        EditText nameField = dialog.findViewById(R.id.et_g_name);
        Button btnNo = dialog.findViewById(R.id.btn_no);
        btnNo.setOnClickListener(v -> dialog.dismiss());
        Button btnYes = dialog.findViewById(R.id.btn_yes);
        btnYes.setOnClickListener(v -> apiEmail(dialog, nameField));
        dialog.show();
    }

    /**
     * Builds a separate client with the same arguments as onCreate and sends the address with the
     * setEmail action. EmailSubscriber stores the address and resumes the payment on success.
     */
    private void apiEmail(Dialog dialog, EditText nameField) {
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        call.apply("setEmail", preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId(), String.valueOf(nameField.getText().toString())).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new EmailSubscriber(this, dialog, nameField));
    }

    /**
     * Records a finished payment with the server, showing the loading indicator until
     * TransactionSubscriber's runnables stop it. The status sent is always "success", and the
     * amount is payableAmount as text. The wallet amount used is sent only when the payload's
     * wallet flag is set, otherwise "0". For example, with the flag off and payableAmount 120.5f,
     * the record carries "120.5" and "0".
     */
    private void transactionDetail(String tnxId, String payUsing, boolean isUPI) {
        tools.showLoading();
        // The arguments are positional and must stay in the order RestCall.paymentTransactions
        // declares. The empty strings fill fields this screen does not supply.
        call.paymentTransactions("pay", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), paymentPayload.getPaymentTypeFor(), tnxId, paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", "success", "", paymentPayload.getPaymentDiscount(), String.valueOf(payableAmount), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPaymentReceivedMaintenanceId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getBlockUnitName(), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getBookingSelectedIds(), paymentPayload.getMaintenanceAmount(), paymentPayload.getCustomAmount(), payUsing, "0", paymentPayload.getPaymentDiscountAmount(), chbUseWallet.isChecked(), String.valueOf(walletAmount), paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new TransactionSubscriber(this, isUPI, tnxId));
    }

}
