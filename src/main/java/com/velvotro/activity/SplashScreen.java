/*
 * Launch screen that, once network permissions and an optional device-credential check pass, sends
 * a logged-in user with a valid stored base URL to Tools.gotoLogin after one second, and otherwise
 * waits for connectivity before asking the server for the app version. checkAppPermissions,
 * onRequestPermissionsResult and onActivityResult all lead to go_next, whose body the isCalled
 * flag lets run only once while the flag stays false. When go_next does not go to login, it
 * registers this activity with ConnectivityListner and registers an InternetConnection receiver.
 * stateChanged, the listener callback, then either shows the offline bottom sheet or sends the
 * version request to a VersionCheckSubscriber. onCreate sets preferenceManager, callMainUrl,
 * dialog and versionCode before it calls checkAppPermissions, since that call can reach go_next
 * right away.
 */
package com.velvotro.activity;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.VersionResponse;
import com.velvotro.utils.AppSignatureHelper;
import com.velvotro.utils.ConnectivityListner;
import com.velvotro.utils.InternetConnection;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.net.SocketTimeoutException;
import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SplashScreen extends AppCompatActivity implements ConnectivityListner.OnCustomStateListener {
    /**
     * Connectivity receiver, registered only in go_next's branches that do not go to login, so
     * onDestroy must cope with it never having been registered.
     */
    private final BroadcastReceiver mybroadcast = new InternetConnection();
    public RestCall callMainUrl;
    public boolean checkNext = true;
    /**
     * Starts true; go_next clears it on its first run so that later permission or credential
     * callbacks can't route a second time.
     */
    public boolean isCalled = true;
    public PreferenceManager preferenceManager;
    /**
     * Offline bottom sheet built once in onCreate; stateChanged shows it when there is no
     * connection and cancels it when there is one.
     */
    public BottomSheetDialog dialog;
    /**
     * Compared in go_next with the version code held in preferences; assigned in onCreate before
     * checkAppPermissions runs.
     */
    int versionCode;

    /**
     * Routes the user after the permission and credential checks. For a logged-in session whose
     * stored version code differs from versionCode (for example stored 16 against 17), the whole
     * default Paper book is wiped first. A stored base URL that passes Tools.isValidUrl leads to
     * gotoLogin after 1000 ms. A missing or invalid URL, or no login session at all, instead waits
     * for connectivity through stateChanged.
     */
    private void go_next() {
        Tools.log("@@##", "stateChanged: 7");
        if (isCalled) {
            Tools.log("@@##", "stateChanged: 8");
            isCalled = false;
            if (preferenceManager.getLoginSession()) {
                Tools.log("@@##", "stateChanged: 9");
                if (preferenceManager.getVersionCode() != versionCode) {
                    Paper.book().destroy();

                }
                // check for a valid base url
                if (preferenceManager.getBaseUrl() != null && Tools.isValidUrl(preferenceManager.getBaseUrl())) {
                    // A Handler built without a Looper binds to the current thread's looper, here
                    // the main thread, so gotoLogin runs on the UI thread one second later.
                    new Handler().postDelayed(() ->
                            Tools.gotoLogin(SplashScreen.this, true), 1000);
                } else {
                    Tools.log("@@##", "stateChanged: 10");
                    // Makes this activity the ConnectivityListner listener that receives
                    // stateChanged; the not-logged-in branch below repeats the same setup.
                    ConnectivityListner.getInstance().setListener(this);
                    IntentFilter wf = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                    registerReceiver(mybroadcast, wf);
                }
            } else {
                Tools.log("@@##", "stateChanged: 10");
                ConnectivityListner.getInstance().setListener(this);
                IntentFilter wf = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(mybroadcast, wf);
            }
        }
    }

    private void updateDialog(String version) {
        final Dialog dialog = new Dialog(SplashScreen.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_app_update);
        final Button btnUpdate = dialog.findViewById(R.id.btnUpdate);
        final TextView tvVersion = dialog.findViewById(R.id.tvVersion);
        tvVersion.setText(version);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Used both for the permission request and for the device-credential intent, so
     * onRequestPermissionsResult and onActivityResult both check this one value.
     */
    private static final int CODE_AUTHENTICATION_VERIFICATION = 1;

    /**
     * If either network permission is missing and the system would show a rationale for both, the
     * method carries on as if they were granted. If one is missing and no rationale is due, it
     * requests both and continues in onRequestPermissionsResult. Once past that step, when the
     * app's system-lock setting is on and the device has a secure keyguard, it asks for the device
     * credential and continues in onActivityResult; otherwise it calls go_next directly.
     */
    public void checkAppPermissions() {
        if (ContextCompat.checkSelfPermission(SplashScreen.this, android.Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(SplashScreen.this, android.Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(SplashScreen.this, android.Manifest.permission.INTERNET) &&
                    ActivityCompat.shouldShowRequestPermissionRationale(SplashScreen.this, android.Manifest.permission.ACCESS_NETWORK_STATE)) {

                if (preferenceManager.getSystemLockSetting()) {
                    KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                    if (keyguardManager != null) {
                        if (keyguardManager.isKeyguardSecure()) {
                            startActivityForResult(keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password"), CODE_AUTHENTICATION_VERIFICATION);
                        } else {
                            go_next();
                        }
                    }
                } else {
                    go_next();
                }
            } else {
                ActivityCompat.requestPermissions(SplashScreen.this, new String[]{android.Manifest.permission.INTERNET,
                        android.Manifest.permission.ACCESS_NETWORK_STATE}, CODE_AUTHENTICATION_VERIFICATION);
            }
        } else {

            if (preferenceManager.getSystemLockSetting()) {
                KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                if (keyguardManager != null) {
                    if (keyguardManager.isKeyguardSecure()) {
                        startActivityForResult(keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password"), CODE_AUTHENTICATION_VERIFICATION);
                    } else {
                        go_next();
                    }
                }
            } else {
                go_next();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK for this code, such as a cancelled credential prompt,
        // finishes the splash, and so does a result for any other request code.
        if (resultCode == RESULT_OK && requestCode == CODE_AUTHENTICATION_VERIFICATION) {
            go_next();
        } else {
            finish();
        }
    }

    public TextView tv_text;
    public ImageView logo;
    public LinearLayout lin_old_data;
    public RelativeLayout rel_root;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        lin_old_data = findViewById(R.id.lin_old_data);
        rel_root = findViewById(R.id.rel_root);
        tv_text = findViewById(R.id.tv_text);
        logo = findViewById(R.id.logo);
        // Paper is initialised here, before go_next can call Paper.book().
        Paper.init(SplashScreen.this);
        preferenceManager = new PreferenceManager(SplashScreen.this);
        getWindow().setStatusBarColor(SplashScreen.this.getResources().getColor(R.color.colorPrimary));
        // A non-blank splash image URL switches to the custom splash: the text is hidden, the root
        // takes the stored colour (Color.parseColor throws IllegalArgumentException on a string it
        // can't parse), and Glide loads the image into logo, caching all results on disk.
        if (preferenceManager.getBgSplashUrl().trim().length() > 0) {
            tv_text.setVisibility(View.GONE);
            rel_root.setBackgroundColor(Color.parseColor(preferenceManager.getBgSplashColorCode()));
            Glide.with(SplashScreen.this).
                    load(preferenceManager.getBgSplashUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(logo);
        } else {
            tv_text.setVisibility(View.VISIBLE);
        }

        // Created before checkAppPermissions because stateChanged calls callMainUrl once a
        // connection is reported.
        callMainUrl = RestClient.createService(RestCall.class, VariableBag.MAIN_URL, VariableBag.MAIN_KEY);
        // Built only when absent and made non-cancelable, so the user can't dismiss the offline
        // notice while there is no connection.
        if (dialog == null) {
            dialog = new BottomSheetDialog(SplashScreen.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.my_customdialog_internet);
            dialog.setCancelable(false);
        }
        // Assigned before checkAppPermissions, which can reach go_next at once and compare this
        // value there.
        versionCode = 17;
        checkAppPermissions();

        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(s ->{

                })
                .addOnFailureListener(data-> {
                })
                .addOnCanceledListener(() -> {
                }).addOnCompleteListener(data -> {
        });
        // Each signature string from AppSignatureHelper goes to the log at four levels; any
        // exception is logged as a warning and onCreate carries on.
        try {
            for (String s : new AppSignatureHelper(this).getAppSignatures()) {
                Log.e("sig", "onCreate: " + s);
                Log.d("sig", "onCreate: " + s);
                Log.w("sig", "onCreate: " + s);
                Log.i("sig", "onCreate: " + s);
            }
        } catch (Exception e) {
            Log.w("sig", "onCreate: " + e.getMessage());

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The delayed-login branch of go_next never registers the receiver, and
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, hence the catch.
            unregisterReceiver(mybroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, which is INTERNET given the order of the
        // request. isCalled stops a second routing if go_next has already run. On denial no
        // further step runs and the splash stays on screen.
        if (requestCode == CODE_AUTHENTICATION_VERIFICATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isCalled) {
                    if (preferenceManager.getSystemLockSetting()) {
                        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                        if (keyguardManager != null) {
                            if (keyguardManager.isKeyguardSecure()) {
                                startActivityForResult(keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password"), CODE_AUTHENTICATION_VERIFICATION);
                            } else {
                                go_next();
                            }
                        }
                    } else {
                        go_next();
                    }
                }
            }
        }
    }

    /**
     * Restarts this screen with its own launch intent and turns off the transition animations for
     * both the finish and the restart.
     */
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();

        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Public entry point to the update dialog that can't be dismissed, for callers outside this
     * class.
     */
    public void showForceUpdateDialog(String va) {
        updateDialog(va);
    }


    /**
     * Connectivity callback, ignored once the activity is finishing or destroyed. When
     * ConnectivityListner reports a connection, the offline sheet is cancelled and the version
     * request runs on an io scheduler thread. Its result reaches VersionCheckSubscriber on a new
     * thread, not on the main thread. With no connection the offline sheet is shown. Any exception
     * is printed and dropped.
     */
    @Override
    public void stateChanged() {
        Tools.log("@@##", "stateChanged: 0");
        try {
            if (!isDestroyed() && !isFinishing()) {
                Tools.log("@@##", "stateChanged: 1");
                if (ConnectivityListner.getInstance().getState()) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager != null) {
                        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            Network network = connectivityManager.getActiveNetwork();
                            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                            if (capabilities != null) {
                                int linkDownBandwidth = capabilities.getLinkDownstreamBandwidthKbps();
                                int linkUpBandwidth = capabilities.getLinkUpstreamBandwidthKbps();

                            }
                        }
                    }
                    Tools.log("@@##", "stateChanged: 2");
                    if (dialog != null)
                        dialog.cancel();
                    System.gc();

                    callMainUrl.getVersion("1", "getVersion", "1")
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.newThread())
                            .subscribe(new VersionCheckSubscriber(this));
                } else {
                    if (dialog != null)
                        dialog.show();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
