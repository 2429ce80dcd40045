package com.velvotro.mynote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyNotesTest {

    @Before
    public void setUp() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    private MyNotesActivity openNotes() {
        MyNotesActivity activity = Robolectric.buildActivity(MyNotesActivity.class).setup().get();
        TestBackend.idleUntil(() -> activity.notesAdapter != null);
        activity.myNotesActivityRcyvMyNotes.measure(0, 0);
        activity.myNotesActivityRcyvMyNotes.layout(0, 0, 1000, 4000);
        return activity;
    }

    @Test
    public void addReadAndDeleteANote() {
        MyNotesActivity activity = openNotes();
        int before = activity.notesAdapter.getItemCount();

        activity.myNotesActivityFabAddNote.performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        AddNoteActivity addNote = Robolectric.buildActivity(AddNoteActivity.class, add).setup().get();
        ((EditText) addNote.findViewById(R.id.addNoteEtTitle)).setText("Milk delivery");
        ((EditText) addNote.findViewById(R.id.addNoteEtDescription)).setText("Pay the milkman on the 1st");
        addNote.findViewById(R.id.addNoteBtnSave).performClick();
        TestBackend.idleUntil(addNote::isFinishing);
        assertNotNull(Backend.get().store().find("notes", "note_title", "Milk delivery"));

        activity = openNotes();
        assertEquals(before + 1, activity.notesAdapter.getItemCount());
        // newest first: the row just added opens in the note viewer
        View row = activity.myNotesActivityRcyvMyNotes.getLayoutManager().findViewByPosition(0);
        row.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        ViewNoteActivity viewNote = Robolectric.buildActivity(ViewNoteActivity.class, view).setup().get();
        assertEquals("Pay the milkman on the 1st", viewNote.viewNoteActivityTvDescription.getText().toString());

        row.findViewById(R.id.itemMyNoteIvDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
        TestBackend.idleUntil(() -> Backend.get().store().find("notes", "note_title", "Milk delivery") == null);
    }

    @Test
    public void emptyTitleIsNotSaved() {
        AddNoteActivity addNote = Robolectric.buildActivity(AddNoteActivity.class).setup().get();
        ((EditText) addNote.findViewById(R.id.addNoteEtDescription)).setText("no title");
        addNote.findViewById(R.id.addNoteBtnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((TextView) addNote.findViewById(R.id.addNoteEtTitle)).getError());
        assertNull(Backend.get().store().find("notes", "note_description", "no title"));
    }
}
