/*
 * Lets a user record a payment made outside the app, with amount, date, transaction type,
 * reference details, a remark and an optional proof photo, and sends it as one multipart request.
 * onCreate reads the payment payload from the launching intent, builds the REST service from
 * stored credentials, shows the payable amount, and wires listeners for the date picker, the type
 * spinner, the amount field, the photo picker and the save button. The save listener checks the
 * fields, validationCall then applies the payload's minimum-amount rules, and only after both pass
 * does callApi build and post the request. These steps share the parsed amount in minimumAmount,
 * the photo path in filePathstemp with flgPic, and paymentPayload. A broadcast receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.velvotro.payment;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.velvotro.R;
import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.fragment.DateSelectDialogFragment;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({"LongLogTag"})
public class AlreadyPaymentDoneActivity extends AppCompatActivity {

    public int id = 1;
    // Becomes true only when the photo result callback receives a path, and callApi attaches a
    // photo only while this is true and filePathstemp is not empty.
    boolean flgPic = false;
    private final int PICK_IMAGE_MULTIPLE = 1;
    public String fileStr;
    // Holds at most one path, because the photo result callback clears the list before adding the
    // new path.
    public ArrayList<String> filePathstemp = new ArrayList<>();
    // Starts as null, and null is what callApi passes when no photo is attached. It is assigned
    // only inside callApi's photo branch.
    public MultipartBody.Part fileToUploadPhoto = null;

    public DateSelectDialogFragment dateSelectDialogFragment;
    // Despite the name, this holds the amount the user typed, parsed by the save listener.
    // validationCall compares it with the payload's minimum.
    public float minimumAmount;
    // Read from the launching intent in onCreate. validationCall, callApi and showMinimumAmount
    // all read it, so they assume onCreate found a non-null payload.
    public AlreadyPaymentDonePayload paymentPayload;
    public PreferenceManager preferenceManager;
    public Tools tools;
    // Built in onCreate from values in preferenceManager, so preferenceManager must be created
    // first.
    public RestCall restCall;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.tvSelectTransactionPhoto)
    public TextView tvSelectTransactionPhoto;
    @BindView(R.id.imgTransactionPhoto)
    public PorterShapeImageView imgTransactionPhoto;
    @BindView(R.id.tvTransactionAmount)
    public TextView tvTransactionAmount;
    @BindView(R.id.edtTransactionAmount)
    public EditText edtTransactionAmount;
    @BindView(R.id.tvTransactionDate)
    public TextView tvTransactionDate;
    @BindView(R.id.edtTransactionDate)
    public EditText edtTransactionDate;
    @BindView(R.id.tvTransactionRemark)
    public TextView tvTransactionRemark;
    @BindView(R.id.edtTransactionRemark)
    public EditText edtTransactionRemark;
    @BindView(R.id.btnSavePaymentDetails)
    public Button btnSavePaymentDetails;
    @BindView(R.id.tvBankName)
    public TextView tvBankName;
    @BindView(R.id.edtBankName)
    public EditText edtBankName;
    @BindView(R.id.tvChequeNo)
    public TextView tvChequeNo;
    @BindView(R.id.edtChequeNo)
    public EditText edtChequeNo;
    @BindView(R.id.spinnerTransactionType)
    public Spinner spinnerTransactionType;
    @BindView(R.id.llBank)
    public LinearLayout llBank;
    @BindView(R.id.llCheque)
    public LinearLayout llCheque;
    @BindView(R.id.tvMinimumAmountText)
    public TextView tvMinimumAmountText;

    // Registered in onCreate, because an activity-result launcher must be registered before the
    // activity reaches the started state.
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    private NotificationReceiver nReceiver;

    @OnClick(R.id.imgTransactionPhoto)
    public void imgTransactionPhoto() {
        // The option labels come from translated strings, and the click handler below matches the
        // chosen entry by comparing label text, not by index.
        CharSequence[] items = {preferenceManager.getJSONKeyStringObject("take_photo"),
                preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                preferenceManager.getJSONKeyStringObject("cancel")
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(AlreadyPaymentDoneActivity.this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        // Both permission handlers get the dialog and this activity. The cancel entry just
        // dismisses the dialog.
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                new ProofPhotoPermissionHandler(this, dialog).askPermission(this);
            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                new ProofGalleryPermissionHandler(this, dialog).askPermission(this);
            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    @SuppressLint({"MissingInflatedId", "LongLogTag"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_already_payment_done);

        // Binding must happen before any field marked with BindView is used. The toolbar and the
        // labels below depend on it.
        ButterKnife.bind(this);

        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);

        setSupportActionBar(toolBar);

        // The service carries the base URL, API key, user id and a password that Tools derives
        // from the society id, user id and stored mobile number. Every later request in this
        // activity uses this one instance.
        restCall = RestClient.createService(RestCall.class,
                preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        // requireNonNull throws if no support action bar is present. That would only happen if
        // setSupportActionBar above had no toolbar to install.
        Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("already_paid"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        filePathstemp = new ArrayList<>();
        tvSelectTransactionPhoto.setText(preferenceManager.getJSONKeyStringObject("select_transaction_photo"));
        tvTransactionAmount.setText(preferenceManager.getJSONKeyStringObject("transaction_amount"));
        tvTransactionDate.setText(preferenceManager.getJSONKeyStringObject("transaction_date"));
        tvTransactionRemark.setText(preferenceManager.getJSONKeyStringObject("transaction_remark"));
        btnSavePaymentDetails.setText(preferenceManager.getJSONKeyStringObject("save"));
        edtTransactionAmount.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        edtTransactionDate.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        edtTransactionRemark.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        edtBankName.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        edtChequeNo.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));

        // The spinner entries are the translated transaction types. The save listener treats
        // position 0 as "nothing chosen", and callApi sends the selected position as the type
        // code.
        String[] arrTransactionType = Tools.getStringArray(preferenceManager.getJSONKeyArrayObject("select_transaction_type"));
        Tools.setSpinnerValue(AlreadyPaymentDoneActivity.this, spinnerTransactionType, arrTransactionType);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // A missing "paymentPayload" extra, or an empty extras bundle, finishes the activity
            // with an error toast. Note that finish() does not stop onCreate, so the rest of setup
            // still runs.
            paymentPayload = (AlreadyPaymentDonePayload) b.getSerializable("paymentPayload");
            if (paymentPayload == null) {
                finish();
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("payment_data_missing"), VariableBag.ERROR);
            } else {
                // Three messages are possible. A custom-amount maintenance payment shows both the
                // minimum and the total, while every other case shows only the total.
                if (paymentPayload.isMaintenance()) {
                    if (paymentPayload.isCustomAmount()) {
                        StringBuilder messageBuilder = new StringBuilder();
                        messageBuilder.append("(");
                        // For example, with currency "$", minimum "500" and total "1200", the text
                        // reads "(<minimum label> $500 <total label> $1200)". The currency symbol
                        // is placed directly before the number, with no space.
                        messageBuilder.append(preferenceManager.getJSONKeyStringObject("minimum_payable_amount_is")).append(" ").append(preferenceManager.getKeyValueString(VariableBag.CURRENCY)).append(paymentPayload.getMinimumAmount()).append(" ");
                        messageBuilder.append(preferenceManager.getJSONKeyStringObject("and_total_payable_amount_is")).append(" ").append(preferenceManager.getKeyValueString(VariableBag.CURRENCY)).append(paymentPayload.getTransactionAmount());
                        messageBuilder.append(")");
                        tvMinimumAmountText.setText(messageBuilder.toString());
                    } else {
                        StringBuilder messageBuilder = new StringBuilder();
                        messageBuilder.append("(");
                        messageBuilder.append(preferenceManager.getJSONKeyStringObject("total_payable_amount_is")).append(" ").append(preferenceManager.getKeyValueString(VariableBag.CURRENCY)).append(paymentPayload.getTransactionAmount());
                        messageBuilder.append(")");
                        tvMinimumAmountText.setText(messageBuilder.toString());
                    }
                } else {
                    StringBuilder messageBuilder = new StringBuilder();
                    messageBuilder.append("(");
                    messageBuilder.append(preferenceManager.getJSONKeyStringObject("total_payable_amount_is")).append(" ").append(preferenceManager.getKeyValueString(VariableBag.CURRENCY)).append(paymentPayload.getTransactionAmount());
                    messageBuilder.append(")");
                    tvMinimumAmountText.setText(messageBuilder.toString());
                }
            }
        } else {
            finish();
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("payment_data_missing"), VariableBag.ERROR);
        }

        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder is tied to the same channel id that is created below for API 26 and above,
        // where a notification channel must exist before notifications can post to it.
        mBuilder = new NotificationCompat.Builder(this, "payu_surepay_channel");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Creating Notification Channel
            final int importance = NotificationManager.IMPORTANCE_HIGH;
            // The channel is created with high importance, red lights and a custom vibration
            // pattern. Creating a channel that already exists with the same id leaves the existing
            // channel in place.
            NotificationChannel notificationChannel = new NotificationChannel(
                    "payu_surepay_channel",
                    "NOTIFICATION_CHANNEL_NAME",
                    importance);

            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});

            mBuilder.setChannelId(notificationChannel.getId());

            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        // This secure setting lists the enabled notification-listener components. A plain
        // substring check for this package decides which message is logged, and nothing else
        // depends on the result.
        String notificationList = Settings.Secure.getString(this.getContentResolver(), "enabled_notification_listeners");
        String packageName = this.getPackageName();
        if (notificationList != null && notificationList.contains(packageName)) {
            Log.i("ACC", "Have Notification access");
        } else {
            Log.i("ACC", "Dont Have Notification access");
        }
        nReceiver = new NotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ravalandtrivediassociate.utils");
        // The receiver listens for one custom action and stays registered until onDestroy.
        registerReceiver(nReceiver, filter);

        // TYPE_NULL keeps the soft keyboard from opening, so the date can only be filled in
        // through the picker dialog that the click and focus listeners open.
        edtTransactionDate.setInputType(InputType.TYPE_NULL);
        edtTransactionDate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Any dialog already shown is dismissed first, so one tap that also gives the
                // field focus does not leave two pickers stacked.
                if (dateSelectDialogFragment != null) {
                    dateSelectDialogFragment.dismiss();
                }

                dateSelectDialogFragment = new DateSelectDialogFragment("", false, false, true, new DateSelectDialogFragment.OnDateSelectListener() {
                    @Override
                    public void onDateSelect(String strDate) {
                        // The picker's formatted date string goes into the field as-is. The save
                        // listener checks only that it is not empty, and callApi sends the trimmed
                        // text.
                        edtTransactionDate.setText(strDate);
                    }
                });
                dateSelectDialogFragment.show(getSupportFragmentManager(), "Select Date");
            }
        });

        // Focus needs its own listener, because the first tap on an unfocused field may only give
        // it focus and not fire the click. The picker therefore opens on either event.
        edtTransactionDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (dateSelectDialogFragment != null) {
                        dateSelectDialogFragment.dismiss();
                    }

                    dateSelectDialogFragment = new DateSelectDialogFragment("", false, false, true, new DateSelectDialogFragment.OnDateSelectListener() {
                        @Override
                        public void onDateSelect(String strDate) {
                            edtTransactionDate.setText(strDate);
                        }
                    });
                    dateSelectDialogFragment.show(getSupportFragmentManager(), "Select Date");
                }
            }
        });

        // Changing the type always clears the reference and bank fields, so a cheque number typed
        // earlier cannot be sent under an online or UPI type.
        spinnerTransactionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Online and UPI both show only the reference field with free text, differing only
                // in its label. Cheque also shows the bank field and limits the reference to
                // digits. Any other entry, including position 0, hides both fields.
                if (spinnerTransactionType.getSelectedItem().toString()
                        .toLowerCase().equalsIgnoreCase(preferenceManager.getJSONKeyStringObject("online"))) {
                    llCheque.setVisibility(View.VISIBLE);
                    llBank.setVisibility(View.GONE);
                    edtChequeNo.setInputType(InputType.TYPE_CLASS_TEXT);
                    edtChequeNo.setText("");
                    edtBankName.setText("");
                    tvChequeNo.setText(preferenceManager.getJSONKeyStringObject("transaction_id"));
                } else if (spinnerTransactionType.getSelectedItem().toString()
                        .toLowerCase().equalsIgnoreCase(preferenceManager.getJSONKeyStringObject("upi"))) {
                    llCheque.setVisibility(View.VISIBLE);
                    llBank.setVisibility(View.GONE);
                    edtChequeNo.setInputType(InputType.TYPE_CLASS_TEXT);
                    edtChequeNo.setText("");
                    edtBankName.setText("");
                    tvChequeNo.setText(preferenceManager.getJSONKeyStringObject("utr_id"));
                } else if (spinnerTransactionType.getSelectedItem().toString()
                        .toLowerCase().equalsIgnoreCase(preferenceManager.getJSONKeyStringObject("cheque"))) {
                    llCheque.setVisibility(View.VISIBLE);
                    llBank.setVisibility(View.VISIBLE);
                    edtChequeNo.setInputType(InputType.TYPE_CLASS_NUMBER);
                    edtChequeNo.setText("");
                    edtBankName.setText("");
                    tvChequeNo.setText(preferenceManager.getJSONKeyStringObject("cheque_no"));
                    tvBankName.setText(preferenceManager.getJSONKeyStringObject("bank_name"));
                } else {
                    llCheque.setVisibility(View.GONE);
                    llBank.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Checks run in this order: amount, date, transaction type, then the reference and bank
        // fields for the chosen type. Only the first failing check shows an error, and
        // validationCall runs only when all of them pass.
        btnSavePaymentDetails.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                try {
                    // A lone "." is rejected here before parsing, so it shows the field error
                    // instead of the exception toast.
                    if (edtTransactionAmount.getText().toString().trim().length() > 0 &&
                            !edtTransactionAmount.getText().toString().equalsIgnoreCase(".")) {
                        // The parsed float proves the text is a number and is compared with the
                        // minimum amount. The request sends the trimmed text itself, not this value.
                        minimumAmount = Float.parseFloat(edtTransactionAmount.getText().toString().trim());
                        if (edtTransactionDate.getText().toString().trim().length() > 0) {
                            // Position 0 counts as no selection. The error is put on the spinner's
                            // selected view, cast to TextView, which depends on the adapter that
                            // Tools sets up.
                            if (spinnerTransactionType.getSelectedItemPosition() > 0) {
                                // These checks compare against the same translated labels as the
                                // visibility listener. A label that matches none of online, UPI or
                                // cheque goes to the last branch and is submitted without a
                                // reference number.
                                if (spinnerTransactionType.getSelectedItem().toString().equalsIgnoreCase(preferenceManager.getJSONKeyStringObject("online"))) {
                                    if (edtChequeNo.getText().toString().trim().length() > 0) {
                                        validationCall();
                                    } else {
                                        edtChequeNo.requestFocus();
                                        edtChequeNo.setError(preferenceManager.getJSONKeyStringObject("please_enter_transaction_id"));
                                    }
                                } else if (spinnerTransactionType.getSelectedItem().toString().equalsIgnoreCase(preferenceManager.getJSONKeyStringObject("upi"))) {
                                    if (edtChequeNo.getText().toString().trim().length() > 0) {
                                        validationCall();
                                    } else {
                                        edtChequeNo.requestFocus();
                                        edtChequeNo.setError(preferenceManager.getJSONKeyStringObject("please_enter_utr_id"));
                                    }
                                } else if (spinnerTransactionType.getSelectedItem().toString().equalsIgnoreCase(preferenceManager.getJSONKeyStringObject("cheque"))) {
                                    // For cheques the bank name is checked before the cheque
                                    // number, so when both are empty only the bank field shows an
                                    // error.
                                    if (edtBankName.getText().toString().trim().length() > 0) {
                                        if (edtChequeNo.getText().toString().trim().length() > 0) {
                                            validationCall();
                                        } else {
                                            edtChequeNo.requestFocus();
                                            edtChequeNo.setError(preferenceManager.getJSONKeyStringObject("please_enter_cheque_no"));
                                        }
                                    } else {
                                        edtBankName.requestFocus();
                                        edtBankName.setError(preferenceManager.getJSONKeyStringObject("please_enter_bank_name"));
                                    }
                                } else {
                                    validationCall();
                                }
                            } else {
                                ((TextView) spinnerTransactionType.getSelectedView()).setError(preferenceManager.getJSONKeyStringObject("please_select_transaction_type"));
                            }
                        } else {
                            edtTransactionDate.setError(preferenceManager.getJSONKeyStringObject("please_select_transaction_date"));
                        }
                    } else {
                        edtTransactionAmount.requestFocus();
                        edtTransactionAmount.setError(preferenceManager.getJSONKeyStringObject("please_enter_transaction_amount"));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Tools.toast(AlreadyPaymentDoneActivity.this, e.getLocalizedMessage(), 1);
                }
            }
        });

        edtTransactionAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // Allow only one decimal point
                if (sequence.toString().contains(".")) {
                    // Swapping the key listener is what enforces the single point. Once the text
                    // holds a ".", only digits are accepted, and deleting the point brings back
                    // the listener that allows one. For example, after typing "12.", another "."
                    // is ignored.
                    edtTransactionAmount.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                } else {
                    edtTransactionAmount.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        waitResultForPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        // The photo screen returns the image path in the "onPhotoTaken" extra. A
                        // RESULT_OK without result data would throw here.
                        String path = data.getStringExtra("onPhotoTaken");
                        filePathstemp.clear();
                        filePathstemp.add(path);
                        if (filePathstemp != null && filePathstemp.size() > 0) {
                            // The preview shows the new path, and flgPic is set so that callApi
                            // will compress and attach this file.
                            Tools.displayImageBanner(AlreadyPaymentDoneActivity.this, imgTransactionPhoto, filePathstemp.get(0));
                            flgPic = true;
                        }
                    }
                });
    }

    // Every field is sent as a text/plain part. The amount, date, remark, bank name and reference
    // are taken as trimmed field text, and the identifiers come from preferences and the payload.
    // The transaction type is sent as the spinner position, so the third entry is sent as "2".
    private void callApi() {
        // The loader stays up until onError or onNext hides it. onCompleted does nothing, so a
        // stream that completes without emitting would leave it showing.
        tools.showLoading();

        RequestBody methodName = RequestBody.create(MediaType.parse("text/plain"), "addRequest");
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        RequestBody unitId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
        RequestBody registeredUserId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        RequestBody userName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
        RequestBody userType = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("userType"));
        RequestBody paidFor = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPaidFor());

        RequestBody amount = RequestBody.create(MediaType.parse("text/plain"), edtTransactionAmount.getText().toString().trim());
        RequestBody transactionDate = RequestBody.create(MediaType.parse("text/plain"), edtTransactionDate.getText().toString().trim());
        RequestBody transactionType = RequestBody.create(MediaType.parse("text/plain"), spinnerTransactionType.getSelectedItemPosition() + "");
        RequestBody remark = RequestBody.create(MediaType.parse("text/plain"), edtTransactionRemark.getText().toString().trim());

        RequestBody maintenanceType = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getRequestType());
        RequestBody unitMaintenanceId = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getMaintenanceId());
        RequestBody receivedMaintenanceId = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getReceivedMaintenanceId());
        RequestBody billMasterId = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getBillMasterId());
        RequestBody receivedBillId = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getReceivedBillId());
        RequestBody penaltyId = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPenaltyId());
        RequestBody balanceSheetId = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getBalanceSheetId());

        RequestBody bankName = RequestBody.create(MediaType.parse("text/plain"), edtBankName.getText().toString().trim());
        RequestBody transactionId = RequestBody.create(MediaType.parse("text/plain"), edtChequeNo.getText().toString().trim());

        if (flgPic && filePathstemp.size() > 0) {
            try {
                // The stored path is compressed first and the compressed file is uploaded under
                // the part name "payment_photo". If compression or file creation throws, the error
                // is printed and the request still goes out with fileToUploadPhoto as it was
                // before.
                File file = new File(Tools.compressImage(AlreadyPaymentDoneActivity.this, filePathstemp.get(0)));
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                fileToUploadPhoto = MultipartBody.Part.createFormData("payment_photo", file.getName(), requestFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The request runs on an IO thread and its callbacks arrive on a new background thread.
        // That is why each callback moves its view and toast work onto the UI thread with
        // runOnUiThread.
        restCall.addAlreadyPaidPayment(
                        methodName,
                        userId,
                        unitId,
                        registeredUserId,
                        userName,
                        userType,
                        paidFor,
                        amount,
                        transactionDate,
                        transactionType,
                        remark,
                        maintenanceType,
                        unitMaintenanceId,
                        receivedMaintenanceId,
                        billMasterId,
                        receivedBillId,
                        penaltyId,
                        balanceSheetId,
                        bankName,
                        transactionId,
                        fileToUploadPhoto
                )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new ProofUploadSubscriber(this) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        runOnUiThread(() -> {
                            tools.hideLoading();
                            Tools.toast(AlreadyPaymentDoneActivity.this, preferenceManager.getJSONKeyStringObject("failed_to_add_payment"), VariableBag.ERROR);
                        });
                    }

                    @Override
                    public void onNext(final Object commonResponseObject) {
                        // The emitted object is cast to CommonResponse. Success is decided by a
                        // case-insensitive match of its status against the success code, and any
                        // other status leaves the form open with an error toast.
                        CommonResponse commonResponse = (CommonResponse) commonResponseObject;
                        runOnUiThread(() -> {
                            tools.hideLoading();
                            if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                // On success the activity finishes before the toast is shown. The
                                // toast is built with this activity as its context, not the
                                // closing screen.
                                finish();
                                Tools.toast(AlreadyPaymentDoneActivity.this, preferenceManager.getJSONKeyStringObject("payment_added_successfully"), VariableBag.SUCCESS);
                            } else {
                                Tools.toast(AlreadyPaymentDoneActivity.this, preferenceManager.getJSONKeyStringObject("failed_payment_bazzard"), VariableBag.ERROR);
                            }
                        });
                    }
                });
    }

    public static class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // requireNonNull throws a NullPointerException when the broadcast carries no extras. A
            // broadcast with extras but no "not_key" value gives null, which the check below
            // allows.
            String temp = Objects.requireNonNull(intent.getExtras()).getString("not_key");
            Log.i("NotificationReceiver", "NotificationReceiver onReceive : " + temp);
            if (temp != null && temp.trim().contentEquals("REMOVED")) {
                Log.i("NotificationReceiver", "NotificationReceiver onReceive : " + temp);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that ended before the receiver was created.
        // Unregistering here pairs with the registration in onCreate.
        if (nReceiver != null) {
            unregisterReceiver(nReceiver);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow hides the keyboard and closes the screen. Other items, and this one too,
        // still go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // A remark is required for every payment type. For non-maintenance payments, an empty minimum
    // amount on the payload, or an entered amount below it, blocks submission, shows a message and
    // clears the entered amount. Custom maintenance amounts below a given minimum are blocked too.
    public void validationCall() {
        if (edtTransactionRemark.getText().toString().trim().length() > 0) {
            if (paymentPayload.isMaintenance()) {
                if (paymentPayload.isCustomAmount()) {
                    // Example: with minimum "500", an entered 450 fails because 450 >= 500 is
                    // false, so showMinimumAmount runs. An entered 500 passes and reaches callApi.
                    if (paymentPayload.getMinimumAmount().trim().length() == 0
                            || minimumAmount >= Float.parseFloat(paymentPayload.getMinimumAmount().trim())) {
                        callApi();
                    } else {
                        showMinimumAmount();
                    }
                } else {
                    // A maintenance payment without a custom amount skips the minimum check
                    // entirely, so any non-empty amount the save listener accepted is sent.
                    callApi();
                }
            } else {
                if (paymentPayload.getMinimumAmount().trim().length() > 0
                        && minimumAmount >= Float.parseFloat(paymentPayload.getMinimumAmount().trim())) {
                    callApi();
                } else {
                    showMinimumAmount();
                }
            }
        } else {
            edtTransactionRemark.requestFocus();
            edtTransactionRemark.setError(preferenceManager.getJSONKeyStringObject("please_enter_transaction_remark"));
        }
    }

    // The message is the translated prompt, then the currency, a space and the payload's minimum.
    // For example, "$" and "500" give "<prompt> $ 500". The amount field is cleared afterwards, so
    // the user has to re-enter it before saving again.
    private void showMinimumAmount() {
        StringBuilder messageBuilder = new StringBuilder();
        messageBuilder.append(preferenceManager.getJSONKeyStringObject("please_enter_greater_than_equal")).append(" ").append(preferenceManager.getKeyValueString(VariableBag.CURRENCY)).append(" ").append(paymentPayload.getMinimumAmount());
        Tools.toast(AlreadyPaymentDoneActivity.this, messageBuilder.toString(), VariableBag.ERROR);
        edtTransactionAmount.setText("");
    }
}
