package com.velvotro.ringtonepicker;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Receives the sound picked in RingtonePickerDialog.
 */
public interface RingtonePickerListener {
    void OnRingtoneSelected(@NonNull String ringtoneName, Uri ringtoneUri);
}
