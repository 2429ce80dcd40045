/*
 * Shows one maintenance bill for the signed-in member and starts paying it. onCreate binds the
 * views, builds the REST client and reads the bill item passed in the launching intent. onResume
 * then fetches the bill details each time the screen comes back, stores them in
 * maintenanceDetailsResponseNew and hands them to setDataNew, which fills in amounts, discount,
 * late fee, status badges and the receipt list. The pay button either goes straight to the payment
 * screen or opens a bottom sheet offering the full amount, the minimum amount or a typed custom
 * amount, and each choice sends a PaymentPayload with a different custom-amount code. The
 * already-paid button either opens the screen for reporting a payment made outside the app or
 * cancels a pending request on the server, and the payment and request handlers do nothing or show
 * a toast until a fetch has succeeded.
 */
package com.velvotro.Maintenance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.MaintenanceDetailsResponse;
import com.velvotro.networkResponce.MaintenanceResponse;
import com.velvotro.payment.AlreadyPaymentDoneActivity;
import com.velvotro.payment.AlreadyPaymentDonePayload;
import com.velvotro.payment.PaymentFetchDataActivity;
import com.velvotro.payment.PaymentPayload;
import com.velvotro.utils.FincasysButton;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The bound view fields are injected by ButterKnife in onCreate, so none of them may be read
 * before ButterKnife.bind has run.
 */
public class MaintenanceInvoice extends AppCompatActivity {
    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    @BindView(R.id.tv_user_unit_name)
    public TextView tvUserUnitName;
    @BindView(R.id.tv_user_email)
    public TextView tvUserEmail;
    @BindView(R.id.btn_unpaid)
    public TextView btnUnpaid;
    @BindView(R.id.btn_paid)
    public TextView btnPaid;
    @BindView(R.id.tv_bill_date)
    public TextView tvBillDate;

    @BindView(R.id.tv_bill_payment_date)
    public TextView tvBillPaymentDate;
    @BindView(R.id.tv_bill_due_date)
    public TextView tvBillDueDate;

    @BindView(R.id.tv_bill_desc)
    public TextView tvBillDesc;

    /**
     * This button has no annotated click handler; customPay sets its listener each time the
     * custom-amount sheet opens.
     */
    @BindView(R.id.btn_pay_custom)
    public FincasysButton btn_pay_custom;

    /**
     * The layout for the calculated amounts is made visible in the fetch success handler, before
     * setDataNew fills it.
     */
    @BindView(R.id.new_calculation)
    public LinearLayout new_calculation;

    @BindView(R.id.new_rlSubAmount)
    public RelativeLayout new_rlSubAmount;
    @BindView(R.id.new_viewSubAmount)
    public View new_viewSubAmount;

    @BindView(R.id.rlPayableAmount)
    public RelativeLayout rlPayableAmount;

    @BindView(R.id.new_tvDisAmount)
    public FincasysTextView new_tvDisAmount;
    @BindView(R.id.new_tvSubAmount)
    public FincasysTextView new_tvSubAmount;

    @BindView(R.id.new_btn_pay_now)
    public FincasysButton new_btn_pay_now;
    @BindView(R.id.new_relViewLateFee)
    public RelativeLayout new_relViewLateFee;


    @BindView(R.id.MaintenanceInvoiceSummaryToTitle)
    public TextView MaintenanceInvoiceSummaryToTitle;


    @BindView(R.id.MaintenanceInvoiceBilledToTitle)
    public TextView MaintenanceInvoiceBilledToTitle;

    @BindView(R.id.MaintenanceInvoiceBillDateTitle)
    public TextView MaintenanceInvoiceBillDateTitle;
    @BindView(R.id.MaintenanceInvoiceDueDateTitle)
    public TextView MaintenanceInvoiceDueDateTitle;
    @BindView(R.id.MaintenanceInvoicePayDateTitle)
    public TextView MaintenanceInvoicePayDateTitle;
    @BindView(R.id.MaintenanceInvoiceLateFeeTitle)
    public TextView MaintenanceInvoiceLateFeeTitle;
    @BindView(R.id.MaintenanceInvoiceLateFeesTitle)
    public TextView MaintenanceInvoiceLateFeesTitle;
    @BindView(R.id.MaintenanceInvoiceDescriptionTitle)
    public TextView MaintenanceInvoiceDescriptionTitle;
    @BindView(R.id.MaintenanceInvoiceAmountTitle)
    public TextView MaintenanceInvoiceAmountTitle;
    @BindView(R.id.MaintenanceInvoicenew_tvDis)
    public TextView MaintenanceInvoicenew_tvDis;
    @BindView(R.id.MaintenanceInvoiceSubAmountTitle)
    public TextView MaintenanceInvoiceSubAmountTitle;
    @BindView(R.id.MaintenanceInvoiceReceivedAmountTitle)
    public TextView MaintenanceInvoiceReceivedAmountTitle;
    @BindView(R.id.MaintenanceInvoicePayableAmountTitle)
    public TextView MaintenanceInvoicePayableAmountTitle;
    @BindView(R.id.MaintenanceInvoicePaidDetailsTitle)
    public TextView MaintenanceInvoicePaidDetailsTitle;

    @BindView(R.id.btnAlreadyPaid)
    public FincasysButton btnAlreadyPaid;

    @BindView(R.id.lin_late)
    public LinearLayout linLate;
    @BindView(R.id.tv_bill_payment_late)
    public TextView tvBillPaymentLate;
    @BindView(R.id.tv_currency)
    public TextView tv_currency;

    @BindView(R.id.new_version_lyt_paymentDetails)
    public LinearLayout new_version_lyt_paymentDetails;


    /**
     * Each fetch that returns receipts gives this list a fresh adapter through setPaidList.
     */
    @BindView(R.id.payment_recipt)
    public RecyclerView payment_recipt;

    /**
     * Created in onCreate, which runs before onResume, so it exists before the first details fetch
     * or any delete request.
     */
    private RestCall call;
    //new version code
    private MaintenanceResponse.Maintenance maintenanceDataInt;
    /**
     * Copies of response fields, written by the fetch success handler and again by setDataNew on
     * every successful fetch, so they hold the latest server values.
     */
    public String billType, gstType, gst, IGSTAmount, CGSTAmount, SGSTAmount;
    public String billStatus, billAmount, billName, billDesc, billGDate, billDate, receiveId, paymentType;
    public String maintenancePayDate, amountWithoutGST, maintenanceLateFee, lateFee;
    public String billNo, balanceSheetId;

