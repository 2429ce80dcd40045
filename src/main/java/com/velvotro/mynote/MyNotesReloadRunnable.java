/*
 * Runs after a call of MyNotesRefreshSubscriber completes. It stops the loading indicator, turns
 * on the swipe-refresh spinner, and asks the activity for the notes again with getMyNotes(true).
 */
package com.velvotro.mynote;

public final class MyNotesReloadRunnable implements Runnable {
    public final MyNotesRefreshSubscriber owner;
    
    @Override
    public final void run() {
        MyNotesRefreshSubscriber myNotesRefreshSubscriber = this.owner;
        myNotesRefreshSubscriber.activity.tools.stopLoading();
        myNotesRefreshSubscriber.activity.myNotesActivitySwipeNotes.setRefreshing(true);
        myNotesRefreshSubscriber.activity.getMyNotes(true);
    }
    
    public MyNotesReloadRunnable(MyNotesRefreshSubscriber myNotesRefreshSubscriber) {
        this.owner = myNotesRefreshSubscriber;
    }
}
