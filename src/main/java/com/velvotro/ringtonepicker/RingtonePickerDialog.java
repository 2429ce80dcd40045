/*
 * Builds a single-choice list of device sounds and reports the chosen one to a listener.
 * Builder.show stores its settings twice: in the fragment's builder field and in an arguments
 * Bundle. onCreateDialog uses the field when it is set and otherwise rebuilds a Builder from the
 * arguments. It then fills two index-aligned lists of names and uris, preselects the current uri
 * and builds an AlertDialog. A tap records the row in checked and may play a sample, kept to one
 * at a time by playSample and stopSample. The positive button passes the checked entry to the
 * listener, and onDestroyView stops any sample.
 */
package com.velvotro.ringtonepicker;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's sounds of the chosen types (RingtoneManager.TYPE_*), the current one checked; the positive
 * button hands the checked sound to the listener. The builder's values are also kept in the arguments, so a dialog
 * the framework recreates shows the same list; the listener cannot be kept, so there the positive button saves nothing.
 */
public class RingtonePickerDialog extends DialogFragment {
    /**
     * Set directly by Builder.show. It is null after the framework recreates the fragment, and
     * then onCreateDialog rebuilds it from the arguments, with no listener.
     */
    private Builder builder;
    /**
     * names and uris are parallel: entry i of one describes entry i of the other, so they are
     * always appended together, and checked indexes both.
     */
    private final List<String> names = new ArrayList<>();
    private final List<Uri> uris = new ArrayList<>();
    /**
     * Index of the checked row, or -1 when none is checked; with -1 the positive button reports
     * nothing.
     */
    private int checked = -1;
    /**
     * The sound now playing as a sample, or null; it is held so it can be stopped before the next
     * sample or when the view goes.
     */
    private Ringtone sample;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (builder == null && getArguments() != null) {
            builder = new Builder(requireContext(), getParentFragmentManager())
                    .setTitle(getArguments().getString("title"))
                    .setCurrentRingtoneUri(getArguments().getParcelable("currentRingtoneUri"))
                    .displayDefaultRingtone(getArguments().getBoolean("displayDefaultRingtone"))
                    .displaySilentRingtone(getArguments().getBoolean("displaySilentRingtone"))
                    .setPositiveButtonText(getArguments().getString("positiveButtonText"))
                    .setCancelButtonText(getArguments().getString("cancelButtonText"))
                    .setPlaySampleWhileSelection(getArguments().getBoolean("playSample"));
            // The types are copied back separately because the Builder has no setter that takes a
            // whole list.
            builder.types.addAll(getArguments().getIntegerArrayList("types"));
        }
        // Default always resolves to the default notification sound, whatever types were
        // requested.
        if (builder.displayDefaultRingtone) {
            names.add("Default");
            uris.add(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        if (builder.displaySilentRingtone) {
            names.add("Silent");
            // Uri.EMPTY marks Silent; playSample compares with this same instance and plays
            // nothing for it.
            uris.add(Uri.EMPTY);
        }
        // Each type gets a fresh RingtoneManager and its own cursor, and types are read in the
        // order they were added.
        for (int type : builder.types) {
            RingtoneManager manager = new RingtoneManager(requireContext());
            manager.setType(type);
            Cursor cursor = manager.getCursor();
            while (cursor != null && cursor.moveToNext()) {
                Uri uri = manager.getRingtoneUri(cursor.getPosition());
                // A sound listed under more than one type is added once, at the place where it
                // first appears.
                if (!uris.contains(uri)) {
                    names.add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
                    uris.add(uri);
                }
            }
        }
        // indexOf gives -1 when the current uri is not listed, so no row starts checked. Example:
        // with Default and Silent shown and a current uri of Uri.EMPTY, checked is 1.
        checked = builder.currentRingtoneUri == null ? -1 : uris.indexOf(builder.currentRingtoneUri);
        return new AlertDialog.Builder(requireContext())
                .setTitle(builder.title)
                .setSingleChoiceItems(names.toArray(new String[0]), checked, (dialog, which) -> {
                    checked = which;
                    playSample(uris.get(which));
                })
                .setPositiveButton(builder.positiveButtonText, (dialog, which) -> {
                    // Skips the callback when no row was ever checked, or when the builder was
                    // rebuilt from the arguments and so has no listener.
                    if (checked >= 0 && builder.listener != null) {
                        builder.listener.OnRingtoneSelected(names.get(checked), uris.get(checked));
                    }
                })
                .setNegativeButton(builder.cancelButtonText, null)
                .create();
    }

    /**
     * Stops any earlier sample first, so at most one plays; a null result from getRingtone is
     * skipped.
     */
    private void playSample(Uri uri) {
        stopSample();
        if (builder.playSample && uri != Uri.EMPTY) {
            sample = RingtoneManager.getRingtone(requireContext(), uri);
            if (sample != null) {
                sample.play();
            }
        }
    }

    private void stopSample() {
        if (sample != null) {
            sample.stop();
            sample = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Stopping here keeps a sample from playing on after the dialog closes.
        stopSample();
        super.onDestroyView();
    }

    /**
     * Collects the dialog's settings and shows it. The button texts default to OK and Cancel, and
     * the title stays null unless set.
     */
    public static class Builder {
        private final FragmentManager fragmentManager;
        private final List<Integer> types = new ArrayList<>();
        private String title, positiveButtonText = "OK", cancelButtonText = "Cancel";
        private Uri currentRingtoneUri;
        private boolean displayDefaultRingtone, displaySilentRingtone, playSample;
        private RingtonePickerListener listener;

        public Builder(Context context, FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCurrentRingtoneUri(Uri currentRingtoneUri) {
            this.currentRingtoneUri = currentRingtoneUri;
            return this;
        }

        public Builder displayDefaultRingtone(boolean display) {
            this.displayDefaultRingtone = display;
            return this;
        }

        public Builder displaySilentRingtone(boolean display) {
            this.displaySilentRingtone = display;
            return this;
        }

        public Builder setPositiveButtonText(String text) {
            this.positiveButtonText = text;
            return this;
        }

        public Builder setCancelButtonText(String text) {
            this.cancelButtonText = text;
            return this;
        }

        public Builder setPlaySampleWhileSelection(boolean playSample) {
            this.playSample = playSample;
            return this;
        }

        public Builder setListener(RingtonePickerListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Types are listed in the order added, which is the order their sounds appear after
         * Default and Silent.
         */
        public Builder addRingtoneType(int type) {
            types.add(type);
            return this;
        }

        public void show() {
            RingtonePickerDialog dialog = new RingtonePickerDialog();
            // The dialog gets this Builder itself, listener included, plus a Bundle copy of
            // everything except the listener; only the copy survives recreation.
            dialog.builder = this;
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putParcelable("currentRingtoneUri", currentRingtoneUri);
            bundle.putBoolean("displayDefaultRingtone", displayDefaultRingtone);
            bundle.putBoolean("displaySilentRingtone", displaySilentRingtone);
            bundle.putString("positiveButtonText", positiveButtonText);
            bundle.putString("cancelButtonText", cancelButtonText);
            bundle.putBoolean("playSample", playSample);
            // Storing a new ArrayList means later addRingtoneType calls on this builder don't
            // change the saved arguments.
            bundle.putIntegerArrayList("types", new ArrayList<>(types));
            dialog.setArguments(bundle);
            dialog.show(fragmentManager, "ringtone_picker");
        }
    }
}
