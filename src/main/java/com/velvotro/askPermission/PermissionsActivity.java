package com.velvotro.askPermission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.velvotro.utils.PreferenceManager;

import java.util.ArrayList;

/**
 * A window with nothing of its own, over the caller's screen, that asks the member for the permissions Permissions.check
 * found missing: the rationale first where one is given, then the system's request. It answers the caller's handler
 * once the member has chosen and closes.
 */
public class PermissionsActivity extends AppCompatActivity {
    private static final int REQUEST_CODE = 6739;
    private static Context callerContext;
    private static PermissionHandler callerHandler;
    private boolean requested;

    static void ask(Context context, ArrayList<String> permissions, String rationale, PermissionHandler handler) {
        callerContext = context;
        callerHandler = handler;
        Intent intent = new Intent(context, PermissionsActivity.class)
                .putExtra("permissions", permissions.toArray(new String[0]))
                .putExtra("rationale", rationale);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // made again (a turned phone): the system's answer to a request already made reaches onRequestPermissionsResult;
        // else the rationale shows again
        requested = savedInstanceState != null && savedInstanceState.getBoolean("requested");
        if (requested) {
            return;
        }
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        String rationale = getIntent().getStringExtra("rationale");
        if (rationale == null) {
            request(permissions);
            return;
        }
        PreferenceManager preferenceManager = new PreferenceManager(this);
        new AlertDialog.Builder(this)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(preferenceManager.getJSONKeyStringObject("ok"), (dialog, which) -> request(permissions))
                .setNegativeButton(preferenceManager.getJSONKeyStringObject("cancel"), (dialog, which) -> answer())
                .show();
    }

    private void request(String[] permissions) {
        requested = true;
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("requested", requested);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            answer();
        }
    }

    /**
     * onGranted once every permission asked for is held, else onDenied with the refused ones, to the caller's handler.
     * It checks the ones asked for, not the system's answer, which a cancelled request leaves empty.
     */
    private void answer() {
        ArrayList<String> denied = Permissions.denied(this, getIntent().getStringArrayExtra("permissions"));
        Context context = callerContext;
        PermissionHandler handler = callerHandler;
        callerContext = null;
        callerHandler = null;
        finish();
        if (handler == null) {
            return;
        }
        if (denied.isEmpty()) {
            handler.onGranted();
        } else {
            handler.onDenied(context, denied);
        }
    }
}
