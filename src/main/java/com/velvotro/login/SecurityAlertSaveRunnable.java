/*
 * When run, writes the given security-alert response to Paper storage under a fixed key, so it can
 * be read back later with that same key.
 */
package com.velvotro.login;

import com.google.gson.Gson;
import com.velvotro.networkResponce.SecurityAlertAppResponse;

import io.paperdb.Paper;

final class SecurityAlertSaveRunnable implements Runnable {
    private final SecurityAlertAppResponse response;

    SecurityAlertSaveRunnable(SecurityAlertAppResponse response) {

        this.response = response;
    }

    @Override
    public final void run() {
        SecurityAlertAppResponse response = this.response;
        new Gson().toJson(response);
        Paper.book().write("securityAlertAppResponse", response);
    }
}
