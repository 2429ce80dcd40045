/*
 * A dialog that shows one pending bill's meter details (name, current and previous reading, units
 * used, price per unit) under labels read from stored translations, with a close button. The bill
 * comes from the constructor or, after recreation, from the fragment arguments. onCreateView only
 * inflates the layout; onViewCreated binds the views and fills them. onStart makes the window
 * full-width with a transparent background, and onActivityCreated sets its animation.
 */
package com.velvotro.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotro.R;
import com.velvotro.networkResponce.BillResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

import java.util.Objects;

public class PendingBillDialogFragment extends DialogFragment {

    @BindView(R.id.tvBillName)
    public TextView tvBillName;

    @BindView(R.id.tvCurrentUnit)
    public TextView tvCurrentUnit;

    @BindView(R.id.tvPreviousUnit)
    public TextView tvPreviousUnit;

    @BindView(R.id.tvUsedUnit)
    public TextView tvUsedUnit;

    @BindView(R.id.tvPricePerUnit)
    public TextView tvPricePerUnit;

    @BindView(R.id.tv_current_reading)
    public TextView tv_current_reading;

    @BindView(R.id.tv_previous_reading)
    public TextView tv_previous_reading;

    @BindView(R.id.tv_units)
    public TextView tv_units;

    @BindView(R.id.tv_price_per_unit)
    public TextView tv_price_per_unit;

    @BindView(R.id.tv_pending)
    public TextView tv_pending;

    @BindView(R.id.btn_cancel)
    public Button btnCancel;


    /**
     * Non-null by the time onViewCreated fills the views, from the constructor or the arguments.
     */
    public BillResponse.Bill bill;
    public PreferenceManager preferenceManager;

    public PendingBillDialogFragment() {
        // Required empty public constructor
    }

    /**
     * bill must come from this constructor. It is also kept in the arguments, so a fragment the
     * framework recreates with the no-argument constructor reads it back in onViewCreated.
     */
    public PendingBillDialogFragment(BillResponse.Bill bill) {
        this.bill = bill;
        Bundle bundle = new Bundle();
        // Stored as Serializable, so BillResponse.Bill has to implement Serializable for this call
        // to compile.
        bundle.putSerializable("bill", bill);
        setArguments(bundle);
    }

    /**
     * ButterKnife wires this to btn_cancel; it only closes the dialog.
     */
    @OnClick(R.id.btn_cancel)
    public void btn_cancel() {
        dismiss();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The animation style goes into the dialog window's attributes once the dialog exists.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pending_bill_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Set in onStart, when the dialog window exists: full width, height only as tall as
            // its content.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Applies to the host activity's window and keeps the soft keyboard hidden while the
            // dialog is shown.
            Objects.requireNonNull(getActivity()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // A transparent window background lets the layout's own background shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bound fields stay null until this call, so nothing may touch them in onCreateView.
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(getActivity());
        tv_current_reading.setText(preferenceManager.getJSONKeyStringObject("current_reading"));
        tv_previous_reading.setText(preferenceManager.getJSONKeyStringObject("previous_reading"));
        tv_price_per_unit.setText(preferenceManager.getJSONKeyStringObject("price_nper_unit"));
        // Only the units label goes through Tools.capitalize; the other labels are shown as
        // stored.
        tv_units.setText(Tools.capitalize(preferenceManager.getJSONKeyStringObject("units")));
        btnCancel.setText(preferenceManager.getJSONKeyStringObject("close"));
        tv_pending.setText(preferenceManager.getJSONKeyStringObject("pending"));
        // The constructor's field is used first; the argument is read only when bill is null.
        if (bill == null && getArguments() != null) {
            bill = (BillResponse.Bill) getArguments().getSerializable("bill");
        }
        // Each reading is set as the string its getter returns, with no formatting.
        tvBillName.setText(bill.getBillName());
        tvCurrentUnit.setText(bill.getCurrentUnitRead());
        tvPreviousUnit.setText(bill.getPreviousUnit());
        tvUsedUnit.setText(bill.getNoOfUnit());
        tvPricePerUnit.setText(bill.getUnitPrice());
    }
}
