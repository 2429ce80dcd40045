/*
 * Runs when the save call of AddNoteSaveSubscriber fails. It hides the loading indicator through
 * the owning activity's tools, then prints the error's stack trace.
 */
package com.velvotro.mynote;

public final class AddNoteErrorRunnable implements Runnable {
    public final AddNoteSaveSubscriber owner;
    public final Throwable throwable;

    @Override
    public final void run() {
        AddNoteSaveSubscriber addNoteSaveSubscriber = this.owner;
        Throwable error = this.throwable;
        addNoteSaveSubscriber.activity.tools.stopLoading();
        error.printStackTrace();
    }

    public AddNoteErrorRunnable(AddNoteSaveSubscriber addNoteSaveSubscriber, Throwable error) {
        this.owner = addNoteSaveSubscriber;
        this.throwable = error;
    }
}
