package com.velvotro.autoCompleteEditText;

import android.content.Context;

import java.util.List;

/**
 * Gives the suggestions for what has been typed.
 */
public abstract class AutocompletePresenter<T> {
    protected final Context context;

    public AutocompletePresenter(Context context) {
        this.context = context;
    }

    protected abstract List<T> onQuery(CharSequence query);
}
