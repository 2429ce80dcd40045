/*
 * Runs when the save call of AddNoteRetrySubscriber fails. It stops the activity's loading
 * indicator through its tools, then prints the throwable's stack trace.
 */
package com.velvotro.mynote;

public final class AddNoteFailureRunnable implements Runnable {
    public final AddNoteRetrySubscriber owner;
    public final Throwable throwable;

    @Override
    public final void run() {
        AddNoteRetrySubscriber addNoteRetrySubscriber = this.owner;
        Throwable error = this.throwable;
        addNoteRetrySubscriber.activity.tools.stopLoading();
        error.printStackTrace();
    }

    public AddNoteFailureRunnable(AddNoteRetrySubscriber addNoteRetrySubscriber, Throwable error) {
        this.owner = addNoteRetrySubscriber;
        this.throwable = error;
    }
}
