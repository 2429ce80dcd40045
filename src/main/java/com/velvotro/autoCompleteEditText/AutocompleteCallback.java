package com.velvotro.autoCompleteEditText;

import android.text.Editable;

/**
 * Told when a suggestion is picked (answer true when handled) and when the suggestions show or hide.
 */
public interface AutocompleteCallback<T> {
    boolean onPopupItemClicked(Editable editable, T item);

    void onPopupVisibilityChanged(boolean shown);
}
