/*
 * Shows one bill's invoice and lets the user pay it or report that it was already paid. The screen
 * is opened with a serialized bill in its extras under "billData". On every resume, initCode uses
 * that bill's master and receive ids to fetch fresh details through RestCall, and setUpData writes
 * the first returned bill into the views. The layout splits on receive-bill status "3", the paid
 * state, which shows the payment date and an optional receipt download; any other status shows Pay
 * Now and an already-paid or cancel-request button. Pay Now and already-paid each hand a payload
 * to another activity. The bill-details request is cancelled in onPause.
 */
package com.velvotro.bill;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.fragment.InvoiceFragment;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.BillResponse;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.payment.AlreadyPaymentDoneActivity;
import com.velvotro.payment.AlreadyPaymentDonePayload;
import com.velvotro.payment.PaymentFetchDataActivity;
import com.velvotro.payment.PaymentPayload;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class BillInvoice extends AppCompatActivity {

    @BindView(R.id.tvBillDateTitle)
    public TextView tvBillDateTitle;

    @BindView(R.id.tv_bill_due_date)
    public TextView tvBillDueDate;

    @BindView(R.id.user_pic)
    public CircularImageView user_pic;

    @BindView(R.id.tvMonth)
    public TextView tvMonth;

    @BindView(R.id.tv_bill_date)
    public TextView tvBillDate;

    @BindView(R.id.tvUnits)
    public TextView tvUnits;

    @BindView(R.id.tv_bill_amount)
    public TextView tvBillAmount;

    @BindView(R.id.tvTotalAmount)
    public TextView tvTotalAmount;

    @BindView(R.id.tv_bill_desc)
    public TextView tvBillDesc;

    @BindView(R.id.tv_bill_name)
    public TextView tvBillName;

    @BindView(R.id.tvBillAmountLast)
    public TextView tvBillAmountLast;

    /**
     * Caption for the bill amount row, set in setData; the amount itself is written to
     * tvBillAmount, which is bound to a different view id.
     */
    @BindView(R.id.tvBillAmount)
    public TextView tvBillAmountText;

    @BindView(R.id.tvSubAmount)
    public TextView tvSubAmount;

    @BindView(R.id.tvSubAmountText)
    public TextView tvSubAmountText;

    @BindView(R.id.tvStatus)
    public TextView tvStatus;

    @BindView(R.id.tvTotalAmountText)
    public TextView tvTotalAmountText;


    @BindView(R.id.tv_unitReadDate)
    public TextView tv_unitReadDate;

    @BindView(R.id.tv_minimumCharge)
    public TextView tv_minimumCharge;

    @BindView(R.id.tv_prevUnitDate)
    public TextView tv_prevUnitDate;

    @BindView(R.id.tv_bill_payment_date)
    public TextView tvBillPaymentDate;

    @BindView(R.id.tv_bill_payment_late)
    public TextView tvBillPaymentLate;

    @BindView(R.id.tvLateFee)
    public TextView tvLateFee;

    @BindView(R.id.lin_last_bill)
    public LinearLayout lin_last_bill;

    @BindView(R.id.lin_late)
    public LinearLayout linLate;

    /**
     * Holds the signed-in user's first and last name from preferences, not a unit name.
     */
    @BindView(R.id.txt_user_name)
    public TextView tvUserUnitName;

    @BindView(R.id.tvCurrentUnit)
    public FincasysTextView tvCurrentUnit;

    @BindView(R.id.tvPreviousUnit)
    public FincasysTextView tvPreviousUnit;

    @BindView(R.id.tvUsedUnit)
    public FincasysTextView tvUsedUnit;

    @BindView(R.id.tvPricePerUnit)
    public FincasysTextView tvPricePerUnit;

    @BindView(R.id.txt_user_email)
    public TextView tvUserEmail;

    @BindView(R.id.tvlate_fee_applied)
    public TextView tvlate_fee_applied;

    /**
     * Unpaid badge, shown together with the pay buttons whenever the status is anything other than
     * "3".
     */
    @BindView(R.id.btn_unpaid)
    public TextView btnUnpaid;

    @BindView(R.id.rlSubAmount)
    public LinearLayout rlSubAmount;
    @BindView(R.id.btn_pay_now)
    public Button btnPayNow;

    @BindView(R.id.relViewFixFee)
    public LinearLayout relViewFixFee;
    @BindView(R.id.tvFixFee)
    public TextView tvFixFee;

    @BindView(R.id.rlAmountWithOutGst)
    public LinearLayout rlAmountWithOutGst;
    /**
     * Caption for the amount-without-GST row; the figure itself goes into tvAmountWithOutGst.
     */
    @BindView(R.id.tvamount_without_gst)
    public TextView tvamount_without_gst;


    @BindView(R.id.rlIGST)
    public LinearLayout rlIGST;
    @BindView(R.id.tvIGST)
    public TextView tvIGST;
    @BindView(R.id.tvIGSTAmount)
    public TextView tvIGSTAmount;

    @BindView(R.id.llGST)
    public LinearLayout llGST;
    @BindView(R.id.tvCGST)
    public TextView tvCGST;
    @BindView(R.id.tvSGST)
    public TextView tvSGST;
    @BindView(R.id.tvCGSTAmount)
    public TextView tvCGSTAmount;
    @BindView(R.id.tvSGSTAmount)
    public TextView tvSGSTAmount;

    @BindView(R.id.btn_download_bill)
    public Button btnDownloadBill;

    @BindView(R.id.tvAmountWithOutGst)
    public TextView tvAmountWithOutGst;

    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;

    @BindView(R.id.scroll)
    public ScrollView scroll;


    @BindView(R.id.recy_last_bill)
    public RecyclerView recy_last_bill;

    @BindView(R.id.relViewLateFee)
    public LinearLayout relViewLateFee;

    @BindView(R.id.btnAlreadyPaid)
    public Button btnAlreadyPaid;

    @BindView(R.id.tv_list_size)
    public TextView tv_list_size;

    @BindView(R.id.tv_note)
    public TextView tv_note;

    @BindView(R.id.relViewDisCount)
    public LinearLayout relViewDisCount;

    /**
     * Discount caption. setData gives it the plain localized text, and setUpData may replace that
     * with a form carrying the percentage; the amount goes into tvDisscount.
     */
    @BindView(R.id.tvDiscount)
    public TextView tvDiscountText;

    @BindView(R.id.tvDisscount)
    public TextView tvDisscount;

    /**
     * Caption only; the fixed charge figure is written to tvFixFee.
     */
    @BindView(R.id.tvFixedCharge)
    public TextView tvFixedChargeText;


    @BindView(R.id.BillInvoiceUnitReadingDateTitle)
    public TextView BillInvoiceUnitReadingDateTitle;

    @BindView(R.id.BillInvoicetvCategoryTitle)
    public TextView BillInvoicetvCategoryTitle;

    @BindView(R.id.BillInvoicebtn_paid)
    public TextView BillInvoicebtn_paid;

    @BindView(R.id.BillInvoicetvPayDateTitle)
    public TextView BillInvoicetvPayDateTitle;
    @BindView(R.id.BillInvoiceSummaryOfTitle)
    public TextView BillInvoiceSummaryOfTitle;
    @BindView(R.id.BillInvoicetvBilldueDateTitle)
    public TextView BillInvoicetvBilldueDateTitle;


    @BindView(R.id.BillInvoicetvCurrentUnitTitle)
    public TextView BillInvoicetvCurrentUnitTitle;

    @BindView(R.id.BillInvoicetvCurrentReadingTitle)
    public TextView BillInvoicetvCurrentReadingTitle;

    @BindView(R.id.BillInvoicetvLatefeeTitle)
    public TextView BillInvoicetvLatefeeTitle;

    @BindView(R.id.BillInvoicetvDescription)
    public TextView BillInvoicetvDescription;

    @BindView(R.id.BillInvoicePreviousReadingTitle)
    public TextView BillInvoicePreviousReadingTitle;

    @BindView(R.id.BillInvoicetvUnitComsumedTitle)
    public TextView BillInvoicetvUnitComsumedTitle;

    @BindView(R.id.BillInvoicetvPricePerUnitTitle)
    public TextView BillInvoicetvPricePerUnitTitle;

    @BindView(R.id.BillInvoicetvBilledtoTitle)
    public TextView BillInvoicetvBilledtoTitle;

    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    /**
     * Starts as the bill passed in the intent extras, whose ids drive the request. onNext then
     * replaces it with the first bill in the server response, and every later handler reads that
     * server copy.
     */
    public BillResponse.Bill billData;
    public Bundle bundle;
    /**
     * Copies of bill fields taken in setUpData. The amounts are the server's display strings and
     * are shown as received, after the currency prefix.
     */
    public String billStatus, rbId, billUrl,
            amountWithoutGST, unitPrice, payType, payDate, noOfUnit, balanceSheetId, billName,
            billDesc, billGDate, billEDate, billNo, unitPhoto, rvBillPhoto, gstType, IGSTAmount, CGSTAmount, SGSTAmount
            , billType, currentUnit, previousUnit, billAmount;
    /**
     * Created in onCreate. It supplies the ids, the currency, the profile data and every localized
     * label, so it must exist before initCode runs from onResume.
     */
    public PreferenceManager preferenceManager;
    /**
     * Built once in onCreate from the base URL, the API key, the user id and a password that
     * Tools.getCurrentPassword computes from the society id, the user id and the saved mobile
     * number.
     */
    private RestCall call;
    /**
     * Holds the bill-details request so that onPause can cancel it.
     */
    private Subscription billSubscription;
    /**
     * The payment date view's default colors, captured in onCreate before any bill is shown. The
     * paid branch restores them because an earlier unpaid load of the same screen may have turned
     * the text grey.
     */
    private ColorStateList paymentDateColors;
    /**
     * Copied from the bill. When it is false, Pay Now shows the online-payment-off dialog instead
     * of starting a payment.
     */
    public boolean isPay = false;
    /**
     * Instance that shows and hides the loading indicator around deleteRequest; everything else
     * uses static Tools helpers.
     */
    public Tools tools;
    /**
     * Sent as the discount in the Pay Now payload. It starts at "0" and changes only when
     * setUpData finds a positive discount on a bill with no late fee applied.
     */
    public String discount_amount = "0";


    /**
     * Maps the payment type code to a localized label: "0" gives cash, "1" cheque and "2" online.
     * Null or any other code gives an empty string, so the payment date is then shown alone.
     */
    private String getPaymentType(String payType) {
        String ret = "";
        if (payType != null && payType.equalsIgnoreCase("0")) {
            ret = preferenceManager.getJSONKeyStringObject("by_cash");
        } else if (payType != null && payType.equalsIgnoreCase("1")) {
            ret = preferenceManager.getJSONKeyStringObject("by_cheque");
        } else if (payType != null && payType.equalsIgnoreCase("2")) {
            ret = preferenceManager.getJSONKeyStringObject("by_online");
        }
        return ret;
    }
    /**
     * Fills the static captions from the localized JSON strings. initCode calls it right after
     * starting the request, and the response is delivered later on the main thread, so setUpData's
     * discount caption with its percentage replaces the plain one set here.
     */
    private void setData()
    {
        btnPayNow.setText(preferenceManager.getJSONKeyStringObject("pay_now"));
        BillInvoicetvBilledtoTitle.setText(preferenceManager.getJSONKeyStringObject("billed_to"));
        BillInvoiceSummaryOfTitle.setText(preferenceManager.getJSONKeyStringObject("summary_of_bill"));
        BillInvoicetvCategoryTitle.setText(preferenceManager.getJSONKeyStringObject("category"));
        // These three date captions get a " : " suffix so that the value reads directly after
        // them.
        tvBillDateTitle.setText(preferenceManager.getJSONKeyStringObject("bill_date") + " : ");
        BillInvoicetvBilldueDateTitle.setText(preferenceManager.getJSONKeyStringObject("due_date") + " : ");
        BillInvoicetvPayDateTitle.setText(preferenceManager.getJSONKeyStringObject("pay_date") + " : ");
        BillInvoiceUnitReadingDateTitle.setText(preferenceManager.getJSONKeyStringObject("previous_unit_reading_date"));
        BillInvoicetvCurrentUnitTitle.setText(preferenceManager.getJSONKeyStringObject("current_unit_reading_date"));
        BillInvoicetvLatefeeTitle.setText(preferenceManager.getJSONKeyStringObject("late_fees"));
        BillInvoicetvDescription.setText(preferenceManager.getJSONKeyStringObject("description"));
        BillInvoicetvCurrentReadingTitle.setText(preferenceManager.getJSONKeyStringObject("current_reading"));
        BillInvoicePreviousReadingTitle.setText(preferenceManager.getJSONKeyStringObject("previous_reading"));
        BillInvoicetvUnitComsumedTitle.setText(preferenceManager.getJSONKeyStringObject("unit_nconsumed"));
        BillInvoicetvPricePerUnitTitle.setText(preferenceManager.getJSONKeyStringObject("price_nper_unit"));
        BillInvoicebtn_paid.setText(preferenceManager.getJSONKeyStringObject("paid"));
        tvBillAmountText.setText(preferenceManager.getJSONKeyStringObject("bill_amount"));
        tvDiscountText.setText(preferenceManager.getJSONKeyStringObject("discount"));
        tvFixedChargeText.setText(preferenceManager.getJSONKeyStringObject("fixed_charge"));
        tvSubAmountText.setText(preferenceManager.getJSONKeyStringObject("sub_amount"));
        tvTotalAmountText.setText(preferenceManager.getJSONKeyStringObject("total_amount"));
        tvamount_without_gst.setText(preferenceManager.getJSONKeyStringObject("amount_without_gst"));
        tvlate_fee_applied.setText(preferenceManager.getJSONKeyStringObject("late_fee_applied"));
        btnDownloadBill.setText(preferenceManager.getJSONKeyStringObject("download_receipt"));
        tvMonth.setText(preferenceManager.getJSONKeyStringObject("month"));
        tvUnits.setText(preferenceManager.getJSONKeyStringObject("units"));
        tvBillAmountLast.setText(preferenceManager.getJSONKeyStringObject("bill_amount"));
        tvStatus.setText(preferenceManager.getJSONKeyStringObject("status"));

    }

    /**
     * Fetches the full bill. The server call takes the receive bill id before the master id, the
     * reverse of this method's parameter order. The work runs on the io scheduler and results
     * arrive on the main thread, so the callbacks can touch views.
     */
    private void callApi(String bill_master_id, String receive_bill_id) {
        billSubscription = call.getBillListDetails("getBillDetailsNew",
                preferenceManager.getUnitId(), preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                receive_bill_id, bill_master_id, preferenceManager.getCountryID(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure is reported as a missing internet connection, whatever the
                        // cause. The progress bar stays up and the content stays hidden.
                        Log.d("retrofitCall", "onError: " + e);
                        Tools.toast(BillInvoice.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);

                    }

                    @Override
                    public void onNext(Object the_response) {
                        BillResponse response = (BillResponse) the_response;
                        new Gson().toJson(response);
                        // Only a success status reveals the content, and only the first bill in
                        // the list is used. Any other status shows the server's message and closes
                        // the screen.
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            ps_bar.setVisibility(View.GONE);
                            scroll.setVisibility(View.VISIBLE);
                            billData = response.getBill().get(0);
                            setUpData();
                        } else {
                            Tools.toast(BillInvoice.this, "" + response.getMessage(), Toast.LENGTH_LONG);
                            finish();
                        }
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void setUpData() {

        if (billData != null) {

            // The previous-bills list gets a fresh adapter on each load, with the click listener
            // attached afterwards. For example, three entries give the heading "Last 3 Months
            // Units"; an empty or null list hides the whole section.
            if (billData.getLastBill() != null && billData.getLastBill().size() > 0) {
                LastBillAdapter adapter = new LastBillAdapter(this, billData.getLastBill());
                lin_last_bill.setVisibility(View.VISIBLE);
                recy_last_bill.setLayoutManager(new LinearLayoutManager(this));
                recy_last_bill.setAdapter(adapter);
                tv_list_size.setText("Last " + billData.getLastBill().size() + " Months Units");
                adapter.setUp(new BillInvoiceLastBillClickListener(this));
            } else {
                lin_last_bill.setVisibility(View.GONE);
            }

            // The cached fields below feed the rest of this method and the click handlers, most
            // notably rbId, billUrl, billAmount and isPay.
            isLateFeeApplied = billData.isLateFeeApplied();
            billStatus = billData.getReceiveBillStatus();
            rbId = billData.getReceiveBillId();
            billUrl = billData.getInvoice_url();
            amountWithoutGST = billData.getAmount_without_gst_view();
            billAmount = billData.getPaybale_amount_view();
            unitPrice = billData.getUnitPrice();
            rvBillPhoto = billData.getReceiveBillReceiptPhoto();
            unitPhoto = billData.getUnitPhoto();
            payDate = billData.getBillPaymentDate();
            payType = billData.getBillPaymentType();
            noOfUnit = billData.getNoOfUnit();
            balanceSheetId = billData.getBalanceSheetId();
            billName = billData.getBillCategoryName();
            billDesc = billData.getBillDescription();
            billGDate = billData.getBillGenrateDate();
            billEDate = billData.getBillEndDate();
            billNo = billData.getBillNo();
            isPay = billData.isPay();


            // The title is the bill name in camel case. requireNonNull fails at once if there is
            // no action bar; onCreate sets one from toolBar.
            Objects.requireNonNull(getSupportActionBar()).setTitle("" + Tools.toCamelCase(billData.getBillName()));


            // lateFee ends up as the user late fee from the response whether or not bill late fees
            // are present. It is shown in tvLateFee and sent with Pay Now.
            if (billData.getBillLateFees() != null && billData.getBillLateFees().length() > 0) {
                lateFee = billData.getUser_late_fee();
            } else {
                lateFee = billData.getUser_late_fee();
            }

            // The fixed charge row appears only for a value above zero: "0" hides it and "25.5"
            // shows it, displaying the formatted fixed-charge view string. parseFloat throws
            // NumberFormatException on a non-empty value that is not numeric.
            if (billData.getFixed_charge() != null && billData.getFixed_charge().length() > 0
                    && Float.parseFloat(billData.getFixed_charge()) > 0) {
                relViewFixFee.setVisibility(View.VISIBLE);
                tvFixFee.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getFixed_charge_view());
            } else {
                relViewFixFee.setVisibility(View.GONE);
            }


            // When a minimum charge was applied, the server's message is shown as received.
            if (billData.isMinimum_charge_applied()) {
                tv_minimumCharge.setVisibility(View.VISIBLE);
                tv_minimumCharge.setText("" + billData.getMinimum_charge_message());
            } else {
                tv_minimumCharge.setVisibility(View.GONE);
            }

            // Meter readings, units consumed and unit price are shown as received, with no parsing
            // or arithmetic.
            currentUnit = billData.getCurrentUnitRead();
            previousUnit = billData.getPreviousUnit();
            tvCurrentUnit.setTextWithMarquee(billData.getCurrentUnitRead());
            tvPreviousUnit.setTextWithMarquee(billData.getPreviousUnit());
            tvUsedUnit.setTextWithMarquee(billData.getNoOfUnit());
            tvPricePerUnit.setTextWithMarquee(billData.getUnitPrice());

            // billType "1" switches on the tax rows below. Within those rows, gstType "1" selects
            // a single IGST row and any other value selects the CGST and SGST pair.
            billType = billData.getIsTaxble();

            gstType = billData.getTaxbleType();
            IGSTAmount = billData.getIgstAmount();
            CGSTAmount = billData.getCgstAmount();
            SGSTAmount = billData.getSgstAmount();

            // The billed-to block comes from the signed-in user's saved profile, not from the
            // bill.
            Tools.displayImageProfileCir(this, user_pic, preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
            tvUserUnitName.setText(preferenceManager.getKeyValueString("firstName") + " " + preferenceManager.getKeyValueString("lastName"));
            tvBillDate.setText("" + billGDate);
            tvBillDueDate.setText("" + billEDate);
            tvBillDesc.setText("" + billDesc);
            tvBillName.setText("" + billName);
            tvUserEmail.setText("" + preferenceManager.getKeyValueString("email"));
            tvBillAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getBill_amount_view());
            // The total shows the payable display amount. The unpaid branch writes the same value
            // again in each of its late-fee cases.
            tvTotalAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billAmount);

            // status "3" means the bill is paid
            if (billStatus.equalsIgnoreCase("3")) {

                // Logs the resolved payment method label.
                Tools.log("&&", "onCreate: " + getPaymentType(payType));

                // The date and the method label are joined with no separator; for example, payType
                // "1" puts the cheque label right after the date.
                tvBillPaymentDate.setText("" + payDate + getPaymentType(payType));
                // Restores the default color, undoing the grey that an earlier unpaid load may
                // have set.
                tvBillPaymentDate.setTextColor(paymentDateColors);

                // A paid bill shows only the paid badge; the unpaid badge and both payment buttons
                // are hidden.
                BillInvoicebtn_paid.setVisibility(View.VISIBLE);
                btnUnpaid.setVisibility(View.GONE);
                btnPayNow.setVisibility(View.GONE);
                btnAlreadyPaid.setVisibility(View.GONE);

                // The receipt download is offered only for a URL that Tools.isValidUrl accepts.
                // The click handler checks this again.
                if (billUrl != null && Tools.isValidUrl(billUrl)) {
                    btnDownloadBill.setVisibility(View.VISIBLE);
                } else {
                    btnDownloadBill.setVisibility(View.GONE);
                }

                rlSubAmount.setVisibility(View.VISIBLE);
                tvSubAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getSub_amount_view());

                // When a late fee was applied, both late rows show: the bill late fees in linLate
                // and lateFee in relViewLateFee. Otherwise only the bill late fee line can appear,
                // and only when its text is non-empty.
                if (billData.isLateFeeApplied()) {
                    linLate.setVisibility(View.VISIBLE);
                    relViewLateFee.setVisibility(View.VISIBLE);
                    tvBillPaymentLate.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getBillLateFees());
                    tvLateFee.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + lateFee);
                } else {
                    if (billData.getBillLateFees() != null && billData.getBillLateFees().length() > 0) {
                        linLate.setVisibility(View.VISIBLE);
                        tvBillPaymentLate.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getBillLateFees());
                    } else {
                        linLate.setVisibility(View.GONE);
                    }
                    relViewLateFee.setVisibility(View.GONE);
                }

                // Taxable bills show the pre-GST amount and then one IGST row or a CGST and SGST
                // pair, using the server's labels and amounts.
                if (billType != null && billType.equalsIgnoreCase("1")) {

                    rlAmountWithOutGst.setVisibility(View.VISIBLE);
                    tvAmountWithOutGst.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + amountWithoutGST);

                    // gstType must be non-null whenever billType is "1", because equalsIgnoreCase
                    // is called on it directly.
                    if (gstType.equalsIgnoreCase("1")) {

                        rlIGST.setVisibility(View.VISIBLE);
                        llGST.setVisibility(View.GONE);
                        tvIGST.setText(billData.getIgst_lbl_view());
                        tvIGSTAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + IGSTAmount);

                    } else {

                        rlIGST.setVisibility(View.GONE);
                        llGST.setVisibility(View.VISIBLE);
                        tvCGST.setText(billData.getCgst_lbl_view());
                        tvSGST.setText(billData.getSgst_lbl_view());
                        tvCGSTAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + CGSTAmount);
                        tvSGSTAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + SGSTAmount);

                    }

                } else {
                    // Non-taxable bills hide all three tax rows.
                    rlAmountWithOutGst.setVisibility(View.GONE);
                    rlIGST.setVisibility(View.GONE);
                    llGST.setVisibility(View.GONE);
                }

            } else {

                // Unpaid bills show a grey not-yet-paid text where the payment date would be,
                // together with the unpaid badge and both payment buttons.
                tvBillPaymentDate.setText(preferenceManager.getJSONKeyStringObject("not_yet_paid"));
                tvBillPaymentDate.setTextColor(ContextCompat.getColor(this, R.color.grey_20));
                BillInvoicebtn_paid.setVisibility(View.GONE);
                btnUnpaid.setVisibility(View.VISIBLE);
                btnPayNow.setVisibility(View.VISIBLE);
                btnAlreadyPaid.setVisibility(View.VISIBLE);

                // With a request already pending, the button offers to cancel it; btnAlreadyPaid
                // branches on the same flag.
                if (billData.isAlready_request()) {
                    btnAlreadyPaid.setText(preferenceManager.getJSONKeyStringObject("cancel_payment_request"));
                } else {
                    btnAlreadyPaid.setText(preferenceManager.getJSONKeyStringObject("already_paid"));
                }

                rlSubAmount.setVisibility(View.VISIBLE);
                tvSubAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getSub_amount_view());

                // Trace of the final state: relViewLateFee ends visible exactly when
                // isLateFeeApplied is true, because the block after this one sets it again.
                // linLate is visible when a late fee applies and lateFee is non-empty, or whenever
                // the bill late fees text is non-empty.
                if (lateFee != null && lateFee.length() > 0 && billData.isLateFeeApplied()) {
                    linLate.setVisibility(View.VISIBLE);
                    relViewLateFee.setVisibility(View.VISIBLE);
                    tvBillPaymentLate.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getBillLateFees());
                } else {
                    relViewLateFee.setVisibility(View.GONE);
                    linLate.setVisibility(View.GONE);
                    if (billData.getBillLateFees() != null && billData.getBillLateFees().length() > 0) {
                        linLate.setVisibility(View.VISIBLE);
                        tvBillPaymentLate.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getBillLateFees());
                    } else {
                        linLate.setVisibility(View.GONE);
                    }
                }

                // tvLateFee is written only when lateFee has text; otherwise it keeps its previous
                // contents.
                if (billData.isLateFeeApplied()) {

                    if (lateFee != null && lateFee.length() > 0) {
                        tvLateFee.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + lateFee);
                        tvTotalAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billAmount);
                    } else {
                        tvTotalAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billAmount);
                    }

                    relViewLateFee.setVisibility(View.VISIBLE);
                } else {
                    relViewLateFee.setVisibility(View.GONE);
                    tvTotalAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billAmount);
                }

                // The tax rows use the same layout rules as in the paid branch.
                if (billType != null && billType.equalsIgnoreCase("1")) {

                    rlAmountWithOutGst.setVisibility(View.VISIBLE);
                    tvAmountWithOutGst.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + amountWithoutGST);

                    if (gstType.equalsIgnoreCase("1")) {

                        rlIGST.setVisibility(View.VISIBLE);
                        llGST.setVisibility(View.GONE);
                        tvIGST.setText(billData.getIgst_lbl_view());
                        tvIGSTAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + IGSTAmount);

                    } else {

                        rlIGST.setVisibility(View.GONE);
                        llGST.setVisibility(View.VISIBLE);
                        tvCGST.setText(billData.getCgst_lbl_view());
                        tvSGST.setText(billData.getSgst_lbl_view());
                        tvCGSTAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + CGSTAmount);
                        tvSGSTAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + SGSTAmount);

                    }

                } else {
                    rlAmountWithOutGst.setVisibility(View.GONE);
                    rlIGST.setVisibility(View.GONE);
                    llGST.setVisibility(View.GONE);
                }

            }


            // The previous and current reading dates are shown for both paid and unpaid bills.
            tv_prevUnitDate.setText("" + billData.getPreviousReadingDate());
            tv_unitReadDate.setText("" + billData.getUnit_reading_date());

            // A discount is considered only when no late fee applies. If a late fee applies, this
            // block is skipped, so relViewDisCount keeps its current visibility and
            // discount_amount keeps its current value.
            if (!billData.isLateFeeApplied()) {

                // The row needs a non-null percentage and a discount amount above zero. For
                // example, an amount of "50" with 10 percent shows "-50" and the caption "(10%)".
                // parseFloat throws on a null or non-numeric amount.
                if (billData.getDiscount_per() != null && Float.parseFloat(billData.getDiscount_amount()) > 0) {
                    relViewDisCount.setVisibility(View.VISIBLE);
                    tvDisscount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " -" + billData.getDiscount_amount());
                    tvDiscountText.setText(preferenceManager.getJSONKeyStringObject("discount") + " (" + billData.getDiscount_per() + "%)");
                    discount_amount = billData.getDiscount_amount();
                } else {
                    relViewDisCount.setVisibility(View.GONE);
                }
            }

            // The adjustment note shows only when it has text after trimming; a note of only
            // spaces hides the view.
            if (billData.getAdjustment_note() != null && billData.getAdjustment_note().trim().length() > 0) {
                tv_note.setVisibility(View.VISIBLE);
                tv_note.setText("" + billData.getAdjustment_note());
            } else {
                tv_note.setVisibility(View.GONE);
            }


        }

    }

    /**
     * Set from the bill in setUpData.
     */
    public boolean isLateFeeApplied = false;

    /**
     * Runs from onResume, so each return to this screen, for example back from
     * AlreadyPaymentDoneActivity, hides the content and fetches the bill again. Without extras the
     * activity finishes, but the remaining lines still run, relying on the action bar that
     * onCreate set.
     */
    public void initCode() {

        bundle = getIntent().getExtras();
        if (bundle != null) {
            // Reads the bill stored under "billData". If that is null, no request is made and the
            // progress bar stays showing.
            billData = (BillResponse.Bill) bundle.getSerializable("billData");
            ps_bar.setVisibility(View.VISIBLE);
            scroll.setVisibility(View.GONE);
            if (billData != null) {
                callApi(billData.getBillMasterId(), billData.getReceiveBillId());
            }
        } else {
            finish();
        }
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        setData();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_bill_invoice);
        ButterKnife.bind(this);
        paymentDateColors = tvBillPaymentDate.getTextColors();
        setSupportActionBar(toolBar);
        preferenceManager = new PreferenceManager(this);
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(this);
    }

    /**
     * The user late fee from the last response, written in setUpData and sent in the Pay Now
     * payload.
     */
    public String lateFee;

    @OnClick(R.id.btnAlreadyPaid)
    @SuppressLint("SetTextI18n")
    public void btnAlreadyPaid() {


        if (billData.isAlready_request()) {
            FincasysDialog mDialog = new FincasysDialog(BillInvoice.this, FincasysDialog.CUSTOM_IMAGE_TYPE);
            mDialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_to_cancel_payment_request"));
            mDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("cancel_payment"));
            mDialog.setCancelText(preferenceManager.getJSONKeyStringObject("close"));
            mDialog.setCancelClickListener(AppCompatDialog::dismiss);
            // Not cancelable, so only the two buttons close the dialog.
            mDialog.setCancelable(false);
            mDialog.setConfirmClickListener(sweetAlertDialog -> deleteRequest());
            mDialog.show();

        } else {

            Intent intentAlready = new Intent(BillInvoice.this, AlreadyPaymentDoneActivity.class);
            AlreadyPaymentDonePayload paymentPayload = new AlreadyPaymentDonePayload();
            paymentPayload.setBillMasterId(billData.getBillMasterId());
            paymentPayload.setReceivedBillId(billData.getReceiveBillId());
            paymentPayload.setBalanceSheetId(billData.getBalanceSheetId());
            paymentPayload.setPaidFor(billData.getBillName());
            // Both the transaction amount and the minimum amount are set to the bill's minimum
            // paid-request amount; the request type is "1" and maintenance is false.
            paymentPayload.setTransactionAmount(billData.getMinimumPaidRequestAmount());
            paymentPayload.setMinimumAmount(billData.getMinimumPaidRequestAmount());
            paymentPayload.setMaintenance(false);
            paymentPayload.setRequestType("1");

            Bundle args = new Bundle();
            args.putSerializable("paymentPayload", paymentPayload);
            intentAlready.putExtras(args);
            startActivity(intentAlready);
        }
    }

    @OnClick(R.id.btn_download_bill)
    public void btn_download_bill() {
        if (billUrl != null && Tools.isValidUrl(billUrl)) {
            InvoiceFragment invoiceFragment = new InvoiceFragment(billUrl + "&language_id=" + preferenceManager.getLanguageId());
            invoiceFragment.show(getSupportFragmentManager(), "invoiceDialog");
        }
    }

    /**
     * Click Pay now button
     */

    @OnClick(R.id.btn_pay_now)
    public void btn_pay_now() {

        if (isPay) {

            Intent intent = new Intent(com.velvotro.bill.BillInvoice.this, PaymentFetchDataActivity.class);
            PaymentPayload paymentPayload = new PaymentPayload();
            paymentPayload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_BILL);
            paymentPayload.setPaymentForName("" + billData.getBillName());
            paymentPayload.setPaymentDesc(Tools.capitalize(billData.getBillDescription()));
            // Sends the raw payable amount, not the display string shown on screen, together with
            // the current lateFee and discount_amount.
            paymentPayload.setPaymentAmount(billData.getPaybale_amount());
            paymentPayload.setPaymentLateFee(lateFee);
            paymentPayload.setPaymentDiscountAmount(discount_amount);
            paymentPayload.setPaymentFor("Bill");
            paymentPayload.setPaymentBillId(billData.getBillMasterId());
            paymentPayload.setPaymentReceivedBillId(billData.getReceiveBillId());
            paymentPayload.setPaymentBalanceSheetId(billData.getBalanceSheetId());

            Bundle args = new Bundle();
            args.putSerializable("paymentPayload", paymentPayload);
            intent.putExtras(args);
            startActivity(intent);
            // This screen closes after handing off, so returning from the payment flow does not
            // come back here.
            finish();

        } else {
            // The warning has a single OK action that just dismisses it.
            FincasysDialog mDialog = new FincasysDialog(com.velvotro.bill.BillInvoice.this, FincasysDialog.WARNING_TYPE);
            mDialog.setTitleText(preferenceManager.getJSONKeyStringObject("online_payment_off"));
            mDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
            mDialog.hideConfirmButton(false);
            mDialog.setConfirmClickListener(AppCompatDialog::dismiss);
            mDialog.show();
        }
    }


    /**
     * Cancels the pending payment request identified by the bill's payment_request_id. The loading
     * indicator is stopped on both error and response. On success the screen closes and shows the
     * server's message; on failure it stays open with the message shown as an error.
     */
    public void deleteRequest() {

        tools.showLoading();
        call.deletePaymentRequest("deleteRequest", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), billData.getPayment_request_id(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Log.d("retrofitCall", "onError: " + e);
                        Tools.toast(com.velvotro.bill.BillInvoice.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                                VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(Object commonResponce) {
                        CommonResponse account_response = (CommonResponse) commonResponce;
                        tools.stopLoading();
                        if (account_response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            finish();
                            Tools.toast(com.velvotro.bill.BillInvoice.this, account_response.getMessage(), VariableBag.SUCCESS);
                        } else {
                            Tools.toast(com.velvotro.bill.BillInvoice.this, account_response.getMessage(), VariableBag.ERROR);
                        }
                    }


                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                Tools.hideSoftKeyboard(this);
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        if (billSubscription != null) {
            billSubscription.unsubscribe();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Every resume calls initCode, which reloads the bill from the server.
        super.onResume();
        initCode();
    }
}
