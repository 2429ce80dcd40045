/*
 * Lets the user pick a society from a server list filtered by the country, state and city ids
 * passed in the intent, as a step in adding another society. onCreate binds views and reads those
 * ids, and when extras exist it starts the getSociety request through RxJava; SocietySubscriber
 * hands the response or error to runnables posted on the UI thread. Typed or spoken text reaches
 * onQueryTextChange, which filters the cached societyResponce1 list into the adapter once the
 * query has three or more non-space characters. The continue button looks for a LoginResponse
 * stored under the chosen societyId in the main PreferenceManager and either opens the add-more
 * login screen or shows an already-added dialog.
 */
package com.velvotro.addMoreSociety;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotro.R;
import com.velvotro.adapter.SocietyAdapter;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.LoginResponse;
import com.velvotro.networkResponce.SocietyResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AddMoreSelectSocietyActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    @BindView(R.id.selectSocietyActivitysv_society)
    public SearchView selectSocietyActivitysv_society;
    @BindView(R.id.selectSocietyActivityPs_bar)
    public ProgressBar selectSocietyActivityPs_bar;
    @BindView(R.id.selectSocietyActivityRel_nodata)
    public RelativeLayout selectSocietyActivityRel_nodata;
    @BindView(R.id.selectSocietyActivityRecy_society_list)
    public RecyclerView selectSocietyActivityRecy_society_list;
    @BindView(R.id.selectSocietyActivityBtn_continue)
    public Button selectSocietyActivityBtn_continue;
    @BindView(R.id.selectSocietyActivityTv_no_data)
    public TextView selectSocietyActivityTv_no_data;
    @BindView(R.id.tv_request_society)
    public TextView tv_request_society;

    /**
     * The app's main preference store supplies the language id, translated labels and stored
     * LoginResponse objects; the AddMore store only receives the location ids before login.
     */
    public PreferenceManager preferenceManagerOrig;
    public AddMorePreferenceManager preferenceManager;

    /**
     * Full society list as downloaded; filtering never shrinks it and only hands subsets to the
     * adapter.
     */
    public List<SocietyResponse.Society> societyResponce1;
    /**
     * The location ids start as "0" and are replaced from intent extras in onCreate; societyId is
     * read as it stands when continue is tapped.
     */
    public String societyId, countryId = "0", stateId = "0", cityId = "0";
    public SocietyAdapter adepter;
    public String sName;
    /**
     * Request code that matches the speech recognizer's result in onActivityResult.
     */
    private static final int MY_DATA_CHECK_CODE = 121;
    public boolean isSociety =true;
    public boolean isFirebase;



    private void initCode() {
        // Only the progress bar stays visible until the subscriber's result handlers change the
        // views.
        selectSocietyActivitysv_society.setActivated(false);
        selectSocietyActivityPs_bar.setVisibility(View.VISIBLE);
        selectSocietyActivityRel_nodata.setVisibility(View.GONE);
        selectSocietyActivityRecy_society_list.setVisibility(View.GONE);
        selectSocietyActivityBtn_continue.setVisibility(View.GONE);
        // Uses the main server URL and key from VariableBag, not the base URL stored in
        // AddMorePreferenceManager.
        RestCall api = RestClient.createService(RestCall.class, VariableBag.MAIN_URL, VariableBag.MAIN_KEY);

        // Each form part is a plain text body, and the action string selects the society list
        // call.
        RequestBody mAction = RequestBody.create(MediaType.parse("multipart/form-data"), "getSociety");
        RequestBody mCountryId = RequestBody.create(MediaType.parse("multipart/form-data"), countryId);
        RequestBody mStateId = RequestBody.create(MediaType.parse("multipart/form-data"), stateId);
        RequestBody mCityId = RequestBody.create(MediaType.parse("multipart/form-data"), cityId);
        // The language id is read from the main preferences, not from the AddMore file.
        RequestBody mLanguId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManagerOrig.getLanguageId());

        // Work runs on an io thread and results are delivered on a new background thread, which is
        // why SocietySubscriber posts its work with runOnUiThread.
        api.getSocietyList(mAction, mCountryId, mStateId, mCityId, mLanguId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new SocietySubscriber(this));
        // The query listener is attached only here, so when onCreate gets no extras, typing does
        // not filter anything.
        selectSocietyActivitysv_society.setOnQueryTextListener(this);
    }

    private void promptSpeechInput() {
        // Free-form recognition in the device's default locale, with the prompt text taken from
        // resources.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, MY_DATA_CHECK_CODE);
        } catch (ActivityNotFoundException a) {
            // A device with no speech recognizer gets an error toast instead of a crash.
            Tools.toast(this, getString(R.string.speech_not_supported), VariableBag.ERROR);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MY_DATA_CHECK_CODE: {
                // A cancelled or failed recognition leaves the current query untouched.
                if (resultCode == RESULT_OK && null != data) {

                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    String resultString = null;
                    if (result != null) {
                        // Only the first entry of the recognizer's result list is used.
                        resultString = result.get(0);
                    }
                    String newData = "";
                    String[] separated = new String[0];
                    if (resultString != null) {
                        separated = resultString.split(" ");
                    }
                    // Joins the recognized words with single spaces
                    for (String str : separated)
                      {
                        newData = newData.isEmpty() ? str : newData + " " + str;
                    }

                    // setQuery fires onQueryTextChange, which does the filtering. For example, the
                    // words "green park" arrive as "green park".
                    selectSocietyActivitysv_society.setQuery(newData, true);
                }
                break;
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_society);
        ButterKnife.bind(this);
        Tools.setSystemBarColor(this);
        preferenceManager = new AddMorePreferenceManager(this);
        preferenceManagerOrig = new PreferenceManager(this);

        // The inner text field found below is capped at 20 characters, so longer typed or spoken
        // text is cut at that length.
        selectSocietyActivitysv_society.setInputType(InputType.TYPE_NULL);
        tv_request_society.setVisibility(View.GONE);
        TextView searchTextView = (TextView)selectSocietyActivitysv_society.findViewById(R.id.search_src_text);
        searchTextView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
        // Without extras no request is made and societyResponce1 stays null, so onQueryTextChange
        // does nothing.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            countryId = extras.getString("countryId");
            stateId = extras.getString("stateId");
            cityId = extras.getString("cityId");

            societyResponce1 = new ArrayList<>();
            initCode();
        }
        // Labels and the continue handler are set whether or not extras were present.
        setData();

    }

    @OnClick(R.id.iv_mice)
    public void iv_mice() {
        promptSpeechInput();
    }


    private void setData() {
        // String concatenation turns whatever the label lookup returns, including null, into text.
        selectSocietyActivityBtn_continue.setText("" + preferenceManagerOrig.getJSONKeyStringObject("Continue"));
        selectSocietyActivityTv_no_data.setText("" + preferenceManagerOrig.getJSONKeyStringObject("search_society"));
        selectSocietyActivitysv_society.setQueryHint("" + preferenceManagerOrig.getJSONKeyStringObject("search_society"));
        selectSocietyActivityBtn_continue.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Tools.hideSoftKeyboard(AddMoreSelectSocietyActivity.this, selectSocietyActivitysv_society);

                LoginResponse value = preferenceManagerOrig.getObject(societyId, LoginResponse.class);
                LoginResponse value2 = preferenceManagerOrig.getObject(societyId, LoginResponse.class);
                // A LoginResponse stored under this societyId in the main preferences marks the
                // society as already added; null means it is new.
                if (value2 == null) {
                    // The location ids are saved in the AddMore file as well as passed as extras.
                    preferenceManager.setKeyValueString("stateId", stateId);
                    preferenceManager.setKeyValueString("cityId", cityId);
                    preferenceManager.setKeyValueString("countryId", countryId);
                    // AddMoreLoginActivity is named, as it joins the build only with the dashboard it opens
                    Intent intent = new Intent().setClassName(AddMoreSelectSocietyActivity.this, "com.velvotro.addMoreSociety.AddMoreLoginActivity");
                    intent.putExtra("societyId", societyId);
                    intent.putExtra("countryId", countryId);
                    intent.putExtra("stateId", stateId);
                    intent.putExtra("cityId", cityId);
                    intent.putExtra("sName", sName);
                    intent.putExtra("isSociety", isSociety);
                    intent.putExtra("isFirebase", isFirebase);
                    startActivity(intent);
                } else {
                    // The dialog cannot be cancelled, and only its confirm button dismisses it, so
                    // the user stays on this screen.
                    FincasysDialog alertDialog = new FincasysDialog(AddMoreSelectSocietyActivity.this, FincasysDialog.NORMAL_TYPE);
                    alertDialog.setContentText(preferenceManagerOrig.getJSONKeyStringObject("this_building_is_already_added"));
                    alertDialog.setConfirmText(preferenceManagerOrig.getJSONKeyStringObject("ok"));
                    alertDialog.setCancelable(false);
                    alertDialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
                        @Override
                        public void onClick(FincasysDialog fincasysDialog) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }

            }
        });
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the SearchView, and filtering happens only on
        // text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        boolean found = false;
        List<SocietyResponse.Society> mSociety = new ArrayList<>();
        // Nothing happens until both the adapter and the downloaded list exist.
        if (adepter != null && societyResponce1 != null) {
            // Filtering starts at three non-space characters: "ab" resets the screen, while "abc"
            // filters.
            if (newText.trim().length() > 2) {

                for (int i = 0; i < societyResponce1.size(); i++) {
                    // Case-insensitive substring match on trimmed names; for example, " park "
                    // matches "Green Park Society".
                    if (societyResponce1.get(i).getSocietyName().trim().toLowerCase().contains(newText.trim().toLowerCase())) {
                        mSociety.add(societyResponce1.get(i));
                        found = true;
                    }
                }
                // Continue becomes visible when there are matches, but its enabled state stays as
                // set() or a later selection left it.
                if (found) {
                    adepter.Update(mSociety);
                    selectSocietyActivityRecy_society_list.setVisibility(View.VISIBLE);
                    selectSocietyActivityRel_nodata.setVisibility(View.GONE);
                    selectSocietyActivityBtn_continue.setVisibility(View.VISIBLE);
                } else {
                    selectSocietyActivityRecy_society_list.setVisibility(View.GONE);
                    selectSocietyActivityRel_nodata.setVisibility(View.VISIBLE);
                    selectSocietyActivityTv_no_data.setText("" + preferenceManagerOrig.getJSONKeyStringObject("no_society_found"));
                    selectSocietyActivityBtn_continue.setVisibility(View.GONE);
                }
            } else {
                set();
                // For a short query, set() first clears selections, then the full list goes back
                // into the adapter while it stays hidden behind the search prompt.
                adepter.Update(societyResponce1);
                selectSocietyActivityRecy_society_list.setVisibility(View.GONE);
                selectSocietyActivityRel_nodata.setVisibility(View.VISIBLE);
                selectSocietyActivityTv_no_data.setText("" + preferenceManagerOrig.getJSONKeyStringObject("search_society"));
                selectSocietyActivityBtn_continue.setVisibility(View.GONE);
            }
        }
        return false;
    }
    private void set() {
        // Disables continue and clears each item's clicked flag, so a selection made before the
        // query got short does not carry over.
        selectSocietyActivityBtn_continue.setEnabled(false);
        selectSocietyActivityBtn_continue.setBackground(ContextCompat.getDrawable(AddMoreSelectSocietyActivity.this, R.drawable.btn_rounded_disable));
        for (SocietyResponse.Society data : societyResponce1)
        {
            data.setClicked(false);
        }
    }

    /**
     * Society list answer; results arrive on a background thread and are applied on the UI thread.
     */
    public static class SocietySubscriber extends Subscriber<SocietyResponse> {
        /**
         * Strong reference to the activity, used only to post work onto its UI thread.
         */
        public final AddMoreSelectSocietyActivity activity;

        public SocietySubscriber(AddMoreSelectSocietyActivity activity) {
            this.activity = activity;
        }

        /**
         * No action on completion, because onNext and onError already post every result.
         */
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // The error and this subscriber go to a runnable that is run on the activity's UI
            // thread.
            activity.runOnUiThread(new SocietyErrorRunnable(this, e));
        }

        @Override
        public void onNext(SocietyResponse response) {
            // onNext arrives on the background observer thread, so the response is posted to the
            // UI thread before any view is touched.
            activity.runOnUiThread(new SocietyResponseRunnable(this, response));
        }
    }
}
