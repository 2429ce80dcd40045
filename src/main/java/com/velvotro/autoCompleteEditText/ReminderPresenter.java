/*
 * Matches the typed text against the reminder_suggestions string array as a case-insensitive
 * substring, keeping the array's order.
 */
package com.velvotro.autoCompleteEditText;

import android.content.Context;

import com.velvotro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Suggests common reminder titles that contain what has been typed.
 */
public class ReminderPresenter extends AutocompletePresenter<String> {

    public ReminderPresenter(Context context) {
        super(context);
    }

    @Override
    protected List<String> onQuery(CharSequence query) {
        List<String> found = new ArrayList<>();
        // Both sides are lowercased with Locale.ROOT and the input is trimmed, so "  Pay " matches
        // "Pay rent" and "Prepay" whatever the device language.
        String typed = query == null ? "" : query.toString().trim().toLowerCase(Locale.ROOT);
        // Empty or blank input gives an empty list, which makes Autocomplete hide its popup.
        if (typed.isEmpty()) {
            return found;
        }
        for (String title : Arrays.asList(context.getResources().getStringArray(R.array.reminder_suggestions))) {
            if (title.toLowerCase(Locale.ROOT).contains(typed)) {
                found.add(title);
            }
        }
        return found;
    }
}
