/*
 * Receives a note row's clicks and turns them into screen changes, reaching the activity and its
 * preferences through the subscriber it was built with. A tap copies the note's fields one by one
 * into ViewNoteActivity's extras. Edit hands the whole item to AddNoteActivity. Delete first shows
 * a warning dialog whose confirm button goes to DeleteNoteDialogListener.
 */
package com.velvotro.mynote;

import android.content.Intent;

import com.velvotro.networkResponce.NotesResponse;
import com.velvotro.utils.FincasysDialog;

/**
 * A note row's actions: open it, edit it, or confirm and delete it.
 */
public final class MyNotesItemListener implements NotesAdapter.NotesInterface {
    /**
     * The only route to the activity, used for starting screens and reading label texts.
     */
    public final MyNotesSubscriber subscriber;

    public MyNotesItemListener(MyNotesSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onItemClick(NotesResponse.NotesItem notesItem) {
        // Each field goes as its own extra, so ViewNoteActivity needs no NotesItem; the two
        // booleans go as boolean extras.
        Intent intent = new Intent(subscriber.activity, ViewNoteActivity.class);
        intent.putExtra("noteTitle", notesItem.getNoteTitle());
        intent.putExtra("noteDescription", notesItem.getNoteDescription());
        intent.putExtra("noteDate", notesItem.getNoteDate());
        intent.putExtra("noteShareWithAdmin", notesItem.isShareWithAdmin());
        intent.putExtra("isAdminAdded", notesItem.isAdminAdded());
        subscriber.activity.startActivity(intent);
    }

    @Override
    public void onEditClick(NotesResponse.NotesItem notesItem) {
        Intent intent = new Intent(subscriber.activity, AddNoteActivity.class);
        // The whole item goes under "notesItem", the key AddNoteActivity reads with
        // getSerializableExtra to switch to editNote.
        intent.putExtra("notesItem", notesItem);
        subscriber.activity.startActivity(intent);
    }

    @Override
    public void onDeleteClick(NotesResponse.NotesItem notesItem) {
        // Nothing is deleted here; only the confirm button acts, through DeleteNoteDialogListener,
        // which gets this listener and the item.
        new FincasysDialog(subscriber.activity, FincasysDialog.WARNING_TYPE)
                .setTitleText(subscriber.activity.preferenceManager.getJSONKeyStringObject("delete_note"))
                .setContentText(subscriber.activity.preferenceManager.getJSONKeyStringObject("are_you_sure_to_delete"))
                .setCancelText(subscriber.activity.preferenceManager.getJSONKeyStringObject("cancel"))
                .setConfirmText(subscriber.activity.preferenceManager.getJSONKeyStringObject("delete"))
                .setConfirmClickListener(new DeleteNoteDialogListener(this, notesItem))
                .show();
    }
}
