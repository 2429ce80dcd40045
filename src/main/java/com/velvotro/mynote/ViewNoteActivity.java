/*
 * Shows one note read-only, taken from intent extras. onCreate inflates the layout, binds the
 * views, and sets up the toolbar with an up arrow and a localized title. It then builds the REST
 * client and fills in title, description and date. An admin label appears only when
 * noteShareWithAdmin is true, and its wording depends on isAdminAdded. The toolbar's home item
 * hides the keyboard and closes the screen.
 */
package com.velvotro.mynote;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

@SuppressLint ({})
public class ViewNoteActivity extends AppCompatActivity {
    
    @BindView (R.id.viewNoteActivityTvTitle)
    public FincasysTextView viewNoteActivityTvTitle;
    
    @BindView (R.id.viewNoteActivityTvDate)
    public FincasysTextView viewNoteActivityTvDate;
    
    @BindView (R.id.viewNoteActivityTvDescription)
    public FincasysTextView viewNoteActivityTvDescription;
    
    @BindView (R.id.viewNoteActivityTvSharedWithAdmin)
    public FincasysTextView viewNoteActivityTvSharedWithAdmin;
    
    @BindView (R.id.toolBar)
    public Toolbar toolBar;
    
    //initialize the class and interface objects
    public PreferenceManager preferenceManager;
    // REST client built in onCreate from the stored base URL, API key and user id. Its password is
    // derived from the society id, user id and stored mobile number.
    public RestCall          call;
    public Tools             tools;
    // Set from the isAdminAdded extra. It stays false when the intent carries no extras.
    public boolean           isAdminAdded = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which searches the window's decor view
        // for every bound id.
        setContentView(R.layout.activity_view_note);
        //bind the activity with the butterknife
        ButterKnife.bind(this);
        //Initialising the object
        preferenceManager = new PreferenceManager(this);
        // set toolbar data
        setSupportActionBar(toolBar);
        // requireNonNull turns a missing action bar into an immediate NullPointerException instead
        // of a later failure.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("my_notes"));
        //rest call object initialise
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        //class initialise
        tools = new Tools(this);
    
    
        //getting the notes data from the intent
        if (getIntent().getExtras() != null) {
            // getStringExtra returns null for an absent key, so a note launched without a title,
            // description or date passes null here.
            viewNoteActivityTvTitle.setText(getIntent().getStringExtra("noteTitle"));
            viewNoteActivityTvDescription.setText(getIntent().getStringExtra("noteDescription"));
            viewNoteActivityTvDate.setText(getIntent().getStringExtra("noteDate"));
            //hiding this if nt shared with admin
            if (getIntent().getBooleanExtra("noteShareWithAdmin", false)) {
                // The extra defaults to false, so a note without it hides the admin label.
                viewNoteActivityTvSharedWithAdmin.setVisibility(View.VISIBLE);
            } else {
                viewNoteActivityTvSharedWithAdmin.setVisibility(View.GONE);
            }
        
            //check if it is a admin added note
            isAdminAdded = getIntent().getBooleanExtra("isAdminAdded", false);
            //for admin added note showing the different text
            if (isAdminAdded) {
                // The label's text is set in both cases, even when the label was hidden just
                // above.
                viewNoteActivityTvSharedWithAdmin.setText(preferenceManager.getJSONKeyStringObject("added_by_admin"));
            } else {
                viewNoteActivityTvSharedWithAdmin.setText(preferenceManager.getJSONKeyStringObject("shared_with_admin"));
            }
        }
    
    
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the home (up) item is handled here. Every item, including home, still reaches the
        // superclass.
        if (id == android.R.id.home) {
            // The keyboard is hidden before finish so it is closed when the screen goes away.
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    
}
