package com.velvotro.housie;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import io.paperdb.Paper;

/**
 * Saves the ticket's cells off the main thread under Paper "saveTicketDetails", where TicketViewActivity's
 * GetData reads them back when the member returns to the room.
 */
public class SaveDataBackground extends AsyncTask<Void, Void, Void> {
    private final List<SaveTicketDetails> saveTicketDetails;

    public SaveDataBackground(List<SaveTicketDetails> saveTicketDetails, Context context) {
        this.saveTicketDetails = new ArrayList<>(saveTicketDetails);
        Paper.init(context);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        Paper.book().write("saveTicketDetails", saveTicketDetails);
        return null;
    }
}
