/*
 * Validates a user-entered part-payment for a maintenance invoice and either opens the payment
 * flow or explains why it cannot. On each click it reads the trimmed text of the activity's
 * custom-amount field and checks it against the minimum and total payable amounts held in the
 * activity's maintenance details. An accepted amount is packed into a PaymentPayload and handed to
 * PaymentFetchDataActivity, after which the invoice activity finishes. A rejected amount shows an
 * error toast and clears the field, and disabled online payment shows a warning dialog instead.
 */
package com.velvotro.Maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvotro.payment.PaymentFetchDataActivity;
import com.velvotro.payment.PaymentPayload;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class CustomAmountPayClickListener implements View.OnClickListener {
    /**
     * Invoice activity whose input field, loaded maintenance details, preference text and Tools
     * instance this listener reads; it is set once by the constructor.
     */
    public final MaintenanceInvoice activity;

    @Override
    public final void onClick(View view) {
        // Blank text, a lone "." and exactly "0" are rejected before parsing and get the same
        // minimum-amount toast as an out-of-range value.
        if (!activity.etv_custom_pay.getText().toString().trim().equalsIgnoreCase("") && !activity.etv_custom_pay.getText().toString().trim().equalsIgnoreCase(".") && !activity.etv_custom_pay.getText().toString().trim().equalsIgnoreCase("0")) {
            float editTextAmount = Float.parseFloat(activity.etv_custom_pay.getText().toString().trim());

            // Both bounds are inclusive. For example, with a minimum of 100 and a total payable of
            // 500, entering 100, 250 or 500 proceeds, while 50 or 600 shows the toast and clears
            // the field.
            if (editTextAmount >= Float.parseFloat(activity.maintenanceDetailsResponseNew.getMinimum_pay_amount()) && editTextAmount<=Float.parseFloat(activity.maintenanceDetailsResponseNew.getTotal_payble_amount()) ) {
                // Even a valid amount is only sent on when the details say paying is allowed;
                // otherwise the warning dialog is shown and the field keeps its text.
                if (activity.maintenanceDetailsResponseNew.getIsPay()) {
                    Intent intent = new Intent(activity, PaymentFetchDataActivity.class);
                    PaymentPayload payloadData = new PaymentPayload();
                    payloadData.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_MAINTENANCE);
                    payloadData.setPaymentForName(activity.maintenanceDetailsResponseNew.getMaintenanceName() + "");
                    payloadData.setPaymentDesc(Tools.capitalize(activity.maintenanceDetailsResponseNew.getMaintenanceDescription()));
                    // The payload carries the trimmed text as typed, not the parsed float, so
                    // "250.50" travels as that string.
                    payloadData.setPaymentAmount(activity.etv_custom_pay.getText().toString().trim());
                    payloadData.setPaymentLateFee(activity.maintenanceDetailsResponseNew.getLate_fees_amount());
                    payloadData.setPaymentDiscountAmount(activity.maintenanceDetailsResponseNew.getYour_discount_on_full_amount());
                    payloadData.setPaymentFor(activity.preferenceManager.getJSONKeyStringObject("maintenance"));
                    payloadData.setPaymentMaintenanceId(activity.maintenanceDetailsResponseNew.getMaintenanceId());
                    payloadData.setPaymentReceivedMaintenanceId(activity.maintenanceDetailsResponseNew.getReceiveMaintenanceId());
                    payloadData.setPaymentBalanceSheetId(activity.maintenanceDetailsResponseNew.getBalancesheetId());
                    // Custom amount is set to "1" here, while the chosen figure travels in the
                    // payment amount.
                    payloadData.setCustomAmount("1");
                    Bundle bundle = new Bundle();
                    // The whole payload goes in as one Serializable under the key
                    // "paymentPayload", so the receiving activity must read that same key.
                    bundle.putSerializable("paymentPayload", payloadData);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    activity.tools.activity_anim(activity);
                    // Finishing removes the invoice screen from the back stack once the payment
                    // activity has been started.
                    activity.finish();
                } else {
                    FincasysDialog sweetAlertDialog = new FincasysDialog(activity, FincasysDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitleText(activity.preferenceManager.getJSONKeyStringObject("online_payment_off"));
                    sweetAlertDialog.setConfirmText(activity.preferenceManager.getJSONKeyStringObject("ok") + "");
                    final FincasysDialog finalSweetAlertDialog = sweetAlertDialog;
                    sweetAlertDialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
                        @Override
                        public void onClick(FincasysDialog sweetAlertDialog) {
                            // The confirm button only closes the dialog and leaves the user on the
                            // invoice screen.
                            finalSweetAlertDialog.dismiss();
                        }
                    });

                    sweetAlertDialog.show();


                }
            }else{
                // The toast text is the preference string followed by the raw minimum amount, such
                // as the prompt plus "100".
                Tools.toast(activity,activity.preferenceManager.getJSONKeyStringObject("please_enter_greater_than_equal")+activity.maintenanceDetailsResponseNew.getMinimum_pay_amount(), VariableBag.ERROR);
                activity.etv_custom_pay.setText("");
            }

        }else{
            Tools.toast(activity,activity.preferenceManager.getJSONKeyStringObject("please_enter_greater_than_equal")+activity.maintenanceDetailsResponseNew.getMinimum_pay_amount(), VariableBag.ERROR);
            activity.etv_custom_pay.setText("");
        }
    }

    public CustomAmountPayClickListener(MaintenanceInvoice activity) {
        this.activity = activity;
    }
}
