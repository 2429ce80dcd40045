/*
 * Read-only detail screen for one bank account, received in the launching intent under the "bItem"
 * key. It first sets the localized captions for each row. It then fills each value view from the
 * item, showing the localized no-data text when a field is an empty string. The toolbar's up
 * button hides the soft keyboard and closes the screen. It extends AppCompatActivity directly and
 * creates its own PreferenceManager for string lookups.
 */
package com.velvotro.myBankAcc;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.networkResponce.BankAccResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

import java.util.Objects;

public class ViewBankDataActivity extends AppCompatActivity {

    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.ic_back)
    public ImageView ic_back;
    @BindView(R.id.tv_title)
    public FincasysTextView tv_title;
    @BindView(R.id.tv_holder_name)
    public FincasysTextView tvHolderName;
    @BindView(R.id.tv_holder_name_view)
    public FincasysTextView tvHolderNameView;
    @BindView(R.id.tv_holder_number)
    public FincasysTextView tvHolderNumber;
    @BindView(R.id.tv_holder_number_view)
    public FincasysTextView tvHolderNumberView;
    @BindView(R.id.tv_holder_acType)
    public FincasysTextView tvHolderAcType;
    @BindView(R.id.tv_holder_acType_view)
    public FincasysTextView tvHolderAcTypeView;
    @BindView(R.id.tv_holder_bName)
    public FincasysTextView tvHolderBName;
    @BindView(R.id.tv_holder_bName_view)
    public FincasysTextView tvHolderBNameView;
    @BindView(R.id.tv_holder_bBranch)
    public FincasysTextView tvHolderBBranch;
    @BindView(R.id.tv_holder_bBranch_view)
    public FincasysTextView tvHolderBBranchView;
    @BindView(R.id.tv_holder_bIFSC)
    public FincasysTextView tvHolderBIFSC;
    @BindView(R.id.tv_holder_bIFSC_view)
    public FincasysTextView tvHolderBIFSCView;
    @BindView(R.id.tv_holder_bSwift)
    public FincasysTextView tvHolderBSwift;
    @BindView(R.id.tv_holder_bSwift_view)
    public FincasysTextView tvHolderBSwiftView;
    @BindView(R.id.tv_holder_remark)
    public FincasysTextView tvHolderRemark;
    @BindView(R.id.tv_holder_remark_view)
    public FincasysTextView tvHolderRemarkView;


    /**
     * Created in onCreate before setData runs; every caption and fallback text is looked up
     * through it.
     */
    public PreferenceManager preferenceManager;
    /**
     * Holds the item read from the intent; it stays null when the intent has no extras or no
     * "bItem" entry.
     */
    public BankAccResponse.ListData bItem;

    /**
     * Sets only the caption views, each from a localized key. The value views are filled
     * separately in onCreate.
     */
    private void setData() {
        tvHolderNameView.setText(preferenceManager.getJSONKeyStringObject("account_holder_name"));
        tvHolderNumberView.setText(preferenceManager.getJSONKeyStringObject("account_number"));
        tvHolderAcTypeView.setText(preferenceManager.getJSONKeyStringObject("account_type"));
        tvHolderBNameView.setText(preferenceManager.getJSONKeyStringObject("bank_name"));
        tvHolderBBranchView.setText(preferenceManager.getJSONKeyStringObject("bank_branch"));
        tvHolderBIFSCView.setText(preferenceManager.getJSONKeyStringObject("ifsc_code"));
        tvHolderBSwiftView.setText(preferenceManager.getJSONKeyStringObject("swift_code"));
        tvHolderRemarkView.setText(preferenceManager.getJSONKeyStringObject("other_remark"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the ids up in the
        // content view.
        setContentView(R.layout.activity_view_bank_data);

        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        preferenceManager = new PreferenceManager(this);
        // requireNonNull throws if no action bar is present; setSupportActionBar on the line above
        // is what provides one.
        Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("bank_account_details"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Captions are set before the extras are read, so the labels appear even when no item was
        // passed.
        setData();
        Bundle extra = getIntent().getExtras();
        // With no extras, or a null item, the value views keep whatever text the layout gives
        // them.
        if (extra != null) {
            bItem = (BankAccResponse.ListData) extra.getSerializable("bItem");
            if (bItem != null) {
                // Each field follows the same rule. An empty string shows the localized
                // "no_data_avilable" text, and any other value is shown as it is. For example, an
                // empty account type shows the fallback text, while "Savings" shows "Savings".
                // Calling equals on the field means a null field throws NullPointerException.
                if (bItem.getAccountHolder().equals("")) {
                    tvHolderName.setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
                } else {
                    // Building through StringBuilder gives the same characters as the field's own
                    // value.
                    tvHolderName.setText(new StringBuilder("").append(bItem.getAccountHolder()).toString());
                }
                if (bItem.getAccountNumber().equals("")) {
                    tvHolderNumber.setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
                } else {
                    tvHolderNumber.setText(new StringBuilder("").append(bItem.getAccountNumber()).toString());
                }
                if (bItem.getAccountType().equals("")) {
                    tvHolderAcType.setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
                } else {
                    tvHolderAcType.setText(new StringBuilder("").append(bItem.getAccountType()).toString());
                }

                if (bItem.getBankName().equals("")) {
                    tvHolderBName.setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
                } else {
                    tvHolderBName.setText(new StringBuilder("").append(bItem.getBankName()).toString());
                }

                if (bItem.getBankBranch().equals("")) {
                    tvHolderBBranch.setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
                } else {
                    tvHolderBBranch.setText(new StringBuilder("").append(bItem.getBankBranch()).toString());
                }


                if (bItem.getIfscCode().equals("")) {
                    tvHolderBIFSC.setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
                } else {
                    tvHolderBIFSC.setText(new StringBuilder("").append(bItem.getIfscCode()).toString());
                }

                if (bItem.getSwiftCode().equals("")) {
                    tvHolderBSwift.setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
                } else {
                    tvHolderBSwift.setText(new StringBuilder("").append(bItem.getSwiftCode()).toString());
                }

                if (bItem.getSwiftCode().equals("")) {
                    tvHolderBSwift.setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
                } else {
                    tvHolderBSwift.setText(new StringBuilder("").append(bItem.getSwiftCode()).toString());
                }

                // The remark appears on this screen but is not part of the text built by the
                // list's share action.
                if (bItem.getOtherRemark().equals("")) {
                    tvHolderRemark.setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
                } else {
                    tvHolderRemark.setText(new StringBuilder("").append(bItem.getOtherRemark()).toString());
                }
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow turned on by setDisplayHomeAsUpEnabled. The keyboard is
        // hidden before finish so it does not stay open over the previous screen.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        // The superclass is still called for every item, including home after finish has been
        // requested.
        return super.onOptionsItemSelected(item);
    }
}
