/*
 * Shows one event's details and its bookable days, fetched from the server with the event id from
 * the launch extras. onCreate binds the views and registers the screen in Delegate. getDataServer
 * then builds a RestCall client on the UI thread and requests the details. A successful reply is
 * stored in eventDataIntent and drawn by initCode, which also attaches an EventDateAdapter for the
 * days. The image, gallery and receipt handlers check eventDataIntent for null before using it.
 * Each onResume fetches again unless the "isEventPayment" preference is set, in which case the
 * screen closes.
 */
package com.velvotro.events;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotro.R;
import com.velvotro.fragment.ImageViewFragment;
import com.velvotro.fragment.InvoiceFragment;
import com.velvotro.gallery.GalleryViewActivity;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.EventDetailsDataResponse;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.SeeMoreTextView;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.io.Serializable;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class EventDetailsActivity extends AppCompatActivity {


    /**
     * Set in onCreate and replaced on every fetch. onResume reads it, so onCreate must set it
     * first.
     */
    PreferenceManager preferenceManager;
    /**
     * The REST client is built in onCreate and rebuilt at each fetch from the stored base URL, API
     * key and credentials.
     */
    public RestCall call;

    /**
     * Stays empty until the launch extras supply "eventId". Without extras, onResume still sends a
     * request with this empty id.
     */
    public String eventId = "";
    private final boolean isMyEvent = false;

    @BindView(R.id.EventDetailsActivity_ps_bar)
    public ProgressBar ps_bar;

    @BindView(R.id.EventDetailsActivity_imgEventImage)
    public ImageView imgEventImage;

    @BindView(R.id.EventDetailsActivity_TvNameOfEvent)
    public FincasysTextView TvNameOfEvent;

    @BindView(R.id.EventDetailsActivity_TvEventAddress)
    public TextView TvEventAddress;

    @BindView(R.id.EventDetailsActivity_TvEventDate)
    public TextView TvEventDate;

    @BindView(R.id.EventDetailsActivity_TvEventDescription)
    public SeeMoreTextView TvEventDescription;

    @BindView(R.id.EventDetailsActivity_linLayBottom)
    public LinearLayout linLayBottom;

    @BindView(R.id.EventDetailsActivity_BtnEVentEdit)
    public Button BtnEVentEdit;

    @BindView(R.id.EventDetailsActivity_BtnEVentYes)
    public Button BtnEVentYes;

    @BindView(R.id.EventDetailsActivity_llEntreeFee)
    public LinearLayout llEntreeFee;

    @BindView(R.id.EventDetailsActivity_linLayReceipt)
    public LinearLayout linLayReceipt;

    @BindView(R.id.EventDetailsActivity_rvEventDate)
    public RecyclerView rvEventDate;

    @BindView(R.id.EventDetailsActivity_downloadPass)
    public TextView downloadPass;

    @BindView(R.id.EventDetailsActivity_downloadEventRecept)
    public TextView downloadEventRecept;

    /**
     * Holds the last successful detail reply and is null until the first one arrives.
     */
    public EventDetailsDataResponse.EventData eventDataIntent;
    public List<EventDetailsDataResponse.Gallery> gallery;
    boolean isNewIntent = true;

    /**
     * Draws a reply onto the screen. It is reached from onNext after the post back to the UI
     * thread, and it hides the progress bar first.
     */
    @SuppressLint("SetTextI18n")
    private void initCode(final EventDetailsDataResponse.EventData responseData) {

        // progress bar
        ps_bar.setVisibility(View.GONE);

        Tools.displayImageBanner(this, imgEventImage, responseData.getEventImage());
        TvNameOfEvent.setTextWithMarquee(responseData.getEventTitle());
        // Concatenating with "" turns the location into text, so a null location shows as "null".
        TvEventAddress.setText("" + responseData.getEventLocation());

        // With start label S, start view date A, end label E and end date B, this shows "S - A",
        // then a newline, then " E- B".
        TvEventDate.setText(preferenceManager.getJSONKeyStringObject("start_date") + " - " + responseData.getEventStartDateView() + "\n " + preferenceManager.getJSONKeyStringObject("end_date") + "- " + responseData.getEventEndDate());

        TvEventDescription.setContent(responseData.getEventDescription());

        // The bottom bar appears only when the booking status equals
        // VariableBag.EVENT_BOOKING_OPEN, ignoring case. Its edit and yes buttons stay hidden
        // either way.
        if (responseData.getBookingOpen().equalsIgnoreCase(VariableBag.EVENT_BOOKING_OPEN)) {
            linLayBottom.setVisibility(View.VISIBLE);

            BtnEVentEdit.setVisibility(View.GONE);
            BtnEVentYes.setVisibility(View.GONE);

        } else {
            linLayBottom.setVisibility(View.GONE);
        }

        // This reads eventDataIntent rather than responseData; on the fetch path they are the same
        // object because onNext assigns it first. An adapter is set only for a non-empty day list,
        // so an empty list leaves any earlier adapter and fee block as they were.
        if (eventDataIntent.getEventDays() != null && eventDataIntent.getEventDays().size() > 0) {
            llEntreeFee.setVisibility(View.VISIBLE);
            EventDateAdapter eventDateAdapter = new EventDateAdapter(this, eventDataIntent.getEventDays());
            rvEventDate.setAdapter(eventDateAdapter);
        }

        BtnEVentEdit.setOnClickListener(v -> {
        });

        BtnEVentYes.setOnClickListener(v -> {
        });
    }

    @OnClick(R.id.EventDetailsActivity_downloadPass)
    public void downloadPass() {

    }

    /**
     * Logs a receipt URL built from the stored user, unit and society ids plus the event id. It
     * then opens the reply's invoice URL in an InvoiceFragment dialog; before any reply arrives,
     * it does nothing.
     */
    @OnClick(R.id.EventDetailsActivity_downloadEventRecept)
    public void downloadEventRecept() {
        if (eventDataIntent == null) {
            return;
        }
        Tools.log("@@", "btn_download_bill: " + preferenceManager.getKeyValueString("baseUrl") + "apAdmin/paymentReceiptAndroid.php?user_id=" + preferenceManager.getRegisteredUserId() + "&unit_id=" + preferenceManager.getUnitId() + "&type=E&societyid=" + preferenceManager.getSocietyId() + "&id=" + eventDataIntent.getEventId());

        InvoiceFragment bsd = new InvoiceFragment(eventDataIntent.getInvoiceUrl());
        bsd.show(getSupportFragmentManager(), "invoiceDialog");
    }

    /**
     * The preference manager and client are rebuilt on the main thread. The request runs on the io
     * scheduler and its results arrive on a new thread, which is why each callback posts back with
     * runOnUiThread before touching views.
     */
    public void getDataServer() {

        runOnUiThread(() -> {
            isNewIntent = false;

            preferenceManager = new PreferenceManager(this);
            call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

            // After the "getEventDetailsNew" action come society, unit, user, user type, event id,
            // country and language. The order must match the RestCall method's parameters.
            call.getEventDetailSingle("getEventDetailsNew", preferenceManager.getSocietyId(), preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString("userType"), eventId, preferenceManager.getCountryID(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<EventDetailsDataResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Any network or parsing failure shows the same generic alert, and the
                    // progress bar is left as it was.
                    runOnUiThread(() -> preferenceManager.showAlertDialog("<b>" + "error" + "</b>"));
                }

                @Override
                public void onNext(final EventDetailsDataResponse response) {
                    runOnUiThread(() -> {
                        // On success the reply is stored before drawing, so initCode and the click
                        // handlers see the same object. On failure the spinner is hidden and the
                        // server's message is shown.
                        if (response.isSuccessful()) {
                            eventDataIntent = response.eventDetailData;
                            setUPDataFromResponce(response.eventDetailData);
                        } else {
                            ps_bar.setVisibility(View.GONE);
                            preferenceManager.showAlertDialog(response.getMessage());
                        }
                    });
                }
            });
        });
    }

    final void setUPDataFromResponce(final EventDetailsDataResponse.EventData responseData) {
        initCode(responseData);
    }

    @OnClick(R.id.EventDetailsActivity_ivBack)
    public void ivBack() {
        finish();
    }

    @OnClick(R.id.EventDetailsActivity_imgEventImage)
    public void imgEventImage() {
        if (eventDataIntent != null) {
            ImageViewFragment bsd = new ImageViewFragment(eventDataIntent.getEventImage(), false);
            bsd.show(getSupportFragmentManager(), "dialogPop");
        }
    }

    @OnClick(R.id.EventDetailsActivity_TvEventAddress)
    public void TvEventAddress() {
        // The visible address text is URL-encoded into a maps query, so "Main St 5" becomes
        // q=Main%20St%205. The VIEW intent lets the system pick a maps app or a browser.
        String url = "http://maps.google.co.in/maps?q=" + Uri.encode(TvEventAddress.getText().toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @OnClick(R.id.EventDetailsActivity_gallery)
    public void Gallerry() {
        // Without a reply, or with an empty or null gallery, an error toast is shown instead of
        // opening GalleryViewActivity.
        if (eventDataIntent != null && eventDataIntent.getGallery() != null && eventDataIntent.getGallery().size() > 0) {
            gallery = eventDataIntent.getGallery();
            Bundle bundle = new Bundle();
            // The list is passed as a Serializable under "galleries", so the cast requires the
            // gallery list to be Serializable.
            bundle.putSerializable("galleries", (Serializable) gallery);
            bundle.putBoolean("isGallery", true);
            Intent intent = new Intent(this, GalleryViewActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("no_images_for_this_event"), VariableBag.ERROR);
        }
    }

    /**
     * ButterKnife.bind must precede any view use, and preferenceManager must exist before the
     * client is built and before onResume reads it. With extras present, one fetch starts here and
     * onResume, which follows onCreate, starts another.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_event_details);

        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        Paper.init(this);
        // Publishes this instance through a static Delegate field, which onDestroy clears.
        Delegate.eventDetailsActivity = this;

        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        rvEventDate.setHasFixedSize(true);
        rvEventDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eventId = bundle.getString("eventId");
            getDataServer();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the "isEventPayment" preference is set, returning to this screen closes it instead
        // of fetching again. Nothing in this class resets that preference.
        if (preferenceManager.getKeyValueBoolean("isEventPayment")) {
            finish();
            return;
        }
        isNewIntent = true;
        getDataServer();
    }

    /**
     * What the split-out response and error runnables read: the screen they update.
     */
    public static class EventDetailsSubscriber {
        /**
         * Holds the activity it was built with; nothing in this class creates one.
         */
        public final EventDetailsActivity activity;

        public EventDetailsSubscriber(EventDetailsActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    protected void onDestroy() {
        // The entry is cleared only while it still points at this instance, so a newer
        // EventDetailsActivity that has already registered keeps its entry.
        if (Delegate.eventDetailsActivity == this) {
            Delegate.eventDetailsActivity = null;
        }
        super.onDestroy();
    }
}
