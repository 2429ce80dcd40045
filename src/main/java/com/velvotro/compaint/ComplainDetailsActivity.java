/*
 * Shows one complaint, passed as the serializable extra "complain", with its history. onCreate
 * fills the header and prepares the edit button. Each onResume requests the history again and
 * hands the answer to ComplainDetailsSubscriber. The edit button opens EditComplainActivity with
 * the complaint's values plus categoryId, audioDuration and complaintHelpers, which are public
 * fields this class reads but never assigns.
 */
package com.velvotro.compaint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.ComplainResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.io.Serializable;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One complaint (extra "complain") with its history of replies and status changes; the button replies or changes the
 * status.
 */
public class ComplainDetailsActivity extends AppCompatActivity {
    public PreferenceManager preferenceManager;
    public ProgressBar complainDetailsActivityPbar;
    public View complainDetailsActivityMiddleLine;
    public FloatingActionButton complainDetailsActivityFabEdit;
    public RecyclerView complainDetailsActivityRvComplainDetails;
    public NestedScrollView complainDetailsActivityNest;
    public ComplainDetailsAdapter complainDetailsAdapter;
    /**
     * Passed to the edit screen as "CCatId"; not assigned in this class.
     */
    public String categoryId;
    /**
     * Passed as "audioDuration"; it is an int field, so it is 0 until assigned.
     */
    public int audioDuration;
    public List<com.velvotro.compaint.ComplaintHelper> complaintHelpers;
    private ComplainResponse.Complain complain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_details);
        preferenceManager = new PreferenceManager(this);
        // Cast without a check, so the starting intent must carry a ComplainResponse.Complain
        // under "complain". The header lines below dereference it.
        complain = (ComplainResponse.Complain) getIntent().getSerializableExtra("complain");
        complainDetailsActivityPbar = findViewById(R.id.complainDetailsActivityPbar);
        complainDetailsActivityMiddleLine = findViewById(R.id.complainDetailsActivityMiddleLine);
        complainDetailsActivityFabEdit = findViewById(R.id.complainDetailsActivityFabEdit);
        complainDetailsActivityRvComplainDetails = findViewById(R.id.complainDetailsActivityRvComplainDetails);
        complainDetailsActivityNest = findViewById(R.id.complainDetailsActivityNest);
        complainDetailsActivityRvComplainDetails.setLayoutManager(new LinearLayoutManager(this));
        // The back arrow's listener receives this activity.
        findViewById(R.id.complainDetailsActivityIvBack).setOnClickListener(new ComplainDetailsBackClickListener(this));
        ((TextView) findViewById(R.id.complainDetailsActivityTvTitle)).setText(complain.getComplainNo() + " " + complain.getCompalainTitle());
        ((TextView) findViewById(R.id.complainDetailsActivityTvDescription)).setText(complain.getComplainDescription());
        // The edit button starts hidden.
        complainDetailsActivityFabEdit.hide();
        // The extras are read when the button is clicked, so categoryId, audioDuration and
        // complaintHelpers carry their values from that moment. The list is cast to Serializable
        // for putExtra, so it must be a serializable list type or null.
        complainDetailsActivityFabEdit.setOnClickListener(v -> startActivity(new Intent(this, EditComplainActivity.class)
                .putExtra("CId", complain.getComplainId())
                .putExtra("CName", complain.getCompalainTitle())
                .putExtra("CDesc", complain.getComplainDescription())
                .putExtra("CPhoto", complain.getComplainPhoto())
                .putExtra("CCatId", categoryId)
                .putExtra("CNo", complain.getComplainNo())
                .putExtra("audioDuration", audioDuration)
                .putExtra("complaintHelpers", (Serializable) complaintHelpers)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a reply: the history is read again.
        complainDetailsActivityPbar.setVisibility(View.VISIBLE);
        // A new service is built on every resume from the stored base URL, key and user id, plus a
        // value that Tools.getCurrentPassword derives from the society id, user id and mobile
        // number.
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // Runs on the IO scheduler and delivers on the main thread. Nothing in this class hides
        // the progress bar shown above.
        call.getComplainDetails("getComplainDetails", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), complain.getComplainId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ComplainDetailsSubscriber(this));
    }
}
