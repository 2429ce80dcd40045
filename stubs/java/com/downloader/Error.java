// Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry here serves.
package com.downloader;

/**
 * Why a download failed: the server's answer for an HTTP error, else the connection failure.
 */
public class Error {
    private final boolean isServerError;
    private final boolean isConnectionError;
    private final String serverErrorMessage;
    private final int responseCode;

    public Error(boolean isServerError, boolean isConnectionError, String serverErrorMessage, int responseCode) {
        this.isServerError = isServerError;
        this.isConnectionError = isConnectionError;
        this.serverErrorMessage = serverErrorMessage;
        this.responseCode = responseCode;
    }

    public boolean isServerError() {
        return isServerError;
    }

    public boolean isConnectionError() {
        return isConnectionError;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
