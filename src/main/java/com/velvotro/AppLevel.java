package com.velvotro;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import com.google.firebase.FirebaseApp;

import com.velvotro.utils.Tools;

import io.paperdb.Paper;

/**
 * The application: opens the Paper store that screens read before their own init.
 */
public class AppLevel extends Application {
    private static AppLevel instance;
    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Paper.init(this);
        // what Firebase's init provider does on a device, from the google-services values in resources
        FirebaseApp.initializeApp(this);
        Tools.trackActivities(this);
    }

    public static AppLevel getInstance() {
        return instance;
    }

    /**
     * The one video cache proxy of the app, made on first use.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        AppLevel app = (AppLevel) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = new HttpProxyCacheServer(app)) : app.proxy;
    }
}
