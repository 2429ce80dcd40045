package com.velvotro;

import android.app.Application;

import io.paperdb.Paper;

/**
 * The application: opens the Paper store that screens read before their own init.
 */
public class AppLevel extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Paper.init(this);
        instance = this;
    }

    private static AppLevel instance;

    public static AppLevel getInstance() {
        return instance;
    }
}
