/*
 * Drives the notes screens under Robolectric and checks both what they show and the test backend's
 * "notes" store. setUp logs a member in before each test, so every screen opens for that member.
 * The long test goes from the dashboard's Notes entry into MyNotesActivity and then through
 * AddNoteActivity and ViewNoteActivity, finding list rows by their title with row. The short test
 * opens AddNoteActivity on its own and checks that a note without a title is refused.
 */
package com.velvotro.mynote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.activity.DashBoardActivityTest;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyNotesTest {

    /**
     * Runs before each test, so no test depends on another having logged in first.
     */
    @Before
    public void setUp() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    /** The row of the list that shows this title, as laid out on the screen. */
    private static View row(MyNotesActivity activity, String title) {
        RecyclerView list = activity.myNotesActivityRcyvMyNotes;
        // Only the children the RecyclerView has laid out are searched, so a title on a row that
        // is not laid out ends in the AssertionError below rather than a match.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.itemMyNoteTvTitle)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** From the dashboard's Notes tile, by touch on a phone: a note added and read, another edited, the new one deleted. */
    @Test
    public void addReadEditAndDeleteNotes() {
        DashBoardActivity dashboard = DashBoardActivityTest.start().get();
        DashBoardActivityTest.openMenu(dashboard, "notes");
        // The Notes entry starts MyNotesActivity by intent; the test takes that intent from the
        // dashboard's shadow and builds the activity from it.
        ActivityController<MyNotesActivity> notes = Robolectric.buildActivity(MyNotesActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup();
        MyNotesActivity activity = notes.get();
        // The adapter exists only once the list has loaded, so the count is read only after
        // waiting for it.
        TestBackend.idleUntil(() -> activity.notesAdapter != null);
        // The count of seeded notes; the saved note must raise it by exactly one.
        int before = activity.notesAdapter.getItemCount();

        Touch.tap(activity.myNotesActivityFabAddNote);
        AddNoteActivity addNote = FromDashboard.started(activity, AddNoteActivity.class);
        ((EditText) addNote.findViewById(R.id.addNoteEtTitle)).setText("Milk delivery");
        ((EditText) addNote.findViewById(R.id.addNoteEtDescription)).setText("Pay the milkman on the 1st");
        Touch.tap(addNote, R.id.addNoteBtnSave);
        // Saving finishes AddNoteActivity, and the store is checked only once it is finishing.
        TestBackend.idleUntil(addNote::isFinishing);
        assertNotNull(Backend.get().store().find("notes", "note_title", "Milk delivery"));

        // back on the list, which loads again
        notes.pause().resume();
        // The reload after resume is asynchronous, so the test waits for the new count.
        TestBackend.idleUntil(() -> activity.notesAdapter.getItemCount() == before + 1);
        // Draining the main looper lets the list lay out its new row before row searches the
        // children.
        shadowOf(Looper.getMainLooper()).idle();
        Touch.save(activity, "my-notes");
        Touch.tap(row(activity, "Milk delivery"));
        ViewNoteActivity viewNote = FromDashboard.started(activity, ViewNoteActivity.class);
        assertEquals("Pay the milkman on the 1st", viewNote.viewNoteActivityTvDescription.getText().toString());

        // "Water tank cleaning" is a seeded note; the check below ties it to note_id "1" in the
        // store.
        Touch.tap(row(activity, "Water tank cleaning").findViewById(R.id.itemMyNoteIvEdit));
        AddNoteActivity edit = FromDashboard.started(activity, AddNoteActivity.class);
        ((EditText) edit.findViewById(R.id.addNoteEtTitle)).setText("Water tank cleaning moved");
        Touch.tap(edit, R.id.addNoteBtnSave);
        TestBackend.idleUntil(edit::isFinishing);
        // Only the title was changed, and the stored row with note_id "1" must carry the new one.
        assertEquals("Water tank cleaning moved", Backend.get().store().find("notes", "note_id", "1").get("note_title"));

        Touch.tap(row(activity, "Milk delivery").findViewById(R.id.itemMyNoteIvDelete));
        // Deleting asks first; the note leaves the store only after the dialog's confirm button is
        // tapped.
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
        TestBackend.idleUntil(() -> Backend.get().store().find("notes", "note_title", "Milk delivery") == null);
    }

    @Test
    public void emptyTitleIsNotSaved() {
        // Built with no intent, so the screen opens empty.
        AddNoteActivity addNote = Robolectric.buildActivity(AddNoteActivity.class).setup().get();
        ((EditText) addNote.findViewById(R.id.addNoteEtDescription)).setText("no title");
        addNote.findViewById(R.id.addNoteBtnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A non-null error on the title field is how the screen refuses the save, and the store
        // has no note with that description.
        assertNotNull(((TextView) addNote.findViewById(R.id.addNoteEtTitle)).getError());
        assertNull(Backend.get().store().find("notes", "note_description", "no title"));
    }
}
