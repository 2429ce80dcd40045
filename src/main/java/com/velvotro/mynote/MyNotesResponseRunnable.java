/*
 * Applies a fetched notes response to the list screen. The swipe spinner and progress bar are
 * cleared whatever the status. Then a "200" status shows the list through a new adapter, and any
 * other status shows the no-data panel.
 */
package com.velvotro.mynote;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.NotesResponse;

public final class MyNotesResponseRunnable implements Runnable {
    public final MyNotesSubscriber owner;
    public final NotesResponse response;
    
    @Override
    public final void run() {
        MyNotesSubscriber myNotesSubscriber = this.owner;
        NotesResponse notesResponse = this.response;
        new Gson().toJson(notesResponse);
        myNotesSubscriber.activity.myNotesActivitySwipeNotes.setRefreshing(false);
        myNotesSubscriber.activity.myNotesActivityProgressNotes.setVisibility(View.GONE);
        // Only "200", ignoring case, is success. Every other status shows the localized no_data
        // text rather than the server's message.
        if (notesResponse.getStatus().equalsIgnoreCase("200")) {
            myNotesSubscriber.activity.myNotesActivityLinLayNoData.setVisibility(View.GONE);
            myNotesSubscriber.activity.myNotesActivityRcyvMyNotes.setVisibility(View.VISIBLE);
            // A fresh NotesAdapter is built on every successful response and stored on the
            // activity, replacing any earlier one along with its listener.
            myNotesSubscriber.activity.notesAdapter = new NotesAdapter(myNotesSubscriber.activity, notesResponse.getNotes());
            myNotesSubscriber.activity.myNotesActivityRcyvMyNotes.setAdapter(myNotesSubscriber.activity.notesAdapter);
            // The listener keeps the subscriber, which lets item actions such as
            // DeleteNoteDialogListener reach the activity's deleteNote.
            myNotesSubscriber.activity.notesAdapter.setUpInterFace(new MyNotesItemListener(myNotesSubscriber));
            return;
        }
        // Failure branch. It reveals the panel, fills it with the localized no_data text and hides
        // the list.
        myNotesSubscriber.activity.myNotesActivityLinLayNoData.setVisibility(View.VISIBLE);
        myNotesSubscriber.activity.myNotesActivityTvNoData.setText(myNotesSubscriber.activity.preferenceManager.getJSONKeyStringObject("no_data"));
        myNotesSubscriber.activity.myNotesActivityRcyvMyNotes.setVisibility(View.GONE);
    }
    
    public MyNotesResponseRunnable(MyNotesSubscriber myNotesSubscriber, NotesResponse notesResponse) {
        this.owner = myNotesSubscriber;
        this.response = notesResponse;
    }
}
