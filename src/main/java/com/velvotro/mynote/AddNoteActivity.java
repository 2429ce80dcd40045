/*
 * Shows a form for a note's title, text and share-with-admin box, and saves it by posting addNote
 * or editNote through RestCall. Which call is made rests only on whether a NotesItem arrived under
 * the "notesItem" extra. MyNotesItemListener.onEditClick puts that extra; MyNotesActivity's add
 * button starts this screen without it. The request runs on the io scheduler, and its answer comes
 * back on the main thread. It goes to AddNoteSaveSubscriber for a new note or
 * AddNoteRetrySubscriber for an edit, and both reach back into this activity's public fields.
 */
package com.velvotro.mynote;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.NotesResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adds a note, or edits the one passed as extra "notesItem": title, text and whether the admin may read it.
 */
public class AddNoteActivity extends AppCompatActivity {
    /**
     * Holds the stored ids, the base URL and the label texts looked up by key. It is created in
     * onCreate before anything reads it.
     */
    public PreferenceManager preferenceManager;
    /**
     * Public because AddNoteSaveSubscriber calls stopLoading on it once a new note is saved;
     * showLoading is called here before each request.
     */
    public Tools tools;
    /**
     * Retrofit service built once per onCreate from the stored base URL, API key and user id, plus
     * a password from Tools.getCurrentPassword over society id, user id and mobile.
     */
    public RestCall call;
    /**
     * Null when adding a note. When editing, it holds the note passed in, and its note id is what
     * editNote sends.
     */
    public NotesResponse.NotesItem notesItem;

    /**
     * Builds the service, fills the form, and wires the save button; everything else in the screen
     * happens in that button's listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note);
        // Must come before createService, since every argument passed to it is read from the
        // preference manager.
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        EditText etTitle = findViewById(R.id.addNoteEtTitle);
        EditText etDescription = findViewById(R.id.addNoteEtDescription);
        CheckBox cbShareWithAdmin = findViewById(R.id.addNoteCbShareWithAdmin);
        Button btnSave = findViewById(R.id.addNoteBtnSave);
        // Hints and labels are read from PreferenceManager by key, not from string resources, so a
        // missing key affects what the field shows.
        etTitle.setHint(preferenceManager.getJSONKeyStringObject("title"));
        etDescription.setHint(preferenceManager.getJSONKeyStringObject("description"));
        cbShareWithAdmin.setText(preferenceManager.getJSONKeyStringObject("shared_with_admin"));
        btnSave.setText(preferenceManager.getJSONKeyStringObject("save"));
        // getSerializableExtra gives null when no extra was put, which is the add case;
        // onEditClick puts the whole NotesItem under this key.
        notesItem = (NotesResponse.NotesItem) getIntent().getSerializableExtra("notesItem");
        // Prefills only when editing, so an edited note opens with its saved title, text and share
        // state.
        if (notesItem != null) {
            etTitle.setText(notesItem.getNoteTitle());
            etDescription.setText(notesItem.getNoteDescription());
            cbShareWithAdmin.setChecked(notesItem.isShareWithAdmin());
        }
        // Validation and the request both happen on each tap; nothing stops a second tap while a
        // request is still running.
        btnSave.setOnClickListener(v -> {
            // Both values are trimmed, so text of only spaces counts as empty: "   " becomes ""
            // and fails the check below.
            String title = etTitle.getText().toString().trim();
            String description = etDescription.getText().toString().trim();
            // The title is checked first, so a description error only appears once the title is
            // non-empty.
            if (title.isEmpty()) {
                etTitle.setError(preferenceManager.getJSONKeyStringObject("please_enter_title"));
            } else if (description.isEmpty()) {
                etDescription.setError(preferenceManager.getJSONKeyStringObject("please_enter_description"));
            } else {
                // The server receives the checkbox as text: checked sends "1" and unchecked sends
                // "0".
                String share = cbShareWithAdmin.isChecked() ? "1" : "0";
                // The loading indicator starts here. AddNoteSaveSubscriber.onNext stops it for a
                // new note.
                tools.showLoading();
                // With no note passed in, addNote is posted without a note id, and the answer goes
                // to AddNoteSaveSubscriber.
                if (notesItem == null) {
                    call.addNote("addNote", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), title, description, share, preferenceManager.getLanguageId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new AddNoteSaveSubscriber(this));
                } else {
                    // editNote sends the same fields as addNote plus the note id of the item being
                    // edited, and its answer goes to AddNoteRetrySubscriber.
                    call.editNote("editNote", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), notesItem.getNoteId(), title, description, share, preferenceManager.getLanguageId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new AddNoteRetrySubscriber(this));
                }
            }
        });
    }
}
