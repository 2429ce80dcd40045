/*
 * Builds the sheet's rows when its view is created, from either the caller's labels or five
 * localized defaults, and sends a tap on row i to one of two handlers. A listener given through
 * the first factory takes precedence: it gets the position, and the sheet stays open. Without a
 * listener, the runnables from setup are used by the same index, and the sheet is dismissed before
 * the runnable runs.
 */
package com.velvotro.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velvotro.R;
import com.velvotro.utils.PreferenceManager;

/**
 * The attachment sheet of the chat screens: one row per option, and a cancel row. The one-to-one
 * chat names its options and gets the picked position; the group chat gets the five pickers
 * (camera, gallery, file, location, contact) through setup.
 */
public class BottomSheetMenuPickFragment extends BottomSheetDialogFragment {
    private String[] options;
    private OnPickerOptionSelectedListener listener;
    /**
     * Indexed like the default labels (camera, gallery, documents, location, contact); a tapped
     * position at or past its length does nothing.
     */
    private Runnable[] actions;

    public interface BottomMenuInterface {
        void click(int position);
    }

    public static BottomSheetMenuPickFragment newInstance(String userId, String[] options, OnPickerOptionSelectedListener listener,
                                                          String... labels) {
        BottomSheetMenuPickFragment fragment = new BottomSheetMenuPickFragment();
        fragment.options = options;
        fragment.listener = listener;
        return fragment;
    }

    public static BottomSheetMenuPickFragment newInstance(boolean isGroup) {
        return new BottomSheetMenuPickFragment();
    }

    /**
     * The array is read only when a row is tapped and no listener is set, so this can be called
     * any time before the first tap. The argument order fixes which default row runs which action.
     */
    public void setup(Runnable camera, Runnable gallery, Runnable file, Runnable location, Runnable contact) {
        this.actions = new Runnable[]{camera, gallery, file, location, contact};
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_menu_pick, container, false);
        LinearLayout llOptions = view.findViewById(R.id.llOptions);
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        // Options from the first factory replace all five defaults. Otherwise the default order
        // must match setup's argument order, since row i runs actions[i].
        String[] labels = options != null ? options : new String[]{preferenceManager.getJSONKeyStringObject("camera"),
                preferenceManager.getJSONKeyStringObject("gallery"), preferenceManager.getJSONKeyStringObject("documents"),
                preferenceManager.getJSONKeyStringObject("location"), preferenceManager.getJSONKeyStringObject("contact")};
        for (int i = 0; i < labels.length; i++) {
            final int position = i;
            TextView row = (TextView) inflater.inflate(R.layout.list_menu_pick, llOptions, false);
            row.setText(labels[i]);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPickerOptionSelected(position);
                } else if (actions != null && position < actions.length) {
                    // Dismissed before the runnable runs, so whatever it opens is not shown under
                    // a still-open sheet.
                    dismiss();
                    actions[position].run();
                }
            });
            llOptions.addView(row);
        }
        view.findViewById(R.id.tvCancel).setOnClickListener(new BottomSheetMenuPickFragmentDismissListener(this));
        return view;
    }
}
