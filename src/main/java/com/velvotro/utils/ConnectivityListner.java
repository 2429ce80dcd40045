package com.velvotro.utils;

/**
 * Holds the last connectivity state that InternetConnection received and tells the one screen that listens.
 */
public class ConnectivityListner {
    private static ConnectivityListner instance;
    private OnCustomStateListener listener;
    private boolean state;

    public interface OnCustomStateListener {
        void stateChanged();
    }

    public static ConnectivityListner getInstance() {
        if (instance == null) {
            instance = new ConnectivityListner();
        }
        return instance;
    }

    public void setListener(OnCustomStateListener listener) {
        this.listener = listener;
    }

    public void changeState(boolean state) {
        this.state = state;
        if (listener != null) {
            listener.stateChanged();
        }
    }

    public boolean getState() {
        return state;
    }
}
