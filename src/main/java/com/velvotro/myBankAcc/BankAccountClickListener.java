/*
 * Handles the four row actions of the bank-account list for ViewBankAccountActivity. Delete asks
 * for confirmation in a dialog and then calls back into the activity's deleteNote. Edit and view
 * each start another screen, passing the row item as a serializable extra under the "bItem" key.
 * Share builds a labelled plain-text summary of the account and hands it to the sharing helper.
 */
package com.velvotro.myBankAcc;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.networkResponce.BankAccResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.Shareable;

class BankAccountClickListener implements BankAccountAdapter.RecyclerOnclickInterFace {
    private final ViewBankAccountActivity activity;

    BankAccountClickListener(ViewBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteClick(int position, BankAccResponse.ListData notesItem) {
        // The dialog's title and button captions are looked up by key from the localized strings
        // held by the activity's preference manager.
        FincasysDialog dialog = new FincasysDialog(activity, FincasysDialog.CUSTOM_IMAGE_TYPE);
        dialog.setTitleText(((BaseActivityClass) activity).preferenceManager.getJSONKeyStringObject("sure_to_delete"));
        dialog.setCancelText(((BaseActivityClass) activity).preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setConfirmText(((BaseActivityClass) activity).preferenceManager.getJSONKeyStringObject("delete"));
        dialog.setCanceledOnTouchOutside(false);
        // Cancel only closes the dialog, so nothing is deleted unless the confirm button is
        // pressed.
        dialog.setCancelClickListener(AppCompatDialog::dismiss);
        dialog.setConfirmClickListener(dialog1 -> {
            // The dialog is dismissed before the delete starts, so it is gone when the activity
            // shows its own loading indicator.
            dialog1.dismiss();
            activity.deleteNote(notesItem);
        });
        dialog.show();
    }

    @Override
    public void onEditClick(int position, BankAccResponse.ListData bItem) {
        Intent intent = new Intent(activity, AddEditBankAccountActivity.class);
        Bundle extras = new Bundle();
        // ViewBankDataActivity reads the item back with this same key, so the two keys must stay
        // in step.
        extras.putSerializable("bItem", bItem);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }

    @Override
    public void onShareClick(int position, BankAccResponse.ListData notesItem) {
        // Each field becomes one "Label : value" line, joined by newlines with no trailing newline
        // after the swift code. For example, with bank name "A" and holder "B", the text starts
        // with the bank-name label, " : A", a newline, then the holder label and " : B".
        new Shareable.Builder(activity)
                .message(new StringBuilder("").append(activity.getString(R.string.bank_name_bold)).append(" : ").append(notesItem.getBankName()).append("\n")
                        .append(activity.getString(R.string.holder_name_bold)).append(" : ").append(notesItem.getAccountHolder()).append("\n")
                        .append(activity.getString(R.string.branch_name_bold)).append(" : ").append(notesItem.getBankBranch()).append("\n")
                        .append(activity.getString(R.string.account_number_bold)).append(" : ").append(notesItem.getAccountNumber()).append("\n")
                        .append(activity.getString(R.string.account_type_bold)).append(" : ").append(notesItem.getAccountType()).append("\n")
                        .append(activity.getString(R.string.ifsc_code_bold)).append(" : ").append(notesItem.getIfscCode()).append("\n")
                        .append(activity.getString(R.string.swift_code_bold)).append(" : ").append(notesItem.getSwiftCode()).toString())
                .socialChannel(0)
                .build()
                .share();
    }

    @Override
    public void onViewClick(int position, BankAccResponse.ListData notesItem) {
        Intent intent = new Intent(activity, ViewBankDataActivity.class);
        Bundle extras = new Bundle();
        // The whole row item travels to the detail screen, which reads it under "bItem" and needs
        // no second server call to show it.
        extras.putSerializable("bItem", notesItem);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }
}