    /**
     * Both behaviors are looked up again with BottomSheetBehavior.from whenever a sheet is opened
     * or closed; the second one belongs to the custom-amount sheet.
     */
    public BottomSheetBehavior bottomSheetBehavior, bottomSheetBehavior2;
    public PreferenceManager preferenceManager;

    @BindView(R.id.lyt_bill_pay_date)
    public LinearLayout lyt_bill_pay_date;

    @BindView(R.id.tvYouArePayingFor)
    public TextView tvYouArePayingFor;

    @BindView(R.id.payInfoBottomSheet)
    public RelativeLayout payInfoBottomSheet;
    @BindView(R.id.new_tv_bill_amount)
    public FincasysTextView new_tv_bill_amount;
    @BindView(R.id.new_tvLateFee)
    public FincasysTextView new_tvLateFee;
    @BindView(R.id.new_tvTotalAmount)
    public FincasysTextView new_tvTotalAmount;
    @BindView(R.id.new_tvPaybaleAmount)
    public FincasysTextView new_tvPaybaleAmount;
    @BindView(R.id.card_full_pay)
    public LinearLayout card_full_pay;
    @BindView(R.id.card_min_pay)
    public LinearLayout card_min_pay;

    @BindView(R.id.txt_maintenanceName)
    public FincasysTextView txt_maintenanceName;
    @BindView(R.id.txt_full_pay_amount)
    public FincasysTextView txt_full_pay_amount;
    @BindView(R.id.txt_min_amount)
    public FincasysTextView txt_min_amount;

    @BindView(R.id.customPay)
    public LinearLayout customPay;
    /**
     * Stays null until the first fetch whose status matches SUCCESS_CODE; every payment and
     * request handler checks it, or has it checked, before reading it.
     */
    public MaintenanceDetailsResponse maintenanceDetailsResponseNew;

    /**
     * Shown in onCreate and hidden by the fetch success or error handler.
     */
    @BindView(R.id.loading)
    public RelativeLayout loading;

    @BindView(R.id.CustompayBottomSheet)
    public RelativeLayout CustompayBottomSheet;
    @BindView(R.id.etv_custom_pay)
    public FincasysEditText etv_custom_pay;
    @BindView(R.id.pay_custom)
    public TextView pay_custom;
    @BindView(R.id.user_pic)
    public CircularImageView user_pic;
    @BindView(R.id.choose_amount)
    public TextView choose_amount;

    @BindView(R.id.pay_total_amount)
    public TextView pay_total_amount;
    @BindView(R.id.pay_min_amount)
    public TextView pay_min_amount;

    @BindView(R.id.enter_amount)
    public TextView enter_amount;
    /**
     * Mirrors the response's online-payment flag; the click handlers read the flag from
     * maintenanceDetailsResponseNew directly instead of this field.
     */
    public boolean isPay = false;
    /**
     * Intent extras from onCreate; initCode reads the bill item from it under the key
     * maintenanceData.
     */
    public Bundle bundle;
    public Tools tools;

    /**
     * If the member already has a pending request for this bill, asks for confirmation and cancels
     * it through deleteRequest. Otherwise it opens the screen for reporting a payment made outside
     * the app, passing the bill identifiers, name, total payable, the custom-amount flag and the
     * minimum request amount in an AlreadyPaymentDonePayload.
     */
    @OnClick(R.id.btnAlreadyPaid)
    @SuppressLint("StaticFieldLeak")
    public void btnAlreadyPaid() {
        // Before the first successful fetch there are no ids to send, so the tap is ignored.
        if (maintenanceDetailsResponseNew == null) {
            return;
        }
        // The same flag decides the button text in setDataNew, so the label and this branch match.
        if (maintenanceDetailsResponseNew.isAlready_request()) {
            FincasysDialog dialogLogout = new FincasysDialog(MaintenanceInvoice.this, FincasysDialog.CUSTOM_IMAGE_TYPE);
            dialogLogout.setTitleText(preferenceManager.getJSONKeyStringObject("sure_to_cancel_payment_request"));
            dialogLogout.setConfirmText(preferenceManager.getJSONKeyStringObject("cancel_payment"));
            dialogLogout.setCancelText(preferenceManager.getJSONKeyStringObject("close"));
            dialogLogout.setCancelClickListener(AppCompatDialog::dismiss);
            dialogLogout.setCancelable(false);
            // The dialog is closed first so that the loading overlay shown by deleteRequest is not
            // covered by it.
            dialogLogout.setConfirmClickListener(sweetAlertDialog -> {
                sweetAlertDialog.dismiss();
                deleteRequest();
            });
            dialogLogout.show();
        } else {
            // The payload is passed as a Serializable under the key paymentPayload, the same key
            // the payment screens below use.
            Intent i = new Intent(MaintenanceInvoice.this, AlreadyPaymentDoneActivity.class);
            AlreadyPaymentDonePayload payload = new AlreadyPaymentDonePayload();
            payload.setMaintenanceId(maintenanceDetailsResponseNew.getMaintenanceId());
            payload.setReceivedMaintenanceId(maintenanceDetailsResponseNew.getReceiveMaintenanceId());
            payload.setBalanceSheetId(maintenanceDetailsResponseNew.getBalancesheetId());
            payload.setPaidFor(maintenanceDetailsResponseNew.getMaintenanceName());
            payload.setTransactionAmount(maintenanceDetailsResponseNew.getTotal_payble_amount());
            payload.setMaintenance(true);
            payload.setCustomAmount(maintenanceDetailsResponseNew.getAccept_custom_amount());
            payload.setMinimumAmount(maintenanceDetailsResponseNew.getMinimumPaidRequestAmount());
            // This handler always sends request type 0.
            payload.setRequestType("0");
            Bundle bundle = new Bundle();
            bundle.putSerializable("paymentPayload", payload);
            i.putExtras(bundle);
            tools.activity_anim(MaintenanceInvoice.this);
            startActivity(i);
        }
    }

