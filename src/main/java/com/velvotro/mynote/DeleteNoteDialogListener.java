/*
 * Confirm action of the delete-note dialog. It holds the note that was chosen and the item
 * listener that opened the dialog.
 */
package com.velvotro.mynote;

import com.velvotro.networkResponce.NotesResponse;
import com.velvotro.utils.FincasysDialog;

public final class DeleteNoteDialogListener implements FincasysDialog.FincasysDialogListener {
    public final MyNotesItemListener owner;
    public final NotesResponse.NotesItem item;
    
    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        MyNotesItemListener myNotesItemListener = this.owner;
        NotesResponse.NotesItem notesItem = this.item;
        // The dialog is dismissed first. The note is then handed to the activity's deleteNote,
        // reached through the listener's subscriber.
        fincasysDialog.dismiss();
        myNotesItemListener.subscriber.activity.deleteNote(notesItem);
    }
    
    public DeleteNoteDialogListener(MyNotesItemListener myNotesItemListener, NotesResponse.NotesItem notesItem) {
        this.owner = myNotesItemListener;
        this.item = notesItem;
    }
}
