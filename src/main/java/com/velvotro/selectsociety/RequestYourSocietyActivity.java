/*
 * Collects a contact name, mobile number with country code, email and address, and submits them as
 * a society request. onViewReady installs the toolbar and localized texts and guards the save
 * button: a name is required and the mobile number must be longer than seven characters before
 * callApi runs. callApi shows the loader, wraps each value as a plain-text request part and sends
 * them through callCommonUrl; onNext stops the loader on the UI thread. A success status clears
 * the form, shows the server message and leaves the screen, while a failure keeps the input and
 * only shows the message.
 */
package com.velvotro.selectsociety;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.contryCodePicker.CountryCodePicker;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.FincasysButton;
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.NoGifEditText;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

import okhttp3.MediaType;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class RequestYourSocietyActivity extends BaseActivityClass {


    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    @BindView(R.id.addRequestActivityCcp)
    public CountryCodePicker addRequestActivityCcp;


    @BindView(R.id.contactsFincasysEtName)
    public FincasysEditText contactsFincasysEtName;

    @BindView(R.id.contactsFincasysEtMobile)
    public FincasysEditText contactsFincasysEtMobile;

    @BindView(R.id.contactsFincasysEtEmail)
    public FincasysEditText contactsFincasysEtEmail;


    @BindView(R.id.contactsFincasysEtFeedbackMassage)
    public NoGifEditText contactsFincasysEtFeedbackMassage;

    @BindView(R.id.contactsFincasysBtnFeedBackSave)
    public FincasysButton contactsFincasysBtnFeedBackSave;


    @Override
    public int getContentView() {
        return R.layout.activity_request_your_society;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);


        setSupportActionBar(toolBar);
        // setSupportActionBar must run first; requireNonNull throws if the activity still has no
        // action bar, and the two calls below reuse that same bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("request_your_society"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // preferenceManager is not declared in this class, so it is inherited; its texts label the
        // four input fields.
        contactsFincasysEtName.setHint(preferenceManager.getJSONKeyStringObject("contact_person_name"));
        contactsFincasysEtMobile.setHint(preferenceManager.getJSONKeyStringObject("contact_person_mobile"));
        contactsFincasysEtEmail.setHint(preferenceManager.getJSONKeyStringObject("contact_person_email"));
        contactsFincasysEtFeedbackMassage.setHint(preferenceManager.getJSONKeyStringObject("address"));

        // Validation checks one field at a time, name first, so only the first failing field shows
        // an error.
        contactsFincasysBtnFeedBackSave.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                if (contactsFincasysEtName.getText().length() > 0) {
                    // Length counts raw characters: 8 digits pass and 7 fail; email and address
                    // are never checked and may be sent empty.
                    if (contactsFincasysEtMobile.getText().length() > 7) {
                        callApi();
                    } else {
                        contactsFincasysEtMobile.setError(preferenceManager.getJSONKeyStringObject("please_enter_your_contact_mobile_number"));
                    }

                } else {
                    contactsFincasysEtName.setError(preferenceManager.getJSONKeyStringObject("please_enter_your_contact_name"));
                }

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // The home arrow hides the keyboard before closing; the call still falls through to the
        // superclass, whose result is returned.
        if (id == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    private void callApi() {

        // Shown before the request; it is stopped again in onNext or by the error handler.
        tools.showLoading();


        // Every value is sent as its own text/plain part, starting with a fixed action name.
        okhttp3.RequestBody action = okhttp3.RequestBody.create(MediaType.parse("text/plain"), "request_society");
        okhttp3.RequestBody reportDescription = okhttp3.RequestBody.create(MediaType.parse("text/plain"), contactsFincasysEtFeedbackMassage.getText().toString());
        okhttp3.RequestBody contactUserFullName = okhttp3.RequestBody.create(MediaType.parse("text/plain"), contactsFincasysEtName.getText().toString());
        okhttp3.RequestBody contactUserEmail = okhttp3.RequestBody.create(MediaType.parse("text/plain"), contactsFincasysEtEmail.getText().toString());
        okhttp3.RequestBody contactUserMobile = okhttp3.RequestBody.create(MediaType.parse("text/plain"), contactsFincasysEtMobile.getText().toString());
        // The country code goes as a separate part, with its plus sign, apart from the number
        // typed in the mobile field.
        okhttp3.RequestBody contactUserPhoneCode = okhttp3.RequestBody.create(MediaType.parse("text/plain"), addRequestActivityCcp.getSelectedCountryCodeWithPlus());
        okhttp3.RequestBody section_id = okhttp3.RequestBody.create(MediaType.parse("text/plain"), "17");
        okhttp3.RequestBody brand = okhttp3.RequestBody.create(MediaType.parse("text/plain"), "" + Build.BRAND);
        okhttp3.RequestBody languageId = okhttp3.RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());


        // Arguments follow the service method's order, not the order the parts were built: the
        // address text goes sixth, and brand comes before section_id.
        callCommonUrl.request_society(action, contactUserFullName, contactUserEmail, contactUserMobile, contactUserPhoneCode, reportDescription, brand, section_id, languageId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new RequestSocietySubscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    // Passes the subscriber itself, whose activity field gives ShowErrorRunnable
                    // this screen, along with the error.
                    @Override
                    public void onError(Throwable e) {

                        // Callbacks run on a background thread from observeOn, so the loader is
                        // stopped and the no-connection message shown on the UI thread.
                        runOnUiThread(new ShowErrorRunnable(this, e));
                    }

                    @Override
                    public void onNext(Object o) {

                        // The cast assumes a CommonResponse; any other emitted type throws here,
                        // off the UI thread, before the loader is stopped.
                        CommonResponse commonResponce = (CommonResponse) o;

                        runOnUiThread(() -> {
                            tools.stopLoading();

                            // On success the form is emptied before onBackPressed leaves the
                            // screen, and the server message shows in a snackbar anchored to the
                            // toolbar.
                            if (commonResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                contactsFincasysEtName.setText("");
                                contactsFincasysEtMobile.setText("");
                                contactsFincasysEtEmail.setText("");
                                contactsFincasysEtFeedbackMassage.setText("");
                                tools.SnackBarString(RequestYourSocietyActivity.this, commonResponce.getMessage(), toolBar);
                                onBackPressed();
                            } else {

                                // On failure the entered values stay, so the user can correct them
                                // and send again.
                                tools.SnackBarString(RequestYourSocietyActivity.this, commonResponce.getMessage(), toolBar);
                            }
                        });
                    }

                });
    }

    /** The society request's subscriber, under the name its split-out handlers (ShowResponseRunnable, ShowErrorRunnable) use. */
    public abstract class RequestSocietySubscriber extends Subscriber {
        /**
         * Captures the enclosing activity once, so code handed only the subscriber can reach its
         * views and tools; as an inner class, each instance also keeps that activity reachable
         * while the request runs.
         */
        public final RequestYourSocietyActivity activity = RequestYourSocietyActivity.this;
    }
}
