/*
 * Logs a refresh error under the tag "error", as "onError: " followed by the throwable's message.
 */
package com.velvotro.mynote;

import android.util.Log;

public final class MyNotesLogErrorRunnable implements Runnable {
    public final MyNotesRefreshSubscriber owner;
    public final Throwable throwable;
    
    @Override
    public final void run() {
        Throwable error = this.throwable;
        StringBuilder sb = new StringBuilder();
        sb.append("onError: ");
        // getMessage may return null. StringBuilder then appends the four characters "null".
        sb.append(error.getMessage());
        Log.e("error", sb.toString());
    }
    
    public MyNotesLogErrorRunnable(MyNotesRefreshSubscriber myNotesRefreshSubscriber, Throwable error) {
        this.owner = myNotesRefreshSubscriber;
        this.throwable = error;
    }
}
