/*
 * Opens a date picker set to a given date and hands back the chosen day as a string, through one
 * of two listener types. The listener that is set also decides the pattern: with an
 * OnDateSelectListener, both the start date and the result use yyyy-MM-dd, and otherwise
 * dd-MM-yyyy. The past-only flag limits the picker from above at now, and the future-only flag
 * limits it from below.
 */
package com.velvotro.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Asks for a date, starting at the given one ("dd-MM-yyyy", or today), optionally only past or only future dates,
 * and hands on the picked date as "dd-MM-yyyy".
 */
public class DateSelectDialogFragment extends DialogFragment {
    private final String date;
    private final boolean isPastOnly;
    private final boolean isFutureOnly;
    private final OnDateUpdateListener listener;
    /**
     * Set only by the select-listener constructors, which leave listener null. Whether it is null
     * decides the pattern and which callback fires.
     */
    private OnDateSelectListener selectListener;

    public DateSelectDialogFragment(String date, boolean isPastOnly, boolean isFutureOnly, OnDateUpdateListener listener) {
        this.date = date;
        this.isPastOnly = isPastOnly;
        this.isFutureOnly = isFutureOnly;
        this.listener = listener;
    }

    /**
     * The khata due date and the offline payment date: the date given and the one handed on are "yyyy-MM-dd".
     */
    public DateSelectDialogFragment(String date, boolean isPastOnly, boolean isFutureOnly, OnDateSelectListener selectListener) {
        this(date, isPastOnly, isFutureOnly, (OnDateUpdateListener) null);
        this.selectListener = selectListener;
    }

    public DateSelectDialogFragment(String date, boolean isPastOnly, boolean isFutureOnly, boolean isPastDate, OnDateSelectListener selectListener) {
        // isPastDate only widens isPastOnly: if either is true, the picker stops at now.
        this(date, isPastOnly || isPastDate, isFutureOnly, selectListener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // The pattern is chosen once and used both to parse the start date and to format the pick,
        // so input and output always share one pattern.
        SimpleDateFormat format = new SimpleDateFormat(selectListener != null ? "yyyy-MM-dd" : "dd-MM-yyyy", Locale.ENGLISH);
        try {
            // A null date, or text the pattern cannot read, ends in the catch and leaves the
            // calendar on today.
            calendar.setTime(format.parse(date));
        } catch (Exception ignored) {
            // no date yet: today
        }
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // DatePicker counts months from 0, as Calendar does, so the values pass through
            // unchanged; the time of day stays the current one and the pattern drops it.
            picked.set(year, month, day);
            if (selectListener != null) {
                selectListener.onDateSelect(format.format(picked.getTime()));
            } else {
                // The update listener always receives true as its second argument.
                listener.onDateSelect(format.format(picked.getTime()), true);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (isPastOnly) {
            // The upper limit is the current moment, so today can still be picked.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        if (isFutureOnly) {
            // The lower limit is one second before now, so today stays the first day that can be
            // picked.
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        }
        return dialog;
    }

    public interface OnDateSelectListener {
        void onDateSelect(String date);
    }

    public interface OnDateUpdateListener {
        void onDateSelect(String date, boolean isUpdated);
    }
}
