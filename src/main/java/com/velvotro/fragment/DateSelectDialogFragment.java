package com.velvotro.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date picker opened on a given date ("yyyy-MM-dd", or today when empty) that hands the picked date, as
 * "yyyy-MM-dd", to the listener. isPastOnly keeps it to dates up to today (a birth date, a payment already made),
 * isFutureOnly to dates from today (a reminder, a due date).
 */
public class DateSelectDialogFragment extends DialogFragment {
    private static final String FORMAT = "yyyy-MM-dd";
    private final String selectedDate;
    private final boolean isPastOnly;
    private final boolean isFutureOnly;
    private final OnDateSelectListener onDateSelectListener;

    public interface OnDateSelectListener {
        void onDateSelect(String date);
    }

    public DateSelectDialogFragment(String selectedDate, boolean isPastOnly, boolean isFutureOnly, OnDateSelectListener onDateSelectListener) {
        this.selectedDate = selectedDate;
        this.isPastOnly = isPastOnly;
        this.isFutureOnly = isFutureOnly;
        this.onDateSelectListener = onDateSelectListener;
    }

    /**
     * isTillToday, as isPastOnly, keeps the date from going past today.
     */
    public DateSelectDialogFragment(String selectedDate, boolean isPastOnly, boolean isFutureOnly, boolean isTillToday, OnDateSelectListener onDateSelectListener) {
        this(selectedDate, isPastOnly || isTillToday, isFutureOnly, onDateSelectListener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            if (selectedDate != null && !selectedDate.isEmpty()) {
                calendar.setTime(format.parse(selectedDate));
            }
        } catch (Exception e) {
            // not a date: open on today
        }
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            onDateSelectListener.onDateSelect(format.format(picked.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        long now = new Date().getTime();
        if (isPastOnly) {
            dialog.getDatePicker().setMaxDate(now);
        }
        if (isFutureOnly) {
            dialog.getDatePicker().setMinDate(now - 1000);
        }
        return dialog;
    }
}
