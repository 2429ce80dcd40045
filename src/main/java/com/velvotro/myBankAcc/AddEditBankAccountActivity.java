/*
 * Form screen that either adds a new bank account or edits one passed in the launching intent.
 * onViewReady decides the mode from the "bItem" extra, wires the submit button to checkValidation
 * and then calls setData, which sets localized hints, fills the account-type spinner and, in edit
 * mode, prefills the form. checkValidation checks the fields in order and, only when all pass,
 * calls callApiSave or callApiUpdate. Both send the form values to the server on an IO thread,
 * handle the result on the main thread and close the screen only on status "200". typeAcc is
 * shared state: the spinner listener writes it, and validation and both API calls read it.
 */
package com.velvotro.myBankAcc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.networkResponce.BankAccResponse;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;

import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class AddEditBankAccountActivity extends BaseActivityClass {

    @BindView(R.id.et_holder_name)
    public FincasysEditText etHolderName;
    @BindView(R.id.et_holder_number)
    public FincasysEditText etHolderNumber;
    @BindView(R.id.spi_acc_type)
    public AppCompatSpinner spiAccType;
    @BindView(R.id.et_bank_name)
    public FincasysEditText etBankName;
    @BindView(R.id.et_branch)
    public FincasysEditText etBranch;
    @BindView(R.id.et_ifc_code)
    public FincasysEditText etIfcCode;
    @BindView(R.id.et_swift_code)
    public FincasysEditText etSwiftCode;
    @BindView(R.id.et_address)
    public FincasysEditText etAddress;
    @BindView(R.id.tv_submit)
    public FincasysTextView tvSubmit;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    // Empty until a spinner entry other than the first is chosen; validation needs more than two
    // characters after trimming.
    public String typeAcc = "";
    // Localized account-type labels; index 0 acts as a placeholder that yields no account type.
    public String []spinnerArray;

    // Stays true unless the intent carries a non-null "bItem".
    public boolean isAdd=true;
    // Set only in edit mode; callApiUpdate and setUpdateData read it, and both run only when isAdd
    // is false, which means bItem is non-null.
    public BankAccResponse.ListData bItem;

    @Override
    public int getContentView() {
        return R.layout.activity_add_edit_bank_account;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        setSupportActionBar(toolBar);
        ((ActionBar) Objects.requireNonNull(getSupportActionBar())).setDisplayHomeAsUpEnabled(true);
        ((ActionBar) Objects.requireNonNull(getSupportActionBar())).setTitle(preferenceManager.getJSONKeyStringObject("bank_account_details"));

        Bundle bundle = getIntent().getExtras();

        // A passed account switches the screen to edit mode
        if(bundle!=null)
        {
            // Extras without a "bItem" entry leave isAdd at its initial true, so the screen stays
            // in add mode.
            bItem= (BankAccResponse.ListData) bundle.getSerializable("bItem");
            if(bItem!=null)
                isAdd=false;
        }
        else
            isAdd=true;

            tvSubmit.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    checkValidation();
                }
            });

        // Must run after the mode is decided, because setData picks the button label and the
        // prefill from isAdd.
        setData();
    }

    // Checks run in order (holder name, account number, account type, IFSC). The first failure
    // shows its message, focuses the field and stops. Example: a name of "Al" trims to length 2
    // and fails, while "Ali" passes; an IFSC code needs at least 2 characters.
    private void checkValidation()
    {
        if(etHolderName.getText().toString().trim().length()>2)
        {
            if(etHolderNumber.getText().toString().trim().length()>2)
            {
                // Example: a placeholder pick leaves typeAcc as "", which has length 0 and fails
                // this check.
                if(typeAcc.trim().length()>2)
                {
                    if(etIfcCode.getText().toString().trim().length()>1)
                    {
                        if(isAdd)
                            callApiSave();
                        else
                            callApiUpdate();
                    }
                    else
                    {
                        Tools.toast(this,preferenceManager.getJSONKeyStringObject("enter_ifsc_code"),1);
                        etIfcCode.requestFocus();
                    }
                }
                else
                {
                    Tools.toast(this,preferenceManager.getJSONKeyStringObject("select_valid_account_type"),1);
                    spiAccType.requestFocus();
                }
            }
            else
            {
                Tools.toast(this,preferenceManager.getJSONKeyStringObject("enter_valid_account_holder_number"),1);
                etHolderNumber.requestFocus();
            }
        }
        else
        {
            Tools.toast(this,preferenceManager.getJSONKeyStringObject("enter_valid_account_holder_name"),1);
            etHolderName.requestFocus();
        }
    }

    private void callApiSave()
    {
        tools.showLoading();
        // Values are sent as typed, without trimming, although validation measured the trimmed
        // lengths.
        getCallSociety().addBank("addBank",preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),etHolderName.getText().toString(),
                etHolderNumber.getText().toString(),typeAcc,
                etIfcCode.getText().toString(),etBankName.getText().toString(),
                etBranch.getText().toString(),etSwiftCode.getText().toString(),
                etAddress.getText().toString(),preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    // On failure the loader is dismissed and the no-connection message shown, and
                    // the form stays open with its input.
                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                                    tools.dismissLoading();
                                    Tools.toast(AddEditBankAccountActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                                }
                        );
                    }

                    @SuppressLint({"SetTextI18n", "WrongConstant"})
                    @Override
                    public void onNext(Object object) {
                        CommonResponse response = (CommonResponse) object;
                        runOnUiThread(() -> {
                            tools.dismissLoading();
                            // Any other status, including a null one, shows the server message and
                            // keeps the form open for another try.
                            if ("200".equals(response.getStatus())) {

                                Tools.toast(AddEditBankAccountActivity.this,response.getMessage(),1);
                              Tools.hideSoftKeyboard(AddEditBankAccountActivity.this);
                              finish();

                            } else {
                                Tools.toast(AddEditBankAccountActivity.this,response.getMessage(),1);

                            }
                        });

                    }
                });

    }

    // Same flow as callApiSave, but calls updateBank and adds the existing account's id taken from
    // bItem.
    private void callApiUpdate()
    {
        tools.showLoading();
        getCallSociety().updateBank("updateBank",preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),bItem.getBankId(),etHolderName.getText().toString(),
                etHolderNumber.getText().toString(),typeAcc,
                etIfcCode.getText().toString(),etBankName.getText().toString(),
                etBranch.getText().toString(),etSwiftCode.getText().toString(),
                etAddress.getText().toString(),preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure dismisses the loader and shows the no-connection message; the
                        // edited values stay in the form.
                        runOnUiThread(() -> {
                                    tools.dismissLoading();
                                    Tools.toast(AddEditBankAccountActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                                }
                        );
                    }

                    @SuppressLint({"SetTextI18n", "WrongConstant"})
                    @Override
                    public void onNext(Object object) {
                        CommonResponse response = (CommonResponse) object;
                        runOnUiThread(() -> {
                            tools.dismissLoading();
                            if ("200".equals(response.getStatus())) {

                                Tools.toast(AddEditBankAccountActivity.this,response.getMessage(),1);
                                Tools.hideSoftKeyboard(AddEditBankAccountActivity.this);
                                finish();

                            } else {
                                Tools.toast(AddEditBankAccountActivity.this,response.getMessage(),1);

                            }
                        });

                    }
                });

    }

    // Hints and the spinner are set on every open; the server values fill the form only in edit
    // mode.
    private void setData() {

        etHolderName.setHint(preferenceManager.getJSONKeyStringObject("enter_account_holder_name"));
        etHolderNumber.setHint(preferenceManager.getJSONKeyStringObject("enter_account_number"));
        etBankName.setHint(preferenceManager.getJSONKeyStringObject("enter_bank_name"));
        etBranch.setHint(preferenceManager.getJSONKeyStringObject("enter_bank_branch"));
        etIfcCode.setHint(preferenceManager.getJSONKeyStringObject("enter_ifsc_code"));
        etSwiftCode.setHint(preferenceManager.getJSONKeyStringObject("enter_swift_code"));
        etAddress.setHint(preferenceManager.getJSONKeyStringObject("enter_other_remark"));

        // The spinner is filled here, before setUpdateData, so the stored account type can be
        // matched against its entries.
        spinnerArray = Tools.getStringArray(preferenceManager.getJSONKeyArrayObject("bank_acc_type"));
        Tools.setSpinnerValue(this,spiAccType,spinnerArray);
        spiAccType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so picking it clears typeAcc and fails the
                // account-type check.
                if (position != 0) {
                    typeAcc = spiAccType.getSelectedItem().toString();


                }
                else
                    typeAcc="";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        if(isAdd)
        {
            tvSubmit.setText(preferenceManager.getJSONKeyStringObject("add"));
        }
        else {
            tvSubmit.setText(preferenceManager.getJSONKeyStringObject("update"));
            // In edit mode the button reads "update" and the fields are filled from bItem.
            setUpdateData();

        }


    }

    private void setUpdateData()
    {
        etHolderName.setText(bItem.getAccountHolder());
        etHolderNumber.setText(bItem.getAccountNumber());
        etBankName.setText(bItem.getBankName());
        etBranch.setText(bItem.getBankBranch());
        etIfcCode.setText(bItem.getIfscCode());
        etSwiftCode.setText(bItem.getSwiftCode());
        etAddress.setText(bItem.getOtherRemark());


        // Matching ignores case and surrounding spaces, so " Savings " matches "savings". If
        // several entries match, the last one wins. If none match, the spinner keeps its current
        // selection, and typeAcc stays empty unless the user chooses a type.
        if(spinnerArray!=null)
        {
            for(int i=0;i<spinnerArray.length;i++)
            {
                if(spinnerArray[i].trim().equalsIgnoreCase(bItem.getAccountType().trim()))
                    spiAccType.setSelection(i);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow hides the keyboard before closing the screen; the event is still passed
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Holds only a reference to the activity and has no other state or behaviour.
    static class AddAccountSubscriber {
        final AddEditBankAccountActivity activity;

        AddAccountSubscriber(AddEditBankAccountActivity activity) {
            this.activity = activity;
        }
    }

    // Like AddAccountSubscriber, it only keeps a reference to the activity.
    static class EditAccountSubscriber {
        final AddEditBankAccountActivity activity;

        EditAccountSubscriber(AddEditBankAccountActivity activity) {
            this.activity = activity;
        }
    }
}
