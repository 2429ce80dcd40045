/*
 * Failure path of the notes fetch made by MyNotesSubscriber. It stops the swipe spinner, hides the
 * progress bar and the list, shows the no-data panel with localized text, and prints the error.
 */
package com.velvotro.mynote;

import android.view.View;

public final class MyNotesErrorRunnable implements Runnable {
    public final MyNotesSubscriber owner;
    public final Throwable throwable;
    
    @Override
    public final void run() {
        MyNotesSubscriber myNotesSubscriber = this.owner;
        Throwable error = this.throwable;
        myNotesSubscriber.activity.myNotesActivitySwipeNotes.setRefreshing(false);
        myNotesSubscriber.activity.myNotesActivityProgressNotes.setVisibility(View.GONE);
        myNotesSubscriber.activity.myNotesActivityLinLayNoData.setVisibility(View.VISIBLE);
        // The text comes from preferences under the key no_data. That is the same key
        // MyNotesResponseRunnable uses for a non-200 status, so both failures look alike to the
        // user.
        myNotesSubscriber.activity.myNotesActivityTvNoData.setText(myNotesSubscriber.activity.preferenceManager.getJSONKeyStringObject("no_data"));
        myNotesSubscriber.activity.myNotesActivityRcyvMyNotes.setVisibility(View.GONE);
        error.printStackTrace();
    }
    
    public MyNotesErrorRunnable(MyNotesSubscriber myNotesSubscriber, Throwable error) {
        this.owner = myNotesSubscriber;
        this.throwable = error;
    }
}
