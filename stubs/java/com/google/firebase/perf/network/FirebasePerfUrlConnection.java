/*
 * Stand-in for Firebase Performance Monitoring's URL connection wrapper (it times requests for Google's service,
 * which no registry here serves): hands back the connection it is given, unchanged.
 */
package com.google.firebase.perf.network;

import java.net.URLConnection;

public class FirebasePerfUrlConnection {
    public static URLConnection instrument(URLConnection connection) {
        return connection;
    }
}
