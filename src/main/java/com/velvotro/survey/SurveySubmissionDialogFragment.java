/*
 * Shows a thank-you message dialog whose text comes from a PreferenceManager key lookup, with one
 * cancel control that closes both the dialog and its host activity. onCreateDialog removes the
 * title bar, and onActivityCreated assigns the entry and exit animation style once the window
 * exists. onStart stretches the window to full width, centers it and clears the default
 * background.
 */
package com.velvotro.survey;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotro.R;
import com.velvotro.utils.PreferenceManager;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class SurveySubmissionDialogFragment extends DialogFragment {

    @BindView(R.id.tvTitleThankYou)
    public TextView tvTitleThankYou;

    public PreferenceManager preferenceManager;

    @OnClick(R.id.cancel)
    public void cancel() {
        // Finishing the host activity ends the whole screen, not just the dialog; dismiss then
        // removes the dialog itself.
        Objects.requireNonNull(getActivity()).finish();
        dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The animation is set here because the dialog and its window exist only after
        // onCreateDialog has run.
        Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature must be requested before the dialog's content is set, which happens
        // later, so it is done right after creating the dialog.
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_survey_submission_dialog, container, false);
        ButterKnife.bind(this, v);
        preferenceManager = new PreferenceManager(getActivity());
        tvTitleThankYou.setText(preferenceManager.getJSONKeyStringObject("thank_you_nthe_result_will_be_declared_soon"));
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Display display = Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay();
        display.getHeight();
        display.getWidth();
        if (dialog != null) {
            // The width matches the screen and the height wraps the content; the transparent
            // background lets the layout's own background show in place of the default dialog
            // frame.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
