package com.velvotro;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import io.paperdb.Paper;

/**
 * The application: opens the Paper store that screens read before their own init.
 */
public class AppLevel extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Paper.init(this);
        // what Firebase's init provider does on a device, from the google-services values in resources
        FirebaseApp.initializeApp(this);
    }
}
