/*
 * Screen that shows one penalty passed in through the launching Intent: an auto-scrolling image
 * slider, the amount, tax breakdown and total, plus action buttons chosen by paid status.
 * onViewReady reads the serialized penalty into the shared field that every click handler later
 * uses, so those handlers assume it is set. Unpaid penalties offer Pay, which forwards a payment
 * payload to the payment flow, and Already Paid, which either opens the already-paid form or, when
 * a request is pending, asks to cancel it and calls the server. Paid penalties offer only the
 * invoice viewer.
 */
package com.velvotro.penalty;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.fragment.ImageViewFragment;
import com.velvotro.fragment.InvoiceFragment;
import com.velvotro.loopingviewpager.LoopingViewPager;
import com.velvotro.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.PenaltyResponse;
import com.velvotro.payment.AlreadyPaymentDoneActivity;
import com.velvotro.payment.AlreadyPaymentDonePayload;
import com.velvotro.payment.PaymentFetchDataActivity;
import com.velvotro.payment.PaymentPayload;
import com.velvotro.utils.FincasysButton;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PenaltyDetailsActivity extends BaseActivityClass {

    @BindView(R.id.indicator)
    public CustomShapePagerIndicator indicator;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.viewPager)
    public LoopingViewPager viewPager;
    @BindView(R.id.tvAmount)
    public TextView tvAmount;
    @BindView(R.id.tvPenaltyNameDate)
    public FincasysTextView tvPenaltyNameDate;
    @BindView(R.id.tvPenaltDesc)
    public FincasysTextView tvPenaltDesc;
    @BindView(R.id.ivPenalty)
    public ImageView ivPenalty;
    @BindView(R.id.tvTitleTotalAmount)
    public TextView tvTitleTotalAmount;
    @BindView(R.id.btnPay)
    public Button btnPay;
    @BindView(R.id.tvPayAmountTitle)
    public TextView tvPayAmountTitle;
    @BindView(R.id.btnAlreadyPaid)
    public Button btnAlreadyPaid;
    @BindView(R.id.btnInvoice)
    public FincasysButton btnInvoice;
    @BindView(R.id.tvCGST)
    public TextView tvCGST;
    @BindView(R.id.tvCGSTAmount)
    public TextView tvCGSTAmount;
    @BindView(R.id.tvSGST)
    public TextView tvSGST;
    @BindView(R.id.tvSGSTAmount)
    public TextView tvSGSTAmount;
    @BindView(R.id.llGST)
    public LinearLayout llGST;
    @BindView(R.id.tvIGST)
    public TextView tvIGST;
    @BindView(R.id.tvIGSTAmount)
    public TextView tvIGSTAmount;
    @BindView(R.id.rlIGST)
    public RelativeLayout rlIGST;
    @BindView(R.id.tvTotalAmount)
    public TextView tvTotalAmount;
    /**
     * Images shown in the slider, taken from the penalty once getSliderData runs.
     */
    public List<PenaltyResponse.PenaltyImg> penaltyImgs;
    /**
     * Penalty being shown; stays null when the Intent carries no extras, and every click handler
     * dereferences it.
     */
    public PenaltyResponse.Penalty penalty;
    /**
     * Extras of the launching Intent, kept after onViewReady reads the "Penalty" entry from them.
     */
    public Bundle bundle;

    private void getSliderData() {

        penaltyImgs = new ArrayList<>();
        penaltyImgs.clear();
        // The slider shows the penalty's own image list, so the adapter and the indicator count
        // both follow its size.
        penaltyImgs = penalty.getPenaltyImgs();
        PenaltySliderInfiniteAdapter pagerAdapter = new PenaltySliderInfiniteAdapter(this, penaltyImgs, true);

        viewPager.setAdapter(pagerAdapter);

        // When a page becomes current, the indicator hides the view it leaves and shows the view
        // it moves to; the unselected delegate below does the reverse, so exactly one state view
        // is visible per dot.
        indicator.setHighlighterViewDelegate((originState, targetState, originView, targetView) -> {
            if (originView != null && targetView != null) {
                originView.setVisibility(View.GONE);
                targetView.setVisibility(View.VISIBLE);
            }
        });
        indicator.setUnselectedViewDelegate((originState, targetState, originView, targetView) -> {
            if (originView != null && targetView != null) {
                originView.setVisibility(View.VISIBLE);
                targetView.setVisibility(View.GONE);
            }
        });
        viewPager.setOnIndicatorProgress((selectingPosition, progress) -> {
        });
        // The dot count comes from the pager after the adapter is set, so it matches the number of
        // images.
        indicator.updateIndicatorCounts(viewPager.getIndicatorCount());
        viewPager.resumeAutoScroll();

        // Tapping a slide opens that image's URL in a full-screen image dialog.
        pagerAdapter.setUpInterface(imgUrl -> new ImageViewFragment(imgUrl, false).show(getSupportFragmentManager(), "dialogPop"));
    }


    /**
     * OnClick Invoice
     */
    @OnClick(R.id.btnInvoice)
    public void Invoice() {
        // Opens the penalty's invoice URL in a dialog; the button is only visible when the paid
        // status is not "0".
        InvoiceFragment invoiceFragment;
        invoiceFragment = new InvoiceFragment(penalty.getInvoiceUrl());
        invoiceFragment.show(getSupportFragmentManager(), "new");
    }

    /**
     * OnClick of Already Payment Done
     */

    @OnClick(R.id.btnAlreadyPaid)
    public void btnAlreadyPaid() {
        // A pending payment request changes this button into a cancel action, matching the label
        // chosen in onViewReady.
        if (penalty.isAlready_request()) {
            FincasysDialog fincasysDialog = new FincasysDialog(PenaltyDetailsActivity.this, FincasysDialog.CUSTOM_IMAGE_TYPE);
            fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_to_cancel_payment_request"));
            fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("cancel_payment"));
            fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("close"));
            // Closing only dismisses the dialog and leaves the request untouched.
            fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);
            fincasysDialog.setCancelable(false);
            fincasysDialog.setConfirmClickListener((FincasysDialog fincasysDialog1) -> {
                // The dialog is dismissed before the server call so the loading indicator shown by
                // deleteRequest is not hidden behind it.
                fincasysDialog1.dismiss();
                deleteRequest();

            });
            fincasysDialog.show();
        } else {
            // Without a pending request, the already-paid form is opened with the penalty's ids,
            // name and full amount, and this screen closes.
            Intent intent = new Intent(PenaltyDetailsActivity.this, AlreadyPaymentDoneActivity.class);
            AlreadyPaymentDonePayload payloadArrears = new AlreadyPaymentDonePayload();
            payloadArrears.setPenaltyId(penalty.getPenaltyId());
            payloadArrears.setBalanceSheetId(penalty.getBalancesheetId());
            payloadArrears.setPaidFor(penalty.getPenaltyName());
            payloadArrears.setTransactionAmount(penalty.getPenaltyAmount());
            // Minimum amount equals the full penalty amount, so a part payment is not offered from
            // here.
            payloadArrears.setMinimumAmount(penalty.getPenaltyAmount());
            payloadArrears.setMaintenance(false);
            payloadArrears.setRequestType("2");
            Bundle bundle = new Bundle();
            bundle.putSerializable("paymentPayload", payloadArrears);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }

    /**
     * OnClick of Pay
     */
    @OnClick(R.id.btnPay)
    public void btnPay() {
        // finish() only schedules this screen to close, so the payment screen below still starts
        // from it.
        finish();
        Intent intent = new Intent(PenaltyDetailsActivity.this, PaymentFetchDataActivity.class);
        PaymentPayload payload = new PaymentPayload();
        payload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_PENALTY);
        payload.setPaymentForName(penalty.getPenaltyName() + "");
        payload.setPaymentDesc(Tools.capitalize(penalty.getPenaltyName()));
        payload.setPaymentAmount(penalty.getPenaltyAmount());
        payload.setPaymentFor("Penalty");
        // The penalty id is sent both as the received id and as the penalty id of the payment
        // payload.
        payload.setPaymentReceivedId(penalty.getPenaltyId());
        payload.setPenaltyId(penalty.getPenaltyId());
        payload.setPaymentBalanceSheetId(penalty.getBalancesheetId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("paymentPayload", payload);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_penalty_details;
    }

    /**
     * This method is used for Delete Request from server.
     */
    public void deleteRequest() {
        tools.showLoading();
        // The call runs on an IO thread and its result is delivered on the main thread, so the
        // callbacks can touch views and show toasts.
        getCallSociety().deletePaymentRequest("deleteRequest",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                penalty.getPayment_request_id(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading indicator is stopped and a generic localized
                        // error is shown; the screen stays open.
                        tools.stopLoading();
                        Tools.toast(PenaltyDetailsActivity.this, preferenceManager.getJSONKeyStringObject("something_went_wrong"), VariableBag.ERROR);

                    }

                    @Override
                    public void onNext(Object o) {
                        CommonResponse response = (CommonResponse) o;
                        // The reply's status is compared with SUCCESS_CODE ignoring case; only a
                        // match closes the screen, any other status shows the server message as an
                        // error.
                        if (GeneratedOutlineSupport.stopLoadingAndGetStatus(tools, response).equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            Tools.toast(PenaltyDetailsActivity.this, response.getMessage(), VariableBag.SUCCESS);

                            finish();
                        } else {
                            Tools.toast(PenaltyDetailsActivity.this, response.getMessage(), VariableBag.ERROR);
                        }

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The extra finish() after the default back handling makes sure this screen closes.
        super.onBackPressed();
        finish();
    }

    /**
     * Back Action Call
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home hides the keyboard and closes the screen; the item is still passed to the base
            // class.
            Tools.hideSoftKeyboard(PenaltyDetailsActivity.this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resume the slider auto scroll
     */
    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the case where the pager view has not been bound yet when the
        // activity resumes.
        if (viewPager != null)
            viewPager.resumeAutoScroll();
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        setSupportActionBar(toolBar);
        // requireNonNull throws if no action bar exists after setting the toolbar as the support
        // action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // The penalty arrives as a Serializable extra under the key "Penalty".
            penalty = (PenaltyResponse.Penalty) bundle.getSerializable("Penalty");
            // Any exception while setting up the title, slider or buttons is printed and skipped,
            // so the text fields below are still filled if the penalty was read.
            try {
                getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("penalty_summary"));
                ColorDrawable colorDrawable
                        = new ColorDrawable(Color.parseColor("#515252"));
                getSupportActionBar().setBackgroundDrawable(colorDrawable);
                getSliderData();
                // Paid status "0" shows Pay and Already Paid; any other value shows only Invoice.
                if (penalty.getPaidStatus().equalsIgnoreCase("0")) {
                    btnAlreadyPaid.setVisibility(View.VISIBLE);
                    btnPay.setVisibility(View.VISIBLE);
                    btnInvoice.setVisibility(View.GONE);
                } else {
                    btnAlreadyPaid.setVisibility(View.GONE);
                    btnPay.setVisibility(View.GONE);
                    btnInvoice.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Text is only filled when a penalty was read; without extras the layout keeps its
        // defaults.
        if (penalty != null) {
            tvPenaltyNameDate.setText(preferenceManager.getJSONKeyStringObject("date_colon") + " : " + penalty.getPenaltyDate());
            tvPenaltDesc.setText(Tools.capitalize("" + penalty.getPenaltyName()));

            tvPayAmountTitle.setText(preferenceManager.getJSONKeyStringObject("amount"));
            tvTitleTotalAmount.setText(preferenceManager.getJSONKeyStringObject("total_amount"));

            btnPay.setText(preferenceManager.getJSONKeyStringObject("pay_now"));
            btnAlreadyPaid.setText(preferenceManager.getJSONKeyStringObject("already_paid"));

            if (penalty.isAlready_request()) {
                btnAlreadyPaid.setText(preferenceManager.getJSONKeyStringObject("cancel_payment_request"));
            } else {
                btnAlreadyPaid.setText(preferenceManager.getJSONKeyStringObject("already_paid"));
            }
            // Amount shows the value without GST and the total shows the penalty's display amount,
            // each prefixed with the stored currency symbol.
            tvAmount.setText(preferenceManager.getString(VariableBag.CURRENCY) + " " + penalty.getAmountWithoutGST());
            tvTotalAmount.setText(preferenceManager.getString(VariableBag.CURRENCY) + " " + penalty.getPenaltyAmountView());

            Tools.displayImage(PenaltyDetailsActivity.this, ivPenalty, penalty.getPenaltyPhoto());

            // Tax rows appear only when the taxable flag is "1"; a null or any other flag hides
            // both the IGST row and the CGST/SGST block.
            if (null != penalty.getIsTaxble() && penalty.getIsTaxble().equalsIgnoreCase("1")) {

                // Taxable type "1" shows the single IGST row; any other type shows the CGST and
                // SGST pair instead.
                if (penalty.getTaxbleType().equalsIgnoreCase("1")) {
                    rlIGST.setVisibility(View.VISIBLE);
                    llGST.setVisibility(View.GONE);
                    tvIGST.setText(penalty.getIgst_lbl_view());
                    tvIGSTAmount.setText(preferenceManager.getString(VariableBag.CURRENCY) + " " + penalty.getIgstAmount());

                } else {

                    rlIGST.setVisibility(View.GONE);
                    llGST.setVisibility(View.VISIBLE);
                    tvCGST.setText(penalty.getCgst_lbl_view());
                    tvSGST.setText(penalty.getSgst_lbl_view());
                    tvCGSTAmount.setText(preferenceManager.getString(VariableBag.CURRENCY) + " " + penalty.getCgstAmount());
                    tvSGSTAmount.setText(preferenceManager.getString(VariableBag.CURRENCY) + " " + penalty.getSgstAmount());
                }

            } else {
                rlIGST.setVisibility(View.GONE);
                llGST.setVisibility(View.GONE);
            }
        }

    }
}
