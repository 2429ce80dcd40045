/*
 * Reads a booking id from the launching intent, fetches every booking of the current member with
 * getMyBooking, and shows the passes of the booking whose event_attend_id matches, or else the
 * no-data text. While alive, the activity sits in the static Delegate.myEventPassActivity, where
 * other code can reach it and call initCode again. onDestroy clears that slot only if it still
 * points to this instance.
 */
package com.velvotro.events;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.MyEventResponse;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The passes of one booking, each with its QR code. It reloads the booking when the gate scans a pass (push
 * "scannedQR"), so a used pass shows as verified.
 */
public class MyEventPassActivity extends AppCompatActivity {
    public PreferenceManager preferenceManager;
    public RecyclerView rvPasses;
    public TextView tvNoData;
    public String eventAttendId;
    public String eventLocation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_event_pass);
        preferenceManager = new PreferenceManager(this);
        Delegate.myEventPassActivity = this;
        // A missing extra leaves eventAttendId null, which matches no booking and ends in the
        // no-data view.
        eventAttendId = getIntent().getStringExtra("eventAttendId");
        eventLocation = getIntent().getStringExtra("eventLocation");
        rvPasses = findViewById(R.id.MyEventPassActivity_rvPasses);
        tvNoData = findViewById(R.id.MyEventPassActivity_tvNoData);
        ((TextView) findViewById(R.id.MyEventPassActivity_tvTitle)).setText(preferenceManager.getJSONKeyStringObject("my_pass"));
        tvNoData.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        ImageView ivBack = findViewById(R.id.MyEventPassActivity_ivBack);
        ivBack.setOnClickListener(v -> finish());
        rvPasses.setLayoutManager(new LinearLayoutManager(this));
        // initCode runs last, after the list and the no-data view exist, because the response
        // callback touches both.
        initCode();
    }

    @Override
    protected void onDestroy() {
        // The slot is compared by identity, so destroying an old screen does not unregister a
        // newer one that replaced it.
        if (Delegate.myEventPassActivity == this) {
            Delegate.myEventPassActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Loads the member's bookings and shows the passes of this one.
     */
    public void initCode() {
        // The client is built on each call from stored preference values. Observing on the main
        // thread lets the callbacks below touch views directly.
        RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)))
                .MyEvent("getMyBooking", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getKeyValueString("userType"), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyEventResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only shows the exception's message as a toast; the list and the
                        // no-data view keep their previous state.
                        Tools.toast(MyEventPassActivity.this, e.getMessage(), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(MyEventResponse response) {
                        MyEventResponse.MyEvent booking = null;
                        // A non-success status or a missing list is treated the same as a booking
                        // that was not found.
                        if (VariableBag.SUCCESS_CODE.equals(response.getStatus()) && response.getBookedEvent() != null) {
                            for (MyEventResponse.MyEvent myEvent : response.getBookedEvent()) {
                                // The loop does not stop at a match, so with duplicate ids the
                                // last matching booking wins; a booking whose id is null would
                                // throw here.
                                if (myEvent.getEvent_attend_id().equals(eventAttendId)) {
                                    booking = myEvent;
                                }
                            }
                        }
                        // No booking, a null pass list and an empty pass list all end in the same
                        // no-data view.
                        if (booking == null || booking.getPasses() == null || booking.getPasses().isEmpty()) {
                            rvPasses.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.VISIBLE);
                            return;
                        }
                        // A fresh adapter replaces any earlier one on each reload, and the
                        // location shown comes from the matched booking.
                        rvPasses.setAdapter(new MyPassesAdapter(MyEventPassActivity.this, booking.getPasses(),
                                preferenceManager.getSocietyName(), booking.getEventLocation(), true));
                        rvPasses.setVisibility(View.VISIBLE);
                        tvNoData.setVisibility(View.GONE);
                    }
                });
    }
}
