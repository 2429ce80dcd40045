/*
 * Loads the current user's notes by posting getNotes, both when the screen resumes and on
 * pull-to-refresh. Each answer reaches MyNotesSubscriber on the main thread. Rows act through
 * MyNotesItemListener, which reaches this activity through that subscriber: a tap opens
 * ViewNoteActivity, and edit opens AddNoteActivity with the note. The floating button opens
 * AddNoteActivity empty. deleteNote posts the deletion, and MyNotesRefreshSubscriber reloads the
 * list when it succeeds. Views, preferences, service and tools are public because those helper
 * classes read them directly.
 */
package com.velvotro.mynote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.NotesResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The member's notes, newest first: pull to refresh, tap to read, edit or delete one, the button adds one.
 */
public class MyNotesActivity extends AppCompatActivity {
    @BindView(R.id.myNotesActivityImgTopHeaderBG)
    public ImageView myNotesActivityImgTopHeaderBG;
    @BindView(R.id.myNotesActivityIvBackArrow)
    public ImageView myNotesActivityIvBackArrow;
    @BindView(R.id.myNotesActivityLinLayToolbar)
    public LinearLayout myNotesActivityLinLayToolbar;
    @BindView(R.id.myNotesActivityFabAddNote)
    public FloatingActionButton myNotesActivityFabAddNote;
    @BindView(R.id.myNotesActivityProgressNotes)
    public ProgressBar myNotesActivityProgressNotes;
    @BindView(R.id.myNotesActivityRcyvMyNotes)
    public RecyclerView myNotesActivityRcyvMyNotes;
    @BindView(R.id.myNotesActivityTvNoData)
    public TextView myNotesActivityTvNoData;
    @BindView(R.id.myNotesActivityLinLayNoData)
    public LinearLayout myNotesActivityLinLayNoData;
    @BindView(R.id.myNotesActivitySwipeNotes)
    public SwipeRefreshLayout myNotesActivitySwipeNotes;
    @BindView(R.id.myNotesActivityTvMyNotes)
    public FincasysTextView myNotesActivityTvMyNotes;

    /**
     * Public so MyNotesItemListener can read label texts through subscriber.activity when it
     * builds the delete dialog.
     */
    public PreferenceManager preferenceManager;
    /**
     * Built in onCreate, before onResume first calls getMyNotes, so it is ready for the first
     * load.
     */
    public RestCall call;
    public Tools tools;
    /**
     * Not assigned anywhere in this class.
     */
    public NotesAdapter notesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_notes);
        // Must run right after setContentView and before any bound view is touched, or those
        // fields are still null.
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        // Same service construction as AddNoteActivity: base URL, key and user id from
        // preferences, plus the password from Tools.getCurrentPassword.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        myNotesActivityTvMyNotes.setText(preferenceManager.getJSONKeyStringObject("my_notes"));
        // The RecyclerView needs a layout manager before it can show any adapter's rows.
        myNotesActivityRcyvMyNotes.setLayoutManager(new LinearLayoutManager(this));
        // A swipe passes true, so the central progress bar stays hidden while the swipe spinner
        // shows.
        myNotesActivitySwipeNotes.setOnRefreshListener(() -> getMyNotes(true));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from adding or editing a note shows the list as the server now has it.
        getMyNotes(false);
    }

    /**
     * Posts getNotes for the stored society, user and language. The request runs on io and the
     * answer arrives on the main thread in MyNotesSubscriber.
     */
    public void getMyNotes(boolean isRefresh) {
        // The central progress bar is shown only for non-refresh loads: onResume passes false, and
        // a swipe passes true.
        if (!isRefresh) {
            myNotesActivityProgressNotes.setVisibility(View.VISIBLE);
        }
        call.getNotes("getNotes", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNotesSubscriber(this));
    }

    /**
     * Posts deleteNote for the given item's note id. MyNotesRefreshSubscriber stops the loading
     * indicator on error and reloads the list when the server answers.
     */
    public void deleteNote(NotesResponse.NotesItem notesItem) {
        // Started before the request; MyNotesRefreshSubscriber.onError stops it.
        tools.showLoading();
        call.deleteNote("deleteNote", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), notesItem.getNoteId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNotesRefreshSubscriber(this));
    }

    @OnClick(R.id.myNotesActivityIvBackArrow)
    public void myNotesActivityIvBackArrow() {
        // Closes this screen and returns to whatever started it.
        finish();
    }

    @OnClick(R.id.myNotesActivityFabAddNote)
    public void myNotesActivityFabAddNote() {
        // No extra is put, so AddNoteActivity sees a null notesItem and posts addNote; on return,
        // onResume reloads the list.
        startActivity(new Intent(this, AddNoteActivity.class));
    }
}
