/*
 * Attaches a suggestion list to an EditText. On every text change it asks the presenter for
 * matches and shows them in a ListPopupWindow anchored under the field, or hides the popup when
 * there are none. Picking an item hands the current text and the item to the callback, and the
 * picking flag keeps any text the callback writes from starting a new query. Build it through
 * on(...).with(...).build(). The presenter and callback are called directly, so both need to be
 * set before build.
 */
package com.velvotro.autoCompleteEditText;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListPopupWindow;

import java.util.List;

/**
 * Shows the presenter's suggestions under an EditText while the member types; a picked one goes to the callback.
 */
public class Autocomplete<T> {
    private final EditText source;
    private final AutocompletePresenter<T> presenter;
    private final AutocompleteCallback<T> callback;
    private final ListPopupWindow popup;
    /**
     * True only while the callback handles a pick, so edits the callback makes to the text do not
     * trigger another query.
     */
    private boolean picking;

    private Autocomplete(Builder<T> builder) {
        source = builder.source;
        presenter = builder.presenter;
        callback = builder.callback;
        popup = new ListPopupWindow(source.getContext());
        popup.setAnchorView(source);
        popup.setBackgroundDrawable(builder.backgroundDrawable);
        // Runs on every dismiss, whether it comes from a pick, an empty result or a tap outside
        // the popup.
        popup.setOnDismissListener(() -> callback.onPopupVisibilityChanged(false));
        source.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips the query while a pick is being handled (see picking).
                if (!picking) {
                    show(presenter.onQuery(s));
                }
            }
        });
    }

    private void show(List<T> items) {
        // With no suggestions, or with a field not attached to a window (so there is nothing to
        // anchor to), the popup is hidden and not shown.
        if (items.isEmpty() || source.getWindowToken() == null) {
            popup.dismiss();
            return;
        }
        popup.setAdapter(new ArrayAdapter<>(source.getContext(), android.R.layout.simple_list_item_1, items));
        // The listener captures this items list, so position indexes the same list the adapter
        // shows.
        popup.setOnItemClickListener((parent, view, position, id) -> {
            picking = true;
            // The callback's boolean answer is not read, and the popup is dismissed either way.
            callback.onPopupItemClicked(source.getText(), items.get(position));
            picking = false;
            popup.dismiss();
        });
        popup.show();
        callback.onPopupVisibilityChanged(true);
    }

    public static <T> Builder<T> on(EditText source) {
        return new Builder<>(source);
    }

    public static class Builder<T> {
        private final EditText source;
        private float elevation;
        private Drawable backgroundDrawable;
        private AutocompletePresenter<T> presenter;
        private AutocompleteCallback<T> callback;

        Builder(EditText source) {
            this.source = source;
        }

        public Builder<T> with(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public Builder<T> with(Drawable backgroundDrawable) {
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        public Builder<T> with(AutocompletePresenter<T> presenter) {
            this.presenter = presenter;
            return this;
        }

        public Builder<T> with(AutocompleteCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public Autocomplete<T> build() {
            return new Autocomplete<>(this);
        }
    }
}
