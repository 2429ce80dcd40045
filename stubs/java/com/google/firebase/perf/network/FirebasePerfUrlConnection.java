/*
 * Stand-in for Firebase Performance Monitoring's URL instrumentation (a Google service that can't be had here): the
 * connection is handed back as it is, unmeasured.
 */
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
