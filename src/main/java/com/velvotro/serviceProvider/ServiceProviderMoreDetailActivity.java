/*
 * Shows one provider's card. A passed-in copy, if any, fills the views at once; then the provider
 * is always requested again by id, and the reply goes to ProviderDetailsSubscriber while the page
 * stays hidden behind a progress bar. The fields are public because helper listeners receive this
 * activity; SubmitReviewClickListener, for one, reads the client, preferences, tools, rating bar
 * and id from it. nextStep needs localServiceProvider set, while requestCall uses only the
 * provider's id.
 */
package com.velvotro.serviceProvider;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.ServiceProviderDetailsResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One service provider (extra "serviceProviderDetails", or its id "sp_id"): contact details and rating, loaded fresh from the server;
 * the member can call, mail, ask for a call-back, rate and review, or share the provider's card.
 */
public class ServiceProviderMoreDetailActivity extends AppCompatActivity {
    public PreferenceManager preferenceManager;
    public Tools tools;
    public RestCall call;
    /**
     * Null when the screen was opened with only "sp_id"; every request uses localServiceProviderID
     * instead.
     */
    public ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider;
    public String localServiceProviderID;
    public AlertDialog dialogBuilder;
    public RatingBar rtAddRatingBar;
    public TextView mRatingScale;
    public ProgressBar ps_bar;
    public RelativeLayout rel_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_provider_more_detail);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        // Built once from stored settings, with the password derived from society id, user id and
        // mobile; the same client serves the detail fetch, the call-back request and the review.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        ps_bar = findViewById(R.id.spMoreDetailPsBar);
        rel_data = findViewById(R.id.spMoreDetailRelData);
        rtAddRatingBar = findViewById(R.id.spMoreDetailRtAddRating);
        findViewById(R.id.spMoreDetailIvBack).setOnClickListener(v -> finish());
        // The list passes the provider; a notification passes only its id ("sp_id").
        localServiceProvider = (ServiceProviderDetailsResponse.LocalServiceProvider) getIntent().getSerializableExtra("serviceProviderDetails");
        // If neither extra is present the id stays null, and the fetch below is sent with it as
        // is.
        localServiceProviderID = localServiceProvider != null ? localServiceProvider.getServiceProviderUserId() : getIntent().getStringExtra("sp_id");
        // Prefilled only when the full object came in; when opened by id, the views stay empty
        // until the fetch answers.
        if (localServiceProvider != null) {
            setServiceProviderData(localServiceProvider);
        }
        findViewById(R.id.spMoreDetailBtnRate).setOnClickListener(new RateClickListener(this));
        Button btnCallBack = findViewById(R.id.spMoreDetailBtnCallBack);
        btnCallBack.setText(preferenceManager.getJSONKeyStringObject("request_for_callback"));
        // Asks before sending: only the dialog's confirm button goes on, through
        // ProviderCallBackConfirmListener, which is given this activity.
        btnCallBack.setOnClickListener(v -> new FincasysDialog(this, FincasysDialog.NORMAL_TYPE)
                .setTitleText(preferenceManager.getJSONKeyStringObject("request_for_callback"))
                .setCancelText(preferenceManager.getJSONKeyStringObject("cancel"))
                .setConfirmText(preferenceManager.getJSONKeyStringObject("yes"))
                .setConfirmClickListener(new ProviderCallBackConfirmListener(this))
                .show());
        // The lambda reads the field when tapped, so sharing passes whatever provider the field
        // holds then, which is null if the screen was opened by id and the field is still unset.
        findViewById(R.id.spMoreDetailBtnShare).setOnClickListener(v ->
                new ServiceProviderShareFragment(localServiceProvider).show(getSupportFragmentManager(), "share"));
        // The list's copy may be old: the provider is read again (rating, previous review).
        ps_bar.setVisibility(View.VISIBLE);
        rel_data.setVisibility(View.GONE);
        tools.showLoading();
        // Runs on an I/O thread and delivers the result on the main thread, so the subscriber may
        // touch views.
        call.getServiceProviderDetails("getServiceProviderDetails", preferenceManager.getSocietyId(), preferenceManager.getLanguageId(),
                preferenceManager.getRegisteredUserId(), localServiceProviderID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProviderDetailsSubscriber(this));
    }

    public void setServiceProviderData(ServiceProviderDetailsResponse.LocalServiceProvider provider) {
        ((TextView) findViewById(R.id.spMoreDetailTvName)).setText(provider.getServiceProviderName());
        ((TextView) findViewById(R.id.spMoreDetailTvCategory)).setText(provider.getServiceProviderCategoryName());
        ((TextView) findViewById(R.id.spMoreDetailTvAddress)).setText(provider.getServiceProviderAddress());
        ((TextView) findViewById(R.id.spMoreDetailTvRating)).setText(provider.getAverageRating());
        Tools.displayImage(this, findViewById(R.id.spMoreDetailIvImage), provider.getServiceProviderUserImage());
        // Shows getServiceProviderPhoneView but dials getServiceProviderPhone: the displayed
        // number and the dialed number are separate values.
        TextView tvMobile = findViewById(R.id.spMoreDetailTvMobile);
        tvMobile.setText(provider.getServiceProviderPhoneView());
        // ACTION_DIAL only opens the dialer with the number filled in; nothing is called until the
        // member presses call, so no call permission is needed.
        tvMobile.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + provider.getServiceProviderPhone()))));
        TextView tvEmail = findViewById(R.id.spMoreDetailTvEmail);
        tvEmail.setText(provider.getServiceProviderEmail());
        // SENDTO with a mailto: URI offers only mail apps, already addressed to the provider.
        tvEmail.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + provider.getServiceProviderEmail()))));
    }

    /**
     * The member's own earlier rating and review, shown once the provider is loaded.
     */
    public void nextStep() {
        // Needs localServiceProvider to be set; both values come from that object.
        String previous = localServiceProvider.getUserPreviousRating();
        // Null or empty means no earlier rating and sets the bar to 0; any other text is parsed,
        // so "3.5" shows three and a half stars.
        rtAddRatingBar.setRating(previous == null || previous.isEmpty() ? 0 : Float.parseFloat(previous));
        ((TextView) findViewById(R.id.spMoreDetailTvMyReview)).setText(localServiceProvider.getUserPreviousComment());
    }

    /**
     * Sends the member's country code, mobile and name from preferences together with the provider
     * id; the reply goes to ProviderCallBackSubscriber on the main thread.
     */
    public void requestCall() {
        tools.showLoading();
        call.requestForCall("addCallRequest", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getKeyValueString("mobile"),
                preferenceManager.getUserName(), localServiceProviderID, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProviderCallBackSubscriber(this));
    }
}
