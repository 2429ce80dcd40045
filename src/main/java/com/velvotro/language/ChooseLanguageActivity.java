/*
 * Shows a list of languages fetched from the server for a country, lets the user select one, then
 * downloads that language's strings and stores them before moving on. onViewReady reads the
 * location ids and the settings flag from the intent extras, then calls callUrl. callUrl fills the
 * list, preselects an entry and wires both the adapter callback and the continue button. The
 * button passes the selected langId to downloadLanguage. On success that method either restarts
 * into the dashboard (settings flow) or forwards the location ids to society selection.
 */
package com.velvotro.language;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.networkResponce.LanguageResponse;
import com.velvotro.selectsociety.SelectSocietyActivity;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.FincasysButton;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseLanguageActivity extends BaseActivityClass {

    /**
     * countryId, stateId and cityId come from the intent extras and are forwarded onward. langId
     * holds the current selection that the continue button sends, and urlFile is updated alongside
     * it.
     */
    public String urlFile = "", countryId, stateId, cityId, langId;
    @BindView(R.id.recy_language)
    public RecyclerView recy_language;
    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;
    @BindView(R.id.btn_continue)
    public FincasysButton btn_continue;
    @BindView(R.id.tv1)
    public TextView tv1;

    /**
     * Set from the extras. It decides whether the stored language is preselected and where the
     * screen goes after a successful download.
     */
    public boolean isFromSetting = false;

    @Override
    public int getContentView() {
        return R.layout.activity_choose_language;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // Publishes this instance through a static holder; onDestroy clears it only while it still
        // points here.
        Delegate.chooseLanguageActivity = this;
        // The list stays hidden and the spinner keeps showing until a success response arrives.
        // A non-success status leaves it this way.
        recy_language.setVisibility(View.GONE);
        ps_bar.setVisibility(View.VISIBLE);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            countryId = extras.getString("countryId");
            stateId = extras.getString("stateId");
            cityId = extras.getString("cityId");
            // Defaults to false when the key is absent. With no extras at all, every id stays null
            // and countryId goes to the request as null.
            isFromSetting = extras.getBoolean("isFromSetting", false);
        }
        tv1.setText(getString(R.string.now_you_can_use) + " " + getString(R.string.app_name) + " " + getString(R.string.in_multiple_language));
        callUrl();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    void callUrl() {
        // The request runs on the io scheduler and is observed on the main thread, so the view
        // changes in the callbacks run on the UI thread.
        callCommonUrl.getLanguage("getLanguageNew", countryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list stays GONE here, so after an error the screen shows no
                        // languages. String.valueOf turns a missing message into the text "null".
                        ps_bar.setVisibility(View.GONE);
                        Toast.makeText(ChooseLanguageActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so this cast relies on getLanguage emitting a
                        // LanguageResponse.
                        LanguageResponse res = (LanguageResponse) o;
                        new Gson().toJson(res);
                        if (res.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            recy_language.setVisibility(View.VISIBLE);
                            ps_bar.setVisibility(View.GONE);
                            if (isFromSetting) {
                                // preselect the language currently in use
                                for (int i = 0; i < res.getLanguage().size(); i++) {
                                    // No break follows a match, so if several entries share the
                                    // stored id, all of them are marked and the last one sets
                                    // langId. If none match, nothing is preselected and the button
                                    // keeps its layout state.
                                    if (preferenceManager.getLanguageId().equalsIgnoreCase(res.getLanguage().get(i).getLanguageId())) {
                                        res.getLanguage().get(i).setClicked(true);
                                        urlFile = res.getLanguage().get(i).getLanguageFile();
                                        langId = res.getLanguage().get(i).getLanguageId();
                                        btn_continue.setEnabled(true);
                                        btn_continue.setBackground(ContextCompat.getDrawable(ChooseLanguageActivity.this, R.drawable.btn_rounded_green));

                                    }
                                }

                            } else {
                                // Outside settings the first entry is the default selection, which
                                // relies on the response holding at least one language.
                                res.getLanguage().get(0).setClicked(true);
                                urlFile = res.getLanguage().get(0).getLanguageFile();
                                langId = res.getLanguage().get(0).getLanguageId();
                                btn_continue.setEnabled(true);
                                btn_continue.setBackground(ContextCompat.getDrawable(ChooseLanguageActivity.this, R.drawable.btn_rounded_green));
                            }
                            // A span count of 1 lays the grid out as a single column.
                            recy_language.setLayoutManager(new GridLayoutManager(ChooseLanguageActivity.this, 1));
                            LanguageAdapter adapter = new LanguageAdapter(ChooseLanguageActivity.this, res.getLanguage());
                            recy_language.setAdapter(adapter);
                            adapter.setUp(new LanguageAdapter.LanguageInterface() {
                                @Override
                                public void click(LanguageResponse.Language language) {
                                    // The button is enabled only while the tapped entry reports
                                    // itself clicked. A deselect leaves langId at its last value,
                                    // but the disabled button cannot send it.
                                    if (language.isClicked()) {
                                        urlFile = language.getLanguageFile();
                                        langId = language.getLanguageId();
                                        btn_continue.setEnabled(true);
                                        btn_continue.setBackground(ContextCompat.getDrawable(ChooseLanguageActivity.this, R.drawable.btn_rounded_green));
                                    } else {
                                        btn_continue.setBackground(ContextCompat.getDrawable(ChooseLanguageActivity.this, R.drawable.btn_rounded_disable));
                                        btn_continue.setEnabled(false);
                                    }
                                    adapter.update();
                                }
                            });

                            // The listener is attached only after a successful load, so before
                            // that a tap on the button does nothing here.
                            btn_continue.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The loading indicator started here is stopped in both onNext
                                    // and onError of downloadLanguage.
                                    tools.showLoading();
                                    downloadLanguage(langId);
                                }
                            });
                        }
                    }
                });


    }

    /**
     * The parameter shadows the langId field: the request uses the parameter, while onNext saves
     * the field. They agree because the button passes the field.
     */
    final void downloadLanguage(String langId) {

        // The id is saved only on success, with the strings, so a failed request keeps the
        // previous id.

        callCommonUrl.getLanguageValues("getLanguageValues", preferenceManager.getSocietyId(), countryId, langId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                    }

                    @Override
                    public void onNext(Object responseBody) {
                        new Gson().toJson(responseBody);
                        tools.stopLoading();
                        // The same JSON and id are written to both preference managers, so each
                        // holds the chosen language.
                        preferenceManager.setJSONPref(VariableBag.LANGUAGE, new Gson().toJson(responseBody));
                        preferenceManager.setLanguageId(ChooseLanguageActivity.this.langId);
                        languagePreferenceManager.setJSONPref(VariableBag.LANGUAGE, new Gson().toJson(responseBody));
                        languagePreferenceManager.setLanguageId(ChooseLanguageActivity.this.langId);
                        if (isFromSetting) {
                            Intent i = new Intent(ChooseLanguageActivity.this, DashBoardActivity.class);
                            // These flags start the dashboard in a fresh task and discard the old
                            // back stack. The settings screen, if registered, is finished
                            // explicitly as well.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                            if (Delegate.settingsActivity != null) {
                                Delegate.settingsActivity.finish();
                            }

                            finish();
                        } else {
                            // This screen is not finished here, so pressing back from society
                            // selection returns to it.
                            Intent i = new Intent(ChooseLanguageActivity.this, SelectSocietyActivity.class);
                            i.putExtra("countryId", countryId);
                            i.putExtra("stateId", stateId);
                            i.putExtra("cityId", cityId);
                            startActivity(i);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps an older instance being destroyed from clearing a newer
        // instance's registration.
        if (Delegate.chooseLanguageActivity == this) {
            Delegate.chooseLanguageActivity = null;
        }
        super.onDestroy();
    }
}