    /**
     * Replaces the choose-amount sheet with the custom-amount sheet, expands it and installs the
     * submit handler. If the custom amount is empty, below the minimum or not numeric, it shows
     * the server's error message and goes back to the choose-amount sheet.
     */
    @OnClick(R.id.customPay)
    public void customPay() {
        if (maintenanceDetailsResponseNew!=null) {
            // Only one of the two sheets is visible at a time; the submit handler reverses this
            // swap on every rejected input.
            payInfoBottomSheet.setVisibility(View.GONE);
            CustompayBottomSheet.setVisibility(View.VISIBLE);
            bottomSheetBehavior2 = BottomSheetBehavior.from(CustompayBottomSheet);
            // State 3 is BottomSheetBehavior.STATE_EXPANDED; with dragging off, the sheet can only
            // be closed through the close icons or the handlers here.
            bottomSheetBehavior2.setState(3);
            bottomSheetBehavior2.setDraggable(false);
            // Setting the listener again on each open replaces the previous one, so one tap runs
            // one handler.
            btn_pay_custom.setOnClickListener(view -> {
                if (maintenanceDetailsResponseNew.getAccept_custom_amount()) {
                    // An empty field is rejected here, before isBelowMinimum would be asked to
                    // parse an empty string.
                    if (etv_custom_pay.getText().toString().isEmpty()) {
                        Tools.toast(MaintenanceInvoice.this, maintenanceDetailsResponseNew.getCustomAmountErrorMessage(), 1);
                        CustompayBottomSheet.setVisibility(View.GONE);
                        payInfoBottomSheet.setVisibility(View.VISIBLE);
                        bottomSheetBehavior = BottomSheetBehavior.from(payInfoBottomSheet);
                        bottomSheetBehavior.setState(3);
                        bottomSheetBehavior.setDraggable(false);
                    } else if (isBelowMinimum(etv_custom_pay.getText().toString(), maintenanceDetailsResponseNew.getMinimumCustomAmount())) {
                        // For example, input 150 with a minimum of 200 compares 150 < 200, which
                        // is true, so the amount is rejected; input "12a" fails to parse and is
                        // rejected the same way.
                        Tools.toast(MaintenanceInvoice.this, maintenanceDetailsResponseNew.getCustomAmountErrorMessage(), 1);
                        CustompayBottomSheet.setVisibility(View.GONE);
                        payInfoBottomSheet.setVisibility(View.VISIBLE);
                        bottomSheetBehavior = BottomSheetBehavior.from(payInfoBottomSheet);
                        bottomSheetBehavior.setState(3);
                        bottomSheetBehavior.setDraggable(false);
                    } else {
                        // The server can turn online payment off; in that case only a warning is
                        // shown and the typed amount is kept.
                        if (!maintenanceDetailsResponseNew.getIsPay()) {
                            FincasysDialog dialogLogout = new FincasysDialog(MaintenanceInvoice.this, FincasysDialog.WARNING_TYPE);
                            dialogLogout.setTitleText(preferenceManager.getJSONKeyStringObject("online_payment_off"));
                            dialogLogout.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                            dialogLogout.setConfirmClickListener(sweetAlertDialog -> {
                                sweetAlertDialog.dismiss();

                            });
                            dialogLogout.show();
                        } else {

                            Intent i = new Intent(MaintenanceInvoice.this, PaymentFetchDataActivity.class);
                            PaymentPayload payload = new PaymentPayload();
                            payload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_MAINTENANCE);
                            payload.setPaymentForName("" + maintenanceDetailsResponseNew.getMaintenanceName());
                            payload.setPaymentDesc(Tools.capitalize(maintenanceDetailsResponseNew.getMaintenanceDescription()));
                            payload.setPaymentAmount(maintenanceDetailsResponseNew.getTotal_payble_amount());

                            payload.setPaymentLateFee(maintenanceDetailsResponseNew.getLate_fees_amount());
                            payload.setPaymentDiscountAmount(maintenanceDetailsResponseNew.getYour_discount_on_full_amount());
                            // Code 2 marks a typed amount; the full-amount card sends 0 and the
                            // minimum card sends 1.
                            payload.setCustomAmount("2");
                            // The text is passed as typed, with no rounding or formatting, so
                            // "150" reaches the payment screen as "150".
                            payload.setPaymentCustomAmount(etv_custom_pay.getText().toString());
                            payload.setPaymentFor(preferenceManager.getJSONKeyStringObject("maintenance"));
                            payload.setPaymentMaintenanceId(maintenanceDetailsResponseNew.getMaintenanceId());
                            payload.setPaymentReceivedMaintenanceId(maintenanceDetailsResponseNew.getReceiveMaintenanceId());
                            payload.setPaymentBalanceSheetId(maintenanceDetailsResponseNew.getBalancesheetId());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("paymentPayload", payload);
                            i.putExtras(bundle);
                            // Unlike the full and minimum flows, this path does not call finish(),
                            // so going back resumes this activity and onResume fetches the details
                            // again.
                            startActivity(i);
                            tools.activity_anim(MaintenanceInvoice.this);
                        }

                    }
                } else {
                    // If the server does not accept custom amounts, submitting just returns to the
                    // choose-amount sheet.
                    CustompayBottomSheet.setVisibility(View.GONE);
                    payInfoBottomSheet.setVisibility(View.VISIBLE);
                    bottomSheetBehavior = BottomSheetBehavior.from(payInfoBottomSheet);
                    bottomSheetBehavior.setState(3);
                    bottomSheetBehavior.setDraggable(false);
                }


            });
        }

    }

    /**
     * Compares the two values as floats, and anything that does not parse counts as below the
     * minimum, so the caller rejects it. For example "250" against "200" gives 250 < 200, false,
     * and the amount is accepted.
     */
    private boolean isBelowMinimum(String amount, String minimum) {
        try {
            return Float.parseFloat(amount) < Float.parseFloat(minimum);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Cancels the pending payment request named by the fetched details, using the society, user
     * and language ids from preferences. The activity closes when the server reports success;
     * otherwise the server's message is shown.
     */
    public void deleteRequest() {
        tools.showLoading();
        // The request runs on the io scheduler and the callbacks run on the main thread, so they
        // may touch views.
        call.deletePaymentRequest("deleteRequest", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), maintenanceDetailsResponseNew.getPayment_request_id(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, whatever its cause, is reported with the no-internet
                        // message after the loading overlay is removed.
                        tools.stopLoading();
                        Tools.toast(MaintenanceInvoice.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(Object responce) {
                        CommonResponse commonResponce = (CommonResponse) responce;
                        tools.stopLoading();
                        // Success is decided by comparing the status text to SUCCESS_CODE without
                        // regard to case; only then does the screen close.
                        if (commonResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            finish();
                            Tools.toast(MaintenanceInvoice.this, commonResponce.getMessage(), VariableBag.SUCCESS);

                        } else {
                            Tools.toast(MaintenanceInvoice.this, commonResponce.getMessage(), VariableBag.ERROR);

                        }
                    }
                });
    }

    /**
     * Hides the choose-amount sheet and collapses it; the pay button expands it again.
     */
    @OnClick(R.id.imgClose)
    public void imgClose() {
        payInfoBottomSheet.setVisibility(View.GONE);
        bottomSheetBehavior = BottomSheetBehavior.from(payInfoBottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Closes the custom-amount flow: the typed amount is cleared so a later open starts empty, the
     * keyboard is hidden, and both sheets are hidden.
     */
    @OnClick(R.id.imgClose2)
    public void imgClose2() {
        etv_custom_pay.setText("");
        Tools.hideSoftKeyboard(MaintenanceInvoice.this, etv_custom_pay);
        payInfoBottomSheet.setVisibility(View.GONE);
        CustompayBottomSheet.setVisibility(View.GONE);
        bottomSheetBehavior = BottomSheetBehavior.from(payInfoBottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Fills the fixed labels and user header, takes the bill item from the intent extras and sets
     * the toolbar title from the bill name. It must run after setSupportActionBar, because it
     * requires a non-null action bar.
     */
    @SuppressLint("SetTextI18n")
    public void initCode() {
        // Labels are set first; setDataNew later overwrites some of them, such as the discount
        // label and the unpaid badge, with values from the response.
        setData();
        Tools.displayImageProfileCir(MaintenanceInvoice.this, user_pic, preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
        tvUserEmail.setText("" + preferenceManager.getKeyValueString("email"));
        tvUserUnitName.setText("" + preferenceManager.getKeyValueString("firstName") + " " + preferenceManager.getKeyValueString("lastName"));
        tv_currency.setText("" + preferenceManager.getKeyValueString(VariableBag.CURRENCY));

        // Without extras there is no bill to load, so the screen is finished.
        if (bundle != null) {
            maintenanceDataInt = (MaintenanceResponse.Maintenance) bundle.getSerializable("maintenanceData");
            // These values come from the list item and serve only until the fetch success handler
            // replaces them; billNo is then set to the maintenance id.
            billNo = maintenanceDataInt.getBillNo();
            balanceSheetId = maintenanceDataInt.getBalanceSheetId();
            billName = maintenanceDataInt.getMaintenanceName();


        } else {
            finish();
        }

        // requireNonNull throws if no action bar is set; onCreate installs the toolbar as the
        // action bar before calling this method.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("" + Tools.capitalize(billName));
        // The choose-amount sheet cannot be dragged from the start, so it opens and closes only
        // through the handlers.
        bottomSheetBehavior = BottomSheetBehavior.from(payInfoBottomSheet);
        bottomSheetBehavior.setDraggable(false);
    }

    /**
     * Maps the payment type codes 0, 1 and 2 to the localized cash, cheque and online labels, and
     * returns an empty string for null or any other code, so the pay date is then shown without a
     * label.
     */
    private String getPaymentType(String paymentType) {
        String payType = "";
        if (paymentType != null && paymentType.equalsIgnoreCase("0")) {
            payType = preferenceManager.getJSONKeyStringObject("by_cash");
        } else if (paymentType != null && paymentType.equalsIgnoreCase("1")) {
            payType = preferenceManager.getJSONKeyStringObject("by_cheque");
        } else if (paymentType != null && paymentType.equalsIgnoreCase("2")) {
            payType = preferenceManager.getJSONKeyStringObject("by_online");
        }

        return payType;
    }


    /**
     * Sets every fixed caption from the localized strings kept in preferences, with " : " appended
     * to the date and late-fee captions. It does not read any bill data.
     */
    private void setData() {
        btnUnpaid.setText(preferenceManager.getJSONKeyStringObject("unpaid"));

        MaintenanceInvoiceBilledToTitle.setText(preferenceManager.getJSONKeyStringObject("billed_to"));
        MaintenanceInvoiceSummaryToTitle.setText(preferenceManager.getJSONKeyStringObject("summary_of_maintenance"));
        MaintenanceInvoiceBillDateTitle.setText(preferenceManager.getJSONKeyStringObject("bill_date") + " : ");
        MaintenanceInvoiceDueDateTitle.setText(preferenceManager.getJSONKeyStringObject("due_date") + " : ");
        MaintenanceInvoicePayDateTitle.setText(preferenceManager.getJSONKeyStringObject("pay_date") + " : ");
        MaintenanceInvoiceLateFeeTitle.setText(preferenceManager.getJSONKeyStringObject("late_fee") + " : ");
        MaintenanceInvoiceDescriptionTitle.setText(preferenceManager.getJSONKeyStringObject("description"));
        MaintenanceInvoiceAmountTitle.setText(preferenceManager.getJSONKeyStringObject("amount"));
        // This placeholder is replaced in setDataNew by the discount label with the server's
        // percentage.
        MaintenanceInvoicenew_tvDis.setText(preferenceManager.getJSONKeyStringObject("discount_10_00"));
        MaintenanceInvoiceSubAmountTitle.setText(preferenceManager.getJSONKeyStringObject("sub_amount"));



        MaintenanceInvoiceReceivedAmountTitle.setText(preferenceManager.getJSONKeyStringObject("received_amount"));
        MaintenanceInvoicePayableAmountTitle.setText(Tools.capitalize(preferenceManager.getJSONKeyStringObject("payable_amount")));
        new_btn_pay_now.setText(preferenceManager.getJSONKeyStringObject("pay_button"));

        MaintenanceInvoicePaidDetailsTitle.setText(preferenceManager.getJSONKeyStringObject("paid_details"));

        tvYouArePayingFor.setText(preferenceManager.getJSONKeyStringObject("you_are_paying_for"));
        choose_amount.setText(preferenceManager.getJSONKeyStringObject("choose_amount"));
        pay_total_amount.setText(preferenceManager.getJSONKeyStringObject("pay_total_amount"));
        pay_min_amount.setText(preferenceManager.getJSONKeyStringObject("pay_min_amount"));
        pay_custom.setText(preferenceManager.getJSONKeyStringObject("pay_custom"));
        enter_amount.setText(preferenceManager.getJSONKeyStringObject("enter_amount"));
        btn_pay_custom.setText(preferenceManager.getJSONKeyStringObject("proceed_to_pay"));
        MaintenanceInvoiceLateFeesTitle.setText(preferenceManager.getJSONKeyStringObject("late_fee"));
    }

    /**
     * Copies the response into the cached fields and sets the views for the bill's state. Status 1
     * shows the paid badge, the pay date with its payment type and hides the pay buttons; any
     * other status shows the unpaid badge, relabelled as partial for status 2. The two branches
     * then fill discount, sub amount, late fee, received amount, payable amount and receipts from
     * different response fields.
     */
    @SuppressLint("StringFormatInvalid")
    private void setDataNew(MaintenanceDetailsResponse maintenanceDetailsResponse) {
        /*BILL PAY DATA*/
        billStatus = maintenanceDetailsResponse.getReceiveMaintenanceStatus();
        billAmount = maintenanceDetailsResponse.getMaintenceAmount();
        amountWithoutGST = maintenanceDetailsResponse.getAmountWithoutGst();
        billName = maintenanceDetailsResponse.getMaintenanceName();
        billDesc = maintenanceDetailsResponse.getMaintenanceDescription();
        billGDate = maintenanceDetailsResponse.getCreatedDate();
        billDate = maintenanceDetailsResponse.getEndDate();
        receiveId = maintenanceDetailsResponse.getReceiveMaintenanceId();
        maintenancePayDate = maintenanceDetailsResponse.getReceiveMaintenanceDate();
        paymentType = maintenanceDetailsResponse.getPaymentType();
        isPay = maintenanceDetailsResponse.getIsPay();

        // This row, with the text set just below, describes the late-fee rule; the late-fee amount
        // row further down is decided separately.
        if (maintenanceDetailsResponse.isLate_fee_applicable_in_maintenace()) {
            linLate.setVisibility(View.VISIBLE);
        } else {
            linLate.setVisibility(View.GONE);
        }

        lateFee = maintenanceDetailsResponse.getLateFees();
        // The leading space separates the value from the caption, which setData ends with " : ".
        tvBillPaymentLate.setText(" " + maintenanceDetailsResponse.getLateFeeView());

        /*GST*/
        billType = maintenanceDetailsResponse.getIsTaxble();
        gstType = maintenanceDetailsResponse.getTaxbleType();
        gst = maintenanceDetailsResponse.getGst();

        // Both branches store the same getter value, so the field equals the response value
        // whether it is null, empty or filled.
        if (maintenanceDetailsResponse.getIgstAmount() != null && maintenanceDetailsResponse.getIgstAmount().length() > 0) {
            //IGST Amount is getting some value
            IGSTAmount = maintenanceDetailsResponse.getIgstAmount();
        } else
            IGSTAmount = maintenanceDetailsResponse.getIgstAmount();

        if (maintenanceDetailsResponse.getCgstAmount() != null && maintenanceDetailsResponse.getCgstAmount().length() > 0) {
            //CGST amount is gettingsome value
            CGSTAmount = maintenanceDetailsResponse.getCgstAmount();
        } else
            CGSTAmount = maintenanceDetailsResponse.getCgstAmount();

        if (maintenanceDetailsResponse.getSgstAmount() != null && maintenanceDetailsResponse.getSgstAmount().length() > 0) {
            //SGST Amount is getting some value
            SGSTAmount = maintenanceDetailsResponse.getSgstAmount();
        } else
            SGSTAmount = maintenanceDetailsResponse.getSgstAmount();


        tvBillDate.setText("" + billGDate);
        tvBillDueDate.setText("" + billDate);
        tvBillDesc.setText("" + billDesc);
        // On a bill that is not status 1, the button offers either cancelling the pending request
        // or reporting an outside payment, matching the branch taken in btnAlreadyPaid.
        if (!maintenanceDetailsResponse.getReceiveMaintenanceStatus().equalsIgnoreCase("1")) {
            if (maintenanceDetailsResponse.isAlready_request()) {
                btnAlreadyPaid.setText(preferenceManager.getJSONKeyStringObject("cancel_payment_request"));
            } else {
                btnAlreadyPaid.setText(preferenceManager.getJSONKeyStringObject("already_paid"));
            }

        } else {
            btnAlreadyPaid.setVisibility(View.GONE);
        }

//PAID UNPAID
        if (billStatus.equalsIgnoreCase("1")) {
            // The pay date row is shown only for paid bills and hidden in the other branch.
            lyt_bill_pay_date.setVisibility(View.VISIBLE);
            //PAID
            tvBillPaymentDate.setText("" + maintenancePayDate + getPaymentType(paymentType));
            // Paid and unpaid badges are switched together so exactly one of them is visible.
            btnPaid.setVisibility(View.VISIBLE);
            btnUnpaid.setVisibility(View.GONE);
            new_btn_pay_now.setVisibility(View.GONE);

        } else {
            lyt_bill_pay_date.setVisibility(View.GONE);
            //UNPAID OR PATIAL
            btnPaid.setVisibility(View.GONE);
            btnUnpaid.setVisibility(View.VISIBLE);
            // Status 2 keeps the unpaid badge but relabels it as partial and gives it a different
            // background.
            if (billStatus.equalsIgnoreCase("2")) {
                btnUnpaid.setText(preferenceManager.getJSONKeyStringObject("partial"));
                btnUnpaid.setBackground(getResources().getDrawable(R.drawable.bg_corner_pink_lite));
            }
            new_btn_pay_now.setVisibility(View.VISIBLE);
        }


        // Paid bill: the sub amount is computed locally from the original amount and the discount
        // actually applied, instead of being taken from the response.
        if (maintenanceDetailsResponse.getReceiveMaintenanceStatus().equalsIgnoreCase("1")) {

            String discPer = "0";
            // Only the exact text 0.00, in any case, counts as no discount; then the label shows 0
            // % instead of the server's percentage.
            if (!maintenanceDetailsResponse.getDiscount_amount().equalsIgnoreCase("0.00"))
                discPer = maintenanceDetailsResponse.getDiscount_per();


            MaintenanceInvoicenew_tvDis.setText(preferenceManager.getJSONKeyStringObject("discount") + " (" + discPer + " %)");
            // The amount shown is the server's display string, while the calculation below uses
            // the raw discount amount.
            new_tvDisAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceDetailsResponse.getDiscount_amount_view());
            new_rlSubAmount.setVisibility(View.VISIBLE);
            new_viewSubAmount.setVisibility(View.VISIBLE);
            // For example, an original amount of 1000.00 and a discount of 100.00 give 900.0,
            // shown as the currency followed by 900.00, formatted with two decimals in the
            // device's default locale.
            try {
                //After discount to sub amount
                float originalMaintenanceAmount = Float.parseFloat(maintenanceDetailsResponse.getOriginal_maintenance_amount());
                float discountAmt = Float.parseFloat(maintenanceDetailsResponse.getDiscount_amount());
                float subAmount = originalMaintenanceAmount - discountAmt;
                new_tvSubAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + String.format("%.02f", subAmount));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


//check lateFee coming or not
            if (maintenanceLateFee != null) {

                // maintenanceLateFee is set only in the fetch success handler, just before it
                // calls this method, so on a paid bill the late-fee row follows the server's
                // maintenance late fee.
                new_tvLateFee.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceLateFee);
                try {
                    // The row is shown only for a positive fee: 25.00 shows it, while 0.00 or
                    // unparsable text hides it.
                    if (Float.parseFloat(maintenanceLateFee) > 0)
                        new_relViewLateFee.setVisibility(View.VISIBLE);
                    else
                        new_relViewLateFee.setVisibility(View.GONE);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    new_relViewLateFee.setVisibility(View.GONE);
                }
            } else {
                //Then make lateFee Invisible
                new_relViewLateFee.setVisibility(View.GONE);
            }
            // In both branches the total row shows the amount already received, not the bill
            // amount.
            new_tvTotalAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceDetailsResponse.getReceived_amount());


            // A paid bill hides the payable row only when the text is exactly 0.00; any other
            // text, even 0, is shown.
            if (maintenanceDetailsResponse.getTotal_payble_amount().equalsIgnoreCase("0.00")) {
                rlPayableAmount.setVisibility(View.GONE);

            } else {
                rlPayableAmount.setVisibility(View.VISIBLE);
                new_tvPaybaleAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceDetailsResponse.getTotal_payble_amount());

            }

            // Receipts appear only when the list is non-null and non-empty, which also overrides
            // the visible state set in the fetch success handler.
            if (maintenanceDetailsResponse.getReceipt() != null && maintenanceDetailsResponse.getReceipt().size() > 0) {
                new_version_lyt_paymentDetails.setVisibility(View.VISIBLE);
                setPaidList(maintenanceDetailsResponse.getReceipt());
            } else {
                new_version_lyt_paymentDetails.setVisibility(View.GONE);
            }


        } else {



            /*
unpaid
* */
            String discPer = "0";
            // Unpaid or partial bill: the discount is the one offered on paying the full amount,
            // and the sub amount is the server's after-discount value.
            if (!maintenanceDetailsResponse.getYour_discount_on_full_amount().equalsIgnoreCase("0.00"))
                discPer = maintenanceDetailsResponse.getDiscount_per();

            MaintenanceInvoicenew_tvDis.setText(preferenceManager.getJSONKeyStringObject("discount") + " (" + discPer + " %)");
            new_tvDisAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceDetailsResponse.getYour_discount_on_full_amount());
            new_rlSubAmount.setVisibility(View.VISIBLE);
            new_viewSubAmount.setVisibility(View.VISIBLE);
            // Unlike the paid branch, no arithmetic is done here; the server's string is shown as
            // given.
            new_tvSubAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceDetailsResponse.getMaintence_amount_after_discount());
            // Here the late fee comes from the response's late fees amount, not from
            // maintenanceLateFee as in the paid branch.
            if (maintenanceDetailsResponse.getLate_fees_amount() != null) {

                new_tvLateFee.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceDetailsResponse.getLate_fees_amount());
                try {
                    if (Float.parseFloat(maintenanceDetailsResponse.getLate_fees_amount()) > 0)
                        new_relViewLateFee.setVisibility(View.VISIBLE);
                    else
                        new_relViewLateFee.setVisibility(View.GONE);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    new_relViewLateFee.setVisibility(View.GONE);
                }
            } else {
                new_relViewLateFee.setVisibility(View.GONE);
            }


            new_tvTotalAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceDetailsResponse.getReceived_amount());
            new_tvPaybaleAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceDetailsResponse.getTotal_payble_amount());
            // The payable row is shown only when the amount parses to more than zero; for example
            // 0.00 hides it and 450.00 shows it.
            if (Float.parseFloat(maintenanceDetailsResponse.getTotal_payble_amount()) > 0) {
                rlPayableAmount.setVisibility(View.VISIBLE);
            } else {
                rlPayableAmount.setVisibility(View.GONE);
            }
            if (maintenanceDetailsResponse.getReceipt() != null && maintenanceDetailsResponse.getReceipt().size() > 0) {
                new_version_lyt_paymentDetails.setVisibility(View.VISIBLE);
                setPaidList(maintenanceDetailsResponse.getReceipt());
            } else {
                new_version_lyt_paymentDetails.setVisibility(View.GONE);
            }


        }




    }

    /**
     * Requests the bill details for the unit, society, user and language, using the maintenance
     * and receipt ids of the bill item taken from the intent. On success it stores the response,
     * copies its fields, fills the header views and calls setDataNew; on failure or a non-success
     * status it shows a toast.
     */
    public void GetNewVersionMaintenanceData() {
        // maintenanceDataInt is set in initCode, which onCreate runs before the first onResume
        // calls this method.
        call.getMaintenanceDetails("getMaintenanceDetailsNew", preferenceManager.getUnitId(), preferenceManager.getSocietyId(), maintenanceDataInt.getMaintenance_id(), preferenceManager.getRegisteredUserId(), maintenanceDataInt.getReceiveMaintenanceId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // The overlay is removed so the already-filled screen, or an empty one on
                        // the first load, can still be used.
                        loading.setVisibility(View.GONE);
                        Tools.toast(MaintenanceInvoice.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);

                        Log.e("##", String.valueOf(e.getMessage()));
                    }

                    @SuppressLint("StringFormatInvalid")
                    @Override
                    public void onNext(Object maintenanceDetailsResponse) {
                        MaintenanceDetailsResponse maintenanceDetailsResponse1 = (MaintenanceDetailsResponse) maintenanceDetailsResponse;
                        // Only a response with the success status replaces
                        // maintenanceDetailsResponseNew, so a failed refresh keeps the previous
                        // details for the click handlers.
                        if (maintenanceDetailsResponse1.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            maintenanceDetailsResponseNew = maintenanceDetailsResponse1;
                            loading.setVisibility(View.GONE);
                            new_calculation.setVisibility(View.VISIBLE);
                            // The payment details block is made visible here, and setDataNew then
                            // hides it again when there are no receipts.
                            new_version_lyt_paymentDetails.setVisibility(View.VISIBLE);
                            billStatus = maintenanceDetailsResponse1.getReceiveMaintenanceStatus();
                            // billNo, first taken from the bill item, is replaced here with the
                            // maintenance id.
                            billNo = maintenanceDetailsResponse1.getMaintenanceId();
                            billAmount = maintenanceDetailsResponse1.getMaintenceAmount();
                            amountWithoutGST = maintenanceDetailsResponse1.getAmountWithoutGst();
                            balanceSheetId = maintenanceDetailsResponse1.getBalancesheetId();
                            billName = maintenanceDetailsResponse1.getMaintenanceName();
                            billDesc = maintenanceDetailsResponse1.getMaintenanceDescription();
                            billGDate = maintenanceDetailsResponse1.getCreatedDate();
                            billDate = maintenanceDetailsResponse1.getEndDate();
                            receiveId = maintenanceDetailsResponse1.getReceiveMaintenanceId();
                            maintenancePayDate = maintenanceDetailsResponse1.getReceiveMaintenanceDate();
                            paymentType = maintenanceDetailsResponse1.getPaymentType();

                            isPay = maintenanceDetailsResponse1.getIsPay();
                            lateFee = maintenanceDetailsResponse1.getLateFees();
                            // This is the only place maintenanceLateFee is written, and setDataNew
                            // reads it in the paid branch, so this assignment must come before the
                            // call below.
                            maintenanceLateFee = maintenanceDetailsResponse1.getMaintenance_late_fees();
                            billType = maintenanceDetailsResponse1.getIsTaxble();
                            gstType = maintenanceDetailsResponse1.getTaxbleType();
                            gst = maintenanceDetailsResponse1.getGst();


                            tvUserUnitName.setText("" + preferenceManager.getKeyValueString("firstName") + " " + preferenceManager.getKeyValueString("lastName"));
                            tvBillDate.setText("" + billGDate);
                            tvBillDueDate.setText("" + billDate);
                            tvBillDesc.setText("" + billDesc);
                            tvUserEmail.setText("" + preferenceManager.getKeyValueString("email"));
                            // The bill amount row shows the original amount before discount; the
                            // discounted sub amount is set in setDataNew.
                            new_tv_bill_amount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceDetailsResponse1.getOriginal_maintenance_amount());


                            // The IGST row is made visible on every successful fetch.
                            new_rlIGST.setVisibility(View.VISIBLE);
                            // Runs last so that the visibility it sets for the payment details,
                            // late fee and payable rows overrides the defaults set above.
                            setDataNew(maintenanceDetailsResponseNew);


                        } else {
                            // The loading overlay is left as it is in this case; only the server's
                            // message is shown.
                            Tools.toast(MaintenanceInvoice.this, maintenanceDetailsResponse1.getMessage(), VariableBag.ERROR);
                        }
                    }
                });
    }


    /**
     * Sets up the screen before onResume, which does the first details fetch: binds views, creates
     * the preference manager, keeps the intent extras, installs the toolbar, builds the REST
     * client and shows the loading overlay.
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_maintenance_invoice);
        // Binding must come before any view access, including the loading overlay and the labels
        // that initCode sets.
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(MaintenanceInvoice.this);

        bundle = getIntent().getExtras();
        setSupportActionBar(toolBar);
        // The client is built from the stored base URL, API key and user id, plus a value from
        // Tools.getCurrentPassword computed from the society id, user id and stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(this);
        loading.setVisibility(View.VISIBLE);

        // initCode is called last, after the preference manager, the toolbar and the tools helper
        // exist, because it uses the first two.
        initCode();
    }

    /**
     * The toolbar's up arrow hides the keyboard and closes the screen; the item is still passed to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(MaintenanceInvoice.this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetching here rather than in onCreate reloads the bill each time the screen returns, for
     * example after the custom-amount payment flow, which leaves this activity on the back stack.
     */
    @Override
    public void onResume() {
        super.onResume();
        GetNewVersionMaintenanceData();
    }

    /**
     * If the server accepts custom amounts, fills and expands the choose-amount sheet with full,
     * minimum and custom options; otherwise it goes straight to the payment screen with the total
     * payable amount. In every route, online payment being off only shows a warning dialog.
     */
    @OnClick(R.id.new_btn_pay_now)
    @SuppressLint("StaticFieldLeak")
    public void new_btn_pay_now() {
        if (maintenanceDetailsResponseNew != null) {
            // Reaching this block means custom amounts are accepted, so customPay is shown below
            // unless the minimum check hides it.
            if (maintenanceDetailsResponseNew.getAccept_custom_amount()) {
                txt_maintenanceName.setText("" + maintenanceDetailsResponseNew.getMaintenanceName());
                txt_full_pay_amount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceDetailsResponseNew.getTotal_payble_amount_view());
                if (maintenanceDetailsResponseNew.getAccept_custom_amount()) {
                    customPay.setVisibility(View.VISIBLE);
                } else {
                    customPay.setVisibility(View.GONE);
                }
                // A minimum of exactly 0.00, after trimming, hides both the minimum card and the
                // custom card, leaving only full payment.
                if (maintenanceDetailsResponseNew.getMinimum_pay_amount().trim().equalsIgnoreCase("0.00")) {
                    card_min_pay.setVisibility(View.GONE);

                    customPay.setVisibility(View.GONE);
                } else {
                    card_min_pay.setVisibility(View.VISIBLE);
                    txt_min_amount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceDetailsResponseNew.getMinimum_pay_amount());
                }

                // The card listeners are set again on each tap of the pay button, replacing the
                // earlier ones, and read maintenanceDetailsResponseNew at the time of the tap.
                card_full_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if (maintenanceDetailsResponseNew.getIsPay()) {
                            Intent i = new Intent(MaintenanceInvoice.this, PaymentFetchDataActivity.class);
                            PaymentPayload payload = new PaymentPayload();
                            payload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_MAINTENANCE);
                            payload.setPaymentForName("" + maintenanceDetailsResponseNew.getMaintenanceName());
                            payload.setPaymentDesc(Tools.capitalize(maintenanceDetailsResponseNew.getMaintenanceDescription()));
                            payload.setPaymentAmount(maintenanceDetailsResponseNew.getTotal_payble_amount());
                            payload.setPaymentLateFee(maintenanceDetailsResponseNew.getLate_fees_amount());
                            payload.setPaymentDiscountAmount(maintenanceDetailsResponseNew.getYour_discount_on_full_amount());

                            payload.setPaymentFor(preferenceManager.getJSONKeyStringObject("maintenance"));
                            payload.setPaymentMaintenanceId(maintenanceDetailsResponseNew.getMaintenanceId());
                            payload.setPaymentReceivedMaintenanceId(maintenanceDetailsResponseNew.getReceiveMaintenanceId());

                            payload.setPaymentBalanceSheetId(maintenanceDetailsResponseNew.getBalancesheetId());
                            // Code 0 marks payment of the full payable amount.
                            payload.setCustomAmount("0");
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("paymentPayload", payload);
                            i.putExtras(bundle);
                            startActivity(i);
                            tools.activity_anim(MaintenanceInvoice.this);
                            // finish() removes this screen from the back stack, so returning from
                            // the payment screen does not come back here.
                            finish();
                        } else {
                            FincasysDialog dialogLogout = new FincasysDialog(MaintenanceInvoice.this, FincasysDialog.WARNING_TYPE);
                            dialogLogout.setTitleText(preferenceManager.getJSONKeyStringObject("online_payment_off"));
                            dialogLogout.setCancelText(preferenceManager.getJSONKeyStringObject("ok"));
                            dialogLogout.setCancelClickListener(AppCompatDialog::dismiss);
                            dialogLogout.show();
                        }
                    }
                });

                // Pays the minimum amount instead of the total, with the same late fee, discount
                // and ids as the full-amount card.
                card_min_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (maintenanceDetailsResponseNew.getIsPay()) {
                            Intent i = new Intent(MaintenanceInvoice.this, PaymentFetchDataActivity.class);
                            PaymentPayload payload = new PaymentPayload();
                            payload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_MAINTENANCE);
                            payload.setPaymentForName("" + maintenanceDetailsResponseNew.getMaintenanceName());
                            payload.setPaymentDesc(Tools.capitalize(maintenanceDetailsResponseNew.getMaintenanceDescription()));
                            // The minimum amount is sent as the payment amount, while the discount
                            // is still the full-payment discount.
                            payload.setPaymentAmount(maintenanceDetailsResponseNew.getMinimum_pay_amount());
                            payload.setPaymentLateFee(maintenanceDetailsResponseNew.getLate_fees_amount());
                            payload.setPaymentDiscountAmount(maintenanceDetailsResponseNew.getYour_discount_on_full_amount());

                            payload.setPaymentFor(preferenceManager.getJSONKeyStringObject("maintenance"));

                            // Code 1 marks payment of the minimum amount.
                            payload.setCustomAmount("1");
                            payload.setPaymentMaintenanceId(maintenanceDetailsResponseNew.getMaintenanceId());
                            payload.setPaymentReceivedMaintenanceId(maintenanceDetailsResponseNew.getReceiveMaintenanceId());
                            payload.setPaymentBalanceSheetId(maintenanceDetailsResponseNew.getBalancesheetId());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("paymentPayload", payload);
                            i.putExtras(bundle);
                            startActivity(i);
                            tools.activity_anim(MaintenanceInvoice.this);
                            finish();
                        } else {
                            FincasysDialog dialogLogout = new FincasysDialog(MaintenanceInvoice.this, FincasysDialog.WARNING_TYPE);
                            dialogLogout.setTitleText(preferenceManager.getJSONKeyStringObject("online_payment_off"));
                            dialogLogout.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                            dialogLogout.setConfirmClickListener(AppCompatDialog::dismiss);
                            dialogLogout.show();
                        }
                    }
                });

                // The sheet is expanded only after its cards and listeners are set up, so it never
                // shows stale amounts from an earlier fetch.
                payInfoBottomSheet.setVisibility(View.VISIBLE);
                bottomSheetBehavior = BottomSheetBehavior.from(payInfoBottomSheet);
                bottomSheetBehavior.setState(3);
                bottomSheetBehavior.setDraggable(false);
            } else {
                // Without custom amounts there is no choice to make, so full payment starts at
                // once with code 0.
                if (maintenanceDetailsResponseNew.getIsPay()) {
                    Intent i = new Intent(MaintenanceInvoice.this, PaymentFetchDataActivity.class);
                    PaymentPayload payload = new PaymentPayload();
                    payload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_MAINTENANCE);
                    payload.setPaymentForName("" + maintenanceDetailsResponseNew.getMaintenanceName());
                    payload.setPaymentDesc(Tools.capitalize(maintenanceDetailsResponseNew.getMaintenanceDescription()));
                    payload.setPaymentAmount(maintenanceDetailsResponseNew.getTotal_payble_amount());
                    payload.setPaymentLateFee(maintenanceDetailsResponseNew.getLate_fees_amount());
                    payload.setPaymentDiscountAmount(maintenanceDetailsResponseNew.getYour_discount_on_full_amount());
                    payload.setCustomAmount("0");
                    payload.setPaymentFor(preferenceManager.getJSONKeyStringObject("maintenance"));
                    payload.setPaymentMaintenanceId(maintenanceDetailsResponseNew.getMaintenanceId());
                    payload.setPaymentReceivedMaintenanceId(maintenanceDetailsResponseNew.getReceiveMaintenanceId());
                    payload.setPaymentBalanceSheetId(maintenanceDetailsResponseNew.getBalancesheetId());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("paymentPayload", payload);
                    i.putExtras(bundle);
                    startActivity(i);
                    tools.activity_anim(MaintenanceInvoice.this);
                    finish();
                } else {
                    FincasysDialog dialogLogout = new FincasysDialog(MaintenanceInvoice.this, FincasysDialog.WARNING_TYPE);
                    dialogLogout.setTitleText(preferenceManager.getJSONKeyStringObject("online_payment_off"));
                    dialogLogout.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                    dialogLogout.setConfirmClickListener(AppCompatDialog::dismiss);
                    dialogLogout.show();
                }
            }
        }else{
            // Tapping before the first successful fetch shows a toast from the localized strings
            // instead of starting payment.
            Tools.toast(MaintenanceInvoice.this,preferenceManager.getJSONKeyStringObject("else"),1);
        }

    }

    /**
     * Shows the receipt list with a new vertical layout manager and a new adapter over the given
     * list on each call, so a refresh replaces the previous rows instead of adding to them.
     */
    public void setPaidList(List<MaintenanceDetailsResponse.Receipt> receiptList) {
        payment_recipt.setVisibility(View.VISIBLE);
        payment_recipt.setLayoutManager(new LinearLayoutManager(MaintenanceInvoice.this));
        MaintenancePaidReciptAdapter paidReceiptsAdapter = new MaintenancePaidReciptAdapter(MaintenanceInvoice.this, receiptList);
        payment_recipt.setAdapter(paidReceiptsAdapter);
    }


    /**
     * Made visible in the fetch success handler; it is bound like the other views even though it
     * is declared here, after the methods.
     */
    @BindView(R.id.new_rlIGST)
    public RelativeLayout new_rlIGST;
}
